package com.solvator.basiclib.event

/** Asks the main screen to select tab [position]. */
class MainFragmentClickEvent(val position: Int)
