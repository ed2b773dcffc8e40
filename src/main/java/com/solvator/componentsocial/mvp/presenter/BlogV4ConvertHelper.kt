/*
 * Turns two server blog models, a comment/event feed item and a blog-list item, into
 * BlogItemViewBean rows for a feed adapter. Both createBlog overloads follow the same path. File
 * entries become image or video beans, and topics, labels and tags are copied. The author's role
 * picks a badge, and the blog kind (trade, long or plain) sets visibility flags and text. A styled
 * author line is then built, the Blog bean is assembled, and a final when picks the adapter view
 * type, with grab-blog rules checked before the media-based types. The comment-feed overload
 * writes its media and trade types back into data.type, so the input item is changed by the call,
 * while the list overload keeps them in a local variable.
 */
package com.solvator.componentsocial.mvp.presenter

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.response.BlogCommentResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogListModel
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse
import com.solvator.basiclib.net.model.newmodel.response.TagByUserResponse
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ExtContent
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.widget.BlogImageView
import com.google.gson.Gson
import org.joda.time.Duration

/**
 * Blog 数据转换帮助类
 */
class BlogV4ConvertHelper {

    /**
     * 创建 Blog Item 数据
     * @param context Context
     * @param data 数据源
     * @param position 位置
     * @return BlogItemViewBean
     */
    fun createBlog(context: Context, data: BlogCommentResponse.ItemsBean, position: Int): BlogItemViewBean {

        // With no blog attached, a placeholder row is returned so the event still renders. Its
        // type is 10008 when eventCode is 3; otherwise it is data.type if that is nonzero, else 1.
        // For example, eventCode 2 with type 0 gives 1.
        if (data.blogItem == null) {
            return BlogItemViewBean(
                0,
                if (data.eventCode == 3) 10008 else if (data.type != 0) data.type else 1,
                0,
                0,
                BlogItemViewBean.Blog(
                    0, "", "", "", "", "", "", "",
                    ArrayList(), ArrayList(), ArrayList(),
                    null, 0, 0, 0, false, false, false, false, false, null,
                    -1, 8, -1, false, "", false, 8, 8, false, false, "",
                    SpannableStringBuilder(), "", "", ArrayList(), -1, 8, "", "",
                    SpannableStringBuilder(), false, false, ArrayList(),
                    data.eventCode, 3, data.createTime, false, data.commentItem, null
                ),
                position
            )
        }
        // The id is converted here without a null fallback, while the returned row converts
        // data.blogItem?.id with a fallback of 0.
        val blogId = data.blogItem.id.toInt()

        val images: MutableList<BlogImageView.ImageBean> = ArrayList()
        var videoPlayUrl = ""
        // A null file list is treated as empty, so a blog without files produces no media beans
        // and leaves videoPlayUrl empty.
        for (file in data.blogItem.files ?: emptyList()) {
            // Files with a null or empty extContent get a default ExtContent. Any other value is
            // parsed by a fresh Gson instance, and malformed JSON makes fromJson throw, which
            // aborts the whole conversion.
            val extContent =
                if (file?.extContent.isNullOrEmpty()) ExtContent() else Gson().fromJson(
                    file.extContent,
                    ExtContent::class.java
                )
            // In grab blogs of category 66, every file becomes an actType-99 bean with its raw
            // url, skipping the video and size checks. videoPlayUrl therefore stays empty for
            // them.
            if (data.blogItem.isGrapBlog && data.blogItem.category == 66) {
                val bean = BlogImageView.ImageBean(
                    99, file.url, file.urlThumbnail, file.width, file.height, file.extType, extContent
                )
                images.add(bean)
                continue
            }
            // A file counts as video only if its contentType contains "video" and it has a url.
            // When several files qualify, videoPlayUrl keeps the last one, but every video still
            // gets its own bean.
            if (file.contentType.contains("video") && !TextUtils.isEmpty(file.url)) {
                videoPlayUrl = file.url
                val videoBean = BlogImageView.ImageBean(
                    99,
                    file.url,
                    file.urlThumbnail,
                    file.width,
                    file.height,
                    file.extType,
                    extContent
                )
                images.add(videoBean)
            } else {
                // Images larger than 2 MiB use the thumbnail URL instead of the full one. For
                // example, size 3,145,728 gives 3.0 > 2, so the thumbnail is used; size 2,097,152
                // gives exactly 2, which is not greater, so the full url is kept. Null URLs become
                // empty strings.
                val imageUrl =
                    if (file.size.toInt() / (1024f * 1024f) > 2) file.urlThumbnail ?: "" else file.url ?: ""
                val imageBean = BlogImageView.ImageBean(
                    file.actType, imageUrl, file.urlThumbnail ?: "", file.width, file.height, file.extType, extContent
                )
                images.add(imageBean)
            }
        }

        //根据图片或视频改变type
        if (TextUtils.isEmpty(videoPlayUrl)) {
            //图片
            if (images.isNotEmpty()) {
                // Picks the media type from the bean count: 1 gives 10003, 2 gives 10004, and 3 or
                // more give 10005. It runs only when no video was found and at least one bean
                // exists; otherwise data.type is left unchanged here. Any video sets 10002
                // regardless of count. These values are written into the input item's type and
                // read again by the final when.
                when (images.size) {
                    1 -> {
                        data.type = 10003
                    }

                    2 -> {
                        data.type = 10004
                    }

                    else -> {
                        data.type = 10005
                    }
                }
            }
        } else {
            //视频
            data.type = 10002
        }


        // Topics, labels and the author's tag list are copied into fresh lists, so a null source
        // yields an empty list rather than null.
        val ttBeans: MutableList<SocialRecommendFeedResponse.ItemsBean.BlogBean.TopicsBean> = ArrayList()
        val ldBeans: MutableList<SocialRecommendFeedResponse.ItemsBean.BlogBean.LabelsBean> = ArrayList()
        data.blogItem?.topics?.forEach {
            ttBeans.add(it)
        }
        data.blogItem?.labels?.forEach {
            ldBeans.add(it)
        }
        val tagBeans: MutableList<TagByUserResponse> = ArrayList()
        data.blogItem?.userBaseInfo?.tagList?.forEach {
            tagBeans.add(it)
        }

        var userIcon: Int
        var userVisible: Int
        // The author's accountRole chooses the badge icon. Roles 1 through 6 show a badge; any
        // other value, or missing user info, hides it while keeping a default icon so the field is
        // never unset.
        when (data.blogItem.userBaseInfo?.accountRole) {
            1 -> {
                userVisible = View.VISIBLE
                userIcon = R.mipmap.ic_certification_official //官方
            }

            2, 3, 4 -> {
                userVisible = View.VISIBLE
                userIcon = R.mipmap.ic_certification
            }

            5 -> {
                userVisible = View.VISIBLE
                userIcon = R.mipmap.icon_lvv  //绿v
            }

            6 -> {
                userVisible = View.VISIBLE
                userIcon = R.mipmap.icon_huangv //黄v
            }

            else -> {
                userVisible = View.GONE
                userIcon = R.mipmap.ic_certification
            }
        }

        // These locals are filled in by exactly one of the trade, long or plain branches below.
        // Each branch assigns every non-defaulted flag, which is what lets them be declared
        // without initial values.
        var avatarsVisible: Int
        var titleVisible: Int
        var isExpectText: Boolean
        var isTextVisible: Boolean
        var titleText = ""
        var expandText = ""
        var contentVisible: Int
        var textVisible: Int
        var symbolText = ""
        var accountText = ""
        var positionCountText: SpannableStringBuilder = SpannableStringBuilder()
        val avatarUrls = ArrayList<String>()
        var obj: SocialRecommendFeedResponse.ItemsBean.BlogBean.OrderDynamicBean? = null
        // Trade blogs override any media-based type with 10001, before the final when reads
        // data.type. Their intro is parsed as order-dynamic JSON instead of being shown as text.
        if (data.blogItem.isTradeBlog) {
            data.type = 10001
            obj = parseOrderDynamic(data.blogItem)
            isExpectText = false
            contentVisible = View.VISIBLE
            textVisible = View.GONE
            avatarsVisible = View.GONE
            titleVisible = View.GONE
            isTextVisible = false
            symbolText = "\$" + obj?.followersTotalProfit
            accountText = obj?.followers.toString() + ResUtils.getString(R.string.order_dynamic_follow_profit)

            // At most three follower avatar URLs are collected, with the host chosen by
            // Config.BaseUrlManager.isBeta(). The avatar row becomes visible only when a fourth or
            // later id is seen. For example, 5 ids give 3 URLs and VISIBLE, while 3 ids give 3
            // URLs and GONE.
            obj?.followUserIds?.forEach {
                if (avatarUrls.size >= 3) {
                    avatarsVisible = View.VISIBLE
                } else {
                    avatarUrls.add(if (Config.BaseUrlManager.isBeta()) "https://beta.example/avata/$it" else "https://pic.example/Avata/$it")
                }
            }

            // Builds the semicolon-separated trade summary. It holds the symbol in #…#, the
            // account as #index-mt4Account, the trade direction with volume, the broker, the
            // open→close price and the profit. In SpanUtils, a style setter applies to the segment
            // appended just before it, so only the account text becomes clickable.
            positionCountText = SpanUtils()
                .append(ResUtils.getString(R.string.order_dynamic_symbol))
                .append("#${obj?.symbolName}#")
                .append(";")
                .append(ResUtils.getString(R.string.order_dynamic_account))
                .append("#${obj?.accountIndex}-${obj?.mt4Account}")
                .setClickSpan(
                    object : ClickableSpan() {
                        // User info is read when the link is tapped, not when the span is built.
                        // The tap opens the account detail with the nickname (empty if null), the
                        // user id, the parsed account index (0 if the order data is missing) and
                        // the fixed argument 1.
                        override fun onClick(widget: View) {
                            val userName = data.blogItem.userBaseInfo.nickName ?: ""
                            val userId = data.blogItem.userBaseInfo.userId.toInt()
                            ActivityRouterHelper.toAccountDetail(
                                context,
                                userName,
                                userId,
                                obj?.accountIndex ?: 0,
                                1
                            )
                        }

                        // Draws the account link in the color_b7754a color without the default
                        // underline of a ClickableSpan.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ResUtils.getColor(R.color.color_b7754a)
                            ds.isUnderlineText = false
                        }
                    })
                .append(";")
                .append("${ResUtils.getString(R.string.shoushu)}: ${if (obj?.tradeType == 0) ResUtils.getString(R.string.buy_in) else ResUtils.getString(R.string.sold_out)} ${obj?.volumn}${ResUtils.getString(R.string.order_dynamic_volumn_unit)};")
                .append("${ResUtils.getString(R.string.order_dynamic_broker)} ${obj?.brokerName};")
                .append("${ResUtils.getString(R.string.order_dynamic_openPrice)}${obj?.openPrice}→${obj?.closePrice}")
                .append("${ResUtils.getString(R.string.order_dynamic_profit)}\$${obj?.profit}")
                .b()
        } else if (data.blogItem.isLongBlog) {
            // Long blogs show the text area with no expand prompt and no trade content. The title
            // row is visible only when the title is non-empty.
            isExpectText = false
            isTextVisible = true
            avatarsVisible = View.GONE
            contentVisible = View.GONE
            textVisible = View.VISIBLE
            if (data.blogItem.title.isNotEmpty()) {
                titleVisible = View.VISIBLE
                titleText = data.blogItem.title
            } else {
                titleVisible = View.GONE
            }
            titleText = data.blogItem.title
        } else {
            // Plain blogs show the text area with the localized expand label and isExpectText set,
            // and they hide the title, trade content and avatars.
            expandText = ResUtils.getString(R.string.expand_text)
            isExpectText = true
            contentVisible = View.GONE
            textVisible = View.VISIBLE
            avatarsVisible = View.GONE
            titleVisible = View.GONE
            isTextVisible = true
        }

