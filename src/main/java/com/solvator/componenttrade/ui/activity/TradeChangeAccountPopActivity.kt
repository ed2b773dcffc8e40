/*
 * Shows a bottom-sheet popup on the trading screen that lists the user's accounts, summarises the
 * selected one and lets the user switch, add or rebind accounts. onCreate fills the views from the
 * cached AccountManager.accountList, then asks the presenter for a fresh list, which comes back
 * through setAccountList and is turned into the selected account, the other-account items and the
 * section visibility by updateAccountViews. The daily-profit chart is filled by the presenter's
 * onDailyProfitResult. Floating profit, net worth and margin figures arrive as OrderDataChange
 * events. A switch posts UserChangingEvent and calls the presenter, and showChangeAccount starts a
 * spinning icon. That spin is stopped by changeSuccess, changeFailed or a UserStatusChangeEvent,
 * and the event also rebuilds the views and reloads the profit data.
 */
package com.solvator.componenttrade.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.UserChangingEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showWithDelayDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserInfoManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.viewmodel.ChangeAccountModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.ViewTradePopChangeAccountRootBinding
import com.solvator.componenttrade.di.component.ActivityComponent
import com.solvator.componenttrade.di.other.MActivity
import com.solvator.componenttrade.model.viewmodel.DailyProfitModel
import com.solvator.componenttrade.ui.adapter.TradeChangeAccountPopAdapter
import com.solvator.componenttrade.ui.presenter.TraderMainPopPresenter
import com.solvator.componenttrade.widget.CustomSheetLayout
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 重置数值显示
 */
fun resetState(textView: TextView) {
    // A top-level function, so every figure view shows the same placeholder; resetProfitViews
    // applies it to each figure before new data arrives.
    textView.text = "--"
}

/**
 * Acts as the presenter's View, the adapter's item-click listener and the click listener for its
 * own views. It needs the presenter injected through injectActivityComponent and a binding
 * inflated from view_trade_pop_change_account_root.
 */
