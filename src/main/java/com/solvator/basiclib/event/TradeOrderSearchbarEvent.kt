package com.solvator.basiclib.event

/** Search text of the order page changed. */
class TradeOrderSearchbarEvent(val text: String?) {
    /** The order page's selected tab, -1 when the event carries search text. */
    var index: Int = -1

    constructor(index: Int) : this(null as String?) {
        this.index = index
    }
}
