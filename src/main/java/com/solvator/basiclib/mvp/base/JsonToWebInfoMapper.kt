/*
 * Parses a JSON request string into a WebInfoModel; a missing or wrongly typed field throws
 * JSONException.
 */
package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.data.viewmodel.WebInfoModel

import io.reactivex.functions.Function

import org.json.JSONException
import org.json.JSONObject

/**
 * 将字符串解析成WebInfoModel
 */
internal object JsonToWebInfoMapper : Function<String, WebInfoModel> {
  @Throws(JSONException::class)
  override fun apply(it: String): WebInfoModel {
    val json = JSONObject(it)
    return WebInfoModel().apply {
      code = json.getInt("code")
      // params is kept as a JSONObject when it parses and otherwise as the raw string in
      // jsonParams. For example, "abc" lands in jsonParams.
      try {
        params = JSONObject(json.getString("params"))
      } catch (ignore: JSONException) {
        jsonParams = json.getString("params")
      }
      rejectName = json.getString("rejectName")
      resolveName = json.getString("resolveName")
    }
  }
}
