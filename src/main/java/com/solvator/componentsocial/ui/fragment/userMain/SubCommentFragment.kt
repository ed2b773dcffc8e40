/*
 * Shows one comment as a header above a paged list of its replies, and lets the user praise,
 * delete and reply to both. The fragment reads its arguments in onCreate. initViews builds the
 * adapter first and the header second, and loadData then asks the presenter for the first page.
 * Results come back through the SubCommentPresenter.View callbacks. Those callbacks change
 * subComments, which is the very list the adapter holds, and then update the header counts and the
 * load-more state. Paging depends on pageIndex, lastCommentId and totalCount together, so change
 * them as a set.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.graphics.Typeface
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.event.CommentDeleteEvent
import com.solvator.basiclib.event.PraiseChangeEvent
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.qmui.DialogAction
import com.solvator.basiclib.expand.qmui.createActionDialog
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showAutoDismiss
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.getRoleIcon
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.expand.view.onSingleClick
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.BlogCommentResponse
import com.solvator.basiclib.net.model.newmodel.response.RightsListOnBlogResponse
import com.solvator.basiclib.net.model.newmodel.response.SubCommentsResponse
import com.solvator.basiclib.sdkwrap.ImageWatcherWrap
import com.solvator.basiclib.widget.recyclerview.CustomLoadMoreView
import com.solvator.basiclib.widget.span.RoundBackgroundSpan
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.FragmentCommentDetailBinding
import com.solvator.componentsocial.databinding.HeaderCommentDetailBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.di.other.MFragment
import com.solvator.componentsocial.model.ExtContent
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.ui.activity.GetMyAttentionActivity
import com.solvator.componentsocial.widget.BlogImageView
import com.solvator.componentsocial.widget.comment.CommentFunWrapper
import com.solvator.componentsocial.widget.image.TagImageView
import com.google.gson.Gson
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap

/**
 * The presenter reports every network result back through the View methods overridden below, so UI
 * changes happen in those callbacks rather than where requests are sent.
 */
class SubCommentFragment : MFragment<SubCommentPresenter, FragmentCommentDetailBinding>(), SubCommentPresenter.View {
    private var blog: BlogItemViewBean.Blog? = null
    /**
     * Header comment. onCreate takes it from the "commentItem" argument, or from the comment
     * embedded in the blog when that argument is empty. Its id becomes commentId, which is the
     * parent used for paging replies.
     */
    private var commentItem: BlogCommentResponse.ItemsBean.CommentItemBean? = null
    private var headerBinding: HeaderCommentDetailBinding? = null
    private var commentWrapper: CommentFunWrapper? = null
    var commentAdapter: CommentAdapter? = null
    /**
     * Cursor returned with each page of replies and sent back with the next request.
     */
    private var lastCommentId = 0
    private var emptyView: TextView? = null
    /**
     * Server total of replies, raised to at least the number loaded and lowered by one on each
     * delete. Comparing it with subComments.size decides whether load-more has ended, which count
     * the header shows, and whether addSubComment appends.
     */
    var totalCount = 0
    /**
     * Set by isNeedTranslate and read whenever the header or a row is bound, to show or hide the
     * translate button.
     */
    private var translateNeeded = false
    /**
     * Set to true by addOrCancelPraiseChange and deleteCommentSuccess.
     */
    var dataChanged = false //数据是否有变化
    /**
     * Created lazily by findCachedView and emptied in onDestroyView, so views from a destroyed
     * hierarchy are never returned.
     */
    private var viewCache: HashMap<Int, View?>? = null
    var userId: Int? = 0
    var blogId: Int? = 0
    private var commentId: Int? = 0
    /**
     * 1-based page number. loadSubComments sends the current value and then increments it.
     */
    private var pageIndex = 1
    /**
     * The same list object is handed to CommentAdapter, so adding or removing here changes the
     * adapter's data. A notify call must follow for the change to show.
     */
    private var subComments = ArrayList<SubCommentsResponse.ItemsBean>()
    /**
     * imageBeans and imageUrls are filled side by side in addHeader, so index i in one matches
     * index i in the other. imageViews is filled by GridViewAdapter at the same indexes, for the
     * image viewer.
     */
    var imageBeans = ArrayList<BlogImageView.ImageBean>()
    var imageUrls = ArrayList<String>()
    var imageViews = ArrayList<ImageView>()

