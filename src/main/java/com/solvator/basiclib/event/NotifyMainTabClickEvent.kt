package com.solvator.basiclib.event

/** A main tab was clicked: [tabIndex] now, [preTabIndex] before. */
class NotifyMainTabClickEvent(val tabIndex: Int, val preTabIndex: Int)