        // Builds the author subtitle. It holds an optional trader label, the localized joined
        // prefix plus the account age, and the popularity. Font size and color calls apply to the
        // " | " separator appended just before them.
        val enterSpan = SpanUtils()
        if (data.blogItem?.userBaseInfo?.userType == 1) {
            enterSpan.append(ResUtils.getString(R.string.user_type_trader))
                .append(" | ")
                .setFontSize(ResUtils.getDimension(R.dimen.y20).toInt())
                .setForegroundColor(ResUtils.getColor(R.color.color_b8b8b8))
                .j(2)
        }
        // English UI gets a trailing space after the joined prefix, presumably because the
        // following age text has no leading space.
        enterSpan.append(ResUtils.getString(R.string.social_blog_feed_enter) + if (MultiLanguageUtil.getInstance().isEnglish) " " else "")
        // A missing registration time falls back to epoch 0, so the computed span runs from 1970
        // to now.
        val days =
            Duration(data.blogItem?.userBaseInfo?.registerTime?.toLong() ?: 0, System.currentTimeMillis()).a().toInt()
        // Turns the day count into display text. 0 days shows as 1 day; 1–30 show days; 31–365
        // show days/30 months, so 45 gives 1 and 365 gives 12; larger values show days/365 years,
        // so 800 gives 2.
        val typeString = when {
            days == 0 -> ResUtils.getFormatString(R.string.feed_blog_type_day, 1)
            days in 1..30 -> ResUtils.getFormatString(R.string.feed_blog_type_day, days)
            days in 31..365 -> ResUtils.getFormatString(R.string.feed_blog_type_month, days / 30)
            else -> ResUtils.getFormatString(R.string.feed_blog_type_year, days / 365)
        }
        enterSpan.append(typeString)
            .append(" | ")
            .setFontSize(ResUtils.getDimension(R.dimen.y20).toInt())
            .setForegroundColor(ResUtils.getColor(R.color.color_b8b8b8))
            .j(2)
        // Missing user info or popularity is formatted as 0 by NumberTransKUtils and placed after
        // the popularityCount label.
        val popularity = ResUtils.getString(R.string.popularityCount) + NumberTransKUtils.numberIntToStringWithK1Digit(
            data.blogItem?.userBaseInfo?.popularity ?: 0
        )

