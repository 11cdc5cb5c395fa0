package com.ralrobex.phonefast.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * @Description: 存储大小格式化. Output such as "1.20 GB" is parsed back by
 * StorageFragment.unitReserve: a "." decimal point, one space, then B, KB, MB or GB and nothing
 * after it.
 */
public class StorageUtil {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};
    private static final double GB = 1024 * 1024 * 1024;

    public static String convertStorage(long size) {
        return convertStorage(size, "0.00");
    }

    /**
     * @param pattern DecimalFormat pattern of the number, e.g. "0" gives "128 GB"
     */
    public static String convertStorage(double size, String pattern) {
        int index = 0;
        while (Math.abs(size) >= 1024 && index < UNITS.length - 1) {
            size = size / 1024;
            index++;
        }
        return format(pattern, size) + " " + UNITS[index];
    }

    //以GB为单位, 不带单位, 如 "3.45"
    public static String convertStorageIgnoreGB(long size) {
        return format("0.00", size / GB);
    }

    private static String format(String pattern, double value) {
        return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }
}
