/*
 * Shows a MAM product page whose route arguments ARouter injects, then builds a view pager holding
 * a web fragment and, when allowed, an order fragment from TradeServicesDelegate. initViews sets
 * the order: inject, map productStatus to stateIndex, build the fragments, set up the indicator
 * and the pager, then the state label, because each step reads what the one before it set. The
 * fragments list is shared with the pager adapter. shouldShowOrderTab decides both how many pages
 * there are and whether the tab strip or a single title is shown.
 */
package com.solvator.componentfollowtraders.ui.mam

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.kotlin.setupIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.UserActivityMamBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentservice.tradeServices.TradeServicesDelegate
import kotlin.jvm.JvmField
import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * MAM 页面
 */
@Route(path = "/followtraders/mam", name = "MAM 页面")
class MAMActivity : MActivity<EPresenter, UserActivityMamBinding>() {

    private var viewCache: HashMap<Int, View?>? = null

    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A null entry means the id is absent or was not found; either way findViewById runs again
        // and its result is stored.
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view
    }

    override fun clearViewCache() {
        this.viewCache?.clear()
    }

    @JvmField
    @Autowired
    var followerCount: Int = 0
    /**
     * Set from productStatus by resolveStateIndex to 0, 1 or 2. It indexes the state string
     * arrays, picks the label colour and is passed on to the state detail screen.
     */
    var stateIndex = 0

    @JvmField
    @Autowired
    var productId: Long = 0

    @JvmField
    @Autowired(name = "IsShowHistoryOrder")
    var showHistoryOrder: Boolean = false

    @JvmField
    @Autowired
    var productStatus: String = "StatusNone"

    @JvmField
    @Autowired
    var userId: Int = -1

    var fragments: ArrayList<Fragment> = ArrayList()

    override fun getLayoutId(): Int = R.layout.user_activity_mam

    private fun resolveStateIndex() {
        // For example, "Trading" gives 1, while the default "StatusNone" and any unknown status
        // fall through to 2.
        stateIndex = when (productStatus) {
            "Pending" -> 0
            "Trading" -> 1
            else -> 2
        }
    }

    private fun initFragments() {
        // Clearing first stops a repeated call from appending duplicates. The web fragment is
        // always at position 0, so the first title and the first page match.
        fragments.clear()
        fragments.add(MAMWebFragment.createByProductId(productId))
        if (shouldShowOrderTab()) {
            fragments.add(TradeServicesDelegate.getInstance().getMamOrderFragment(productId, productStatus, followerCount))
        }
    }

    private fun initIndicator() {
        val titles = ResUtils.getStringArray(R.array.user_mam_title)

        if (shouldShowOrderTab()) {
            val titleList = listOf(*titles)
            setupIndicator(mBinding.mamIndicator, titleList) { index -> mBinding.mamViewPager.setCurrentItem(index) }
            ViewPagerHelper.bind(mBinding.mamIndicator, mBinding.mamViewPager)
        } else {
            mBinding.mamIndicator.visibility = View.GONE

            mBinding.tvSingleTitle.visibility = View.VISIBLE
            // Only the first title is used here, because in this case the pager holds just the web
            // fragment.
            mBinding.tvSingleTitle.text = titles[0]
        }
    }

    private fun updateRightState() {
        // Keeps the index within 0..2 before it is used to index the states array below.
        if (stateIndex > 2 || stateIndex < 0) {
            stateIndex = 0
        }
        // The same stateIndex selects different wording for traders and followers, so both arrays
        // need at least three entries.
        val states: Array<String> =
            ResUtils.getStringArray(if (UserManager.isTrader()) R.array.followtraders_mam_state_trader else R.array.followtraders_mam_state_follower)
        mBinding.tvRightState.text = states[stateIndex]
        mBinding.tvRightState.setTextColor(
            ResUtils.getColor(
                when (stateIndex) {
                    0 -> R.color.main_color_orange
                    1 -> R.color.color_0083f2
                    else -> R.color.color_999999
                }
            )
        )
    }

    /**
     * Because && binds tighter than ||, this is true when showHistoryOrder is set, or when a
     * trader is viewing their own userId. The default userId of -1 relies on the history flag.
     */
    private fun shouldShowOrderTab() = showHistoryOrder || UserManager.isTrader() && UserManager.isCurrentUser(userId)

    override fun initViews() {
        // Must run first, because the route fields hold their defaults until injection and every
        // later step reads them.
        ARouter.getInstance().inject(this)
        resolveStateIndex()
        initFragments()
        initIndicator()
        initViewPager()
        updateRightState()
        mBinding.ivBack.setOnClickListener { onBackPressed() }
        mBinding.tvRightState.setOnClickListener { launchStateDetail() }
    }

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    private fun launchStateDetail() {
        ActivityRouterHelper.launchMamState(this, productId, UserManager.isTrader(), stateIndex)
    }

    private fun initViewPager() {
        // The adapter reads the live fragments list, so initFragments must fill it before this
        // runs.
        mBinding.mamViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {

            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }
        }
    }
}
