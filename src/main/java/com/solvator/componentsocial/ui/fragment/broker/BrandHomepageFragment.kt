/*
 * Shows a broker brand's home page inside BrokerBrandActivity, reading a BrandFragmentModel from
 * its arguments. It gives its scroll container, header and tab indicator to the host activity, and
 * builds a pager of RecommendFragment tabs and a top-comment list. presenter.loadTopComment
 * returns through setCommentCount, setCommentInfo and onCommentResult, which fill the rating
 * header and the shared commentList. Every context or activity cast here assumes the host is a
 * BrokerBrandActivity.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.expand.kotlin.setupIndicatorWithoutPager
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandHomePageCommentAdapter
import com.solvator.componentsocial.databinding.SocialFragmentBrandHomepageBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.model.ViewModel.BrandFragmentModel
import com.solvator.componentsocial.model.ViewModel.BrandHomePageCommentViewModel
import com.solvator.componentsocial.mvp.presenter.BrandHomepagePresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandActivity
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the presenter's view for comment results and as the click listener for tv_to_comment
 * only.
 */
class BrandHomepageFragment : BrandBaseFragment<BrandHomepagePresenter, SocialFragmentBrandHomepageBinding>(),
        BrandHomepagePresenter.View, View.OnClickListener {

    companion object {
        /**
         * The "info" key must match the one initViews reads back.
         */
        fun newInstance(info: BrandFragmentModel): BrandHomepageFragment {
            val fragment = BrandHomepageFragment()
            val bundle = Bundle()
            bundle.putParcelable("info", info)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays null until initViews reads the arguments, and stays null if no "info" was stored.
     */
    private var fragmentModel: BrandFragmentModel? = null
    /**
     * These keep their empty defaults when fragmentModel is null, and topicId is later parsed to
     * an Int for every tab and the fans route.
     */
    var brokerId = 0
    var brokerName: String = ""

    var topicId: String = ""

    /**
     * The adapter holds this same list, so onCommentResult changes it in place rather than
     * replacing it.
     */
    val commentList: ArrayList<BrandHomePageCommentViewModel> = ArrayList()
    private val commentAdapter: BrandHomePageCommentAdapter = BrandHomePageCommentAdapter(commentList)

    /**
     * Cached by setCommentInfo, so getUserCount and getScore return "" and 0.0 until the first
     * result arrives.
     */
    private var userCount: String? = null
    private var score: Double? = null

    /**
     * The two lists must stay index-aligned, because indicator position i selects fragments[i].
     */
    private val tabTitles: ArrayList<String> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * The in-page indicator and the activity's fake indicator both use this listener, so a tap on
     * either switches the pager.
     */
    private val pageChangeListener: (Int) -> Unit = {
        mBinding.viewPager.currentItem = it
    }

    /**
     * Rebinding here points the activity's scroll, header and indicator handling back at this
     * fragment's views each time the page is tracked.
     */
    override fun trackPage() {
        StatisticsWrap.trackClickEvent("交易商-${fragmentModel?.topicName}", "主页")
        bindActivityViews()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun initViews() {
        if (arguments != null) {
            fragmentModel = arguments?.get("info") as BrandFragmentModel?
        }
        (context as BrokerBrandActivity).setChildView(mBinding.bind)
        (context as BrokerBrandActivity).setHeadView(mBinding.clHeadView)
        (context as BrokerBrandActivity).setIndicator(mBinding.indicator)
        mBinding.recyclerViewComment.adapter = commentAdapter
        mBinding.recyclerViewComment.layoutManager = LinearLayoutManager(context)
        // Tapping the comment summary asks the activity for its comment page with argument 1.
        mBinding.clCommentInfo.setOnClickListener(object : View.OnClickListener{
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                (activity as BrokerBrandActivity).showCommentPage(1)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        })

        // This must run before findTeamView and the tabs, which all read topicId.
        fragmentModel?.let {
            brokerId = it.brokerId
            brokerName = it.brokerName
            topicId = it.topicId
        }

        mBinding.findTeamView.getSymbolListData(topicId)

        mBinding.tvCommentHint.text = String.format(ResUtils.getString(R.string.social_broker_brand_comment_hint), brokerName)
        mBinding.tvToComment.setOnClickListener(this)

        // With hasEliteBlog true the titles are hot, elite, newest and the tabs use types 14, 16,
        // 15; with it false they are hot, newest and types 14, 15.
        tabTitles.add(ResUtils.getString(R.string.found_hot))
        if (fragmentModel?.hasEliteBlog == true) {
            tabTitles.add(ResUtils.getString(R.string.social_tradenotes_elite_txt))
        }
        tabTitles.add(ResUtils.getString(R.string.social_broker_brand_newest))

        setupIndicatorWithoutPager(requireContext(), mBinding.indicator, tabTitles, ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x32), 0.0f, false, true, pageChangeListener)

        // Every tab shares this listener, which opens the fans page for the topic whatever params
        // or type it receives.
        val commonEventListener = object : RecommendFragment.OnCommonEventListener {
            override fun onCommonEventListener(params: Map<String, String>?, type: Int) {
                ActivityRouterHelper.openFansWithTopic(context, 0, -1, 10002, topicId.parseToInt())
            }
        }

        var fragment = RecommendFragment.newInstanceWithTopicIdRefresh(14, topicId.parseToInt(), false)
        fragment.commonEventListener = commonEventListener
        fragments.add(fragment)

        if (fragmentModel?.hasEliteBlog == true) {
            fragment = RecommendFragment.newInstanceWithTopicIdRefresh(16, topicId.parseToInt(), false)
            fragment.commonEventListener = commonEventListener
            fragments.add(fragment)
        }

        fragment = RecommendFragment.newInstanceWithTopicIdRefresh(15, topicId.parseToInt(), false)
        fragment.commonEventListener = commonEventListener
        fragments.add(fragment)

        mBinding.viewPager.setNoScroll(true)
        mBinding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
        // A limit equal to the tab count keeps every tab within the retained range, so refreshPage
        // and backToTop reach live fragments.
        mBinding.viewPager.offscreenPageLimit = fragments.size
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)

        presenter.loadTopComment(brokerId)

        (context as BrokerBrandActivity).setFakeIndicatorData(tabTitles, pageChangeListener, mBinding.viewPager)

        val lp = mBinding.viewPager.layoutParams
        // Notched devices use the full screen height; other devices use the app screen height.
        val screenHeight = if (ScreenUtil.hasNotch(context)) ScreenUtils.getScreenHeight() else ScreenUtils.getAppScreenHeight()
        // Pager height is the screen height minus the activity's top bar height and BarUtils.getStatusBarHeight(),
        // plus ConvertUtils.dp2px(3f).
        lp.height = screenHeight - (context as BrokerBrandActivity).getTopBarHeight() - BarUtils.getStatusBarHeight() + ConvertUtils.dp2px(3f)
        // For example, a screen height of 2340, a top bar of 150, a status bar of 80 and dp2px(3f)
        // of 9 give 2119 px.
        mBinding.viewPager.layoutParams = lp

        val lp2 = mBinding.indicator.layoutParams as ConstraintLayout.LayoutParams
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun lazyLoad() {
    }

    /**
     * Resets both scroll positions, reloads the comments and refreshes each tab; the cast holds
     * because only RecommendFragment instances are added.
     */
    override fun refreshPage() {
        mBinding.bind.scrollTo(0, 0)
        mBinding.clHeadView.scrollTo(0, 0)
        presenter.loadTopComment(brokerId)
        fragments.forEach {
            (it as RecommendFragment).refreshData("")
        }
    }

    /**
     * The current tab scrolls itself if it reports it can. Otherwise the outer container scrolls
     * up and the activity's fake indicator is reset.
     */
    override fun backToTop() {
        if ((fragments[mBinding.viewPager.currentItem] as? BackToTopCallBack)?.isCanScrollToTop == true) {
            (fragments[mBinding.viewPager.currentItem] as? BackToTopCallBack)?.backToTop()
        } else {
            mBinding.bind.smoothScrollToTop()
            (context as BrokerBrandActivity).resetFakeIndicator()
        }
    }

    /**
     * Repeats the view hookup from initViews and adds the fake indicator data, so the activity can
     * be re-pointed without rebuilding the page.
     */
    fun bindActivityViews() {
        (context as BrokerBrandActivity).setChildView(mBinding.bind)
        (context as BrokerBrandActivity).setHeadView(mBinding.clHeadView)
        (context as BrokerBrandActivity).setIndicator(mBinding.indicator)
        (context as BrokerBrandActivity).setFakeIndicatorData(tabTitles, pageChangeListener, mBinding.viewPager)
    }

    fun getUserCount(): String {
        return userCount ?: ""
    }

    fun getScore(): Double {
        return score ?: 0.0
    }

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // Only tv_to_comment is registered with this listener, and a finishing activity is
        // skipped.
        if (view?.id == R.id.tv_to_comment) {
            if (activity != null && !activity!!.isFinishing) {
                (activity as BrokerBrandActivity).startComment()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * finishRefresh runs first, so the refresh indicator stops even when the count is empty or
     * "0", which leave the label unchanged. A count of "25" shows "(25", then the person string,
     * then ")".
     */
    override fun setCommentCount(totalCount: String?) {
        (context as BrokerBrandActivity).finishRefresh()
        if (!TextUtils.isEmpty(totalCount) && !TextUtils.equals(totalCount, "0")) {
            mBinding.tvCommentCount.text = TextUtils.concat("(", totalCount, ResUtils.getString(R.string.person), ")")
        }
    }

    /**
     * The values are cached before any check, so the getters reflect the latest result. An empty
     * or "0" userCount hides the score, zeroes the stars and shows the no-comment text; otherwise
     * the score is rounded to one decimal by DoubleUtil.
     */
    override fun setCommentInfo(score: Double, userCount: String) {
        this.score = score
        this.userCount = userCount
        if (!TextUtils.isEmpty(userCount) && !TextUtils.equals(userCount, "0")) {
            mBinding.tvScore.visibility = View.VISIBLE
            mBinding.tvScore.text = DoubleUtil.roundDecimal(1, score).toString()
            mBinding.rbRating.rating = score.toFloat()
            mBinding.tvCommentForm.text = String.format(ResUtils.getString(R.string.social_broker_brand_comment_from), userCount, brokerName)
        } else {
            mBinding.tvScore.visibility = View.GONE
            mBinding.rbRating.rating = 0.0f
            mBinding.tvCommentForm.text = ResUtils.getString(R.string.social_broker_brand_no_comment)
        }
    }

    /**
     * Clearing first means a null or empty result leaves the list empty, and the adapter is
     * notified on both paths.
     */
    override fun onCommentResult(commentList: List<BrandHomePageCommentViewModel>?) {
        this.commentList.clear()
        if (commentList.isNullOrEmpty()) {
            commentAdapter.notifyDataSetChanged()
            return
        }
        this.commentList.addAll(commentList!!)
        commentAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onEvent(event: NotifyPageRefreshEvent){
        // Only event code 1000 reloads the comments; other codes are ignored.
        if (event.code == 1000){
            presenter.loadTopComment(brokerId)
        }
    }

    override fun onResume() {
        super.onResume()
        // findTeamView is told about each resume so its own state can update.
        mBinding.findTeamView.onResume()
    }

    override fun getLayoutId(): Int = R.layout.social_fragment_brand_homepage

    /**
     * Returning true lets the base class register this fragment, so onEvent receives
     * NotifyPageRefreshEvent.
     */
    override fun useEventBus(): Boolean = true
}
