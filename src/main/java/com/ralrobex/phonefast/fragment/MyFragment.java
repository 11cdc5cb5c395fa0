/*
 * Shows the account page: VIP status, days since registration, the app version with an update
 * check, links to other screens, and a native ad depending on cached user info. onCreateView binds
 * the views, starts initData's two background requests and wires the version label. Each request
 * posts its result to mHandler, which updates views only while the fragment is added and its root
 * view is still reachable. A newer version stores downloadUrl. Tapping the label then downloads
 * the APK, checks install permission, and installs only if the package name and signing
 * certificates match the installed app.
 */
package com.ralrobex.phonefast.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;
import com.ralrobex.phonefast.R;
import com.ralrobex.phonefast.activity.AboutActivity;
import com.ralrobex.phonefast.activity.ContactActivity;
import com.ralrobex.phonefast.activity.PermissionActivity;
import com.ralrobex.phonefast.activity.StatusBar;
import com.ralrobex.phonefast.activity.VipActivity;
import com.ralrobex.phonefast.base.CommonFragment;
import com.ralrobex.phonefast.domain.checkVersion.CheckVersionReq;
import com.ralrobex.phonefast.domain.checkVersion.CheckVersionResp;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoReq;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.domain.queryUserInfo.UserInfo;
import com.ralrobex.phonefast.enums.ConstantEnum;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.DeviceUtils;
import com.ralrobex.phonefast.utils.HttpUtils;
import com.ralrobex.phonefast.utils.NativeAdUtil;
import com.maning.updatelibrary.InstallUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;

public class MyFragment extends CommonFragment {
    @BindView(R.id.my_vip)
    RelativeLayout my_vip;
    @BindView(R.id.money)
    RelativeLayout money;
    @BindView(R.id.my_already_vip)
    RelativeLayout my_already_vip;
    @BindView(R.id.vip_date)
    TextView vip_date;
    @BindView(R.id.vip_version)
    TextView vip_version;
    @BindView(R.id.my_second_title)
    TextView my_second_title;
    /**
     * Set only by a version reply newer than appVersion, otherwise null. downAndInstall treats
     * null as already up to date, including taps made before the check returns.
     */
    String downloadUrl;
    private Unbinder unBinder;
    /**
     * Weak reference to the root view, so mHandler can tell whether the view still exists without
     * keeping it alive.
     */
    WeakReference<View> viewRef;
    NativeAd mNativeAd;
    ATNativeAdView mATNativeAdView;
    /**
     * The installed versionName, filled in onCreateView before initData starts the version request
     * that sends it.
     */
    private String appVersion = "";

