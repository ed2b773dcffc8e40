/*
 * Shows and edits push notification settings: it checks whether the system allows this app's
 * notifications, hides the per-category switches when it does not, and otherwise asks
 * PushSettingPresenter which categories are closed. initView fills switchViews first, then
 * initPageData and initListeners walk it, so a switch's position in that list is the index
 * exchanged with the presenter. Category toggles go to the presenter through setPushSetting, and
 * it answers through setSwitch or setPushSettingData. The fifth and sixth switches instead write
 * UserPreferences and NIMClient directly. onRestart reruns initPageData, so returning from the
 * system settings screen refreshes the page.
 */
package com.solvator.componentuser.mvp.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.config.DemoCache
import com.solvator.basiclib.config.UserPreferences
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.NotificationsUtil
import com.solvator.basiclib.widget.switchview.SwitchView
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.UserActivityPushSettingBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.PushSettingPresenter
import com.netease.nimlib.sdk.NIMClient

@Route(path = "/user/push_setting", name = "消息推送设置")
class PushSettingActivity : MActivity<PushSettingPresenter, UserActivityPushSettingBinding>(),
    PushSettingPresenter.View {
    /**
     * Order matters: an index in this list is the category index used by setPushSetting, setSwitch
     * and setPushSettingData.
     */
    private val switchViews = mutableListOf<SwitchView>()
    companion object {
        fun navigate(context: Context? = null) {
            // This path has to match the @Route path on the class, or navigation finds no target.
            ARouter.getInstance().build("/user/push_setting").navigation(context)
        }
    }

    private fun initPageData() {
        mBinding.fourthTitleText.text =
            if (isPushNotificationEnabled()) ResUtils.getString(R.string.user_push_open) else ResUtils.getString(
                R.string.user_push_closed
            )
        // Every category switch starts closed. When system notifications are on, the presenter's
        // reply then reopens the ones not listed as closed.
        switchViews.forEach {
            it.isOpened = false
        }
        mBinding.containerLayout.visibility = if (isPushNotificationEnabled()) View.VISIBLE else View.GONE
        if (isPushNotificationEnabled()) {
            mPresenter.getPushSettingData()
            // The listener is attached after the initial state is set, and it is attached again on
            // every onRestart.
            mBinding.sixthSwitchItem.switch.isOpened = UserPreferences.getVibrateToggle()
            mBinding.sixthSwitchItem.switch.setOnStateChangedListener(object :
                SwitchView.OnStateChangedListener {
                override fun toggleToOff(view: View?) {
                    // The argument is inverted: turning the switch off calls
                    // setVibrateEnabled(true), which stores vibrate as false.
                    setVibrateEnabled(true)
                }

                override fun toggleToOn(view: View?) {
                    setVibrateEnabled(false)
                }
            })
            mBinding.fifthSwitchItem.switch.isOpened = UserPreferences.getNotificationToggle()
            // The vibrate row is shown only for a logged-in user who has the notification toggle
            // on. The fifth switch's listener keeps it in step after that.
            mBinding.sixthSwitchItem.visibility =
                if (UserManager.isLoggedIn() && UserPreferences.getNotificationToggle()) View.VISIBLE else View.GONE
            mBinding.fifthSwitchItem.switch.setOnStateChangedListener(object :
                SwitchView.OnStateChangedListener {
                override fun toggleToOff(view: View?) {
                    // The listener sets isOpened itself before saving the preference and showing
                    // or hiding the vibrate row.
                    mBinding.fifthSwitchItem.switch.isOpened = false
                    setNotificationEnabled(false)
                    mBinding.sixthSwitchItem.visibility = View.GONE
                }

                override fun toggleToOn(view: View?) {
                    mBinding.fifthSwitchItem.switch.isOpened = true
                    setNotificationEnabled(true)
                    mBinding.sixthSwitchItem.visibility = View.VISIBLE
                }
            })
        }
    }

    @SuppressLint("NewApi")
    private fun isPushNotificationEnabled(): Boolean {
        return NotificationsUtil.isNotificationEnabled(this)
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this);
    }

    override fun initView() {
        // initSwitchViews has to run first, because initPageData and initListeners iterate
        // switchViews. Running it a second time would add duplicate entries.
        initSwitchViews()
        initPageData()
        initListeners()
    }

    override fun onRestart() {
        super.onRestart()
        // The user may have changed the notification permission in system settings, opened from
        // rootLayout, so the page state is rebuilt.
        initPageData()
    }

    override fun getLayoutId(): Int {
        return R.layout.user_activity_push_setting
    }

    private fun initListeners() {
        mBinding.headerView.setBackImageClickListener {
            onBackPressed()
        }
        mBinding.rootLayout.setOnClick {
            NotificationsUtil.toSetNotification(this)
        }
        // While system notifications are off, a category toggle is not sent to the presenter and
        // only a tip dialog appears.
        val listener: (Int, Boolean) -> Unit = { index, isChecked ->
            if (isPushNotificationEnabled()) {
                mPresenter.setPushSetting(index,isChecked)
            } else {
                showPushSwitchTip()
            }
        }
        switchViews.forEachIndexed { index, switchView ->
            setSwitchListener(switchView,index,listener)
        }
    }

    override fun setPushSettingData(closedIndex: List<Int>) {
        switchViews.forEachIndexed { index, switchView ->
            switchView.isOpened = !closedIndex.contains(index)
        }
    }

    override fun setSwitch(index: Int, open: Boolean) {
        // The index must be 0 to 5. Anything else throws IndexOutOfBoundsException.
        switchViews[index].isOpened = open
    }

    private fun initSwitchViews() {
        // These rows are always hidden, but their switches still take list positions 2, 3 and 4.
        mBinding.lastSwitchItem.visibility = View.GONE
        mBinding.thirdTitleText.visibility = View.GONE
        mBinding.fourthSwitchItem.visibility = View.GONE
        mBinding.seventhSwitchItem.visibility = View.GONE
        if (!UserManager.isLoggedIn()) {
            mBinding.firstTitleText.visibility = View.GONE
            mBinding.secondSwitchItem.visibility = View.GONE
            mBinding.firstSwitchItem.visibility = View.GONE
            mBinding.secondTitleText.visibility = View.GONE
            mBinding.thirdSwitchItem.visibility = View.GONE
            mBinding.sixthSwitchItem.visibility = View.GONE
            mBinding.fifthSwitchItem.visibility = View.GONE
        }
        // Resulting indices: 0 second, 1 first, 2 last, 3 fourth, 4 seventh, 5 third.
        switchViews.add(mBinding.secondSwitchItem.switch)
        switchViews.add(mBinding.firstSwitchItem.switch)
        switchViews.add(mBinding.lastSwitchItem.switch)
        switchViews.add(mBinding.fourthSwitchItem.switch)
        switchViews.add(mBinding.seventhSwitchItem.switch)
        switchViews.add(mBinding.thirdSwitchItem.switch)
    }

    private fun saveNotificationEnabled(isEnable: Boolean) {
        UserPreferences.setNotificationToggle(isEnable)
        NIMClient.toggleNotification(isEnable)
    }

    private fun setSwitchListener(switchView: SwitchView,index: Int,function:(Int,Boolean) -> Unit) {
        switchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOff(view: View?) {
                // Turning a switch off is reported as true and turning it on as false.
                function(index,true)
            }

            override fun toggleToOn(view: View?) {
                function(index,false)
            }
        })
    }

    private fun setNotificationEnabled(isEnabled: Boolean) {
        // An exception from either call is only logged. If the NIMClient call throws, the
        // preference may already be saved.
        try {
            UserPreferences.setNotificationToggle(isEnabled)
            NIMClient.toggleNotification(isEnabled)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setVibrateEnabled(isEnabled: Boolean) {
        UserPreferences.setVibrateToggle(!isEnabled)
        var config = UserPreferences.getStatusConfig()
        // The stored status config is preferred, with DemoCache as the fallback. If neither
        // exists, only the vibrate toggle is saved and the switch is left unchanged.
        if (config == null) config = DemoCache.getNotificationConfig()
        if (config == null) return
        config.vibrate = !isEnabled
        UserPreferences.setStatusConfig(config)
        NIMClient.updateStatusBarNotificationConfig(config)
        // Example: isEnabled true leaves vibrate false, and the switch shows closed.
        mBinding.sixthSwitchItem.switch.isOpened = !isEnabled
    }

    private fun showPushSwitchTip() {
        // The text asks the user to turn on push notifications. showTime displays the dialog.
        createTipDialog(this, ResUtils.getString(R.string.user_open_push_switch_please)).showTime()
    }
}
