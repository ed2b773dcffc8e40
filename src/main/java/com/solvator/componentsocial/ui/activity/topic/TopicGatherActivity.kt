/*
 * Shows one topic, chosen by a routed id, as a collapsing header above a two-tab pager of feed
 * fragments. The header holds a blurred background, the title, read and comment counts, the intro,
 * the owner and a follow button. initEventAndData wires the scroll listener, builds the pager
 * once, asks the presenter to load the topic and records a statistics call. The presenter answers
 * through loadTipicDataSuccess or loadTipicDataFail and attentionSuccess or attentionFail. The
 * loaded topic is kept in one field that the header, the follow toggle and the scroll listener all
 * read, and attentionSuccess writes its followed flag back. A user status event without an account
 * change reloads the topic.
 */
package com.solvator.componentsocial.ui.activity.topic

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.LabelsSelectViewModel
import com.solvator.basiclib.event.NotifyTopThemeDataChangeEvent
import com.solvator.basiclib.event.UserStatusChangeEvent
import com.solvator.basiclib.expand.glide.BannerTransformation
import com.solvator.basiclib.expand.glide.BlurTransformation
import com.solvator.basiclib.expand.kotlin.setupPagerIndicator
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.listener.ConfirmListener
import com.solvator.basiclib.expand.view.runIfLoggedIn
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.expand.view.showConfirmDialog
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.ShareCustomModel
import com.solvator.basiclib.net.model.newmodel.response.TopicDataByIdModel
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.TopicGatherPresenter
import com.solvator.componentsocial.databinding.SocialActivityTopicGatherBinding
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Registers the activity with ARouter at this path; the Autowired fields below are filled from the
 * route extras named "id" and "pageSource".
 */
