/*
 * Loads recommendation tabs and a start-popup ad for a social screen and hands the results to its
 * View. Tab loading reports to the view on success, empty data and error alike. The popup path
 * runs only after a market-verify check, then passes app-state checks before the view gets the ad.
 * Each subscription is added to mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendTabBean
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SocialBlogPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<SocialBlogPresenter.View>() {

    /**
     * Callbacks the presenter calls through mView; it may be null, so every call is skipped when
     * no view is attached.
     */
    interface View : IView {
        fun getTabSuccess(items: List<RecommendTabBean>)
        fun getAdSuccess(imageUrl: String, url1: String, imageWidth: Int, imageHeight: Int)
    }

    fun loadRecommendTabs() {
        val disposable = socialApi.recommendTab
            .applySchedulers()
            .subscribe(Consumer {
                // A null response, an unsuccessful one, or a null or empty item list all lead to
                // an empty list, so the view gets the same call with zero tabs.
                if (it != null && it.isSuccess && !it.data.items.isNullOrEmpty()) {
                    mView?.getTabSuccess(it.data.items)
                } else {
                    mView?.getTabSuccess(ArrayList())
                }
            }, Consumer {
                it.printStackTrace()
                // A failed request also ends in an empty list, so the view always gets a tab
                // result.
                mView?.getTabSuccess(ArrayList())
            })
        disposable.addTo(mCompositeDisposable)
    }

    fun getRegisterDialogInfo() {
        // Returns before any request when the market-verify check is false.
        if (!UmengOnlineConfigAgentUtils.isMarketVerify()) {
            return
        }
        val disposable = HttpManager.getInstance().socialApi
            .getSingleAd("HYQ_App_Start_Popup", 0)
            .applySchedulers()
            .subscribe(Consumer {
                // A missing ad or a failed request gives the view no callback at all.
                if (it != null && it.isSuccess && it.data != null) {
                    val adInfo = it.data
                    countDownShowRegisterDialog(adInfo.image, adInfo.mainLink, adInfo.imageWidth, adInfo.imageHeight)
                }
            }, Consumer {
                it.printStackTrace()
            })
        disposable.addTo(mCompositeDisposable)
    }

    private fun countDownShowRegisterDialog(imageUrl: String, url: String, imageWidth: Int, imageHeight: Int) {
        // The single emission runs the checks in order: if the app is in the background or no ads
        // activity may open, a filter drops it and getAdSuccess is not called.
        val disposable = Observable.just("")
            .filter {
                !FollowMeApp.isAppBackground()
            }
            .map {
                ActivityUtils.getTopActivity().javaClass.simpleName
            }
            .filter {
                FollowMeApp.isCanOpenAdsActivity()
            }
            .subscribe(Consumer {
                mView?.getAdSuccess(imageUrl, url, imageWidth, imageHeight)
            }, Consumer {
                it.printStackTrace()
            })
        disposable.addTo(mCompositeDisposable)
    }
}
