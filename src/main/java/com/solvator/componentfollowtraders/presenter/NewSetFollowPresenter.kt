/*
 * Runs the network requests for a follow-trading settings screen and passes each result to the
 * nested View interface, which the screen implements. Most request methods follow the same
 * pattern: a response with isSuccess true sends its data to a success callback, and one with
 * isSuccess false sends its message to a failure callback. A thrown error sends a string resource
 * text instead, and each subscription is handed to mCompositeDisposable through bindTo.
 * getAccountListData is the only method that reshapes data before delivery: it builds each account
 * entry with buildAccountItem and the private format helpers, then filters and sorts the entries.
 * The presenter's only field of its own is netService.
 */
package com.solvator.componentfollowtraders.presenter

import android.text.TextUtils

import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.expand.kotlin.bindLoading
import com.solvator.basiclib.expand.kotlin.bindTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.singleIoToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.basemodel.BaseResponse
import com.solvator.basiclib.net.model.basemodel.SubscribeBrokerResponse
import com.solvator.basiclib.net.model.newmodel.request.RiskSettingRequest
import com.solvator.basiclib.net.model.newmodel.request.SetEquityInfoRequest
import com.solvator.basiclib.net.model.newmodel.request.ToggleEquityInfoRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.FollowStatusModel
import com.solvator.basiclib.net.model.newmodel.response.GetEquityResponse
import com.solvator.basiclib.net.model.newmodel.response.GetOverviewOfAccountResponse
import com.solvator.basiclib.net.model.newmodel.response.GetTraderSubscribeInfoResponse
import com.solvator.basiclib.net.model.newmodel.response.SetRiskControlForAccountModel
import com.solvator.basiclib.net.model.newmodel.response.SubscibePriceAndButtonResponse
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.util.FollowTools

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate

import java.math.BigDecimal

import javax.inject.Inject

/**
 * UserNetService is supplied by constructor injection. mView and mCompositeDisposable are
 * inherited from WPresenter, and mView is reached only through safe calls, so every callback in
 * this class is skipped while no view is attached.
 */
class NewSetFollowPresenter @Inject constructor(private val netService: UserNetService) : WPresenter<NewSetFollowPresenter.View>() {

    /**
     * A network error opens the dialog with the network_not_connect text.
     */
    fun getTraderSubscribeInfo(isFirstLoadData: Boolean, body: Map<String, Any?>) {
        // The cast is unchecked: it changes only the static type, so null values in body still
        // reach getTraderSubscribeInfo unchanged.
        netService.getTraderSubscribeInfo(body as Map<String, Any>).ioToMain()
                .subscribe(
                        Consumer { response ->
                            if (response.isSuccess) {
                                // isFirstLoadData is not read here; it is only passed through, so
                                // the View can tell the first load from later reloads.
                                mView?.onGetTraderSubscribeInfoSuccess(isFirstLoadData, response.data)
                            } else {
                                // A server-side failure shows the server's own message, while a
                                // thrown error (below) shows a fixed resource text.
                                mView?.onlyShowDialogOfResponesFailed(response.message)
                            }
                        },
                        Consumer {
                            mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
                            it.printStackTrace()
                        })
                .bindTo(mCompositeDisposable)
    }

    /**
     * 生成账户类型标签
     */
    private fun buildAccountLabel(userType: Int, accountType: Int): String {
        // For a MAM account the label is "MAM" followed by the trader or empty resource text;
        // otherwise it is that resource text alone. The cast to String holds because both parts
        // are plain strings, and TextUtils.concat returns a String when no argument is Spanned.
        val typeLabel: String = if (AccountManager.isMamType(accountType)) {
            TextUtils.concat("MAM", ResUtils.getString(if (UserManager.isTrader(userType)) R.string.trader else R.string.empty)) as String
        } else {
            ResUtils.getString(if (UserManager.isTrader(userType)) R.string.trader else R.string.empty)
        }
        return typeLabel
    }

    /**
     * Failure routing is split here: a server-side failure goes to onlyShowDialogOfResponesFailed,
     * but a thrown error goes to getTraderFollowStatusFailed. A View change must handle both
     * callbacks.
     */
    fun getTraderFollowStatus(userId: Int, accountId: Int) {
        netService.getTraderFollowStatus(userId, accountId).ioToMain()
                .subscribe(
                        Consumer { response ->
                            if (response.isSuccess) {
                                mView?.onGetTraderFollowStatusSuccess(response.data)
                            } else {
                                mView?.onlyShowDialogOfResponesFailed(response.message)
                            }
                        },
                        Consumer {
                            mView?.getTraderFollowStatusFailed(ResUtils.getString(R.string.network_not_connect))
                            it.printStackTrace()
                        })
                .bindTo(mCompositeDisposable)
    }

