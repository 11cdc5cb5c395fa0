/*
 * Shows a storage-cleaning screen with three parts: used and total device storage, one bar per
 * file category, and the total of files cleaned so far. Its header slides and shrinks as the user
 * scrolls. onCreateView inflates the layout, reads the stored cleaned-file total and starts a
 * permission chain: runtime storage permissions, the usage-stats app op, and all-files access on
 * Android 11 and later. The settings screens in that chain report back through onActivityResult,
 * and the chain ends in initData once everything is granted. initData fills the header and system
 * bar, then adds an ExampleFragment and listens for its "requestKey" results, whose JSON category
 * sizes unitReserve turns into bar widths relative to totalSize. A separate group of private
 * helpers reads volume and package sizes through StorageStatsManager and reflective StorageManager
 * and PackageManager calls, and posts the formatted text to the handler.
 */
package com.ralrobex.phonefast.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.ExternalStorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.common.StorageQueryUtil;
import com.ralrobex.phonefast.common.ToastUtils;
import com.ralrobex.phonefast.common.Tools;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.domain.storage.FileSizeInfo;
import com.ralrobex.phonefast.enums.FileTypeEnum;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.MemoryUtils;
import com.ralrobex.phonefast.utils.NativeAdUtil;
import com.ralrobex.phonefast.utils.StorageUtil;
import com.ralrobex.phonefast.utils.Utils;
import com.ralrobex.phonefast.view.AnimationScrollView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps its view, sizes and bar widths in fields because the scroll listener, the fragment-result
 * listener and the permission callbacks all run after onCreateView has returned.
 */
public class StorageFragment extends Fragment {
    /**
     * Shared text buffer that PackageObserver clears before each post; those callbacks can arrive
     * off the main thread.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * Created anew each time useIPackageStatsObserver runs and passed to every reflective
     * getPackageSizeInfo call in that run.
     */
    private PackageObserver packageObserver;
    private String[] _colors = new String[]{"#ffffff00", "#ff6aa84f", "#ff3d85c6", "#ffff9900", "#fff92ce9"};
    /**
     * Root of the inflated layout; every later lookup, including those in the scroll and
     * fragment-result listeners, goes through it, so it must be set before either listener fires.
     */
    private View viewS;
    List<Fragment> fragments;
    private final static String TAG = "storage";
    /**
     * Total device bytes from MemoryUtils, set in checkExceptSystemCapacity; the fragment-result
     * listener formats it with Tools.getUnit as the denominator of every category bar, so it must
     * be set before results arrive.
     */
    private long totalSize = 0;
    /**
     * Used bytes reported by StorageQueryUtil under "used", copied from the local of the same name
     * in checkExceptSystemCapacity.
     */
    private long usedSize = 0;
    /**
     * Running sum of FileSizeInfo.getFileSize over every entry of every delivered fragment result;
     * it is only logged.
     */
    private double otherSum = 0;

    /**
     * Host activity cached in onCreateView; the scroll listener, the reflective helpers and the
     * background thread in useIPackageStatsObserver read it instead of calling getActivity again.
     */
    private Activity mactivity;
    /**
     * Runtime permissions checked by permissionHandler; only those not yet granted are requested.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private final static int RequestCode = 0X00001001;
    /**
     * Unit labels indexed by how many times getUnit divided; the index stops at 4, so anything
     * larger is still shown in TB.
     */
    private String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
    /**
     * Ad object and view handed to NativeAdUtil.showNativeAd once category sizes have arrived.
     */
    NativeAd mNativeAd;
    ATNativeAdView mATNativeAdView;
    ATNative atNative;
    /**
     * Cumulative cleaned bytes read in queryTotalCleanFileSize; boxed, but the getLong default of
     * 0 keeps it non-null.
     */
    private Long totalCleanFileSize;

    /**
     * 数据交换
     */
    private Handler handler = new Handler() {
        // Each storage helper below posts a formatted String as msg.obj; the no-argument
        // constructor binds the handler to the looper of the thread that constructed this
        // fragment, so messages from background threads land there.
        @Override
        public void handleMessage(@NonNull Message msg) {
        }
    };

