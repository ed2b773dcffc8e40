/*
 * Shows another user's follow-star profile as two swipeable pages, a team profile and a trading
 * page, under a title and one shared filter bar. initEventAndData reads the launch extras (name,
 * userId, hasNext, position), builds both fragments with the same user id and hasNext flag, links
 * a tab indicator to the ViewPager and opens on the requested page. Clicks on the filter bar go to
 * whichever fragment is on screen. Page changes send the new index back to the bar, so its filter
 * type follows the visible page.
 */
package com.solvator.componentuser.ui.activity.followstart

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.expand.kotlin.ioMain
import com.solvator.basiclib.expand.kotlin.setupPagerIndicatorWithOptions
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityFollowStarFriendListBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTeamProfileFragment
import com.solvator.componentuser.ui.fragment.follow_star.FollowStarTradingFragment
import com.solvator.componentuser.widget.FollowStarFilterView
import com.gyf.immersionbar.ImmersionBar

import net.lucode.hackware.magicindicator.ViewPagerHelper

@Route(path = "/user/followstar/friend_list", name = "FollowStar好友列表")
class FollowStarFriendListActivity : MActivity<EPresenter, ActivityFollowStarFriendListBinding>() {

    /**
     * 被查看Id
     */
    @JvmField
    @Autowired
    var userId: Int? = 0

    /**
     * Index of the page to open on: 0 is the team profile and 1 is trading, the order in which the
     * fragments are added to the pager.
     */
    @JvmField
    @Autowired
    var position: Int? = 0

    /**
     * Passed unchanged to both fragments' newInstance, and treated as true when absent or null.
     */
    @JvmField
    @Autowired
    var hasNext: Boolean? = true

    companion object {
        /**
         * Sends no position or hasNext extra, so the screen opens on the first page with hasNext
         * true. A non-empty name becomes the title directly and skips the user-info request.
         */
        fun start(context: Context, userId: Int, name: String) {
            val intent = Intent(context, FollowStarFriendListActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }

        /**
         * Same as start, but also chooses the starting page and the hasNext flag given to both
         * fragments.
         */
        fun startWithPosition(context: Context, userId: Int, name: String, hasNext: Boolean, position: Int) {
            val intent = Intent(context, FollowStarFriendListActivity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("name", name)
            intent.putExtra("hasNext", hasNext)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    // region Inject
    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }
    // endregion

    override fun initStatusBar() {
        // The translucent flag lets ImmersionBar paint the status bar, and fitsSystemWindows stops
        // the layout from drawing beneath it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.color_f4f4f4)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .init()
    }

    override fun getLayoutId() = R.layout.activity_follow_star_friend_list

    private fun loadUserName() {
        // Used only when no name extra was given. The request shows a loading indicator and is
        // bound to the activity lifecycle. The title changes only when the call succeeds and both
        // data and its user are non-null; errors are only printed, leaving the title as it was.
        HttpManager.getInstance().socialApi.getUserInfo(userId.toString(), "0").ioMain().withLoading(this)
            .compose(this.bindToLifecycle())
            .subscribe({
                if (it.isSuccess && it.data != null) {
                    it.data?.let { data ->
                        if (data.user != null) {
                            mBinding.tvTitle.text = data.user.nickName
                        }
                    }
                }
            }, { it.printStackTrace() })
    }

    /**
     * Held as fields so the filter listener can reach the fragment of the current page; both stay
     * null until initEventAndData runs.
     */
    private var teamProfileFragment: FollowStarTeamProfileFragment? = null
    private var tradingFragment: FollowStarTradingFragment? = null

    override fun initEventAndData() {
        val title = intent?.getStringExtra("name")
        if (TextUtils.isEmpty(title)) {
            loadUserName()
        } else {
            mBinding.tvTitle.text = title
        }
        // Intent extras replace whatever the @Autowired fields held, falling back to userId 0,
        // hasNext true and position 0.
        userId = intent?.getIntExtra("userId", 0) ?: 0
        hasNext = intent?.getBooleanExtra("hasNext", true)
        position = intent?.getIntExtra("position", 0) ?: 0

        // Titles are in page order and feed both the adapter and the indicator, so they must stay
        // in line with the fragments list built below.
        val pageTitles = arrayListOf(
            ResUtils.getString(R.string.user_follow_star_indicator_01_new),
            ResUtils.getString(R.string.user_follow_star_indicator_02_new)
        )

        val fragments = ArrayList<Fragment>()
        teamProfileFragment = FollowStarTeamProfileFragment.newInstance(hasNext ?: true, userId ?: 0)
        tradingFragment = FollowStarTradingFragment.newInstance(hasNext ?: true, userId ?: 0)

        fragments.add(teamProfileFragment!!)
        fragments.add(tradingFragment!!)
        mBinding.viewpager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, fragments, pageTitles)
        // With the limit equal to the page count (2), the page that is not shown stays created
        // while the other is visible.
        mBinding.viewpager.offscreenPageLimit = fragments.size

        val options = linkedMapOf<String, Any>(
            "normalColor" to Color.parseColor("#797C86"),
            "selectedColor" to Color.parseColor("#3C455F"),
            "indicatorColor" to Color.parseColor("#38425F")
        )

        // Tapping a tab switches the pager, and ViewPagerHelper.bind below moves the indicator
        // with the pager's scroll and selection events.
        setupPagerIndicatorWithOptions(
            this, mBinding.viewPagerIndicator, mBinding.viewpager, pageTitles,
            textSize = ResUtils.getDimension2(R.dimen.x32),
            yOffset = 0.0f, boldSelected = true,
            adjustMode = true, options = options
        ) { index -> mBinding.viewpager.currentItem = index }

        ViewPagerHelper.bind(mBinding.viewPagerIndicator, mBinding.viewpager)

        bindListeners()
        // Runs after bindListeners: when position is not 0 the page changes, so onPageSelected
        // fires and moves the filter bar to that page's type.
        mBinding.viewpager.currentItem = position ?: 0
        mBinding.filterView.setMainPage(false)
    }

    private fun bindListeners() {
        mBinding.filterView.setListener(object : FollowStarFilterView.OnViewItemClick {
            // Sends a filter change only to the visible page: index 0 reloads the team profile and
            // index 1 applies the filter to trading, both with page size 15. When extra is null or
            // lacks a key, toString() on the null value gives the string "null", and that string
            // is what getTimeRange or orderBy receives.
            override fun onViewClick(view: View?, type: Int, extra: Map<String, Any>?) {
                if (mBinding.viewpager.currentItem == 0) {
                    teamProfileFragment?.reloadWithFilter(
                        userId = userId ?: 0,
                        timeRange = FollowStarFilterView.getTimeRange(
                            extra?.get(
                                FollowStarFilterView.timeTypeKey
                            ).toString()
                        ),
                        pageSize = 15,
                        orderBy = extra?.get("OrderBy").toString(),
                    )
                } else if (mBinding.viewpager.currentItem == 1) {
                    tradingFragment?.applyFilter(
                        userId = userId ?: 0,
                        timeRange = FollowStarFilterView.getTimeRange(
                            extra?.get(
                                FollowStarFilterView.timeTypeKey
                            ).toString()
                        ),
                        pageSize = 15,
                        orderBy = extra?.get("OrderBy").toString()
                    )
                }
            }
        })
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the shared filter bar's type matched to the page the user swiped or tapped
                // to.
                mBinding.filterView.updateFilterType(position,false)
            }

        })

    }
}