    /**
     * header
     *
     */
    private fun addHeader() {
        // Inflated without a parent. It is attached as an adapter header at the end of this
        // method, so commentAdapter must already exist when addHeader runs.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.header_comment_detail, null, false)
        val headerView = headerBinding?.commentLayout
        headerView?.findViewById<ImageView>(R.id.user_icon)?.run {
            loadAvatar(commentItem?.userBaseInfo?.avatarUrl, this@SubCommentFragment.context)
        }
        // A return of -1 hides the role badge. A missing accountRole falls back to 0 here.
        val userRole = getRoleIcon(commentItem?.userBaseInfo?.accountRole ?: 0)
        if (userRole == -1) {
            headerView?.findViewById<ImageView>(R.id.user_role)?.setVisibility(View.GONE)
        } else {
            headerView?.findViewById<ImageView>(R.id.user_role)?.setVisibility(View.VISIBLE)
            headerView?.findViewById<ImageView>(R.id.user_role)?.setImageResource(userRole)
        }

        headerView?.findViewById<TextView>(R.id.user_name)?.run {
            // Three cases. If the comment's author is the blog's author, the name gets the author
            // tag. Otherwise, if subscriptionStatus is true or userFlag is 2, it gets the
            // subscribed tag. In every other case the plain nickname is shown.
            text = if (blog?.userId == commentItem?.userId?.toInt()) {
                SpanUtils().append(commentItem?.userBaseInfo?.nickName.toString())
                        .setTypeface(Typeface.DEFAULT_BOLD)
                        .appendSpace(10)
                        .append(ResUtils.getString(R.string.author))
                        .setSpans(RoundBackgroundSpan(ResUtils.getColor(R.color.color_666666), 10, ResUtils.getColor(R.color.color_999999)))
                        .create()
            } else if (commentItem?.subscriptionStatus ?: false || commentItem?.userBaseInfo?.userFlag == 2) {
                SpanUtils().append(commentItem?.userBaseInfo?.nickName.toString())
                        .setTypeface(Typeface.DEFAULT_BOLD)
                        .appendSpace(10)
                        .append(ResUtils.getString(R.string.subscribed_author))
                        .setSpans(RoundBackgroundSpan(ResUtils.getColor(R.color.color_666666), 10, ResUtils.getColor(R.color.color_999999)))
                        .create()
            } else {
                commentItem?.userBaseInfo?.nickName
            }
        }

        // Zero or negative counts show no number. For example, likesCount 0 gives "" and
        // likesCount 4 gives "4".
        headerView?.findViewById<TextView>(R.id.praise_count)?.text = if ((commentItem?.likesCount ?: 0) <= 0) "" else commentItem?.likesCount.toString()
        headerView?.findViewById<ImageView>(R.id.praise_img)?.setImageResource(
                if (commentItem?.userMapObjectInfo?.isLikesed == true)
                    R.mipmap.new_like_h else R.mipmap.new_like
        )
        // isHeader is true, so addOrCancelPraiseChange updates the header comment instead of
        // searching the reply list.
        headerView?.findViewById<ImageView>(R.id.praise_img)
                ?.setOnClickListener { doPraise(commentItem?.id?.toInt() ?: -1, true) }

        // createTime is parsed as epoch milliseconds. A missing value formats as 0L.
        headerView?.findViewById<TextView>(R.id.comment_time)
                ?.run { text = TimeUtils.formatRelativeTime(commentItem?.createTime?.toLong() ?: 0L) }
        headerView?.findViewById<ImageView>(R.id.user_icon)?.run {
            this.setOnClickListener { startUserProfile(commentItem?.userBaseInfo?.userId?.toInt() ?: -1) }
        }
        headerView?.findViewById<TextView>(R.id.user_name)?.setOnClickListener {
            startUserProfile(commentItem?.userBaseInfo?.userId?.toInt() ?: -1)
        }

        headerView?.findViewById<TextView>(R.id.comment_delete)?.run {
            // The delete button is shown only when the signed-in user wrote this comment.
            visibility = if (UserManager.getUserId() == commentItem?.userId?.toInt()) View.VISIBLE else View.GONE
        }
        headerView?.findViewById<TextView>(R.id.comment_delete)?.run {
            this.setOnClickListener {
                showDeleteDialog(commentItem?.id?.toInt() ?: -1, ResUtils.getString(R.string.comfirm_delete_comment), true)
            }
        }
        // Each file's extContent JSON is parsed into ExtContent, and a null or empty value keeps
        // the default. Gson throws on malformed JSON, and that exception would leave addHeader
        // unfinished.
        commentItem?.files?.forEach { data ->
            var extContent = ExtContent()
            if (data?.extContent != null && data.extContent.isNotEmpty()) {
                extContent = Gson().fromJson(data.extContent, ExtContent::class.java)
            }
            imageBeans.add(BlogImageView.ImageBean(data.actType, data.url, data.url, data.width, data.height, data.extType, extContent))
            imageUrls.add(data.url)
        }
        // A comment with no files hides the grid. Otherwise the images are laid out three per row.
        if (imageBeans.isEmpty()) {
            headerView?.findViewById<RecyclerView>(R.id.image_recyclerview)?.setVisibility(View.GONE)
        } else {
            headerView?.findViewById<RecyclerView>(R.id.image_recyclerview)?.setVisibility(View.VISIBLE)
            headerView?.findViewById<RecyclerView>(R.id.image_recyclerview)
                    ?.setLayoutManager(GridLayoutManager(context, 3))
            headerView?.findViewById<RecyclerView>(R.id.image_recyclerview)
                    ?.setAdapter(GridViewAdapter(imageBeans))
        }
        headerView?.findViewById<TextView>(R.id.comment_reply)?.run {
            // The count is joined to the label with no space. For example, totalCount 5 shows the
            // label followed directly by "5", while a totalCount of 0 shows the label alone.
            text = ResUtils.getString(R.string.reply) + (if (commentItem?.totalCount?.toInt() == 0) "" else commentItem?.totalCount)
        }
        headerView?.findViewById<TextView>(R.id.comment_reply)?.run {
            // The reply button, the reply area and the comment text all call checkCommentRights
            // with the header comment as parent.
            onSingleClick {
                checkCommentRights(commentItem?.id?.toInt() ?: -1, commentItem?.userBaseInfo?.nickName
                        ?: "")
            }
        }
        headerView?.findViewById<ConstraintLayout>(R.id.sub_comment_layout)?.run {
            onSingleClick {
                checkCommentRights(commentItem?.id?.toInt() ?: -1, commentItem?.userBaseInfo?.nickName
                        ?: "")
            }
        }

        headerBinding?.commentLayout?.findViewById<SuperExpandTextView>(R.id.comment_content)?.run {
            // formatCommentBody trims the body and adds the reply prefix when the body has the
            // marked form.
            this.content = formatCommentBody(commentItem?.body)
        }
        headerBinding?.commentLayout?.findViewById<SuperExpandTextView>(R.id.comment_content)?.run {
            onSingleClick {
                checkCommentRights(commentItem?.id?.toInt() ?: -1, commentItem?.userBaseInfo?.nickName
                        ?: "")
            }
        }

        headerBinding?.commentLayout?.findViewById<TextView>(R.id.comment_translate)?.run {
            this.visibility = if (translateNeeded) View.VISIBLE else View.GONE
        }
        // A comment with a null or empty body, such as one with only images, hides the text view
        // entirely.
        if (commentItem?.body.isNullOrEmpty()) {
            headerBinding?.commentLayout?.findViewById<SuperExpandTextView>(R.id.comment_content)?.run { visibility = View.GONE }
        }
        // The listener gets the fragment together with the header's translate button and content
        // view, so it can swap the header text in place.
        headerView?.findViewById<TextView>(R.id.comment_translate)?.setOnClickListener(
                HeaderTranslateClickListener(this,
                        headerBinding?.commentLayout?.findViewById(R.id.comment_translate),
                        headerBinding?.commentLayout?.findViewById(R.id.comment_content)))


        // Unlike the comment_reply label, this total puts a space between the label and the
        // number.
        headerBinding?.replyTotal?.run {
            text = ResUtils.getString(R.string.reply) + " " + commentItem?.totalCount
        }
        // Attaching the header here gives the adapter one header row, which deleteCommentSuccess
        // adds when it turns a list index into an adapter position.
        headerBinding?.root?.let { commentAdapter?.addHeaderView(it) }
    }

