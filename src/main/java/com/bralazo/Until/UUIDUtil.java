/*
 * Random row ids and current-time stamps for new rows.
 */
package com.bralazo.Until;

import java.util.Date;
import java.util.concurrent.ThreadLocalRandom;

public class UUIDUtil {

    /**
     * 生成新的主键id，取值在 int 范围内（表主键为 int）
     */
    public static long generateID() {
        // The range is 1 to Integer.MAX_VALUE - 1, so the id fits an int key.
        return ThreadLocalRandom.current().nextInt(1, Integer.MAX_VALUE);
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getNewDate() {
        return DateUtil.getFormatPaternDate(new Date());
    }
}
