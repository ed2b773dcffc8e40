/*
 * Shows two images side by side, the first two entries of imageList. Each gets its own type badge
 * and is loaded from its thumbnail or full URL, with left or right corners rounded. All entries
 * are turned into one viewer list, so tapping either image opens the viewer at position 0 or 1
 * over the whole list.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

internal class FeedDoubleImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0
) : FeedBaseImageView(context, attrs, defStyleAttrs) {

    private var imageOne: ImageView? = null
    private var typeOne: TextView? = null
    private var imageTwo: ImageView? = null
    private var typeTwo: TextView? = null

    override fun bindViews(view: View) {
        imageOne = view.findViewById(R.id.blog_view_image_one)
        typeOne = view.findViewById(R.id.tv_image_type_one)
        imageTwo = view.findViewById(R.id.blog_view_image_two)
        typeTwo = view.findViewById(R.id.tv_image_type_two)
    }

    override fun getContentResId(): Int {
        return R.layout.social_view_blog_feed_double_image
    }

    override fun bindData(cover: String, blogId: String, imageList: ArrayList<FeedImageWrapper>, wrapper: FeedBuriedPointWrapper?) {
        // An empty list leaves the views as they were, including any click listeners from an
        // earlier bind.
        if (imageList.isEmpty()) {
            return
        }

        // 绑定左图
        val imageInfo1 = imageList[0]
        setTypeLabel(imageInfo1.type, typeOne)
        // 绑定右图
        val imageInfo2 = imageList[1]
        setTypeLabel(imageInfo2.type, typeTwo)


        // The thumbnail is preferred. For example, a null thumbnail with url "a.jpg" loads
        // "a.jpg", and if both are null the empty string is passed to loadImage.
        var leftCover: String = imageInfo1.urlThumbnail ?: imageInfo1.url ?: ""
        loadImage(imageOne, leftCover, RoundedCornersTransformation.CornerType.LEFT)
        var rightCover: String = imageInfo2.urlThumbnail ?: imageInfo2.url ?: ""
        loadImage(imageTwo, rightCover, RoundedCornersTransformation.CornerType.RIGHT)

        val tempList = ArrayList<ImageInfo>()
        // Every entry of imageList goes in, in order, not just the two shown, so the viewer can
        // page through all of them. Indices 0 and 1 still line up with the two visible images.
        imageList.forEach { item ->
            val imageInfo = ImageInfo().also { info ->
                info.originUrl = item.url
                info.thumbnailUrl = item.urlThumbnail
            }
            tempList.add(imageInfo)
        }

        // 图片点击事件处理
        imageOne?.setOnClickListener {
            // The listener captures this bind's data; a later bind replaces it. After routing the
            // tap, the view is reported to the Sensors Data SDK.
            onImageClick(0, imageInfo1, tempList, arrayListOf(imageOne!!, imageTwo!!), blogId, wrapper)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        imageTwo?.setOnClickListener {
            onImageClick(1, imageInfo2, tempList, arrayListOf(imageOne!!, imageTwo!!), blogId, wrapper)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