    /**
     * account is passed as its own argument, separate from the body map. Success reuses
     * onGetTraderSubscribeInfoSuccess, so the View cannot tell this result from a
     * getTraderSubscribeInfo result except by the isFirstLoadData flag it gets back.
     */
    fun getFollowTraderInfo(isFirstLoadData: Boolean, account: String, body: Map<String, Any?>) {
        netService.getFollowTraderInfo(account, body as Map<String, Any>).ioToMain()
                .subscribe(
                        Consumer { response ->
                            if (response.isSuccess) {
                                mView?.onGetTraderSubscribeInfoSuccess(isFirstLoadData, response.data)
                            } else {
                                mView?.onlyShowDialogOfResponesFailed(response.message)
                            }
                        },
                        Consumer {
                            mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
                            it.printStackTrace()
                        })
                .bindTo(mCompositeDisposable)
    }


    /**
     * Calls the same netService.getEquity as getEquity below. The two methods differ only in which
     * pair of View callbacks receives the outcome, so the caller picks the handler by picking the
     * method.
     */
    fun getEquityBy1S(userId: String, accountIndex: String) {
        netService.getEquity(userId, accountIndex).ioToMain()
                .subscribe(
                        Consumer { response ->
                            if (response.isSuccess) {
                                mView?.onGetEquityBy1SSuccess(response.data)
                            } else {
                                mView?.onGetEquityBy1SFailed(response.message)
                            }
                        },
                        Consumer {
                            mView?.onGetEquityBy1SFailed(ResUtils.getString(R.string.network_not_connect))

                            it.printStackTrace()
                        })
                .bindTo(mCompositeDisposable)
    }

    /**
     * Converts the Int count to a BigDecimal through its decimal string and sets scale 2. Because
     * the input is an integer, ROUND_DOWN never drops a digit. For example, 12345 becomes 12345.00
     * before the ",##0" pattern formats it.
     */
    private fun formatAmount(amount: Int): String {

        val bigDecimal: BigDecimal
        bigDecimal = BigDecimal(amount.toString())

        return DoubleUtil.formatPattern(",##0").format(bigDecimal.setScale(2, BigDecimal.ROUND_DOWN))
    }

    /**
     * Same request as getEquityBy1S; here the outcome goes to onGetEquitySuccess or
     * onGetEquityFailed.
     */
    fun getEquity(userId: String, accountIndex: String) {
        netService.getEquity(userId, accountIndex).ioToMain()
                .subscribe(
                        Consumer { response ->
                            if (response.isSuccess) {
                                mView?.onGetEquitySuccess(response.data)
                            } else {
                                mView?.onGetEquityFailed(response.message)
                            }
                        },
                        Consumer {
                            mView?.onGetEquityFailed(ResUtils.getString(R.string.network_not_connect))

                            it.printStackTrace()
                        })
                .bindTo(mCompositeDisposable)
    }

    /**
     * The server message or network_not_connect goes to onGetRiskControlForAccountFailed.
     * setRiskControlForAccount and setProtectedEquityInfo also report their failures to that
     * callback.
     */
    fun getRiskControlForAccount(accountId: Int) {
        netService.getRiskControlForAccount(accountId).ioToMain()
                .subscribe(
                        Consumer { response ->
                            if (response.isSuccess) {
                                mView?.onGetRiskControlForAccountSuccess(response.data)
                            } else {
                                mView?.onGetRiskControlForAccountFailed(response.message)
                            }
                        },
                        Consumer {
                            mView?.onGetRiskControlForAccountFailed(ResUtils.getString(R.string.network_not_connect))

                            it.printStackTrace()
                        })
                .bindTo(mCompositeDisposable)
    }

