/*
 * Backs an expandable list of installed apps grouped into AppGroup objects, paired by index with
 * the group names in mGroupList. Group rows show the name, the summed app size with the app count,
 * and a checkbox tied to the group's checked flag. Child rows show an app's name, size, last-open
 * time and icon. Checkbox clicks store the new state in the AppGroup or AppInfo, then forward it
 * to the CheckBoxInterface given through setCheckBoxInterface.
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

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.common.Tools;
import com.ralrobex.phonefast.domain.AppInfo;
import com.ralrobex.phonefast.domain.storage.AppGroup;
import com.ralrobex.phonefast.listView.CheckBoxInterface;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExpandablieDocAdapter extends BaseExpandableListAdapter {

	/**
	 * App groups, indexed in step with mGroupList.
	 */
	private List<AppGroup> mDocLists;
    private Context mContext;
    private List<String> mGroupList;
    private CheckBoxInterface checkInterface;
    /**
     * Per-group total of app sizes, keyed by group position and reset to zero whenever that
     * group's row is drawn.
     */
    private Map<Integer, Long> sum = new HashMap<>();

    /**
     * Binary size units: 1 KB is 1024 bytes, 1 MB is 1,048,576 bytes and 1 GB is 1,073,741,824
     * bytes.
     */
    public static final long SIZE_MB=1024L*1024L;
    public static final long SIZE_GB=1024L*1024*1024L;
    public static final long SIZE_KB=1024L;

    public ExpandablieDocAdapter(Context mContext, List<String> mGroupList, List<AppGroup> mDocLists) {
        this.mContext = mContext;
        this.mGroupList = mGroupList;
        this.mDocLists = mDocLists;
    }
    public void setCheckBoxInterface(CheckBoxInterface checkInterface){
        this.checkInterface = checkInterface;
    }

    @Override
    public int getGroupCount() {
        // The group count comes from the names list, so mDocLists must hold at least that many
        // groups.
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDocLists != null ? mDocLists.get(groupPosition).getAppInfos().size() : groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the AppGroup object, not the displayed name.
        return mDocLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDocLists.get(groupPosition).getAppInfos().get(childPosition);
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
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewGroupHolder holder;
        // The layout is inflated only when no recycled view is given; otherwise the holder is read
        // back from the view's tag.
        if (convertView == null) {
            convertView = (LayoutInflater.from(mContext)).inflate(R.layout.groupitem, parent, false);
            holder =new ViewGroupHolder();
            holder.img_coll = convertView.findViewById(R.id.ImageView01);
            holder.tv_groupname = convertView.findViewById(R.id.content_001);
            holder.groupnumber = convertView.findViewById(R.id.groupnumber);
            holder.fileCheck = convertView.findViewById(R.id.fileCheckBox);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }
        // Starting from zero keeps a redraw from adding this group's sizes a second time.
        sum.put(groupPosition, 0L);
        holder.tv_groupname.setText(mGroupList.get(groupPosition));
        final AppGroup docList = mDocLists.get(groupPosition);
        List<AppInfo> infos = docList.getAppInfos();
        for (AppInfo fileInfo : infos) {
            sum.put(groupPosition, sum.get(groupPosition)+fileInfo.getAppSize());
        }
        // The line is set whenever any group exists, including empty ones; an empty group reads
        // Tools.getUnit(0) + "/0个".
        if(mDocLists.size()!=0){
            holder.groupnumber.setText(Tools.getUnit(sum.get(groupPosition))+"/"+infos.size()+"个");
        }
        if(isExpanded){
            holder.img_coll.setImageResource(R.drawable.btn_browser2);
        }else{
            holder.img_coll.setImageResource(R.drawable.organization_open);
        }

        // The box is resynced from docList on each bind, and the new listener replaces any
        // listener left over from a recycled row.
        holder.fileCheck.setChecked(docList.isChecked());
        holder.fileCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No setChecked call is needed here, because the CheckBox has already toggled
                // itself when onClick runs, so its state is copied into the group.
                docList.setChecked(holder.fileCheck.isChecked());
                try {
                    checkInterface.checkGroup(groupPosition, holder.fileCheck.isChecked());
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        return convertView;
    }
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewChildHolder holder;
        if (convertView == null) {
            convertView = (LayoutInflater.from(mContext)).inflate(R.layout.manager_item, parent, false);
            holder = new ViewChildHolder();
            holder.fileCheckBox = convertView.findViewById(R.id.fileCheckBox);
            holder.fileType = convertView.findViewById(R.id.fileType);
            holder.fileName = convertView.findViewById(R.id.fileName);
            holder.fileSize = convertView.findViewById(R.id.fileSize);
            holder.fileModifyDate = convertView.findViewById(R.id.fileModifyDate);
            convertView.setTag(childPosition);
            convertView.setTag(holder);
        } else {
            holder = (ViewChildHolder) convertView.getTag();
        }
        // The app is read straight from the group's list at childPosition.
        final AppInfo fileInfo = mDocLists.get(groupPosition).getAppInfos().get(childPosition);
        holder.fileName.setText(fileInfo.getName());
        holder.fileSize.setText(Tools.getUnit(fileInfo.getAppSize()));
        sum.put(groupPosition,sum.get(groupPosition)+fileInfo.getAppSize());
       // No locale is given, so the default locale applies, unlike getDateString.
       SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // A null last-open time shows an empty string instead of a date.
        holder.fileModifyDate.setText(fileInfo.getLastOpenTime()==null?"":sdf.format(new Date(fileInfo.getLastOpenTime())));
        // The icon drawable comes from the AppInfo itself rather than from a file-type lookup.
        holder.fileType.setImageDrawable(fileInfo.getIcon());
        holder.fileCheckBox.setChecked(fileInfo.isChecked());
        holder.fileCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				try {
					// The model flag is set before the callback, so the listener finds the new
					// state already stored.
					fileInfo.setChecked(holder.fileCheckBox.isChecked());
					checkInterface.checkChild(groupPosition,
							holder.fileCheckBox.isChecked(), childPosition);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
            }
        });
        return convertView;
    }

    /**
     * Same formatting as ExpandablieAdapter.getDateString: default time zone, with a fresh
     * formatter per call.
     */
    public static String getDateString(long time){
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        return sdf.format(date);
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a group row's views in the row's tag.
     */
    class ViewGroupHolder {
        TextView tv_groupname;
        TextView groupnumber;
        ImageView img_coll;
        CheckBox fileCheck;
    }

    /**
     * Caches a child row's views in the row's tag.
     */
    class ViewChildHolder {
        CheckBox fileCheckBox;
        ImageView fileType;
        TextView fileName;
        TextView fileSize;
        TextView fileModifyDate;
    }

}
