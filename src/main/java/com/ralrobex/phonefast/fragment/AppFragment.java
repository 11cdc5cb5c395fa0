/*
 * Shows the apps from AppUtil.getAppInfos in an expandable list, grouped by how recently each was
 * used, and lets the user check single apps or whole groups. For each checked app it opens a
 * dialog that can call AppUtil.uninstallApk. onAttach keeps the context that onCreate uses to
 * register a package-removed receiver and that onDestroy uses to unregister it. initView fills the
 * groups through initData and sortFile before it builds the adapter. When a removal broadcast
 * arrives, handleUninstall drops that app, adds its size to a persisted total if it was checked,
 * and swaps in CleanOverFragment once all groups are empty.
 */
package com.ralrobex.phonefast.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.adapter.ExpandablieDocAdapter;
import com.ralrobex.phonefast.common.Tools;
import com.ralrobex.phonefast.domain.AppInfo;
import com.ralrobex.phonefast.domain.storage.AppGroup;
import com.ralrobex.phonefast.gongjulei.FileInfoManager;
import com.ralrobex.phonefast.listView.CheckBoxInterface;
import com.ralrobex.phonefast.utils.AppUtil;
import com.ralrobex.phonefast.utils.DensityUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AppFragment extends BaseFileFragment implements CheckBoxInterface {
    private BroadcastReceiver uninstallReceiver;
    private ExpandableListView expandableListview;//可展开列表
    /**
     * Group titles, appended by sortFile in the same order as bxFilesList, so title i belongs to
     * group i.
     */
    private ArrayList<String> groupList = new ArrayList<>();//大组的文本信息
    private ExpandablieDocAdapter expandablieAdapter;
    private TextView buttonView;

    /**
     * After sortFile: index 0 holds apps used within seven days, 1 holds apps used seven to thirty
     * days ago or with no usage record, and 2 holds older apps. handleUninstall reads these three
     * indexes directly.
     */
    private List<AppGroup> bxFilesList = new ArrayList<>();
    /**
     * Sum of getAppSize over checked apps that are not marked deleted; sum and handleUninstall
     * rebuild it from scratch rather than adjusting it step by step.
     */
    private long select_sum = 0;//选中总大小

    private FileInfoManager bfm;
    private ProgressDialog progressDialog;
    private Context fragmentContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept here because onCreate registers the uninstall receiver with it and
        // onDestroy unregisters it.
        fragmentContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册卸载广播
        uninstallReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // EXTRA_REPLACING is true when the removal is part of an update, so updates are
                // ignored and only real uninstalls reach handleUninstall.
                if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)
                        && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    Uri uri = intent.getData();
                    // The data URI has the form package:<name>, so the scheme-specific part is the
                    // bare package name.
                    String packageName = uri.getSchemeSpecificPart();
                    Log.i("卸载应用:", packageName);
                    handleUninstall(packageName);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so the filter needs this scheme to match
        // them.
        intentFilter.addDataScheme("package");
        fragmentContext.registerReceiver(uninstallReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same context that registered the receiver in onCreate; there must be exactly
        // one unregister for each registration.
        fragmentContext.unregisterReceiver(uninstallReceiver);
    }

    @Override
    public void initView(View view) {
        expandableListview = view.findViewById(R.id.expandablelistview);
        expandableListview.setGroupIndicator(null);
        buttonView = view.findViewById(R.id.button2);
        initData();
        setOnClick();
    }

    private void initData() {
        // 获取所有应用
        List<AppInfo> appInfoList = AppUtil.getAppInfos(getContext());
        // Clears old titles before sortFile appends the three new ones.
        groupList.clear();
        sortFile(appInfoList);
        bfm = new FileInfoManager();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("数据加载中");
        progressDialog.setCanceledOnTouchOutside(false);
        // The adapter is created only after sortFile, so it receives the filled title and group
        // lists.
        expandablieAdapter = new ExpandablieDocAdapter(getActivity(), groupList, bxFilesList);
        expandablieAdapter.setCheckBoxInterface(this);
        expandableListview.setAdapter(expandablieAdapter);
        //默认展开组的方法
        for (int i = 0; i < groupList.size(); i++) {
            expandableListview.expandGroup(i);
        }
    }

    /**
     * 按最近使用时间把应用分组
     */
    private void sortFile(List<AppInfo> allFiles) {
        // 获取当前时间
        Calendar calendar = Calendar.getInstance();
        Date now = new Date();
        calendar.setTime(now);
        long endTime = calendar.getTimeInMillis();
        // 获取四年前时间
        calendar.add(Calendar.YEAR, -4);
        long beginTime = calendar.getTimeInMillis();
        // 搜集数据
        UsageStatsManager usageStatsManager = (UsageStatsManager) getContext().getSystemService(Context.USAGE_STATS_SERVICE);
        // INTERVAL_YEARLY returns per-year buckets, so one package can appear in several entries
        // across the four years.
        List<UsageStats> usageStatsList = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_YEARLY, beginTime, endTime);

        groupList.add("最近一周");
        groupList.add("一周以前");
        groupList.add("一个月以前");
        List<AppInfo> oneWeek = new ArrayList<>();
        List<AppInfo> oneMonth = new ArrayList<>();
        List<AppInfo> other = new ArrayList<>();
        for (int i = 0; i < allFiles.size(); i++) {
            AppInfo app = allFiles.get(i);
            // If a package appears in several yearly buckets, the latest use among them sets the
            // time.
            for (int j = 0; j < usageStatsList.size(); j++) {
                if (app.getPackname().equals(usageStatsList.get(j).getPackageName())
                        && (app.getLastOpenTime() == null || usageStatsList.get(j).getLastTimeUsed() > app.getLastOpenTime())) {
                    app.setLastOpenTime(usageStatsList.get(j).getLastTimeUsed());
                }
            }
            // An app with no usage record keeps a null time and goes to the middle group, not the
            // oldest one.
            if (app.getLastOpenTime() != null) {
                // Seven days is 604,800,000 ms, which fits in an int. Thirty days is 2,592,000,000
                // ms, beyond the int limit of 2,147,483,647, so that product needs the L suffix.
                // Anything from exactly seven to exactly thirty days falls to the else branch; an
                // app last used 10 days ago goes to oneMonth.
                if ((new Date().getTime()) - app.getLastOpenTime() < (7 * 24 * 60 * 60 * 1000)) {
                    oneWeek.add(app);
                } else if ((new Date().getTime()) - app.getLastOpenTime() > (30L * 24 * 60 * 60 * 1000)) {
                    other.add(app);
                } else {
                    oneMonth.add(app);
                }
            } else {
                oneMonth.add(app);
            }
        }
        // This order fixes the group indexes: oneWeek is 0, oneMonth (titled 一周以前) is 1 and other
        // (titled 一个月以前) is 2.
        bxFilesList.add(new AppGroup(oneWeek));
        bxFilesList.add(new AppGroup(oneMonth));
        bxFilesList.add(new AppGroup(other));
    }

    private void setOnClick() {
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With nothing checked, a toast is shown and no dialog opens.
                if (select_sum == 0){
                    Toast toast = Toast.makeText(getActivity().getApplicationContext(), "未选择内容",
                            Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                // Walks every group, skipping apps flagged deleted; checking three apps stacks
                // three dialogs, and each uninstall is reported through its own broadcast.
                for (int i = 0; i < bxFilesList.size(); i++) {
                    for (AppInfo app : bxFilesList.get(i).getAppInfos()) {
                        if (app.isChecked() && !app.isDelete()) {
                            // 弹出框
                            showUninstallDialog(app);
                        }
                    }
                }
            }
        });
    }

    private void handleUninstall(String packName) {
        // select_sum is rebuilt in the same pass: continue skips the removed app, and every other
        // checked app is added back.
        select_sum = 0;
        for (int i = 0; i < bxFilesList.size(); i++) {
            // An Iterator is used so the matching app can be removed during the loop without a
            // ConcurrentModificationException.
            Iterator<AppInfo> it = bxFilesList.get(i).getAppInfos().iterator();
            while (it.hasNext()) {
                AppInfo appInfo = it.next();
                if (packName.equals(appInfo.getPackname())) {
                    // Only a checked app's size counts toward the persisted cleaned total; an
                    // unchecked app that is uninstalled elsewhere is dropped from the list without
                    // being counted.
                    if (appInfo.isChecked()) {
                        // 添加到清理总量
                        calTotalCleanFileSize(appInfo.getAppSize());
                    }
                    it.remove();
                    continue;
                }
                if (appInfo.isChecked()) {
                    select_sum += appInfo.getAppSize();
                }
            }
        }
        this.buttonView.setText("清理 " + Tools.getUnit(select_sum));
        expandablieAdapter.notifyDataSetChanged();
        // 最后一个应用卸载完了，直接回到清理完成页
        if (bxFilesList.get(0).getAppInfos().size() == 0
                && bxFilesList.get(1).getAppInfos().size() == 0
                && bxFilesList.get(2).getAppInfos().size() == 0) {
            // Runs when groups 0, 1 and 2 are all empty; it is called from the broadcast callback,
            // and getParentFragmentManager throws if the fragment is no longer attached.
            getParentFragmentManager().beginTransaction().replace(
                    R.id.fragment_media, new CleanOverFragment()).commit();
        }
    }

    /**
     * Builds a confirmation dialog anchored to the bottom of the screen that shows the app's name
     * and icon. Cancel only closes it; confirm closes it and passes the package name to
     * AppUtil.uninstallApk. No list or size state changes here.
     */
    public void showUninstallDialog(AppInfo app) {

        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog_delete, null);
        bottomDialog.setContentView(contentView);

        @SuppressLint("ResourceType") TextView deleteCancel = contentView.findViewById(R.id.cancel);
        TextView deleteOk = contentView.findViewById(R.id.delete);
        TextView tv2 = contentView.findViewById(R.id.tv2);
        // 设置app名字和图片
        ImageView iv = contentView.findViewById(R.id.icon_tv);
        tv2.setText(app.getName());
        iv.setImageDrawable(app.getIcon());

        // The layout params are read after setContentView has attached the view. The width becomes
        // the screen width minus 16dp and the bottom margin becomes 8dp; if dip2px turns 16dp into
        // 48px, a 1080px screen gives 1032px.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 16f);
        layoutParams.bottomMargin = DensityUtil.dip2px(getActivity(), 8);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        deleteCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.cancel();
            }
        });

        deleteOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app's size is recorded by handleUninstall once the system reports the
                // removal; each checked app has its own dialog.
                bottomDialog.cancel();
                // 跳到系统删除界面
                AppUtil.uninstallApk(getActivity(), app.getPackname());
            }
        });
    }

    // 累加总共清理文件大小
    private void calTotalCleanFileSize(long appSize) {
        // Uses the same file and key strings as ConstantEnum.PREF_FILE and PREF_CLEAN_TOTAL_FILE;
        // a missing value reads as 0, so uninstalling 500 stores 500 and a later 300 makes 800.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("properties", Context.MODE_PRIVATE);
        long localTotalRubbish = sharedPreferences.getLong("totalCleanFile", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("totalCleanFile", localTotalRubbish + appSize);
        editor.apply();
    }

    /**
     * Shows a bottom dialog with the formatted select_sum and animates its progress bar and
     * percent text from 0 to 100 over 2000 ms at constant speed; at 100 it shows 删除成功 and closes.
     * It removes nothing itself.
     */
    public void show4(View v) {

        final Dialog bottomDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_dialog_deleting, null);
        TextView tv = contentView.findViewById(R.id.tv);
        tv.setText(Tools.getUnit(select_sum));
        bottomDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(getActivity(), 16f);
        layoutParams.bottomMargin = DensityUtil.dip2px(getActivity(), 8);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        ProgressBar deleteingProcessBar = contentView.findViewById(R.id.delete_process_bar);
        TextView tvPercent = contentView.findViewById(R.id.tv_percent);

        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        // 在onAnimationUpdate方法中对该属性进行处理，变化时就会触发到
        animator.setDuration(2000);
        // 插值器，速度是匀速的
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            /**
             * 这个函数的执行周期 是由ValueAnimator的Duration决定的
             */
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                tvPercent.setText(animator.getAnimatedValue().toString());
                // The animated value is an Integer, so its text parses back to the same int for
                // the progress bar.
                deleteingProcessBar.setProgress(Integer.parseInt(animator.getAnimatedValue().toString()));
                // The last frame of an ofInt(0, 100) animation delivers 100, which triggers the
                // toast and closes the dialog.
                if (deleteingProcessBar.getProgress() == 100) {
                    Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
                    bottomDialog.cancel();
                }
            }
        });
        animator.start();

    }

    /**
     * 每一项的多选
     *
     * @param groupPosition 组位置
     * @param isChecked     由adapter中传入
     * @param childPosition 子条目位置
     */
    @Override
    public void checkChild(int groupPosition, boolean isChecked, int childPosition) throws IOException {

        // 先设置为true，如果有一个子条目没有被选中，再设置为false
        AppGroup bxFile = bxFilesList.get(groupPosition);
        List<AppInfo> files = bxFile.getAppInfos();
        // Example: in a group of three with two apps checked, checking the third gives true;
        // unchecking any one gives a mismatch and the group becomes false. An empty group keeps
        // true and takes isChecked.
        boolean groupChecked = true;
        for (int i = 0; i < files.size(); i++) {
            // The loop includes the clicked child, so the group can become checked only if the
            // adapter has already stored the new value on that child.
            if (files.get(i).isChecked() != isChecked) {
                groupChecked = false;
                break;
            }
        }
        if (groupChecked) {
            bxFile.setChecked(isChecked);
        } else {
            bxFile.setChecked(false);
        }

        sum();
        expandablieAdapter.notifyDataSetChanged();

    }

    // 父条目在复选框点击时触发
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Only the children's flags change here; this method does not set the group's own flag.
        List<AppInfo> files = bxFilesList.get(groupPosition).getAppInfos();
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).isChecked() != isChecked) {
                // 进行反向操作，unchecked可以改成checked状态
                files.get(i).setChecked(isChecked);
            }
        }
        sum();
        expandablieAdapter.notifyDataSetChanged();

    }

    /**
     * Rebuilds select_sum from scratch over every group, skipping deleted or unchecked apps, then
     * refreshes the button label; two checked apps of sizes 100 and 250 total 350.
     */
    public void sum() {
        select_sum = 0;
        for (int i = 0; i < bxFilesList.size(); i++) {
            AppGroup bxFile = bxFilesList.get(i);
            List<AppInfo> files = bxFile.getAppInfos();
            for (int j = 0; j < files.size(); j++) {
                AppInfo file = files.get(j);
                if (!file.isDelete() && file.isChecked()) {
                    select_sum += file.getAppSize();
                }
            }
        }

        this.buttonView.setText("清理 " + Tools.getUnit(select_sum));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_media;
    }

}
