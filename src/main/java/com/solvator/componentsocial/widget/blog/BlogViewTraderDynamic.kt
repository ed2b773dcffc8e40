/*
 * Fills a trader-activity blog item with price text, follower text, a visibility value for the
 * more label and a stacked avatar row. Each value is read straight from a field on the blog.
 */
package com.solvator.componentsocial.widget.blog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.solvator.basiclib.widget.stackview.DiscussionAvatarView
import com.solvator.basiclib.widget.textview.PriceTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean

class BlogViewTraderDynamic @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BlogViewDefault(context, attrs, defStyleAttr) {

    override val contentResId: Int
        get() = R.layout.item_blog_type_dynamic

    /**
     * Each view is found by id with a nullable type, so a view missing from item_blog_type_dynamic
     * is skipped while the others still bind.
     */
    override fun bindItem(bean: BlogItemViewBean?, blog: BlogItemViewBean.Blog?) {
        findViewById<PriceTextView?>(R.id.social_blog_tv_price)?.apply {
            setText(blog?.priceText)
        }
        findViewById<TextView?>(R.id.social_blog_tv_follower)?.apply {
            setText(blog?.followerText)
        }
        val avaterContainer = findViewById<View?>(R.id.social_blog_pl_people_icon2)

        findViewById<TextView?>(R.id.social_blog_tv_more)?.apply {
            setVisibility(blog?.socialBlogMore!!)
        }
        // The id social_blog_pl_people_icon2 is looked up again here as a DiscussionAvatarView,
        // which takes the blog's avatar list.
        findViewById<DiscussionAvatarView?>(R.id.social_blog_pl_people_icon2)?.apply {
            initDatas(blog?.avatarList)
        }

    }
}