        enterSpan.append(popularity)

        val positionTagText: SpannableStringBuilder = enterSpan.create()

        // Only the first hot comment is looked at, and the result fills the Blog's hot-comment
        // slot.
        val hotBean = buildHotBean2(data.blogItem.hotCommentInfo)
        // Arguments are positional and must match the Blog constructor's order; userIntroString is
        // named in its own position. The avatar uses the thumbnail URL, the intro is reduced from
        // HTML to plain text, and null counts or flags become 0 or false. The outer item's
        // eventCode, createTime and commentItem are passed through.
        val blog = BlogItemViewBean.Blog(
            blogId,
            data.blogItem.userBaseInfo.avatarUrlThumbnail ?: "",
            data.blogItem.userBaseInfo.nickName ?: "",
            TimeUtils.formatTime(data.blogItem.createTime.toLong()),
            data.blogItem.title ?: "",
            Html.fromHtml(data.blogItem.intro ?: "").toString(),
            videoPlayUrl,
            "",
            images,
            ttBeans,
            ldBeans,
            hotBean,
            data.blogItem?.statisticsInfo?.shareCount ?: 0,
            data.blogItem?.statisticsInfo?.commentCount ?: 0,
            data.blogItem?.statisticsInfo?.likeCount ?: 0,
            data.blogItem?.userMapObjectInfo?.isLikesed ?: false,
            data.blogItem?.userMapObjectInfo?.isAttentioned ?: false,
            data.blogItem?.userMapObjectInfo?.isFavorited ?: false,
            data.blogItem.isLongBlog,
            data.blogItem.isTradeBlog,
            obj,
            data.blogItem.userBaseInfo.userId.toInt(),
            userVisible,
            userIcon,
            data.blogItem.userBaseInfo.isPTA,
            userIntroString = "",
            data.blogItem.isGrapBlog,
            contentVisible,
            textVisible,
            isTextVisible,
            isExpectText,
            expandText,
            positionCountText,
            symbolText,
            accountText,
            avatarUrls,
            avatarsVisible,
            titleVisible,
            titleText,
            data.blogItem.createTime,
            positionTagText,
            data.blogItem.isTop,
            data.blogItem.isElite,
            tagBeans,
            data.eventCode,
            data.blogItem.entityStatus,
            data.createTime,
            data.blogItem.isPersonalTop,
            data.commentItem,
            null
        )
        // evaluationBroker and category are set as properties after construction, not through the
        // constructor.
        blog.evaluationBroker = data.blogItem.evaluationBroker
        blog.category = data.blogItem.category

