package com.solvator.basiclib.expand.kotlin

import java.math.BigDecimal

/**
 * 描述：   解决 float 转 double
 */

fun floatToDouble(float: Float) = BigDecimal(float.toString()).toDouble()

@JvmName("floatToDoubleOf")
fun Float.floatToDouble() = floatToDouble(this)
