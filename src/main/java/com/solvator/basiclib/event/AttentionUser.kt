package com.solvator.basiclib.event

/** The follow state of [userId] changed to [isAttention]. */
class AttentionUser(val userId: String?, val isAttention: Boolean)
