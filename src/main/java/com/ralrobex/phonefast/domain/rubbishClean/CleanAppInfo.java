/*
 * Bundles the four lists produced by one scan so each screen takes the one it needs. The lists are
 * stored and returned by reference, so a change a screen makes to a list or its rows, such as
 * toggling a check flag, is seen by every holder of this object.
 */
package com.ralrobex.phonefast.domain.rubbishClean;

import com.ralrobex.phonefast.domain.AppShowInfo;

import java.util.List;

/**
 * 扫描结果：垃圾、内存、加速、省电四个列表
 */
public class CleanAppInfo {

    private List<AppShowInfo> rubbishList;

    private List<AppShowInfo> memoryList;

    private List<AppShowInfo> speedList;

    private List<AppShowInfo> batteryList;

    public List<AppShowInfo> getRubbishList() {
        return rubbishList;
    }

    public void setRubbishList(List<AppShowInfo> rubbishList) {
        this.rubbishList = rubbishList;
    }

    public List<AppShowInfo> getMemoryList() {
        return memoryList;
    }

    public void setMemoryList(List<AppShowInfo> memoryList) {
        this.memoryList = memoryList;
    }

    public List<AppShowInfo> getSpeedList() {
        return speedList;
    }

    public void setSpeedList(List<AppShowInfo> speedList) {
        this.speedList = speedList;
    }

    public List<AppShowInfo> getBatteryList() {
        return batteryList;
    }

    public void setBatteryList(List<AppShowInfo> batteryList) {
        this.batteryList = batteryList;
    }
}
