package com.quaralix.jiajiaclient.util;

import java.math.BigDecimal;

/**
 * 金额运算：按十进制计算，不经过double
 */
public class ArithmeticUtils {

    /**
     * a - b, e.g. ("12.50", "2") -> 10.50. Text that is not a number throws NumberFormatException.
     */
    public static BigDecimal sub(String a, String b) {
        return new BigDecimal(a).subtract(new BigDecimal(b));
    }
}
