/*
 * Stream error consumer whose only action is printing the stack trace.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import io.reactivex.functions.Consumer

internal object UnbindSnapListErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
