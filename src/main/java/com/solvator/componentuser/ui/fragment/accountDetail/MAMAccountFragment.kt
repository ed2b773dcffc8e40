/*
 * Shows one MAM account's summary: profit figures, follow fee, history product totals and a
 * product list. Arguments stored by newInstance are read back in onCreate, and initView builds the
 * views with zero placeholders. onResume and each UserStatusChangeEvent call
 * refreshPresenterState, and MAMAccountPresenter answers through the View callbacks here. Clicks
 * that act on this account go through performAccountClick: if accountIndex is not the user's
 * current account, a dialog offers to switch. After a successful switch, switchAccountThenClick
 * replays the original click.
 */
package com.solvator.componentuser.ui.fragment.accountDetail

import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.RefreshMyAccountEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showAndDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.AccountManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.GetBrokerInfoResponse
import com.solvator.basiclib.subscriber.ProgressSubcriber
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.componentservice.followTradersServices.FollowTradersServicesDelegate
import com.solvator.componentuser.R
import com.solvator.componentuser.adapter.MineMAMProductAdapter
import com.solvator.componentuser.databinding.UserFragmentMamAccountBinding
import com.solvator.componentuser.di.component.FragmentComponent
import com.solvator.componentuser.di.other.MFragment
import com.solvator.componentuser.model.MineMAMProductViewModel
import com.solvator.componentuser.ui.activity.CountDownToWebActivity
import com.solvator.componentuser.widget.MineMAMEmptyView
import com.solvator.widget.dialog.MessageDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.trello.rxlifecycle2.android.FragmentEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MAMAccountFragment : MFragment<MAMAccountPresenter, UserFragmentMamAccountBinding>(),
        MAMAccountPresenter.View {

    override fun inject(component: FragmentComponent) {
        component.inject(this)
    }

    var userId: String? = null
    /**
     * Overrides a MAMAccountPresenter.View member, and isSelfAccount compares it with
     * UserManager.getAccountIndex() to decide whether a click needs an account switch first.
     */
    override var accountIndex: Int = 0
    var userType: Int = 0
    var accountType: Int = 0
    /**
     * This default only lasts while no arguments bundle is set; onCreate overwrites it from
     * BROKER_ID_KEY otherwise.
     */
    var brokerId: Int = 3
    var brokerName: String? = null
    var brokerEntranceUrl: String? = null
    private var productAdapter: MineMAMProductAdapter? = null
    /**
     * The adapter is built over this same list, so notifyMamProductsAdapter refills it in place
     * and the item click reads productList[position] by the adapter's position.
     */
    private val productList: ArrayList<MineMAMProductViewModel> = arrayListOf()

    private fun initClickListeners() {

        // History and follow fee go through bindAccountClick, so they need the account to be
        // current; deposit and the remaining-money text are wired directly and work for any
        // account.
        bindAccountClick(mBinding.historyLockView, historyClickListener)
        bindAccountClick(mBinding.followFeeLockView, followFeeClickListener)
        mBinding.depositView.setOnClickListener(depositClickListener)
        mBinding.remainMoneyTextV.setOnClickListener(brokerIdClickListener)
    }

    private val brokerIdClickListener = View.OnClickListener {
        // The result comes back asynchronously through getBrokerInfoByBrokerIdSuccess or
        // getBrokerInfoByBrokerIdFailed.
        presenter.loadBrokerInfo(brokerId.toString())
    }

    private val historyClickListener = View.OnClickListener {
        FollowTradersServicesDelegate.getInstance().startMamHistoryProductActivity(mActivity, isTrader())
    }

    private val followFeeClickListener = View.OnClickListener {
        ActivityRouterHelper.toFollowFeeDetail(mActivity)
    }


    private fun initRecyclerView() {
        productAdapter = MineMAMProductAdapter(productList)
        productAdapter?.headerWithEmptyEnable = true
        // Settling or checking products only get an explanatory dialog; every other status opens
        // the product detail, behind the account check.
        productAdapter?.setOnItemClickListener { _, view, position ->
            val viewModel = productList[position]
            when (viewModel.status) {
                MineMAMProductViewModel.STATUS_SETTLING, MineMAMProductViewModel.STATUS_CHECKING -> {
                    // Both statuses share one dialog, and only the message text differs by status.
                    val messageRes: Int = if (viewModel.status == MineMAMProductViewModel.STATUS_SETTLING) {
                        R.string.user_products_settling_intro
                    } else {
                        R.string.user_products_checking_intro
                    }
                    CustomPromptDialog.Builder(mActivity)
                            .setMessage(messageRes)
                            .setPositiveButton(R.string.close) { dialog, _ -> dialog.dismiss() }
                            .setPositiveButtonTextColor(resources.getColor(R.color.main_color_orange))
                            .create()
                            .show()
                }

                else -> {
                    // The detail screen gets the list owner's id, and a null userId passes 0.
                    performAccountClick(View.OnClickListener {
                        ActivityRouterHelper.toMamProductDetail(mActivity,
                                viewModel.productId,
                                viewModel.productName,
                                viewModel.isSelfProduct,
                                userId?.toInt() ?: 0)
                    }, view)
                }
            }
        }
        // The empty-state text depends on the role: traders are told to create a product, others
        // to choose one, and only traders get the plus icon.
        val emptyView = MineMAMEmptyView(activityInstance!!)
        emptyView.setBackgroundColor(ResUtils.getColor(R.color.white))
        emptyView.setText(
                getString(if (isTrader()) {
                    R.string.user_make_pruduction
                } else {
                    R.string.user_choose_production
                })
        )
        if (isTrader()) {
            emptyView.setTitleDrawables(R.mipmap.icon_jia, 0, 0, 0)
        }
        // The title's click goes through the account check like the other account actions.
        bindAccountClick(emptyView.title, emptyViewClickListener)
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER
        emptyView.layoutParams = lp
        // The title is hidden after its click is bound, so the empty view shows without its title.
        emptyView.title.visibility = View.GONE
        productAdapter?.setEmptyView(emptyView)
        mBinding.mamProductsRecylerV.adapter = productAdapter
        mBinding.mamProductsRecylerV.layoutManager = LinearLayoutManager(context)
        // 禁止嵌套滑动
        mBinding.mamProductsRecylerV.isNestedScrollingEnabled = false
    }

    /**
     * Traders go to product creation; everyone else gets the home URL in the routed web screen,
     * with the title bar shown as UrlManager decides.
     */
    private val emptyViewClickListener = View.OnClickListener {
        if (isTrader()) {
            FollowTradersServicesDelegate.getInstance().toStartMamProductActivity(mActivity)
        } else {
            ARouter.getInstance().build("/followtraders/mamWebActivity")
                    .withString("mUrl", UrlManager.homeUrl)
                    .withBoolean("isShowTitleBar", UrlManager.shouldShowTitle(320001))
                    .navigation()
        }
    }

    private fun isSelfAccount(): Boolean {
        return UserManager.getAccountIndex() == accountIndex
    }

    /**
     * Runs the listener immediately for the current account. Otherwise it builds a two-line
     * message (large dark title, smaller grey tip) and shows a dialog whose "use" action switches
     * accounts. The cancel action only dismisses the dialog, so the click is dropped.
     */
    private fun performAccountClick(listener: View.OnClickListener, view: View) {
        if (isSelfAccount()) {
            listener.onClick(view)
        } else {
            val span = SpanUtils()
                    .append(ResUtils.getString(R.string.user_check_account_index_dialog_title))
                    .setFontSize(ResUtils.getDimensionPixelSize(R.dimen.x30))
                    .setForegroundColor(ResUtils.getColor(R.color.color_333333))
                    .append("\n")
                    .append(ResUtils.getString(R.string.user_check_account_index_dialog_tips))
                    .setFontSize(ResUtils.getDimensionPixelSize(R.dimen.x20))
                    .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                    .create()
            MessageDialogBuilder(context)
                    .setMessage(span)
                    .addAction(R.string.user_no_use, QMUIDialogAction.ActionListener { dialog, _ ->
                        dialog.dismiss()
                    })
                    .addSpannedAction(SpanUtils().append(ResUtils.getString(R.string.use))
                            .setForegroundColor(ResUtils.getColor(R.color.orange_main))
                            .create(), QMUIDialogAction.ActionListener { dialog, _ ->
                        dialog.dismiss()
                        // The dialog closes before the switch starts. The original listener and
                        // view travel along so the same click can be replayed once the switch
                        // succeeds.
                        switchAccountThenClick(listener, view)
                    })
                    .show()
        }
    }

    /**
     * Wraps a listener so a click on the view always passes through performAccountClick and is
     * never called directly.
     */
    private fun bindAccountClick(view: View, listener: View.OnClickListener) {
        view.setOnClickListener {
            performAccountClick(listener, it)
        }
    }

    private fun switchAccountThenClick(listener: View.OnClickListener? = null, view: View? = null) {
        // The safe calls mean nothing runs if switchAccounts returns null. bindUntilEvent ends the
        // subscription when the fragment is destroyed, so a late result cannot touch a dead
        // fragment.
        presenter.switchAccounts()
                ?.compose(bindUntilEvent(FragmentEvent.DESTROY))
                ?.subscribe(object : ProgressSubcriber<Boolean>(context, getString(R.string.change_user_in)) {
                    override fun onSuccess(t: Boolean?) {
                        // This fragment also receives UserStatusChangeEvent via onEvent, so a
                        // successful switch reloads its own data before the replayed click runs.
                        EventBus.getDefault().post(UserStatusChangeEvent(true))
                        EventBus.getDefault().post(RefreshMyAccountEvent())
                        listener?.onClick(view)
                    }

                    override fun onFailure(e: Throwable) {
                        // On failure the error is only logged and the pending click is not
                        // replayed.
                        e.printStackTrace()
                    }
                })
    }

    private val depositClickListener = View.OnClickListener {
        ActivityRouterHelper.toWebActivity(if (UserManager.isTrader(userType)) {
            UrlManager.rechargeUrl
        } else {
            UrlManager.rechargeUrl
        })
    }

    companion object {

        /**
         * Bundle keys shared by newInstance when writing and onCreate when reading; changing one
         * side alone would silently read defaults.
         */
        private const val USER_ID_KEY = "mUserId"
        private const val ACCOUNT_INDEX_KEY = "mAccountIndex"
        private const val USER_TYPE_KEY = "userType"
        private const val ACCOUNT_TYPE_KEY = "accountType"
        private const val BROKER_ID_KEY = "brokerId"
        private const val BROKER_NAME_KEY = "brokerName"
        private const val BROKER_ENTRANCE_URL_KEY = "brokerEntranceUrl"

        /**
         * Stores every constructor value in arguments rather than fields, so onCreate can restore
         * the values when the system recreates the fragment.
         */
        fun newInstance(userId: String?, accountIndex: Int, userType: Int,
                        accountType: Int, brokerId: Int, brokerName: String?, brokerEntranceUrl: String?): MAMAccountFragment {
            val fragment = MAMAccountFragment()
            val bundle = Bundle()
            bundle.putString(USER_ID_KEY, userId)
            bundle.putInt(ACCOUNT_INDEX_KEY, accountIndex)
            bundle.putInt(USER_TYPE_KEY, userType)
            bundle.putInt(ACCOUNT_TYPE_KEY, accountType)
            bundle.putInt(BROKER_ID_KEY, brokerId)
            bundle.putString(BROKER_NAME_KEY, brokerName)
            bundle.putString(BROKER_ENTRANCE_URL_KEY, brokerEntranceUrl)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun isTrader(): Boolean {
        return UserManager.isTrader(userType)
    }

    fun getAccountIndexValue(): Int {
        return accountIndex
    }

    fun setAccountIndexValue(index: Int) {
        accountIndex = index
    }

    override fun getBrokerInfoByBrokerIdFailed(msg: String) {
        // Requires the context to be an Activity for the tip dialog.
        showAndDismiss(createTipDialog(context as Activity, msg, 3))
    }

    /**
     * Opens the countdown web screen only when the response holds a deposit URL; a null model,
     * broker or URL does nothing.
     */
    override fun getBrokerInfoByBrokerIdSuccess(model: GetBrokerInfoResponse?) {
        val info = model?.broker
        val depositURL = info?.depositURL
        if (depositURL != null) {
            CountDownToWebActivity.start(context, info.name, depositURL, 5)
        }
    }

    /**
     * Fires four independent presenter loads, using the role from isTrader() for all but the
     * product list.
     */
    fun refreshPresenterState() {
        presenter.getAllProducts(1)
        presenter.loadProperty(isTrader())
        presenter.loadMamSummary(isTrader())
        presenter.loadCommissionSummary(isTrader())
    }

    override fun getLayoutId(): Int {
        return R.layout.user_fragment_mam_account
    }

    /**
     * Must stay true, or onEvent would never receive UserStatusChangeEvent.
     */
    override fun useEventBus(): Boolean = true

    override fun notifyMamProductsAdapter(viewModels: ArrayList<MineMAMProductViewModel>) {
        productList.clear()
        productList.addAll(viewModels)
        productAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, every field keeps its declared default.
        arguments?.let {
            userId = it.getString(USER_ID_KEY)
            accountIndex = it.getInt(ACCOUNT_INDEX_KEY)
            accountType = it.getInt(ACCOUNT_TYPE_KEY)
            userType = it.getInt(USER_TYPE_KEY)
            brokerId = it.getInt(BROKER_ID_KEY)
            brokerName = it.getString(BROKER_NAME_KEY)
            brokerEntranceUrl = it.getString(BROKER_ENTRANCE_URL_KEY)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserStatusChangeEvent) {
        // Runs on the main thread, as the presenter loads here update views.
        refreshPresenterState()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, and also after a switch via onEvent, so both can trigger loads
        // close together.
        refreshPresenterState()
    }

    override fun initView() {
        // Profit views are reset before the list and click wiring; initClickListeners assumes the
        // bound views already exist.
        initProfitViews()
        initRecyclerView()
        initClickListeners()
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    private fun initProfitViews() {
        // Remaining money is hidden for MAM account types or when UserManager treats brokerId as
        // valid, and shown otherwise; its click loads broker info.
        mBinding.remainMoneyTextV.visibility = if (AccountManager.isMamType(accountType) || UserManager.isValidBrokerId(brokerId)) View.GONE else View.VISIBLE
        if (!isTrader()) {
            mBinding.partProfitTextV.visibility = View.GONE
        }
        // The follow-fee view starts hidden even though showFollowFeeData can still set its text.
        mBinding.followFeeLockView.visibility = View.GONE
        // Shows zeros until the presenter delivers real figures through the same setters.
        setPartProfitTextValue(0.0)
        setTotalProfit(0.0)
        setNetValue(0.0)
    }

    override fun setNetValue(netValue: Double) {
        // Unlike the two profit setters, net value passes false as the last flag.
        mBinding.netValueTextV.setPriceSpannableStr(netValue, ResUtils.getString(R.string.jingzhi), false)
    }

    override fun setPartProfitTextValue(value: Double) {
        mBinding.partProfitTextV.setPriceSpannableStr(value, ResUtils.getString(R.string.user_part_profit), true)
    }

    override fun setTotalProfit(totalProfit: Double) {
        mBinding.totalProfitTextV.setPriceSpannableStr(totalProfit, ResUtils.getString(R.string.zsy), true)
    }

    override fun showFollowFeeData(followFee: String) {
        val style = SpannableString(followFee)
        // Colour and size spans cover the whole string, from 0 to its length. The size is 20 with
        // dip set to true, so it is in density-independent pixels rather than raw pixels.
        style.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_333333)), 0, style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(AbsoluteSizeSpan(20, true), 0, style.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.followFeeLockView.setDynamicsText(style)
    }

    override fun showHistoryProductsTotalData(winProductCount: String, productCount: String) {
        // SpanUtils styles only the last appended segment, so just the win count is enlarged and
        // darkened. For example, winProductCount "3" and productCount "10" give the profit label,
        // a space, a large "3 ", then the unit string, "/10" and the unit again.
        mBinding.historyLockView.setDynamicsText(SpanUtils()
                .append(ResUtils.getString(R.string.user_profit) + " ")
                .append(winProductCount + " ").setFontSize(ResUtils.getDimensionPixelSize(R.dimen.x40)).setForegroundColor(ResUtils.getColor(R.color.color_333333))
                .append(getString(R.string.user_zhi) + "/" + productCount + getString(R.string.user_zhi)).create())
    }
}
