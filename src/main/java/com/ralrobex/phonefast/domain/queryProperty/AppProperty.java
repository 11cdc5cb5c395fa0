/*
 * Holds one configurable app property as a key, an enable flag and a value, all strings. The flag
 * is text, so callers compare it as a string rather than read a boolean.
 */
package com.ralrobex.phonefast.domain.queryProperty;

/**
 * @description 属性
 **/
public class AppProperty {

    private String key;

    private String isEnable;

    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
