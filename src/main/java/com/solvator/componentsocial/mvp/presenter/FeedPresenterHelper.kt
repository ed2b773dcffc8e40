/*
 * Converts one entry of the recommended social feed response into a BlogItemViewBean that a feed
 * list can render, with one public builder per kind of entry: ordinary or trade blogs, trader
 * dynamics, related themes, broker adverts, banners, recommended users and public service adverts.
 * Each builder reads its part of the response item, resolves localized strings, icons and
 * visibility flags, and packs them with an integer view type, the item's ids and the list
 * position. buildBlogItem is the most involved: it classifies the attached media, writes an
 * intermediate type back into data.type, then derives the final view type from that field and the
 * event flags. The class holds no state, so builders can be called in any order, and buildBlogItem
 * is the only builder that writes to the item it is given.
 */
package com.solvator.componentsocial.mvp.presenter

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse.ItemsBean.RecommendUserBean
import com.solvator.basiclib.net.model.newmodel.response.TagByUserResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.MultiLanguageUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.SpannaleStringUtil
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ExtContent
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.Blog
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogBanner
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogBanners
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogItemRelatedTheme
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogItemTraderDynamic
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogRecommendBroker
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogRecommendItemUser
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogRecommendUser
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogRelatedTheme
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean.BlogTraderDynamic
import com.solvator.componentsocial.widget.BlogImageView
import com.google.gson.Gson
import org.joda.time.DateTime
import org.joda.time.Duration

class FeedPresenterHelper {

