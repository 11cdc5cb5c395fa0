/*
 * Carries a payment order request: the membership type to buy, an exclusive flag kept as text, the
 * user id and the application id. It only holds values.
 */
package com.ralrobex.phonefast.domain.alipay;

/**
 * @description 支付下单
 **/
public class TradeVo {

    private String vipType;

    private String isExclusive;

    /**
     * A boxed Long, so an id that is never set stays null rather than 0.
     */
    private Long userId;

    private String applicationId;

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getIsExclusive() {
        return isExclusive;
    }

    public void setIsExclusive(String isExclusive) {
        this.isExclusive = isExclusive;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
}
