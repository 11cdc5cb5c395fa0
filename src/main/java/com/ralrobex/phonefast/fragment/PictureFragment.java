/*
 * Lists device images grouped by folder in an expandable list and lets the user tick images within
 * each folder. initView shows a progress dialog, attaches an ExpandabliePicAdapter over
 * folderList, fileList and picChooseMap, and starts loading. loadComplete fills the three
 * collections in matching order, closes the dialog and refreshes the list. A child tap toggles the
 * image in the chosen list for its folder name and sets the row's checkbox to match.
 */
package com.ralrobex.phonefast.fragment;

import android.app.ProgressDialog;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.adapter.ExpandabliePicAdapter;
import com.ralrobex.phonefast.base.FileInfo;
import com.ralrobex.phonefast.base.FolderInfo;
import com.ralrobex.phonefast.gongjulei.LocalMediaLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureFragment extends BaseFileFragment {

    private ExpandableListView expandableListview;
    private ProgressDialog progressDialog;
    /**
     * folderList and fileList are parallel lists: index i holds a folder name and that folder's
     * images, so one group position selects both.
     */
    private List<String> folderList = new ArrayList<>();         // 记录文件夹名字
    private List<List<FileInfo>> fileList = new ArrayList<>();  // 记录文件夹中的文件
    private ExpandabliePicAdapter expandabliePicAdapter;
    /**
     * Keyed by folder name; loadComplete puts an empty list for every folder, and child clicks
     * depend on that list being present.
     */
    private Map<String, List<FileInfo>> picChooseMap = new HashMap<>(); // 记录每个文件夹中勾选上的文件

    /**
     * Column order is path, display name, date added, then id.
     */
    private static String[] IMAGE_PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,                        //图片的真实路径
            MediaStore.Images.ImageColumns.DISPLAY_NAME,//图片的显示名称  aaa.jpg
            MediaStore.Images.ImageColumns.DATE_ADDED,                         //图片的添加日期
            MediaStore.Images.ImageColumns._ID};

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_picture;
    }

    @Override
    public void initView(View view) {
        StatusBar statusBar=new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中");
        // Touches outside the dialog do not close it; this class dismisses it in loadComplete.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        expandableListview = view.findViewById(R.id.expand_picture);
        expandableListview.setGroupIndicator(null);//去掉原来的箭头
        expandabliePicAdapter = new ExpandabliePicAdapter(getActivity(), folderList, fileList, picChooseMap);
        expandableListview.setAdapter(expandabliePicAdapter);
        initData();
        setOnClick();
    }


    private void initData() {
        // Clearing first stops a repeated load from appending duplicate groups; picChooseMap is
        // not cleared, but loadComplete overwrites each folder's entry with a new empty list.
        folderList.clear();
        fileList.clear();
        // loadAllImage reports back through loadComplete, where the dialog is closed and the lists
        // are filled.
        new LocalMediaLoader(getActivity(), 1).loadAllImage(
                new LocalMediaLoader.LocalMediaLoadListener() {
                    @Override
                    public void loadComplete(List<FolderInfo> folders) {
                        progressDialog.dismiss();
                        for (int i = 0; i < folders.size(); i++) {
                            folderList.add(folders.get(i).getName());
                            fileList.add(folders.get(i).getImages());
                            List<FileInfo> list = new ArrayList<>();
                            picChooseMap.put(folders.get(i).getName(), list);
                        }
                        expandabliePicAdapter.notifyDataSetChanged();
                    }
                }
        );
    }

    private void setOnClick() {

        expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false lets the list expand or collapse the group itself after the
                // redraw is requested.
                expandabliePicAdapter.notifyDataSetChanged();
                return false;
            }
        });
        expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                CheckBox check = v.findViewById(R.id.fileCheckBox);
                FileInfo fileInfo = fileList.get(groupPosition).get(childPosition);
                List<FileInfo> chooseList = picChooseMap.get(folderList.get(groupPosition));
                // contains and remove depend on FileInfo equality; the chosen list holds the same
                // objects fileList returns, so a second tap on an image finds it.
                if (chooseList.contains(fileInfo)) {
                    chooseList.remove(fileInfo);
                    // The list was already changed in place, so this put stores the same list
                    // object back.
                    picChooseMap.put(folderList.get(groupPosition), chooseList);
                    check.setChecked(false);
                } else {
                    chooseList.add(fileInfo);
                    picChooseMap.put(folderList.get(groupPosition), chooseList);
                    check.setChecked(true);
                }
                // Returning true marks the child click as handled.
                return true;
            }
        });
    }
}
