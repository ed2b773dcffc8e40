package com.solvator.basiclib.event

/** Asks pages to refresh; [code] tells which. */
class NotifyPageRefreshEvent(val code: Int)