@Route(name = "话题聚合页面", path = "/social/topicgather")
class TopicGatherActivity : MActivity<TopicGatherPresenter, SocialActivityTopicGatherBinding>(),
    TopicGatherPresenter.View {

    var tag: String = "TopicGatherActivity"

    /**
     * Topic id from the "id" extra. It stays 0 when the caller passes none, and that value still
     * goes to the presenter and to both feed fragments.
     */
    @JvmField
    @Autowired(name = "id")
    var topicId: Int = 0

    /**
     * Where the page was opened from, passed unchanged to the statistics record in
     * initEventAndData.
     */
    @JvmField
    @Autowired(name = "pageSource")
    var pageSource: String = ""


    override fun injectComponent(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun useEventBus() = true

    override fun isImmersionEnabled() = true

    /**
     * The translucent status flag lets the header draw under the status bar, and titleBar keeps
     * realTitle clear of it; dark status icons are requested with a 0.2 fallback alpha.
     */
    override fun initImmersionBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(mBinding.realTitle)
            .init()
    }

    /**
     * Last topic bound by bindTopicData. It is null until the first successful load, so the follow
     * click and the scroll listener treat the topic as not followed before then.
     */
    private var topic: TopicDataByIdModel.TopicBean? = null
    /**
     * Fraction of the app bar that is collapsed: 0 when fully expanded, 1 when fully collapsed.
     * The offset listener sets it, and onResume reuses it for the indicator corner radius.
     */
    private var scrollProgress = 0f

    /**
     * Set true by the fragment callbacks once each feed reports a finished load, whether or not it
     * succeeded.
     */
    private var hotFeedLoaded: Boolean = false
    private var newFeedLoaded: Boolean = false

    /**
     * Shows the not-found message and finishes the activity from the message callback, so a failed
     * load does not leave an empty page.
     */
    override fun loadTipicDataFail() {
        showMessage(ResUtils.getString(R.string.social_can_not_find_topic)) {
            finish()
        }
    }

    /**
     * A topic flagged by isIsOALable hides the discuss button; any other value, including a null
     * topic, shows it before the header is filled.
     */
    override fun loadTipicDataSuccess(data: TopicDataByIdModel) {
        if (data.topic?.isIsOALable() == true) {
            mBinding.discussView.visibility = View.GONE
        } else {
            mBinding.discussView.visibility = View.VISIBLE
        }
        bindTopicData(data)
    }

    @SuppressLint("SetTextI18n")
    private fun bindTopicData(data: TopicDataByIdModel?) {
        // A null response or a null topic leaves the header unchanged. Otherwise the topic is
        // stored first, because every view update below reads that field.
        data ?: return
        val topicBean = data.topic ?: return
        topic = topicBean
        // The same icon loads twice: once blurred with radius 15 and center-cropped as the full
        // background, and once as a 300 by 300 cover shaped by BannerTransformation with the x12
        // dimension.
        GlideApp.with(this)
            .load(topic?.icon)
            .apply(RequestOptions().transform(BlurTransformation(15)).centerCrop())
            .into(mBinding.ivBackground)
        val options = RequestOptions()
            .transform(BannerTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12)))
            .override(300, 300)
        GlideApp.with(this)
            .load(topic?.icon)
            .apply(options)
            .into(mBinding.ivBackgroundCover)

        mBinding.openAccountTitle.text = topic?.title
        // Counts are formatted by DoubleUtil.getThousandString, and a missing statisticsInfo shows
        // as 0 here. The header copy below is written only when statisticsInfo exists.
        mBinding.openAccountDiscuss.text =
            "${ResUtils.getString(R.string.social_watch_str)}  ${DoubleUtil.getThousandString(topic?.statisticsInfo?.readCount ?: 0L)}  ${
                ResUtils.getString(R.string.social_discuss_str)
            }  ${
                DoubleUtil.getThousandString(topic?.statisticsInfo?.commentCount ?: 0L)
            }"
        mBinding.headerRecyclerview.tvTitle.text = topic?.title
        mBinding.openAccountTitle.text = topic?.title
        if (topic?.statisticsInfo != null) {
            mBinding.headerRecyclerview.tvDiscuss.text =
                "${ResUtils.getString(R.string.social_watch_str)}  ${DoubleUtil.getThousandString(topic?.statisticsInfo?.readCount ?: 0L)}  ${
                    ResUtils.getString(R.string.social_discuss_str)
                }  ${
                    DoubleUtil.getThousandString(topic?.statisticsInfo?.commentCount ?: 0L)
                }"
        }

        // The intro goes through the placeholder_intro format only when it is not blank; otherwise
        // tvDesc keeps its previous content.
        if (!topic?.intro.isNullOrBlank()) {
            mBinding.headerRecyclerview.tvDesc.content =
                ResUtils.getString(R.string.placeholder_intro).format(topic?.intro)
        }
        mBinding.headerRecyclerview.tvDesc.setNeedShowCopyView(false)
        // Sharing uses data.topic, which was null-checked above, together with the current app
        // version code.
        mBinding.ivShare.setOnClickListener { shareTopic(data.topic, UserManager.getAppVersionCodeOrDefault()) }

        // The composer opens only after the login check. The labels carry the topic id and title,
        // with "1", null, true and false as they stand, and the source value is 2.
        mBinding.discussView.setOnClickWithIfLogin {
            val labels = LabelsSelectViewModel(topic?.id,
                "1",
                topic?.title,
                null,
                true,
                false)
            ActivityRouterHelper.openSendBlogWithLabelsSource(labels, 2)

        }
        // The button is set from the loaded flag, but the click reads the cached topic at tap
        // time. So after attentionSuccess flips it, the next tap inverts the new state: a topic
        // followed=true gives isFollow=false, which leads to the confirmation dialog.
        updateAttentionButton(data.topic.isFollowed())
        mBinding.headerRecyclerview.tvAttention
            .setOnClick {
                val isFollow = !(topic?.isFollowed() ?: false)
                toggleAttention(isFollow, data.topic.id.parseToInt())
            }
        // A userId of 0 leaves the owner row as the layout defines it. Otherwise the owner's
        // nickname is shown, the discuss padding is cleared and a tap opens that user's trader
        // detail.
        if (data.topic.userId != 0) {
            mBinding.headerRecyclerview.tvOwner.text =
                "${ResUtils.getString(R.string.social_theme_details_owner)}  ${data.topic.userBaseInfo.nickName}"
            mBinding.headerRecyclerview.tvOwner.visibility = View.VISIBLE
            mBinding.headerRecyclerview.tvDiscuss.setPadding(0, 0, 0, 0)
            mBinding.headerRecyclerview.tvOwner.setOnClick {
                ActivityRouterHelper.openTraderDetailWithSource(this,
                    data.topic.userId,
                    "主题详情页-题主")
            }
        }
    }

    /**
     * Followed shows has_attention in white on the bordered drawable; not followed shows a "+ "
     * prefix in orange on the filled white drawable. This runs on load, after a follow change and
     * on every intermediate scroll offset.
     */
    private fun updateAttentionButton(isFollow: Boolean) {
        if (isFollow) {
            mBinding.headerRecyclerview.tvAttention.text = ResUtils.getString(R.string.has_attention)
            mBinding.headerRecyclerview.tvAttention
                .setTextColor(ResUtils.getColor(R.color.white))
            mBinding.headerRecyclerview.tvAttention
                .background = ResUtils.getDrawable2(R.drawable.shape_round_80white_border_12)
        } else {
            mBinding.headerRecyclerview.tvAttention
                .setTextColor(ResUtils.getColor(R.color.color_ff7241))
            mBinding.headerRecyclerview.tvAttention.text =
                "+ ${ResUtils.getString(R.string.activity_trader_detail_attention)}"
            mBinding.headerRecyclerview.tvAttention
                .background = ResUtils.getDrawable2(R.drawable.shape_round_white_fill_12)
        }
    }

    /**
     * The share link comes from UrlManager for the topic id and version, and the model also takes
     * the intro, a "title-appname" string and the icon. Its params carry the topic id, the fixed
     * source "topicShare" and the intro, and the type is 10002 before ShareActivity starts.
     */
    private fun shareTopic(topic: TopicDataByIdModel.TopicBean, version: String) {
        val tradeNumber = "${topic.title}-${ResUtils.getString(R.string.appname)}"
        val shareUrl = UrlManager.getTopicUrl(topic.id, version)
        val bitmap = topic.icon
        val descrpiton = topic.intro
        val model = ShareCustomModel(shareUrl,
            descrpiton,
            tradeNumber,
            bitmap)
        model.params["topicId"] = topic.id
        model.params["pageSource"] = "topicShare"
        model.params["desc"] = topic.intro

        model.setType(10002)
        model.setTitle(topic.title)
        ShareActivity.startShare(this, model, false)
    }

    /**
     * Both paths need a logged-in user. Following calls the presenter at once, while unfollowing
     * waits for the confirm tap; the result returns through attentionSuccess or attentionFail.
     */
    private fun toggleAttention(isFollow: Boolean, topicId: Int) {
        runIfLoggedIn {
            if (isFollow) {
                mPresenter.attentionTopic(isFollow, topicId)
            } else {
                showConfirmDialog(ResUtils.getString(R.string.social_confirm_cancel_attention_theme_new),
                    object : ConfirmListener {
                        override fun onConfirmClick() {
                            mPresenter.attentionTopic(isFollow, topicId)
                        }
                    }
                )
            }
        }
    }

    private fun initListeners() {
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // The offset is 0 when expanded and -totalScrollRange when collapsed. With a range of 400,
        // an offset of -200 gives progress 0.5, so header and title alpha are both 0.5. An offset
        // of -380 gives 0.95, which is above 0.9, so the title alpha snaps to 1.
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

            val totalScrollRange = mBinding.appBar.totalScrollRange
            scrollProgress = kotlin.math.abs(verticalOffset)
                .toFloat() / totalScrollRange

            mBinding.headerRecyclerview.root.alpha = (1 - scrollProgress)
            mBinding.realTitle.alpha = if (scrollProgress > 0.9) 1f else scrollProgress
            mBinding.realTitle.visibility = if (scrollProgress > 0) View.VISIBLE else View.GONE
            // Only intermediate offsets refresh the follow button; fully expanded and fully
            // collapsed leave it as it is.
            if (kotlin.math.abs(verticalOffset) == totalScrollRange || verticalOffset == 0) {

            } else {
                updateAttentionButton(topic?.isFollowed() == true)
            }
        })
    }

    /**
     * Index 0 is hot and index 1 is new, in the same order as the fragment list below; onResume
     * depends on that same index mapping.
     */
    private fun initViewPager() {
        val items = listOf(
            ResUtils.getString(R.string.found_hot),
            ResUtils.getString(R.string.found_new),
        )
        val dimension = ResUtils.getDimension2(R.dimen.y30)
        // The trailing lambda receives the tapped tab index and moves the pager to it.
        setupPagerIndicator(this@TopicGatherActivity,
            mBinding.foundIndicator,
            mBinding.foundViewPager,
            items,
            dimension,
            0f,
            true,
            true) {
            mBinding.foundViewPager.currentItem = it
        }
        mBinding.foundViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (TextUtils.equals(items[position], ResUtils.getString(R.string.found_hot))) {

                    StatisticsWrap.trackPageView(" /话题详情页/热门")
                } else if (TextUtils.equals(items[position], ResUtils.getString(R.string.found_new))) {

                    StatisticsWrap.trackPageView("/话题详情页/动态")
                }
            }

        })
        // Both fragments get the same topicId with their own first argument, 9 for hot and 10 for
        // new. They share commonEventListener and report load completion through separate
        // callbacks.
        hotFragment = RecommendFragment.newInstanceWithTopicId(9, topicId)
        newFragment = RecommendFragment.newInstanceWithTopicId(10, topicId)
        hotFragment?.setFeedDataLoadCallback(object : RecommendFragment.OnFeedDataLoadCallback {
            override fun onFeedDataLoadComplete(success: Boolean) {
                hotFeedLoaded = true
            }

        })
        hotFragment?.commonEventListener = commonEventListener
        newFragment?.commonEventListener = commonEventListener
        newFragment?.setFeedDataLoadCallback(object : RecommendFragment.OnFeedDataLoadCallback {
            override fun onFeedDataLoadComplete(success: Boolean) {
                newFeedLoaded = true
            }
        })
        mBinding.foundViewPager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager,
            listOf(hotFragment, newFragment),
            items)
        // Binding keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(mBinding.foundIndicator, mBinding.foundViewPager)

    }

    private var hotFragment: RecommendFragment? = null
    private var newFragment: RecommendFragment? = null

    /**
     * Any event from either fragment, whatever its params or type, opens the fans list for this
     * topic with the fixed arguments 0, -1 and 10002.
     */
    private val commonEventListener = object : RecommendFragment.OnCommonEventListener {
        override fun onCommonEventListener(params: Map<String, String>?, type: Int) {
            ActivityRouterHelper.openFansWithTopic(this@TopicGatherActivity,
                0,
                -1,
                10002,
                topicId)
        }

    }

    /**
     * initListeners runs on every call. The pager is built only while the adapter is null, so a
     * repeat call does not create a second pair of fragments. Then the topic loads and statistics
     * are recorded with the IPv4 address, "Android" and the current user id.
     */
    override fun initEventAndData() {
        initListeners()
        if (mBinding.foundViewPager.adapter == null) {
            initViewPager()
        }
        mPresenter.loadTopicData(topicId)
        AppStatisticsWrap.recordStatistics(
            topicId, 2, 2, 2, pageSource,
            NetworkUtils.getIPAddress(true),
            "Android", 0, UserManager.getUserId())
    }

    /**
     * Writing the flag into the cached topic makes the next tap toggle from the new state. The
     * button is then refreshed, NotifyTopThemeDataChangeEvent is posted and a tip is shown for
     * 1000 ms.
     */
    override fun attentionSuccess(isFollowed: Boolean) {
        topic?.let {
            it.isFollowed = isFollowed
        }
        updateAttentionButton(isFollowed)
        EventBus.getDefault().post(NotifyTopThemeDataChangeEvent())

        if (isFollowed) {
            showTime(createTipDialog(this, ResUtils.getString(R.string.attention_success), 2), 1000L)
        } else {
            showTime(createTipDialog(this, ResUtils.getString(R.string.cancel_attention_success), 2), 1000L)
        }
    }

    /**
     * isAttention picks the follow or the unfollow failure message.
     */
    override fun attentionFail(isAttention: Boolean, isNet: Boolean) {
        showMessage(ResUtils.getString(if (isAttention) R.string.attention_fail else R.string.cancel_attention_fail))
    }

    /**
     * Account switches are ignored; any other status change fetches the topic again and rebinds
     * the header.
     */
    @Subscribe
    fun onEvent(event: UserStatusChangeEvent) {
        if (!event.isChangeAccount) {
            mPresenter.loadTopicData(topicId)
        }
    }

    /**
     * The page view is tracked again on resume for the current tab index. The indicator's corner
     * radius shrinks as the header collapses: progress 0 gives the full y24 radius and 0.5 gives
     * half of it. The cast requires the indicator background to be a GradientDrawable.
     */
    override fun onResume() {
        super.onResume()
        when (mBinding.foundViewPager.currentItem) {
            0 -> StatisticsWrap.trackPageView(" /话题详情页/热门")
            1 -> StatisticsWrap.trackPageView("/话题详情页/动态")
        }
        mBinding.foundIndicator.background.let {
            (it as GradientDrawable).cornerRadius =
                (1 - scrollProgress) * ResUtils.getDimension2(R.dimen.y24)
        }
    }

    override fun getLayoutId() = R.layout.social_activity_topic_gather

}
