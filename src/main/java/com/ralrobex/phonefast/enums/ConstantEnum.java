/*
 * Gathers constants used across the app: the server base URL, an error code, SharedPreferences
 * file and key names, a broadcast action, home-screen format strings and a ten-minute expiry
 * interval.
 */
package com.ralrobex.phonefast.enums;

public class ConstantEnum {

    public static final String MY_PRE_URL = "http://203.0.113.10:8000/phone-fast/";

    public static final int NET_WORK_ERROR = 9999;


    /********************************************    public  *******************************************/
    public static final String PREF_FILE = "properties";

    public static final String USER_ID = "userId";

    //本地sharedPreferences中存储的累计清理垃圾值
    public static final String PREF_CLEAN_TOTAL_RUBBISH = "totalCleanRubbish";
    //本地sharedPreferences中存储的累计清理文件值
    public static final String PREF_CLEAN_TOTAL_FILE = "totalCleanFile";



    /********************************************   main  *******************************************/

    public static final String PREF_CLEAN_ACTION = "cleanActionInfo";

    /**
     * Custom broadcast action string; senders and receivers must use this exact value for the
     * intent to match.
     */
    public static final String BROADCAST_ACTION_UPD_MAIN = "com.ralrobex.phonefast.UPD_MAIN";

    /********************************************   主页面  *******************************************/

    //首页文字广告图标 - 发现 %s 垃圾
    public static final String LOGO_CLEAN_TEXT = "发现 %s 垃圾";

    /**
     * (1000 * 60) * 10 = 600,000 milliseconds, ten minutes; the int product fits easily before it
     * widens to long.
     */
    public static final long EXPIRE_TIME_MS = (1000 * 60) * 10;




    //首页文字广告图标 - 已使用 %s/%s
    public static final String LOGO_CLEAN_TEXT2 = "已使用 %s/%s";

    //登录注册页面协议勾选记录
    public static final String PREF_AGREEMENT = "agreement";
}
