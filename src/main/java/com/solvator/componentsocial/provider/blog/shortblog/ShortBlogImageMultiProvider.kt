/*
 * Pairs the multi-image short-blog layout with view type 10000004; these two values are its only
 * overrides, and binding is inherited from ShortBlogImageBaseProvider.
 */
package com.solvator.componentsocial.provider.blog.shortblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.ShortBlogImageBaseProvider

/**
 * describe : 图片微博显示视图
 *
 */
class ShortBlogImageMultiProvider : ShortBlogImageBaseProvider() {

    override val layoutId: Int
        get() = R.layout.social_view_feed_short_blog_image_multi

    override val itemViewType: Int
        get() = 10000004
}
