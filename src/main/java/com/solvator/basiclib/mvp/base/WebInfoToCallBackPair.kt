/*
 * Maps each parsed request to a pair of itself and a fresh callback model carrying its code and
 * callback names.
 */
package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.data.viewmodel.WebInfoModel

import io.reactivex.functions.Function

/**
 * 将WebInfoModel处理成WebInfoModel - callBackModel键值对
 */
internal object WebInfoToCallBackPair : Function<WebInfoModel, Pair<WebInfoModel, WebPresenter.CallBackModel>> {
  override fun apply(it: WebInfoModel) = it to WebPresenter.CallBackModel(it.code, it.resolveName, it.rejectName)
}