    /**
     * The presenter method is named toggleEquityInfoStatus, but the service call is
     * toggleProtectedEquityInfoStatus. On success the View receives data of the GetEquityResponse
     * type, the same type as the getEquity result.
     */
    fun toggleEquityInfoStatus(userId: String, accountIndex: String, body: ToggleEquityInfoRequest) {
        netService.toggleProtectedEquityInfoStatus(userId, accountIndex, body).ioToMain()
                .subscribe(
                        Consumer { response ->
                            if (response.isSuccess) {
                                mView?.onToggleEquityInfoStatusSuccess(response.data)
                            } else {
                                mView?.onToggleEquityInfoStatusFailed(response.message)
                            }
                        },
                        Consumer {
                            mView?.onToggleEquityInfoStatusFailed(ResUtils.getString(R.string.network_not_connect))

                            it.printStackTrace()
                        })
                .bindTo(mCompositeDisposable)
    }

    /**
     * This is one of the three methods here that apply bindLoading(mView) before ioToMain. A
     * thrown error reports the setting_fail text rather than network_not_connect.
     */
    fun setRiskControlForAccount(request: RiskSettingRequest) {
        netService.setRiskControlForAccount(request).bindLoading(mView).ioToMain()
                .subscribe(
                        Consumer { response ->
                            if (response.isSuccess) {
                                // The success model is declared nullable in the View, so
                                // response.data may be passed as null.
                                mView?.onSetRiskControlForAccountSuccess(response.data)
                            } else {
                                mView?.onGetRiskControlForAccountFailed(response.message)
                            }
                        },
                        Consumer {
                            mView?.onGetRiskControlForAccountFailed(ResUtils.getString(R.string.setting_fail))

                            it.printStackTrace()
                        })
                .bindTo(mCompositeDisposable)
    }

    /**
     * Unlike setRiskControlForAccount, this call has no bindLoading step. Both server and network
     * failures go to onGetRiskControlForAccountFailed, not to a callback of its own.
     */
    fun setProtectedEquityInfo(userId: String, accountIndex: String, body: SetEquityInfoRequest) {
        netService.setProtectedEquityInfo(userId, accountIndex, body).ioToMain()
                .subscribe(
                        Consumer { response ->
                            if (response.isSuccess) {
                                mView?.onSetProtectedEquityInfoSuccess(response.data)
                            } else {
                                mView?.onGetRiskControlForAccountFailed(response.message)
                            }
                        },
                        Consumer {
                            mView?.onGetRiskControlForAccountFailed(ResUtils.getString(R.string.network_not_connect))

                            it.printStackTrace()
                        })
                .bindTo(mCompositeDisposable)
    }

    /**
     * The ids are sent as strings. A network error opens the dialog with the network_not_connect text.
     */
    fun getOverviewOfAccount(userId: Int, accountId: Int) {
        netService.getOverviewOfAccount("$userId", "$accountId").ioToMain()
                .subscribe(
                        Consumer { response ->
                            if (response.isSuccess) {
                                // Success goes to getOverviewOfAccountSuccess. A failure message
                                // shares the dialog callback used by getTraderSubscribeInfo and
                                // getFollowTraderInfo.
                                mView?.getOverviewOfAccountSuccess(response.data)
                            } else {
                                mView?.onlyShowDialogOfResponesFailed(response.message)
                            }
                        },
                        Consumer {
                            mView?.onlyShowDialogOfResponesFailed(ResUtils.getString(R.string.network_not_connect))
                            it.printStackTrace()
                        })
                .bindTo(mCompositeDisposable)
    }

    /**
     * 跟单修改界面设置
     */
    fun setFollowEditSetting2(accountIndex: Int, traderAccountIndex: Int, followType: Int, amount: Double, amountType: Int, type: Int) {
        // This method calls netService.setTempFollowSetting and reports
        // setTempFollowSettingSuccess. The presenter's own setTempFollowSetting calls
        // netService.setFollowSetting instead, so the names cross over. Unlike that method, this
        // one also sends followType.
        netService.setTempFollowSetting(accountIndex, traderAccountIndex, followType, amount, amountType, type).bindLoading(mView).ioToMain()
                .subscribe(
                        Consumer<SubscribeBrokerResponse> { response ->
                            if (response.isSuccess) {
                                // Failures are checked in this order: broker info in
                                // response.data.extra opens the broker dialog; otherwise a
                                // non-empty server message is shown; otherwise the subscribe_fail
                                // text is shown.
                                mView?.setTempFollowSettingSuccess()
                            } else if (response.data?.extra?.info != null) {
                                // The elvis throw only narrows the chain checked on the line above
                                // to a non-null value for the dialog call.
                                val info = response.data?.extra?.info ?: throw NullPointerException()
                                // showCheckBrokerDialog needs the View's activityInstance. If
                                // mView or that instance is null, a NullPointerException is thrown
                                // inside the success consumer instead of showing anything.
                                FollowTools.showCheckBrokerDialog(mView?.activityInstance
                                        ?: throw NullPointerException(), info)
                            } else if (!TextUtils.isEmpty(response.message)) {
                                mView?.setTempFollowSettingFailure(response.message)
                            } else {
                                mView?.setTempFollowSettingFailure(ResUtils.getString(R.string.subscribe_fail))
                            }
                        },
                        Consumer {
                            // Network errors from both follow-setting methods and the price
                            // request go to getSubscriptionIsFreeFail, not to
                            // setTempFollowSettingFailure.
                            mView?.getSubscriptionIsFreeFail(ResUtils.getString(R.string.network_not_connect))

                            it.printStackTrace()
                        })
                .bindTo(mCompositeDisposable)
    }

