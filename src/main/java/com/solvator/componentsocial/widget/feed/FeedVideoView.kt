/*
 * Shows a video post's cover image at a size chosen from the source's width-to-height ratio and
 * opens a player when the cover is tapped. bindViews finds the cover and play views, and bindData
 * takes only the first list entry. It sizes and loads the cover through setImageLayout, which
 * writes layout params through setImageSize and then starts a Glide load of the thumbnail. The tap
 * handler records a statistics event before launching SimplePlayerActivity with the entry's full
 * url.
 */
package com.solvator.componentsocial.widget.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.activity.SimplePlayerActivity
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedImageWrapper

/**
 * 视频封面按原图宽高比缩放显示，点击封面进入播放页
 * @see [R.layout.social_view_blog_feed_video]
 */
class FeedVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FeedBaseImageView(context, attrs, defStyleAttr) {

    private var coverImage: ImageView? = null

    private var playButton: ImageView? = null

    /**
     * Writes both dimensions onto the existing layout params and assigns them back so the view
     * lays out again; nothing changes if the cover view or its params are null.
     */
    private fun setImageSize(width: Int, height: Int) {
        val layoutParams = coverImage?.layoutParams
        layoutParams?.width = width
        layoutParams?.height = height
        coverImage?.layoutParams = layoutParams
    }

    /**
     * Chooses the cover box from the ratio before loading; the worked numbers below assume an
     * imageMaxWidth of 1000 px.
     */
    private fun setImageLayout(imageBean: FeedImageWrapper) {
        // The available width is the screen width minus the x60 dimension, truncated to whole
        // pixels.
        val imageMaxWidth = (ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x60)).toInt()
        // A zero width or height gives the default box, full width and half as tall, which also
        // keeps the divisions below from dividing by zero.
        if (imageBean.width == 0) {
            setImageSize(imageMaxWidth, imageMaxWidth / 2)
        } else {
            if (imageBean.height == 0) {
                setImageSize(imageMaxWidth, imageMaxWidth / 2)
            } else {
                val pictureRatio = 1.0f * imageBean.width / imageBean.height
                // Ratios of 10 and above become a 10:1 strip, 1000x100; any ratio from 2 up to 10
                // uses the 1000x500 box.
                if (pictureRatio >= 10f) {
                    setImageSize(imageMaxWidth, imageMaxWidth / 10)
                } else if (pictureRatio >= 2f && pictureRatio < 10f) {
                    setImageSize(imageMaxWidth, imageMaxWidth / 2)
                } else if (pictureRatio >= 1f && pictureRatio < 2f) {
                    // Landscape below 2:1 keeps the height at half the max width and scales the
                    // width by the ratio: 1500x1000 gives 1500*500/1000 = 750, so 750x500.
                    val width = (1f * imageBean.width * (imageMaxWidth / 2f) / imageBean.height).toInt()
                    setImageSize(width, imageMaxWidth / 2)
                } else if (pictureRatio > 9.0f / 16 && pictureRatio < 1f) {
                    // Portrait taller than 9:16 fixes the width at half the max and scales the
                    // height: 750x1000 gives 500*1000/750 = 666, so 500x666.
                    val height = (((imageMaxWidth / 2.0f) * imageBean.height) / imageBean.width).toInt()
                    setImageSize(imageMaxWidth / 2, height)
                } else if (pictureRatio <= 9.0f / 16) {
                    // At or below 9:16 the height uses integer math and is capped at the x500
                    // dimension: 500x1000 gives 500*1000/500 = 1000 before the cap is applied.
                    val height = (imageMaxWidth / 2 * imageBean.height) / imageBean.width
                    if (height > ResUtils.getDimension2(R.dimen.x500).toInt()) {
                        setImageSize(
                            imageMaxWidth / 2, ResUtils.getDimension2(R.dimen.x500).toInt()
                        )
                    } else {
                        setImageSize(imageMaxWidth / 2, height)
                    }

                }
            }
        }
        // Loads only the thumbnail url as a bitmap decoded in RGB_565, centre-crops it into the
        // sized view and rounds all corners with the x24 radius and a tinted colour; the
        // placeholder shows until the load finishes.
        GlideApp.with(context).asBitmap().load(imageBean.urlThumbnail).format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.drawable.bg_blog_image1).apply(
                RequestOptions().centerCrop().transform(
                    RoundedCornersTransformation(
                        ResUtils.getDimensionPixelOffset2(R.dimen.x24),
                        0,
                        RoundedCornersTransformation.CornerType.ALL,
                        ResUtils.getColor(R.color.color_08000000)
                    )
                )
            ).into(coverImage!!)
    }

    override fun bindViews(view: View) {
        coverImage = view.findViewById(R.id.blog_view_image)
        playButton = view.findViewById(R.id.iv_video_play)
    }

    override fun bindData(
        cover: String,
        blogId: String,
        imageList: ArrayList<FeedImageWrapper>,
        buriedPointWrapper: FeedBuriedPointWrapper?
    ) {
        // Only the first entry is used; an empty list leaves the cover unsized, unloaded and
        // without a click handler.
        if (imageList.isNotEmpty()) {
            val imageBean = imageList[0]

            setImageLayout(imageBean)

            coverImage?.setOnClickListener {
                // Sends the blog id parsed to an int, the feed source page from pageType (0 when
                // the wrapper is null), the device IP, the source id (0 when absent) and the user
                // id, which is sent as 0 unless it is positive.
                AppStatisticsWrap.recordStatistics(
                    blogId.parseToInt(),
                    1,
                    1,
                    3,
                    AppStatisticsWrap.getFeedSourcePage(buriedPointWrapper?.pageType ?: 0),
                    NetworkUtils.getIPAddress(true),
                    "Android",
                    buriedPointWrapper?.sourceId ?: 0,
                    if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
                )
                // The player gets the entry's full url, while the cover shows urlThumbnail.
                SimplePlayerActivity.launch(imageBean.url, context)
            }
        }
    }

    /**
     * The layout whose ids bindViews looks up.
     */
    override fun getContentResId(): Int {
        return R.layout.social_view_blog_feed_video
    }
}
