/*
 * Fills the long-blog image area: findImageViews caches the bv_blog_image view, and bindBlogImage
 * hands it the item's cover, blog id, image list and buried point data.
 */
package com.solvator.componentsocial.provider.blog.base

import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedLongBlogImageBaseViewModel
import com.solvator.componentsocial.widget.feed.FeedBaseImageView

abstract class LongBlogImageBaseProvider : LongBlogBaseProvider() {
    private var blogImage: FeedBaseImageView? = null


    override fun bindBlogImage() {
        val model = model as? FeedLongBlogImageBaseViewModel
        // Nothing is bound when the model is not a FeedLongBlogImageBaseViewModel or the view is
        // missing.
        model?.run {
            blogImage?.let {
                it.bindData(cover,commonWrapper.blogId, imageList, buriedPointWrapper)
            }
        }
    }

    override fun findImageViews() {
        blogImage = holder?.getView(R.id.bv_blog_image)
    }
}
