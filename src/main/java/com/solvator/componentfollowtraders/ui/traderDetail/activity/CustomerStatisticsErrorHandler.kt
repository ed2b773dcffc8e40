/*
 * Handles RxJava errors by printing the stack trace only; nothing is rethrown or shown.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import io.reactivex.functions.Consumer

internal object CustomerStatisticsErrorHandler : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
