/*
 * Shows a brand's comment page: a header with the average score, review count and recommend
 * buttons, a feed list filled by the presenter, and a ViewPager of RecommendFragment tabs below
 * it. initEventAndData reads the NotifyBrandInfoEvent argument, inflates and binds the header into
 * feedAdapter, requests the feed and builds one or three tabs; refreshPage repeats the feed
 * request and reloads only the visible tab. Taps on list items or on the FeedOperatePop menu call
 * presenter actions, and their success callbacks edit feedAdapter.data in place, show toasts
 * through the shared toastView and post EventBus events. The onEvent subscriber applies follow
 * changes to every entry by the same user, including changes this fragment posts itself.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.base.oldBase.SimpleFragmentPagerAdapter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.event.AttentionUser
import com.solvator.basiclib.event.BlogTopEvent
import com.solvator.basiclib.event.NotifyBrandInfoEvent
import com.solvator.basiclib.event.ShliedUserChangeEvent
import com.solvator.basiclib.event.TopBrandBlogEvent
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createNormalDialog
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.extractHighlightText
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.EvaluationResponse
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.utils.CustomToastUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.utils.WrapLinearLayoutManager
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.parseToLong
import com.solvator.basiclib.widget.ConfirmPopupView
import com.solvator.basiclib.widget.popupwindow.CustomBottomBrandCommentPop
import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop
import com.solvator.basiclib.widget.popupwindow.xpop.OnCancelListener
import com.solvator.basiclib.widget.popupwindow.xpop.SimpleCallback
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialFragmentBrandCommentNewBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.model.ViewModel.feed.FeedNewTraderViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedRecommendBrandViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedRecommendUserViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedThemeViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedTradeDynamicViewModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel
import com.solvator.componentsocial.model.ViewModel.feed.longblog.FeedLongBlogNormalViewModel
import com.solvator.componentsocial.model.ViewModel.feed.shortblog.FeedShortBlogNormalViewModel
import com.solvator.componentsocial.ui.activity.blog.FeedPresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandNewActivity
import com.solvator.componentsocial.ui.activity.broker.UserCommentActivity
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment
import com.solvator.componentsocial.ui.fragment.newblogs.dapter.FeedProviderMultiAdapter
import com.solvator.componentsocial.widget.popupwindow.FeedOperatePop
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 品牌评论Fragment
 * 品牌评论页的Fragment
 * 1、品牌头部信息
 * 2、品牌评论
 */
