/*
 * Sends a user id and the personalized-ad setting as text; UserInfo reads that same setting as "1"
 * for on and "0" for off.
 */
package com.ralrobex.phonefast.domain.permissionSetup;

/**
 * @description 权限设置
 **/
public class permissionSetupReq {

    private Long userId;

    private String personalizedAd;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getPersonalizedAd() {
        return personalizedAd;
    }

    public void setPersonalizedAd(String personalizedAd) {
        this.personalizedAd = personalizedAd;
    }
}
