/*
 * Shows the user's trading accounts in a vertical list and keeps that list in step with presenter
 * results and app-wide events. AccountManagePresenter loads the accounts and hands them back
 * through setNewData, which either swaps the adapter data directly or, after an account switch,
 * reorders it, shows a tip dialog and posts AccountStatusChangeEvent. Taps on rows and row buttons
 * go to detail, settings or add-account screens, or ask the presenter to switch the active
 * account. EventBus handlers refresh the in-use row's net value and profit, close the page, or
 * update a strategy description. Three fields carry state between these callbacks:
 * selectedPosition, changeAccountTitle and skipResumeRefresh.
 */
package com.solvator.componentuser.ui.activity.myaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.event.AccountStatusChangeEvent
import com.solvator.basiclib.event.NotifyPageCloseEvent
import com.solvator.basiclib.event.OrderDataChange
import com.solvator.basiclib.event.UpdateTradingStrareEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showAndDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserInfoManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.GetEquityResponse
import com.solvator.basiclib.net.model.newmodel.response.ProtectRecordResponse
import com.solvator.basiclib.net.model.newmodel.response.SetRiskControlForAccountModel
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionListModel
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityMyAccountBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.AccountManagePresenter
import com.solvator.componentuser.ui.adapter.MyAccountAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

/**
 * Registered with ARouter under the same path that start builds, so both entry points open this
 * screen.
 */
