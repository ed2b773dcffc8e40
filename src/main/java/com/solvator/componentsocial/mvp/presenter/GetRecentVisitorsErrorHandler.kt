/*
 * Error consumer for the recent-visitors request that only prints the stack trace.
 */
package com.solvator.componentsocial.mvp.presenter

import io.reactivex.functions.Consumer

internal object GetRecentVisitorsErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