    /**
     * 跟单修改界面设置
     */
    fun setTempFollowSetting(accountIndex: Int, traderAccountIndex: Int, amount: Double, amountType: Int, type: Int) {
        // The branch order is the reverse of setFollowEditSetting2's. TextUtils.isEmpty is true
        // for both null and "", so a missing or blank message falls back to subscribe_fail, and
        // any other message is shown as given.
        netService.setFollowSetting(accountIndex, traderAccountIndex, amount, amountType, type).bindLoading(mView).ioToMain()
                .subscribe(
                        Consumer<BaseResponse> { response ->
                            if (response.isSuccess) {
                                mView?.setFollowEditSetting()
                            } else if (TextUtils.isEmpty(response.message)) {
                                mView?.setTempFollowSettingFailure(ResUtils.getString(R.string.subscribe_fail))
                            } else {
                                mView?.setTempFollowSettingFailure(response.message)
                            }
                        },
                        Consumer {
                            mView?.getSubscriptionIsFreeFail(ResUtils.getString(R.string.network_not_connect))

                            it.printStackTrace()
                        })
                .bindTo(mCompositeDisposable)
    }

    /**
     * There is no isSuccess check: the whole response goes to the View. The !! throws a
     * NullPointerException inside the consumer if the response is null. previousStatus and
     * isButtonType are passed through unchanged.
     */
    fun getSubscribePriceAndButton2(accountIndex: Int, traderAccountIndex: Int, previousStatus: Int, isButtonType: Boolean) {
        netService.getSubscribePriceAndButton(accountIndex, traderAccountIndex, previousStatus, isButtonType).bindLoading(mView).ioToMain()
                .subscribe(
                        Consumer { response -> mView?.getSubscribePriceAndButton(response!!) },
                        Consumer {
                            it.printStackTrace()
                            mView?.getSubscriptionIsFreeFail(ResUtils.getString(R.string.network_not_connect))
                        })
                .bindTo(mCompositeDisposable)
    }
    
    /***
     * 获取账户列表数据
     */
    fun getAccountListData() {

        //处理返回结果
        val observable = netService.getAccount()
                .flatMap(io.reactivex.functions.Function<List<AccountListModel>, ObservableSource<AccountListModel>> { list ->
                    //数据分发
                    Observable.fromIterable(list)
                })
                .map(io.reactivex.functions.Function<AccountListModel, AccountManageItemViewModel<AccountListModel>> { accountModel ->
                    //数据转化
                    val item = buildAccountItem(accountModel)
                    // Each account from getAccount is emitted on its own by fromIterable and
                    // mapped here. The filter then keeps only item types 48, 32 and 80, dropping
                    // the 16 and 96 entries that buildAccountItem makes. toList gathers the
                    // survivors into one list for sortAccountList, and an empty account list still
                    // yields an empty list.
                    item

                })
                .filter(Predicate { viewModel ->
                    //数据过滤
                    (viewModel.itemType == 48
                            || viewModel.itemType == 32
                            || viewModel.itemType == 80)
                }).toList().map(io.reactivex.functions.Function<List<AccountManageItemViewModel<AccountListModel>>, List<AccountManageItemViewModel<AccountListModel>>> { models ->
                    AccountManager.sortAccountList(models)
                })

        //绑定生命周期
        val disposable = observable.singleIoToMain().subscribe(Consumer { lists ->
            mView?.setAccountListData(lists)
        }, Consumer {
            // Errors are only printed. setAccountListData is not called, so the View keeps
            // whatever list it showed before.
            it.printStackTrace()
        })

        // The disposable is added to the same mCompositeDisposable as the single-request methods.
        disposable.bindTo(mCompositeDisposable)
    }

