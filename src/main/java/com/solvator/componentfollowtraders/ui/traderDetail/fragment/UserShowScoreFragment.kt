/*
 * Shows a trader's rating score and profit chart as one tab of a user page. initViews takes a
 * UserViewModel shared through the host activity and copies its uid and account index. lazyLoad
 * puts up placeholders and asks the presenter for chart data, and getScoreData then fills both
 * views. The same view model feeds the tab title, the share content and page-view tracking.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.SystemClock
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.VibratorUtil
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentUserScoreBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.UserShowBaseFragment
import com.solvator.componentfollowtraders.presenter.UserShowScorePresenter
import com.solvator.componentfollowtraders.viewModel.usershow.UserShowScoreModel
import com.solvator.componentfollowtraders.viewModel.usershow.UserViewModel
import com.solvator.componentfollowtraders.widget.chart.ChartValueSelectedImpl

class UserShowScoreFragment :
    UserShowBaseFragment<UserShowScorePresenter, FragmentUserScoreBinding>(),
    UserShowScorePresenter.View {

    /**
     * Copied from the view model's uid in initViews, and stays 0 if that has not run.
     */
    override var userId: Int = 0

    override var accountIndex: Int = 0

    /**
     * Null until initViews runs, so every reader falls back to an empty string or 0.0.
     */
    private var viewModel: UserViewModel? = null

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    private fun setupChartListener() {
        // Each chart value selection triggers a vibration through VibratorUtil with the value 10.
        mBinding.chart.mChartValueSelectedImpl = object : ChartValueSelectedImpl {
            override fun onValueSelected(wrapper: ConstraintLayout) {
                activityInstance.let {
                    VibratorUtil.Vibrate(it, 10)
                }
            }
        }
    }

    override fun backToTop() {
        super.backToTop()
        // A synthetic touch-down stops any running fling before scrolling back to the top
        mBinding.scrollView.apply {
            val down: MotionEvent = MotionEvent
                .obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                    5f + this.left, 0f, 0
                )
            dispatchTouchEvent(down)
        }
        mBinding.scrollView.scrollTo(0, 0)
        // Also ends any nested scrolling on the scroll view after the jump to the top.
        mBinding.scrollView.stopNestedScroll()
    }

    /**
     * Receives the presenter's result and passes the same model to both the score view and the
     * chart, replacing the placeholders set in lazyLoad.
     */
    override fun getScoreData(model: UserShowScoreModel) {
        mBinding.scoreView.setData(model)
        mBinding.chart.setData(model)
    }

    /**
     * Every format argument falls back to an empty string, so a missing view model still yields
     * text.
     */
    override fun getTabContent(): String {
        return ResUtils.getString(
            R.string.share_user_account_content_score,
            viewModel?.nickname ?: "",
            viewModel?.accountIndex ?: "",
            viewModel?.serverName ?: ""
        )
    }

    override fun getTabTitle(): String {
        return ResUtils.getString(
            R.string.share_user_account_title_score,
            DoubleUtil.formatDecimal(viewModel?.ratingScore ?: 0.0, 1),
            viewModel?.nickname ?: "",
            viewModel?.accountIndex ?: ""
        )
    }

    override fun getTab(): String {
        return "score"
    }

    override fun initEventAndData() {
        super.initEventAndData()
        // The spreading effect stays off until onShow starts it.
        mBinding.scoreView.stopSpreading()
    }

    override fun lazyLoad() {
        // Placeholders come first so the tab is not blank while getProfitChartData is pending.
        mBinding.scoreView.showSampleData()
        mBinding.chart.setData(UserShowScoreModel.empty())
        presenter.getProfitChartData()
    }

    override fun onShow() {
        super.onShow()
        mBinding.scoreView.startSpreading()
        viewModel?.apply {
            // No page view is tracked while the nickname is null or blank. The event name holds
            // the score to one decimal, the nickname and the account index.
            if (!nickname.isNullOrBlank()) {
                StatisticsWrap.trackPageViewWithUser(
                    "评分:${DoubleUtil.formatDecimal(ratingScore, 1)}/10_${nickname}_#${accountIndex}_MT4账户数据分析 - EXAMPLETRADE 交易社区"
                )
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_score
    }

    override fun initViews() {
        // Scoped to the activity under a fixed key, so fragments of that activity that ask with
        // the same key get this same instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(
            "user_show_view_model", UserViewModel::class.java
        )
        viewModel?.apply {
            userId = this.uid
            accountIndex = this.accountIndex
        }

        setupChartListener()
    }

    companion object {

        fun newInstance() = UserShowScoreFragment()
    }
}
