/*
 * Shows and edits the account-wide follow-trading settings: three two-button radio pairs
 * (minimum-lot handling, open rounding, close rounding) and two switches (fast open, fast close).
 * On start it attaches listeners, then asks the presenter for the current risk-control and fast
 * open/close settings, and the results come back through the CommonSettingPresenter.View
 * callbacks, which set the checked states and subtitles. A tap on a radio button sends a complete
 * GlobalRiskControlRequest built from all three pairs; on failure the pair is reverted. Switch
 * changes are applied to the view at once and then sent, and successful results are stored through
 * SettingSharePrefernce.
 */
package com.solvator.componentuser.ui.activity.myaccount

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.api.inter.TradeBusiness
import com.solvator.basiclib.net.model.newmodel.request.GlobalRiskControlRequest
import com.solvator.basiclib.net.model.newmodel.response.FastOpenCloseOrderResponse
import com.solvator.basiclib.net.model.newmodel.response.GlobalRiskControlResponse
import com.solvator.basiclib.utils.ActivityTools
import com.solvator.basiclib.widget.popupwindow.QuickOrderClosePop
import com.solvator.basiclib.widget.switchview.SwitchView
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityAccountCommonSettingBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.CommonSettingPresenter

/**
 * The route path must stay identical to the string used in launch, because launch reaches this
 * screen only through ARouter by that path.
 */
