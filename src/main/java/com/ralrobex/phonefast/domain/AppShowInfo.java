/*
 * One row of a cleaning list: an app's label, icon, byte size and check flag. Rows built through
 * MyAppInfo come with the flag already set.
 */
package com.ralrobex.phonefast.domain;

import android.graphics.drawable.Drawable;

/**
 * 清理列表（内存、垃圾、加速、省电）中的一行
 */
public class AppShowInfo {

    private String name;

    private Drawable icon;

    /**
     * 字节数
     */
    private long size;

    /**
     * Defaults to false when a row is created directly rather than through MyAppInfo.
     */
    private boolean checked;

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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
