/*
 * Binds blog comments into rows with an avatar, a name, a time, content that does not expand and a
 * praise icon. Taps are reported through two listener fields set by the owner. Taps on the
 * container or the content report the data position and the divider view. A praise tap tells its
 * listener first, then flips the item's praise flag and count locally and redraws only that icon,
 * without refreshing the adapter.
 */
package com.solvator.componentsocial.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogCommentViewModel
import com.solvator.componentsocial.widget.MicroBlogOperateIcon
import com.solvator.componentsocial.widget.TimeTextView
import com.solvator.quickadapter.AdapterWrap

class SocialDetailAdapter(list: List<BlogCommentViewModel>) :
    AdapterWrap<BlogCommentViewModel, BaseViewHolder>(R.layout.item_micro_blog_comment_v2, list),
    LoadMoreModule {

    /**
     * When either listener is null, taps do nothing beyond the local praise toggle.
     */
    var praiseClickListener: OnPraiseClickListener? = null
    var containerClickListener: OnContainerClickListener? = null

    override fun convert(helper: BaseViewHolder, item: BlogCommentViewModel) {
        val avatar: AvatarImage = helper.getView(R.id.avatar_image)
        val nickName: TextView = helper.getView(R.id.nickname)

        val time: TimeTextView = helper.getView(R.id.time)
        val content: SuperExpandTextView = helper.getView(R.id.content)
        val praiseIcon: MicroBlogOperateIcon = helper.getView(R.id.praise)
        val containerLayout = helper.getView<RelativeLayout>(R.id.fragment_micro_blog_all_content_container)
        // The position is read at click time rather than bind time, so it stays correct after rows
        // move. Subtracting headerLayoutCount gives the data index: layout position 3 with one
        // header reports 2.
        containerLayout?.setOnClickListener {
            containerClickListener?.onClick(
                helper.layoutPosition - headerLayoutCount, helper.getView<View>(R.id.divider_line)
            )
        }

        content?.setOnClickListener {
            containerClickListener?.onClick(
                helper.layoutPosition - headerLayoutCount,
                helper.getView<View>(R.id.divider_line)
            )
        }

        avatar.setAvatar(item.userId)
        nickName.text = item.userDisplayName
        // Swaps every "T" for a space, so a value shaped like "yyyy-MM-ddTHH:mm" shows as
        // "yyyy-MM-dd HH:mm".
        time.setText(item.commentTimeStr.replace("T", " "))

        content.setNeedExpend(false)
        content.setContent(item.commentsBody)

        updatePraiseIcon(item, praiseIcon)

        // The listener runs before the toggle, so it sees the old isPraise value. For example, an
        // unpraised item with count 4 becomes praised with count 5, and a second tap returns it to
        // 4.
        praiseIcon.setOnClickListener {
            praiseClickListener?.apply {
                onPraiseClick(item)
            }
            item.isPraise = !item.isPraise
            if (item.isPraise) {
                item.praiseCount += 1
            } else {
                item.praiseCount -= 1
            }
            updatePraiseIcon(item, praiseIcon)
        }
    }

    /**
     * Picks the _h icon when the item is not praised and the plain icon when it is. The count is
     * always rewritten, with false passed to setTextWithVisibility.
     */
    private fun updatePraiseIcon(model: BlogCommentViewModel, icon: MicroBlogOperateIcon) {
        val iconRes = if (!model.isPraise) {
            R.mipmap.followme_v2_tweet_icon_like_h
        } else {
            R.mipmap.followme_v2_tweet_icon_like
        }
        icon.setImage(iconRes)
        icon.setTextWithVisibility(model.praiseCount.toString(), false)
    }

    /**
     * Gets the tapped item before its praise state is flipped.
     */
    interface OnPraiseClickListener {
        fun onPraiseClick(item: BlogCommentViewModel)
    }

    /**
     * The position excludes headers, and the view is the row's divider line.
     */
    interface OnContainerClickListener {
        fun onClick(position: Int, view: View)
    }
}
