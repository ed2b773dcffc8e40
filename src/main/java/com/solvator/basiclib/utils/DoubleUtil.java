/*
 * Parses number texts and turns numbers into display strings: fixed decimals, thousands
 * separators, dollar and USD units, percents, K and M counts and a span with a smaller decimal
 * part. The fixed-decimal forms round in scaled, through a BigDecimal built from the value's
 * decimal text, and the separated forms then hand that BigDecimal to a DecimalFormat from
 * formatPattern. Number overloads map null to 0 through d and String overloads go through
 * parseDouble, so missing or bad input shows as zero rather than failing.
 */
package com.solvator.basiclib.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** number parsing and display formats; a Number overload takes Kotlin Int, Float and nullable values */
public class DoubleUtil {

    public static DecimalFormat formatPattern(String pattern) {
        // US symbols keep '.' as the decimal point and ',' as the grouping mark whatever the
        // device locale; rounding is half up instead of DecimalFormat's default half even.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }

    private static double d(Number n) {
        return n == null ? 0 : n.doubleValue();
    }

    public static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            // Grouping commas are dropped first, so "1,234.5" gives 1234.5; empty or unparsable
            // text gives 0.
            return Double.parseDouble(value.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal scaled(double value, int digits, RoundingMode mode) {
        // NaN and infinities become 0, since a BigDecimal can't hold them.
        if (Double.isNaN(value) || Double.isInfinite(value)) value = 0;
        // Building from Double.toString keeps the decimal as written: 2.675 rounds to 2.68, where
        // its exact binary value would give 2.67; negative digits count as 0.
        return new BigDecimal(Double.toString(value)).setScale(Math.max(digits, 0), mode);
    }

    /** value with the given number of decimals, rounded half up */
    public static String formatDecimal(double value, int digits) {
        return scaled(value, digits, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatDecimal(Number value, int digits) {
        return formatDecimal(d(value), digits);
    }

    public static String formatDecimal(String value, int digits) {
        return formatDecimal(parseDouble(value), digits);
    }

    public static String formatNormal(double value, int digits) {
        return formatDecimal(value, digits);
    }

    public static String formatNormal(Number value, int digits) {
        return formatDecimal(d(value), digits);
    }

    /** cut, not rounded, to the given decimals */
    public static String formatNormalWithRoundMode(double value, int digits) {
        // DOWN cuts toward zero, so 1.239 gives 1.23 and -1.239 gives -1.23.
        return scaled(value, digits, RoundingMode.DOWN).toPlainString();
    }

    public static String formatNormalWithRoundMode(Number value, int digits) {
        return formatNormalWithRoundMode(d(value), digits);
    }

    public static String formatNormalWithRoundModeUp(double value, int digits) {
        // UP rounds away from zero whenever any digit is dropped: 1.231 gives 1.24.
        return scaled(value, digits, RoundingMode.UP).toPlainString();
    }

    public static String format2Decimal(double value) {
        return formatDecimal(value, 2);
    }

    public static String format2Decimal(Number value) {
        return formatDecimal(d(value), 2);
    }

    public static String format2Decimal(String value) {
        return formatDecimal(parseDouble(value), 2);
    }

    public static String format2(double value) {
        return formatDecimal(value, 2);
    }

    public static String format2(Number value) {
        return formatDecimal(d(value), 2);
    }

    public static double round2Decimal(double value) {
        return roundDecimal(2, value);
    }

    public static double round2Decimal(Number value) {
        return roundDecimal(2, d(value));
    }

    public static double roundDecimal(int digits, double value) {
        // Returned as a double, so zeros at the end vanish: roundDecimal(2, 1.005) gives 1.01 from
        // "1.005" rounded half up.
        return scaled(value, digits, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundDecimal(int digits, Number value) {
        return roundDecimal(digits, d(value));
    }

    /** thousands separated, two decimals */
    public static String format2DecimalAndSetComma(double value) {
        // Rounded before formatting, so 1234567.891 gives "1,234,567.89" and 0 gives "0.00".
        return formatPattern("#,##0.00").format(scaled(value, 2, RoundingMode.HALF_UP));
    }

    public static String format2DecimalAndSetComma(Number value) {
        return format2DecimalAndSetComma(d(value));
    }

    public static String format2DecimalAndSetComma(String value) {
        return format2DecimalAndSetComma(parseDouble(value));
    }

    public static String format3DecimalAndSetComma(double value) {
        return formatPattern("#,##0.000").format(scaled(value, 3, RoundingMode.HALF_UP));
    }

    public static String format3DecimalAndSetComma(Number value) {
        return format3DecimalAndSetComma(d(value));
    }

    public static String setCommaDouble(double value) {
        return format2DecimalAndSetComma(value);
    }

    public static String setCommaDouble(Number value) {
        return format2DecimalAndSetComma(d(value));
    }

    public static String setCommaDouble(String value) {
        return format2DecimalAndSetComma(parseDouble(value));
    }

    /** thousands separators put into a plain number text, its decimals kept */
    public static String formatSetComma(String value) {
        if (TextUtils.isEmpty(value)) return value;
        try {
            // Existing commas are removed before parsing and the text's own scale sets the
            // decimals, so "1234.50" gives "1,234.50"; a text that isn't a number comes back
            // unchanged.
            BigDecimal number = new BigDecimal(value.replace(",", "").trim());
            DecimalFormat format = formatPattern("#,##0");
            // A negative scale, as from "1E+3", counts as no decimals.
            format.setMinimumFractionDigits(Math.max(number.scale(), 0));
            return format.format(number);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** thousands separated, at most the given decimals, no trailing zeros */
    public static String formatDecimalAndSetCommaRemoveUnUseZero(double value, int digits) {
        DecimalFormat format = formatPattern("#,##0");
        // The pattern has no minimum decimals, so zeros at the end fall away: 1234.5 with 2 digits
        // gives "1,234.5" and 3.0 gives "3".
        format.setMaximumFractionDigits(digits);
        return format.format(scaled(value, digits, RoundingMode.HALF_UP));
    }

    public static String formatDecimalAndSetCommaRemoveUnUseZero(Number value, int digits) {
        return formatDecimalAndSetCommaRemoveUnUseZero(d(value), digits);
    }

    private static String withDollar(String number) {
        // The sign goes before the dollar: "-1,234.00" becomes "-$1,234.00".
        return number.startsWith("-") ? "-$" + number.substring(1) : "$" + number;
    }

    public static String addDollarUnitOf2DecimalAndSetComma(double value) {
        return withDollar(format2DecimalAndSetComma(value));
    }

    public static String addDollarUnitOf2DecimalAndSetComma(Number value) {
        return addDollarUnitOf2DecimalAndSetComma(d(value));
    }

    public static String addDollarUnitOf2DecimalAndSetComma(String value) {
        return addDollarUnitOf2DecimalAndSetComma(parseDouble(value));
    }

    public static String addDollarUnitOfInt(int value) {
        return withDollar(formatPattern("#,##0").format(value));
    }

    public static String addUSDUnitOf2DecimalAndSetComma(double value) {
        return format2DecimalAndSetComma(value) + " USD";
    }

    public static String addUSDUnitOf2DecimalAndSetComma(Number value) {
        return addUSDUnitOf2DecimalAndSetComma(d(value));
    }

    public static String addUSDUnitOf2DecimalAndSetComma(String value) {
        return addUSDUnitOf2DecimalAndSetComma(parseDouble(value));
    }

    /** two decimals with separators, the decimal part drawn at smallSize dp */
    public static SpannableStringBuilder format2DecimalAndSetCommaEndSmall(double value, int smallSize) {
        String text = format2DecimalAndSetComma(value);
        SpannableStringBuilder span = new SpannableStringBuilder(text);
        // The span runs from the dot to the end, so in "1,234.56" the ".56" is drawn small; the
        // true flag reads smallSize as dp.
        int dot = text.indexOf('.');
        if (dot >= 0) {
            span.setSpan(new AbsoluteSizeSpan(smallSize, true), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static SpannableStringBuilder format2DecimalAndSetCommaEndSmall(Number value, int smallSize) {
        return format2DecimalAndSetCommaEndSmall(d(value), smallSize);
    }

    public static String formatPrice(double value) {
        return format2DecimalAndSetComma(value);
    }

    public static String formatPrice(Number value) {
        return format2DecimalAndSetComma(d(value));
    }

    /** value times 100 with two decimals and a percent sign */
    public static String formatPercentage(double value) {
        // The factor 100 is applied in BigDecimal before rounding: 0.1234 gives 12.34 and then
        // "12.34%"; NaN and infinities count as 0.
        return format2Decimal(new BigDecimal(Double.toString(Double.isNaN(value) || Double.isInfinite(value) ? 0 : value))
                .multiply(BigDecimal.valueOf(100)).doubleValue()) + "%";
    }

    public static String formatPercentage(Number value) {
        return formatPercentage(d(value));
    }

    /** the exact product */
    public static String multiplyDecimal(double a, double b) {
        // Both factors come from their decimal text and every digit of the product is kept, so 0.1
        // times 3 gives "0.3".
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).toPlainString();
    }

    public static String multiplyDecimal(Number a, Number b) {
        return multiplyDecimal(d(a), d(b));
    }

    /** counts of a thousand and more as 1.2K, of a million and more as 1.2M */
    public static String getThousandString(long count) {
        // Compared by absolute value, so negatives shorten too: -1500 gives "-1.5K".
        if (Math.abs(count) < 1000) return String.valueOf(count);
        // One decimal rounded half up and dropped when zero: 1250 gives "1.3K", 2000 gives "2K"
        // and 2500000 gives "2.5M".
        if (Math.abs(count) < 1000000) return formatPattern("0.#").format(count / 1000.0) + "K";
        return formatPattern("0.#").format(count / 1000000.0) + "M";
    }

    public static String getThousandString(Number count) {
        // Null counts as 0, and longValue cuts any fraction.
        return getThousandString(count == null ? 0 : count.longValue());
    }

    /** the number one unit of its last decimal higher */
    public static String addLast(String value) {
        return stepLast(value, 1);
    }

    /** the number one unit of its last decimal lower */
    public static String subLast(String value) {
        return stepLast(value, -1);
    }

    private static String stepLast(String value, int sign) {
        if (TextUtils.isEmpty(value)) return value;
        try {
            // Commas are stripped and not put back, so "1,000.5" steps to "1000.6"; a text that
            // isn't a number comes back unchanged.
            BigDecimal number = new BigDecimal(value.replace(",", "").trim());
            // The unit is one step of the last written decimal: "1.25" has scale 2 and unit 0.01,
            // so addLast gives "1.26" and subLast "1.24"; "10" steps by 1.
            BigDecimal unit = BigDecimal.ONE.movePointLeft(Math.max(number.scale(), 0));
            return (sign > 0 ? number.add(unit) : number.subtract(unit)).toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    /** a whole value without its ".0" */
    public static String doubleTrans(double value) {
        // A whole finite value prints through long, so 3.0 gives "3" while 3.5 stays "3.5"; NaN
        // fails the comparison and prints as "NaN".
        if (value == Math.rint(value) && !Double.isInfinite(value)) return String.valueOf((long) value);
        return String.valueOf(value);
    }
}
