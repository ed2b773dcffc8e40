/*
 * Shows a trader profile's subscriber tab: a follower-profit chart above a two-page pager of
 * subscriber lists, all inside one scroll view. initViews reads uid, account index and nickname
 * from the activity-scoped UserViewModel, then wires the chart listeners and builds the pager from
 * those copies. initData asks the presenter for follower-profit data, and the result comes back
 * through getChartProfitFollower. Each list page reports its item count through a callback, which
 * rewrites the matching indicator title. The parent drives backToTop and scroll, and userViewModel
 * stays null until initViews runs, so readers of it fall back to empty strings or 180.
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
import com.solvator.componentfollowtraders.databinding.FragmentUserSubscribeFollowerBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.presenter.UserShowSubscribePresenter
import com.solvator.componentfollowtraders.viewModel.usershow.FollowerSubscribeModel
import com.solvator.componentfollowtraders.viewModel.usershow.TraderSubscribeModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 交易员资料订阅者tab
 */
class UserShowSubscribeFollowerFragment : UserShowBaseFragment<UserShowSubscribePresenter,FragmentUserSubscribeFollowerBinding>(),
    UserShowSubscribePresenter.View, UserShowSubParent {
    /**
     * Fetched under the key "user_show_view_model" from the activity, so it is the same instance
     * that other fragments using that key see.
     */
    private var userViewModel: UserViewModel? = null
    /**
     * userId, accountIndex and accountName are copied once in initViews and passed into both list
     * pages, so later view-model changes don't reach those pages.
     */
    override var userId: Int = 0
    override var accountIndex = 0
    private var accountName: String? = ""
    /**
     * fragments and titles are parallel lists: index 0 is the current-subscription page and index
     * 1 the history page, and the tab-count setters address the indicator titles by these
     * positions.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): UserShowSubscribeFollowerFragment {
            return UserShowSubscribeFollowerFragment()
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getTab(): String {
        return "subscribe"
    }

    /**
     * Forwards to the page currently shown, then resets this fragment's own scroll view to the
     * top.
     */
    override fun backToTop() {
        super.backToTop()
        // Guards the modulo, which would divide by zero on an empty list.
        if(fragments.isNotEmpty()) {
            (fragments[mBinding.viewpager.currentItem % fragments.size] as? BackToTopCallBack)?.backToTop()
        }
        val ts = SystemClock.uptimeMillis()
        val nestedScrollMotionEvent = MotionEvent.obtain(
            ts,
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN,
            mBinding.scrollView.left + 5f,
            0f,
            0
        )
        // A NestedScrollView starts a nested scroll on ACTION_DOWN, so the synthetic down at (left
        // + 5, 0) comes before scrollTo, and stopNestedScroll then ends what it started.
        mBinding.scrollView.dispatchTouchEvent(nestedScrollMotionEvent)
        mBinding.scrollView.scrollTo(0, 0)
        mBinding.scrollView.stopNestedScroll()
    }

    override fun getChartMoney(model: TraderSubscribeModel) {
    }

    override fun getChartProfit(model: TraderSubscribeModel) {
    }

    /**
     * Receives the data requested by presenter.loadChartProfitFollower from initData or the time
     * selector.
     */
    override fun getChartProfitFollower(model: FollowerSubscribeModel) {
        mBinding.chart.setData(model)
    }

    override fun getChartSubCount(model: TraderSubscribeModel) {
    }

    /**
     * Fills the share text with nickname, account index and server name, using empty strings when
     * there is no view model.
     */
    override fun getTabContent(): String {
            return ResUtils.getString(
                R.string.share_user_account_content_subscribe,
                userViewModel?.nickname ?: "",
                userViewModel?.accountIndex ?: "",
                userViewModel?.serverName ?: ""
            )
        }
    override fun getTabTitle(): String {
            return ResUtils.getString(
                R.string.share_user_account_title_subscribe,
                userViewModel?.nickname ?: "",
                userViewModel?.accountIndex ?: ""
            )
        }

    override fun initData() {
        // The chart's default time and the presenter request use the same value, so the selector
        // and the loaded data agree; both fall back to 180.
        mBinding.chart.setDefaultTime(userViewModel?.arrowRotation ?: 180)
        mBinding.chart.setNoDataState()
        presenter.loadChartProfitFollower(userViewModel?.arrowRotation ?: 180)
    }

    /**
     * Page-view tracking is skipped while accountName is null or blank. Before initViews it is the
     * empty string, so nothing is tracked.
     */
    override fun onShow() {
        super.onShow()
        if(accountName != null && !accountName!!.isBlank()){
            StatisticsWrap.trackPageViewWithUser(
                "订阅_" + accountName + "_#" + accountIndex + "_MT4账户分析 - SAMPLEFX 交易社区"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val height = ScreenUtil.getHeightPixels(activityInstance) //获取屏幕高度
        // Fixes the pager to the full screen height in pixels; for example, a 2340 px tall screen
        // gives a 2340 px pager inside the scroll view.
        mBinding.viewpager.layoutParams.height = height
        return view
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_subscribe_follower
    }

    /**
     * Parent-driven scrolling is ignored while this tab is hidden, and a zero distance is skipped.
     */
    override fun scroll(distance: Int) {
        if(!isVisibleToUser()){
            return
        }
        if (distance != 0) {
            mBinding.scrollView.scrollBy(0, distance)
        }
    }

    override fun initViews() {
        userViewModel =
            ViewModelProviders.of(requireActivity()).get("user_show_view_model", UserViewModel::class.java)
        userViewModel?.let {
            userId = it.uid
            accountIndex = it.accountIndex
            accountName = it.nickname
        }
        initChartListeners()
        initViewPager()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViewPager() {
        //设置tab信息
        titles.clear()
        titles.add(ResUtils.getString(R.string.is_subscribe))
        titles.add(ResUtils.getString(R.string.history_subscribe))

        //设置 ViewPager
        fragments.clear()
        // Both pages get the same arguments except the last one, which is 2 for the first page and
        // 1 for the second.
        fragments.add(
            UserShowSubscribeListFragment.newInstance(
                1,
                userId,
                accountIndex,
                accountName ?: "",
                2
            )
        )
        fragments.add(
            UserShowSubscribeListFragment.newInstance(
                1,
                userId,
                accountIndex,
                accountName ?: "",
                1
            )
        )
        // With a limit equal to the page count (2), neither page is torn down when the other is
        // shown, so both keep reporting counts.
        mBinding.viewpager.offscreenPageLimit = fragments.size
        mBinding.viewpager.adapter =
            SimpleFragmentStatePagerAdapter(childFragmentManager, fragments, titles)
        // Tapping an indicator tab jumps to that page without a swipe animation.
        setupStyledIndicator(
            activityInstance,
            mBinding.indicator,
            titles,
            15f,
            false,
            true,
            intArrayOf(
                ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),
                ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
            ),
            ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)
        ) { index: Int ->
            mBinding.viewpager.setCurrentItem(index, false)
        }
        // Keeps the indicator's selection in step with swipes on the pager.
        ViewPagerHelper.bind(
            mBinding.indicator,
            mBinding.viewpager
        )

        //回调
        val fragment = fragments[0]
        // Page 0's count goes to the first tab title and page 1's count goes to the second,
        // matching the titles order.
        if (fragment is UserShowSubscribeListFragment) {
            fragment.setResponseCallback(object :
                UserShowSubscribeListFragment.onResponseCallback {
                override fun onResponseCallback(count: Int) {
                    //获取统计数据回调到主界面
                    setSubscribeTabCount(count)
                }
            })
        }
        val f = fragments[1]
        if (f is UserShowSubscribeListFragment) {
            f.setResponseCallback(object :
                UserShowSubscribeListFragment.onResponseCallback {
                override fun onResponseCallback(count: Int) {
                    //获取统计数据回调到主界面
                    setHistoryTabCount(count)
                }
            })
        }
    }

    private fun initChartListeners() {
        //交易员时间选择回调接口
        mBinding.chart.setOnCheckedChangeListener(object : TimeSelectorPop.OnCheckedChangeListener {
            // Picking a new time range reloads the chart through the presenter, using the selected
            // item's type.
            override fun onCheckedChanged(item: TimeSelectorBean) {
                presenter.loadChartProfitFollower(item.type)
            }
        })

        //chart曲线触摸回调
        mBinding.chart.mChartValueSelectedImpl = object : ChartValueSelectedImpl {
            override fun onValueSelected(wrapper: ConstraintLayout) {
                // Gives a 10 ms vibration each time a chart value is touched.
                VibratorUtil.Vibrate(activityInstance, 10)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun setHistoryTabCount(count: Int) {
        // A positive count appends a space and DoubleUtil.setCommaDouble(count) to the history
        // title. Zero or a negative count restores the bare title. The casts expect a
        // CommonNavigator whose second title child is a TextView.
        if (count > 0) {
            (((mBinding.indicator.navigator as CommonNavigator).titleContainer
                .getChildAt(1) as TextView)).text = ResUtils.getString(R.string.history_subscribe) + " " + DoubleUtil.setCommaDouble(
                count
            )
        }else{
            (((mBinding.indicator.navigator as CommonNavigator).titleContainer
                .getChildAt(1) as TextView)).text = ResUtils.getString(R.string.history_subscribe)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setSubscribeTabCount(count: Int) {
        // Same rule as setHistoryTabCount, applied to the first title child with the
        // current-subscription string.
        if (count > 0) {
            (((mBinding.indicator.navigator as CommonNavigator).titleContainer
                .getChildAt(0) as TextView)).text = ResUtils.getString(R.string.is_subscribe) + " " + DoubleUtil.setCommaDouble(
                count
            )
        }else{
            (((mBinding.indicator.navigator as CommonNavigator).titleContainer
                .getChildAt(0) as TextView)).text = ResUtils.getString(R.string.is_subscribe)
        }
    }
}
