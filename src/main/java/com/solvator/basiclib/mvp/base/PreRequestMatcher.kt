package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.data.objectbox.RequestUrlEntity

internal class PreRequestMatcher(
    private val entity: RequestUrlEntity,
    private val presenter: WebPresenter<*>,
) : (String?) -> Unit {
  override fun invoke(value: String?) {
    // The first arrival stores its value under the entity name; the next sends the stored value and
    // its own to callBackToH5, then clears the key.
    when {
      this.presenter.requestMap.containsKey(entity.name) -> {
        val url = this.presenter.requestMap[this.entity.name] as String? ?: ""
        this.presenter.callBackToH5(url, value ?: "")
        this.presenter.requestMap.remove(this.entity.name)
      }
      else -> {
        this.presenter.requestMap[this.entity.name] = value ?: ""
      }
    }
  }
}
