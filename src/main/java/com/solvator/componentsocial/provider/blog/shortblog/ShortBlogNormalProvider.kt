/*
 * Serves the plain short-blog layout with view type 10000000 on top of ShortBlogBaseProvider,
 * overriding the image-binding and second sub-view hooks with empty bodies so neither setup runs.
 */
package com.solvator.componentsocial.provider.blog.shortblog

import com.solvator.componentsocial.R
import com.solvator.componentsocial.provider.blog.base.ShortBlogBaseProvider

/**
 * describe : 展示短博客通用视图
 *
 */
class ShortBlogNormalProvider : ShortBlogBaseProvider() {

    override fun bindImages() {
        //  通用视图不用绑定图片
    }


    override val layoutId: Int
        get() = R.layout.social_view_feed_short_blog_normal

    override val itemViewType: Int
        get() = 10000000

    override fun initSubViews2() {

    }
}