    /**
     * The layout params -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
     */
    private fun addEmptyView() {
        emptyView = TextView(context)
        val params = FrameLayout.LayoutParams(-1, -2)
        params.topMargin = ResUtils.getDimensionPixelSize(R.dimen.x20)
        params.bottomMargin = ResUtils.getDimensionPixelSize(R.dimen.x20)
        emptyView?.layoutParams = params
        emptyView?.gravity = Gravity.CENTER
        emptyView?.textSize = 18f
        emptyView?.setTextColor(ResUtils.getColor(R.color.color_999999))
        commentAdapter?.setEmptyView(emptyView!!)
        // The owner of the page sees one empty message and everyone else sees the other. The
        // choice compares the signed-in user with this page's userId.
        if (UserManager.getUserId() == userId) {
            emptyView?.text = ResUtils.getString(R.string.comment_null)
        } else {
            emptyView?.text = ResUtils.getString(R.string.comment_null_ta)
        }
    }

    /**
     * Binds each reply row. LoadMoreModule supplies the loadMoreModule that loadSubComments and
     * updateListState drive for paging.
     */
    inner class CommentAdapter(data: ArrayList<SubCommentsResponse.ItemsBean>) : BaseQuickAdapter<SubCommentsResponse.ItemsBean, BaseViewHolder>(R.layout.item_comment_detail_layout, data), LoadMoreModule {

        /** The fragment that shows this list; the translate listeners reach it through here. */
        val fragment: SubCommentFragment get() = this@SubCommentFragment

        override fun convert(helper: BaseViewHolder, item: SubCommentsResponse.ItemsBean) {

            helper?.getView<ImageView>(R.id.user_icon)?.run {
                loadAvatar(item?.userBaseInfo?.avatarUrl, this@SubCommentFragment.context)
            }

            // Rows fall back to -1 for a missing role, while the header falls back to 0.
            val userRole = getRoleIcon(item?.userBaseInfo?.accountRole ?: -1)
            if (userRole == -1) {
                helper?.getView<ImageView>(R.id.user_role)?.setVisibility(View.GONE)
            } else {
                helper?.getView<ImageView>(R.id.user_role)?.setVisibility(View.VISIBLE)
                helper?.setImageResource(R.id.user_role, getRoleIcon(item?.userBaseInfo?.accountRole!!))
            }

            helper?.getView<TextView>(R.id.user_name)?.run {
                // Uses the same author and subscribed tags as the header, but the subscribed tag
                // here depends only on subscriptionStatus.
                text = if (blog?.userId == item?.userId?.toInt()) {
                    SpanUtils().append(item?.userBaseInfo?.nickName.toString())
                            .setTypeface(Typeface.DEFAULT_BOLD)
                            .appendSpace(10)
                            .append(ResUtils.getString(R.string.author))
                            .setSpans(RoundBackgroundSpan(ResUtils.getColor(R.color.color_666666), 10, ResUtils.getColor(R.color.color_999999)))
                            .create()
                } else if (item?.subscriptionStatus ?: false) {
                    SpanUtils().append(item?.userBaseInfo?.nickName.toString())
                            .setTypeface(Typeface.DEFAULT_BOLD)
                            .appendSpace(10)
                            .append(ResUtils.getString(R.string.subscribed_author))
                            .setSpans(RoundBackgroundSpan(ResUtils.getColor(R.color.color_666666), 10, ResUtils.getColor(R.color.color_999999)))
                            .create()
                } else {
                    item?.userBaseInfo?.nickName
                }
            }

            helper?.setImageResource(
                    R.id.praise_img,
                    if (item?.userMapObjectInfo?.isLikesed == true)
                        R.mipmap.new_like_h else R.mipmap.new_like
            )

            helper?.setText(R.id.comment_time, TimeUtils.formatRelativeTime(item?.createTime?.toLong() ?: 0L))
            helper?.getView<ImageView>(R.id.user_icon)?.run {
                this.setOnClickListener {
                    startUserProfile(item?.userBaseInfo?.userId?.toInt() ?: -1)
                }
            }
            helper?.getView<TextView>(R.id.user_name)?.run {
                this.setOnClickListener {
                    startUserProfile(item?.userBaseInfo?.userId?.toInt() ?: -1)
                }
            }

            // Same rule as the header: a count of zero or less shows no number.
            helper?.setText(R.id.praise_count, if ((item?.likesCount ?: 0) <= 0) "" else item?.likesCount.toString())
            helper?.getView<ImageView>(R.id.praise_img)?.run {
                this.setOnClickListener {
                    // isHeader is false, so the praise callback finds the reply in subComments by
                    // id and refreshes the whole list.
                    doPraise(item?.id?.toInt() ?: -1, false)
                }
            }
            // isNeedTranslate calls notifyDataSetChanged after it changes translateNeeded, so
            // every visible row picks up the new visibility.
            helper?.setVisible(R.id.comment_translate, translateNeeded)
            helper?.itemView?.run {
                onSingleClick {
                    checkCommentRights(item?.id?.toInt() ?: -1, item?.userBaseInfo?.nickName ?: "")
                }
            }

            helper?.getView<TextView>(R.id.comment_reply)?.run {
                onSingleClick {
                    checkCommentRights(item?.id?.toInt() ?: -1, item?.userBaseInfo?.nickName ?: "")
                }
            }

            // Only the reply's own author sees its delete button.
            helper?.setVisible(R.id.comment_delete, UserManager.getUserId() == item?.userId?.toInt())
            helper?.getView<TextView>(R.id.comment_delete)?.run {
                this.setOnClickListener {
                    showDeleteDialog(item?.id?.toInt() ?: -1, ResUtils.getString(R.string.comfirm_delete_reply), false)
                }
            }

            val tvContent = helper?.getView<SuperExpandTextView>(R.id.comment_content)
            val tvTranslate = helper?.getView<TextView>(R.id.comment_translate)
            // The body is rewritten only while the button still shows the plain translate label.
            // Otherwise the text already in the view is kept, so a rebind does not overwrite a
            // translated row.
            if (TextUtils.equals(tvTranslate?.text, ResUtils.getString(R.string.translate)) && tvContent != null) {
                tvContent.content = formatCommentBody(item?.body)
            }

            if (tvContent != null) {
                tvContent.onSingleClick {
                    checkCommentRights(item?.id?.toInt() ?: -1, item?.userBaseInfo?.nickName ?: "")
                }
            }

            // The listener gets the row's item, its content view and its holder, so it can change
            // this row's text.
            tvTranslate?.let { it.setOnClickListener(CommentTranslateClickListener(this, it, item, tvContent, helper)) }
        }

    }


