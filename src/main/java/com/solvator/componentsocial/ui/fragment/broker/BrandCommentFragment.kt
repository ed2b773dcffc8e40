/*
 * Shows a broker's comment summary above two paged comment lists, and hands its scrolling views
 * and tabs to the hosting BrokerBrandActivity. initViews reads the BrandFragmentModel from the
 * "info" argument, builds two RecommendFragment pages that share one event listener, and binds
 * them to the indicator and a pager sized to the screen. trackPage relies on the views and tab
 * titles that initViews sets up, so it must run after initViews. A sticky BrokerCommentInfoEvent
 * on the main thread fills in or hides the rating block. Several methods cast the context to
 * BrokerBrandActivity, so the fragment fails with a cast error under any other host.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.event.BrokerCommentInfoEvent
import com.solvator.basiclib.expand.kotlin.setupIndicatorWithoutPager
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentBrandCommentBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.model.ViewModel.BrandFragmentModel
import com.solvator.componentsocial.mvp.presenter.BrandCommentPresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandActivity
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  交易评论二级页
 */
class BrandCommentFragment :
    BrandBaseFragment<BrandCommentPresenter, SocialFragmentBrandCommentBinding>(),
    BrandCommentPresenter.View, View.OnClickListener {

    /**
     * Copied from the model by initViews; the shared list listener passes it to the fans route.
     */
    var topicId = 0
    var brokerId = 0
    private var fragmentModel: BrandFragmentModel? = null
    /**
     * Stays empty when no "info" argument is given, so the hint and rating texts then show no
     * name.
     */
    var brokerName = ""
    /**
     * Titles are added in the same order as fragmentList, so tab index N selects page N.
     */
    private val tabTitles = ArrayList<String>()
    /**
     * Holds the pager's pages; index 0 pairs with the first tab title and index 1 with the second.
     */
    private val fragmentList = ArrayList<Fragment>()

    /**
     * StringBuilder appends a null topicName as the text "null", so a missing model still yields
     * an event name.
     */
    override fun trackPage() {
        (StringBuilder().append("交易商-").append(fragmentModel?.topicName)).toString().also {
            StatisticsWrap.trackClickEvent(it, "点评")
        }

        // Re-registers this fragment's views with the host each time the page is tracked.
        setupIndicator()
    }

    override fun refreshPage() {

        // Both views are reset to the origin so the reloaded lists start from the top.
        mBinding.brandLayout.scrollTo(0, 0)
        mBinding.clHeadView.scrollTo(0, 0)

        // Every entry is created as a RecommendFragment in initViews, so this cast holds for both
        // pages.
        fragmentList.forEach { (it as RecommendFragment).refreshData("") }

        (context as BrokerBrandActivity).finishRefresh()
    }

    override fun backToTop() {
        // The current pager index picks the page; as? yields null when that page does not
        // implement BackToTopCallBack.
        val current = fragmentList[mBinding.viewPager.currentItem] as? BackToTopCallBack
        // The scroll is delegated to the inner list only when it reports that it can scroll up;
        // otherwise the outer layout is scrolled.
        if (current != null && current.isCanScrollToTop()) {
            (fragmentList[mBinding.viewPager.currentItem] as? BackToTopCallBack)?.backToTop()
        } else {
            // the current list cannot scroll up, so scroll the outer layout back instead
            mBinding.brandLayout.smoothScrollToTop()
            (context as BrokerBrandActivity).resetFakeIndicator()
        }
    }

    companion object {
        /**
         * The model is stored under "info", which is the key initViews reads back.
         */
        fun newInstance(info: BrandFragmentModel): BrandCommentFragment {
            val fragment = BrandCommentFragment()
            val bundle = Bundle()
            bundle.putParcelable("info", info)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Passed to both the real indicator and the host's fake indicator, so a tab tap on either one
     * switches the pager.
     */
    private var tabSelectListener: (Int) -> Unit = { position ->
        mBinding.viewPager.currentItem = position
    }

    private var commonEventListener = object : RecommendFragment.OnCommonEventListener {
        // Ignores params and type: any event from either list opens the same route with this
        // topicId.
        override fun onCommonEventListener(params: Map<String, String>?, type: Int) {
            ActivityRouterHelper.openFansWithTopic(context, 0, -1, 10002, topicId)
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.social_fragment_brand_comment

    override fun onLazyLoad() {
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun initViews() {

        // Without arguments the model stays null, and topicId, brokerId and brokerName keep their
        // defaults of 0, 0 and "".
        if (arguments != null) {
            fragmentModel = arguments?.get("info") as BrandFragmentModel?
        }

        fragmentModel?.run {
            this@BrandCommentFragment.topicId = this.topicId.parseToInt()
            this@BrandCommentFragment.brokerId = this.brokerId
            this@BrandCommentFragment.brokerName = this.brokerName
        }

        // This must run after the model fields are copied, or the hint shows an empty broker name.
        mBinding.tvCommentHint.text = String.format(
            ResUtils.getString(R.string.social_broker_brand_comment_hint),
            brokerName
        )

        mBinding.tvToComment.setOnClickListener(this)

        tabTitles.add(ResUtils.getString(R.string.social_indicator_broker_user))
        tabTitles.add(ResUtils.getString(R.string.social_broker_brand_other_account))

        setupIndicatorWithoutPager(
            context,
            mBinding.indicator,
            tabTitles,
            ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x32),
            0f,
            false,
            true,
            tabSelectListener
        )

        // This becomes page 0; its listener is set before the adapter can attach the page.
        fragmentList.add(
            RecommendFragment.newInstanceWithSourceIds(
                11,
                1,
                brokerId,
                0,
                false
            ).apply { this.commonEventListener = this@BrandCommentFragment.commonEventListener }
        )

        fragmentList.add(
            RecommendFragment.newInstanceWithSourceIds(
                20,
                2,
                brokerId,
                0,
                false
            ).apply { this.commonEventListener = this@BrandCommentFragment.commonEventListener }
        )

        mBinding.viewPager.setNoScroll(true)
        mBinding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {

            override fun getCount(): Int = fragmentList.size

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }

        }
        // The limit equals the page count (2), so both lists stay loaded while the user switches
        // tabs.
        mBinding.viewPager.offscreenPageLimit = fragmentList.size

        // Keeps the indicator's selection in step with the pager's page changes.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewPager)

        val layoutParams = mBinding.viewPager.layoutParams
        // On notched screens the full screen height is used instead of the app area height.
        val screenHeight =
            if (ScreenUtil.hasNotch(context)) ScreenUtils.getScreenHeight() else ScreenUtils.getAppScreenHeight()
        val statusBarHeight = BarUtils.getStatusBarHeight()
        // Fills the area below the host's top bar, e.g. 2340 - 168 top bar - 72 status bar + 9
        // (3dp at density 3) = 2109 px.
        layoutParams.height =
            screenHeight - (context as BrokerBrandActivity).getTopBarHeight() - statusBarHeight + ConvertUtils.dp2px(3f)
        mBinding.viewPager.layoutParams = layoutParams
    }

    fun setupIndicator() {
        (context as BrokerBrandActivity).setChildView(mBinding.brandLayout)
        (context as BrokerBrandActivity).setHeadView(mBinding.clHeadView)
        (context as BrokerBrandActivity).setIndicator(mBinding.indicator)
        (context as BrokerBrandActivity).setFakeIndicatorData(tabTitles, tabSelectListener, mBinding.viewPager)
    }


    /**
     * Acts only for the comment button, and only while an activity is attached and not finishing.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.tv_to_comment && activity != null) {
            if (activity?.isFinishing == false) {
                (activity as BrokerBrandActivity).startComment()
            }
        }
    }

    /**
     * Being sticky, the latest posted event is delivered even if it was posted before this
     * fragment subscribed; ThreadMode.MAIN lets it update views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: BrokerCommentInfoEvent) {

        if (event.info != null) {
            event.info?.run {

                // The trailing space separates the count from the text that follows it in the
                // formatted string.
                val commentCountName =
                    String.format(
                        ResUtils.getString(R.string.social_broker_brand_comment_count),
                        "$recommendBrokerUserCount "
                    )

                mBinding.clCommentInfo.visibility = View.VISIBLE
                // The text shows the average rounded to one decimal, while the rating bar gets the
                // unrounded value as a float.
                mBinding.tvCommentRating.text = DoubleUtil.roundDecimal(1, evaluationBrokerUserAvgScore).toString()
                mBinding.rbRating.rating = evaluationBrokerUserAvgScore.toFloat()
                mBinding.tvRecommendCount.text = commentCountName

                // Spaces around the count and the broker name keep them apart from the surrounding
                // resource text.
                mBinding.tvRatingCount.text = String.format(
                        ResUtils.getString(R.string.social_broker_brand_rating_count),
                        "$evaluationBrokerUserCount ",
                        " ${this@BrandCommentFragment.brokerName} "
                    )
            }

        } else {
            // A null info hides the whole summary block, including the rating and counts.
            mBinding.clCommentInfo.visibility = View.GONE
        }
    }

}
