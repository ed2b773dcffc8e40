/*
 * Supplies the default caught-blog item layout through contentResId and binds nothing in bindItem.
 * It is the open parent that the caught image and video variants extend, replacing both members.
 */
package com.solvator.componentsocial.widget.blog

import android.content.Context
import android.util.AttributeSet
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean

open class BlogCaughtViewDefault @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BlogCaughtRootView(context, attrs, defStyleAttr) {

    /**
     * 视图
     */
    override val contentResId: Int
        get() = R.layout.item_blog_type_default

    /**
     * 给item数据
     */
    override fun bindItem(item: BlogItemViewBean?, blog: BlogItemViewBean.Blog?) {

    }

}
