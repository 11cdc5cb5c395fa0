/*
 * Converts density-independent pixels to pixels with the display density, without rounding: 10 dp
 * at density 2.75 is 27.5 px.
 */
package com.ralrobex.phonefast.utils;

import android.content.Context;
import android.util.TypedValue;

public class Utils {

    //dp转px
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
