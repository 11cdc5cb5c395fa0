/*
 * Holds one entry of a file-browsing list as ready-to-show values plus a directory flag. Each
 * value is set on its own through a setter, and nothing here is computed or checked.
 */
package com.ralrobex.phonefast.base;

/**
 * 文件浏览列表的一项
 */
public class FileInfo {

    private String fileName;

    private String filePath;

    /**
     * 显示用大小（或 "上层文件夹"）
     */
    private String fileSize;

    /**
     * Stored as a String rather than a numeric time, so any ordering done on it is textual.
     */
    private String time;

    /**
     * 扩展名
     */
    private String exspansion;

    /**
     * Set on its own; nothing here keeps it consistent with fileSize or exspansion.
     */
    private boolean directory;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setExspansion(String exspansion) {
        this.exspansion = exspansion;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }
}
