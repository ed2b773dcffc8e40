/*
 * Builds the social home screen: a swipeable row of blog feed pages with a tab strip above it, a
 * search entry, a post button, an expiry banner for the F coin balance, and a header ad. At
 * startup a fixed Attention/Recommend pair of pages is created. The presenter then loads more
 * tabs, and getTabSuccess either appends them or, after an area change event, rebuilds every page
 * and title. The fragments and titles lists are the shared state that the pager adapter, the tab
 * navigator and the click handlers all index into, so they must change together. The coin banner
 * is shown by socket pushes or by a once-per-shifted-day server check, and a single six-second
 * timer hides it again.
 */
package com.solvator.componentsocial.ui.fragment.newblogs

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener
import com.solvator.basiclib.data.objectbox.MainAdInfoEntity
import com.solvator.basiclib.event.NotifyUserAreaChange
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.SequenceExecutorManager
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.manager.socketio.ActiveSocketReceiveListener
import com.solvator.basiclib.manager.socketio.ActiveValueSocket
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.FcoinNearestExpiredModel
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendTabBean
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.indicator.ShiftyNavigator
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentBlogsBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.mvp.presenter.SocialBlogPresenter
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.Days

class BlogsFragment : MFragment<SocialBlogPresenter, SocialFragmentBlogsBinding>(),
    SocialBlogPresenter.View {

    companion object {
        /**
         * Request code passed to the send-blog screen so the host activity can recognise the
         * result.
         */
        const val REQUEST_SEND_BLOG = 123
    }

    private var pagerAdapter: SimpleFragmentStatePagerAdapter? = null

    /**
     * Tab labels, kept index-aligned with fragments; getTabSuccess appends to or clears this list
     * in place, and the navigator adapter reads it for its count and its labels.
     */
    private var titles = mutableListOf<String>(
        ResUtils.getString(R.string.social_home_attention),
        ResUtils.getString(R.string.recommend)
    )

    private var navigator: ShiftyNavigator? = null

    /**
     * Must be assigned before initViews runs, because initViewPager copies it into the Attention
     * and Recommend pages; the trade-notes and scene pages added later do not receive it.
     */
    var onBlogListener: OnBlogRecyclerViewListener? = null
    private var fragments = mutableListOf<Fragment>()

    /**
     * Set once a NotifyUserAreaChange event arrives; it makes the next getTabSuccess rebuild every
     * page instead of appending to the existing ones.
     */
    private var isAreaChanged = false

    private var needRefresh = false

    /**
     * Handle of the pending auto-hide timer for the coin banner, disposed whenever a newer timer
     * starts, the pool is opened or the fragment is destroyed.
     */
    private var disposable: Disposable? = null

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Selected tabs use the orange colour in bold and unselected ones the grey colour in normal
     * weight; the tab title listener calls this on every selection change.
     */
    private fun setTabTextStyle(textView: TextView, isSelect: Boolean) {
        textView.setTextColor(
            ResUtils.getColor(
                if (isSelect)
                    com.solvator.basiclib.R.color.color_ff6200
                else
                    com.solvator.basiclib.R.color.color_666666
            )
        )

        textView.typeface = Typeface.defaultFromStyle(
            if (isSelect) Typeface.BOLD else Typeface.NORMAL
        )
    }

    /**
     * Creates the initial two pages and hands the same lists to the pager adapter, so later
     * in-place changes followed by a notify stay consistent with it.
     */
    private fun initViewPager() {
        // A limit equal to the page count keeps every page alive while the user swipes instead of
        // recreating it.
        mBinding.blogsViewpager.offscreenPageLimit = titles.size
        val firstAllBlogsFragment = AttentionFragment()
        firstAllBlogsFragment.blogListener = onBlogListener
        val secondAllBlogsFragment = RecommendFragment.newInstance(2)
        secondAllBlogsFragment.recyclerViewListener = onBlogListener
        fragments = mutableListOf(
            firstAllBlogsFragment,
            secondAllBlogsFragment
        )
        pagerAdapter = SimpleFragmentStatePagerAdapter(
            childFragmentManager, fragments,
            titles
        )
        mBinding.blogsViewpager.adapter = pagerAdapter
    }

    /**
     * Receives pushes registered in initViews; both branches fade the coin banner in and restart
     * its six-second hide timer, and they differ only in the text shown.
     */
    private val socketListener = object : ActiveSocketReceiveListener<String?> {
        override fun receivePush(type: Int, data: String?) {
            // Type 5 shows a fixed tip, while any other type inserts the pushed data string into a
            // format tip.
            if (type == 5) {
                mBinding.fcoinText.text = ResUtils.getString(R.string.social_today_fcash_tips)
                animateFCoin(true)
                scheduleHideFCoin()
            } else {
                mBinding.fcoinText.text = String.format(
                    ResUtils.getString(R.string.social_new_user_fncash_tips),
                    data
                )
                animateFCoin(true)
                scheduleHideFCoin()
            }
        }
    }

    override fun initViews() {
        // Registered before any view setup so pushes that arrive early still reach the banner;
        // onDestroy removes this registration.
        ActiveValueSocket.registerListener(socketListener, 5, 100)
        // The pager has to exist before initTabs, because the tab strip reads titles, binds to the
        // pager and sets currentItem on it; refreshRegisterDialog runs last since its tab result
        // extends the pager.
        initSendBlog()
        initViewPager()
        initTabs()
        initSearch()
        checkFCoin()
        refreshRegisterDialog()
    }

    /**
     * Asks the server about soon-to-expire F coins at most once per shifted day for logged-in
     * users, and wires the banner click whether or not the check runs.
     */
    @SuppressLint("CheckResult")
    private fun checkFCoin() {

        // A stored value of 0 means no successful check with a notice has happened yet.
        val lastCheckTimeStamp = SPUtils.getInstance().getLong("last_check_f_coin_time", 0)

        var needToCheck = false
        if (UserManager.isLoggedIn()) {
            // Both times are moved forward five hours before being cut to local midnight, so the
            // day rolls over at 19:00 local time; for example, a last check at 18:00 becomes 23:00
            // of the same day and now at 20:00 becomes 01:00 of the next day, giving one day
            // between them, so the check runs.
            if (lastCheckTimeStamp == 0L) {
                needToCheck = true //首次检查
            } else if (Days.daysBetween(
                    DateTime(lastCheckTimeStamp + 5 * 3600000L).withMillisOfDay(0),
                    DateTime(System.currentTimeMillis() + 5 * 3600000L).withMillisOfDay(0)
                ).days > 0
            ) {
                needToCheck = true
            }
            if (needToCheck) {
                // The subscription is bound to the DESTROY event, so a late reply cannot touch
                // views of a destroyed fragment.
                HttpManager.getInstance().socialApi.isFcoinNearestExpired()
                    .compose(RxUtils.applySchedulers())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(object : Consumer<Response<FcoinNearestExpiredModel>> {
                        override fun accept(response: Response<FcoinNearestExpiredModel>?) {
                            if (response?.isSuccess!! && response?.data?.isNeedToSendNotice!!) {
                                // The timestamp is stored only when a notice is shown, so a reply
                                // without a notice leaves the check eligible to run again on the
                                // next visit.
                                SPUtils.getInstance()
                                    .put("last_check_f_coin_time", System.currentTimeMillis())
                                //有F币需要处理才显示
                                animateFCoin(true)
                                mBinding.fcoinText.text = ResUtils.getString(R.string.social_fcash_is_nearest_exoired)
                                scheduleHideFCoin()

                            }
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(t: Throwable) {
                            t.printStackTrace()
                        }
                    })
            }
        }
        // A logged-in tap opens the reward pool, while a logged-out tap goes to the login screen
        // instead.
        mBinding.llFcoin.setOnClick {
            if (UserManager.isLoggedIn()) {
                openCoinPool()
            } else {
                ActivityRouterHelper.openLastLoginNoContext()
            }
        }

    }

    /**
     * Keeps the tab strip hidden while the navigator repeats reMeasure on each layout pass; once
     * the navigator reports that measuring is finished, the strip becomes visible and the listener
     * removes itself, so it stops firing after that.
     */
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (navigator?.isReMeasureFinish == true) {
                mBinding.tabMagicIndicator.visibility = View.VISIBLE
                mBinding.tabMagicIndicator.viewTreeObserver.removeOnGlobalLayoutListener(this)
            } else {
                navigator?.reMeasure()
            }
        }
    }

    /**
     * The tab list reply arrives later through getTabSuccess, which extends the pager; this is
     * also called again when the user area changes.
     */
    private fun refreshRegisterDialog() {
        mPresenter.loadRecommendTabs()
        mPresenter.getRegisterDialogInfo()
    }

    private fun initSearch() {
        mBinding.blogsSearchLayout.setOnClickListener {
            StatisticsWrap.trackClick("/首页", "搜索(右上角)")
            ActivityRouterHelper.openBlogSearch(context)
        }
    }

    /**
     * Connects a ShiftyNavigator to the pager; the adapter below builds an indicator line and one
     * text title for each entry in titles.
     */
    private fun initTabs() {

        mBinding.tabMagicIndicator.setBackgroundColor(Color.WHITE)

        // Kept in a field because the tab listener, layoutListener and getTabSuccess all use it
        // after this method returns.
        navigator = ShiftyNavigator(context)

        navigator?.setRightArrow(mBinding.llRightArrow)
        navigator?.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(ResUtils.getColor(com.solvator.basiclib.R.color.color_FF7241))
                indicator.lineWidth = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x48)
                indicator.lineHeight = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.y6)
                indicator.roundRadius = ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x3)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }

            // Each title view captures its own TextView and index, so the change callbacks restyle
            // the matching label and the click handler can compare the index with the current
            // page.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val titleView = CommonPagerTitleView(context)
                val textView = TextView(context)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                textView.setPadding(
                    ResUtils.getDimension2(R.dimen.y30).toInt(), 0,
                    ResUtils.getDimension2(R.dimen.y30).toInt(), 0
                )
                textView.gravity = Gravity.CENTER
                textView.layoutParams = params
                textView.isSingleLine = true
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension2(com.solvator.basiclib.R.dimen.x32))
                textView.text = titles[index]
                titleView.setContentView(textView)
                titleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        setTabTextStyle(textView, false)
                    }

                    override fun onSelected(index: Int, totalCount: Int) {
                        setTabTextStyle(textView, true)
                        // A width of 0 means the title has not been measured yet, so the indicator
                        // keeps its previous width rather than collapsing to nothing.
                        if (navigator?.getTitleWidth(index) == 0) return
                        navigator?.getIndicator()?.lineWidth = (navigator?.getTitleWidth(index) ?: 0).toFloat()
                    }
                })

                // Tapping the tab that is already selected refreshes that page in place, either
                // Recommend or Attention; any other page type is only selected again.
                titleView.setOnClickListener {

                    if (mBinding.blogsViewpager.currentItem == index) {
                        if (fragments[mBinding.blogsViewpager.currentItem] is RecommendFragment) {
                            (fragments[mBinding.blogsViewpager.currentItem] as RecommendFragment).refreshData(
                                ""
                            )
                        } else if (fragments[mBinding.blogsViewpager.currentItem] is AttentionFragment) {
                            (fragments[mBinding.blogsViewpager.currentItem] as AttentionFragment).refreshContent()
                        }
                    }
                    // Assigning the same index again when the tab is already current does not
                    // switch pages.
                    mBinding.blogsViewpager.currentItem = index
                }
                titleView.tag = index

                return titleView
            }
        })

        mBinding.tabMagicIndicator.navigator = navigator

        ViewPagerHelper.bind(mBinding.tabMagicIndicator, mBinding.blogsViewpager)

        // Opens on index 1, the Recommend page, rather than on Attention.
        mBinding.blogsViewpager.currentItem = 1

        mBinding.llRightArrow.setOnClickListener {
            (mBinding.tabMagicIndicator.navigator as ShiftyNavigator).onScrollClick()
        }
    }

    /**
     * The post button only runs its handler when the user is logged in and opens the send screen
     * with REQUEST_SEND_BLOG, so the result comes back to the hosting activity.
     */
    private fun initSendBlog() {
        GlideApp.with(this).load(R.mipmap.icon_issue)
            .into(mBinding.sendBlog)

        mBinding.sendBlog.setOnClickWithIfLogin {

            //我的观点-发表按钮
            StatisticsWrap.trackClick("/首页", "发微博(右下角)")
            ActivityRouterHelper.openSendBlogWithId(
                activity,
                "",
                -1,
                REQUEST_SEND_BLOG
            )
        }
    }

    /**
     * Shows the header ad at most twice per calendar day, with each date counted in the stored
     * MainAdInfoEntity.
     */
    @SuppressLint("SimpleDateFormat")
    override fun getAdSuccess(imageUrl: String, url: String, imageWidth: Int, imageHeight: Int) {
        // Ad display goes through SequenceExecutorManager. Every path, including errors, ends with
        // remove(this) so the queue can move on.
        val task = object : Runnable {
            override fun run() {

                Observable.just("")
                    .map(object : Function<String, Boolean> {
                        override fun apply(s: String): Boolean {
                            // When adBox is null the query also yields null, so each call takes
                            // the first-show branch below and returns true.
                            var entity = adBox?.query()?.build()?.findFirst()
                            // Worked cases: with no entity, one is created with times 1 and the ad
                            // shows; on the same date with times 1, times becomes 2 and it shows;
                            // with times 2 it does not show; on a new date, times resets to 1 and
                            // it shows.
                            if (entity == null) {
                                entity = MainAdInfoEntity()
                                entity.currentDate = TimeUtils.getNowString(
                                    SimpleDateFormat(
                                        "yyyy-MM-dd"
                                    )
                                )
                                entity.times = 1
                                adBox?.put(entity)
                                return true
                            } else {
                                // Dates are compared as yyyy-MM-dd strings taken from the device
                                // clock.
                                if (entity.currentDate == TimeUtils.getNowString(
                                        SimpleDateFormat("yyyy-MM-dd")
                                    )
                                ) {
                                    if (entity.times < 2) {
                                        entity.times = 2
                                        adBox?.put(entity)
                                        return true
                                    } else {
                                        return false
                                    }
                                } else {
                                    entity.currentDate =
                                        TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
                                    entity.times = 1
                                    adBox?.put(entity)
                                    return true
                                }
                            }

                        }

                    })
                    .ioToMain()
                    .subscribe({
                        // Both dimensions must be positive, because the height below divides by
                        // imageWidth.
                        if (it && imageWidth > 0 && imageHeight > 0) {
                            mBinding.includeHeader.flAdParent.visibility = View.VISIBLE
                            var layoutParams: ViewGroup.LayoutParams? =
                                mBinding.includeHeader.picImage.layoutParams
                            var windowWidth = ScreenUtils.getScreenWidth()
                            if (layoutParams != null) {
                                layoutParams.width = windowWidth
                            }
                            if (layoutParams != null) {
                                // The ad keeps its aspect ratio at full screen width; for example,
                                // a 750x300 image on a 1080 wide screen becomes 1080x432.
                                layoutParams.height =
                                    (imageHeight * 1.0f * (windowWidth * 1.0f / imageWidth)).toInt()
                            }
                            mBinding.includeHeader.picImage.layoutParams = layoutParams
                            GlideApp.with(activityInstance).load(imageUrl)
                                .into(mBinding.includeHeader.picImage)

                            // Both the image tap and the close tap hide the ad and release the
                            // queue slot; here this is the enclosing Runnable task.
                            mBinding.includeHeader.picImage.setOnClickListener {
                                mBinding.includeHeader.flAdParent.visibility = View.GONE
                                WebviewUrlHelper.openUrlSimple(context, url)
                                SequenceExecutorManager.remove(this)
                            }
                            mBinding.includeHeader.closeIcon.setOnClickListener {
                                mBinding.includeHeader.flAdParent.visibility = View.GONE
                                SequenceExecutorManager.remove(this)
                            }
                        } else {
                            SequenceExecutorManager.remove(this)

                        }
                    }, {
                        it.printStackTrace()
                        SequenceExecutorManager.remove(this)
                    })
                    .addTo(CompositeDisposable())
            }
        }
        SequenceExecutorManager.enqueue(task)
    }

    /**
     * Afterwards fragments and titles hold Attention, Recommend and trade notes, followed by one
     * scene page for each tab item whose id is not 1.
     */
    override fun getTabSuccess(items: List<RecommendTabBean>) {
        // The area-changed path starts from empty lists and rebuilds the first two pages as well,
        // attaching onBlogListener to them again.
        if (isAreaChanged) {
            fragments.clear()
            fragments.add(AttentionFragment().also { it.blogListener = onBlogListener })
            fragments.add(RecommendFragment.newInstance(2).also { it.recyclerViewListener = onBlogListener })
            fragments.add(
                RecommendFragment.newInstance(19))
            titles.clear()
            titles.add(ResUtils.getString(R.string.social_home_attention))
            titles.add(ResUtils.getString(R.string.recommend))
            titles.add(ResUtils.getString(R.string.trade_notes))
        } else {
            // Otherwise the pages from initViewPager stay in place and the new pages are appended
            // after them.
            fragments.add(RecommendFragment.newInstance(19))
            titles.add(ResUtils.getString(R.string.trade_notes))
        }



        // Example: items with ids 1, 7 and 9 add two scene pages, giving five pages in total and
        // an offscreenPageLimit of 5.
        for (item in items) {
            if (item.id != 1) {
                fragments.add(
                    RecommendFragment.newInstanceWithSourcePage(
                        18,
                        item.id, item.sceneEnName, item.type == 0
                    )
                )
                titles.add(item.sceneShowName)
            }
        }
        // A rebuilt list goes through resetData with the child fragment manager, while an appended
        // one only needs notifyDataSetChanged.
        if (isAreaChanged) {
            pagerAdapter?.resetData(childFragmentManager, fragments, titles)
        } else {
            pagerAdapter?.notifyDataSetChanged()

        }
        // The navigator re-reads titles.size and rebuilds its title views to match the new page
        // count.
        mBinding.tabMagicIndicator.navigator.notifyDataSetChanged()
        mBinding.blogsViewpager.offscreenPageLimit = fragments.size
        // The flag is cleared so that layoutListener re-measures the larger tab strip before
        // treating it as finished.
        navigator?.isReMeasureFinish = false
        // Removing the listener before adding it keeps a single registration even when tabs load
        // more than once.
        mBinding.tabMagicIndicator.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        mBinding.tabMagicIndicator.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Marks every child page as not user-visible while this screen is hidden.
     */
    override fun onUserInvisible() {
        super.onUserInvisible()
        for (fragment in fragments) {
            fragment.setUserVisibleHint(false)
        }
    }

    /**
     * Only the current page is marked visible again, so the other pages stay hidden until the user
     * selects them.
     */
    override fun onShow() {
        super.onShow()
        fragments[mBinding.blogsViewpager.currentItem].setUserVisibleHint(true)
        when (mBinding.blogsViewpager.currentItem) {
        }
    }

    /**
     * Cancels the pending hide timer first so it cannot fire while the banner is already fading
     * out.
     */
    private fun openCoinPool() {
        disposable?.dispose()
        animateFCoin(false)
        StatisticsWrap.trackPageView("/F币奖励池页")
        NormalWebActivity.launchWebPageWithCode(
            UrlManager.bannerUrl,
            410004
        )
    }

    /**
     * Showing forces the banner VISIBLE at alpha 0 and fades it in over one second; hiding fades
     * from 1 to 0 and sets it GONE only at the end of the animation, so the banner stays in the
     * layout while it fades.
     */
    private fun animateFCoin(show: Boolean) {
        if (show) {
            mBinding.llFcoin.visibility = View.VISIBLE
            mBinding.llFcoin.alpha = 0F
        }
        val alphaAnim = ObjectAnimator.ofFloat(
            mBinding.llFcoin, "alpha",
            if (show) 0F else 1F,
            if (show) 1F else 0F
        )
        alphaAnim.duration = 1000L
        alphaAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                if (!show) {
                    mBinding.llFcoin.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }

        })
        alphaAnim.start()
    }

    /**
     * Each call disposes the previous timer, so only the latest six-second countdown can hide the
     * banner and every new show restarts the wait.
     */
    private fun scheduleHideFCoin() {
        disposable?.dispose()
        Observable.timer(6L, TimeUnit.SECONDS)
            .compose(RxUtils.applySchedulers())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(object : Observer<Long> {
                override fun onNext(t: Long) {
                    // The visibility check skips a second fade-out when the banner is already
                    // gone.
                    if (mBinding.llFcoin.visibility == View.VISIBLE) {
                        animateFCoin(false)
                    }
                }

                // The handle is stored here so that openCoinPool, onDestroy and later calls to
                // this method can cancel the timer.
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {

                }
            })
    }

    override fun onLazyLoad() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unregisters the socket listener added in initViews and cancels any pending banner timer.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActiveValueSocket.unregisterListener(socketListener)
        disposable?.dispose()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_blogs
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    /**
     * Runs on the main thread; register dialog info is fetched again unless the event reports an
     * account switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(userStatusChangeEvent: UserStatusChangeEvent) {
        needRefresh = true
        if (!userStatusChangeEvent.isChangeAccount) {
            mPresenter.getRegisterDialogInfo()
        }
    }

    /**
     * ObjectBox box that stores the daily ad counter, or null when the app has no box store.
     */
    private val adBox = FollowMeApp.getBoxStore()?.boxFor(MainAdInfoEntity::class.java)


    /**
     * Without a threadMode this runs on the posting thread; setting the flag and reloading the
     * tabs makes the next getTabSuccess rebuild every page.
     */
    @Subscribe
    fun onEvent(event: NotifyUserAreaChange) {
        isAreaChanged = true
        refreshRegisterDialog()

    }
}
