/*
 * Runs the screen where a follower sets risk limits for copying a trader: an equity-protection
 * floor, plus maximum total and single-trade lot sizes for the chosen follower account. initData
 * shows the subscription and loads the account list. Equity loads at once, or after the
 * first-charge dialog is confirmed. A successful equity load chains into loading the account's
 * risk-control settings and starts a two-second equity poll that regrades the risk tips. Each
 * change in the three fields updates a stored value and a lower, middle or high risk tip. Next
 * step submits the floor, then the lot limits, and returns the updated subscribeModel; a failed
 * equity load skips both submissions, and a failed risk-control load skips the lot limits.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.data.viewmodel.AccountManageItemViewModel
import com.solvator.basiclib.expand.kotlin.applySingleSchedulers
import com.solvator.basiclib.expand.kotlin.bindDisposable
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.RiskSettingRequest
import com.solvator.basiclib.net.model.newmodel.request.SetEquityInfoRequest
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel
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
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.SoftKeyBoardListener
import com.solvator.basiclib.widget.line.DividerLine
import com.solvator.basiclib.widget.popupwindow.AccountRiskTipPop
import com.solvator.basiclib.widget.popupwindow.ChangeAccountPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersActivitySetFollowNewBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.NewSetFollowPresenter
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.AccountRiskWebFragment
import com.solvator.componentservice.followTradersServices.FollowTradersServicesDelegate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField

@Route(path = "/followtraders/setFollow/new_setfollow_activity", name = "订阅页面")
class NewSetFollowActivity : MActivity<NewSetFollowPresenter, FollowtradersActivitySetFollowNewBinding>(),
    NewSetFollowPresenter.View, SoftKeyBoardListener.OnSoftKeyBoardChangeListener, ChangeAccountPop.OnClickListener {

    companion object {
        const val REQUEST_CODE = 102

        /**
         * Compared with the equity info's stat; protection counts as on only with this status and
         * a positive minimum equity.
         */
        const val OPEN_STATUS = "OPEN"
    }

    /**
     * Filled by the ARouter injector from the "subscribeModel" extra, edited in place as the
     * account and limits change, and handed back as the activity result.
     */
    @Autowired
    @JvmField
    var subscribeModel: SubscribeModel? = null

    /**
     * Latest equity from the first load or the poll; zero until then, and the base for the floor
     * and total-lots risk tiers.
     */
    private var equity = 0.0//净值

    /**
     * Follows the floor field after each change; 0 when empty or zero, and a failed equity load
     * sets it to -1.
     */
    private var equityProtectValue = 0.0//净值保护

    /**
     * Follows the total-lots field, or takes the server value when that section is read-only; 0
     * when empty, -1 after a failed risk-control load.
     */
    private var maxPositionLots = 0.0//最大持仓

    /**
     * Kept by the same rules as maxPositionLots, for the single-trade field.
     */
    private var maxSingleTradeLots = 0.0//最大单笔 （手）

    private var keyBoardListener: SoftKeyBoardListener? = null

    /**
     * Held so that each start, account change or pause can dispose the current poll and at most
     * one interval runs.
     */
    private var equityDisposable: Disposable? = null

    /**
     * Created lazily by getView; maps view ids to the views found for them.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Only showEquityFailure clears this and only onGetEquitySuccess sets it again; while false,
     * next step finishes without submitting, and risk-control values go to read-only labels.
     */
    private var equityLoaded = true          // 净值保护是否成功加载
    /**
     * While false, submitRiskSetting finishes without sending the lot limits.
     */
    private var riskControlLoaded = true      // 二级风控设置是否成功加载
    /**
     * Starting true keeps the first onResume from starting a poll; onPause clears it and nothing
     * sets it back, so every resume after a pause restarts polling.
     */
    private var isResumed = true             // 是否尚未经过 onPause
    /**
     * Accounts offered by the account picker, refilled by setAccountListData after filtering.
     */
    private var accountList: ArrayList<AccountManageItemViewModel<AccountListModel>> = ArrayList()

    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_activity_set_follow_new
    }

    /**
     * Listeners are attached before the loads start, so text set by load callbacks passes through
     * the text watchers and updates the stored values.
     */
    override fun initData() {
        showSubscribeInfo()
        initListeners()
        mPresenter.getAccountListData()
        subscribeModel?.let {
            // A first-charge subscription waits for the dialog's confirm button before equity
            // loads; any other subscription loads equity at once.
            when (it.firstCharge) {
                true -> {
                    //首充需要展示的特殊弹窗
                    showFirstChargeDialog()
                }
                else -> {
                    // Any running poll is stopped before reloading; onGetEquitySuccess starts a
                    // new one.
                    stopEquityPolling()
                    mPresenter.getEquity(UserManager.getUserId()
                        .toString() + "", it.followerAccountIndex.toString() + "")
                }
            }
        }
        // Reports keyboard show and hide to keyBoardShow and keyBoardHide.
        keyBoardListener = SoftKeyBoardListener(window.decorView)
        keyBoardListener?.setListener(window.decorView, this)
        // equityProtectValue is still 0.0 here, so "0.0" parses to zero and the floor input starts
        // collapsed behind the not-set prompt.
        updateProtectUnitVisibility(equityProtectValue.toString() + "")
    }

    /**
     * 设置跟单账户列表
     */
    override fun setAccountListData(list: List<AccountManageItemViewModel<AccountListModel>>) {
        // Keeps accounts of item type 48 with days left before expiry, and item type 32 accounts
        // that are neither trader nor MAM; the flatMap emits the items of the same list.
        val accountListObservable =
            Observable.just(list)
                .flatMap { input -> Observable.fromIterable(list) }
                .filter { t -> (t.itemType == 48 && t.daysToExpire > 0) || (t.itemType == 32 && (!t.isTrader && !t.isMAM)) }
                .toList()

        val accountListDisposable = applySingleSchedulers(accountListObservable)
            .subscribe(Consumer { result ->
                accountList.clear()
                accountList.addAll(result)
                // Only the account whose index string equals the model's follower index is marked
                // in use; followerAccountIndex 3 becomes "3" for the comparison.
                for (item in accountList) {
                    item.isUse = false
                    if (subscribeModel != null && item.index == (subscribeModel?.followerAccountIndex.toString() + "")) {
                        item.isUse = true
                    }
                }
            }, Consumer { it ->
                it.printStackTrace()
            })
        bindDisposable(accountListDisposable, CompositeDisposable())
    }

    /**
     * 设置选择结果
     */
    override fun setOnChooseClickListener(item: AccountManageItemViewModel<AccountListModel>) {
        // Only an account present in the filtered list is applied; a choice with no match changes
        // nothing.
        accountList.firstOrNull() {
            it.index == item.index
        }?.let {
            // The picker holds the index as a string; it is converted to the model's Int index.
            subscribeModel?.followerAccountIndex = it.index.toInt()
            subscribeModel?.followerAccount = it.MT4Account
            subscribeModel?.followerBrokerName = it.brokerName
            mBinding.tvActivitySetFollowMyAccount.text = SpanUtils().append("#" + it.index + " " + it.MT4Account + " " + it.brokerName + " ")
                .appendImage(
                    R.mipmap.icon_choose_account_arrow,
                    2
                )
                .create()

            // 切换账户后，重新获取净值、并显示正常风险提示
            showNormalRiskTips()
            // The previous account's limits go; the chosen account's fill the fields when they load.
            mBinding.etFollowPosition.setText("")
            mBinding.etMaxFollowHands.setText("")

            // 启用下一步按钮
            setRiskButtonEnabled(true)

            // The old poll stops now; a new one starts once onGetEquitySuccess runs for this
            // account.
            stopEquityPolling()
            mPresenter.getEquity(UserManager.getUserId().toString() + "", it.index)
        }
    }

    /**
     * 更新风险按钮禁用状态
     */
    private fun setRiskButtonEnabled(enabled: Boolean) {
        // Background and enabled flag change together, so the button's look matches whether it
        // takes clicks.
        if (enabled) {
            mBinding.tvNextStep.setBackground(
                ResUtils.getDrawable(R.drawable.shape_round_ff6200)
            )
            mBinding.tvNextStep.setEnabled(enabled)
        }else{
            mBinding.tvNextStep.setBackground(
                ResUtils.getDrawable(R.drawable.shape_round_ff7241)
            )
            mBinding.tvNextStep.setEnabled(enabled)
        }
    }

    /**
     * 净值保护值大于净值的90%时显示错误提示并禁用下一步按钮
     */
    private fun checkEquityProtectRisk(value: Double) {
        // With equity 1000 the limit is 900: a floor of 950 disables next step and shows the
        // error, while 900 passes; with equity 0, any positive floor fails.
        val limit90 = DoubleUtil.multiplyDecimal(0.9, equity).toDouble()
        if (value > limit90) {
            setRiskButtonEnabled(false)
            mBinding.tvProtectValueError.setVisibility(View.VISIBLE)
        } else {
            setRiskButtonEnabled(true)
            mBinding.tvProtectValueError.setVisibility(View.GONE)
        }
    }

    /**
     * 更新净值保护输入区域和单位的显示状态
     * 输入框有内容时显示输入框和单位文字，无内容时显示默认点击区域
     */
    private fun updateProtectUnitVisibility(valueText: String) {
        // Any positive number opens the input; tvProtectValueNoSet passes "1" to open it without
        // putting a value in the field.
        if (valueText.isNotEmpty() && DoubleUtil.parseDouble(valueText) > 0) {
            // 有内容：显示输入框和单位，隐藏默认提示
            mBinding.tvEquityProtectUnit.setVisibility(View.VISIBLE)
            mBinding.etEquityProtect.setVisibility(View.VISIBLE)
            mBinding.tvProtectValueNoSet.setVisibility(View.INVISIBLE)
        } else {
            // 无内容：清空输入框，隐藏输入框和单位，显示默认提示
            mBinding.etEquityProtect.setText("")
            mBinding.tvEquityProtectUnit.setVisibility(View.GONE)
            mBinding.etEquityProtect.setVisibility(View.GONE)
            mBinding.tvProtectValueNoSet.setVisibility(View.VISIBLE)
            mBinding.etEquityProtect.clearFocus()
        }
    }

    /**
     * 清除输入值为 0,00,0.0等 的输入框
     */
    private fun clearZeroInput(valueText: String, editText: EditText?) {
        // Only text that parses to exactly zero is cleared; empty text and positive values stay.
        if (valueText.isNotEmpty() && DoubleUtil.parseDouble(valueText) == 0.0) {
            editText?.setText("")
        }
    }

    /**
     * 根据最大持仓输入内容，更新持仓风险提示与 maxPositionLots
     * 并用当前最大单笔输入内容同步刷新最大单笔风险提示
     */
    private fun applyFollowPositionInput(s: CharSequence) {
        val valueText = s.toString()
        val value = if (valueText.isNotEmpty()) DoubleUtil.parseDouble(valueText) else 0.0
        if (valueText.isNotEmpty() && value > 0) {
            // The values below are read back from the field after editTextRegex has run on it, not
            // from s.
            NumberTransKUtils.editTextRegex(s, mBinding.etFollowPosition)
            // With no equity yet the tip stays as it was, though the lot value is still stored.
            if (equity > 0) {
                if (mBinding.etFollowPosition.text.isNotEmpty()) {
                    val editTextMaxPositionLots = mBinding.etFollowPosition.text.toString().toDouble()
                    // Tiers scale with equity: at equity 10000, low is 2 and high is 6, so 1.5
                    // lots grades lower risk, 4 middle and 8 high.
                    val low = DoubleUtil.multiplyDecimal(equity, 0.0002).toDouble()
                    val high = DoubleUtil.multiplyDecimal(equity, 0.0006).toDouble()
                    when {
                        editTextMaxPositionLots <= low && editTextMaxPositionLots > 0 ->
                            showRiskTip(R.color.color_1fbb95, R.string.followtraders_lower_risk, R.mipmap.ic_lower_risk, mBinding.tvRiskTipTwo)

                        editTextMaxPositionLots <= high && editTextMaxPositionLots > low ->
                            showRiskTip(R.color.color_FF8B00, R.string.followtraders_middle_risk, R.mipmap.ic_middel_risk, mBinding.tvRiskTipTwo)

                        editTextMaxPositionLots > high ->
                            showRiskTip(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, mBinding.tvRiskTipTwo)

                        else ->
                            showRiskTip(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, mBinding.tvRiskTipTwo)
                    }
                }
            }
            maxPositionLots = mBinding.etFollowPosition.text.toString().toDouble()
        } else {
            showRiskTip(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, mBinding.tvRiskTipTwo)
            maxPositionLots = 0.0
        }
        // The single-trade tiers are fractions of the total lots, so they are regraded whenever
        // the total changes.
        applyMaxHandsInput(mBinding.etMaxFollowHands.text)
    }

    /**
     * 根据最大单笔输入内容（基于最大持仓输入框内容）更新最大单笔风险提示与 maxSingleTradeLots
     */
    private fun applyMaxHandsInput(s: CharSequence) {
        val valueText = s.toString()
        val value = if (valueText.isNotEmpty()) DoubleUtil.parseDouble(valueText) else 0.0
        if (valueText.isNotEmpty() && value > 0) {
            NumberTransKUtils.editTextRegex(s, mBinding.etMaxFollowHands)
            val maxLotText = mBinding.etFollowPosition.text.toString()
            // Without a positive total there is nothing to grade against, so any single-trade
            // value shows high risk.
            if (maxLotText.isNotEmpty() && DoubleUtil.parseDouble(maxLotText) > 0) {
                val maxPositionLotsValue = maxLotText.toDouble()
                if (maxPositionLotsValue > 0) {
                    if (mBinding.etMaxFollowHands.text.isNotEmpty()) {
                        val editMaxTradeValue = mBinding.etMaxFollowHands.text.toString().toDouble()
                        // At 10 total lots the bounds are 2 and 6: a single trade of 1.5 grades
                        // lower risk, 5 middle and 7 high.
                        val percentage20 = DoubleUtil.multiplyDecimal(maxPositionLotsValue, 0.2).toDouble()
                        val percentage60 = DoubleUtil.multiplyDecimal(maxPositionLotsValue, 0.6).toDouble()
                        when {
                            editMaxTradeValue <= percentage20 && editMaxTradeValue > 0 ->
                                showRiskTip(R.color.color_1fbb95, R.string.followtraders_lower_risk, R.mipmap.ic_lower_risk, mBinding.tvRiskTipThree)

                            editMaxTradeValue <= percentage60 && editMaxTradeValue > percentage20 ->
                                showRiskTip(R.color.color_FF8B00, R.string.followtraders_middle_risk, R.mipmap.ic_middel_risk, mBinding.tvRiskTipThree)

                            editMaxTradeValue > percentage60 ->
                                showRiskTip(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, mBinding.tvRiskTipThree)

                            else ->
                                showRiskTip(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, mBinding.tvRiskTipThree)
                        }
                    }
                }
            } else {
                showRiskTip(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, mBinding.tvRiskTipThree)
            }
            maxSingleTradeLots = mBinding.etMaxFollowHands.text.toString().toDouble()
        } else {
            showRiskTip(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, mBinding.tvRiskTipThree)
            maxSingleTradeLots = 0.0
        }
    }

    /**
     * 根据净值保护输入内容更新风险提示与 equityProtectValue
     */
    private fun applyEquityProtectInput(s: CharSequence) {
        val valueText = s.toString()
        val value = if (valueText.isNotEmpty()) {
            DoubleUtil.parseDouble(valueText)
        } else 0.0
        if (valueText.isNotEmpty() && value > 0) {
            NumberTransKUtils.editTextRegex(s, mBinding.etEquityProtect)
            if (equity > 0) {
                if (mBinding.etEquityProtect.text.isNotEmpty()) {
                    val editTextValue = mBinding.etEquityProtect.text.toString().toDouble()
                    // These tiers run opposite to the lot tiers, a higher floor grading as lower
                    // risk: at equity 1000, up to 400 is high, up to 800 middle, above 800 lower.
                    val high = DoubleUtil.multiplyDecimal(equity, 0.4).toDouble()
                    val middle = DoubleUtil.multiplyDecimal(equity, 0.8).toDouble()
                    when {
                        editTextValue <= high && editTextValue > 0 ->
                            showRiskTip(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, mBinding.tvRiskTipOne)

                        editTextValue <= middle && editTextValue > high ->
                            showRiskTip(R.color.color_FF8B00, R.string.followtraders_middle_risk, R.mipmap.ic_middel_risk, mBinding.tvRiskTipOne)

                        editTextValue > middle ->
                            showRiskTip(R.color.color_1fbb95, R.string.followtraders_lower_risk, R.mipmap.ic_lower_risk, mBinding.tvRiskTipOne)

                        else ->
                            showRiskTip(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, mBinding.tvRiskTipOne)
                    }
                }
            }
            // Checked apart from the tiers: at equity 1000, a floor of 950 shows the lower risk
            // tip, yet disables next step because it is above 900.
            checkEquityProtectRisk(mBinding.etEquityProtect.text.toString().toDouble())
            equityProtectValue = mBinding.etEquityProtect.text.toString().toDouble()
        } else {
            // An empty or zero floor leaves the button as it was; keyBoardHide re-checks with the
            // stored 0, which enables it.
            showRiskTip(R.color.color_EB4E5C, R.string.followtraders_high_risk, R.mipmap.ic_high_risk, mBinding.tvRiskTipOne)
            equityProtectValue = 0.0
        }
    }

    /**
     * 展示风险提示（替换图标与文字颜色）
     */
    private fun showRiskTip(colorRes: Int, textRes: Int, iconRes: Int, textView: TextView) {
        val riskIcon = ResUtils.getDrawable(iconRes)
        // setCompoundDrawables draws a drawable only within its bounds, so they are set to its
        // minimum size first.
        riskIcon.setBounds(0, 0, riskIcon.minimumWidth, riskIcon.minimumHeight)
        textView.setCompoundDrawables(null, null, riskIcon, null)
        textView.setTextColor(ResUtils.getColor(colorRes))
        textView.text = ResUtils.getString(textRes)
    }

    /**
     * 解析并展示净值文本
     */
    private fun showEquityText(equityValue: Double) {
        val formatString = ResUtils.getString(R.string.followtraders_net_worth_protect_part_two)
        // Fills the string resource's placeholder with the equity as formatted by DoubleUtil.
        val equityText = String.format(formatString, DoubleUtil.addDollarUnitOf2DecimalAndSetComma(equityValue))
        mBinding.tvAccountEquity.setText(equityText)
    }

    /**
     * 设置输入框下划线的激活状态
     */
    private fun setDividerActive(divider: DividerLine, focused: Boolean) {
        // The cast requires the divider to sit in a ConstraintLayout.
        val layoutParams = divider.layoutParams as ConstraintLayout.LayoutParams
        if (focused) {
            layoutParams.height = this.resources.getDimension(R.dimen.y4).toInt()
            divider.setBackgroundColor(ResUtils.getColor(R.color.color_ff6200))
        } else {
            layoutParams.height = this.resources.getDimension(R.dimen.y2).toInt()
            divider.setBackgroundColor(ResUtils.getColor(R.color.color_C8CACD))
        }
        // Assigning the params back makes the new height take effect.
        divider.layoutParams = layoutParams
    }

    /**
     * 弹出提示框
     */
    private fun showTip(msg: CharSequence, type: Int) {
        showTipDialog(msg, type)
    }

    private fun initListeners() {
        // Closing returns the model with any account change as RESULT_OK, but without copying the
        // local limit values into it.
        mBinding.ivClose.setOnClickListener {
            subscribeModel?.let {
                val bundle = Bundle()
                bundle.putParcelable("subscribeModel", subscribeModel)
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
            }
            finish()
        }
        mBinding.ivAccountRiskTip.setOnClickListener {
            XPopup.Builder(this).asCustom(
                AccountRiskTipPop(
                    this,
                    AccountRiskWebFragment.newInstance(UrlManager.walletUrl),
                    this.supportFragmentManager
                )
            ).show()

        }

        // Each watcher runs on every text change, typed or set by code, keeping the stored value
        // and tip in step with its field.
        mBinding.etEquityProtect.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                applyEquityProtectInput(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mBinding.etFollowPosition.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                applyFollowPositionInput(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        mBinding.etMaxFollowHands.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                applyMaxHandsInput(s)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Leaving the floor field without a positive value collapses it back to the not-set
        // prompt.
        mBinding.etEquityProtect.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateProtectUnitVisibility(mBinding.etEquityProtect.text.toString())
            }
        }
        mBinding.etFollowPosition.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                clearZeroInput(mBinding.etFollowPosition.text.toString(), mBinding.etFollowPosition)
            }
        }
        mBinding.etMaxFollowHands.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                clearZeroInput(mBinding.etMaxFollowHands.text.toString(), mBinding.etMaxFollowHands)
            }
        }
        mBinding.tvProtectValueNoSet.setOnClickListener {
            updateProtectUnitVisibility(1.toString())
            mBinding.etEquityProtect.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.etEquityProtect)
        }
        // The chain runs submitEquityProtect, then submitRiskSetting on its success, then
        // finishWithResult; after a failed equity load, both submissions are skipped.
        mBinding.tvNextStep.setOnClickListener {
            if (equityLoaded) {
                submitEquityProtect()
            } else {
                finishWithResult()
            }
        }
        // This activity is the picker's listener, and its setOnChooseClickListener applies the
        // choice.
        mBinding.tvActivitySetFollowMyAccount.setOnClickListener {
            XPopup.Builder(this).moveUpToKeyboard(false)
                .asCustom(
                    ChangeAccountPop(this).setNewData(accountList).setOnSaveClickListener(this)
                ).show()
        }
    }

    override fun getSubscriptionIsFreeFail(msg: String) {
        // Shows the failure message as a tip dialog of type 3.
        showTip(msg, 3)
    }

    override fun onlyShowDialogOfResponesFailed(msg: String) {
    }

    /**
     * 首充账户提示弹窗
     */
    private fun showFirstChargeDialog() {
        // Back, outside touches and drags cannot dismiss this dialog, so it closes only through
        // its cancel or confirm buttons.
        XPopup.Builder(this).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .asCustom(
                AccountRiskTipPop(
                    this,
                    FollowTradersServicesDelegate.getInstance()
                        .accountRiskWebFragment,
                    this.supportFragmentManager
                ).setShowBottomLayoutType(2).setOnSureClickListener(object : AccountRiskTipPop.OnSureClickListener {
                    override fun setOnCancelClickListener() {
                        // Cancel closes the screen with AccountRiskSettingActivity's RESULT_CLOSE
                        // and does not return the model.
                        setResult(AccountRiskSettingActivity.RESULT_CLOSE, intent)
                        finish()
                    }

                    // Confirm clears firstCharge and starts the equity load that initData held
                    // back; isCheckd plays no part.
                    override fun setOnSureClickListener(isCheckd: Boolean) {
                        subscribeModel?.let {
                            subscribeModel?.firstCharge = false
                            stopEquityPolling()
                            mPresenter.getEquity(
                                UserManager.getUserId()
                                    .toString() + "", subscribeModel?.followerAccountIndex.toString() + ""
                            )
                        }
                    }
                })
            ).show()
    }

    private fun stopEquityPolling() {
        // With no poll running, this only clears the field.
        equityDisposable?.dispose()
        equityDisposable = null
    }

    /**
     * 净值获取失败或净值不大于0时展示净值保护错误UI
     */
    private fun showEquityFailure() {
        // Until the next successful equity load, next step finishes without submitting.
        equityLoaded = false
        mBinding.groupOne.setVisibility(View.GONE)
        mBinding.tvProtectValueNoSet.setVisibility(View.INVISIBLE)
        mBinding.clErrorOne.setVisibility(View.VISIBLE)
        mBinding.tvEquityFailTip.setVisibility(View.VISIBLE)
        mBinding.tvRiskTipOne.setVisibility(View.GONE)
        // finishWithResult returns this -1 in the model unless a later edit or poll replaces it.
        equityProtectValue = -1.0
        subscribeModel?.let {
            // Risk control still loads; with equityLoaded false, its values go to the read-only
            // labels.
            mPresenter.getRiskControlForAccount(it.followerAccountIndex)
        }
    }

    /**
     * 提交净值保护信息（根据输入值选择 set / toggle）
     */
    private fun submitEquityProtect() {
        subscribeModel?.let {
            // A positive floor is sent as a string such as "850.0"; a floor of zero or less turns
            // protection off with status 0.
            if (equityProtectValue > 0) {
                val request = SetEquityInfoRequest()
                request.setMinEquity(equityProtectValue.toString() + "")
                mPresenter.setProtectedEquityInfo(
                    UserManager.getUserId().toString() + "",
                    it.followerAccountIndex.toString() + "",
                    request
                )
            } else {
                val request = ToggleEquityInfoRequest()
                request.setStatus(0)
                mPresenter.toggleEquityInfoStatus(
                    UserManager.getUserId().toString() + "",
                    it.followerAccountIndex.toString() + "",
                    request
                )
            }
        }
    }

    /**
     * 显示正常风险提示UI（切换账户时）
     */
    private fun showNormalRiskTips() {
        // Resets every section to its editable state and hides all error views; the floor field
        // stays INVISIBLE until updateProtectUnitVisibility runs.
        mBinding.tvProtecting.setVisibility(View.GONE)
        mBinding.tvEquityFailTip.setVisibility(View.GONE)
        mBinding.tvProtectValueError.setVisibility(View.GONE)
        mBinding.tvEquityProtectUnit.setVisibility(View.GONE)
        mBinding.etEquityProtect.setVisibility(View.INVISIBLE)
        mBinding.groupOne.setVisibility(View.VISIBLE)
        mBinding.groupTwo.setVisibility(View.VISIBLE)
        mBinding.groupThree.setVisibility(View.VISIBLE)
        mBinding.clErrorOne.setVisibility(View.GONE)
        mBinding.clErrorTwo.setVisibility(View.GONE)
        mBinding.clErrorThree.setVisibility(View.GONE)
        mBinding.tvRiskTipOne.setVisibility(View.VISIBLE)
        mBinding.tvRiskTipTwo.setVisibility(View.VISIBLE)
        mBinding.tvRiskTipThree.setVisibility(View.VISIBLE)
    }

    /**
     * 二级风控设置不可用时，隐藏二级风控设置区域
     */
    private fun hideSecondaryRiskTips() {
        mBinding.tvRiskTipTwo.setVisibility(View.GONE)
        mBinding.tvRiskTipThree.setVisibility(View.GONE)
        mBinding.clErrorTwo.setVisibility(View.VISIBLE)
        mBinding.clErrorThree.setVisibility(View.VISIBLE)
        mBinding.groupTwo.setVisibility(View.GONE)
        mBinding.groupThree.setVisibility(View.GONE)
    }

    /**
     * 设置二级风控
     */
    private fun submitRiskSetting() {
        // Reached only after an equity step succeeds; limits go as strings such as "2.5", and an
        // empty field is sent as "0.0".
        if (riskControlLoaded) {
            subscribeModel?.let {
                val request = RiskSettingRequest()
                request.accountIndex = it.followerAccountIndex
                request.setMaxPositionLots(maxPositionLots.toString() + "")
                request.setMaxSingleTradeLots(maxSingleTradeLots.toString() + "")
                mPresenter.setRiskControlForAccount(request)
            }
        } else {
            finishWithResult()
        }
    }

    override fun onSetRiskControlForAccountSuccess(setRiskControlForAccountModel: SetRiskControlForAccountModel?) {
        finishWithResult()
    }

    /**
     * 结束页面并返回结果
     */
    private fun finishWithResult() {
        // Copies the local values into the model before returning it, including any -1 left by a
        // failed load.
        subscribeModel?.equity = equity
        subscribeModel?.equityProtectValue = equityProtectValue
        subscribeModel?.followTotalPosition = maxPositionLots
        subscribeModel?.maxFollowPostion = maxSingleTradeLots
        subscribeModel?.let {
            val bundle = Bundle()
            bundle.putParcelable("subscribeModel", subscribeModel)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    override fun setTempFollowSettingSuccess() {
    }

    override fun onGetTraderSubscribeInfoSuccess(
        isFirstLoadData: Boolean,
        response: GetTraderSubscribeInfoResponse
    ) {
    }

    override fun onGetTraderFollowStatusSuccess(model: FollowStatusModel) {
    }

    override fun getTraderFollowStatusFailed(msg: String) {
    }

    override fun setFollowEditSetting() {
    }

    override fun setTempFollowSettingFailure(string: String) {
    }

    override fun getOverviewOfAccountSuccess(response: GetOverviewOfAccountResponse) {
    }

    override fun getSubscribePriceAndButton(response: SubscibePriceAndButtonResponse) {
    }

    /**
     * 控制净值保护文字显示
     */
    override fun onGetEquitySuccess(response: GetEquityResponse) {
        // Set first, so the risk-control result requested below fills the editable fields.
        equityLoaded = true
        val info = response.info
        // Without info, the floor input hides behind its error box, while the lot fields stay
        // editable because equityLoaded remains true.
        if (info == null) {
            showEquityText(0.0)
            mBinding.groupOne.setVisibility(View.GONE)
            mBinding.clErrorOne.setVisibility(View.VISIBLE)
            mBinding.tvRiskTipTwo.setVisibility(View.VISIBLE)
            mBinding.tvRiskTipThree.setVisibility(View.VISIBLE)

            subscribeModel?.let {
                mPresenter.getRiskControlForAccount(it.followerAccountIndex)
            }
        } else {
            equity = response.getEquity()
            if (equity > 0) {
                var minEquity = info.min_equity
                mBinding.tvRiskTipOne.setVisibility(View.VISIBLE)
                mBinding.tvRiskTipTwo.setVisibility(View.VISIBLE)
                mBinding.tvRiskTipThree.setVisibility(View.VISIBLE)
                showEquityText(equity)
                // When protection is not on, the floor is shown as 0, so
                // updateProtectUnitVisibility collapses it to the not-set prompt.
                if (info.stat == OPEN_STATUS && minEquity > 0) {
                    mBinding.tvProtecting.setVisibility(View.VISIBLE)
                } else {
                    minEquity = 0.0
                    mBinding.tvProtecting.setVisibility(View.GONE)
                }
                // setText runs the floor watcher, so equityProtectValue and its tier tip follow
                // the server value.
                mBinding.etEquityProtect.setText(DoubleUtil.formatDecimal(minEquity, 2))
                updateProtectUnitVisibility(minEquity.toString() + "")

                subscribeModel?.let {
                    mPresenter.getRiskControlForAccount(it.followerAccountIndex)
                }
            } else {
                // Zero or negative equity gets the zero-equity message and the failure path, which
                // clears equityLoaded.
                showEquityText(0.0)
                mBinding.tvEquityFailTip.setText(ResUtils.getString(R.string.followtraders_equity_fail_tip_zero))
                showEquityFailure()
            }
        }

        //净值每2秒轮询一次
        startEquityPolling()
    }

    /**
     * Started after every successful equity load, whatever it showed, and on resume after a pause.
     * It disposes any earlier poll first; the interval fires at once and then every two seconds on
     * the main thread. Each tick requests equity for the model's follower index, and nothing
     * starts while subscribeModel is null.
     */
    private fun startEquityPolling() {
        stopEquityPolling()
        subscribeModel?.let { model ->
            equityDisposable = Observable.interval(0, 2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    mPresenter.getEquityBy1S(
                        UserManager.getUserId().toString() + "",
                        model.followerAccountIndex.toString() + ""
                    )
                }, Consumer { it ->
                    it.printStackTrace()
                })
        }
    }

    override fun onGetEquityFailed(msg: String) {
        // No poll starts from here; polling resumes only through onResume after a pause or after a
        // later successful load.
        mBinding.tvAccountEquity.setText(ResUtils.getString(R.string.followtraders_net_worth_protect_part_three))
        mBinding.tvEquityFailTip.setText(ResUtils.getString(R.string.followtraders_equity_fail_tip_erro))
        showEquityFailure()
    }

    /**
     * Regrades from the stored values after each poll; the graders read the fields' text, so tips
     * follow equity moves without typing, and the total-lots pass also regrades the single-trade
     * field.
     */
    override fun onGetEquityBy1SSuccess(response: GetEquityResponse) {
        if (response.info == null) {
            showEquityText(0.0)
        } else {
            equity = response.getEquity()
            showEquityText(equity)
        }
        applyEquityProtectInput(equityProtectValue.toString() + "")
        // The lot tiers are regraded only while equity is loaded.
        if (equityLoaded) applyFollowPositionInput(maxPositionLots.toString() + "")
    }

    override fun onGetEquityBy1SFailed(msg: String) {
    }

    private fun showSubscribeInfo() {
        subscribeModel?.let {
            mBinding.tvActivitySetFollowSubscribe.setText(
                TextUtils.concat(
                    ResUtils.getString(R.string.followtraders_subscribe),
                    " ",
                    it.traderNickName,
                    " #",
                    it.traderAccountIndex.toString() + ""
                )
            )
            mBinding.tvActivitySetFollowMyAccount.setText(
                SpanUtils()
                    .append("#" + it.followerAccountIndex + " " + it.followerAccount + " " + it.followerBrokerName + " ")
                    .appendImage(
                        R.mipmap.icon_choose_account_arrow,
                        2
                    )
                    .create()
            )
        }
    }

    /**
     * 返回时带回订阅信息
     */
    override fun onBackPressed() {
        subscribeModel?.let {
            val bundle = Bundle()
            bundle.putParcelable("subscribeModel", subscribeModel)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
        }
        super.onBackPressed()
    }


    /**
     * With equity loaded, positive limits go into the editable fields, whose watchers store them;
     * otherwise the section turns read-only and the values are stored here directly. A limit of 0
     * shows the not-limit text.
     */
    override fun onGetRiskControlForAccountSuccess(accountRiskControlSettingModel: AccountRiskControlSettingModel) {
        val response = accountRiskControlSettingModel
        riskControlLoaded = true
        response.settings.maxPositionLots.let {
            response.settings.maxSingleTradeLots.let {
                if (equityLoaded) {
                    if (response.settings.maxPositionLots > 0) {
                        mBinding.etFollowPosition.setText(DoubleUtil.formatDecimal(response.settings.maxPositionLots, 2))
                    } else {
                        // A limit of 0 leaves the field empty with a no-limit hint, so the stored
                        // value stays 0. A chosen account's fields were emptied at the choice.
                        mBinding.etFollowPosition.setHint(ResUtils.getString(R.string.not_limit))
                    }

                    if (response.settings.maxSingleTradeLots > 0) {
                        mBinding.etMaxFollowHands.setText(DoubleUtil.formatDecimal(response.settings.maxSingleTradeLots, 2))
                    } else {
                        mBinding.etMaxFollowHands.setHint(ResUtils.getString(R.string.not_limit))
                    }
                } else {
                    hideSecondaryRiskTips()
                    if (response.settings.maxPositionLots > 0) {
                        maxPositionLots = response.settings.maxPositionLots
                        mBinding.tvErrorTwo.setText(DoubleUtil.formatDecimal(response.settings.maxPositionLots, 2))
                    } else {
                        maxPositionLots = 0.0
                        mBinding.tvErrorTwo.setText(ResUtils.getString(R.string.not_limit))
                    }

                    if (response.settings.maxSingleTradeLots > 0) {
                        maxSingleTradeLots = response.settings.maxSingleTradeLots
                        mBinding.tvErrorThree.setText(DoubleUtil.formatDecimal(response.settings.maxSingleTradeLots, 2))
                    } else {
                        maxSingleTradeLots = 0.0
                        mBinding.tvErrorThree.setText(ResUtils.getString(R.string.not_limit))
                    }
                }
            }
        }
    }

    override fun onGetRiskControlForAccountFailed(msg: String) {
        // finishWithResult returns these -1 values as they are, and submitRiskSetting now finishes
        // without sending.
        riskControlLoaded = false
        maxPositionLots = -1.0
        maxSingleTradeLots = -1.0
        hideSecondaryRiskTips()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        // Stops any live poll so equity requests stop while the screen is paused.
        if (equityDisposable != null && equityDisposable?.isDisposed == false) {
            //如果存在净值接口轮询，方法就停止
            stopEquityPolling()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume after creation; polling then starts from onGetEquitySuccess.
        if (!isResumed) {
            startEquityPolling()
        }
    }

    override fun onToggleEquityInfoStatusSuccess(response: GetEquityResponse) {
        // Turning protection off successfully moves on to the lot limits.
        submitRiskSetting()
    }

    override fun onToggleEquityInfoStatusFailed(msg: String) {
        // On failure the screen stays open and shows the message.
        showTip(msg, 3)
    }

    override fun onSetProtectedEquityInfoSuccess(response: GetEquityResponse) {
        // Setting the floor successfully moves on to the lot limits.
        submitRiskSetting()
    }

    override fun keyBoardShow(height: Int) {
        // Next step and its divider hide while the keyboard is up, and the focused field's
        // underline is highlighted.
        mBinding.tvNextStep.setVisibility(View.GONE)
        mBinding.dividerLine1.setVisibility(View.GONE)
        setDividerActive(mBinding.viewLineOne, mBinding.etEquityProtect.isFocused)
        setDividerActive(mBinding.viewLineTwo, mBinding.etFollowPosition.isFocused)
        setDividerActive(mBinding.viewLineThree, mBinding.etMaxFollowHands.isFocused)
    }

    override fun keyBoardHide(height: Int) {
        mBinding.tvNextStep.setVisibility(View.VISIBLE)
        mBinding.dividerLine1.setVisibility(View.VISIBLE)
        // Runs the same cleanup as the fields' focus-loss listeners before focus is cleared.
        updateProtectUnitVisibility(mBinding.etEquityProtect.text.toString())
        clearZeroInput(mBinding.etFollowPosition.text.toString(), mBinding.etFollowPosition)
        clearZeroInput(mBinding.etMaxFollowHands.text.toString(), mBinding.etMaxFollowHands)
        mBinding.etEquityProtect.clearFocus()
        mBinding.etFollowPosition.clearFocus()
        mBinding.etMaxFollowHands.clearFocus()
        // Re-checks the button against the stored floor, so a floor emptied to 0 re-enables next
        // step.
        checkEquityProtectRisk(equityProtectValue)
        // Focus is read after clearing, so each underline shows the fields' focus as it is after
        // clearing.
        setDividerActive(mBinding.viewLineOne, mBinding.etEquityProtect.isFocused)
        setDividerActive(mBinding.viewLineTwo, mBinding.etFollowPosition.isFocused)
        setDividerActive(mBinding.viewLineThree, mBinding.etMaxFollowHands.isFocused)
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Creates the cache on first use; a found view is cached, while a missing id stores null and
     * is searched for again on the next call.
     */
    override fun getView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var targetView = viewCache?.get(id)

        if (targetView == null) {
            targetView = findViewById(id)
            viewCache?.put(id, targetView)
        }

        return targetView
    }
}
