/*
 * Builds RAM and internal-storage summaries, each with a total, a used amount and a whole-number
 * used percentage; RAM also gets a GB string. RAM comes from ActivityManager. Storage comes from
 * the map that StorageQueryUtil returns, which must hold long values under "total" and "used".
 */
package com.ralrobex.phonefast.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.ralrobex.phonefast.common.StorageQueryUtil;
import com.ralrobex.phonefast.domain.RamInfo;
import com.ralrobex.phonefast.domain.StoreInfo;

import java.util.Map;

/**
 * @Description: 运行内存和内部存储
 */
public class MemoryUtils {

    //运行内存, 来自 ActivityManager.MemoryInfo
    public static RamInfo getMemoryInfo(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Used means everything not reported as available, so memory the system counts as
        // available is left out.
        long used = memoryInfo.totalMem - memoryInfo.availMem;
        RamInfo ramInfo = new RamInfo();
        ramInfo.setTotalMemory(memoryInfo.totalMem);
        ramInfo.setUsedMemory(used);
        ramInfo.setRatioMemory(percent(used, memoryInfo.totalMem));
        ramInfo.setMemInfo(StorageUtil.convertStorageIgnoreGB(memoryInfo.totalMem));
        return ramInfo;
    }

    //内部存储, 与存储页同一来源(StorageQueryUtil)
    public static StoreInfo getStoreInfo(Context context) {
        Map<String, Object> map = StorageQueryUtil.queryWithStorageManager(context);
        // These casts need Long values under both keys; a missing key unboxes null and throws
        // NullPointerException.
        long total = (long) map.get("total");
        long used = (long) map.get("used");
        StoreInfo storeInfo = new StoreInfo();
        storeInfo.setTotalStore(total);
        storeInfo.setUsedStore(used);
        storeInfo.setRatioStore(percent(used, total));
        return storeInfo;
    }

    private static int percent(long part, long total) {
        // Multiplying before dividing keeps precision, and integer division truncates: 3 GB used
        // of 8 GB gives 300/8 = 37. A zero or negative total yields 0.
        return total <= 0 ? 0 : (int) (part * 100 / total);
    }
}
