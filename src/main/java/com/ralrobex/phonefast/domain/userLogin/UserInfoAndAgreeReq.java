/*
 * Carries only a boxed user id, null until set, for a user-info query.
 */
package com.ralrobex.phonefast.domain.userLogin;

/**
 * @description 查询用户信息与签约
 **/
public class UserInfoAndAgreeReq {

    private Long userId;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
