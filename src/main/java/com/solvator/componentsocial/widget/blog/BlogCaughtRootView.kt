/*
 * A base compound view for one blog feed item: it inflates a shared item layout, places
 * subclass-supplied content in its container, and fills the shared parts whenever itemBean is
 * assigned. Assigning itemBean pulls the Blog out of its data and assigns blog. The blog setter
 * then binds the header, title tags, avatar, body, topic tags, hot comments and click handlers,
 * and only after that is the subclass's bindItem called. Taps on the body or comments open the
 * blog detail screen through the router. Image taps open a viewer and send a statistics event;
 * that subscription is kept in a field and disposed when the view is detached.
 */
package com.solvator.componentsocial.widget.blog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.applyTypeface
import com.solvator.basiclib.expand.view.onSingleClick
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest
import com.solvator.basiclib.sdkwrap.ImageWatcherWrap
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.BrandPermissionHelper
import com.solvator.basiclib.utils.SpannaleStringUtil
import com.solvator.basiclib.widget.span.RoundBackgroundSpan
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.ui.fragment.newblogs.dapter.OnButtonClickListener
import com.solvator.componentsocial.ui.fragment.newblogs.dapter.addOperatePop
import com.solvator.componentsocial.widget.BlogHotCommentView
import com.solvator.componentsocial.widget.BlogImageView
import com.github.ielse.imagewatcher.ImageWatcher
import com.google.android.flexbox.FlexboxLayout

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subclasses supply contentResId or contentResView and implement bindItem. Both content members
 * are read from init, before a subclass's own property initializers have run, so their getters
 * should return constants rather than values held in the subclass's fields.
 */
