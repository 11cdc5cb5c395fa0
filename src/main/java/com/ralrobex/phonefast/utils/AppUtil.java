/*
 * Lists installed apps that lack the FLAG_SYSTEM bit and builds two views of them: AppInfo with
 * name, package, icon and size, and MyAppInfo with only name and icon. Size comes from
 * StorageStatsManager where it can, otherwise from the APK file's length. uninstallApk hands a
 * package name to the system uninstall screen.
 */
package com.ralrobex.phonefast.utils;

import android.app.Activity;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;

import com.ralrobex.phonefast.domain.AppInfo;
import com.ralrobex.phonefast.domain.MyAppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 已安装应用
 */
public class AppUtil {

    //用户安装的应用, 带大小和图标; 耗时, 不要在主线程调用
    public static List<AppInfo> getAppInfos(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> list = new ArrayList<>();
        for (ApplicationInfo app : getUserApps(pm)) {
            AppInfo appInfo = new AppInfo();
            appInfo.setName(app.loadLabel(pm).toString());
            appInfo.setPackname(app.packageName);
            appInfo.setIcon(app.loadIcon(pm));
            // getAppSize falls back per app, so one list can mix full sizes with APK-only sizes.
            appInfo.setAppSize(getAppSize(context, app));
            list.add(appInfo);
        }
        return list;
    }

    //首页扫描用的应用列表
    public static List<MyAppInfo> getMyAppInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        List<MyAppInfo> list = new ArrayList<>();
        for (ApplicationInfo app : getUserApps(pm)) {
            MyAppInfo myAppInfo = new MyAppInfo();
            myAppInfo.setName(app.loadLabel(pm).toString());
            myAppInfo.setIcon(app.loadIcon(pm));
            list.add(myAppInfo);
        }
        return list;
    }

    //打开系统卸载界面
    public static void uninstallApk(Activity activity, String packageName) {
        // ACTION_DELETE takes a "package:" URI; the system asks the user to confirm, and this
        // method never learns the outcome.
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        activity.startActivity(intent);
    }

    private static List<ApplicationInfo> getUserApps(PackageManager pm) {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // Updated system apps keep FLAG_SYSTEM, so they are dropped along with preinstalled
            // ones.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                apps.add(app);
            }
        }
        return apps;
    }

    /**
     * Code plus data (cache included) from StorageStatsManager; without usage access, or below
     * API 26, the size of the installed APK.
     */
    private static long getAppSize(Context context, ApplicationInfo app) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                StorageStatsManager stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                // storageUuid picks the volume the app lives on, and myUserHandle limits the
                // figures to the current user.
                StorageStats storageStats = stats.queryStatsForPackage(app.storageUuid, app.packageName, Process.myUserHandle());
                // getDataBytes already includes the cache, so 40 MB of code plus 12 MB of data
                // reports 52 MB.
                return storageStats.getAppBytes() + storageStats.getDataBytes();
            } catch (Exception e) {
                // Any failure, such as missing usage access or an unknown package, falls through
                // to the APK size below instead of propagating.
                e.printStackTrace();
            }
        }
        // sourceDir is the base APK only, so split APKs are not counted; a null path gives 0.
        return app.sourceDir == null ? 0 : new File(app.sourceDir).length();
    }
}
