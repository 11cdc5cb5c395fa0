/*
 * Holds an internal storage snapshot as a used percentage plus used and total byte counts. The
 * setters never recompute the percentage, so it has to be set along with the byte values.
 */
package com.ralrobex.phonefast.domain;

/**
 * 内部存储信息
 */
public class StoreInfo {

    /**
     * 已使用百分比，如 37
     */
    private int ratioStore;

    /**
     * 已使用字节数
     */
    private long usedStore;

    /**
     * 总字节数
     */
    private long totalStore;

    public int getRatioStore() {
        return ratioStore;
    }

    public void setRatioStore(int ratioStore) {
        this.ratioStore = ratioStore;
    }

    public long getUsedStore() {
        return usedStore;
    }

    public void setUsedStore(long usedStore) {
        this.usedStore = usedStore;
    }

    public long getTotalStore() {
        return totalStore;
    }

    public void setTotalStore(long totalStore) {
        this.totalStore = totalStore;
    }
}
