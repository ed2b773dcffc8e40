/*
 * Shows a user's profile page as four swipeable tabs (complex, release, comment, visitors) with a
 * header of pinned blogs, a team view and an ad above the complex list. Data loading starts in
 * loadData: the presenter's tab-count reply builds the tabs through setupTabs, and its top-blog
 * reply fills topBlogs. The header is built only when the complex list calls back through
 * headerCallback, so top blogs may arrive before or after the header exists, and both paths apply
 * the same visibility rules. The tab getters also supply share titles and texts for the current
 * page.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.BackToTopCallBack
import com.solvator.basiclib.callback.TabCallback
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.event.BlogTopEvent
import com.solvator.basiclib.expand.kotlin.setupStyledIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.TopBlogResponse
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.im.FindTeamView
import com.solvator.componentservice.socialServices.OnAddHeaderViewCallBack
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.FragmentUserMainBinding
import com.solvator.componentsocial.databinding.HeaderUserMainComplexBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.solvator.widget.marquee.MarqueeAdapter
import com.solvator.widget.marquee.MarqueeView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides being the presenter's view, it answers tab and back-to-top queries from its host by
 * delegating to whichever page is current.
 */
class UserMainFragment: MFragment<UserMainPresenter, FragmentUserMainBinding>(), UserMainPresenter.View,
    TabCallback, BackToTopCallBack {

    companion object {

        /**
         * Tab keys returned by getTab; indexOfTab maps the same strings back to pager positions.
         */
        const val tabComplex = "complex"
        const val tabRelease = "release"
        const val tabComment = "comment"
        const val tabVisitors = "visitors"

        /**
         * Arguments are read back in onCreate under the same keys, so the two must be changed
         * together.
         */
        fun newInstance(userId: Int, accountRole: Int, detailType: Int, nickName: String, subTabType: String): UserMainFragment {
            val args = Bundle()
            args.putInt("user_id", userId)
            args.putInt("account_role", accountRole)
            args.putInt("detail_type", detailType)
            args.putString("nickName", nickName)
            args.putString("subTabType", subTabType)

            val fragment = UserMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Header views stay null until the complex list asks for its header; every use goes through
     * safe calls for that reason.
     */
    private var headerBinding: HeaderUserMainComplexBinding? = null

    /**
     * Null only when the fragment has no arguments, because Bundle.getInt returns 0 for a missing
     * key.
     */
    private var accountRole: Int? = null

    private var userId: Int = 0
    private var detailType: Int = 0
    private var pagerAdapter: SimpleFragmentPagerAdapter? = null
    private var marqueeView: MarqueeView? = null
    private var headerLayout: ConstraintLayout? = null
    private var headerCallback: OnAddHeaderViewCallBack? = null
    private var teamView: FindTeamView? = null
    /**
     * Pager pages in tab order; backToTop and the pager adapter both index into this list.
     */
    private val fragments = ArrayList<Fragment>()
    private var nickName: String = ""
    private var intro: String = ""
    private var subTabType: String = ""


    /**
     * Any unknown, empty or null key falls back to 0, so an empty subTabType opens the complex
     * tab.
     */
    private fun indexOfTab(tab: String?): Int {
        return when (tab) {
            "complex" -> {
                0
            }
            "release" -> {
                1
            }
            "comment" -> {
                2
            }
            "visitors" -> {
                3
            }
            else -> {
                0
            }
        }
    }

    /**
     * Called from getTabCount, so the pager is only built once the presenter has answered.
     */
    private fun setupTabs() {
        val titleList: ArrayList<String> = ArrayList()
        titleList.add(ResUtils.getString(R.string.complex))
        titleList.add(ResUtils.getString(R.string.publish))
        titleList.add(ResUtils.getString(R.string.comment))
        titleList.add(ResUtils.getString(R.string.visitor))

        val complexFragment =
            RecommendFragment.newInstanceWithNickName(6, userId, false, nickName)
        // Only the complex page receives the header callback, so the top-blog header appears on
        // that list alone.
        complexFragment.setAddHeaderViewCallBack(headerCallback)
        fragments.add(complexFragment)
        val releaseFragment =
            RecommendFragment.newInstanceWithNickName(7, userId, false, nickName)
        fragments.add(releaseFragment)
        val commentsFragment = RecommendFragment.newInstanceWithNickName(8, userId, false, nickName)
        fragments.add(commentsFragment)
        fragments.add(UserVisitorFragment.newInstance(userId))
        // The last lambda runs on an indicator tap: it logs a click event for the tab and moves
        // the pager to the tapped index.
        setupStyledIndicator(
            activityInstance, mBinding.indicator,
            titleList,
            14f,
            false,
            true,
            intArrayOf(ResUtils.getColor(com.solvator.basiclib.R.color.color_666666),
                ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)),
            ResUtils.getColor(com.solvator.basiclib.R.color.color_ff7241)) { index ->
            when (index) {
                0 -> {
                    StatisticsWrap.trackClickEvent("/个人主页", "综合")
                }
                1 -> {
                    StatisticsWrap.trackClickEvent("/个人主页", "发表")
                }
                2 -> {
                    StatisticsWrap.trackClickEvent("/个人主页", "评论")
                }
                3 -> {
                    StatisticsWrap.trackClickEvent("/个人主页", "访客")
                }
            }
            mBinding.viewpager.currentItem = index
        }
        // Keeps the indicator in step when the user swipes the pager instead of tapping.
        ViewPagerHelper.bind(mBinding.indicator, mBinding.viewpager)
        // A missing role is passed as -1.
        if (UserManager.isPremiumType((accountRole ?: -1))) {
            mBinding.indicator.visibility = View.GONE
        }
        pagerAdapter =
            SimpleFragmentPagerAdapter(childFragmentManager, fragments)
        mBinding.viewpager.adapter = pagerAdapter
        // A limit of 4 with four pages keeps every page alive, so switching tabs does not recreate
        // the lists.
        mBinding.viewpager.offscreenPageLimit = 4
        // Applies the sub-tab requested through arguments, for example "comment" opens position 2.
        selectTab(indexOfTab(subTabType))
    }

    /**
     * Jumps without animation and skips the call when the pager already shows that position.
     */
    private fun selectTab(position: Int) {
        if (mBinding.viewpager.currentItem != position) {
            mBinding.viewpager.setCurrentItem(position, false)
        }
    }

    /**
     * Needed for onEvent to receive BlogTopEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_main
    }

    override fun initViews() {
        // Runs each time the complex list asks for a header; it discards any old header and
        // inflates a fresh one, refreshing the shared header fields.
        headerCallback = object : OnAddHeaderViewCallBack {
            override fun onAddHeaderView(
                recyclerView: RecyclerView?,
                adapter: BaseQuickAdapter<*, *>?
            ) {
                adapter?.removeAllHeaderView()
                headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.header_user_main_complex, null, false)
                headerLayout = headerBinding?.topBlogLayout
                marqueeView = headerBinding?.marqueeView
                teamView = headerBinding?.findTeamView
                // Top blogs may already be loaded before the header exists, so their state is
                // applied here as well as in getUserTopBlogs.
                if (topBlogs.isEmpty()) {
                    headerLayout?.visibility = View.GONE
                } else {
                    headerLayout?.visibility = View.VISIBLE
                    marqueeView?.setAdapter(TopBlogAdapter(topBlogs, R.layout.item_top_blog))
                }
                // Position indexes topBlogs, the same list the marquee adapter shows.
                marqueeView?.setOnItemClickListener { marqueeAdapter, view, position ->
                    val bean = topBlogs[position]
                    ActivityRouterHelper.openBlogDetail(
                        this@UserMainFragment.activity,
                        BlogDetailModel(bean.id.parseToInt()), 101)
                }
                teamView?.bindUserCenterData(userId.toString())
                headerBinding?.advertiseView?.init("HYQ_App_Userzone", userId)
                // Nothing is shown above the ad, so drop its top margin
                if (headerLayout?.visibility == View.GONE && teamView?.visibility == View.GONE) {
                    val layoutParams = (headerBinding?.advertiseView?.layoutParams as ConstraintLayout.LayoutParams)
                    layoutParams.goneTopMargin = 0
                    headerBinding?.advertiseView?.layoutParams = layoutParams
                }
                // Adds the header only after all visibility and margin changes above are applied.
                adapter?.addHeaderView(headerBinding?.root!!)
            }
        }
    }

    /**
     * Shows one pinned blog per marquee item and opens its detail on tap.
     */
    inner class TopBlogAdapter(data: List<TopBlogResponse.ItemsBean>, layoutRes: Int)
        : MarqueeAdapter<TopBlogResponse.ItemsBean>(data, layoutRes) {
        override fun convert(holder: MqrqueeViewHolder?, bean: TopBlogResponse.ItemsBean?) {
            val content = holder?.getView<TextView>(R.id.blog_content)
            // The prefix is coloured over its full length with an exclusive span, so text appended
            // afterwards keeps the default colour.
            val blogTitle = SpannableStringBuilder()
            blogTitle.append(ResUtils.getString(R.string.top)).append(" ")
            blogTitle.setSpan(
                    ForegroundColorSpan(
                        ResUtils.getColor(
                            R.color.color_0c89f3
                        )
                    ), 0, blogTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Falls back to the intro when the title is null or empty.
            val inputStr = if (!TextUtils.isEmpty(bean?.title)) bean?.title else bean?.intro
            blogTitle.append(StringFormatHelper.formatDataWithText(inputStr, bean!!.files))
            content?.text = blogTitle
            content?.setOnClickListener {
                ActivityRouterHelper.openBlogDetail(
                    this@UserMainFragment.activity,
                    BlogDetailModel(
                        bean.id?.parseToInt() ?: -1,
                        0,
                        "personalIndex/all/top"
                    ), 101)
            }
        }

    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun isCanScrollToTop(): Boolean {
        return true
    }

    /**
     * An out-of-range pager position reports the complex tab.
     */
    override fun getTab(): String = when (mBinding.viewpager.currentItem) {
        0 -> tabComplex
        1 -> tabRelease
        2 -> tabComment
        3 -> tabVisitors
        else -> tabComplex
    }

    /**
     * Share title for the current page, formatted with the nickname.
     */
    override fun getTabTitle(): String {
        return when (mBinding.viewpager.currentItem) {
            0 -> ResUtils.getFormattedString(
                R.string.share_user_main_title_complex, nickName)
            1 -> ResUtils.getFormattedString(
                R.string.share_user_main_title_release, nickName)
            2 -> ResUtils.getFormattedString(
                R.string.share_user_main_title_comment, nickName)
            3 -> ResUtils.getFormattedString(
                R.string.share_user_main_title_visitors, nickName)
            else -> ResUtils.getFormattedString(
                R.string.share_user_main_title_complex, nickName)
        }
    }

    /**
     * For the complex page the intro is used when it has any non-blank text; otherwise the
     * nickname fills both placeholders.
     */
    override fun getTabContent(): String {
        return when (mBinding.viewpager.currentItem) {
            0 -> if (intro.isBlank()) {
                ResUtils.getFormattedString(
                    R.string.share_user_main_content_complex2, nickName, nickName
                )
            } else {
                ResUtils.getFormattedString(
                    R.string.share_user_main_content_complex, nickName, intro)
            }
            1 -> ResUtils.getFormattedString(
                R.string.share_user_main_content_release, nickName, nickName)
            2 -> ResUtils.getFormattedString(
                R.string.share_user_main_content_comments2, nickName, nickName)
            3 -> ResUtils.getFormattedString(
                R.string.share_user_main_content_visitors, nickName, nickName)
            else -> if (intro.isBlank()) {
                ResUtils.getFormattedString(
                    R.string.share_user_main_content_complex2, nickName, nickName
                )
            } else {
                ResUtils.getFormattedString(
                    R.string.share_user_main_content_complex, nickName, intro)
            }
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Lazy loading is enabled, so this runs when the page is first shown rather than on creation.
     */
    override fun loadData() {
        val presenter = mPresenter
        presenter.loadUserTopBlogs(userId, 1)
        presenter.loadTabCount(userId)
    }


    /**
     * Filled in place by getUserTopBlogs, so adapters built from it keep seeing the latest items.
     */
    private var topBlogs = ArrayList<TopBlogResponse.ItemsBean>()
    private var extraOne: String = ""
    private var extraTwo: String = ""
    /**
     * The header may not exist yet; the safe calls then do nothing, and onAddHeaderView applies
     * the same state later.
     */
    override fun getUserTopBlogs(topBlogResponse: TopBlogResponse) {
        topBlogs.clear()
        topBlogs.addAll(topBlogResponse.items)
        if (topBlogs.isEmpty()) {
            headerLayout?.visibility = View.GONE
        } else {
            headerLayout?.visibility = View.VISIBLE
            marqueeView?.setAdapter(TopBlogAdapter(topBlogs, R.layout.item_top_blog))
        }
        // When the team view is gone, the ad's gone-top margin depends on the pinned block: 0 when
        // it is hidden, otherwise the y20 dimension in pixels.
        if (teamView?.visibility == View.GONE) {
            val params = (headerBinding?.advertiseView?.layoutParams as ConstraintLayout.LayoutParams)
            params.goneTopMargin = if (headerLayout?.visibility == View.GONE) 0 else
                ResUtils.getDimensionPixelOffset(R.dimen.y20)
            headerBinding?.advertiseView?.layoutParams = params
        }
    }

    /**
     * Missing keys become empty strings before the tabs are built.
     */
    override fun getTabCount(map: HashMap<String, String>) {
        extraOne = map["1"] ?: ""
        extraTwo = map["2"] ?: ""

        setupTabs()
    }

    override fun backToTop() {
        if (fragments.isNotEmpty()) {
            val currentItem: Int = mBinding.viewpager.currentItem
            // The modulo keeps the index inside the list; with four pages, position 5 would map to
            // page 1.
            val fragment = fragments[currentItem % fragments.size]
            if (fragment is BackToTopCallBack) {
                fragment.backToTop()
            }
        }
    }

    /**
     * Restarts the marquee and lets the team view refresh whenever the page returns to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        marqueeView?.startFlipping()
        teamView?.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Arguments are copied into fields here, before initViews and loadData read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            userId = arguments?.getInt("user_id") ?: 0
            accountRole = arguments?.getInt("account_role")
            detailType = arguments?.getInt("detail_type") ?: 0
            nickName = arguments?.getString("nickName") ?: ""
            subTabType = arguments?.getString("subTabType") ?: ""
        }

    }

    /**
     * Reloads the first page of top blogs on the main thread whenever a BlogTopEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BlogTopEvent) {
        val presenter = mPresenter
        presenter.loadUserTopBlogs(userId, 1)
    }

    /**
     * Passes each result on to every child fragment that is currently added, so pages can react to
     * screens they opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in childFragmentManager.fragments) {
            if (fragment.isAdded) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
