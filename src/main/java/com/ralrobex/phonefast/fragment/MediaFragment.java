/*
 * Lists stored clean-up records for one file type in three expandable sections grouped by file
 * age, and lets the user tick entries and delete them. initView finds the views. initData then
 * queries the DAO, and sortFile fills the index-aligned groupList and bxFilesList that back the
 * adapter. The adapter's checkbox callbacks run checkChild or checkGroup, which keep group ticks
 * consistent and call sum to recompute select_sum and the button label. The button opens a confirm
 * dialog. Its delete action adds select_sum to a stored total, removes ticked files from the
 * database, the disk and the lists, and swaps in CleanOverFragment once every group is empty.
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
import com.ralrobex.phonefast.adapter.ExpandablieAdapter;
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
import java.util.concurrent.ConcurrentHashMap;

public class MediaFragment extends BaseFileFragment implements CheckBoxInterface {
    private ExpandableListView expandableListview;
    private ExpandablieAdapter expandablieAdapter;
    /**
     * Section titles. Title i labels bxFilesList entry i, so both lists are cleared and refilled
     * together.
     */
    private ArrayList<String> groupList = new ArrayList<>();
    private List<FileGroup> bxFilesList = new ArrayList<>();
    private TextView buttonView;
    /**
     * Total getFileSize of ticked items across all groups, rewritten only by sum. The button click
     * reads it (zero shows a toast instead of the dialog), and so do show4's label and
     * calTotalCleanFileSize.
     */
    private long select_sum = 0;
    private Dialog bottomDialog;
    private ProgressDialog progressDialog;
    private TextView cancleBtn;
    private TextView deleteByn;
    ConcurrentHashMap<String, List<String>> fileInfo;

    @Override
    public void initView(View view) {
        expandableListview = view.findViewById(R.id.expandablelistview);
        expandableListview.setGroupIndicator(null);
        buttonView = view.findViewById(R.id.button2);
        // The views must be found first, because initData sets the adapter on expandableListview
        // and setOnClick wires buttonView.
        initData();
        setOnClick();


    }

    /**
     * 加载数据
     */
    private void initData() {
        // The fragment's "title" argument is mapped to a file type code, which selects the rows
        // queried from the database.
        String fileType = FileTypeEnum.findCodeByTitle(getArguments().getString("title"));
        groupList.clear();
        CleanFileInfoDao cleanFileInfoDao = new CleanFileInfoDao(getContext());
        List<CleanFileItem> file = cleanFileInfoDao.queryByFileType(fileType);
        // The DAO is closed right after the query, and the returned list is used afterwards
        // without the database.
        cleanFileInfoDao.closeDB();
        // With no stored rows the container switches to CleanOverFragment, but the method still
        // goes on to build three empty groups for this list.
        if (file.size() < 1) {
            getParentFragmentManager().beginTransaction().replace(R.id.fragment_media, new CleanOverFragment()).commit();
        }
        groupList.clear();
        bxFilesList.clear();
        sortFile(file);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中");
        progressDialog.setCanceledOnTouchOutside(false);

        expandablieAdapter = new ExpandablieAdapter(getActivity(), groupList, bxFilesList);
        expandablieAdapter.setCheckBoxInterface(this);
        expandableListview.setAdapter(expandablieAdapter);
        // Each section starts expanded; after sortFile, groupList always holds three titles.
        for (int i = 0; i < groupList.size(); i++) {
            expandableListview.expandGroup(i);
        }


    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_media;
    }


    /**
     * 分组
     */
    private void sortFile(List<CleanFileItem> file) {
        // Titles are added in the same order as the FileGroups at the end, so title i and
        // bxFilesList entry i describe the same age band.
        groupList.add("最近一周");
        groupList.add("一周以前");
        groupList.add("一个月以前");
        List<CleanFileItem> lastWeek = new ArrayList<>();
        List<CleanFileItem> aWeekAgo = new ArrayList<>();
        List<CleanFileItem> aMonthAgo = new ArrayList<>();
        for (int i = 0; i < file.size(); i++) {
            if (file.get(i) != null) {
                CleanFileItem cleanFileItem = file.get(i);
                // Each item gets its File attached here, and delete later passes that File to
                // FileUtils. A path that no longer exists reports lastModified 0, so its age is
                // huge and it falls into the month-old band.
                File file1 = new File(cleanFileItem.getFilePath());
                cleanFileItem.setFile(file1);
                //一周以内
                if (new Date().getTime() - file1.lastModified() < 7 * 24 * 3600 * 1000L) {
                    // Age is now minus lastModified in milliseconds. Under 7 days (604,800,000 ms)
                    // is recent, over 30 days is old, and 7 to 30 days inclusive is the middle
                    // band. The 1000L factor makes the 30-day product a long, because
                    // 2,592,000,000 ms exceeds the int range.
                    lastWeek.add(cleanFileItem);
                } else if (new Date().getTime() - file1.lastModified() > 30 * 24 * 3600 * 1000L) {
                    //一个月以前
                    aMonthAgo.add(cleanFileItem);
                } else {
                    // Middle band: for example, a file modified 10 days ago is past the 7-day
                    // limit but not the 30-day one, so it lands here.
                    aWeekAgo.add(cleanFileItem);
                }
            }
        }

        // Exactly three FileGroups are always added, which the empty check after deletion relies
        // on when it reads indexes 0 to 2.
        bxFilesList.add(new FileGroup(lastWeek));
        bxFilesList.add(new FileGroup(aWeekAgo));
        bxFilesList.add(new FileGroup(aMonthAgo));
    }


    private void setOnClick() {
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // select_sum is kept current only by sum, so nothing ticked means zero and the
                // confirm dialog is skipped.
                if (select_sum == 0) {
                    Toast.makeText(getActivity().getApplicationContext(), "未选择内容", Toast.LENGTH_LONG).show();
                } else {
                    show2(v);
                }
            }
        });
    }

    public void show2(View view) {
        // 底部弹出Dialog
        bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog, null);
        cancleBtn = contentView.findViewById(R.id.cancel);
        deleteByn = contentView.findViewById(R.id.delete);
        bottomDialog.setContentView(contentView);
        // The layout params are read after setContentView and cast to MarginLayoutParams. The
        // width becomes the screen width minus 16dp, with an 8dp bottom margin.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 16f);
        layoutParams.bottomMargin = DensityUtil.dip2px(getActivity(), 8f);
        contentView.setLayoutParams(layoutParams);
        // Gravity and the BottomDialog_Animation style are set on the dialog's window, so the
        // sheet sits at the bottom of the screen.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bottomDialog.cancel();

            }
        });
        deleteByn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bottomDialog.cancel();
                // Order matters here. show4 and calTotalCleanFileSize both read select_sum before
                // sum recomputes it from the remaining unticked items, which would give zero.
                show4(v);
                calTotalCleanFileSize();
                //删除
                CleanFileInfoDao cleanFileInfoDao = new CleanFileInfoDao(getContext());
                for (int i = 0; i < bxFilesList.size(); i++) {
                    List<CleanFileItem> cleanFileItems = bxFilesList.get(i).getCleanFileItems();
                    // An explicit Iterator lets ticked items be removed while the list is being
                    // walked; removing through the list inside a for-each would throw
                    // ConcurrentModificationException.
                    Iterator<CleanFileItem> iterator = cleanFileItems.iterator();
                    while (iterator.hasNext()) {
                        CleanFileItem cleanFileItem = iterator.next();
                        if (cleanFileItem.isChecked()) {
                            // Each ticked entry is removed in three places: its database row by
                            // id, the file on disk, and the in-memory group.
                            cleanFileInfoDao.deleteById(cleanFileItem.get_id());
                            FileUtils.deleteSingleFile(cleanFileItem.getFile());
                            iterator.remove();
                            expandablieAdapter.notifyDataSetChanged();
                        }
                    }
                }
                cleanFileInfoDao.closeDB();
                // Recomputes select_sum and the button label after the removals.
                sum();
                //删除完了
                if (bxFilesList.get(0).getCleanFileItems().size() == 0 && bxFilesList.get(1).getCleanFileItems().size() == 0 && bxFilesList.get(2).getCleanFileItems().size() == 0) {
                    // Once all three groups are empty, the container is replaced with
                    // CleanOverFragment.
                    getParentFragmentManager().beginTransaction().replace(R.id.fragment_media, new CleanOverFragment()).commit();
                }


            }
        });
    }

    private void calTotalCleanFileSize() {
        // Adds select_sum to a running total kept under "totalCleanFile" in the private
        // "properties" preferences, starting from 0 when the key is absent. For example, a stored
        // 500 and a select_sum of 200 give 700; apply writes it asynchronously.
        SharedPreferences preferences = getActivity().getSharedPreferences("properties", Context.MODE_PRIVATE);
        long totalCleanFileSize = preferences.getLong("totalCleanFile", 0);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong("totalCleanFile", totalCleanFileSize + select_sum);
        edit.apply();
    }

    public void show4(View view) {
        // 底部弹出Dialog
        final Dialog bottomDialog1 = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog_deleting, null);
        ((TextView) contentView.findViewById(R.id.tv)).setText(Tools.getUnit(select_sum));
        bottomDialog1.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 16f);
        layoutParams.bottomMargin = DensityUtil.dip2px(getActivity(), 8f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog1.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog1.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog1.show();
        final ProgressBar delete_process_bar = contentView.findViewById(R.id.delete_process_bar);
        final TextView tv = contentView.findViewById(R.id.tv_percent);
        // The bar and percent label advance from 0 to 100 over 2000 ms at a linear rate. This
        // timer runs on its own and does not follow the deletion the caller performs.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 100);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv.setText(animation.getAnimatedValue().toString());
                // The animated value is an Integer; it is turned into text for the label and
                // parsed back for the bar.
                delete_process_bar.setProgress(Integer.parseInt(animation.getAnimatedValue().toString()));
                // Reaching 100 shows the success toast and closes this local dialog, which is
                // separate from the bottomDialog field.
                if (delete_process_bar.getProgress() == 100) {
                    Toast.makeText(bottomDialog1.getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    bottomDialog1.cancel();
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    public void checkChild(int groupPosition, boolean isChecked, int childPosition) throws IOException {
        // The group tick follows its children: it is set to isChecked only if every child now
        // equals isChecked, and cleared otherwise. Ticking the last of three children when two are
        // already ticked ticks the group, and unticking any child clears it. An empty group counts
        // as all matching.
        FileGroup group = bxFilesList.get(groupPosition);
        List<CleanFileItem> cleanFileItems = group.getCleanFileItems();
        boolean isAllChildChecked = true;
        for (int i = 0; i < cleanFileItems.size(); i++) {
            if (cleanFileItems.get(i).isChecked() != isChecked) {
                isAllChildChecked = false;
                break;
            }
        }
        if (isAllChildChecked) {
            group.setChecked(isChecked);
        } else {
            group.setChecked(false);
        }
        sum();
        expandablieAdapter.notifyDataSetChanged();
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) throws IOException {
        FileGroup group = bxFilesList.get(groupPosition);
        // Every child of the group is set to the group's new state; children that already match
        // are left unchanged.
        for (int i = 0; i < group.getCleanFileItems().size(); i++) {
            if (group.getCleanFileItems().get(i).isChecked() != isChecked) {
                group.getCleanFileItems().get(i).setChecked(isChecked);
            }
        }

        // Both checkbox callbacks end the same way: they recompute the total, then refresh the
        // list so the checkbox states redraw.
        sum();
        expandablieAdapter.notifyDataSetChanged();

    }


    public void sum() {
        // The total is rebuilt from scratch on each call from the ticked items across all groups,
        // so it cannot drift from the checkbox state. Tools.getUnit formats it for the button.
        select_sum = 0;
        for (int i = 0; i < bxFilesList.size(); i++) {
            List<CleanFileItem> group = bxFilesList.get(i).getCleanFileItems();
            for (int j = 0; j < group.size(); j++) {
                CleanFileItem item = group.get(j);
                if (item.isChecked()) {
                    select_sum += item.getFileSize();
                }
            }
        }
        buttonView.setText("清理 " + Tools.getUnit(select_sum));
    }
}
