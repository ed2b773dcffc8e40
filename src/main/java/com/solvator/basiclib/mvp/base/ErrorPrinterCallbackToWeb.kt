/*
 * Prints each received throwable's stack trace and does not rethrow it.
 */
package com.solvator.basiclib.mvp.base

import io.reactivex.functions.Consumer

internal object ErrorPrinterCallbackToWeb : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    e.printStackTrace()
  }
}
