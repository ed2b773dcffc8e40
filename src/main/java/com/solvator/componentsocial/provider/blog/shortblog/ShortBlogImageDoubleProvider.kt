/*
 * Supplies the double-image short-blog layout and view type 10000002; all other behaviour,
 * including image binding, comes from ShortBlogImageBaseProvider.
 */
package com.solvator.componentsocial.provider.blog.shortblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.ShortBlogImageBaseProvider

/**
 * describe : 图片微博显示视图
 *
 */
class ShortBlogImageDoubleProvider : ShortBlogImageBaseProvider() {

    override val layoutId: Int
        get() = R.layout.social_view_feed_short_blog_image_double

    override val itemViewType: Int
        get() = 10000002
}