        // The first matching case wins. eventCode 3 beats everything; grab-blog rules then come
        // before the media or trade type stored in data.type. A grab blog of category 66 gives
        // 10007, otherwise its image count gives 95, 96 or 97. A non-grab blog with two images
        // uses data.type 10004.
        val blogType = when {
            data.eventCode == 3 -> 10008

            data.blogItem.isGrapBlog && data.blogItem.category == 66 -> {
                10007
            }

            data.blogItem.isGrapBlog && images.size == 1 -> {
                95
            }

            data.blogItem.isGrapBlog && images.size == 2 -> {
                96
            }

            data.blogItem.isGrapBlog && images.size >= 3 -> {
                97
            }

            // Reached only by grab blogs with no image beans, since category 66 and every positive
            // count were handled above.
            data.blogItem.isGrapBlog && data.blogItem.category != 66 -> {
                98
            }

            data.type != 0 -> data.type
            else -> 1
        }
        // The id is converted again with a null-safe fallback of 0, and the two numeric arguments
        // are fixed at 0.
        return BlogItemViewBean(data.blogItem?.id?.toInt() ?: 0, blogType, 0, 0, blog, position)
    }


    /**
     * 创建 Blog Item 数据
     * @param context Context
     * @param data 数据源
     * @param position 位置
     * @return BlogItemViewBean
     */
    fun createBlog(context: Context, data: SocialBlogListModel.ItemsBean, position: Int): BlogItemViewBean {
        // Converts the list model's id directly, with no fallback at this point.
        val blogId = data.id.toInt()

        val images: MutableList<BlogImageView.ImageBean> = ArrayList()
        var videoPlayUrl = ""
        // Same file walk as the feed overload: null lists count as empty, category-66 grab files
        // skip the video and size checks, and the last playable video wins.
        for (file in data.files ?: emptyList()) {
            // A default ExtContent is used when the field is null or empty; otherwise Gson parses
            // it and throws on malformed JSON.
            val extContent =
                if (file?.extContent.isNullOrEmpty()) ExtContent() else Gson().fromJson(
                    file.extContent,
                    ExtContent::class.java
                )
            if (data.isGrapBlog && data.category == 66) {
                val bean = BlogImageView.ImageBean(
                    99, file.url, file.urlThumbnail, file.width, file.height, file.extType, extContent
                )
                images.add(bean)
                continue
            }
            if (file.contentType.contains("video") && !TextUtils.isEmpty(file.url)) {
                videoPlayUrl = file.url
                val videoBean = BlogImageView.ImageBean(
                    99,
                    file.url,
                    file.urlThumbnail,
                    file.width,
                    file.height,
                    file.extType,
                    extContent
                )
                images.add(videoBean)
            } else {
                // Files over 2 MiB use their thumbnail. For example, 5,242,880 bytes is 5.0 MiB,
                // so the thumbnail is used.
                val imageUrl =
                    if (file.size.toInt() / (1024f * 1024f) > 2) file.urlThumbnail ?: "" else file.url ?: ""
                val imageBean = BlogImageView.ImageBean(
                    file.actType, imageUrl, file.urlThumbnail ?: "", file.width, file.height, file.extType, extContent
                )
                images.add(imageBean)
            }
        }

        //根据图片或视频确定type
        val adapterType = if (TextUtils.isEmpty(videoPlayUrl)) {
            //图片
            if (images.isNotEmpty()) {
                when (images.size) {
                    1 -> {
                        10003
                    }

                    2 -> {
                        10004
                    }

                    else -> {
                        10005
                    }
                }
            } else 0
        } else {
            //视频
            10002
        }


        val ttBeans: MutableList<SocialRecommendFeedResponse.ItemsBean.BlogBean.TopicsBean> = ArrayList()
        val ldBeans: MutableList<SocialRecommendFeedResponse.ItemsBean.BlogBean.LabelsBean> = ArrayList()
        data.topics?.forEach {
            ttBeans.add(it)
        }
        data.labels?.forEach {
            ldBeans.add(it)
        }
        val tagBeans: MutableList<TagByUserResponse> = ArrayList()
        data.userBaseInfo?.tagList?.forEach {
            tagBeans.add(it)
        }

        var userIcon: Int
        var userVisible: Int
        // Same role-to-badge mapping as the feed overload; any role outside 1–6, or missing user
        // info, hides the badge.
        when (data.userBaseInfo?.accountRole) {
            1 -> {
                userVisible = View.VISIBLE
                userIcon = R.mipmap.ic_certification_official //官方
            }

            2, 3, 4 -> {
                userVisible = View.VISIBLE
                userIcon = R.mipmap.ic_certification
            }

            5 -> {
                userVisible = View.VISIBLE
                userIcon = R.mipmap.icon_lvv  //绿v
            }

            6 -> {
                userVisible = View.VISIBLE
                userIcon = R.mipmap.icon_huangv //黄v
            }

            else -> {
                userVisible = View.GONE
                userIcon = R.mipmap.ic_certification
            }
        }

        var avatarsVisible: Int
        var titleVisible: Int
        var isExpectText: Boolean
        var isTextVisible: Boolean
        var titleText = ""
        var expandText = ""
        var contentVisible: Int
        var textVisible: Int
        var symbolText = ""
        var accountText = ""
        var positionCountText: SpannableStringBuilder = SpannableStringBuilder()
        val avatarUrls = ArrayList<String>()
        var obj: SocialRecommendFeedResponse.ItemsBean.BlogBean.OrderDynamicBean? = null
        // Starts from the media type, and the trade branch replaces it with 10001.
        var type: Int = adapterType
        if (data.isTradeBlog) {
            obj = parseOrderDynamic(data)
            isExpectText = false
            contentVisible = View.VISIBLE
            textVisible = View.GONE
            avatarsVisible = View.GONE
            titleVisible = View.GONE
            isTextVisible = false
            symbolText = "\$" + obj?.followersTotalProfit
            accountText = obj?.followers.toString() + ResUtils.getString(R.string.order_dynamic_follow_profit)

            // Collects at most three follower avatar URLs, and shows the avatar row only once a
            // fourth id appears.
            obj?.followUserIds?.forEach {
                if (avatarUrls.size >= 3) {
                    avatarsVisible = View.VISIBLE
                } else {
                    avatarUrls.add(if (Config.BaseUrlManager.isBeta()) "https://beta.example/avata/$it" else "https://pic.example/Avata/$it")
                }
            }

            // Builds the same trade summary as the feed overload, with only the account segment
            // clickable.
            positionCountText = SpanUtils()
                .append(ResUtils.getString(R.string.order_dynamic_symbol))
                .append("#${obj?.symbolName}#")
                .append(";")
                .append(ResUtils.getString(R.string.order_dynamic_account))
                .append("#${obj?.accountIndex}-${obj?.mt4Account}")
                .setClickSpan(
                    object : ClickableSpan() {
                        // Reads the author from the list item at tap time to open the account
                        // detail, falling back to account index 0 when no order data was parsed.
                        override fun onClick(widget: View) {
                            val userName = data.userBaseInfo.nickName ?: ""
                            val userId = data.userBaseInfo.userId.toInt()
                            ActivityRouterHelper.toAccountDetail(
                                context,
                                userName,
                                userId,
                                obj?.accountIndex ?: 0,
                                1
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ResUtils.getColor(R.color.color_b7754a)
                            ds.isUnderlineText = false
                        }
                    })
                .append(";")
                .append("${ResUtils.getString(R.string.shoushu)}: ${if (obj?.tradeType == 0) ResUtils.getString(R.string.buy_in) else ResUtils.getString(R.string.sold_out)} ${obj?.volumn}${ResUtils.getString(R.string.order_dynamic_volumn_unit)};")
                .append("${ResUtils.getString(R.string.order_dynamic_broker)} ${obj?.brokerName};")
                .append("${ResUtils.getString(R.string.order_dynamic_openPrice)}${obj?.openPrice}→${obj?.closePrice}")
                .append("${ResUtils.getString(R.string.order_dynamic_profit)}\$${obj?.profit}")
                .b()
            type = 10001
        } else if (data.isLongBlog) {
            isExpectText = false
            isTextVisible = true
            avatarsVisible = View.GONE
            contentVisible = View.GONE
            textVisible = View.VISIBLE
            // The title row is shown only for a non-empty title.
            if (data.title.isNotEmpty()) {
                titleVisible = View.VISIBLE
                titleText = data.title
            } else {
                titleVisible = View.GONE
            }
            titleText = data.title
        } else {
            expandText = ResUtils.getString(R.string.expand_text)
            isExpectText = true
            contentVisible = View.GONE
            textVisible = View.VISIBLE
            avatarsVisible = View.GONE
            titleVisible = View.GONE
            isTextVisible = true
        }

        // Builds the same author subtitle: trader label for userType 1, the joined prefix, the
        // account age and the popularity.
        val enterSpan = SpanUtils()
        if (data.userBaseInfo?.userType == 1) {
            enterSpan.append(ResUtils.getString(R.string.user_type_trader))
                .append(" | ")
                .setFontSize(ResUtils.getDimension(R.dimen.y20).toInt())
                .setForegroundColor(ResUtils.getColor(R.color.color_b8b8b8))
                .j(2)
        }
        enterSpan.append(ResUtils.getString(R.string.social_blog_feed_enter) + if (MultiLanguageUtil.getInstance().isEnglish) " " else "")
        // A missing registration time counts from epoch 0.
        val days =
            Duration(data.userBaseInfo?.registerTime?.toLong() ?: 0, System.currentTimeMillis()).a().toInt()
        // Same day-bucketing rule: 0 days shows as 1 day, and 31–365 days become days/30 months,
        // so 60 gives 2.
        val typeString = when {
            days == 0 -> ResUtils.getFormatString(R.string.feed_blog_type_day, 1)
            days in 1..30 -> ResUtils.getFormatString(R.string.feed_blog_type_day, days)
            days in 31..365 -> ResUtils.getFormatString(R.string.feed_blog_type_month, days / 30)
            else -> ResUtils.getFormatString(R.string.feed_blog_type_year, days / 365)
        }
        enterSpan.append(typeString)
            .append(" | ")
            .setFontSize(ResUtils.getDimension(R.dimen.y20).toInt())
            .setForegroundColor(ResUtils.getColor(R.color.color_b8b8b8))
            .j(2)
        val popularity = ResUtils.getString(R.string.popularityCount) + NumberTransKUtils.numberIntToStringWithK1Digit(
            data.userBaseInfo?.popularity ?: 0
        )

        enterSpan.append(popularity)

        val positionTagText: SpannableStringBuilder = enterSpan.create()

        // Uses the helper for the list model's hot-comment type.
        val hotBean = buildHotBean(data.hotCommentInfo)
        // Unlike the feed overload, the avatar is the full avatarUrl, eventCode is 0 and the
        // comment item is null, because the list model carries no event data.
        val blog = BlogItemViewBean.Blog(
            blogId,
            data.userBaseInfo.avatarUrl ?: "",
            data.userBaseInfo.nickName ?: "",
            TimeUtils.formatTime(data.createTime.toLong()),
            data.title ?: "",
            Html.fromHtml(data.intro ?: "").toString(),
            videoPlayUrl,
            "",
            images,
            ttBeans,
            ldBeans,
            hotBean,
            data.statisticsInfo?.shareCount ?: 0,
            data.statisticsInfo?.commentCount ?: 0,
            data.statisticsInfo?.likeCount ?: 0,
            data.userMapObjectInfo?.isLikesed ?: false,
            data.userMapObjectInfo?.isAttentioned ?: false,
            data.userMapObjectInfo?.isFavorited ?: false,
            data.isLongBlog,
            data.isTradeBlog,
            obj,
            data.userBaseInfo.userId.toInt(),
            userVisible,
            userIcon,
            data.userBaseInfo.isPTA,
            userIntroString = "",
            data.isGrapBlog,
            contentVisible,
            textVisible,
            isTextVisible,
            isExpectText,
            expandText,
            positionCountText,
            symbolText,
            accountText,
            avatarUrls,
            avatarsVisible,
            titleVisible,
            titleText,
            data.createTime,
            positionTagText,
            data.isTop,
            data.isElite,
            tagBeans,
            0,
            data.entityStatus,
            data.createTime,
            data.isPersonalTop,
            null,
            null
        )
        blog.evaluationBroker = data.evaluationBroker
        blog.category = data.category

        // The first match wins, and there is no eventCode case here. Category 1024 gives 10009
        // only when no media or trade type was set. For example, a plain text blog in category
        // 1024 gets 10009, but the same blog with one image gets 10003.
        val blogType = when {
            data.isGrapBlog && data.category == 66 -> {
                10007
            }

            data.isGrapBlog && images.size == 1 -> {
                95
            }

            data.isGrapBlog && images.size == 2 -> {
                96
            }

            data.isGrapBlog && images.size >= 3 -> {
                97
            }

            data.isGrapBlog && data.category != 66 -> {
                98
            }

            type != 0 -> type
            data.category == 1024 -> 10009
            else -> 1
        }
        // The returned row uses a null-safe id with a fallback of 0.
        return BlogItemViewBean(data.id?.toInt() ?: 0, blogType, 0, 0, blog, position)
    }

    /**
     * The blog intro holds order-dynamic JSON. Gson returns null for a null or empty intro and
     * throws on malformed JSON.
     */
    private fun parseOrderDynamic(data: SocialBlogListModel.ItemsBean): SocialRecommendFeedResponse.ItemsBean.BlogBean.OrderDynamicBean? {
        val bean =
            Gson().fromJson(
                data.intro,
                SocialRecommendFeedResponse.ItemsBean.BlogBean.OrderDynamicBean::class.java
            )
        // The author's avatar URLs are copied onto the parsed bean only when parsing produced one.
        bean?.avatarUrl = data.userBaseInfo.avatarUrl
        bean?.avatarUrlThumbnail = data.userBaseInfo.avatarUrlThumbnail
        return bean
    }

    /**
     * Same parsing as the list-model overload, but the JSON and avatars are read from the feed
     * model's blog item.
     */
    private fun parseOrderDynamic(blog: BlogCommentResponse.ItemsBean.BlogItemBean): SocialRecommendFeedResponse.ItemsBean.BlogBean.OrderDynamicBean? {
        val bean =
            Gson().fromJson(
                blog.intro,
                SocialRecommendFeedResponse.ItemsBean.BlogBean.OrderDynamicBean::class.java
            )
        bean?.avatarUrl = blog.userBaseInfo.avatarUrl
        bean?.avatarUrlThumbnail = blog.userBaseInfo.avatarUrlThumbnail
        return bean
    }

    /**
     * 转换首条热门评论的文件列表，始终返回 null
     */
    private fun buildHotBean(list: List<SocialBlogListModel.ItemsBean.HotCommentInfoBean>): SocialRecommendFeedResponse.ItemsBean.BlogBean.HotBean? {
        // With no hot comments, the method returns at once.
        if (list.isNullOrEmpty()) return null
        // Only the first hot comment is read; its files are mapped to FilesBean entries with url,
        // thumbnail and actType.
        val hotCommentInfoBean = list[0]
        val filesBeans: MutableList<SocialRecommendFeedResponse.ItemsBean.BlogBean.HotBean.FilesBean> = ArrayList()
        for (filesBean in hotCommentInfoBean.files ?: mutableListOf()) {
            val bean = SocialRecommendFeedResponse.ItemsBean.BlogBean.HotBean.FilesBean()
            bean.imageUrl = filesBean.url
            bean.imageUrlThumbnail = filesBean.urlThumbnail
            bean.type = filesBean.actType
            filesBeans.add(bean)
        }
        return null
    }

    /**
     * 转换首条热门评论的文件列表，始终返回 null
     */
    private fun buildHotBean2(list: List<BlogCommentResponse.ItemsBean.HotCommentInfoBean>): SocialRecommendFeedResponse.ItemsBean.BlogBean.HotBean? {
        // With no hot comments, the method returns at once.
        if (list.isNullOrEmpty()) return null
        // Only the first hot comment is read, and its files are mapped the same way as in
        // buildHotBean.
        val hotCommentInfoBean = list[0]
        val filesBeans: MutableList<SocialRecommendFeedResponse.ItemsBean.BlogBean.HotBean.FilesBean> = ArrayList()
        for (filesBean in hotCommentInfoBean.files ?: mutableListOf()) {
            val bean = SocialRecommendFeedResponse.ItemsBean.BlogBean.HotBean.FilesBean()
            bean.imageUrl = filesBean.url
            bean.imageUrlThumbnail = filesBean.urlThumbnail
            bean.type = filesBean.actType
            filesBeans.add(bean)
        }
        return null
    }
}
