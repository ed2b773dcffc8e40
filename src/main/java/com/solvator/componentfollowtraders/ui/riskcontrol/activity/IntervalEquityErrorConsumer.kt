/*
 * RxJava Consumer<Throwable> that handles a stream error only by printing its stack trace.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity

import io.reactivex.functions.Consumer

internal object IntervalEquityErrorConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
