/*
 * Reports a failure to the callback as a null result first, then prints the stack trace.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import io.reactivex.functions.Consumer

internal class TraderDetailDataErrorConsumer(
    private val callback: (Any?) -> Unit
) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        callback(null)
        throwable.printStackTrace()
    }
}
