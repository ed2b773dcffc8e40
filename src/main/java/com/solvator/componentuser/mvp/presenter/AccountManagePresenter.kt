/*
 * Presenter for an account management screen: it calls UserNetService through RxJava, checks each
 * response's isSuccess flag and passes either its data or a message to the attached View. Most
 * methods follow one path: the request, an optional bindLoading, ioToMain, then a success or a
 * failure callback, with every Disposable added to the inherited mCompositeDisposable. The account
 * list path is longer: the companion's toViewModel turns each account model into an
 * AccountManageItemViewModel, the items are filtered by type, sorted by AccountManager and handed
 * to setNewData. Changing or unbinding an account starts a fresh list load, so those calls depend
 * on getAccountListData.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindLoading
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.ioToMainSingle
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserInfoManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.request.RiskSettingRequest
import com.solvator.basiclib.net.model.newmodel.request.SetEquityInfoRequest
import com.solvator.basiclib.net.model.newmodel.request.ToggleEquityInfoRequest
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.GetEquityResponse
import com.solvator.basiclib.net.model.newmodel.response.ProtectRecordResponse
import com.solvator.basiclib.net.model.newmodel.response.SetRiskControlForAccountModel
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionListModel
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentuser.R
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.math.abs

/**
 * Gets its network service by injection and is attached to a View through WPresenter, which
 * supplies mView. Every callback goes through mView?., so a result that arrives while no view is
 * attached is dropped.
 */
class AccountManagePresenter  @Inject constructor(mNetService: UserNetService):WPresenter<AccountManagePresenter.View>(){
    private val netService: UserNetService = mNetService

    /**
     * Callbacks the presenter drives. Each request method pairs one success callback with a
     * failure callback that takes a message, and that message defaults to an empty string when the
     * caller passes none.
     */
    interface View : IView {
        /**
         * 设置新数据
         */
        fun setNewData(it: MutableList<AccountManageItemViewModel<AccountListModel>>, changeAccount: Boolean)

        /**
         * 显示操作结果
         * @param result Boolean 结果
         * @param message String 提示
         */
        fun showResult(result: Boolean, message: String = "")

        /**
         * 获取当前配资信息
         * @param response GetEquityResponse
         */
        fun onGetEquitySuccess(response: GetEquityResponse)

        /**
         * Gets the server's message when a response is unsuccessful, or the localized
         * no-connection text when the request throws.
         */
        fun onGetEquityFailed(msg: String = "")

        /**
         * Kept apart from onGetEquitySuccess so the view can tell the results of getEquityBy1S
         * from those of getEquity.
         */
        fun onGetEquityBy1SSuccess(response: GetEquityResponse)

        fun onGetEquityBy1SFailed(msg: String = "")

        /**
         * 获取历史爆仓纪录
         * @param response ProtectRecordResponse
         */
        fun onGetProtectRecordSuccess(response: ProtectRecordResponse)

        fun onGetProtectRecordFailed(msg: String = "")

        /**
         * 获取用户风控设置
         */
        fun onGetRiskControlForAccountSuccess(accountRiskControlSettingModel: AccountRiskControlSettingModel)

        /**
         * Also gets the failures of setProtectedEquityInfo and setRiskControlForAccount, so its
         * message can come from any of three requests.
         */
        fun onGetRiskControlForAccountFailed(msg: String = "")

        /**
         * 设置风控配资
         * @param response GetEquityResponse
         */
        fun onSetProtectedEquityInfoSuccess(response: GetEquityResponse)

        /**
         * 停用/启用
         * @param response GetEquityResponse
         */
        fun onToggleEquityInfoStatusSuccess(response: GetEquityResponse)

        /**
         * Unlike most failure callbacks here it has no default, and the presenter passes a message
         * on both of its failure paths.
         */
        fun onToggleEquityInfoStatusFailed(msg: String)

        /**
         * 信号风控设置处理
         */
        fun onSetRiskControlForAccountSuccess(value: String, setRiskControlForAccountModel: SetRiskControlForAccountModel?, type: Int)

        /**
         * total is the response's rowCount, passed separately from the list.
         */
        fun onFollowerOfTraderListSuccess(it: ArrayList<SubscriptionListModel>, total: Int)

        /**
         * Takes no message, so the view cannot tell a server refusal from a thrown error.
         */
        fun onFollowerOfTraderListFailed()
    }

