/*
 * RxJava error consumer singleton that prints the stack trace of each throwable it receives.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import io.reactivex.functions.Consumer

object PrintStackTraceConsumer : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
