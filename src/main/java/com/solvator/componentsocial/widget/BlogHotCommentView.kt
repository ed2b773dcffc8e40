/*
 * Shows a blog's hot comment as a ConstraintLayout: a styled title line built from spans, followed
 * by up to three thumbnails with type tags and a "+N" overflow label. setData stores the Blog and
 * its hot entry and resets every image slot. updateImages then either hides the whole view when
 * there is no hot entry, or binds the title and picks the one-, two- or three-image layout by file
 * count. bindTitle passes the body through StringFormatHelper.formatData and
 * buildFormattedContent, which layer color, size, link, user, topic-style and emoticon spans onto
 * the formatted text. Thumbnail taps go through onClick, which collects the full-size URLs and the
 * visible ImageViews and forwards them to the registered listener.
 */
package com.solvator.componentsocial.widget

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.base.BaseActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.SimpleValueResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse.ItemsBean.BlogBean.HotBean
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse.ItemsBean.BlogBean.HotBean.FilesBean
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.StringFormatHelper.FormatData.PositionData
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.emoji.EmoticonsData
import com.solvator.basiclib.widget.span.BackgroundSpan
import com.solvator.basiclib.widget.span.ImageSpanAlignCenter
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialViewBlogHotCommentBinding
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.Blog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import io.reactivex.functions.Consumer

import java.util.regex.Pattern

/**
 *
 * 1. 描述：热门推荐评论样式自定义View
 *
 */
class BlogHotCommentView : ConstraintLayout, View.OnClickListener {

    /**
     * Assigned by inflateBinding, which every constructor calls before initEvent, so it is set
     * before any listener wiring or update reads it.
     */
    private lateinit var binding: SocialViewBlogHotCommentBinding
    private var blog: Blog? = null
    /**
     * Set only by setData; a null hot entry makes updateImages hide the whole view.
     */
    private var hotBean: HotBean? = null
    /**
     * Receives thumbnail taps; while it is null, a tap is only reported to the analytics tracking
     * helper.
     */
    private var imageClickListener: BlogImageView.OnImageClickListener? = null

    /**
     * All three constructors run the same two steps in the same order, because initEvent reads the
     * binding that inflateBinding creates.
     */
    constructor(context: Context) : super(context) {
        inflateBinding(context)
        initEvent()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
        initEvent()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
        initEvent()
    }

    private fun inflateBinding(context: Context) {
        // Inflating with attachToRoot true makes the layout's views children of this
        // ConstraintLayout. The following updateImages call runs while hotBean is still null, so a
        // newly built view starts out GONE.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.social_view_blog_hot_comment, this, true)
        updateImages()
    }

    /**
     * Resets all three image slots, their tag icons and the more label, so a view that earlier
     * showed three images and now gets one shows no stale slots; setData calls this before
     * updateImages.
     */
    private fun hideImages() {
        binding.blogHotImage1.visibility = View.GONE
        binding.blogHotImage2.visibility = View.GONE
        binding.blogHotImage3.visibility = View.GONE
        binding.blogViewTag1.visibility = View.GONE
        binding.blogViewTag2.visibility = View.GONE
        binding.blogViewTag3.visibility = View.GONE
        binding.blogViewTagMore.visibility = View.GONE
    }