    /**
     * Fetches equity with no loading indicator. A response with isSuccess false passes on its own
     * message, while a thrown error is printed and replaced by the localized no-connection text.
     */
    fun getEquity(userId: String, accountIndex: String) {
        netService.getEquity(userId, accountIndex)
                .ioToMain()
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        mView?.onGetEquitySuccess(it.data)
                    } else {
                        mView?.onGetEquityFailed(it.message)
                    }
                }, Consumer {
                    mView?.onGetEquityFailed(ResUtils.getString(R.string.network_not_connect))
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Same flow as getEquity, sent to the getEquityBy1S endpoint and reported through its own pair
     * of callbacks.
     */
    fun getEquityBy1S(userId: String, accountIndex: String) {
        netService.getEquityBy1S(userId, accountIndex)
                .ioToMain()
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        mView?.onGetEquityBy1SSuccess(it.data)
                    } else {
                        mView?.onGetEquityBy1SFailed(it.message)
                    }
                }, Consumer {
                    mView?.onGetEquityBy1SFailed(ResUtils.getString(R.string.network_not_connect))
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Unlike the equity requests, this one wraps the request in bindLoading(mView) before
     * ioToMain.
     */
    fun getProtectRecord(userId: String, accountIndex: String) {
        netService.getProtectRecord(userId, accountIndex)
                .bindLoading(mView)
                .ioToMain()
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        mView?.onGetProtectRecordSuccess(it.data)
                    } else {
                        mView?.onGetProtectRecordFailed(it.message)
                    }
                }, Consumer {
                    mView?.onGetProtectRecordFailed(ResUtils.getString(R.string.network_not_connect))
                    it.printStackTrace()

                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Loads the risk settings by numeric account id, while the equity calls use a user id and an
     * account index.
     */
    fun getRiskControlForAccount(accountId: Int) {
        netService.getRiskControlForAccount(accountId)
                .ioToMain()
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        mView?.onGetRiskControlForAccountSuccess(it.data)
                    } else {
                        mView?.onGetRiskControlForAccountFailed(it.message)
                    }
                }, Consumer {
                    mView?.onGetRiskControlForAccountFailed(ResUtils.getString(R.string.network_not_connect))
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Sends the new protected equity settings in body. A success returns the updated
     * GetEquityResponse, and both kinds of failure go to onGetRiskControlForAccountFailed.
     */
    fun setProtectedEquityInfo(userId: String, accountIndex: String, body: SetEquityInfoRequest) {
        netService.setProtectedEquityInfo(userId, accountIndex, body)
                .bindLoading(mView)
                .ioToMain()
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        mView?.onSetProtectedEquityInfoSuccess(it.data)
                    } else {
                        mView?.onGetRiskControlForAccountFailed(it.message)
                    }
                }, Consumer {
                    mView?.onGetRiskControlForAccountFailed(ResUtils.getString(R.string.network_not_connect))
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * Toggles the protected equity status through toggleProtectedEquityInfoStatus and reports the
     * refreshed GetEquityResponse on success.
     */
    fun toggleEquityInfoStatus(userId: String, accountIndex: String, body: ToggleEquityInfoRequest) {
        netService.toggleProtectedEquityInfoStatus(userId, accountIndex, body)
                .bindLoading(mView)
                .ioToMain()
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        mView?.onToggleEquityInfoStatusSuccess(it.data)
                    } else {
                        mView?.onToggleEquityInfoStatusFailed(it.message)
                    }
                }, Consumer {
                    mView?.onToggleEquityInfoStatusFailed( ResUtils.getString(R.string.network_not_connect))
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)

    }

    /**
     * 设置最大跟单数量和最大亏损处理
     * @param request RiskSettingRequest
     */
    fun setRiskControlForAccount(request: RiskSettingRequest, value: String, isAddClick: Int) {
        // value and isAddClick are not sent to the server. They only go back to
        // onSetRiskControlForAccountSuccess with the response data, as its value and type
        // arguments. A thrown error here reports setting_fail instead of the no-connection text.
        netService.setRiskControlForAccount(request)
            .bindLoading(mView)
            .ioToMain()
            .subscribe(Consumer {
                if (it.isSuccess) {
                    mView?.onSetRiskControlForAccountSuccess(value, it.data, isAddClick)
                } else {
                    mView?.onGetRiskControlForAccountFailed(it.message)
                }
            }, Consumer {
                mView?.onGetRiskControlForAccountFailed(ResUtils.getString(R.string.setting_fail))
                it.printStackTrace()
            })
            .addTo(mCompositeDisposable)

    }

    /**
     * Pages through the followers of the trader with userId, using currentIndex and pageSize as
     * given. No loading indicator is bound.
     */
    fun getFollowerOfTraderList(userId: Int, currentIndex: Int, pageSize: Int, appId: Int) {
        netService.getFollowerOfTraderList(userId, currentIndex, pageSize, appId)
                .ioToMain()
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        // The list goes to the view as an ArrayList, and the response's rowCount
                        // goes with it as the total.
                        mView?.onFollowerOfTraderListSuccess(it.data.list as ArrayList<SubscriptionListModel>, it.data.rowCount)
                    } else {
                        mView?.onFollowerOfTraderListFailed()
                    }
                }, Consumer {
                    mView?.onFollowerOfTraderListFailed()
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /** 获取账号列表*/
    fun reloadAccountList(changeAccount: Boolean = false) {
        // Always binds the loading indicator. changeAccount is passed through unchanged to
        // setNewData.
        getAccountListData(changeAccount, true)
    }

    /**
     * Builds the managed account list: one request, each returned model converted and filtered,
     * then everything collected and sorted before it is delivered.
     */
    fun getAccountListData(changeAccount: Boolean = false, showLoading: Boolean) {
        // Subscribed on io here, so the loading dialog below is shown on the calling (main) thread.
        var observable = netService.getAccount().subscribeOn(io.reactivex.schedulers.Schedulers.io())
        if (showLoading) {
            observable = observable.bindLoading(mView)
        }
        // flatMap splits the returned list into single models so each can be mapped and filtered.
        // toList then gathers what is left back into one list, which is empty rather than an error
        // when nothing passes the filter.
        observable.flatMap { Observable.fromIterable(it) }
                .map {
                    // The filter keeps only item types 48, 32 and 80 and drops items flagged
                    // isMAM, so the 16 and 96 items built by toViewModel never reach the view.
                    toViewModel(it)
                }.filter {
                    (it.itemType == 48 || it.itemType == 32 || it.itemType == 80) && !it.isMAM
                }
                .toList()
                .doOnSuccess { AccountManager.sortAccountList(it) }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The list arrives already sorted in place by AccountManager.sortAccountList,
                    // which ran in doOnSuccess before the switch to the main thread.
                    mView?.setNewData(it, changeAccount)
                }, Consumer {
                    it.printStackTrace()
                    // Any failure while fetching, mapping or sorting ends here and is shown as a
                    // no-connection result.
                    mView?.showResult(false, ResUtils.getString(R.string.network_not_connect))
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * 切换账号
     * @param accountId Int
     */
    fun changeAccount(accountId: Int) {
        // Switches the active account on the server. Success needs both isSuccess and data.isOk,
        // and only then are the list and the user info reloaded.
        netService.changAccount(accountId)
                .ioToMain()
                .subscribe(Consumer {
                    if (it.isSuccess && it.data.isOk) {
                        // Reloading with true tells setNewData that the list follows an account
                        // switch. The list reload and the user info refresh run independently,
                        // with no order between their results.
                        reloadAccountList(true)
                        UserInfoManager.getInstance().refresh()
                    } else {
                        mView?.showResult(false, ResUtils.getString(R.string.change_account_fail))
                    }
                }, Consumer {
                    it.printStackTrace()
                    mView?.showResult(false, ResUtils.getString(R.string.change_account_fail))
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * 解绑
     * @param mt4Account String
     * @param accountType Int
     */
    fun unbindSAMAccount(mt4Account: String, accountType: Int, ownerType: Boolean) {
        // ownerType is forwarded to the service as it is, and a server refusal shows the server's
        // own message.
        netService.unbindSAMAccount(mt4Account, accountType, ownerType)
                .ioToMain()
                .subscribe(Consumer {
                    // After a successful unbind the list reloads without the switch flag. A thrown
                    // error is printed and reported to the view as a failed result.
                    if (it.isSuccess) {
                        mView?.showResult(true, ResUtils.getString(R.string.user_unbinding_success))
                        reloadAccountList()
                    } else {
                        mView?.showResult(false, it.message)
                    }
                }, Consumer {
                    it.printStackTrace()
                    mView?.showResult(false, ResUtils.getString(R.string.network_not_connect))
                })
                .addTo(mCompositeDisposable)
    }

    companion object {
        /** 将model数据转换成ViewModel*/
        fun toViewModel(it: AccountListModel): AccountManageItemViewModel<AccountListModel> {
            // Picks the item type from groupCode and account flags. Group 1 gives 48 for a demo
            // broker and 32 otherwise, group 2 gives 80 for an own TDB account and 16 otherwise,
            // and any other group gives 96. The 16 and 96 items carry only the model, with no
            // display fields set.
            return when (it.groupCode) {
                1 -> {
                    if (AccountManager.isDemoBroker(it.brokerId)) {
                        // Demo items are built directly, not through createItemViewModel, so
                        // isTrader and brokerName are not set on them, and isMAM stays as the view
                        // model's constructor leaves it.
                        AccountManageItemViewModel<AccountListModel>(it, 48)
                                .also { vm ->
                                    if (it.daysToExpire > 0) {
                                        vm.title = SpanUtils().append("DEMO-ACCOUNT").create()
                                        vm.netValue = formatAmountSpan(it.netValue)
                                        vm.subCount = formatAmountSpan(it.followProfit)
                                        vm.inCome = buildProfitSpan(it.floatProfit, ResUtils.getString(R.string.fdsy))
                                    } else {
                                        vm.title = SpanUtils().append("DEMO-ACCOUNT").create()
                                        vm.netValue = "--"
                                        vm.subCount = "--"
                                        vm.inCome = "--"
                                    }
                                    // The raw values are copied after the branch, so NetValue and
                                    // followProfit keep the numbers even when the display shows
                                    // dashes.
                                    vm.NetValue = it.netValue
                                    vm.followProfit = it.followProfit
                                    vm.isUse = it.isPrimary
                                    vm.index = it.accountIndex.toString()
                                    vm.brokerId = it.brokerId
                                    vm.appId = it.appId
                                    vm.strategyDescription = it.strategyDescription
                                    vm.MT4Account = it.mT4Account
                                    vm.daysToExpire = it.daysToExpire
                                    vm.accountType = it.accountType
                                }
                    } else {
                        // createItemViewModel sets isTrader first, and the non-MAM branch below
                        // reads it.
                        createItemViewModel(it, 32)
                                .also { vm ->
                                    vm.isUse = it.isPrimary
                                    vm.isMAM = AccountManager.isMamType(it.accountType)
                                    // For MAM accounts, subCount carries the total profit and
                                    // inCome the balance. getAccountListData later drops these
                                    // items through its isMAM filter.
                                    if (vm.isMAM) {
                                        vm.subCount = buildProfitSpan(it.totalProfit, ResUtils.getString(R.string.total_revenue))
                                        vm.inCome = formatAmountSpan(it.balance)
                                    } else {
                                        // Traders see how many users subscribe to them and
                                        // followers see their follow profit. In both cases the
                                        // floating profit is shown as income.
                                        if (vm.isTrader) {
                                            //交易员显示被跟单人数
                                            vm.subCount = buildSubCountSpan(it.subCount, ResUtils.getString(R.string.is_subscribe), ResUtils.getColor(R.color.color_333333),
                                                    ResUtils.getColor(R.color.color_999999))
                                        } else {
                                            //跟单人显示跟单盈亏
                                            vm.subCount = formatAmountSpan(it.followProfit)
                                        }
                                        vm.inCome = buildProfitSpan(it.floatProfit, ResUtils.getString(R.string.fdsy))
                                    }
                                    vm.NetValue = it.netValue
                                    vm.followProfit = it.followProfit
                                    vm.brokerId = it.brokerId
                                    vm.appId = it.appId
                                    vm.strategyDescription = it.strategyDescription
                                    vm.MT4Account = it.mT4Account
                                    vm.daysToExpire = it.daysToExpire
                                    vm.accountType = it.accountType
                                }
                    }
                }
                2 -> {
                    // Group 2 accounts get the same field setup as non-demo group 1 accounts, but
                    // only when isOwnTDBAccount accepts their accountType, appStatus and bindFlag.
                    if (AccountManager.isOwnTDBAccount(it.accountType, it.appStatus, it.bindFlag)) {
                        createItemViewModel(it, 80).also { vm ->
                            vm.isUse = it.isPrimary
                            vm.isMAM = AccountManager.isMamType(it.accountType)
                            if (vm.isMAM) {
                                vm.subCount = buildProfitSpan(it.totalProfit, ResUtils.getString(R.string.total_revenue))
                                vm.inCome = formatAmountSpan(it.balance)
                            } else {
                                if (vm.isTrader) {
                                    //交易员显示被跟单人数
                                    vm.subCount = buildSubCountSpan(it.subCount, ResUtils.getString(R.string.is_subscribe), ResUtils.getColor(R.color.color_333333),
                                            ResUtils.getColor(R.color.color_999999))
                                } else {
                                    //跟单人显示跟单盈亏
                                    vm.subCount = formatAmountSpan(it.followProfit)
                                }
                                vm.inCome = buildProfitSpan(it.floatProfit, ResUtils.getString(R.string.fdsy))
                            }
                            vm.NetValue = it.netValue
                            vm.followProfit = it.followProfit
                            vm.brokerId = it.brokerId
                            vm.appId = it.appId
                            vm.strategyDescription = it.strategyDescription
                            vm.MT4Account = it.mT4Account
                            vm.daysToExpire = it.daysToExpire
                            vm.accountType = it.accountType
                        }
                    } else {
                        // Built with no display fields, and its type keeps it out of
                        // getAccountListData's result.
                        AccountManageItemViewModel<AccountListModel>(it, 16)
                    }
                }
                else -> {
                    // Covers every other groupCode, again without display fields.
                    AccountManageItemViewModel<AccountListModel>(it, 96)
                }
            }
        }

        /** 创建ItemViewModel*/
        private fun createItemViewModel(model: AccountListModel, type: Int): AccountManageItemViewModel<AccountListModel> {
            // Fills the fields shared by types 32 and 80: the formatted net value, the trader
            // flag, the index, and the MT4 account number as the title.
            return AccountManageItemViewModel<AccountListModel>(model, type).also {
                it.netValue = formatAmountSpan(model.netValue)
                it.isTrader = UserManager.isTrader(model.userType)
                it.index =  model.accountIndex.toString()
                it.title =  model.mT4Account.toString()
                it.brokerName = model.brokerName
            }
        }

        /** 格式化金额*/
        fun formatAmountSpan(amount: Double): CharSequence {
            // Splits the formatted text at the dot so the decimals can be drawn smaller. If the
            // formatter returns "1,234.50", integer is "1,234" and decimal is "50", giving
            // "1,234." at size 15, "50" at size 12, then " USD". With no dot, decimal falls back
            // to "00". With more than one dot, only the first part is kept and decimal stays "00".
            val result = DoubleUtil.format2DecimalAndSetComma(amount)
            //对数字进行分割，分割出小数点
            var infoList = result.split(".")
            var integer = infoList[0]
            var decimal = "00"
            if (infoList.size == 2) {
                integer = infoList[0]
                decimal = infoList[1]
            }
            return SpanUtils()
                    .append("$integer.").setFontSize(15, true).setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                    .append(decimal).setFontSize(12, true).setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                    .append(" USD").setFontSize(15, true).setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold().create()
        }

        /** 编辑盈亏数据*/
        private fun buildProfitSpan(value: Double, hint: String): CharSequence {
            // Colors by sign: a negative value shows as "-$" plus its absolute value in the loss
            // color, a positive one as "$" in the gain color, and zero as "$" in the neutral
            // color. The hint goes on a second line in grey. For -12.5 the sign comes from the
            // literal and the formatter only sees 12.5.
            val builder = SpanUtils()
            return when {
                value < 0 -> {
                    builder.append("-$" + DoubleUtil.format2DecimalAndSetComma(abs(value) as Double?)).setForegroundColor(ResUtils.getColor(R.color.color_dd5555)).setBold()
                            .append("\n").append(hint).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()
                }
                value > 0 -> {
                    builder.append("$" + DoubleUtil.format2DecimalAndSetComma(value as Double?)).setForegroundColor(ResUtils.getColor(R.color.color_00945F)).setBold()
                            .append("\n").append(hint).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()
                }
                else -> {
                    builder.append("$" + DoubleUtil.format2DecimalAndSetComma(value as Double?)).setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                            .append("\n").append(hint).setForegroundColor(ResUtils.getColor(R.color.color_999999)).create()
                }
            }
        }

        /** 构建跟单人数Span*/
        private fun buildSubCountSpan(count: Int, hint: String, subCountColor: Int, hintColor: Int): CharSequence {
            // Draws the count on the first line and the hint under it, each in the color the
            // caller passes in.
            return SpanUtils()
                    .append(formatInt(count)).setForegroundColor(subCountColor).setBold()
                    .append("\n").append(hint).setForegroundColor(hintColor).create()
        }

        /** 获取账户类型文字*/
        private fun getAccountTypeLabel(userType: Int, accountType: Int): String {
            return if (AccountManager.isMamType(accountType)) {
                val concat = TextUtils.concat("MAM", if (UserManager.isTrader(userType)) ResUtils.getString(R.string.trader) else ResUtils.getString(R.string.empty))
                concat as String
            } else {
                if (UserManager.isTrader(userType)) ResUtils.getString(R.string.trader) else ResUtils.getString(R.string.empty)
            }
        }

        /** 格式化整数数据*/
        private fun formatInt(value: Int): String {
            // BigDecimal is built from the integer's decimal string, and rounding an integer down
            // to two places leaves its value unchanged. The ",##0" pattern then groups the digits
            // and shows no decimals, so 12345 would appear as 12,345.
            return BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_DOWN).let {
                DoubleUtil.formatPattern(",##0").format(it)
            }
        }

    }
}
