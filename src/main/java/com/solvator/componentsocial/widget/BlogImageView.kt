/*
 * Shows a blog post's media in one of four fixed layouts: one image, two images, three or more
 * images, or a video cover. The subclass picks the layout once through getImageType, and it is
 * inflated during construction. Callers then pass data through setData, which stores the bean list
 * and video URL, clears tag icons and calls refreshImages. refreshImages checks the layout type
 * against the bean count and hands off to the matching setter, which sizes views, sets tags and
 * labels, and loads thumbnails with Glide. onClick either starts the player or reports the tapped
 * index, all full URLs and the shown views to the registered OnImageClickListener.
 */
package com.solvator.componentsocial.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.activity.SimplePlayerActivity
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewMultyBinding
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewSingleBinding
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewTwoBinding
import com.solvator.componentsocial.databinding.SocialViewBlogImageViewVideoBinding
import com.solvator.componentsocial.model.ExtContent

/**
 * desc   : 博客图片控件（单图、两图、多图、视频）
 */
abstract class BlogImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * At most one of these bindings is assigned, by inflateBindings during init, and the rest stay
     * null for the view's lifetime. Their null initializers must stay above the init block,
     * because Kotlin runs initializers in textual order and one placed below it would wipe the
     * inflated binding.
     */
    private var singleBinding: SocialViewBlogImageViewSingleBinding? = null
    private var twoBinding: SocialViewBlogImageViewTwoBinding? = null
    private var multyBinding: SocialViewBlogImageViewMultyBinding? = null
    private var videoBinding: SocialViewBlogImageViewVideoBinding? = null

    /**
     * Called once from the init block while the base class is still constructing, so an override
     * must return its value without reading its own subclass fields. TYPE_SINGLE to TYPE_VIDEO
     * inflate a layout; any other value, TYPE_OTHER included, inflates none.
     */
    protected abstract fun getImageType(): Int
    /**
     * Set only by setData. Its size decides which layout setter runs and which view index onClick
     * reports; null and empty both hide non-video layouts.
     */
    private var imageBeans: List<ImageBean>? = null
    /**
     * Read only when the play view is clicked; a null value makes that click do nothing.
     */
    private var videoUrl: String? = null

    /**
     * 当前图片布局类型
     */
    private var imageType: Int = 0

    /**
     * Records the type before inflating because refreshImages branches on it, and each layout is
     * attached straight to this view. No data has arrived yet, so the closing refresh hides a
     * non-video view and gives a video view its default cover.
     */
    private fun inflateBindings(context: Context, imageType: Int) {
        this.imageType = imageType
        when (imageType) {
            TYPE_SINGLE -> {
                singleBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.social_view_blog_image_view_single,
                    this,
                    true
                )
            }
            TYPE_TWO -> {
                twoBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.social_view_blog_image_view_two,
                    this, true
                )
            }
            TYPE_MULTY -> {
                multyBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.social_view_blog_image_view_multy,
                    this, true
                )
            }
            TYPE_VIDEO -> {
                videoBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.social_view_blog_image_view_video,
                    this, true
                )
            }
        }
        refreshImages()
    }


    /**
     * 刷新 View里面的图片
     */
    private fun refreshImages() {
        // The video layout stays visible even with no beans, falling back to a built-in cover
        // instead of hiding.
        if (imageType == TYPE_VIDEO) {
            visibility = View.VISIBLE
            if (imageBeans.isNullOrEmpty().not()) {
                setVideoImage(imageBeans!!)
            } else {
                // A square cover half the usable width. On a 1080 px screen where x60 resolves to
                // 60 px, (1080 - 60) / 2 = 510, so the cover is 510 × 510.
                val halfW = (ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x60)).toInt() / 2
                setVideoSize(halfW, halfW)
                val builder = GlideApp
                        .with(context)
                        .load(R.drawable.caught_blog_video)
                        .apply(
                                RequestOptions().format(DecodeFormat.PREFER_RGB_565).centerCrop()
                                        .transform(
                                                RoundedCornersTransformation(
                                                        ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                                        0,
                                                        ResUtils.getColor(R.color.balck_image_color_filter)
                                                )
                                        )
                        )
                builder
                        .into(videoBinding!!.blogVideoCover)
            }
            return
        }
        if (!imageBeans.isNullOrEmpty()) {
            visibility = View.VISIBLE
            // A setter only runs when the count fits the layout: one bean for single, exactly two
            // for two, three or more for multy. Otherwise the view is made visible but its images
            // and sizes are left as they were.
            if (imageType == TYPE_SINGLE && imageBeans!!.size <= 1) {
                setLayoutSingle(imageBeans!![0])
            } else if (imageType == TYPE_TWO && imageBeans!!.size == 2) {
                setTwoLayout(imageBeans!![0], imageBeans!![1])
            } else if (imageType == TYPE_MULTY && imageBeans!!.size >= 3) {
                setMultiLayout(imageBeans!![0], imageBeans!![1], imageBeans!![2])
            }
        } else {
            // Null or empty data hides non-video layouts entirely.
            visibility = View.GONE
        }
    }

    /**
     * Resets tag icons and the overflow counter before each refresh, so a reused view does not
     * keep marks from earlier data. The right-hand text labels are left to setRightTag.
     */
    private fun hideAllTags() {
        singleBinding?.blogImageTag?.visibility = View.GONE
        twoBinding?.blogImageTag1?.visibility = View.GONE
        twoBinding?.blogImageTag2?.visibility = View.GONE
        multyBinding?.blogImageTag1?.visibility = View.GONE
        multyBinding?.blogImageTag2?.visibility = View.GONE
        multyBinding?.blogImageTag3?.visibility = View.GONE
        multyBinding?.blogImageMore?.visibility = View.GONE
    }

    /**
     * Shows the view first, then hides it only for TYPE_NONE. A type outside the listed constants
     * leaves it visible with whatever image it already had.
     */
    private fun setTagIcon(imageBean: ImageBean, view: ImageView) {
        view.visibility = View.VISIBLE
        when(imageBean.type){
            ImageBean.TYPE_NONE->view.visibility =View.GONE
            ImageBean.TYPE_GIF->view.setImageResource(R.mipmap.blog_tag_gif)
            ImageBean.TYPE_CHART->view.setImageResource(R.mipmap.blog_tag_chart)
            ImageBean.TYPE_ORDER->view.setImageResource(R.mipmap.blog_tag_order)
            ImageBean.TYPE_LIVE->view.setImageResource(R.mipmap.blog_tag_live)
        }
    }

    /**
     * Each of the three thumbnails rounds a different edge: LEFT for the first, TOP_RIGHT for the
     * second and BOTTOM_RIGHT for the third.
     */
    @SuppressLint("SetTextI18n")
    private fun setMultiLayout(imageBean1: ImageBean, imageBean2: ImageBean, imageBean3: ImageBean) {

        setTagIcon(imageBean1,multyBinding!!.blogImageTag1)
        setTagIcon(imageBean2,multyBinding!!.blogImageTag2)
        setTagIcon(imageBean3,multyBinding!!.blogImageTag3)

        setRightTag(imageBean1,multyBinding!!.blogImageRightTag1)
        setRightTag(imageBean2,multyBinding!!.blogImageRightTag2)
        setRightTag(imageBean3,multyBinding!!.blogImageRightTag3)
        var builder = GlideApp
                .with(context).asBitmap()
                .load(imageBean1.urlThumbnail)
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(
                        RequestOptions().centerCrop()
                                .transform(
                                        RoundedCornersTransformation(
                                                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                                0,
                                                RoundedCornersTransformation.CornerType.LEFT,
                                                ResUtils.getColor(R.color.balck_image_color_filter)
                                        )
                                )
                )
        builder
                .into(multyBinding!!.blogImage1)

        builder = GlideApp
                .with(context)
                .asBitmap().load(imageBean2.urlThumbnail)
                 .format(DecodeFormat.PREFER_RGB_565)
                .apply(
                        RequestOptions().centerCrop()
                                .transform(
                                        RoundedCornersTransformation(
                                                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                                0,
                                                RoundedCornersTransformation.CornerType.TOP_RIGHT,
                                                ResUtils.getColor(R.color.balck_image_color_filter)
                                        )
                                )
                )
        builder
                .into(multyBinding!!.blogImage2)


        builder = GlideApp
                .with(context)
                .asBitmap()
                .load(imageBean3.urlThumbnail)
                 .format(DecodeFormat.PREFER_RGB_565)
                .apply(
                        RequestOptions().centerCrop()
                                .transform(
                                        RoundedCornersTransformation(
                                                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                                0,
                                                RoundedCornersTransformation.CornerType.BOTTOM_RIGHT,
                                                ResUtils.getColor(R.color.balck_image_color_filter)
                                        )
                                )
                )
        builder
                .into(multyBinding!!.blogImage3)

        // Reads the stored list, not the three arguments, to count beans beyond the third. With
        // five beans the counter reads +2; with exactly three it stays hidden from hideAllTags.
        if (imageBeans!!.size > 3) {
            val numInvisible = imageBeans!!.size - 3
            multyBinding?.blogImageMore?.visibility = View.VISIBLE
            multyBinding?.blogImageMore?.text = "+$numInvisible"
        }

    }

    /**
     * Rounds the first thumbnail on its LEFT corners and the second on its RIGHT corners, with
     * tags and labels set per image.
     */
    private fun setTwoLayout(imageBean1: ImageBean, imageBean2: ImageBean) {

        setTagIcon(imageBean1,twoBinding!!.blogImageTag1)
        setTagIcon(imageBean2,twoBinding!!.blogImageTag2)

        setRightTag(imageBean1,twoBinding!!.blogImageRightTag1)
        setRightTag(imageBean2,twoBinding!!.blogImageRightTag2)
        var builder = GlideApp
                .with(context)
                .asBitmap()
                .load(imageBean1.urlThumbnail)
                 .format(DecodeFormat.PREFER_RGB_565)
                .apply(
                        RequestOptions().centerCrop()
                                .transform(
                                        RoundedCornersTransformation(
                                                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                                0,
                                                RoundedCornersTransformation.CornerType.LEFT,
                                                ResUtils.getColor(R.color.balck_image_color_filter)
                                        )
                                )
                )
        builder
                .into(twoBinding!!.blogImage1)

        builder = GlideApp
                .with(context)
                .asBitmap()
                .load(imageBean2.urlThumbnail)
                 .format(DecodeFormat.PREFER_RGB_565)
                .apply(
                        RequestOptions().centerCrop()
                                .transform(
                                        RoundedCornersTransformation(
                                                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                                0,
                                                RoundedCornersTransformation.CornerType.RIGHT,
                                                ResUtils.getColor(R.color.balck_image_color_filter)
                                        )
                                )
                )
        builder
                .into(twoBinding!!.blogImage2)

    }


    /**
     * Assigning the params back is what makes the view request a new layout; changing their fields
     * alone would not. The safe calls make this a no-op when the single binding is null.
     */
    private fun setSingleSize(w: Int, h: Int) {
        val layoutParams = singleBinding?.blogImage?.layoutParams
        layoutParams?.width = w
        layoutParams?.height = h
        singleBinding?.blogImage?.layoutParams = layoutParams
    }

    /**
     * 特殊右标签
     */
    private fun setRightTag(imageBean: ImageBean,view: TextView){
        // extType 0 hides the label, 1 shows the record text and 2 shows the order text. Any other
        // value leaves the label's previous state.
        when(imageBean.extType){
            0->{
                view.visibility = View.GONE
            }
            1->{
                view.visibility = View.VISIBLE
                view.text = ResUtils.getString(R.string.record_txt)
            }
            2->{
                view.visibility = View.VISIBLE
                view.text = ResUtils.getString(R.string.order)
            }
        }
    }

    /**
     * Registers this view as listener on every clickable child across all bindings. The safe calls
     * skip null bindings, so only the inflated layout's views end up wired.
     */
    private fun initEvent() {
        videoBinding?.blogVideoPlay?.setOnClickListener(this)
        singleBinding?.blogImage?.setOnClickListener(this)
        twoBinding?.blogImage1?.setOnClickListener(this)
        twoBinding?.blogImage2?.setOnClickListener(this)
        multyBinding?.blogImage1?.setOnClickListener(this)
        multyBinding?.blogImage2?.setOnClickListener(this)
        multyBinding?.blogImage3?.setOnClickListener(this)
    }

    /**
     * Same params write-back as setSingleSize, applied to the video cover.
     */
    private fun setVideoSize(w: Int, h: Int) {
        val layoutParams = videoBinding?.blogVideoCover?.layoutParams
        layoutParams?.width = w
        layoutParams?.height = h
        videoBinding?.blogVideoCover?.layoutParams = layoutParams
    }

    private fun setLayoutSingle(imageBean: ImageBean) {
        setTagIcon(imageBean,singleBinding!!.blogImageTag)

        setRightTag(imageBean,singleBinding!!.blogImageRightTag)

        // Here halfW holds the full usable width, not half of it; the sizes below use halfW or
        // halfW / 2.
        val halfW = (ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x60)).toInt()
        // Zero width or height means the source size is unknown, so a 2:1 box of halfW × halfW / 2
        // is used. The same box serves wide images with a ratio of 2 or more.
        if (imageBean.width == 0 || imageBean.height == 0) {
            setSingleSize(halfW, halfW / 2)
        } else {
            val widthHeightRatio = 1f * imageBean.width / imageBean.height
            // Images taller than 9:16 get a fixed x280 width and a scaled height capped at x500.
            // For a 500 × 1000 image the height is twice the x280 width before the cap applies;
            // integer math rounds it down.
            if (widthHeightRatio < 9f / 16) {
                val curentWidth = ResUtils.getDimension2(R.dimen.x280).toInt()
                val curentHeight = curentWidth * imageBean.height / imageBean.width
                if (curentHeight > ResUtils.getDimension2(R.dimen.x500).toInt()) {
                    setSingleSize(curentWidth, ResUtils.getDimension2(R.dimen.x500).toInt())
                } else {
                    setSingleSize(curentWidth, curentHeight)
                }
            } else if (9f / 16 <= widthHeightRatio && widthHeightRatio < 1f) {
                // Covers portrait from 9:16 up to square: width is halfW / 2 and height follows
                // the ratio. With halfW = 1020 and a 900 × 1200 image, that gives 510 × 680.
                setSingleSize(halfW / 2, (halfW / 2f * imageBean.height / imageBean.width).toInt())
            } else if (1f <= widthHeightRatio && widthHeightRatio < 2f) {
                // Covers landscape from square up to 2:1: height is fixed at halfW / 2 and width
                // follows the ratio. With halfW = 1020 and a 1600 × 1000 image, that gives 816 ×
                // 510.
                setSingleSize(
                        (1f * imageBean.width * (halfW / 2f) / imageBean.height).toInt(),
                        halfW / 2
                )
            } else {
                setSingleSize(halfW, halfW / 2)
            }
        }

        // Only the single layout shows a placeholder while its thumbnail loads.
        var builder = GlideApp
                .with(context)
                .asBitmap()
                .load(imageBean.urlThumbnail)
                 .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.bg_blog_image1)
                .apply(
                        RequestOptions().centerCrop()
                                .transform(
                                        RoundedCornersTransformation(
                                                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                                0,
                                                ResUtils.getColor(R.color.balck_image_color_filter)
                                        )
                                )
                )
        builder
                .into(singleBinding!!.blogImage)

    }

    /**
     * Picks the cover from the last bean whose type is TYPE_LIVE and sizes it with the same ratio
     * buckets as setLayoutSingle.
     */
    private fun setVideoImage(imageBeanList: List<ImageBean>) {
        // A local var captured and reassigned by the forEach lambda cannot be smart-cast after the
        // loop, which is why later reads use !!.
        var liveBean: ImageBean? = null
        imageBeanList.forEach {
            if (it.type == ImageBean.TYPE_LIVE) {
                liveBean = it
            }
        }
        // With no live bean, the built-in cover is loaded and the cover keeps whatever size it
        // had, such as the square from the empty-data path.
        if (liveBean == null) {
            val builder = GlideApp
                    .with(context)
                    .load(R.drawable.caught_blog_video)
                    .apply(
                            RequestOptions().format(DecodeFormat.PREFER_RGB_565).centerCrop()
                                    .transform(
                                            RoundedCornersTransformation(
                                                    ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                                    0,
                                                    ResUtils.getColor(R.color.balck_image_color_filter)
                                            )
                                    )
                    )
            builder
                    .into(videoBinding!!.blogVideoCover)
            return
        }

        val halfW =
                (ScreenUtils.getScreenWidth() - ResUtils.getDimension2(R.dimen.x60)).toInt()
        if (liveBean!!.width == 0 || liveBean!!.height == 0) {
            setVideoSize(halfW, halfW / 2)
        } else {
            val widthHeightRatio = 1f * liveBean!!.width / liveBean!!.height
            if (widthHeightRatio < 9f / 16) {
                val curentWidth =
                        ResUtils.getDimension2(R.dimen.x280).toInt()
                val curentHeight = curentWidth * liveBean!!.height / liveBean!!.width
                if (curentHeight > ResUtils.getDimension2(R.dimen.x500).toInt()) {
                    setVideoSize(curentWidth, ResUtils.getDimension2(R.dimen.x500).toInt())
                } else {
                    setVideoSize(curentWidth, curentHeight)
                }
            } else if (9f / 16 <= widthHeightRatio && widthHeightRatio < 1f) {
                setVideoSize(
                        halfW / 2, (halfW / 2f * liveBean!!.height / liveBean!!.width).toInt()
                )
            } else if (1f <= widthHeightRatio && widthHeightRatio < 2f) {
                setVideoSize(
                        (1f * liveBean!!.width * (halfW / 2f) / liveBean!!.height).toInt(),
                        halfW / 2
                )
            } else {
                setVideoSize(halfW, halfW / 2)
            }
        }
        var builder = GlideApp.with(context)
                .load(liveBean!!.urlThumbnail)
                .apply(
                        RequestOptions().format(DecodeFormat.PREFER_RGB_565).centerCrop()
                                .transform(
                                        RoundedCornersTransformation(
                                                ResUtils.getDimensionPixelOffset2(R.dimen.x12),
                                                0,
                                                ResUtils.getColor(R.color.balck_image_color_filter)
                                        )
                                )
                )
        builder.into(videoBinding!!.blogVideoCover)
    }


    /**
     * Runs after the property initializers above it, so the binding fields already hold null when
     * inflation fills one. Listeners are wired only after inflation, so there are views to attach
     * to.
     */
    init {
        inflateBindings(context, getImageType())
        initEvent()
    }

    /**
     * data 绑定
     */
    fun setData(
            title: String?,
            videoUrl: String?,
            pictureUrl: String?,
            ImageBeanList: List<ImageBean>?
    ) {
        // Both fields must be stored before refreshImages reads them. Tags are cleared first so
        // the refresh shows only those the new beans need.
        this.videoUrl = videoUrl
        this.imageBeans = ImageBeanList
        hideAllTags()
        refreshImages()
    }

    /**
     * Only the video binding's play view opens the player; every other registered view reports an
     * image click.
     */
    override fun onClick(v: View?) {
        // Compares by reference with the play view. In non-video layouts the safe call yields
        // null, which a clicked view never equals.
        if (v == videoBinding?.blogVideoPlay) {
            videoUrl?.let { SimplePlayerActivity.launch(it, context) }
        } else {
            var pos = 0
            val urls: ArrayList<String> = ArrayList()
            val views: ArrayList<ImageView> = ArrayList()
            // Collects the full url of every bean, including those past the third, while only the
            // shown image views go into views.
            imageBeans?.forEach {
                urls.add(it.url)
            }
            // The URL count, not the layout type, picks which views and index are reported. One
            // URL reports the single image at 0, and two report the tapped image of the pair. Any
            // other count, zero included, uses the three multy views. Five beans and a tap on the
            // second multy image give pos 1, five URLs and three views.
            when (urls.size) {
                1 -> {
                    pos = 0
                    singleBinding?.blogImage?.let { views.add(it) }
                }
                2 -> {
                    // Any view other than the first image counts as the second.
                    when (v) {
                        twoBinding?.blogImage1 -> {
                            pos = 0
                        }
                        else -> {
                            pos = 1
                        }
                    }
                    twoBinding?.blogImage1?.let { views.add(it) }
                    twoBinding?.blogImage2?.let { views.add(it) }
                }
                else -> {
                    when (v) {
                        multyBinding?.blogImage1 -> {
                            pos = 0
                        }
                        multyBinding?.blogImage2 -> {
                            pos = 1
                        }
                        multyBinding?.blogImage3 -> {
                            pos = 2
                        }
                    }
                    multyBinding?.blogImage1?.let { views.add(it) }
                    multyBinding?.blogImage2?.let { views.add(it) }
                    multyBinding?.blogImage3?.let { views.add(it) }
                }
            }
            // Nothing happens if no listener is registered.
            imageClickListener?.onImageClick(pos, urls, views)
        }
    }


    /**
     * Receives the tapped index, every full image URL and the image views currently shown, which
     * can be fewer than the URLs.
     */
    interface OnImageClickListener {
        fun onImageClick(pos: Int, urls: ArrayList<String>, imageViews: ArrayList<ImageView>)
    }

    /**
     * Declared after the init block and so set to null after it runs. init does not assign it, so
     * no listener is lost.
     */
    private var imageClickListener: OnImageClickListener? = null

    fun setOnImageClickListener(onImageClickListener: OnImageClickListener) {
        imageClickListener = onImageClickListener
    }


    /**
     * One media item. type selects the tag icon and, as TYPE_LIVE, the video cover; url is what
     * clicks report and urlThumbnail is what gets loaded. width and height are the source size,
     * with 0 meaning unknown, and extType picks the right-hand label. extContent is not read here.
     */
    data class ImageBean(
            var type: Int,
            val url: String,
            val urlThumbnail: String,
            var width: Int ,
            var height: Int ,
            var extType: Int ,
            var extContent: ExtContent
    ) {
        /**
         * Values compared against type in setTagIcon and setVideoImage.
         */
        companion object{
            const val TYPE_NONE = 0
            const val TYPE_GIF = 1
            const val TYPE_CHART = 2
            const val TYPE_ORDER = 4
            const val TYPE_LIVE = 99
        }
    }


    /**
     * Layout choices returned by getImageType. TYPE_OTHER has no branch in inflateBindings, so it
     * leaves the view with no inflated content.
     */
    companion object {
        const val TYPE_SINGLE = 1
        const val TYPE_TWO = 2
        const val TYPE_MULTY = 3
        const val TYPE_VIDEO = 4
        const val TYPE_OTHER = 5
    }
}
