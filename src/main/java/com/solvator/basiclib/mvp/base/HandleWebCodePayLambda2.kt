/*
 * Google Pay result handler that writes orderId, proid and the Int payResult into the callback
 * model. It then flags the model successful and passes it to presenter.callbackToWeb.
 */
package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.data.viewmodel.WebInfoModel
import com.solvator.basiclib.utils.LogUtils

/**
 * 谷歌支付处理，通用方法
 */
internal class HandleWebCodePayLambda2(
    private val presenter: WebPresenter<*>,
    private val orderId: String,
    private val productId: String,
    private val model: WebPresenter.CallBackModel,
    private val webInfo: WebInfoModel
) : (Int, String) -> Unit {
  override fun invoke(isSuccess: Int, s: String) {
    model.data = WebPresenter.JsonBuilder().putString("orderId", orderId).putString("proid", productId)
      .putInt("payResult", isSuccess).toJsonString()
    // The flag is true for every result; only payResult tells success from failure.
    model.success = true
    LogUtils.d("googlePay  buy  isSuccess:$isSuccess  productId:$productId  json:${webInfo.params}")
    presenter.callbackToWeb(model)
  }
}
