/*
 * Rejects a bad model by throwing IllegalArgumentException with both the model and the source JSON
 * in the message.
 */
package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.data.viewmodel.WebInfoModel

import io.reactivex.functions.Consumer

/**
 * 校验WebInfoModel是否合法
 */
internal class ValidateWebInfoConsumer(private val json: String) : Consumer<WebInfoModel> {
  override fun accept(model: WebInfoModel) {
    //检查model
    if (model.params == null && model.jsonParams == null) {
      throw IllegalArgumentException("WebPresenter json's params can't be null. WebInfoModel=${model} \n" + " json=$json")
    }
    // `or` does not short-circuit, so both names are checked, and a blank value in either one
    // fails.
    if (model.rejectName.isBlank() or model.resolveName.isBlank()) {
      throw IllegalArgumentException("WebPresenter json's rejectName or resolveName can't be empty.  WebInfoModel=$model" + " \n json=$json")
    }
  }
}
