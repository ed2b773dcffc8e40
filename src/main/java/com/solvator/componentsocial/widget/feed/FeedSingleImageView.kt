/*
 * Shows a post's single picture, either a cover image or the first entry of its image list, sized
 * to suit its shape. bindViews caches the image and its type label, and bindData picks the source.
 * A non-empty cover always wins and gets a fixed 2:1 box with no label. Otherwise setImageLayout
 * sizes the view from the first image's width and height and loads it, and a click opens the
 * viewer on it.
 */
package com.solvator.componentsocial.widget.feed

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.shinichi.library.bean.ImageInfo
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedImageWrapper

/**
 * @describe 单图
 */
class FeedSingleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FeedBaseImageView(context, attrs, defStyleAttr) {

    private var imageView: ImageView? = null
    private var typeText: TextView? = null

    /**
     * Writes the size into the existing layout params and reassigns them so the view picks up the
     * change.
     */
    private fun setImageSize(width: Int, height: Int) {
        val layoutParams = imageView?.layoutParams
        layoutParams?.width = width
        layoutParams?.height = height
        imageView?.layoutParams = layoutParams
    }

    // Sizes the image by its aspect ratio, then loads the thumbnail (or the full url)
    private fun setImageLayout(imageBean: FeedImageWrapper) {
        // Worked figures below assume maxWidth 1000, which makes half the width 500.
        val maxWidth = (ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x60)).toInt()
        val width = imageBean.width
        val height = imageBean.height
        if (width != 0) {
            if (height != 0) {
                // Float division keeps the ratio fractional, e.g. 600x400 gives 1.5 rather than 1.
                val w = (width * 1.0f) / height
                // Very wide images are capped to a full-width strip one tenth as tall (1000x100).
                if (w >= 10) {
                    setImageSize(maxWidth, maxWidth / 10)
                } else if (w >= 2 && w < 10) {
                    setImageSize(maxWidth, maxWidth / 2)
                } else if (w >= 1 && w < 2) {
                    // Height is fixed at half the width and the width follows the ratio: 600x400
                    // gives 750x500.
                    setImageSize((width * 1.0f * (maxWidth / 2.0f) / height).toInt(), maxWidth / 2)
                } else if (w > 0.5625f && w < 1) {
                    // Portrait images up to 9:16 get a width of 500 and a proportional height:
                    // 300x400 gives 500x666.
                    setImageSize(maxWidth / 2, ((maxWidth / 2.0f) * height / width).toInt())
                } else {
                    // A ratio of exactly 0.5625 or below lands here.
                    val maxHeight = ResUtils.getDimension2(R.dimen.x500).toInt()
                    // Integer arithmetic: 100x400 gives 500*400/100 = 2000, which is then clamped
                    // to the x500 dimension.
                    val realHeight = maxWidth / 2 * height / width
                    if (realHeight > maxHeight) {
                        setImageSize(maxWidth / 2, maxHeight)
                    } else {
                        setImageSize(maxWidth / 2, realHeight)
                    }
                }
            } else {
                // A missing height or width falls back to a full-width 2:1 box.
                setImageSize(maxWidth, maxWidth / 2)
            }
        } else {
            setImageSize(maxWidth, maxWidth / 2)
        }
        loadImage(imageView,
            imageBean.urlThumbnail ?: imageBean.url ?: "",
            RoundedCornersTransformation.CornerType.ALL)
    }

    override fun bindViews(view: View) {
        imageView = view.findViewById(R.id.blog_view_image)
        typeText = view.findViewById(R.id.tv_image_type)
    }

    override fun bindData(
        cover: String,
        blogId: String,
        imageList: ArrayList<FeedImageWrapper>,
        buriedPointWrapper: FeedBuriedPointWrapper?,
    ) {
        if (!TextUtils.isEmpty(cover)) {
            val maxWidth = (ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x60)).toInt()
            setImageSize(maxWidth, maxWidth / 2)
            loadImage(imageView, cover, RoundedCornersTransformation.CornerType.ALL)
            typeText?.visibility = View.GONE
        } else if (imageList.isNotEmpty()) {
            // Only the first image is shown, but imageInfos collects every image in the list.
            imageList[0].let { imageBean ->
                setTypeLabel(imageBean.type, typeText)
                setImageLayout(imageBean)
                val imageInfos = ArrayList<ImageInfo>().apply {
                    imageList.forEach {
                        add(ImageInfo().apply {
                            setOriginUrl(it.url)
                            setThumbnailUrl(it.urlThumbnail)
                        })
                    }
                }
                imageView?.setOnClickListener {
                    // Index 0 with a one-view list, since only the first image has a view on
                    // screen.
                    onImageClick(0, imageBean, imageInfos, arrayListOf(imageView!!), blogId, buriedPointWrapper)
                }
            }
        }
    }

    override fun getContentResId(): Int {
        return R.layout.social_view_blog_feed_single_image
    }
}