    /**
     * Builds the bean for a regular or trade blog post. The view type is settled in stages, each
     * able to overwrite the last: media count, then the trade flag, then an embedded trader-enter
     * block in the body, and finally the event rules in lastType. data.type is changed on the
     * passed item as a side effect.
     */
    fun buildBlogItem(context: Context, data: SocialRecommendFeedResponse.ItemsBean, position: Int): BlogItemViewBean {
        // Receives one ImageBean per attached file, in server order; its size later picks 10003,
        // 10004 or 10005, and for events 95, 96 or 97.
        val list: ArrayList<BlogImageView.ImageBean> = ArrayList()
        // Stays empty unless some file is type 99 with a non-empty videoUrl; when several qualify,
        // the last one wins.
        var videoUrl = ""

        val blog = data.blog
        blog?.files?.apply {
            for (x in this) {
                var extContent = ExtContent()
                // ExtContent is parsed with Gson only when the string is non-empty; otherwise a
                // default ExtContent is kept, so every ImageBean gets an extContent object.
                if (!x.extContent.isNullOrEmpty()) {
                    extContent = Gson().fromJson(x.extContent, ExtContent::class.java)
                }
                // A type 99 file with a video URL counts as a video: its video URL becomes the
                // main URL and the thumbnail is kept for the preview.
                if (x.type == 99 && !TextUtils.isEmpty(x.videoUrl)) {
                    videoUrl = x.videoUrl
                    list.add(BlogImageView.ImageBean(
                        x.type,
                        x.videoUrl,
                        x.imageUrlThumbnail,
                        x.width,
                        x.height,
                        x.extType,
                        extContent))
                } else {
                    // For event posts in category 66, each non-video file is passed through with
                    // its videoUrl field as the main URL, and the size check below is skipped.
                    if (blog.isEvent && blog.category == 66) {
                        list.add(BlogImageView.ImageBean(
                            x.type,
                            x.videoUrl,
                            x.imageUrlThumbnail,
                            x.width,
                            x.height,
                            x.extType,
                            extContent))
                    } else {
                        //大于 2MB 时使用缩略图
                        val sizeTemp = x.size / 1024F / 1024F
                        // size is in bytes. For example, 3,145,728 bytes gives 3.0 and picks the
                        // thumbnail, while exactly 2,097,152 gives 2.0, which is not above 2, so
                        // the full image is kept.
                        val url = if (sizeTemp > 2) x.imageUrlThumbnail else x.imageUrl
                        list.add(BlogImageView.ImageBean(
                            x.type,
                            url,
                            x.imageUrlThumbnail,
                            x.width,
                            x.height,
                            x.extType,
                            extContent))
                    }
                }
            }
        }

        //按视频和图片数量决定条目类型
        if (TextUtils.isEmpty(videoUrl)) {
            // Any video sets 10002, whatever the image count. Without a video, 1 file gives 10003,
            // 2 give 10004 and 3 or more give 10005, while an empty list leaves data.type as it
            // came from the server.
            if (list.isNotEmpty()) {
                when (list.size) {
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
            data.type = 10002
        }

        // Topics and labels are gathered into new lists; a null topics or labels collection leaves
        // the matching list empty.
        val tempTopic = ArrayList<SocialRecommendFeedResponse.ItemsBean.BlogBean.TopicsBean>()
        val tempLabel = ArrayList<SocialRecommendFeedResponse.ItemsBean.BlogBean.LabelsBean>()
        blog?.topics?.apply {
            tempTopic.addAll(this)
        }
        blog?.labels?.apply {
            tempLabel.addAll(this)
        }

        //用户标签
        val userTags = ArrayList<TagByUserResponse>()
        // A null tagList leaves userTags empty.
        blog?.userInfo?.tagList?.let {
            userTags.addAll(it)
        }

        // accountRole chooses the badge: 1 gets the official icon, 2 to 4 the certification icon,
        // and 5 and 6 their own icons. Any other role hides the badge but still gets an icon id,
        // so the field is never 0.
        val role = blog.userInfo.accountRole
        var accountIdeIcon = 0
        var accountIdeVisibility = 0
        when (role) {
            1 -> {
                accountIdeVisibility = View.VISIBLE
                accountIdeIcon = R.mipmap.ic_certification_official
            }
            2, 3, 4 -> {
                accountIdeVisibility = View.VISIBLE
                accountIdeIcon = R.mipmap.ic_certification
            }
            5 -> {
                accountIdeVisibility = View.VISIBLE
                accountIdeIcon = R.mipmap.icon_lvv
            }
            6 -> {
                accountIdeVisibility = View.VISIBLE
                accountIdeIcon = R.mipmap.icon_huangv
            }
            else -> {
                accountIdeVisibility = View.GONE
                accountIdeIcon = R.mipmap.ic_certification
            }
        }

        // The defaults below describe a layout with every optional part hidden; the branches that
        // follow switch on only what each kind of post needs.
        val followUserIdsInfo = ArrayList<String>()
        var summary = SpannableStringBuilder()
        var follow = ""
        var followCount = ""
        var more = ""
        var avatarVisibility = View.GONE
        var summaryTv = View.GONE
        var tvBody = View.GONE
        var showBody = false
        var showMore = false
        var title = ""
        var titleVisibility = View.GONE

        // Trade blogs replace the media-based type with 10001 and show the order summary in the
        // tvBody slot instead of the plain summary text.
        if (blog.isTradeBlog) {
            data.type = 10001

            val orderDynamic = blog.orderDynamic

            follow = "$" + orderDynamic.followersTotalProfit
            followCount = orderDynamic.followers.toString() + ResUtils.getString(R.string.order_dynamic_follow_profit)
            orderDynamic.followUserIdsInfo.apply {
                for (x in this) {
                    // At most three avatar thumbnails are kept. avatarVisibility turns VISIBLE
                    // only when a fourth entry is reached, so 3 followers give GONE and 4 give
                    // VISIBLE, still with three avatars.
                    if (followUserIdsInfo.size >= 3) {
                        avatarVisibility = View.VISIBLE
                    } else {
                        followUserIdsInfo.add(x.avatarUrlThumbnail)
                    }
                }
            }
            // The summary is a run of parts separated by semicolons: the symbol between hashes,
            // buy (tradeType 0) or sell with volume and unit, open and close price, open and close
            // time, and profit with a dollar sign. The times are seconds multiplied by 1000L into
            // epoch milliseconds, so the product stays Long, and DateTime formats them as MM/dd
            // HH:mm in the device's default zone.
            summary = SpanUtils()
                .append("#${orderDynamic.symbolName}#").append("; ")
                .append((if (orderDynamic.tradeType == 0) ResUtils.getString(R.string.buy_in) else ResUtils.getString(R.string.sold_out)) + " ${orderDynamic.volumn}" + ResUtils.getString(R.string.order_dynamic_volumn_unit) + "; ")
                .append(ResUtils.getString(R.string.order_dynamic_openPrice)
                        + "："
                        + orderDynamic.openPrice
                        + "→"
                        + orderDynamic.closePrice
                        + "; ")
                .append(ResUtils.getString(R.string.order_dynamic_opentime)
                        + "："
                        + DateTime(orderDynamic.openTime * 1000L).toString("MM/dd HH:mm")
                        + "→"
                        + DateTime(orderDynamic.closeTime * 1000L).toString("MM/dd HH:mm")
                        + "; ")
                .append(ResUtils.getString(R.string.order_dynamic_profit)
                        + "$"
                        + orderDynamic.profit).create()
            tvBody = View.VISIBLE
        } else {
            // A long blog shows its title only when it is non-empty and gets no expand link. A
            // short blog always gets the expand text with showMore set.
            if (blog.isIsLongBlog) {
                if (blog.title.isNotEmpty()) {
                    titleVisibility = View.VISIBLE
                    title = blog.title
                }
                summaryTv = View.VISIBLE
                showBody = true
            } else {
                summaryTv = View.VISIBLE
                showBody = true
                showMore = true
                more = ResUtils.getString(R.string.expand_text)
            }
        }

        //标签：
        val summaryBuilder = SpanUtils()
        //职业
        if (blog.userInfo.userType == 1) {
            // Users of userType 1 get a trader label and a separator first. SpanUtils applies the
            // size and colour setters that follow to the segment appended just before them, here
            // the " | ".
            summaryBuilder
                .append(ResUtils.getString(R.string.user_type_trader))
                .append(" | ")
                .setFontSize(ResUtils.getDimension(R.dimen.y20).toInt())
                .setForegroundColor(ResUtils.getColor(R.color.color_b8b8b8))
                .appendSpace(2)
        }

        // In English a trailing space keeps the label apart from the day count that follows; other
        // languages join the two directly.
        summaryBuilder.append((ResUtils.getString(R.string.social_blog_feed_enter)) + if (MultiLanguageUtil.getInstance().isEnglish()) " " else "")

        //天数
        val registerTime = blog.userInfo.registerTime
        // registerTime and the current time are both read as epoch milliseconds by Duration, and
        // standardDays counts whole 24-hour periods, dropping any part-day.
        val currentTimeMillis = System.currentTimeMillis()
        val days = Duration(registerTime, currentTimeMillis).standardDays.toInt()
        // For example, 0 days shows the one-day text, 20 shows 20 days, 45 shows 45 / 30 = 1
        // month, 365 shows 12 months and 400 shows 400 / 365 = 1 year. The integer division drops
        // the remainder.
        var text: CharSequence = when {
            days == 0 -> {
                ResUtils.getString(R.string.feed_blog_type_day, 1)
            }
            days in 1..30 -> {
                ResUtils.getString(R.string.feed_blog_type_day, days)
            }
            days in 31..365 -> {
                ResUtils.getString(R.string.feed_blog_type_month, days / 30)
            }
            else -> {
                ResUtils.getString(R.string.feed_blog_type_year, days / 365)
            }
        }
        // The separator after the age text gets the same small grey style as the trader separator.
        summaryBuilder.append(text).append(" | ").setFontSize(ResUtils.getDimension(R.dimen.y20).toInt()).setForegroundColor(ResUtils.getColor(R.color.color_b8b8b8)).appendLine(2)

        //人气
        summaryBuilder.append((ResUtils.getString(R.string.popularityCount)
                + NumberTransKUtils.numberIntToStringWithK1Digit(blog.userInfo.popularity)))

        // Produces the styled user info line that Blog receives as summaryBuilderBuild.
        val summaryBuilderBuild = summaryBuilder.create()

        //正文中的入驻信息，按 "_" 分为 8 段
        val blogBody = Html.fromHtml(blog.blogBody ?: "").toString()
        // The HTML body is converted to plain text and then searched through
        // StringFormatHelper.getCustomeRegexp with the profession id "21".
        val professionId = "21"
        val customeRegexp = StringFormatHelper.getCustomeRegexp(blogBody, professionId)
        var bean: BlogItemViewBean.BlogItemTraderEnter? = null
        // Only the first match is used. Its xxxC must split into exactly eight parts on
        // underscores; any other count leaves bean null and keeps the type chosen so far.
        if (customeRegexp.isNotEmpty()) {
            val xxxC = customeRegexp[0].xxxC
            val split = xxxC.split("_")
            if (split.size == 8) {
                // Parts 0, 2 and 3 are converted with toInt, and the rest stay strings. A part
                // that itself contains an underscore changes the part count, so such a block is
                // skipped.
                bean = BlogItemViewBean.BlogItemTraderEnter(
                    brokerSourceId = split[0].toInt(),
                    brokerName = split[1],
                    originBrokerId = split[2].toInt(),
                    originSourceId = split[3].toInt(),
                    brokerUserName = split[4],
                    brokerRid = split[5],
                    professionId = split[6],
                    ageString = split[7]
                )
                // A parsed trader-enter block sets 10010, overriding both the media type and the
                // trade type set earlier.
                data.type = 10010
            }
        }

        // The arguments are positional, so their order must match the Blog constructor exactly.
        // The body is converted from HTML to plain text again here.
        val blogBean = BlogItemViewBean.Blog(
            data.blogId,
            blog.userInfo.avatarUrlThumbnail ?: "",
            blog.userInfo.userName ?: "",
            TimeUtils.formatRelativeTime(blog.createTime.toLong()),
            blog.title ?: "",
            Html.fromHtml(blog.blogBody ?: "").toString(),
            videoUrl,
            "",
            list,
            tempTopic,
            tempLabel,
            blog.hot,
            0,
            blog.commentCount,
            blog.praiseCount,
            blog.isPraised,
            blog.isAttentioned,
            blog.isFavorited,
            blog.isIsLongBlog,
            blog.isTradeBlog,
            blog.orderDynamic,
            blog.userInfo.userId,
            accountIdeVisibility,
            accountIdeIcon,
            blog.userInfo.pta,
            "",
            blog.isEvent,
            tvBody,
            summaryTv,
            showBody,
            showMore,
            more,
            summary,
            follow,
            followCount,
            followUserIdsInfo,
            avatarVisibility,
            titleVisibility,
            title,
            blog.createTime,
            summaryBuilderBuild,
            blog.isTop,
            blog.isElite,
            userTags,
            -1,
            -1,
            blog.createTime,
            blog.isPersonalTop,
            null,
            bean
        ).apply {
            // evaluationBroker and category are set as properties after the bean is constructed.
            evaluationBroker = blog.evaluationBroker
            category = blog.category
        }
        // Event posts ignore data.type. Category 66 gives 10007; otherwise 1, 2, or 3 or more
        // files give 95, 96 and 97, and an event with no files falls through to 98. A non-event
        // post uses data.type, or 1 when the field is still 0.
        val lastType = when {
            blog.isEvent && blog.category == 66 -> {
                10007
            }
            blog.isEvent && list.size == 1 -> {
                95
            }
            blog.isEvent && list.size == 2 -> {
                96
            }
            blog.isEvent && list.size >= 3 -> {
                97
            }
            blog.isEvent -> if (blog.category != 66) {
                98
            } else if (data.type != 0) {
                data.type
            } else {
                1
            }
            else -> if (data.type != 0) {
                data.type
            } else {
                1
            }
        }
        // The wrapper keeps the blog id, the final view type, sourceId, rid and the list position
        // next to the Blog bean.
        return BlogItemViewBean(data.blogId, lastType, data.sourceId, data.rid, blogBean, position)
    }

    /**
     * Builds trader dynamic cards from data.tradeItems, one entry per item, each with a summary in
     * the same format as a trade blog. A single item is shown as a blog-style card of type 10006;
     * any other count, including zero, gives type 11 wrapping the whole list.
     */
    fun buildTraderDynamicItem(data: SocialRecommendFeedResponse.ItemsBean, position: Int): BlogItemViewBean {
        val list = ArrayList<BlogItemTraderDynamic>()

        data.tradeItems.forEach { item ->
            val orderDynamic = item.orderDynamic

            // Uses the same semicolon-separated format and seconds-to-milliseconds conversion as
            // the trade blog summary in buildBlogItem.
            val contentSummary = SpanUtils()
                .append("#${orderDynamic.symbolName}#").append("; ")
                .append((if (orderDynamic.tradeType == 0) ResUtils.getString(R.string.buy_in) else ResUtils.getString(R.string.sold_out)) + " ${orderDynamic.volumn}" + ResUtils.getString(R.string.order_dynamic_volumn_unit) + "; ")
                .append(ResUtils.getString(R.string.order_dynamic_openPrice)
                        + "："
                        + orderDynamic.openPrice
                        + "→"
                        + orderDynamic.closePrice
                        + "; ")
                .append(ResUtils.getString(R.string.order_dynamic_opentime)
                        + "："
                        + DateTime(orderDynamic.openTime * 1000L).toString("MM/dd HH:mm")
                        + "→"
                        + DateTime(orderDynamic.closeTime * 1000L).toString("MM/dd HH:mm")
                        + "; ")
                .append(ResUtils.getString(R.string.order_dynamic_profit)
                        + "$"
                        + orderDynamic.profit).create()
            // The first three avatar thumbnails are kept. Unlike buildBlogItem, no visibility flag
            // is computed here; the single-card path derives it from the follower count instead.
            val followUserIdsInfo = ArrayList<String>()
            orderDynamic.followUserIdsInfo.forEach { x ->
                if (followUserIdsInfo.size < 3) {
                    followUserIdsInfo.add(x.avatarUrlThumbnail)
                }
            }

            val userBaseInfo = item.userBaseInfo

            // A null tagList gives an empty list.
            val tagList = ArrayList<TagByUserResponse>()
            userBaseInfo.tagList?.let {
                tagList.addAll(it)
            }

            // The total follower profit gets a dollar sign, and accountIndex is passed on for the
            // "#index" suffix used in the single-card name.
            list.add(BlogItemTraderDynamic(
                item.blogId,
                userBaseInfo.avatarUrl,
                userBaseInfo.nickName,
                item.isAttentioned,
                userBaseInfo.userId,
                contentSummary,
                "$" + orderDynamic.followersTotalProfit,
                orderDynamic.followers,
                orderDynamic.accountIndex,
                followUserIdsInfo,
                tagList))
        }

        // A size of 1 means list holds exactly one entry, built from that trade item.
        val newBean = if (data.tradeItems.size == 1) {
            buildSingleTraderDynamicItem(data, list[0], position)
        } else {
            BlogItemViewBean(
                data.blogId,
                11,
                data.sourceId,
                data.rid,
                BlogTraderDynamic(list), position)
        }

        return newBean
    }

    /**
     * Recasts one trader dynamic as a Blog so it can reuse the blog layout. The trade flag is
     * true, media, topics and labels are empty, the body is hidden, and tvBody is shown with the
     * dynamic's summary.
     */
    private fun buildSingleTraderDynamicItem(
        bean: SocialRecommendFeedResponse.ItemsBean,
        dynamic: BlogItemTraderDynamic,
        position: Int
    ): BlogItemViewBean {
        // The user name slot holds nickname + " #" + accountIndex, for example "trader #2", and
        // the time slot holds the trader dynamic label instead of a relative time.
        val blog = Blog(
            dynamic.dynamicId,
            dynamic.avatarUrl,
            dynamic.nickname + " #" + dynamic.accountIndex,
            ResUtils.getString(R.string.trader_dynamic),
            "",
            "",
            "",
            "",
            ArrayList<BlogImageView.ImageBean>(),
            ArrayList<SocialRecommendFeedResponse.ItemsBean.BlogBean.TopicsBean>(),
            ArrayList<SocialRecommendFeedResponse.ItemsBean.BlogBean.LabelsBean>(),
            null,
            0,
            0,
            0,
            false,
            dynamic.isFollow,
            false,
            false,
            true,
            null,
            dynamic.userId,
            View.GONE,
            R.mipmap.ic_certification,
            false,
            "",
            false,
            View.VISIBLE,
            View.GONE,
            false,
            false,
            "",
            dynamic.info,
            dynamic.profit,
            dynamic.followerNum.toString() + ResUtils.getString(R.string.order_dynamic_follow_profit),
            dynamic.avatarList,
            if (dynamic.followerNum >= 3) View.VISIBLE else View.GONE,
            View.GONE,
            "",
            "",
            SpanUtils().create(),
            false,
            false,
            dynamic.tagList,
            -1,
            -1,
            "",
            false,
            null,
            null
        )

        // The follower avatars here are shown when followerNum is 3 or more, unlike the
        // fourth-entry rule in buildBlogItem. The wrapper uses type 10006 with the ids of the feed
        // item, not of the dynamic.
        return BlogItemViewBean(bean.blogId, 10006, bean.sourceId, bean.rid, blog, position)
    }

    /**
     * Each recommended label becomes a theme entry, with read and comment counts converted to Long
     * and formatted through DoubleUtil.getThousandString. A null recommendLabels gives an empty
     * list. The wrapper gets type 10 and is built without the position argument.
     */
    fun buildRelatedThemeItem(data: SocialRecommendFeedResponse.ItemsBean, position: Int): BlogItemViewBean {
        val recommendBroker = ArrayList<BlogItemRelatedTheme>()
        data.recommendLabels?.forEach {
            val temp = BlogItemRelatedTheme(it.id, it.title, DoubleUtil.getThousandString(it.readCount.toLong()), DoubleUtil.getThousandString(it.commentCount.toLong()), it.category)
            // userId and settledPermissions are set after construction because the constructor
            // does not take them.
            temp.userId = it.userId
            temp.settledPermissions = it.settledPermissions
            recommendBroker.add(temp)
        }

        return BlogItemViewBean(data.blogId, 10, data.sourceId, data.rid, BlogRelatedTheme(recommendBroker))
    }

    fun buildBrokerItem(data: SocialRecommendFeedResponse.ItemsBean, position: Int): BlogItemViewBean {
        // The wrapper id is brokerAdv.brokerId rather than data.blogId, with type 5. A null name,
        // icon or spread becomes "".
        val brokerAdv = data.brokerAdv
        return BlogItemViewBean(brokerAdv.brokerId,
            5,
            data.sourceId,
            data.rid,
            BlogRecommendBroker(brokerAdv.brokerName ?: "",
                brokerAdv.brokerId,
                brokerAdv.brokerIcon ?: "",
                brokerAdv.brokerName ?: "",
                brokerAdv.tags,
                brokerAdv.brokerIcon ?: "",
                brokerAdv.avgSpreads ?: "",
                if (TextUtils.isEmpty(brokerAdv.avgSpreads)) View.INVISIBLE else View.VISIBLE,
                brokerAdv.avgSpreads ?: "",
                if (TextUtils.isEmpty(brokerAdv.avgSpreads)) View.GONE else View.VISIBLE), position)
    }

    fun buildBannerItem(data: SocialRecommendFeedResponse.ItemsBean, position: Int): BlogItemViewBean {
        // A null brokerBanner or banner list gives an empty BlogBanners; a null image or url
        // inside a banner becomes "". The view type is 99.
        val brokerBanner = data.brokerBanner

        val banners = brokerBanner?.banners
        val list = ArrayList<BlogBanner>()
        if (banners != null) {
            for (banner in banners) {
                list.add(BlogBanner(banner.image ?: "", banner.url ?: ""))
            }
        }
        return BlogItemViewBean(data.blogId, 99, data.sourceId, data.rid, BlogBanners(list), position)
    }

    fun buildRecommendUserItem(data: SocialRecommendFeedResponse.ItemsBean, position: Int): BlogItemViewBean {
        // A null recommendUser or user list gives an empty BlogRecommendUser; the view type is 4.
        val users = data.recommendUser


        val userList = ArrayList<BlogRecommendItemUser>()
        users?.let {
            it.users?.forEach { recommend ->

                val userInfoB = if (recommend.blogLive == null) {
                    // A missing blogLive is replaced by a default BlogLiveBean, so the reads below
                    // always go through an object.
                    RecommendUserBean.UsersBean.BlogLiveBean()
                } else recommend.blogLive


                //标签数据
                var userTag = ""
                val tagsSb = StringBuilder()
                // The tags are joined with single spaces, so ["A", "B", "C"] becomes "A B C" and
                // an empty tag list gives "".
                recommend.tags.forEachIndexed { index, s ->
                    if (index != 0) {
                        tagsSb.append(" ")
                    }
                    tagsSb.append(s)
                }
                userTag = tagsSb.toString()

                //职业 是否展示认证标识
                var accountIdeIcon = 0
                var accountIdeVisibility = 0
                // This uses the same role-to-badge mapping as buildBlogItem.
                when (recommend.accountRole) {
                    1 -> {
                        accountIdeVisibility = View.VISIBLE
                        accountIdeIcon = R.mipmap.ic_certification_official
                    }
                    2, 3, 4 -> {
                        accountIdeVisibility = View.VISIBLE
                        accountIdeIcon = R.mipmap.ic_certification
                    }
                    5 -> {
                        accountIdeVisibility = View.VISIBLE
                        accountIdeIcon = R.mipmap.icon_lvv
                    }
                    6 -> {
                        accountIdeVisibility = View.VISIBLE
                        accountIdeIcon = R.mipmap.icon_huangv
                    }
                    else -> {
                        accountIdeVisibility = View.GONE
                        accountIdeIcon = R.mipmap.ic_certification
                    }
                }


                val hotContent: CharSequence


                // With empty hot content, the text is the dynamic label followed by the no-dynamic
                // label. Otherwise it is the label, two spaces, the content, then photo and video
                // markers, and finally addEmotions is run on a SpannableString copy.
                if (userInfoB.hotContent.isEmpty()) {
                    hotContent = ResUtils.getString(R.string.label_dynamic) + "  " + ResUtils.getString(R.string.label_no_dynamic) + " "
                } else {
                    //动态内容
                    val spannableSb = SpannableStringBuilder()
                    spannableSb.append(ResUtils.getString(R.string.label_dynamic))
                    spannableSb.append("  ")
                    spannableSb.append(userInfoB.hotContent)

                    //动态图片
                    if (userInfoB.filePicCount > 0) {
                        // The marker count comes from repeatText; for example, 2 photos add the
                        // marker twice and 5 photos add it twice plus an ellipsis.
                        spannableSb.append(repeatText(userInfoB.filePicCount, ResUtils.getString(R.string.social_photos_blog_body)))
                    }
                    //动态视频
                    if (userInfoB.fileVideoCount > 0) {
                        spannableSb.append(repeatText(userInfoB.fileVideoCount, ResUtils.getString(R.string.social_videos_blog_body)))
                    }

                    //表情
                    spannableSb.toString()
                    val spannableString = SpannableString(spannableSb)
                    SpannaleStringUtil.addEmotions(spannableString)
                    hotContent = spannableString
                }

                /**
                 * 根据 cardType 显示统计模块内容
                 */

                var item1Title = ""
                var item1Count: String = ""

                var item2Title = ""
                var item2Count: String = ""

                // cardType fills the two stat slots. Type 2 shows account rating and blog count;
                // type 1 shows followers and follow profit with a dollar sign; any other value
                // shows blog count and praise count. A null accountGrade gives "".
                when (recommend.cardType) {
                    2 -> {
                        item1Title = ResUtils.getString(R.string.account_rating)
                        item1Count = recommend.accountGrade ?: ""
                    }
                    1 -> {
                        item1Title = ResUtils.getString(R.string.followers)
                        item1Count = NumberTransKUtils.numberToStringWithK(recommend.followerCount)
                    }
                    else -> {
                        item1Title = ResUtils.getString(R.string.blog)
                        item1Count = NumberTransKUtils.numberToStringWithK(recommend.blogCount)
                    }
                }

                when (recommend.cardType) {
                    2 -> {
                        item2Title = ResUtils.getString(R.string.blog)
                        item2Count = NumberTransKUtils.numberToStringWithK(recommend.blogCount)
                    }
                    1 -> {
                        item2Title = ResUtils.getString(R.string.follow_the_proceeds)
                        item2Count = "$" + NumberTransKUtils.numberToStringWithK(recommend.profitCount)
                    }
                    else -> {
                        item2Title = ResUtils.getString(R.string.get_praise)
                        item2Count = NumberTransKUtils.numberToStringWithK(recommend.likeCount)
                    }
                }

                // The arguments are positional. The comment line is a string built from the live
                // like and comment counts, and the popularity slot pairs a fixed label with the
                // formatted count.
                val imUserB = BlogRecommendItemUser(
                    recommend.userId,
                    recommend.avatarUrlThumbnail ?: "",
                    recommend.nickName ?: "",
                    userTag,

                    recommend.isAttentionHe,
                    recommend.isAttentionMe,
                    accountIdeVisibility,
                    accountIdeIcon,

                    /**
                     * 点赞数和评论数
                     */
                    ResUtils.getString(R.string.blog_recommend_user_comment, userInfoB.likeCount, userInfoB.commentCount),
                    hotContent.toString(),
                    recommend.isPta,

                    item1Title,
                    item1Count,

                    item2Title,
                    item2Count,

                    ResUtils.getString(R.string.popularityCount),
                    NumberTransKUtils.numberToStringWithK(recommend.popularityCount),

                    //图片
                    userInfoB.filePicCount,
                    userInfoB.fileVideoCount,
                    userInfoB.likeCount
                )
                userList.add(imUserB)
            }
        }


        return BlogItemViewBean(data.blogId,
            4,
            data.sourceId,
            data.rid,
            BlogRecommendUser(userList), position)
    }

    /**
     * 一某个文字重复显示多次
     */
    private fun repeatText(count: Int, text: String): StringBuffer {
        // Repetitions are capped at two: a count of 1 gives the text once, 2 gives it twice, and 3
        // or more give it twice plus the ellipsis string. A count of 0 or less gives an empty
        // buffer, since 1..0 is an empty range.
        val textSb = StringBuffer()
        var repeatCount = if (count >= 3) 2 else count

        textSb.setLength(0)
        for (i in 1..repeatCount) {
            textSb.append(text)
        }

        if (count >= 3) {
            textSb.append(ResUtils.getString(R.string.social_ellipsis))
        }

        return textSb
    }

    /**
     * Wraps the public service advert in a BlogAD, with a null title, image URL or link turned
     * into "". The view type is whatever data.type already holds; this builder does not choose
     * one.
     */
    fun buildAdvertisementItem(data: SocialRecommendFeedResponse.ItemsBean, position: Int): BlogItemViewBean {
        val blog = BlogItemViewBean.BlogAD(
            data.publicServiceAdv.type,
            data.publicServiceAdv.title ?: "",
            data.publicServiceAdv.imageUrl ?: "",
            data.publicServiceAdv.activeLink ?: "",
            data.sourceId,
            data.publicServiceAdv.advertisementId,
            true,
            data.publicServiceAdv.imageHeight,
            data.publicServiceAdv.imageWidth,
            null
        )
        return BlogItemViewBean(data.blogId,
            data.type,
            data.sourceId,
            data.rid,
            blog, position)
    }
}
