/*
 * Tests junk clean and speed-up, starting from the home of a VIP user with eight installed apps
 * and 8 GB of RAM. open taps a view and builds the activity it started, and click advances the
 * looper 20 ms after each tap. cleanChecked sums the checked memory and junk rows from the
 * holder's scan data and follows the button label, the cleaning counter and the result text
 * through one clean. Clean results are kept as a running total in the "properties" preferences. A
 * clean stays fresh for ten minutes, which decides whether the home circle opens a new clean or
 * the scan tab.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrobex.phonefast.activity.HomeActivity;
import com.ralrobex.phonefast.activity.RubbishCleanActivity;
import com.ralrobex.phonefast.activity.SpeedStartActivity;
import com.ralrobex.phonefast.domain.AppShowInfo;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionDetail;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionInfo;
import com.ralrobex.phonefast.domain.rubbishClean.CleanAppInfo;
import com.ralrobex.phonefast.enums.VipTypeEnum;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;
import com.ralrobex.phonefast.utils.StorageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

/** Junk clean and speed-up, from the home tab of a VIP user with eight apps installed. */
public class JunkCleanTest extends AppTest {
    /**
     * 8 GiB of total memory; the speed-up rate is computed against this number.
     */
    private static final long TOTAL_MEM = 8L << 30;

