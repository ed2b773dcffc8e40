/*
 * Shows a post's images as a four-tile grid with a "+N" counter for any extra images. bindViews
 * caches the tiles and their type labels from the layout that getContentResId names. bindData must
 * run after bindViews: it labels and loads the first four images and wires each tile's click to
 * the inherited onImageClick with the full image list.
 */
package com.solvator.componentsocial.widget.feed

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.shinichi.library.bean.ImageInfo
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedImageWrapper

/**
 * @describe 多图
 */
class FeedMultiImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FeedBaseImageView(context, attrs, defStyleAttr) {

    /**
     * Four tile/label pairs plus the overflow counter; they stay null until bindViews looks them
     * up.
     */
    private var imageViewOne: ImageView? = null
    private var typeTextOne: TextView? = null
    private var imageViewTwo: ImageView? = null
    private var typeTextTwo: TextView? = null
    private var imageViewThree: ImageView? = null
    private var typeTextThree: TextView? = null
    private var imageViewFour: ImageView? = null
    private var typeTextFour: TextView? = null
    private var moreCountText: TextView? = null

    override fun bindViews(view: View) {
        imageViewOne = view.findViewById(R.id.blog_view_image_one)
        typeTextOne = view.findViewById(R.id.tv_image_type_one)
        imageViewTwo = view.findViewById(R.id.blog_view_image_two)
        typeTextTwo = view.findViewById(R.id.tv_image_type_two)
        imageViewThree = view.findViewById(R.id.blog_view_image_three)
        typeTextThree = view.findViewById(R.id.tv_image_type_three)
        imageViewFour = view.findViewById(R.id.blog_view_image_four)
        typeTextFour = view.findViewById(R.id.tv_image_type_four)
        moreCountText = view.findViewById(R.id.tv_image_more)
    }

    /**
     * An empty list leaves the views untouched; otherwise indices 0 to 3 are read without a size
     * check, so the list must hold at least four entries.
     */
    override fun bindData(
        cover: String,
        blogId: String,
        imageList: ArrayList<FeedImageWrapper>,
        buriedPointWrapper: FeedBuriedPointWrapper?
    ) {
        if (imageList.isNotEmpty()) {
            // Only four tiles exist, so the counter shows what is hidden: seven images give "+3",
            // and four or fewer hide the counter.
            if (imageList.size > 4) {
                moreCountText?.text = TextUtils.concat("+", (imageList.size - 4).toString())
                moreCountText?.visibility = View.VISIBLE
            } else {
                moreCountText?.visibility = View.GONE
            }

            val wrapperOne = imageList[0]
            setTypeLabel(wrapperOne.type, typeTextOne)
            val wrapperTwo = imageList[1]
            setTypeLabel(wrapperTwo.type, typeTextTwo)
            val wrapperThree = imageList[2]
            setTypeLabel(wrapperThree.type, typeTextThree)
            val wrapperFour = imageList[3]
            setTypeLabel(wrapperFour.type, typeTextFour)

            // The thumbnail is preferred, falling back to the full url, then to an empty string;
            // each tile rounds only its own outer corner of the grid.
            loadImage(imageViewOne, wrapperOne.urlThumbnail ?: wrapperOne.url ?: "", RoundedCornersTransformation.CornerType.TOP_LEFT)
            loadImage(imageViewTwo, wrapperTwo.urlThumbnail ?: wrapperTwo.url ?: "", RoundedCornersTransformation.CornerType.TOP_RIGHT)
            loadImage(imageViewThree, wrapperThree.urlThumbnail ?: wrapperThree.url ?: "", RoundedCornersTransformation.CornerType.BOTTOM_LEFT)
            loadImage(imageViewFour, wrapperFour.urlThumbnail ?: wrapperFour.url ?: "", RoundedCornersTransformation.CornerType.BOTTOM_RIGHT)

            // The non-null assertions rely on bindViews having filled these fields first.
            val imageViews = arrayListOf(imageViewOne!!, imageViewTwo!!, imageViewThree!!, imageViewFour!!)
            // Built from every image, not just the four shown, so the viewer opened by a click can
            // page through the whole post.
            val imageInfos = ArrayList<ImageInfo>().apply {
                imageList.forEach {
                    add(ImageInfo().apply {
                        setOriginUrl(it.url)
                        setThumbnailUrl(it.urlThumbnail)
                    })
                }
            }
            // Each tile passes its own index so the viewer opens on the image that was tapped.
            imageViewOne?.setOnClickListener {
                onImageClick(0, wrapperOne, imageInfos, imageViews, blogId, buriedPointWrapper)
            }
            imageViewTwo?.setOnClickListener {
                onImageClick(1, wrapperTwo, imageInfos, imageViews, blogId, buriedPointWrapper)
            }
            imageViewThree?.setOnClickListener {
                onImageClick(2, wrapperThree, imageInfos, imageViews, blogId, buriedPointWrapper)
            }
            imageViewFour?.setOnClickListener {
                onImageClick(3, wrapperFour, imageInfos, imageViews, blogId, buriedPointWrapper)
            }
        }
    }

    override fun getContentResId(): Int {
        return R.layout.social_view_blog_feed_multi_image
    }
}
