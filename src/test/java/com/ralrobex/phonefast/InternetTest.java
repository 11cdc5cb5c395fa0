/*
 * Tests network boost for a VIP user. The test sets Robolectric's active network and Wi-Fi info,
 * taps the home's up_internet card and runs InternetActivity until its result appears. The result
 * percentage is recorded in the holder, and a second open while it is still fresh shows the same
 * number. With no active network, the card only shows a toast.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.ralrobex.phonefast.activity.HomeActivity;
import com.ralrobex.phonefast.activity.InternetActivity;
import com.ralrobex.phonefast.enums.VipTypeEnum;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

/** Network boost behind the VIP gate and the network check, and its fresh result. */
public class InternetTest extends AppTest {

    /**
     * Sets the active network; passing null leaves the device with no network.
     */
    private static void network(NetworkInfo info) {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private static HomeActivity vipHome() {
        vipUser(VipTypeEnum.YEAR_VIP);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void wifiBoostShowsSpeedThenResultAndStaysFresh() {
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The link speed of 72 is what the page shows in start_number1 on Wi-Fi.
        shadowOf(wifi).setLinkSpeed(72);
        shadowOf((WifiManager) app().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        HomeActivity home = vipHome();

        home.findViewById(R.id.up_internet).performClick();
        Intent started = nextStarted();
        assertEquals(InternetActivity.class.getName(), started.getComponent().getClassName());
        InternetActivity net = Robolectric.buildActivity(InternetActivity.class, started).setup().get();
        // By 4900 ms the speed counter reads 100; another 100 ms brings the result.
        advance(4900);
        assertEquals("100", text(net, R.id.internet_speed));
        assertEquals(View.VISIBLE, net.findViewById(R.id.start_number1).getVisibility());
        assertEquals("72", text(net, R.id.start_number1));
        advance(100);

        // The recorded boost is read from the holder, and the test accepts any value from 25 to
        // 50.
        long pct = CleanInfoDataHolder.getInstance().getActionInfo().getNetworkAction().getNum();
        assertTrue(pct >= 25 && pct <= 50);
        assertEquals("网络加速", text(net, R.id.result_text0));
        assertEquals("当前网络提升" + pct + "%", text(net, R.id.result_text1));

        home.findViewById(R.id.up_internet).performClick();
        // Opening the page again while the result is fresh shows the recorded percentage instead
        // of a new one.
        InternetActivity again = Robolectric.buildActivity(InternetActivity.class, nextStarted()).setup().get();
        assertEquals("当前网络提升" + pct + "%", text(again, R.id.result_text1));
    }

    @Test
    public void mobileDataHidesSpeedAndNoNetworkOpensNothing() {
        HomeActivity home = vipHome();
        home.findViewById(R.id.up_internet).performClick();
        // Without setNetwork, Robolectric's default active network is not Wi-Fi, so the link-speed
        // view is hidden.
        InternetActivity net = Robolectric.buildActivity(InternetActivity.class, nextStarted()).setup().get();
        assertEquals(View.GONE, net.findViewById(R.id.start_number1).getVisibility());

        network(null);
        home.findViewById(R.id.up_internet).performClick();
        // With no active network, the card starts nothing and only shows a toast.
        assertEquals("请检查网络状态", toast());
        assertNull(nextStarted());
    }
}
