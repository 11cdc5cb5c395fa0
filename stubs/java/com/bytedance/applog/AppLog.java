// Stand-in for the ByteDance AppLog analytics SDK: events are written to the Android log only.
package com.bytedance.applog;

import android.util.Log;

public class AppLog {
    public static void onEventV3(String event) {
        Log.i("AppLog", "event: " + event);
    }
}
