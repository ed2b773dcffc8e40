/*
 * Purchase result callback that fills the shared callback model with the order id, the product id
 * and the Int result. It then marks the model successful and sends it to the web page.
 */
package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.data.viewmodel.WebInfoModel
import com.solvator.basiclib.utils.LogUtils

/**
 * 谷歌支付结果处理，通用方法
 */
internal class HandleWebCodePayCallback(
    private val presenter: WebPresenter<*>,
    private val orderId: String,
    private val productId: String,
    private val model: WebPresenter.CallBackModel,
    private val webInfo: WebInfoModel
) : (Int, String) -> Unit {
  override fun invoke(isSuccess: Int, s: String) {

    model.data = WebPresenter.JsonBuilder().putString("orderId", orderId).putString("proid", productId)
      .putInt("payResult", isSuccess).toJsonString()
    // Set to true even when the purchase fails; the outcome is carried by payResult.
    model.success = true
    LogUtils.d("googlePay  buy  isSuccess:$isSuccess  productId:$productId  json:${webInfo.params}")
    presenter.callbackToWeb(model)
  }
}