abstract class BlogCaughtRootView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * -1 means the containerLayout attribute was not set; initView uses it to decide where the
     * container content comes from.
     */
    private var containerLayoutId = -1
    private var blogTitle: TextView? = null
    private var blogTips: TextView? = null
    private var blogBody: SuperExpandTextView? = null
    private var sourceIdText: TextView? = null
    private var moreButton: ImageView? = null
    private var avatarImage: ImageView? = null
    private var customViewHolder: View? = null
    private var topicLayout: FlexboxLayout? = null
    private var hotCommentView: BlogHotCommentView? = null
    var onButtonClickListener: OnButtonClickListener? = null
    /**
     * Holds the subscription from the most recent image-view report; each new report replaces it.
     */
    private var disposable: Disposable? = null
    var iwHelper: ImageWatcher? = null
    /**
     * Set through setActivity; while it is null, showImages opens no viewer but still sends the
     * report.
     */
    private var activity: Activity? = null
    private var titleGroup: Group? = null
    var titleText: TextView? = null
    var titleTime: TextView? = null

    var itemBean: BlogItemViewBean? = null
        set(value) {
            // The field is stored before blog is assigned because the blog setter reads itemBean
            // for sourceId, RID, pageType and the hot comments.
            field = value
            val data = value?.data
            // If data is not a Blog, blog becomes null and its setter returns at once, but
            // bindItem below still runs with a null blog.
            blog = data as? BlogItemViewBean.Blog
            bindItem(value, blog)
        }

    var blog: BlogItemViewBean.Blog? = null
        set(value) {
            field = value
            if (value == null) return
            // Only type 24 shows the header group. eventCode 2 shows the praise label, 4 shows the
            // collect label, and any other code hides the group. The time is still set in every
            // case, with a null createTime formatted as 0L.
            if (24 == blogType) {
                titleGroup?.visibility = View.VISIBLE
                when (blog?.eventCode) {
                    2 -> {
                        titleText?.text = ResUtils.getString(R.string.praise_blog)
                    }
                    4 -> {
                        titleText?.text = ResUtils.getString(R.string.collect_blog)
                    }
                    else -> {
                        titleGroup?.visibility = View.GONE
                    }
                }
                titleTime?.text = TimeUtils
                        .formatRelativeTime(blog?.createTime?.toLong() ?: 0L)
            }
            // An empty title hides the view, but setTitleWithTags still builds the tag spans into
            // it.
            blogTitle?.visibility = if (blog!!.title.isEmpty()) GONE else View.VISIBLE
            setTitleWithTags(blogTitle, blog!!.title)
            GlideApp.with(context)
                    .load(blog?.avatarUrl)
                    .skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.user_normal_avatar)
                    .apply(RequestOptions().centerCrop().transform(RoundedCornersTransformation(ResUtils.getDimensionPixelSize(R.dimen.x20), 0, ResUtils.getColor(R.color.balck_image_color_filter))))
                    .into(avatarImage!!)
            blogTips?.text = blog?.name
            // The sourceId/RID text appears only when the app allows switching hosts; otherwise it
            // is cleared, so a reused view never keeps an old value.
            sourceIdText?.text = if (FollowMeApp.getInstance().isCanChangeHost())
                "  sourceId:${itemBean?.sourceId} RID:${itemBean?.RID}"
            else
                ""
            // Trade blogs show tradeContent as it is, with no expand handling. Other blogs go
            // through setContentText, which removes newlines and picks the expand behaviour.
            if (blog!!.isTradeBlog) {
                blogBody?.text = blog!!.tradeContent
                blogBody?.visibility = if (blog!!.tradeContent.isEmpty()) GONE else VISIBLE
            } else {
                // Long blogs get a single space as the expand text, and tapping the expand span
                // opens the detail screen. Short blogs get the standard expand label and no custom
                // span listener.
                if (blog!!.isLongBlog) {
                    blogBody?.expandString = " "
                    blogBody?.setOnExpandSpanClickListener(object : SuperExpandTextView.OnExpandSpanClickListener {
                        override fun OnExpandSpanClick() {
                            openDetail(false)
                        }
                    })
                } else {
                    blogBody?.expandString = SuperExpandTextView.TEXT_EXPEND
                    blogBody?.setOnExpandSpanClickListener(null)
                }
                setContentText(blogBody, blog?.content, 0)
            }
            blogBody?.setOnClickListener{ openDetail(false) }
            // Existing tags are cleared first, because createTopicTag appends to topicLayout and a
            // rebind would otherwise stack tags from the previous blog.
            topicLayout?.removeAllViews()
            blog?.labels?.forEach {bean->//显示话题标签
                if (bean.isSelected != true || (bean.labelType != 1 && bean.labelType != 2 && bean.labelType != 5)) {
                    return@forEach
                }
                //附加话题埋点
                createTopicTag(bean.name, bean.settledPermissions).onSingleClick {
                    if (bean.labelType == 1) {//跳话题聚合
                        ARouter.getInstance().build("/social/topicgather")
                                .withInt("id", bean.id.toInt())
                                .withString("pageSource", AppStatisticsWrap.getPageSource(itemBean!!.pageType))
                                .navigation(context)
                        // Only the topic-gather jump (type 1) sends a click statistic.
                        reportTopicClick(blogType, bean.id, bean.name)
                    } else if (bean.labelType == 2) {//跳话题页
                        // The id is preferred; the name is used only when the id is blank. Every
                        // '#' and '$' is removed, so a name of "#gold#" routes to "gold".
                        val topic = if (bean.id.isNotBlank()) bean.id else bean.name
                        ActivityRouterHelper.toTopic(topic.replace("#", "").replace("$", ""))
                    }
                }
            }
            // The popup gets whatever onButtonClickListener holds at tap time, so the listener can
            // be assigned after binding.
            moreButton?.setOnClickListener{
                itemBean?.let {
                    it.addOperatePop(context, onButtonClickListener)
                }
            }
            hotCommentView?.setData(itemBean!!)
            hotCommentView?.setOnImageClickListener(object : BlogImageView.OnImageClickListener {
                override fun onImageClick(pos: Int, urls: ArrayList<String>, imageViews: ArrayList<ImageView>) {
                    showImages(pos, urls, imageViews)
                }
            })
            // Tapping the hot comments opens the detail screen with toComment set to true, while
            // tapping the body passes false.
            hotCommentView?.setOnClickListener {
                openDetail(true)
            }
        }
    /**
     * Must be set before itemBean, because the blog setter, setTitleWithTags and reportTopicClick
     * read it. With the default -1 there is no header group, only the elite tag can appear, and
     * topic clicks send no statistic.
     */
    var blogType = -1
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BlogCaughtRootView)
        try {
            containerLayoutId = array.getResourceId(R.styleable.BlogCaughtRootView_containerLayout, -1)
        } finally {
            // The typed array is recycled in finally, so it is released even if reading the
            // attribute throws.
            array.recycle()
        }
        initView()
    }

    private fun initView() {
        // Inflated with this as the parent and attached, so the layout's views become children of
        // this view and findViewById finds them below.
        LayoutInflater.from(context).inflate(R.layout.social_item_root_blog_caught, this)
        val layout = findViewById<FrameLayout>(R.id.container_layout)

        blogTitle = findViewById(R.id.blog_title)
        blogTips = findViewById(R.id.blog_tips)
        blogBody = findViewById(R.id.blog_body)
        blogTitle?.let { it.applyTypeface(context, 1) }
        blogBody?.let { it.applyTypeface(context) }
        sourceIdText = findViewById(R.id.source_id_textView)
        avatarImage = findViewById(R.id.blog_avatar)
        moreButton = findViewById(R.id.blog_more)
        topicLayout = findViewById(R.id.item_blog_topic)
        // These go through findRootViewById. During construction the view has no parent yet, so
        // rootView is this view itself.
        hotCommentView = findRootViewById(R.id.blogHotCommentView)
        titleGroup = findRootViewById<Group>(R.id.title_group)
        titleText = findRootViewById<TextView>(R.id.title_text)
        titleTime = findRootViewById<TextView>(R.id.title_time)

        // The attribute layout takes priority. Otherwise a contentResId of 0 means the subclass
        // supplies contentResView, and nothing is added if that is null. Any other id is inflated
        // into the container.
        if (containerLayoutId != -1) {
            inflate(context, containerLayoutId, layout)
        } else if (contentResId == 0) {
            customView = contentResView
            customView?.let {
                layout.addView(it)
            }
        } else {
            inflate(context, contentResId, layout)
        }
    }

    abstract val contentResId: Int

    open val contentResView: View?
        get() = null

    protected fun <T : View> findRootViewById(id: Int): T? = rootView.findViewById(id)

    /**
     * Called from the itemBean setter after the blog setter has finished, so the subclass sees the
     * shared views already bound.
     */
    protected abstract fun bindItem(itemBean: BlogItemViewBean?, blog: BlogItemViewBean.Blog?)

    /**
     * 进入用户主页点击不分区域
     */
    private fun bindUserClick() {
        val onClickListener = OnClickListener {
            ActivityRouterHelper.toUserHome(context, blog?.userId
                    ?: 0, "信息流-微博头像/昵称")
        }
        blogTips?.setOnClickListener(onClickListener)
        avatarImage?.setOnClickListener(onClickListener)
    }

    /**
     * Builds a single-line, end-ellipsized pill with right margin y8 and bottom margin y16 for
     * FlexboxLayout wrapping, and adds it to topicLayout before returning it.
     */
    private fun createTopicTag(s: String, settledPermissions : Long?): TextView {
        val tagTextView = TextView(context)
        tagTextView.setSingleLine()
        tagTextView.ellipsize = TextUtils.TruncateAt.END
        tagTextView.text = s
        val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.setMargins(0, 0, ResUtils.getDimension(R.dimen.y8).toInt(), ResUtils.getDimension(R.dimen.y16).toInt())

        tagTextView.layoutParams = lp
        tagTextView.setBackgroundResource(R.drawable.topic_bg)

        tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension(R.dimen.y22))
        tagTextView.setPadding(ResUtils.getDimension(R.dimen.x16).toInt(), ResUtils.getDimension(R.dimen.y6).toInt(), ResUtils.getDimension(R.dimen.x16).toInt(), ResUtils.getDimension(R.dimen.y6).toInt())
        tagTextView.setTextColor(ResUtils.getColor(R.color.color_666666))
        // Bit 0 of settledPermissions adds the brand-settle icon and arrow, with null treated as
        // 0. The else branch clears drawables explicitly.
        if(BrandPermissionHelper.isPermission(settledPermissions ?: 0L, 0)){
            tagTextView.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(R.mipmap.social_icon_broker_brand_settle_black), null, ResUtils.getDrawable(R.mipmap.social_icon_broker_brand_settle_arrow), null)
            tagTextView.compoundDrawablePadding = ResUtils.getDimension(R.dimen.x2).toInt()
        } else {
            tagTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        topicLayout?.addView(tagTextView)
        return tagTextView
    }

    /**
     * Releases the held reporting subscription when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (disposable == null || disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    var customView: View?
        get() = customViewHolder
        set(customView) {
            customViewHolder = customView
        }

    var groupTitle: Group?
        get() = titleGroup
        set(gtitleGroup) {
            titleGroup = gtitleGroup
        }

    /**
     * For type 0, the top and elite labels are chosen from the two flags; for any other type, only
     * elite can appear. When both are shown, the spans sit back to back: with two-character
     * labels, top covers [0,2), elite covers [2,4), and the title starts at 4.
     */
    private fun setTitleWithTags(view: TextView?, s: String) {
        val ssb = SpannableStringBuilder()
        val top = ResUtils.getString(R.string.top)
        val elite = ResUtils.getString(R.string.elite)
        if (blogType == 0) {
            if (blog!!.isTop) {
                if (!blog!!.isElite) {
                    ssb.append(top)
                    ssb.setSpan(RoundBackgroundSpan(ResUtils.getColor(R.color.color_2f6de9), 6), 0, top.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            if (blog!!.isElite) {
                if (!blog!!.isTop) {
                    ssb.append(elite)
                    ssb.setSpan(RoundBackgroundSpan(ResUtils.getColor(R.color.color_ff7241), 6), 0, elite.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            if (blog!!.isTop) {
                if (blog!!.isElite) {
                    ssb.append(top)
                    ssb.setSpan(RoundBackgroundSpan(ResUtils.getColor(R.color.color_2f6de9), 6), 0, top.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.append(elite)
                    ssb.setSpan(RoundBackgroundSpan(ResUtils.getColor(R.color.color_ff7241), 6), top.length, top.length + elite.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        } else if (blog!!.isElite) {
            ssb.append(elite)
            ssb.setSpan(RoundBackgroundSpan(ResUtils.getColor(R.color.color_ff7241), 6), 0, elite.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        ssb.append(s)
        view?.text = ssb
    }

    /**
     * Each case splits a "path,display name" string on its single comma and sends both parts with
     * the topic id and title. Types 8 and 24 share one event, and unlisted types send nothing.
     */
    private fun reportTopicClick(blogType: Int, topicId: String?, topicTitle: String?) {
        when(blogType) {
            16 -> {
                val event = "/variety_details_page/blog_list_topic_label,/品种详情页/微博列表话题标签".split(",")
                StatisticsWrap.trackEvent(event[0], event[1], topicId, topicTitle)
            }
            17 -> {
                val event = "/home/recommend/blog_list_topics_label,/首页/推荐/微博列表话题标签".split(",")
                StatisticsWrap.trackEvent(event[0], event[1], topicId, topicTitle)
            }
            18 -> {
                val event = "/home/attention/blog_list_topic_label,/首页/关注/微博列表话题标签".split(",")
                StatisticsWrap.trackEvent(event[0], event[1], topicId, topicTitle)
            }
            22 -> {
                val event = "/topic_details_page/latest/blog_list_topic_label,/话题详情页/最新/微博列表话题标签".split(",")
                StatisticsWrap.trackEvent(event[0], event[1], topicId, topicTitle)
            }
            23 -> {
                val event = "/topic_details_page/popular/blog_list_topic_label,/话题详情页/热门/微博列表话题标签".split(",")
                StatisticsWrap.trackEvent(event[0], event[1], topicId, topicTitle)
            }
            0 -> {
                val event = "/home/discovery/top/blog_list_topic_label,/首页/发现/热门/微博列表话题标签".split(",")
                StatisticsWrap.trackEvent(event[0], event[1], topicId, topicTitle)
            }
            5 -> {
                val event = "/my_favorites/blog_list_topic_label,/我的收藏/微博列表话题标签".split(",")
                StatisticsWrap.trackEvent(event[0], event[1], topicId, topicTitle)
            }
            13 -> {
                val event = "/home/discovery/latest/blog_list_topic_label,/首页/发现/最新/微博列表话题标签".split(",")
                StatisticsWrap.trackEvent(event[0], event[1], topicId, topicTitle)
            }
            7 -> {
                val event = "/search_results_page/blog_list_topic_label,/搜索结果页/微博列表话题标签".split(",")
                StatisticsWrap.trackEvent(event[0], event[1], topicId, topicTitle)
            }
            8, 24 -> {
                val event = "/personal_display_page/blog/blog_list_topic_label,/个人展示页/微博列表话题标签".split(",")
                StatisticsWrap.trackEvent(event[0], event[1], topicId, topicTitle)
            }
            else -> {

            }
        }
    }

    /**
     * A null content becomes empty. Newlines are removed rather than turned into spaces, so "a\nb"
     * shows as "ab". The view is hidden when nothing is left.
     */
    private fun setContentText(textView: TextView?, content: String?, maxLine: Int?, ignore: String? = "") {
        var content = content
        if (textView == null) return
        content = content ?: ""
        content = content.replace("\n", "")
        textView!!.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
        // SuperExpandTextView handles its own truncation through setContent. Plain TextViews go
        // through SpannaleStringUtil with ignore and maxLine; the blog body here is always the
        // expandable kind.
        if (textView is SuperExpandTextView) {
            textView.setContent(content)
        } else {
            SpannaleStringUtil.convertNormalStringToSpannableString(textView, content, ignore, maxLine)
        }
    }

    /**
     * Does nothing when itemBean is null. The preview fields are copied into BlogToWebRequest for
     * the detail screen, a null blogId becomes 0, and request code 101 is used. The view's context
     * must be an Activity for the cast to succeed.
     */
    private fun openDetail(toComment: Boolean) {
        itemBean?.let { itemBean ->
            val pageType = AppStatisticsWrap.getPageSource(itemBean.pageType)
            val request = BlogToWebRequest()
            request.avatarUrl = blog?.avatarUrl
            request.content = blog?.content
            request.name = blog?.name
            request.time = blog?.time
            request.title = blog?.title
            ActivityRouterHelper.toBlogDetail(context as Activity, BlogDetailModel(
                    blog?.blogId ?: 0,
                    itemBean.sourceId, pageType, toComment, "", false, false, request), 101)
        }
    }

    /**
     * 查看大图活动
     */
    fun showImages(pos: Int, urls: ArrayList<String>, imageViews: ArrayList<ImageView>) {
        activity?.let {
            ImageWatcherWrap.showImagesWithViews(
                    it,
                    pos,
                    urls,
                    imageViews
            )
        }
        // The report is sent even when no activity is set and no viewer was opened.
        reportBlogCaught()
    }

    /**
     * Blog查看大图 上报
     */
    @SuppressLint("CheckResult")
    private fun reportBlogCaught() {
        // Values are read before subscribing so the callback uses this bind's data. A negative
        // user id is clamped to 0.
        val blogId = blog?.blogId ?: 0
        val sourceId = itemBean?.sourceId ?: 0
        val pageType = AppStatisticsWrap.getPageSource(itemBean?.pageType ?: 0)
        var userId = UserManager.getUserId()
        if (userId < 0) userId = 0
        val finalUserId = userId
        // Observable.just with no scheduler emits once during subscribe, so the statistics call
        // runs at once on the calling thread. Errors are only printed.
        disposable = Observable
                .just<Any>(Unit)
                .subscribe(
                        {
                            AppStatisticsWrap.statisticsBlogCaught(
                                    blogId,
                                    1,
                                    1,
                                    1,
                                    pageType,
                                    NetworkUtils.getIPAddress(true),
                                    "android",
                                    sourceId,
                                    finalUserId)
                        },
                        { throwable -> throwable.printStackTrace() })
    }
}
