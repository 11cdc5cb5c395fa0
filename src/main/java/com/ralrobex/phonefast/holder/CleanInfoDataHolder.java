/*
 * Keeps the results of a cleaning pass in one eagerly created, process-wide instance reached
 * through getInstance. Values pass between its users by one setting a field and another later
 * reading it back; the references are stored as given and nothing resets them, so each getter
 * returns null until its setter has run.
 */
package com.ralrobex.phonefast.holder;

import com.ralrobex.phonefast.domain.queryUserInfo.QueryUserInfoResp;
import com.ralrobex.phonefast.domain.rubbishClean.CleanActionInfo;
import com.ralrobex.phonefast.domain.rubbishClean.CleanAppInfo;
import com.ralrobex.phonefast.domain.rubbishClean.DeviceInfo;

public class CleanInfoDataHolder {
    private static final CleanInfoDataHolder holder = new CleanInfoDataHolder();
    private CleanAppInfo data;
    private CleanActionInfo actionInfo;
    private DeviceInfo deviceInfo;
    /**
     * Boxed, so it is null before the first set; unboxing it into a long at that point throws
     * NullPointerException.
     */
    private Long totalClean;
    private QueryUserInfoResp queryUserInfoResp;

    public CleanAppInfo getData() {
        return data;
    }

    public void setData(CleanAppInfo data) {
        this.data = data;
    }

    public CleanActionInfo getActionInfo() {
        return actionInfo;
    }

    public void setActionInfo(CleanActionInfo actionInfo) {
        this.actionInfo = actionInfo;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public Long getTotalClean() {
        return totalClean;
    }

    public void setTotalClean(Long totalClean) {
        this.totalClean = totalClean;
    }

    public QueryUserInfoResp getQueryUserInfoResp() {
        return queryUserInfoResp;
    }

    public void setQueryUserInfoResp(QueryUserInfoResp queryUserInfoResp) {
        this.queryUserInfoResp = queryUserInfoResp;
    }

    public static CleanInfoDataHolder getInstance() {
        return holder;
    }
}
