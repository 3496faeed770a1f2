package com.yx.tcbj.center.price.biz.util;

import java.util.Objects;
import java.util.regex.Pattern;

public class NumberFormatUtils {

    /**
     * Checks that the string is a non-negative decimal number whose fractional part
     * has between minFloat and maxFloat digits, and whose total length does not
     * exceed numberMaxLength (no length limit when numberMaxLength is not positive).
     */
    public static boolean numberCheck(String number, int minFloat, int maxFloat, int numberMaxLength) {
        if (Objects.isNull(number)) {
            return false;
        }
        // The length limit counts the dot, e.g. "111212.12" is 9 characters.
        if (numberMaxLength > 0 && number.length() > numberMaxLength) {
            return false;
        }
        // Pattern.matches needs the whole string to match, so signs, commas and exponents fail;
        // with minFloat 0, "12." also passes.
        String pattern = String.format("^\\d+(\\.\\d{%s,%s})?", minFloat, maxFloat);
        return Pattern.matches(pattern, number);
    }

    public static void main(String[] args) {
        boolean bool = NumberFormatUtils.numberCheck("111212.12", 0, 2, 10);
        System.out.println(bool);
    }


}
