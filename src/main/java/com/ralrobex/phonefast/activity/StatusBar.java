/*
 * Colors an activity's status bar from a color resource.
 */
package com.ralrobex.phonefast.activity;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 设置状态栏颜色
 */
public class StatusBar {
    private final Activity activity;

    public StatusBar(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param colorRes 颜色资源id，如 R.color.transparent
     */
    public void setColor(int colorRes) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when the translucent-status flag is off and the
        // window draws system bar backgrounds, so both flag changes come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}
