/*
 * Lists file-type categories, one row per title in mFileSuffix, each with its total size and a
 * horizontal strip of that type's files. For each bound row, getView maps the title to a type code
 * with FileTypeEnum and takes that code's files from fileInfoList. It then builds a fresh
 * exampleAdapter for the row's HorizontalListView. A click on the row opens scanList with the
 * title and finishes mContext when it is an Activity.
 */
package com.ralrobex.phonefast.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.scanList;
import com.ralrobex.phonefast.domain.storage.FileSizeInfo;
import com.ralrobex.phonefast.enums.FileTypeEnum;
import com.ralrobex.phonefast.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class exampleListAdapter extends BaseAdapter{
	private Context mContext;
	private List<String> mFileSuffix;
	private exampleAdapter otherAdapter;
	private String type;
	/**
	 * This field is static, so it is shared by all instances and reassigned whenever any row is
	 * bound.
	 */
	public static List<Map> fileInfo=new ArrayList<>();
	private HorizontalListView fileListView;
	private Map<String, List<Map>> fileInfoList;
	private List<FileSizeInfo> sumList;

	/**
	 * fileInfoList is keyed by type code, not by title. sumList needs an entry for every title's
	 * code, because getView reads the size straight from sizeOf's result.
	 */
	public exampleListAdapter(Context context, List<String> fileSuffix, Map<String, List<Map>> fileInfoList, String type,List<FileSizeInfo> sumList){
		this.mContext = context;
		this.mFileSuffix = fileSuffix;
		this.fileInfoList = fileInfoList;
		this.type=type;
		this.sumList=sumList;
	}

	@Override
	public int getCount() {
		return mFileSuffix.size();
	}
	
	@Override
	public String getItem(int position) {
		// The title is both the row's label and the key that FileTypeEnum turns into a type code.
		return mFileSuffix.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewChildHolder viewHolder;
		// Rows are recycled. A new row is inflated with its two labels cached in a ViewChildHolder
		// tag, while a reused row takes the holder from its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.example_layout,parent, false);
			viewHolder = new ViewChildHolder();
			viewHolder.fileTypeSize= convertView.findViewById(R.id.fileTypeSize);
			viewHolder.fileSize = convertView.findViewById(R.id.fileClean);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewChildHolder) convertView.getTag();
		}
		// The type, data and inner adapter are set on every bind, so a reused row shows the files
		// of its new type.
		fileListView = convertView.findViewById(R.id.fileexampleList);
		this.type= FileTypeEnum.findCodeByTitle(getItem(position));
		exampleListAdapter.fileInfo=fileInfoList.get(type);
		//设置Adapter
		otherAdapter = new exampleAdapter(mContext,exampleListAdapter.fileInfo,type);
		fileListView.setAdapter(otherAdapter);
		// sumList runs in another order than mFileSuffix and keeps the empty types, so the row's
		// total is looked up by its type.
		viewHolder.fileTypeSize.setText(getItem(position)+ " "+sizeOf(getItem(position)).getFileSizeShow());
		viewHolder.fileSize.setText("查看并清理 "+sizeOf(getItem(position)).getFileSizeShow()+" >");
		// A new listener is attached to the row's example_list view on each bind, so the captured
		// position matches the title now shown.
		convertView.findViewById(R.id.example_list).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				go_show_list(v);
			}
			public void go_show_list(View v){
				// The next screen gets only the title, as the "title" extra, and is started from
				// the clicked view's context.
				Intent it = new Intent();
				it.setClass(mContext, scanList.class);
				it.putExtra("title",getItem(position));
				v.getContext().startActivity(it);
				// The current screen is finished only when mContext is an Activity. With any other
				// context, nothing is finished.
				if (Activity.class.isInstance(mContext)) {
					Activity activity = (Activity) mContext;
					activity.finish();
				}
			}
		});
		return convertView;
	}

	/**
	 * Scans sumList for the first entry whose file type equals the title's code and returns null
	 * when none matches. getView calls it twice per bind, once for each label.
	 */
	private FileSizeInfo sizeOf(String title) {
		String code = FileTypeEnum.findCodeByTitle(title);
		for (FileSizeInfo info : sumList) {
			if (info.getFileType().equals(code)) {
				return info;
			}
		}
		return null;
	}

	/**
	 * Caches the header label and the clean-button label. The horizontal list is looked up again
	 * on each bind instead.
	 */
	class ViewChildHolder {
		TextView fileTypeSize;
		TextView fileSize;
	}

}
