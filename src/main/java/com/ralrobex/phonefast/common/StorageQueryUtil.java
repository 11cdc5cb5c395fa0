package com.ralrobex.phonefast.common;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 内部存储空间查询
 */
public class StorageQueryUtil {

    /**
     * Long values in bytes: "total" is the device storage size, "used" is total minus free (system
     * included), "systemSize" is the device size minus the size of the data partition, as in
     * StorageFragment.getStorageWith_8.
     */
    public static Map<String, Object> queryWithStorageManager(Context context) {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long pathTotal = statFs.getTotalBytes();
        long total = pathTotal;
        long free = statFs.getAvailableBytes();
        // StorageStatsManager (API 26) gives the whole device size, not just the data partition
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                StorageStatsManager stats = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                total = stats.getTotalBytes(StorageManager.UUID_DEFAULT);
                free = stats.getFreeBytes(StorageManager.UUID_DEFAULT);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("total", total);
        map.put("used", total - free);
        map.put("systemSize", Math.max(0L, total - pathTotal));
        return map;
    }
}
