/*
 * Binds a caught blog entry to a multi-image layout. bindItem looks up the item_blog_image1 view
 * and acts only when it is a BlogImageMultyView. It passes that view the blog's video time, video
 * URL, video cover URL and image list, then sends every image tap to the inherited showImages.
 */
package com.solvator.componentsocial.widget.blog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.widget.BlogImageView
import com.solvator.componentsocial.widget.image.BlogImageMultyView

class BlogCaughtViewImageMulti @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BlogCaughtViewDefault(context, attrs, defStyleAttr) {

    /**
     * 视图
     */
    override val contentResId: Int
        get() = R.layout.item_catch_blog_type_multy_img

    /**
     * 给item数据
     */
    override fun bindItem(item: BlogItemViewBean?, blog: BlogItemViewBean.Blog?) {
        val imageMultyView = findRootViewById<View>(R.id.item_blog_image1)

        // The type check is also false for a null lookup, so a layout without this view leaves the
        // item unbound.
        if (imageMultyView is BlogImageMultyView) {
            // Fields are read with ?., so a null blog hands nulls to setData rather than throwing
            // here.
            imageMultyView.setData(blog?.videoTime, blog?.videoUrl, blog?.videoImageUrl, blog?.imageList)
            imageMultyView.setOnImageClickListener(object : BlogImageView.OnImageClickListener {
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
