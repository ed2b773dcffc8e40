/*
 * Serves as the base for feed image widgets. It inflates a subclass's layout into itself at
 * construction, and each subclass fills its views in bindData. Subclasses supply the layout id and
 * find their views in bindViews, and both are called from this class's init. They then draw
 * through shared helpers: loadImage fetches with Glide and rounds the chosen corners, setTypeLabel
 * shows or hides a small type badge, and onImageClick routes a tap by extType to a record page, an
 * order popup, or the image viewer plus a statistics event.
 */
package com.solvator.componentsocial.widget.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.shinichi.library.bean.ImageInfo

import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.parseToInt
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedImageWrapper
import com.solvator.componentsocial.widget.chart.ChartHelper
import com.solvator.imageviewer.ImageViewerWrap

/**
 * 首页动态图片组件的基类
 */
abstract class FeedBaseImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    init {
        // This runs inside the ConstraintLayout constructor, so the subclass overrides are called
        // before the subclass's own constructor body has run.
        inflateContent(context)
    }

    fun inflateContent(context: Context) {
        // With attachToRoot true, the layout's views become children of this layout. The returned
        // view is this layout itself, so findViewById in bindViews searches those children.
        val view = LayoutInflater.from(context).inflate(getContentResId(), this, true)
        bindViews(view)
    }

    protected abstract fun bindViews(view: View)

    protected abstract fun getContentResId(): Int

    abstract fun bindData(cover: String, blogId: String, imageList: ArrayList<FeedImageWrapper>, wrapper: FeedBuriedPointWrapper?)

    /**
     * A null imageView skips the request entirely. RGB_565 drops alpha to halve bitmap memory, and
     * DATA caches the fetched source bytes on disk. cornerType is passed through to the
     * transformation so each caller picks corners: ALL for the article cover, LEFT and RIGHT for
     * the pair.
     */
    fun loadImage(imageView: ImageView?, url: String?, cornerType: RoundedCornersTransformation.CornerType) {
        imageView?.let {
            GlideApp.with(context)
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565) // 默认是ARGB_8888，RGB_565为16位
                    .placeholder(R.drawable.bg_blog_image1)
                    .apply(RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA) // 启动GIF缓存
                            .transform(RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x24), 0, cornerType,
                            ResUtils.getColor(R.color.color_08000000))))
                    .into(imageView)
        }
    }

    /**
     * Only types 1, 5 and 6 show a badge. Any other value sets GONE, so the badge takes no space,
     * and a null TextView is left alone.
     */
    fun setTypeLabel(type: Int, text: TextView?) {
        //type类型， 1:GIF 5:战绩 6:订单
        text?.run {
            when (type) {
                1 -> {
                    this.text = ResUtils.getString2(R.string.social_feed_image_type_gif)
                    visibility = View.VISIBLE
                }
                5 -> {
                    this.text = ResUtils.getString2(R.string.record_txt)
                    visibility = View.VISIBLE
                }
                6 -> {
                    this.text = ResUtils.getString2(R.string.order)
                    visibility = View.VISIBLE
                }
                else -> {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     *  @param wrapper 用来埋点的，可为null
     * */
    fun onImageClick(index: Int, feedImage: FeedImageWrapper, imageInfoList: ArrayList<ImageInfo>, clickList: ArrayList<ImageView>, blogId: String, wrapper: FeedBuriedPointWrapper?) {
        // extType is read here, not the type used for badges. Case 1 opens the fans and attention
        // page with the note's dates turned to strings. Case 2 opens the order detail popup. Every
        // other value previews the images, starting at index, and logs a feed image click.
        when (feedImage.extType) {
            1 -> {
                val beginDate = feedImage.noteWrapper.beginDate.toString()
                val endDate = feedImage.noteWrapper.endDate.toString()
                ActivityRouterHelper.openFansAndAttention(
                        context,
                        beginDate,
                        endDate,
                        feedImage.noteWrapper.blogId,
                        feedImage.noteWrapper.userId,
                        feedImage.noteWrapper.accountIndex
                )
                StatisticsWrap.trackRecordOrder("战绩", "微博列表页", blogId)
            }
            2 -> {
                ChartHelper.showOrderDetailsPopup(context, feedImage.noteWrapper.tradeId, feedImage.noteWrapper.blogId)
                StatisticsWrap.trackRecordOrder("订单", "微博列表页", blogId)
            }
            else -> {
                ImageViewerWrap.getInstance().previewImages(
                        context,
                        index,
                        imageInfoList
                )
                val parseToInt = parseToInt(blogId)

                // A missing wrapper falls back to 0 for both the page type and the source id.
                val sourcePage = AppStatisticsWrap.getFeedSourcePage(wrapper?.pageType ?: 0)
                val ipAddress = NetworkUtils.getIPAddress(true)
                val clientType = "Android"
                val sourceId = wrapper?.sourceId ?: 0
                // Any id that is not positive is reported as 0.
                val userId: Int = if (UserManager.getUserId() > 0) UserManager.getUserId() else 0
                AppStatisticsWrap.trackFeedImageClick(parseToInt, 1, 1, 1, sourcePage, ipAddress, clientType, sourceId, userId)
            }
        }
    }
}
