/*
 * Holds a memory snapshot in three forms: a whole-number used percentage, used and total byte
 * counts, and total size as GB text. Nothing here keeps the three consistent, so whoever fills
 * them has to derive all of them from the same reading.
 */
package com.ralrobex.phonefast.domain;

/**
 * 运行内存信息
 */
public class RamInfo {

    /**
     * 已使用百分比，如 63
     */
    private int ratioMemory;

    /**
     * 已使用字节数
     */
    private long usedMemory;

    /**
     * 总内存字节数
     */
    private long totalMemory;

    /**
     * 总内存的 GB 数，如 "7.5"（调用方自己加 " GB"）
     */
    private String memInfo;

    public int getRatioMemory() {
        return ratioMemory;
    }

    public void setRatioMemory(int ratioMemory) {
        this.ratioMemory = ratioMemory;
    }

    public long getUsedMemory() {
        return usedMemory;
    }

    public void setUsedMemory(long usedMemory) {
        this.usedMemory = usedMemory;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public void setTotalMemory(long totalMemory) {
        this.totalMemory = totalMemory;
    }

    public String getMemInfo() {
        return memInfo;
    }

    public void setMemInfo(String memInfo) {
        this.memInfo = memInfo;
    }
}
