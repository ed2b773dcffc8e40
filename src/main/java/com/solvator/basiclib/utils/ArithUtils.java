/*
 * Adds, subtracts, multiplies and divides doubles through BigDecimal values built from each
 * double's shortest decimal text.
 */
package com.solvator.basiclib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** exact decimal arithmetic on doubles */
public class ArithUtils {

    public static double add(double a, double b) {
        // Double.toString gives "0.1" and "0.2", so add(0.1, 0.2) returns 0.3 rather than the
        // 0.30000000000000004 of plain double addition.
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double sub(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /** the product of all values */
    public static double mul(double... values) {
        // Starting from one means a call with no values returns 1.
        BigDecimal product = BigDecimal.ONE;
        for (double v : values) product = product.multiply(new BigDecimal(Double.toString(v)));
        return product.doubleValue();
    }

    public static double div(double a, double b, int scale) {
        // A zero divisor yields 0 instead of an exception; otherwise div(1, 3, 2) rounds half up
        // to 0.33.
        if (b == 0) return 0;
        return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
