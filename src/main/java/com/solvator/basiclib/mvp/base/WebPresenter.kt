package com.solvator.basiclib.mvp.base

import android.content.Intent
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.data.objectbox.RequestUrlEntity
import com.solvator.basiclib.data.viewmodel.WebInfoModel
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.utils.googlepay.GooglePayTools
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCheckPop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * Presenter of a hybrid page. It is added to the page as `__fm_native__`: the page calls
 * [callNative] with `{code, params, resolveName, rejectName}` and is answered by running
 * `window.__fm_native_callback__[resolveName or rejectName](data)`.
 */
open class WebPresenter<V : WebPresenter.View?>(protected val mGson: Gson) : WPresenter<V>() {

    interface View : IView {
        fun loadUrl(info: String)

        fun setMainTitle(title: String)
    }

    /**
     * The answer to one page call: [data] goes to resolveName when [success], else to rejectName.
     */
    class CallBackModel(var code: Int, var resolveName: String, var rejectName: String) {
        @JvmField
        var success: Boolean = false
        var data: String = "{}"

        var isSuccess: Boolean
            get() = success
            set(value) {
                success = value
            }
    }

    /**
     * Builds the JSON data of an answer.
     */
    class JsonBuilder {
        private val json = JSONObject()

        fun putString(key: String, value: String?): JsonBuilder {
            json.put(key, value)
            return this
        }

        fun putInt(key: String, value: Int): JsonBuilder {
            json.put(key, value)
            return this
        }

        fun toJsonString(): String = json.toString()
    }

    @JvmField
    val GOOGLE_PAY_REQUEST_CODE = 10001

    /** Pre-request results and page callbacks, keyed by request name (see [PreRequestMatcher]). */
    val requestMap = HashMap<String?, Any?>()

    private val preRequestDisposables = CompositeDisposable()

    init {
        // The billing helper that the page's purchases go through.
        GooglePayTools.init()
    }

