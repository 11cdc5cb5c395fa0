/*
 * Holds one file queued for cleaning: the stored row's id, type, path, size and name, plus an
 * optional File handle and the screen's check flag. Nothing here ties file to filePath, so a
 * caller that sets one has to keep the other matching.
 */
package com.ralrobex.phonefast.entity;

import java.io.File;

/**
 * 待清理文件：cleanFileInfo 表的一行，加上界面的勾选状态
 */
public class CleanFileItem {

    /**
     * Row id from the table; it reads 0 until set.
     */
    private int _id;

    private String fileType;

    private String filePath;

    private long fileSize;

    private String fileName;

    private File file;

    private boolean checked;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public File getFile() {
        return file;
    }

    /**
     * Set separately from filePath, and stays null unless a caller supplies it.
     */
    public void setFile(File file) {
        this.file = file;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
