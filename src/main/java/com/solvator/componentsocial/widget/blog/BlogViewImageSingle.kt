/*
 * Binds a blog list item whose media area shows a single image or video tile. The shared item
 * frame comes from BlogViewDefault, and this class supplies its own content layout through
 * contentResId. bindItem finds the view with id item_blog_image, and only when it is a
 * BlogImageSingleView gives it the blog's video and image fields and a click listener. The
 * listener routes each tap by the tapped image's type: a trader performance screen, an
 * order-detail popup, or the inherited image viewer.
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
import com.solvator.componentsocial.widget.image.BlogImageSingleView

class BlogViewImageSingle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BlogViewDefault(context, attrs, defStyleAttr) {
    override fun bindItem(bean: BlogItemViewBean?, blog: BlogItemViewBean.Blog?) {
        // The lookup is nullable and type-checked, so a layout without this id, or with another
        // view class under it, is left with no data and no listener.
        findViewById<View?>(com.solvator.componentsocial.R.id.item_blog_image)?.apply {
            if (this is BlogImageSingleView) {
                // Every argument uses a safe call, so a null blog passes four nulls to setData.
                setData(blog?.videoTime, blog?.videoUrl, blog?.videoImageUrl, blog?.imageList)
                setOnImageClickListener(object : BlogImageView.OnImageClickListener {
                    override fun onImageClick(
                        pos: Int,
                        urls: ArrayList<String>,
                        imageViews: ArrayList<ImageView>
                    ) {
                        // type 1 opens the performance record, type 2 the order chart, anything else the image viewer
                        if (blog != null && blog.imageList[pos].type == 1) {
                            // The performance screen takes its dates, as strings, and its ids from
                            // the tapped image's extContent, not from the blog itself.
                            ActivityRouterHelper.toBlogPerformance(
                                this@BlogViewImageSingle.context,
                                blog.imageList[pos].extContent.beginDate.toString(),
                                blog.imageList[pos].extContent.endDate.toString(),
                                blog.imageList[pos].extContent.blogId,
                                blog.imageList[pos].extContent.userId,
                                blog.imageList[pos].extContent.accountIndex
                            )
                            // Tracking uses the outer blog's blogId rather than extContent.blogId.
                            StatisticsWrap.trackRecordOrder("战绩", "微博列表页", blog.blogId.toString())
                        } else if (blog != null && blog.imageList[pos].type == 2) {
                            ChartHelper.showOrderDetailsPopup(this@BlogViewImageSingle.context,blog.imageList[pos].extContent.tradeId,blog.imageList[pos].extContent.blogId)
                            StatisticsWrap.trackRecordOrder("订单", "微博列表页", blog.blogId.toString())
                        } else {
                            // A null blog also falls through to here, so taps still open the image
                            // viewer.
                            this@BlogViewImageSingle.showImages(pos, urls, imageViews)
                        }
                    }
                })
            }
        }
    }

    /**
     * Names the single-image layout; bindItem only binds it when its item_blog_image view is a
     * BlogImageSingleView.
     */
    override val contentResId: Int
        get() = com.solvator.componentsocial.R.layout.item_blog_type_single_img
}
