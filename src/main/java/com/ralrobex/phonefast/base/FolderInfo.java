/*
 * Pairs a folder's display name with the image entries found in it; the list is stored and
 * returned as the same reference, not copied.
 */
package com.ralrobex.phonefast.base;

import java.util.List;

/**
 * 图片文件夹：名称与其中的图片
 */
public class FolderInfo {

    private String name;

    private List<FileInfo> images;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FileInfo> getImages() {
        return images;
    }

    public void setImages(List<FileInfo> images) {
        this.images = images;
    }
}
