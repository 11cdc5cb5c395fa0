/*
 * Holds a battery snapshot: a numeric temperature plus rate and powerProfile as display text.
 * Those two are shown as they are and must be parsed before any arithmetic.
 */
package com.ralrobex.phonefast.domain;

/**
 * 电池信息
 */
public class BatteryInfo {

    /**
     * 电池温度（摄氏度），如 31.5
     */
    private float temperature;

    /**
     * 剩余电量，如 "85%"
     */
    private String rate;

    /**
     * 电池容量，如 "4000mAh"
     */
    private String powerProfile;

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getPowerProfile() {
        return powerProfile;
    }

    public void setPowerProfile(String powerProfile) {
        this.powerProfile = powerProfile;
    }
}
