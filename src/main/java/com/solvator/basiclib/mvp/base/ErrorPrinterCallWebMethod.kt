/*
 * Error consumer that prints each throwable's stack trace and does not rethrow it.
 */
package com.solvator.basiclib.mvp.base

import io.reactivex.functions.Consumer

internal object ErrorPrinterCallWebMethod : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    e.printStackTrace()
  }
}
