/*
 * Shows the user settings screen, opened through the router path in start(), and wires each row
 * either to another screen, a local preference or a network call. initData fills the views, then
 * adds listeners, then starts the presenter loads when the user is logged in. Results come back
 * through the CommonSettingPresenter.View callbacks below. The minimum-lot choice is updated on
 * screen first and sent second: skipMinLotLimit holds what is shown, savedSkipMinLotLimit holds
 * the last value the server accepted, and a failed save copies the saved value back. Quick-order
 * and quick-close switches work the same way, reverting themselves when the presenter reports
 * failure.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.InputType
import android.view.View
import android.widget.RadioButton
import androidx.collection.ArrayMap
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.expand.kotlin.wrapRequest
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showGuide
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.GotoMarketManager
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.guide.MainBranchChooseGuide
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.request.GlobalRiskControlRequest
import com.solvator.basiclib.net.model.newmodel.response.FastOpenCloseOrderResponse
import com.solvator.basiclib.net.model.newmodel.response.GlobalRiskControlResponse
import com.solvator.basiclib.net.model.newmodel.response.RightsConfigRequest
import com.solvator.basiclib.sdkwrap.CustomerWrap
import com.solvator.basiclib.sdkwrap.ShareWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.AreaMatchUtils
import com.solvator.basiclib.utils.FileUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.NotificationsUtil
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.switchview.SwitchView
import com.solvator.componentservice.appServices.AppServicesDelegate
import com.solvator.componentuser.R
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.databinding.UserActivitySettingBinding
import com.solvator.componentuser.mvp.presenter.CommonSettingPresenter
import com.solvator.componentuser.ui.activity.setting.AboutActivity
import com.solvator.componentuser.ui.activity.setting.HelpCenterActivity
import com.solvator.componentuser.ui.activity.setting.PersonalInfoActivity
import com.solvator.componentuser.ui.activity.setting.settingactivity.NormalSettingActivity
import com.solvator.componentuser.widget.SettingCustomerWindow
import com.solvator.widget.dialog.MessageDialogBuilder
import com.solvator.widget.popup.GuidePop
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import javax.inject.Inject

/**
 * The route string here must stay identical to the one built in start(), or navigation by path
 * finds no destination.
 */
