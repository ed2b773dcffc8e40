/*
 * RxJava error handler that prints the throwable's stack trace and does nothing else.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity

import io.reactivex.functions.Consumer

internal object SetAccountListDataErrorConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
