/*
 * Prints the stack trace of every throwable it receives and does not rethrow it.
 */
package com.solvator.basiclib.mvp.base

import io.reactivex.functions.Consumer

internal object ErrorPrinterDoPreRequest : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    e.printStackTrace()
  }
}
