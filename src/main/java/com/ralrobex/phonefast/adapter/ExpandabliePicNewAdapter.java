/*
 * Shows picture groups in an expandable list in which every group has exactly one child row: a
 * grid that shows the group's pictures through a GridPicNewAdapter. Group rows show the name,
 * summed size and count, and a checkbox whose clicks update the FileGroup and go to the outer
 * CheckBoxInterface. The adapter also implements CheckBoxInterface itself and registers with each
 * grid adapter it creates. A picture's tick therefore passes through checkChild here, with its
 * arguments reordered, on to the outer listener.
 */
package com.ralrobex.phonefast.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.common.Tools;
import com.ralrobex.phonefast.domain.storage.FileGroup;
import com.ralrobex.phonefast.entity.CleanFileItem;
import com.ralrobex.phonefast.listView.CheckBoxInterface;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExpandabliePicNewAdapter extends BaseExpandableListAdapter implements CheckBoxInterface{

	/**
	 * Picture groups, indexed in step with mGroupList.
	 */
	private List<FileGroup> mFileInfoList;
	private Context mContext;
	private ArrayList<String> mGroupList;
	private CheckBoxInterface checkInterface;
	/**
	 * Per-group total of picture sizes, keyed by group position and rebuilt on each group draw.
	 */
	private Map<Integer, Long> sum = new HashMap<>();
	private int[] currentPages = { 0, 0, 0 };
	private List<FileGroup> filePage = new ArrayList<FileGroup>() {
		{
			this.add(new FileGroup(new ArrayList<CleanFileItem>()));
			this.add(new FileGroup(new ArrayList<CleanFileItem>()));
			this.add(new FileGroup(new ArrayList<CleanFileItem>()));
		}
	};
	private int[] hasLoadAllData = { 0, 0, 0 };// 初始化时就设置为无，表示没有加载完所有数据
	private final int PAGE_SIZE = 100;
	
	public ExpandabliePicNewAdapter(Context mContext, ArrayList<String> mGroupList, List<FileGroup> mFileInfoList) {
		this.mContext = mContext;
		this.mGroupList = mGroupList;
		this.mFileInfoList = mFileInfoList;
	}
	
	public void setCheckBoxInterface(CheckBoxInterface checkInterface){
		this.checkInterface = checkInterface;
	}
	
	@Override
	public int getGroupCount() {
		return mGroupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group has a single child, the grid row holding its pictures.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mGroupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// With one child per group, this yields the group's first item.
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
		if (convertView == null) {
			convertView = (LayoutInflater.from(mContext)).inflate(R.layout.groupitem, parent, false);
			holder = new ViewGroupHolder();
			holder.img_coll = convertView.findViewById(R.id.ImageView01);
			holder.tv_groupname = convertView.findViewById(R.id.content_001);
			holder.groupnumber = convertView.findViewById(R.id.groupnumber);
			holder.fileCheck = convertView.findViewById(R.id.fileCheckBox);
			convertView.setTag(holder);
		} else {
			holder = (ViewGroupHolder) convertView.getTag();
		}
		holder.tv_groupname.setText(mGroupList.get(groupPosition));
		// The total is reset before summing, so a redraw does not count the group twice; for
		// example, pictures of 500 and 700 bytes give 1200.
		sum.put(groupPosition, 0L);
		final FileGroup fileGroup = mFileInfoList.get(groupPosition);
		for (CleanFileItem fileInfo : fileGroup.getCleanFileItems()) {
			sum.put(groupPosition, sum.get(groupPosition) + fileInfo.getFileSize());
		}
		// An empty group shows "0个" and an unchecked box.
		if (fileGroup != null && fileGroup.getCleanFileItems().size() > 0) {
			holder.fileCheck.setChecked(fileGroup.isChecked());
			holder.groupnumber.setText(Tools.getUnit(sum.get(groupPosition)) + "/" + fileGroup.getCleanFileItems().size() + "个");
		} else {
			holder.fileCheck.setChecked(false);
			holder.groupnumber.setText("0个");
		}
		if (isExpanded) {
			holder.img_coll.setImageResource(R.drawable.btn_browser2);
		} else {
			holder.img_coll.setImageResource(R.drawable.organization_open);
		}
		// A new listener on every draw binds the recycled checkbox to the group it now shows.
		holder.fileCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				holder.fileCheck.setChecked(((CheckBox) v).isChecked());
				fileGroup.setChecked(holder.fileCheck.isChecked());
				try {
					checkInterface.checkGroup(groupPosition, holder.fileCheck.isChecked());
				} catch (IOException e) {
					// onClick cannot declare IOException, so the callback's exception is rethrown
					// unchecked.
					throw new RuntimeException(e);
				}
			}
		});
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final ViewChild child;
		if (convertView == null) {
			child = new ViewChild();
			convertView = (LayoutInflater.from(mContext)).inflate(R.layout.picture_grid, null);
			child.gridView = convertView.findViewById(R.id.pic_grid);
			convertView.setTag(child);
		} else {
			child = (ViewChild) convertView.getTag();
		}
		
		// Only child 0 gets a grid; any other position gets the view back without binding.
		if (childPosition > 0) {
			return convertView;
		}
		// Columns are spaced 10 pixels apart.
		child.gridView.setHorizontalSpacing(10);
		child.gridView.setGravity(Gravity.CENTER);
		List<CleanFileItem> modifyList = mFileInfoList.get(groupPosition).getCleanFileItems();
		// Lists longer than 2001 items are cut to their first 2000 before they reach the grid.
		if(modifyList.size()>2001){
			modifyList = modifyList.subList(0, 2000);
		}
		// A new grid adapter is built each time the child row binds, over the possibly shortened
		// list and the group index.
		GridPicNewAdapter gridImgAdapter = new GridPicNewAdapter(mContext,modifyList,groupPosition);
		child.gridView.setAdapter(gridImgAdapter);
		// This adapter becomes the grid's listener, so picture ticks arrive at checkChild below.
		gridImgAdapter.setCheckBoxInterface(this);
		return convertView;
	}
	/**
	 * 加载下一页数据源
	 * @param gridImgAdapter
	 */
	private void loadNextPage(int groupPosition,GridPicNewAdapter gridImgAdapter) {
		List<CleanFileItem> modifyList = mFileInfoList.get(groupPosition).getCleanFileItems();
		// 计算起始索引和结束索引
		int startIndex = currentPages[groupPosition] * PAGE_SIZE;
		int endIndex = startIndex + PAGE_SIZE;
		
		//把结束索引与源数据长度作比较，防止索引越界
		endIndex = Math.min(endIndex, modifyList.size());
		
		//当结束索引比数据源长度大时，说明数据已经加载完了
		if (endIndex >= modifyList.size()) {
			hasLoadAllData[groupPosition] = 1;
		}
		
		List<CleanFileItem> tmpFileItem = filePage.get(groupPosition).getCleanFileItems();
		if(tmpFileItem == null){
			 tmpFileItem = new ArrayList<>();
		}
		tmpFileItem.addAll(modifyList.subList(startIndex, endIndex));
		
		//更新适配器
		if (gridImgAdapter != null) {
			gridImgAdapter.notifyDataSetChanged();
		}
		currentPages[groupPosition]++;// 下一页
	}
	
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	// 将网格中图片的勾选事件转发给外部监听
	@Override
	public void checkChild(int position, boolean isChecked, int groupPosition) throws IOException {
		// The grid reports (position, checked, group) while the outer listener takes (group,
		// checked, position), so the first and last arguments swap here.
		checkInterface.checkChild(groupPosition, isChecked, position);
	}

	/**
	 * Group ticks are not forwarded from here; group checkboxes report to the outer listener
	 * directly from getGroupView.
	 */
	@Override
	public void checkGroup(int groupId, boolean isChecked) throws IOException {
	}

	class ViewGroupHolder {
		TextView tv_groupname;
		TextView groupnumber;
		ImageView img_coll;
		CheckBox fileCheck;
	}

	/**
	 * Holds a child row's grid in the row's tag.
	 */
	class ViewChild {

		GridView gridView;
	}

	class ViewChildHolder {
		CheckBox fileCheckBox;
		ImageView fileType;
		TextView fileName;
		TextView fileSize;
		TextView fileModifyDate;
	}

	/**
	 * Formats epoch milliseconds as year-month-day and 24-hour time in the default time zone,
	 * using a new formatter on each call.
	 */
	public static String getDateString(long time){
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
		return sdf.format(date);
	}
}
