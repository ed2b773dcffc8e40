/*
 * Lets the user view and change a subscription price, and switch a guarantee setting on or off,
 * for the account chosen by accountIndex. On start it reads the index, wires listeners and tip
 * text, then asks the presenter for the current price. getSubscriptionPrice fills the form and
 * stores the bean, minPrice and priceText, and onTextChanged and isInputValid then check input
 * against them. Save validates, then either sends the price at once or first shows a confirmation
 * pop that can store a skip-next-time preference. After a price or guarantee change succeeds, the
 * price is requested again so the form shows the server state.
 */
package com.solvator.componentuser.ui.activity.myaccount

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showAndDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerListModel
import com.solvator.basiclib.net.model.newmodel.response.GetAccountPromiseResponse
import com.solvator.basiclib.net.model.newmodel.response.GetBrokerInfoResponse
import com.solvator.basiclib.net.model.newmodel.response.SearchBrokerListResponse
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionCountsResponse
import com.solvator.basiclib.net.model.newmodel.response.SubscriptionPriceBean
import com.solvator.basiclib.net.model.newmodel.response.TraderSettingBean
import com.solvator.basiclib.net.model.newmodel.response.UserAutoReplyModel
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCheckPop
import com.solvator.basiclib.widget.popupwindow.SubscriptionGuaranteePop
import com.solvator.basiclib.widget.popupwindow.xpop.KeyboardUtils
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivitySubscribePriceSetBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.TraderDetailPresenter
import com.solvator.componentuser.widget.SubscribePricePop
import java.util.HashMap
import kotlin.jvm.JvmField
import org.joda.time.DateTime

