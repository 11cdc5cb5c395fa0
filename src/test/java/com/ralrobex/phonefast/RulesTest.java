package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import com.alibaba.fastjson.JSON;
import com.ralrobex.phonefast.activity.HomeActivity;
import com.ralrobex.phonefast.common.StorageQueryUtil;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionDetail;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionInfo;
import com.ralrobex.phonefast.domain.rubbishClean.DeviceInfo;
import com.ralrobex.phonefast.enums.ConstantEnum;
import com.ralrobex.phonefast.enums.VipTypeEnum;
import com.ralrobex.phonefast.utils.BatteryUtils;
import com.ralrobex.phonefast.utils.Constant;
import com.ralrobex.phonefast.utils.MemoryUtils;
import com.ralrobex.phonefast.utils.NetWorkUtils;
import com.ralrobex.phonefast.utils.RandomLists;
import com.ralrobex.phonefast.utils.ScanFileCountUtil;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

/** Issue 4: the rules the missing non-UI classes carry, through the code that uses them. */
public class RulesTest extends AppTest {
    private static final long MB = 1024 * 1024, GB = 1024 * MB;

    private static CleanActionDetail action(long age) {
        CleanActionDetail detail = new CleanActionDetail();
        detail.setActionTime(System.currentTimeMillis() - age);
        detail.setNum(5L);
        return detail;
    }

    @Test
    public void actionsExpireAfterTenMinutesAlsoWhenReadBackFromThePrefs() {
        CleanActionInfo info = new CleanActionInfo();
        info.setTemperatureAction(action(ConstantEnum.EXPIRE_TIME_MS - 30000));
        info.setCleanAction(action(ConstantEnum.EXPIRE_TIME_MS + 30000));
        // stored as JSON under "cleanActionInfo" and parsed back by MainFragment
        CleanActionInfo read = JSON.parseObject(JSON.toJSONString(info), CleanActionInfo.class);
        assertFalse(read.getTemperatureAction().judgeExpire());
        assertTrue(read.getCleanAction().judgeExpire());

        // a recent cool-down shows the real CPU temperature, otherwise 3-8 degrees are added
        DeviceInfo cooled = new DeviceInfo(read);
        cooled.setCpuTemperature(40);
        assertEquals(40, cooled.handleShowCpuTemperature());
        read.setTemperatureAction(read.getCleanAction());
        DeviceInfo hot = new DeviceInfo(read);
        hot.setCpuTemperature(40);
        assertTrue(hot.handleShowCpuTemperature() >= 43 && hot.handleShowCpuTemperature() <= 48);
    }

