/*
 * Shows two signal-list pages, a filter page and a followed-signals page, in a pager under a
 * collapsible app bar, and keeps a red dot by the filter icon matched to the cached filter
 * configuration. initData asks the presenter for the condition config and builds the tabs. The
 * presenter's success or failure callback then runs refreshFilterPoint, which can wipe the
 * ObjectBox cache before checking it. The shared isPointVisible flag is written by that check and
 * read on tab switches, so the dot shows only on the first page. EventBus events re-run the check,
 * expand the app bar, or reload the config when the user status changes without an account switch.
 */
package com.solvator.componentfollowtraders.ui.traderDetail

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.objectbox.FirstEntity
import com.solvator.basiclib.data.objectbox.FirstEntity_
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.event.RvScrollToTopEvent
import com.solvator.basiclib.event.SignalAttentionEmptyEvent
import com.solvator.basiclib.event.SignalPointVisibleEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.addDisposable
import com.solvator.basiclib.expand.kotlin.applyIoScheduler
import com.solvator.basiclib.expand.kotlin.setupStyledIndicator
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentLeaderboardBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.presenter.GroupManagementPresenter
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalAttentionFragment
import com.solvator.componentfollowtraders.ui.traderDetail.fragment.SignalFilterFragment
import com.google.android.material.appbar.AppBarLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class LeaderboardFragment : MFragment<GroupManagementPresenter,
        FollowtradersFragmentLeaderboardBinding>(),
    GroupManagementPresenter.View, SignalAttentionFragment.OnGroupSizeListener,
    ViewPager.OnPageChangeListener {

    /**
     * Set by the attention page through onGroupSize; while it is zero, tapping the icon on page 1
     * opens group creation instead of group management.
     */
    private var groupSize = 0
    private var filterFragment: SignalFilterFragment? = null
    /**
     * Time of the title tap that opened the current two-second window; it starts at 0, so the
     * first tap only opens a window.
     */
    private var lastClickTime = 0L
    private val fragments = ArrayList<Fragment>()


    /**
     * Reset to false when each refresh starts and set inside the stream, then read by
     * updateTabIcon when the user returns to page 0.
     */
    private var isPointVisible = false
    /**
     * May be null; every use goes through safe calls, so with no store the check ends with the dot
     * hidden.
     */
    private val box = FollowMeApp.getBoxStore()?.boxFor(FirstEntity::class.java)
    /**
     * Cleared in onDestroyView so that a pending check cannot write to the binding after the view
     * is gone.
     */
    private val pointDisposables = CompositeDisposable()

    /**
     * Runs one dummy item through the steps below. The query takes the first cached row whose
     * version equals the stored "version" setting, and shows the dot if any linked config item has
     * itemIsChange. With no matching row or no linked list, the flag stays false. For example,
     * stored version 3 and a row of version 3 holding one changed item gives true.
     */
    private fun refreshFilterPoint(clearCache: Boolean) {

        isPointVisible = false

        Observable.just("")

            //需要时先删数据库,再按本地存储的版本查询数据,决定是否显示小红点
            .map {
                // With the rows and the signal cache wiped, the query below finds nothing, so the
                // dot is hidden.
                if (clearCache) {
                    box?.removeAll()
                    SettingSharePrefernce.clearSignalCache("sigal_version_name")
                }
            }
            .map {
                box?.query(
                )?.equal(
                    FirstEntity_.version,
                    SettingSharePrefernce.getSortBy(context, "version").toLong()
                )?.build()?.findFirst()?.configBeanEntityToOne?.run {
                    //查询小红点的状态

                    //压根没有走api的方法，此时查询的是数据库是否有数据
                    //如果数据库有值，直接查询动态筛选数据看看有没有需要小红点的数据，有的话返回变量里
                    isPointVisible = any { it.itemIsChange }
                }

                return@map isPointVisible
            }
            .applyIoScheduler()
            .subscribe(
                {
                    // The result applies only while page 0 is showing; otherwise the dot stays
                    // hidden, and updateTabIcon restores it from isPointVisible later.
                    mBinding.filterPoint.visibility = if (mBinding.viewpager.currentItem == 0) {
                        if (it) View.VISIBLE else View.GONE
                    } else View.GONE
                },
                {
                    // On error the trace is printed and the view is left unchanged, even though
                    // the flag has already been reset.
                    it.printStackTrace()
                }
            )
            .addDisposable(pointDisposables)
    }

    override fun onDestroyView() {
        pointDisposables.clear()
        super.onDestroyView()
    }


    private fun setupTabs() {
        val tabs = arrayListOf<String>().apply {
            add(ResUtils.getString(R.string.followtrader_results))
            add(ResUtils.getString(R.string.followtrader_favorite))
        }

        // The order of the fragments sets the page indexes: 0 is the filter page and 1 is the
        // attention page. The click handlers, updateTabIcon and the offset listener all rely on
        // these indexes.
        filterFragment = SignalFilterFragment.newInstance()
        filterFragment?.let { fragments.add(it) }

        val attentionFragment = SignalAttentionFragment.newInstance().apply { setOptionalGroupSizeListener(this@LeaderboardFragment) }
        fragments.add(attentionFragment)

        // A tab click switches the icon, then jumps to the page without animation.
        setupStyledIndicator(requireContext(), mBinding.magicIndicator, tabs) { index ->
            updateTabIcon(index)
            mBinding.viewpager.setCurrentItem(index, false)
        }

        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewpager)
        mBinding.viewpager.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
        }

        // 两秒内再次点击标题：展开AppBarLayout并让当前列表回到顶部
        mBinding.titleView.setOnClickListener { view ->
            val currentClickTime = System.currentTimeMillis()
            // Taps at 10000 and 11500 ms fall within 2000 ms, so the second tap expands the bar
            // and posts a scroll-to-top for the current page. The window is not renewed, so a
            // third tap at 11800 ms also triggers. A second tap at 12500 ms would only open a new
            // window.
            if (currentClickTime - lastClickTime > 2000) {
                lastClickTime = currentClickTime
            } else {
                setAppBarOffset(true, mBinding.appBarLayout)
                EventBus.getDefault().post(RvScrollToTopEvent(mBinding.viewpager.currentItem))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        mBinding.viewpager.addOnPageChangeListener(this)

        // 设置AppBarLayout的偏移量监听
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            if (offset == 0 || Math.abs(offset) == appBarLayout.totalScrollRange) {
                // Acts only when the bar is fully expanded (offset 0) or fully collapsed. It
                // passes the absolute offset and the total range to whichever page is showing.
                if (mBinding.viewpager.currentItem == 0) {
                    filterFragment?.updateSignalViewVisibility(Math.abs(offset), appBarLayout.totalScrollRange)
                } else {
                    attentionFragment.updateHeaderVisibility(Math.abs(offset), appBarLayout.totalScrollRange)
                }
            }
        })
    }


    /**
     * Sets the behavior offset directly: true gives 0 (expanded) and false gives minus the bar
     * height. It does nothing if the bar lacks CoordinatorLayout params or an
     * AppBarLayout.Behavior.
     */
    private fun setAppBarOffset(isEnabled: Boolean, appBarLayout: AppBarLayout) {
        val layoutParams = appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        (layoutParams?.behavior as? AppBarLayout.Behavior)?.apply {
            if (isEnabled) {
                topAndBottomOffset = 0
            } else {
                topAndBottomOffset = -appBarLayout.height
            }
        }
    }



    /**
     * Indexes other than 0 and 1 leave the icon and the dot unchanged.
     */
    private fun updateTabIcon(index: Int) {
        when (index) {
            0 -> {
                mBinding.filterPoint.visibility = if (isPointVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                mBinding.filterIcon.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_signal_screening))
            }

            1 -> {
                mBinding.filterIcon.setImageDrawable(ResUtils.getDrawable(R.mipmap.ic_group_manage))
                mBinding.filterPoint.visibility = View.GONE
            }
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun useEventBus(): Boolean = true

    /**
     * On failure the cache is wiped, so the dot hides instead of showing a stale state.
     */
    override fun conditionConfigFailed(message: String?) {
        refreshFilterPoint(true)
    }


    override fun conditionConfigSuccess(response: ConditionConfigResponse) {

        SPUtils.getInstance().put("key_of_is_cn", response.isCN())

        // The cache is cleared only when the versions differ. For example, a stored "5" against
        // response version 6 clears and hides the dot, while equal versions keep the cache and
        // re-read it.
        refreshFilterPoint(SettingSharePrefernce.getSortBy(context, "version").toInt() != response.version)
    }


    // =============onEvent now===========//

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(signalPointVisibleEvent: SignalPointVisibleEvent) {
        // Re-reads the cache without clearing it.
        refreshFilterPoint(false)
    }


    override fun onGroupSize(size: Int) {
        this.groupSize = size
    }

    override fun getLayoutId() = R.layout.followtraders_fragment_leaderboard

    override fun initData() {
        // The config request goes out before the tabs exist, and its callback reads the pager's
        // current item.
        mPresenter.loadConditionConfig()
        setupTabs()

        mBinding.filterIcon.setOnClickListener { view ->
            if (mBinding.viewpager.currentItem == 0) {
                ActivityRouterHelper.openSignalScreening(context)
                // Once the screening screen opens, the bar is re-expanded without animation 500 ms
                // later.
                mBinding.appBarLayout.postDelayed({
                    mBinding.appBarLayout.setExpanded(true, false)
                }, 500)
            } else {
                // Page 1 routes a signed-out user to login, and a signed-in user to create or
                // manage groups depending on groupSize.
                if (UserManager.isLoggedIn()) {
                    if (groupSize == 0) {
                        ActivityRouterHelper.openCreateChangeGroup(context, 4, 4, "", "", null)
                    } else {
                        ActivityRouterHelper.openGroupManagement(context)
                    }
                } else {
                    ActivityRouterHelper.openLastLoginThrottled(context)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float,
                                positionOffsetPixels: Int) {
    }

    /**
     * Each page change updates the icon and the dot and re-expands the bar so that the new page
     * starts with its header shown.
     */
    override fun onPageSelected(position: Int) {
        updateTabIcon(position)
        mBinding.appBarLayout.setExpanded(true, false)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(attentionEmpty: SignalAttentionEmptyEvent) {
        // An empty attention list forces the app bar back to fully expanded.
        setAppBarOffset(true, mBinding.appBarLayout)
    }


    fun shouldLoadOnCreate() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userStatusChangeEvent: UserStatusChangeEvent) {
        // Account switches are skipped here; other status changes reload the config, which re-runs
        // the dot check.
        if (!userStatusChangeEvent.isChangeAccount) {
            mPresenter.loadConditionConfig()
        }
    }

    override fun onLazyLoad() {
    }
}
