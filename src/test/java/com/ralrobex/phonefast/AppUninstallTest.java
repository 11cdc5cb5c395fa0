/*
 * Tests the app-list page, opened as scanList with the title "应用", against fake packages that
 * carry storage and usage stats. The page groups apps by how long ago each was last used, and it
 * raises one dialog per checked app whose delete button starts the system uninstall intent. Freed
 * bytes are added to the "totalCleanFile" preference only when an ACTION_PACKAGE_REMOVED broadcast
 * arrives. After the remaining apps are gone, the page switches to CleanOverFragment. Both helpers
 * read the live rows of the expandable list, so they only see rows that have been laid out.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;

import com.ralrobex.phonefast.activity.scanList;
import com.ralrobex.phonefast.fragment.CleanOverFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The 应用 list groups the installed apps by last use and hands the checked ones to the system uninstaller. */
@Config(qualifiers = "h1500dp")
public class AppUninstallTest extends AppTest {

    /** Installs an app of the given size, last used the given number of days ago. */
    private static void install(String pkg, String label, long bytes, int daysAgo) throws Exception {
        // Only the label and the package name are set, because the page reads nothing else from
        // PackageInfo besides the storage volume below.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // The stats further down are registered under UUID_DEFAULT, so the app must name the same
        // volume for its size lookup to find them.
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        shadowOf(app().getPackageManager()).installPackage(info);
        StorageStats stats = new StorageStats();
        stats.codeBytes = bytes;
        // Stats are keyed by volume, package and the current user; codeBytes alone gives the size,
        // so "Recent" counts as 3000 bytes.
        shadowOf(app().getSystemService(StorageStatsManager.class)).addStorageStats(
                StorageManager.UUID_DEFAULT, pkg, Process.myUserHandle(), stats);
        // For daysAgo 10 this is now minus 864,000,000 ms. The first timestamp is one second
        // earlier so the yearly usage interval is not empty.
        long used = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo);
        shadowOf(app().getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_YEARLY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(pkg)
                        .setFirstTimeStamp(used - 1000).setLastTimeStamp(used).setLastTimeUsed(used).build());
    }

    /** The list as shown: each group title followed by the names under it. */
    private static List<String> shown(scanList activity) {
        // Only children that are laid out can be read, which is why the class asks for a
        // 1500dp-tall screen so that every row fits.
        ViewGroup list = activity.findViewById(R.id.expandablelistview);
        // Lets the posted list update and layout run before the children are counted.
        advance(100);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Group rows carry content_001 and app rows carry fileName, so a single list mixes
            // titles and names in display order.
            rows.add(row.findViewById(R.id.content_001) != null ? text(row, R.id.content_001) : text(row, R.id.fileName));
        }
        return rows;
    }

    /**
     * Clicks the checkbox of the first laid-out app row with this exact name. It fails if no such
     * row is visible.
     */
    private static void check(scanList activity, String name) {
        ViewGroup list = activity.findViewById(R.id.expandablelistview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.fileName) != null && text(row, R.id.fileName).equals(name)) {
                row.findViewById(R.id.fileCheckBox).performClick();
                return;
            }
        }
        throw new AssertionError("no app " + name);
    }

    @Test
    public void groupsAppsByLastUseAndUninstallsTheChecked() throws Exception {
        install("com.example.recent", "Recent", 3000, 2);
        install("com.example.week", "Week", 5000, 10);
        install("com.example.old", "Old", 7000, 60);
        scanList activity = Robolectric.buildActivity(scanList.class, new Intent().putExtra("title", "应用")).setup().get();
        List<String> rows = shown(activity);
        // Each group title is followed directly by its apps: Recent, used 2 days ago, sits right
        // under 最近一周, and Old, used 60 days ago, sits right under 一个月以前.
        assertEquals(rows.toString(), rows.indexOf("Recent"), rows.indexOf("最近一周") + 1);
        assertEquals(rows.toString(), rows.indexOf("Old"), rows.indexOf("一个月以前") + 1);
        // Week, used 10 days ago, falls between the 一周以前 title and the next group title.
        assertTrue(rows.toString(), rows.indexOf("Week") > rows.indexOf("一周以前") && rows.indexOf("Week") < rows.indexOf("一个月以前"));

        // With nothing checked, button2 only shows a toast and opens no dialog.
        activity.findViewById(R.id.button2).performClick();
        assertEquals("未选择内容", toast());
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        check(activity, "Recent");
        check(activity, "Old");
        activity.findViewById(R.id.button2).performClick();
        List<String> uninstalled = new ArrayList<>();
        // There is one dialog per checked app, in list order. Each delete click must start exactly
        // one ACTION_DELETE intent with a "package:" URI.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.findViewById(R.id.delete).performClick();
            Intent next = nextStarted();
            assertEquals(Intent.ACTION_DELETE, next.getAction());
            uninstalled.add(next.getDataString());
        }
        assertEquals("[package:com.example.recent, package:com.example.old]", uninstalled.toString());
        // nothing is counted before the system uninstaller removes the app (the user may cancel there)
        assertEquals(0L, app().getSharedPreferences("properties", Context.MODE_PRIVATE).getLong("totalCleanFile", 0));

        // Acts as the system uninstaller finishing: the package is removed first, so the page sees
        // it gone when the broadcast arrives.
        for (String pkg : new String[]{"com.example.recent", "com.example.old"}) {
            shadowOf(app().getPackageManager()).deletePackage(pkg);
            app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        }
        advance(100);
        rows = shown(activity);
        assertFalse(rows.toString(), rows.contains("Recent") || rows.contains("Old") || !rows.contains("Week"));
        // 3000 bytes for Recent plus 7000 bytes for Old gives 10000. Week is still installed and
        // is not counted.
        assertEquals(10000L, app().getSharedPreferences("properties", Context.MODE_PRIVATE).getLong("totalCleanFile", 0));

        // the unchecked last apps (this app too) removed elsewhere: the clean-over page, nothing
        // counted, and the replaced list no longer hears removals
        for (String pkg : new String[]{"com.example.week", app().getPackageName(), "com.example.other"}) {
            app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
            advance(100);
        }
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_media) instanceof CleanOverFragment);
        // Still 10000: Week's 5000 bytes are not added, because the removal did not come from this
        // page's own uninstall.
        assertEquals(10000L, app().getSharedPreferences("properties", Context.MODE_PRIVATE).getLong("totalCleanFile", 0));
    }
}
