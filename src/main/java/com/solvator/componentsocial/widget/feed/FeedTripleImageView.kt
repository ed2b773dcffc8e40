/*
 * Lays out a feed post's three images as a grid, with one tall image on the left and two stacked
 * on the right, each with a type label. bindViews looks up the six views in the layout from
 * getContentResId, and bindData then fills them from the first three entries of the image list.
 * Each image is loaded through the base class's loadImage with a corner style that rounds only the
 * outer corners of the grid. A tap on any slot hands that slot's index, a preview list built from
 * all entries and the three views to the base class's onImageClick.
 */
package com.solvator.componentsocial.widget.feed

import android.content.Context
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
 * 三张图：左边一张占据两行，右边上下各一张
 * @see [R.layout.social_view_blog_feed_triple_image]
 */
class FeedTripleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FeedBaseImageView(context, attrs, defStyleAttr) {
    /**
     * Each image view pairs with the type label of the same suffix; all stay null until bindViews
     * assigns them, and the safe calls in bindData skip any view that was not found.
     */
    private var imageOne: ImageView? = null

    private var typeOne: TextView? = null

    private var imageTwo: ImageView? = null

    private var typeTwo: TextView? = null

    private var imageThree: ImageView? = null

    private var typeThree: TextView? = null

    /**
     * Looks up the three image slots and their type labels in the layout inflated from
     * getContentResId.
     */
    override fun bindViews(view: View) {
        imageOne = view.findViewById(R.id.blog_view_image_one)
        typeOne = view.findViewById(R.id.tv_image_type_one)
        imageTwo = view.findViewById(R.id.blog_view_image_two)
        typeTwo = view.findViewById(R.id.tv_image_type_two)
        imageThree = view.findViewById(R.id.blog_view_image_three)
        typeThree = view.findViewById(R.id.tv_image_type_three)
    }

    override fun bindData(
        cover: String,
        blogId: String,
        imageList: ArrayList<FeedImageWrapper>,
        buriedPointWrapper: FeedBuriedPointWrapper?
    ) {
        // An empty list leaves the views as they were, with no images loaded and no click
        // listeners set; otherwise entries 0, 1 and 2 fill the left, top-right and bottom-right
        // slots.
        if (imageList.isNotEmpty()) {

            // image one
            val imageBeanOne = imageList[0]
            // Each entry's type goes to setTypeLabel with its own label view, and the base class
            // decides what the label shows.
            setTypeLabel(imageBeanOne.type, typeOne)

            // image two
            val imageBeanTwo = imageList[1]
            setTypeLabel(imageBeanTwo.type, typeTwo)

            // image three
            val imageBeanThree = imageList[2]
            setTypeLabel(imageBeanThree.type, typeThree)

            // Prefers the thumbnail, then the full url, then an empty string, so a null pair still
            // reaches loadImage; LEFT rounds the tall left image, while TOP_RIGHT and BOTTOM_RIGHT
            // round the outer corners of the stacked pair.
            loadImage(
                imageOne,
                imageBeanOne.urlThumbnail ?: imageBeanOne.url ?: "",
                RoundedCornersTransformation.CornerType.LEFT
            )
            loadImage(
                imageTwo,
                imageBeanTwo.urlThumbnail ?: imageBeanTwo.url ?: "",
                RoundedCornersTransformation.CornerType.TOP_RIGHT
            )
            loadImage(
                imageThree,
                imageBeanThree.urlThumbnail ?: imageBeanThree.url ?: "",
                RoundedCornersTransformation.CornerType.BOTTOM_RIGHT
            )

            // Built from every entry in imageList, not only the three shown, with origin and
            // thumbnail urls; the three click listeners share this one list.
            val imageInfos = ArrayList<ImageInfo>()
            imageList.forEach {
                val imageInfo = ImageInfo()
                imageInfo.setOriginUrl(it.url)
                imageInfo.setThumbnailUrl(it.urlThumbnail)
                imageInfos.add(imageInfo)
            }

            // Each listener passes its slot index (0, 1 or 2), its own entry, the shared preview
            // list and all three views in slot order, so the index lines up with both lists.
            imageOne?.setOnClickListener {
                onImageClick(
                    0,
                    imageBeanOne,
                    imageInfos,
                    arrayListOf(imageOne!!, imageTwo!!, imageThree!!),
                    blogId = blogId,
                    wrapper = buriedPointWrapper
                )
            }

            imageTwo?.setOnClickListener {
                onImageClick(
                    1,
                    imageBeanTwo,
                    imageInfos,
                    arrayListOf(imageOne!!, imageTwo!!, imageThree!!),
                    blogId = blogId,
                    wrapper = buriedPointWrapper
                )
            }

            imageThree?.setOnClickListener {
                onImageClick(
                    2,
                    imageBeanThree,
                    imageInfos,
                    arrayListOf(imageOne!!, imageTwo!!, imageThree!!),
                    blogId = blogId,
                    wrapper = buriedPointWrapper
                )
            }
        }
    }

    /**
     * The layout whose ids bindViews looks up.
     */
    override fun getContentResId(): Int {
        return R.layout.social_view_blog_feed_triple_image
    }
}
