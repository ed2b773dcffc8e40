/*
 * Shows one subscription's detail screen: summary figures, a chart, three pager tabs and a footer
 * with action buttons, all filled through presenter callbacks. initData shows the loading dialog,
 * sets the trader flag from userType, builds the pager and indicator, then asks the presenter to
 * load the details. The presenter answers through loadDataSuccess, loadChartDataSuccess and
 * getSubscriptionStatusAndButton. loadDataSuccess stores title and type2, which the footer click
 * handlers read later. The cancel and refund paths both end by hiding the footer and reloading the
 * button state, and onActivityResult routes returning screens into those same paths.
 */
package com.solvator.componentfollowtraders.ui.mine.details

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter
import com.solvator.basiclib.base.router.FragmentRouterHelper
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.expand.kotlin.setupLineIndicatorWithBoldOption
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.SubscribeModel
import com.solvator.basiclib.net.model.newmodel.response.NewTraderSubscribeDetailsModel
import com.solvator.basiclib.net.model.newmodel.response.ResultOnlyModel
import com.solvator.basiclib.net.model.newmodel.response.SubscribeDetailButtonResponse
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.widget.dialog.FMLoadingDialog
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityTraderFollowManagerDetailBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.ui.SubscribeCancelSmsActivity
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.LineDataSet
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.JvmField

@Route(path = "/followtraders/follow_detail", name = "订阅详情")
class TraderSubscribeDetailActivity : MActivity<SubscribeDetailPresenter, FollowtradersActivityTraderFollowManagerDetailBinding>(), SubscribeDetailPresenter.View {
    @JvmField
    @Autowired(name = "subId")
    var subscribeId: Int? = 0

    @JvmField
    @Autowired(name = "subscribeBrokerId")
    var subscribeBrokerId: Int? = 0

    @JvmField
    @Autowired(name = "myBrokerId")
    var myBrokerId : Int? = 0

    @JvmField
    @Autowired(name = "subscribeAccountIndex")
    var subscribeAccountIndex: Int? = 0

    @JvmField
    @Autowired(name = "myAccountIndex")
    var myAccountIndex: Int? = 0

    /**
     * This value is passed to the bill fragment, and to loadSubscribeDetails as "" when null.
     */
    @JvmField
    @Autowired(name = "type")
    var type: String? = "isfollow"

    @JvmField
    @Autowired(name = "userType")
    var userType: Int? = -1

    @JvmField
    @Autowired(name = "targetUserId")
    var targetUserId: Int? = 0

    /**
     * initData sets this before initIndicator runs, because createPagerAdapter passes isTrader()
     * into every fragment; with the order reversed, the fragments would get the initial true.
     */
    var traderFlag: Boolean? = true

    private val loadingView by lazy { FMLoadingDialog(this) }

    private var subscribeModel: SubscribeModel? = null

    private var title: String? = null
    /**
     * Holds the type from loadDataSuccess and is sent as the refund parameter, so it is 0 until
     * the details have loaded.
     */
    private var type2: Int? = 0

    /**
     * The order must match the fragment order in createPagerAdapter: the order fragment with
     * false, the order fragment with true, then the bill fragment.
     */
    private val tabTitles: List<String> = listOf(
            ResUtils.getString2(R.string.historical_transaction),
            ResUtils.getString2(R.string.holding_orders),
            ResUtils.getString2(R.string.subscribe_detail)
    )

    /**
     * Each null id becomes 0, except the bill fragment's fifth argument, which falls back to the
     * logged-in account index from UserManager.
     */
    private fun createPagerAdapter(): SimpleFragmentStatePagerAdapter {
        val list = ArrayList<Fragment>()
        list.add(FragmentRouterHelper.createSubscribeDetailOrderFragment(myAccountIndex ?: 0, targetUserId ?: 0, subscribeAccountIndex ?: 0, subscribeBrokerId ?: 0, myBrokerId ?: 0, false, isTrader()))
        list.add(FragmentRouterHelper.createSubscribeDetailOrderFragment(myAccountIndex ?: 0, targetUserId ?: 0, subscribeAccountIndex ?: 0, subscribeBrokerId ?: 0, myBrokerId ?: 0, true, isTrader()))
        list.add(FragmentRouterHelper.createSubscribeDetailBillFragment(myAccountIndex ?: 0, subscribeId ?: 0, targetUserId ?: 0,
                subscribeAccountIndex ?: 0, myAccountIndex ?: UserManager.getAccountIndex(), type, isTrader()))
        return SimpleFragmentStatePagerAdapter(supportFragmentManager, list, tabTitles)
    }

