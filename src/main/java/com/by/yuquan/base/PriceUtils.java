package com.by.yuquan.base;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PriceUtils {

    /** A price without trailing zeros: "12.50" → "12.5", "12.00" → "12". */
    public static String RemoveZero(String price) {
        return StringUtils.subZeroAndDot(price);
    }

    /** A number with exactly two decimals: "3.456" → "3.46". */
    public static String keepTwo(String number) {
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
