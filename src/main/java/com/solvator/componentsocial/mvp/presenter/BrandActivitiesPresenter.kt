/*
 * Backs a brand activity screen through the injected SocialApi: follow or unfollow a brand, load
 * an activity's details, and apply to it. Each request runs through ioToMain and bindView, reports
 * to the View, and is added to mCompositeDisposable. A failed load and a failed application both
 * go to loadActivitiesDataFail, with an empty message when the stream errors.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.ApplyRequest
import com.solvator.basiclib.net.model.newmodel.request.AttentionRequest
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityDetailResponse
import javax.inject.Inject

class BrandActivitiesPresenter @Inject constructor(
    socialApi: SocialApi
) : WPresenter<BrandActivitiesPresenter.View>() {

    /**
     * Set in init from the constructor parameter.
     */
    private val socialApi: SocialApi

    fun attention(attention: Int, toUserId: String) {
        val request = AttentionRequest()
        request.toUserId = toUserId
        request.action = attention
        socialApi.attentionBrand(request)
            .ioToMain()
            .bindView(mView)
            .subscribe({
                // Only data.flag decides success; isSuccess is not checked. The attention value
                // goes back to the View so it knows which action finished.
                if (it.data.flag){
                    mView?.attentionSuccess(attention)
                }else{
                    mView?.attentionFail(attention)
                }
            },{
                mView?.attentionFail(attention)
                it.printStackTrace()
            })
            .addTo(mCompositeDisposable)
    }

    fun getBrokerInfo(id:String) {
        socialApi.getBrandActivitiesDetail(id)
            .ioToMain()
            .bindView(mView)
            .subscribe({ response ->
                if (response.isSuccess && response.data != null) {
                    // data was checked for null just above. A success with null data is reported
                    // as a failure with the server message.
                    mView?.loadActivitiesDataSuccess(response.data!!)
                }else{
                    mView?.loadActivitiesDataFail(response.message)
                }
            }, {
                mView?.loadActivitiesDataFail("")
                it.printStackTrace()
            })
            .addTo(mCompositeDisposable)
    }

    fun applyActivity(id: String, applyData: ApplyRequest) {
        socialApi.applyActivity(id, applyData)
            .ioToMain()
            .bindView(mView)
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.submitActivitiesDataSuccess()
                }else{
                    // Uses the same failure method as a failed load, so the View cannot tell the
                    // two apart by method.
                    mView?.loadActivitiesDataFail(response.message)
                }
            }, {
                mView?.loadActivitiesDataFail("")
                it.printStackTrace()
            })
            .addTo(mCompositeDisposable)
    }

    init {
        this.socialApi = socialApi
    }

    interface View : IView {

        fun loadActivitiesDataSuccess(info: BrandActivityDetailResponse)

        fun loadActivitiesDataFail(message: String)

        fun submitActivitiesDataSuccess()

        fun attentionSuccess(attention: Int)
        fun attentionFail(attention: Int)
    }
}
