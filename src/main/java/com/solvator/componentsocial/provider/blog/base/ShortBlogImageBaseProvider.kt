/*
 * Adds an image block to short blog items: initSubViews2 finds the FeedBaseImageView, and
 * bindImages passes it the blog id, images and buried point data, skipping null or empty image
 * lists.
 */
package com.solvator.componentsocial.provider.blog.base

import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedShortBlogImageBaseViewModel
import com.solvator.componentsocial.widget.feed.FeedBaseImageView

abstract class ShortBlogImageBaseProvider: ShortBlogBaseProvider() {
    private var imageView: FeedBaseImageView? = null

    override fun initSubViews2() {
        imageView = holder?.getView(R.id.bv_blog_image)
    }

    override fun bindImages() {
        val blogData: FeedShortBlogImageBaseViewModel? = model as? FeedShortBlogImageBaseViewModel
        if (blogData != null && blogData.imageList?.isNotEmpty() == true) {
            imageView?.bindData("", blogData.commonWrapper.blogId, blogData.imageList, blogData.buriedPointWrapper)
        }
    }
}
