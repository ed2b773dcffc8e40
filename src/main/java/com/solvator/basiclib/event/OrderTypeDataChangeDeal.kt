package com.solvator.basiclib.event

/** Order data of [type] changed. */
class OrderTypeDataChangeDeal(val type: Int)
