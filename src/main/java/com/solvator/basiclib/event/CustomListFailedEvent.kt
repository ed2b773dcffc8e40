/*
 * Event carrying a failure message that stays empty until a caller sets it.
 */
package com.solvator.basiclib.event

/**
 * 添加自选失败通知
 */
class CustomListFailedEvent {

    var msg: String = ""

}
