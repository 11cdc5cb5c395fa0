package com.ralrobex.phonefast.domain.storage;

import com.ralrobex.phonefast.domain.AppInfo;

import java.util.List;

/**
 * A list of apps plus a selection flag for the whole group; the flag starts unchecked.
 */
public class AppGroup {

    private boolean isChecked = false;

    private List<AppInfo> appInfos;

    /**
     * Keeps the caller's list itself, so later changes to it show up in the group.
     */
    public AppGroup(List<AppInfo> appInfos){
        this.appInfos = appInfos;
    };

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<AppInfo> getAppInfos() {
        return appInfos;
    }
}
