package com.solvator.basiclib.event

/** Suggests enabling notifications with [msg]; [spKey] keeps the last time asked. */
class NotifyOpenNotificationEvent(val msg: String?, val spKey: String?)
