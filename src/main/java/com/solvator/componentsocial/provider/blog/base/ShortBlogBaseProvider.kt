/*
 * Binds a short blog feed item. initSubViews looks up the intro, broker comment and rating views
 * from the holder, sets up the expandable intro text, then hands over to initSubViews2.
 * bindSubViews casts the model to FeedShortBlogNormalViewModel, shows the flattened intro and ties
 * the expand view's click to a statistics report. For content type 103 it builds one styled broker
 * comment line, and it always ends by calling bindImages, so subclasses supply their own views and
 * images through the two abstract hooks.
 */
package com.solvator.componentsocial.provider.blog.base

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setCustomTypefaceDefaults
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.shortblog.FeedShortBlogNormalViewModel
import com.solvator.componentsocial.widget.CenterAlignImageSpan
import com.solvator.widget.materialratingbar.MaterialRatingBar

abstract class ShortBlogBaseProvider : BlogBaseProvider() {
    /**
     * Public, unlike the other views, so code outside this class can reach the intro view; it is
     * null until initSubViews runs or if the layout has no such view.
     */
    var contentView: SuperExpandTextView? = null
    private var brandCommentView: TextView? = null
    private var brandNameView: TextView? = null
    private var brandScoreView: TextView? = null
    private var ratingBar: MaterialRatingBar? = null


    /**
     * Must run before bindSubViews, because every field stays null until here and each later use
     * is a safe call that silently does nothing on null.
     */
    override fun initSubViews() {
        contentView = holder?.getView(R.id.tv_blog_content)
        brandCommentView = holder?.getView(R.id.tv_brand_comment)
        brandNameView = holder?.getView(R.id.tv_brand_name)
        brandScoreView = holder?.getView(R.id.tv_brand_score)
        ratingBar = holder?.getView(R.id.rb_rating)
        contentView?.setCustomTypefaceDefaults(context)
        contentView?.needExpend = true
        contentView?.setExpandString(SuperExpandTextView.TEXT_EXPEND)
        // Called last so subclasses look up their own views after the shared ones are set.
        initSubViews2()
    }

    protected abstract fun initSubViews2()

    override fun bindSubViews() {

        // Any other model type skips all text binding but still reaches bindImages below.
        val blogData: FeedShortBlogNormalViewModel? = model as? FeedShortBlogNormalViewModel

        if (blogData != null) {

            // Runs of two or more spaces become one and newlines become spaces, so "a   b\nc"
            // shows as "a b c"; a null intro stays null and hides the view.
            val handleHtml = blogData.intro?.replace(Regex(" {2,}"), " ") //多个空格转换为1个
                    ?.replace(Regex("\n"), " ")
            contentView?.setContent(handleHtml)
            contentView?.visibility = if (TextUtils.isEmpty(handleHtml)) View.GONE else View.VISIBLE

            // The click reports only when the item carries a buriedPointWrapper; otherwise it does
            // nothing here.
            contentView?.setOnBurryListenerr ( object : SuperExpandTextView.OnBurryListener{
                override fun OnBurryClick() {
                    val buriedPointWrapper = blogData.buriedPointWrapper
                    if (buriedPointWrapper != null) {
                        reportBuriedStatistics(
                            buriedPointWrapper.feedId,
                            buriedPointWrapper.feedType,
                            buriedPointWrapper.sourceId,
                            buriedPointWrapper.pageType
                        )
                    }
                }
            })

            val commonWrapper = blogData.commonWrapper
            // 103: 经纪商点评
            if (commonWrapper != null && commonWrapper.contentType == 103) {
                // Only the comment view is shown here, because the comment, name and score all go
                // into this one view; brandNameView, brandScoreView and ratingBar keep their
                // current visibility.
                brandCommentView?.visibility = View.VISIBLE

                // Starts the text as "comment name ", with the comment colored and a space after
                // each part; a missing comment or name becomes empty.
                val builder = SpannableStringBuilder((blogData.brokerCommentWrapper?.brokerComment ?: "") + " ")
                // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                val foregroundColorSpan = ForegroundColorSpan(ResUtils.getColor(R.color.color_333333))
                // 设置字体颜色
                builder.setSpan(foregroundColorSpan, 0, blogData.brokerCommentWrapper?.brokerComment?.length?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append((blogData.brokerCommentWrapper?.brokerName ?: "") + " ")
                val pageType = commonWrapper.pageType
                // The score and rating icon are added only outside pageType 20 and 21 and only
                // when evaluationType is 1; otherwise the line ends after the name.
                if (pageType != 20 && pageType != 21 && blogData.brokerCommentWrapper.evaluationType == 1) {//评论型
                    builder.append(DoubleUtil.roundDecimal(1, blogData.brokerCommentWrapper?.score?:0.0)
                            .toString() + " ")
                    val foregroundColorSpanScore = ForegroundColorSpan(ResUtils.getColor(R.color.color_F5AB3B))
                    // 设置字体颜色
                    builder.setSpan(foregroundColorSpanScore, (blogData.brokerCommentWrapper?.brokerComment?.length?:0) + (blogData.brokerCommentWrapper?.brokerName?.length?:0) + 1, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // toInt truncates, so a score of 4.7 picks the four icon; a null score or any
                    // value outside 1 to 5 falls back to the one icon.
                    val rating = blogData.brokerCommentWrapper?.score?.toInt()
                    val drawable: Drawable = when (rating) {
                        1 -> ResUtils.getDrawable2(R.mipmap.icon_brand_comment_rating_one)
                        2 -> ResUtils.getDrawable2(R.mipmap.icon_brand_comment_rating_two)
                        3 -> ResUtils.getDrawable2(R.mipmap.icon_brand_comment_rating_three)
                        4 -> ResUtils.getDrawable2(R.mipmap.icon_brand_comment_rating_four)
                        5 -> ResUtils.getDrawable2(R.mipmap.icon_brand_comment_rating_five)
                        else -> ResUtils.getDrawable2(R.mipmap.icon_brand_comment_rating_one)
                    }
                    // An ImageSpan draws its drawable at the drawable's bounds, so without this
                    // the icon would have no size.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

                    val imageSpan = CenterAlignImageSpan(drawable)
                    imageSpan.setOffset(ResUtils.getDimension2(R.dimen.x10).toInt(), 0)
                    // The icon takes the place of the last character, the space after the score.
                    builder.setSpan(imageSpan, builder.length - 1, builder.length, 1)
                }
                brandCommentView?.text = builder
            } else {
                // Items of any other content type hide all four broker views.
                brandCommentView?.visibility = View.GONE
                brandNameView?.visibility = View.GONE
                brandScoreView?.visibility = View.GONE
                ratingBar?.visibility = View.GONE
            }
        }
        // Runs for every model, even when the cast above failed.
        bindImages()
    }

    protected abstract fun bindImages()

    private fun reportBuriedStatistics(feedId: Int, feedType: Int, sourceId: Int, pageType: Int) {
        // A user id that is not positive is reported as 0.
        val userId = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
        AppStatisticsWrap.recordStatistics(
            feedId,
            feedType,
            1,
            2,
            AppStatisticsWrap.getSourcePageByType(pageType),
            NetworkUtils.getIPAddress(true),
            "Android",
            sourceId,
            userId
        )
    }
}
