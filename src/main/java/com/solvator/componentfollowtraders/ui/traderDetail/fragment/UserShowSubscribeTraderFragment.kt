/*
 * Shows a trader's subscription analysis: three charts (subscriber count, follow funds, profit),
 * each with its own time selector, above a two-tab pager of subscription lists inside a scroll
 * view. initViews copies the user id, account index and nickname from the activity-scoped view
 * model before building the pager, because the child list fragments are created from those values.
 * lazyLoad clears the charts and asks the presenter for all three series. The presenter answers
 * through the get* View callbacks, which hand each model to its chart, and the list fragments
 * report totals that rewrite the tab labels.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.data.viewmodel.TimeSelectorBean
import com.solvator.basiclib.expand.kotlin.setupStyledIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.basiclib.widget.popupwindow.TimeSelectorPop
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentUserSubscribeTraderBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.presenter.UserShowSubscribePresenter
import com.solvator.componentfollowtraders.viewModel.usershow.FollowerSubscribeModel
import com.solvator.componentfollowtraders.viewModel.usershow.TraderSubscribeModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class UserShowSubscribeTraderFragment : UserShowBaseFragment<UserShowSubscribePresenter, FragmentUserSubscribeTraderBinding>(), UserShowSubscribePresenter.View, UserShowSubParent {
    /**
     * fragments and tabTitles are index-aligned: index 0 is the current-subscription tab and index
     * 1 the history tab, and the tab-title setters rely on this order.
     */
    private val fragments = mutableListOf<Fragment>()
    private val tabTitles = mutableListOf<String>()
    /**
     * Both stay 0 until initViews copies them from the view model, so the pager must not be built
     * earlier.
     */
    override var userId = 0
    override var accountIndex = 0
    /**
     * Empty until initViews; onShow skips page tracking while it is blank.
     */
    private var traderName = ""

    /**
     * Nullable, so every reader falls back to 180 or an empty string when it is absent.
     */
    private var viewModel: UserViewModel? = null

    companion object {
        fun newInstance(): UserShowSubscribeTraderFragment {
            return UserShowSubscribeTraderFragment()
        }
    }

    /**
     * Both lists are cleared first so that a repeated call does not add duplicate tabs; the two
     * children differ only in the last argument (2 for the first tab, 1 for the second).
     */
    private fun initViewPager() {
        tabTitles.clear()
        tabTitles.add(ResUtils.getString(R.string.is_subscribe))
        tabTitles.add(ResUtils.getString(R.string.history_subscribe))

        fragments.clear()
        fragments.add(UserShowSubscribeListFragment.newInstance(0, userId, accountIndex, traderName, 2))
        fragments.add(UserShowSubscribeListFragment.newInstance(0, userId, accountIndex, traderName, 1))

        // A limit equal to the page count (2) keeps both list pages alive, so both can load and
        // report totals before the user swipes to them.
        mBinding.viewpager.offscreenPageLimit = fragments.size

        // 设置 ViewPager 适配器
        val pagerAdapter = SimpleFragmentStatePagerAdapter(childFragmentManager, fragments, tabTitles)
        // childFragmentManager makes this fragment the owner of the list pages.
        mBinding.viewpager.adapter = pagerAdapter

        // Setup indicator
        setupStyledIndicator(
            getActivityInstance(), mBinding.indicator,
            tabTitles, 15.0f, false, true,
            intArrayOf(
                ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),
                ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
            ),
            ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241),
            { index -> mBinding.viewpager.setCurrentItem(index, false) }
        )

        // The bind keeps the indicator in step with pager swipes, while the click callback above
        // drives the pager, without animation.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewpager)

        // 给第一个Tab设置标题
        fragments[0].let {
            // The type check guards the cast; this page's total updates tab 0.
            if (it is UserShowSubscribeListFragment) {
                it.setResponseCallback(object : UserShowSubscribeListFragment.onResponseCallback {
                    override fun onResponseCallback(total: Int) {
                        setSubscribeTabTitle(total)
                    }
                })
            }
        }

        // 给第二个Tab设置标题
        fragments[1].let {
            // This page's total updates tab 1.
            if (it is UserShowSubscribeListFragment) {
                it.setResponseCallback(object : UserShowSubscribeListFragment.onResponseCallback {
                    override fun onResponseCallback(total: Int) {
                        setHistoryTabTitle(total)
                    }
                })
            }
        }
    }

    /**
     * Each chart's time selector reloads only that chart with the chosen item's type; the
     * presenter replies through the matching get* callback.
     */
    private fun bindChartListeners() {
        // Setup chart listeners
        mBinding.subCountChart.setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                presenter.loadChartSubCount(item.type)
            }
        })

        mBinding.followFundChart.setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                presenter.loadChartMoney(item.type)
            }
        })

        mBinding.profitChart.setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            override fun onCheckedChanged(item: TimeSelectorBean) {
                presenter.loadChartProfit(item.type)
            }
        })

        // One listener instance serves all three charts and only calls VibratorUtil with the
        // argument 10 when a value is selected.
        val onVibrChartValueSelected = object : ChartValueSelectedImpl {
            override fun onValueSelected(wrapper: ConstraintLayout) {
                VibratorUtil.Vibrate(getActivityInstance(), 10)
            }
        }

        mBinding.subCountChart.setMChartValueSelectedImpl(onVibrChartValueSelected)
        mBinding.followFundChart.mChartValueSelectedImpl = onVibrChartValueSelected
        mBinding.profitChart.mChartValueSelectedImpl = onVibrChartValueSelected
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Scrolls the visible list page to the top first, then this fragment's scroll view; the
     * isNotEmpty check prevents a modulo by zero, and the modulo keeps the index within the list.
     */
    override fun backToTop() {
        super.backToTop()
        if (fragments.isNotEmpty()) {
            (fragments[mBinding.viewpager.currentItem % fragments.size] as? BackToTopCallBack)?.backToTop()
        }

        // 滑动ScrollView顶部
        mBinding.scrollView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, mBinding.scrollView.left.toFloat() + 5.0f, 0f, 0))
        // The synthetic ACTION_DOWN sent just before this line makes the ScrollView stop any
        // running fling, so leftover momentum does not undo this jump to the top.
        mBinding.scrollView.scrollTo(0, 0)
        // Ends the nested scroll that the synthetic touch-down may have started.
        mBinding.scrollView.stopNestedScroll()
    }

    /**
     * Presenter callback; the model replaces whatever the follow-fund chart showed.
     */
    override fun getChartMoney(model: TraderSubscribeModel) {
        mBinding.followFundChart.setData(model)
    }

    override fun getChartProfit(model: TraderSubscribeModel) {
        mBinding.profitChart.setData(model)
    }

    override fun getChartProfitFollower(model: FollowerSubscribeModel) {

    }

    override fun getChartSubCount(model: TraderSubscribeModel) {
        mBinding.subCountChart.setData(model)
    }

    /**
     * Share text built from nickname, account index and server name, with empty strings when the
     * view model is missing.
     */
    override fun getTabContent(): String {
        return ResUtils.getString(R.string.share_user_account_content_subscribe, viewModel?.nickname ?: "", viewModel?.accountIndex ?: "", viewModel?.serverName ?: "")
    }

    override fun getTabTitle(): String {
        return ResUtils.getString(R.string.share_user_account_title_subscribe, viewModel?.nickname ?: "", viewModel?.accountIndex ?: "")
    }

    /**
     * Fixed key that identifies this tab to the shared base.
     */
    override fun getTab(): String {
        return "subscribe"
    }

    /**
     * The same arrowRotation value, 180 when absent, sets each chart's default period and is also
     * sent as the request type, so the selector and the loaded data match.
     */
    override fun lazyLoad() {
        mBinding.subCountChart.setDefaultTime(viewModel?.arrowRotation ?: 180)
        mBinding.followFundChart.setDefaultTime(viewModel?.arrowRotation ?: 180)
        mBinding.profitChart.setDefaultTime(viewModel?.arrowRotation ?: 180)

        // The no-data state is shown first so that a chart has something to display until its
        // response arrives.
        mBinding.subCountChart.setNoDataState()
        mBinding.followFundChart.setNoDataState()
        mBinding.profitChart.setNoDataState()

        // Load all chart data
        presenter.loadChartSubCount(viewModel?.arrowRotation ?: 180)
        presenter.loadChartMoney(viewModel?.arrowRotation ?: 180)
        presenter.loadChartProfit(viewModel?.arrowRotation ?: 180)
    }

    override fun onShow() {
        super.onShow()
        // Tracking waits until the nickname is known, so no page name is sent with an empty trader
        // name.
        if(traderName.isNotBlank()) {
            StatisticsWrap.trackPageViewWithUser("订阅_${traderName}_#${accountIndex}_MT4账户分析 - TRADEHUB 交易社区")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mBinding is read only after super.onCreateView has run.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val screenHeight = ScreenUtil.getHeightPixels(getActivityInstance())
        // The pager is given the full screen height in pixels, so the list pages get a fixed
        // height.
        mBinding.viewpager.layoutParams.height = screenHeight
        return view
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_subscribe_trader
    }

    /**
     * The parent forwards scroll distances here; they are ignored while this tab is hidden, and a
     * zero distance is skipped.
     */
    override fun scroll(distance: Int) {
        if (!isVisibleToUser()) return
        if (distance != 0) {
            mBinding.scrollView.scrollBy(0, distance)
        }
    }

    override fun initViews() {
        // The string key and requireActivity() scope make every fragment using the same key share
        // one UserViewModel instance.
        viewModel = ViewModelProviders.of(requireActivity())["user_show_view_model", UserViewModel::class.java]
        viewModel?.apply {
            userId = uid
            // The qualified this is needed because inside apply a bare accountIndex would resolve
            // to the view model's property.
            this@UserShowSubscribeTraderFragment.accountIndex = this.accountIndex
            traderName = this.nickname
        }

        // The pager needs the values copied above, so it is built only after them.
        initViewPager()
        bindChartListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun setSubscribeTabTitle(total: Int) {
        if (total > 0) {
            (mBinding.indicator.navigator as CommonNavigator)
                .titleContainer
                .run {
                    val indicatorTxt = getChildAt(0) as TextView
                    indicatorTxt.text = "${ResUtils.getString(R.string.is_subscribe)} ${DoubleUtil.setCommaDouble(total)}"
                }
        } else {
            (mBinding.indicator.navigator as CommonNavigator)
                .titleContainer
                .run {
                    val indicatorTxt = getChildAt(0) as TextView
                    indicatorTxt.text = ResUtils.getString(R.string.is_subscribe)
                }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setHistoryTabTitle(total: Int) {
        if (total > 0) {
            (mBinding.indicator.navigator as CommonNavigator)
                .titleContainer
                .run {
                    val indicatorTxt = getChildAt(1) as TextView
                    indicatorTxt.text = "${ResUtils.getString(R.string.history_subscribe)} ${DoubleUtil.setCommaDouble(total)}"
                }
        } else {
            (mBinding.indicator.navigator as CommonNavigator)
                .titleContainer
                .run {
                    val indicatorTxt = getChildAt(1) as TextView
                    indicatorTxt.text = ResUtils.getString(R.string.history_subscribe)
                }
        }
    }

    /**
     * Only delegates, so teardown is left entirely to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
