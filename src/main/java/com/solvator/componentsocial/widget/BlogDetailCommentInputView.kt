/*
 * Bottom bar of a blog detail page with praise, comment and share buttons bound to the
 * BlogItemViewModel held in item. A praise tap changes the model and icon at once, then sends the
 * request, and the request's error path undoes the change. Comment taps go to commentListener,
 * share taps go to shareBlog, and the comment label shows either a saved draft or a hint text.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solvator.basiclib.callback.OnCheckLoginClickListener
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.SQLWrap
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.manager.shareBlog
import com.solvator.componentsocial.model.ViewModel.BlogItemViewModel
import com.solvator.componentsocial.net.SocialMicroBlogBusiness
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.functions.Consumer

class BlogDetailCommentInputView @JvmOverloads constructor(context: Context,
                                                           attrs: AttributeSet? = null,
                                                           defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    var searchKeyWord: String? = null

    /**
     * Assigning a blog redraws the praise button straight away; the click handlers read this
     * property on every tap, so a later assignment retargets them.
     */
    var item: BlogItemViewModel? = null
        set(value) {
            field = value
            item?.let {
                updatePraiseView(it, praiseView)
            }
        }

    var commentClickNoBlogDetail = false

    var onPraiseBlogChange: OnPraiseBlogChange? = null

    var commentListener: OnCommentClickListener? = null

    val microBlogBusiness: SocialMicroBlogBusiness = SocialMicroBlogBusinessImpl()

    private var praiseView: TextDrawable? = null

    private var commentView: TextDrawable? = null

    private var shareView: TextDrawable? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.social_blog_detail_comment_input_bottom, this)
        praiseView = view.findViewById(R.id.praise)
        commentView = view.findViewById(R.id.comment)
        shareView = view.findViewById(R.id.share)

        // With praiseCount 5 and isPraise false, a tap gives 6 and true, redraws, then calls
        // praiseBlog; if the request fails, its error consumer turns this back into 5 and false.
        praiseView?.setOnClickListener(object : OnCheckLoginClickListener() {

            override fun afterCheckLoginDo(v: View?) {
                item?.let {
                    if (it.isPraise == true) {
                        item?.let {
                            it.praiseCount = it.praiseCount - 1
                        }
                    } else {
                        item?.let {
                            it.praiseCount = it.praiseCount + 1
                        }
                    }
                    it.isPraise = !(it.isPraise ?: false)
                }

                item?.let {
                    updatePraiseView(it, praiseView)
                }

                item?.let {
                    praiseBlog(it)
                }
            }
        })

        commentView?.setOnClickListener(object : OnCheckLoginClickListener() {

            override fun afterCheckLoginDo(v: View?) {
                item?.let {
                    notifyComment(it)
                }
            }
        })

        // Share uses a plain click listener, unlike praise and comment, whose work runs in
        // afterCheckLoginDo; here it is the clicked view, and its context is passed to shareBlog.
        shareView?.setOnClickListener {
            item?.let { blog ->
                blog.shareBlog(it.context)
            }
        }
    }

    /**
     * Forwards the tap to commentListener; nothing happens when none is set.
     */
    private fun notifyComment(item: BlogItemViewModel) {
        commentListener?.onComment()
    }

    private fun praiseBlog(item: BlogItemViewModel) {
        // The view's context must implement LifecycleProvider, or the cast throws
        // ClassCastException; if the call returns null, nothing is subscribed and neither consumer
        // runs.
        microBlogBusiness.addOrCancelBlogPraise(context as LifecycleProvider<*>,
                item.userId,
                item.id)?.subscribe(Consumer {
            // On success this reports the flag as flipped locally. The error consumer flips the
            // local state back and refreshes the view.
            onPraiseBlogChange?.onPraiseBlogChange(item?.isPraise ?: false)
        }, Consumer {
            if (item.isPraise == true) {
                item.praiseCount = item.praiseCount - 1
            } else {
                item.praiseCount = item.praiseCount + 1
            }
            item.isPraise = !(item.isPraise ?: false)
            updatePraiseView(item, praiseView)
        })
    }

    /**
     * The icon is chosen from isPraise and given bounds of its minimum size, which
     * setCompoundDrawables needs in order to draw it; the count is shown only when above zero,
     * otherwise the text is empty.
     */
    private fun updatePraiseView(item: BlogItemViewModel, tvPraise: TextDrawable?) {
        if (tvPraise == null) return
        val drawable: Drawable
        if (item.isPraise == true) {
            drawable = tvPraise.resources.getDrawable(R.mipmap.followme_v2_tweet_icon_like)
        } else {
            drawable = tvPraise.resources.getDrawable(R.mipmap.followme_v2_tweet_icon_like_h)
        }
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvPraise.setCompoundDrawables(drawable, null, null, null)
        tvPraise.text = if (item.praiseCount!! > 0) "${item.praiseCount}" else ""
    }

    /**
     * Restores a saved comment draft for this user, blog and mentioned user, converted from tag
     * markup to display text; it runs only when logged in with a non-empty blogId, and it leaves
     * the label unchanged when the converted draft is empty.
     */
    fun showAtUserEditInfo(blogId: String, atUserId: String) {
        if (UserManager.isLoggedIn() && !TextUtils.isEmpty(blogId)) {
            val edtInfo =
                    SQLWrap.loadEditInfo(UserManager.getUserId().toString(), blogId, atUserId).toString()
            val commentText = StringFormatHelper.fmlTagCoverToText(edtInfo)
            if (!TextUtils.isEmpty(commentText)) {
                commentView?.text = commentText
            }
        }
    }

    /**
     * An empty text puts the input hint string back.
     */
    fun setCommentText(text: String) {
        if (TextUtils.isEmpty(text)) {
            commentView?.text = ResUtils.getString2(R.string.comment_input_hint)
        } else {
            commentView?.text = text
        }
    }

    interface OnCommentClickListener {
        fun onComment()
    }

    interface OnPraiseBlogChange {
        fun onPraiseBlogChange(praise: Boolean)
    }
}
