/*
 * Shows image folders as expandable groups with their images as children. Group rows sum the
 * on-disk sizes of the folder's files. Child rows show name, size, time and a Glide thumbnail, and
 * are checked when chooseMap's list for that folder contains the file. The host owns the selection
 * and the lists; this adapter only reads them.
 */
package com.ralrobex.phonefast.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.base.FileInfo;
import com.ralrobex.phonefast.common.Tools;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Image folders as groups and their images as children. folderList and fileList are parallel;
 * chooseMap holds the chosen images per folder name. The host toggles a child on its click, so
 * the child checkbox takes no clicks; folders have no checkbox.
 */
public class ExpandabliePicAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<String> folderList;
    private List<List<FileInfo>> fileList;
    private Map<String, List<FileInfo>> chooseMap;

    public ExpandabliePicAdapter(Context mContext, List<String> folderList, List<List<FileInfo>> fileList,
                                 Map<String, List<FileInfo>> chooseMap) {
        this.mContext = mContext;
        this.folderList = folderList;
        this.fileList = fileList;
        this.chooseMap = chooseMap;
    }

    @Override
    public int getGroupCount() {
        return folderList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return fileList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return folderList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return fileList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.groupitem, parent, false);
            // The group checkbox is hidden only when the view is inflated; recycled group views
            // come from this same inflation, so it stays hidden.
            convertView.findViewById(R.id.fileCheckBox).setVisibility(View.GONE);
        }
        // The count line is the byte sum formatted by Tools.getUnit, then a slash and the file
        // count with 个; for example, three files give text ending in "/3个".
        List<FileInfo> files = fileList.get(groupPosition);
        // Sizes are read from disk on every bind; File.length gives 0 for a missing file, so such
        // files add nothing.
        long sum = 0;
        for (FileInfo fileInfo : files) {
            sum += new File(fileInfo.getFilePath()).length();
        }
        ((TextView) convertView.findViewById(R.id.content_001)).setText(folderList.get(groupPosition));
        ((TextView) convertView.findViewById(R.id.groupnumber)).setText(Tools.getUnit(sum) + "/" + files.size() + "个");
        ((ImageView) convertView.findViewById(R.id.ImageView01))
                .setImageResource(isExpanded ? R.drawable.btn_browser2 : R.drawable.organization_open);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.manager_item, parent, false);
            // The child checkbox ignores clicks so a tap reaches the row and the host's child
            // click handler, which toggles the choice.
            convertView.findViewById(R.id.fileCheckBox).setClickable(false);
        }
        // Every folder in folderList must have an entry in chooseMap, since the checked state
        // calls contains on it directly; whether a file matches depends on FileInfo's equals.
        FileInfo fileInfo = fileList.get(groupPosition).get(childPosition);
        ((TextView) convertView.findViewById(R.id.fileName)).setText(fileInfo.getFileName());
        ((TextView) convertView.findViewById(R.id.fileSize)).setText(Tools.getUnit(new File(fileInfo.getFilePath()).length()));
        ((TextView) convertView.findViewById(R.id.fileModifyDate)).setText(fileInfo.getTime());
        ((CheckBox) convertView.findViewById(R.id.fileCheckBox))
                .setChecked(chooseMap.get(folderList.get(groupPosition)).contains(fileInfo));
        // Glide loads the file at 90 by 90 pixels and shows the default type icon while loading or
        // on failure. Because the load targets the recycled ImageView, a reused row's earlier
        // request is replaced.
        Glide.with(mContext).load(fileInfo.getFilePath()).override(90, 90)
                .placeholder(R.drawable.type_default).error(R.drawable.type_default)
                .into((ImageView) convertView.findViewById(R.id.fileType));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
