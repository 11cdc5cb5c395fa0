/*
 * Drives the scan tab of HomeActivity, and the scanList page it opens, on a Robolectric file
 * system. put writes zero-filled files under external storage, and grant sets the storage
 * permissions and the usage-stats and all-files app-ops. openScanTab makes a VIP user, starts Home
 * and selects the tab, and scanned waits until the picture size leaves 0 B. Results are read from
 * the views, from the cleanFileInfo table and from the properties preferences. The tests cover
 * sizing and deleting, the order in which grants are asked for, leaving during a scan, and the 24
 * hour reuse of a stored scan.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrobex.phonefast.activity.HomeActivity;
import com.ralrobex.phonefast.activity.scanList;
import com.ralrobex.phonefast.common.Tools;
import com.ralrobex.phonefast.enums.VipTypeEnum;
import com.ralrobex.phonefast.fragment.CleanOverFragment;
import com.ralrobex.phonefast.fragment.ExampleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** The scan tab sizes the files on external storage by type; a type's list deletes the checked files. */
public class StorageTest extends AppTest {

    /**
     * Writes bytes zeros, so the file's length is exactly the size the scan should count.
     */
    private static File put(String path, int bytes) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private static void grant(boolean storage, boolean usage, boolean allFiles) {
        if (storage) {
            shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        ShadowEnvironment.addExternalDir("emulated");
        AppOpsManager ops = app().getSystemService(AppOpsManager.class);
        // Both app-ops are set on every call, allowed or ignored. Storage permissions are only
        // ever added here and never revoked.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), usage ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app().getPackageName(), allFiles ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** A VIP user on HomeActivity taps the scan tab. */
    private static HomeActivity openScanTab() {
        vipUser(VipTypeEnum.YEAR_VIP);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tapScanTab(home);
        return home;
    }

    private static void tapScanTab(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_scan);
        advance(100);
    }

    private static HomeActivity scanned(HomeActivity home) throws Exception {
        waitFor(() -> !text(home, R.id.pic_size).equals("0 B"));
        return home;
    }

    /**
     * The latest dialog must be an appcompat AlertDialog. The advance lets its click handler's
     * posted work run.
     */
    private static void answerDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        advance(100);
    }

    /** The settings page the fragment opened comes back; returns its action. */
    private static String settingsReturn(HomeActivity home) {
        // Takes the next activity started for result, checks that it targets this package's
        // settings page, and hands back RESULT_CANCELED as if the user had returned from it.
        ShadowActivity.IntentForResult page = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("package:" + app().getPackageName(), page.intent.getDataString());
        shadowOf(home).receiveResult(page.intent, Activity.RESULT_CANCELED, null);
        advance(100);
        return page.intent.getAction();
    }

