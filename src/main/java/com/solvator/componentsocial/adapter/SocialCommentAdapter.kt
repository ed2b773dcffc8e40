/*
 * Binds BlogCommentViewModel items into a multi-type list with load-more support, choosing the
 * layout from the embedded blog's blogType. convert wires each row click to openBlogDetail and
 * hands the shared buttonClickListener to the row's top view. It then fills plain text, pictures
 * or a long-blog preview according to the view type. Long-blog bodies are HTML-stripped through an
 * Rx chain, and the view tag filters out stale results. onViewRecycled releases the images held by
 * the type-specific views.
 */
package com.solvator.componentsocial.adapter

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.glide.recycle
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.utils.FormatMatcher
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.SpannaleStringUtil
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogCommentViewModel
import com.solvator.componentsocial.widget.BlogPicture
import com.solvator.componentsocial.widget.CommentItemTopView

import io.reactivex.Observable

/**
 * 功能描述: 评论adapter
 */
class SocialCommentAdapter(list:MutableList<BlogCommentViewModel>):BaseDelegateMultiAdapter<BlogCommentViewModel, BaseViewHolder>(list), LoadMoreModule {

    /**
     * Copied into each top view at bind time, so rows bound before assignment keep the old value.
     */
    var buttonClickListener: CommentItemTopView.OnButtonClickListener? = null
    /**
     * Read only when a row is clicked, so the value in effect at click time feeds
     * AppStatisticsWrap.getPageSource.
     */
    var pageSourceType: Int = 0

    init {
        // Layouts map 1 to simple text, 2 to picture and 5 to long blog; a null blogInfo or
        // blogType falls back to 1.
        setMultiTypeDelegate(object : MultiTypeDelegate<BlogCommentViewModel>() {
            override fun getItemType(model: BlogCommentViewModel?): Int {
                return model?.blogInfo?.blogType ?: 1
            }
        }.registerItemType(1,R.layout.social_item_comment_simple_text)
                .registerItemType(2,R.layout.social_item_comment_picture)
                .registerItemType(5,R.layout.social_item_comment_long))
    }
    /**
     * itemViewType here equals the blogType picked by the delegate above, so the type branches
     * below mirror the registered layouts.
     */
    override fun convert(helper: BaseViewHolder, item: BlogCommentViewModel) {
        (helper.getView<ViewGroup>(R.id.parent))?.setOnClickListener {
            openBlogDetail(item,it.context)
        }

        helper.getView<CommentItemTopView>(R.id.topView)?.apply {
            this.item = item
        }?.onButtonClickListener = buttonClickListener

        item.blogInfo?.apply{
            // For example, userName "Ann" and blogBody "hi" give "@Ann: hi".
            val richText = "@$userName: $blogBody"
            setContentText(helper.getView<SuperExpandTextView>(R.id.userContentText), richText, item.id)

            // Type 1 needs nothing beyond the text set above.
            if (helper.itemViewType == 2){
                helper.getView<BlogPicture>(R.id.image_container)?.setData(this)
            }else if (helper.itemViewType == 5){
                helper.getView<ImageView>(R.id.long_blog_image).apply {
                    // Only the exact highlight span tag and "</span>" are removed by plain
                    // replace; other markup stays in the title.
                    helper.getView<TextView>(R.id.long_blog_view_title)?.let { titleView ->
                        setContentText(titleView, longBlogTitle.replace("<span class=\"highlight\">","").replace("</span>",""), item.id)
                    }
                    // Without a body the intro is shown right away; otherwise the body is
                    // converted in the Rx chain below.
                    helper.getView<TextView>(R.id.long_blog_view_content)?.let { contentView ->

                        if (TextUtils.isEmpty(longBlogBody)){
                            setContentText(contentView, longBlogIntro.replace("<span class=\"highlight\">","").replace("</span>",""), item.id)
                        }else{
                            // The subscriber compares this tag with pair.first, so each bind must
                            // set it before subscribing.
                            contentView.tag = longBlogBody
                            Observable.just(longBlogBody)
                                .map {
                                    // Keeps the raw body beside the stripped text so the result
                                    // can be matched against the current tag.
                                    Pair(it,FormatMatcher.delHTMLTag(it))
                                }
                                .compose(RxUtils.applySchedulers())
                                .subscribe({ pair ->
                                    // the view may have been rebound to another blog meanwhile
                                    if (contentView.tag == pair.first) {
                                        setContentText(contentView, pair.second, item.id)
                                    }
                                }, {
                                    // On error the stack trace is printed and the content view
                                    // keeps its previous text.
                                    it.printStackTrace()
                                })
                        }
                    }
                    // The same default picture is used as placeholder and error image, so a
                    // missing or failed longBlogImg still shows it.
                    Glide.with(context).load(longBlogImg)
                        .apply(
                                RequestOptions()
                                        .placeholder(R.mipmap.followme_v2_tweet_longtweet_defaultpic)
                                        .error(R.mipmap.followme_v2_tweet_longtweet_defaultpic)
                        ).into(this)
                }
            }
        }
    }
    /**
     * Returns quietly when blogInfo is null. Type 5 sends the intro and title as preview content,
     * and other types send blogBody. It opens blog detail with request code 101.
     */
    private fun openBlogDetail(model: BlogCommentViewModel, context: Context, fromComment: Boolean = false) {
        val blog = model.blogInfo ?: return
        var blogId = blog.id
        val fromModel = BlogToWebRequest().apply {
            avatarUrl = blog?.userIcon
            if (blog?.blogType == 5){
                content = blog?.longBlogIntro
                title = blog?.longBlogTitle
            }
            else content = blog?.blogBody
            name = blog?.userName
            time = blog?.createTime
        }
        val pageSource = AppStatisticsWrap.getPageSource(pageSourceType)
        val blogDetailModel = BlogDetailModel(blogId, 0, pageSource, true, "", false, false, fromModel)
        ActivityRouterHelper.openBlogDetail(
            context as Activity,
            blogDetailModel,
            101
        )
    }

    /**
     * Does nothing when the view or the text is null. SuperExpandTextView gets setContent, while
     * other TextViews go through SpannaleStringUtil with the item id.
     */
    private fun setContentText(view: TextView?, text: String?, id: Int?) {
        if (view == null) {
            return
        }
        if (text != null) {
            if (view is SuperExpandTextView) {
                view.setContent(text)
            } else {
                SpannaleStringUtil.convertNormalStringToSpannableString(view, text, id)
            }
        }
    }

    /**
     * Clears type-specific images so a reused holder does not show the previous blog's pictures;
     * type 1 holds none.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder.itemViewType == 2) {
            holder.getView<BlogPicture>(R.id.image_container)?.clearImages()
        }else if (holder.itemViewType == 5){
            holder.getView<ImageView>(R.id.long_blog_image)?.recycle()
        }
    }

}
