/*
 * Pairs the video short-blog layout with view type 10000005 while reusing
 * ShortBlogImageBaseProvider, so it is bound through the same path as the picture providers.
 */
package com.solvator.componentsocial.provider.blog.shortblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.ShortBlogImageBaseProvider

/**
 * describe : 视频微博显示视图
 *
 */
class ShortBlogVideoProvider : ShortBlogImageBaseProvider() {

    override val layoutId: Int
        get() = R.layout.social_view_feed_short_blog_image_video

    override val itemViewType: Int
        get() = 10000005
}
