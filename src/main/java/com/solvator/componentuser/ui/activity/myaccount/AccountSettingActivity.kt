/*
 * Shows the management screen for one trading account and lets the user make it the current
 * account or open its settings, risk-management and subscription pages. ARouter fills
 * isShowAccountSetting and accountListModel from the intent. initData turns the model into
 * accountItem, and the labels, visibility rules and every click handler then read that item.
 * Switching accounts goes through userBusiness; its result updates the set-current button and
 * posts a user status event. Each click handler also sends an analytics event after it starts
 * navigation.
 */
package com.solvator.componentuser.ui.activity.myaccount

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.qmui.autoDismiss
import com.solvator.basiclib.expand.qmui.showTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.net.api.impl.UserBusinessImpl
import com.solvator.basiclib.net.api.inter.UserBusiness
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.subscriber.ProgressSubcriber
import com.solvator.basiclib.utils.helper.TraderTagHelper
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.popupwindow.AccountRiskTipPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentservice.followTradersServices.FollowTradersServicesDelegate
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityAccountSettingBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.AccountManagePresenter
import com.trello.rxlifecycle2.android.ActivityEvent
import org.greenrobot.eventbus.EventBus

@Route(path = "/user/single_account_setting_activity",
        name = "某个特定账户管理页面")
class AccountSettingActivity : MActivity<EPresenter, ActivityAccountSettingBinding>() {

    /**
     * Created directly here rather than through the injected component, so switchAccounts always
     * uses UserBusinessImpl.
     */
    var userBusiness: UserBusiness? = UserBusinessImpl()
    /**
     * Written by the generated syringe from the same-named extra. A null value is treated like
     * false in updateAccountManageVisibility.
     */
    @Autowired
    @JvmField
    var isShowAccountSetting: Boolean? = false
    /**
     * The account shown on this screen. initData closes the activity at once if this is still
     * null.
     */
    @Autowired
    @JvmField
    var accountListModel: AccountListModel? = null

