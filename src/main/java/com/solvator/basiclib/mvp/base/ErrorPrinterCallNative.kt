/*
 * Prints the stack trace of each throwable it receives, without rethrowing it.
 */
package com.solvator.basiclib.mvp.base

import io.reactivex.functions.Consumer

internal object ErrorPrinterCallNative : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    e.printStackTrace()
  }
}
