package com.solvator.basiclib.event

/** Fans/attention data of list [type] changed. */
class NotifyFansAndAttentionDataChangeEvent(val type: Int)
