package com.solvator.basiclib.event

/** User [userId] was shielded ([isShield]). */
class ShliedUserChangeEvent(val userId: Int, val isShield: Boolean) {
    val toUserId: Int
        get() = userId
}
