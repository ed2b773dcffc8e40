package com.solvator.basiclib.event

/** Scroll the list of page [position] to the top. */
class RvScrollToTopEvent(val position: Int)
