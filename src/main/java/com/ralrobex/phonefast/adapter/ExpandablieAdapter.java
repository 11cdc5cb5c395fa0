/*
 * Backs a two-level expandable list of cleanable files, where each group name in mGroupList is
 * paired by index with a FileGroup whose CleanFileItem entries become the child rows. Group rows
 * show the name, the summed size and count of the group's items, and a checkbox that mirrors the
 * group's checked flag. Child rows show each item's name, size, modified time and a type icon. A
 * click on either kind of checkbox first writes the new state into the model object, then forwards
 * it to the CheckBoxInterface given through setCheckBoxInterface, which must be set before any
 * click.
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
import com.ralrobex.phonefast.domain.storage.FileGroup;
import com.ralrobex.phonefast.entity.CleanFileItem;
import com.ralrobex.phonefast.gongjulei.FileType;
import com.ralrobex.phonefast.listView.CheckBoxInterface;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExpandablieAdapter extends BaseExpandableListAdapter {

    /**
     * Group data, indexed in step with mGroupList: entry i holds the items listed under the group
     * named at index i.
     */
    private List<FileGroup> mFileInfoList;
    private Context mContext;
    private ArrayList<String> mGroupList;
    private CheckBoxInterface checkInterface;
    private long select_sum;
    /**
     * Per-group total of item sizes, keyed by group position and rebuilt from zero each time that
     * group's row is drawn.
     */
    private Map<Integer, Long> sum = new HashMap<>();

    public ExpandablieAdapter(Context mContext, ArrayList<String> mGroupList, List<FileGroup> mFileInfoList) {
        this.mContext = mContext;
        this.mGroupList = mGroupList;
        this.mFileInfoList = mFileInfoList;
    }
 
    public void setCheckBoxInterface(CheckBoxInterface checkInterface){
        this.checkInterface = checkInterface;
    }
    
    @Override
    public int getGroupCount() {
        // The count comes from the names list alone, so mFileInfoList must hold at least as many
        // groups, or the lookups by that index fail.
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty group list gives zero children for every group instead of an index
        // error.
        if(mFileInfoList != null && mFileInfoList.size() > 0){
            return mFileInfoList.get(groupPosition).getCleanFileItems().size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the group's display name, not its FileGroup.
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mFileInfoList.get(groupPosition).getCleanFileItems().get(childPosition);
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
        // The layout is inflated only when no recycled view is offered; a recycled view carries
        // its holder in its tag, so the view lookups run once per row view.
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
        holder.tv_groupname.setText(mGroupList.get(groupPosition));
        // The total is reset before summing so that redrawing a group does not add its sizes
        // again; for example, items of 1024 and 2048 bytes leave 3072 for that group.
        sum.put(groupPosition, 0L);
        final FileGroup fileGroup = mFileInfoList.get(groupPosition);
        for (CleanFileItem fileInfo : fileGroup.getCleanFileItems()) {
            sum.put(groupPosition, sum.get(groupPosition)+fileInfo.getFileSize());
        }
        if(fileGroup !=null && fileGroup.getCleanFileItems().size()>0){
          holder.fileCheck.setChecked(fileGroup.isChecked());
          // The count line joins the unit-formatted total, a slash, and the item count followed by
          // 个; for example, the two-item group above reads Tools.getUnit(3072) + "/2个".
          holder.groupnumber.setText(Tools.getUnit(sum.get(groupPosition))+"/"+fileGroup.getCleanFileItems().size()+"个");
        }else{
            // An empty group shows only the count "0个", its box unchecked.
            holder.fileCheck.setChecked(false);
            holder.groupnumber.setText("0个");
        }
        // The arrow icon follows the expanded state supplied by the list.
        if(isExpanded){
            holder.img_coll.setImageResource(R.drawable.btn_browser2);
        }else{
            holder.img_coll.setImageResource(R.drawable.organization_open);
        }

        // A new listener is set on every draw, so a recycled checkbox always acts on the group it
        // currently shows, through the captured holder and fileGroup.
        holder.fileCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.fileCheck.setChecked(((CheckBox) v).isChecked());
                fileGroup.setChecked(holder.fileCheck.isChecked());
                try {
                    checkInterface.checkGroup(groupPosition, holder.fileCheck.isChecked());
                } catch (IOException e) {
                    // The callback may throw IOException, which onClick cannot declare, so it is
                    // rethrown unchecked.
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
        
      // Child data is read straight from the group's item list at childPosition.
      final CleanFileItem cleanFileItem =mFileInfoList.get(groupPosition).getCleanFileItems().get(childPosition);
         holder.fileName.setText(cleanFileItem.getFileName());
         holder.fileSize.setText( Tools.getUnit(cleanFileItem.getFileSize()));
         holder.fileModifyDate.setText(getDateString(cleanFileItem.getFile().lastModified()));
        // The extension is the text after the last dot, so photo.jpg gives jpg; a name without a
        // dot is passed whole, and a null name passes null.
        String fileName=cleanFileItem.getFileName();
        if(fileName!=null){
            int dotIndex=fileName.lastIndexOf(".");
            if(dotIndex!=-1){
                fileName=fileName.substring(dotIndex+1);
            }
        }
        Integer resource = FileType.getResourceIDByType(fileName);
        // Types without a known icon fall back to the default icon.
        if(resource!=null){
            holder.fileType.setImageResource(resource);
        }else{
            holder.fileType.setImageResource(R.drawable.type_default);
        }
       // The tick is reapplied from the item on each bind, so a recycled row never keeps the
       // previous row's state.
       holder.fileCheckBox.setChecked(cleanFileItem.isChecked());
        holder.fileCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item's flag is updated before the callback, so the listener finds the new
                // state in the model.
                cleanFileItem.setChecked(holder.fileCheckBox.isChecked());
                try {
                    checkInterface.checkChild(groupPosition, holder.fileCheckBox.isChecked(),childPosition);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
        return convertView;
    }

    /**
     * Formats epoch milliseconds as year-month-day and 24-hour time in the default time zone,
     * building a new formatter on every call.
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
