/*
 * Static helpers for millisecond gaps between dates and for timestamp formatting.
 */
package com.ralrobex.phonefast.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description: 时间工具类
 */
public class DateUtils {


    //获取两个时间的时间差
    public static long getMillisecondsBetweenDate(Date begin, Date end){
        return Math.abs(end.getTime()-begin.getTime());
    }

    //时间戳转 yyyy-MM-dd HH:mm:ss
    public static String getDateTime(long millis){
        // Uses the default time zone and locale, with a new formatter per call.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
