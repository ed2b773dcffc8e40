/*
 * Prints the stack trace and does nothing else: it neither rethrows nor returns a value. The
 * companion holds one shared instance.
 */
package com.solvator.componentsocial.ui.activity.blog

import io.reactivex.functions.Consumer

/** Error handler for getRecommendBrandData: prints the stack trace. */
internal class FeedPresenterGetRecommendBrandDataErrorPrinter : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }

    companion object {
        val errorPrinter =
            FeedPresenterGetRecommendBrandDataErrorPrinter()
    }
}
