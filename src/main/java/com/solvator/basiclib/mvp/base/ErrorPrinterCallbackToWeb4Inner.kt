package com.solvator.basiclib.mvp.base

import io.reactivex.functions.Consumer

internal object ErrorPrinterCallbackToWeb4Inner : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    // Only prints the stack trace; the error goes no further.
    e.printStackTrace()
  }
}
