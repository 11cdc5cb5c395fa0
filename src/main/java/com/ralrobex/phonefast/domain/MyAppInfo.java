/*
 * Turns a scanned app's label and icon into pre-checked cleaning rows with a random size. Both
 * converters share one generator and one range formula, differing only in bounds.
 */
package com.ralrobex.phonefast.domain;

import android.graphics.drawable.Drawable;

import java.util.Random;

/**
 * 扫描到的应用，用来生成清理列表（大小为模拟值）
 */
public class MyAppInfo {

    private static final Random RANDOM = new Random();

    private String name;

    private Drawable icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * 垃圾行：1MB-200MB 的模拟大小，默认勾选
     */
    public AppShowInfo toRubbishAppInfo() {
        return toShowInfo(1, 200);
    }

    /**
     * 内存行：10MB-300MB 的模拟大小，默认勾选
     */
    public AppShowInfo toMemoryAppInfo() {
        return toShowInfo(10, 300);
    }

    private AppShowInfo toShowInfo(int minMb, int maxMb) {
        AppShowInfo info = new AppShowInfo();
        info.setName(name);
        info.setIcon(icon);
        // Gives whole megabytes in [minMb, maxMb] plus up to 1048575 extra bytes. For example,
        // minMb 1 and maxMb 200 make nextInt(200) return 0..199, so the size is 1..200 MB plus the
        // extra bytes; 1024L keeps the product in long.
        info.setSize((minMb + RANDOM.nextInt(maxMb - minMb + 1)) * 1024L * 1024 + RANDOM.nextInt(1024 * 1024));
        info.setChecked(true);
        return info;
    }
}
