/*
 * Event with no fields, built by its empty constructor and used only as a refresh signal.
 */
package com.solvator.basiclib.event

/**
 * Description:刷新跟随守护页面
 *
 */
class RefreshFollowGuardEvent {
    constructor()
}
