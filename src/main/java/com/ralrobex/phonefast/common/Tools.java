package com.ralrobex.phonefast.common;

import android.content.Context;

import com.ralrobex.phonefast.utils.StorageUtil;

/**
 * @Description: 通用工具类
 */
public class Tools {

    /**
     * Bytes as "<number> <B|KB|MB|GB>", e.g. "1.50 KB". StorageFragment.unitReserve parses this
     * back, so there is nothing after the unit and nothing above GB.
     */
    public static String getUnit(double size) {
        return StorageUtil.convertStorage(size, "0.00");
    }

    //屏幕宽度(像素)
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
