/*
 * Loads a brand's introduction and its top-of-page text from SocialApi and forwards each to the
 * View. Both requests share the single failure callback onBriefIntroductionInfoFail, so the view
 * cannot tell which of the two failed.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.BrandBriefModel
import javax.inject.Inject

class BriefIntroductionPresenter @Inject constructor(
        private val socialApi: SocialApi
) : WPresenter<BriefIntroductionPresenter.View>() {

    fun loadBrandBrief(id: Int) {
        socialApi.getBrandBrief(id).ioMain().subscribe({
            // Success requires both isSuccess and non-null data; anything else calls the fail
            // callback.
            if (it.isSuccess && it.data != null) {
                mView?.onBriefIntroductionInfo(it.data)
            } else {
                mView?.onBriefIntroductionInfoFail()
            }
        }, {
            it.printStackTrace()
            mView?.onBriefIntroductionInfoFail()
        }).addTo(mCompositeDisposable)
    }


    fun loadBrandBriefTopData(id: Int) {
        // The top data arrives as a single String, and its failures also go to
        // onBriefIntroductionInfoFail.
        socialApi.getBrandBriefTopData(id).ioMain().subscribe({
            if (it.isSuccess && it.data != null) {
                mView?.onBriefTopInfo(it.data)
            } else {
                mView?.onBriefIntroductionInfoFail()
            }
        }, {
            it.printStackTrace()
            mView?.onBriefIntroductionInfoFail()
        }).addTo(mCompositeDisposable)
    }

    interface View : IView {
        fun onBriefIntroductionInfo(info: BrandBriefModel)
        fun onBriefIntroductionInfoFail()

        fun onBriefTopInfo(info: String)
    }

}
