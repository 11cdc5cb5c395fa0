/*
 * Maps five cleaning actions to fixed lowercase codes, all distinct, so a code read back names
 * exactly one constant.
 */
package com.ralrobex.phonefast.enums;

/**
 * 清理动作类型，编码在页面跳转参数 actionType 中传递
 */
public enum CleanActionType {

    RUBBISH("rubbish"),
    SPEED("speed"),
    TEMPERATURE("temperature"),
    BATTERY("battery"),
    NETWORK("network");

    private String code;

    CleanActionType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
