/*
 * Holds a user-info query result: an activation time kept as text and a UserInfo object, plus a
 * VIP check that is safe when no UserInfo is set and a JSON toString.
 */
package com.ralrobex.phonefast.domain.queryUserInfo;

import com.alibaba.fastjson.JSON;

/**
 * @description 查询用户信息
 **/
public class QueryUserInfoResp {

    private String activeTime;

    private UserInfo userInfoVo;

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public UserInfo getUserInfoVo() {
        return userInfoVo;
    }

    public void setUserInfoVo(UserInfo userInfoVo) {
        this.userInfoVo = userInfoVo;
    }

    /**
     * Returns false when no UserInfo is set; otherwise it hands the decision to UserInfo.ifVip.
     */
    public boolean ifVip(){
        if (null != userInfoVo){
            return userInfoVo.ifVip();
        }
        return false;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
