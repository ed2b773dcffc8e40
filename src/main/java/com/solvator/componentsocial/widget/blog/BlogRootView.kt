/*
 * Renders one blog feed entry as an abstract ConstraintLayout, leaving the middle content area to
 * subclasses. Construction reads the customLayout attribute, inflates blog_root_body_view, caches
 * the shared child views and fills item_container from customLayout, contentResId or
 * contentResView. Assigning itemBean extracts the Blog payload, binds the shared header, body,
 * topic labels, hot comments and follow button through the item setter, and then hands both
 * objects to the subclass's bindItem. blogType should be set before itemBean, because the item
 * setter, the badge and role-icon helpers and topic statistics all branch on it. setActivity is
 * needed for the image viewer, and the statistics subscription is disposed on detach.
 */
package com.solvator.componentsocial.widget.blog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.callback.OnCheckLoginClickListener
import com.solvator.basiclib.data.viewmodel.BlogDetailModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.initTextStyle
import com.solvator.basiclib.expand.view.loadAvatar
import com.solvator.basiclib.expand.view.onSingleClick
import com.solvator.basiclib.manager.GlideApp
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.request.BlogToWebRequest
import com.solvator.basiclib.sdkwrap.ImageWatcherWrap
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.BrandPermissionHelper
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.SpannaleStringUtil
import com.solvator.basiclib.widget.span.RoundBackgroundSpan
import com.solvator.basiclib.widget.textview.SuperExpandTextView
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.ui.fragment.newblogs.dapter.OnButtonClickListener
import com.solvator.componentsocial.ui.fragment.newblogs.dapter.addOperatePop
import com.solvator.componentsocial.widget.BlogHotCommentView
import com.solvator.componentsocial.widget.BlogImageView
import com.google.android.flexbox.FlexboxLayout
import com.bumptech.glide.load.DecodeFormat
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlin.math.roundToInt

/**
 * Blog 根布局
 */
