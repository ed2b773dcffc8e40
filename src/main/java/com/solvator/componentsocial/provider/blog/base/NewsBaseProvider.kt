/*
 * Binds the title, subtitle and image visibility that news feed rows share, then calls
 * findExtraViews and bindImage for the parts each subclass adds.
 */
package com.solvator.componentsocial.provider.blog.base

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedNewsBaseViewModel

/**
 * 新闻基类
 */
abstract class NewsBaseProvider : FeedBaseProvider() {

    var title: TextView? = null
    private var subTitle: TextView? = null
    var image: ImageView? = null


    override fun findViews() {
        title = holder?.getView(R.id.tv_title)
        subTitle = holder?.getView(R.id.tv_sub_title)
        image = holder?.getView(R.id.blog_view_image)

        findExtraViews()
    }

    abstract fun findExtraViews()

    override fun bindData() {
        val model = model as? FeedNewsBaseViewModel
        // The title view shows the item's intro, not a title field.
        title?.text = model?.intro
        subTitle?.text = model?.subTitle
        // The image hides only when both the cover and the thumbnail url are empty or null. A
        // model that is not a FeedNewsBaseViewModel is null here, so both texts clear and the
        // image hides.
        image?.visibility = if (TextUtils.isEmpty(model?.cover)
                        && TextUtils.isEmpty(model?.imageWrapper?.urlThumbnail)) {
            View.GONE
        } else {
            View.VISIBLE
        }

        bindImage()
    }

    abstract fun bindImage()
}
