package com.solvator.basiclib.event

/** A recommended user was followed or unfollowed. */
class AttentionRecommendUser {
    var userId: String? = null
    var isAttention: Boolean = false
}
