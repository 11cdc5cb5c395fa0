/*
 * Exercises the mine tab of HomeActivity and the contact, permission and about pages it opens,
 * against PhoneFastServer over HTTP. openMine starts Home, waits for the user-info reply in
 * CleanInfoDataHolder, switches to the tab and waits for the version label. It then drains the
 * intents started so far, so that later nextStarted calls see only what the test itself triggers.
 * serverVip writes a VIP user straight into the server's private USERS map by reflection, keyed by
 * the phone id the app sends. restoreVersion resets the shared latestVersion property after each
 * test.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrobex.phonefast.activity.AboutActivity;
import com.ralrobex.phonefast.activity.ContactActivity;
import com.ralrobex.phonefast.activity.HomeActivity;
import com.ralrobex.phonefast.activity.PermissionActivity;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import stubs.server.PhoneFastServer;

/** The mine tab against the server stand-in, and the pages its menu opens. */
public class MineTest extends AppTest {
    /**
     * Kept so the update test can pause and resume Home to retry the install.
     */
    private ActivityController<HomeActivity> home;
    /**
     * Root view of the mine fragment, set by openMine or by the empty-reply test.
     */
    private View mine;

    @After
    public void restoreVersion() {
        PhoneFastServer.DATA.setProperty("latestVersion", "1.0.1");
    }

