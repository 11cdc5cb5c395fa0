/*
 * Checks the CPU cool-down round trip: the home dashboard shows the real CPU temperature from
 * CleanInfoDataHolder plus an extra, pressing cool-down opens TemperatureActivity, and after its
 * five-second run the result names that extra and the dashboard drops to the real value. It then
 * clears the holder's cached device and action info, so a second HomeActivity must rebuild them,
 * and a second cool-down must report the same extra.
 */
package com.ralrobex.phonefast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ralrobex.phonefast.activity.HomeActivity;
import com.ralrobex.phonefast.activity.TemperatureActivity;
import com.ralrobex.phonefast.enums.VipTypeEnum;
import com.ralrobex.phonefast.holder.CleanInfoDataHolder;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Cool-down takes off the extra the dashboard showed, and the dashboard then shows the real reading. */
public class TemperatureTest extends AppTest {

    @Test
    public void coolDownRemovesTheShownExtra() {
        vipUser(VipTypeEnum.YEAR_VIP);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int real = CleanInfoDataHolder.getInstance().getDeviceInfo().getCpuTemperature();
        String shown = text(home, R.id.main_cpu_first);
        // The extra is what the dashboard adds: stripping non-digits from "CPU温度 45度" leaves 45,
        // and with a real reading of 40 the extra is 5, inside the asserted range of 3 to 8.
        int extra = Integer.parseInt(shown.replaceAll("\\D", "")) - real;
        assertTrue(shown, extra >= 3 && extra <= 8);

        home.findViewById(R.id.down_temperature).performClick();
        Intent started = nextStarted();
        assertEquals(TemperatureActivity.class.getName(), started.getComponent().getClassName());
        TemperatureActivity cool = Robolectric.buildActivity(TemperatureActivity.class, started).setup().get();
        // At 4900 ms the page already shows the real temperature, and the result texts are checked
        // only after the last 100 ms, 5000 ms in all.
        advance(4900);
        assertEquals(String.valueOf(real), text(cool, R.id.main_logo_clean1));
        advance(100);

        assertEquals("手机降温", text(cool, R.id.result_text0));
        assertEquals("成功降温" + extra + "度", text(cool, R.id.result_text1));
        assertEquals(View.GONE, cool.findViewById(R.id.l_temperature).getVisibility());
        assertEquals("CPU温度 " + real + "度", text(home, R.id.main_cpu_first));

        // a restart reads the fresh action back from the preferences
        CleanInfoDataHolder.getInstance().setDeviceInfo(null);
        CleanInfoDataHolder.getInstance().setActionInfo(null);
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("CPU温度 " + real + "度", text(restarted, R.id.main_cpu_first));
        // and a second cool-down takes the stored degrees again
        restarted.findViewById(R.id.down_temperature).performClick();
        TemperatureActivity again = Robolectric.buildActivity(TemperatureActivity.class, nextStarted()).setup().get();
        advance(5000);
        assertEquals("成功降温" + extra + "度", text(again, R.id.result_text1));
        assertEquals("CPU温度 " + real + "度", text(restarted, R.id.main_cpu_first));
    }
}
