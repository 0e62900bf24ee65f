/*
 * Formats a Date as yyyy-MM-dd HH:mm:ss text in the JVM's default time zone.
 */
package com.bralazo.Until;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 日期格式化为 yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatPaternDate(Date date) {
        // A fresh SimpleDateFormat per call avoids sharing one across threads, which that class
        // does not support. A null date throws NullPointerException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
