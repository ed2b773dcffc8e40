/*
 * Loads the user's accounts and a trader's subscription or back-testing chart data, and passes
 * each result to the nested View callbacks. Account loading is one Rx chain: it unwraps the
 * response, converts and filters the models, sorts them, switches schedulers and is bound to the
 * activity's DESTROY event. Both subscription loaders subscribe to observables from
 * UserBusinessImpl and report to the same success and failure callbacks. Every call goes through
 * the View given to the constructor, and start and onDestroy do nothing.
 */
package com.solvator.componentfollowtraders.presenter

import android.annotation.SuppressLint

import com.solvator.basiclib.base.BasePresenter
import com.solvator.basiclib.base.BaseView
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.kotlin.bindActivity
import com.solvator.basiclib.expand.kotlin.handleResult
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.viewModel.ChangeAccountModel
import com.trello.rxlifecycle2.android.ActivityEvent

import io.reactivex.Observable

class SetFollowNewPresenter(var view: View) : BasePresenter {

    /**
     * Built lazily, so the service and its social API client are only created on the first account
     * request.
     */
    private val userNetService by lazy { UserNetService(HttpManager.getInstance().socialApi) }
    private val userBusinessImpl by lazy { UserBusinessImpl()}

    /**
     * Reports success every time; this method sends no request.
     */
    fun notifyRiskSettingResult() {
        view.onRiskSettingResult(true)
    }

    fun getAccountList() {

        // flatMapObservable followed by toSortedList collects the items back into one list, so
        // setAccountList is called once with the whole sorted list. For example, real ids 3 and 7
        // and demo id 5 come out as 7, 3, 5.
        userNetService.getAccountList()
            .handleResult(view.activityInstance)
            .map { list: List<AccountListModel> -> buildAccountList(list) }
            .flatMapObservable { list -> Observable.fromIterable(list) }
            .toSortedList(
                // Demo accounts go to the end; the others are ordered by id, descending.
                Comparator<ChangeAccountModel> { o1, o2 ->
                    val demo1 = AccountManager.isDemo(o1.brokerId)
                    val demo2 = AccountManager.isDemo(o2.brokerId)
                    if (demo1 != demo2) {
                        // Returning a positive value places o1 after o2, so a demo account moves behind
                        // a real account it is compared with.
                        if (demo1) 1 else -1
                    } else {
                        // Gives a positive result when o2 has the larger id, so larger ids come
                        // first: ids 3 and 7 give 4, and 7 is placed before 3.
                        o2.id - o1.id
                    }
                }
            )
            .applySchedulers()
            .compose(bindActivity(view.activityInstance, ActivityEvent.DESTROY))
            .subscribe({ data -> view.setAccountList(data) }) { throwable -> throwable.printStackTrace() }
    }

    @SuppressLint("CheckResult")
    fun loadTraderSubscribeInfo(body: Map<String, Any>) {
        // If the returned observable is null, no request is subscribed and neither View callback
        // fires.
        val observable = userBusinessImpl.getBackTestingChartInitInfo(view.activityInstance, body)
        observable?.subscribe({ response: Response<GetTraderSubscribeInfoResponse> ->
            if (response != null && response.data != null && response.isSuccess) {
                view.onGetTraderSubscribeInfoSuccess(response.data)
            } else {
                view.onGetTraderSubscribeInfoFailed(response.message)
            }
        }) {
            // Stream errors, such as a failed request, report a local resource string instead of a
            // server message.
            it.printStackTrace()
            view.onGetTraderSubscribeInfoFailed(ResUtils.getString(R.string.send_request_fail))
        }
    }

    @SuppressLint("CheckResult")
    fun loadBackTestingChartInfo(account: String,body: Map<String, Any>) {
        // Handled the same way as loadTraderSubscribeInfo and reported through the same callbacks,
        // so the View cannot tell which request a result belongs to.
        val observable = userBusinessImpl.getBackTestingChartInfo(view.activityInstance,account, body)
        observable?.subscribe({ response: Response<GetTraderSubscribeInfoResponse> ->
            if (response != null && response.data != null && response.isSuccess) {
                view.onGetTraderSubscribeInfoSuccess(response.data)
            } else {
                view.onGetTraderSubscribeInfoFailed(response.message)
            }
        }) {
            it.printStackTrace()
            view.onGetTraderSubscribeInfoFailed(ResUtils.getString(R.string.send_request_fail))
        }
    }


    override fun start() {

    }

    override fun onDestroy() {

    }

    /**
     * Only entries with groupCode 1 are kept. Returning an empty or one-element list from flatMap
     * filters and converts each entry in a single pass.
     */
    private fun buildAccountList(list: List<AccountListModel>): List<ChangeAccountModel> {
        return list
            .filter { it.groupCode == 1 }
            .flatMap {

                return@flatMap if (AccountManager.isDemo(it.brokerId)) {
                    // A demo account with daysToExpire of 0 or less is dropped. A value of 1 keeps
                    // it.
                    if (it.daysToExpire<=0){
                        emptyList()
                    }else{
                        listOf(ChangeAccountModel().apply {
                            setId(it.accountIndex)
                            setBrokerId(it.brokerId)
                            setName(ResUtils.getString(R.string.demo))
                            setNetValue(it.netValue)
                            setPrimary(it.isPrimary)
                        }
                        )
                    }
                } else {
                    // A non-demo account is dropped when its account type is dead or its user type
                    // is virtual.
                    if (AccountManager.isDead(it.accountType) || UserManager.isVirtual(it.userType)){
                        emptyList()
                    }else{
                        listOf(ChangeAccountModel().apply {
                            setId(it.accountIndex)
                            setBrokerId(it.brokerId)
                            // The label is built as "#" + index + " " + MT4 account + " " + the
                            // investor string. For example, index 2 and account 12345 give "#2
                            // 12345 " followed by that string.
                            setName("#" + it.accountIndex + " " + it.mt4Account + " " + ResUtils.getString(R.string.investor))
                            setOtherName(it.brokerName)
                            setNetValue(it.netValue)
                            setPrimary(it.isPrimary)
                        })
                    }
                }
            }
    }

    /**
     * The presenter calls back through these methods. Its activityInstance is used both to make
     * requests and to bind the account stream to the activity's lifecycle.
     */
    interface View : BaseView {
        fun onRiskSettingResult(success: Boolean)

        fun setAccountList(list: List<ChangeAccountModel>)

        fun onGetTraderSubscribeInfoSuccess(response: GetTraderSubscribeInfoResponse)

        fun onGetTraderSubscribeInfoFailed(message: String?)

    }
}
