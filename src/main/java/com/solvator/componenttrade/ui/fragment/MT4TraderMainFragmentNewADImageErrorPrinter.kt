/*
 * Stateless RxJava error consumer that prints each Throwable's stack trace and does nothing else.
 */
package com.solvator.componenttrade.ui.fragment

import io.reactivex.functions.Consumer

object MT4TraderMainFragmentNewADImageErrorPrinter : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
