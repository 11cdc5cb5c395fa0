/*
 * Single-call entry point that passes the context to AppUtil.getAppInfos and returns that list
 * unchanged.
 */
package com.ralrobex.phonefast.engine;

import android.content.Context;

import com.ralrobex.phonefast.domain.AppInfo;
import com.ralrobex.phonefast.utils.AppUtil;

import java.util.List;

/**
 * 获取用户安装的应用
 */
public class AppInfoParser {

    /**
     * 来自 PackageManager 的用户应用（非系统应用），带名称、图标和大小
     */
    public static List<AppInfo> getUserAppInfos(Context context) {
        return AppUtil.getAppInfos(context);
    }
}
