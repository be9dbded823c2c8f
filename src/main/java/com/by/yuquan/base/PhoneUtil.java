package com.by.yuquan.base;

/**
 * Mobile number checks.
 */
public class PhoneUtil {

    /** A mainland China mobile number: 11 digits starting 13–19. */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
