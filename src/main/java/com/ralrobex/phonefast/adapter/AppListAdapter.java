/*
 * Reused rows keep their child views in a ViewHolder stored as the view's tag. Each bind resets
 * the icon, name, formatted size, checked state and click listener from the item at that position.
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
import com.ralrobex.phonefast.domain.AppShowInfo;
import com.ralrobex.phonefast.listView.ICheckBoxInterface;
import com.ralrobex.phonefast.utils.StorageUtil;

import java.util.List;

/**
 * App rows with icon, name, size and a checkbox. A check change is written to the AppShowInfo
 * first, then reported with this adapter's tag, so the host can tell its lists apart.
 */
public class AppListAdapter extends BaseAdapter {
    private Context mContext;
    private List<AppShowInfo> mList;
    private String tag;
    private ICheckBoxInterface checkInterface;

    public AppListAdapter(Context context, List<AppShowInfo> list, String tag) {
        this.mContext = context;
        this.mList = list;
        this.tag = tag;
    }

    /**
     * Must be set before any checkbox is clicked, since the click handler calls it without a null
     * check.
     */
    public void setCheckBoxInterface(ICheckBoxInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public AppShowInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A fresh row is inflated once and its views are cached in a ViewHolder in the row's tag;
        // recycled rows reuse that holder instead of searching again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_app_list, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.fileType);
            holder.name = convertView.findViewById(R.id.fileName);
            holder.size = convertView.findViewById(R.id.fileSize);
            holder.check = convertView.findViewById(R.id.fileCheckBox);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AppShowInfo info = mList.get(position);
        holder.icon.setImageDrawable(info.getIcon());
        holder.name.setText(info.getName());
        holder.size.setText(StorageUtil.convertStorage(info.getSize()));
        // Setting the state here reports nothing, because only a click listener is attached, not a
        // checked-change listener.
        holder.check.setChecked(info.isChecked());
        // A new listener is set on every bind so a recycled row reports its current position and
        // item, not those of its earlier use.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is updated before the host is told, so the host already sees the new
                // state in the list.
                info.setChecked(holder.check.isChecked());
                checkInterface.checkChild(position, holder.check.isChecked(), tag);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView icon;
        TextView name;
        TextView size;
        CheckBox check;
    }
}
