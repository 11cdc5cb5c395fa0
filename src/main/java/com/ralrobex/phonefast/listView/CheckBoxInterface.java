/*
 * Callbacks for checking one child row or a whole group of an expandable list; either may throw
 * IOException.
 */
package com.ralrobex.phonefast.listView;

import java.io.IOException;

/**
 * 可展开列表的勾选回调：子项与整组
 */
public interface CheckBoxInterface {

    void checkChild(int groupPosition, boolean isChecked, int childPosition) throws IOException;

    void checkGroup(int groupPosition, boolean isChecked) throws IOException;
}
