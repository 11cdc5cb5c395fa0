/*
 * Holds one deduction price configuration as a plain bean. It has nine price fields: a trial
 * amount, two amounts for the month-then-year offer, and original and exclusive prices for the
 * month, year and lifetime plans. It also holds the package name and display name of the app the
 * prices belong to, and creation and update times. Every property is a field with a bare getter
 * and setter and no logic, so nothing here links the prices to each other or checks them.
 * DeductionResp carries an instance of it.
 */
package com.ralrobex.phonefast.domain.deduction;

import java.util.Date;

/**
 * 抵扣金额配置
 */
public class DeductionAmountConfigVo {

    /**
     * key，自动生成
     */
    Long id;

    /**
     * 体验金额
     */
    private String experienceAmount;

    /**
     * 专属价-月送年到期
     */
    private String exclusiveAmount;

    /**
     * 续费价-月送年到期
     */
    private String experiencedYearAmount;

    /**
     * 原价-月
     */
    private String monthAmount;

    /**
     * 专属价-月
     */
    private String monthExclusiveAmount;

    /**
     * 原价-年
     */
    private String yearAmount;

    /**
     * 专属价-年
     */
    private String yearExclusiveAmount;

    /**
     * 原价-终身
     */
    private String lifeAmount;

    /**
     * 专属价-终身
     */
    private String lifeExclusiveAmount;

    /**
     * 应用包名
     */
    private String applicationId;

    /**
     * 应用名称
     */
    private String applicationName;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;

    public Long getId() {
        return id;
    }

    /**
     * Any Long is accepted here, null included; nothing here makes it unique or positive.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Price getters return the stored text unchanged; because amounts are strings, callers must
     * parse them and cope with null, empty or non-numeric values themselves.
     */
    public String getExperienceAmount() {
        return experienceAmount;
    }

    /**
     * Price setters store any string without trimming or validation, and every amount setter below
     * behaves the same way.
     */
    public void setExperienceAmount(String experienceAmount) {
        this.experienceAmount = experienceAmount;
    }

    public String getExclusiveAmount() {
        return exclusiveAmount;
    }

    public void setExclusiveAmount(String exclusiveAmount) {
        this.exclusiveAmount = exclusiveAmount;
    }

    public String getExperiencedYearAmount() {
        return experiencedYearAmount;
    }

    public void setExperiencedYearAmount(String experiencedYearAmount) {
        this.experiencedYearAmount = experiencedYearAmount;
    }

    public String getMonthAmount() {
        return monthAmount;
    }

    public void setMonthAmount(String monthAmount) {
        this.monthAmount = monthAmount;
    }

    public String getMonthExclusiveAmount() {
        return monthExclusiveAmount;
    }

    public void setMonthExclusiveAmount(String monthExclusiveAmount) {
        this.monthExclusiveAmount = monthExclusiveAmount;
    }

    public String getYearAmount() {
        return yearAmount;
    }

    public void setYearAmount(String yearAmount) {
        this.yearAmount = yearAmount;
    }

    public String getYearExclusiveAmount() {
        return yearExclusiveAmount;
    }

    public void setYearExclusiveAmount(String yearExclusiveAmount) {
        this.yearExclusiveAmount = yearExclusiveAmount;
    }

    public String getLifeAmount() {
        return lifeAmount;
    }

    public void setLifeAmount(String lifeAmount) {
        this.lifeAmount = lifeAmount;
    }

    public String getLifeExclusiveAmount() {
        return lifeExclusiveAmount;
    }

    public void setLifeExclusiveAmount(String lifeExclusiveAmount) {
        this.lifeExclusiveAmount = lifeExclusiveAmount;
    }

    /**
     * Returns the package name tied to this price set; nothing here checks it against
     * applicationName or against installed apps.
     */
    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the given Date reference itself, so later changes to that Date object show through
     * getCreateTime; setUpdateTime works the same way.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
