/*
 * Registers view type 10000104 with the multi image layout; all view lookup and binding comes from
 * LongBlogImageBaseProvider.
 */
package com.solvator.componentsocial.provider.blog.longblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.LongBlogImageBaseProvider

class LongBlogImageMultiProvider : LongBlogImageBaseProvider() {

    override val itemViewType: Int
        get() = 10000104

    override val layoutId: Int
        get() = R.layout.social_view_feed_long_blog_image_multi
}
