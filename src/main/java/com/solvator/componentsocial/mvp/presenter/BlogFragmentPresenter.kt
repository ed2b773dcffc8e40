/*
 * Fetches a start-up popup ad and, only when several conditions hold, asks the View to show it.
 * getRegisterDialogInfo is the entry point. When isMarketVerify returns false it stops; otherwise
 * it requests the ad and passes its image, link and size to countDownShowRegisterDialog. That
 * method then checks that the app is in the foreground and that the ads activity may open before
 * calling getAdSuccess. Both subscriptions are added to mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.withSchedulers
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.google.gson.Gson
import io.reactivex.Observable
import javax.inject.Inject

class BlogFragmentPresenter @Inject constructor() : WebPresenter<BlogFragmentPresenter.View>(Gson()) {

    interface View : WebPresenter.View {
        fun getAdSuccess(imageUrl: String, url1: String, imageWidth: Int, imageHeight: Int)
    }

    private fun countDownShowRegisterDialog(imageUrl: String,url: String, imageWidth: Int, imageHeight: Int) {
        // just("") emits once as soon as it is subscribed, with no scheduler, so the checks run
        // inside the ad response callback. Either filter can drop the item, so getAdSuccess fires
        // at most once per call.
        val showAdDisposable = Observable.just("")
                .filter({ (!FollowMeApp.isAppBackground()) })  //应用在前台运行
                .map { ActivityUtils.getTopActivity().javaClass.simpleName }
                .filter({ FollowMeApp.isCanOpenAdsActivity() })
                .subscribe({
                    mView?.getAdSuccess(imageUrl,url, imageWidth, imageHeight)
                }, {
                    it.printStackTrace()
                })
        showAdDisposable.addToComposite(mCompositeDisposable)
    }

    fun getRegisterDialogInfo(){
        // Returning here makes no request and gives the View no callback.
        if (!UmengOnlineConfigAgentUtils.isMarketVerify()) {
            return
        }

        val disposable = HttpManager.getInstance().socialApi.getSingleAd("HYQ_App_Start_Popup", 0)
                .withSchedulers()
                .subscribe({ response ->
                    if (response?.isSuccess == true) {
                        if (response.data != null) {
                            val image = response.data.image
                            val url = response.data.mainLink
                            val imageWidth = response.data.imageWidth
                            val imageHeight = response.data.imageHeight
                            countDownShowRegisterDialog(image,url, imageWidth, imageHeight)
                        }
                    }

                }, {
                    // Errors are only logged; the View is not told.
                    it.printStackTrace()

                })
        disposable.addToComposite(mCompositeDisposable)
    }
}