    /**
     * Created with the no-argument constructor, so it dispatches on the looper of the thread that
     * constructs the fragment. The worker threads in initData only post messages and leave all
     * view work to this method.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies can arrive after the fragment is detached or its view is gone; in both cases
            // the message is dropped before any view field is touched.
            if (!isAdded()) {
                // 在UI线程里操作UI空间，防止窗口引用空指针
                Log.e("myFragment", "视图已与activity脱离");
                return;
            } else if (viewRef.get() == null) {
                Log.e("myFragment", "view视图已销毁");
                return;
            }
            // A failure or null reply from either request lands here. The toast shows, and the
            // layout falls back to the buy-VIP row with the money and already-VIP rows hidden.
            if (ConstantEnum.NET_WORK_ERROR == msg.what) {
                Toast.makeText(getContext(), "请求失败，请检查网络", Toast.LENGTH_SHORT).show();
                my_vip.setVisibility(View.VISIBLE);
                money.setVisibility(View.GONE);
                my_already_vip.setVisibility(View.GONE);
            } else {
                // what 1 carries a QueryUserInfoResp and what 2 a CheckVersionResp; obj is cast
                // without further checks.
                if (msg.what == 1) {
                    QueryUserInfoResp queryUserInfoResp = (QueryUserInfoResp) msg.obj;
                    boolean ifVip = queryUserInfoResp.ifVip();
                    UserInfo userInfoVo = queryUserInfoResp.getUserInfoVo();
                    if (ifVip) {
                        my_vip.setVisibility(View.GONE);
                        money.setVisibility(View.GONE);
                        my_already_vip.setVisibility(View.VISIBLE);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // A null end date shows an empty string instead of a formatted date.
                        vip_date.setText(userInfoVo.getVipEndDate() == null ? "" : simpleDateFormat.format(userInfoVo.getVipEndDate()));
                        // Days shown count from registration, starting at 1. Integer division by
                        // 86,400,000 ms drops the partial day, so 36 hours gives 1 + 1 = 2.
                        long time = new Date().getTime() - userInfoVo.getRegisterDate().getTime();
                        my_second_title.setText((time / (24 * 3600 * 1000) + 1) + "");
                    } else {
                        my_vip.setVisibility(View.VISIBLE);
                        money.setVisibility(View.VISIBLE);
                        my_already_vip.setVisibility(View.GONE);
                    }
                } else if (msg.what == 2) {
                    CheckVersionResp versionResp = (CheckVersionResp) msg.obj;
                    Log.e("123", JSON.toJSONString(versionResp));
                    // Compared part by part as numbers: 1.10.0 is newer than 1.9.0.
                    String[] latest = versionResp.getLatestVersion().split("\\.");
                    String[] current = appVersion.split("\\.");
                    // Missing parts count as "0", and each part is compared by length first, then
                    // by characters. For digit strings of equal length this matches numeric order,
                    // and the loop stops at the first part that differs. For example, latest 2.0
                    // against current 2.0.1 compares "0" with "1" at the third part, gives a
                    // negative result, and offers no update.
                    int newer = 0;
                    for (int i = 0; newer == 0 && i < Math.max(latest.length, current.length); i++) {
                        String l = i < latest.length ? latest[i] : "0";
                        String c = i < current.length ? current[i] : "0";
                        newer = l.length() != c.length() ? l.length() - c.length() : l.compareTo(c);
                    }
                    // An empty appVersion, which getVersionCode returns when the lookup fails,
                    // never offers an update.
                    if (!"".equals(appVersion) && newer > 0) {
                        downloadUrl = versionResp.getDownloadUrl();
                        vip_version.setText("可更新");
                    } else {
                        // A reply that is not newer clears downloadUrl, so a later tap only shows
                        // the up-to-date toast.
                        downloadUrl = null;
                        vip_version.setText("已是最新版");
                    }
                }

            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        StatusBar statusBar = new StatusBar(getActivity());
        statusBar.setColor(R.color.transparent);
        View view = layoutInflater.inflate(R.layout.activity_jdp_my, viewGroup, false);
        unBinder = ButterKnife.bind(this, view);
        viewRef = new WeakReference<>(view);
        QueryUserInfoResp queryUserInfoResp = CleanInfoDataHolder.getInstance().getQueryUserInfoResp();
        // The ad is skipped only when the cached user-info reply from an earlier request says the
        // user is VIP and the personalized-ad flag is "0". With no cached reply, the ad is shown.
        if (queryUserInfoResp == null || (!queryUserInfoResp.ifVip() || !"0".equals(queryUserInfoResp.getUserInfoVo().getPersonalizedAd()))) {
            NativeAdUtil.initAd(getActivity());
            NativeAdUtil.showNativeAd(view.findViewById(R.id.my_ad), mATNativeAdView, mNativeAd);
        }
        // appVersion must be set before initData, because the version thread sends it in the
        // request and the handler compares against it.
        appVersion = getVersionCode(getContext());
        initData();
        // The label shows the installed version until the version reply replaces it with the
        // update or up-to-date text.
        vip_version.setText(appVersion);
        vip_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downAndInstall(downloadUrl);
            }
        });
        return view;
    }

    /**
     * 返回当前程序版本号
     */
    public static String getVersionCode(Context ctx) {
        // Returns the installed versionName, or "" if this package cannot be found.
        String versionName = "";
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public void initData() {
        //查询用户是否vip
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The two requests run on separate threads, so their replies can reach mHandler in
                // either order.
                QueryUserInfoReq queryUserInfoReq = new QueryUserInfoReq();
                queryUserInfoReq.setPhoneId(DeviceUtils.getUniqueDeviceId(getActivity()));
                try {
                    QueryUserInfoResp queryUserInfoResp = HttpUtils.httpPost("http://203.0.113.10:8000/phone-fast/phoneClean/getUserInfo", queryUserInfoReq, QueryUserInfoResp.class);
                    if (queryUserInfoResp != null) {
                        Log.d("userInfo", JSON.toJSONString(queryUserInfoResp));
                        // A successful reply is cached in CleanInfoDataHolder, which onCreateView
                        // reads the next time it decides whether to show the ad.
                        CleanInfoDataHolder.getInstance().setQueryUserInfoResp(queryUserInfoResp);
                    }
                    Message msg = new Message();
                    // A null reply and an exception both send NET_WORK_ERROR with no obj.
                    msg.what = queryUserInfoResp != null ? 1 : ConstantEnum.NET_WORK_ERROR;
                    msg.obj = queryUserInfoResp;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = ConstantEnum.NET_WORK_ERROR;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
        //检查是否有新版
        new Thread(new Runnable() {
            @Override
            public void run() {
                CheckVersionReq req = new CheckVersionReq();
                req.setCurrentVersion(appVersion);
                try {
                    CheckVersionResp versionResp = HttpUtils.httpPost("http://203.0.113.10:8000/phone-fast/phoneClean/checkVersion", req, CheckVersionResp.class);
                    Message msg = new Message();
                    msg.obj = versionResp;
                    msg.what = versionResp != null ? 2 : ConstantEnum.NET_WORK_ERROR;
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = ConstantEnum.NET_WORK_ERROR;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();

    }


    public void downAndInstall(String downloadUrl) {
        if (downloadUrl == null) {
            Toast.makeText(getActivity(), "已是最新版", Toast.LENGTH_SHORT).show();
        } else {
            // The APK downloads to update.apk in the app cache directory. On completion the
            // install permission is checked; if it is denied, a dialog offers to open the
            // permission settings and installs once permission is granted there.
            InstallUtils.with(getContext()).setApkUrl(downloadUrl).setApkPath(getContext().getCacheDir() + "/update.apk").setCallBack(new InstallUtils.DownloadCallBack() {
                @Override
                public void onStart() {

                }

                @Override
                public void onComplete(String path) {
                    InstallUtils.checkInstallPermission(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                        @Override
                        public void onGranted() {
                            installApk(path);

                        }

                        @Override
                        public void onDenied() {
                            //弹出弹框提醒用户
                            new AlertDialog.Builder(getContext())
                                    .setTitle("温馨提示")
                                    .setMessage("必须授权才能安装APK，请设置允许安装")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            InstallUtils.openInstallPermissionSetting(getActivity(), new InstallUtils.InstallPermissionCallBack() {
                                                @Override
                                                public void onGranted() {
                                                    installApk(path);

                                                }

                                                @Override
                                                public void onDenied() {
                                                    Toast.makeText(getContext(), "请授权！", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    }).create().show();
                        }
                    });
                }

                @Override
                public void onLoading(long total, long current) {
                }

                @Override
                public void onFail(Exception e) {
                    Log.e("123", "下载失败", e);
                    // The failure toast is shown only while the fragment is still attached.
                    if (isAdded()) {
                        Toast.makeText(getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void cancle() {
                    InstallUtils.cancleDownload();
                }
            }).startDownload();
        }
    }

    /**
     * 安装应用
     *
     * @param path
     */
    public void installApk(String path) {
        // The downloaded file is installed only after matchesInstalledSignature passes; otherwise
        // a failure toast shows and InstallUtils is not called.
        if (!matchesInstalledSignature(path)) {
            Toast.makeText(getContext(), "安装失败", Toast.LENGTH_SHORT).show();
            return;
        }
        InstallUtils.installAPK(getActivity(), path, new InstallUtils.InstallCallBack() {
            @Override
            public void onSuccess() {
                Toast.makeText(getContext(), "正在安装程序", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Exception e) {
                Toast.makeText(getContext(), "安装失败:" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean matchesInstalledSignature(String path) {
        Context ctx = getContext();
        // Any missing input or unreadable archive returns false, so the caller refuses to install.
        if (ctx == null || path == null) {
            return false;
        }
        PackageManager pm = ctx.getPackageManager();
        // GET_SIGNATURES reads the archive's signing certificates. The archive must carry at least
        // one and must declare this app's own package name.
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !ctx.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            // Both certificate arrays become sets, so order is ignored, and the result is true
            // only when the two sets are equal.
            return installed.signatures != null
                    && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Menu rows open their screens; go_recharge and recharge both open VipActivity.
     */
    @OnClick(R.id.my_permission)
    public void go_permission() {
        startActivity(PermissionActivity.class);
    }


    @OnClick(R.id.my_setting1)
    public void go_contact() {
        startActivity(ContactActivity.class);
    }


    @OnClick(R.id.my_about)
    public void go_about() {
        startActivity(AboutActivity.class);
    }

    @OnClick(R.id.go_recharge)
    public void go_recharge() {
        startActivity(VipActivity.class);
    }


    @OnClick(R.id.recharge)
    public void recharge() {
        startActivity(VipActivity.class);
    }


    //解绑
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView; unBinder stays null if the view
        // was never created.
        if (unBinder != null) {
            unBinder.unbind();
        }
    }
}
