/*
 * Renders and handles the bottom action bar of a blog entry: praise, comment count, share and a
 * broker comment link. Assigning itemBean sets item, and the item setter refreshes the comment and
 * praise views from the shared Blog object. Tapping praise sends an add or delete request; only a
 * successful reply flips isPraised and praiseCount on that same object and redraws the praise
 * view. Share builds a ShareModel from item and opens ShareActivity, and the broker layout opens
 * UserCommentActivity. setBrandCommentVisible reads item, so item must be set before calling it.
 */
package com.solvator.componentsocial.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.solvator.basiclib.activity.ShareActivity
import com.solvator.basiclib.callback.OnCheckLoginClickListener
import com.solvator.basiclib.data.viewmodel.ShareModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.deleteHTML
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.net.SocialMicroBlogBusiness
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.solvator.componentsocial.ui.activity.broker.UserCommentActivity
import com.trello.rxlifecycle2.LifecycleProvider

/**
 * 微博底部操作视图
 */
class BlogOperateView3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    //数据
    var itemBean: BlogItemViewBean? = null
        set(value) {
            field=value
            // The safe cast leaves item null when data is null; any non-Blog data throws here.
            item = value?.data as BlogItemViewBean.Blog?
        }
    var searchKeyWord :String? =null

    var item: BlogItemViewBean.Blog? = null
        set(value) {
            field = value
            // Both views are refreshed on every assignment; a null item leaves them showing the
            // previous blog's values.
            item?.let {
                updateCommentView(it, commentView)
            }

            item?.let {
                updatePraiseView(it, praiseView)
            }
        }

    var commentClickNoBlogDetail = false

    var onPraiseBlogChange:OnPraiseBlogChange? = null

    //网络数据获取
    val microBlogBusiness: SocialMicroBlogBusiness = SocialMicroBlogBusinessImpl()

    //点赞
    private var praiseView: TextDrawable? = null

    //评论
    private var commentView: TextDrawable? = null

    //分享
    private var shareView: TextDrawable? = null


    private var brandCommentLayout: ConstraintLayout? = null
    private var commentCountView: TextView? = null

    init {
        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.blog_type_common_bottom, this)
        praiseView = view.findViewById(R.id.praise)
        commentView = view.findViewById(R.id.comment)
        shareView = view.findViewById(R.id.share)
        brandCommentLayout = view.findViewById(R.id.brand_comment)
        commentCountView = view.findViewById(R.id.comment_count)


        // The praise request runs from afterCheckLoginDo, not from onClick directly.
        praiseView?.setOnClickListener(object : OnCheckLoginClickListener() {

            override fun afterCheckLoginDo(v: View?) {
                item?.also {
                    // The action follows the current state: a praised blog sends "Del", otherwise
                    // "Add".
                    praiseBlog(it, if (item?.isPraised==true) "Del" else "Add")
                }
            }
        })


        shareView?.setOnClickListener {
            shareBlog(it.context)
        }

        // Missing item or broker data falls back to an empty name and zero ids rather than
        // blocking the launch.
        brandCommentLayout?.setOnClickListener {
            UserCommentActivity.start(
                context,
                item?.name ?: "",
                item?.evaluationBroker?.brokerId ?: 0,
                item?.evaluationBroker?.userType ?: 0,
                item?.userId ?: 0
            )
        }

    }


    fun setBrandCommentVisible(visible: Boolean) {
        if (visible) {
            val count = item?.evaluationBroker?.evaluationCount ?: 0
            // The layout shows only for more than one evaluation: count 1 or a null broker gives 0
            // or 1 and hides it.
            if (count > 1) {
                brandCommentLayout?.visibility = View.VISIBLE
                commentCountView?.text = String.format(
                    ResUtils.getString(
                        R.string.social_broker_brand_user_comment_count,
                        item?.evaluationBroker?.evaluationCount
                    )
                )
                return
            }
        }
        // Reached when visible is false or the count is too low, so both cases hide the layout.
        brandCommentLayout?.visibility = View.GONE
    }


    /**
     * 更新评论数
     */
    private fun updateCommentView(blog: BlogItemViewBean.Blog, commentView: TextDrawable?) {
        if (commentView == null) {
            return
        }
        // Non-positive counts show empty text instead of "0": 5 shows "5", 0 shows "".
        commentView.text = ""+ if (blog.commentCount > 0) {
            ""+blog.commentCount
        } else {
            ""
        }
    }

    /**
     * 更新点赞数
     */
    private fun updatePraiseView(blog: BlogItemViewBean.Blog, praiseView: TextDrawable?) {
        if (praiseView == null) {
            return
        }

        val drawable: Drawable = if (blog.isPraised) {
            praiseView.resources.getDrawable(R.mipmap.new_like_h)//点赞了
        } else {
            praiseView.resources.getDrawable(R.mipmap.new_like)//没有点赞
        }

        if (blog.isPraised) {
            praiseView.setTextColor(ResUtils.getColor(R.color.color_ff7241))//点赞了
        } else {
            praiseView.setTextColor(ResUtils.getColor(R.color.color_333333))//没有点赞
        }

        // setCompoundDrawables uses the drawable's own bounds, so without setting them the icon
        // would not appear.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        praiseView.setCompoundDrawables(drawable, null, null, null)

        praiseView.text = ""+if (blog.praiseCount > 0) {
            ""+blog.praiseCount
        } else {
            ""
        }
    }


    /********************************************用户的操作*****************************************************/

    /**
     * 点赞或者取消点赞
     */
    @SuppressLint("CheckResult")
    private fun praiseBlog(blog: BlogItemViewBean.Blog, userType: String?) {
        // The context is cast to LifecycleProvider, so this view must live in a context that
        // implements it or the cast throws.
        microBlogBusiness.addOrCancelBlogPraiseNew(
            context as LifecycleProvider<*>, UserManager.getUserId(), blog.blogId, 1, userType
        )?.subscribe({ response ->
            if (response.code == 0 && response.data != null) {
                val result = response.data?.isResult ?: false
                if (result) {
                    // The listener is called before togglePraised, so it receives the state before
                    // the change: true means the praise was just removed.
                    onPraiseBlogChange?.onPraiseBlogChange(blog.isPraised)
                    //点赞成功
                    togglePraised()
                }
            }
        }, { e ->
            e.printStackTrace()
        })
    }

    /**
     * 分享操作
     */
    private fun shareBlog(context: Context) {
        val shareModel = ShareModel()
        item?.also {
            shareModel.url = UrlManager.getTrackedBlogUrl(
                it.blogId,
                itemBean?.sourceId ?: 0,
                "",
                false
            )
            shareModel.title = it.title
            shareModel.text = it.content.deleteHTML()
            // The Blog flags choose the link: isEvent wins over isLongBlog, and every other blog
            // uses the pay link.
            val shareUserId = UserManager.getAppVersionCodeOrDefault()
            shareModel.url = if (it.isEvent) {
                UrlManager.getProductDetailUrl(it.blogId.toLong(), shareUserId)
            } else if (it.isLongBlog) {
                UrlManager.getProductOrderUrl(it.blogId.toLong(), shareUserId)
            } else {
                UrlManager.getProductPayUrl(it.blogId.toLong(), shareUserId)
            }
            // Long blogs share their own title; other blogs get a title built from the author's
            // name.
            shareModel.title = if (it.isLongBlog) {
                item?.title ?: ""
            } else {
                ResUtils.getString(R.string.share_who_blog, it.name)
            }

            ShareActivity.start(
                context,
                shareModel.url,
                shareModel.title,
                shareModel.text,
                shareModel.image,
                it.blogId.toString()
            )
        }
    }

    /**
     * 切换点赞状态并刷新点赞视图
     */
    private fun togglePraised() {
        item?.also {
            // The Blog object is changed in place, so whoever holds the same itemBean sees it too:
            // praised with 3 becomes unpraised with 2, unpraised with 3 becomes praised with 4.
            it.isPraised = if (it.isPraised) {
                --it.praiseCount
                false
            } else {
                ++it.praiseCount
                true
            }
        }
        item?.also {
            updatePraiseView(it, praiseView)
        }
    }

    /**
     * Implementers get the praise state as passed from praiseBlog after a successful request.
     */
    interface OnPraiseBlogChange {
        fun onPraiseBlogChange(praise: Boolean)
    }
}