    private static void file(File dir, String name, long length) throws Exception {
        dir.mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(new File(dir, name), "rw")) {
            f.setLength(length);
        }
    }

    private static void storage(long total, long free, int dataBlocks) {
        StorageStatsManager stats = (StorageStatsManager) app().getSystemService(Context.STORAGE_STATS_SERVICE);
        shadowOf(stats).setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, free, total);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), dataBlocks, 0, 0);
    }

    @Test
    public void sizeStringsRoundTripThroughStorageFragmentInAnyLocale() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            File root = Environment.getExternalStorageDirectory();
            file(new File(root, "Movies"), "a.mp4", 300 * MB);
            file(new File(root, "Download"), "b.apk", GB);
            file(root, "c.mp3", 1536);
            file(root, "d.zip", 700);
            storage(4 * GB, GB, (int) (3 * GB / ShadowStatFs.BLOCK_SIZE));
            shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            AppOpsManager ops = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
            shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
            ShadowEnvironment.addExternalDir("sdcard"); // Environment.isExternalStorageManager() reads the first one
            shadowOf(ops).setMode("android:manage_external_storage", Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
            vipUser(VipTypeEnum.YEAR_VIP);

            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("key", "scan")).setup().get();
            waitFor(() -> home.findViewById(R.id.video_size) != null && !"0 B".equals(text(home, R.id.video_size)));
            assertEquals("300.00 MB", text(home, R.id.video_size));
            assertEquals("1.00 GB", text(home, R.id.apk_size));
            assertEquals("1.50 KB", text(home, R.id.music_size));
            assertEquals("700.00 B", text(home, R.id.zip_size));
            assertEquals("75%", text(home, R.id.titleRate));
            assertEquals("3.00 GB/4.00 GB", text(home, R.id.textStorage));
            assertEquals("1.00 GB", text(home, R.id.system_size));
            int track = home.findViewById(R.id.percent1).getLayoutParams().width;
            assertEquals(track * 300 / 4096, width(home, R.id.video_percent));
            assertEquals(track / 4, width(home, R.id.apk_percent));
            assertEquals(track / 4, width(home, R.id.system_percent));
        } finally {
            Locale.setDefault(locale);
        }
    }

    private static int width(HomeActivity home, int id) {
        View view = home.findViewById(id);
        return view.getLayoutParams().width;
    }

    @Test
    public void randomListsStayWithinTheirBounds() {
        List<Integer> apps = new ArrayList<>();
        for (int i = 0; i < 20; i++) apps.add(i);
        Set<Integer> sizes = new TreeSet<>(), numbers = new TreeSet<>();
        for (int i = 0; i < 400; i++) {
            List<Integer> picked = RandomLists.newRandomList(apps, 5, 10);
            assertEquals(picked.size(), new HashSet<>(picked).size());
            assertTrue(apps.containsAll(picked));
            sizes.add(picked.size());
            numbers.add(RandomLists.makeRandomNum(25, 50));
        }
        assertEquals(new TreeSet<>(Arrays.asList(5, 6, 7, 8, 9, 10)), sizes);
        assertEquals(26, numbers.size());
        assertTrue(numbers.contains(25) && numbers.contains(50));
        // a phone with fewer apps than asked for gets all of them
        assertEquals(3, RandomLists.newRandomList(apps.subList(0, 3), 5, 10).size());
    }

    private static QueryUserInfoResp answer(String user) {
        // as HomeActivity.onSuccess reads the getUserInfo answer
        return JSON.parseObject("{\"activeTime\":\"24\"" + (user == null ? "" : ",\"userInfoVo\":" + user) + "}", QueryUserInfoResp.class);
    }

    @Test
    public void vipIsTheUnexpiredPaidUserAndLifeVipNeverExpires() {
        long now = System.currentTimeMillis();
        assertFalse(answer(null).ifVip());
        assertFalse(answer("{\"userId\":7,\"vipType\":\"0\",\"hasBuyExperienceVip\":\"0\"}").ifVip());
        assertTrue(answer("{\"vipType\":\"2\",\"vipEndDate\":" + (now + 3600000) + "}").ifVip());
        assertFalse(answer("{\"vipType\":\"3\",\"vipEndDate\":\"2020-01-01 00:00:00\"}").ifVip());
        assertTrue(answer("{\"vipType\":\"4\"}").ifVip());
        QueryUserInfoResp tried = answer("{\"vipType\":\"1\",\"vipEndDate\":" + (now - 1000) + ",\"hasBuyExperienceVip\":\"1\",\"signSuc\":\"1\"}");
        assertFalse(tried.ifVip());
        assertTrue(tried.getUserInfoVo().ifBuyExperienceVip() && tried.getUserInfoVo().ifSignSuc());
        assertFalse(answer("{\"vipType\":\"0\"}").getUserInfoVo().ifBuyExperienceVip());
    }

    @Test
    public void fileScanSortsAFolderByCategory() throws Exception {
        File root = new File(app().getFilesDir(), "scan");
        file(new File(root, "DCIM/Camera"), "IMG_1.JPG", 10);
        file(new File(root, "DCIM/x.mp4"), "clip.mp4", 10);
        file(root, "song.mp3", 10);
        file(root, "notes.pdf", 10);
        file(root, "backup.tar.gz", 10);
        file(root, "game.apk", 10);
        file(root, "README", 10);
        file(root, "data.bin", 10);
        Object[] result = new Object[1];
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            result[0] = msg.what == 1 ? msg.obj : null;
            return true;
        });
        new ScanFileCountUtil.Builder(handler).setFilePath(root.getPath()).setCategorySuffix(Constant.CATEGORY_SUFFIX).create().scanCountFile();
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, List<File>> byCategory = (Map<String, List<File>>) result[0];
        String[] expected = {"clip.mp4", "song.mp3", "backup.tar.gz", "notes.pdf", "game.apk", "IMG_1.JPG"};
        for (int i = 0; i < expected.length; i++) {
            List<File> files = byCategory.get(Constant.FILE_CATEGORY_ICON[i].substring(3));
            assertEquals(1, files.size());
            assertEquals(expected[i], files.get(0).getName());
        }
    }

    @Test
    public void memoryAndStorageReadingsFollowTheDevice() {
        ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        mem.totalMem = 8 * GB;
        mem.availMem = 2 * GB;
        shadowOf(am).setMemoryInfo(mem);
        assertEquals(75, MemoryUtils.getMemoryInfo(app()).getRatioMemory());
        assertEquals("8.00", MemoryUtils.getMemoryInfo(app()).getMemInfo());
        mem.availMem = 6 * GB;
        shadowOf(am).setMemoryInfo(mem);
        assertEquals(2 * GB, MemoryUtils.getMemoryInfo(app()).getUsedMemory());

        storage(64 * GB, 16 * GB, (int) (56 * GB / ShadowStatFs.BLOCK_SIZE));
        assertEquals(75, MemoryUtils.getStoreInfo(app()).getRatioStore());
        storage(128 * GB, 96 * GB, (int) (120 * GB / ShadowStatFs.BLOCK_SIZE));
        assertEquals(32 * GB, MemoryUtils.getStoreInfo(app()).getUsedStore());
        assertEquals(8 * GB, (long) StorageQueryUtil.queryWithStorageManager(app()).get("systemSize"));
    }

    @Test
    public void batteryAndNetworkReadingsFollowTheDevice() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_SCALE, 100);
        app().sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 42).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        assertEquals("42%", BatteryUtils.getBatteryInfo(app()).getRate());
        assertEquals(31.5f, BatteryUtils.getBatteryInfo(app()).getTemperature(), 0.01);
        app().sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 90));
        assertEquals("90%", BatteryUtils.getBatteryInfo(app()).getRate());
        assertTrue(BatteryUtils.getBatteryInfo(app()).getPowerProfile().matches("\\d+mAh"));

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wm = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setLinkSpeed(72);
        shadowOf(wm).setConnectionInfo(wifi);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(72, NetWorkUtils.getWifiInfo(app()).getLinkSpeed());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertNull(NetWorkUtils.getWifiInfo(app()));
        assertTrue(NetWorkUtils.isNetSystemUsable(app()));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetWorkUtils.isNetSystemUsable(app()));
    }
}
