/*
 * Prints the stack trace of any error passed to it, and ERROR_PRINTER is its one shared instance.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import io.reactivex.functions.Consumer

internal class RightsErrorPrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }


    companion object {
        val ERROR_PRINTER = RightsErrorPrinter()
    }
}
