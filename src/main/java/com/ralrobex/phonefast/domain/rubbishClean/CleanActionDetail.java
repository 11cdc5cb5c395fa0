/*
 * Records when one cleaning action ran and what it achieved, and reports whether that record has
 * gone stale against a fixed window from ConstantEnum.
 */
package com.ralrobex.phonefast.domain.rubbishClean;

import com.ralrobex.phonefast.enums.ConstantEnum;

/**
 * 一次清理动作的记录
 */
public class CleanActionDetail {

    /**
     * 清理时间（毫秒）
     */
    private long actionTime;

    /**
     * 清理字节数（垃圾、加速）、延长分钟（省电）、降温度数（降温）或提升百分比（网络）
     */
    private Long num;

    /**
     * 清理的应用数
     */
    private long num2;

    public long getActionTime() {
        return actionTime;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public Long getNum() {
        return num;
    }

    public void setNum(Long num) {
        this.num = num;
    }

    public long getNum2() {
        return num2;
    }

    public void setNum2(long num2) {
        this.num2 = num2;
    }

    /**
     * 超过 EXPIRE_TIME_MS（10分钟）即过期
     */
    public boolean judgeExpire() {
        // Uses the device clock at call time, so an actionTime left at 0 makes the record expired.
        // A gap exactly equal to the limit still counts as fresh, because the test is strictly
        // greater.
        return System.currentTimeMillis() - actionTime > ConstantEnum.EXPIRE_TIME_MS;
    }
}
