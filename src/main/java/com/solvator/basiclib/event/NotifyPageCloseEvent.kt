package com.solvator.basiclib.event

/** Asks the page named [className] to close. */
class NotifyPageCloseEvent(val className: String?)
