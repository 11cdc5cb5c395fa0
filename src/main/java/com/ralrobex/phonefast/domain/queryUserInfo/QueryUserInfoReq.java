/*
 * Request body for a user-info query; it carries only the phone id, which is stored without
 * checks.
 */
package com.ralrobex.phonefast.domain.queryUserInfo;

/**
 * @description 查询用户信息
 **/
public class QueryUserInfoReq {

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
