/*
 * Prints the stack trace of comment translation errors, and one shared instance serves every
 * subscription.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import io.reactivex.functions.Consumer

internal class CommentTranslateErrorPrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }

    companion object {
        val ERROR_PRINTER = CommentTranslateErrorPrinter()
    }
}
