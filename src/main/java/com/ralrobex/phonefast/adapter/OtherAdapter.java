/*
 * Lists FileInfo entries as file-browser rows, reading the checked state from a path set that the
 * host owns and updates. Folder rows hide their checkbox and use a folder icon; other rows get an
 * icon by file extension.
 */
package com.ralrobex.phonefast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.base.FileInfo;
import com.ralrobex.phonefast.gongjulei.FileType;
import com.ralrobex.phonefast.gongjulei.FileUtils;

import java.util.List;
import java.util.Set;

/**
 * Rows of a file browser. A file row is checked when its path is in checkedPaths; the host
 * toggles it on a row click, so the checkbox itself takes no clicks. Folders have no checkbox.
 */
public class OtherAdapter extends BaseAdapter {
    private Context mContext;
    private List<FileInfo> mList;
    private Set<String> checkedPaths;

    public OtherAdapter(Context context, List<FileInfo> list, Set<String> checkedPaths) {
        this.mContext = context;
        this.mList = list;
        this.checkedPaths = checkedPaths;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FileInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.manager_item, parent, false);
            // Making the checkbox unclickable lets taps fall through to the list row, where the
            // host changes checkedPaths.
            convertView.findViewById(R.id.fileCheckBox).setClickable(false);
        }
        FileInfo info = mList.get(position);
        CheckBox check = convertView.findViewById(R.id.fileCheckBox);
        ImageView icon = convertView.findViewById(R.id.fileType);
        ((TextView) convertView.findViewById(R.id.fileName)).setText(info.getFileName());
        ((TextView) convertView.findViewById(R.id.fileSize)).setText(info.getFileSize());
        ((TextView) convertView.findViewById(R.id.fileModifyDate)).setText(info.getTime());
        // INVISIBLE rather than GONE keeps the checkbox's space, so folder and file rows stay
        // aligned.
        check.setVisibility(info.isDirectory() ? View.INVISIBLE : View.VISIBLE);
        // Membership is checked by path string, so the checked state survives reloading the list
        // with new FileInfo objects for the same paths.
        check.setChecked(checkedPaths.contains(info.getFilePath()));
        // Boxing the folder branch keeps the conditional typed Integer, so a null from the
        // extension lookup reaches the null check below instead of being unboxed.
        Integer resId = info.isDirectory() ? Integer.valueOf(R.drawable.organization_open)
                : FileType.getResourceIDByType(FileUtils.getExspansion(info.getFileName()));
        icon.setImageResource(resId != null ? resId : R.drawable.type_default);
        return convertView;
    }
}
