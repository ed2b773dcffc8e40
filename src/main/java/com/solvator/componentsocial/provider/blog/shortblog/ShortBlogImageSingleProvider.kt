/*
 * Pairs the single-image short-blog layout with view type 10000001 and inherits every other
 * behaviour, including image binding, from ShortBlogImageBaseProvider.
 */
package com.solvator.componentsocial.provider.blog.shortblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.ShortBlogImageBaseProvider

/**
 * describe : 单图图片微博显示视图
 *
 */
class ShortBlogImageSingleProvider : ShortBlogImageBaseProvider() {

    override val layoutId: Int
        get() = R.layout.social_view_feed_short_blog_image_single

    override val itemViewType: Int
        get() = 10000001
}
