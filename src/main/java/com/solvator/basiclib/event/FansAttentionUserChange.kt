package com.solvator.basiclib.event

/** The count of a fans/attention list of [type] changed. */
class FansAttentionUserChange(@JvmField val type: Int, @JvmField var count: Int)
