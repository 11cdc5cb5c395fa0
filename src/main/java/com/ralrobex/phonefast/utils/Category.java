/*
 * Holds one file category: icon name, display name and its CleanFileItem list; of the three, only
 * the list has a getter.
 */
package com.ralrobex.phonefast.utils;

import com.ralrobex.phonefast.entity.CleanFileItem;

import java.util.List;

/**
 * 一类文件: 图标名, 显示名和文件列表
 */
public class Category {
    private String categoryIcon;
    private String categoryName;
    /**
     * Null until setCategoryList runs; the getter hands out this same list, so a caller that edits
     * it changes the category.
     */
    private List<CleanFileItem> categoryList;

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<CleanFileItem> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CleanFileItem> categoryList) {
        this.categoryList = categoryList;
    }
}
