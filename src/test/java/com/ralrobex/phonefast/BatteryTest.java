/*
 * Tests the battery saver against a VIP user with seven installed apps. One path starts at the
 * home card and runs BatteryActivity's scan, saving and result steps on the advanced main-looper
 * clock. Another path walks the separate BatteryingActivity → BatteryCleaningActivity →
 * BatteryDataActivity chain, where each step finishes itself and starts the next after a delay.
 * Destroying a step before its delay runs out must leave no result recorded and start nothing.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrobex.phonefast.activity.BatteryActivity;
import com.ralrobex.phonefast.activity.BatteryCleaningActivity;
import com.ralrobex.phonefast.activity.BatteryDataActivity;
import com.ralrobex.phonefast.activity.BatteryingActivity;
import com.ralrobex.phonefast.activity.HomeActivity;
import com.ralrobex.phonefast.enums.VipTypeEnum;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** The battery saver's three steps from the home card, and the activity flow. */
public class BatteryTest extends AppTest {

    /** The home of a VIP user with seven apps installed, once the apps are scanned. */
    private static HomeActivity home() throws Exception {
        // Seven installed apps give the scan its app list; the home is built only after vipUser,
        // so the cards pass the VIP gate.
        for (int i = 0; i < 7; i++) installApp("com.example.app" + i, "App" + i);
        vipUser(VipTypeEnum.YEAR_VIP);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The scan result is set off the main thread, so the looper is idled until the holder's
        // data appears.
        waitFor(() -> CleanInfoDataHolder.getInstance().getData() != null);
        return home;
    }

    @Test
    public void homeCardRunsScanSavingAndResult() throws Exception {
        HomeActivity home = home();
        int apps = CleanInfoDataHolder.getInstance().getData().getBatteryList().size();
        assertTrue(apps >= 5);

        home.findViewById(R.id.main_card_battery).performClick();
        Intent started = nextStarted();
        assertEquals(BatteryActivity.class.getName(), started.getComponent().getClassName());
        BatteryActivity battery = Robolectric.buildActivity(BatteryActivity.class, started).setup().get();
        // The timings are cumulative: by 4900 ms the scan counter reads 100%, and after another
        // 4600 ms the saving counter shows every app, e.g. "7/7".
        advance(4900);
        assertEquals("100%", text(battery, R.id.start_number));
        advance(100);
        advance(4500);
        assertEquals(apps + "/" + apps, text(battery, R.id.app_size_ratio));
        assertNotNull(battery.findViewById(R.id.app_third).getBackground());
        // The final 600 ms carry the page from the saving step to the result.
        advance(600);

        // The extended minutes are read back from the action the page recorded. The test accepts
        // any value from 25 to 50.
        long minutes = CleanInfoDataHolder.getInstance().getActionInfo().getBatteryAction().getNum();
        assertTrue(minutes >= 25 && minutes <= 50);
        assertEquals("极速省电", text(battery, R.id.result_text0));
        assertEquals("延长待机时间" + minutes + "分钟", text(battery, R.id.result_text1));
        assertEquals(View.GONE, battery.findViewById(R.id.l_battery).getVisibility());
        // The action info is also persisted, under "cleanActionInfo" in the "properties"
        // preferences.
        assertTrue(app().getSharedPreferences("properties", Context.MODE_PRIVATE).getString("cleanActionInfo", "").contains("batteryAction"));
    }

    @Test
    public void leavingTheSavingStepEndsItsCountAndJump() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.main_card_battery).performClick();
        // animations take a frame each time the clock moves, and the window is not shown: a
        // shown window would hold the posted jumps behind its never-ending frames
        ShadowChoreographer.setPaused(true);
        // create/start/resume without setup keeps the window from becoming visible.
        ActivityController<BatteryActivity> battery = Robolectric.buildActivity(BatteryActivity.class, nextStarted()).create().start().resume();
        advance(7000);
        // Destroyed 7000 ms in, during the saving step. The extra 5000 ms would pass its jump, and
        // the action info stays null, so no result was recorded.
        battery.pause().stop().destroy();
        advance(5000);
        assertEquals(null, CleanInfoDataHolder.getInstance().getActionInfo());
    }

    @Test
    public void activityFlowEndsOnHome() {
        // Each step finishes itself about 5 s after it opens and starts the next. On the data
        // page, the button returns to home.
        BatteryingActivity scan = Robolectric.buildActivity(BatteryingActivity.class).setup().get();
        advance(5000);
        assertTrue(scan.isFinishing());
        Intent next = nextStarted();
        assertEquals(BatteryCleaningActivity.class.getName(), next.getComponent().getClassName());
        BatteryCleaningActivity cleaning = Robolectric.buildActivity(BatteryCleaningActivity.class, next).setup().get();
        advance(5000);
        assertTrue(cleaning.isFinishing());
        next = nextStarted();
        assertEquals(BatteryDataActivity.class.getName(), next.getComponent().getClassName());
        BatteryDataActivity data = Robolectric.buildActivity(BatteryDataActivity.class, next).setup().get();
        data.findViewById(R.id.start_clean_phone).performClick();
        assertTrue(data.isFinishing());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void leavingAStepBeforeItsDelayStartsNoNextStep() {
        // Both steps are destroyed at once, so their pending jumps must be dropped and no activity
        // is started.
        Robolectric.buildActivity(BatteryingActivity.class).create().start().resume().pause().stop().destroy();
        Robolectric.buildActivity(BatteryCleaningActivity.class).create().start().resume().pause().stop().destroy();
        advance(5000);
        assertNull(nextStarted());
    }
}