    /**
     * Chooses the item type from groupCode and the account's flags. Group 1 gives 48 for a demo
     * broker and 32 otherwise. Group 2 gives 80 when isOwnTDBAccount holds and 16 otherwise. Any
     * other groupCode gives 96. Only the 48, 32 and 80 items get formatted text. For example, a
     * group 2 account that fails isOwnTDBAccount becomes a bare type 16 item.
     */
    fun buildAccountItem(it: AccountListModel): AccountManageItemViewModel<AccountListModel> {
        // 数据转化
        val item: AccountManageItemViewModel<AccountListModel> = when (it.groupCode) {
            1 -> {
                //模拟账户
                if (AccountManager.isDemoBroker(it.brokerId)) {
                    // Demo items are built directly rather than through createAccountItem, so they
                    // get no isTrader, brokerName or "#index" title. Their index is set further
                    // down instead. A daysToExpire of 0 or less takes the expired branch, which
                    // greys every value with color_BCBCBC. In that branch, floating profit loses
                    // the sign colouring of formatProfitWithLabel.
                    val newItem = AccountManageItemViewModel(it, 48)
                    //判断是否过期
                    if (it.daysToExpire > 0) {
                        //模拟账户title
                        newItem.title = SpanUtils().append(ResUtils.getString(R.string.demo)).setForegroundColor(ResUtils.getColor(R.color.color_EF2C16)).setFontSize(12, true).create()


                        //净值
                        newItem.netValue = formatValueWithLabel(it.netValue, ResUtils.getString(R.string.jingzhi), ResUtils.getColor(R.color.color_333333), ResUtils.getColor(R.color.color_999999))


                        //跟随收益
                        newItem.subCount = formatValueWithLabel(it.followProfit, ResUtils.getString(R.string.gssy), ResUtils.getColor(R.color.color_333333), ResUtils.getColor(R.color.color_999999))


                        //浮动盈亏
                        newItem.inCome = formatProfitWithLabel(it.floatProfit, ResUtils.getString(R.string.fdsy))

                    } else {
                        //模拟账户 过期的
                        val daysLayout = ResUtils.getString(R.string.demo)
                        //模拟账户title
                        newItem.title = SpanUtils().append(daysLayout).setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()


                        //净值
                        newItem.netValue = formatValueWithLabel(it.netValue, ResUtils.getString(R.string.jingzhi), ResUtils.getColor(R.color.color_BCBCBC), ResUtils.getColor(R.color.color_BCBCBC))


                        //跟随收益
                        newItem.subCount = formatValueWithLabel(it.followProfit, ResUtils.getString(R.string.gssy), ResUtils.getColor(R.color.color_BCBCBC), ResUtils.getColor(R.color.color_BCBCBC))


                        //浮动盈亏
                        newItem.inCome = formatValueWithLabel(it.floatProfit, ResUtils.getString(R.string.fdsy), ResUtils.getColor(R.color.color_BCBCBC), ResUtils.getColor(R.color.color_BCBCBC))

                    }


                    //公共数据绑定
                    newItem.NetValue = it.netValue

                    // The raw numbers are stored next to the formatted text, so the item keeps
                    // both the display string and the value.
                    newItem.followProfit = it.followProfit

                    // isUse mirrors the account's isPrimary flag in every formatted branch.
                    newItem.isUse = it.isPrimary
                    //账户Id
                    newItem.index = it.accountIndex.toString()

                    //经纪商Id
                    newItem.brokerId = it.brokerId
                    //平台应用ID
                    newItem.appId = it.appId

                    //策略描述
                    newItem.strategyDescription = it.strategyDescription
                    //MT4账户
                    newItem.MT4Account = it.mT4Account
                    //剩余的过期的天数
                    newItem.daysToExpire = it.daysToExpire
                    //账户类型
                    newItem.accountType = it.accountType

                    // The demo item now has every field the two non-demo branches fill, except
                    // isMAM, isTrader and brokerName.
                    newItem
                } else {
                    //非模拟账户
                    val newItem = createAccountItem(it, 32)


                    newItem.isUse = it.isPrimary

                    //查看是否MAM账户
                    newItem.isMAM = AccountManager.isMamType(it.accountType)


                    // A MAM account shows signed total profit and balance. A non-MAM account shows
                    // floating profit, plus either a subscriber count for traders or follow profit
                    // for followers.
                    if (newItem.isMAM) {
                        //MAM账户
                        //总收益
                        newItem.subCount = formatProfitWithLabel(it.totalProfit, ResUtils.getString(R.string.total_revenue))


                        //查看可用余额
                        newItem.inCome = formatValueWithLabel(it.balance, ResUtils.getString(R.string.balance), ResUtils.getColor(R.color.color_333333), ResUtils.getColor(R.color.color_999999))
                    } else {
                        //判断是否是交易员
                        if (newItem.isTrader) {
                            // subCount is an Int, so it goes through formatCountWithLabel and
                            // formatAmount: no currency sign and no decimals.
                            newItem.subCount = formatCountWithLabel(it.subCount, ResUtils.getString(R.string.is_subscribe), ResUtils.getColor(R.color.color_333333), ResUtils.getColor(R.color.color_999999))
                        } else {
                            //跟随收益
                            newItem.subCount = formatValueWithLabel(it.followProfit, ResUtils.getString(R.string.gssy), ResUtils.getColor(R.color.color_333333), ResUtils.getColor(R.color.color_999999))
                        }
                        //浮动盈亏
                        newItem.inCome = formatProfitWithLabel(it.floatProfit, ResUtils.getString(R.string.fdsy))
                    }

                    //净值
                    newItem.NetValue = it.netValue

                    //跟随收益
                    newItem.followProfit = it.followProfit

                    //经纪商Id
                    newItem.brokerId = it.brokerId
                    //平台应用ID
                    newItem.appId = it.appId

                    //策略描述
                    newItem.strategyDescription = it.strategyDescription
                    //MT4账户
                    newItem.MT4Account = it.mT4Account
                    //剩余的过期的天数
                    newItem.daysToExpire = it.daysToExpire
                    //账户类型
                    newItem.accountType = it.accountType

                    // Type 32 items are kept by the getAccountListData filter.
                    newItem
                }
            }
            // Group 2 accounts are formatted exactly like group 1 non-demo accounts, but only
            // after the isOwnTDBAccount check on type, appStatus and bindFlag passes.
            2 -> {
                //跟单信息验证
                if (AccountManager.isOwnTDBAccount(it.accountType, it.appStatus, it.bindFlag)) {
                    // Type 80 marks the accounts that passed the check.
                    val newItem = createAccountItem(it, 80)


                    newItem.isUse = it.isPrimary

                    //查看是否MAM账户
                    newItem.isMAM = AccountManager.isMamType(it.accountType)


                    // The same MAM and non-MAM split as the type 32 branch, using the isTrader
                    // value set in createAccountItem.
                    if (newItem.isMAM) {
                        //MAM账户
                        //总收益
                        newItem.subCount = formatProfitWithLabel(it.totalProfit, ResUtils.getString(R.string.total_revenue))


                        //查看可用余额
                        newItem.inCome = formatValueWithLabel(it.balance, ResUtils.getString(R.string.balance), ResUtils.getColor(R.color.color_333333), ResUtils.getColor(R.color.color_999999))
                    } else {
                        //非MAM账户跟单
                        //跟随账户或交易员跟单数量
                        //判断是否是交易员
                        if (newItem.isTrader) {
                            // The subscriber count is shown through formatCountWithLabel, as in
                            // the type 32 branch.
                            newItem.subCount = formatCountWithLabel(it.subCount, ResUtils.getString(R.string.is_subscribe), ResUtils.getColor(R.color.color_333333), ResUtils.getColor(R.color.color_999999))
                        } else {
                            //跟随收益
                            newItem.subCount = formatValueWithLabel(it.followProfit, ResUtils.getString(R.string.gssy), ResUtils.getColor(R.color.color_333333), ResUtils.getColor(R.color.color_999999))
                        }
                        //浮动盈亏
                        val floatProfit = formatProfitWithLabel(it.floatProfit, ResUtils.getString(R.string.fdsy))
                        // The text is signed and coloured by formatProfitWithLabel according to
                        // the sign of floatProfit.
                        newItem.inCome = floatProfit
                    }

                    //不管是MAM还是交易员跟单都有的信息
                    //净值
                    newItem.NetValue = it.netValue

                    //跟随收益
                    newItem.followProfit = it.followProfit

                    //经纪商Id
                    newItem.brokerId = it.brokerId
                    //平台应用ID
                    newItem.appId = it.appId

                    //策略描述
                    newItem.strategyDescription = it.strategyDescription
                    //MT4账户
                    newItem.MT4Account = it.mT4Account
                    //剩余的过期的天数
                    newItem.daysToExpire = it.daysToExpire
                    //账户类型
                    newItem.accountType = it.accountType

                    // Type 80 items are kept by the getAccountListData filter.
                    newItem
                } else {
                    //跟单信息验证未通过
                    val newItem = AccountManageItemViewModel(it, 16)
                    // This item carries only the raw model and type 16, with no title or values,
                    // and getAccountListData filters it out.
                    newItem
                }
            }
            else -> {
                //其他分组
                val newItem = AccountManageItemViewModel(it, 96)
                // Type 96 items are also unformatted and are dropped by the filter in
                // getAccountListData.
                newItem
            }
        }
        // A caller other than getAccountListData still receives types 16 and 96, since the
        // filtering happens only there.
        return item
    }