    /**
     * Shows the header comment's images. Tapping one opens the viewer over all of them.
     */
    inner class GridViewAdapter(imageList: MutableList<BlogImageView.ImageBean>) : BaseQuickAdapter<BlogImageView.ImageBean, BaseViewHolder>(R.layout.item_comment_image, imageList) {

        override fun convert(helper: BaseViewHolder, item: BlogImageView.ImageBean) {
            val image = helper?.getView<TagImageView>(R.id.image)
            image?.imageBean = item
            val position = helper.layoutPosition
            // Pads imageViews until the position exists, then puts this view at that position. For
            // example, position 2 on an empty list adds three entries and then sets slot 2, which
            // keeps imageViews aligned with imageUrls.
            while (imageViews.size <= position) imageViews.add(image?.imageView!!)
            imageViews[position] = image?.imageView!!
            image.setOnClickImageListener(object : TagImageView.OnClickImageListener {
                override fun onClick(imageView: ImageView) {
                    // Opens the viewer at the tapped image's index, with every URL and every bound
                    // view, so the viewer can animate from the matching thumbnail.
                    ImageWatcherWrap.showImagesWithViews(activityInstance, helper?.adapterPosition
                            ?: 0, imageUrls, imageViews)

                }
            })
        }
    }


    /**
     * Starts again from page 1. It also asks whether translation is needed for this page's userId,
     * or -1 when userId is null.
     */
    private fun refresh() {
        pageIndex = 1
        loadSubComments()
        presenter.checkNeedTranslate(userId ?: -1)
    }

