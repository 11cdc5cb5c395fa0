package com.ralrobex.phonefast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.domain.queryUserInfo.UserInfo;
import com.ralrobex.phonefast.enums.VipTypeEnum;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import stubs.server.PhoneFastServer;

/** Shared set-up of the tests: the server stand-in on 127.0.0.1, the holder reset, waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static int port;

    /** The stand-in runs in-process unless a run names a server with -Dphonefast.server (README). */
    @BeforeClass
    public static void startServer() throws Exception {
        if (System.getProperty("phonefast.server") == null || Boolean.getBoolean("phonefast.inprocess")) {
            port = PhoneFastServer.start(0);
            System.setProperty("phonefast.server", "http://127.0.0.1:" + port);
            System.setProperty("phonefast.inprocess", "true");
        }
    }

    /**
     * Also before: a click re-enables ButterKnife's listeners by a post that a reset looper drops,
     * and the LocalBroadcastManager singleton would keep an earlier test's receivers.
     */
    @Before
    @After
    public void resetHolder() throws Exception {
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        CleanInfoDataHolder holder = CleanInfoDataHolder.getInstance();
        holder.setData(null);
        holder.setActionInfo(null);
        holder.setDeviceInfo(null);
        holder.setTotalClean(null);
        holder.setQueryUserInfoResp(null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Test code alone makes a user paid: a VIP of the given type until tomorrow. */
    protected static QueryUserInfoResp vipUser(VipTypeEnum type) {
        UserInfo user = new UserInfo();
        user.setUserId(1L);
        user.setVipType(type.getCode());
        user.setRegisterDate(new Date());
        user.setVipEndDate(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
        user.setPersonalizedAd("1");
        QueryUserInfoResp resp = new QueryUserInfoResp();
        resp.setActiveTime("24");
        resp.setUserInfoVo(user);
        CleanInfoDataHolder.getInstance().setQueryUserInfoResp(resp);
        return resp;
    }

    /** Puts an installed app with the given label on the Robolectric device. */
    protected static void installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = label;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = "/data/app/" + packageName + ".apk";
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** Runs the main looper forward by the given time. */
    protected static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** Idles the main looper until the condition holds, for answers arriving from other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
