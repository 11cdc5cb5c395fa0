/*
 * Holds one process-wide list of AppInfo objects in an eagerly created singleton; callers store it
 * with setMyAppInfos and read it back through getInstance.
 */
package com.ralrobex.phonefast.holder;

import com.ralrobex.phonefast.domain.AppInfo;

import java.util.List;

public class AppInfoDataHolder {


    private static final AppInfoDataHolder holder = new AppInfoDataHolder();


    private List<AppInfo> myAppInfos;

    public List<AppInfo> getMyAppInfos() {
        return myAppInfos;
    }

    public void setMyAppInfos(List<AppInfo> myAppInfos) {
        this.myAppInfos = myAppInfos;
    }

    public static AppInfoDataHolder getInstance() {
        return holder;
    }
}