class TradeChangeAccountPopActivity :
    MActivity<TraderMainPopPresenter, ViewTradePopChangeAccountRootBinding>(),
    TraderMainPopPresenter.View, TradeChangeAccountPopAdapter.OnItemClickListener, View.OnClickListener {

    companion object {
        /**
         * Lets other classes read the private key; nothing in this class reads either key itself.
         */
        fun getAccountListKey(): String {
            return accountListKey
        }

        fun getAccountIndexKey(): String {
            return accountIndexKey
        }

        /**
         * Starts the activity with no extras; it gets its data from AccountManager and the
         * presenter, not from the Intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TradeChangeAccountPopActivity::class.java))
        }

        private val accountListKey = "account_list"
        private val accountIndexKey = "account_index"
    }

    /**
     * The full account list, replaced only when setAccountList receives a non-empty list.
     */
    private val accountList = mutableListOf<AccountListModel>()
    /**
     * The entry whose accountIndex equals UserManager.getAccountIndex(); if a later list has no
     * match, the previous value is kept.
     */
    private var selectedAccount: AccountListModel? = null
    /**
     * accountList without selectedAccount, rebuilt on every updateAccountViews call and passed to
     * buildAccountItems.
     */
    private val otherAccounts = ArrayList<AccountListModel>()
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it, followed by
     * notifyDataSetChanged, updates the RecyclerView.
     */
    private val accountItems = ArrayList<ChangeAccountModel>()
    private var adapter: TradeChangeAccountPopAdapter? = null
    /**
     * Chooses between showing the other-account list and the add-account section, and which
     * tracking branch trackAddAccount takes.
     */
    private var hasOtherAccount: Boolean = false
    private var refreshing: Boolean = false
    /**
     * Created on demand by startRefreshAnimation and set back to null by stopRefreshAnimation, so
     * each refresh builds a new animation.
     */
    private var refreshAnimation: RotateAnimation? = null

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.view_trade_pop_change_account_root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val trackKey = "/交易首页/切换账户弹框"
        StatisticsWrap.trackPageView(trackKey)
        // Caps the list height at the y448 dimension so a long account list scrolls inside the
        // sheet.
        mBinding.rvAccount.setMaxHeight(ResUtils.getDimension(R.dimen.y448).toInt())
        mBinding.sheetLayout.setAttachView(mBinding.rvAccount)
        mBinding.sheetLayout.onSheetCallback = object : CustomSheetLayout.OnSheetCallback {
            override fun onBottomSheetCallback(currentYOffset: Int) {
                // The arrow shows its expanded state only when the sheet offset is exactly 0.
                mBinding.downArrow.setExpanded(currentYOffset == 0)
            }

            override fun onBottomSheetClose() {
                finish()
            }

        }
        mBinding.tvPasswordError.setOnClickListener(this)
        mBinding.tvAddAccount.setOnClickListener(this)
        mBinding.clMoreData.setOnClickListener(this)
        // Seeds the views from the cached list first, so the popup has content before the
        // presenter answers.
        setAccountList(AccountManager.accountList)
        // Runs after setAccountList, because loadAccountData does nothing while selectedAccount is
        // still null.
        loadAccountData()
        UserInfoManager.getInstance().refresh()
        // Deferred with post so that collapse runs after onCreate returns and the sheet is
        // attached.
        mBinding.sheetLayout.post {
            mBinding.sheetLayout.collapse()
        }

        // The fresh list arrives asynchronously through setAccountList, which rebuilds the views
        // again.
        presenter.getAccountList()
    }

    private fun loadAccountData() {
        // Figures are cleared first, so an account that is skipped below keeps showing "--"
        // instead of the previous account's values.
        this.resetProfitViews()
        selectedAccount?.let {
            // A demo account with daysToExpire of 0 or less gets no daily-profit request; for
            // example, daysToExpire = 0 returns here.
            if (AccountManager.isDemoBroker(it.brokerId)) {
                // 模拟账号授权到期
                if ((selectedAccount?.daysToExpire ?: 0) <= 0) {
                    return
                }
            }
            val accountType = it.accountType
            val appStatus =it.appStatus
            val bindFlag = it.bindFlag
            // 账号状态不正常
            if (AccountManager.isAppPassError(accountType, appStatus, bindFlag)) {
                return
            }
            // The request uses the user id and account index stored in UserManager, not the fields
            // of selectedAccount; the result comes back through onDailyProfitResult or
            // getDailyProfitFailed.
            mPresenter.loadDailyProfit(UserManager.getUserId(), UserManager.getAccountIndex())
        }
    }

    private fun updateAccountViews() {
        // The selection follows UserManager's current account index, so after a switch the next
        // rebuild picks the new account.
        this.accountList.find { it.accountIndex == UserManager.getAccountIndex() }?.let {
            selectedAccount = it
        }
        if (selectedAccount == null) {
            finish()
        }
        otherAccounts.clear()
        otherAccounts.addAll(this.accountList)
        selectedAccount?.let {
            otherAccounts.remove(it)
        }

        // Demo accounts show a fixed label instead of the account number. An expired demo shows
        // the expired text in place of the broker name and hides the more-data arrow, which also
        // makes clicks on cl_more_data do nothing.
        if (AccountManager.isDemoBroker(selectedAccount?.brokerId ?: 0)) {
            mBinding.tvAccount.text = ResUtils.getString(R.string.trade_main_demo_account)
            // 模拟账号授权到期
            if ((selectedAccount?.daysToExpire ?: 0) <= 0) {
                mBinding.tvBrokerName.text = ResUtils.getString(R.string.trade_main_pop_expired)
                mBinding.tvBrokerName.visibility = View.VISIBLE
                mBinding.ivMoreData.visibility = View.GONE
            } else {
                mBinding.tvBrokerName.visibility = View.GONE
                mBinding.ivMoreData.visibility = View.VISIBLE
            }
        } else {
            val accountType = selectedAccount?.accountType ?: 0
            val appStatus = selectedAccount?.appStatus ?: 0
            val bindFlag = selectedAccount?.bindFlag ?: 0
            if (AccountManager.isAppPassError(accountType, appStatus, bindFlag)) {
                mBinding.ivMoreData.visibility = View.GONE
            } else {
                mBinding.ivMoreData.visibility = View.VISIBLE
            }
            // For a real account the label reads like "#3 12345 <role>", built from the account
            // index, mT4Account and getRoleLabel.
            mBinding.tvAccount.text =
                TextUtils.concat(
                    "#",
                    selectedAccount?.accountIndex.toString(),
                    " ",
                    selectedAccount?.mT4Account,
                    " ",
                    AccountManager.getRoleLabel((selectedAccount?.accountType ?: 0), selectedAccount?.userType ?: 0)
                )
            mBinding.tvBrokerName.text = selectedAccount?.brokerName
            mBinding.tvBrokerName.visibility = View.VISIBLE
        }

        mBinding.tvUsedDepositTitle.visibility = View.VISIBLE
        mBinding.tvUsedDeposit.visibility = View.VISIBLE
        mBinding.tvAvailableDepositTitle.visibility = View.VISIBLE
        mBinding.tvAvailableDeposit.visibility = View.VISIBLE
        mBinding.tvDepositRateTitle.visibility = View.VISIBLE
        mBinding.tvDepositRate.visibility = View.VISIBLE
        val accountType = selectedAccount?.accountType ?: 0
        val appStatus = selectedAccount?.appStatus ?: 0
        val bindFlag = selectedAccount?.bindFlag ?: 0
        // The password-error view is shown by the same isAppPassError check that hides the
        // more-data arrow; updateNetWorth and updateFloatingProfit read this visibility to choose
        // grey text.
        if (AccountManager.isAppPassError(accountType, appStatus, bindFlag)) {
            mBinding.tvPasswordError.visibility = View.VISIBLE
        } else {
            mBinding.tvPasswordError.visibility = View.GONE
        }
        buildAccountItems(this.otherAccounts)
        // A single demo account shows only the add-account section, with a hint that changes once
        // daysToExpire reaches 0 or less.
        if (accountList.size == 1 && AccountManager.isDemoBroker(selectedAccount?.brokerId ?: 0)) { // 模拟正常账号
            mBinding.llOtherAccount.visibility = View.GONE
            mBinding.llAddAccount.visibility = View.VISIBLE
            if ((selectedAccount?.daysToExpire ?: 0) <= 0) {
                mBinding.tvAddHint.text = ResUtils.getString(R.string.trade_main_pop_update_account_expire)
            } else {
                mBinding.tvAddHint.text = ResUtils.getString(R.string.trade_main_pop_update_account)
            }
        } else {
            // 是否有模拟账号
            val normalRealAccount = accountList.find { AccountManager.isDemoBroker(it.brokerId) }
            if (normalRealAccount == null) {
                // With no demo account, any account passing the isAppPassError check counts,
                // including the selected one.
                val hasNormal = accountList.any {
                    !AccountManager.isAppPassError(it.accountType, it.appStatus, it.bindFlag)
                }
                if (hasNormal) {
                    hasOtherAccount = true
                }
            } else if (normalRealAccount.daysToExpire <= 0) { // 模拟账号过期了
                // 其他账号还有正常的
                val hasNormal = accountList.any {
                    it.accountIndex != normalRealAccount.accountIndex && !AccountManager.isAppPassError(it.accountType, it.appStatus, it.bindFlag)
                }

                if (hasNormal) {
                    hasOtherAccount = true
                }
            } else {
                // A demo account that has not expired always counts as a usable other account.
                hasOtherAccount = true
            }
            if (hasOtherAccount) {
                mBinding.llOtherAccount.visibility = View.VISIBLE
                mBinding.llAddAccount.visibility = View.GONE
            } else {
                // With no usable other account but a non-empty list, a footer item is appended to
                // the list; the section visibility is left as it was.
                if (accountList.size >= 1) {
                    val model = ChangeAccountModel()
                    model.type = TradeChangeAccountPopAdapter.typeFoot
                    this.accountItems.add(model)
                } else {
                    mBinding.llOtherAccount.visibility = View.GONE
                    mBinding.llAddAccount.visibility = View.VISIBLE
                }
            }
        }

        // The adapter is attached only while the other-account section is visible; it is created
        // once and afterwards only notified of changes.
        if (mBinding.llOtherAccount.visibility == View.VISIBLE) {
            if (adapter == null) {
                adapter = TradeChangeAccountPopAdapter(this, accountItems)
                adapter?.setOnItemClickListener(this)
                mBinding.rvAccount.adapter = adapter
                mBinding.rvAccount.layoutManager = LinearLayoutManager(this)
            } else {
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun resetProfitViews() {
        resetState(mBinding.tvFloatingProfit)
        resetState(mBinding.tvNetWorth)
        resetState(mBinding.tvUsedDeposit)
        resetState(mBinding.tvAvailableDeposit)
        resetState(mBinding.tvDepositRate)
        // Also clears the daily-profit chart, so every caller wipes both the figures and the
        // chart.
        mBinding.viewDailyProfit.clearData()
    }

    override fun setAccountList(list: ArrayList<AccountListModel>) {
        // An empty list is ignored, so a failed or empty response keeps the accounts already on
        // screen.
        if (list.size > 0) {
            this.accountList.clear()
            this.accountList.addAll(list)
            updateAccountViews()
        }
    }

    override fun setAccountListFailed() {
    }

    override fun passwordError(currentAccount: AccountListModel) {
        // Traders go to the trader rebind screen, with a label that includes the trader string and
        // the strategy description. Other users go to the plain rebind screen with a label of
        // "#index account ".
        if (UserManager.isTrader(currentAccount.userType)) {
            ActivityRouterHelper.toRebindTraderAccount(
                this,
                currentAccount.accountType,
                currentAccount.appId,
                80,
                currentAccount.brokerId,
                String.format(
                    "#%s %s %s",
                    currentAccount.accountIndex,
                    currentAccount.mT4Account,
                    ResUtils.getString(R.string.trader)
                ),
                currentAccount.brokerName,
                currentAccount.mT4Account,
                currentAccount.strategyDescription,
                currentAccount.accountIndex,
                985
            )
        } else {
            ActivityRouterHelper.toRebindAccount(
                this,
                currentAccount.accountType,
                currentAccount.appId,
                80,
                currentAccount.brokerId,
                String.format("#%s %s ", currentAccount.accountIndex, currentAccount.mT4Account),
                currentAccount.brokerName,
                currentAccount.mT4Account,
                currentAccount.accountIndex,
                985
            )
        }
    }

    override fun showChangeAccount() {
        startRefreshAnimation()
    }

    /**
     * Rotates the refresh icon from 0 to 359 degrees around its centre over 1500 ms at constant
     * speed.
     */
    private fun startRefreshAnimation() {
        refreshing = true
        mBinding.ivRefreshing.visibility = View.VISIBLE
        if (refreshAnimation == null) {
            refreshAnimation = RotateAnimation(
                0f, 359f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        refreshAnimation?.fillAfter = true
        refreshAnimation?.duration = 1500
        refreshAnimation?.interpolator = LinearInterpolator()
        mBinding.ivRefreshing.startAnimation(refreshAnimation)
        refreshAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            // Restarts the same animation each time it ends, so the icon spins until
            // stopRefreshAnimation is called.
            override fun onAnimationEnd(animation: Animation?) {
                refreshAnimation?.let {
                    mBinding.ivRefreshing.startAnimation(it)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
    }

    private fun stopRefreshAnimation() {
        refreshing = false
        mBinding.ivRefreshing.visibility = View.GONE
        refreshAnimation?.cancel()
        mBinding.ivRefreshing.clearAnimation()
        // After this the end listener finds refreshAnimation null and no longer restarts the spin.
        refreshAnimation = null
    }

    override fun isSwipeBackEnabled(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // Back does not call super, so it never finishes the activity directly; it only expands
        // the sheet.
        mBinding.sheetLayout.expand()
    }

    override fun addAccount() {
        val trackKey = "/交易首页/切换账户弹框-密码错误账户不正常页"
        StatisticsWrap.trackClick("添加账户", trackKey)
        ActivityRouterHelper.toAddAccount(this)
    }

    override fun changeAccount(account: AccountListModel) {
        // The event is posted before the presenter call, so subscribers learn of the switch before
        // any result arrives.
        EventBus.getDefault().post(UserChangingEvent())
        mPresenter.changeAccount(account.accountIndex)
    }

    override fun changeFailed() {
        var msg = ResUtils.getString(R.string.trade_change_account_failed)
        // Failure and success both stop the spinner and clear the figures; new figures arrive
        // later through OrderDataChange and UserStatusChangeEvent.
        createTipDialog(this, msg, 3).showWithDelayDismiss()
        this.stopRefreshAnimation()
        this.resetProfitViews()
    }

    override fun changeSuccess(accountIndex: Int) {
        var msg = ResUtils.getString(R.string.trade_change_account_success)
        createTipDialog(this, msg, 2).showWithDelayDismiss()
        this.stopRefreshAnimation()
        this.resetProfitViews()
    }

    override fun getDailyProfitFailed() {
        mBinding.viewDailyProfit.clearData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_more_data -> {
                // The click is tracked before the visibility check, so it is recorded even when
                // the arrow is hidden and nothing opens.
                trackMoreData()
                if (mBinding.ivMoreData.visibility == View.GONE) {
                    return
                }
                val token = UserManager.getUserId()
                // The selected account's accountIndex is passed in the appId slot of
                // toAccountDetail.
                val appId = selectedAccount?.accountIndex ?: 0
                ActivityRouterHelper.toAccountDetail(
                    this,
                    "",
                    token,
                    appId,
                    selectedAccount?.brokerId ?: 0,
                    1,
                    ""
                )
                finish()
            }
            // Same routing as passwordError, but built from selectedAccount, with 0 used for
            // missing numeric fields.
            R.id.tv_password_error -> {
                if (selectedAccount == null) {
                    finish()
                }
                if (UserManager.isTrader(selectedAccount?.userType ?: 0)) {
                    ActivityRouterHelper.toRebindTraderAccount(
                        this,
                        selectedAccount?.accountType ?: 0,
                        selectedAccount?.appId ?: 0,
                        80,
                        selectedAccount?.brokerId ?: 0,
                        String.format(
                            "#%s %s %s",
                            selectedAccount?.accountIndex,
                            selectedAccount?.mT4Account,
                            ResUtils.getString(R.string.trader)
                        ),
                        selectedAccount?.brokerName,
                        selectedAccount?.mT4Account,
                        selectedAccount?.strategyDescription,
                        selectedAccount?.accountIndex ?: 0,
                        985
                    )
                } else {
                    ActivityRouterHelper.toRebindAccount(
                        this,
                        selectedAccount?.accountType ?: 0,
                        selectedAccount?.appId ?: 0,
                        80,
                        selectedAccount?.brokerId ?: 0,
                        String.format("#%s %s ", selectedAccount?.accountIndex, selectedAccount?.mT4Account),
                        selectedAccount?.brokerName,
                        selectedAccount?.mT4Account,
                        selectedAccount?.accountIndex ?: 0,
                        985
                    )
                }
            }
            R.id.tv_add_account -> {
                trackAddAccount()
                ActivityRouterHelper.toAddAccount(this)
            }
            R.id.arrowView -> {
                mBinding.sheetLayout.expand()
            }
            else -> {

            }
        }
    }

    private fun updateNetWorth(networth: Double) {
        // Net worth turns grey while the password-error view is visible; otherwise it uses the
        // normal dark text colour.
        mBinding.tvNetWorth.text = DoubleUtil.addDollarUnitOf2DecimalAndSetComma(networth)
        if (mBinding.tvPasswordError.visibility == View.VISIBLE) {
            mBinding.tvNetWorth.setTextColor(ResUtils.getColor(R.color.color_BCBCBC))
        } else {
            mBinding.tvNetWorth.setTextColor(ResUtils.getColor(R.color.color_333333))
        }
    }

    override fun onDailyProfitResult(dailyList: ArrayList<DailyProfitModel>) {
        mBinding.viewDailyProfit.setData(dailyList)
    }

    override fun injectActivityComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun useEventBus(): Boolean = true

    /**
     * Fills accountItems from the given accounts, typed as demo or normal by broker.
     */
    private fun buildAccountItems(list: ArrayList<AccountListModel>) {
        accountItems.clear()
        for (value in list) {
            val item = ChangeAccountModel()
            if (AccountManager.isDemoBroker(value.brokerId)) { // 模拟
                item.type = TradeChangeAccountPopAdapter.typeDemo
            } else { // 实盘
                item.type = TradeChangeAccountPopAdapter.typeNormal
            }
            item.account = value
            // groupCode 1 entries are always listed. groupCode 2 entries are listed only when
            // isAppPassError is true for them. Other codes are left out.
            if (value.groupCode == 1) {
                accountItems.add(item)
            } else if (value.groupCode == 2) {
                if ((value.userAccountStatus != 1 || value.userAccountStatus != 2)
                    && AccountManager.isAppPassError(value.accountType, value.appStatus, value.bindFlag)
                ) {
                    accountItems.add(item)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // Stops the spinner, then rebuilds the views so selectedAccount matches the current index,
        // and only then reloads profit for that account.
        stopRefreshAnimation()
        updateAccountViews()
        loadAccountData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changeModel: OrderDataChange) {
        // Updates are ignored while the selected demo account is expired, so its figures stay at
        // "--".
        if (AccountManager.isDemoBroker(selectedAccount?.brokerId ?: 0)) {
            // 模拟授权到期
            if ((selectedAccount?.daysToExpire ?: 0) <= 0) {
                return
            }
        }
        updateFloatingProfit(changeModel.floatProfit)
        updateNetWorth(changeModel.netValue)
        mBinding.tvUsedDeposit.text =
            DoubleUtil.addDollarUnitOf2DecimalAndSetComma(changeModel.usedMargin)
        mBinding.tvUsedDeposit.setTextColor(ResUtils.getColor(R.color.color_333333))
        mBinding.tvAvailableDeposit.text =
            DoubleUtil.addDollarUnitOf2DecimalAndSetComma(changeModel.canUseMargin)
        mBinding.tvAvailableDeposit.setTextColor(ResUtils.getColor(R.color.color_333333))
        mBinding.tvDepositRate.text =
            calculateDepositRate(changeModel.netValue, changeModel.usedMargin) + "%"
        mBinding.tvDepositRate.setTextColor(ResUtils.getColor(R.color.color_333333))
    }

    private fun calculateDepositRate(netValue: Double, usedMargin: Double): String {
        val usedMarginStr = DoubleUtil.format2(usedMargin)
        // A used margin that DoubleUtil.format2 renders as zero returns "0.00", so there is no
        // division by zero.
        if (usedMarginStr.toDouble() == 0.0) {
            return "0.00"
        }
        var result = "0.00"
        try {
            val floatProfit = BigDecimal(netValue.toString())
            val floatProfitRate =
                floatProfit.divide(BigDecimal(usedMargin.toString()), 10, BigDecimal.ROUND_DOWN)
            result = floatProfitRate.multiply(BigDecimal("100")).setScale(2, BigDecimal.ROUND_DOWN)
                .toString()
        } catch (e: Exception) {
        }
        return result
    }

    private fun updateFloatingProfit(floatProfit: Double) {
        mBinding.tvFloatingProfit.text =
            DoubleUtil.addDollarUnitOf2DecimalAndSetComma(floatProfit)
        // Grey while the password error shows. Otherwise, a profit of zero or more is green and a
        // loss is red.
        if (mBinding.tvPasswordError.visibility == View.VISIBLE) { // 密码错误
            mBinding.tvFloatingProfit.setTextColor(ResUtils.getColor(R.color.color_BCBCBC))
        } else {
            if (floatProfit >= 0) {
                mBinding.tvFloatingProfit.setTextColor(ResUtils.getColor(R.color.color_00945F))
            } else {
                mBinding.tvFloatingProfit.setTextColor(ResUtils.getColor(R.color.color_dd5555))
            }
        }
    }

    override fun onDestroy() {
        // Stops the spinner before super.onDestroy, so the repeating end-listener does not keep
        // restarting it on a destroyed view.
        stopRefreshAnimation()
        super.onDestroy()
    }

    /**
     * 添加账户按钮点击埋点
     */
    private fun trackAddAccount() {
        val adAccountTrack = "/交易首页/切换账户弹框-模拟正常页"
        val updateAccountTrack = "/交易首页/切换账户弹框-模拟已过期页"
        // The first branch matches the single-demo-account layout in updateAccountViews and picks
        // the expired or normal key. Otherwise a click is sent only when hasOtherAccount is false,
        // and all other cases send nothing.
        when {
            accountList.size == 1 && AccountManager.isDemoBroker(selectedAccount?.brokerId ?: 0) -> {
                if ((selectedAccount?.daysToExpire ?: 0) <= 0) {
                    StatisticsWrap.trackClick("添加账户", updateAccountTrack)
                } else {
                    StatisticsWrap.trackClick("添加账户", adAccountTrack)
                }
            }
            !hasOtherAccount -> {
                val trackKey = "/交易首页/切换账户弹框-密码错误账户不正常页"
                StatisticsWrap.trackClick("添加账户", trackKey)
            }
        }
    }

    private fun trackMoreData() {
        // Uses the same page key as the page view tracked in onCreate.
        val trackKey = "/交易首页/切换账户弹框"
        StatisticsWrap.trackClick("更多数据", trackKey)
    }
}
