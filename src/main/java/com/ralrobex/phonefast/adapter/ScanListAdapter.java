/*
 * Binds AppInfo items to the app row layout that AppListAdapter also uses, with the checkbox
 * hidden. Each bind sets the icon, the name and the app size formatted by Tools.getUnit.
 */
package com.ralrobex.phonefast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.common.Tools;
import com.ralrobex.phonefast.domain.AppInfo;

import java.util.List;

/**
 * The scanned user apps: icon, name and size, without a checkbox.
 */
public class ScanListAdapter extends BaseAdapter {
    private Context mContext;
    private List<AppInfo> mList;

    public ScanListAdapter(Context context, List<AppInfo> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // The list is read live, so changes to it show after the host calls notifyDataSetChanged.
        return mList.size();
    }

    @Override
    public AppInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_app_list, parent, false);
            // The checkbox is hidden only when the row is first inflated; since this adapter never
            // shows it again, recycled rows keep it hidden.
            convertView.findViewById(R.id.fileCheckBox).setVisibility(View.GONE);
        }
        AppInfo info = mList.get(position);
        ((ImageView) convertView.findViewById(R.id.fileType)).setImageDrawable(info.getIcon());
        ((TextView) convertView.findViewById(R.id.fileName)).setText(info.getName());
        ((TextView) convertView.findViewById(R.id.fileSize)).setText(Tools.getUnit(info.getAppSize()));
        return convertView;
    }
}
