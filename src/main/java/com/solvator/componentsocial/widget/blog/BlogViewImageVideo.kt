/*
 * Binds a blog item whose media area is a video tile. When the view under item_blog_image is a
 * BlogImageVideoView, it receives the blog's video duration, URL, cover image and image list.
 * Unlike the image variants, a tap does not route by image type; it only calls the inherited
 * reportBlogStatistics.
 */
package com.solvator.componentsocial.widget.blog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.widget.BlogImageView
import com.solvator.componentsocial.widget.image.BlogImageVideoView

class BlogViewImageVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BlogViewDefault(context, attrs, defStyleAttr) {
    override fun bindItem(bean: BlogItemViewBean?, blog: BlogItemViewBean.Blog?) {
        findViewById<View?>(com.solvator.componentsocial.R.id.item_blog_image)?.apply {
            if (this is BlogImageVideoView) {
                setData(blog?.videoTime, blog?.videoUrl, blog?.videoImageUrl, blog?.imageList)
                setOnImageClickListener(object : BlogImageView.OnImageClickListener {
                    override fun onImageClick(
                        pos: Int,
                        urls: ArrayList<String>,
                        imageViews: ArrayList<ImageView>
                    ) {
                        // The tapped position, URL list and image views are ignored here.
                        this@BlogViewImageVideo.reportBlogStatistics()
                    }

                })
            }
        }
    }

    /**
     * Layout resource for the video variant; binding happens only if its item_blog_image view is a
     * BlogImageVideoView.
     */
    override val contentResId: Int
        get() = com.solvator.componentsocial.R.layout.item_blog_type_video_img
}
