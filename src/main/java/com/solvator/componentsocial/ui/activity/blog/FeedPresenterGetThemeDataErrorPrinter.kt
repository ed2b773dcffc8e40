package com.solvator.componentsocial.ui.activity.blog

import io.reactivex.functions.Consumer

/** Error handler for getThemeData: prints the stack trace. */
internal class FeedPresenterGetThemeDataErrorPrinter : Consumer<Throwable> {
    /**
     * Only prints the trace. The error is consumed and not rethrown.
     */
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }

    companion object {
        val errorPrinter =
            FeedPresenterGetThemeDataErrorPrinter()
    }
}
