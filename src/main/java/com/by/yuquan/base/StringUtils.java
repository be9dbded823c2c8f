package com.by.yuquan.base;

public class StringUtils {

    /** Drops trailing zeros of a decimal and then a trailing dot: "5.00" → "5", "5.50" → "5.5". */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }
        return s;
    }
}
