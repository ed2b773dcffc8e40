package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.data.objectbox.RequestUrlEntity

import kotlin.jvm.internal.Ref

internal class DoPreRequestLambda(
    private val entity: RequestUrlEntity,
    private val presenter: WebPresenter<*>,
    private val holder: Ref.ObjectRef<*>,
    private val counter: Ref.IntRef,
    private val items: MutableList<out Any?>,
) : (String?) -> Unit {
  override fun invoke(p1: String?) {
    // The first arrival stores p1 under the entity name; the next sends the stored value and p1 to
    // callBackToH5, then clears the key.
    when {
      this.presenter.requestMap.containsKey(entity.name) -> {
        val url = this.presenter.requestMap[this.entity.name] as String? ?: ""
        this.presenter.callBackToH5(url, p1 ?: "")
        this.presenter.requestMap.remove(this.entity.name)
      }
      else -> {
        this.presenter.requestMap[this.entity.name] = p1 ?: ""
      }
    }
  }
}
