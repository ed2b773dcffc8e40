/*
 * Prints the stack trace of header translation errors, and one shared instance serves every
 * subscription.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import io.reactivex.functions.Consumer

internal class HeaderTranslateErrorPrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }

    companion object {
        val ERROR_PRINTER = HeaderTranslateErrorPrinter()
    }
}