    /**
     * Entry of the page's calls.
     */
    @JavascriptInterface
    fun callNative(json: String) {
        val ref = Ref.ObjectRef<CallBackModel>()
        Observable.just(json)
            .map(JsonToWebInfoMapper)
            .doOnNext(ValidateWebInfoConsumer(json))
            .map(WebInfoToCallBackPair)
            .doOnNext(CallBackModelConsumer(ref))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleCallback(it) }, ErrorPrinterCallNative)
            .addTo(mCompositeDisposable)
    }

    /**
     * The page's title, read through the bridge after each load.
     */
    @JavascriptInterface
    fun getWebTitle(title: String?) {
        Observable.just(title ?: "")
            .filter(NotBlankPredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mView?.setMainTitle(it) }, ErrorPrinterGetWebTitle)
            .addTo(mCompositeDisposable)
    }

    /**
     * The page asks for the result of the pre-request named in its params; it is answered once both
     * the page's callback name and the result are there.
     */
    @JavascriptInterface
    fun getPreRequestData(json: String) {
        val model = JsonToWebInfoMapper.apply(json)
        val name = model.params?.optString("name") ?: return
        val entity = RequestUrlEntity().apply { this.name = name }
        PreRequestMatcher(entity, this)
            .invoke(model.resolveName)
    }

    /**
     * Dispatches a page call; subclasses handle their own codes first.
     */
    open fun handleCallback(it: Pair<WebInfoModel, CallBackModel>) {
        callbackToWeb(handleWebCode(it.first, it.second))
    }

    /**
     * The calls every hybrid page may make: a Google Play purchase of `proid` for `orderId`.
     * Anything else is answered unsuccessful.
     */
    open fun handleWebCode(src: WebInfoModel, callback: CallBackModel): CallBackModel {
        val params = src.params
        val activity = mView?.context
        if (params != null && activity != null && params.has("orderId") && params.has("proid")) {
            val orderId = params.optString("orderId")
            val productId = params.optString("proid")
            callback.data = JsonBuilder().putString("orderId", orderId).putString("proid", productId).toJsonString()
            if (SPUtils.getInstance().getBoolean("pay_tax_no_notify_tip", false)) {
                GooglePayTools.buy(activity, orderId, productId, GOOGLE_PAY_REQUEST_CODE,
                    HandleWebCodePayCallback(this, orderId, productId, callback, src))
            } else {
                val pop = CustomBottomConfirmCheckPop(activity)
                    .setOnConfirmClickListener(HandleWebCodeConfirmListener(activity, this, orderId, productId, callback, src))
                XPopup.Builder(activity).asCustom(pop).show()
            }
            // Answered by the purchase callback, which keeps callback; nothing is answered now.
            return CallBackModel(-1, callback.resolveName, callback.rejectName)
        }
        callback.isSuccess = false
        return callback
    }

    fun callbackToWeb(model: CallBackModel) {
        if (model.code == -1) return
        callbackToWeb(if (model.success) model.resolveName else model.rejectName, model.data)
    }

    /**
     * Answers the page call [json] (which names its callbacks) with an empty result.
     */
    fun callbackToWeb(success: Boolean, json: String) {
        callbackToWeb(getMethodName(JSONObject(json), success), "{}")
    }

    fun callbackToWeb(methodName: String, data: String) {
        Observable.just(methodName to data)
            .map(CallbackToWebScriptMapper)
            .doOnNext(CallbackToWebLogger)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mView?.loadUrl(it) }, ErrorPrinterCallbackToWeb)
            .addTo(mCompositeDisposable)
    }

    /**
     * Sends the page an event whose init dictionary is [json] (`{detail: ...}`).
     */
    fun callWebMethod(json: String) {
        Observable.just("javascript:window.dispatchEvent(new CustomEvent('__fm_native_event__', $json));")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mView?.loadUrl(it) }, ErrorPrinterCallWebMethod)
            .addTo(mCompositeDisposable)
    }

    /**
     * Hands a pre-request result to the page callback stored with it.
     */
    fun callBackToH5(url: String, data: String) {
        callbackToWeb(url, data.ifBlank { "{}" })
    }

    fun getMethodName(json: JSONObject, success: Boolean): String =
        json.optString(if (success) "resolveName" else "rejectName")

    /**
     * The array [key] of the call's params; empty when absent.
     */
    fun getParams(params: JSONObject?, key: String): JSONArray = params?.optJSONArray(key) ?: JSONArray()

    /**
     * The call's params (or, without params, the call's own fields) as a string map.
     */
    fun toMap(json: String): Map<String, String> {
        val call = JSONObject(json)
        val params = call.optJSONObject("params") ?: call
        val map = HashMap<String, String>()
        params.keys().forEach { map[it] = params.optString(it) }
        return map
    }

    protected fun <T> rxSchedule(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    protected fun <T> rxScheduleForWeb(observable: Observable<T>): Observable<T> = rxSchedule(observable)

    protected fun <T> rxScheduleParsed(observable: Observable<T>): Observable<T> = rxSchedule(observable)

    /**
     * Loads the page's pre-requests; each result meets the page's callback in [requestMap].
     */
    fun doPreRequest(list: List<RequestUrlEntity>?) {
        val client = HttpManager.getInstance().okHttpClient
        list?.forEach { entity ->
            val url = entity.url ?: return@forEach
            Observable.fromCallable {
                client.newCall(Request.Builder().url(url).build()).execute().use { it.body()?.string() ?: "" }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    PreRequestMatcher(entity, this).invoke(it)
                }, ErrorPrinterDoPreRequest)
                .addTo(preRequestDisposables)
        }
    }

    fun cancelPreRequest() {
        preRequestDisposables.clear()
        requestMap.clear()
    }

    fun onShareActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ShareWrap.onActivityResult2(requestCode, resultCode, data)
        if (requestCode == GOOGLE_PAY_REQUEST_CODE) {
            GooglePayTools.handleActivityResult(requestCode, resultCode, data)
        }
    }

    open fun getUserBrand(id: Int) {}

    override fun onDestroy() {
        cancelPreRequest()
        super.onDestroy()
    }

    private fun Disposable.addTo(composite: CompositeDisposable) {
        composite.add(this)
    }
}