@Route(path = "/user/SubscribePriceSetActivity", name = "订阅价格设置")
class SubscribePriceSetActivity : MActivity<TraderDetailPresenter, ActivitySubscribePriceSetBinding>(),
    TraderDetailPresenter.View, View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener {

    /**
     * Set from the intent extra by the injector and possibly overwritten by readAccountIndex;
     * passed with every presenter request in this class.
     */
    @Autowired(name = "accountIndex")
    @JvmField
    var accountIndex: Int = 0

    /**
     * Last paid price, restored into the input when Free is unchecked; reset to the server's
     * minPrice on each load and otherwise updated only while Free is unchecked.
     */
    private var priceText: String = "100"
    /**
     * Null until the first load; while null, onTextChanged skips the unchanged-price check and
     * isInputValid uses 1000 as the maximum.
     */
    private var subscriptionPrice: SubscriptionPriceBean? = null
    /**
     * Lower bound for a paid price, parsed from the bean's minPrice text on each load.
     */
    private var minPrice: Int = 100
    /**
     * Created lazily by getView and emptied by clearViewCache.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    /**
     * readAccountIndex must run before the request so that an index from the route URI is the one
     * sent.
     */
    override fun initEventAndData() {
        readAccountIndex()
        bindListeners()
        setupTipText()
        presenter.getSubscriptionPrice2(accountIndex.toString())
    }

    /** Safely extract accountIndex from route query. */
    private fun readAccountIndex() {
        try {
            // With a data URI, a missing query parameter sets the index to 0, replacing any extra.
            // A non-integer value throws before the assignment, so the earlier value stays.
            intent.data?.let { data ->
                accountIndex = data.getQueryParameter("accountIndex")?.toInt() ?: 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun bindListeners() {
        mBinding.layoutIvClose.setOnClickListener(this)
        mBinding.tvNotice.setOnClickListener(this)
        mBinding.layoutBtnSave.setOnClickListener(this)
        mBinding.layoutEtInput.addTextChangedListener(this)
        mBinding.tableview.setOnCheckedChangeListener(this)
        // While focused, the text is dark and the indicator uses the accent colour; when focus
        // leaves, the text takes the accent colour and the line turns grey.
        mBinding.layoutEtInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                mBinding.layoutEtInput.setTextColor(ResUtils.getColor(R.color.color_333333))
                mBinding.lineEtIndicator.setColor(R.color.color_ff7241)
            } else {
                mBinding.layoutEtInput.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                mBinding.lineEtIndicator.setColor(R.color.color_D8D8D8)
            }
        }
        // Checking Free forces a price of 0 and locks the input; unchecking puts back the
        // remembered paid price and unlocks it.
        mBinding.cbFree.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The box is already checked when this setText runs onTextChanged, so priceText
                // keeps the paid value.
                mBinding.layoutEtInput.setText(0.toString())
                mBinding.layoutEtInput.isEnabled = false
                mBinding.layoutEtInput.clearFocus()
            } else {
                mBinding.layoutEtInput.setText(priceText)
                mBinding.layoutEtInput.isEnabled = true
            }
        }
    }

    /**
     * In SpanUtils, setForegroundColor colours the segment appended just before it, so only tip7,
     * tip4 and attention_tip2 get the highlight colours.
     */
    private fun setupTipText() {
        val spanUtils = SpanUtils()
            .append(ResUtils.getString(R.string.user_subscribe_price_tip1))
            .append(ResUtils.getString(R.string.user_subscribe_price_tip6))
            .append(" ")
            .append(ResUtils.getString(R.string.user_subscribe_price_tip7))
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .append(" ")
            .append(ResUtils.getString(R.string.user_subscribe_price_tip8))
            .append(" ")
            .append(ResUtils.getString(R.string.user_subscribe_price_tip3))
            .append(" ")
            .append(ResUtils.getString(R.string.user_subscribe_price_tip4))
            .setForegroundColor(ResUtils.getColor(R.color.color_333333))
            .append(" ")
        // tip5 is appended only when the app language is not English.
        if (!MultiLanguageUtil.getInstance().isEnglish) {
            spanUtils.append(ResUtils.getString(R.string.user_subscribe_price_tip5))
        }
        mBinding.layoutTvTip2.text = spanUtils.create()

        mBinding.tvNotice.text = SpanUtils()
            .append(ResUtils.getString(R.string.user_subscribe_price_attention_tip1))
            .append(" ")
            .append(ResUtils.getString(R.string.user_subscribe_price_attention_tip2))
            .setForegroundColor(ResUtils.getColor(R.color.color_b7754a))
            .create()
    }

    /**
     * Besides swapping the background, a disabled button is made non-clickable, so onClick is not
     * reached for it.
     */
    private fun setSaveButtonEnabled(enabled: Boolean) {
        if (enabled) {
            mBinding.layoutBtnSave.background = ResUtils.getDrawable(R.drawable.shape_round_ff6200)
            mBinding.layoutBtnSave.isClickable = true
        } else {
            mBinding.layoutBtnSave.background = ResUtils.getDrawable(R.drawable.shape_round_ff7241)
            mBinding.layoutBtnSave.isClickable = false
        }
    }

    /**
     * Fills the form from the server bean; a null bean is stored but leaves the views unchanged.
     */
    @SuppressLint("SetTextI18n")
    override fun getSubscriptionPrice(bean: SubscriptionPriceBean?) {
        subscriptionPrice = bean
        bean?.let {
            // subscriptionPrice is assigned before this setText, so onTextChanged sees the loaded
            // price as unchanged and disables save.
            mBinding.layoutEtInput.setText(it.price.toString())
            if (it.price == 0) {
                mBinding.cbFree.isChecked = true
            }
            // This overrides the priceText that onTextChanged stored from the loaded price, so
            // unchecking Free restores the minimum rather than the loaded price.
            minPrice = it.minPrice.toInt()
            priceText = it.minPrice

            // An editable price shows the Free box and a range title such as "100–1000", plus a
            // weeks note for new accounts.
            if (it.canUpdate) {
                mBinding.cbFree.visibility = View.VISIBLE
                mBinding.tvSetFCountTitle.visibility = View.VISIBLE

                val spanUtils = SpanUtils()
                    .append(ResUtils.getString(R.string.user_subscribe_price_range))
                    .append(" " + it.minPrice + "–" + it.maxPrice + " ")
                    .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))

                if (it.isNewAccount) {
                    spanUtils.append(ResUtils.getString(R.string.user_subscribe_price_range2, it.newAccountWeeks))
                        .setForegroundColor(ResUtils.getColor(R.color.color_ff7241))
                }
                mBinding.tvSetFCountTitle.text = spanUtils.create()
                mBinding.layoutEtInput.setPadding(0, 0, 0, 0)
                mBinding.layoutPercent.setPadding(0, 0, 0, 0)
            } else {
                mBinding.cbFree.visibility = View.GONE
                mBinding.tvSetFCountTitle.visibility = View.GONE
                mBinding.commonSettingTip.visibility = if (it.disabledReason.isEmpty()) View.GONE else View.VISIBLE
                mBinding.commonSettingTip.text = SpanUtils()
                    .appendImage(R.mipmap.ic_price_set_time_tip, 2)
                    .appendSpace(10)
                    .append(it.disabledReason)
                    .create()
                mBinding.layoutEtInput.isEnabled = false
                mBinding.layoutEtInputParent.setBackgroundColor(ResUtils.getColor(R.color.color_f7f7f7))
                mBinding.lineEtIndicator.visibility = View.GONE
                setSaveButtonEnabled(false)

                mBinding.layoutEtInput
                    .setPadding(ResUtils.getDimension(R.dimen.x10).toInt(), 0, 0, 0)
                mBinding.layoutPercent
                    .setPadding(0, 0, ResUtils.getDimension(R.dimen.x10).toInt(), 0)
            }

            // setCheckedNoEvent restores the server state without calling onCheckedChanged, so no
            // pop opens and no request is sent.
            mBinding.tableview.setCheckedNoEvent(it.guarantee == 1)
            mBinding.tableview.isEnabled = it.isGuaranteeCanUpdate
            if (it.guarantee == 1) {
                mBinding.tvCloseTime.visibility = View.VISIBLE
                // guaranteeCanCloseAt is in seconds; multiplying by 1000 gives the milliseconds
                // DateTime expects, formatted in the default time zone.
                mBinding.tvCloseTime.text = TextUtils.concat(
                    ResUtils.getString(R.string.user_can_close_time),
                    DateTime(it.guaranteeCanCloseAt * 1000).toString("yyyy/MM/dd")
                )
            } else {
                mBinding.tvCloseTime.visibility = View.GONE
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    /**
     * For numeric text, shows the USD equivalent as price / 10 using integer division (250 gives
     * 25, 255 also gives 25), or the free label below 10. Save is enabled when the value differs
     * from the loaded price and is at least minPrice, or is below minPrice while Free is checked.
     * Empty or non-numeric text hides the label and disables save.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s?.toString()
        if (text != null && text.isNotEmpty() && StringUtils.isNumeric(text)) {
            mBinding.layoutPercent.visibility = View.VISIBLE
            mBinding.layoutPercent.text = if (text.toInt() < 10) {
                ResUtils.getString(R.string.free)
            } else {
                val spanUtils = SpanUtils()
                    .append(ResUtils.getString(R.string.user_subscribe_price_equivalent))
                    .append(" ")
                    .append((text.toInt() / 10).toString())
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                // Only the English suffix names the 30-day period.
                if (MultiLanguageUtil.getInstance().isEnglish) {
                    spanUtils.append(" USD/30 days")
                } else {
                    spanUtils.append(" USD")
                }
                spanUtils.create()
            }

            var isEnabled = false
            val bean = subscriptionPrice
            // With a loaded price of 200, typing 200 disables save because nothing would change.
            if (bean != null && text.toInt() == bean.price) {
                setSaveButtonEnabled(false)
            } else {
                // With minPrice 100, "50" keeps save disabled unless Free is checked. "0" from the
                // Free box enables it, unless the loaded price is already 0.
                if (text.toInt() < minPrice) {
                    if (mBinding.cbFree.isChecked) {
                        isEnabled = true
                    }
                } else {
                    isEnabled = true
                }
                setSaveButtonEnabled(isEnabled)
            }
            // While Free is checked, the shown 0 must not replace the remembered paid price.
            if (!mBinding.cbFree.isChecked) {
                priceText = text
            }
        } else {
            mBinding.layoutPercent.visibility = View.GONE
            setSaveButtonEnabled(false)
        }
    }

    /**
     * Removing a character from the Editable runs the watcher again, so "007" becomes "07" and
     * then "7". A lone "0" stays because its length is 1.
     */
    override fun afterTextChanged(editable: Editable?) {
        editable?.let { e ->
            e.toString().let { text ->
                if (text.length > 1 && text.startsWith("0")) {
                    e.replace(0, 1, "") // remove leading zero
                }
            }
        }
    }

    /**
     * Runs for user toggles of the guarantee switch. Turning it on asks for confirmation in a pop
     * that cannot be dismissed by an outside touch; turning it off sends guarantee 0 at once.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(
                    SubscriptionGuaranteePop(this).setCheckBoxVisibility()
                        .setSaveVisibility()
                        .setTitle(ResUtils.getString(R.string.user_open_subscription_protection))
                        .setContent(ResUtils.getString(R.string.user_subscribe_guarantee_tip))
                        .setOnSureClickListener(object :
                            SubscriptionGuaranteePop.OnSureClickListener {
                            override fun setOnSureClickListener(checkChecked: Boolean) {
                                // Sends guarantee 1 together with the state of the pop's own
                                // checkbox.
                                updateGuarantee(1, checkChecked)
                            }

                            override fun setOnCancelClickListener() {
                                // The switch is checked at this point, so flipping it without an
                                // event turns it back off without re-entering this method.
                                mBinding.tableview.setCheckedNoEvent(!mBinding.tableview.isChecked)
                            }
                        })
                ).show()
        } else {
            updateGuarantee(0, false)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Close finishes the screen, and the notice text opens SubscribePricePop.
            R.id.layout_iv_close -> finish()
            R.id.tv_notice -> {
                XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .asCustom(SubscribePricePop(this))
                    .show()
            }
            R.id.layout_btn_save -> {
                // Most failures show their own prompt inside isInputValid; non-numeric text
                // returns without one.
                if (!isInputValid()) {
                    return
                }
                // skip the confirmation once the user chose not to be asked again
                if (SPUtils.getInstance().getBoolean("subscribe_price_set_no_notify_tip")) {
                    presenter.setSubscriptionPrice(
                        mBinding.layoutEtInput.text.toString().toInt(), accountIndex
                    )
                    return
                }
                // The keyboard is hidden before the bottom pop opens, since the pop is told not to
                // move up for it.
                KeyboardUtils.hideSoftInput(mBinding.layoutEtInput)
                XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .asCustom(
                        CustomBottomConfirmCheckPop(this)
                            .setTitle(
                                ResUtils.getString(
                                    R.string.user_subscribe_price_set_tip, mBinding.layoutEtInput.text
                                )
                            )
                            .setConfirmTitle(ResUtils.getString(R.string.save))
                            .setCheckTitle(ResUtils.getString(R.string.user_never_notify))
                            .checked(true)
                            .setTitleGravity(Gravity.START)
                            .setOnConfirmClickListener(object :
                                CustomBottomConfirmCheckPop.OnConfirmClickListener {
                                override fun setOnConfirmClickListener(pop: CustomBottomConfirmCheckPop) {
                                    pop.dismiss()
                                    // The "never notify" box starts checked, so confirming without
                                    // unchecking it stores the preference and later saves skip
                                    // this pop.
                                    if (pop.isChecked) {
                                        SPUtils.getInstance().put("subscribe_price_set_no_notify_tip", true)
                                    }
                                    presenter.setSubscriptionPrice(
                                        mBinding.layoutEtInput.text.toString().toInt(), accountIndex
                                    )
                                }
                            })
                    )
                    .show()
            }
        }
    }

    /** Validate price input before save. */
    private fun isInputValid(): Boolean {
        // Checks run in order and the first failure prompts and stops. With minPrice 100 and
        // maxPrice 1000: "105" fails the multiple-of-10 rule, "50" fails unless Free is checked,
        // "0" with Free passes, and "1010" fails the maximum. This local priceText shadows the
        // field and leaves it unchanged.
        val priceText = mBinding.layoutEtInput.text.toString()
        if (!StringUtils.isNumeric(priceText)) {
            return false
        }

        val price = mBinding.layoutEtInput.text.toString().toInt()
        // 0 % 10 is 0, so a free price passes this check.
        if (price % 10 != 0) {
            showPromptWindowWithText(R.string.user_subscribe_price_range_tip2, false, 1)
            return false
        }
        if (!mBinding.cbFree.isChecked && price < minPrice) {
            showPromptWindowWithText(ResUtils.getString(R.string.user_subscribe_price_range_tip4, minPrice), false, 1)
            return false
        }
        // Without a loaded bean, 1000 is used both as the limit and in the message.
        if (price > (subscriptionPrice?.maxPrice ?: 1000)) {
            showPromptWindowWithText(ResUtils.getString(R.string.user_subscribe_price_range_tip3, subscriptionPrice?.maxPrice ?: 1000), false, 1)
            return false
        }
        subscriptionPrice?.let {
            if (it.isNewAccount && price > it.maxPrice) {
                showPromptWindowWithText(ResUtils.getString(R.string.user_subscribe_price_range_tip, it.newAccountWeeks, it.maxPrice), false, 1)
                return false
            }
        }
        return true
    }

    /**
     * Auto-reply callbacks of the presenter view get no handling on this screen.
     */
    override fun disableAutoReplySuccess() {

    }

    override fun autoReplyFail(content: String) {

    }

    override fun setAutoReplySuccess(content: String) {

    }

    override fun updateStrategySuccess(response: String) {
    }

    private fun updateGuarantee(guarantee: Int, checkChecked: Boolean) {
        // Every guarantee change goes through the presenter with the current account index.
        presenter.setGuarantee(guarantee, checkChecked, accountIndex)
    }

    override fun setGuaranteeSuccess(guarantee: Int) {
        showTip(ResUtils.getString(R.string.set_success), 2)
        // After enabling the guarantee, the switch is locked until the reload sets isEnabled again
        // from isGuaranteeCanUpdate.
        mBinding.tableview.isEnabled = guarantee == 0
        presenter.getSubscriptionPrice2(accountIndex.toString())
    }

    override fun setGuaranteeFailed(msg: String) {
        showTip(msg, 3)
        // Flips the switch back without an event, undoing the user's toggle that the server
        // rejected.
        mBinding.tableview.setCheckedNoEvent(!mBinding.tableview.isChecked)
    }

    override fun setPriceSuccess() {
        showTip(ResUtils.getString(R.string.set_success), 2)
        // The reload refreshes subscriptionPrice, so the new price counts as unchanged and save
        // becomes disabled again.
        presenter.getSubscriptionPrice2(accountIndex.toString())
    }

    override fun onlyShowDialogOfResponesFailed(msg: String) {
        // Error messages use tip type 3 here, while success messages use type 2.
        showTip(msg, 3)
    }


    /**
     * Broker callbacks of the shared presenter view are not used by this screen.
     */
    override fun addBrokerToTraderSuccess(position: Int, model: BrokerListModel) {
    }

    override fun searchBrokerListSuccess(it: SearchBrokerListResponse) {

    }

    override fun getBrokerWhiteListSuccess(list: MutableList<BrokerListModel>) {
    }

    override fun deleteBrokerToTraderSuccess(position: Int) {
    }

    /** Show a tip dialog with the given content and type. */
    private fun showTip(tipsContent: CharSequence, type: Int) {
        // A new tip dialog is created on each call and is shown and dismissed through
        // showAndDismiss unless it is already showing.
        val toast = createTipDialog(this, tipsContent, type)
        if (!toast.isShowing) {
            toast.showAndDismiss()
        }
    }

    override fun getUserAutoReplies(userAutoReplyModel: UserAutoReplyModel?) {

    }


    override fun getBrokerInfoByBrokerIdSuccess(model: GetBrokerInfoResponse?) {
    }

    override fun getTraderIsAllowSubscribe(traderSettingBean: TraderSettingBean?) {
    }

    override fun setTraderAccountPromiseSuccess(promise: String) {
    }

    override fun getAccountListModel(model: AccountListModel?) {
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Returns a cached view or looks it up and caches it. The map is created on the first miss,
     * and ids not found are not cached, so they are searched again on each call.
     */
    override fun getView(resId: Int): View? {
        return viewCache?.get(resId) ?: run {
            if (viewCache == null) viewCache = HashMap()
            findViewById<View>(resId)?.also { viewCache?.put(resId, it) }
        }
    }

    override fun getCountByAccountSuccess(response: SubscriptionCountsResponse) {
    }

    override fun delBindAccountSuccess(subscriptionCounts: Int) {
    }

    override fun settingParamsSuccess() {
    }

    override fun settingParamsFailed(type: Int, content: String) {
    }

    override fun getTraderAccountPromiseSuccess(response: GetAccountPromiseResponse) {
    }

    override fun showSimpleDialog(msg: String) {
        // Simple dialog messages are shown as the same error tip as other failures.
        showTip(msg, 3)
    }

    override fun isSwipeBackEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_subscribe_price_set
}
