/*
 * RxJava error consumer that only prints the throwable's stack trace.
 */
package com.solvator.basiclib.manager.guide

import io.reactivex.functions.Consumer

object MainGuideErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }

}
