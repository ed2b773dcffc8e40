package com.solvator.basiclib.event

/** Socket connecting progress of [type]. */
class ShowSocketConnectingProgressEvent @JvmOverloads constructor(val type: Int = 0)
