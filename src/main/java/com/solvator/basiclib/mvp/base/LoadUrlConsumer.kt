/*
 * Loads each script string into the presenter's view; nothing happens while mView is null.
 */
package com.solvator.basiclib.mvp.base

import io.reactivex.functions.Consumer

/**
 * 在页面中加载回调脚本
 */
internal class LoadUrlConsumer(
    private val presenter: WebPresenter<*>,
    private val model: WebPresenter.CallBackModel
) :
    Consumer<String> {
  override fun accept(s: String) {
    presenter.mView?.loadUrl(s)
  }
}
