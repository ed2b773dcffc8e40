/*
 * Counts decimal places and parses strings into numbers, returning 0 for null or unparsable input
 * instead of throwing.
 */
package com.solvator.basiclib.utils

import kotlin.math.min

/**
 * @desc 数字处理工具类
 */

/**
 * 根据 小数点位数 取对应数字展示
 *@param maxDigits 最多获取的位数
 * @return 返回最大小数点位数
 */
fun Double?.digits(maxDigits: Int = 6): Int {
    // Uses toString, so 1.0 becomes "1.0" and counts as 1 place; null gives 0.
    return this?.toString()?.digits(maxDigits) ?: 0
}

fun String?.digits(maxDigits: Int = 6): Int {
    var count = 0
    try {
        if (this == null) {
            throw NullPointerException()
        }
        if (contains(".")) {
            val betweenList = this.split(".")
            // "3.1415926" has 7 characters after the dot, so the default cap of 6 returns 6.
            count = min(maxDigits, betweenList[1].length)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return count
}

fun String?.parseToDouble(): Double {
    var result = 0.0
    try {
        result = this?.toDouble()?:0.0
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun String?.parseToInt(): Int {
    var result = 0
    try {
        result = this?.toInt() ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun String?.parseToLong(): Long {
    var result = 0L
    try {
        result = this?.toLong()?:0L
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

/**
 * JvmName avoids a clash, because each extension above compiles to a static method with this same
 * JVM signature.
 */
@JvmName("parseToDoubleOf")
fun parseToDouble(value: String?): Double = value.parseToDouble()

@JvmName("parseToIntOf")
fun parseToInt(value: String?): Int = value.parseToInt()

@JvmName("parseToLongOf")
fun parseToLong(value: String?): Long = value.parseToLong()