abstract class BlogRootView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read from the superclass init block, before subclass properties are initialized. An override
     * backed by a field therefore still reads 0 here and falls into the contentResView branch,
     * while an override with a getter returning a constant is seen correctly. A value of 0 selects
     * contentResView; any other value is inflated into item_container unless the customLayout
     * attribute is set.
     */
    protected abstract val contentResId: Int

    /**
     * Called from the itemBean setter after item has been assigned, so the shared header is
     * already bound. blog is null when the bean's data is not a Blog.
     */
    protected abstract fun bindItem(itemBean: BlogItemViewBean?, blog: BlogItemViewBean.Blog?)

    /**
     * 来源id
     */
    private var sourceIdTextView: TextView? = null

    /**
     * 头像
     */
    private var itemBlogAvatar: ImageView? = null

    /**
     * 实名认证
     */
    private var ivRZ: ImageView? = null

    /**
     * 名称
     */
    private var tvName: TextView? = null

    /**
     * 身份 - 1
     */
    private var iconRole1: ImageView? = null

    /**
     * 身份 - 2
     */
    private var iconRole2: ImageView? = null

    /**
     * 身份 - 3
     */
    private var iconRole3: ImageView? = null

    /**
     * 身份 - 4
     */
    private var iconRole4: ImageView? = null

    /**
     * 身份 - 5
     */
    private var iconRole5: ImageView? = null

    /**
     * 时间
     */
    private var itemBlogTime: TextView? = null

    /**
     * 加关注
     */
    private var showOperateButton: TextView? = null

    /**
     * 弹窗按钮
     */
    private var itemBlogArrowDown: ImageView? = null

    /**
     * 标题
     */
    private var itemBlogTitle: TextView? = null

    /**
     * 内容
     */
    private var itemBlogContent: SuperExpandTextView? = null

    /**
     * 话题
     */
    private var itemBlogTopic: FlexboxLayout? = null

    /**
     * 热评之类的
     */
    private var blogHotCommentView: BlogHotCommentView? = null

    /**
     * 标题
     */
    var titleText: TextView? = null

    /**
     * 时间
     */
    var titleTime: TextView? = null

    /**
     * 标题组
     */
    var groupTitle: Group? = null


    /**
     * 自定义布局
     */
    var customView: View? = null

    /**
     * 自定义布局资源id
     */
    private var customLayoutResId = -1

    /**
     * blog类型
     */
    var blogType = -1

    /**
     * 当前activity
     */
    private var activity: Activity? = null

    /**
     * Holds the latest statistics subscription from reportBlogStatistics; each call replaces it,
     * and it is disposed in onDetachedFromWindow.
     */
    private var disposable: Disposable? = null

    private var pendingDisposable: Disposable? = null

    /**
     * domain层面的数据 - 根布局多半是判断类型, 把数据拆分完打给子类
     */
    var itemBean: BlogItemViewBean? = null
        set(value) {
            // Stored before item is assigned, because the item setter reads itemBean for sourceId,
            // RID, type, pageType and the hot comment data.
            field = value
            //根据类型去拿出适配器对应item的数据
            val blog = value?.data as? BlogItemViewBean.Blog
            // Assigned before bindItem so that subclasses see the header already bound from this
            // blog.
            item = blog
            bindItem(value, blog)
        }

    /**
     * 具体界面数据
     */
    var item: BlogItemViewBean.Blog? = null
        @SuppressLint("SetTextI18n")
        set(value) {
            field = value
            // A null value leaves every view showing whatever the previous bind put there.
            value ?: return

            // Only blogType 24 touches the title group. eventCode 4 shows collect_blog, 2 shows
            // praise_blog, and any other code hides the group. For other blogTypes the group's
            // visibility is left as it was.
            if (24 == blogType) {
                groupTitle?.visibility = View.VISIBLE

                when (value.eventCode) {
                    4 -> {
                        titleText?.text = ResUtils.getString(R.string.collect_blog)
                    }
                    2 -> {
                        titleText?.text = ResUtils.getString(R.string.praise_blog)
                    }
                    else -> {
                        groupTitle?.visibility = View.GONE
                    }
                }
                //时间
                titleTime?.text = TimeUtils.formatRelativeTime(value.createTime?.toLong() ?: 0L)
            }
            // An empty or null avatarUrl falls back to UserManager.getHeadUrl for the author's
            // userId.
            val avatar = if (TextUtils.isEmpty(value.avatarUrl)) {
                UserManager.getHeadUrl(value.userId)
            } else {
                value.avatarUrl
            }
            // The boolean argument is true only when the author is the current user.
            itemBlogAvatar?.loadAvatar(Uri.parse(avatar), this, value.userId == UserManager.getUserId(), true, -1, -1, R.mipmap.followme_v2_my_head_h)

            tvName?.text = value.name

            //加载身份图片
            bindRoleIcons()

            ivRZ?.visibility = value.identityVisible
            ivRZ?.setImageResource(value.identityImage)
            // For blogType 17 (TYPE_RECOMMEND) the time slot shows recommendTipsInfo instead of
            // the blog time.
            if (blogType == 17) {
                itemBlogTime?.text = value.recommendTipsInfo
            } else {
                itemBlogTime?.text = value.time
            }

            // sourceId and RID are printed only when the app allows host switching; otherwise the
            // text is emptied.
            sourceIdTextView?.text = if (FollowMeApp.getInstance().isCanChangeHost) {
                "  sourceId:${itemBean?.sourceId} RID:${itemBean?.RID}"
            } else {
                ""
            }

            itemBlogTitle?.visibility = View.GONE
            // Cleared on every bind because createTopicLabel appends chips, so labels from a
            // recycled blog would otherwise accumulate.
            itemBlogTopic?.removeAllViews()

            itemBlogContent?.setNeedExpend(value.contentExpend)
            itemBlogContent?.setNeedContract(value.contentContract)

            // The title gets its badge prefix from setTopEliteTitle only when the title is
            // visible; setContentText then skips badges in the body.
            itemBlogTitle?.visibility = value.titleVisible
            if (value.titleVisible == View.VISIBLE) {
                setTopEliteTitle(itemBlogTitle, value.titleContent)
            }


            // Trade blogs show tradeContent, hidden when empty, and skip setContentText entirely.
            if (value.isTradeBlog) { //交易微博
                itemBlogContent?.text = value.tradeContent
                itemBlogContent?.visibility = if (value.tradeContent.isEmpty()) View.GONE else View.VISIBLE
            } else {

                // For long blogs the expand marker is a single space, and tapping it opens the
                // detail page. Short blogs use TEXT_EXPEND and drop any listener left from a
                // previous long blog.
                if (value.isLongBlog) {
                    //长博客的显示
                    itemBlogContent?.setExpandString(" ")
                    itemBlogContent?.setOnExpandSpanClickListener(
                            object : SuperExpandTextView.OnExpandSpanClickListener {
                                override fun OnExpandSpanClick() {
                                    openBlogDetail(false)
                                }
                            })

                } else {
                    itemBlogContent?.setExpandString(SuperExpandTextView.TEXT_EXPEND)
                    itemBlogContent?.setOnExpandSpanClickListener(null)
                }

                // Uses expandStatus 0 and the default empty keyword.
                setContentText(itemBlogContent, value.content, 0)

            }

            // A tap on the body opens the detail page without jumping to hot comments.
            itemBlogContent?.setOnClickListener {
                openBlogDetail(false)
            }

            // Topic labels are skipped entirely for itemBean types 10006 and 10001.
            if (
                itemBean?.type != 10006 &&
                itemBean?.type != 10001
            ) {
                //话题标签
                value.labels?.let {
                    // Only selected labels of type 1, 2 or 5 become chips. For example, labels
                    // (selected, type 1), (selected, type 3) and (unselected, type 2) produce one
                    // chip.
                    it.filter { label ->
                        label.isSelected
                    }.filter { label ->
                        label.labelType == 1 || label.labelType == 2 || label.labelType == 5
                    }.forEach { label ->
                        createTopicLabel(label.name, label.settledPermissions).onSingleClick {
                            // 跳转话题类
                            if (label.labelType == 1) {
                                // For type 1, label.id must parse as an Int, because toInt throws
                                // otherwise. pageSource comes from the bean's pageType.
                                ARouter.getInstance().build("/social/topicgather")
                                    .withInt("id", label.id.toInt())
                                    .withString("pageSource", AppStatisticsWrap.getPageSource(itemBean!!.pageType))
                                    .navigation(context)

                                //统计内容
                                reportTopicStatistics(blogType, label.id, label.name)
                            } else if (label.labelType == 2) {
                                // For type 2, the search uses the id, or the name when the id is
                                // blank, with '#' and '$' removed. For example, id "" and name
                                // "#EURUSD$" give "EURUSD".
                                ActivityRouterHelper.toLabelSearch((if (label.id.isNotBlank()) label.id else label.name)
                                    .replace("#", "")
                                    .replace("$", ""))
                            } else if (label.labelType == 5) {
                                // For type 5, the brand page also needs a numeric id.
                                ActivityRouterHelper.toBrandPage(context, label.id.toInt(), "信息流")
                            }
                        }
                    }
                }
            }


            // Logged-out viewers are compared against -1, so a blog counts as their own only when
            // its userId is -1.
            val isOwn =
                    value.userId == (if (UserManager.isLoggedIn()) UserManager.getUserId() else -1)
            //已关注或自己的微博不显示关注按钮
            showOperateButton?.visibility =
                    if (value.attentioned || isOwn) View.GONE else View.VISIBLE

            // Takes the whole bean rather than the Blog. Image taps go to showImages, and a tap
            // elsewhere opens the detail page with isHotComment true.
            blogHotCommentView?.setData(itemBean!!)
            blogHotCommentView?.setOnImageClickListener(object : BlogImageView.OnImageClickListener {
                override fun onImageClick(position: Int, urls: ArrayList<String>, imageViews: ArrayList<ImageView>) {
                    showImages(position, urls, imageViews)
                }
            })
            blogHotCommentView?.setOnClickListener { openBlogDetail(true) }

            // onButtonClickListener is read at click time, so setting it after binding still
            // works.
            itemBlogArrowDown?.setOnClickListener { itemBean?.addOperatePop(context, onButtonClickListener) }

            //操作
            showOperateButton?.setOnClickListener(object : OnCheckLoginClickListener() {

                override fun afterCheckLoginDo(v: View) {
                    handleAttentionClick()
                }
            })
        }

    /**
     * 子类可提供的内容布局
     */
    open val contentResView: View?
        get() = null

    /**
     * 按钮点击回调
     */
    var onButtonClickListener: OnButtonClickListener? = null

    var clCommentInfo: ConstraintLayout? = null // 经纪商评论
    var tvRecommend: TextView? = null // 经纪商评论-是否推荐
    var tvScore: TextView? = null // 经纪商评论-评分
    var tvLots: TextView? = null // 经纪商评论-当月标准手
    var divider: View? = null // 经纪商评论-当月标准手分割线

    init {
        // customLayout defaults to -1, meaning unset. The TypedArray is recycled even if reading
        // the attribute throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BlogRootView)
        try {
            customLayoutResId = typedArray.getResourceId(R.styleable.BlogRootView_customLayout, -1)
        } finally {
            typedArray.recycle()
        }
        // Must run after the attribute is read, because initView branches on customLayoutResId.
        initView()
    }

    /**
     * 关注点击
     */
    private fun handleAttentionClick() {
        // Sends the whole bean, not just the Blog, so the receiver can reach the bean's other
        // fields.
        onButtonClickListener?.onAttentionClick(itemBean)
    }

    /**
     * 角色
     */
    private fun bindRoleIcons() {
        // All five slots are hidden first so that icons from a previously bound blog do not
        // linger.
        iconRole1?.visibility = View.GONE
        iconRole2?.visibility = View.GONE
        iconRole3?.visibility = View.GONE
        iconRole4?.visibility = View.GONE
        iconRole5?.visibility = View.GONE
        item?.tagList?.forEachIndexed { i, it ->
            if (10006 == blogType) {
                if (TextUtils.equals(ORDER_TYPE_PTA, it.nameInEnglish)) {
                    iconRole1?.visibility = View.VISIBLE
                    GlideApp.with(this).load(it.picture).format(DecodeFormat.PREFER_RGB_565)
                            .into(iconRole1!!)
                } else if (iconRole1?.visibility != View.VISIBLE) {
                    iconRole1?.visibility = View.GONE
                }
            } else {
                // For other types, tags fill the slots by position. Tags beyond the fifth are
                // dropped, so seven tags show icons 1 to 5.
                when (i) {
                    0 -> {
                        iconRole1?.visibility = View.VISIBLE
                        // Decoded as RGB_565, which uses two bytes per pixel instead of four.
                        GlideApp.with(this).load(it.picture).format(DecodeFormat.PREFER_RGB_565)
                                .into(iconRole1!!)
                    }
                    1 -> {
                        iconRole2?.visibility = View.VISIBLE
                        GlideApp.with(this).load(it.picture).format(DecodeFormat.PREFER_RGB_565)
                                .into(iconRole2!!)
                    }
                    2 -> {
                        iconRole3?.visibility = View.VISIBLE
                        GlideApp.with(this).load(it.picture).format(DecodeFormat.PREFER_RGB_565)
                                .into(iconRole3!!)
                    }
                    3 -> {
                        iconRole4?.visibility = View.VISIBLE
                        GlideApp.with(this).load(it.picture).format(DecodeFormat.PREFER_RGB_565)
                                .into(iconRole4!!)
                    }
                    4 -> {
                        iconRole5?.visibility = View.VISIBLE
                        GlideApp.with(this).load(it.picture).format(DecodeFormat.PREFER_RGB_565)
                                .into(iconRole5!!)
                    }
                }
            }
        }

    }

    /**
     * The avatar and the name share one listener. It reads item at click time, so it follows the
     * latest bind; with no item it opens user 0.
     */
    private fun bindClickListeners() {
        val listener = OnClickListener {

            ActivityRouterHelper.toUserHomePage(
                    context,
                    item?.userId
                            ?: 0,
                    "信息流-微博头像/昵称"
            )

        }
        tvName?.setOnClickListener(listener)
        itemBlogAvatar?.setOnClickListener(listener)
    }

    private fun initView() {
        // With a non-null root, View.inflate attaches the layout to this view and returns this
        // view.
        View.inflate(context, R.layout.blog_root_body_view, this).apply {
            // The host for subclass content; it may be null if the layout lacks the id, and then
            // no content is added.
            val itemContainer = findTypedView<FrameLayout>(R.id.item_container)
            sourceIdTextView = findTypedView(R.id.source_id_textView)
            itemBlogAvatar = findTypedView(R.id.item_blog_avatar)
            ivRZ = findTypedView(R.id.btb_iv_rz)
            tvName = findViewById(R.id.item_blog_name)
            iconRole1 = findTypedView(R.id.icon_role_1)
            iconRole2 = findTypedView(R.id.icon_role_2)
            iconRole3 = findTypedView(R.id.icon_role_3)
            iconRole4 = findTypedView(R.id.icon_role_4)
            iconRole5 = findTypedView(R.id.icon_role_5)
            itemBlogTime = findTypedView(R.id.item_blog_time)
            showOperateButton = findTypedView(R.id.show_operate_button)
            itemBlogArrowDown = findTypedView(R.id.item_blog_arrow_down)
            itemBlogTitle = findTypedView(R.id.item_blog_title)
            itemBlogContent = findTypedView(R.id.item_blog_content)
            //初始化
            itemBlogContent?.initTextStyle(context)
            itemBlogTopic = findTypedView(R.id.item_blog_topic)
            blogHotCommentView = findTypedView(R.id.blogHotCommentView)
            //标题和时间
            groupTitle = findTypedView(R.id.title_group)
            titleText = findTypedView(R.id.title_text)
            titleTime = findTypedView(R.id.title_time)

            clCommentInfo = findTypedView(R.id.cl_comment_info)
            tvRecommend = findTypedView(R.id.tv_recommend)
            tvScore = findTypedView(R.id.tv_score)
            divider = findTypedView(R.id.view_divider)
            tvLots = findTypedView(R.id.tv_lots)

            //根据传进来的参数可以自定义布局
            when {
                // The customLayout attribute takes priority over contentResId. When contentResId
                // is 0, contentResView is added only if non-null, so a null view leaves the
                // container empty.
                customLayoutResId != -1 -> {
                    View.inflate(context, customLayoutResId, itemContainer)
                }
                contentResId == 0 -> {
                    customView = contentResView
                    customView?.let {
                        itemContainer?.addView(it)
                    }
                }
                else -> {
                    View.inflate(context, contentResId, itemContainer)
                }
            }

            // Bound once at construction, unlike the per-bind listeners in the item setter.
            bindClickListeners()
        }
    }

    /**
     * Needed before showImages can open the image viewer. Without it, image taps only report
     * statistics.
     */
    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /**
     * 置顶或精华标识
     */
    private fun setTopEliteTitle(tvTitle: TextView?, title: String) {
        // For blogType 0 (TYPE_HOT), the title gets a top badge, an elite badge or both. Every
        // other type gets only the elite badge.
        val builder = SpannableStringBuilder()
        val topString = ResUtils.getString(R.string.top)
        val eliteString = ResUtils.getString(R.string.elite)
        // Requires item to be non-null; the item setter calls this only after its null check.
        val item = item!!
        if (blogType == 0) {
            if (item.isTop && !item.isElite) {
                builder.append(topString)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, topString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(RoundBackgroundSpan(ResUtils.getColor(R.color.color_2f6de9),
                        6), 0, topString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (item.isElite && !item.isTop) {
                builder.append(eliteString)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, eliteString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(RoundBackgroundSpan(ResUtils.getColor(R.color.color_ff7241),
                        6), 0, eliteString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (item.isTop && item.isElite) {
                // Both badges are appended. For example, with a 2-char top string and a 2-char
                // elite string, the top spans cover 0..2 and the elite spans cover 2..4.
                builder.append(topString)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, topString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(RoundBackgroundSpan(ResUtils.getColor(R.color.color_2f6de9),
                        6), 0, topString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(eliteString)
                builder.setSpan(StyleSpan(Typeface.BOLD), topString.length, topString.length + eliteString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(RoundBackgroundSpan(ResUtils.getColor(R.color.color_ff7241),
                        6), topString.length, topString.length + eliteString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            if (item.isElite) {
                builder.append(eliteString)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, eliteString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(RoundBackgroundSpan(ResUtils.getColor(R.color.color_ff7241),
                        6), 0, eliteString.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The title text is appended after the badges without any span.
        builder.append(title)
        tvTitle?.text = builder
    }

    /**
     * 正文文本
     */
    private fun setContentText(contentTextView: TextView?, text: String?, expandStatus: Int?, keyword: String = "") {
        // A null view is ignored. Newlines are stripped, so "a\nb" becomes "ab", and text that is
        // empty after stripping hides the view.
        if (contentTextView == null) return
        val content = (text ?: "").replace("\n", "")
        contentTextView!!.visibility = if (content.isEmpty()) View.GONE else View.VISIBLE


        if (contentTextView is SuperExpandTextView) {
            // Badges go into the body only when the title is hidden, since a visible title already
            // carries them. Hot blogs pass both flags; other types pass elite only.
            if (item!!.titleVisible != View.VISIBLE) {
                if (blogType == 0) {//热门
                    contentTextView!!.setmNeedTop(item!!.isTop)
                    contentTextView!!.setmNeedElite(item!!.isElite)
                } else {
                    contentTextView!!.setmNeedElite(item!!.isElite)
                }
            }
            contentTextView!!.setContent(content)

        } else {
            // Plain TextViews get keyword highlighting and expandStatus through SpannaleStringUtil
            // instead.
            SpannaleStringUtil.convertNormalStringToSpannableString(contentTextView, content,
                    keyword, expandStatus)

        }
    }

    fun showImages(position: Int, urls: ArrayList<String>, imageViews: ArrayList<ImageView>) {
        if (activity != null) {
            val mImageWatcher = ImageWatcherWrap
            // Opens the viewer starting at position, using the tapped image views.
            mImageWatcher.showImagesWithViews(activity!!, position, urls, imageViews)
        }
        // Statistics are reported whether or not the viewer opened.
        reportBlogStatistics()
    }

    protected fun <T : View> findTypedView(id: Int): T? {
        // Looks up from rootView and casts to T without a check. Before attachment, rootView is
        // this view; after attachment it is the window's top view, so lookups then span the whole
        // hierarchy.
        return rootView.findViewById(id)
    }

    /**
     * Builds a chip, appends it to itemBlogTopic and returns it, so the caller only has to add the
     * click handler.
     */
    private fun createTopicLabel(name: String?, settledPermissions: Long?): TextView {
        val textView = TextView(context)
        textView.setSingleLine()
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.text = name
        // LinearLayout params with right and bottom margins. FlexboxLayout accepts these as
        // generic margin params.
        val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0,
                ResUtils.getDimension(R.dimen.y8).toInt(),
                ResUtils.getDimension(R.dimen.y16).toInt())
        textView.layoutParams = layoutParams

        textView.setBackgroundResource(R.drawable.topic_bg)
        // The dimension is already in pixels, so it is applied with COMPLEX_UNIT_PX.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResUtils.getDimension(R.dimen.y22))
        textView.setPadding(ResUtils.getDimension(R.dimen.x16).toInt(), ResUtils.getDimension(R.dimen.y6).toInt(), ResUtils.getDimension(R.dimen.x16).toInt(), ResUtils.getDimension(R.dimen.y6).toInt())
        textView.setTextColor(ResUtils.getColor(R.color.color_666666))

        // A null settledPermissions counts as 0. When permission bit 0 is granted, the chip gets
        // brand-settle icons on both sides; otherwise any drawables are cleared.
        if (BrandPermissionHelper.isPermission(settledPermissions
                        ?: 0, 0)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(ResUtils.getDrawable(R.mipmap.social_icon_broker_brand_settle_black), null, ResUtils.getDrawable(R.mipmap.social_icon_broker_brand_settle_arrow), null)
            textView.compoundDrawablePadding = ResUtils.getDimension(R.dimen.x2).toInt()
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        itemBlogTopic?.addView(textView)

        return textView
    }

    @SuppressLint("CheckResult", "MissingPermission")
    fun reportBlogStatistics() {
        // Missing ids become 0, and a negative user id, such as -1 when logged out, is clamped to
        // 0.
        val blogId = item?.blogId ?: 0
        val sourceId = itemBean?.sourceId ?: 0
        val pageSource = AppStatisticsWrap.getPageSource(itemBean?.pageType ?: 0)
        val userId = UserManager.getUserId().let {
            if (it < 0) {
                0
            } else {
                it
            }
        }
        // Observable.just without a scheduler runs the upload on the calling thread during
        // subscribe; errors are only printed.
        disposable = Observable.just<Any>(Unit)
                .subscribe({
                        AppStatisticsWrap.uploadBlogStatistics(blogId, 1, 1, 1, pageSource,
                                NetworkUtils.getIPAddress(true), "android",
                                sourceId, userId)
                }, {
                    it.printStackTrace()
                })
    }

    private fun reportTopicStatistics(type: Int, topicId: String, topicName: String) {
        // Each entry holds an event path and a readable name split at the comma into it[0] and
        // it[1]. For example, type 0 sends "/home/discovery/top/blog_list_topic_label". Types 8
        // and 24 share one entry, and unmatched types send nothing.
        when (type) {
            TYPE_HOT -> "/home/discovery/top/blog_list_topic_label,/首页/发现/热门/微博列表话题标签".split(",").let {
                StatisticsWrap.trackEvent(it[0], it[1], topicId, topicName)
            }

            TYPE_RECOMMEND -> "/home/recommend/blog_list_topics_label,/首页/推荐/微博列表话题标签".split(",").let {
                StatisticsWrap.trackEvent(it[0], it[1], topicId, topicName)
            }

            TYPE_FOLLOW -> "/home/attention/blog_list_topic_label,/首页/关注/微博列表话题标签".split(",").let {
                StatisticsWrap.trackEvent(it[0], it[1], topicId, topicName)
            }

            TYPE_COLLECT -> "/my_favorites/blog_list_topic_label,/我的收藏/微博列表话题标签".split(",").let {
                StatisticsWrap.trackEvent(it[0], it[1], topicId, topicName)
            }

            TYPE_LATEST -> "/home/discovery/latest/blog_list_topic_label,/首页/发现/最新/微博列表话题标签".split(",").let {
                StatisticsWrap.trackEvent(it[0], it[1], topicId, topicName)
            }

            TYPE_PERSONAL, 24 -> "/personal_display_page/blog/blog_list_topic_label,/个人展示页/微博列表话题标签".split(",").let {
                StatisticsWrap.trackEvent(it[0], it[1], topicId, topicName)
            }

            TYPE_SEARCH -> "/search_results_page/blog_list_topic_label,/搜索结果页/微博列表话题标签".split(",").let {
                StatisticsWrap.trackEvent(it[0], it[1], topicId, topicName)
            }

            TYPE_TOPIC_LATEST -> "/topic_details_page/latest/blog_list_topic_label,/话题详情页/最新/微博列表话题标签".split(",").let {
                StatisticsWrap.trackEvent(it[0], it[1], topicId, topicName)
            }

            TYPE_TOPIC_HOT -> "/topic_details_page/popular/blog_list_topic_label,/话题详情页/热门/微博列表话题标签".split(",").let {
                StatisticsWrap.trackEvent(it[0], it[1], topicId, topicName)
            }

            TYPE_VARIETY_DETAILS -> "/variety_details_page/blog_list_topic_label,/品种详情页/微博列表话题标签".split(",").let {
                StatisticsWrap.trackEvent(it[0], it[1], topicId, topicName)
            }
        }
    }

    private fun openBlogDetail(isHotComment: Boolean) {
        itemBean?.let {
            // Type 10006 opens the detail page with only the blog id and requires item to be
            // non-null. Both paths require context to be an Activity and use request code 101.
            if (it.type == 10006) {
                ActivityRouterHelper.toBlogDetail(context as Activity, BlogDetailModel(item!!.blogId,
                    0, "", false, "", false, false), 101)
            } else {

                val pageSource = AppStatisticsWrap.getPageSource(it.pageType)

                // Other types pass sourceId, pageSource, the hot-comment flag and a preview
                // request built from the Blog.
                ActivityRouterHelper.toBlogDetail(
                    context as Activity, BlogDetailModel(
                        item?.blogId
                            ?: 0, it.sourceId, pageSource,
                        isHotComment, "", false, false,
                        BlogToWebRequest().apply {
                            name = item?.name
                            content = item?.content
                            time = item?.time
                            avatarUrl = item?.avatarUrl
                            title = item?.title
                            // For type 10001, the preview content is blanked.
                            if (it.type == 10001) {
                                content = ""
                            }
                        }), 101)
            }
        }
    }


    /**
     * Values of blogType, used to choose topic statistics paths and a few display rules.
     */
    companion object {
        private const val ORDER_TYPE_PTA = "PTA"
        /**
         * 推荐
         */
        private const val TYPE_RECOMMEND = 17
        /**
         * 关注
         */
        private const val TYPE_FOLLOW = 18
        /**
         * 热门
         */
        private const val TYPE_HOT = 0
        /**
         * 收藏
         */
        private const val TYPE_COLLECT = 5
        /**
         * 个人展示页
         */
        private const val TYPE_PERSONAL = 8
        /**
         * 搜索[页]
         */
        private const val TYPE_SEARCH = 7
        /**
         * 话题页-最新
         */
        private const val TYPE_TOPIC_LATEST = 22

        /**
         * 话题页-热门
         */
        private const val TYPE_TOPIC_HOT = 23
        /**
         * 发现-最新
         */
        private const val TYPE_LATEST = 13
        /**
         * 品种详情
         */
        private const val TYPE_VARIETY_DETAILS = 16
    }

    // // ----- Begin 经纪商评论 处理 ------
    /**
     * 设置经纪商评论的可见性
     */
    fun setBrandCommentVisible(visible: Boolean) {
        //只有有数据才显示
        if (visible && item?.evaluationBrand != null) {
            // Shown only when requested and evaluationBrand exists; otherwise the block is hidden.
            clCommentInfo?.setVisibility(View.VISIBLE)

            // For type 1, a score of 3 or more reads as recommended. For example, 3.0 recommends
            // and 2.9 does not. The score is shown rounded, so 3.6 displays "4".
            when (item?.evaluationBrand?.evaluationType) {
                1 -> {
                    if ((item?.evaluationBrand?.score ?: 0.0) >= 3) {
                        tvRecommend?.text = TextUtils.concat(ResUtils.getString(R.string.social_broker_brand_comment_recommend), " ", item?.evaluationBrand?.brandName)
                    } else if ((item?.evaluationBrand?.score ?: 0.0) < 3) {
                        tvRecommend?.text = TextUtils.concat(ResUtils.getString(R.string.social_broker_brand_comment_not_recommend), " ", item?.evaluationBrand?.brandName)
                    }
                    tvScore?.text = (item?.evaluationBrand?.score ?: 0.0).roundToInt().toString()
                    tvScore?.visibility = View.VISIBLE
                }
                // For type 2, a score of 1.0 means recommended and 2.0 means not recommended, and
                // the score view is hidden.
                2 -> {
                    if ((item?.evaluationBrand?.score ?: 0.0) == 1.0) {
                        tvRecommend?.text = TextUtils.concat(ResUtils.getString(R.string.social_broker_brand_comment_recommend), " ", item?.evaluationBrand?.brandName)
                        tvScore?.text = item?.evaluationBrand?.score.toString()
                        tvScore?.visibility = View.GONE
                    } else if ((item?.evaluationBrand?.score ?: 0.0) == 2.0) {
                        tvRecommend?.text = TextUtils.concat(ResUtils.getString(R.string.social_broker_brand_comment_not_recommend), " ", item?.evaluationBrand?.brandName)
                        tvScore?.text = item?.evaluationBrand?.score.toString()
                        tvScore?.visibility = View.GONE
                    }
                }
            }

            // Lots are shown only when positive, formatted with thousands separators, for example
            // 12345.0 through DoubleUtil; otherwise the lots text and its divider are hidden.
            if ((item?.evaluationBrand?.standardLots ?: 0.0) > 0.0) {
                tvLots?.setVisibility(View.VISIBLE)
                divider?.setVisibility(View.VISIBLE)
                tvLots?.text = String.format(ResUtils.getString(R.string.social_broker_brand_comment_lots), DoubleUtil.setCommaDouble(item?.evaluationBrand?.standardLots
                        ?: 0.0))
                tvLots?.setVisibility(View.VISIBLE)
                divider?.setVisibility(View.VISIBLE)
            } else {
                tvLots?.setVisibility(View.GONE)
                divider?.setVisibility(View.GONE)
            }
        } else {
            clCommentInfo?.setVisibility(View.GONE)
        }
    }
    // // ----- End 经纪商评论 处理 ------

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Disposes only a subscription that is still active.
        if (disposable?.isDisposed ==false){
            disposable?.dispose()
        }
        if (pendingDisposable?.isDisposed ==false){
            pendingDisposable?.dispose()
        }
    }
}