    /**
     * View-model form of accountListModel, built in initData. It is null until then, which is why
     * every read below uses safe calls.
     */
    var accountItem: AccountManageItemViewModel<AccountListModel>? = null

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_setting
    }

    /**
     * Sets the order of work: it leaves early when there is no model, then builds accountItem
     * before the visibility and click-binding helpers read it, and then fills the labels.
     */
    override fun initData() {
        // finish() does not stop this method, so the return is what keeps the later !! from
        // running on a null model.
        accountListModel ?: run { finish(); return }
        accountItem = AccountManagePresenter.toViewModel(accountListModel!!)

        updateAccountManageVisibility()
        bindClickListeners()

        mBinding.tvAccountName.text = accountItem?.title
        // In this branch the account index is hidden and the name label loses its left margin,
        // because no index label sits beside it.
        if (accountItem?.original?.groupCode == 1 && AccountManager.isHideIndexBroker(accountItem?.brokerId ?: 0)) {
            mBinding.tvAccountIndex.text = ""
            mBinding.viewLineAccount.visibility = View.GONE
            if (accountListModel?.daysToExpire ?: 0 <= 0) {
                mBinding.viewLine02.visibility = View.GONE
                mBinding.tvSubscribeRiskManage.visibility = View.GONE
            }
            val params = mBinding.tvAccountName.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, ResUtils.getDimension(R.dimen.y12).toInt(), 0, 0)
            mBinding.tvAccountName.layoutParams = params
        } else {
            mBinding.tvAccountIndex.text = "#${accountItem?.original?.accountIndex}"
            mBinding.viewLineAccount.visibility = View.VISIBLE
            if (accountItem?.isTrader == true) {
                mBinding.viewLine02.visibility = View.GONE
                mBinding.tvSubscribeRiskManage.visibility = View.GONE
            }
            // Item type 80 hides the risk-management row, just as trader accounts do.
            // updateAccountManageVisibility also checks this type to show the red point.
            if (accountItem?.itemType == 80) {
                mBinding.viewLine02.visibility = View.GONE
                mBinding.tvSubscribeRiskManage.visibility = View.GONE
            }
            val params = mBinding.tvAccountName.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(ResUtils.getDimension(R.dimen.x10).toInt(), ResUtils.getDimension(R.dimen.y12).toInt(), 0, 0)
            mBinding.tvAccountName.layoutParams = params
        }
        mBinding.tvAccountInfo.text = accountItem?.original?.serverName

        // Clears old tag views first so that a repeated call does not add the tags twice.
        mBinding.accountIconContainer.removeAllViews()
        accountItem?.original?.tags?.forEach {
            mBinding.accountIconContainer.addView(TraderTagHelper.createTagView(this, it.picture))
        }

        // The button is disabled when this account is already in use or the model forbids
        // switching. A click listener is attached only in the enabled branch.
        if (accountItem?.isUse == true || (accountListModel != null && accountListModel?.isCanChangeAccount == false)) {
            mBinding.tvSetCurrentAccount.isEnabled = false
            mBinding.tvSetCurrentAccount.setTextColor(Color.parseColor("#CCCCCC"))
        } else {
            mBinding.tvSetCurrentAccount.isEnabled = true
            mBinding.tvSetCurrentAccount.setTextColor(Color.parseColor("#FF7241"))
            mBinding.tvSetCurrentAccount.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    requestSwitchAccount()
                    val mSensorEventData = mutableMapOf<String, String>()
                    mSensorEventData["\$element_content"] = "账户管理-设为当前交易账户"
                    mSensorEventData["property"] = "FMUserCenterAccountManageCurrentAccount"
                    com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap.trackClick("", mSensorEventData)
                }
            })
        }
    }

    /**
     * Uses accountIndex 0 when the model is null. bindUntilEvent(DESTROY) ends the subscription
     * when the activity is destroyed, so the callbacks do not touch a destroyed view.
     */
    private fun requestSwitchAccount() {
        userBusiness?.switchAccounts(this, accountListModel?.accountIndex ?: 0)
                ?.compose(bindUntilEvent(ActivityEvent.DESTROY))
                ?.subscribe(object : ProgressSubcriber<Boolean>(this, getString(R.string.change_user_in)) {
                    override fun onSuccess(data: Boolean?) {
                        // Posted before data is checked, so listeners get the event on both a true
                        // and a false result.
                        EventBus.getDefault().post(UserStatusChangeEvent(true))

                        // After a true result the button is disabled and dimmed, the same state
                        // initData gives an account that is already in use, so the switch cannot
                        // be sent again.
                        if (data == true) {
                            this@AccountSettingActivity.showTipDialog(ResUtils.getString(R.string.set_success), 2).autoDismiss()
                            mBinding.tvSetCurrentAccount.isEnabled = false
                            mBinding.tvSetCurrentAccount.setTextColor(Color.parseColor("#CCCCCC"))
                        } else {
                            this@AccountSettingActivity.showTipDialog(ResUtils.getString(R.string.setting_fail), 3).autoDismiss()
                        }
                    }

                    // A failure only logs the stack trace. The button stays enabled, so the user
                    // can try again.
                    override fun onFailure(e: Throwable) {
                        e.printStackTrace()
                    }
                })
    }

    private fun bindClickListeners() {
        mBinding.tvAccountManage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Trader accounts open TraderSettingActivity and all others open
                // FollowerSettingActivity. Both get a title built from the index and the name,
                // e.g. index 3 and title "Demo" give "#3 Demo".
                if (accountItem != null && accountItem!!.isTrader) {
                    TraderSettingActivity.openTraderSetting(
                            accountType = accountItem?.accountType ?: 0,
                            MT4Account = accountItem?.MT4Account.toString(),
                            appId = accountItem?.appId ?: 0,
                            itemType = accountItem?.itemType ?: 0,
                            brokerId = accountItem?.brokerId ?: 0,
                            title = "#" + "${accountItem?.original?.accountIndex} " + "${accountItem?.title}",
                            brokerName = accountListModel?.serverName,
                            strategyDescription = accountItem?.strategyDescription.toString(),
                            accountIndex = accountItem?.index?.toInt() ?: 0, activity = this@AccountSettingActivity)
                } else {
                    FollowerSettingActivity.navigate(
                            accountType = accountItem?.accountType ?: 0,
                            MT4Account = accountItem?.MT4Account ?: "",
                            accountIndex = accountItem?.index?.toInt() ?: 0,
                            appId = accountItem?.appId ?: 0,
                            itemType = accountItem?.itemType ?: 0,
                            brokerID = accountItem?.brokerId ?: 0,
                            title = "#" + "${accountItem?.original?.accountIndex} " + "${accountItem?.title}",
                            brokerName = accountListModel?.serverName, activity = this@AccountSettingActivity)
                }

                // Sent after whichever settings page was started, so both branches record the same
                // screen event.
                val mSensorEventData = mutableMapOf<String, String>()
                mSensorEventData["\$screen_name"] = "账户管理"
                mSensorEventData["property"] = "FMUserCenterAccountManage"
                com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap.trackViewScreen("", mSensorEventData)
            }
        })
        mBinding.tvSubscribeRiskManage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A stored true for this user skips the risk tip and goes straight to
                // FollowGuardSettingActivity. Otherwise the popup is shown first.
                if (SettingSharePrefernce.getAccountRiskTipIsShow(this@AccountSettingActivity, UserManager.getUserId())) {
                    FollowGuardSettingActivity.start(
                            this@AccountSettingActivity,
                            accountItem?.MT4Account ?: ""
                    )
                } else {
                    supportFragmentManager?.let {
                        XPopup.Builder(this@AccountSettingActivity)
                                .asCustom(AccountRiskTipPop(this@AccountSettingActivity,
                                        FollowTradersServicesDelegate.getInstance().accountRiskWebFragment,
                                        it)
                                        .setShowBottomLayoutType(1)
                                        .setOnSureClickListener(object : AccountRiskTipPop.OnSureClickListener {
                                            // Saves the checkbox state for this user before
                                            // navigating. A checked box then makes the next click
                                            // skip the popup.
                                            override fun setOnSureClickListener(isChecked: Boolean) {
                                                SettingSharePrefernce.setAccountRiskTipIsShow(this@AccountSettingActivity,
                                                        isChecked, UserManager.getUserId())
                                                FollowGuardSettingActivity.start(
                                                        this@AccountSettingActivity,
                                                        accountItem?.MT4Account ?: ""
                                                )
                                            }

                                            // Cancelling neither saves the preference nor
                                            // navigates, so the popup comes back on the next
                                            // click.
                                            override fun setOnCancelClickListener() {
                                            }
                                        }))
                                .show()
                    }
                }

                val mSensorEventData = mutableMapOf<String, String>()
                mSensorEventData["\$screen_name"] = "风控管理"
                mSensorEventData["property"] = "FMUserCenterAccountFollowGuard"
                com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap.trackViewScreen("", mSensorEventData)
            }
        })
        mBinding.tvSubscribeManage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Each missing model field falls back to 0 or "" when the URL is built. The
                // request code is passed to the web page launcher.
                NormalWebActivity.launchWebPageWithFlag(url = UrlManager.getMt4AccountUrl(accountListModel?.accountIndex ?: 0,
                        accountListModel?.brokerId ?: 0, accountListModel?.userType ?: 0, UserManager.getUserId(),
                        accountListModel?.mT4Account ?: ""),
                        requestCode = 50002006)

                val mSensorEventData = mutableMapOf<String, String>()
                mSensorEventData["\$screen_name"] = "订阅管理"
                mSensorEventData["property"] = "FMUserCenterAccountSubscribe"
                com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap.trackViewScreen("", mSensorEventData)
            }
        })

        mBinding.viewHeaderImageBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * Shows or hides the account-manage row and its divider together. The red point is only ever
     * made visible here and is never hidden, so it keeps whatever visibility the layout gives it
     * otherwise.
     */
    private fun updateAccountManageVisibility() {
        if (isShowAccountSetting == true) {
            mBinding.tvAccountManage.visibility = View.VISIBLE
            mBinding.viewLine01.visibility = View.VISIBLE
            if (accountItem?.itemType == 80) {
                mBinding.ivAccountRedPoint.visibility = View.VISIBLE
            }
        } else {
            mBinding.tvAccountManage.visibility = View.GONE
            mBinding.viewLine01.visibility = View.GONE
        }
    }

}
