/*
 * Formats numbers for display and trims what users type into numeric EditText fields. The three
 * input helpers take the text just entered; when it breaks a rule, they overwrite the field with a
 * corrected value and move the cursor to its end, and they return nothing. The formatting helpers
 * shorten every negative value, and every value of 1000 or more, to thousands with a "k" suffix.
 * They use two shared en-US formats, so the decimal separator is a dot whatever the device locale.
 */
package com.solvator.basiclib.utils

import android.widget.EditText
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

object NumberTransKUtils {
    private const val unitThousand = 1000.0
    /**
     * Created on first use. It keeps at most two fraction digits and drops trailing zeros, so 2.50
     * prints as "2.5".
     */
    private val numberFormat: NumberFormat by lazy {
        // 最多保留两位小数，不使用分组
        NumberFormat.getInstance(Locale("en", "US")).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 0
            isGroupingUsed = false
        }
    }
    private val numberFormat1Digit: NumberFormat by lazy {
        // 最多保留一位小数，不使用分组
        NumberFormat.getInstance(Locale("en", "US")).apply {
            maximumFractionDigits = 1
            minimumFractionDigits = 0
            isGroupingUsed = false
        }
    }


    @JvmStatic
    fun regexOfPositiveInt(it: CharSequence, etEquityProtect: EditText?) {
        //大于0
        if (it.startsWith("0") && it.trim().length > 1) {
            // Any entry with a leading zero and more than one character collapses to "0"; for
            // example, "05" becomes "0".
            it.subSequence(0, 1).let { etEquityProtect?.setText(it) }
            etEquityProtect?.setSelection(1)
        }
    }

    /***
     * 1 自动加 0，输入“.” 开头，自动补一个0
     * 2 不能使用小数点加0的补补法
     */
    @JvmStatic
    fun setEditTextSettingPriceRegex(it: CharSequence, etEquityProtect: EditText?) {
        //自动加 0 ,输入“.” 开头，自动补一个0
        if (it.trim().subSequence(0, it.trim().length).toString() == ".") {
            // A lone "." becomes "0." with the cursor placed after the dot.
            val s = "0$it"
            etEquityProtect?.setText(s)
            etEquityProtect?.setSelection(2)
        }
        //自动清除小数点0
        if (it.startsWith("0") && it.trim().length > 1) {
            //自动清除小数点0
            if (it.toString().substring(1, 2) != ".") {
                // A leading zero not followed by a dot is cut back to "0", so "07" becomes "0"
                // while "0.5" is kept.
                it.subSequence(0, 1).let { etEquityProtect?.setText(it) }
                etEquityProtect?.setSelection(1)
                return
            }
        }

    }

    /***
     * 1 小数点后最多两位小数
     * 2 含小数点时总长度最多9位
     * 3 不能输入大于 8位数的整数
     * 4 自动加 0，输入“.” 开头，自动补一个0
     * 5 不能使用小数点加0的补补法
     */
    @JvmStatic
    fun editTextRegex(it: CharSequence, etEquityProtect: EditText?) {
        //小数点后不能超过2位小数
        if (it.contains(".")) {
            // Counts the digits after the dot: for "12.345" that is 6 - 1 - 2 = 3, so the field is
            // cut to "12.34".
            if (it.length - 1 - it.indexOf(".") > 2) {
                val s = it.subSequence(0,
                    it.toString().indexOf(".") + 3)
                etEquityProtect?.setText(s)
                etEquityProtect?.setSelection(s.length)
            }
            // This length check reads the original text, not the result of the cut above, so a
            // long value can be set twice in one call.
            if (it.length > 9) {
                etEquityProtect?.setText(it.subSequence(0, 9))
                etEquityProtect?.setSelection(9)
            }
        } else if (it.length > 8) {
            // Without a dot, at most eight characters remain: "123456789" becomes "12345678".
            etEquityProtect?.setText(it.subSequence(0, 8))
            etEquityProtect?.setSelection(8)
        }
        //自动加 0,输入“.” 开头，自动补一个0
        if (it.trim().subSequence(0, it.trim().length).toString() == ".") {
            val s = "0$it"
            etEquityProtect?.setText(s)
            etEquityProtect?.setSelection(2)
        }
        //自动清除小数点0
        if (it.startsWith("0") && it.trim().length > 1) {
            //自动清除小数点0
            if (it.toString().substring(1, 2) != ".") {
                // Each rule writes from the original text, so a later rule wins: "0123456789" is
                // first cut to "01234567" and then replaced by "0".
                it.subSequence(0, 1).let { etEquityProtect?.setText(it) }
                etEquityProtect?.setSelection(1)
                return
            }
        }

    }


    /**
     * 数字转型，带k单位
     * @param number
     * @return
     */
    @JvmStatic
    fun numberToStringWithK(number: Double): String {
        return when {
            // Values just below 1000 are rounded but not scaled, so 999.999 prints as "1000"
            // without a suffix.
            number < unitThousand && number >= 0 -> {
                numberFormat.format(number)
            }
            // Negative values always take the k form, even small ones; for example, -1500 prints
            // as "-1.5k".
            number < 0 -> {
                "-" + numberFormat.format(abs(number) / unitThousand) + "k"
            }
            else -> {
                numberFormat.format(number / unitThousand) + "k"
            }
        }
    }

    /**
     * 数字转型，带k单位
     * @param number
     * @return
     */
    @JvmStatic
    fun numberIntToStringWithK1Digit(number: Int): String {
        // The Int is compared against the Double constant, and dividing by 1000.0 keeps the
        // fraction. So 1250 gives 1.25, which the one-digit format rounds half-even to "1.2k".
        return when {
            number < unitThousand && number >= 0 -> {
                numberFormat1Digit.format(number)
            }
            number < 0 -> {
                "-" + numberFormat1Digit.format(abs(number) / unitThousand) + "k"
            }
            else -> {
                numberFormat1Digit.format(number / unitThousand) + "k"
            }
        }
    }

    /**
     * 数字转型，带k单位
     * @param number
     * @return
     */
    @JvmStatic
    fun numberIntToStringDownK1Digit(number: Int): String {
        // Values 0..999 use numberFormat1Digit. Only the "k" branches go through
        // DoubleUtil.formatDecimal with one digit.
        return when {
            number < unitThousand && number >= 0 -> {
                numberFormat1Digit.format(number)
            }
            // The minus sign is added here after taking abs, so DoubleUtil.formatDecimal receives
            // the magnitude.
            number < 0 -> {
                "-" + DoubleUtil.formatDecimal(abs(number) / unitThousand, 1) + "k"
            }
            else -> {
                "${DoubleUtil.formatDecimal(number / unitThousand, 1)}k"
            }
        }
    }
}