    /**
     * 绑定标题
     */
    private fun bindTitle() {
        // The title text is laid out as [title][ name ][status] : [content], and every span range
        // below is derived from these lengths. Example: with a title of length 4 and name " Bob "
        // of length 5, the name spans 4..9 and a status of length 2 spans 9..11.
        val title = resources.getString(R.string.hot_recommend)
        // The spaces pad the name so its black span is separated from the title and status;
        // through toString, a null name becomes the text "null".
        val name = " ${hotBean?.name.toString()} "
        // A status of "0" gives no label, "1" gives the author label, and any other value,
        // including null, gives the subscribed-author label.
        val status: String =
            if (TextUtils.equals(hotBean?.status, "0")) {
                ""
            } else if (TextUtils.equals(hotBean?.status, "1")) {
                resources.getString(R.string.author)
            } else {
                resources.getString(R.string.subscribe_author)
            }
        //热门推荐字体大小
        val titleSpan = AbsoluteSizeSpan(DisplayUtils.sp2dp(context, 10), true)
        //人名字体大小
        val nameSpan = AbsoluteSizeSpan(DisplayUtils.sp2dp(context, 12), true)

        val spannable = SpannableStringBuilder(title)
        //用户名与作者、订阅作者拼接
        spannable.append(TextUtils.concat(name, status))
        val content = hotBean?.body.toString()
        // The formatted body and its position list drive every clickable and image span built in
        // buildFormattedContent.
        val data: StringFormatHelper.FormatData = StringFormatHelper.formatData(content, true)
        val postContent = buildFormattedContent(data,true)
        spannable.append(" : ")
        spannable.append(postContent)

        // The badge drawable is bounded to its own minimum size, so BackgroundSpan draws it at
        // that size behind the white title text.
        val background = ContextCompat.getDrawable(context, R.mipmap.new_hot_comment)
        if (background != null) {
            background.setBounds(0, 0, background.minimumWidth, background.minimumHeight)
        }
        val backgroundSpan = BackgroundSpan(background, title, Color.WHITE)
        spannable.setSpan(backgroundSpan, 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spannable.setSpan(titleSpan, 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(Color.BLACK), title.length, title.length + name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(nameSpan, title.length, title.length + name.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The status gets its spans only when it is non-empty; its range starts right after the
        // padded name.
        if (status.isNotEmpty()) {
            spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), title.length + name.length, title.length + name.length + status.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            //状态字体与标题相同
            spannable.setSpan(titleSpan, title.length + name.length, title.length + name.length + status.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            //背景设置
            val drawable = ContextCompat.getDrawable(context, R.drawable.hot_comment_bg)
            if (drawable != null) {
                // The badge width is the status text measured at size 10 plus 12 px. It starts at
                // -2 px and runs from 3.5dp to 17.5dp vertically; a status measuring 40 px gives a
                // right edge of 52.
                val width = measureTextWidth(status, 10).toInt() + 12
                drawable.setBounds(-2, DisplayUtils.dip2px(context, 3.5f), width, DisplayUtils.dip2px(context, 17.5f))
            }
            // This span covers exactly the status range and is given the same status text and size
            // 10 that were used to measure the width above.
            spannable.setSpan(AlignImageSpan(
                drawable,
                3,
                status,
                10), title.length + name.length,
                title.length + name.length + status.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.title.text = spannable
        binding.title.invalidate()
        //一定要添加这句代码，不然点击无响应
        binding.title.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Only the three thumbnails are wired to onClick; the tag icons and the more label get no
     * click handling here.
     */
    private fun initEvent() {
        binding.blogHotImage1.setOnClickListener(this)
        binding.blogHotImage2.setOnClickListener(this)
        binding.blogHotImage3.setOnClickListener(this)
    }

    private fun setLayoutSingle(file: FilesBean) {
        binding.blogHotImage1.visibility = View.VISIBLE
        val type = file.type
        setTagImage(type, binding.blogViewTag1)

        with(binding.blogHotImage1) {
            // The single image is center-cropped and then rounded with the x12 dimension as
            // radius. The thumbnail URL is loaded here, while onClick passes the full-size
            // imageUrl values on.
            val options = RequestOptions().format(DecodeFormat.PREFER_RGB_565).centerCrop().transform(RoundedCornersTransformation(ResUtils.getDimen(R.dimen.x12), 0))
            GlideApp.with(this@BlogHotCommentView).asBitmap().load(file.imageUrlThumbnail).apply(options).into(this)
        }
    }

    /**
     * The URL list holds every file's imageUrl, including files beyond the third, while the view
     * list holds only the slots that are shown.
     */
    override fun onClick(v: View?) {
        val imageUrlList: ArrayList<String> = ArrayList()
        val imageList: ArrayList<ImageView> = ArrayList()
        hotBean?.files?.let {
            for (info in it) {
                imageUrlList.add(info.imageUrl)
            }
        }
        // Any view other than the first two thumbnails maps to 2; of the wired views, only the
        // third thumbnail reaches that branch.
        val position = when (v) {
            binding.blogHotImage1 -> 0
            binding.blogHotImage2 -> 1
            else -> 2
        }

        // The number of views follows the URL count, capped at three. Example: five files give
        // five URLs and three views, and a tap on the third thumbnail reports position 2.
        when (imageUrlList.size) {
            0 -> {

            }
            1 -> {
                imageList.add(binding.blogHotImage1)
            }
            2 -> {
                imageList.add(binding.blogHotImage1)
                imageList.add(binding.blogHotImage2)
            }
            else -> {
                imageList.add(binding.blogHotImage1)
                imageList.add(binding.blogHotImage2)
                imageList.add(binding.blogHotImage3)
            }
        }

        // The listener is called even when both lists are empty; the tap is then reported to the
        // tracking helper.
        imageClickListener?.onImageClick(position, imageUrlList, imageList)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setData(data: BlogItemViewBean) {
        // data.data must hold a Blog; the as cast throws otherwise.
        blog = data.data as Blog
        hotBean = blog?.hot
        // Resetting before updating matters when the view is reused for a different blog.
        hideImages()
        updateImages()
    }

    fun setOnImageClickListener(onImageClickListener: BlogImageView.OnImageClickListener) {
        this.imageClickListener = onImageClickListener
    }

    /**
     * Unlike the single layout, both images are only rounded on all corners, with no center crop.
     */
    private fun setLayoutDouble(info1: FilesBean, info2: FilesBean) {
        binding.blogHotImage1.visibility = View.VISIBLE
        binding.blogHotImage2.visibility = View.VISIBLE

        var type = info1.type
        setTagImage(type, binding.blogViewTag1)

        type = info2.type
        setTagImage(type, binding.blogViewTag2)

        with(binding.blogHotImage1) {
            val options = RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(RoundedCornersTransformation(ResUtils.getDimen(R.dimen.x12), 0,
                    RoundedCornersTransformation.CornerType.ALL))
            GlideApp.with(this@BlogHotCommentView).asBitmap().load(info1.imageUrlThumbnail).apply(options).into(this)
        }

        with(binding.blogHotImage2) {
            val optionsImg2 = RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(RoundedCornersTransformation(ResUtils.getDimen(R.dimen.x12), 0,
                    RoundedCornersTransformation.CornerType.ALL))
            GlideApp.with(this@BlogHotCommentView).asBitmap().load(info2.imageUrlThumbnail).apply(optionsImg2).into(this)
        }

    }

    /**
     * The first and third images are rounded on all corners, and the middle one is center-cropped
     * without rounding.
     */
    private fun setLayoutTriple(info1: FilesBean, info2: FilesBean, info3: FilesBean) {
        binding.blogHotImage1.visibility = View.VISIBLE
        binding.blogHotImage2.visibility = View.VISIBLE
        binding.blogHotImage3.visibility = View.VISIBLE

        var type = info1.type
        setTagImage(type, binding.blogViewTag1)

        type = info2.type
        setTagImage(type, binding.blogViewTag2)

        type = info3.type
        setTagImage(type, binding.blogViewTag3)

        with(binding.blogHotImage1) {
            val options = RequestOptions().format(DecodeFormat.PREFER_RGB_565).transform(RoundedCornersTransformation(ResUtils.getDimen(R.dimen.x12),
                0, RoundedCornersTransformation.CornerType.ALL))
            GlideApp.with(this@BlogHotCommentView).asBitmap().load(info1.imageUrlThumbnail).apply(options).into(this)
        }

        with(binding.blogHotImage2) {
            val optionsImg2 = RequestOptions().centerCrop().format(DecodeFormat.PREFER_RGB_565)
            GlideApp.with(this@BlogHotCommentView).asBitmap().load(info2.imageUrlThumbnail).apply(optionsImg2).into(this)
        }

        with(binding.blogHotImage3) {
            val optionsImg3 = RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .transform(RoundedCornersTransformation(ResUtils.getDimen(R.dimen.x12),
                    0, RoundedCornersTransformation.CornerType.ALL))
            GlideApp.with(this@BlogHotCommentView).asBitmap().load(info3.imageUrlThumbnail).apply(optionsImg3).into(this)

        }

        // The !! relies on updateImages having already returned when hotBean was null. Five files
        // give an excess of 2, shown as "+2"; with exactly three files the label keeps the GONE
        // state from hideImages.
        val info4 = hotBean!!.files
        if (info4.size > 3) {
            val excess = info4.size - 3
            binding.blogViewTagMore.visibility = View.VISIBLE
            binding.blogViewTagMore.text = String.format("+%s", excess)
        }
    }

    /**
     * The click range starts one character after key.start, because buildFormattedContent puts the
     * link icon on that first character.
     */
    private fun applyWebSpan(builder: SpannableStringBuilder, key: PositionData, end: Int) {
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = key.url
                    if (!TextUtils.isEmpty(url)) {
                        val newUrl: String = if (url.contains("www") && !url.contains("://")) {
                            "http://$url"
                        } else url
                        ActivityRouterHelper.openWebPage(newUrl, "", false, context, true)
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The same fixed color, without underline, is used by all three clickable span
                    // types in this view.
                    ds.color = Color.parseColor("#B7754A")
                    ds.isUnderlineText = false
                }
            },
            key.start + 1, end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * A null hot entry hides the whole view. Otherwise the title is bound before the file check,
     * so it shows even when there are no images.
     */
    private fun updateImages() {
        if (hotBean == null) {
            visibility = View.GONE
            return
        }
        bindTitle()
        val info = hotBean!!.files

        visibility = View.VISIBLE
        // A missing or empty file list hides the three thumbnails and returns; the tags and more
        // label keep the state that hideImages gave them.
        if (info == null || info.isEmpty()) {
            binding.blogHotImage1.visibility = View.GONE
            binding.blogHotImage2.visibility = View.GONE
            binding.blogHotImage3.visibility = View.GONE
            return
        }

        if (info.size == 1) {
            val info1 = info[0]
            setLayoutSingle(info1)
        } else if (info.size == 2) {
            val info1 = info[0]
            val info2 = info[1]
            setLayoutDouble(info1, info2)
        } else if (info.size >= 3) {
            val info1 = info[0]
            val info2 = info[1]
            val info3 = info[2]
            setLayoutTriple(info1, info2, info3)
        }
    }

    /**
     * 计算文字的宽度
     *
     * @param text 要计算的文字
     * @param size 要计算的文字size
     * @return 文字宽度
     */
    private fun measureTextWidth(text: String, size: Int): Float {
        val textPaint = TextPaint()
        // Converts the sp size to pixels with scaledDensity; size 10 at a scaledDensity of 3 gives
        // a 30 px text size.
        textPaint.textSize = size * resources.displayMetrics.scaledDensity
        return textPaint.measureText(text)
    }

    /**
     * Steps run in order: a gray 12 size over the whole text, then per-position spans, then
     * emoticons last, so the bracket search runs over the final text.
     */
    private fun buildFormattedContent(data: StringFormatHelper.FormatData, showSubContent: Boolean): SpannableStringBuilder {
        val contentSizeSpan = AbsoluteSizeSpan(DisplayUtils.sp2dp(context, 12), true)
        val builder = SpannableStringBuilder()
        builder.append(data.formatedContent)
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_666666)),
            0,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(contentSizeSpan, 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val typeface = Typeface.createFromAsset(context.assets, "fonts/ptserif_regular.ttf")
        builder.setSpan(typeface, 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val momentJson = data.positionDatas

        if (momentJson != null) {
            for (key in momentJson) {
                val end = key.end
                // Positions whose end is past the text length are skipped, so setSpan never gets
                // an out-of-range end.
                if (builder.length >= end) {
                    // Type 1 gets a link icon on its first character plus a web span, type 2 gets
                    // a user span, and every other type goes to addMarket.
                    if (key.type == 1) {
                        builder.setSpan(
                            SuperExpandTextView.SelfImageSpan(ResUtils.getDrawable(R.mipmap.link), 1),
                            key.start,
                            key.start + 1,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        applyWebSpan(builder, key, end)
                    } else if (key.type == 2) {
                        applyUserSpan(builder, key, end)
                    } else {
                        addMarket(builder, key, end)
                    }
                }
            }
        }
        applyEmoticons(builder)
        return builder
    }

    private fun applyEmoticons(builder: SpannableStringBuilder) {
        //匹配文本中表情
        val match = "\\[(\\S+?)\\]"//正则表达式
        val p = Pattern.compile(match)
        val m = p.matcher(builder)

        var key: String
        var start: Int
        var end: Int
        while (m.find()) {
            key = m.group(0)
            start = m.start()
            end = m.end()
            // Each icon is bounded to 60 by 60 px; if the lookup or drawable load fails, the
            // bracketed text is left as plain text.
            try {
                val imageRes = EmoticonsData.getImageResByName(key)
                val drawable = context.resources.getDrawable(imageRes)
                drawable.setBounds(0, 0, 60, 60)

                builder.setSpan(
                    ImageSpanAlignCenter(drawable),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } catch (ignored: Exception) {
            }

        }
    }

    /**
     * The click action depends on key.dateType. "2" opens a topic, "1" opens the topic gather
     * page, "41" sends a request, "42" opens a web view, "43" fires a browser intent, and "5"
     * opens a detail page. Any other value does nothing.
     */
    private fun addMarket(builder: SpannableStringBuilder, key: PositionData, end: Int) {
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if ("2" == key.dateType) {
                    if (!TextUtils.isEmpty(key.url)) {
                        // Every '#' and '$' is removed, so "#x$" becomes "x". The url is used when
                        // present, and extra is used otherwise.
                        val url = key.url.replace("#".toRegex(), "")
                        val topicTitle = url.replace("\\$".toRegex(), "")
                        ActivityRouterHelper.openTopic(topicTitle)
                    } else if (!TextUtils.isEmpty(key.extra)) {
                        val url = key.extra.replace("#".toRegex(), "")
                        val topicTitle = url.replace("\\$".toRegex(), "")
                        ActivityRouterHelper.openTopic(topicTitle)
                    }

                } else if ("1" == key.dateType) {

                    // extra is parsed with toInt, so a non-numeric extra throws here.
                    ARouter.getInstance().build("/social/topicgather")
                        .withInt("id", key.extra.toInt())
                        .withString("pageSource", "index/hottopic/recommend").navigation(context)


                } else if ("41" == key.dateType) {
                    // The request is tied to the host activity's lifecycle, which requires the
                    // context to be a BaseActivity. A toast appears only when the response value
                    // is non-empty, and errors are ignored.
                    val observable = HttpManager.getInstance().getApi()
                        .helpMessageAnswer(key.extra)
                        .compose(RxUtils.applySchedulers())
                    observable.compose((context as BaseActivity<*>).bindToLifecycle())
                        .subscribe(Consumer<Response<SimpleValueResponse>> { response ->
                            if (response != null && response.data != null && !TextUtils.isEmpty(response.data.value)) {
                                ToastUtils.show(response.data.value)
                            }
                        }, Consumer<Throwable> { })

                } else if ("42" == key.dateType) {

                    WebviewUrlHelper.openUrlSimple(context, key.extra)
                } else if ("43" == key.dateType) {
                    try {
                        // A VIEW intent with the browsable category; any failure, such as no
                        // activity to handle it, is swallowed.
                        val intent = Intent()
                        intent.action = "android.intent.action.VIEW"
                        intent.data = Uri.parse(key.extra)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                    }

                } else if ("5" == key.dateType) {
                    ActivityRouterHelper.openDetail(context, key.extra.toInt(), "信息流")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#B7754A")
                ds.isUnderlineText = false
            }
        }, key.start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * A user span covers key.start to end; unlike the web span, it has no icon offset.
     */
    private fun applyUserSpan(builder: SpannableStringBuilder, key: PositionData, end: Int) {
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val url = key.url
                    var newUrl = url
                    if (!TextUtils.isEmpty(url)) {
                        // Drops the first character of the value; an empty or null url is passed
                        // on unchanged.
                        newUrl = url.substring(1, url.length)
                    }
                    ActivityRouterHelper.openUserPage(context, newUrl)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#B7754A")
                    ds.isUnderlineText = false
                }
            },
            key.start, end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * The tag is made visible first. Types 1, 2, 99 and 4 pick an icon and 0 hides the tag; any
     * other type leaves it visible with its previous image.
     */
    private fun setTagImage(type: Int, view: ImageView) {
        view.visibility = View.VISIBLE
        when (type) {
            1 -> view.setImageResource(R.mipmap.blog_tag_gif)
            2 -> view.setImageResource(R.mipmap.blog_tag_chart)
            99 -> view.setImageResource(R.mipmap.blog_tag_live)
            4 -> view.setImageResource(R.mipmap.blog_tag_order)
            0 -> view.visibility = View.GONE
        }
    }
}
