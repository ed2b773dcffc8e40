package com.solvator.basiclib.event

/** Order [tickets] was unbound. */
class UnbindSuccess(val tickets: Int)
