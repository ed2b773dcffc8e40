/*
 * Binds the title and intro text of a long-blog feed row and leaves the image area to subclasses
 * through findImageViews and bindBlogImage. initSubViews finds the text views, styles the intro
 * view and then lets the subclass find its image views. bindSubViews fills the text and then calls
 * bindBlogImage.
 */
package com.solvator.componentsocial.provider.blog.base

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.expand.view.setCustomTypeface
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.longblog.FeedLongBlogNormalViewModel

abstract class LongBlogBaseProvider : BlogBaseProvider() {
    var title: TextView? = null
    var content: SuperExpandTextView? = null

    override fun initSubViews() {
        title = holder?.getView(R.id.tv_blog_title)

        content = holder?.getView(R.id.tv_blog_content)
        content?.setCustomTypeface(context)
        content?.setNeedExpend(true)
        content?.setExpandString(" ")
        findImageViews()
    }

    override fun bindSubViews() {
        val model = model as? FeedLongBlogNormalViewModel
        model?.run {
            // An empty or null title hides the title view.
            if (TextUtils.isEmpty(this.title)) {
                this@LongBlogBaseProvider.title?.visibility = View.GONE
            } else {
                this@LongBlogBaseProvider.title?.visibility = View.VISIBLE
                // Strips HTML markup and decodes entities, e.g. "A &amp; B" shows as "A & B".
                val html = Html.fromHtml(this.title).toString()
                this@LongBlogBaseProvider.title?.text = html
            }

            // Runs of two or more spaces become one space and each newline becomes a space, so "a
            // b\nc" shows as "a b c". A null intro stays null and hides the view.
            val content = this.intro?.replace(" {2,}".toRegex(), " ")?.replace("\n".toRegex(), " ")
            this@LongBlogBaseProvider.content?.setContent(content)
            this@LongBlogBaseProvider.content?.visibility =
                    if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
        }
        // This is called even when the model is not a FeedLongBlogNormalViewModel, so subclasses
        // do their own type check.
        bindBlogImage()
    }

    protected abstract fun bindBlogImage()

    protected abstract fun findImageViews()
}
