package com.solvator.basiclib.event

/** The user left team [account]. */
class NotifyExitTeamEvent(val account: String?)
