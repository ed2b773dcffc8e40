/*
 * Shows the header of one social blog post: the author's avatar, nickname, role badge, post time,
 * topics and body text, plus either a follow button or an operations menu. Assigning `item` drives
 * everything: it fills the views, chooses which of the follow button and the menu trigger is
 * visible, and wires their click listeners. The menu is a bottom sheet whose entries depend on
 * login state, ownership and official status. The sheet's clicks and the follow button are turned
 * into calls on `onButtonClickListener`. `disableExpand`, `searchKeyWord` and `operateShowType`
 * are read while `item` is bound, so they must be set before assigning it.
 */
package com.solvator.componentsocial.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.callback.OnCheckLoginClickListener
import com.solvator.basiclib.expand.glide.RoundBorderCrop
import com.solvator.basiclib.expand.qmui.showConfirmDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.utils.SpannaleStringUtil
import com.solvator.basiclib.widget.imageview.AvatarImage
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel
import com.solvator.widget.dialog.BottomSheetTextDialog

/**
 * The three constructors chain into the last one, so inflation and view lookup happen exactly once
 * whichever is used.
 */
class BlogTypeCommonTopView : RelativeLayout {
    private var mContext: Context? = null
    private var avatarView: ImageView? = null
    private var operateView: View? = null
    private var topicView: TextView? = null
    private var operateButton: TextView? = null
    /**
     * A single sheet is created per view and reused; its entries are rebuilt each time it is
     * opened.
     */
    private var bottomSheet: BottomSheetTextDialog? = null
    private var nicknameView: TextView? = null
    private var certificationView: ImageView? = null

    private var timeView: TextView? = null

    private var contentView: SuperExpandTextView? = null

