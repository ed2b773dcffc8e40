/*
 * Pairs the three-image short-blog layout with view type 10000003; layout and type are its only
 * overrides, so binding is inherited from ShortBlogImageBaseProvider.
 */
package com.solvator.componentsocial.provider.blog.shortblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.ShortBlogImageBaseProvider

/**
 * describe : 图片微博显示视图
 *            显示三张图片
 *
 */
class ShortBlogImageTripleProvider : ShortBlogImageBaseProvider() {

    override val layoutId: Int
        get() = R.layout.social_view_feed_short_blog_image_triple

    override val itemViewType: Int
        get() = 10000003
}
