/*
 * Handles the confirm tap on the purchase prompt. It closes the popup, saves the no-reminder
 * choice if the box is ticked, and starts a Google Pay purchase for the order. The purchase result
 * is written into the shared callback model, which is then sent to the web page through the
 * presenter.
 */
package com.solvator.basiclib.mvp.base

import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.data.viewmodel.WebInfoModel
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.utils.googlepay.GooglePayTools
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCheckPop
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * 谷歌支付购买的弹框设置，通用方法
 */
class HandleWebCodeConfirmListener internal constructor(
    private val activity: RxAppCompatActivity,
    private val presenter: WebPresenter<*>,
    private val orderId: String,
    private val productId: String,
    private val model: WebPresenter.CallBackModel,
    private val webInfo: WebInfoModel
) : CustomBottomConfirmCheckPop.OnConfirmClickListener {
  override fun setOnConfirmClickListener(pop: CustomBottomConfirmCheckPop) {
    pop.dismiss()
    //是否勾选不在提醒
    if (pop.isChecked) {
      // The flag is only written when the box is checked and is never cleared here.
      SPUtils.getInstance().put("pay_tax_no_notify_tip", true)
    }

    // The result callback's Int flag goes into payResult next to orderId and proid; its second
    // argument is ignored.
    GooglePayTools.buy(activity, orderId, productId, presenter.GOOGLE_PAY_REQUEST_CODE) { isSuccess, _ ->
      model.data =
          WebPresenter.JsonBuilder().putString("orderId", orderId).putString("proid", productId).putInt("payResult", isSuccess)
              .toJsonString()
      // Set to true whatever the purchase outcome is; the page reads the outcome from payResult.
      model.success = true
      LogUtils.d("googlePay  buy  isSuccess:$isSuccess  productId:$productId  json:${webInfo.params}")
      presenter.callbackToWeb(model)
    }
  }
}
