/*
 * Binds a caught blog entry to a video layout. The BlogImageVideoView gets the same video and
 * image data as the image variants. However, both an image tap and a tap on the play button open
 * the blog detail screen instead of an image viewer. openBlogDetail builds a BlogDetailModel from
 * the blog id, the item's source id and a page source derived from the item's page type, then
 * hands it to ActivityRouterHelper.
 */
package com.solvator.componentsocial.widget.blog

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.widget.BlogImageView
import com.solvator.componentsocial.widget.image.BlogImageVideoView

class BlogCaughtViewImageVideo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BlogCaughtViewDefault(context, attrs, defStyleAttr) {

    override val contentResId: Int
        get() = R.layout.item_caught_blog_type_video_img

    override fun bindItem(item: BlogItemViewBean?, blog: BlogItemViewBean.Blog?) {
        val imageVideoView = findRootViewById<View>(R.id.item_blog_image)

        if (imageVideoView is BlogImageVideoView) {
            imageVideoView.setData(blog?.videoTime, blog?.videoUrl, blog?.videoImageUrl, blog?.imageList)
            imageVideoView.setOnImageClickListener(object : BlogImageView.OnImageClickListener {
                override fun onImageClick(
                    position: Int, url: ArrayList<String>, imageViews: ArrayList<ImageView>
                ) {
                    // The tapped position, URLs and image views are ignored; any image leads to
                    // the same detail page.
                    openBlogDetail(item)
                }

            })
        }

        // This lookup may return null, in which case the play button gets no click handler.
        val playBt = findRootViewById<View>(R.id.ivBlogVideoPlay)
        playBt?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                openBlogDetail(item)
            }
        })
    }

    private fun openBlogDetail(item: BlogItemViewBean?) {
        // item must be non-null when a click fires, or the !! throws a NullPointerException.
        val pageSource = AppStatisticsWrap.getPageSource(item!!.pageType)
        // blog here is the inherited property, not the bindItem argument, and it too must be
        // non-null at click time.
        val dataModel = BlogDetailModel(
            blog!!.blogId, item.sourceId, pageSource, false, "", false, false
        )
        // The cast requires the view's context to be an Activity; any other non-null Context type
        // throws ClassCastException.
        ActivityRouterHelper.openBlogDetail(context as Activity?, dataModel, 101)
    }


}
