/*
 * Backs the trade main screen: it switches the active account, loads the account list, rewrites
 * the user's optional symbol list on the server, subscribes socket prices and loads a quote-screen
 * ad. Results reach the screen only through mView, so with no view attached each result is
 * dropped. Most subscriptions go into mCompositeDisposable so onDestroy cancels them together.
 * Account switches are also kept in accountSwitchDisposable so a new switch cancels the one still
 * running. Symbol edits send the whole resulting list as prioritySymbols, not a single change.
 */
package com.solvator.componenttrade.ui.presenter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.ImageView
import com.solvator.basiclib.data.viewmodel.symbol.BaseSymbolModel
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.NewAppSocket
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.request.SetOptionalSymbolRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componenttrade.ui.contract.TraderMainNewContract
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class TraderMainNewPresenter @Inject constructor(private val mNetService: UserNetService) : WPresenter<TraderMainNewPresenter.View>(),
    TraderMainNewContract.Presenter {

    /**
     * For a screen on the trade contract's view (a base fragment, not an IView): its view gets the
     * calls this presenter makes on its own view.
     */
    constructor(view: TraderMainNewContract.View) : this(UserNetService(HttpManager.getInstance().socialApi)) {
        // The adapter turns each call on this presenter's View into a call on the contract view,
        // so the rest of the presenter only deals with mView.
        attachView(object : View {
            override fun openAccountPop(list: ArrayList<AccountListModel>) = view.openAccountPop(list)
            override fun showAccountPopAccountList(list: List<AccountListModel>) = view.showAccountPopAccountList(list)
            override fun openAccountFailed() = view.openAccountFailed()
            // Forwards the same ImageView and CheckBox that the caller passed to changeAccount, so
            // the screen can reset the exact widgets that started the switch.
            override fun changeSuccess(accountIndex: Int, ivRefreshing: ImageView?, checkBox: CheckBox?, accountListModel: AccountListModel) =
                view.changeSuccess(accountIndex, ivRefreshing, checkBox, accountListModel)
            override fun changeFailed(ivRefreshing: ImageView?, checkBox: CheckBox?) = view.changeFailed(ivRefreshing, checkBox)
            // The contract's screen loads its ad itself.
            override fun getQuoteFragmentAdData(adInfoModel: AdInfoModel?) {}
            // The contract view's method takes only the result and the item, so errorMsg is not
            // passed on here.
            override fun deleteSymbolResult(result: Boolean, item: BaseSymbolModel?, errorMsg: String?) = view.deleteSymbolResult(result, item)
            override fun setAccountList(list: List<AccountListModel>) = view.setAccountList(list)
            override fun getContext(): RxAppCompatActivity = view.activityInstance
            // Messages go to a toast rather than to the contract view.
            override fun showMessage(msg: String) = ToastUtils.show(msg)
            // The Long duration is narrowed with toInt and used as the prompt's dismiss delay in
            // milliseconds; the dismissListener argument is not passed on.
            override fun showErrorDialog(msg: String, duration: Long, dismissListener: () -> Unit) = view.showPromptWindowWithText(msg, false, duration.toInt())
            override fun showSuccessDialog(msg: String, duration: Long, dismissListener: () -> Unit) = view.showPromptWindowWithText(msg, true, duration.toInt())
            override fun getActivityInstance() = view.activityInstance
            override fun dismissPromptWindow(dismissDelayMillis: Int) = view.dismissPromptWindow(dismissDelayMillis)
            override fun showPromptWindowWithText(text: String, isSuccess: Boolean) = view.showPromptWindowWithText(text, isSuccess)
            override fun showPromptWindowWithText(text: String, isSuccess: Boolean, dismissDelayMillis: Int) =
                view.showPromptWindowWithText(text, isSuccess, dismissDelayMillis)
            override fun showPromptWindowWithText(resId: Int, isSuccess: Boolean) = view.showPromptWindowWithText(resId, isSuccess)
            override fun showPromptWindowWithText(resId: Int, isSuccess: Boolean, dismissDelayMillis: Int) =
                view.showPromptWindowWithText(resId, isSuccess, dismissDelayMillis)
        })
    }

    /**
     * Holds only the latest account switch, so switchAccount can cancel it before starting
     * another.
     */
    private var accountSwitchDisposable: Disposable? = null
    private var userBusiness: UserBusiness = UserBusinessImpl()
    /**
     * Shared singleton; its selected symbol lists are the source for every symbol list this
     * presenter sends.
     */
    private var orderDataManager: OnlineOrderDataManager = OnlineOrderDataManager.getInstance()

    interface View : IView {
        fun openAccountPop(list: ArrayList<AccountListModel>)
        fun showAccountPopAccountList(list: List<AccountListModel>)
        fun openAccountFailed()
        fun changeSuccess(accountIndex: Int, ivRefreshing: ImageView?, checkBox: CheckBox?, accountListModel: AccountListModel)
        fun changeFailed(ivRefreshing: ImageView?, checkBox: CheckBox?)
        fun getQuoteFragmentAdData(adInfoModel: AdInfoModel?)
        fun deleteSymbolResult(result: Boolean, item: BaseSymbolModel?, errorMsg: String? = null)
        fun setAccountList(list: List<AccountListModel>)
    }

    override fun start() {

    }

    /**
     * Disposing the composite cancels every subscription added to it; in RxJava a disposable added
     * to an already disposed composite is disposed at once, so calls made after this deliver
     * nothing.
     */
    override fun onDestroy() {
        accountSwitchDisposable = null
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    /**
     * If the socket has no subscriber yet, the call does nothing and the price subscription is not
     * renewed.
     */
    private fun updateSocketSymbols(symbols: List<String>) {
        val subscriber = NewAppSocket.Manager.getInstance().getSubscriber()
        subscriber?.subscribeSymbolPrice(UserManager.getBrokerId(), UserManager.getAccountNumber(), symbols)
    }

    override fun changeAccount(accountListModel: AccountListModel, isChecked: Boolean, ivRefreshing: ImageView?, checkBox: CheckBox?) =
        switchAccount(accountListModel, ivRefreshing, checkBox)

    /**
     * Disposing a switch still in flight means only the latest selection can call changeSuccess or
     * changeFailed. For example, tapping account 1 and then account 2 quickly leaves only account
     * 2's result. Both a false result and an error end in changeFailed.
     */
    fun switchAccount(accountListModel: AccountListModel, ivRefreshing: ImageView?, checkBox: CheckBox?) {
        if (accountSwitchDisposable != null && !accountSwitchDisposable!!.isDisposed) {
            accountSwitchDisposable?.dispose()
        }
        val observable = userBusiness.switchAccounts(mView?.activityInstance, accountListModel.accountIndex)
        val disposable = observable.ioToMain().subscribe(
                { result ->
                    if (result) {
                        mView?.changeSuccess(accountListModel.accountIndex, ivRefreshing, checkBox, accountListModel)
                    } else {
                        mView?.changeFailed(ivRefreshing, checkBox)
                    }

                },
                { e ->
                    e.printStackTrace()
                    mView?.changeFailed(ivRefreshing, checkBox)
                }
        )
        accountSwitchDisposable = disposable
        // Also added to the composite so onDestroy cancels a pending switch.
        disposable.addTo(mCompositeDisposable)
    }

    override fun deleteUserSymbolList(item: BaseSymbolModel) = deleteSymbol(item)

    @SuppressLint("CheckResult")
    fun deleteSymbol(item: BaseSymbolModel) {
        // With no user copy there is no request and no callback, so the view gets no
        // deleteSymbolResult.
        if (UserManager.getUserCopy() == null) {
            return
        }
        val symbolNames = mutableListOf<String>()
        if (!UserManager.isProfessionalBroker()) {
            // The symbol is removed by name, and every entry with that name is dropped. For
            // example, a selection of A, B, C with B deleted sends A, C, which replaces the stored
            // list.
            orderDataManager.selectedMt4Symbols.filter { it.symbolName != item.symbolName }.forEach { symbolNames.add(it.symbolName) }
        } else {
            orderDataManager.selectedSymbols.filter { it.symbolName != item.symbolName }.forEach { symbolNames.add(it.symbolName) }
        }
        val symbols = SetOptionalSymbolRequest()
        symbols.prioritySymbols.addAll(symbolNames)
        HttpManager.getInstance().tradeApi.setOptionalSymbols(UserManager.getUserId(), UserManager.getAccountIndex(),
                symbols)
                ?.compose(RxUtils.applySchedulers())
                ?.subscribe({
                    // Only response code 0 counts as success; any other code is reported as a
                    // failure.
                    var isSuccess = false
                    if (it.code == 0) {
                        isSuccess = true
                    }
                    mView?.deleteSymbolResult(isSuccess, item, null)
                    if (isSuccess) {
                        // Reloads the optional symbols from the server so the local selection
                        // matches the list just saved.
                        orderDataManager.refreshOptionalSymbols()
                    } else {
                        // A second failure call carries the server message with a null item, after
                        // the first call that carried the item.
                        mView?.deleteSymbolResult(false, null, it.message)
                    }
                }, {
                    it.printStackTrace()
                    // Network or parse errors report failure with neither item nor message.
                    mView?.deleteSymbolResult(false, null, null)
                })?.addTo(mCompositeDisposable)
    }

    fun refreshAccounts() {
        // Shows the cached accounts at once; getAccountList then replaces them with the server's
        // list when it arrives.
        mView?.setAccountList(AccountManager.accountList)
        getAccountList()
    }

    fun loadQuoteAd() {
        HttpManager.getInstance().socialApi
                .getSingleAd("HYQ_App_Market_Bottom_Right", 0)
                .compose(RxUtils.applySchedulers())
                ?.subscribe({
                    if (it.isSuccess && it.data.image.isNotEmpty()) {
                        mView?.getQuoteFragmentAdData(it.data)
                    } else {
                        // 没有可用的广告图片时交给错误回调处理
                        throw RuntimeException("error")
                    }
                }, {
                    it.printStackTrace()
                    // A null ad tells the view there is nothing to show, covering both a network
                    // error and a missing image.
                    mView?.getQuoteFragmentAdData(null)
                })?.addTo(mCompositeDisposable)
    }

    /** The first data of the screen: its accounts (the symbols come through the trade socket). */
    override fun getFirstData() = getAccountList()

    @SuppressLint("CheckResult")
    override fun getAccountList(isShowChangeAccountPop: Boolean) {
        // On success the same list fills both the account popup and the screen's account list. On
        // error it is only logged, so the view keeps whatever list it had.
        val disposable = mNetService.getAccount()
                .compose(RxUtils.applySchedulers())
                ?.subscribe({
                    mView?.showAccountPopAccountList(it)
                    mView?.setAccountList(it)
                }, {
                    it.printStackTrace()
                })
        disposable?.addTo(mCompositeDisposable)
    }

    /**
     *  更新用户账户的symbol
     */
    @SuppressLint("CheckResult")
    fun updateAccountSymbols() {
        // Same broker split as deleteSymbol: professional brokers use selectedSymbols, others
        // selectedMt4Symbols.
        val symbolNames = mutableListOf<String>()
        if (UserManager.isProfessionalBroker()) {
            orderDataManager.selectedSymbols.forEach { symbolNames.add(it.symbolName) }
        } else {
            orderDataManager.selectedMt4Symbols.forEach { symbolNames.add(it.symbolName) }
        }

        // With an empty selection neither the socket nor the server is updated.
        if (!symbolNames.isEmpty()) {
            // The socket subscription is updated before the server request, so prices follow the
            // new list even if the save fails.
            updateSocketSymbols(symbolNames)
            val symbols = SetOptionalSymbolRequest()
            symbols.prioritySymbols.addAll(symbolNames)
            HttpManager.getInstance().tradeApi.setOptionalSymbols(UserManager.getUserId(), UserManager.getAccountIndex(),
                    symbols)
                    .compose(RxUtils.applySchedulers())
                    ?.subscribe({
                        var isSuccess = false
                        if (it.code == 0) {
                            isSuccess = true
                        }
                    }, {
                        it.printStackTrace()
                    })
        }
    }

    @SuppressLint("CheckResult")
    override fun updateUserSymbolList(list: ArrayList<BaseSymbolModel>) {
        val symbolNames = mutableListOf<String>()
        list.forEach {
            // Entries with an empty name are skipped. The request is still sent when nothing
            // remains, which stores an empty list.
            if (!TextUtils.isEmpty(it.symbolName))
                symbolNames.add(it.symbolName)
        }

        val symbolModel = SetOptionalSymbolRequest()
        symbolModel.prioritySymbols.addAll(symbolNames)
        HttpManager.getInstance().tradeApi.setOptionalSymbols(UserManager.getUserId(), UserManager.getAccountIndex(),
                symbolModel)
                .compose(RxUtils.applySchedulers())
                ?.subscribe({
                }, {
                    it.printStackTrace()
                })
                ?.addTo(mCompositeDisposable)
    }


}
