/*
 * A single callback per checkbox change; unlike CheckBoxInterface it has no group level.
 */
package com.ralrobex.phonefast.listView;

/**
 * 清理列表的勾选回调，adapterFlag 区分是哪个列表
 */
public interface ICheckBoxInterface {

    void checkChild(int position, boolean isChecked, String adapterFlag);
}
