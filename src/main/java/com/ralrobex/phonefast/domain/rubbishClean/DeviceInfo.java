/*
 * Collects one snapshot of battery, memory, storage and CPU temperature. The shown temperature is
 * the stored reading plus an offset that the constructor picks from the cooling record it
 * receives, so that argument decides whether the shown value is raised. setCpuTemperature still
 * has to be called before handleShowCpuTemperature gives a meaningful sum.
 */
package com.ralrobex.phonefast.domain.rubbishClean;

import com.ralrobex.phonefast.domain.BatteryInfo;
import com.ralrobex.phonefast.domain.RamInfo;
import com.ralrobex.phonefast.domain.StoreInfo;

import java.util.Random;

/**
 * 设备信息快照
 */
public class DeviceInfo {

    private BatteryInfo batteryInfo;

    private RamInfo ramInfo;

    private StoreInfo storeInfo;

    /**
     * CPU 实际温度
     */
    private int cpuTemperature;

    /**
     * 显示时叠加的温度，0 表示未设置或已降温
     */
    private int randomTemperature;

    /**
     * 降温未过期时不叠加温度，否则叠加 3-8 度
     */
    public DeviceInfo(CleanActionInfo actionInfo) {
        if (actionInfo == null || actionInfo.getTemperatureAction() == null || actionInfo.getTemperatureAction().judgeExpire()) {
            // A null info object, a missing cooling record or an expired one all land here.
            // nextInt(6) yields 0..5, so the offset is 3..8; a fresh record skips this and leaves
            // the field at its default 0.
            this.randomTemperature = 3 + new Random().nextInt(6);
        }
    }

    /**
     * 显示的 CPU 温度 = 实际温度 + 叠加温度
     */
    public int handleShowCpuTemperature() {
        // For example, a reading of 40 with an offset of 5 shows 45, and with a fresh cooling
        // record it shows 40.
        return cpuTemperature + randomTemperature;
    }

    public BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }

    public void setBatteryInfo(BatteryInfo batteryInfo) {
        this.batteryInfo = batteryInfo;
    }

    public RamInfo getRamInfo() {
        return ramInfo;
    }

    public void setRamInfo(RamInfo ramInfo) {
        this.ramInfo = ramInfo;
    }

    public StoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }

    public int getCpuTemperature() {
        return cpuTemperature;
    }

    public void setCpuTemperature(int cpuTemperature) {
        this.cpuTemperature = cpuTemperature;
    }

    public int getRandomTemperature() {
        return randomTemperature;
    }

    public void setRandomTemperature(int randomTemperature) {
        this.randomTemperature = randomTemperature;
    }
}
