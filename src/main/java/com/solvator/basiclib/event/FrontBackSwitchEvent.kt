package com.solvator.basiclib.event

/** The app came back to the foreground after [diffTime] ms. */
class FrontBackSwitchEvent(val diffTime: Long)
