package com.solvator.basiclib.event

/** Screen orientation request: 1 landscape, 2 portrait. */
class ChangeScreenStatus(val status: Int)
