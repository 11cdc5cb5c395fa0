/*
 * Registration request body; it carries only the phone id, stored as given without any check.
 */
package com.ralrobex.phonefast.domain.userLogin;

/**
 * @description 注册用户信息
 **/
public class RegisterUserInfoReq {

    /**
     * 手机id
     */
    private String phoneId;

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }
}
