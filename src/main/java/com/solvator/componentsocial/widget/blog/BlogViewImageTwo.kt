/*
 * Binds a blog list item whose media area is a two-image grid, using BlogViewDefault for the rest
 * of the item and its own layout from contentResId. bindItem binds the view under item_blog_image
 * only when that view is a BlogImageTwoView, passing the blog's video fields and image list. A tap
 * on either image is routed by that image's type: type 1 opens the trader performance screen, type
 * 2 the order-detail popup, and any other type or a null blog opens the inherited image viewer at
 * the tapped position.
 */
package com.solvator.componentsocial.widget.blog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.widget.BlogImageView
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.image.BlogImageTwoView

/**
 * The generated constructor overloads let Android inflate this view from XML with or without a
 * style attribute.
 */
class BlogViewImageTwo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BlogViewDefault(context, attrs, defStyleAttr) {
    override fun bindItem(bean: BlogItemViewBean?, blog: BlogItemViewBean.Blog?) {
        // If the id is missing or the view is another class, nothing is set and taps get no
        // routing.
        findViewById<View?>(com.solvator.componentsocial.R.id.item_blog_image)?.apply {
            if (this is BlogImageTwoView) {
                // Video fields and the image list go through unchanged; the grid view decides how
                // to lay them out.
                setData(blog?.videoTime, blog?.videoUrl, blog?.videoImageUrl, blog?.imageList)
                setOnImageClickListener(object : BlogImageView.OnImageClickListener {
                    override fun onImageClick(
                        pos: Int,
                        urls: ArrayList<String>,
                        imageViews: ArrayList<ImageView>
                    ) {
                        // type 1 opens the performance record, type 2 the order chart, anything else the image viewer
                        if (blog != null && blog.imageList[pos].type == 1) {
                            // Begin and end dates are converted to strings; user, account index
                            // and blog id come from the same extContent.
                            ActivityRouterHelper.toBlogPerformance(
                                this@BlogViewImageTwo.context,
                                blog.imageList[pos].extContent.beginDate.toString(),
                                blog.imageList[pos].extContent.endDate.toString(),
                                blog.imageList[pos].extContent.blogId,
                                blog.imageList[pos].extContent.userId,
                                blog.imageList[pos].extContent.accountIndex
                            )
                            StatisticsWrap.trackRecordOrder("战绩", "微博列表页", blog.blogId.toString())
                        } else if (blog != null && blog.imageList[pos].type == 2) {
                            // The popup needs the image's trade id and its extContent blog id.
                            ChartHelper.showOrderDetailsPopup(this@BlogViewImageTwo.context,blog.imageList[pos].extContent.tradeId,blog.imageList[pos].extContent.blogId)
                            // Tracking logs the outer blog's blogId with the order label,
                            // mirroring the record label above.
                            StatisticsWrap.trackRecordOrder("订单", "微博列表页", blog.blogId.toString())
                        } else {
                            this@BlogViewImageTwo.showImages(pos, urls, imageViews)
                        }
                    }
                })
            }
        }
    }

    /**
     * Layout resource for the two-image variant; its item_blog_image view must be a
     * BlogImageTwoView.
     */
    override val contentResId: Int
        get() = com.solvator.componentsocial.R.layout.item_blog_type_two_img
}
