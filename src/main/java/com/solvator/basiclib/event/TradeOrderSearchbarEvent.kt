package com.solvator.basiclib.event

/** Search text of the order page changed. */
class TradeOrderSearchbarEvent(val text: String?)
