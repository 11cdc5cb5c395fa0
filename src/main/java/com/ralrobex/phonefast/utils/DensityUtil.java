/*
 * Rounds Utils.dp2px to whole pixels: 1.5 dp at density 1.5 is 2.25, giving 2.
 */
package com.ralrobex.phonefast.utils;

import android.content.Context;

public class DensityUtil {

    //dp转px, 四舍五入为整数
    public static int dip2px(Context context, float dp) {
        return Math.round(Utils.dp2px(context, dp));
    }
}