    fun loadSubComments() {
        if (commentAdapter == null) {
            commentAdapter?.loadMoreModule?.isEnableLoadMore = false
            return
        }
        // When load-more is not in progress, as on a first load or a refresh, the request restarts
        // at page 1 and load-more stays off until updateListState turns it back on. During
        // load-more the current pageIndex is kept.
        if (!commentAdapter?.loadMoreModule?.isLoading!!) {
            commentAdapter?.loadMoreModule?.isEnableLoadMore = false
            pageIndex = 1
        }
        // Post-increment sends the current page and advances it. The first load sends 1, and the
        // next load-more sends 2 along with the saved lastCommentId.
        presenter.loadSubComments(commentId ?: -1, pageIndex++, lastCommentId, blogId ?: -1)
    }

    /**
     * Runs after the presenter reports a successful praise toggle, and updates local state without
     * reloading. In the header case, liked false with 3 likes becomes liked true with 4.
     * PraiseChangeEvent then carries the new state and count to EventBus subscribers.
     */
    override fun addOrCancelPraiseChange(commentId: Int, isHeader: Boolean) {
        dataChanged = true
        if (isHeader) {
            commentItem?.userMapObjectInfo?.setLikesed(!(commentItem?.userMapObjectInfo?.isLikesed ?: false))
            headerBinding?.commentLayout?.findViewById<ImageView>(R.id.praise_img)?.run {
                setImageResource(
                        if (commentItem?.userMapObjectInfo?.isLikesed == true)
                            R.mipmap.new_like_h else R.mipmap.new_like
                )
            }
            if (commentItem?.userMapObjectInfo?.isLikesed == true) {
                commentItem?.setLikesCount((commentItem?.likesCount ?: 0) + 1)
            } else {
                commentItem?.setLikesCount((commentItem?.likesCount ?: 0) - 1)
            }
            headerBinding?.commentLayout?.findViewById<TextView>(R.id.praise_count)?.run {
                text = if ((commentItem?.likesCount ?: 0) <= 0) "" else commentItem?.likesCount.toString()
            }
            EventBus.getDefault().post(PraiseChangeEvent(commentId, commentItem?.userMapObjectInfo?.isLikesed == true, commentItem?.likesCount
                    ?: 0))
        } else {
            // Every reply whose id matches is flipped, and its count moves by one in the new
            // direction. The whole list is then rebound.
            subComments.forEach { item ->
                if (item.id.toInt() == commentId) {
                    item.userMapObjectInfo.setLikesed(!item.userMapObjectInfo.isLikesed)
                    if (item.userMapObjectInfo?.isLikesed == true) {
                        item.setLikesCount(item.likesCount + 1)
                    } else {
                        item.setLikesCount(item.likesCount - 1)
                    }
                }
            }
            commentAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Syncs the list and the header with subComments. With no replies the reply title is hidden.
     * With more than 3, load-more is enabled and shows the end label. With 1 to 3 replies it is
     * disabled. needNotify defaults to true. deleteCommentSuccess passes false because it has
     * already notified the removal.
     */
    fun updateListState(needNotify: Boolean = true, needRefreshCommentCount: Boolean = false) {
        var showEmpty = subComments.isEmpty()
        if (showEmpty) {
            headerBinding?.replyTitleLayout?.setVisibility(View.GONE)
        } else {
            if (subComments.size > 3) {
                commentAdapter?.loadMoreModule?.loadMoreView = CustomLoadMoreView(ResUtils.getString(R.string.load_more_view_end))
                commentAdapter?.loadMoreModule?.isEnableLoadMore = true
                commentAdapter?.loadMoreModule?.loadMoreComplete()
            } else {
                commentAdapter?.loadMoreModule?.isEnableLoadMore = false
            }
            headerBinding?.replyTitleLayout?.setVisibility(View.VISIBLE)


        }
        // Once every reply is loaded, both labels show the local count. Otherwise they show
        // commentItem.totalCount from the header data. For example, with 10 of 25 loaded the
        // labels read 25. After a delete that leaves 24 loaded of 24, they read 24.
        if (subComments.size >= totalCount) {
            headerBinding?.commentLayout?.findViewById<TextView>(R.id.comment_reply)?.run {
                text = ResUtils.getString(R.string.reply) + (if (subComments.size == 0) "" else subComments.size)
            }
            headerBinding?.replyTotal?.run {
                text = ResUtils.getString(R.string.reply) + " " + subComments.size
            }
        } else {
            headerBinding?.commentLayout?.findViewById<TextView>(R.id.comment_reply)?.run {
                text = ResUtils.getString(R.string.reply) + (if (commentItem?.totalCount?.toInt() == 0) "" else commentItem?.totalCount)
            }
            headerBinding?.replyTotal?.run {
                text = ResUtils.getString(R.string.reply) + " " + commentItem?.totalCount
            }
        }

        // The module is told there are no more pages once the loaded count reaches totalCount.
        if (subComments.size >= totalCount) {
            commentAdapter?.loadMoreModule?.loadMoreEnd()
        }
        if (needNotify) {
            commentAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Deleting the header comment posts CommentDeleteEvent and closes the hosting activity.
     * Deleting a reply removes it from the list.
     */
    override fun deleteCommentSuccess(commentId: Int, isHeader: Boolean) {
        dataChanged = true
        if (isHeader) {
            EventBus.getDefault().post(CommentDeleteEvent(commentId))
            activityInstance.finish()
        } else {
            // Only the first match is removed, and the loop stops there because removeAt shifts
            // the later indexes.
            for (index in 0 until subComments.size) {
                if (subComments[index].id.toInt() == commentId) {
                    subComments.removeAt(index)
                    // The list index is offset by the header rows. With one header, index 0 is
                    // adapter position 1.
                    commentAdapter?.notifyItemRemoved(index + (commentAdapter?.headerLayoutCount
                            ?: 0))
                    totalCount--
                    break
                }

            }
            updateListState(false)
        }
    }

    /**
     * Appends the page instead of replacing the list. items must not be null, or the !! throws.
     */
    override fun onGetSubComments(subComments: SubCommentsResponse) {
        this.subComments.addAll(subComments.items!!)
        lastCommentId = subComments.lastCommentId.toInt()
        totalCount = subComments.totalCount.toInt()
        // The total is raised to at least the number loaded. If the server says 8 and 10 are
        // loaded, totalCount becomes 10, so the check in updateListState ends load-more.
        if (totalCount < this.subComments.size) {
            totalCount = this.subComments.size
        }

        updateListState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with data for this request code is read as a picked user, and that user is
        // passed to the comment input as a mention.
        if (requestCode == 901 && data != null) {
            val model = GetMyAttentionActivity.getAtPersonFromIntent(data)
            commentWrapper?.run {
                this.mentionUser(model.userName, model.userId.toInt())
            }
        }
        // Results for these codes go to the comment input wrapper, even when data is null.
        if (requestCode == 10010
                || requestCode == 10088
                || requestCode == 10011
                || requestCode == 10012) {
            commentWrapper?.run {
                this.handleActivityResult(requestCode, data)
            }
        }
    }

    override fun loadData() {
        refresh()
    }

    /**
     * Updates the header's translate button right away, then rebinds every row so each one reads
     * the new flag.
     */
    override fun isNeedTranslate(result: Boolean) {
        translateNeeded = result
        headerBinding?.commentLayout?.findViewById<TextView>(R.id.comment_translate)?.run {
            visibility = if (translateNeeded) View.VISIBLE else View.GONE
        }
        commentAdapter?.notifyDataSetChanged()
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    /**
     * Order matters here. The empty view is set up first, then the adapter is bound to
     * subComments, and the header comes last because addHeader attaches itself to commentAdapter.
     */
    override fun initViews() {
        commentWrapper = CommentFunWrapper()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        addEmptyView()
        commentAdapter = CommentAdapter(subComments)
        mBinding?.recyclerView?.adapter = commentAdapter

        commentAdapter?.loadMoreModule?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                loadSubComments()
            }
        })
        // The bottom reply bar always replies to the header comment.
        mBinding?.replyLayout?.setOnClickListener {
            checkCommentRights(commentItem?.id?.toInt() ?: -1, commentItem?.userBaseInfo?.nickName
                    ?: "")
        }
        addHeader()
    }

    override fun getLayoutId(): Int = R.layout.fragment_comment_detail


    /**
     * blogId comes from the "blogId" argument only when there is no blog JSON. Otherwise it is the
     * parsed blog's blogId. Gson returns null for a null JSON string, which leaves blog null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            val blogData = arguments!!.getString("blog")
            val commentItemData = arguments!!.getString("commentItem")
            userId = arguments!!.getInt("userId")
            blog = Gson().fromJson(blogData, BlogItemViewBean.Blog::class.java)
            blogId = if (blogData.isNullOrEmpty()) arguments!!.getInt("blogId") else blog?.blogId
            commentItem =
                    if (commentItemData.isNullOrEmpty()) blog?.commentItem else Gson().fromJson(commentItemData, BlogCommentResponse.ItemsBean.CommentItemBean::class.java)
            var tempUserId = userId
            // A userId of -1 means the page owner is the blog's author. For example,
            // newInstance(7, blogJson, null, -1) ends with userId equal to blog.userId.
            if (userId == -1) {
                tempUserId = blog?.userId
            }
            userId = tempUserId
            // The header comment's id becomes the parent for loading replies.
            commentId = commentItem?.id?.toInt()
        }
    }


    /**
     * Opens the comment input, hinted with the reply label and the target name.
     * CommentReplyInputListener keeps the fragment, the name and the parent id for when the reply
     * is sent.
     */
    private fun showCommentOrReply(parentCommentId: Int, userName: String) {
        commentWrapper?.run {
            // The reply is sent under the captured parentCommentId.
            this.showCommentInput(activityInstance, null, null,
                    UserManager.getUserId(), blogId ?: -1,
                    CommentReplyInputListener(this@SubCommentFragment, userName, parentCommentId),
                    ResUtils.getString(R.string.reply) + " " + userName, true)
        }
    }

    /**
     * A signed-out user is sent to login. Otherwise the rights for this page's userId are fetched
     * and bound to the host's lifecycle, which requires the host context to implement
     * LifecycleProvider.
     */
    private fun checkCommentRights(parentCommentId: Int, userName: String) {
        if (UserManager.isLoggedIn()) {
            HttpManager.getInstance().getSocialApi().getRightsListOnBlog(userId
                    ?: -1).applySchedulers().compose((context as LifecycleProvider<*>).bindToLifecycle())
                    .map { it.data }
                    .subscribe(Consumer<RightsListOnBlogResponse> {
                        // When a rights configuration is enabled, replying needs "1,2" in
                        // rightsList, and without it a tip is shown for one second. With no
                        // configuration, the input always opens.
                        if (it.isEnableBlogRightsConfig) {
                            if (it.rightsList.contains("1,2")) {
                                showCommentOrReply(parentCommentId, userName)
                            } else {
                                showAutoDismiss(createTipDialog(context, ResUtils.getString(R.string.comment_right), 0), 1000L)
                            }
                        } else {
                            showCommentOrReply(parentCommentId, userName)
                        }

                    }, Consumer<Throwable> {
                        // Network errors show the error message, or the load_fail text when there
                        // is no message, for one second.
                        showAutoDismiss(createTipDialog(context, it.message ?: ResUtils.getString(R.string.load_fail), 0), 1000L)
                    })
        } else {
            ActivityRouterHelper.toLogin()
        }
    }


    /**
     * Builds a local reply from the current user's copy, with zero likes and not liked, so it can
     * be shown without a reload.
     */
    fun addSubComment(parentCommentId: Int, commentId: Int, body: String) {
        val user = UserManager.getUserCopy()
        val bean = SubCommentsResponse.ItemsBean().apply {
            userId = user?.id.toString()
            id = commentId.toString()
            createTime = System.currentTimeMillis().toString()
            this.body = body
            this.parentId = parentCommentId.toString()
            userBaseInfo = SubCommentsResponse.ItemsBean.UserBaseInfoBean()
            userBaseInfo?.nickName = user?.nickName
            userBaseInfo?.avatarUrl = user?.avatar
            userBaseInfo?.accountRole = user?.accountRole ?: -1

            userMapObjectInfo = SubCommentsResponse.ItemsBean.UserMapObjectInfoBean()
            userMapObjectInfo?.setLikesed(false)

            likesCount = 0
        }

        // The reply is appended only when every page is already loaded, and otherwise it is not
        // added here. This method neither notifies the adapter nor changes totalCount.
        if (subComments.size >= totalCount) {
            subComments.add(bean)
        }
    }

    private fun startUserProfile(userId: Int) {
        ActivityRouterHelper.toUserHome(context, userId)
    }

    /**
     * 点赞操作
     */
    private fun doPraise(commentId: Int, isHeaderComment: Boolean) {
        if (UserManager.isLoggedIn()) {
            presenter.addOrCancelPraise(UserManager.getUserId(), commentId, isHeaderComment)
        } else {
            ActivityRouterHelper.toLogin()
        }
    }

    /**
     * 删除评论
     */
    fun showDeleteDialog(commentId: Int, tips: String, isHeaderComment: Boolean) {
        // Nothing is shown when the fragment has no activity. Confirming starts the presenter
        // delete, whose success arrives in deleteCommentSuccess.
        activity?.run {
            createActionDialog(this, tips,
                    DialogAction(ResUtils.getString(R.string.cancel)) { it.dismiss() },
                    "",
                    DialogAction(ResUtils.getString(R.string.delete)) {
                        this@SubCommentFragment.presenter.deleteComment(commentId, isHeaderComment)
                        it.dismiss()
                    })
        }?.show()
    }

    /**
     * Caches findViewById lookups by resource id and returns null before the view exists. A lookup
     * that found nothing is tried again on the next call, because its null entry reads as absent.
     */
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap();
        }
        var view = viewCache!!.get(resId)
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(resId)
            viewCache!!.put(resId, view)
        }
        return view
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }


    fun formatCommentBody(body: String?): String {
        // 以"[[4,@"开头的内容前加上回复前缀
        if (body != null && body.trim().startsWith("[[4,@")) {
            return ResUtils.getString(R.string.reply) + " " + body.trim().replace("@ ", "@")
        }
        return body?.trim()?.replace("@ ", "@") ?: ""
    }

    companion object {
        /**
         * Packs the arguments that onCreate reads. A userId of -1 tells onCreate to use the blog's
         * author.
         */
        fun newInstance(blogId: Int, blog: String?, commentData: String?, userId: Int): SubCommentFragment {
            val args = Bundle()
            args.putString("blog", blog)
            args.putInt("blogId", blogId)
            args.putString("commentItem", commentData)
            args.putInt("userId", userId)
            val fragment = SubCommentFragment()
            fragment.arguments = args
            return fragment
        }

        /** The header comment of this page, as the translate listeners read it. */
        fun getCommentItem(fragment: SubCommentFragment) = fragment.commentItem

        /** The hosting activity, as the translate listeners read it. */
        fun getBaseActivity(fragment: SubCommentFragment) = fragment.activityInstance
    }

    /**
     * Same rule as checkCommentRights: with a rights configuration, replying needs rights "1,2".
     */
    override fun getBlogRightsSuccess(data: RightsListOnBlogResponse?, parentId: Int, userName: String, replyUserId: Int) {
        // Null data counts as no rights configuration, so the reply input opens.
        if (data != null && data.isEnableBlogRightsConfig && !data.rightsList.contains("1,2")) {
            showAutoDismiss(createTipDialog(context, ResUtils.getString(R.string.comment_right), 0), 1000L)
        } else {
            showCommentOrReply(parentId, userName)
        }
    }

    override fun getBlogRightsFailed(message: String?) {
    }
}
