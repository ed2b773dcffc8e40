package com.solvator.basiclib.event

/** Follow-guard setting changed. */
class FollowGuardEvent(val status: Int)
