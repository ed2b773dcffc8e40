/*
 * Requests the subscription details for a trader id and a subscription id and converts them into a
 * SubscribeModel. Seller fields of the response become the trader fields, and buyer fields become
 * both the account fields and the follower fields. The request is tied to the view, scheduled
 * through RxUtils.applySchedulers and added to mCompositeDisposable. On an error the view is shown
 * the unknown-error string.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentuser.R
import javax.inject.Inject

class QrScanPresenter @Inject constructor(private val socialApi: SocialApi?) :
    WPresenter<QrScanPresenter.View>() {


    fun toSubscribeRisk(traderId: Int, subId: Int) {
        // Every step is a safe call, so when the injected socialApi is null the whole chain
        // evaluates to null and no request is made.
        socialApi?.getSubscribeDetails(traderId, subId)
            ?.bindView(mView)
            ?.map {
                SubscribeModel().apply {
                    // The subId argument is copied into the model as is, while every other field
                    // comes from the response data.
                    this.subId = subId
                    traderNickName = it.data.sellerName
                    traderAccountIndex = it.data.sellerAccountIndex
                    traderAccount = it.data.sellerAccount
                    traderBrokerId = it.data.sellerBrokerId
                    traderUserId = it.data.sellerId

                    // The buyer account, broker id and account index are written here and again
                    // into the follower fields, so both groups hold the same buyer values.
                    account = it.data.buyerAccount
                    brokerId = it.data.buyerBrokerId
                    accountIndex = it.data.buyerAccountIndex

                    followerAccountIndex = it.data.buyerAccountIndex
                    followerAccount = it.data.buyerAccount
                    followerBrokerName = it.data.buyerBrokerName
                }
            }
            ?.compose(RxUtils.applySchedulers())
            ?.subscribe({
                // the mapped model is not used here
            }, {
                it.printStackTrace()
                mView?.showMessage(ResUtils.getString(R.string.unknown_error))
            })?.addTo(mCompositeDisposable)
    }

    interface View : IView
}