    private fun initIndicator() {
        mBinding.viewPager.adapter = createPagerAdapter()
        // With three pages, a limit of 3 keeps every tab alive, so a swipe never recreates a
        // fragment.
        mBinding.viewPager.offscreenPageLimit = 3
        // Clicking a tab moves the pager, and ViewPagerHelper.bind below moves the indicator when
        // the pager scrolls. The bold option is passed as true only when the language is not
        // English.
        setupLineIndicatorWithBoldOption(
            this,
            mBinding.magicIndicator,
            tabTitles,
            ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x32),
            false,
            !MultiLanguageUtil.getInstance().isEnglish,
            intArrayOf(
                ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),
                Color.BLACK
            )
        ) { index ->
            mBinding.viewPager.currentItem = index
        }
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    override fun initData() {
        loadingView.show()
        traderFlag = UserManager.isInvestorType(userType ?: -1)
        initIndicator()
        initListeners()
        // A null myAccountIndex falls back to UserManager's account index, a null subscribeId to 0
        // and a null type to "".
        mPresenter.loadSubscribeDetails(myAccountIndex ?: UserManager.getAccountIndex(), subscribeId
                ?: 0, type
                ?: "")
    }

    private fun initListeners() {
        mBinding.backImage.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_activity_trader_follow_manager_detail
    }

    /**
     * onCancelSubscribeSuccess still posts through EventBus.getDefault(), and posting needs no
     * registration.
     */
    override fun useEventBus(): Boolean = false

    fun isStatusBarDarkFont(): Boolean = true

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getSubscribeModel(subscribeModel: SubscribeModel) {
        this.subscribeModel = subscribeModel
    }

    /**
     * A successful cancel goes down the same path as an SMS-confirmed cancel reported through
     * onActivityResult.
     */
    override fun cancelSubscribeSuccess(model: ResultOnlyModel?) {
        loadingView.dismiss()
        onCancelSubscribeSuccess()
    }

    /**
     * Traders never see the footer. For others, mainButtonStatus 2 shows a disabled button with
     * orange text on a tinted background, 3 shows an enabled button with white text on orange, and
     * any other value hides it. The cast assumes actionButton's background is a
     * QMUIRoundButtonDrawable; any other background throws ClassCastException.
     */
    override fun getSubscriptionStatusAndButton(data: SubscribeDetailButtonResponse) {
        if (isTrader()) {
            mBinding.footerLayout.visibility = View.GONE
        } else {
            mBinding.actionButton.text = data.mainButtonText
            mBinding.actionButton.setChangeAlphaWhenPress(true)
            when(data.mainButtonStatus){
                2 -> {
                    mBinding.actionButton.visibility = View.VISIBLE
                    mBinding.actionButton.isEnabled = false
                    mBinding.actionButton.setTextColor(ResUtils.getColor(R.color.color_ff7241))
                    (mBinding.actionButton.background as QMUIRoundButtonDrawable).setColor(ResUtils.getColor(R.color.color_1aff7241))
                }
                3 -> {
                    mBinding.actionButton.visibility = View.VISIBLE
                    mBinding.actionButton.isEnabled = true
                    mBinding.actionButton.setTextColor(ResUtils.getColor(R.color.white))
                    (mBinding.actionButton.background as QMUIRoundButtonDrawable).setColor(ResUtils.getColor(R.color.color_ff7241))
                }
                else -> {
                    mBinding.actionButton.visibility = View.GONE
                }
            }
            mBinding.tvSecondBtn.text = data.secondButtonText
            // Only actionButton's visibility is set here, so tvSecondBtn keeps whatever visibility
            // the layout gave it. For example, status 5 with tvSecondBtn visible still shows the
            // footer.
            mBinding.footerLayout.visibility =
                if (mBinding.actionButton.visibility == View.VISIBLE || mBinding.tvSecondBtn.visibility == View.VISIBLE) View.VISIBLE
                else View.GONE

            // The listener is replaced on each callback, so it always reads the latest data.
            // Refund wins over continue, and if refund is shown while myAccountIndex is null, run
            // is skipped and the click does nothing.
            mBinding.actionButton.setOnClickListener {
                when {
                    data.attributes.isIsShowRefund -> {
                        myAccountIndex?.run {
                            mPresenter.refundSubscribe(subscribeId ?: 0,
                                type2 ?: 0,
                                this)
                        }
                    }
                    // (null ?: 0) > 0 is false, so the `!!` below is only reached when both
                    // indices are non-null and positive. The match page is opened with request
                    // code 54001007.
                    data.attributes.isIsShowContinue && (myAccountIndex ?: 0)  > 0 && (subscribeAccountIndex ?: 0) > 0 -> {
                        NormalWebActivity.launchWebPageWithCode(
                            UrlManager.getFollowerMatchUrl(
                                targetUserId ?: 0,
                                subscribeAccountIndex!!,
                                myAccountIndex!!
                            ),
                            54001007
                        )
                    }
                }
            }
            mBinding.tvSecondBtn.setOnClickListener {
                // The dialog title is the one stored by loadDataSuccess, or the default cancel
                // string if details have not loaded.
                if (data.attributes.isIsShowCancel){
                    XPopup.Builder(this@TraderSubscribeDetailActivity)
                        .moveUpToKeyboard(false)
                        .asCustom(
                            CustomBottomConfirmCancelPop(this@TraderSubscribeDetailActivity)
                                .setTitle(
                                    title
                                        ?: ResUtils.getString2(R.string.follow_status_cancel_subscribe)
                                )
                                .setConfirmTitle(ResUtils.getString2(R.string.sure))
                                .setCancelTitle(ResUtils.getString2(R.string.giveup))
                                .setTitleGravity(Gravity.START)
                                .setOnConfirmClickListener(object :
                                    CustomBottomConfirmCancelPop.OnConfirmClickListener {
                                    override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                                        pop.dismiss()
                                        // With an access key, cancellation goes through the SMS
                                        // screen using request code 100, and onActivityResult
                                        // treats result code 100 as success. Otherwise the
                                        // presenter cancels directly and answers through
                                        // cancelSubscribeSuccess or cancelSubscribeFail.
                                        if (UserManager.hasAccessKey()) {
                                            SubscribeCancelSmsActivity.navigate(
                                                subscribeId ?: 0,
                                                myAccountIndex ?: 0,
                                                this@TraderSubscribeDetailActivity, 100
                                            )
                                        } else {
                                            mPresenter.cancelSubscribe(
                                                subscribeId ?: 0,
                                                myAccountIndex ?: 0
                                            )
                                        }

                                    }
                                })
                        )
                        .show()
                }
            }
        }
    }

    /**
     * A null flag counts as not a trader.
     */
    override fun isTrader(): Boolean = traderFlag == true

    /**
     * The chart receives two series, listY and listEquity, sharing the listX labels, each with its
     * own description.
     */
    override fun loadChartDataSuccess(listY: List<Double>, listX: List<String>, description1: String, listEquity: List<Double>, description2: String) {
        loadingView.dismiss()
        mBinding.lineChart.setDataWithAvoidXAixClip(
            listY, listX, description1, listEquity, description2,
            Legend.LegendHorizontalAlignment.CENTER, LineDataSet.Mode.LINEAR, Legend.LegendForm.CIRCLE
        )
    }

    override fun loadDataFail(msg: String) {
        loadingView.dismiss()
        showMessage(msg)
    }

    /**
     * profit, amount and hands go to their three text views. type and title are kept for the
     * refund call and the cancel dialog.
     */
    override fun loadDataSuccess(profit: CharSequence, amount: CharSequence, hands: CharSequence, title: CharSequence, type: Int, data: NewTraderSubscribeDetailsModel) {
        loadingView.dismiss()
        mBinding.netValueTextV.text = profit
        mBinding.balanceTextV.text = amount
        mBinding.totalProfitTextV.text = hands
        type2 = type
        this.title = title.toString()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This check ignores requestCode, so any screen returning result code 100 triggers the
        // cancel-success path.
        if (resultCode == 100) {
            onCancelSubscribeSuccess()
            return
        }

        // A refund screen returning RESULT_OK under REQUEST_CODE_REFUND reloads only the button
        // state, not the details.
        if (requestCode == REQUEST_CODE_REFUND && resultCode == Activity.RESULT_OK) {
            mPresenter.loadSubscribeButton(myAccountIndex ?: UserManager.getAccountIndex(), subscribeId
                ?: 0)
            return
        }
    }

    private fun onCancelSubscribeSuccess() {
        // Posts refresh code 1001 to any other subscribed screens.
        EventBus.getDefault().post(NotifyPageRefreshEvent(1001))

        showSuccessDialog(getString(R.string.followtraders_cancel_subscribe_success), 1500, {})
        // The footer is hidden first, and the reload below may show it again through
        // getSubscriptionStatusAndButton.
        mBinding.footerLayout.visibility = View.GONE
        mPresenter.loadSubscribeButton(myAccountIndex ?: UserManager.getAccountIndex(), subscribeId
               ?: 0)
    }

    override fun cancelSubscribeFail(msg: String?) {
        loadingView.dismiss()
        // A null message is shown as an empty string.
        showMessage(msg ?: "")
    }

    override fun refundFail(msg: String) {
        showMessage(msg)
    }

    /**
     * Mirrors onCancelSubscribeSuccess with a different message, but posts no refresh event.
     */
    override fun refundSuccess() {

        showSuccessDialog(getString(R.string.follow_status_has_refund_fcash), 1500, {})
        mBinding.footerLayout.visibility = View.GONE
        mPresenter.loadSubscribeButton(myAccountIndex ?: UserManager.getAccountIndex(), subscribeId
                ?: 0)
    }

    companion object {
        /**
         * The value 100 matches the request code passed to SubscribeCancelSmsActivity.navigate and
         * the result code checked in onActivityResult.
         */
        const val REQUEST_CODE_CANCEL = 100
        const val REQUEST_CODE_OTHER = 200
        const val REQUEST_CODE_REFUND = 1638
    }
}
