/*
 * Registers view type 10000101 with the single image layout; all view lookup and binding comes
 * from LongBlogImageBaseProvider.
 */
package com.solvator.componentsocial.provider.blog.longblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.LongBlogImageBaseProvider

class LongBlogImageSingleProvider : LongBlogImageBaseProvider() {

    override val itemViewType: Int
        get() = 10000101

    override val layoutId: Int
        get() = R.layout.social_view_feed_long_blog_image_single
}
