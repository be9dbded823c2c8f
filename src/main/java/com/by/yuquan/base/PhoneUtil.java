package com.by.yuquan.base;

/** Placeholder for issue 3's PhoneUtil. */
public class PhoneUtil {

    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
