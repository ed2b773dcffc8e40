package com.solvator.basiclib.event

/** The count of a fans/attention list of [type] changed. */
class FansAttentionUserChange(val type: Int, var count: Int)
