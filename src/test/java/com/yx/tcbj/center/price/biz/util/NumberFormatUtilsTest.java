/*
 * Checks NumberFormatUtils. main must print only "true", captured by temporarily swapping
 * System.out, and numberCheck must accept or reject sample strings under fixed arguments.
 */
package com.yx.tcbj.center.price.biz.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NumberFormatUtilsTest {

    @Test
    void mainPrintsCheckOfSample() {
        // The original stream is restored in finally, so an exception from main cannot leave later
        // output going into this buffer.
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            NumberFormatUtils.main(new String[0]);
        } finally {
            System.setOut(original);
        }
        // trim drops the line break that follows the printed word.
        assertEquals("true", out.toString().trim());
    }

    @Test
    void numberCheckRules() {
        // With arguments 0, 2, 7 these cases accept "9999.99" and a trailing dot ("12."). They
        // reject three decimals, "12345.67", a sign, exponent notation and null. A second argument
        // of 2 rejects "1.5", and a last argument of 0 lets "12345678" pass.
        assertTrue(NumberFormatUtils.numberCheck("9999.99", 0, 2, 7));
        assertTrue(NumberFormatUtils.numberCheck("12.", 0, 2, 7));
        assertFalse(NumberFormatUtils.numberCheck("1.234", 0, 2, 7));
        assertFalse(NumberFormatUtils.numberCheck("1.5", 2, 2, 7));
        assertFalse(NumberFormatUtils.numberCheck("12345.67", 0, 2, 7));
        assertTrue(NumberFormatUtils.numberCheck("12345678", 0, 2, 0));
        assertFalse(NumberFormatUtils.numberCheck("-1", 0, 2, 7));
        assertFalse(NumberFormatUtils.numberCheck("+1", 0, 2, 7));
        assertFalse(NumberFormatUtils.numberCheck("1e3", 0, 2, 7));
        assertFalse(NumberFormatUtils.numberCheck(null, 0, 2, 7));
    }
}
