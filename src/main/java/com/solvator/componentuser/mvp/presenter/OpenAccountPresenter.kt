/*
 * Bridges a web page's JavaScript calls to native view actions and network requests during broker
 * account opening. Most handlers wrap the page's JSON string in an Observable, parse it with
 * toMap, schedule it through one of the rx helpers and answer the page through callbackToWeb.
 * Every subscription is added to mCompositeDisposable. Area code picking takes two calls in order:
 * selectInternationalTelephoneAreaCode opens the picker and stores an emitter, and a later
 * setAreaCode call pushes the chosen code that completes the page callback. getBrokerProcess runs
 * apart from the page bridge and sends either trader or follower rules to the view.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.rxSchedule
import com.solvator.basiclib.expand.kotlin.rxScheduleForWeb
import com.solvator.basiclib.expand.kotlin.rxScheduleParsed
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerProcessRulerBean
import com.solvator.basiclib.sdkwrap.CustomerWrap
import com.solvator.basiclib.utils.AreaCodeUtil
import com.solvator.basiclib.utils.global.GlobalConfig
import com.google.gson.Gson
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import org.json.JSONObject
import javax.inject.Inject

class OpenAccountPresenter @Inject
constructor(mGson: Gson, val netService: UserNetService) : WebPresenter<OpenAccountPresenter.View>(mGson) {
    // Assigned when the selection stream is subscribed and replaced by each new selection call;
    // while it is null, setAreaCode drops the code.
    private var chooseAreaEmitter: Emitter<String>? = null

    interface View : WebPresenter.View {
        fun updateBrokerInfo(brokerId: String, userType: String)

        fun setProcessView(list: List<BrokerProcessRulerBean.RulesBean>)

        fun startBindStateService(mt4Account: String)

        fun toChooseAreaCode()

        fun toEditIntroduceActivity(title: String, accountIndex: Int)

        fun judgeJump()
    }

    /**
     * 获取经纪商开户须知
     */
    fun getBrokerProcess(brokerId: Int, userType: Int) {
        // Unsuccessful responses are filtered out, so the view receives nothing and the error
        // handler is not reached for them.
        val observable =
                rxSchedule(netService.getBrokerProcessRules(brokerId))
                        .filter { it.isSuccess }
                        .map { it.data }
        addToComposite(
                observable
                        .subscribe({
                            // A true result from UserManager.isInvestorType picks traderRules; any
                            // other userType picks followerRules.
                            val isTrader: Boolean = UserManager.isInvestorType(userType)
                            mView?.setProcessView(if (isTrader) it.traderRules else it.followerRules)
                        }, {
                            it.printStackTrace()
                        }), mCompositeDisposable)
    }

    /**
     * 开户成功弹出客服引导界面
     */
    @JavascriptInterface
    fun openAccountSuccessShowCustomerService(json: String) {
        val dispose = Observable.just(json)
                .map { toMap(it) }
                .map { map -> Pair(map["brokerId"], map["userType"]) }

        addToComposite(
                rxScheduleForWeb(dispose)
                        .subscribe({
                            // If either brokerId or userType is absent or empty, the page gets
                            // false and the view is left untouched.
                            if (it.first.isNullOrEmpty() || it.second.isNullOrEmpty()) {
                                callbackToWeb(false, json)
                                return@subscribe
                            }

                            // The non-null assertions rest on the emptiness check just above.
                            mView?.updateBrokerInfo(it.first!!, it.second!!)
                            callbackToWeb(true, json)
                        }, {
                            it.printStackTrace()
                        }), mCompositeDisposable)
    }

    /**
     * 联系客服
     */
    @JavascriptInterface
    fun toContactCustomerServicePage(json: String){
        val observable = Observable.just(json).map {
            toMap(it)
        }

        addToComposite(rxScheduleParsed(observable).subscribe({
            // A null map sends no callback at all, while absent keys are passed on as null to the
            // customer service call.
            if (it != null) {
                CustomerWrap.contactCustomerService(it["brokerId"], it["userType"])
                callbackToWeb(true, json)
            }
        }, {
            it.printStackTrace()
        }),mCompositeDisposable)
    }

    /**
     * 选择国际区号
     */
    @JavascriptInterface
    fun selectInternationalTelephoneAreaCode(json: String) {
        // zipWith pairs the page request with the first code emitted through chooseAreaEmitter and
        // keeps only that code, so the page callback fires only after setAreaCode runs.
        addToComposite(
                rxScheduleForWeb(Observable.just(json))
                        .doOnNext { mView?.toChooseAreaCode() }
                        .zipWith<String, String>(
                                Observable.create<String> { emitter ->
                                    chooseAreaEmitter = emitter
                                },
                                BiFunction { _, t2: String ->
                                    return@BiFunction t2
                                }
                        )
                        .map {
                            // A chosen code is wrapped as a JSON object with a single countryCode
                            // field.
                            JsonBuilder()
                                    .putString("countryCode", it)
                                    .toJsonString()
                        }
                        .subscribe({
                            // The callback method name comes from the original request JSON, not
                            // from the picked code.
                            val methodName = getMethodName(JSONObject(json), true)
                            callbackToWeb(methodName, it)
                        }, {
                            it.printStackTrace()
                        }), mCompositeDisposable)
    }

    // Feeds a picked code into the pending selection stream started by
    // selectInternationalTelephoneAreaCode.
    public fun setAreaCode(code: String) {
        chooseAreaEmitter?.onNext(code)
    }

    /**
     * 获取国际区号
     */
    @JavascriptInterface
    fun getInternationalTelephoneAreaCode(json: String) {
        // The derived code is sent straight back to the page's callback. A missing or empty
        // nation sends nothing.
        GlobalConfig.getNation {
            if (it == null || TextUtils.isEmpty(it.nation)) {
                return@getNation
            }
            val areaCode = AreaCodeUtil.getAreaCode(it.nation)
            // The page's own callback name is read from its request, as in the picker flow.
            val methodName = getMethodName(JSONObject(json), true)
            callbackToWeb(methodName, JsonBuilder()
                    .putString("countryCode", areaCode)
                    .toJsonString())
        }
    }

    /**
     * 正式开户提交后的回调
     */
    @JavascriptInterface
    fun submitBindMT4AccountSuccess(json: String) {
        addToComposite(
                rxScheduleParsed(Observable.just(json)
                        .map { toMap(it) }
                )
                        .subscribe({ response ->
                            if (response == null || !response.containsKey("mt4Account"))
                                // A response without mt4Account ends silently, with no callback to
                                // the page.
                                return@subscribe
                            // The binding service is started before the page is told of success,
                            // and judgeJump runs last.
                            mView?.startBindStateService(response["mt4Account"] ?: "")
                            callbackToWeb(true, json)
                            mView?.judgeJump()
                        }, { throwable ->
                            throwable.printStackTrace()
                        })
                , mCompositeDisposable)
    }

    
    /**
     * 账号开户成功后跳转到 账户重命名
     */
    @JavascriptInterface
    fun bindMT4AccountSuccess(json: String){
        val observable = Observable.just(json).map {
            toMap(it)
        }.flatMap {
            // Fetches the account list and picks the entry whose accountIndex equals mAccountIndex
            // from the page. A missing or non-numeric index, or no matching entry, throws and ends
            // in the error branch.
            netService.getAccount().map { mineAccountTotalBeanNew ->
                val index: Int = Integer.valueOf(it["mAccountIndex"])
                val newAccountTradeBean: AccountListModel = mineAccountTotalBeanNew
                        .first { item -> item.accountIndex == index }

                // The title joins broker name, account and index, so broker "B", account "100" and
                // index 3 give "B100 #3".
                Pair(newAccountTradeBean.brokerName + newAccountTradeBean.account + " #${index}", index)
            }
        }

        addToComposite(
                rxSchedule(observable)
                        .subscribe({
                            mView?.toEditIntroduceActivity(it.first,it.second)
                            callbackToWeb(true, json)
                        }, {
                            it.printStackTrace()
                            // Any failure in parsing, fetching or matching reports false to the
                            // page.
                            callbackToWeb(false, json)
                        }), mCompositeDisposable)
    }

    // Left empty, so brand requests do nothing here.
    override fun getUserBrand(id: Int) {
        //nothing
    }
}
