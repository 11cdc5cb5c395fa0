/*
 * Lists VIP levels with string codes running from "0" (not VIP) to "4" (lifetime).
 */
package com.ralrobex.phonefast.enums;

public enum VipTypeEnum {

    NOT_VIP("0"),
    EXPERIENCE_VIP("1"),
    MONTH_VIP("2"),
    YEAR_VIP("3"),
    LIFE_VIP("4");

    private String code;

    VipTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
