/*
 * Event with no fields, built by its empty constructor and used only as an account refresh signal.
 */
package com.solvator.basiclib.event

/**
 * Description:刷新我的跟随账户页面
 *
 */
class RefreshMyAccountEvent {
    constructor()
}
