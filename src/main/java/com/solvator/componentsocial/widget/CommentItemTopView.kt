/*
 * Shows the header of one blog comment: avatar, nickname, role badge, time, body text and a button
 * that deletes or replies. The init block inflates the layout into this view, caches the child
 * views and wires the avatar and button clicks. Assigning item fills every child view and sets
 * selfBlog. The button's click handler reads selfBlog and item when it fires, so it always acts on
 * the last item assigned. Set searchKeyWord before item, because the setter reads it.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.solvator.basiclib.callback.OnCheckLoginClickListener
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.SpannaleStringUtil
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogCommentViewModel

class CommentItemTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Each child view is reached through ?.apply, so an id missing from the layout skips that view
     * instead of crashing.
     */
    var item: BlogCommentViewModel? = null
        set(value) {
            field = value
            var mAvatarUrls = item?.userIcon
            // An empty or null icon falls back to a URL built from userId, and a null item uses id
            // 0.
            if (TextUtils.isEmpty(item?.userIcon)) {
                mAvatarUrls = UserManager.getHeadUrl(item?.userId ?: 0)
            }
            // Unlike selfBlog, this compares against getUserId() even when nobody is logged in; it
            // only changes how the avatar is drawn.
            val isMyself = item?.userId == UserManager.getUserId()
            avatarView?.apply {
                loadAvatar(mAvatarUrls,
                    this@CommentItemTopView.context,
                    isMyself,
                    true,
                    R.color.color_15_000000,
                    SizeUtils.dp2px(1f),
                    R.mipmap.followme_v2_my_head_h)
            }
            nicknameView?.apply {
                text = item?.userDisplayName
            }
            certificationImage?.apply {
                setImageResource(UserManager.getAvatarIconByType(item?.accountRole ?: 0))
            }
            timeView?.apply {
                text = item?.commentTimeStr
            }
            contentText?.apply {
                visibility =  View.VISIBLE
            }
            setTextContent(
                contentText,
                item?.commentsBody,
                item?.id,
                searchKeyWord
            )
            // the logged-in user's own comment can be deleted, others can be replied to
            selfBlog =
                item != null && item?.userId == if (UserManager.isLoggedIn()) UserManager.getUserId() else -1
            operateButton?.apply {
                setText(if (selfBlog) R.string.delete else R.string.reply)
            }
        }
    /**
     * Read by the button's click handler at click time, so it matches the item most recently
     * bound.
     */
    var selfBlog = false
    var onButtonClickListener: OnButtonClickListener? = null
    var searchKeyWord: String? = null
    private var avatarView: ImageView? = null
    private var operateButton: TextView? = null
    private var nicknameView: TextView? = null
    private var certificationImage: ImageView? = null
    private var timeView: TextView? = null
    private var contentText: SuperExpandTextView? = null

    init {
        // Passing this as the root attaches the layout to this RelativeLayout, so view is this and
        // the lookups below search its children.
        val view = LayoutInflater.from(context).inflate(
            R.layout.social_comment_type_common_top, this
        )
        avatarView = view.findViewById(R.id.avater) as ImageView?
        operateButton = view.findViewById(R.id.show_operate_button) as TextView?
        nicknameView = view.findViewById(R.id.nickname) as TextView?
        certificationImage = view.findViewById(R.id.certification_image) as ImageView?
        timeView = view.findViewById(R.id.time) as TextView?
        contentText = view.findViewById(R.id.contentText) as SuperExpandTextView?
        avatarView?.setOnClickListener {
            AvatarImage.toRouterPage(
                context, item?.userDisplayName, item?.userId ?: 0, 0, "1"
            )
        }
        // The delete or reply choice is made inside afterCheckLoginDo. If onButtonClickListener is
        // null, the click does nothing.
        operateButton?.setOnClickListener(object : OnCheckLoginClickListener() {
            override fun afterCheckLoginDo(v: View) {
                if (selfBlog) {
                    if (onButtonClickListener != null) {
                        onButtonClickListener!!.onDeleteComment(item)
                    }
                } else {
                    if (onButtonClickListener != null) {
                        onButtonClickListener!!.onReplyComment(item)
                    }
                }
            }
        })


    }

    /**
     * keyWord only reaches SpannaleStringUtil for plain TextViews; a SuperExpandTextView takes the
     * raw content.
     */
    private fun setTextContent(
        view: TextView?, content: String?, commentId: Int?,
        keyWord: String? = searchKeyWord
    ) {
        if (view == null) {
            return
        }
        // A null body leaves the previous item's text in place, even though the setter has already
        // made the view visible.
        if (content != null) {
            if (view is SuperExpandTextView) {
                view.setContent(content)
            } else {
                SpannaleStringUtil.convertNormalStringToSpannableString(
                    view, content, keyWord, commentId
                )
            }
        }
    }

    /**
     * Both callbacks receive the bound item, which may be null if no item was set.
     */
    interface OnButtonClickListener {
        fun onReplyComment(item: BlogCommentViewModel?)
        fun onDeleteComment(item: BlogCommentViewModel?)
    }
}