class BrandCommentNewFragment : BrandBaseFragment<FeedPresenter, SocialFragmentBrandCommentNewBinding>(), FeedPresenter.View,
        OnItemChildClickListener, FeedOperatePop.OnItemViewListener {

    /**
     * Read once from the fragment arguments in initEventAndData. While it is null, the feed
     * request, tab creation and header visibility setup are all skipped, and refreshPage requests
     * nothing.
     */
    private var brandInfoEvent: NotifyBrandInfoEvent? = null
    /**
     * Created only by initFilterPop, which runs only for BrandType 1; for other brands the filter
     * button is hidden and this stays null.
     */
    private var commentPop: CustomBottomBrandCommentPop? = null// 筛选pop

    /**
     * A new instance is built on every tap of the more button, so the dismiss calls in the
     * presenter callbacks always act on the most recently created menu.
     */
    private var operatePop: FeedOperatePop? = null // 操作弹框
    /**
     * Inflated once in initEventAndData and shared by every toast in this fragment; each caller
     * overwrites its text before showing it.
     */
    private var toastView: TextView? = null // 自定义toast

    /**
     * Each header view reference is filled by bindHeaderViews from the inflated title layout and
     * is null before that or when the id is missing, so every use goes through a safe call.
     */
    private var commentCountView: TextView?= null// comment count
    private var recommendView: TextView?= null// 推荐
    private var scoreRadioGroup: RadioGroup?= null// score recommend
    private var dividerView: View?= null// 分割线
    private var scoreView: PriceTextView?= null// 分数
    private var commentScoreView: TextView?= null// 评论x分
    private var scoreBgView: AppCompatImageView ?= null// 分数背景图
    private var recommendYesButton: RadioButton ?= null
    private var recommendNoButton: RadioButton ?= null// yes/no
    private var usefulTitleLayout: RelativeLayout ?= null

    /**
     * Positions handed back by the presenter index feedAdapter.data directly, because the header
     * is not part of data; only the notifyItem calls add headerLayoutCount to reach the adapter
     * row. Every callback therefore depends on the list not having shifted since the action
     * started.
     */
    private var feedAdapter =
        FeedProviderMultiAdapter() //社区多adapter

    /**
     * Query for getFeedData, filled the same way in initEventAndData and refreshPage; the map is
     * reused, so each fill overwrites the same two keys with the brand's userId.
     */
    val statParams = mutableMapOf<String, Any>()

    companion object{
        // The event is stored as a Serializable under "notifyBrandInfoEvent"; initEventAndData
        // reads it back with the same key, so the two strings must stay equal.
        fun newInstance(notifyBrandInfoEvent:NotifyBrandInfoEvent): BrandCommentNewFragment {
            val args = Bundle()
            val fragment = BrandCommentNewFragment()
            args.putSerializable("notifyBrandInfoEvent",notifyBrandInfoEvent)
            fragment.arguments = args

            return fragment
        }
    }


    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.social_fragment_brand_comment_new
    }

    /**
     * 上报 分享 点赞等点击统计
     */
    private fun reportStatistics(
        feedId: Int,
        feedType: Int,
        actionType: Int,
        sourceId: Int
    ) {
        // Any user id that is zero or negative is reported as 0.
        val userId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        // The page source always comes from type 11 here; callers in this file pass actionType 4
        // when opening a detail, 5 after a like and 6 on share, each with the ids from the entry's
        // buriedPointWrapper.
        AppStatisticsWrap.recordStatistics(
            feedId, feedType, 1,
            actionType, AppStatisticsWrap.getSourcePageByType(11),
            NetworkUtils.getIPAddress(true), "android", sourceId, userId
        )
    }

    override fun onRelatedThemeResult(data: FeedThemeViewModel) {

    }

    override fun onRecommendBrandResult(data: FeedRecommendBrandViewModel) {

    }

    /**
     * A failed load leaves the list and the header as they were.
     */
    override fun loadFeedDataFailed() {

    }

    /**
     * A non-empty result replaces the whole list and redraws it. An empty result keeps whatever
     * entries an earlier load left and only hides the useful-comments title row in the header.
     */
    override fun loadFeedDataSuccess(data: List<FeedBurryModel>) {
        if (data.isNotEmpty()){
            feedAdapter.data = data.toMutableList()
            feedAdapter.notifyDataSetChanged()
        }else{
            usefulTitleLayout?.visibility = View.GONE
        }
    }

    override fun setTotalCount(totalCount: Int){

    }

    override fun setMinBlogId(minBlogId: Int) {

    }

    override fun setLastBlogId(lastBlogId: Int) {

    }

    /**
     * Repeats the header feed request with the same parameters as initEventAndData, then reloads
     * just the tab currently shown; the other tabs keep their loaded data.
     */
    override fun refreshPage() {
        brandInfoEvent?.let{
            statParams["userType"] = 6
            statParams["id"] = it.userId
            mPresenter.getFeedData(11,statParams)
        }
        // recommendFragments is null until initEventAndData has built the tabs, and then the tab
        // reload is skipped.
        val recommendFragment = recommendFragments?.get(mBinding.viewPager.currentItem)
        recommendFragment?.lazyLoad()
    }

    fun loadMore() {
    }

    override fun lazyLoad() {
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Only long blogs carry a title; every other type yields an empty string, which openBlogDetail
     * and shareBlog pass on as the title.
     */
    private fun getLongBlogTitle(feedBlogBaseViewModel: FeedBlogBaseViewModel): String {
        return if (feedBlogBaseViewModel is FeedLongBlogNormalViewModel) {
            feedBlogBaseViewModel.title
        } else {
            ""
        }
    }

    /**
     * Three feed types carry an intro; any other type yields an empty string, so detail previews
     * and share text for those types have no content.
     */
    private fun getBlogIntro(feedBlogBaseViewModel: FeedBlogBaseViewModel): String {
        return when (feedBlogBaseViewModel) {
            is FeedNewTraderViewModel -> {
                feedBlogBaseViewModel.intro
            }
            is FeedShortBlogNormalViewModel -> {
                feedBlogBaseViewModel.intro
            }
            is FeedLongBlogNormalViewModel -> {
                feedBlogBaseViewModel.intro
            }
            else -> {
                ""
            }
        }
    }

    /**
     * First menu action. For one's own blog a confirm dialog is shown before deleting; for someone
     * else's blog deleteBlog2 is called at once with no dialog. Both paths pass the position so
     * deleteBlogSuccess can remove that row.
     */
    override fun onFirstItemViewClick(
        isSelfBlog: Boolean,
        feedBlogBaseViewModel: FeedBlogBaseViewModel?,
        position: Int
    ) {
        if (isSelfBlog) {
            // 删除博客
            feedBlogBaseViewModel?.let { model ->
                createNormalDialog(
                    context,
                    ResUtils.getString(R.string.confirm_delete),
                    DialogAction(ResUtils.getString(R.string.cancel)) { dialog -> dialog.dismiss() },
                    "",
                    DialogAction(ResUtils.getString(R.string.delete)) { dialog ->
                        dialog.dismiss()
                        mPresenter.deleteBlog2(model.commonWrapper.blogId, position)
                    }
                ).show()
            }
        } else {
            feedBlogBaseViewModel?.let {
                mPresenter.deleteBlog2(
                    it.commonWrapper.blogId,
                    position
                )
            }
        }
    }

    /**
     * Second menu action: on one's own blog it toggles the personal-page pin, otherwise it follows
     * or unfollows the author.
     */
    override fun onSecondItemViewClick(
        isSelfBlog: Boolean,
        feedBlogBaseViewModel: FeedBlogBaseViewModel?,
        position: Int
    ) {
        if (isSelfBlog) {
            feedBlogBaseViewModel?.let {
                // 设置 个人页置顶/取消个人页置顶,type:1为制定个人页置顶，2为取消置顶
                var topResult = 1
                // Example: an entry already pinned (isPersonalTop true) sends 2, which cancels the
                // pin; topBlogSuccess receives that action and picks its message from it.
                if (it.headWrapper.isPersonalTop) topResult = 2
                mPresenter.topBlog2(
                    it.commonWrapper.blogId,
                    topResult
                )
            }
        } else {
            // 关注
            operateAttentionClick(feedBlogBaseViewModel, position)
        }

    }

    /**
     * Following goes straight to the presenter. Unfollowing first closes the menu and asks for
     * confirmation in a bottom pop. Both paths send the author id parsed to int plus the position,
     * so addOrCancelAttentionSuccess can read the entry again.
     */
    private fun operateAttentionClick(
        feedBlogBaseViewModel: FeedBlogBaseViewModel?,
        position: Int
    ) {
        feedBlogBaseViewModel?.let { model ->
            if (model.headWrapper.isFollowed) {
                operatePop?.dismiss()
                //取消关注
                XPopup.Builder(context).moveUpToKeyboard(false)
                    .asCustom(
                        CustomBottomConfirmCancelPop(context).setTitle(ResUtils.getString(R.string.sure_un_attention_tip))
                            .setConfirmTitle(ResUtils.getString(R.string.confirm)).setOnConfirmClickListener(object : CustomBottomConfirmCancelPop.OnConfirmClickListener {
                                override fun setOnConfirmClickListener(pop: CustomBottomConfirmCancelPop) {
                                    // The call takes no add/cancel flag, so it matches the one
                                    // made for a new follow.
                                    mPresenter.addOrCancelAttention2(parseToInt(model.headWrapper.userId), position)
                                }
                            })
                    ).show()
            } else {
                mPresenter.addOrCancelAttention2(parseToInt(model.headWrapper.userId), position)
            }
        }

    }

    /**
     * Third menu action: on one's own blog it toggles the brand-page pin using the entry's
     * labelId; on another user's blog it asks for confirmation and then blocks that user.
     */
    override fun onThirdItemViewClick(
        isSelfBlog: Boolean,
        feedBlogBaseViewModel: FeedBlogBaseViewModel?,
        position: Int
    ) {
        if (isSelfBlog) {
            // 品牌页置顶/取消品牌页置顶，1:置顶/2:取消置顶
            feedBlogBaseViewModel?.let {
                var topResult = 1
                // Example: isBrandTop true sends 2 to cancel the pin. topBrandSuccess flips the
                // flag on the same row afterwards.
                if (it.headWrapper.isBrandTop) {
                    topResult = 2
                }
                mPresenter.topBrand(
                    it.commonWrapper.blogId,
                    it.headWrapper.labelId,
                    topResult,
                    position
                )
            }
        } else {

            feedBlogBaseViewModel?.let { bean ->
                operatePop?.dismiss()
                // With back press and outside touches both disabled, this dialog can be closed
                // only through its own buttons.
                XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(
                        ConfirmPopupView(context).setTitleContent(
                            ResUtils.getFormattedString(
                                R.string.social_feed_shlied_name, bean.headWrapper.userName
                            ),
                            ResUtils.getString(R.string.social_feed_shilied_hint)
                        ).setConfirmText(
                            R.string.social_feed_shilied
                        ).setCancelTextColor(ResUtils.getColor(R.color.color_999999))
                            .setCancelTextColor(ResUtils.getColor(R.color.color_FF7241))
                            .setOnClickListener(object : OnCancelListener {
                                // On success, shieldUserRelationSuccess shows a toast and posts
                                // ShliedUserChangeEvent for this user id; the row itself is not
                                // removed here.
                                override fun onConfirm(view: ConfirmPopupView?) {
                                    //先关闭Pop
                                    view?.dismiss()
                                    //1 表示屏蔽此人
                                    mPresenter.shieldUserRelation3(
                                        1,
                                        parseToInt(bean.headWrapper.userId),
                                        position
                                    )
                                }
                            })
                    ).show()
            }
        }
    }

    /**
     * Fifth menu action, handled only for other users' blogs: it closes the menu and opens a web
     * page whose URL is built from the blogId. On one's own blog it does nothing.
     */
    override fun onFifthItemViewClick(
        isSelfBlog: Boolean,
        feedBlogBaseViewModel: FeedBlogBaseViewModel?,
        position: Int
    ) {
        if (!isSelfBlog) {
            feedBlogBaseViewModel?.let {
                operatePop?.dismiss()
                val blogId = feedBlogBaseViewModel.commonWrapper.blogId
                ActivityRouterHelper.openNormalWeb(
                    UrlManager.getMessageUrl(blogId), "", false, context,
                    UrlManager.Url.isShowTitle(420003)
                )
            }
        }
    }

    /**
     * Sixth menu action, handled whether or not the blog is one's own: after confirmation the
     * entry's blogId, parsed to int, is sent as a comment id, and deleteCommentSuccess removes
     * every entry with that id.
     */
    override fun onSixItemViewClick(
        isSelfBlog: Boolean,
        feedBlogBaseViewModel: FeedBlogBaseViewModel?,
        position: Int
    ) {
        feedBlogBaseViewModel?.let { model ->
            createNormalDialog(
                context,
                ResUtils.getString(R.string.confirm_delete),
                DialogAction(ResUtils.getString(R.string.cancel)) { dialog -> dialog.dismiss() },
                "",
                DialogAction(ResUtils.getString(R.string.delete)) { dialog ->
                    dialog.dismiss()
                    mPresenter.deleteComment(parseToInt(model.commonWrapper.blogId))
                }
            ).show()
        }
    }

    /**
     * Seventh menu action. It opens a page for any entry; for an entry that is not a short blog,
     * or a null one, the URL is built from blogId "0" and brandId 0.
     */
    override fun onSevenItemViewClick(
        isSelfBlog: Boolean,
        feedBlogBaseViewModel: FeedBlogBaseViewModel?,
        position: Int
    ) {
        val shortBlog = feedBlogBaseViewModel as? FeedShortBlogNormalViewModel
        val targetId = shortBlog?.brokerCommentWrapper?.brandId ?: 0
        ActivityRouterHelper.openNormalWeb(
            UrlManager.getBlogBrandUrl(
                shortBlog?.commonWrapper?.blogId ?: "0", targetId
            ), "", false, context, true
        )
        operatePop?.dismiss()
    }

    /**
     * Fourth menu action. On one's own blog it opens the short or long editor by type, passing
     * request code 101; any other type only closes the menu. On another user's blog it sends "not
     * interested", and disinclinationSuccess then removes the entry.
     */
    override fun onForthItemViewClick(
        isSelfBlog: Boolean,
        feedBlogBaseViewModel: FeedBlogBaseViewModel?,
        position: Int
    ) {
        if (isSelfBlog) {
            // 修改
            operatePop?.dismiss()
            if (feedBlogBaseViewModel is FeedShortBlogNormalViewModel) {
                ActivityRouterHelper.openSendBlogWithId(
                    context,
                    "",
                    parseToInt(feedBlogBaseViewModel.commonWrapper.blogId),
                    101
                )
            } else if (feedBlogBaseViewModel is FeedLongBlogNormalViewModel) {
                ActivityRouterHelper.openSendLongBlogWithId(
                    context,
                    parseToInt(feedBlogBaseViewModel.commonWrapper.blogId),
                    101
                )
            }
        } else {
            //不感兴趣
            feedBlogBaseViewModel?.let {
                mPresenter.disinclination2(
                    parseToInt(it.commonWrapper.blogId),
                    position
                )
            }
        }
    }

    override fun trackPage() {
    }

    override fun backToTop() {
    }

    /**
     * isFavorited is read before it is flipped, so true at this point means the request removed a
     * favorite. The toast text and the removal below both depend on that pre-change value.
     */
    override fun addOrCancelCollectSuccess(
        data: CommentSocial2Response,
        position: Int
    ) {
        // 收藏/取消收藏博客/文章
        operatePop?.dismiss()
        (feedAdapter.data[position] as? FeedBlogBaseViewModel)?.let {
            // Example: an entry favorited before the call (true) shows the "cancelled" toast and
            // ends up false after the flip below.
            if (it.headWrapper.isFavorited) {
                toastView?.text = ResUtils.getString(R.string.social_already_cancel_colloect)
            } else {
                toastView?.text = ResUtils.getString(R.string.collection_success)
            }
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)

            // An entry with pageType 4 whose favorite was just removed is dropped from the list.
            // The captured reference is still updated below after the removal.
            if (it.commonWrapper.pageType == 4
                && it.headWrapper.isFavorited
            ) {
                feedAdapter.data.removeAt(position)
                feedAdapter.notifyItemRemoved(position + feedAdapter.headerLayoutCount)
            }
            // Toggled only after the request succeeds, so the flag always matches the state the
            // server accepted.
            it.headWrapper.isFavorited = !it.headWrapper.isFavorited


            // Copies the new flag onto the first entry still in the list with the same blogId;
            // when the tapped row was just removed, find returns another entry with that id, or
            // nothing.
            val attentionUser = feedAdapter.data.find { feedModel ->
                feedModel is FeedBlogBaseViewModel && feedModel.commonWrapper.blogId == it.commonWrapper.blogId
            }

            if (attentionUser is FeedBlogBaseViewModel) {
                attentionUser.headWrapper.isFavorited = it.headWrapper.isFavorited
            }
        }
    }

    /**
     * A null message shows no toast at all.
     */
    override fun addOrCancelCollectFailed(message: String?) {
        message?.let {
            toastView?.text = message
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)
        }
    }

    /**
     * Looks for the user in every recommend-user block. For each match the toast text comes from
     * the pre-change isAttentionHe, and an AttentionUser event carrying the flipped state is
     * posted. The flag itself is not changed here; onEvent applies it when the event arrives.
     */
    override fun attentionRecommendUser(
        data: CommentSocial2Response?,
        toUserId: Int
    ) {
        for (attentionUser in feedAdapter.data) {
            if (attentionUser is FeedRecommendUserViewModel) {
                val recommendUser = attentionUser.userList.find {
                    it.userId == toUserId.toString()
                }

                recommendUser?.let {
                    if (recommendUser.isAttentionHe) {
                        toastView?.text =
                            ResUtils.getFormattedString(R.string.social_you_cancel_collect_name, it.userName)
                    } else {
                        toastView?.text =
                            ResUtils.getFormattedString(R.string.social_you_collect_name, it.userName)
                    }
                    CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
                    CustomToastUtils.showCustomShortView(toastView)
                    EventBus.getDefault()
                        .post(AttentionUser(it.userId, !it.isAttentionHe))
                }

            }
        }
    }

    /**
     * Casting context to BrokerBrandNewActivity means this fragment must be hosted by that
     * activity. The refresh indicator stops even when brandStatisticsOutput is null, in which case
     * the header keeps its previous values.
     */
    override fun onEvaluationInfo(info: EvaluationResponse) {
        val activity = context as BrokerBrandNewActivity
        activity.stopRefreshing()
        info.brandStatisticsOutput?.let {
            // score
            scoreView?.text = DoubleUtil.roundDecimal(1, it.evaluationAvgScore).toString()
            commentScoreView?.text = DoubleUtil.roundDecimal(1, it.evaluationAvgScore).toString()
            // count
            commentCountView?.let { view ->
                val tvFrom = ResUtils.getString(R.string.social_broker_brand_comment_new_from)
                // The resource string must contain one format placeholder, which takes totalCount.
                view.text = String.format(tvFrom, it.totalCount)
            }
            // background
            if (it.evaluationAvgScore < 3) {
                scoreBgView?.setImageDrawable(ResUtils.getDrawable2(R.mipmap.social_icon_brand_comment_low_score))
            } else {
                scoreBgView?.setImageDrawable(ResUtils.getDrawable2(R.mipmap.social_icon_brand_comment_score))
            }
        }
    }

    /**
     * EventBus delivers this because useEventBus returns true. It receives events posted by other
     * screens as well as by attentionRecommendUser and addOrCancelAttentionSuccess in this
     * fragment. A null event is ignored; otherwise every blog entry by that user and every
     * matching user in recommend lists takes the new follow state.
     */
    @Subscribe
    fun onEvent(attentionUser: AttentionUser?) {
        if (attentionUser == null) {
            return
        }
        feedAdapter.data.forEach { model ->
            (model as? FeedBlogBaseViewModel)?.let {
                if (it.headWrapper.userId == attentionUser.userId) {
                    it.headWrapper.isFollowed = attentionUser.isAttention
                }
            }
            if (model is FeedRecommendUserViewModel) {
                model.userList.find { it.userId == attentionUser.userId }?.let {
                    it.isAttentionHe = attentionUser.isAttention
                }
            }
        }
        // Redraws the whole list because any number of rows, in any position, may have changed.
        feedAdapter.notifyDataSetChanged()
        for (model in feedAdapter.data) {
            if (model is FeedBlogBaseViewModel) {
                if (model.headWrapper.userId == attentionUser.userId) {
                    model.headWrapper.isFollowed = attentionUser.isAttention
                }
            }
            if (model is FeedRecommendUserViewModel) {
                model.userList.find { it.userId == attentionUser.userId }?.let {
                    it.isAttentionHe = attentionUser.isAttention
                }
            }
        }
    }

    /**
     * Removes the tapped row, then also drops any other entries with the same blogId, so the blog
     * disappears even if it appears more than once.
     */
    override fun disinclinationSuccess(data: CommentSocial2Response, position: Int) {
        operatePop?.dismiss()
        (feedAdapter.data[position] as? FeedBlogBaseViewModel)?.let {
            feedAdapter.data.removeAt(position)
            feedAdapter.notifyDataSetChanged()
            if (it.commonWrapper.pageType == 3) {
            }
            feedAdapter.data.removeAll { feedModel ->
                feedModel is FeedBlogBaseViewModel && feedModel.commonWrapper.blogId == it.commonWrapper.blogId
            }
        }
    }

    /**
     * Builds the preview passed to the detail screen from the entry's header, intro and long-blog
     * title. It reports action 4 only when the entry has a buriedPointWrapper, then opens the
     * detail with request code 101. Entries that are not blogs are ignored.
     */
    private fun openBlogDetail(position: Int) {
        (feedAdapter.data[position] as? FeedBlogBaseViewModel)?.let { viewModel ->
            val blogId = parseToInt(viewModel.commonWrapper?.blogId)
            val source = AppStatisticsWrap.getSourcePageByType(11)
            val bean = BlogToWebRequest()
            bean.avatarUrl = viewModel.headWrapper?.avatar
            bean.setContent(getBlogIntro(viewModel))
            bean.setName(viewModel.headWrapper?.userName)
            bean.setTime(viewModel.headWrapper?.time)
            bean.setTitle(getLongBlogTitle(viewModel))
            val blogDetailModel = BlogDetailModel(
                blogId,
                viewModel.commonWrapper.sourceId,
                source,
                true,
                "",
                false,
                false, bean
            )
            // 埋点
            viewModel.buriedPointWrapper?.let { buried ->
                reportStatistics(buried.feedId, buried.feedType, 4, buried.sourceId)
            }
            ActivityRouterHelper.openBlogDetail(
                activityInstance,
                blogDetailModel,
                101
            )
        }

    }

    /**
     * 分享博客
     */
    private fun shareBlog(context: Context?, blog: FeedBlogBaseViewModel?) {
        // Does nothing for a null blog. The URL and title are set more than once, and only the
        // last value reaches ShareActivity: the URL comes from the long-blog flag together with
        // the app version code, and the text is the highlighted part of the intro.
        val shareModel = ShareModel()
        blog?.let {
            shareModel.setUrl(
                UrlManager.getTrackedBlogUrl(
                    parseToInt(blog.commonWrapper.blogId),
                    blog.commonWrapper.sourceId, "", false
                )
            )
            shareModel.setTitle(getLongBlogTitle(blog))
            shareModel.setText(extractHighlightText(getBlogIntro(blog)))
            val versionCode = UserManager.getAppVersionCodeOrDefault()

            // Long blogs are shared with getProductOrderUrl and all other blogs with
            // getProductPayUrl, both keyed by the blogId parsed to long.
            if (blog.commonWrapper.isLongBlog) {
                shareModel.setUrl(
                    UrlManager.getProductOrderUrl(
                        parseToLong(blog.commonWrapper.blogId), versionCode
                    )
                )
            } else {
                shareModel.setUrl(
                    UrlManager.getProductPayUrl(
                        parseToLong(blog.commonWrapper.blogId), versionCode
                    )
                )
            }

            // Long blogs keep their own title. Other blogs get a formatted title built from the
            // author's name, because they have no title of their own.
            val title: String = if (blog.commonWrapper.isLongBlog) {
                getLongBlogTitle(blog)
            } else {
                ResUtils.getFormattedString(
                    R.string.share_who_blog, blog.headWrapper?.userName
                )
            }
            shareModel.setTitle(title)

            ShareActivity.start(
                context,
                shareModel.getUrl(),
                shareModel.getTitle(),
                shareModel.getText(),
                shareModel.getImage(),
                blog.commonWrapper.blogId
            )
        }
    }
    /**
     * Dispatches on the id of the tapped child view, and only for blog entries. position indexes
     * feedAdapter.data directly. The follow, more and share branches send logged-out users to
     * login first; like, comment and content taps do not check login.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (feedAdapter.data[position] is FeedBlogBaseViewModel) {
            val data: FeedBlogBaseViewModel =
                feedAdapter.data[position] as FeedBlogBaseViewModel
            val id = view.id
            if (id == R.id.blog_base_tv_like) {
                // 点赞 因为此处为点赞行为，所以如果点赞 ->  取消点赞
                (context as BrokerBrandNewActivity).trackClick("brandPage_like")
                // Sends "Del" when the entry is already liked and "Add" otherwise.
                // onPraiseBlogSuccess later flips the flag and the counters for the same position.
                mPresenter.praiseBlog(
                    parseToInt(data.commonWrapper?.blogId),
                    if (data.headWrapper?.isLiked == true) "Del" else "Add",
                    position
                )
            } else if (id == R.id.view_follow_click) {
                //关注或取消某人
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLoginNoContext()
                } else {
                    operateAttentionClick(data, position)
                }

            } else if (id == R.id.view_more_click) {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLoginNoContext()
                } else {
                    // A fresh menu is built for each tap and then filled with the entry and its
                    // position by showOperatePop.
                    operatePop = FeedOperatePop(context)
                    if (operatePop!!.isShow) return
                    showOperatePop(data, position)
                }
            } else if (id == R.id.blog_base_tv_comment) {
                //评论
                (context as BrokerBrandNewActivity).trackClick("brandPage_comment")
                // Tapping the comment button opens the same detail screen as openBlogDetail, which
                // also reports the open statistic.
                openBlogDetail(position)
            } else if (id == R.id.blog_base_tv_share) {
                if (!UserManager.isLoggedIn()) {
                    ActivityRouterHelper.openLoginNoContext()
                } else {
                    //分享
                    (context as BrokerBrandNewActivity).trackClick("brandPage_share")
                    // 埋点
                    data.buriedPointWrapper?.let { buried ->
                        reportStatistics(buried.feedId, buried.feedType, 6, buried.sourceId)
                    }
                    // The share statistic is reported before ShareActivity starts, and only when
                    // the entry has a buriedPointWrapper.
                    shareBlog(context, data)
                }
            } else if (id == R.id.tv_blog_content) {
                // Opens the detail the same way as the item click in initListener, but without
                // checking OpenMode, and it reports no statistic.
                val bean = BlogToWebRequest()
                bean.avatarUrl = data.headWrapper?.avatar
                if (data is FeedLongBlogNormalViewModel) {
                    bean.setContent(data.intro)
                    bean.setTitle(data.title)
                } else if (data is FeedShortBlogNormalViewModel) {
                    bean.setContent(data.intro)
                }
                bean.setName(data.headWrapper?.userName)

                bean.setTime(data.headWrapper?.time)
                // parseToInt turns the string id into the int that BlogDetailModel takes; the
                // sourceId falls back to 0 when commonWrapper is null.
                val blogId = parseToInt(data.commonWrapper?.blogId)
                val blogDetailModel = BlogDetailModel(
                    blogId,
                    data.commonWrapper?.sourceId ?: 0,
                    AppStatisticsWrap.getSourcePageByType(11),
                    false,
                    "",
                    false,
                    false, bean
                )
                ActivityRouterHelper.openBlogDetail(
                    context as Activity,
                    blogDetailModel,
                    101
                )
            } else if (id == R.id.tv_more_comment) {
                // Needs brandInfoEvent for the brokerId; if the argument was missing, the tap does
                // nothing. The user name and id come from the tapped entry.
                brandInfoEvent?.let {
                    val brokerId = it.brokerId
                    // MORE评论
                    UserCommentActivity.start(context, data.headWrapper.userName, brokerId, 7,parseToInt(data.headWrapper.userId))
                }

            } else if (id == R.id.tv_brand_comment_count) {
                //品牌评论数 跳转到 用户评论
                if (data is FeedShortBlogNormalViewModel) {
                    // Unlike the branch above, the broker id and user type come from the entry's
                    // own brokerCommentWrapper, and only short blogs respond.
                    UserCommentActivity.start(
                        context,
                        data.headWrapper.userName,
                        data.brokerCommentWrapper.brokerId,
                        data.brokerCommentWrapper.userType,
                        parseToInt(data.headWrapper.userId)
                    )
                }
            } else if (id == R.id.view_click_symbol) {
                // 点击交易 symbol
                if (data is FeedTradeDynamicViewModel) {
                    ActivityRouterHelper.openSymbolDetail(data.symbol)
                }
            } else if (id == R.id.view_click_account) {
                // 点击交易account item
                if (data is FeedTradeDynamicViewModel) {
                    // Trade items and new-trader items open the same trader page, using each
                    // item's accountIndex.
                    ActivityRouterHelper.openTraderDetailWithTabAndName(
                        context,
                        data.headWrapper?.userName,
                        parseToInt(data.headWrapper?.userId),
                        data.accountIndex, 1
                    )
                } else if (data is FeedNewTraderViewModel) {
                    ActivityRouterHelper.openTraderDetailWithTabAndName(
                        context,
                        data.headWrapper?.userName,
                        parseToInt(data.headWrapper?.userId),
                        data.accountIndex, 1
                    )
                }
            }
        }
    }

    /**
     * isLiked is flipped first, and the counters then follow the new value. Example: likeCount 5
     * with isLiked false becomes true, the current user's avatar goes to the front of the list and
     * the count becomes 6. Undoing the like removes the first avatar and brings the count back to
     * 5.
     */
    override fun onPraiseBlogSuccess(position: Int) {
        val feedBlogBaseViewModel = feedAdapter.data[position] as? FeedBlogBaseViewModel
        feedBlogBaseViewModel?.let { model ->
            model.headWrapper?.let {
                it.isLiked = !it.isLiked
                if (it.isLiked) {
                    model.bottomWrapper.likeAvatarList.add(0,UserManager.getUserCopy()?.avatar)
                    model.bottomWrapper.likeCount += 1
                    // 点赞 埋点
                    model.buriedPointWrapper?.let { buried ->
                        reportStatistics(buried.feedId, buried.feedType, 5, buried.sourceId)
                    }
                } else {
                    if (model.bottomWrapper.likeAvatarList.size > 0) {
                        // The size check keeps removeAt from throwing on an empty avatar list; the
                        // count is still decremented.
                        model.bottomWrapper.likeAvatarList.removeAt(0)
                    }
                    model.bottomWrapper.likeCount -= 1
                }
                // Adds headerLayoutCount because the header row sits before the data rows in the
                // adapter.
                feedAdapter.notifyItemChanged(position + feedAdapter.headerLayoutCount)
            }
        }
    }

    /**
     * The success tip is shown even when the row at that position is no longer a blog. Otherwise
     * it removes the row, with the header offset for the animation, and then drops any other
     * entries with the same blogId.
     */
    override fun deleteBlogSuccess(position: Int) {
        createTipDialog(context, ResUtils.getString(R.string.delete_success), 2).showTime()
        operatePop?.dismiss()
        (feedAdapter.data[position] as? FeedBlogBaseViewModel)?.let {
            feedAdapter.data.removeAt(position)
            feedAdapter.notifyItemRemoved(position + feedAdapter.headerLayoutCount)
            if (it.commonWrapper.pageType == 3) {
            }
            feedAdapter.data.removeAll { feedModel ->
                feedModel is FeedBlogBaseViewModel && feedModel.commonWrapper.blogId == it.commonWrapper.blogId
            }
        }
    }

    /**
     * A null or empty message falls back to the generic failure text; otherwise the server's
     * message is shown.
     */
    override fun deleteBlogFailed(message: String?) {
        if (TextUtils.isEmpty(message)) {
            createTipDialog(context, ResUtils.getString(R.string.delete_fail), 3).showTime()
        } else {
            createTipDialog(context, message ?: "", 3).showTime()
        }
    }

    /**
     * Matches entries by parsing each blogId to int and comparing it with the comment id, so every
     * copy is removed before a full redraw.
     */
    override fun deleteCommentSuccess(commentId: Int) {
        ToastUtils.show(R.string.delete_success)
        feedAdapter.data.removeAll { feedModel ->
            feedModel is FeedBlogBaseViewModel && parseToInt(feedModel.commonWrapper.blogId) == commentId
        }
        feedAdapter.notifyDataSetChanged()
    }

    override fun deleteCommentFailed(message: String?) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(message)
        } else {
            ToastUtils.show(R.string.delete_fail)
        }
    }

    /**
     * action 2 means the pin was cancelled. BlogTopEvent carries the numeric id and whether the
     * blog is now pinned, so blogId must be a plain integer string.
     */
    override fun topBlogSuccess(blogId: String, action: Int) {
        operatePop?.dismiss()
        if (action == 2) {
            createTipDialog(
                context, ResUtils.getString(R.string.social_cancel_top_to_homepage_success), 2
            ).showTime()
        } else {
            createTipDialog(
                context, ResUtils.getString(R.string.social_top_to_homepage_success), 2
            ).showTime()
        }
        EventBus.getDefault().post(BlogTopEvent(blogId.toInt(), action != 2))
    }

    /**
     * The non-null assertion below is reached only when TextUtils.isEmpty has returned false,
     * which requires a non-null message.
     */
    override fun topBlogFailed(message: String?, action: Int) {
        if (TextUtils.isEmpty(message)) {
            if (action == 2) {
                createTipDialog(context, ResUtils.getString(R.string.social_cancel_top_fail), 3).showTime()
            } else {
                createTipDialog(context, ResUtils.getString(R.string.social_top_fail), 3).showTime()
            }
        } else {
            createTipDialog(context, message!!, 3).showTime()
        }
    }

    /**
     * Shows the same tips as topBlogSuccess and posts TopBrandBlogEvent, then flips isBrandTop on
     * the row so the next menu opening offers the opposite action. The row is not redrawn here.
     */
    override fun topBrandSuccess(blogId: String, action: Int, position: Int) {
        operatePop?.dismiss()
        if (action == 2) {
            createTipDialog(
                context, ResUtils.getString(R.string.social_cancel_top_to_homepage_success), 2
            ).showTime()
        } else {
            createTipDialog(
                context, ResUtils.getString(R.string.social_top_to_homepage_success), 2
            ).showTime()
        }
        EventBus.getDefault().post(TopBrandBlogEvent())
        feedAdapter.data[position]?.let {
            if (it is FeedBlogBaseViewModel) {
                it.headWrapper?.let { header -> header.isBrandTop = !header.isBrandTop }
            }
        }
    }


    override fun topBrandFailed(message: String?, action: Int) {
        if (TextUtils.isEmpty(message)) {
            if (action == 2) {
                createTipDialog(context, ResUtils.getString(R.string.social_cancel_top_fail), 3).showTime()
            } else {
                createTipDialog(context, ResUtils.getString(R.string.social_top_fail), 3).showTime()
            }
        } else {
            createTipDialog(context, message!!, 3).showTime()
        }
    }

    /**
     * The toast text comes from isFollowed before the change. This method does not flip the flag:
     * it posts AttentionUser with the negated state, and onEvent, which this fragment also
     * receives, updates every entry by that author and redraws the list.
     */
    override fun addOrCancelAttentionSuccess(
        data: CommentSocial2Response,
        position: Int
    ) {
        operatePop?.dismiss()
        (feedAdapter.data[position] as? FeedBlogBaseViewModel)?.let {
            if (it.headWrapper.isFollowed) {
                toastView?.text =
                    ResUtils.getFormattedString(R.string.social_you_cancel_collect_name, it.headWrapper.userName)
            } else {
                toastView?.text = ResUtils.getFormattedString(R.string.social_you_collect_name, it.headWrapper.userName)
            }
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)
            EventBus.getDefault()
                .post(AttentionUser(it.headWrapper.userId, !it.headWrapper.isFollowed))
        }
    }

    /**
     * Skipped when no menu exists or the entry is null. The menu treats the blog as one's own when
     * the author id equals the current user's id as a string, and is false when no user copy
     * exists. Its button taps come back to the on…ItemViewClick methods with this entry and
     * position.
     */
    private fun showOperatePop(
        bean: FeedBlogBaseViewModel?,
        position: Int
    ) {
        operatePop?.let {
            if (bean != null) {
                XPopup.Builder(context).moveUpToKeyboard(false)
                    .asCustom(
                        it.setShowOthersOptions(
                            false
                        ).setSelfBlog(bean.headWrapper.userId == UserManager.getUserCopy()
                                ?.id?.toString()
                        ).setModelAndPosition(
                            bean,
                            position
                        ).setListener(this)
                    ).show()
            }
        }

    }

    /**
     * Announces the block through a toast and ShliedUserChangeEvent with the author id parsed to
     * int; the entry stays in the list.
     */
    override fun shieldUserRelationSuccess(position: Int) {
        operatePop?.dismiss()
        (feedAdapter.data[position] as? FeedBlogBaseViewModel)?.let {
            toastView?.text =
                ResUtils.getFormattedString(R.string.social_you_shlied_name, it.headWrapper.userName)
            CustomToastUtils.setGravity(Gravity.CENTER, 0, 0)
            CustomToastUtils.showCustomShortView(toastView)
            EventBus.getDefault()
                .post(
                    ShliedUserChangeEvent(
                        parseToInt(it.headWrapper.userId),
                        true
                    )
                )
        }
    }

    override fun saveData(list: MutableList<FeedBurryModel>) {
    }

    /**
     * The order matters: the argument is read before bindHeaderViews, because the header hint uses
     * brandName, and the header is bound before the brand branch sets the visibility of its views.
     * initListener runs last because it needs the bound header buttons.
     */
    override fun initEventAndData() {
        arguments?.let {
            brandInfoEvent = it.getSerializable("notifyBrandInfoEvent") as NotifyBrandInfoEvent?
        }
        // Inflated without a parent and then added to the adapter as its header view.
        val view = LayoutInflater.from(context).inflate(R.layout.social_view_brand_comment_title,null)
        toastView = layoutInflater.inflate(R.layout.layout_toast_feed, null) as? TextView//自定义全局Toast
        mBinding.recyclerPopular.layoutManager =
            WrapLinearLayoutManager(this.activityInstance)
        mBinding.recyclerPopular.adapter = feedAdapter

        bindHeaderViews(view)
        feedAdapter.addHeaderView(view)
        // The decoration overrides nothing, so it adds no spacing between rows.
        mBinding.recyclerPopular.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        brandInfoEvent?.let {
            statParams["userType"] = 6
            statParams["id"] = it.userId
            mPresenter.getFeedData(11,statParams)

            // 所有评论
            val recommendAll = RecommendFragment.newInstanceWithSourceIds(11, 3, it.userId, 0, false)
            recommendAll.commonEventListener = commonEventListener

            // BrandType 1 gets three tabs and the filter button, whose items select pages 0, 1 and
            // 2. Any other type gets only the first tab, and the comment count and filter are
            // hidden.
            if (it.BrandType == 1) {
                // 经纪团队
                val recommendGood = RecommendFragment.newInstanceWithSourceIds(11, 4, it.userId, 0, false)
                recommendGood.commonEventListener = commonEventListener
                // 其他交易员
                val recommendOther = RecommendFragment.newInstanceWithSourceIds(11, 5, it.userId, 0, false)
                recommendOther.commonEventListener = commonEventListener

                recommendFragments = listOf(recommendAll, recommendGood, recommendOther)
                mBinding.tvFilter.visibility = View.VISIBLE
                initFilterPop()
            } else {
                // 无评论筛选
                recommendFragments = listOf(recommendAll)
                commentCountView?.visibility = View.GONE
                mBinding.tvFilter.visibility = View.GONE
            }
            // Setting the limit to the tab count keeps every tab alive, so switching pages through
            // the filter does not rebuild a tab or lose its loaded data.
            mBinding.viewPager.offscreenPageLimit = recommendFragments?.size ?: 0
            // The list of RecommendFragment is passed to the pager adapter with a cast to
            // List<Fragment>.
            mBinding.viewPager.adapter = SimpleFragmentPagerAdapter(
                childFragmentManager,
                recommendFragments as List<Fragment>?
            )

            // 可评分的品牌才有以下ui
            if (it.canEvaluate) {
                // The recommend hint, the yes/no radio group and the divider are shown together
                // only when the brand can be rated.
                recommendView?.visibility = View.VISIBLE
                scoreRadioGroup?.visibility = View.VISIBLE
                dividerView?.visibility = View.VISIBLE
            } else {
                recommendView?.visibility = View.GONE
                scoreRadioGroup?.visibility = View.GONE
                dividerView?.visibility = View.GONE
            }
        }

        // 禁止viewPager滑动
        mBinding.viewPager.setNoScroll(true)
        // 设置viewPager高度
        val heightPixels =
            ScreenUtil.getHeightPixels(activityInstance)
        // Gives the pager a fixed height equal to the screen height in pixels, because it sits
        // inside a scrolling page.
        val layoutParams = mBinding.viewPager.layoutParams
        layoutParams.height = heightPixels
        mBinding.viewPager.layoutParams = layoutParams

        // Child-view taps go to onItemChildClick, while row taps are set up in initListener.
        feedAdapter.setOnItemChildClickListener(this)
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 以下为holderView redirect
    private fun bindHeaderViews(view: View?) {
        // The hint fills the brand name into the resource string's single placeholder.
        view?.let {
            it.findViewById<TextView>(R.id.tv_comment_recommend)?.let { text ->
                val string = ResUtils.getString(R.string.social_broker_brand_send_comment_recommend_hint)
                val s = String.format(string, brandInfoEvent?.brandName)
                text.text = s
            }
        }

        commentCountView = view?.findViewById(R.id.tv_comment_count)
        recommendView = view?.findViewById(R.id.tv_comment_recommend)
        scoreRadioGroup = view?.findViewById(R.id.rg_score_recommend)
        dividerView = view?.findViewById(R.id.view_divider_head)
        scoreView = view?.findViewById(R.id.tv_score)
        commentScoreView = view?.findViewById(R.id.tv_comment_score)
        scoreBgView = view?.findViewById(R.id.iv_score_bg)
        recommendYesButton = view?.findViewById(R.id.rb_recommend_yes)
        recommendNoButton = view?.findViewById(R.id.rb_recommend_no)
        usefulTitleLayout = view?.findViewById(R.id.rl_useful_title)

    }


    /** 以下为listener redirect */
    private val commonEventListener: RecommendFragment.OnCommonEventListener = object : RecommendFragment.OnCommonEventListener {

        // Whatever params and type a tab sends, the result is the same: the fans page opens for
        // the brand's userId. Nothing happens while brandInfoEvent is null.
        override fun onCommonEventListener(params: Map<String, String>?, type: Int) {
            brandInfoEvent?.let {
                val userId = it.userId
                ActivityRouterHelper.openFansWithTopic(context, 0, -1, 10002, userId)
            }
        }
    }

    /**
     * Filled in initEventAndData with one or three tabs. Indices line up with the pager pages and
     * the filter items, and refreshPage reads them by the pager's current item.
     */
    var recommendFragments: List<RecommendFragment>? = null

    /**
     * Sets the filter, yes/no and row-tap listeners. The yes/no buttons exist only after
     * bindHeaderViews and the filter pop only after initFilterPop, so this must run after both.
     */
    private fun initListener() {
        // 筛选
        mBinding.tvFilter.setOnClickListener {
            // For brands without a filter, commentPop is null and this tap does nothing; the
            // button is hidden in that case anyway.
            commentPop?.show()
        }

        // yes
        recommendYesButton?.setOnClick {
            (context as BrokerBrandNewActivity).trackClick("brandPage_recommend_yes")
            // The click is tracked before the login check, so taps by logged-out users are counted
            // too.
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLoginNoContext()
            } else {
                // The evaluation screen opens on the host activity only while it is attached and
                // not finishing; true marks a recommend vote.
                if (activity != null && !activity!!.isFinishing) {
                    (activity as BrokerBrandNewActivity).openEvaluation(true)
                }
            }


        }

        // no
        recommendNoButton?.setOnClick {
            (context as BrokerBrandNewActivity).trackClick("brandPage_recommend_no")
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openLoginNoContext()
            } else {
                // Same guard as the yes button, and false marks a not-recommend vote.
                if (activity != null && !activity!!.isFinishing) {
                    (activity as BrokerBrandNewActivity).openEvaluation(false)

                }
            }
        }

        // item点击
        feedAdapter.setOnItemClickListener { adapter, view, position ->
            (feedAdapter.data[position] as? FeedBlogBaseViewModel)?.let {
                // Entries with OpenMode 4 open the brand activity detail by their blogId; every
                // other entry opens the blog detail built below with request code 101.
                if (it.commonWrapper.OpenMode == 4) {
                    ActivityRouterHelper.openBrandActivitiesDetail(activityInstance,it.commonWrapper.blogId, "")
                } else {
                    val bean = BlogToWebRequest()
                    bean.avatarUrl = it.headWrapper.avatar
                    if (it is FeedLongBlogNormalViewModel) {
                        bean.setContent(it.intro)
                        bean.setTitle(it.title)
                    } else if (it is FeedShortBlogNormalViewModel) {
                        bean.setContent(it.intro)
                    }
                    bean.setName(it.headWrapper.userName)
                    bean.setTime(it.headWrapper.time)
                    // parseToInt turns the string id into the int that BlogDetailModel takes; this
                    // is the same preview built for taps on the content text.
                    val blogId = parseToInt(it.commonWrapper.blogId)
                    val blogDetailModel = BlogDetailModel(
                        blogId,
                        it.commonWrapper.sourceId,
                        AppStatisticsWrap.getSourcePageByType(11),
                        false,
                        "",
                        false,
                        false, bean
                    )
                    ActivityRouterHelper.openBlogDetail(
                        activityInstance,
                        blogDetailModel,
                        101
                    )
                }
            }
        }
    }


    /**
     * Called only for brands with three tabs. Each item closes the pop, marks itself selected in
     * the highlight color, relabels the filter button and switches the pager to page 0, 1 or 2.
     */
    private fun initFilterPop() {
        commentPop = CustomBottomBrandCommentPop(context)
        commentPop?.setOnConfirmClickListener(object : CustomBottomBrandCommentPop.OnItemClickListener {
            override fun onCancelClick() {
                commentPop?.dismiss()
            }

            override fun onItem1Click() {
                commentPop?.dismiss()
                commentPop?.setItem1Selected(ResUtils.getColor(R.color.color_ff7241))
                mBinding.tvFilter.text = ResUtils.getString(R.string.all)
                mBinding.viewPager.currentItem = 0
            }

            override fun onItem2Click() {
                commentPop?.dismiss()
                commentPop?.setItem2Selected(ResUtils.getColor(R.color.color_ff7241))
                mBinding.tvFilter.text = ResUtils.getString(R.string.social_indicator_broker_user)
                mBinding.viewPager.currentItem = 1
            }

            override fun onItem3Click() {
                commentPop?.dismiss()
                commentPop?.setItem3Selected(ResUtils.getColor(R.color.color_ff7241))
                mBinding.tvFilter.text = ResUtils.getString(R.string.social_indicator_other_real_user)
                mBinding.viewPager.currentItem = 2
            }

        })
        // Registers commentPop with XPopup without showing it, and the first item is marked
        // selected when the pop is created. The filter button later shows it with show().
        XPopup.Builder(context)
            .moveUpToKeyboard(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onCreated() {
                    // 默认选中第一项
                    commentPop?.setItem1Selected(ResUtils.getColor(R.color.color_ff7241))
                }
            })
            .asCustom(commentPop)
    }
}