    /** Test code alone makes the stand-in's user of this phone a VIP (registered 2 days ago). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> serverVip(String phoneId, String personalizedAd) throws Exception {
        // The app's requests carry this ANDROID_ID as the phone id, so the entry put below is the
        // one the server finds.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, phoneId);
        // A concurrent map because the server's thread writes into this same map, for example
        // personalizedAd, while the test thread polls it.
        Map<String, Object> user = new ConcurrentHashMap<>();
        // Casting to long before abs keeps a hash of Integer.MIN_VALUE from staying negative.
        user.put("userId", Math.abs((long) phoneId.hashCode()));
        user.put("phoneId", phoneId);
        user.put("vipType", "3");
        // Registered two days and one minute before now; the VIP ends 30 days from now.
        user.put("registerDate", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2) - 60000);
        user.put("vipEndDate", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30));
        user.put("personalizedAd", personalizedAd);
        Field users = PhoneFastServer.class.getDeclaredField("USERS");
        users.setAccessible(true);
        ((Map<String, Map<String, Object>>) users.get(null)).put(phoneId, user);
        return user;
    }

    /** Starts Home, taps the mine tab and waits for the version label. */
    private void openMine(String label) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> CleanInfoDataHolder.getInstance().getQueryUserInfoResp() != null);
        advance(100);
        home.get().findViewById(R.id.action_mine).performClick();
        advance(100);
        mine = home.get().getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
        // Waits until the version check has filled the label. The empty loop after it drains every
        // intent started so far, so open() sees only the one its own click starts.
        waitFor(() -> label.equals(text(mine, R.id.vip_version)));
        while (nextStarted() != null) ;
    }

    /**
     * Clicks a menu row, checks which activity it starts, and builds that activity from the same
     * intent so its extras arrive.
     */
    private <T extends Activity> T open(int row, Class<T> cls) {
        mine.findViewById(row).performClick();
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Depth-first search for the first TextView whose text equals s. Returns null when there is
     * none, which makes tap() fail with a NullPointerException.
     */
    private static View byText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), s);
            if (found != null) return found;
        }
        return null;
    }

    private static void tap(Activity a, String s) {
        byText(a.getWindow().getDecorView(), s).performClick();
    }

    @Test
    public void unpaidUserSeesBuyCardsAndAnUpdate() throws Exception {
        // The default latestVersion 1.0.1 is above the app's 1.0.0, so the label offers an update.
        openMine("可更新");
        waitFor(() -> shown(mine, R.id.money));
        assertTrue(shown(mine, R.id.my_vip));
        assertFalse(shown(mine, R.id.my_already_vip));
    }

    @Test
    public void vipSeesEndDateAndDaysAndNoUpdate() throws Exception {
        // A latest version equal to the app's own gives the up-to-date label, and tapping it only
        // toasts that same text.
        PhoneFastServer.DATA.setProperty("latestVersion", "1.0.0");
        Map<String, Object> user = serverVip("mine-vip", "1");
        openMine("已是最新版");
        waitFor(() -> shown(mine, R.id.my_already_vip));
        assertFalse(shown(mine, R.id.my_vip) || shown(mine, R.id.money));
        // The end date is shown in this pattern in local time, so the server's millisecond value
        // is formatted the same way here.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((Long) user.get("vipEndDate"))),
                text(mine, R.id.vip_date));
        // my_second_title shows the user's raw vipType.
        assertEquals("3", text(mine, R.id.my_second_title));
        mine.findViewById(R.id.vip_version).performClick();
        assertEquals("已是最新版", toast());
    }

    @Test
    public void emptyRepliesShowTheFailureAndKeepTheVersion() throws Exception {
        // Port 0 picks a free port. Every path answers 200 with no body.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", ex -> { ex.sendResponseHeaders(200, -1); ex.close(); });
        empty.start();
        String server = System.getProperty("phonefast.server");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> CleanInfoDataHolder.getInstance().getQueryUserInfoResp() != null);
        advance(100);
        // The server is switched only after Home's own user-info request has completed, so only
        // the tab's two requests and the permission page's request reach the empty server.
        System.setProperty("phonefast.server", "http://127.0.0.1:" + empty.getAddress().getPort());
        try {
            home.get().findViewById(R.id.action_mine).performClick();
            advance(100);
            mine = home.get().getSupportFragmentManager().findFragmentById(R.id.fragment).getView();
            // both replies empty: the user info and the version check each end as a failed request
            waitFor(() -> ShadowToast.shownToastCount() == 2);
            assertEquals("请求失败，请检查网络", toast());
            assertTrue(shown(mine, R.id.my_vip));
            assertFalse(shown(mine, R.id.my_already_vip));
            // When the version check fails, the label keeps the app's own version.
            assertEquals("1.0.0", text(mine, R.id.vip_version));
            // the permission page's user info too
            Robolectric.buildActivity(PermissionActivity.class).setup();
            waitFor(() -> ShadowToast.shownToastCount() == 3);
            assertEquals("请求失败，请检查网络", toast());
        } finally {
            // Restoring in finally lets later tests reach PhoneFastServer again even when an
            // assert here fails.
            System.setProperty("phonefast.server", server);
            empty.stop(0);
        }
    }

    @Test
    public void updateDownloadsTheStandInsFileAndRefusesItsSignature() throws Exception {
        openMine("可更新");
        // Cache file the downloaded update is expected to be written to.
        File apk = new File(app().getCacheDir(), "update.apk");
        mine.findViewById(R.id.vip_version).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(apk.length() > 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Installs from unknown sources are not yet allowed, so the dialog asks for that
        // permission. Its positive button opens the matching settings page.
        assertEquals("必须授权才能安装APK，请设置允许安装", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(10);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, nextStarted().getAction());
        // Granting the permission and then resuming Home retries the install. The downloaded
        // file's signature is refused, so only a failure toast shows and no installer starts.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        home.pause().resume();
        assertEquals("安装失败", toast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void feedbackRefusesAnEmptyDescriptionAndStoresTheSubmission() throws Exception {
        openMine("可更新");
        // The server may already hold feedback from earlier tests, so the new entry is looked for
        // at index before.
        int before = PhoneFastServer.feedback().size();
        ContactActivity contact = open(R.id.line_contact, ContactActivity.class);
        tap(contact, "提交");
        assertEquals("请描述问题", toast());
        // Choosing the crash type yields questionType 2 in the stored line.
        contact.findViewById(R.id.crash).performClick();
        ((EditText) contact.findViewById(R.id.edit_text)).setText("闪退了");
        tap(contact, "提交");
        waitFor(contact::isFinishing);
        List<String> stored = PhoneFastServer.feedback();
        assertEquals(before + 1, stored.size());
        String line = stored.get(before);
        String userId = "\"userId\":\"" + CleanInfoDataHolder.getInstance().getQueryUserInfoResp().getUserInfoVo().getUserId() + "\"";
        assertTrue(line, line.contains("\"feedbackContent\":\"闪退了\"") && line.contains(userId)
                && line.contains("\"questionType\":\"2\""));

        // With no user info in the holder, the submission ends in the request-failure toast and
        // nothing new is stored.
        CleanInfoDataHolder.getInstance().setQueryUserInfoResp(null);
        contact = open(R.id.line_contact, ContactActivity.class);
        ((EditText) contact.findViewById(R.id.edit_text)).setText("无用户");
        tap(contact, "提交");
        assertEquals("请求失败，请检查网络", toast());
        assertEquals(before + 1, PhoneFastServer.feedback().size());
    }

    @Test
    public void adsToggleIsRefusedForAnUnpaidUser() throws Exception {
        openMine("可更新");
        PermissionActivity permission = open(R.id.line_permission, PermissionActivity.class);
        // An unpaid user's tap is refused with a toast, and the label keeps its on state.
        permission.findViewById(R.id.click_ad).performClick();
        assertEquals("开通VIP会员可关闭", toast());
        assertEquals("已开启", text(permission, R.id.permission_second_txt));
    }

    @Test
    public void adsToggleChangesTheStoredSettingForAVip() throws Exception {
        // Stored as 0, so the page first shows the off label.
        Map<String, Object> user = serverVip("mine-ads", "0");
        openMine("可更新");
        PermissionActivity permission = open(R.id.line_permission, PermissionActivity.class);
        waitFor(() -> "未开启".equals(text(permission, R.id.permission_second_txt)));
        // Each tap flips the setting, first to 1 and then back to 0. The loop waits for the
        // server's copy of the user to change before checking the label.
        for (String value : new String[]{"1", "0"}) {
            permission.findViewById(R.id.click_ad).performClick();
            waitFor(() -> value.equals(user.get("personalizedAd")));
            assertEquals(value.equals("1") ? "已开启" : "未开启", text(permission, R.id.permission_second_txt));
        }
        tap(permission, "返回");
        assertTrue(permission.isFinishing());
    }

    @Test
    public void leavingPermissionsBeforeTheUserArrivesDoesNotCrash() throws Exception {
        // The page is destroyed before its user info returns. After the reply and the pause,
        // advance(0) delivers the late result, and the test passes if that does not crash.
        Robolectric.buildActivity(PermissionActivity.class).create().start().resume().pause().stop().destroy();
        waitFor(() -> CleanInfoDataHolder.getInstance().getQueryUserInfoResp() != null);
        Thread.sleep(300);
        advance(0);
    }

    @Test
    public void aboutPageOpensFromTheMineTab() throws Exception {
        openMine("可更新");
        AboutActivity about = open(R.id.line_about, AboutActivity.class);
        assertEquals("手机加速", text(about, R.id.about_name));
        // The about page shows the app's version 1.0.0, which is what makes 1.0.1 count as an
        // update elsewhere in this class.
        assertEquals("版本号：1.0.0", text(about, R.id.about_version));
        tap(about, "< 关于我们");
        assertTrue(about.isFinishing());
    }
}
