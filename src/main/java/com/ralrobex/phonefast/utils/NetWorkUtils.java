/*
 * Answers connectivity questions from ConnectivityManager's active network: whether that network
 * is connected and, only when it is connected Wi-Fi, the WifiManager's connection info.
 */
package com.ralrobex.phonefast.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * @Description: 网络状态
 */
public class NetWorkUtils {

    //当前连接的wifi信息, 不是wifi时为null
    public static WifiInfo getWifiInfo(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A mobile connection, or Wi-Fi that is still connecting, returns null, so callers can
        // treat null as "not on Wi-Fi".
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_WIFI) {
            return null;
        }
        // WifiManager comes from the application context so it is not tied to an activity's
        // lifetime.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    //是否有可用的网络
    public static boolean isNetSystemUsable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
