// Stand-in for maning's InstallUtils (update library): downloads the APK URL to the given local
// path with progress on the main thread, checks the install permission, and hands the file to the
// system installer. installAPK needs a FileProvider with authority "<package>.fileprovider" that
// covers the cache folder (API 24+).
package com.maning.updatelibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class InstallUtils {

    private static volatile boolean cancelled;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String apkUrl;
    private String apkPath;
    private DownloadCallBack callBack;

    public static InstallUtils with(Context context) {
        return new InstallUtils();
    }

    public InstallUtils setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The local file the download is written to. */
    public InstallUtils setApkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public InstallUtils setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public void startDownload() {
        cancelled = false;
        final File file = new File(apkPath);
        MAIN.post(() -> callBack.onStart());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    final long total = connection.getContentLength();
                    long current = 0;
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        if (cancelled) {
                            break;
                        }
                        out.write(buffer, 0, n);
                        final long done = current += n;
                        MAIN.post(() -> callBack.onLoading(total, done));
                    }
                } finally {
                    connection.disconnect();
                }
                if (cancelled) {
                    file.delete();
                    MAIN.post(() -> callBack.cancle());
                } else {
                    MAIN.post(() -> callBack.onComplete(file.getAbsolutePath()));
                }
            } catch (final IOException e) {
                file.delete();
                MAIN.post(() -> callBack.onFail(e));
            }
        }, "InstallUtils-download").start();
    }

    public static void cancleDownload() {
        cancelled = true;
    }

    public static void checkInstallPermission(Activity activity, InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls()) {
            callBack.onGranted();
        } else {
            callBack.onDenied();
        }
    }

    /** Opens the "install unknown apps" setting and checks again when the activity is resumed. */
    public static void openInstallPermissionSetting(final Activity activity, final InstallPermissionCallBack callBack) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            callBack.onGranted();
            return;
        }
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity resumed) {
                if (resumed == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    checkInstallPermission(activity, callBack);
                }
            }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName())));
    }

    public static void installAPK(Activity activity, String apkPath, InstallCallBack callBack) {
        try {
            File file = new File(apkPath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file)
                    : FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
            callBack.onSuccess();
        } catch (RuntimeException e) {
            callBack.onFail(e);
        }
    }

    public interface DownloadCallBack {
        void onStart();

        void onComplete(String path);

        void onLoading(long total, long current);

        void onFail(Exception e);

        void cancle();
    }

    public interface InstallPermissionCallBack {
        void onGranted();

        void onDenied();
    }

    public interface InstallCallBack {
        void onSuccess();

        void onFail(Exception e);
    }
}