    /**
     * Fills the fields shared by the type 32 and 80 items: net value text, trader flag, index,
     * title and broker name.
     */
    private fun createAccountItem(accountModel: AccountListModel, itemType: Int): AccountManageItemViewModel<AccountListModel> {
        val item = AccountManageItemViewModel(accountModel, itemType)
        item.netValue = formatValueWithLabel(accountModel.netValue, ResUtils.getString(R.string.jingzhi), ResUtils.getColor(R.color.color_333333), ResUtils.getColor(R.color.color_999999))


        //是否是交易员
        item.isTrader = UserManager.isTrader(accountModel.userType)

        // accountIndex is stored as a string here and used as a number in the title below.
        item.index = accountModel.accountIndex.toString()
        // The label depends on both the user type (trader or not) and the account type (MAM or
        // not).
        val typeName = buildAccountLabel(accountModel.userType, accountModel.accountType)
        //账户ID
        val accountId = accountModel.mT4Account

        // For example, accountIndex 3 and mT4Account 12345 for a non-MAM trader give "#3 12345 "
        // followed by the trader text.
        item.title = "#" + accountModel.accountIndex + " " + accountId + " " + typeName
        // Only items built here get brokerName; demo items never do.
        item.brokerName = accountModel.brokerName
        return item
    }