    /**
     * Only rows currently laid out as children of the list are searched. A missing row fails the
     * test.
     */
    private static View row(Activity home, String title) {
        ListView list = home.findViewById(R.id.filetpeList);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.fileTypeSize).startsWith(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Cells are told apart by their size label, so every file in a group needs a distinct size.
     */
    private static View cell(Activity list, String size) {
        ViewGroup grid = list.findViewById(R.id.pic_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i), R.id.fileSize).equals(size)) return grid.getChildAt(i);
        }
        throw new AssertionError("no cell " + size);
    }

    /**
     * Counts stored scan rows of one fileType straight from the app's database, opened read-only.
     */
    private static int rowsInDb(String type) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("cleanFileInfo.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("select count(*) from cleanFileInfo where fileType=?", new String[]{type})) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    @Test
    public void scanSizesTypesAndDeletesCheckedPictures() throws Exception {
        File[] pics = new File[7];
        // Seven pictures of 1000 to 7000 bytes, four in DCIM and three in Pictures, totalling
        // 28000. p2 is 3000 bytes and p4 is 5000.
        for (int i = 0; i < pics.length; i++) pics[i] = put((i < 4 ? "DCIM/p" : "Pictures/p") + i + ".jpg", 1000 * (i + 1));
        put("Movies/c.mp4", 20000);
        put("Download/d.apk", 7000);
        put("Documents/e.pdf", 1500);
        grant(true, true, true);
        HomeActivity home = scanned(openScanTab());
        // Expected labels come from Tools.getUnit itself, so the test does not depend on its
        // number format.
        assertEquals(Tools.getUnit(28000), text(home, R.id.pic_size));
        assertEquals(Tools.getUnit(20000), text(home, R.id.video_size));
        assertEquals(Tools.getUnit(7000), text(home, R.id.apk_size));
        assertEquals(Tools.getUnit(1500), text(home, R.id.document_size));
        // Pictures from both folders are stored, seven rows in all.
        assertEquals(7, rowsInDb("picture"));

        View picRow = row(home, "图片");
        assertEquals("查看并清理 " + Tools.getUnit(28000) + " >", text(picRow, R.id.fileClean));
        picRow.findViewById(R.id.example_list).performClick();
        Intent next = nextStarted();
        assertEquals(scanList.class.getName(), next.getComponent().getClassName());
        // Opening the list finishes Home. The back press at the end starts Home again.
        assertTrue(home.isFinishing());

        scanList list = Robolectric.buildActivity(scanList.class, next).setup().get();
        list.findViewById(R.id.button2).performClick();
        // With nothing checked, the clean button only shows a toast.
        assertEquals("未选择内容", toast());

        // One group of seven: the grid lays out all three rows, and each cell is ticked on its own.
        assertEquals(7, ((ViewGroup) list.findViewById(R.id.pic_grid)).getChildCount());
        // Its header folds the group and opens it again.
        ExpandableListView groups = list.findViewById(R.id.expandablelistview);
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        advance(100);
        // The fold and reopen must leave all seven cells in place.
        assertEquals(7, ((ViewGroup) list.findViewById(R.id.pic_grid)).getChildCount());
        // Ticks p2 and p4, so the button label sums them: 3000 + 5000 = 8000.
        cell(list, Tools.getUnit(3000)).findViewById(R.id.fileCheckBox).performClick();
        cell(list, Tools.getUnit(5000)).findViewById(R.id.fileCheckBox).performClick();
        assertEquals("清理 " + Tools.getUnit(8000), text(list, R.id.button2));
        list.findViewById(R.id.button2).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's delete button opens a second dialog that shows the size being
        // removed.
        confirm.findViewById(R.id.delete).performClick();
        Dialog deleting = ShadowDialog.getLatestDialog();
        assertEquals(Tools.getUnit(8000), text(deleting.getWindow().getDecorView(), R.id.tv));
        // Within 2.5 s of simulated time the deletion completes and both dialogs close.
        advance(2500);
        assertEquals("删除成功", toast());
        assertFalse(confirm.isShowing() || deleting.isShowing());
        // Only p2 and p4 are gone from disk, and every other picture remains.
        for (int i = 0; i < pics.length; i++) assertEquals(i == 2 || i == 4, !pics[i].exists());
        assertEquals(5, rowsInDb("picture"));
        // totalCleanFile holds the bytes deleted so far: 8000 after this first clean.
        assertEquals(8000L, app().getSharedPreferences("properties", Context.MODE_PRIVATE).getLong("totalCleanFile", 0));
        assertEquals(5, ((ViewGroup) list.findViewById(R.id.pic_grid)).getChildCount());
        // The group's box takes the other five; with nothing left the list ends on the clean-over page.
        list.findViewById(R.id.fileCheckBox).performClick();
        list.findViewById(R.id.button2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        advance(2500);
        assertEquals(0, rowsInDb("picture"));
        assertTrue(list.getSupportFragmentManager().findFragmentById(R.id.fragment_media) instanceof CleanOverFragment);

        list.onBackPressed();
        next = nextStarted();
        // Back from the list starts Home with key=scan, so it opens on that tab.
        assertEquals("scan", next.getStringExtra("key"));
        HomeActivity back = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        advance(100);
        // The two cleans removed 8000 and then 20000 bytes, 28000 in all.
        assertEquals(Tools.getUnit(28000), text(back, R.id.bottom_number));
    }

    /** Each grant in its order: the refusals give their toasts; granted through the settings pages, the scan runs. */
    @Test
    public void checksGrantsInOrder() throws Exception {
        put("DCIM/a.jpg", 3000);
        HomeActivity home = openScanTab();
        // On the first visit storage is not granted, so the runtime request is answered with both
        // permissions denied.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        advance(100);
        assertEquals("请完成授权", toast());

        // Storage is granted but usage stats and all-files are not; declining the dialog gives a
        // toast.
        grant(true, false, false);
        tapScanTab(home);
        answerDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("未授权，请完成授权", toast());

        tapScanTab(home);
        // Accepting opens the usage-access settings first. Usage is granted while that page is
        // open, then the all-files page follows. Returning without all-files leaves the scan
        // unrun, so the size stays at 0 B.
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        grant(true, true, false);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settingsReturn(home));
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settingsReturn(home));
        assertEquals("请开启该权限", toast());
        assertEquals("0 B", text(home, R.id.pic_size));

        // Now all-files is granted and usage is not, so only the usage page opens, and once it is
        // granted the scan runs and counts a.jpg.
        grant(true, false, true);
        tapScanTab(home);
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        grant(true, true, true);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settingsReturn(home));
        assertEquals(Tools.getUnit(3000), text(scanned(home), R.id.pic_size));
    }

    /** Leaving the tab's activity while the file scan runs: its late result is dropped, and a new visit scans again. */
    @Test
    public void leavesBeforeTheScanEnds() throws Exception {
        put("DCIM/a.jpg", 3000);
        grant(true, true, true);
        vipUser(VipTypeEnum.YEAR_VIP);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((BottomNavigationView) home.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_scan);
        // Runs the tab switch at once, so the fragment and its handler exist before the activity
        // is torn down.
        home.get().getSupportFragmentManager().executePendingTransactions();
        // The fragment's private mHandler is read by reflection to watch for the scan's result
        // message.
        Field handler = ExampleFragment.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        Handler results = (Handler) handler.get(home.get().getSupportFragmentManager().findFragmentById(R.id.fragment_file));
        // Home is destroyed while the file scan is still running on another thread.
        home.pause().stop().destroy();
        // Polls in real time, for up to 10 s, until the scan has posted its message with what 1.
        for (long end = System.currentTimeMillis() + 10000; !results.hasMessages(1) && System.currentTimeMillis() < end; ) Thread.sleep(20);
        assertTrue(results.hasMessages(1));
        // Advancing delivers that late message to the destroyed fragment. A fresh visit must then
        // scan again and show a.jpg's 3000 bytes.
        advance(100);
        assertEquals(Tools.getUnit(3000), text(scanned(openScanTab()), R.id.pic_size));
    }

    /** The scan is kept in cleanFileInfo.db for 24 h: a new file shows only once the stored scan is older. */
    @Test
    public void keepsTheScanForADay() throws Exception {
        put("DCIM/a.jpg", 3000);
        grant(true, true, true);
        // The first visit scans and stores a.jpg in cleanFileInfo.db.
        scanned(openScanTab());
        put("DCIM/b.jpg", 2000);
        // The second visit reuses the stored scan, so b.jpg's 2000 bytes are not yet counted.
        assertEquals(Tools.getUnit(3000), text(scanned(openScanTab()), R.id.pic_size));

        SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("cleanFileInfo.db").getPath(), null, 0);
        // Back-dating every row by 25 hours puts the stored scan past 24 hours, so the next visit
        // scans again and finds 3000 + 2000 = 5000.
        db.execSQL("update cleanFileInfo set insert_time = datetime('now', '-25 hours')");
        db.close();
        assertEquals(Tools.getUnit(5000), text(scanned(openScanTab()), R.id.pic_size));
    }
}
