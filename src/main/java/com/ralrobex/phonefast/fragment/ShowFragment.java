/*
 * Lists the files of one type, picked by mapping the "title" argument through FileTypeEnum to a
 * code and querying CleanFileInfoDao. sortFile splits them by last-modified age into three groups,
 * which are shown in an expandable list. The adapter reports checkbox changes to checkChild and
 * checkGroup; these update the check flags and call sum, so select_sum and the button label follow
 * the checked items. The button opens a confirm dialog. Its delete action adds select_sum to a
 * stored running total, removes the checked rows and files, and recomputes the sum. When all three
 * groups end up empty, the view is replaced with CleanOverFragment.
 */
package com.ralrobex.phonefast.fragment;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.adapter.ExpandabliePicNewAdapter;
import com.ralrobex.phonefast.common.Tools;
import com.ralrobex.phonefast.db.dao.CleanFileInfoDao;
import com.ralrobex.phonefast.domain.storage.FileGroup;
import com.ralrobex.phonefast.entity.CleanFileItem;
import com.ralrobex.phonefast.enums.FileTypeEnum;
import com.ralrobex.phonefast.listView.CheckBoxInterface;
import com.ralrobex.phonefast.utils.DensityUtil;
import com.ralrobex.phonefast.gongjulei.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ShowFragment extends BaseFileFragment implements CheckBoxInterface {
    private ExpandableListView expandableListview;
    private TextView button;
    private Dialog bottomDialog;
    private TextView cancleBtn;
    private TextView deleteByn;
    private ProgressDialog progressDialog;
    private ExpandabliePicNewAdapter expandablieAdapter;
    /**
     * Group titles, index-aligned with bxFilesList. sortFile fills both in the same order, and the
     * adapter reads both.
     */
    private ArrayList<String> groupList = new ArrayList<>();
    private List<FileGroup> bxFilesList = new ArrayList<>();
    /**
     * Total bytes of the checked items, rebuilt from scratch by sum(). Zero means nothing is
     * checked, and setOnClick then refuses to open the delete dialog.
     */
    private long select_sum = 0L;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_media;

    }

    @Override
    public void initView(View view) {
        expandableListview = view.findViewById(R.id.expandablelistview);
        expandableListview.setGroupIndicator(null);
        // button must be found before setOnClick attaches its listener and before any checkbox
        // callback reaches sum(), which writes its label.
        button = view.findViewById(R.id.button2);
        initData();
        setOnClick();

    }

    //底部弹框
    public void show2(View v) {
        // Builds a dialog anchored to the bottom of the window; its delete listener runs the whole
        // deletion synchronously on the UI thread.
        bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog, null);
        cancleBtn = contentView.findViewById(R.id.cancel);
        deleteByn = contentView.findViewById(R.id.delete);
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The panel width is the screen width minus 16 dp, so on a 1080 px screen where 16 dp
        // converts to 48 px it is 1032 px wide.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 16f);
        layoutParams.bottomMargin = DensityUtil.dip2px(getActivity(), 8f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation); //添加动画
        bottomDialog.show();
        //对话框的取消操作
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });
        deleteByn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here. show4 labels its dialog with select_sum, and
                // calTotalCleanFileSize adds select_sum to the stored total. Both run before sum()
                // below recomputes select_sum from the items that are left.
                bottomDialog.cancel();
                show4(v);

                // 为了总结清理内容,先进行一次取值
                calTotalCleanFileSize();
                // 删除选中的内容
                CleanFileInfoDao cleanFileInfoDao = new CleanFileInfoDao(getContext());
                // Iterator.remove lets checked items be dropped from a group's list during the
                // walk without a ConcurrentModificationException. Each item loses its database row
                // first, then its file, then its list entry.
                for (int i = 0; i < bxFilesList.size(); i++) {
                    Iterator<CleanFileItem> it = bxFilesList.get(i).getCleanFileItems().iterator();
                    while (it.hasNext()) {
                        CleanFileItem cleanFileItem = it.next();
                        if (cleanFileItem.isChecked()) {
                            cleanFileInfoDao.deleteById(cleanFileItem.get_id());
                            FileUtils.deleteSingleFile(cleanFileItem.getFile());
                            it.remove();
                            expandablieAdapter.notifyDataSetChanged();
                        }
                    }
                }
                cleanFileInfoDao.closeDB();
                // Only unchecked items remain after the loop, so select_sum drops to 0 and the
                // button label shows zero.
                sum();
                // 如果清理完,直接进入最后一个页面
                if (bxFilesList.get(0).getCleanFileItems().size() == 0
                        && bxFilesList.get(1).getCleanFileItems().size() == 0
                        && bxFilesList.get(2).getCleanFileItems().size() == 0) {
                    getParentFragmentManager().beginTransaction()
                            .replace(R.id.fragment_media, new CleanOverFragment()).commit();
                }
            }
        });
    }

    /**
     * Keeps a running total across cleanings. For example, a stored 1000 plus a select_sum of 500
     * writes 1500, and a missing key starts from 0. apply() writes asynchronously.
     */
    private void calTotalCleanFileSize() {
        SharedPreferences sp = getActivity().getSharedPreferences("properties", Context.MODE_PRIVATE);
        long begin = sp.getLong("totalCleanFile", 0L);
        SharedPreferences.Editor edit = sp.edit();
        edit.putLong("totalCleanFile", begin + select_sum);
        edit.apply();
    }

    /**
     * The progress bar is driven only by a 2000 ms linear animator running from 0 to 100, not by
     * the deletion. The deletion loop in show2 runs to completion after this method returns,
     * before any animation frame is drawn.
     */
    public void show4(View v) {
        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog_deleting, null);
        ((TextView) contentView.findViewById(R.id.tv)).setText(Tools.getUnit(select_sum));
        bottomDialog.setContentView(contentView);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 16f);
        layoutParams.bottomMargin = DensityUtil.dip2px(getActivity(), 8f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation); //添加动画
        bottomDialog.show();
        ProgressBar bar = contentView.findViewById(R.id.delete_process_bar);
        final TextView textView = contentView.findViewById(R.id.tv_percent);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                // ofInt yields Integer values, so the string parses back to an int. The linear run
                // ends exactly at 100, which triggers the toast and closes the dialog.
                String v = animation.getAnimatedValue().toString();
                textView.setText(v);
                bar.setProgress(Integer.parseInt(v));

                if (bar.getProgress() == 100) {
                    Toast.makeText(bottomDialog.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    bottomDialog.cancel();
                }
            }

        });
        valueAnimator.start();
    }

    private void initData() {
        String title = getArguments().getString("title");
        //匹配对应后缀文件
        String key = FileTypeEnum.findCodeByTitle(title);
        groupList.clear();
        CleanFileInfoDao cleanFileInfoDao = new CleanFileInfoDao(getContext());
        List<CleanFileItem> cleanFileItems = cleanFileInfoDao.queryByFileType(key);
        cleanFileInfoDao.closeDB();
        // 指定清理的文件自动进入最后页面
        if (cleanFileItems.size() < 1) {
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.fragment_media, new CleanOverFragment()).commit();
        }
        groupList.clear();
        bxFilesList.clear();
        sortFile(cleanFileItems);

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中");
        progressDialog.setCanceledOnTouchOutside(false);

        expandablieAdapter = new ExpandabliePicNewAdapter(getActivity(), groupList, bxFilesList);
        expandablieAdapter.setCheckBoxInterface(this);
        expandableListview.setAdapter(expandablieAdapter);
        // groupList holds three titles after sortFile, so all three groups start expanded.
        for (int i = 0; i < groupList.size(); i++) {
            expandableListview.expandGroup(i);
        }
        expandableListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // expandGroup calls this listener again even for a group already open.
                if (expandableListview.isGroupExpanded(groupPosition)) {
                    return;
                }
                int count = expandableListview.getExpandableListAdapter().getChildrenCount(groupPosition);
                expandableListview.expandGroup(groupPosition);
                for (int i = 0; i < count; i++) {
                    expandableListview.expandGroup(groupPosition);
                }
            }
        });
    }

    // 按照时间区间进行文件分组
    private void sortFile(List<CleanFileItem> files) {
        // Titles are added in the same order as the three FileGroups at the end, keeping index i
        // of both lists for the same bucket.
        groupList.add("最近一周");
        groupList.add("一周以前");
        groupList.add("一个月以前");
        List<CleanFileItem> bx1List = new ArrayList<>();
        List<CleanFileItem> bx2List = new ArrayList<>();
        List<CleanFileItem> bx3List = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            // Null entries are skipped rather than placed in any group.
            if (files.get(i) != null) {
                CleanFileItem tempFile = files.get(i);
                File file = new File(tempFile.getFilePath());
                tempFile.setFile(file);
                // 604800000 ms is 7×24×3600×1000, seven days, and 2592000000 ms is thirty days. A
                // file modified 10 days ago goes to the middle group. One exactly 30 days old also
                // lands in the middle, since the test is strictly greater. A missing file has
                // lastModified 0, so it falls into the third group.
                if (new Date().getTime() - file.lastModified() < 604800000L) {
                    bx1List.add(tempFile);
                } else if (new Date().getTime() - file.lastModified() > 2592000000L) {
                    bx3List.add(tempFile);
                } else {
                    bx2List.add(tempFile);
                }
            }
        }
        bxFilesList.add(new FileGroup(bx1List));
        bxFilesList.add(new FileGroup(bx2List));
        bxFilesList.add(new FileGroup(bx3List));
    }

    private void setOnClick() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, a toast is shown instead of the confirm dialog.
                if (select_sum == 0L) {
                    Toast.makeText(getActivity().getApplicationContext(), "未选择内容", Toast.LENGTH_LONG)
                            .show();
                } else {
                    show2(v);
                }

            }
        });
    }

    /**
     * The group flag becomes isChecked only when every item already matches isChecked; otherwise
     * it is cleared. So unchecking any child always leaves the group unchecked, while checking the
     * last unchecked child checks the group. An empty group keeps groupAllChecked true.
     */
    @Override
    public void checkChild(int groupPosition, boolean isChecked, int childPosition)
            throws IOException {
        //默认全选
        boolean groupAllChecked = true;
        //先获取到当前组
        FileGroup groups = bxFilesList.get(groupPosition);
        //获取到当前组下的所有item
        List<CleanFileItem> items = groups.getCleanFileItems();
        //循环遍历,判断所有item是否全部选中
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked() != isChecked) { //如果item没有全部选中,修改标记符
                groupAllChecked = false;
                break;
            }
        }
        //点击创建整组的CheckBox被全选,则将其判定成选中状态,但是如果没被全选,则将其设定成未选中状态
        if (groupAllChecked) {
            groups.setChecked(isChecked);
        } else {
            groups.setChecked(false);
        }
        // 计算当前
        sum();
        //刷新视图
        expandablieAdapter.notifyDataSetChanged();

    }

    /**
     * Sets every item in the group to isChecked but does not touch the FileGroup's own flag, then
     * recomputes the total.
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) throws IOException {
        FileGroup groups = bxFilesList.get(groupPosition);
        //获取当前组下的所有item
        for (int i = 0; i < groups.getCleanFileItems().size(); i++) {
            if (groups.getCleanFileItems().get(i).isChecked() != isChecked) {
                groups.getCleanFileItems().get(i)
                        .setChecked(isChecked);
            }
        }
        sum();
        //刷新视图
        expandablieAdapter.notifyDataSetChanged();

    }

    //统计选中文件大小
    public void sum() {
        // Walks every item of every group and adds getFileSize of the checked ones. For example,
        // checked files of 300 and 700 bytes give 1000, formatted by Tools.getUnit for the button.
        select_sum = 0l;
        for (int m = 0; m < bxFilesList.size(); m++) {
            List<CleanFileItem> child = bxFilesList.get(m).getCleanFileItems();
            for (int n = 0; n < child.size(); n++) {
                CleanFileItem image = child.get(n);
                if (image.isChecked()) {
                    select_sum += image.getFileSize();
                }
            }
        }
        button.setText("清理 " + Tools.getUnit(select_sum));
    }
}