    /**
     * Builds the screen and starts the data flow; the storage figures and category bars are filled
     * later, from permissionHandler or the permission callbacks, once every required permission is
     * in place.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /**
         * 储存空间清理
         * */
        viewS = inflater.inflate(R.layout.activity_storage_clean, container, false);
        // Cached first because the scroll listener's dp2px and screen-width calls all read it.
        mactivity = getActivity();
        //状态栏背景色
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);

        // 获得滚动视图
        AnimationScrollView aSView = viewS.findViewById(R.id.animate_scroll);

        // 获得标题的栏的top margin
        final float header_title_max_margin = Utils.dp2px(mactivity, 60 - 46.5f);
        // 设置监听器
        aSView.setOnScrollListener(new AnimationScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChanged(int scrollY, float dy) {
                Log.e("dy", "" + dy);
                // 根据滚动距离调整各View的位置和宽度
                LinearLayout.LayoutParams layout1 = (LinearLayout.LayoutParams) viewS.findViewById(R.id.storage_img)
                        .getLayoutParams();
                LinearLayout.LayoutParams layout2 = (LinearLayout.LayoutParams) viewS.findViewById(R.id.storage_used)
                        .getLayoutParams();
                LinearLayout.LayoutParams layout3 = (LinearLayout.LayoutParams) viewS.findViewById(R.id.storage_rate)
                        .getLayoutParams();
                LinearLayout.LayoutParams layout4 = (LinearLayout.LayoutParams) viewS.findViewById(R.id.percent1)
                        .getLayoutParams();
                RelativeLayout.LayoutParams layout5 = (RelativeLayout.LayoutParams) viewS.findViewById(R.id.system_percent)
                        .getLayoutParams();
                RelativeLayout.LayoutParams layout6 = (RelativeLayout.LayoutParams) viewS.findViewById(R.id.app_percent)
                        .getLayoutParams();
                // A dy above 1 puts the header in its collapsed state: gravity is cleared so
                // leftMargin takes effect, the image slides left twice as fast as dy, the used
                // text slides left and up, the rate text slides right and up, and the bar track
                // shrinks. At 1 or below the centered layout is restored.
                if (dy > 1) {
                    layout1.gravity = 0;
                    // Centered margin minus 2*dy, with a 29dp floor. At a 1080px screen, 300px
                    // image and density 3: dy 100 gives 390 − 200 = 190px, above 87px, so 190 is
                    // used; dy 200 gives −10, so the 87px floor applies.
                    if ((Tools.getScreenWidth(mactivity) - layout1.width) / 2 - (2 * dy) > Utils.dp2px(mactivity, 29)) {
                        layout1.leftMargin = (int) ((Tools.getScreenWidth(mactivity) - layout1.width) / 2 - (2 * dy));
                    } else {
                        layout1.leftMargin = (int) Utils.dp2px(mactivity,29);
                    }
                    layout2.gravity = 0;
                    // Starts from the image's centered margin, not the text's own width, and moves
                    // one pixel per unit of dy with a 109dp floor.
                    if ((Tools.getScreenWidth(mactivity) - layout1.width) / 2 - dy > Utils.dp2px(mactivity,109)) {
                        layout2.leftMargin = (int) ((Tools.getScreenWidth(mactivity) - layout1.width) / 2 - dy);
                    } else {
                        layout2.leftMargin = (int) Utils.dp2px(mactivity,109);
                    }
                    // Rises by half of |dy|, stopping at −42dp; at density 3, dy 60 gives −30px
                    // and the −126px limit is reached at dy 252.
                    if (0 - (double) Math.abs(dy) * 0.5 > Utils.dp2px(mactivity,-42)) {
                        layout2.topMargin = (int) (0 - (double) Math.abs(dy) * 0.5);
                    } else {
                        layout2.topMargin = (int) Utils.dp2px(mactivity,-42);
                    }
                    layout3.gravity = 0;
                    // Moves right by 2*dy from center, but never so far that less than 130dp is
                    // left between the text's right edge and the screen's right edge.
                    if ((Tools.getScreenWidth(mactivity) - layout3.width) / 2 + (2 * dy) > Tools.getScreenWidth(mactivity) - layout3.width - Utils.dp2px(mactivity,130)) {
                        layout3.leftMargin = (int) (Tools.getScreenWidth(mactivity) - layout3.width - Utils.dp2px(mactivity,130));
                    } else {
                        layout3.leftMargin = (int) ((Tools.getScreenWidth(mactivity) - layout3.width) / 2 + (2 * dy));
                    }
                    // Same half-|dy| rise as the used text, with a −26dp limit.
                    if (0 - (double) Math.abs(dy) * 0.5 > Utils.dp2px(mactivity,-26)) {
                        layout3.topMargin = (int) (0 - (double) Math.abs(dy) * 0.5);
                    } else {
                        layout3.topMargin = (int) Utils.dp2px(mactivity,-26);
                    }
                    // 0.78 is close to 245/315 ≈ 0.778, the ratio of the collapsed to the full
                    // track width set just below, so the system and app bars keep their share of
                    // the narrower track; the other category bars are not rescaled here.
                    layout5.width = (int) (systemWidth * 0.78);
                    layout6.width = (int) (appWidth * 0.78);
                    // Collapsed track: shifted 86dp right and narrowed to 245dp.
                    layout4.leftMargin = (int) Utils.dp2px(mactivity,86);
                    layout4.width = (int) Utils.dp2px(mactivity,245);
                } else {
                    // Restoring Gravity.CENTER and zero margins returns each view to its
                    // layout-centered position; the track goes back to 315dp and the two bars to
                    // their stored full widths.
                    layout1.gravity = Gravity.CENTER;
                    layout2.gravity = Gravity.CENTER;

                    layout3.gravity = Gravity.CENTER;
                    layout2.topMargin = 0;
                    layout2.leftMargin = 0;
                    layout1.leftMargin = 0;
                    layout3.topMargin = 0;
                    layout3.leftMargin = 0;
                    layout4.leftMargin = 0;
                    layout4.width = (int) Utils.dp2px(mactivity,315);
                    layout5.width = systemWidth;
                    layout6.width = appWidth;
                }
                // Setting the mutated params back makes each view request a new layout; editing
                // the params object alone would not trigger one.
                viewS.findViewById(R.id.storage_img).setLayoutParams(layout1);
                viewS.findViewById(R.id.storage_used).setLayoutParams(layout2);
                viewS.findViewById(R.id.storage_rate).setLayoutParams(layout3);
                viewS.findViewById(R.id.percent1).setLayoutParams(layout4);
                viewS.findViewById(R.id.system_percent).setLayoutParams(layout5);
                viewS.findViewById(R.id.app_percent).setLayoutParams(layout6);

            }
        });
        // Ad setup runs before the permission chain, so it happens even if the user declines
        // permissions.
        NativeAdUtil.initAd(mactivity);
        // Reads a stored value only, so it needs none of the permissions requested next.
        queryTotalCleanFileSize();//查询清理文件大小
        // May call initData at once, or start a request that resumes in onRequestPermissionsResult
        // or onActivityResult.
        permissionHandler(); // 权限处理
        return viewS;

    }

    /**
     * 查询
     */
    private void queryTotalCleanFileSize() {
        // Reads the "totalCleanFile" long from the private "properties" preferences, 0 when
        // absent, and shows it, formatted by StorageUtil.convertStorage, in the bottom counter.
        totalCleanFileSize = getActivity().getSharedPreferences("properties", Context.MODE_PRIVATE).getLong("totalCleanFile", 0L);
        TextView tv = viewS.findViewById(R.id.bottom_number);
        tv.setText(StorageUtil.convertStorage(totalCleanFileSize));
    }

    /**
     * 权限处理
     */
    private void permissionHandler() {
        // Runtime permissions exist from Android 6.0 (M); below it the else branch skips every
        // check, including usage access and all-files access, and goes straight to initData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 判断是否需要运行时权限申请
            List<String> mPermissionList = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                int result = ContextCompat.checkSelfPermission(this.getContext(), permissions[i]);
                if (result != PackageManager.PERMISSION_GRANTED) { // 是否拥有此权限
                    mPermissionList.add(permissions[i]);
                }
            }
            // Request code 0 matches the check in onRequestPermissionsResult, which calls this
            // method again once all are granted so the remaining checks run.
            if (mPermissionList.size() > 0) { // 需要申请权限
                // This local array shadows the field of the same name and holds only the missing
                // permissions.
                String[] permissions = new String[mPermissionList.size()];
                mPermissionList.toArray(permissions);
                requestPermissions(permissions, 0);
            } else { // 拥有权限

                // Short-circuit: all-files access is only checked once usage access is granted,
                // and both must hold before data loads.
                if (checkUsagePermission() && goManagerFileAccess()) {
                    initData(viewS, getContext());
                } else {
                    // Shown when runtime permissions are held but usage access or all-files access
                    // is missing; the positive button opens whichever settings page comes first in
                    // the chain.
                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("权限申请提醒")
                            .setMessage("我们需要申请手机相关组件的使用统计权限和管理所有文件的使用权限\n" +
                                    "以便为您提供更好的服务，\n请您在接下来的系统弹窗中点击允许")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Request code 1 routes the return from this page to the
                                    // usage-access branch of onActivityResult.
                                    if (!checkUsagePermission()) {
                                        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                                        intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                                        try {
                                            // try to launch the intent with event package name
                                            startActivityForResult(intent, 1);
                                        } catch (ActivityNotFoundException e) {
                                            e.printStackTrace();
                                            // try the Intent that requests PACKAGE_USAGE_STATS permission
                                            Intent intent1 = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                                            startActivityForResult(intent1, 1);
                                        }
                                    }
                                    // Checked again at once, so this block runs now only when
                                    // usage access was already granted; when the usage page was
                                    // just opened, the all-files step is reached later from
                                    // onActivityResult with code 1.
                                    if (checkUsagePermission()) {
                                        if (!goManagerFileAccess()) {
                                            Intent intent;
                                            // Request code 2 routes the return from this page, or
                                            // from the fallback page below, to the all-files
                                            // branch of onActivityResult.
                                            intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                            Log.e(TAG, getActivity().getPackageName());
                                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                                            try {
                                                // try to launch the intent with event package name
                                                startActivityForResult(intent, 2);
                                            } catch (ActivityNotFoundException e) {
                                                e.printStackTrace();
                                                // try the general all-files access settings page
                                                Intent intent1 = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                                startActivityForResult(intent1, 2);
                                            }
                                        }
                                    }
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Declining leaves the storage figures unfilled; only a toast
                                    // reports it.
                                    dialog.dismiss();
                                    ToastUtils.show(getActivity(), "未授权，请完成授权");
                                }
                            }).create();
                    // Not cancelable, so back or an outside tap cannot dismiss it; one of the two
                    // buttons must be chosen.
                    dialog.setCancelable(false);
                    dialog.show();
                }


            }
        } else { // 不需要运行时权限申请
            initData(viewS, getContext());
        }
    }

    /**
     * 检查usage统计权限
     *
     * @return true 有权限
     */
    private boolean checkUsagePermission() {
        // Only MODE_ALLOWED counts as granted; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all
        // make this return false.
        AppOpsManager appOps = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), getContext().getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Reports all-files access; before Android 11 (R) there is no such permission, so it returns
     * true and the all-files step is skipped.
     */
    private boolean goManagerFileAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return true;
    }

    /**
     * 权限获取回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Code 1 returns from the usage-access page and code 2 from the all-files page; resultCode
        // is not read, and each branch checks the actual grant state instead.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Same check as checkUsagePermission, written inline.
            AppOpsManager appOps = (AppOpsManager) getContext().getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                    getContext().getPackageName());
            boolean granted = (mode == AppOpsManager.MODE_ALLOWED);

            if (!granted) {
                Toast.makeText(getContext(), "请开启该权限", Toast.LENGTH_SHORT).show();
            } else {
                // With usage access granted, this either opens the all-files page next or, when
                // that access is already held or not applicable, re-runs permissionHandler, which
                // then finds everything in place and loads data.
                if (!goManagerFileAccess()) {
                    Intent intent;
                    intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Log.e(TAG, getActivity().getPackageName());
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    try {
                        // try to launch the intent with event package name
                        startActivityForResult(intent, 2);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        // try the general all-files access settings page
                        Intent intent1 = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivityForResult(intent1, 2);
                    }
                } else {
                    permissionHandler();
                }
            }
        } else if (requestCode == 2) {
            // Code 2 is only requested when goManagerFileAccess was false, which happens only on R
            // and later, so older versions do nothing here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    Toast.makeText(getContext(), "请开启该权限", Toast.LENGTH_SHORT).show();
                } else {
                    permissionHandler();

                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            int successNum = 0;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) { // 成功授权
                    successNum++;
                }
            }
            // Every result must be granted. An empty grantResults array, which the platform
            // delivers when the request is interrupted, also passes this test and re-runs
            // permissionHandler, which checks each permission again.
            if (successNum == grantResults.length) { // 全部授权成功
                permissionHandler(); // 回调权限处理
            } else {
                Toast.makeText(this.getContext(), "请完成授权", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Order matters: checkExceptSystemCapacity sets totalSize and systemWidth, which the result
     * listener registered in initFragment needs when it sizes the category bars.
     */
    public void initData(View view, Context context) {
        // 占用空间
        checkExceptSystemCapacity(view, context);//查询手机储存空间
        initFragment();
    }

    /**
     * commitAllowingStateLoss lets the transaction go through without an IllegalStateException if
     * the fragment manager has already saved its state.
     */
    @SuppressLint("CommitTransaction")
    private void initFragment() {
        // The list keeps its own ExampleFragment instance; the one placed in the container is
        // efragment below.
        fragments = new ArrayList<>();
        fragments.add(new ExampleFragment());
        // The ExampleFragment is added through the parent fragment manager, so it sits beside this
        // fragment rather than in its child manager, and the result listener is registered on that
        // same manager.
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ExampleFragment efragment = new ExampleFragment();
        ft.add(R.id.fragment_file, efragment); // 表示将fragment放入到id为fragment_file的容器视图中
        // 提交事务
        ft.commitAllowingStateLoss();
        // Bound to this fragment's lifecycle: results are delivered only while it is at least
        // STARTED, and the listener is removed when it is destroyed.
        fm.setFragmentResultListener("requestKey", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                // The bundle must carry a non-null string list under "bundleKey"; each entry is a
                // FileSizeInfo in JSON, parsed with JSON.parseObject. "type" only matters for the
                // app row.
                ArrayList<String> txtData = bundle.getStringArrayList("bundleKey");
                String type = bundle.getString("type");
                for (int i = 0; i < txtData.size(); i++) {
                    FileSizeInfo file = JSON.parseObject(txtData.get(i), FileSizeInfo.class);
                    String filetype = file.getFileType();
                    // The app row updates only when the result's type is "app"; every other
                    // category updates from any result that contains it.
                    if (FileTypeEnum.app.getCode().equals(filetype) && "app".equals(type)) {
                        TextView tv_app_size = viewS.findViewById(R.id.app_size);
                        tv_app_size.setText(file.getFileSizeShow());
                        TextView app_percent = viewS.findViewById(R.id.app_percent);
                        ViewGroup.LayoutParams layoutParams = app_percent.getLayoutParams();
                        // unitReserve returns size divided by total as a share of the track's
                        // current pixel width, truncated to int here.
                        layoutParams.width = (int) unitReserve(file.getFileSizeShow(), Tools.getUnit(totalSize));
                        // appWidth is kept for the full 315 dp track, whatever the header's state.
                        appWidth = Math.round(layoutParams.width * Utils.dp2px(mactivity, 315) / viewS.findViewById(R.id.percent1).getLayoutParams().width);
                        app_percent.setLayoutParams(layoutParams);
                    } else if (FileTypeEnum.video.getCode().equals(filetype)) {
                        TextView tv_video_size = viewS.findViewById(R.id.video_size);
                        tv_video_size.setText(file.getFileSizeShow());
                        TextView video_percent = viewS.findViewById(R.id.video_percent);
                        ViewGroup.LayoutParams layoutParams = video_percent.getLayoutParams();
                        // Same scaling as the app bar, but the width is not stored, so the scroll
                        // listener leaves this bar and the ones below at this width.
                        layoutParams.width = (int) unitReserve(file.getFileSizeShow(), Tools.getUnit(totalSize));
                        video_percent.setLayoutParams(layoutParams);
                    } else if (FileTypeEnum.picture.getCode().equals(filetype)) {
                        TextView tv_video_size = viewS.findViewById(R.id.pic_size);
                        tv_video_size.setText(file.getFileSizeShow());
                        TextView video_percent = viewS.findViewById(R.id.pic_percent);
                        ViewGroup.LayoutParams layoutParams = video_percent.getLayoutParams();
                        layoutParams.width = (int) unitReserve(file.getFileSizeShow(), Tools.getUnit(totalSize));
                        video_percent.setLayoutParams(layoutParams);
                    } else if (FileTypeEnum.zip.getCode().equals(filetype)) {
                        TextView tv_video_size = viewS.findViewById(R.id.zip_size);
                        tv_video_size.setText(file.getFileSizeShow());
                        TextView video_percent = viewS.findViewById(R.id.zip_percent);
                        ViewGroup.LayoutParams layoutParams = video_percent.getLayoutParams();
                        layoutParams.width = (int) unitReserve(file.getFileSizeShow(), Tools.getUnit(totalSize));
                        video_percent.setLayoutParams(layoutParams);
                    } else if (FileTypeEnum.apk.getCode().equals(filetype)) {
                        TextView tv_video_size = viewS.findViewById(R.id.apk_size);
                        tv_video_size.setText(file.getFileSizeShow());
                        TextView video_percent = viewS.findViewById(R.id.apk_percent);
                        ViewGroup.LayoutParams layoutParams = video_percent.getLayoutParams();
                        layoutParams.width = (int) unitReserve(file.getFileSizeShow(), Tools.getUnit(totalSize));
                        video_percent.setLayoutParams(layoutParams);
                    } else if (FileTypeEnum.music.getCode().equals(filetype)) {
                        TextView tv_video_size = viewS.findViewById(R.id.music_size);
                        tv_video_size.setText(file.getFileSizeShow());
                        TextView video_percent = viewS.findViewById(R.id.music_percent);
                        ViewGroup.LayoutParams layoutParams = video_percent.getLayoutParams();
                        layoutParams.width = (int) unitReserve(file.getFileSizeShow(), Tools.getUnit(totalSize));
                        video_percent.setLayoutParams(layoutParams);
                    } else if (FileTypeEnum.document.getCode().equals(filetype)) {
                        TextView tv_video_size = viewS.findViewById(R.id.document_size);
                        tv_video_size.setText(file.getFileSizeShow());
                        TextView video_percent = viewS.findViewById(R.id.document_percent);
                        ViewGroup.LayoutParams layoutParams = video_percent.getLayoutParams();
                        layoutParams.width = (int) unitReserve(file.getFileSizeShow(), Tools.getUnit(totalSize));
                        video_percent.setLayoutParams(layoutParams);
                    }
                    // Added for every entry, whatever its category or the result's type.
                    otherSum += file.getFileSize();
                }
                Log.d("123", "onFragmentResult: " + Tools.getUnit((float) otherSum));
                // The system bar is set back to the width computed in checkExceptSystemCapacity
                // each time a result arrives.
                TextView system_percent = viewS.findViewById(R.id.system_percent);
                ViewGroup.LayoutParams layoutParam = system_percent.getLayoutParams();
                layoutParam.width = systemWidth;
                system_percent.setLayoutParams(layoutParam);
                Log.e("123", Tools.getUnit((float) otherSum));
                QueryUserInfoResp queryUserInfoResp = CleanInfoDataHolder.getInstance().getQueryUserInfoResp();
                // The ad is hidden only for a VIP user whose personalized-ad setting is "0";
                // missing user info, a non-VIP user or any other setting shows it.
                if (queryUserInfoResp == null || !queryUserInfoResp.ifVip() || !"0".equals(queryUserInfoResp.getUserInfoVo().getPersonalizedAd())) {
                    NativeAdUtil.showNativeAd(viewS.findViewById(R.id.storage_ad2), mATNativeAdView, mNativeAd);
                }

            }
        });
    }

    /**
     * Converts a size string such as "1.5 GB" to bytes in 1024 steps: the two-letter unit is cut
     * off and the number parsed, so "1.5 GB" gives 1.5 × 1024³ = 1610612736. GB, MB and KB are
     * tested before B because each of them also contains "B". A string with none of these units
     * returns 0, and a non-numeric prefix throws NumberFormatException.
     */
    public double reserve(String num) {
        double temp = 0;
        if (num.contains("GB")) {
            Double GB = Double.parseDouble(num.substring(0, num.length() - 2).trim());
            Double MB = GB * 1024;
            Double KB = MB * 1024;
            Double B = KB * 1024;
            temp = B;
        } else if (num.contains("MB")) {
            Double MB = Double.parseDouble(num.substring(0, num.length() - 2).trim());
            Double KB = MB * 1024;
            Double B = KB * 1024;
            temp = B;
        } else if (num.contains("KB")) {
            Double KB = Double.parseDouble(num.substring(0, num.length() - 2).trim());
            Double B = KB * 1024;
            temp = B;
        } else if (num.contains("B")) {
            Double B = Double.parseDouble(num.substring(0, num.length() - 2).trim());
            temp = B;
        }
        return temp;


    }

    /**
     * Turns a part size and a total into a bar width. part keeps its own unit while all is always
     * read as a GB figure, so MB and KB parts are divided by 1024 and 1024² more. Example: part
     * "512 MB", all "64 GB", track 945px: 512 / (64 × 1024) = 0.0078125, times 945 ≈ 7.38px.
     */
    public double unitReserve(String part, String all) {
        double temp = 0;
        // GB is tested first because "GB", "MB" and "KB" all contain "B"; the plain-B case strips
        // one character rather than two.
        if (part.contains("GB")) {
            Double partGB = Double.parseDouble(part.substring(0, part.length() - 2).trim());
            Double allGb = Double.parseDouble(all.substring(0, all.length() - 2));
            temp = partGB / allGb;
        } else if (part.contains("MB")) {
            Double partGB = Double.parseDouble(part.substring(0, part.length() - 2).trim());
            Double allGb = Double.parseDouble(all.substring(0, all.length() - 2));
            temp = partGB / (allGb * 1024);
        } else if (part.contains("KB")) {
            Double partGB = Double.parseDouble(part.substring(0, part.length() - 2).trim());
            Double allGb = Double.parseDouble(all.substring(0, all.length() - 2));
            temp = partGB / (allGb * 1024 * 1024);
        } else if (part.contains("B")) {
            Double partGB = Double.parseDouble(part.substring(0, part.length() - 1).trim());
            Double allGb = Double.parseDouble(all.substring(0, all.length() - 2));
            temp = partGB / (allGb * 1024 * 1024 * 1024);
        }
        // Multiplies by the track's LayoutParams width at call time, which the scroll listener
        // switches between 245dp and 315dp, so the result depends on the header's state.
        ViewGroup.LayoutParams layoutParams = viewS.findViewById(R.id.percent1).getLayoutParams();
        int width = layoutParams.width;
        return temp * width;
    }

    /**
     * Full-track pixel widths of the app and system bars; the scroll listener scales them by 0.78
     * when collapsed and restores them when expanded. Both stay 0 until data loads.
     */
    private int appWidth;
    private int systemWidth;

    /**
     * 大小
     */
    private void checkExceptSystemCapacity(View view, Context context) {
        // Fills the header and the system bar. Total bytes come from MemoryUtils, while system and
        // used bytes come from StorageQueryUtil, whose map must hold Long values under
        // "systemSize" and "used" for the unboxing casts below to succeed.
        TextView cur_stroage_text = view.findViewById(R.id.textStorage);
        TextView cur_stroage_rate = view.findViewById(R.id.titleRate);

        Map<String, Object> infomap = StorageQueryUtil.queryWithStorageManager(context);

        totalSize = MemoryUtils.getStoreInfo(context).getTotalStore();
        long totalStrorageSize = totalSize;
        long systemSize = (long) infomap.get("systemSize");
        long usedSize = (long) infomap.get("used");
        // The local shadows the field, so the field is set explicitly here.
        this.usedSize = usedSize;
        // Integer percent, truncated: 40,000,000,000 used of 128,000,000,000 gives 31, not 31.25;
        // a total of 0 would throw ArithmeticException.
        long strorageRate = usedSize * 100 / totalStrorageSize;
        cur_stroage_rate.setText(strorageRate + "%");
        String curStroage = StorageUtil.convertStorage(usedSize);
        String totalStroage = StorageUtil.convertStorage(totalStrorageSize);
        cur_stroage_text.setText(curStroage + "/" + totalStroage);
        TextView tv = view.findViewById(R.id.system_size);
        tv.setText(StorageUtil.convertStorage(systemSize));
        TextView system_percent = view.findViewById(R.id.system_percent);

        ViewGroup.LayoutParams layoutParams1 = system_percent.getLayoutParams();
        // Both sizes go through convertStorage so unitReserve can parse their unit suffixes; the
        // total has to come out in GB for the ratio to hold.
        layoutParams1.width = (int) unitReserve(StorageUtil.convertStorage(systemSize), StorageUtil.convertStorage(totalStrorageSize));
        // Kept as the full-width reference that the scroll listener and the result listener
        // restore.
        systemWidth = layoutParams1.width;
        system_percent.setLayoutParams(layoutParams1);
    }

    /**
     * Binary steps: 1536 becomes " 1.50 KB".
     */
    private String getUnit(float size) {
        return getUnit(size, 1024);
    }

    /**
     * Divides while the value is strictly above divider, at most four times, so with 1024 exactly
     * 1024 stays " 1024.00 B". The result starts with a space and uses the default locale's
     * decimal separator.
     */
    private String getUnit(float size, float divider) {
        int index = 0;
        while (size > divider && index < 4) {
            size = size / divider;
            index++;
        }
        return String.format(Locale.getDefault(), " %.2f %s", size, units[index]);
    }

    /**
     * 通过uuid获取内存总大小
     *
     * @param fsUuid
     */
    public long getTotalSize(@Nullable String fsUuid) {
        // Total bytes of the volume with this filesystem UUID, from StorageStatsManager (API 26);
        // null uses a fixed UUID literal. On the listed errors it toasts and returns -1, while a
        // malformed fsUuid makes UUID.fromString throw IllegalArgumentException, which is not
        // caught here.
        try {
            UUID id;
            if (fsUuid == null) {
                id = UUID.fromString("41217664-9172-527a-b3d5-edabb50a7d69");
            } else {
                id = UUID.fromString(fsUuid);
            }
            StorageStatsManager stats = (StorageStatsManager) mactivity.getSystemService(Context.STORAGE_STATS_SERVICE);
            // getTotalBytes throws IOException when the volume cannot be found, which the catch
            // below turns into a toast and -1.
            return stats.getTotalBytes(id);
        } catch (NoSuchFieldError | NoClassDefFoundError | NullPointerException | IOException e) {
            e.printStackTrace();
            ToastUtils.show(mactivity, "获取存储大小失败");
        }
        return -1;
    }

    /**
     * Null maps to StorageManager.UUID_DEFAULT; a runtime without that field throws
     * NoSuchFieldError, and the same fixed literal used in getTotalSize is used instead.
     */
    private UUID getUuid(@Nullable String fsUuid) {
        UUID id;
        if (fsUuid == null) {
            try {
                id = StorageManager.UUID_DEFAULT;
            } catch (NoSuchFieldError e) {
                id = UUID.fromString("41217664-9172-527a-b3d5-edabb50a7d69");
            }
        } else {
            id = UUID.fromString(fsUuid);
        }
        return id;
    }

    /**
     * Logs total and free bytes of the given volume, then the app, audio, image and video byte
     * estimates from queryExternalStatsForUser, and posts those four figures to the handler. Each
     * part has its own try, so an IOException in the first still lets the second run.
     */
    private void measure(UUID emulated, UUID usb) {
        StorageStatsManager stats = mactivity.getSystemService(StorageStatsManager.class);
        try {
            long totalBytes = stats.getTotalBytes(emulated);
            long freeBytes = stats.getFreeBytes(emulated);
            // A divider of 1000 gives decimal units: 128,000,000,000 bytes logs as " 128.00 GB".
            Log.d(TAG, "total = " + getUnit(totalBytes, 1000) + " ,free = " + getUnit(freeBytes, 1000));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // The user handle is derived from this process's uid, so the stats cover the current
            // user.
            ExternalStorageStats esms = stats.queryExternalStatsForUser(emulated, UserHandle.getUserHandleForUid(android.os.Process.myUid()));
            long app = esms.getAppBytes();//An estimate of the disk space used by applications on external storage.
            long audio = esms.getAudioBytes();//An estimate of the disk space used by audio files on external storage.
            long image = esms.getImageBytes();//An estimate of the disk space used by images on external storage.
            long video = esms.getVideoBytes();//An estimate of the disk space used by videos on external storage.
            Log.e(TAG, String.format(Locale.getDefault(), "app = %s ,audio = %s ,image = %s ,video = %s", getUnit(app, 1000),
                    getUnit(audio, 1000), getUnit(image, 1000), getUnit(video, 1000)));
            Message msg = handler.obtainMessage();
            msg.obj =
                    String.format(Locale.getDefault(), "app = %s\naudio = %s\nimage = %s\nvideo = %s", getUnit(app, 1000),
                            getUnit(audio, 1000), getUnit(image, 1000), getUnit(video, 1000));
            msg.sendToTarget();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a query route. If PackageManager has either getPackageSizeInfo overload, with or
     * without a user id, it uses the observer route; otherwise API 22 and below use
     * getStorageWith_7_1 and API 26 and above use getStorageWith_8. On API 23 to 25 with neither
     * overload, nothing is queried.
     */
    private void getAppSize() {
        boolean failed = false;
        //第1种方式
        try {
            // The second lookup runs only when the first overload is missing.
            PackageManager.class.getMethod("getPackageSizeInfo", new Class[]{String.class, IPackageStatsObserver.class});
        } catch (NoSuchMethodException e) {
            //第2种方式
            try {
                PackageManager.class.getMethod("getPackageSizeInfo", new Class[]{String.class, Integer.TYPE, IPackageStatsObserver.class});
            } catch (NoSuchMethodException e1) {
                failed = true;
            }
        }
        if (!failed) {
            useIPackageStatsObserver();
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {//SDK_INT<=22
            getStorageWith_7_1();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//SDK_INT>=26
            getStorageWith_8();
        }
    }

    /**
     * 使用隐藏方式获取各包大小
     */
    private void useIPackageStatsObserver() {
        // Runs on a new thread because it walks every installed package and makes one reflective
        // call per package. Each package tries the user-id overload first; a failure marks that
        // route dead for all later packages and falls through to the two-argument overload. Once
        // both are dead, the loop stops and getStorageWith_8 runs on the UI thread.
        Log.d(TAG, "useIPackageStatsObserver");
        packageObserver = new PackageObserver();
        new Thread(new Runnable() {
            @Override
            public void run() {
                PackageManager packageManager = mactivity.getPackageManager();
                boolean failedCase1 = false;
                boolean failedCase2 = false;
                // Only packageName is read from each entry.
                List<PackageInfo> installedPackages = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES);
                for (PackageInfo packageInfo : installedPackages) {
                    if (failedCase1 && failedCase2) {
                        break;
                    }
                    if (!failedCase1) {
                        try {
                            // myUserId is static, so the packageManager receiver passed to invoke
                            // is ignored.
                            Method iMyUserIdMethod = UserHandle.class.getDeclaredMethod("myUserId");
                            int id = (int) iMyUserIdMethod.invoke(packageManager);//用户ID
                            // getDeclaredMethod on the runtime class finds only methods that
                            // concrete class declares itself, not inherited ones.
                            Method getPackageSizeInfoMethod = packageManager.getClass().getDeclaredMethod("getPackageSizeInfo",
                                    String.class, int.class, IPackageStatsObserver.class);
                            getPackageSizeInfoMethod.invoke(packageManager, packageInfo.packageName, id, packageObserver);
                            // A success skips the two-argument overload for this package.
                            continue;
                        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                            e.printStackTrace();
                            failedCase1 = true;
                        }
                    }
                    if (!failedCase2) {
                        try {
                            Method getPackageSizeInfoMethod = packageManager.getClass().getDeclaredMethod("getPackageSizeInfo",
                                    String.class, IPackageStatsObserver.class);
                            getPackageSizeInfoMethod.invoke(packageManager, packageInfo.packageName, packageObserver);
                        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                            e.printStackTrace();
                            failedCase2 = true;
                        }
                    }
                }
                if (failedCase1 && failedCase2) {
                    Log.e(TAG, "useIPackageStatsObserver is failed,try useStorageManger.");
                    // getStorageWith_8 may show an AlertDialog and toasts, which have to be
                    // created on the main thread.
                    mactivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getStorageWith_8();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * API >= 26
     */
    private void getStorageWith_8() {
        // Sums size and used bytes for every volume whose reflective "type" field is 1, with the
        // list taken from StorageManager's getVolumes by reflection. Size comes from getTotalSize,
        // and used is size minus the mounted path's free space. For each such volume it then
        // measures the matching emulated volume, and it finishes by posting a summary.
        Log.d(TAG, "getStorageWith_8");
        StorageManager storageManager = (StorageManager) mactivity.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumesMethod = storageManager.getClass().getDeclaredMethod("getVolumes");
            List<Object> volumeInfoList = (List<Object>) getVolumesMethod.invoke(storageManager);
            // These locals shadow the totalSize field, which this method leaves untouched.
            long totalSize = 0;
            long totalUsedSizeWithSystem = 0;
            for (Object volumeInfo : volumeInfoList) {
                // "type" is read as a public field with getField, while the methods below use
                // getDeclaredMethod on the volume's runtime class.
                int type = volumeInfo.getClass().getField("type").getInt(volumeInfo);
                Log.d(TAG, "type: " + type);
                if (type != 1) {//只统计type为1的存储卷
                    continue;
                }
                Method getFsUuidMethod = volumeInfo.getClass().getDeclaredMethod("getFsUuid");
                String fsUuid = (String) getFsUuidMethod.invoke(volumeInfo);
                long primaryStorageSize = getTotalSize(fsUuid);
                Method isMountedMethod = volumeInfo.getClass().getDeclaredMethod("isMountedReadable");
                // Unmounted volumes add nothing to the sums but still post a line with the running
                // totals.
                boolean isMounted = (boolean) isMountedMethod.invoke(volumeInfo);
                if (isMounted) {
                    Method getPathMethod = volumeInfo.getClass().getDeclaredMethod("getPath");
                    File file = (File) getPathMethod.invoke(volumeInfo);
                    Log.d(TAG, "SD totalSize " + getUnit(primaryStorageSize, 1000) + " , 总共 = " + getUnit(file.getTotalSpace(), 1000) +
                            ", 可用 = " + getUnit(file.getFreeSpace(), 1000));
                    // Used is the whole volume size minus the path's free space, so anything
                    // outside the path also counts: 128,000,000,000 total with 50,000,000,000 free
                    // adds 78,000,000,000.
                    totalUsedSizeWithSystem += primaryStorageSize - file.getFreeSpace();
                    totalSize += primaryStorageSize;
                }
                Message msg = handler.obtainMessage();
                // This per-volume line uses getUnit's default 1024 divider while the log and the
                // final summary use 1000, so 128,000,000,000 bytes reads " 119.21 GB" here and "
                // 128.00 GB" there; the used figure is the running total, not this volume's alone.
                msg.obj = "totalSize = " + getUnit(primaryStorageSize) + " ,used(with system) = " + getUnit(totalUsedSizeWithSystem) +
                        " ,free = " + getUnit(primaryStorageSize - totalUsedSizeWithSystem);
                msg.sendToTarget();
                // A volume without an id has no emulated counterpart to look up, so measure is
                // skipped for it.
                String id = (String) volumeInfo.getClass().getDeclaredMethod("getId").invoke(volumeInfo);
                if (TextUtils.isEmpty(id)) {
                    continue;
                }
                Method findVolumeByIdMethod = storageManager.getClass().getDeclaredMethod("findVolumeById", String.class);
                // The emulated volume's id is built by replacing "private" in this volume's id,
                // and its mount state is read with the isMountedReadable Method taken from this
                // volume's class; a null result makes invoke throw, which ends in the generic
                // catch.
                Object emulatedVolume = findVolumeByIdMethod.invoke(storageManager, id.replace("private", "emulated"));
                boolean isMounted1 = (boolean) isMountedMethod.invoke(emulatedVolume);
                // The UUID passed as the measured volume is this private volume's fsUuid, not the
                // emulated volume's.
                UUID emulated = getUuid(fsUuid);
                UUID usb = getUuid((String) getFsUuidMethod.invoke(emulatedVolume));
                measure(emulated, isMounted1 ? usb : null);
            }
            //最终结果
            Log.d(TAG, "总内存 total = " + getUnit(totalSize, 1000) + " ,已用 used(with system) = " + getUnit(totalUsedSizeWithSystem, 1000));
            Message msg = handler.obtainMessage();
            msg.obj = "总内存 total = " + getUnit(totalSize, 1000) + "\n已用 used(with system) = " + getUnit(totalUsedSizeWithSystem, 1000) +
                    "\n可用 available = " + getUnit(totalSize - totalUsedSizeWithSystem, 1000);
            msg.sendToTarget();
        } catch (SecurityException e) {
            // A SecurityException from any reflective call is treated as missing usage access; the
            // positive button opens the usage-access settings page with startActivity, so no
            // result comes back here.
            new AlertDialog.Builder(mactivity).setTitle("警告").setMessage("缺少权限：permission.PACKAGE_USAGE_STATS\n" + e.getMessage() + "\n需要在\"设置>安全\"中给应用提供权限")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                            startActivity(intent);
                        }
                    }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ToastUtils.show(mactivity, "已拒绝，请手动开启");
                }
            }).create().show();
        } catch (Exception e) {
            // Every other failure, including a missing method or field, ends in a toast.
            e.printStackTrace();
            ToastUtils.show(mactivity, "无法获取应用内存大小");
        }
    }

    /**
     * Same volume walk as getStorageWith_8, but size comes from StorageManager's
     * getPrimaryStorageSize by reflection, and system size is that size minus the mounted path's
     * total space. It also posts the path's total, free and used space, and it does not measure
     * emulated volumes.
     */
    private void getStorageWith_7_1() {
        StorageManager sm = (StorageManager) mactivity.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumesMethod = sm.getClass().getDeclaredMethod("getVolumes");
            List<Object> volumeInfoList = (List<Object>) getVolumesMethod.invoke(sm);
            long totalSize = 0;
            long totalUsedSizeWithSystem = 0;
            for (Object volumeInfo : volumeInfoList) {
                int type = volumeInfo.getClass().getField("type").getInt(volumeInfo);
                Log.d(TAG, "type: " + type);
                if (type != 1) {//只统计type为1的存储卷
                    continue;
                }
                Method getFsUuidMethod = volumeInfo.getClass().getDeclaredMethod("getFsUuid");
                String fsUuid = (String) getFsUuidMethod.invoke(volumeInfo);
                long primaryStorageSize;
                // Looked up for every type-1 volume; the value comes from StorageManager rather
                // than the volume, so each such volume adds the same size.
                Method getPrimaryStorageSizeMethod = StorageManager.class.getMethod("getPrimaryStorageSize");
                primaryStorageSize = (long) getPrimaryStorageSizeMethod.invoke(sm);
                Method isMountedMethod = volumeInfo.getClass().getDeclaredMethod("isMountedReadable");
                boolean isMounted = (boolean) isMountedMethod.invoke(volumeInfo);
                long systemSize = 0;
                if (isMounted) {
                    Method getPathMethod = volumeInfo.getClass().getDeclaredMethod("getPath");
                    File file = (File) getPathMethod.invoke(volumeInfo);
                    // Example: 34,359,738,368 bytes primary and 26,843,545,600 bytes path total
                    // leave 7,516,192,768 bytes, shown as " 7.00 GB".
                    systemSize = primaryStorageSize - file.getTotalSpace();
                    String SD = "剩余总内存：" + getUnit(file.getTotalSpace()) +
                            "\n可用内存：" + getUnit(file.getFreeSpace()) +
                            "\n已用内存：" + getUnit(file.getTotalSpace() - file.getFreeSpace());
                    Log.d(TAG, SD);
                    Message msg_sd = handler.obtainMessage();
                    msg_sd.obj = SD;
                    msg_sd.sendToTarget();
                    totalUsedSizeWithSystem += primaryStorageSize - file.getFreeSpace();
                    totalSize += primaryStorageSize;
                }
                String device = "设备内存大小：" + getUnit(primaryStorageSize) +
                        "\n系统大小：" + getUnit(systemSize);
                Log.d(TAG, device);
                Message msg = handler.obtainMessage();
                msg.obj = device + "\ntotalSize = " + getUnit(primaryStorageSize) + " ,used(with system) = " + getUnit(totalUsedSizeWithSystem) +
                        " ,free = " + getUnit(primaryStorageSize - totalUsedSizeWithSystem);
                msg.sendToTarget();
            }
            //最终结果
            Log.d(TAG, "总内存 total = " + getUnit(totalSize, 1000) + " ,已用 used(with system) = " + getUnit(totalUsedSizeWithSystem, 1000));
            Message msg = handler.obtainMessage();
            msg.obj = "总内存 total = " + getUnit(totalSize, 1000) + "\n已用 used(with system) = " + getUnit(totalUsedSizeWithSystem, 1000) +
                    "\n可用 available = " + getUnit(totalSize - totalUsedSizeWithSystem, 1000);
            msg.sendToTarget();
        } catch (SecurityException e) {
            new AlertDialog.Builder(mactivity).setTitle("警告").setMessage("缺少权限：permission.PACKAGE_USAGE_STATS\n" + e.getMessage() + "\n需要在\"设置>安全\"中给应用提供权限")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                            startActivity(intent);
                        }
                    }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ToastUtils.show(mactivity, "已拒绝，请手动开启");
                }
            }).create().show();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(mactivity, "无法获取应用内存大小");
        }
    }

    /**
     * Chooses a route by version. Up to API 23 it sums total and usable space over the
     * StorageVolume array from getVolumeList. Later versions walk the getVolumes list, where
     * type-0 mounted volumes add their path's total and used space. Type-1 volumes add a size from
     * StorageStatsManager on 26 and later, from getPrimaryStorageSize on 25, and otherwise from
     * the path's total space.
     */
    private void query() {
        StorageManager sm = (StorageManager) mactivity.getSystemService(Context.STORAGE_SERVICE);
        if (Build.VERSION.SDK_INT <= 23) {
            try {
                StorageVolume[] volumes = (StorageVolume[]) StorageManager.class.getDeclaredMethod("getVolumeList").
                        invoke(sm);
                long totalSize = 0;
                long availableSize = 0;
                if (volumes != null) {
                    Method getPathFileMethod = null;
                    for (StorageVolume volume : volumes) {
                        // The Method is looked up once, on the first volume, and reused, so every
                        // entry is taken to share that class.
                        if (getPathFileMethod == null) {
                            getPathFileMethod = volume.getClass().getDeclaredMethod("getPathFile");
                        }
                        File pathFile = (File) getPathFileMethod.invoke(volume);
                        totalSize += pathFile.getTotalSpace();
                        // getUsableSpace can be smaller than getFreeSpace because it counts only
                        // the space this app can write to.
                        availableSize += pathFile.getUsableSpace();
                    }
                }
                //最终结果
                String device = "设备内存大小：" + getUnit(totalSize, 1024);
                Log.d(TAG, device);
                Message msg = handler.obtainMessage();
                msg.obj = device + "\n" + "totalSize = " + getUnit(totalSize, 1024) + " ,availableSize = " + getUnit(availableSize, 1024);
                msg.sendToTarget();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Starts at 1024 and switches to 1000 for good once a volume is sized through
                // StorageStatsManager on API 26 and later, so every later message in the loop uses
                // decimal units.
                float divider = 1024;
                Method getVolumesMethod = StorageManager.class.getDeclaredMethod("getVolumes");
                List<Object> volumeInfoList = (List<Object>) getVolumesMethod.invoke(sm);
                long totalSize = 0;
                long totalUsedSizeWithSystem = 0;
                for (Object volumeInfo : volumeInfoList) {
                    int type = volumeInfo.getClass().getField("type").getInt(volumeInfo);
                    Log.d(TAG, "type: " + type);
                    if (type != 1) {
                        if (type == 0) {//type为0的存储卷只累计路径空间
                            Method isMountedMethod = volumeInfo.getClass().getDeclaredMethod("isMountedReadable");
                            boolean isMounted = (boolean) isMountedMethod.invoke(volumeInfo);
                            if (isMounted) {
                                Method getPathMethod = volumeInfo.getClass().getDeclaredMethod("getPath");
                                File file = (File) getPathMethod.invoke(volumeInfo);
                                totalUsedSizeWithSystem += file.getTotalSpace() - file.getFreeSpace();
                                totalSize += file.getTotalSpace();
                            }
                        }
                        continue;
                    }
                    long primaryStorageSize;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//SDK_INT>=26
                        Method getFsUuidMethod = volumeInfo.getClass().getDeclaredMethod("getFsUuid");
                        String fsUuid = (String) getFsUuidMethod.invoke(volumeInfo);
                        primaryStorageSize = getTotalSize(fsUuid);
                        divider = 1000;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {//SDK_INT>=25
                        Method getPrimaryStorageSizeMethod = StorageManager.class.getMethod("getPrimaryStorageSize");
                        primaryStorageSize = (long) getPrimaryStorageSizeMethod.invoke(sm);
                    } else {
                        primaryStorageSize = 0;
                    }
                    Method isMountedMethod = volumeInfo.getClass().getDeclaredMethod("isMountedReadable");
                    boolean isMounted = (boolean) isMountedMethod.invoke(volumeInfo);
                    long systemSize = 0;
                    if (isMounted) {
                        Method getPathMethod = volumeInfo.getClass().getDeclaredMethod("getPath");
                        File file = (File) getPathMethod.invoke(volumeInfo);
                        if (primaryStorageSize == 0) {
                            primaryStorageSize = file.getTotalSpace();
                        }
                        String SD = "剩余总内存：" + getUnit(file.getTotalSpace(), divider) +
                                "\n可用内存：" + getUnit(file.getFreeSpace(), divider) +
                                "\n已用内存：" + getUnit(file.getTotalSpace() - file.getFreeSpace(), divider);
                        Log.d(TAG, SD);
                        Message msg_sd = handler.obtainMessage();
                        // When the size was taken from the path itself this is 0; otherwise it is
                        // the part of the size that lies outside the path.
                        systemSize = primaryStorageSize - file.getTotalSpace();
                        msg_sd.obj = SD;
                        msg_sd.sendToTarget();
                        totalUsedSizeWithSystem += primaryStorageSize - file.getFreeSpace();
                        totalSize += primaryStorageSize;
                    }
                    String device = "设备内存大小：" + getUnit(primaryStorageSize, divider) +
                            "\n系统大小：" + getUnit(systemSize, divider);
                    Log.d(TAG, device);
                    Message msg = handler.obtainMessage();
                    msg.obj = device + "\ntotalSize = " + getUnit(primaryStorageSize, divider) + " ,used(with system) = " + getUnit(totalUsedSizeWithSystem, divider) +
                            " ,free = " + getUnit(primaryStorageSize - totalUsedSizeWithSystem, divider);
                    msg.sendToTarget();
                }
                //最终结果
                Log.d(TAG, "总内存 total = " + getUnit(totalSize, 1000) + " ,已用 used(with system) = " + getUnit(totalUsedSizeWithSystem, 1000));
                // The final summary always uses 1000, whatever value divider ended with.
                Message msg = handler.obtainMessage();
                msg.obj = "总内存 total = " + getUnit(totalSize, 1000) + "\n已用 used(with system) = " + getUnit(totalUsedSizeWithSystem, 1000) +
                        "\n可用 available = " + getUnit(totalSize - totalUsedSizeWithSystem, 1000);
                msg.sendToTarget();
            } catch (SecurityException e) {
                new AlertDialog.Builder(mactivity).setTitle("警告").setMessage("缺少权限：permission.PACKAGE_USAGE_STATS\n" + e.getMessage() + "\n需要在\"设置>安全\"中给应用提供权限")
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                                startActivity(intent);
                            }
                        }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ToastUtils.show(mactivity, "已拒绝，请手动开启");
                    }
                }).create().show();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mactivity, "无法获取应用内存大小");
            }
        }
    }

    private void append(String s) {
    }

    private void createItem(String key, String value) {
    }


    /**
     * 包大小查询回调
     */
    private class PackageObserver extends IPackageStatsObserver.Stub {

        /**
         * Runs once per package queried in useIPackageStatsObserver and can arrive off the main
         * thread; obtainMessage and sendToTarget hand the text to the handler's thread.
         */
        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
            // sb is cleared first, so the posted string carries nothing from earlier callbacks.
            sb.setLength(0);
            Message msg = handler.obtainMessage();
            msg.obj = sb.toString();
            msg.sendToTarget();
        }
    }

}
