/*
 * Builds a brand home page from a NotifyBrandInfoEvent passed in the arguments. initData asks the
 * presenter for the brand's activities and top blogs and sets up a two-page pager of
 * RecommendFragment lists, a two-column symbol grid and a brief section; the presenter answers
 * through loadActivitiesDataSuccess and getUserTopBlogs. A bottom filter popup switches the pager
 * page, and tapping a symbol opens a quote popup. refreshPage reloads the visible page and repeats
 * the presenter requests. Several handlers cast context to BrokerBrandNewActivity, so this
 * fragment has to be hosted by that activity.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.symbol.BrokerSymbol
import com.solvator.basiclib.event.NotifyBrandInfoEvent
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityResponse
import com.solvator.basiclib.net.model.newmodel.response.BrokerBrandTopModel
import com.solvator.basiclib.net.model.newmodel.response.BrokerSymbolsResponse
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.WrapLinearLayoutManager
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmPop
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandHomeSymbolAdapter
import com.solvator.componentsocial.databinding.SocialFragmentBrandHomeNewBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.model.ViewModel.TopBlogViewModel
import com.solvator.componentsocial.mvp.presenter.BrandHomeNewPresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.solvator.componentsocial.widget.comment.BlogRecommendHeader
import com.solvator.componentsocial.widget.popupwindow.BrandQuotePop
import org.joda.time.DateTime
import java.util.Locale

class BrandHomeNewFragment : BrandBaseFragment<BrandHomeNewPresenter, SocialFragmentBrandHomeNewBinding>(),
    BrandHomeNewPresenter.View,
    View.OnClickListener {

    private var tradeQuoteSetting: BrokerBrandTopModel.TradeQuoteSettingBean? = null

    /**
     * Read from the arguments in initData; if it is null, no presenter loads are made and the
     * pager and both lists get no adapters, though the pager height and the filter popup are still
     * set up.
     */
    private var brandInfoEvent: NotifyBrandInfoEvent? = null

    private var filterPop: CustomBottomConfirmPop? = null
    private var quotePop: BrandQuotePop? = null

    /**
     * Page index matches viewPager.currentItem: 0 is chosen by the filter's "all" item and 1 by
     * the owner-only item.
     */
    private var recommendFragments: List<RecommendFragment>? = null

    val symbolAdapter: BrandHomeSymbolAdapter = BrandHomeSymbolAdapter(R.layout.social_item_brand_symbol)
    /**
     * Stays empty until loadActivitiesDataSuccess finds an activity with a positive id; it is
     * passed to the router when the activity row is tapped.
     */
    private var activityBlogId = ""
    private val topBlogAdapter = BlogRecommendHeader.TopBlogAdapter(ArrayList<TopBlogViewModel>())

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.social_fragment_brand_home_new

    override fun initData() {
        // The key has to match the one written in newInstance.
        brandInfoEvent = arguments?.getSerializable("notifyBrandInfoEvent") as NotifyBrandInfoEvent?
        brandInfoEvent?.let { event ->
            mPresenter.loadBrandActivities(event.brandId)
            mPresenter.loadTopBlogs(event.brandId, event.userId)
            // The find-team view is only loaded when the brand is enabled.
            if (event.Enable) {
                mBinding.findTeamView.setAuthStatus(event.AuthStatus)
                mBinding.findTeamView.getBrokerData(event.userId.toString())
            }
            recommendFragments = listOf(
                RecommendFragment.newInstanceWithRefresh(23, event.userId, false),
                RecommendFragment.newInstanceWithRefresh(24, event.userId, false))
            // With the limit equal to the page count, both pages stay alive, so switching the
            // filter keeps each list's loaded state.
            mBinding.viewPager.offscreenPageLimit = recommendFragments?.size ?: 0
            // Swiping is turned off, so only the filter popup changes the page.
            mBinding.viewPager.setNoScroll(true)
            mBinding.viewPager.adapter = SimpleFragmentPagerAdapter(childFragmentManager, recommendFragments)
            mBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
            mBinding.recyclerView.adapter = symbolAdapter
            mBinding.recyclerTop.layoutManager = WrapLinearLayoutManager(mActivity)
            mBinding.recyclerTop.adapter = topBlogAdapter
            // The brief section is filled only for BrandType 2 with AuthStatus 20; the else branch
            // hides only llBriefContent, so viewDevice and tvMore keep their layout visibility.
            if (event.BrandType == 2 && event.AuthStatus == 20) {
                mBinding.viewHomeBrief.llBriefContent.visibility = View.VISIBLE
                mBinding.viewHomeBrief.viewDevice.visibility = View.VISIBLE
                mBinding.viewHomeBrief.tvMore.visibility = View.VISIBLE
                mBinding.viewLineTop.visibility = View.VISIBLE
                mBinding.viewHomeBrief.tvBrandName.text = event.brandName
                mBinding.viewHomeBrief.tvCompanyEmail.text = event.CompanyEmail
                mBinding.viewHomeBrief.tvCompanyWebsite.text = event.CompanyWebsite
                mBinding.viewHomeBrief.tvSimpleDesc.text = event.SimpleDesc
            } else {
                mBinding.viewHomeBrief.llBriefContent.visibility = View.GONE
            }
        }

        // The pager gets the full screen height, and this runs even without an event.
        val height = ScreenUtil.getHeightPixels(activityInstance)
        val layoutParams = mBinding.viewPager.layoutParams
        layoutParams.height = height
        mBinding.viewPager.layoutParams = layoutParams

        // Only builds the popup; it is shown when tvFilter is clicked.
        showFilterPop()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        mBinding.tvFilter.setOnClickListener(this)
        mBinding.clSymbolMore.setOnClickListener(this)
        mBinding.llActivity.setOnClickListener(this)
        // A new quote popup is created on each tap, and items whose symbol is empty or null open
        // nothing.
        symbolAdapter.setOnItemClickListener { _, _, position ->
            quotePop = BrandQuotePop(context)
            val symbol = symbolAdapter.data[position]
            if (!TextUtils.isEmpty(symbol.symbol)) {
                XPopup.Builder(context)
                    .moveUpToKeyboard(false)
                    .asCustom(quotePop?.setBrokerSymbol(symbol))
                    ?.show()
            }
        }
        mBinding.viewHomeBrief.tvMore.setOnClickListener(this)
        // Opens the brand website in the in-app webview with an empty title, only when a website
        // is set.
        mBinding.viewHomeBrief.tvCompanyWebsite.setOnClickListener {
            if (!TextUtils.isEmpty(brandInfoEvent?.CompanyWebsite)) {
                WebviewUrlHelper.openUrlWithTitle(context, brandInfoEvent?.CompanyWebsite, "", false)
            }
        }
    }

    private fun showFilterPop() {
        filterPop = CustomBottomConfirmPop(context)
        // Each item dismisses the popup, marks itself selected in the highlight color, updates the
        // filter label and switches the pager page.
        filterPop?.setOnConfirmClickListener(object : CustomBottomConfirmPop.OnItemClickListener {
            override fun onItem1Click() {
                filterPop?.dismiss()
                filterPop?.setItem1Selected(ResUtils.getColor(R.color.color_ff7241))
                mBinding.tvFilter.text = ResUtils.getString(R.string.all)
                mBinding.viewPager.currentItem = 0
            }

            override fun onItem2Click() {
                filterPop?.dismiss()
                filterPop?.setItem2Selected(ResUtils.getColor(R.color.color_ff7241))
                mBinding.tvFilter.text = ResUtils.getString(R.string.social_broker_brand_only_owner)
                mBinding.viewPager.currentItem = 1
            }

            override fun onCancelClick() {
                filterPop?.dismiss()
            }
        })
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                // When the popup is first created, item 1 is marked selected to match page 0,
                // which the pager shows by default.
                override fun onCreated() {
                    filterPop?.setItem1Selected(ResUtils.getColor(R.color.color_ff7241))
                }

            })
            .asCustom(filterPop)
    }

    /**
     * Shows or hides the symbol section and fills the grid; bean is kept in tradeQuoteSetting.
     */
    fun updateSymbolSection(
        response: BrokerSymbolsResponse?,
        bean: BrokerBrandTopModel.TradeQuoteSettingBean?,
        symbols: MutableList<BrokerSymbol>
    ) {
        tradeQuoteSetting = bean
        // The section is hidden unless response and bean are both present and the event has
        // BrandType 1 and AuthStatus 20. If brandInfoEvent is null, the let gives null, and null
        // != false is true, so the section is hidden.
        if (response == null || bean == null || brandInfoEvent?.let { it.BrandType != 1 || it.AuthStatus != 20 } != false) {
            mBinding.clSymbolMore.visibility = View.GONE
            mBinding.recyclerView.visibility = View.GONE
            mBinding.tvSymbolServeName.visibility = View.GONE
        } else {
            mBinding.clSymbolMore.visibility = View.VISIBLE
            mBinding.recyclerView.visibility = View.VISIBLE
            mBinding.tvSymbolServeName.visibility = View.VISIBLE
            // pad to an even count so the two-column grid stays aligned
            if (symbols.size % 2 != 0) {
                symbols.add(BrokerSymbol())
            }
            symbolAdapter.setNewInstance(symbols)
            val symbolItems = bean.symbolItems
            // When symbolItems is null or empty, the server label stays visible but keeps whatever
            // text it already had.
            if (!symbolItems.isNullOrEmpty()) {
                mBinding.tvSymbolServeName.text = String.format(ResUtils.getString(R.string.social_broker_brand_symbol_serve_name), response.mT4ServerName)
            }
        }
    }

    /**
     * Refreshes only the RecommendFragment on the visible page, then repeats the same presenter
     * loads as initData, then tells the host activity to stop its refresh indicator.
     */
    override fun refreshPage() {
        recommendFragments?.let {
            it[mBinding.viewPager.currentItem].refresh()
        }
        brandInfoEvent?.let { event ->
            mPresenter.loadBrandActivities(event.brandId)
            mPresenter.loadTopBlogs(event.brandId, event.userId)
            if (event.Enable) {
                mBinding.findTeamView.setAuthStatus(event.AuthStatus)
                mBinding.findTeamView.getBrokerData(event.userId.toString())
            }
        }
        (context as BrokerBrandNewActivity).stopRefreshing()
    }

    override fun trackPage() {
    }

    override fun lazyLoad() {
    }

    fun refreshSymbolsIfVisible() {
        // getLocalVisibleRect overwrites this rect with the grid's visible part and returns true
        // when any of the grid is on screen; only then are all items rebound.
        val scrollBounds = Rect()
        mBinding.scrollView.getHitRect(scrollBounds)
        if (mBinding.recyclerView.getLocalVisibleRect(scrollBounds)) {
            symbolAdapter.notifyDataSetChanged()
        }
    }

    override fun loadActivitiesDataSuccess(info: BrandActivityResponse) {
        // The activity row shows only when info is present and the id parses to a number above 0;
        // any other result hides the row and the top divider.
        if (info.brandActivityInfo != null && info.brandActivityId.parseToInt() > 0) {
            activityBlogId = info.blogId
            mBinding.llActivity.visibility = View.VISIBLE
            mBinding.viewLineTop.visibility = View.VISIBLE
            mBinding.tvActivityTitle.text = info.brandActivityInfo?.activityName
            // startTimestamp is in seconds and is multiplied by 1000 for DateTime's milliseconds,
            // then formatted with US month names after a leading space.
            mBinding.tvCreateTime.text = TextUtils.concat(
                " ",
                DateTime(info.brandActivityInfo?.startTimestamp.parseToLong() * 1000L).toString("dd MMM yyyy, HH:mm", Locale.US)
            )
            // context!! throws if the fragment is detached when the result arrives. The image
            // loads as an RGB_565 bitmap, center-cropped with rounded corners of the x6 dimension,
            // with the transformed result cached on disk.
            GlideApp.with(context!!)
                .asBitmap()
                .load(info.brandActivityInfo?.activityFile)
                .transform(CenterCrop())
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.bg_blog_image1)
                .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(
                    RoundedCornersTransformation(
                            ResUtils.getDimensionPixelOffset2(R.dimen.x6),
                            0,
                            RoundedCornersTransformation.CornerType.ALL,
                            ResUtils.getColor(R.color.color_08000000))
                    ))
                .into(mBinding.ivActivities)
        } else {
            mBinding.llActivity.visibility = View.GONE
            mBinding.viewLineTop.visibility = View.GONE
        }
    }

    override fun loadActivitiesDataFail() {
    }

    override fun getUserTopBlogs(topBlogList: List<TopBlogViewModel>) {
        // The whole list is replaced, and the section is hidden when the result is empty.
        topBlogAdapter.setList(topBlogList)
        if (topBlogList.isEmpty()) {
            mBinding.llBrandTop.visibility = View.GONE
        } else {
            mBinding.llBrandTop.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The host activity switches to the tab whose title matches this localized string, and
            // the same happens for the symbol "more" row.
            R.id.tv_more -> {
                (context as BrokerBrandNewActivity).selectTab(ResUtils.getString(R.string.social_broker_brand_intro))
            }
            R.id.cl_symbol_more -> {
                (context as BrokerBrandNewActivity).selectTab(ResUtils.getString(R.string.social_broker_brand_quote))
            }
            R.id.tv_filter -> {
                filterPop?.show()
            }
            R.id.ll_activity -> {
                (context as BrokerBrandNewActivity).trackClick("brandPage_recentActivity")
                ActivityRouterHelper.openBrandActivitiesDetail(context, activityBlogId, "")
            }
        }
    }

    override fun backToTop() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the event under the key initData reads, so the fragment can be recreated from its
         * arguments.
         */
        fun newInstance(notifyBrandInfoEvent: NotifyBrandInfoEvent) = BrandHomeNewFragment().apply {
            arguments = Bundle().apply {
                putSerializable("notifyBrandInfoEvent", notifyBrandInfoEvent)
            }
        }
    }
}
