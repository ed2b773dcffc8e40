/*
 * Runs the SMS steps around cancelling a trader subscription: requesting a code, checking it, and
 * sending the cancel request. Each method builds a call on the injected socialApi and ties it to
 * the view with bindView. It then applies the schedulers, routes the reply to one of the View
 * callbacks and adds the disposable to mCompositeDisposable so it is disposed with the presenter.
 * The three methods share no state, so the presenter itself does not enforce any order between
 * them.
 */
package com.solvator.componentfollowtraders.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.SubscribeCancelRequest
import com.solvator.basiclib.net.model.newmodel.request.VerifySMScodeRequest
import com.solvator.basiclib.net.model.newmodel.response.ResultOnlyModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlin.jvm.JvmField

class SubscribeSmsPresenter @Inject constructor(): WPresenter<SubscribeSmsPresenter.View>() {

    /**
     * Filled by field injection after construction; because every call uses ?. on it, no method
     * builds a request while it is still null.
     */
    @Inject
    @JvmField
    var socialApi: SocialApi? = null

    interface View: IView {
        fun sendSmsSuccess()
        fun showError(msg: String)
        fun verifySmsSuccess()
        fun showVerifyCodeDialog()
        fun cancelSubscribeSuccess(data: ResultOnlyModel?)
        fun cancelSubscribeFail(msg: String)
    }

    /**
     * 获取取消订阅验证码
     *
     * @param mobile
     * @param captcha
     */
    @SuppressLint("CheckResult")
    fun sendSmsCode(mobile: String, captcha: String = "") {
        // A missing user copy or nation is sent as an empty string rather than null.
        val nation = UserManager.getUserCopy()?.nation
        socialApi?.getSMScode(mobile, captcha,nation ?:  "", "unsubscribe")
            ?.bindView(mView)
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe(Consumer {
                val msg = it.message
                if (it.isSuccess) {
                    mView?.sendSmsSuccess()
                    StatisticsWrap.trackGetCode(mobile, "fm")
                } else if (it.code == 2010024 ||it.code == 2010007) { //需要进行二次验证
                    if (!TextUtils.isEmpty(msg)) {
                        mView?.showMessage(msg)
                    }
                    mView?.showVerifyCodeDialog()
                } else {
                    mView?.showError(msg)
                }
            }, Consumer {
                // A transport failure reports the same send_fail text twice, once through
                // showMessage and once through showError.
                it.printStackTrace()
                mView?.showMessage(ResUtils.getString(R.string.send_fail))
                mView?.showError(ResUtils.getString(R.string.send_fail))
            })
            ?.addTo(mCompositeDisposable)
    }

    /**
     * 取消订阅验证验证码
     * @param phone
     * @param code
     */
    @SuppressLint("CheckResult")
    fun verifySmsCode(phone: String, code: String) {
        var request = VerifySMScodeRequest()
        request.mobile = phone
        request.smscode = code
        socialApi?.verifySMSCode(
            request
        )
            ?.bindView(mView)?.applySchedulers()
            ?.subscribe(Consumer {
                // A reply counts as accepted when isSuccess is true or its message is empty, and
                // data.flag then decides the outcome; for example, isSuccess false, an empty
                // message and flag true still reaches verifySmsSuccess.
                if (it.isSuccess || TextUtils.isEmpty(it.message)) {
                    if (it.data.flag) {
                        mView?.verifySmsSuccess()
                    } else {
                        mView?.showError(ResUtils.getString(R.string.message_verification_error2))
                    }
                } else {
                    mView?.showError(it.message)
                }
            }, Consumer {
                it.printStackTrace()
                mView?.showError(ResUtils.getString(R.string.send_fail))
            })
            ?.addTo(mCompositeDisposable)
    }

    fun cancelSubscribe(traderId: Int, traderAccountId: Int) {
        val request = SubscribeCancelRequest(traderId)
        socialApi?.cancelSubscribe(request, traderAccountId)
            ?.bindView(mView)
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe(Consumer {
                // Success needs all three of a non-null reply, code 0 and data.isResult; otherwise
                // the server message is passed on when it is non-empty, and the
                // followtraders_order_error text is used in its place.
                if (it != null && it.code == 0 && it.data.isResult) {
                    mView?.cancelSubscribeSuccess(it.data)
                }else{
                    if (!TextUtils.isEmpty(it?.message)) {
                        mView?.cancelSubscribeFail(it.message?:"")
                    }else{
                        mView?.cancelSubscribeFail(ResUtils.getString(R.string.followtraders_order_error))
                    }
                }
            }, Consumer {
                it.printStackTrace()
                mView?.cancelSubscribeFail(ResUtils.getString(R.string.followtraders_order_error))
            })
            ?.addTo(mCompositeDisposable)
    }


}
