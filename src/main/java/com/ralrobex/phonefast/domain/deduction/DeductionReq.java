/*
 * Holds the user id and application id for a charge-configuration query. The user id is boxed, so
 * one that is never set stays null.
 */
package com.ralrobex.phonefast.domain.deduction;

/**
 * @description 查询扣费配置
 **/
public class DeductionReq {

    private Long userId;

    private String applicationId;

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
