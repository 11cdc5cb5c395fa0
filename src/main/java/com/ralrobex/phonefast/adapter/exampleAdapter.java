package com.ralrobex.phonefast.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.enums.FileTypeEnum;
import com.ralrobex.phonefast.gongjulei.FileType;
import com.ralrobex.phonefast.gongjulei.FileUtils;

import java.util.List;
import java.util.Map;

/**
 * The sample files (or apps) of one type, up to six as ExampleFragment picks them: icon, name
 * and size. File rows carry "fileName", "filePath" and "fileSize" (already a unit string); app
 * rows carry "fileName", "fileSize" and "fileIcon" (a Drawable).
 */
public class exampleAdapter extends BaseAdapter {
    private Context mContext;
    private List<Map> mList;
    private String type;

    public exampleAdapter(Context context, List<Map> list, String type) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Map getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_example, parent, false);
        }
        Map row = mList.get(position);
        ImageView icon = convertView.findViewById(R.id.fileType);
        String name = (String) row.get("fileName");
        ((TextView) convertView.findViewById(R.id.fileName)).setText(name);
        ((TextView) convertView.findViewById(R.id.fileSize)).setText((String) row.get("fileSize"));
        if (FileTypeEnum.app.getCode().equals(type)) {
            icon.setImageDrawable((Drawable) row.get("fileIcon"));
        } else if (FileTypeEnum.picture.getCode().equals(type) || FileTypeEnum.video.getCode().equals(type)) {
            // Pictures and videos show a thumbnail of the file itself.
            Glide.with(mContext).load((String) row.get("filePath"))
                    .placeholder(R.drawable.type_default).error(R.drawable.type_default).into(icon);
        } else {
            // Other files get the icon of their extension.
            Integer resId = FileType.getResourceIDByType(FileUtils.getExspansion(name));
            icon.setImageResource(resId != null ? resId : R.drawable.type_default);
        }
        return convertView;
    }
}
