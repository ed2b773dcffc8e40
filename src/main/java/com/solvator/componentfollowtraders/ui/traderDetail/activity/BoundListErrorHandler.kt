/*
 * RxJava error consumer that prints the throwable's stack trace and does nothing else.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import io.reactivex.functions.Consumer

internal object BoundListErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