    /**
     * 格式化值（币种） 带标题
     *
     * @param money           值
     * @param bottom          位于值得下方
     * @param riseTopColor    值的颜色
     * @param riseBottomColor 下方文字的颜色
     * @return CharSequence
     */
    private fun formatValueWithLabel(money: Double, bottom: String, riseTopColor: Int, riseBottomColor: Int): CharSequence {
        // Both colours come from the caller: callers pass color_333333 and color_999999 for normal
        // values, and color_BCBCBC for both on expired demo accounts.
        val moneyTitle: CharSequence


        // The sign goes before the dollar sign: -1234.5 becomes "-$" plus
        // format2DecimalAndSetComma(1234.5), and 0 or more becomes "$" plus the formatted value.
        val topDollars = if (money < 0) TextUtils.concat("-$", DoubleUtil.format2DecimalAndSetComma(Math.abs(money))) else TextUtils.concat("$", DoubleUtil.format2DecimalAndSetComma(money))

        // The value is bold on the first line, and the label follows after a newline, so each cell
        // shows two lines.
        moneyTitle = SpanUtils().append(topDollars).setForegroundColor(riseTopColor).setBold() // 另起一行
                .append("\n").append(bottom).setForegroundColor(riseBottomColor).create()



        return moneyTitle
    }

    /**
     * 格式化值（个数和笔数）带标题
     *
     * @param money  值
     * @param bottom 底部内容
     * @return
     */
    private fun formatCountWithLabel(money: Int, bottom: String, riseTopColor: Int, riseBottomColor: Int): CharSequence {
        // The value is a count, so no dollar sign or sign handling is applied; negative counts go
        // through formatAmount as they are.
        val moneyTitle: CharSequence
        val topStr = formatAmount(money)
        // The two-line layout matches formatValueWithLabel, so count and money cells line up.
        moneyTitle = SpanUtils().append(topStr).setForegroundColor(riseTopColor).setBold().append("\n").append(bottom).setForegroundColor(riseBottomColor).create()
        return moneyTitle

    }


