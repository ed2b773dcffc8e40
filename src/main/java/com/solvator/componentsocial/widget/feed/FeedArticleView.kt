/*
 * Shows an article's cover as one wide image with every corner rounded. The base class inflates
 * the layout named by getContentResId and passes it to bindViews, which keeps the ImageView.
 * bindData then resizes that view and loads the cover; it ignores blogId, imageList and wrapper,
 * and sets no click handling.
 */
package com.solvator.componentsocial.widget.feed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedImageWrapper

internal class FeedArticleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0
) : FeedBaseImageView(context, attrs, defStyleAttrs) {

    private var image: ImageView? = null

    override fun getContentResId(): Int {
        return R.layout.social_view_blog_feed_article_image
    }

    override fun bindViews(view: View) {
        image = view.findViewById(R.id.blog_view_image)
    }

    private fun setImageSize(width: Int, height: Int) {
        val layoutParams = image?.layoutParams
        layoutParams?.width = width
        layoutParams?.height = height
        // Assigning the params back makes the view lay out again at the new size; with no image
        // bound, nothing changes.
        image?.layoutParams = layoutParams
    }

    override fun bindData(cover: String, blogId: String, imageList: ArrayList<FeedImageWrapper>, wrapper: FeedBuriedPointWrapper?) {
        // 重设一下宽高
        val width = (ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x60)).toInt()
        // Height is half the width by integer division. For example, a 1080 px screen with a 60 px
        // margin gives 1020 by 510.
        val height = width / 2
        setImageSize(width, height)

        // 加载图片
        loadImage(image, cover, RoundedCornersTransformation.CornerType.ALL)
    }
}
