package com.solvator.basiclib.mvp.base

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.BiFunction
import org.json.JSONObject
import javax.inject.Inject

/**
 * Presenter of [com.solvator.basiclib.webview.NormalWebActivity]: the common page calls, plus the
 * choice of an international dialling code.
 */
class NormalWebPresenter @Inject constructor(mGson: Gson) : WebPresenter<NormalWebPresenter.View>(mGson) {

    interface View : WebPresenter.View {
        fun toChooseAreaCode()
    }

    private var chooseAreaEmitter: ObservableEmitter<String>? = null

    /**
     * Opens the code chooser; the page is answered with the code [setAreaCode] delivers.
     */
    @JavascriptInterface
    fun selectInternationalTelephoneAreaCode(json: String) {
        mCompositeDisposable.add(rxScheduleForWeb(Observable.just(json))
            .doOnNext { mView?.toChooseAreaCode() }
            .zipWith<String, String>(
                Observable.create<String> { emitter -> chooseAreaEmitter = emitter },
                BiFunction { _, code -> code }
            )
            .map { JsonBuilder().putString("countryCode", it).toJsonString() }
            .subscribe({ callbackToWeb(getMethodName(JSONObject(json), true), it) }, { it.printStackTrace() }))
    }

    fun setAreaCode(code: String) {
        chooseAreaEmitter?.onNext(code)
    }
}
