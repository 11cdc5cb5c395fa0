/*
 * Checks two rules under Robolectric. The first is that the scan tab's size strings and bar widths
 * are unchanged under a German default locale. The second is what QueryUserInfoResp.ifVip returns
 * for missing, unpaid, unexpired, expired and lifetime users. The locale test creates files of
 * known size on external storage, fixes the device and data sizes, grants every permission and
 * app-op the scan needs, makes the user a VIP and opens HomeActivity on the scan tab. The default
 * locale is restored in finally so other tests keep theirs.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import com.alibaba.fastjson.JSON;
import com.ralrobex.phonefast.activity.HomeActivity;
import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.enums.VipTypeEnum;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Rules the features rest on: size strings parsed back by the scan tab in any locale, and who counts as VIP. */
public class RulesTest extends AppTest {
    /**
     * Binary units: MB is 1048576 bytes and GB is 1073741824, held as long.
     */
    private static final long MB = 1024 * 1024, GB = 1024 * MB;

    /**
     * Sizes the file with setLength rather than writing its bytes, so even the 1 GB file is quick
     * to make.
     */
    private static void file(File dir, String name, long length) throws Exception {
        dir.mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(new File(dir, name), "rw")) {
            f.setLength(length);
        }
    }

    @Test
    public void sizeStringsRoundTripThroughStorageFragmentInAnyLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // German uses a comma as decimal separator, yet the expected strings below use a dot.
        Locale.setDefault(Locale.GERMANY);
        try {
            File root = Environment.getExternalStorageDirectory();
            file(new File(root, "Movies"), "a.mp4", 300 * MB);
            file(new File(root, "Download"), "b.apk", GB);
            file(root, "c.mp3", 1536);
            file(root, "d.zip", 700);
            // A 4 GB device with 1 GB free leaves 3 GB used: that gives 75% and the label 3.00
            // GB/4.00 GB.
            shadowOf(app().getSystemService(StorageStatsManager.class)).setStorageDeviceFreeAndTotalBytes(StorageManager.UUID_DEFAULT, GB, 4 * GB);
            // Registers the data directory with 3 GB worth of blocks and none free.
            ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (3 * GB / ShadowStatFs.BLOCK_SIZE), 0, 0);
            shadowOf(app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            AppOpsManager ops = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
            shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
            ShadowEnvironment.addExternalDir("sdcard"); // Environment.isExternalStorageManager() reads the first one
            shadowOf(ops).setMode("android:manage_external_storage", Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
            vipUser(VipTypeEnum.YEAR_VIP);

            // The extra key=scan makes Home open straight on the scan tab.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("key", "scan")).setup().get();
            waitFor(() -> home.findViewById(R.id.video_size) != null && !"0 B".equals(text(home, R.id.video_size)));
            assertEquals("300.00 MB", text(home, R.id.video_size));
            assertEquals("1.00 GB", text(home, R.id.apk_size));
            assertEquals("1.50 KB", text(home, R.id.music_size));
            assertEquals("700.00 B", text(home, R.id.zip_size));
            assertEquals("75%", text(home, R.id.titleRate));
            assertEquals("3.00 GB/4.00 GB", text(home, R.id.textStorage));
            assertEquals("1.00 GB", text(home, R.id.system_size));
            // Each bar is the percent1 track width scaled by bytes over the 4 GB total, in integer
            // arithmetic. Video at 300 MB gets track*300/4096, while apk and system at 1 GB each
            // get a quarter.
            int track = home.findViewById(R.id.percent1).getLayoutParams().width;
            assertEquals(track * 300 / 4096, home.findViewById(R.id.video_percent).getLayoutParams().width);
            assertEquals(track / 4, home.findViewById(R.id.apk_percent).getLayoutParams().width);
            assertEquals(track / 4, home.findViewById(R.id.system_percent).getLayoutParams().width);
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Builds a getUserInfo reply with activeTime and, unless user is null, the given userInfoVo
     * JSON.
     */
    private static QueryUserInfoResp answer(String user) {
        // as HomeActivity.onSuccess reads the getUserInfo answer
        return JSON.parseObject("{\"activeTime\":\"24\"" + (user == null ? "" : ",\"userInfoVo\":" + user) + "}", QueryUserInfoResp.class);
    }

    @Test
    public void vipIsTheUnexpiredPaidUserAndLifeVipNeverExpires() {
        long now = System.currentTimeMillis();
        // Cases in order: no user, vipType 0, type 2 ending in an hour, type 3 with an end date in
        // the past, and type 4 with no end date at all.
        assertFalse(answer(null).ifVip());
        assertFalse(answer("{\"vipType\":\"0\"}").ifVip());
        assertTrue(answer("{\"vipType\":\"2\",\"vipEndDate\":" + (now + 3600000) + "}").ifVip());
        // The end date is also accepted as a date string, and one in the past is not VIP.
        assertFalse(answer("{\"vipType\":\"3\",\"vipEndDate\":\"2020-01-01 00:00:00\"}").ifVip());
        assertTrue(answer("{\"vipType\":\"4\"}").ifVip());
    }
}