    /**
     * 格式化值（收益） 带标题,
     *
     * @param money  值
     * @param bottom 底部内容
     * @return CharSequence
     */
    private fun formatProfitWithLabel(money: Double, bottom: String): CharSequence {
        // The colour follows the sign: negative uses color_dd5555, positive color_00945F, and
        // exactly zero color_333333. The label is always color_999999.
        val moneyTitle: CharSequence
        // A negative value is shown through its absolute value with "-$" in front. For example,
        // -50.0 prints "-$" plus format2DecimalAndSetComma(50.0).
        if (money < 0) {
            moneyTitle = SpanUtils().append("-$" + DoubleUtil.format2DecimalAndSetComma(Math.abs(money))).setForegroundColor(ResUtils.getColor(R.color.color_dd5555)).setBold()  // 另起一行
                    .append("\n").append(bottom).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()

        } else if (money > 0) {
            moneyTitle = SpanUtils().append("$" + DoubleUtil.format2DecimalAndSetComma(money)).setForegroundColor(ResUtils.getColor(R.color.color_00945F)).setBold()  // 另起一行
                    .append("\n").append(bottom).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()
        } else {
            // Zero gets neither the loss nor the gain colour.
            moneyTitle = SpanUtils().append("$" + DoubleUtil.format2DecimalAndSetComma(money)).setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()  // 另起一行
                    .append("\n").append(bottom).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()
        }
        return moneyTitle
    }

    /**
     * This is the contract the screen implements. Each request method above reports through these
     * callbacks, and several failure callbacks are shared between methods.
     */
    interface View : IView {
        /**
         * Receives only thrown errors from getTraderFollowStatus; its server failures go to
         * onlyShowDialogOfResponesFailed.
         */
        fun getTraderFollowStatusFailed(msg: String)

        fun onGetRiskControlForAccountSuccess(accountRiskControlSettingModel: AccountRiskControlSettingModel)

        fun onGetEquitySuccess(response: GetEquityResponse)

        fun onGetEquityBy1SSuccess(response: GetEquityResponse)

        fun onGetTraderSubscribeInfoSuccess(isFirstLoadData: Boolean, response: GetTraderSubscribeInfoResponse)

        fun onGetTraderFollowStatusSuccess(model: FollowStatusModel)

        /**
         * The default "" lets an implementation call the failure callback without a message.
         */
        fun onGetEquityBy1SFailed(msg: String = "")

        fun onGetEquityFailed(msg: String = "")

        /**
         * Receives failures from getRiskControlForAccount, setRiskControlForAccount and
         * setProtectedEquityInfo.
         */
        fun onGetRiskControlForAccountFailed(msg: String = "")

        /**
         * Nullable because response.data is passed as it comes.
         */
        fun onSetRiskControlForAccountSuccess(setRiskControlForAccountModel: SetRiskControlForAccountModel?)

        fun onToggleEquityInfoStatusSuccess(response: GetEquityResponse)

        fun onToggleEquityInfoStatusFailed(msg: String)

        fun onSetProtectedEquityInfoSuccess(response: GetEquityResponse)

        fun getOverviewOfAccountSuccess(response: GetOverviewOfAccountResponse)

        /**
         * Shared dialog sink for failures from getTraderSubscribeInfo, getFollowTraderInfo,
         * getOverviewOfAccount and the server branch of getTraderFollowStatus.
         */
        fun onlyShowDialogOfResponesFailed(msg: String)

        /**
         * Receives the server message or the subscribe_fail text from both follow-setting methods.
         */
        fun setTempFollowSettingFailure(string: String)

        /**
         * Called by setFollowEditSetting2 after netService.setTempFollowSetting succeeds.
         */
        fun setTempFollowSettingSuccess()

        /**
         * Called by setTempFollowSetting after netService.setFollowSetting succeeds.
         */
        fun setFollowEditSetting()

        /**
         * Receives only the filtered, sorted type 48, 32 and 80 items.
         */
        fun setAccountListData(list: List<AccountManageItemViewModel<AccountListModel>>)

        /**
         * Receives network errors from both follow-setting methods and
         * getSubscribePriceAndButton2.
         */
        fun getSubscriptionIsFreeFail(msg: String = "")

        /**
         * Receives the full response with no success check.
         */
        fun getSubscribePriceAndButton(response: SubscibePriceAndButtonResponse)
    }
}
