/*
 * Logs each callback script at error level with a fixed "callbackToWeb" prefix.
 */
package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.utils.LogUtils

import io.reactivex.functions.Consumer

internal object CallbackToWebLogger : Consumer<String> {
  override fun accept(s: String) {
    LogUtils.e("callbackToWeb $s")
  }
}
