/*
 * Fills a feed row that shows one of the user's comments on a blog: the comment text, the blog
 * text, the images, the like and reply counts, the time and a delete control. The base provider's
 * convert stores the row's holder and model, then calls findViews to cache this row's views in
 * fields, and only then bindData reads the model into them. Binding does nothing unless the model
 * is a FeedUserCommentViewModel.
 */
package com.solvator.componentsocial.provider.blog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ExtContent
import com.solvator.componentsocial.model.ViewModel.feed.FeedUserCommentViewModel
import com.solvator.componentsocial.provider.blog.base.FeedBaseProvider
import com.solvator.componentsocial.widget.BlogImageView
import com.solvator.componentsocial.widget.image.BlogCommentImageView

class UserCommentProvider : FeedBaseProvider() {
    private var timeTop: TextView? = null
    private var commentText: SuperExpandTextView? = null
    private var imagesView: BlogCommentImageView? = null
    private var likeCount: TextView? = null
    private var replyCount: TextView? = null
    private var time: TextView? = null
    private var deleteText: TextView? = null
    private var deleteLayout: LinearLayout? = null
    private var blogText: SuperExpandTextView? = null
    private var titleGroup: Group? = null
    override fun bindData() {
        val model = model as? FeedUserCommentViewModel
        model?.run {
            // The title group shows only for page type 6, and every other page type hides it.
            if (pageType == 6) {
                titleGroup?.visibility = View.VISIBLE
            }else{
                titleGroup?.visibility = View.GONE
            }
            // A null time is parsed as 0, while a string that is not a whole number makes toLong
            // throw a NumberFormatException.
            timeTop?.text = TimeUtils.formatFeedTime((time ?: "0").toLong())

            commentText?.setContent(commentContent)
            // Inside run, bare likeCount, replyCount and time resolve to the model's properties,
            // so the view fields have to be reached through this@UserCommentProvider. For example,
            // a count of 3 shows as 3 followed by the praise string.
            this@UserCommentProvider.likeCount?.text =
                likeCount.toString() + ResUtils.getString2(R.string.praise)
            this@UserCommentProvider.replyCount?.text =
                replyCount.toString() + ResUtils.getString2(R.string.reply)
            // The same formatted time also fills timeTop above, so both labels show the same
            // value.
            this@UserCommentProvider.time?.text =
                TimeUtils.formatFeedTime((time ?: "0").toLong())

            // Delete is shown and clickable only when the signed-in user's id equals the comment's
            // userId. Otherwise the layout also stops taking clicks, not just hides its text.
            if (UserManager.getUserId() == userId) {
                deleteText?.visibility = View.VISIBLE
                deleteLayout?.isClickable = true
            } else {
                deleteText?.visibility = View.GONE
                deleteLayout?.isClickable = false
            }

            // An empty or null comment hides the view, even though setContent above has already
            // been given that value.
            if (!TextUtils.isEmpty(commentContent)) {
                commentText?.visibility = View.VISIBLE
            } else {
                commentText?.visibility = View.GONE
            }

            blogText?.setContent(blogContent)
            imagesView?.setActivity(context as Activity)
            // Each image becomes an ImageBean that carries its own ExtContent, copied field by
            // field from the image's noteWrapper. An empty imageList yields an empty list.
            val list = arrayListOf<BlogImageView.ImageBean>()
            imageList.forEach {
                val content =  ExtContent()
                content.setUserId(it.noteWrapper.userId)
                content.setTradeId(it.noteWrapper.tradeId)
                content.setAccountIndex(it.noteWrapper.accountIndex)
                content.setBlogId(it.noteWrapper.blogId)
                content.setBeginDate(it.noteWrapper.beginDate)
                content.setEndDate(it.noteWrapper.endDate)
                list.add(
                    BlogImageView.ImageBean(
                        it.type,
                        it.url,
                        it.urlThumbnail,
                        it.width,
                        it.height,
                        it.extType,
                        content
                    )
                )
            }
            // The list is replaced on every bind, so a reused row does not keep the previous
            // item's images.
            imagesView?.imageList = list
        }
    }

    override fun findViews() {
        timeTop = holder?.getView(R.id.tv_time_top)
        commentText = holder?.getView(R.id.tv_comment)
        imagesView = holder?.getView(R.id.bv_images)
        likeCount = holder?.getView(R.id.tv_like_count)
        replyCount = holder?.getView(R.id.tv_reply_count)
        time = holder?.getView(R.id.tv_time)
        deleteText = holder?.getView(R.id.tv_delete)
        deleteLayout = holder?.getView(R.id.ll_delete)
        blogText = holder?.getView(R.id.tv_blog)
        titleGroup = holder?.getView(R.id.title_group)
    }

    override val layoutId: Int
        get() = R.layout.social_item_blog_user_comment

    override val itemViewType: Int
        get() = 9
}