@Route(path = "/user/setting_activity")
class SettingActivity : MActivity<CommonSettingPresenter, UserActivitySettingBinding>(),
    CommonSettingPresenter.View {
    /**
     * Filled by component.inject(this) in inject(); logout() reads it, so injection has to run
     * before the logout action can be confirmed.
     */
    @Inject
    lateinit var mNetService: UserNetService

    /** 风控设置是否最小1手 */
    private var skipMinLotLimit: Boolean = false
    /**
     * Rebuilt by createRiskControlRequest on every tap of the two risk-control rows;
     * onSetGlobalRiskControlSuccess reads its minLotLimitSetting back, so it must be assigned
     * before setGlobalRiskControl is called.
     */
    private var riskControlRequest: GlobalRiskControlRequest? = null
    /**
     * Last minimum-lot value confirmed by the server, set on a successful load and a successful
     * save; a failed save restores skipMinLotLimit from it.
     */
    private var savedSkipMinLotLimit: Boolean = false

    /**
     * Set to true after the risk-control load succeeds and to false after it fails.
     */
    private var riskControlLoaded = false

    override fun getLayoutId() = R.layout.user_activity_setting

    /**
     * Copies the server's quick-order state into the switch and then stores that same state in the
     * local quick-take-order preference, so the preference always matches what the switch shows.
     */
    override fun onGetFastOpenSuccess(enable: Boolean) {
        mBinding.switchQuickOrder.isOpened = enable
        SettingSharePrefernce.setQuickTakeOrder(this, mBinding.switchQuickOrder.isOpened)
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * Results with any code other than RESULT_OK stop after the super call; only successful
     * results are passed on to ShareWrap.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        ShareWrap.onActivityResult2(requestCode, resultCode, data)
    }

    /**
     * Order matters: views and listeners are set up before the notification guide can open a
     * dialog over them. The visibility block at the end runs last, so it decides the final state
     * of the trader-setting container.
     */
    override fun initData() {
        initPageView()
        initListeners()
        showNotificationGuide()
        // The risk-control and fast-order loads run only for logged-in users; logged-out users
        // keep the layout's default switch states and icons.
        if (UserManager.isLoggedIn()) {
            // 最小一手
            mPresenter.getGlobalRiskControl( /*skipLoad*/false)
            mPresenter.getFastCloseOpenConfig()
        }

        // Selecting this row means "SkipOpen". The icons change at once, before the request
        // returns; the presenter gets null radio buttons because these rows are text views, and
        // onSetGlobalRiskControlFailed rolls the selection back.
        mBinding.tvTips04.setOnClickListener {
            skipMinLotLimit = true
            createRiskControlRequest()
            updateRiskControlIcons()
            mPresenter.setGlobalRiskControl(riskControlRequest, null, null)

        }
        // Mirror of the row above with skipMinLotLimit false, which sends "BrokerMinLotOpen".
        mBinding.tvTips05.setOnClickListener {
            skipMinLotLimit = false
            createRiskControlRequest()
            updateRiskControlIcons()
            mPresenter.setGlobalRiskControl(riskControlRequest, null, null)
        }

        // Because this runs after initPageView and initListeners, a true result here shows the
        // container and title again even where those methods hid them, for example for a
        // logged-out user.
        if (FollowMeApp.isFollowMeApp()) {
            mBinding.containerTraderSetting.visibility = View.VISIBLE
            mBinding.tvTradeTitleTips.visibility = View.VISIBLE
        } else {
            mBinding.containerTraderSetting.visibility = View.GONE
            mBinding.tvTradeTitleTips.visibility = View.GONE
        }
    }

    /**
     * Always creates a new request object; the flag maps true to "SkipOpen" and false to
     * "BrokerMinLotOpen".
     */
    private fun createRiskControlRequest() {
        riskControlRequest = GlobalRiskControlRequest()
        riskControlRequest?.minLotLimitSetting =
            if (skipMinLotLimit) "SkipOpen" else "BrokerMinLotOpen"
    }

    /**
     * Sets login-dependent visibility, fills the version and language text, and attaches the click
     * and switch listeners for rows that initListeners does not handle.
     */
    private fun initPageView() {
        mBinding.settingPersonalInfo.visibility =
            if (UserManager.isLoggedIn()) View.VISIBLE else View.GONE
        mBinding.titleSocial.visibility =
            if (UserManager.isLoggedIn()) View.VISIBLE else View.GONE
        mBinding.settingLogout.visibility =
            if (UserManager.isLoggedIn()) View.VISIBLE else View.GONE
        mBinding.settingAccountSecurity.visibility =
            if (UserManager.isLoggedIn()) View.VISIBLE else View.GONE
        if (UserManager.isLoggedIn()) {
            // The trader check comes first; only when its flag is true is the second request for
            // the comment-permission state made. If the check fails, the row stays hidden, just as
            // it does for non-traders.
            HttpManager.getInstance().socialApi.isTrader().wrapRequest().map { it.data }
                .subscribe({
                    if (it.flag) {
                        // 点评权限
                        mBinding.commentPermission.visibility = View.VISIBLE
                        mBinding.traderSound.setBottomLineVisibility(View.VISIBLE)
                        HttpManager.getInstance().socialApi.permissionConfig.wrapRequest().map { it.data }
                            .subscribe({
                                // Only status 1 turns the switch on; any other status leaves it
                                // off.
                                mBinding.commentPermission.switch.isOpened = it.status == 1
                            }, { it.printStackTrace() })
                    } else {
                        // 点评权限
                        mBinding.commentPermission.visibility = View.GONE
                        mBinding.traderSound.setBottomLineVisibility(View.GONE)
                    }
                }, {
                    // 点评权限
                    mBinding.commentPermission.visibility = View.GONE
                    mBinding.traderSound.setBottomLineVisibility(View.GONE)
                    it.printStackTrace()
                })

        } else {
            // Logged-out users see neither settings title tip nor the trader container.
            mBinding.tvNormalTitleTips.visibility = View.GONE
            mBinding.tvTradeTitleTips.visibility = View.GONE
            mBinding.containerTraderSetting.visibility = View.GONE
        }
        // The version name gets a "V" prefix, so "2.5.0" is shown as "V2.5.0".
        mBinding.settingAbout.setContent(
            "V" + AppServicesDelegate.getInstance().getVersionName()
        )

        // Registers the account-security and personal-info rows as the views the branch guide
        // focuses on for its two steps.
        val accountStep: Int = MainBranchChooseGuide.STEP_ACCOUNT_SAFE
        MainBranchChooseGuide.putFocusView(accountStep, mBinding.settingAccountSecurity)
        val personInfoStep: Int = MainBranchChooseGuide.STEP_BASE_INFO
        MainBranchChooseGuide.putFocusView(personInfoStep, mBinding.settingPersonalInfo)

        // 初化语言
        val languageArray: Array<String> =
            ResUtils.getStringArray2(R.array.user_choice_language)
        // The stored language index is used only when it falls inside the array; with three
        // entries, index 3 or -1 leaves the row's default text.
        val languageIndex: Int = MultiLanguageUtil.getInstance().currentLanguageType
        if (languageArray.size > languageIndex && languageIndex >= 0) {
            mBinding.settingLanguage.mTextContent(languageArray[languageIndex])
        }
        mBinding.pushSetting.setOnClickListener {
            PushSettingActivity.navigate(
                this
            )
        }
        // The label changes to "0M" only when deleteCache reports success; otherwise the old text
        // stays.
        mBinding.clearCache.setOnClickListener {
            if (FileUtil.deleteCache(this)) {
                mBinding.clearCache.mTextContent("0M")
            }
        }
        mBinding.settingLanguage.setOnClickListener {
            gotoChooseLanguage()
        }

        // The Weibo switch starts off, and each toggle immediately sets it back to its earlier
        // state. It changes only when loadWeiboAuthInfo reports the real bind state after a
        // successful bind or unbind.
        mBinding.settingAsyncSina.switch.isOpened = false
        mBinding.settingAsyncSina.switch.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View?) {
                mBinding.settingAsyncSina.switch.isOpened = false
                toWeiboAuth()
            }

            override fun toggleToOff(view: View?) {
                mBinding.settingAsyncSina.switch.isOpened = true
                showUnAuthTipDialog()
            }
        })

        // 交易员牵引音效
        mBinding.traderSound.switch.isOpened = SettingSharePrefernce.isTraderSound(this)
        // The trader sound switch is purely local: each toggle writes the preference right away
        // and nothing is sent to the server.
        mBinding.traderSound.switch.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View?) {
                mBinding.traderSound.switch.isOpened = true
                SettingSharePrefernce.setTraderSound(this@SettingActivity, true)
            }

            override fun toggleToOff(view: View?) {
                mBinding.traderSound.switch.isOpened = false
                SettingSharePrefernce.setTraderSound(this@SettingActivity, false)
            }
        })

        // 交易员点评权限设置
        mBinding.commentPermission.switch.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            // Sends 1 to enable; the switch is set on only when the response flag is true.
            override fun toggleToOn(view: View?) {
                val request = RightsConfigRequest(1)
                val observable =
                    HttpManager.getInstance().socialApi.setPermission(request)
                observable.wrapRequest().subscribe {
                    if (it.data.flag) {
                        mBinding.commentPermission.switch.isOpened = true
                    }
                }
            }

            override fun toggleToOff(view: View?) {
                // Sends 0 to disable; the switch is set off only when the response flag is true.
                val request = RightsConfigRequest(0)
                val observable =
                    HttpManager.getInstance().socialApi.setPermission(request)
                observable.wrapRequest().subscribe {
                    if (it.data.flag) {
                        mBinding.commentPermission.switch.isOpened = false
                    }
                }
            }
        })

        // Both web-view test rows are shown only when the host can be changed. The two dialogs are
        // built the same way and differ only in where the entered address is opened.
        if (AppServicesDelegate.getInstance().isCanChangeHOST) {
            mBinding.openWebView.visibility = View.VISIBLE
            mBinding.openWebViewNoImport.visibility = View.VISIBLE
            mBinding.openWebView.setOnClick {
                QMUIDialog.EditTextDialogBuilder(this).apply {
                    this@apply.setPlaceholder("请小老弟输入地址")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .addAction("取消") { dialog: QMUIDialog, _: Int -> dialog.dismiss() }
                        .addAction("确定") { dialog: QMUIDialog, _: Int ->
                            val text: CharSequence? = this.editText.getText()
                            // An empty or null entry keeps the dialog open and shows a toast
                            // instead.
                            if (text != null && text.isNotEmpty()) {
                                dialog.dismiss()
                                // Opens the address in the normal web page with a fixed title.
                                ActivityRouterHelper.openNormalWeb(text.toString(), "测试网页", false, this@SettingActivity, true)
                            } else {
                                ToastUtils.show("地址不能为空")
                            }
                        }.create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show()
                }
            }
            mBinding.openWebViewNoImport.setOnClick {
                QMUIDialog.EditTextDialogBuilder(this).apply {
                    this@apply.setPlaceholder("请小老弟输入地址")
                        .setInputType(InputType.TYPE_CLASS_TEXT)
                        .addAction("取消") { dialog: QMUIDialog, _: Int -> dialog.dismiss() }
                        .addAction("确定") { dialog: QMUIDialog, _: Int ->
                            val text: CharSequence? = this.editText.getText()
                            if (text != null && text.isNotEmpty()) {
                                dialog.dismiss()
                                // Opens the address in EmptyWebViewActivity instead of the normal
                                // web page.
                                EmptyWebViewActivity.start(this@SettingActivity, text.toString())
                            } else {
                                ToastUtils.show("地址不能为空")
                            }
                        }.create(com.qmuiteam.qmui.R.style.QMUI_Dialog).show()
                }
            }
        }
    }

    private fun gotoChooseLanguage() {
        val intent = Intent()
        intent.setClass(this, ChooseLanguageActivity::class.java)
        startActivity(intent)
    }

    /**
     * Attaches navigation clicks, decides whether the contact row is shown, and connects the two
     * quick-trade switches to the presenter.
     */
    private fun initListeners() {
        mBinding.settingHeader.setBackImageClickListener {
            onBackPressed()
        }
        mBinding.settingPersonalInfo.setOnClick {
            gotoPersonalInfo()
        }
        mBinding.settingNormal.setOnClick {
            NormalSettingActivity.launch(this)
        }
        mBinding.settingAccountSecurity.setOnClick {
            AccountSecurityActivity.navigate()
        }
        mBinding.settingHelperCenter.setOnClick {
            startActivity(Intent(this, HelpCenterActivity::class.java))
        }


        // The contact row is visible only when the market-verify flag and the app check are both
        // true. When market verify is off, the trade title and container are hidden here as well,
        // though initData may show them again afterwards.
        if (UmengOnlineConfigAgentUtils.isMarketVerify()) {
            if (FollowMeApp.isFollowMeApp()) {
                mBinding.settingContactServer.visibility = View.VISIBLE
            } else {
                mBinding.settingContactServer.visibility = View.GONE
            }
        } else {
            mBinding.settingContactServer.visibility = View.GONE
            mBinding.tvTradeTitleTips.visibility = View.GONE
            mBinding.containerTraderSetting.visibility = View.GONE
        }

        // The customer group is attached to the contact row whenever the app check passes, even if
        // the row was hidden above.
        if (FollowMeApp.isFollowMeApp()) {
            CustomerWrap.createCustomerGroup2(mBinding.settingContactServer)
        }

        mBinding.settingAbout.setOnClick {
            AboutActivity.start(this)
        }
        mBinding.settingGotoScore.setOnClick {
            //跳转应用商店打分
            GotoMarketManager.jump(this)
        }
        // Logout needs confirmation in a bottom popup; confirming closes the popup before the
        // network logout starts.
        mBinding.settingLogout.setOnClick {
            XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(
                    CustomBottomConfirmCancelPop(this)
                        .setTitle(ResUtils.getString(R.string.user_confirm_logout))
                        .setConfirmTitle(ResUtils.getString(R.string.confirm))
                        .setOnConfirmClickListener(object :
                            CustomBottomConfirmCancelPop.OnConfirmClickListener {
                            override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                                pop.dismiss()
                                logout()
                            }
                        })
                ).show()
        }
        // The switch is set to its new state before the presenter call, and the same switch is
        // passed along. The success and failure callbacks use it to decide which preference to
        // write or which switch to flip back.
        mBinding.switchQuickOrder.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View?) {
                mBinding.switchQuickOrder.isOpened = true
                mPresenter.enableFastOpen(mBinding.switchQuickOrder)
            }

            override fun toggleToOff(view: View?) {
                mBinding.switchQuickOrder.isOpened = false
                mPresenter.disableFastOpen(mBinding.switchQuickOrder)
            }
        })
        // Same optimistic pattern as the quick-order switch, but for quick close.
        mBinding.switchQuickClose.setOnStateChangedListener(object :
            SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: View?) {
                mBinding.switchQuickClose.isOpened = true
                mPresenter.enableFastClose(mBinding.switchQuickClose)
            }

            override fun toggleToOff(view: View?) {
                mBinding.switchQuickClose.isOpened = false
                mPresenter.disableFastClose(mBinding.switchQuickClose)
            }
        })
    }

    /**
     * The local logout and finish run only when the server call emits a result; on error the trace
     * is printed and the user stays on this screen. bindToLifecycle stops the chain if the
     * activity ends first.
     */
    private fun logout() {
        mNetService.logout("android").compose(bindToLifecycle()).wrapRequest().doOnNext {
            ActivityRouterHelper.logout(true, false)
            finish()
        }.subscribe({}, { it.printStackTrace() })
    }

    /**
     * Exactly one of the two rows shows the selected icon: tvTips04 when skipMinLotLimit is true,
     * tvTips05 otherwise. The drawable is always placed on the right.
     */
    private fun updateRiskControlIcons() {
        if (skipMinLotLimit) {
            mBinding.tvTips04.setCompoundDrawablesWithIntrinsicBounds(
                /*left*/null, /*top*/
                null, /*right*/
                ResUtils.getDrawable2(R.mipmap.round_select), /*bottom*/
                null
            )

            mBinding.tvTips05.setCompoundDrawablesWithIntrinsicBounds(
                /*left*/null, /*top*/
                null, /*right*/
                ResUtils.getDrawable2(R.mipmap.round_unselect), /*bottom*/
                null
            )
        } else {
            mBinding.tvTips05.setCompoundDrawablesWithIntrinsicBounds(
                /*left*/null, /*top*/
                null, /*right*/
                ResUtils.getDrawable2(R.mipmap.round_select), /*bottom*/
                null
            )

            mBinding.tvTips04.setCompoundDrawablesWithIntrinsicBounds(
                /*left*/null, /*top*/
                null, /*right*/
                ResUtils.getDrawable2(R.mipmap.round_unselect), /*bottom*/
                null
            )
        }
    }

    /**
     * Any value other than exactly "BrokerMinLotOpen" counts as skipping. "SkipOpen" gives true,
     * "BrokerMinLotOpen" gives false, and a null or unexpected value also gives true. Both the
     * shown value and the saved value are set from it.
     */
    private fun applyRiskControlResponse(response: GlobalRiskControlResponse) {
        skipMinLotLimit = "BrokerMinLotOpen" != (response.minLotLimitSetting)
        savedSkipMinLotLimit = skipMinLotLimit
        updateRiskControlIcons()
    }

    /**
     * Marks the load as done, then copies the server value into the icons.
     */
    override fun onGetGlobalRiskControlSuccess(response: GlobalRiskControlResponse) {
        riskControlLoaded = true
        applyRiskControlResponse(response)
    }

    /**
     * The icons are not redrawn here, so they keep whatever the layout or an earlier load set.
     */
    override fun onGetGlobalRiskControlFailed(msg: String) {
        riskControlLoaded = false
        showTip(msg, 3)
    }

    /**
     * 设置成功回掉
     */
    override fun onSetGlobalRiskControlSuccess(rbChoose: RadioButton?) {
        // The confirmed value comes from the request that was sent, not from the response. A
        // request of "SkipOpen" saves true, and anything else saves false. The radio button
        // argument is not used.
        savedSkipMinLotLimit = riskControlRequest?.minLotLimitSetting == "SkipOpen"
        showTip(ResUtils.getString(R.string.set_success), 2)
    }

    /**
     * 设置失败回掉
     */
    override fun onSetGlobalRiskControlFailed(
        msg: String,
        rbLeft: RadioButton?,
        rbRight: RadioButton?
    ) {
        showTip(msg, 3)
        // Restores the last saved skipMinLotLimit value and redraws both icons from it.
        skipMinLotLimit = savedSkipMinLotLimit
        updateRiskControlIcons()
    }

    /**
     * Runs only while the stored "change_nick_name_is_begin" flag is true. It points at the
     * personal-info row under the guide key "change_nick_name1", and the guide's right button
     * opens the personal info page.
     */
    private fun showChangeNickNameGuide() {
        //修改昵称
        if (SPUtils.getInstance().getBoolean("change_nick_name_is_begin")) {
            val maps = ArrayMap<View, String>()
            maps[mBinding.settingPersonalInfo] =
                getString(R.string.user_guide_username_goto_setting_page)
            window.decorView.showGuide("change_nick_name1", maps, object: GuidePop.ClickListener {
                override fun onRightViewClick(view: View?) {
                    gotoPersonalInfo()
                }
            })
        }
    }

    /**
     * 显示开启提醒
     * */
    private fun showNotificationGuide() {
        // The flag is written before the dialog opens, so the prompt appears at most once, however
        // it is closed. If notifications are already on, the flag stays unset, and the prompt can
        // still appear on a later visit after they are turned off.
        val hasCheckedOpenNotification =
            SPUtils.getInstance().getBoolean("is_setting_show_open_notification", false)
        if (!hasCheckedOpenNotification && !NotificationsUtil.isNotificationEnabled(this)) {
            SPUtils.getInstance().put("is_setting_show_open_notification", true)
            CustomPromptDialog.Builder(this)
                .setTitle(ResUtils.getString(R.string.unable_to_push_notifications))
                .setMessage(ResUtils.getString(R.string.unable_to_push_notifications_desc))
                .setPositiveButton(
                    ResUtils.getString(R.string.user_do_open_notification)
                ) { dialog, _ ->
                    NotificationsUtil.toSetNotification(activityInstance)
                    dialog.dismiss()
                }
                .setNegativeButton(ResUtils.getString(R.string.cancel)
                ) { dialog, _ -> dialog.dismiss() }.create()
                .show()
        }
    }

    /**
     * Same as onGetFastOpenSuccess, but for the quick-close switch and the quick-position
     * preference.
     */
    override fun onGetFastCloseSuccess(enable: Boolean) {
        mBinding.switchQuickClose.isOpened = enable
        SettingSharePrefernce.setQuickPosition(this, mBinding.switchQuickClose.isOpened)
    }

    /**
     * Compares the switch passed back against the two bindings with equals. It stores that
     * switch's current isOpened, which the listener already set to the requested state, in the
     * matching preference. A switch that matches neither binding writes nothing.
     */
    override fun disableFastCloseSuccess(
        response: FastOpenCloseOrderResponse,
        tableView: SwitchView
    ) {
        when (tableView) {
            mBinding.switchQuickOrder -> {
                SettingSharePrefernce.setQuickTakeOrder(this, tableView.isOpened)
            }
            mBinding.switchQuickClose -> {
                SettingSharePrefernce.setQuickPosition(this, tableView.isOpened)
            }
        }
    }

    /**
     * The listener set the switch to the requested state before the call, so negating it restores
     * the earlier state; an attempt to turn it on that fails ends with the switch off again.
     */
    override fun disableFastCloseFaied(msg: String, tableView: SwitchView) {
        tableView.isOpened = !tableView.isOpened
        showTip(msg, 3)
    }

    /**
     * Creates a tip dialog of the given type and shows it with showTime.
     */
    private fun showTip(message: CharSequence, type: Int) {
        createTipDialog(this, message, type).showTime()
    }

    /**
     * 显示客服下拉列表
     */
    private fun showCustomerWindow() {
        // Each click in the window starts a dial intent; FLAG_ACTIVITY_NEW_TASK is set on it
        // before it starts.
        SettingCustomerWindow(this, View.OnClickListener {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-555-0100"))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }).show()
    }

    /**
     * 打开到个人信息页面
     */
    private fun gotoPersonalInfo() {
        val intent = Intent(this, PersonalInfoActivity::class.java)
        startActivity(intent)
    }

    /**
     * 跳转到第三方微博授权页面
     * */
    private fun toWeiboAuth() {
        // Requests platform 0 from ShareWrap. Only a result code of 2 goes on to the bind request,
        // and other codes do nothing. A bind counts as successful only when isSuccess and the data
        // flag are both true; the status reload after that is what turns the switch on.
        ShareWrap.requestPlatformInfo(
            this,
            0,
            object : ShareWrap.AuthResultListener {
                override fun result(shareResult: ShareWrap.AuthResultBean) {
                    if (shareResult.resultCode == 2) {
                        MicroBlogBusinessImpl().bindWeibo(
                            shareResult.weiboAccessToken,
                            shareResult.weiboRefreshToken,
                            shareResult.weiboExpiration
                        )
                            .compose(RxUtils.applySchedulers())
                            .subscribe({ res ->
                                if (res.isSuccess && res.data.flag) {
                                    ToastUtils.show(R.string.social_autho_success)
                                    loadWeiboAuthInfo()
                                } else {
                                    ToastUtils.show(res.message)
                                }
                            },
                                { t -> t.printStackTrace() })

                    }
                }
            })
    }

    /**
     * 解绑微博授权
     * */
    private fun unbindWeibo() {
        // On success the bind status is loaded again, so the switch shows the server's state;
        // failure shows a toast and leaves the switch as it was.
        MicroBlogBusinessImpl().unbindWeibo()
            .compose(bindToLifecycle())
            .compose(RxUtils.applySchedulers())
            .subscribe({ res ->
                if (res.isSuccess) {
                    ToastUtils.show(R.string.social_unbind_success)
                    loadWeiboAuthInfo()
                } else {
                    ToastUtils.show(R.string.social_unbind_fail)
                }
            },
                { t -> t.printStackTrace() })
    }

    /**
     * 加载微博授权信息
     * **/
    private fun loadWeiboAuthInfo() {
        // Maps the response to its isWeibo flag and writes it into the switch. The row is hidden
        // when AreaMatchUtils.isChineseUnLogin() returns true, but the switch state is still
        // updated.
        MicroBlogBusinessImpl().weiboBindStatus
            .map { it.data.isWeibo }
            .compose(bindToLifecycle())
            .compose(RxUtils.applySchedulers())
            .subscribe({ bindur ->
                if (AreaMatchUtils.isChineseUnLogin()) {
                    mBinding.settingAsyncSina.visibility = View.GONE
                }
                mBinding.settingAsyncSina.switch.isOpened = (bindur!!)
            }, { t -> t.printStackTrace() })
    }

    /**
     * 未授权弹窗提示
     */
    private fun showUnAuthTipDialog() {
        // Choosing the first action starts the unbind and closes the dialog; the second only
        // closes it. In both cases the switch stays on until a successful unbind reloads the
        // status.
        MessageDialogBuilder(this).setMessage(R.string.social_not_syn_to_weibo)
            .addAction(ResUtils.getString(R.string.social_not_syn),
                QMUIDialogAction.ActionListener { dialog, _ ->
                    unbindWeibo()
                    dialog.dismiss()
                })
            .addAction(ResUtils.getString(R.string.social_think_again),
                QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() }).create().show()
    }

    /**
     * 财经日历
     */
    private fun trackFinancialCalendarSwitch(open: Boolean) {
        // Sends the switch state as the string "true" or "false" under the key "switch".
        val paramsRight = LinkedHashMap<String, String>()
        paramsRight["switch"] = open.toString()
        StatisticsWrap.trackEventWithMap("financial_calendar_floating_window", paramsRight)
    }

    companion object {
        /**
         * The context may be null, in which case ARouter's navigation runs without a caller
         * context.
         */
        fun start(context: Context? = null) {
            ARouter.getInstance().build("/user/setting_activity").navigation(context)
        }
    }
}
