/*
 * Describes one installed app for the app list and uninstall screens: package name, label, icon,
 * size, last-open time and a selection flag. Each is set through a plain setter with no checks.
 */
package com.ralrobex.phonefast.domain;

import android.graphics.drawable.Drawable;

/**
 * 已安装应用，供应用列表与卸载使用
 */
public class AppInfo {

    private String packname;

    private String name;

    private Drawable icon;

    /**
     * A primitive long, so a size that is never set reads as 0 rather than null.
     */
    private long appSize;

    /**
     * null 表示使用记录里没有该应用
     */
    private Long lastOpenTime;

    /**
     * Selection state for the list; it starts false and changes only through setChecked.
     */
    private boolean checked;

    private boolean delete;

    public String getPackname() {
        return packname;
    }

    public void setPackname(String packname) {
        this.packname = packname;
    }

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

    public long getAppSize() {
        return appSize;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public Long getLastOpenTime() {
        return lastOpenTime;
    }

    public void setLastOpenTime(Long lastOpenTime) {
        this.lastOpenTime = lastOpenTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDelete() {
        return delete;
    }
}
