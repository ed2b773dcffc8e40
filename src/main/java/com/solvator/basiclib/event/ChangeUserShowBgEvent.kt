package com.solvator.basiclib.event

/** Result of a user-page background upload (read by Gson). */
class ChangeUserShowBgEvent {
    var url: String? = null
}
