/*
 * Prints the stack trace of any stream error and otherwise does nothing.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import io.reactivex.functions.Consumer

internal object TraderPriceButtonErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
