/*
 * Drives the launcher RotateActivity under Robolectric and checks where it goes once its scan
 * ends. launch() builds the activity, waits for the user-info reply to reach CleanInfoDataHolder,
 * advances past the 5 s scan and returns the next started intent. The routing tests read that
 * intent, and the server's shared showAlert property picks the target. restoreAlert puts that
 * property back after every test so a changed value does not carry into the next test.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ralrobex.phonefast.activity.AlertActivity;
import com.ralrobex.phonefast.activity.RotateActivity;
import com.ralrobex.phonefast.activity.VipActivity;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.server.PhoneFastServer;

/** The launcher scans for 5 s against the server, then routes to the alert or the VIP page. */
public class LaunchTest extends AppTest {

    @After
    public void restoreAlert() {
        PhoneFastServer.DATA.setProperty("property.showAlert", "1,1");
    }

    private Intent launch() throws Exception {
        ActivityController<RotateActivity> controller = Robolectric.buildActivity(RotateActivity.class).setup();
        waitFor(() -> CleanInfoDataHolder.getInstance().getQueryUserInfoResp() != null);
        // A short real pause after the reply lands, before simulated time is moved on.
        Thread.sleep(300);
        advance(5000);
        // The launcher must have finished itself by the end of the scan.
        assertTrue(controller.get().isFinishing());
        return nextStarted();
    }

    @Test
    public void routesToAlertWhenTheServerAsksForIt() throws Exception {
        Intent next = launch();
        assertEquals(AlertActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("-65536", next.getStringExtra("alertColor"));
        assertTrue(app().getSharedPreferences("properties", Context.MODE_PRIVATE).getBoolean("firstIncome", false));
    }

    @Test
    public void routesToVipPageWithoutTheAlert() throws Exception {
        // With the second value 0 the launcher skips the alert and opens VipActivity with comeFrom
        // set to rotate.
        PhoneFastServer.DATA.setProperty("property.showAlert", "1,0");
        Intent next = launch();
        assertEquals(VipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rotate", next.getStringExtra("comeFrom"));
    }

    @Test
    public void leavingBeforeTheScanEndsStartsNothing() {
        // The whole lifecycle runs to destroy before any time passes, so when the 5 s later run
        // out nothing may be started.
        Robolectric.buildActivity(RotateActivity.class).create().start().resume().pause().stop().destroy();
        advance(5000);
        assertNull(nextStarted());
    }
}
