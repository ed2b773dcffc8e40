package com.solvator.basiclib.mvp.base

import io.reactivex.functions.Function

import org.json.JSONObject

/**
 * 根据回调数据构造 调用web原生回调 的脚本
 */
internal object CallbackToWeb4InnerScriptMapper : Function<Pair<String, String>, String> {
  override fun apply(it: Pair<String, String>) =
      "javascript:window.__fm_native_callback__[${jsString(it.first)}](${it.second});"

  private fun jsString(name: String) = JSONObject.quote(name).replace("%", "\\u0025")
}
