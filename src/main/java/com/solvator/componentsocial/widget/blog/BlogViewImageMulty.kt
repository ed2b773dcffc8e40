/*
 * Binds a blog entry to the multi-image list layout and decides, for each tap, what an image
 * opens. The BlogImageMultyView found under item_blog_image gets the blog's video and image data.
 * Its click listener reads the tapped entry's type from blog.imageList. Type 1 opens a performance
 * record and logs a record event, type 2 opens an order details popup and logs an order event, and
 * anything else opens the inherited image viewer.
 */
package com.solvator.componentsocial.widget.blog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.widget.BlogImageView
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.componentsocial.widget.image.BlogImageMultyView

class BlogViewImageMulty @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BlogViewDefault(context, attrs, defStyleAttr) {

    /**
     * 视图
     */
    override val contentResId: Int
        get() = R.layout.item_blog_type_multy_img

    /**
     * 给item数据
     */
    override fun bindItem(item: BlogItemViewBean?, blog: BlogItemViewBean.Blog?) {
        // Uses findTypedView rather than findRootViewById as the caught variants do; a missing or
        // differently typed view skips all binding.
        val imageMultyView = findTypedView<View>(R.id.item_blog_image)

        if (imageMultyView is BlogImageMultyView) {
            imageMultyView.setData(blog?.videoTime, blog?.videoUrl, blog?.videoImageUrl, blog?.imageList)
            imageMultyView.setOnImageClickListener(object : BlogImageView.OnImageClickListener {
                override fun onImageClick(
                    position: Int,
                    url: ArrayList<String>,
                    imageViews: ArrayList<ImageView>
                ) {
                    // position indexes blog.imageList directly, so it must lie within that list's
                    // bounds. A null blog skips both branches and falls through to showImages. For
                    // example, a tap at position 2 whose imageList[2].type is 2 opens the popup
                    // rather than the viewer.
                    if (blog != null && blog.imageList[position].type == 1) {
                        // The begin and end dates are passed as strings, together with the entry's
                        // own blog id, user id and account index taken from extContent.
                        ActivityRouterHelper.openPerformanceRecord(
                            context, blog.imageList[position].extContent.beginDate.toString(),
                            blog.imageList[position].extContent.endDate.toString(),
                            blog.imageList[position].extContent.blogId,
                            blog.imageList[position].extContent.userId,
                            blog.imageList[position].extContent.accountIndex
                        )
                        // Tracking uses the list blog's own blogId, not the entry's extContent
                        // blogId.
                        StatisticsWrap.trackRecordOrder("战绩", "微博列表页", blog.blogId.toString())
                    } else if (blog != null && blog.imageList[position].type == 2) {
                        // The popup takes the tapped entry's trade id and its extContent blog id.
                        ChartHelper.showOrderDetailsPopup(context, blog.imageList[position].extContent.tradeId, blog.imageList[position].extContent.blogId)
                        StatisticsWrap.trackRecordOrder("订单", "微博列表页", blog.blogId.toString())
                    } else {
                        showImages(position, url, imageViews)
                    }
                }
            })
        }
    }

}
