/*
 * Shows a news item as a video thumbnail and plays the video on tap. findExtraViews assigns the
 * inherited image view and its click handler, and bindImage then loads imageWrapper.urlThumbnail
 * into it. Unlike the image style there is no cover fallback, and an empty thumbnail URL loads
 * nothing.
 */
package com.solvator.componentsocial.provider.blog

import android.text.TextUtils
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.activity.SimplePlayerActivity
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.FeedNewsImageViewModel
import com.solvator.componentsocial.provider.blog.base.NewsBaseProvider

/**
 * @description:新闻 内容主体 视频样式
 */
class NewsVideoProvider : NewsBaseProvider() {

    override val itemViewType: Int
        get() = 700001

    override val layoutId: Int
        get() = R.layout.social_view_blog_news_video

    override fun bindImage() {
        val model = model as? FeedNewsImageViewModel
        // image!! throws if findExtraViews has not yet assigned image.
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

    /**
     * 设置图片点击事件
     */
    override fun findExtraViews() {
        image = holder?.getView(R.id.blog_view_image)
        val model = model as? FeedNewsImageViewModel


        // The handler uses the model read when findExtraViews ran and launches the player only for
        // a non-empty url. The isEmpty check is what rules out null for url!!.
        image?.setOnClickListener {

            val url = model?.imageWrapper?.url
            if (!TextUtils.isEmpty(url)) {

                SimplePlayerActivity.launch(url!!,context)
            }

        }
    }

}
