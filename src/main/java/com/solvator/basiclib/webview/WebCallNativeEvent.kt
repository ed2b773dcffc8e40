package com.solvator.basiclib.webview

/**
 * JS给Android发消息
 */
class WebCallNativeEvent(
    val methodCode: Int,
    val list: List<Any>
)
