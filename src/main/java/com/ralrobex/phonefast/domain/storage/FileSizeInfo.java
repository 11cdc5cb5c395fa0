/*
 * Holds the total size of one file category both as a byte count and as display text. toString
 * writes the whole object as JSON through fastjson, and the empty constructor with the setters
 * lets it be rebuilt from that text. Renaming a getter or setter therefore changes the JSON keys.
 */
package com.ralrobex.phonefast.domain.storage;

import com.alibaba.fastjson.JSON;

/**
 * 某类文件的总大小；toString 为 JSON，StorageFragment 用 JSON.parseObject 解析回来
 */
public class FileSizeInfo {

    /**
     * 类型编码，见 FileTypeEnum
     */
    private String fileType;

    /**
     * 显示用大小，如 "1.50 GB"
     */
    private String fileSizeShow;

    /**
     * 字节数
     */
    private long fileSize;

    public FileSizeInfo() {
    }

    /**
     * Takes the display text as given; nothing here derives it from fileSize.
     */
    public FileSizeInfo(String fileType, String fileSizeShow, long fileSize) {
        this.fileType = fileType;
        this.fileSizeShow = fileSizeShow;
        this.fileSize = fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileSizeShow() {
        return fileSizeShow;
    }

    public void setFileSizeShow(String fileSizeShow) {
        this.fileSizeShow = fileSizeShow;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
