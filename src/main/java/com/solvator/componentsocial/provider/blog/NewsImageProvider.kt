/*
 * Shows a news item with a single picture and routes taps on that picture by kind. findExtraViews
 * must run before bindImage: it assigns the inherited image view and attaches the click handler,
 * and bindImage then loads into that view. The click handler picks among three targets from the
 * wrapper's extType, while bindImage picks between two image sources.
 */
package com.solvator.componentsocial.provider.blog

import android.app.Activity
import android.text.TextUtils
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.sdkwrap.ImageWatcherWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.FeedNewsImageViewModel
import com.solvator.componentsocial.provider.blog.base.NewsBaseProvider
import com.solvator.componentsocial.widget.chart.ChartHelper

/**
 * @description:新闻 内容主体 图片样式
 */
class NewsImageProvider : NewsBaseProvider() {

    override val itemViewType: Int
        get() = 700000

    override val layoutId: Int
        get() = R.layout.social_view_blog_news_image

    override fun bindImage() {

        // The cover URL wins, and urlThumbnail is used only when cover is empty or null. When both
        // are empty, nothing is loaded. Both branches use the same placeholder, center crop and
        // rounded-corner transform.
        val model = model as? FeedNewsImageViewModel
        if (!TextUtils.isEmpty(model?.cover)) {
            // RGB_565 uses 2 bytes per pixel instead of 4 but has no alpha. image!! throws if
            // findExtraViews has not assigned it.
            GlideApp
                    .with(context)
                    .asBitmap()
                    .load(model?.cover)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.drawable.bg_blog_image1)
                    .apply(RequestOptions().centerCrop()
                            .transform(RoundedCornersTransformation(
                                    ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                    0,
                                    ResUtils.getColor(R.color.color_08000000)
                            )))
                    .into(image!!)
        } else {
            if (!TextUtils.isEmpty(model?.imageWrapper?.urlThumbnail)) {
                GlideApp
                        .with(context)
                        .asBitmap()
                        .load(model?.imageWrapper?.urlThumbnail)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .placeholder(R.drawable.bg_blog_image1)
                        .apply(RequestOptions().centerCrop()
                                .transform(RoundedCornersTransformation(
                                        ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                        0,
                                        ResUtils.getColor(R.color.color_08000000)
                                )))
                        .into(image!!)
            }
        }

    }

    /**
     * 设置图片点击事件
     */
    override fun findExtraViews() {

        image = holder?.getView(R.id.blog_view_image)

        val model = model as? FeedNewsImageViewModel

        // The listener keeps the model read at findExtraViews time. Nothing happens unless
        // imageWrapper and its noteWrapper are both non-null, and that also holds for the plain
        // image viewer branch.
        image?.setOnClickListener {

            val wrapper = model?.imageWrapper
            if (wrapper != null) {

                val noteWrapper = wrapper.noteWrapper
                if (noteWrapper != null) {
                    val type = wrapper.extType
                    // extType 1 opens the fans and attention screen for the note's date range,
                    // blog, user and account index. extType 2 opens an order details popup by
                    // trade id. Any other value shows wrapper.url full screen.
                    if (type == 1) {

                        ActivityRouterHelper.openFansAndAttention(
                                context,
                                noteWrapper.beginDate.toString(),
                                noteWrapper.endDate.toString(),
                                noteWrapper.blogId,
                                noteWrapper.userId,
                                noteWrapper.accountIndex
                        )

                        // Both routed branches record the tap with the blog id as a string, while
                        // the image viewer branch records nothing.
                        StatisticsWrap.trackRecordOrder("战绩", "微博列表页", noteWrapper.blogId.toString())

                    } else if (type == 2) {
                        ChartHelper.showOrderDetailsPopup(context, noteWrapper.tradeId, noteWrapper.blogId)
                        StatisticsWrap.trackRecordOrder("订单", "微博列表页", noteWrapper.blogId.toString())
                    } else {
                        // The cast requires the context to be an Activity; any other context
                        // throws ClassCastException here.
                        ImageWatcherWrap.showImages(context as Activity, 0, arrayListOf(wrapper.url))
                    }
                }
            }
        }
    }

}
