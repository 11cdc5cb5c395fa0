/*
 * Groups the latest record of each of five cleaning actions so they are stored and read together.
 * Any slot may be null when that action has no record, and DeviceInfo treats a null temperature
 * slot the same as an expired one.
 */
package com.ralrobex.phonefast.domain.rubbishClean;

/**
 * 各项清理动作的记录，以 JSON 存于 sharedPreferences 的 cleanActionInfo
 */
public class CleanActionInfo {

    private CleanActionDetail cleanAction;

    private CleanActionDetail speedAction;

    /**
     * Read by DeviceInfo's constructor to decide whether the displayed CPU temperature gets an
     * extra offset.
     */
    private CleanActionDetail temperatureAction;

    private CleanActionDetail batteryAction;

    private CleanActionDetail networkAction;

    public CleanActionDetail getCleanAction() {
        return cleanAction;
    }

    public void setCleanAction(CleanActionDetail cleanAction) {
        this.cleanAction = cleanAction;
    }

    public CleanActionDetail getSpeedAction() {
        return speedAction;
    }

    public void setSpeedAction(CleanActionDetail speedAction) {
        this.speedAction = speedAction;
    }

    public CleanActionDetail getTemperatureAction() {
        return temperatureAction;
    }

    public void setTemperatureAction(CleanActionDetail temperatureAction) {
        this.temperatureAction = temperatureAction;
    }

    public CleanActionDetail getBatteryAction() {
        return batteryAction;
    }

    public void setBatteryAction(CleanActionDetail batteryAction) {
        this.batteryAction = batteryAction;
    }

    public CleanActionDetail getNetworkAction() {
        return networkAction;
    }

    public void setNetworkAction(CleanActionDetail networkAction) {
        this.networkAction = networkAction;
    }
}