    /**
     * Every assignment rebinds all views and listeners, so a recycled view only needs a new item;
     * the listeners read `item` when clicked, not the value captured here.
     */
    var item: BlogItemViewModel? = null
        set(value) {
            field = value
            // An empty or null icon falls back to a URL built from the user id, using 0 when the
            // item itself is null.
            val avatarUrl = if (TextUtils.isEmpty(value?.userIcon))
                UserManager.getHeadUrl(value?.userId ?: 0)
            else
                value?.userIcon
            Glide.with(this)
                .load(Uri.parse(avatarUrl))
                .apply(
                    RequestOptions()
                        .placeholder(R.mipmap.followme_v2_my_head_h)
                        .error(R.mipmap.followme_v2_my_head_h)
                        .transform(
                            RoundBorderCrop(
                                ResUtils.getColor(R.color.color_15_000000),
                                SizeUtils.dp2px(1f)
                            )
                        )
                ).into(avatarView!!)
            nicknameView?.text = value?.userName
            // A missing badge resource falls back to R.mipmap.transport, and the badge view is
            // always made visible.
            certificationView?.setImageResource(value?.accountRoleImageRes ?: R.mipmap.transport)
            certificationView?.visibility = View.VISIBLE
            timeView?.text = value?.reportTimeStr
            if (contentView != null) {
                // Posts with a positive `longBlogId` hide the body entirely and clear its text so
                // no earlier post's text remains.
                if (value != null && value.longBlogId > 0) {
                    contentView?.text = ""
                    contentView?.visibility = View.GONE
                } else {
                    bindContent(contentView, value?.blogBody, value?.id)
                    contentView?.visibility = View.VISIBLE
                }
            }
            SpannaleStringUtil.spannableForTopic(mContext, topicView, value?.topics)
            //当前用户的或者已经关注该用户的,都是不展示添加关注按钮的,模式请见SHOW_OPERATE_DEFAULT
            val isOperatedBlog: Boolean = if (value == null) false else value.isAttention
            // When logged out the author id is compared with -1, so a post by user 5 counts as
            // someone else's.
            val isCurrentUserBlog: Boolean = if (value == null) false else (value.userId == if (UserManager.isLoggedIn()) UserManager.getUserId() else -1)
            //如果当前用户就是当前动态的持有者或者用户已关注改动态
            val showOperateButton: Boolean = isCurrentUserBlog or isOperatedBlog
            // This overwrites the mode and never resets it, so once an official user binds an item
            // this view stays in always-show mode.
            if (UserManager.isOfficialUser()) {
                operateShowType = SHOW_OPERATE_ALWAYS
            }
            when {
                SHOW_OPERATE_DEFAULT == operateShowType -> {
                    operateButton?.visibility = if (showOperateButton) View.GONE else View.VISIBLE
                    operateView?.visibility = if (showOperateButton) View.VISIBLE else View.GONE
                }
                SHOW_OPERATE_ALWAYS == operateShowType -> {
                    operateButton?.visibility = View.GONE
                    operateView?.visibility = View.VISIBLE
                }
                SHOW_OPERATE_NONE == operateShowType -> {
                    operateButton?.visibility = View.GONE
                    operateView?.visibility = View.GONE
                }
            }
            operateView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    item?.let { showOperateSheet(it, avatarView) }
                }
            })
            operateButton?.setOnClickListener(object : OnCheckLoginClickListener() {
                override fun afterCheckLoginDo(v: View) {
                    item?.let { notifyAttentionClick(it) }
                }
            })
            bottomSheet?.setOnItemClickListener(object : BottomSheetTextDialog.ItemClickWithTagListener {
                override fun onClick(dialog: Dialog?, itemView: View?, position: Int, tag: Any?) {
                    // Entry tags are the resource ids attached in the show*Dialog methods, which
                    // is how a click maps to its action.
                    if (tag is Int) {
                        when (tag) {
                            R.id.cancel_attention -> {
                                // Confirmation dialogs need an Activity context; with any other
                                // context the cancel-follow, cancel-favourite and delete entries
                                // do nothing.
                                if (mContext is Activity)
                                    (mContext as Activity).showConfirmDialog(
                                        ResUtils.getString(R.string.cancel_attention)
                                    ) {
                                        item?.let { notifyAttentionClick(it) }
                                    }
                            }
                            R.id.attention -> {
                                item?.let { notifyAttentionClick(it) }
                            }
                            R.id.cancel_collection -> {
                                (mContext as? Activity)?.showConfirmDialog(
                                    ResUtils.getString(R.string.cancel_collection)
                                ) {
                                    item?.let { notifySendOperate(it) }
                                }
                            }
                            R.id.collection -> {
                                item?.let { notifySendOperate(it) }
                            }
                            R.id.delete_blog -> {
                                (mContext as? Activity)?.showConfirmDialog(
                                    ResUtils.getString(R.string.delete_blog)
                                ) {
                                    item?.let { notifyDeleteBlog(it) }
                                }
                            }
                        }
                    }
                    //点击后将气泡弄消失
                    dialog?.dismiss()
                }
            })
        }

    /**
     * Used as the default highlight keyword when the body is bound, so it must be set before
     * `item`.
     */
    var searchKeyWord: String? = null

    private var expandable: Boolean? = true
    /**
     * Takes effect only on the next `item` assignment, because the flag is read while the body is
     * bound.
     */
    fun disableExpand() {
        expandable = false
    }

    /**
     * Replaces the avatar listener installed by `initAvatarClick`, since a view holds only one
     * click listener.
     */
    fun setOnIconClickListener(listener: View.OnClickListener) {
        avatarView?.setOnClickListener(listener)
    }

    /**
     * Only lasts until the next `item` assignment, which recomputes both visibilities.
     */
    fun hideOperateViews() {
        operateButton?.visibility = View.GONE
        operateView?.visibility = View.GONE
    }

    /**
     * 点击头像跳转到用户主页
     */
    fun initAvatarClick() {
        avatarView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AvatarImage.toRouterPage(
                    context,
                    item?.userName,
                    item?.userId ?: 0,
                    0,
                    "1"
                )
            }
        })
    }

    /**
     * Implemented by the host; the view itself never changes follow, favourite or deletion state.
     */
    interface OnButtonClickListener {
        fun onAttentionClick(blogItemViewModel: BlogItemViewModel)
        fun onSendOperate(blogItemViewModel: BlogItemViewModel)
        fun onDeleteBlog(blogItemViewModel: BlogItemViewModel)
    }

    var onButtonClickListener: OnButtonClickListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.mContext = context
        bottomSheet = BottomSheetTextDialog(context).setStyle(2)
        val view: View = LayoutInflater.from(context).inflate(R.layout.blog_type_common_top, this)
        avatarView = view.findViewById(R.id.avater)
        operateView = view.findViewById(R.id.show_operate)
        topicView = view.findViewById(R.id.tv_topic)
        operateButton = view.findViewById(R.id.show_operate_button)
        nicknameView = view.findViewById(R.id.nickname)
        certificationView = view.findViewById(R.id.certification_image)
        timeView = view.findViewById(R.id.time)
        contentView = view.findViewById(R.id.contentText)
        // Called last because it needs `avatarView`, which is looked up just before.
        initAvatarClick()
    }

    private fun showOperateSheet(item: BlogItemViewModel, avatar: View?) {
        // Clearing first stops entries from piling up across repeated openings.
        bottomSheet?.clearItems()
        // Logged-out users get only the divider and cancel entry; otherwise the order is
        // favourite, follow, delete.
        if (UserManager.isLoggedIn()) {
            showCollectionDialog(item)
            showAttentionDialog(item)
            showDeleteDialog(item)
        }
        val cancel: String = ResUtils.getString(R.string.cancel)
        bottomSheet?.addDivider()
            ?.addItem(
                cancel,
                mContext?.resources?.getColorStateList(R.color.color_common_popupwindow),
                ResUtils.getDimensionPixelSize(R.dimen.x34),
                -1,
                R.id.cancel
            )?.build()?.show()
    }

    private fun showAttentionDialog(item: BlogItemViewModel) {
        //当前用户不显示添加关注按钮
        if (item.userId != UserManager.getUserId()) {
            val follow: String =
                ResUtils.getString(if (item.isAttention) R.string.cancel_attention else R.string.attention)
            // The id chosen here is the tag that the click handler in the `item` setter switches
            // on.
            val followid: Int = if (item.isAttention) R.id.cancel_attention else R.id.attention
            bottomSheet?.addItem(
                follow,
                mContext?.resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                ResUtils.getDimensionPixelSize(com.solvator.widget.R.dimen.x34),
                -1,
                followid
            )
        }
    }

    private fun showCollectionDialog(item: BlogItemViewModel) {
        val isCollected = item.isFavorites
        val collection: String =
            if (isCollected) ResUtils.getString(R.string.cancel_collection) else ResUtils.getString(
                R.string.collection
            )
        val collectionid = if (isCollected) R.id.cancel_collection else R.id.collection
        bottomSheet?.addItem(
            collection,
            mContext?.resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
            ResUtils.getDimensionPixelSize(com.solvator.widget.R.dimen.x34),
            -1,
            collectionid
        )
    }

    private fun showDeleteDialog(item: BlogItemViewModel) {
        // Owners can delete their own posts, and official users can delete any post.
        if (item.userId == UserManager.getUserId() || UserManager.isOfficialUser()) {
            val delete: String = ResUtils.getString(R.string.delete_blog)
            bottomSheet?.addItem(
                delete,
                mContext?.resources?.getColorStateList(com.solvator.basiclib.R.color.color_common_popupwindow),
                ResUtils.getDimensionPixelSize(com.solvator.widget.R.dimen.x34),
                -1,
                R.id.delete_blog
            )
        }
    }

    /**
     * Used for both adding and removing a favourite; the listener decides which from the item's
     * `isFavorites`.
     */
    private fun notifySendOperate(item: BlogItemViewModel) {
        onButtonClickListener?.onSendOperate(item)
    }

    private fun notifyDeleteBlog(item: BlogItemViewModel) {
        onButtonClickListener?.onDeleteBlog(item)
    }

    /**
     * Also used for both follow and unfollow, from the button and from either sheet entry.
     */
    private fun notifyAttentionClick(item: BlogItemViewModel) {
        onButtonClickListener?.onAttentionClick(item)
    }

    /**
     * 是否显示"操作"按钮或者TextView(关注,取消关注)
     * 当[UserManager.isOfficialUser()]时，该变量会被设为[BlogTypeCommonTopView.SHOW_OPERATE_ALWAYS]
     */
    var operateShowType = SHOW_OPERATE_DEFAULT

    private fun bindContent(
        contentView: TextView?,
        content: String?,
        id: Int?, // 标识是哪一条文章
        keyWord: String? = searchKeyWord
    ) {
        if (contentView == null) {
            return
        }
        if (content != null) {
            if (contentView is SuperExpandTextView) {
                // Expandable mode turns off collapsing and its animation; otherwise expanding is
                // turned off, so long text stays in its initial state.
                if (expandable!!) {
                    contentView.setNeedContract(false)
                    contentView.setmNeedAnimation(false)
                } else {
                    contentView.setNeedExpend(false)
                }
                contentView.setContent(content)
            } else {
                // Plain TextViews instead get keyword highlighting through the span helper, which
                // is also given the post id.
                SpannaleStringUtil.convertNormalStringToSpannableString(
                    contentView,
                    content,
                    keyWord,
                    id
                )
            }
        }
    }

    /**
     * The mode constants are private, so callers obtain them through the three getters below.
     */
    companion object {
        private const val SHOW_OPERATE_DEFAULT = 0
        private var SHOW_OPERATE_ALWAYS = 1 //始终显示操作按钮
        private var SHOW_OPERATE_NONE = 2 //始终不显示操作按钮

        fun getDefaultOperate(): Int {
            return SHOW_OPERATE_DEFAULT
        }

        fun getOperateNone(): Int {
            return SHOW_OPERATE_NONE
        }

        fun getOperateAlways(): Int {
            return SHOW_OPERATE_ALWAYS
        }
    }
}