    private static HomeActivity home() throws Exception {
        for (int i = 0; i < 8; i++) installApp("com.example.app" + i, "应用" + i);
        ActivityManager.MemoryInfo mem = new ActivityManager.MemoryInfo();
        mem.totalMem = TOTAL_MEM;
        // 3 GB is left available.
        mem.availMem = 3L << 30;
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mem);
        vipUser(VipTypeEnum.YEAR_VIP);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The scan data is filled off the main thread, so the helper waits for it before any list
        // is read.
        waitFor(() -> CleanInfoDataHolder.getInstance().getData() != null);
        return home;
    }

    /** Taps the view and starts the activity it asked for. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> expected) {
        click(from.findViewById(id));
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // The 20 ms advance runs the post that re-enables click listeners, so a second click in a
        // row is not swallowed.
        advance(20);
    }

    private static View row(Activity activity, int list, int position) {
        // Returns the checkbox of the list child at this position. Only laid-out children exist,
        // so the position must be on screen.
        return ((ListView) activity.findViewById(list)).getChildAt(position).findViewById(R.id.fileCheckBox);
    }

    private static long checkedSum(List<AppShowInfo> list) {
        return list.stream().filter(AppShowInfo::isChecked).mapToLong(AppShowInfo::getSize).sum();
    }

    private static long cleanChecked(RubbishCleanActivity clean) {
        CleanAppInfo data = CleanInfoDataHolder.getInstance().getData();
        long sum = checkedSum(data.getMemoryList()) + checkedSum(data.getRubbishList());
        // The button label must already show the checked total before the tap.
        assertEquals("清理" + StorageUtil.convertStorage(sum), text(clean, R.id.clean_button));
        click(clean.findViewById(R.id.clean_button));
        // The third fragment added to the activity is the cleaning step, whose counter starts at
        // the same total.
        View cleaning = clean.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals(StorageUtil.convertStorage(sum), text(cleaning, R.id.start_number));
        // Five seconds take the cleaning step to the result page.
        advance(5000);
        assertEquals(StorageUtil.convertStorage(sum) + "垃圾已清理", text(clean, R.id.result_text1));
        return sum;
    }

    @Test
    public void junkCleanSumsTheCheckedRowsAndKeepsARunningTotal() throws Exception {
        HomeActivity home = home();
        RubbishCleanActivity clean = open(home, R.id.rubbish_circle, RubbishCleanActivity.class);
        advance(5000);
        // Tapping both select-all boxes leaves nothing checked, so a clean only toasts and records
        // no action.
        click(clean.findViewById(R.id.choice_all_memory));
        click(clean.findViewById(R.id.choice_all_rubbbish));
        click(clean.findViewById(R.id.clean_button));
        assertEquals("请选择需要清理的应用", toast());
        assertEquals(null, CleanInfoDataHolder.getInstance().getActionInfo());

        // Rows 0–2 are checked, then row 1 is unchecked, and memory row 0 is checked. The expected
        // sum is therefore junk 0 + junk 2 + memory 0.
        for (int i = 0; i < 3; i++) click(row(clean, R.id.rubbishlistview, i));
        click(row(clean, R.id.rubbishlistview, 1));
        click(row(clean, R.id.memorylistview, 0));
        List<AppShowInfo> rubbish = CleanInfoDataHolder.getInstance().getData().getRubbishList();
        View firstRow = (View) row(clean, R.id.rubbishlistview, 0).getParent();
        assertEquals(rubbish.get(0).getName(), text(firstRow, R.id.fileName));
        assertEquals(StorageUtil.convertStorage(rubbish.get(0).getSize()), text(firstRow, R.id.fileSize));
        long first = cleanChecked(clean);
        assertEquals(rubbish.get(0).getSize() + rubbish.get(2).getSize()
                + CleanInfoDataHolder.getInstance().getData().getMemoryList().get(0).getSize(), first);
        assertTrue(text(clean, R.id.result_text2).endsWith("累计清理" + StorageUtil.convertStorage(first) + "垃圾"));
        // The first clean also starts the running total stored under "totalCleanRubbish".
        assertEquals(first, app().getSharedPreferences("properties", Context.MODE_PRIVATE).getLong("totalCleanRubbish", 0));
        assertEquals("深度清理", text(home, R.id.main_logo_title));
        assertEquals(View.GONE, clean.findViewById(R.id.l_storage).getVisibility());
        assertEquals(View.VISIBLE, clean.findViewById(R.id.l_temperature).getVisibility());
        assertEquals(View.GONE, clean.findViewById(R.id.l_good).getVisibility());

        // The first child of the container's parent is the back control; it starts home and
        // finishes the page.
        click(((ViewGroup) clean.findViewById(R.id.container).getParent()).getChildAt(0));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(clean.isFinishing());

        // A clean older than ten minutes has expired: the home circle starts a new one. With the
        // cool-down and battery saver fresh as well, the result page shows the good state.
        CleanActionInfo actions = CleanInfoDataHolder.getInstance().getActionInfo();
        // One millisecond past ten minutes, so the clean counts as expired.
        actions.getCleanAction().setActionTime(System.currentTimeMillis() - 10 * 60 * 1000 - 1);
        actions.setBatteryAction(new CleanActionDetail());
        actions.getBatteryAction().setActionTime(System.currentTimeMillis());
        // The cool-down shares the battery action's fresh detail, so all three actions are fresh
        // and the page shows the good state.
        actions.setTemperatureAction(actions.getBatteryAction());
        clean = open(home, R.id.rubbish_circle, RubbishCleanActivity.class);
        advance(5000);
        long second = cleanChecked(clean);
        // The running total adds up: first + second.
        assertTrue(text(clean, R.id.result_text2).endsWith("累计清理" + StorageUtil.convertStorage(first + second) + "垃圾"));
        assertEquals(View.VISIBLE, clean.findViewById(R.id.l_good).getVisibility());

        // While the clean is fresh, the circle opens the scan tab (deep clean).
        click(home.findViewById(R.id.rubbish_circle));
        assertEquals(R.id.action_scan, ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void junkCleanRecreatedOnItsListScansAgainToAWorkingList() throws Exception {
        home();
        // Recreated after its scan, the page must end up with the same two fragments and a working
        // clean button.
        ActivityController<RubbishCleanActivity> clean = Robolectric.buildActivity(RubbishCleanActivity.class).setup();
        advance(5000);
        clean.recreate();
        advance(5000);
        assertEquals(2, clean.get().getSupportFragmentManager().getFragments().size());
        assertTrue(text(clean.get(), R.id.clean_button).startsWith("清理"));
    }

    @Test
    public void junkCleanLeftForTheHomeScreenDuringItsScanShowsItsListOnReturn() throws Exception {
        home();
        ShadowChoreographer.setPaused(true);
        ActivityController<RubbishCleanActivity> clean = Robolectric.buildActivity(RubbishCleanActivity.class).create().start().resume();
        // The instance state is saved and the activity stopped during the scan. Restarting it
        // after the scan's 5000 ms must show the list.
        clean.pause().saveInstanceState(new Bundle()).stop();
        advance(5000);
        clean.restart().resume();
        assertTrue(text(clean.get(), R.id.clean_button).startsWith("清理"));
    }

    @Test
    public void speedUpCountsTheTwoCheckedAppsAgainstTotalMemory() throws Exception {
        HomeActivity home = home();
        SpeedStartActivity speed = open(home, R.id.main_card_speed, SpeedStartActivity.class);
        advance(5100);
        List<AppShowInfo> list = CleanInfoDataHolder.getInstance().getData().getSpeedList();
        assertTrue(list.size() >= 5);
        assertEquals(String.valueOf(list.size()), text(speed, R.id.main_logo_clean1));
        // Every row starts checked, so one tap per row unchecks them all and the count drops to 0.
        for (int i = 0; i < list.size(); i++) click(row(speed, R.id.memorylistview, i));
        assertEquals("0", text(speed, R.id.checked_size));
        click(speed.findViewById(R.id.cleaning_button));
        assertEquals("请选择需要清理的应用", toast());

        click(row(speed, R.id.memorylistview, 1));
        click(row(speed, R.id.memorylistview, 3));
        assertEquals("2", text(speed, R.id.checked_size));
        click(speed.findViewById(R.id.cleaning_button));
        advance(4100);
        assertEquals("2/2", text(speed, R.id.app_size_ratio));
        advance(900);
        // Example: sizes of 1 GiB and 0.5 GiB give 1.5 × 100 / 8 = 18.75, which is printed with
        // two decimals as the speed-up rate.
        double rate = (list.get(1).getSize() + list.get(3).getSize()) * 100.0 / TOTAL_MEM;
        assertEquals("运行速度提升" + String.format("%.2f", rate) + "%", text(speed, R.id.result_text1));
        assertEquals("成功清理2款应用", text(speed, R.id.result_text2));
    }

    @Test
    public void leavingTheCleaningStepsEndsTheirCountAndJump() throws Exception {
        HomeActivity home = home();
        // animations take a frame each time the clock moves (the first one starts them), and the
        // steps' windows are not shown: a shown window would hold the posted jumps behind its
        // never-ending frames
        ShadowChoreographer.setPaused(true);
        click(home.findViewById(R.id.rubbish_circle));
        ActivityController<RubbishCleanActivity> clean = Robolectric.buildActivity(RubbishCleanActivity.class, nextStarted()).create().start().resume();
        advance(5100);
        click(clean.get().findViewById(R.id.clean_button));
        advance(2000);
        // Destroyed 2000 ms into cleaning. The test passes only if the pending count and jump
        // raise nothing after destruction.
        clean.pause().stop().destroy();
        advance(5000);

        click(home.findViewById(R.id.main_card_speed));
        ActivityController<SpeedStartActivity> speed = Robolectric.buildActivity(SpeedStartActivity.class, nextStarted()).create().start().resume();
        advance(100);
        advance(5100);
        click(speed.get().findViewById(R.id.cleaning_button));
        advance(2000);
        // The same check for the speed-up cleaning step.
        speed.pause().stop().destroy();
        advance(5000);
    }
}
