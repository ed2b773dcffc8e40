/*
 * Shows the details of one trading account, picked by the routed account index, and lets the user
 * switch to it. initEventAndData starts loadAccounts, which copies the matching account's fields
 * into this activity and then draws the header and adds the MAM fragment. Tapping the use button
 * calls switchAccounts, and success posts a UserStatusChangeEvent. That event comes back through
 * onEvent and redraws the views from the stored fields.
 */
package com.solvator.componentuser.ui.fragment.accountDetail

import android.annotation.SuppressLint
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.subscriber.ProgressSubcriber
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityAccountDetailBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.functions.Consumer
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/user/account_detail_activity",
        name = "账户详情页面")
class AccountDetailActivity : MActivity<EPresenter, UserActivityAccountDetailBinding>() {
    /**
     * Filled by ARouter from the route extras. accountIndex is the key that loadAccounts matches
     * against the returned list.
     */
    @Autowired
    @JvmField
    var userId: String? = null
    @Autowired
    @JvmField
    var accountIndex: Int = 0
    /**
     * These hold defaults until loadAccounts finds a match, and refreshViews draws only from them.
     */
    var brokerName: String? = null
    var brokerEntranceUrl: String? = null
    var userType = 0
    var mt4Account: String? = null
    var accountType: Int = 0
    var brokerId: Int = 0
    var daysToExpire: Int = 0

    var business: UserBusiness? = UserBusinessImpl()

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun isImmersionEnabled(): Boolean = true

    /**
     * 加载所有账户
     */
    private fun loadAccounts() {
        // The request is tied to the DESTROY event and to this view before subscribing, and
        // RxUtils.applySchedulers is composed so the callbacks can touch the views.
        business
                ?.getAccounts(true)
                ?.compose(bindUntilEvent(ActivityEvent.DESTROY))
                ?.compose(RxUtils.applySchedulers())
                ?.bindView(this)
                ?.subscribe(Consumer {
                    // Only the first account whose index matches is used. If the list is empty or
                    // nothing matches, self is null and the failure toast is shown instead.
                    val self = it.asSequence()
                            .filter { model ->
                                model.accountIndex == accountIndex
                            }.firstOrNull()
                    if (self != null) {
                        mt4Account = self.mT4Account
                        accountType = self.accountType
                        brokerId = self.brokerId
                        brokerName = self.brokerName
                        userType = self.userType
                        // This writes back the same index that was matched, so its value does not
                        // change.
                        accountIndex = self.accountIndex
                        daysToExpire = self.daysToExpire
                        brokerEntranceUrl = self.brokerEntranceUrl
                        refreshViews()
                        // This runs only after the fields are set, because the fragment is built
                        // from them.
                        addMamFragment()
                    } else {
                        ToastUtils.show(R.string.user_get_account_info_fail)
                    }
                }, Consumer {
                    it.printStackTrace()
                    ToastUtils.show(R.string.user_get_account_info_fail)
                })
    }

    @SuppressLint("SetTextI18n")
    private fun refreshViews() {
        mBinding.backImageV.setOnClickListener { finish() }
        // An expirable broker is shown as a simulation account with a countdown. For example,
        // daysToExpire 3 formats expire_time2 with 3, while 0 or a negative value shows
        // has_expire.
        if (AccountManager.isExpirableBroker(brokerId)) {
            mBinding.brokerNameTextV.visibility = View.GONE
            mBinding.accountTextV.text = ResUtils.getString(R.string.simulation_account)
            mBinding.accountTextV.setTextColor(ResUtils.getColor(R.color.grey_33))
            mBinding.accountTypeTextV.text = if (daysToExpire <= 0) ResUtils.getString(R.string.has_expire)
            else ResUtils.getFormatString(R.string.expire_time2, daysToExpire)
            mBinding.accountTypeTextV.setTextColor(ResUtils.getColor(R.color.grey_99))
        } else {
            mBinding.brokerNameTextV.text = brokerName
            mBinding.accountTextV.text = mt4Account.toString()
            updateAccountTypeText()
        }
        mBinding.accountIndexButton.text = if (AccountManager.isExpirableBroker(brokerId)) "--" else "#$accountIndex"
        // The checks run in order and the first match wins: an expirable broker gives grey even
        // for a trader, then a trader gives orange, and anything else gives blue.
        mBinding.accountIndexButton.setBackgroundResource(if (AccountManager.isExpirableBroker(brokerId))
            R.drawable.user_account_tag_grey
        else if (UserManager.isTrader(userType)) {
            R.drawable.user_account_tag_orange
        } else {
            R.drawable.user_account_tag_blue
        })
        updateUseButton()
    }

    /**
     * 更新账户身份展示文本
     */
    private fun updateAccountTypeText() {
        val builder = StringBuilder()
        // For a managed account with a trader user the text is "MAM " followed by the trader
        // string. With neither, it is just the empty string resource.
        if (UserManager.isManagedType(accountType)) {
            builder.append("MAM ")
        }
        if (UserManager.isTrader(userType)) builder.append(ResUtils.getString(R.string.trader))
        else builder.append(ResUtils.getString(R.string.empty))
        mBinding.accountTypeTextV.text = builder
    }

    private fun addMamFragment() {
        // The fragment is added, not replaced, into R.id.content, so each successful load adds
        // another instance.
        supportFragmentManager.beginTransaction()
                .add(R.id.content, MAMAccountFragment.newInstance(userId, accountIndex, userType, accountType,
                        brokerId, brokerName, brokerEntranceUrl))
                .commit()
    }

    /**
     * 更新"使用"按钮ui
     */
    private fun updateUseButton() {
        // The account counts as in use when UserManager's current index equals this page's index.
        if (UserManager.getAccountIndex() == accountIndex) {
            mBinding.useTextV.text = ResUtils.getString(R.string.user_using)
            mBinding.useTextV.setTextColor(ResUtils.getColor(R.color.color_ff6200))
            // Clearing the background and listener makes the label inert, so the current account
            // cannot be switched to again.
            mBinding.useTextV.background = null
            mBinding.useTextV.setOnClickListener(null)
        } else {
            mBinding.useTextV.text = ResUtils.getString(R.string.use)
            mBinding.useTextV.setTextColor(ResUtils.getColor(R.color.color_333333))
            mBinding.useTextV.setBackgroundResource(R.drawable.user_selector_gray_oval)
            mBinding.useTextV.setOnClickListener { requestSwitchAccount() }
        }
    }

    private fun requestSwitchAccount() {
        // Success only posts the event, and this activity picks that event up itself to redraw.
        // Failure is printed and shows no message.
        business?.switchAccounts(this, accountIndex)
                ?.compose(bindUntilEvent(ActivityEvent.DESTROY))
                ?.subscribe(object : ProgressSubcriber<Boolean>(this,
                        getString(R.string.change_user_in)) {
                    override fun onSuccess(t: Boolean?) {
                        EventBus.getDefault().post(UserStatusChangeEvent(true))
                    }

                    override fun onFailure(e: Throwable) {
                        e.printStackTrace()
                    }
                })
    }

    override fun getLayoutId(): Int = R.layout.user_activity_account_detail

    override fun useEventBus(): Boolean = true

    /**
     * Runs on the main thread because refreshViews touches views. If the event arrives before
     * loadAccounts finishes, the views are drawn from default field values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        refreshViews()
    }

    /**
     * This is the only place the account load starts, so nothing is drawn until it returns.
     */
    override fun initEventAndData() {
        loadAccounts()
    }
}
