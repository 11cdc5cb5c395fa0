/*
 * Reads battery state without keeping a receiver registered: a null receiver returns the last
 * sticky battery broadcast, which supplies the charge percentage and temperature. Capacity comes
 * through reflection on a hidden framework class. Fallbacks give every field a value even when
 * data is missing.
 */
package com.ralrobex.phonefast.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.ralrobex.phonefast.domain.BatteryInfo;

/**
 * @Description: 电池信息
 */
public class BatteryUtils {

    /**
     * Level and temperature from the sticky ACTION_BATTERY_CHANGED broadcast, capacity from the
     * framework's power profile.
     */
    public static BatteryInfo getBatteryInfo(Context context) {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) { // 还没有电池广播
            // An empty intent makes each getIntExtra below return its default, so the rate reads
            // "0%" and the temperature 0.0.
            intent = new Intent();
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        BatteryInfo batteryInfo = new BatteryInfo();
        // Integer math on the raw values: level 37 on scale 50 gives 37*100/50 = 74, shown as
        // "74%"; a zero or negative scale counts as 100, which avoids a division by zero.
        batteryInfo.setRate(level * 100 / (scale > 0 ? scale : 100) + "%");
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius
        batteryInfo.setTemperature(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f);
        // A failed capacity read shows as "0mAh".
        batteryInfo.setPowerProfile(Math.round(getBatteryCapacity(context)) + "mAh");
        return batteryInfo;
    }

    //电池容量(mAh), 读不到时为0
    private static double getBatteryCapacity(Context context) {
        try {
            Class<?> powerProfile = Class.forName("com.android.internal.os.PowerProfile");
            Object profile = powerProfile.getConstructor(Context.class).newInstance(context);
            // The cast unboxes the Double that invoke returns; any other return type throws
            // ClassCastException, which the catch below handles along with the reflection errors.
            return (double) powerProfile.getMethod("getBatteryCapacity").invoke(profile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
