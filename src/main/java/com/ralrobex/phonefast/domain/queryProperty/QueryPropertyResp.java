/*
 * Carries the AppProperty list from a property query; the same list reference is stored and
 * returned, and it is null until set.
 */
package com.ralrobex.phonefast.domain.queryProperty;

import java.util.List;

/**
 * @description 查询属性
 **/
public class QueryPropertyResp {

    private List<AppProperty> propertyVoList;

    public List<AppProperty> getPropertyVoList() {
        return propertyVoList;
    }

    public void setPropertyVoList(List<AppProperty> propertyVoList) {
        this.propertyVoList = propertyVoList;
    }
}
