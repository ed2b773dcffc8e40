/*
 * Shows a trader's home page as swipeable tabs under a title strip. The factory puts a transfer
 * bean into the arguments, and onCreate copies its fields into this fragment. onViewCreated then
 * fills the titles and fragments lists in step, picking pages by broker and account type, trader
 * flag and normal-account flag. Last, a pager adapter is built over the fragments and a
 * MagicIndicator navigator over the titles, and the two are kept in sync. onCreate must run before
 * initTabs, because every branch reads the copied fields.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.solvator.basiclib.base.router.FragmentRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.TraderDetailTransferBean
import com.solvator.basiclib.widget.indicator.NestedScrollColorTransitionPagerTitleView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentTraderDetailBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.util.MamTools

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 *描述 交易员主页fragment
 */
class TraderDetailFragment : MFragment<TraderDetailFragmentPresenter, FollowtradersFragmentTraderDetailBinding>(), TraderDetailFragmentPresenter.View {
    /**
     * EXTRA_BEAN_KEY is the single argument key: newInstance writes the bean under it and onCreate
     * reads it back with the same key.
     */
    companion object {
        const val EXTRA_BEAN_KEY = "trader_detail_transfer_bean"

        /**
         * transferBeanParcel 实现 the Parcelable interface 控制传值
         */
        fun newInstance(transferBeanParcel: TraderDetailTransferBean): TraderDetailFragment {
            val traderDetailFragment = TraderDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_BEAN_KEY, transferBeanParcel)
            traderDetailFragment.arguments = bundle
            return traderDetailFragment
        }
    }

    //<editor-fold desc="arguments传递 userId，traderFlag，nickName">
    private var userId: Int = 0
    /**
     * traderFlag stays null when no bean arrives, and isTrader reads null as false.
     */
    private var traderFlag: Boolean? = null
    private var nickName: String? = null
    private var title:String?=null
    //</editor-fold>



    // 缓存前4个tab的标题view
    private var views: Array<ColorTransitionPagerTitleView?>? = null

    //<editor-fold desc="ViewPager适配器">
    private var pagerAdapter : FragmentStatePagerAdapter? = null
    //</editor-fold>

    //<editor-fold desc="传值">
    private var transferBean: TraderDetailTransferBean? = null
    //</editor-fold>

    //<editor-fold desc="viewCache">
    private var viewCache: HashMap<Int?, View?>? = null
    //</editor-fold>

    private var brokerId =-1
    /**
     * These keep -1 when arguments or the bean are missing, which feeds -1 into the
     * isValidBrokerId and isManagedType checks.
     */
    private var accountIndex =-1
    private var accountType =-1
    /**
     * initTabs fills fragments and titles in the same order, so titles[i] labels page i; each
     * branch adds equal counts to both lists.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Defaults to true, so with no bean the normal-account pages are built.
     */
    private var normalAccount=true
    private val titles= ArrayList<String>()

    /**
     * Returns the live list, so callers see later changes made by initTabs.
     */
    fun getTitles(): ArrayList<String> {
        return titles
    }

    fun checkPosition(position: Int) {
        if (position < titles.size) {
        }
    }

    /**
     * These getters meet the presenter's View contract using the fields set in onCreate.
     */
    override fun getAccountIndex(): Int {
        return accountIndex
    }

    override fun getUserId(): Int {
        return userId
    }

    override fun initEventAndData() {
        mPresenter.start()
    }

    override fun isTrader(): Boolean {
        return traderFlag?:false
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_fragment_trader_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are null, every field keeps its declared default.
        arguments?.apply {
            transferBean=getParcelable(EXTRA_BEAN_KEY)
            transferBean?.run {
                this@TraderDetailFragment.userId=this.userId
                this@TraderDetailFragment.accountIndex=this.accountIndex
                this@TraderDetailFragment.traderFlag=this.isTrader
                this@TraderDetailFragment.brokerId=this.brokerId
                this@TraderDetailFragment.nickName=this.nickName
                this@TraderDetailFragment.accountType=this.accountType
                this@TraderDetailFragment.normalAccount=this.isNormalAccount
            }
        }
    }

    /**
     * Tabs are built here rather than in onCreate because they need mBinding's views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
    }
    private fun initTabs() {
        // Clearing first means a recreated view after onDestroyView does not append a second set
        // of pages.
        titles.clear()
        fragments.clear()
        // Single-page case: the indicator is hidden and one empty title is added so both lists
        // still have one entry.
        if (UserManager.isValidBrokerId(brokerId) && UserManager.isManagedType(accountType)) {//mam
            mBinding.magicIndicator.visibility = View.GONE
            titles.add("")
            fragments.add(MamTools.createMamFragment(getUserId(), getAccountIndex()))
        } else {
            if (isTrader()){
                // Normal account: analysis, order and follower pages (3 titles, 3 fragments).
                // Otherwise only the custom order page and the follower page (2 and 2).
                if (normalAccount){
                    titles.add(ResUtils.getString(R.string.followtraders_trader_analysis))
                    fragments.add(TradeBehaviorFragment.newInstance(transferBean))
                    fragments.add(FragmentRouterHelper.getOrderFragment(transferBean))
                }else{
                    fragments.add(FragmentRouterHelper.createCustomOrderFragment(transferBean,0))
                }
                // The order and follower titles are added after the inner branch so they line up
                // with the fragments added in both cases.
                titles.add(ResUtils.getString(R.string.order))
                titles.add(ResUtils.getString(R.string.followtraders_follower))
                fragments.add(FollowersTabFragment.newInstance(transferBean))
            }else{
                // Non-trader pages follow the same layout, with the score fragment as the analysis
                // page and the subscribe list as the last page.
                if (normalAccount){
                    titles.add(ResUtils.getString(R.string.followtraders_trader_analysis))
                    fragments.add(TradeScoreFragment.newInstance(transferBean))
                    fragments.add(FragmentRouterHelper.getOrderFragment(transferBean))
                }else{
                    fragments.add(FragmentRouterHelper.createCustomOrderFragment(transferBean,0))
                }
                titles.add(ResUtils.getString(R.string.order))
                titles.add(ResUtils.getString(R.string.followtraders_subscribe))
                // The real-account flag is set to false on the bean before it is handed to the
                // list fragment.
                transferBean?.run { setRealAccount(false) }
                fragments.add(FollowersListFragment.newInstance(transferBean))
            }
        }


        initViewPager()
    }

    private fun initViewPager() {
        // getItem returns the prebuilt instances from fragments, so the pages are created once in
        // initTabs, not by the adapter.
        pagerAdapter=object :FragmentStatePagerAdapter(childFragmentManager){
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }

        mBinding.viewpager.run {
            adapter=pagerAdapter
            // Links the indicator to the pager's scroll and selection, so swiping moves the title
            // highlight.
            ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewpager)
            // Setting the limit to the page count keeps every page alive; with 3 pages the limit
            // is 3 and no page is destroyed on swipe.
            offscreenPageLimit=fragments.size
            addOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener(){
                override fun onPageSelected(position: Int) {

                }
            })
        }
        mBinding.magicIndicator.apply {
            // A title click only sets currentItem; the pager's change then reaches the indicator
            // through the ViewPagerHelper binding.
            bindIndicator(this,titles){position->
                mBinding.viewpager.currentItem =position
            }
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Builds the map on first use, then serves views by id. On a miss it searches the root view
     * and stores the result. It returns null when no view exists yet.
     */
    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![viewId]
        if (view == null) {
            val getview = getView() ?: return null
            view = getview.findViewById(viewId)
            // A null lookup result is stored too, but reads as a miss next time, so it is searched
            // again.
            viewCache!![viewId] = view
        }
        return view
    }

    override fun clearViewCache() {
        if (viewCache != null) viewCache!!.clear()
    }

    /**
     * Clearing here stops later lookups from returning views of the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun onRetry() {
    }


    /**
     * Builds a navigator with one coloured title per entry in titles and a rounded line indicator;
     * textSize defaults to 15f.
     */
    private fun bindIndicator(magicIndicator: MagicIndicator, titles: List<String>, textSize: Float = 15f, onSelect: (index: Int) -> Unit) {
        val commonNavigator = CommonNavigator(context)
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = NestedScrollColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_999999)
                colorTransitionPagerTitleView.selectedColor = ResUtils.getColor(com.solvator.basiclib.R.color.color_ff6200)
                colorTransitionPagerTitleView.textSize = textSize
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.setOnClickListener {
                    onSelect(index)
                }
                // The views array is made lazily with 4 slots; titles at index 4 or above are
                // shown but not stored.
                if (views==null){
                    views= arrayOfNulls<ColorTransitionPagerTitleView>(4)
                }
                if (index<views!!.size){
                    views!![index]=colorTransitionPagerTitleView
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth below, not at the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(ResUtils.getColor(com.solvator.basiclib.R.color.color_ff6200))
                indicator.lineWidth = ResUtils.getDimension(com.solvator.basiclib.R.dimen.x48)
                indicator.lineHeight = ResUtils.getDimension(com.solvator.basiclib.R.dimen.y5)
                indicator.roundRadius = ResUtils.getDimension(com.solvator.basiclib.R.dimen.x3)
                // Different interpolators for the start and end edges make the line stretch and
                // then shrink while it moves between titles.
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2f)
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
    }
}
