/*
 * Null-tolerant conversions: checkNull decides what counts as empty and parseInt builds on it,
 * while parseStr guards only against null.
 */
package com.bralazo.Until;

public class Func {

    /**
     * 为空判断：null、空串及 String.valueOf(null) 得到的 "null" 均视为空
     */
    public static boolean checkNull(Object value) {
        if (value == null) {
            return true;
        }
        // Trimming first means "  " and " null " also count as empty.
        String str = String.valueOf(value).trim();
        return "".equals(str) || "null".equals(str);
    }

    /**
     * 转为 int，为空时返回 0
     */
    public static int parseInt(Object value) {
        if (checkNull(value)) {
            return 0;
        }
        // Only empty input yields 0; text such as "3.5" or "abc" throws NumberFormatException.
        return Integer.parseInt(String.valueOf(value).trim());
    }

    /**
     * 转为字符串，为空时返回空串
     */
    public static String parseStr(Object value) {
        // Unlike checkNull, this lets the text "null" through, so parseStr("null") returns "null"
        // while parseStr(null) returns "".
        if (value == null) {
            return "";
        }
        return String.valueOf(value);
    }
}
