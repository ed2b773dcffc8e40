/*
 * Binds a caught blog entry to a two-image layout. bindItem fetches item_blog_image1 and continues
 * only when it is a BlogImageTwoView. It then passes along the blog's video and image fields and
 * forwards taps, with their position, URLs and image views, to the inherited showImages.
 */
package com.solvator.componentsocial.widget.blog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.widget.BlogImageView
import com.solvator.componentsocial.widget.image.BlogImageTwoView

class BlogCaughtViewImageTwo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BlogCaughtViewDefault(context, attrs, defStyleAttr) {

    /**
     * 视图
     */
    override val contentResId: Int
        get() = R.layout.item_catch_blog_type_two_img

    /**
     * 给item数据
     */
    override fun bindItem(item: BlogItemViewBean?, blog: BlogItemViewBean.Blog?) {
        val imageSingleView = findRootViewById<View>(R.id.item_blog_image1)

        // The is check guards both a missing view and a layout holding some other type; either
        // case leaves the item unbound.
        if (imageSingleView is BlogImageTwoView) {
            // ?. turns a null blog into null arguments rather than an exception.
            imageSingleView.setData(blog?.videoTime, blog?.videoUrl, blog?.videoImageUrl, blog?.imageList)
            imageSingleView.setOnImageClickListener(object : BlogImageView.OnImageClickListener {
                override fun onImageClick(
                    position: Int,
                    url: ArrayList<String>,
                    imageViews: ArrayList<ImageView>
                ) {
                    showImages(position, url, imageViews)
                }

            })
        }
    }

}