@Route(path = "/user/my_account_activity", name = "我的账户页面")
class MyAccountActivity : MActivity<AccountManagePresenter, ActivityMyAccountBinding>(),
    AccountManagePresenter.View,
    OnItemChildClickListener {
    /**
     * Starts empty and is filled only through setNewData, so row lookups in the click and event
     * handlers see an empty list until the first load returns.
     */
    private val mAdapter by lazy { MyAccountAdapter(mutableListOf()) }

    /**
     * Row index that a strategy description update is written to; it changes only when a trader's
     * settings screen is opened from a row.
     */
    private var selectedPosition = 1

    /**
     * Remembers the title of the account a switch was requested for, so the success tip shown
     * later in setNewData can name it.
     */
    private var changeAccountTitle = ""

    /**
     * Starts true so onResume does not reload the list; initEventAndData clears it once the first
     * load has been started.
     */
    private var skipResumeRefresh = true

    companion object {
        /**
         * Navigates by route path, and context may be null, in which case ARouter chooses the
         * context it launches from.
         */
        fun start(context: Context? = null) {
            ARouter.getInstance().build("/user/my_account_activity").navigation(context)
        }

        /**
         * Compared with UpdateTradingStrareEvent.type; only events of this type change a row.
         */
        const val TYPE_TRADER_LIST = 2

        /**
         * onActivityResult reloads the list only for a RESULT_OK result that carries this request
         * code.
         */
        const val REQUEST_CODE_CHANGE_ACCOUNT = 985
    }

    override fun isImmersive() = true

    override fun getLayoutId() = R.layout.activity_my_account

    override fun useEventBus(): Boolean = true

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Sets up the RecyclerView and every click listener. It also runs from onNewIntent, so each
     * call replaces the listeners and the layout manager rather than adding more.
     */
    private fun initListener() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinding.accountRecyclerview.layoutManager = layoutManager
        mBinding.accountRecyclerview.adapter = mAdapter

        mBinding.accountImageBack.setOnClickListener { finish() }

        mAdapter.setOnItemChildClickListener(this)

        // Opening the account info screen passes true as the first argument only when the row is
        // not MAM and its item type is not 48.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter?.data?.get(position) as AccountManageItemViewModel<AccountListModel>
            ActivityRouterHelper.toAccountInfo(!item.isMAM && item.itemType != 48, item.original)
        }

        //添加交易账户
        mBinding.ivAdd.setOnClickListener {
            ActivityRouterHelper.toAddAccount(this)
            val extraProperties = mutableMapOf<String, String>()
            extraProperties["\$element_content"] = "交易账户-添加按钮"
            extraProperties["property"] = "FMUserCenterAccountListAdd"
            StatisticsWrap.trackClick("", extraProperties)
        }
    }

    /**
     * Reloads the account list only when a screen started with REQUEST_CODE_CHANGE_ACCOUNT returns
     * RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHANGE_ACCOUNT) {
            presenter.reloadAccountList()
        }
    }

    /**
     * When the activity is reused for a new intent, it stores the intent and repeats the same
     * load, listener setup and screen tracking as initEventAndData.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        presenter.reloadAccountList()
        UserInfoManager.getInstance().refresh()
        initListener()
        val extraProperties = mutableMapOf<String, String>()
        extraProperties["\$screen_name"] = "交易账户页面"
        extraProperties["property"] = "FMUserCenterAccountList"
        StatisticsWrap.trackScreen("", extraProperties)
    }

    /**
     * After setup, every return to the screen reloads the list with changeAccount = false and
     * refreshes the user info. The page is tracked on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (!skipResumeRefresh) {
            presenter.reloadAccountList(changeAccount = false)
            UserInfoManager.getInstance().refresh()
        }
        StatisticsWrap.trackPage("/我的/我的账户页")
    }

    /**
     * Updates the row marked isUse that also holds an original model; if no row matches, nothing
     * happens. The row is redrawn only when the event says the net value changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(changeModel: OrderDataChange) {
        val oldModel = mAdapter.data.firstOrNull { it.isUse && it.original != null }
        oldModel?.let {
            val index = mAdapter.data.indexOf(it)
            when {
                // Rows of type 48 are updated only while daysToExpire is positive; expired rows
                // keep their old values.
                it.itemType == 48 && it.daysToExpire > 0 -> {
                    it.netValue = formatNetValue(
                        changeModel.netValue,
                        ResUtils.getString(R.string.jingzhi),
                        ResUtils.getColor(R.color.color_333333),
                        ResUtils.getColor(R.color.color_999999)
                    )
                    it.inCome = formatProfit(changeModel.floatProfit, ResUtils.getString(R.string.fdsy))
                    if (changeModel.isNetValueChanged) {
                        mAdapter.notifyItemChanged(index, it)
                    }
                }
                // For type 32 rows, a MAM account gets only its net value updated, while other
                // accounts also get their floating profit.
                it.itemType == 32 -> {
                    if (it.isMAM) {
                        it.netValue = formatNetValue(
                            changeModel.netValue,
                            ResUtils.getString(R.string.jingzhi),
                            ResUtils.getColor(R.color.color_333333),
                            ResUtils.getColor(R.color.color_999999)
                        )
                    } else {
                        it.netValue = formatNetValue(
                            changeModel.netValue,
                            ResUtils.getString(R.string.jingzhi),
                            ResUtils.getColor(R.color.color_333333),
                            ResUtils.getColor(R.color.color_999999)
                        )
                        it.inCome = formatProfit(changeModel.floatProfit, ResUtils.getString(R.string.fdsy))
                    }
                    if (changeModel.isNetValueChanged) {
                        mAdapter.notifyItemChanged(index, it)
                    }
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: NotifyPageCloseEvent) {
        // Closes this screen only when the event names this class by its simple-name string.
        if (event.className == "MyAccountActivity") {
            finish()
        }
    }

    /**
     * Writes the new title into the row at selectedPosition. The list must already hold more than
     * selectedPosition rows, or the index lookup throws.
     */
    @Subscribe
    fun onEvent(event: UpdateTradingStrareEvent) {
        if (event.type == TYPE_TRADER_LIST) {
            val viewModel = mAdapter.data[selectedPosition] as AccountManageItemViewModel<*>
            viewModel.strategyDescription = event.title
        }
    }

    /**
     * Splits the formatted number at the dot so the whole part and the decimals can use different
     * font sizes. The title and colour parameters are not read; every part is drawn in
     * color_333333.
     */
    private fun formatNetValue(value: Double, title: String, valueTextColor: Int,
                               titleTextColor: Int): CharSequence {
        val fmNetValue = DoubleUtil.format2DecimalAndSetComma(value)
        val netValue: String
        // Used as the decimal part when the formatted value contains no dot.
        var floatValue = "00"
        val split = fmNetValue.split(".")
        // If the formatted value were "1,234.50", split would give "1,234" and "50", shown as a
        // bold 15-size "1,234." and a 12-size "50", followed by " USD".
        if (split.size == 2) {
            netValue = split[0]
            floatValue = split[1]
        } else {
            netValue = split[0]
        }
        return SpanUtils().append(netValue + ".").setFontSize(15, true)
                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                .append(floatValue).setFontSize(12, true)
                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                .append(" USD").setFontSize(15, true)
                .setForegroundColor(ResUtils.getColor(R.color.color_333333)).setBold()
                .create()
    }

    /**
     * Builds two lines: the signed dollar amount, then the title in grey. In SpanUtils each colour
     * call styles the text appended just before it.
     */
    private fun formatProfit(value: Double, title: String): CharSequence {
        val spanUtils = SpanUtils()
        // The sign is added by hand, so the absolute value is formatted. For example, -12.3 gives
        // a "-$" prefix plus the formatted 12.3, in color_dd5555; positive values use
        // color_00945F, and zero uses color_333333.
        if (value < 0) {
            spanUtils.apply {
                append("-" + "$" + DoubleUtil.format2DecimalAndSetComma(abs(value)))
                setForegroundColor(ResUtils.getColor(R.color.color_dd5555))
                setBold()
                append("\n")
                append(title)
                setForegroundColor(ResUtils.getColor(R.color.color_999999))
            }
            return spanUtils.create()
        } else if (value > 0) {
            spanUtils.apply {
                append("$" + DoubleUtil.format2DecimalAndSetComma(value))
                setForegroundColor(ResUtils.getColor(R.color.color_00945F))
                setBold()
                append("\n")
                append(title)
                setForegroundColor(ResUtils.getColor(R.color.color_999999))
            }
            return spanUtils.create()
        } else {
            spanUtils.apply {
                append("$" + DoubleUtil.format2DecimalAndSetComma(value))
                setForegroundColor(ResUtils.getColor(R.color.color_333333))
                setBold()
                append("\n")
                append(title)
                setForegroundColor(ResUtils.getColor(R.color.color_999999))
            }
            return spanUtils.create()
        }
    }

    /**
     * Chooses the action from the id of the child view tapped inside the row at position.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter?.data?.get(position) as AccountManageItemViewModel<*>
        when (view?.id) {
            //点击列表
            R.id.item_cl_parent -> {
                // Row taps open a detail screen only for item types 32 and 80, and for type 48
                // while daysToExpire is positive; other types do nothing.
                if (item.itemType == 32
                    || item.itemType == 80
                    || item.itemType == 48 && item.daysToExpire > 0) {
                    // MAM rows open the MAM detail screen by user id and account index. Other rows
                    // open the account detail screen with the user's nickname and id.
                    if (item.isMAM) {
                        ActivityRouterHelper.toMamAccountDetail(UserManager.getUserId().toString(), item.index.toInt())
                    } else {
                        ActivityRouterHelper.toAccountDetail(this, UserManager.getNickname(),
                            UserManager.getUserId(), item.index.toInt(), item.brokerId, 1, "")
                    }
                }
            }
            // 点击设置按钮：带单设置/跟单设置
            R.id.item_account_setting -> {
                // Which settings screen opens depends on isTrader: follower settings for
                // non-traders, trader settings for traders.
                if (!item.isTrader) {
                    FollowerSettingActivity.navigate(
                        item.accountType,
                        item.MT4Account,
                        item.index.toInt(),
                        item.appId,
                        item.itemType,
                        item.brokerId,
                        item.title.toString(),
                        item.brokerName,
                        this)
                } else {
                    // Saved so a later UpdateTradingStrareEvent knows which row to update.
                    selectedPosition = position
                    TraderSettingActivity.openTraderSetting(item.accountType, item.MT4Account, item.appId,
                        item.itemType, item.brokerId, item.title.toString(), item.brokerName,
                        item.strategyDescription.toString(), item.index.toInt(), this)
                }
            }
            // 点击按钮：转换账户
            R.id.item_change_account -> {
                // A switch is requested only for a row that is not already in use and whose item
                // type is 32 or 48.
                if (!item.isUse && (item.itemType == 32 || item.itemType == 48)) {
                    presenter.changeAccount(item.index.toInt())
                    // Set after the request is sent, so the value shown by setNewData is the one
                    // saved here when the presenter's callback arrives.
                    changeAccountTitle = item.title.toString()
                }
            }
        }
    }

    // 加载账户列表并初始化列表与监听
    override fun initEventAndData() {
        presenter.reloadAccountList()
        UserInfoManager.getInstance().refresh()
        initListener()
        val extraProperties = mutableMapOf<String, String>()
        extraProperties["\$screen_name"] = "交易账户页面"
        extraProperties["property"] = "FMUserCenterAccountList"
        StatisticsWrap.trackScreen("", extraProperties)
        // Cleared last, so onResume only starts reloading once this first load and the listener
        // setup have run.
        skipResumeRefresh = false
    }

    /**
     * forceRefresh marks the result of an account switch; any other result simply replaces the
     * list with item animation turned off.
     */
    override fun setNewData(newData: MutableList<AccountManageItemViewModel<AccountListModel>>, forceRefresh: Boolean) {
        if (forceRefresh) {
            //把当前使用的条目移动到位置 1 再刷新列表
            val useModel: AccountManageItemViewModel<AccountListModel> = newData.first { it.isUse }
            val oldList = mAdapter.data
            // Finds where the in-use account sat in the old list by matching accountIndex, so the
            // move animation starts from that row.
            val currentIndex = oldList.indexOfFirst {
                it.original?.accountIndex == useModel.original?.accountIndex
            }
            // Scrolls to the top so the move to position 1 happens in view.
            mBinding.accountRecyclerview.scrollToPosition(0)
            mAdapter.notifyItemMoved(currentIndex, 1)
            mAdapter.setNewData(newData)
            //预留一个缓冲动画时间(延时500毫秒)
            window.decorView.postDelayed({
                mAdapter.setNewData(newData)
            }, 500)
            // Builds the tip text from the string resource, a space and changeAccountTitle.
            showResult(forceRefresh, TextUtils.concat(ResUtils.getString(R.string.user_change_account_to),
                " ", changeAccountTitle) as String)
            // Tells other screens that the account status changed, passing the forceRefresh flag.
            EventBus.getDefault().post(AccountStatusChangeEvent(forceRefresh))
            return
        }
        //forceRefresh == false 直接刷新
        mAdapter.animationEnable = false
        mAdapter.setNewData(newData)
    }

    /**
     * Passes tip type 2 for a successful result and 3 for a failed one, then shows the dialog and
     * dismisses it.
     */
    override fun showResult(result: Boolean, message: String) {
        createTipDialog(message, if (result) 2 else 3).showAndDismiss()
    }

    /**
     * This and the empty callbacks below it implement AccountManagePresenter.View but do nothing
     * on this screen.
     */
    override fun onGetEquitySuccess(response: GetEquityResponse) {
    }

    override fun onSetProtectedEquityInfoSuccess(response: GetEquityResponse) {
    }

    override fun onGetEquityBy1SSuccess(response: GetEquityResponse) {
    }

    override fun onGetEquityFailed(msg: String) {
    }

    override fun onGetEquityBy1SFailed(msg: String) {
    }

    override fun onGetProtectRecordSuccess(response: ProtectRecordResponse) {
    }

    override fun onToggleEquityInfoStatusSuccess(response: GetEquityResponse) {
    }

    override fun onGetProtectRecordFailed(msg: String) {
    }

    override fun onToggleEquityInfoStatusFailed(msg: String) {
    }

    override fun onGetRiskControlForAccountFailed(msg: String) {
    }

    override fun onSetRiskControlForAccountSuccess(value: String, response: SetRiskControlForAccountModel?, marginMode: Int) {
    }

    override fun onFollowerOfTraderListSuccess(it: ArrayList<SubscriptionListModel>, page: Int) {
    }

    override fun onFollowerOfTraderListFailed() {
    }

    override fun onGetRiskControlForAccountSuccess(accountRiskControlSettingModel: AccountRiskControlSettingModel) {
    }
}
