/*
 * Long blog item without images: view type 10000100 uses the normal layout, and both image hooks
 * are left empty, so nothing image-related is looked up or bound here.
 */
package com.solvator.componentsocial.provider.blog.longblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.LongBlogBaseProvider

class LongBlogNormalProvider : LongBlogBaseProvider() {
    override val layoutId: Int
        get() = R.layout.social_view_feed_long_blog_normal

    override val itemViewType: Int
        get() = 10000100

    override fun findImageViews() {
    }

    override fun bindBlogImage() {
    }
}
