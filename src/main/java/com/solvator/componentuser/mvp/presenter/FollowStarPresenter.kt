/*
 * Handles calls from the follow-star web page's JavaScript. Each bridge method wraps the incoming
 * JSON in an Observable, moves to the main thread, updates the View, and then answers the page
 * through callbackToWeb with the method name from getMethodName. Subscriptions are kept in
 * mCompositeDisposable.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.toMainThread
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.google.gson.Gson
import io.reactivex.Observable
import org.json.JSONObject
import javax.inject.Inject

/**
 * 跟随之星网页的 JS 交互
 */
class FollowStarPresenter @Inject constructor(mGson: Gson) : WebPresenter<FollowStarPresenter.View>(mGson) {

    /**
     * WebView calls this on its own bridge thread, so toMainThread is needed before any View work.
     */
    @android.webkit.JavascriptInterface
    fun userQRCode(json: String) {
        Observable
                .just(json)
                .map {
                    // A map that fails to parse or has no VCode key throws here. onErrorReturn
                    // turns that into "-1", so the dialog still opens with "-1".
                    val map = toMap(it)!!
                    map.get("VCode")!!
                }
                .onErrorReturn { "-1" }
                .toMainThread()
                .subscribe({
                    mView?.showFollowStarCodeDialog(it)
                    callbackToWeb(getMethodName(JSONObject(json) , true) , json)
                } , {
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Invalid JSON fails in map, so neither the share screen nor the web callback happens.
     */
    @android.webkit.JavascriptInterface
    fun userShareSDK(json: String) {
        Observable
                .just(json)
                .map {
                    JSONObject(it)
                }
                .toMainThread()
                .subscribe({
                    // The page's JSON is used only for the callback, and the shared URL always
                    // comes from UrlManager.secureUserUrl.
                    mView?.toShareActivity(UrlManager.secureUserUrl)
                    callbackToWeb(getMethodName(it , true) , json)
                } , {
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    interface View: WebPresenter.View {

        fun showFollowStarCodeDialog(code: String)

        fun toShareActivity(url: String)

    }

}
