/*
 * Tests the home dashboard. device feeds fake RAM, storage and battery readings into Robolectric's
 * shadows, and the test checks the page's text for each reading, both on first build and after a
 * redraw triggered by the UPD_MAIN local broadcast. It also checks that a user who is not VIP is
 * sent to VipActivity from the scan tab and from the feature cards. The second test points the
 * "phonefast.server" property at a refused port and then at a server with an empty body, and
 * expects the home to be built either way.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.storage.StorageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralrobex.phonefast.activity.HomeActivity;
import com.ralrobex.phonefast.activity.VipActivity;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionDetail;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionInfo;
import com.ralrobex.phonefast.fragment.MainFragment;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** The home dashboard shows the device's readings, the junk found, and keeps the VIP gate, also with the server down. */
public class HomeTest extends AppTest {
    /**
     * 2^30 bytes; every GB figure below is multiplied by it.
     */
    private static final long GB = 1L << 30;

    /** RAM total/available, storage total/free (GB), battery level % and temperature in tenths. */
    private static void device(long ramTotal, long ramAvail, long diskTotal, long diskFree, int level, int temp) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = ramTotal * GB;
        memory.availMem = ramAvail * GB;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        shadowOf((StorageStatsManager) app().getSystemService(Context.STORAGE_STATS_SERVICE))
                .setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, diskFree * GB, diskTotal * GB);
        // A sticky broadcast is returned by a receiver registration with a null receiver, which is
        // how battery level, scale and temperature are read without waiting. A temperature of 312
        // tenths shows as 31.2 degrees.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, temp));
    }

    @Test
    public void dashboardShowsTheDeviceAndGatesNonVipUsers() throws Exception {
        // Example: 4 GB RAM with 1 GB free shows 3.00/4.00 and 75% used. A 64 GB disk with 48 GB
        // free shows 16.00/64 and 25% used.
        device(4, 1, 64, 48, 80, 312);
        for (int i = 0; i < 6; i++) installApp("com.example.app" + i, "应用" + i);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // no cached user: the stand-in's new (unpaid) user arrives, then the tabs are built
        waitFor(() -> home.findViewById(R.id.main_logo_clean) != null);
        // Waits for the junk size, which arrives after the user reply and the tab build.
        waitFor(() -> text(home, R.id.main_logo_clean).startsWith("发现"));
        assertTrue(text(home, R.id.main_logo_clean).matches("发现 \\d+\\.\\d\\d (MB|GB) 垃圾"));
        assertEquals(Build.DEVICE, text(home, R.id.device_product_name));
        assertEquals("已使用 75%", text(home, R.id.ram_used_rate));
        assertEquals("运行内存 3.00/4.00 GB", text(home, R.id.ram_info));
        // no thermal zone here: 35 degrees plus the 3-8 degrees the page adds
        assertTrue(text(home, R.id.main_cpu_first).matches("CPU温度 (3[89]|4[0-3])度"));
        assertEquals("电池温度 31.2度", text(home, R.id.main_cpu_second));
        assertEquals("已使用 25%", text(home, R.id.main_display_first));
        assertEquals("内部存储16.00/64 GB", text(home, R.id.main_display_second));
        assertEquals("剩余电量 80%", text(home, R.id.main_battery_first));
        assertTrue(text(home, R.id.main_battery_second).matches("电池容量[1-9]\\d*mAh"));

        // new readings, a fresh device snapshot and a clean just done: UPD_MAIN redraws the page
        device(8, 2, 128, 32, 55, 405);
        // Clears the cached device snapshot so the redraw takes the new readings instead of the
        // old ones.
        CleanInfoDataHolder.getInstance().setDeviceInfo(null);
        CleanActionDetail clean = new CleanActionDetail();
        // An action time of now makes the clean count as fresh. The title then becomes 深度清理 and
        // the logo shows storage use: 128 − 32 = 96 GB, 75%.
        clean.setActionTime(System.currentTimeMillis());
        CleanActionInfo actions = new CleanActionInfo();
        actions.setCleanAction(clean);
        CleanInfoDataHolder.getInstance().setActionInfo(actions);
        LocalBroadcastManager.getInstance(app()).sendBroadcast(new Intent("com.ralrobex.phonefast.UPD_MAIN"));
        // The local broadcast is delivered by a post to the main looper, which advance(0) runs.
        advance(0);
        assertEquals("运行内存 6.00/8.00 GB", text(home, R.id.ram_info));
        assertEquals("电池温度 40.5度", text(home, R.id.main_cpu_second));
        assertEquals("已使用 75%", text(home, R.id.main_display_first));
        assertEquals("剩余电量 55%", text(home, R.id.main_battery_first));
        assertEquals("深度清理", text(home, R.id.main_logo_title));
        assertEquals("已使用 96.00/128 GB", text(home, R.id.main_logo_clean));

        // VIP gate: the scan tab and a feature card open the VIP page, the home tab stays
        home.findViewById(R.id.action_scan).performClick();
        advance(0);
        // The scan tab opens VipActivity instead of switching the tab.
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MainFragment);
        home.findViewById(R.id.main_card_speed).performClick();
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void serverDownShowsItsToastAndStillBuildsTheHome() throws Exception {
        int closed;
        // Binds a free port and closes it at once, so connections to that port are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        String server = System.getProperty("phonefast.server");
        System.setProperty("phonefast.server", "http://127.0.0.1:" + closed);
        try {
            // two screens left before the answer: one stopped, one destroyed
            ActivityController<HomeActivity> left = Robolectric.buildActivity(HomeActivity.class).create().start().resume().pause().stop();
            // Destroyed before the answer arrives. The later asserts show that the late reply does
            // not break the other screens.
            Robolectric.buildActivity(HomeActivity.class).create().start().resume().pause().stop().destroy();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            waitFor(() -> home.findViewById(R.id.main_card_speed) != null);
            assertEquals("请求失败，请检查网络", toast());
            left.start().resume();
            assertTrue(left.get().getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MainFragment);

            // a server answering with an empty body: the home is built all the same
            HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // A response length of -1 sends headers with no body.
            empty.createContext("/", ex -> { ex.sendResponseHeaders(200, -1); ex.close(); });
            empty.start();
            System.setProperty("phonefast.server", "http://127.0.0.1:" + empty.getAddress().getPort());
            HomeActivity answered = Robolectric.buildActivity(HomeActivity.class).setup().get();
            waitFor(() -> answered.findViewById(R.id.main_card_speed) != null);
            empty.stop(0);
        } finally {
            // Restored even on failure, since later tests read the same system property.
            System.setProperty("phonefast.server", server);
        }
    }
}
