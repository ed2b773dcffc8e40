/*
 * Event carrying a single show-or-hide flag, which its constructor always sets.
 */
package com.solvator.basiclib.event

class ShowLotteryEvent {

    var isShow:Boolean = false

    constructor(isShow: Boolean) {
        this.isShow = isShow
    }

}
