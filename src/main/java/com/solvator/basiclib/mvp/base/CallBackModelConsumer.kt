/*
 * Writes the callback model from each incoming pair into a shared reference for later pipeline
 * steps.
 */
package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.data.viewmodel.WebInfoModel

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

/**
 * Pair<WebInfoModel, WebPresenter.CallBackModel> 构造 WebPresenter.CallBackModel
 */
internal class CallBackModelConsumer(private val ref: Ref.ObjectRef<WebPresenter.CallBackModel>) :
    Consumer<Pair<WebInfoModel, WebPresenter.CallBackModel>> {
  override fun accept(pair: Pair<WebInfoModel, WebPresenter.CallBackModel>) {
    // Each call overwrites the previous element.
    ref.element = pair.second
  }
}