@Route(path = "/user/commone_setting_activity", name = "账户通用设置")
class CommonSettingActivity :
    MActivity<CommonSettingPresenter, ActivityAccountCommonSettingBinding>(),
    SwitchView.OnStateChangedListener, RadioGroup.OnCheckedChangeListener, CommonSettingPresenter.View,
    QuickOrderClosePop.OnSureClickListener {

    /**
     * True only after the last settings fetch succeeded; onSetGlobalRiskControlFailed reads it to
     * choose between restoring the other option and clearing both buttons.
     */
    private var riskControlSuccess = false
    /**
     * Rebuilt from the current button states before every save, so it never carries values from an
     * earlier tap.
     */
    private var riskControlRequest: GlobalRiskControlRequest? = null
    private var tradeBusiness: TradeBusiness? = null

    /**
     * Reads only the left button of each pair, so each field takes the right-hand value whenever
     * the left is unchecked, including when neither is checked. Example: min-lot right, open-round
     * left and close-round right give SkipOpen, Floor and Ceil. Because all three fields are
     * always filled, a save of one pair also resends the other two as currently shown.
     */
    private fun buildRiskControlRequest() {
        riskControlRequest = GlobalRiskControlRequest().apply {
            minLotLimitSetting =
                if (mBinding.minlotlimitsettingLeft.isChecked) MIN_LOT_OPEN_SETTING else SKIP_OPEN_SETTING
        }
        riskControlRequest?.run {
            openPositionRound =
                if (mBinding.openpositionroundLeft.isChecked) FLOOR else CEIL
        }
        riskControlRequest?.run {
            closePositionRound =
                if (mBinding.closepositionroundLeft.isChecked) FLOOR else CEIL
        }

    }

    /**
     * Html.fromHtml turns the HIGHLIGHT_START_TAG/HIGHLIGHT_END_TAG pairs built in updateSubtitle
     * into colored spans, so the tags never appear as visible text.
     */
    private fun setHtmlText(text: String, view: TextView) {
        view.text = Html.fromHtml(text)
    }

    /**
     * Each title is a bold heading, a line break and a 12sp sub-line. SpanUtils styles the most
     * recently appended piece, so setBold covers only the heading and setFontSize only the
     * sub-line.
     */
    private fun initPageViews() {
        //开仓标题
        mBinding.openPositionTitle.text =
            SpanUtils().append(ResUtils.getString(R.string.user_follow_open)).setBold()
                .append("\n")
                .append(ResUtils.getString(R.string.user_follow_open_sub1))
                .setFontSize(12, true).create()

        //平仓标题
        mBinding.closePositionTitle.text =
            SpanUtils().append(ResUtils.getString(R.string.user_follow_open)).setBold()
                .append("\n")
                .append(ResUtils.getString(R.string.user_follow_open_sub2))
                .setFontSize(12, true).create()

        //部分位置平仓
        mBinding.placesLimitTitle.text =
            SpanUtils().append(ResUtils.getString(R.string.user_follow_part_position)).setBold()
                .append("\n")
                .append(ResUtils.getString(R.string.user_follow_open_sub3))
                .setFontSize(12, true).create()
        // Both switches report to this activity, and toggleToOn/toggleToOff tell them apart by
        // view id.
        mBinding.tableview1.setOnStateChangedListener(this)
        mBinding.tableview2.setOnStateChangedListener(this)

        tradeBusiness = TradeBusinessImpl()

        // All three groups share onCheckedChanged, which picks the pair from the checked button id
        // and not from the group.
        mBinding.openPositionRadioGroup.setOnCheckedChangeListener(this)
        mBinding.placesLimitRadioGroup.setOnCheckedChangeListener(this)
        mBinding.closePositionRadioGroup.setOnCheckedChangeListener(this)
    }

    /**
     * The two requests are independent. Risk-control results arrive in
     * onGetGlobalRiskControlSuccess/Failed and fast open/close results in
     * onGetFastOpenSuccess/onGetFastCloseSuccess.
     */
    private fun loadConfig() {
        mPresenter.getGlobalRiskControl()
        mPresenter.getFastCloseOpenConfig()
    }

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId() = R.layout.activity_account_common_setting

    /**
     * initPageViews runs first so the switch and radio listeners are attached before loadConfig starts
     * the requests whose results set their state.
     */
    override fun initEventAndData() {
        initPageViews()
        loadConfig()
        mBinding.accountImageBack.setOnClickListener {
            finish()
        }

        // Opens the follow-trading agreement page in the web activity, titled with the agreement
        // string.
        mBinding.commonDisclaimer.setOnClickListener {
            ActivityTools.toWebActivity(
                this, getString(R.string.trade_activity_trade_service_agreement_title_agreement),
                UrlManager.followUrl
            )
        }
    }

    /**
     * Maps each of the six buttons to one text and one target view. The min-lot pair writes
     * openPositionSubtitle, the open-round pair writes closePositionSubtitle and the close-round
     * pair writes placesLimitSubtitle. A null or unknown button changes nothing. The `as String`
     * casts hold because TextUtils.concat returns a plain String when none of its pieces is
     * Spanned.
     */
    private fun updateSubtitle(button: RadioButton?) {
        if (button == mBinding.minlotlimitsettingLeft) {

            setHtmlText(
                TextUtils.concat(
                    ResUtils.getString(R.string.user_follow_opening_title),
                    HIGHLIGHT_START_TAG,
                    ResUtils.getString(R.string.user_follow_opening_min_new),
                    HIGHLIGHT_END_TAG,
                    ResUtils.getString(R.string.user_actual_with_one_hand),
                    HIGHLIGHT_START_TAG,
                    ResUtils.getString(R.string.user_zero_one_point),
                    HIGHLIGHT_END_TAG
                ) as String, mBinding.openPositionSubtitle
            )
        } else if (button == mBinding.minlotlimitsettingRight) {
            setHtmlText(
                TextUtils.concat(
                    ResUtils.getString(R.string.user_follow_opening_not_open),
                    HIGHLIGHT_START_TAG,
                    ResUtils.getString(R.string.user_not_follow_position),
                    HIGHLIGHT_END_TAG
                ) as String, mBinding.openPositionSubtitle
            )
        } else if (button == mBinding.openpositionroundLeft) {
            setHtmlText(
                TextUtils.concat(
                    ResUtils.getString(R.string.user_follow_opening_second_title),
                    HIGHLIGHT_START_TAG,
                    ResUtils.getString(R.string.user_follow_opening_min),
                    HIGHLIGHT_END_TAG,
                    ResUtils.getString(R.string.user_actual_with_one_hand),
                    HIGHLIGHT_START_TAG,
                    ResUtils.getString(R.string.user_one_five_point),
                    HIGHLIGHT_END_TAG
                ) as String, mBinding.closePositionSubtitle
            )
        } else if (button == mBinding.openpositionroundRight) {
            setHtmlText(
                TextUtils.concat(
                    ResUtils.getString(R.string.user_follow_opening_second_title),
                    HIGHLIGHT_START_TAG,
                    ResUtils.getString(R.string.user_follow_opening_max),
                    HIGHLIGHT_END_TAG,
                    ResUtils.getString(R.string.user_actual_with_one_hand),
                    HIGHLIGHT_START_TAG,
                    ResUtils.getString(R.string.user_one_six_point),
                    HIGHLIGHT_END_TAG
                ) as String, mBinding.closePositionSubtitle
            )
        } else if (button == mBinding.closepositionroundLeft) {
            setHtmlText(
                TextUtils.concat(
                    ResUtils.getString(R.string.user_follow_opening_third_title),
                    HIGHLIGHT_START_TAG,
                    ResUtils.getString(R.string.user_follow_opening_min),
                    HIGHLIGHT_END_TAG,
                    ResUtils.getString(R.string.user_actual_with_one_hand),
                    HIGHLIGHT_START_TAG,
                    ResUtils.getString(R.string.user_zero_three_point),
                    HIGHLIGHT_END_TAG
                ) as String, mBinding.placesLimitSubtitle
            )
        } else if (button == mBinding.closepositionroundRight) {
            setHtmlText(
                TextUtils.concat(
                    ResUtils.getString(R.string.user_follow_opening_third_title),
                    HIGHLIGHT_START_TAG,
                    ResUtils.getString(R.string.user_follow_opening_max),
                    HIGHLIGHT_END_TAG,
                    ResUtils.getString(R.string.user_actual_with_one_hand),
                    HIGHLIGHT_START_TAG,
                    ResUtils.getString(R.string.user_zero_four_point),
                    HIGHLIGHT_END_TAG
                ) as String, mBinding.placesLimitSubtitle
            )
        }
    }

    /**
     * Called after a save succeeds. The subtitle is changed only now, so while a save is pending
     * the text still describes the previous choice.
     */
    override fun onSetGlobalRiskControlSuccess(rbChoose: RadioButton?) {
        showTip(ResUtils.getString(R.string.set_success), 2)
        updateSubtitle(rbChoose)
    }

    /**
     * Sets the flag before applying the response, so any save failure after this reverts to the
     * other option rather than clearing the pair.
     */
    override fun onGetGlobalRiskControlSuccess(response: GlobalRiskControlResponse) {
        riskControlSuccess = true
        applyRiskControlResponse(response)
    }

    override fun onGetGlobalRiskControlFailed(msg: String) {
        riskControlSuccess = false
        showTip(msg, 3)
    }

    /**
     * At every call site in onCheckedChanged, rbLeft is the tapped button and rbRight is its
     * partner. After a successful fetch, this restores the partner, which was the option in effect
     * before the tap. If the fetch never succeeded there is no known earlier state, so both
     * buttons are cleared.
     */
    override fun onSetGlobalRiskControlFailed(
        msg: String,
        rbLeft: RadioButton?,
        rbRight: RadioButton?
    ) {
        showTip(msg, 3)
        if (riskControlSuccess) {
            rbLeft?.isChecked = false
            rbRight?.isChecked = true
        } else {
            rbLeft?.isChecked = false
            rbRight?.isChecked = false
        }
    }

    /**
     * Comparing with the constant on the left means a null field counts as "not equal" instead of
     * throwing. Any min-lot value other than BrokerMinLotOpen, null included, selects the right
     * button. A round value that is neither Floor nor Ceil leaves both buttons of its pair
     * unchecked.
     */
    private fun applyRiskControlResponse(response: GlobalRiskControlResponse) {
        val openRound = response.openPositionRound
        val closeRound = response.closePositionRound
        if (MIN_LOT_OPEN_SETTING == response.minLotLimitSetting) {
            mBinding.minlotlimitsettingLeft.isChecked = true
            mBinding.minlotlimitsettingRight.isChecked = false
        } else {
            mBinding.minlotlimitsettingLeft.isChecked = false
            mBinding.minlotlimitsettingRight.isChecked = true
        }
        // Example: openRound "Ceil" sets left false and right true, and the check below then picks
        // openpositionroundRight for the subtitle.
        mBinding.openpositionroundLeft.isChecked = FLOOR == openRound
        mBinding.openpositionroundRight.isChecked = CEIL == openRound
        mBinding.closepositionroundLeft.isChecked = FLOOR == closeRound
        mBinding.closepositionroundRight.isChecked = CEIL == closeRound

        // Runs after all checks are set, so each subtitle matches its pair. When neither button of
        // a pair is checked, the else branch shows the right-hand text.
        if (mBinding.minlotlimitsettingLeft.isChecked) {
            updateSubtitle(mBinding.minlotlimitsettingLeft)
        } else {
            updateSubtitle(mBinding.minlotlimitsettingRight)
        }

        if (mBinding.openpositionroundLeft.isChecked) {
            updateSubtitle(mBinding.openpositionroundLeft)
        } else {
            updateSubtitle(mBinding.openpositionroundRight)
        }

        if (mBinding.closepositionroundLeft.isChecked) {
            updateSubtitle(mBinding.closepositionroundLeft)
        } else {
            updateSubtitle(mBinding.closepositionroundRight)
        }
    }

    /**
     * The same listener also fires for programmatic isChecked changes made by
     * applyRiskControlResponse and the failure revert. No button is being pressed then, so the
     * isPressed check returns early and no extra save request is sent.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        if (!group.findViewById<View>(checkedId).isPressed) {
            return
        }
        // checkedId is the RadioButton selected
        if (checkedId == R.id.minlotlimitsetting_left) {
            // Each branch builds the request after the tapped button is checked, so
            // buildRiskControlRequest reads the new choice. It passes the tapped button first and
            // its partner second, which is the order the revert in onSetGlobalRiskControlFailed
            // relies on.
            mBinding.minlotlimitsettingLeft.isChecked = true
            buildRiskControlRequest()
            mPresenter.setGlobalRiskControl(
                riskControlRequest,
                mBinding.minlotlimitsettingLeft,
                mBinding.minlotlimitsettingRight
            )
        } else if (checkedId == R.id.minlotlimitsetting_right) {
            mBinding.minlotlimitsettingRight.isChecked = true
            buildRiskControlRequest()
            mPresenter.setGlobalRiskControl(
                riskControlRequest,
                mBinding.minlotlimitsettingRight,
                mBinding.minlotlimitsettingLeft
            )
        } else if (checkedId == R.id.openpositionround_left) {
            mBinding.openpositionroundLeft.isChecked = true
            buildRiskControlRequest()
            mPresenter.setGlobalRiskControl(
                riskControlRequest,
                mBinding.openpositionroundLeft,
                mBinding.openpositionroundRight
            )
        } else if (checkedId == R.id.openpositionround_right) {
            mBinding.openpositionroundRight.isChecked = true
            buildRiskControlRequest()
            mPresenter.setGlobalRiskControl(
                riskControlRequest,
                mBinding.openpositionroundRight,
                mBinding.openpositionroundLeft
            )
        } else if (checkedId == R.id.closepositionround_left) {
            mBinding.closepositionroundLeft.isChecked = true
            buildRiskControlRequest()
            mPresenter.setGlobalRiskControl(
                riskControlRequest,
                mBinding.closepositionroundLeft,
                mBinding.closepositionroundRight
            )
        } else if (checkedId == R.id.closepositionround_right) {
            mBinding.closepositionroundRight.isChecked = true
            buildRiskControlRequest()
            mPresenter.setGlobalRiskControl(
                riskControlRequest,
                mBinding.closepositionroundRight,
                mBinding.closepositionroundLeft
            )
        }
    }

    /**
     * The switch is marked opened before the presenter call. Because of this,
     * disableFastCloseFaied restores the earlier state by negating the current one.
     */
    override fun toggleToOn(view: View?) {
        when (view?.id) {
            R.id.tableview1 -> {
                mBinding.tableview1.isOpened = true
                mPresenter.enableFastOpen(mBinding.tableview1)
            }
            R.id.tableview2 -> {
                mBinding.tableview2.isOpened = true
                mPresenter.enableFastClose(mBinding.tableview2)
            }
        }
    }

    /**
     * Mirrors toggleToOn: the view changes first and the request follows.
     */
    override fun toggleToOff(view: View?) {
        when (view?.id) {
            R.id.tableview1 -> {
                mBinding.tableview1.isOpened = false
                mPresenter.disableFastOpen(
                    mBinding.tableview1
                )
            }
            R.id.tableview2 -> {
                mBinding.tableview2.isOpened = false
                mPresenter.disableFastClose(
                    mBinding.tableview2
                )
            }
        }
    }

    /**
     * The loaded state overwrites the switch and is stored at once, so the saved preference
     * follows the loaded state.
     */
    override fun onGetFastOpenSuccess(enable: Boolean) {
        mBinding.tableview1.isOpened = enable
        SettingSharePrefernce.setQuickTakeOrder(this, mBinding.tableview1.isOpened)
    }

    override fun onGetFastCloseSuccess(enable: Boolean) {
        mBinding.tableview2.isOpened = enable
        SettingSharePrefernce.setQuickPosition(this, mBinding.tableview2.isOpened)
    }

    /**
     * Cancel in QuickOrderClosePop turns the matching switch back off without a request. The type
     * values must match TYPE_FAST_OPEN/TYPE_FAST_CLOSE.
     */
    override fun setOnCancelClickListener(type: Int) {
        when (type) {
            TYPE_FAST_CLOSE -> {
                mBinding.tableview2.isOpened = false
            }
            TYPE_FAST_OPEN -> {
                mBinding.tableview1.isOpened = false
            }
        }
    }

    /**
     * Confirming repeats the same enable request that toggleToOn sends for that switch.
     */
    override fun setOnSureClickListener(type: Int) {
        when (type) {
            TYPE_FAST_CLOSE -> {
                mPresenter.enableFastClose(mBinding.tableview2)
            }
            TYPE_FAST_OPEN -> {
                mPresenter.enableFastOpen(mBinding.tableview1)
            }
        }
    }

    /**
     * Serves both switches and both directions, since it receives the switch itself. Negating
     * isOpened undoes the optimistic change from toggleToOn or toggleToOff.
     */
    override fun disableFastCloseFaied(msg: String, tableView: SwitchView) {
        tableView.isOpened = !tableView.isOpened
        showTip(msg, 3)
    }

    /**
     * Matches the switch by equality against the two bindings and stores its current opened state
     * under the matching preference. A switch that is neither binding is not stored.
     */
    override fun disableFastCloseSuccess(
        response: FastOpenCloseOrderResponse,
        tableView: SwitchView
    ) {
        when (tableView) {
            mBinding.tableview1 -> {
                SettingSharePrefernce.setQuickTakeOrder(this, tableView.isOpened)
            }
            mBinding.tableview2 -> {
                SettingSharePrefernce.setQuickPosition(this, tableView.isOpened)
            }
        }
    }

    /**
     * The number is passed through unchanged to createTipDialog as its icon type.
     */
    private fun showTip(title: CharSequence, iconType: Int) {
        createTipDialog(this, title, iconType).showTime()
    }

    /**
     * TYPE_FAST_OPEN and TYPE_FAST_CLOSE are the type values expected from QuickOrderClosePop.
     * CEIL, FLOOR, MIN_LOT_OPEN_SETTING and SKIP_OPEN_SETTING are the exact strings sent in
     * requests and compared with responses, so changing one breaks both directions.
     */
    companion object {
        private const val TYPE_FAST_OPEN = 0
        private const val TYPE_FAST_CLOSE = 1

        //选择框（向上取整）
        private const val CEIL = "Ceil"
        //选择框（向下取整）
        private const val FLOOR = "Floor"

        // 最少交易设置
        const val MIN_LOT_OPEN_SETTING = "BrokerMinLotOpen"

        /**
         * Value sent for minLotLimitSetting when the right min-lot button is chosen. On reading,
         * any value other than MIN_LOT_OPEN_SETTING is treated the same way.
         */
        const val SKIP_OPEN_SETTING = "SkipOpen"

        /**
         * Opening and closing tags that updateSubtitle wraps around each highlighted segment
         * before setHtmlText parses them.
         */
        private const val HIGHLIGHT_START_TAG = "<font color=\"#ff6200\">"
        private const val HIGHLIGHT_END_TAG = "</font>"

        fun launch(context: Context? = null) {
            ARouter.getInstance().build("/user/commone_setting_activity").navigation(context)
        }
    }
}
