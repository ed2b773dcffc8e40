/*
 * Turns feed, recommendation, user-activity and ad responses into feed view models for a list
 * screen. Each public builder picks one model class per item from its content type, its attached
 * files, its cover and the page type, then fills it through the shared fill and add helpers that
 * write the tracking, common, head, bottom, label, hat and hot-comment wrappers.
 * fillBlogCommonWrapper runs before fillHeadWrapper in every blog branch because the edit flag
 * reads commonWrapper.OpenMode. The helper keeps no state of its own: each call writes only into
 * the model passed in, and Gson instances are made per call.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.text.Html
import android.text.TextUtils

import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean
import com.solvator.basiclib.net.model.newmodel.response.feed.CommentInfoBean
import com.solvator.basiclib.net.model.newmodel.response.feed.FileBean
import com.solvator.basiclib.net.model.newmodel.response.feed.LabelBean
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendReasonUserResponse
import com.solvator.basiclib.net.model.newmodel.response.feed.RecommendUserResponse
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialFeedPageResponse
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialRecommendFeedNewResponse
import com.solvator.basiclib.net.model.newmodel.response.feed.TagBean
import com.solvator.basiclib.net.model.newmodel.response.feed.TradeBlogInfoBean
import com.solvator.basiclib.net.model.newmodel.response.feed.UserComplexResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.NumberTransKUtils
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.utils.StringUtils
import com.solvator.basiclib.utils.global.GlobalConfig
import com.solvator.basiclib.utils.parseToDouble
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.parseToLong
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ExtContent
import com.solvator.componentsocial.model.ViewModel.feed.FeedAdViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedNewTraderViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedNewsImageViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedNewsVideoViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedOpinionNormalViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedRecommendUserViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedTradeDynamicViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedUserCommentViewModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBaseViewModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBlogBaseViewModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedNewsBaseViewModel
import com.solvator.componentsocial.model.ViewModel.feed.longblog.FeedLongBlogImageArticleViewModel
import com.solvator.componentsocial.model.ViewModel.feed.longblog.FeedLongBlogImageDoubleViewModel
import com.solvator.componentsocial.model.ViewModel.feed.longblog.FeedLongBlogImageMultiViewModel
import com.solvator.componentsocial.model.ViewModel.feed.longblog.FeedLongBlogImageSingleViewModel
import com.solvator.componentsocial.model.ViewModel.feed.longblog.FeedLongBlogImageTripleViewModel
import com.solvator.componentsocial.model.ViewModel.feed.longblog.FeedLongBlogNormalViewModel
import com.solvator.componentsocial.model.ViewModel.feed.longblog.FeedLongBlogVideoViewModel
import com.solvator.componentsocial.model.ViewModel.feed.shortblog.FeedShortBlogNormalViewModel
import com.solvator.componentsocial.model.ViewModel.feed.shortblog.FeedShortBlogVideoViewModel
import com.solvator.componentsocial.model.ViewModel.feed.shortblog.FeedShortShortBlogImageDoubleViewModel
import com.solvator.componentsocial.model.ViewModel.feed.shortblog.FeedShortShortBlogImageMultiViewModel
import com.solvator.componentsocial.model.ViewModel.feed.shortblog.FeedShortShortBlogImageSingleViewModel
import com.solvator.componentsocial.model.ViewModel.feed.shortblog.FeedShortShortBlogImageTripleViewModel
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedBuriedPointWrapper
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedHotCommentBeanWrapper
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedHotCommentWrapper
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedImageWrapper
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedLabelBeanWrapper
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedRecommendUserWrapper
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedTagWrapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.joda.time.DateTime

import java.util.Locale

/**
 * Holds no fields, so one instance can be shared by any number of presenters; every result depends
 * only on the arguments, the current user from UserManager, GlobalConfig rights and the clock.
 */
class FeedPresenterHelper {

    /**
     * Appends label chips to model.labelWrapper.labelBeanList, so calling it twice on one model
     * doubles the chips. A positive reward amount always comes first as a synthetic chip with id
     * "-1" and labelType 100, followed by the blog labels in their given order; a zero or negative
     * amount adds no reward chip.
     */
    private fun addLabelWrappers(model: FeedBlogBaseViewModel, list: List<LabelBean>?, amount: Double) {
        // 添加红包内容
        if (amount > 0) {
            val labelBeanWrapper = FeedLabelBeanWrapper()
            labelBeanWrapper.id = "-1"
            // The amount is turned into text with two digits before it is put into the blog_reward
            // format string, so an amount of 5 goes in as the two-decimal form that
            // StringUtils.getStringByDigits returns.
            labelBeanWrapper.name = String.format(ResUtils.getString(R.string.blog_reward),
                    StringUtils.getStringByDigits(amount, 2))
            labelBeanWrapper.labelType = 100
            model.labelWrapper.labelBeanList.add(labelBeanWrapper)
        }
        // 添加其他内容
        if (!list.isNullOrEmpty()) {
            // Each label yields exactly one chip, whether or not it carries brand info, so the
            // chip count equals the list size (plus one for a reward).
            list.forEach {
                it.brandInfo?.let { brandInfoBean ->
                    val labelBeanWrapper = FeedLabelBeanWrapper()
                    labelBeanWrapper.id = it.id
                    labelBeanWrapper.name = it.name
                    labelBeanWrapper.labelType = it.labelType
                    labelBeanWrapper.AuthStatus = brandInfoBean.authStatus
                    // The brand ids arrive as strings; a null id becomes 0 here, the same value
                    // the non-brand branch sets explicitly, so views can test for 0 to mean no
                    // brand.
                    labelBeanWrapper.BrandInfoId = brandInfoBean.brandInfoId?.parseToInt() ?: 0
                    labelBeanWrapper.BrandUserId = brandInfoBean.brandUserId?.parseToInt() ?: 0
                    model.labelWrapper.labelBeanList.add(labelBeanWrapper)
                } ?: run {
                    val labelBeanWrapper = FeedLabelBeanWrapper()
                    labelBeanWrapper.id = it.id
                    labelBeanWrapper.name = it.name
                    labelBeanWrapper.labelType = it.labelType
                    labelBeanWrapper.BrandInfoId = 0
                    labelBeanWrapper.BrandUserId = 0
                    model.labelWrapper.labelBeanList.add(labelBeanWrapper)
                }
            }
        }
    }

    // 品牌商评价数量
    private fun fillJawContent(data: FeedShortBlogNormalViewModel, blog: BlogBean) {
        // Nothing is written when the blog has no evaluationBrand, leaving jawWrapper.content at
        // its default; the count is formatted by the resource lookup itself before String.format
        // runs.
        blog.evaluationBrand?.let {
            data.jawWrapper.content = String.format(
                    ResUtils.getString(R.string.social_broker_brand_user_comment_count, it.evaluationCount))
        }
    }

    /**
     * Recommendation variant of fillBlogCommonWrapper: it takes the blog from the response and
     * also stores sourceId and the response id as rId, but it does not copy openMode, so
     * commonWrapper.OpenMode keeps its default for recommended items when fillHeadWrapper later
     * checks it.
     */
    private fun fillRecommendCommonWrapper(pageType: Int, data: FeedBaseViewModel, response: SocialRecommendFeedNewResponse) {
        val blog = response.blog
        data.commonWrapper.pageType = pageType
        data.commonWrapper.blogId = blog.id
        data.commonWrapper.contentType = blog.contentType
        // Content types 200 and 201 are the ones the builders treat as articles, so both mark the
        // item as a long blog; every other type is short.
        data.commonWrapper.isLongBlog = blog.contentType == 200 || blog.contentType == 201
        data.commonWrapper.sourceId = response.sourceId
        data.commonWrapper.rId = response.id
    }

    /**
     * Adds one card to data.userList for a recommended user; a response without baseInfo adds
     * nothing, which is why the caller skips such users before calling.
     */
    private fun addRecommendUser(data: FeedRecommendUserViewModel, response: RecommendUserResponse) {
        val userWrapper = FeedRecommendUserWrapper()
        response.baseInfo?.let { baseInfo ->
            userWrapper.userId = baseInfo.userId
            userWrapper.userName = baseInfo.nickName
            // Prefers the thumbnail avatar and falls back to the full avatar URL only when the
            // thumbnail is null or empty.
            if (TextUtils.isEmpty(baseInfo.avatarUrlThumbnail)) {
                userWrapper.avatar = baseInfo.avatarUrl
            } else {
                userWrapper.avatar = baseInfo.avatarUrlThumbnail
            }
            // Tags are copied first so that the brand check below can replace them.
            addTagWrappers(baseInfo.tagList, userWrapper.tagList)
            // When bit 2 of flag is set, all copied tags are dropped and a single local-icon tag
            // takes their place; for example flag 3 (binary 11) triggers it, flag 1 does not.
            if (baseInfo.flag and 2 > 0) {//品牌已入驻
                userWrapper.tagList.clear()
                val tag = FeedTagWrapper()
                tag.localPicture = R.mipmap.social_icon_brand_settled_blue
                userWrapper.tagList.add(tag)
            }
            // Roles outside the mapped set give -1, meaning no identity badge resource.
            userWrapper.identityImage = getIdentityImage(baseInfo.accountRole)
            userWrapper.isAttentionMe = response.isAttentionMe
            userWrapper.isAttentionHe = response.isAttentionHe
            // Counts are shown in the shortened form NumberTransKUtils produces rather than as raw
            // numbers.
            userWrapper.publishCount = NumberTransKUtils.numberToStringWithK(response.blogCount)
            userWrapper.fansCount = NumberTransKUtils.numberToStringWithK(response.fansCount)
            userWrapper.recommendReasonType = response.recommendReason
            userWrapper.cardType = response.cardType
            userWrapper.certifications = baseInfo.certifications
            userWrapper.suberCount = response.suberCount
            userWrapper.followerCount = response.followerCount
            // Each user card gets its own tracking wrapper: the feed id is the user's id, and the
            // other fields are copied from data.buriedPointWrapper, which the caller refreshes
            // with fillBuriedPoint just before this call.
            val buriedPoint = FeedBuriedPointWrapper()
            buriedPoint.feedId = baseInfo.userId.parseToInt()
            buriedPoint.pageType = data.buriedPointWrapper.pageType
            buriedPoint.feedType = data.buriedPointWrapper.feedType
            buriedPoint.sourceId = data.buriedPointWrapper.sourceId
            buriedPoint.sceneEnName = data.buriedPointWrapper.sceneEnName
            userWrapper.wrapper = buriedPoint
            data.userList.add(userWrapper)
        }
    }

    /**
     * Maps an account role to a badge resource: 1 gives the official badge, 2 to 4 share one
     * badge, 5 and 6 each have their own, and any other role returns -1.
     */
    fun getIdentityImage(accountRole: Int): Int {
        return when (accountRole) {
            1 -> R.mipmap.ic_certification_official
            2, 3, 4 -> R.mipmap.ic_certification
            5 -> R.mipmap.icon_lvv
            6 -> R.mipmap.icon_huangv
            else -> -1
        }
    }

    /**
     * Appends one tag per TagBean, keeping only the English name and picture; a null list adds
     * nothing and the target list is never cleared here.
     */
    fun addTagWrappers(list: List<TagBean>?, tagWrapList: MutableList<FeedTagWrapper>) {
        list?.forEach {
            val tag = FeedTagWrapper()
            tag.englishName = it.nameInEnglish
            tag.picture = it.picture
            tagWrapList.add(tag)
        }
    }


    /// 构建埋点model
    /// @param extra 额外信息
    /// @param blog 动态内容
    /// @return FeedBurryModel?
    fun buildBurryModel(extra: Map<String, Any?>, blog: BlogBean): FeedBurryModel? {
        // pageType must be present in extra as an Int; the hard cast throws otherwise. The value
        // is later passed to every fill helper and decides the article layout.
        val pageType = extra["pageType"] as Int
        // Dispatches on content type; each branch returns as soon as it has built a model, so
        // later checks in the same branch only run when earlier ones did not match.
        return when (blog.contentType) {
            // Types 100 and 300 share one path: files first, then the trader pattern in the intro,
            // then a plain text card.
            100, 300 -> {
                // A list with files but no video entry picks an image layout; any file whose
                // contentType contains "video" picks the video layout instead.
                if (blog.files.isNullOrEmpty().not()) {
                    //图片
                    if (blog.files.any { it.contentType.contains("video") }.not()) {
                        // The layout class follows the file count: 1, 2 and 3 files get their own
                        // classes, and 4 or more share the multi-image class, so 9 files end up in
                        // the multi layout.
                        val viewModel = when (blog.files.size) {
                            1 -> FeedShortShortBlogImageSingleViewModel()
                            2 -> FeedShortShortBlogImageDoubleViewModel()
                            3 -> FeedShortShortBlogImageTripleViewModel()
                            else -> FeedShortShortBlogImageMultiViewModel()
                        }
                        // feedType 1 marks blog items in tracking; recommended users use 4 and ads
                        // use 6 elsewhere in this class.
                        fillBuriedPoint(viewModel, pageType, blog.id, 1)
                        fillBlogCommonWrapper(pageType, viewModel, blog)
                        addImageWrappers(blog.files, viewModel.imageList)
                        fillHeadWrapper(viewModel, blog)
                        fillBottomWrapper(viewModel, blog)
                        addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                        viewModel.intro = blog.intro
                        return viewModel
                    }
                    //视频
                    val viewModel = FeedShortBlogVideoViewModel()
                    // Only the first video file is turned into an image entry, even if the blog
                    // carries several files.
                    fillBuriedPoint(viewModel, pageType, blog.id, 1)
                    fillBlogCommonWrapper(pageType, viewModel, blog)
                    addVideoImageWrapper(blog.files, viewModel.imageList)
                    fillHeadWrapper(viewModel, blog)
                    fillBottomWrapper(viewModel, blog)
                    addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                    fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                    viewModel.intro = blog.intro
                    return viewModel
                }
                // With no files, a non-empty intro is checked for the trader pattern: the HTML is
                // stripped to text, matches are collected by StringFormatHelper.getCustomeRegexp,
                // and only the first match's xxxC is split on underscores.
                if (blog.intro.isNullOrEmpty().not()) {
                    //新晋交易员的内容
                    val urlList = StringFormatHelper.getCustomeRegexp(Html.fromHtml(blog.intro ?: "").toString(), "21")
                    if (urlList.isNullOrEmpty().not()) {
                        val items = urlList[0].xxxC.split("_")
                        // Exactly 8 parts are required because fillTraderInfo reads indexes 1 to
                        // 7; a match with 7 or 9 parts falls through to the plain text card below.
                        if (items.size == 8) {
                            val viewModel = FeedNewTraderViewModel()
                            fillBuriedPoint(viewModel, pageType, blog.id, 1)
                            fillBlogCommonWrapper(pageType, viewModel, blog)
                            fillHeadWrapper(viewModel, blog)
                            fillBottomWrapper(viewModel, blog)
                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)
                            // The trader model gets no label chips and no fillBrokerComment,
                            // unlike the other short-blog cards.
                            fillTraderInfo(viewModel, blog.intro, items)
                            return viewModel
                        }
                    }
                }

                // 无图文动态
                val viewModel = FeedShortBlogNormalViewModel()
                // Reached for types 100 and 300 with no files and either an empty intro or no
                // valid trader match.
                fillBuriedPoint(viewModel, pageType, blog.id, 1)
                fillBlogCommonWrapper(pageType, viewModel, blog)
                fillHeadWrapper(viewModel, blog)
                fillBottomWrapper(viewModel, blog)
                addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                viewModel.intro = blog.intro
                return viewModel
            }
            // Type 103 mirrors the 100 and 300 path but checks for video first, has no trader
            // branch, and adds broker evaluation data to every model it builds.
            103 -> {
                if (blog.files.isNullOrEmpty().not()) {
                    //视频
                    if (blog.files.any { it.contentType.contains("video") }) {
                        // Any video file among the files wins over images, so a mix of three
                        // photos and one video becomes a video card.
                        val viewModel = FeedShortBlogVideoViewModel()
                        fillBuriedPoint(viewModel, pageType, blog.id, 1)
                        fillBlogCommonWrapper(pageType, viewModel, blog)
                        addVideoImageWrapper(blog.files, viewModel.imageList)
                        fillHeadWrapper(viewModel, blog)
                        fillBottomWrapper(viewModel, blog)
                        addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                        // fillBrokerComment also writes blog.intro into the model, so the
                        // following intro assignment sets the same value again.
                        fillBrokerComment(viewModel, blog)
                        viewModel.intro = blog.intro
                        return viewModel
                    }
                    //图片
                    val viewModel = when (blog.files.size) {
                        // Same count rule as above: 1, 2, 3 or more files choose the single,
                        // double, triple or multi layout.
                        1 -> FeedShortShortBlogImageSingleViewModel()
                        2 -> FeedShortShortBlogImageDoubleViewModel()
                        3 -> FeedShortShortBlogImageTripleViewModel()
                        else -> FeedShortShortBlogImageMultiViewModel()
                    }
                    fillBuriedPoint(viewModel, pageType, blog.id, 1)
                    fillBlogCommonWrapper(pageType, viewModel, blog)
                    addImageWrappers(blog.files, viewModel.imageList)
                    fillHeadWrapper(viewModel, blog)
                    fillBottomWrapper(viewModel, blog)
                    addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                    fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                    fillBrokerComment(viewModel, blog)
                    viewModel.intro = blog.intro
                    return viewModel
                }
                // 无图文动态
                val viewModel = FeedShortBlogNormalViewModel()
                // Used for type 103 when files is null or empty.
                fillBuriedPoint(viewModel, pageType, blog.id, 1)
                fillBlogCommonWrapper(pageType, viewModel, blog)
                fillHeadWrapper(viewModel, blog)
                fillBottomWrapper(viewModel, blog)
                addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)
                fillBrokerComment(viewModel, blog)

                viewModel.intro = blog.intro
                return viewModel
            }
            //文章
            200, 201 -> {
                // Articles are laid out by page type: page type 13 (commented as news in the code)
                // gets compact news cards without head, bottom or label wrappers; any other page
                // type gets long-blog cards.
                when (pageType) {
                    // News cards show the title as their intro text and build a subtitle from
                    // author and time.
                    13 -> {
                        //新闻
                        //有封面图的
                        if (!TextUtils.isEmpty(blog.cover)) {
                            // A non-empty cover wins over any files and is stored as the cover
                            // URL; coverThumbnail is not consulted on this page type.
                            val viewModel = FeedNewsImageViewModel()
                            fillBuriedPoint(viewModel, pageType, blog.id, 1)
                            fillBlogCommonWrapper(pageType, viewModel, blog)
                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                            viewModel.intro = blog.title
                            viewModel.cover = blog.cover
                            fillNewsSubTitle(viewModel, blog)
                            return viewModel
                        }
                        //视频
                        if (blog.files.any { it.contentType.contains("video") }) {
                            // Without a cover, a video file selects the video news card; files
                            // here are assumed non-null because no null check precedes the any
                            // call.
                            val viewModel = FeedNewsVideoViewModel()
                            fillBuriedPoint(viewModel, pageType, blog.id, 1)
                            fillBlogCommonWrapper(pageType, viewModel, blog)
                            fillFirstVideo(blog.files, viewModel.imageWrapper)
                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                            viewModel.intro = blog.title
                            fillNewsSubTitle(viewModel, blog)
                            return viewModel
                        }
                        //有图
                        val viewModel = FeedNewsImageViewModel()
                        // Covers the case of no cover and no video; with an empty file list
                        // fillSingleImage returns early and the image wrapper stays at its
                        // defaults.
                        fillBuriedPoint(viewModel, pageType, blog.id, 1)
                        fillBlogCommonWrapper(pageType, viewModel, blog)
                        fillSingleImage(blog.files, viewModel.imageWrapper)
                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                        viewModel.intro = blog.title
                        fillNewsSubTitle(viewModel, blog)
                        return viewModel
                    }
                    else -> {
                        //无封面图有图
                        if (blog.cover.isNullOrEmpty() && blog.coverThumbnail.isNullOrEmpty()) {
                            // Files are examined only when both cover and coverThumbnail are
                            // empty; if either is set the article card with cover below is used.
                            if (blog.files.isNullOrEmpty().not()) {
                                //视频
                                if (blog.files.any { it.contentType.contains("video") }) {
                                    // The video layout again uses only the first video file found.
                                    val viewModel = FeedLongBlogVideoViewModel()
                                    fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                    fillBlogCommonWrapper(pageType, viewModel, blog)
                                    addVideoImageWrapper(blog.files, viewModel.imageList)
                                    fillHeadWrapper(viewModel, blog)
                                    fillBottomWrapper(viewModel, blog)
                                    addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                    fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                    viewModel.title = blog.title
                                    viewModel.intro = blog.intro
                                    return viewModel
                                }
                                // Long-blog image layouts follow the same count rule as short
                                // blogs: 1, 2, 3, then multi for 4 or more.
                                val viewModel = when (blog.files.size) {
                                    1 -> FeedLongBlogImageSingleViewModel()
                                    2 -> FeedLongBlogImageDoubleViewModel()
                                    3 -> FeedLongBlogImageTripleViewModel()
                                    else -> FeedLongBlogImageMultiViewModel()
                                }
                                fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                fillBlogCommonWrapper(pageType, viewModel, blog)
                                addImageWrappers(blog.files, viewModel.imageList)
                                fillHeadWrapper(viewModel, blog)
                                fillBottomWrapper(viewModel, blog)
                                addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                viewModel.title = blog.title
                                viewModel.intro = blog.intro
                                return viewModel
                            }
                            //无图
                            val viewModel = FeedLongBlogNormalViewModel()
                            // An article with no cover and no files becomes a plain long-blog card
                            // showing title and intro.
                            fillBuriedPoint(viewModel, pageType, blog.id, 1)
                            fillBlogCommonWrapper(pageType, viewModel, blog)
                            fillHeadWrapper(viewModel, blog)
                            fillBottomWrapper(viewModel, blog)
                            addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                            viewModel.title = blog.title
                            viewModel.intro = blog.intro
                            return viewModel
                        } else { //有封面图的
                            // Reached when at least one of cover or coverThumbnail is set.
                            val viewModel = FeedLongBlogImageArticleViewModel()
                            fillBuriedPoint(viewModel, pageType, blog.id, 1)
                            fillBlogCommonWrapper(pageType, viewModel, blog)
                            fillHeadWrapper(viewModel, blog)
                            fillBottomWrapper(viewModel, blog)
                            addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                            // The thumbnail is preferred; the full cover is used only when
                            // coverThumbnail is null or empty.
                            if (!TextUtils.isEmpty(blog.coverThumbnail)) {
                                viewModel.cover = blog.coverThumbnail
                            } else {
                                viewModel.cover = blog.cover
                            }

                            viewModel.title = blog.title
                            viewModel.intro = blog.intro
                            return viewModel
                        }
                    }
                }
            }
            // Type 101 (commented as trade record) parses blog.intro as trade JSON in
            // fillTradeDynamic, so its intro has to be that JSON rather than text.
            101 -> {
                //交易记录
                val viewModel = FeedTradeDynamicViewModel()
                // No label chips are added for trade cards, and fillHeadWrapper withholds personal
                // top and edit rights from this model class.
                fillBuriedPoint(viewModel, pageType, blog.id, 1)
                fillBlogCommonWrapper(pageType, viewModel, blog)
                fillHeadWrapper(viewModel, blog)
                fillBottomWrapper(viewModel, blog)
                fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                fillTradeDynamic(viewModel, blog)
                return viewModel
            }

            else -> {
                // Any content type not listed above yields null, so callers must handle a missing
                // model.
                return null
            }
        }
    }

    /**
     * Unlike buildBurryModel, this builder ignores contentType and builds a short-blog card for
     * every blog, chosen only by files and video presence; the output list has the same length and
     * order as blogList.
     */
    fun buildBurryModels(extra: Map<String, Any>, blogList: List<BlogBean>): List<FeedBurryModel> {
        // The same Int cast as in buildBurryModel applies; a missing pageType throws before any
        // blog is mapped.
        val pageType = extra["pageType"] as Int
        // map keeps order one to one; the trailing toList makes a second copy of the mapped list.
        return blogList.map { blog ->
            when {
                //终于有图了
                blog.files.isNullOrEmpty().not() -> {
                    // A video file anywhere in the list chooses the video card; otherwise the file
                    // count decides the image layout.
                    if (blog.files.any { it.contentType.contains("video") }) {
                        //视频
                        FeedShortBlogVideoViewModel().apply {
                            // fillBuriedPoint and the other helpers get the model through this,
                            // because apply makes the new model the receiver.
                            fillBuriedPoint(this, pageType, blog.id, 1)
                            fillBlogCommonWrapper(pageType, this, blog)
                            addVideoImageWrapper(blog.files, imageList)
                            fillHeadWrapper(this, blog)
                            fillBottomWrapper(this, blog)
                            addLabelWrappers(this, blog.labels, blog.statisticsInfo.rewardAmount)
                            fillHotComments(hotCommentWrapper, blog.hotCommentInfo)

                            fillBrokerComment(this, blog)
                            intro = blog.intro
                            // Only page types 11 and 20 set the jaw area beneath the card; other
                            // page types leave jawWrapper untouched.
                            if (pageType == 11 || pageType == 20) {
                                // When extra holds a userType, the jaw only records a type flag;
                                // when it holds none, the evaluation count text is filled instead.
                                if (extra.containsKey("userType")) {
                                    // The safe cast turns a non-Int value into null, which then
                                    // matches none of the listed user types.
                                    val userType = extra["userType"] as? Int
                                    // For user types 3, 4 and 5 the flag is 1 when the evaluation
                                    // count is above 1 and 0 otherwise; a missing evaluationBrand
                                    // counts as 0, so the flag is 0. Other user types leave the
                                    // flag unset.
                                    if (userType == 3 || userType == 4 || userType == 5) {
                                        jawWrapper.jawWrapperType = if ((blog.evaluationBrand?.evaluationCount ?: 0) > 1) {
                                            1
                                        } else 0
                                    }
                                } else {
                                    // Reached only when extra has no userType key; fillJawContent
                                    // does nothing for blogs without evaluationBrand.
                                    fillJawContent(this, blog)
                                }
                            }
                        }

                    } else {
                        //图片
                        val viewModel = when (blog.files.size) {
                            // Same 1, 2, 3, multi split by file count as the other short-blog
                            // builders.
                            1 -> FeedShortShortBlogImageSingleViewModel()
                            2 -> FeedShortShortBlogImageDoubleViewModel()
                            3 -> FeedShortShortBlogImageTripleViewModel()
                            else -> FeedShortShortBlogImageMultiViewModel()
                        }
                        fillBuriedPoint(viewModel, pageType, blog.id, 1)
                        fillBlogCommonWrapper(pageType, viewModel, blog)
                        addImageWrappers(blog.files, viewModel.imageList)
                        fillHeadWrapper(viewModel, blog)
                        fillBottomWrapper(viewModel, blog)
                        addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                        fillBrokerComment(viewModel, blog)
                        viewModel.intro = blog.intro
                        // Repeats the jaw rules of the video branch for image cards.
                        if (pageType == 11 || pageType == 20) {
                            if (extra.containsKey("userType")) {
                                val userType = extra["userType"] as? Int
                                if (userType == 3 || userType == 4 || userType == 5) {
                                    viewModel.jawWrapper.jawWrapperType = if ((blog.evaluationBrand?.evaluationCount
                                                    ?: 0) > 1) {
                                        1
                                    } else 0
                                }
                            } else {
                                fillJawContent(viewModel, blog)
                            }
                        }
                        // The image branch builds its model outside apply, so it is returned here
                        // as the value of the when.
                        viewModel
                    }
                }
                else -> {
                    //无图文动态
                    FeedShortBlogNormalViewModel().apply {
                        // Blogs with null or empty files land here, whatever their intro holds; no
                        // trader pattern check is made in this builder.
                        fillBuriedPoint(this, pageType, blog.id, 1)
                        fillBlogCommonWrapper(pageType, this, blog)
                        fillHeadWrapper(this, blog)
                        fillBottomWrapper(this, blog)
                        addLabelWrappers(this, blog.labels, blog.statisticsInfo.rewardAmount)
                        fillHotComments(hotCommentWrapper, blog.hotCommentInfo)

                        fillBrokerComment(this, blog)
                        intro = blog.intro
                        // Repeats the jaw rules for text-only cards.
                        if (pageType == 11 || pageType == 20) {
                            if (extra.containsKey("userType")) {
                                val userType = extra["userType"] as? Int
                                if (userType == 3 || userType == 4 || userType == 5) {
                                    jawWrapper.jawWrapperType = if ((blog.evaluationBrand?.evaluationCount
                                                    ?: 0) > 1) {
                                        1
                                    } else 0
                                }
                            } else {
                                fillJawContent(this, blog)
                            }
                        }
                    }
                }
            }
        }.toList()
    }

    /**
     * Builds a long-blog opinion card from title, intro, source site, source URL and a formatted
     * time; it sets no tracking data and never returns null despite the nullable type.
     */
    fun buildOpinionModel(blog: BlogBean): FeedBurryModel? {
        return FeedOpinionNormalViewModel().apply {
            // The literal 200 is stored as the page type, and because contentType decides
            // isLongBlog, the long-blog flag still comes from the blog itself.
            fillBlogCommonWrapper(200, this, blog)

            title = blog.title
            intro = blog.intro
            // OriginalSite and OriginalUrl are copied as given, with no empty check.
            OriginalSite = blog.originalSite
            OriginalUrl = blog.originalUrl
            // createTime holds epoch milliseconds as text; Joda formats it in the default time
            // zone with English month abbreviations because of Locale.US.
            time = DateTime(blog.createTime.parseToLong()).toString("dd MMM yyyy, HH:mm:ss", Locale.US)
        }
    }

    /**
     * Builds the recommendation feed: type 1 items become blog cards, type 4 items become one
     * grouped card of recommended users, other types are dropped, and ads are inserted afterwards
     * at their own indexes.
     */
    fun parseRecommendResponse(extra: Map<String, Any>, responses: List<SocialRecommendFeedNewResponse>?, adList: List<AdInfoModel>?): List<FeedBurryModel> {
        // The Int cast throws if pageType is missing; sceneEnName uses a safe cast, so a missing
        // or non-String value becomes null and is stored as such in tracking.
        val pageType = extra["pageType"] as Int
        val sceneEnName = extra["sceneEnName"] as? String
        // Models are collected in a mutable list because ads are inserted at positions after all
        // feed items are added.
        val models = arrayListOf<FeedBurryModel>()
        responses?.forEach { recommendFeedNewResponse ->
            when (recommendFeedNewResponse.type) {
                // Blog items follow the same content type rules as buildBurryModel, but tracking
                // also carries sourceId and sceneEnName, the common wrapper comes from
                // fillRecommendCommonWrapper, and every non-news card gets a recommendation hat.
                1 -> {
                    // return@forEach skips only this response and moves on to the next one, so one
                    // item without a blog does not stop the loop.
                    val blog = recommendFeedNewResponse.blog ?: return@forEach
                    // A content type matching none of these conditions adds nothing for this
                    // response.
                    when {
                        blog.contentType == 100 || blog.contentType == 300 -> {
                            when {
                                blog.files.isNullOrEmpty().not() -> {
                                    // Video wins over images as in the other builders; only the
                                    // first video file is shown.
                                    if (blog.files.any { it.contentType.contains("video") }) {
                                        //视频
                                        val viewModel = FeedShortBlogVideoViewModel()
                                        // sourceId comes from the response so tracking can tell
                                        // recommendation sources apart; the same value also goes
                                        // into commonWrapper on the next line.
                                        fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                        fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                        addVideoImageWrapper(blog.files, viewModel.imageList)
                                        fillHeadWrapper(viewModel, blog)
                                        fillBottomWrapper(viewModel, blog)
                                        addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                        // Only recommendReason 1 with a non-empty detail string
                                        // changes the hat; other reasons leave it at its defaults.
                                        convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                        viewModel.intro = blog.intro
                                        models.add(viewModel)
                                    } else {
                                        //图片
                                        // 处理图片的构造
                                        val viewModel = when (blog.files.size) {
                                            1 -> FeedShortShortBlogImageSingleViewModel()
                                            2 -> FeedShortShortBlogImageDoubleViewModel()
                                            3 -> FeedShortShortBlogImageTripleViewModel()
                                            else -> FeedShortShortBlogImageMultiViewModel()
                                        }
                                        fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                        fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                        addImageWrappers(blog.files, viewModel.imageList)
                                        fillHeadWrapper(viewModel, blog)
                                        fillBottomWrapper(viewModel, blog)
                                        addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                        convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                        viewModel.intro = blog.intro
                                        models.add(viewModel)
                                    }
                                }
                                // With no files, the intro is checked for the trader pattern; an
                                // intro that is null or empty skips straight to the plain text
                                // card.
                                blog.intro.isNullOrEmpty().not() -> {
                                    // Strips HTML from the intro before matching, using the same
                                    // call and argument as buildBurryModel.
                                    val urlList = StringFormatHelper.getCustomeRegexp(Html.fromHtml(blog.intro ?: "").toString(), "21")
                                    if (urlList.isNullOrEmpty().not()) {
                                        // Only the first match counts; later matches in the intro
                                        // are ignored.
                                        val items = urlList[0].xxxC.split("_")
                                        // Exactly 8 underscore-separated parts make a trader card;
                                        // any other count gives a plain text card in the else
                                        // branch.
                                        if (items.size == 8) {
                                            // 新晋交易员
                                            val viewModel = FeedNewTraderViewModel()
                                            fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                            fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                            fillHeadWrapper(viewModel, blog)
                                            fillBottomWrapper(viewModel, blog)
                                            convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                            fillTraderInfo(viewModel, blog.intro, items)
                                            models.add(viewModel)
                                        } else {
                                            //无图文动态
                                            val viewModel = FeedShortBlogNormalViewModel()
                                            // Reached when the trader pattern matched but did not
                                            // split into 8 parts.
                                            fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                            fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                            fillHeadWrapper(viewModel, blog)
                                            fillBottomWrapper(viewModel, blog)
                                            addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                            convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                            viewModel.intro = blog.intro
                                            models.add(viewModel)
                                        }
                                    } else {
                                        //无图文动态
                                        val viewModel = FeedShortBlogNormalViewModel()
                                        // Reached when the intro has text but no pattern match at
                                        // all.
                                        fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                        fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                        fillHeadWrapper(viewModel, blog)
                                        fillBottomWrapper(viewModel, blog)
                                        addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                        convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                        viewModel.intro = blog.intro
                                        models.add(viewModel)
                                    }

                                }
                                else -> {
                                    //无图文动态
                                    val viewModel = FeedShortBlogNormalViewModel()
                                    // Reached when there are no files and the intro is null or
                                    // empty.
                                    fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                    fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                    fillHeadWrapper(viewModel, blog)
                                    fillBottomWrapper(viewModel, blog)
                                    addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                    convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                    fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                    viewModel.intro = blog.intro
                                    models.add(viewModel)
                                }
                            }
                        }
                        // Trade cards get the hat and hot comments but no label chips;
                        // fillTradeDynamic parses the intro as trade JSON.
                        blog.contentType == 101 -> {
                            //交易记录
                            val viewModel = FeedTradeDynamicViewModel()
                            fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                            fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                            fillHeadWrapper(viewModel, blog)
                            fillBottomWrapper(viewModel, blog)
                            convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                            fillTradeDynamic(viewModel, blog)
                            models.add(viewModel)
                        }
                        // Type 103 tests the empty case first, then images, then video; every one
                        // of its cards gets broker evaluation data.
                        blog.contentType == 103 -> {
                            // A null file list counts as empty, so these blogs become text cards.
                            if (blog.files.isNullOrEmpty()) {
                                //无图文动态
                                val viewModel = FeedShortBlogNormalViewModel()
                                fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                fillHeadWrapper(viewModel, blog)
                                fillBottomWrapper(viewModel, blog)
                                addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                fillBrokerComment(viewModel, blog)
                                viewModel.intro = blog.intro
                                models.add(viewModel)
                            } else if (blog.files.any { it.contentType.contains("video") }.not()) {
                                //图片
                                val viewModel = when (blog.files.size) {
                                    // Any 103 blog with files but no video picks its layout by
                                    // file count.
                                    1 -> FeedShortShortBlogImageSingleViewModel()
                                    2 -> FeedShortShortBlogImageDoubleViewModel()
                                    3 -> FeedShortShortBlogImageTripleViewModel()
                                    else -> FeedShortShortBlogImageMultiViewModel()
                                }
                                fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                addImageWrappers(blog.files, viewModel.imageList)
                                fillHeadWrapper(viewModel, blog)
                                fillBottomWrapper(viewModel, blog)
                                addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                fillBrokerComment(viewModel, blog)
                                viewModel.intro = blog.intro
                                models.add(viewModel)
                            } else {
                                //视频
                                val viewModel = FeedShortBlogVideoViewModel()
                                // Reached only when at least one file's contentType contains
                                // "video".
                                fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                addVideoImageWrapper(blog.files, viewModel.imageList)
                                fillHeadWrapper(viewModel, blog)
                                fillBottomWrapper(viewModel, blog)
                                addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                fillBrokerComment(viewModel, blog)
                                viewModel.intro = blog.intro
                                models.add(viewModel)
                            }
                        }
                        // Articles split on page type 13 exactly as in buildBurryModel, with
                        // recommendation tracking, common data and hats added.
                        blog.contentType == 200 || blog.contentType == 201 -> {
                            // News cards on page 13 get no hat, no head and no bottom wrapper, so
                            // the recommendation reason is not shown for them.
                            when (pageType) {
                                13 -> {
                                    //新闻
                                    //有封面图的
                                    if (TextUtils.isEmpty(blog.cover).not()) {
                                        // A non-empty cover selects the image news card and is
                                        // used as its cover URL.
                                        val viewModel = FeedNewsImageViewModel()
                                        fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                        fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                        viewModel.intro = blog.title
                                        viewModel.cover = blog.cover
                                        fillNewsSubTitle(viewModel, blog)
                                        models.add(viewModel)
                                    } else {
                                        //视频
                                        if (blog.files.any { it.contentType.contains("video") }) {
                                            // Without a cover, a video file selects the video news
                                            // card.
                                            val viewModel = FeedNewsVideoViewModel()
                                            fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                            fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                            fillFirstVideo(blog.files, viewModel.imageWrapper)
                                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                            viewModel.intro = blog.title
                                            fillNewsSubTitle(viewModel, blog)
                                            models.add(viewModel)
                                        } else {
                                            //有图
                                            val viewModel = FeedNewsImageViewModel()
                                            // The image news card reads only the first file, if
                                            // any.
                                            fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                            fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                            fillSingleImage(blog.files, viewModel.imageWrapper)
                                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                            viewModel.intro = blog.title
                                            fillNewsSubTitle(viewModel, blog)
                                            models.add(viewModel)
                                        }
                                    }
                                }
                                else -> {
                                    //无封面图有图
                                    if (TextUtils.isEmpty(blog.cover) && TextUtils.isEmpty(blog.coverThumbnail)) {
                                        // Files are looked at only when both cover fields are
                                        // empty.
                                        if (blog.files.isNullOrEmpty().not()) {
                                            // Long-blog video cards show only the first video
                                            // file.
                                            if (blog.files.any { it.contentType.contains("video") }) {
                                                //视频
                                                val viewModel = FeedLongBlogVideoViewModel()
                                                fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                                fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                                addVideoImageWrapper(blog.files, viewModel.imageList)
                                                fillHeadWrapper(viewModel, blog)
                                                fillBottomWrapper(viewModel, blog)
                                                addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                                convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                                fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                                viewModel.title = blog.title
                                                viewModel.intro = blog.intro
                                                models.add(viewModel)
                                            } else {
                                                // 处理图片的构造
                                                val viewModel = when (blog.files.size) {
                                                    1 -> FeedLongBlogImageSingleViewModel()
                                                    2 -> FeedLongBlogImageDoubleViewModel()
                                                    3 -> FeedLongBlogImageTripleViewModel()
                                                    else -> FeedLongBlogImageMultiViewModel()
                                                }
                                                fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                                fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                                addImageWrappers(blog.files, viewModel.imageList)
                                                fillHeadWrapper(viewModel, blog)
                                                fillBottomWrapper(viewModel, blog)
                                                addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                                convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                                fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                                viewModel.title = blog.title
                                                viewModel.intro = blog.intro
                                                models.add(viewModel)
                                            }
                                        } else {
                                            //无图
                                            val viewModel = FeedLongBlogNormalViewModel()
                                            fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                            fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                            fillHeadWrapper(viewModel, blog)
                                            fillBottomWrapper(viewModel, blog)
                                            addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                            convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                            viewModel.title = blog.title
                                            viewModel.intro = blog.intro
                                            models.add(viewModel)
                                        }
                                    } else {
                                        // At least one cover field is set here; the thumbnail is
                                        // preferred over the full cover below.
                                        val viewModel = FeedLongBlogImageArticleViewModel()
                                        fillBuriedPoint(viewModel, pageType, blog.id, 1, recommendFeedNewResponse.sourceId, sceneEnName)
                                        fillRecommendCommonWrapper(pageType, viewModel, recommendFeedNewResponse)
                                        fillHeadWrapper(viewModel, blog)
                                        fillBottomWrapper(viewModel, blog)
                                        addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                        convertBlogRecommendData(viewModel, recommendFeedNewResponse.recommendReason, recommendFeedNewResponse.recommendReasonDetail)
                                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)
                                        if (!TextUtils.isEmpty(blog.coverThumbnail)) {
                                            viewModel.cover = blog.coverThumbnail
                                        } else {
                                            viewModel.cover = blog.cover
                                        }

                                        viewModel.title = blog.title
                                        viewModel.intro = blog.intro
                                        models.add(viewModel)
                                    }

                                }
                            }
                        }
                    }
                }
                // 推荐用户
                4 -> {
                    // Recommended users arrive as a JSON array string in extension; a null or
                    // empty string adds no card.
                    if (recommendFeedNewResponse.extension.isNullOrEmpty().not()) {
                        // The TypeToken keeps the element type for Gson, which a plain List class
                        // would lose at runtime.
                        val recommendUserList = Gson().fromJson<List<RecommendUserResponse>>(recommendFeedNewResponse.extension, object : TypeToken<List<RecommendUserResponse>>() {}.type)
                        // A parsed null or empty list adds no card, so a user group card never
                        // appears empty from this check.
                        if (recommendUserList.isNullOrEmpty().not()) {
                            // All users of one response share a single card model, added once
                            // after the loop.
                            val viewModel = FeedRecommendUserViewModel()
                            recommendUserList.forEach {
                                // Users without baseInfo are skipped; if every user is skipped the
                                // card is still added with an empty userList.
                                val baseInfo = it.baseInfo ?: return@forEach
                                // The shared card's tracking fields are overwritten for each user,
                                // so after the loop they hold the last added user's id; the call
                                // must come before addRecommendUser, which copies these fields
                                // into the per-user wrapper.
                                fillBuriedPoint(viewModel, pageType, baseInfo.userId.toString(), 4, recommendFeedNewResponse.sourceId, sceneEnName)
                                addRecommendUser(viewModel, it)
                            }
                            models.add(viewModel)
                        }
                    }
                }
            }
        }

        // 插入广告
        adList?.forEach { adInfoModel ->
            val feedAdViewModel = FeedAdViewModel()
            // Ads use feedType 6 and the default sourceId 0; their feed id is the ad id.
            fillBuriedPoint(feedAdViewModel, pageType, adInfoModel.id.toString(), 6, sceneEnName = sceneEnName)
            // fillAdViewModel copies data only for ads with a non-empty image, which is the same
            // condition checked before insertion.
            fillAdViewModel(feedAdViewModel, adInfoModel)
            // An ad is inserted only if its index is within the current size, counting ads already
            // inserted; with 5 models, index 5 appends at the end and index 6 is dropped.
            if (TextUtils.isEmpty(adInfoModel.image).not() && models.size >= adInfoModel.index) {
                // Ads are processed in list order and each insertion shifts later items, so two
                // ads with indexes 2 and 3 end up at positions 2 and 3 of the combined list.
                models.add(feedAdViewModel.index, feedAdViewModel)
            }
        }
        // Returns a fresh list; a null responses and null adList give an empty result.
        return models
    }

    /**
     * Builds a user activity feed: event code 3 becomes a comment card, and every other code
     * becomes a blog card with a hat line chosen by fillHatByEventCode; items without a blog are
     * skipped.
     */
    fun buildUserComplexModels(extra: Map<String, Any>, complexList: List<UserComplexResponse>): List<FeedBurryModel> {
        // The Int cast throws if pageType is missing from extra.
        val pageType = extra["pageType"] as Int
        val models = arrayListOf<FeedBurryModel>()
        complexList.forEach {
            // Comment events take their blog and comment data from the same response inside
            // fillUserComment.
            if (it.eventCode == 3) {
                val viewModel = FeedUserCommentViewModel()
                // pageType is set before fillUserComment, which reads data.pageType when filling
                // tracking.
                viewModel.pageType = pageType
                fillUserComment(viewModel, it)
                models.add(viewModel)
            } else {
                // return@forEach skips this item only; the loop continues with the next response.
                val blog = it.blogItem ?: return@forEach
                // Content types not matched below add nothing.
                when {
                    blog.contentType == 100 || blog.contentType == 300 -> {
                        when {
                            blog.files.isNullOrEmpty().not() -> {
                                // Inside this lambda it is the file, not the outer response; the
                                // outer it is used again for eventCode once the lambda ends.
                                if (blog.files.any { it.contentType.contains("video") }) {
                                    //视频
                                    val viewModel = FeedShortBlogVideoViewModel()
                                    fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                    fillBlogCommonWrapper(pageType, viewModel, blog)
                                    addVideoImageWrapper(blog.files, viewModel.imageList)
                                    fillHeadWrapper(viewModel, blog)
                                    fillBottomWrapper(viewModel, blog)
                                    // The hat is set after head and bottom so it reflects the
                                    // event that put this blog in the list, such as a like or a
                                    // favorite.
                                    fillHatByEventCode(viewModel, it.eventCode)
                                    addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                    fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                    viewModel.intro = blog.intro
                                    models.add(viewModel)
                                } else {
                                    //图片
                                    val viewModel = when (blog.files.size) {
                                        1 -> FeedShortShortBlogImageSingleViewModel()
                                        2 -> FeedShortShortBlogImageDoubleViewModel()
                                        3 -> FeedShortShortBlogImageTripleViewModel()
                                        else -> FeedShortShortBlogImageMultiViewModel()
                                    }
                                    fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                    fillBlogCommonWrapper(pageType, viewModel, blog)
                                    addImageWrappers(blog.files, viewModel.imageList)
                                    fillHeadWrapper(viewModel, blog)
                                    fillBottomWrapper(viewModel, blog)
                                    fillHatByEventCode(viewModel, it.eventCode)
                                    addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                    fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                    viewModel.intro = blog.intro
                                    models.add(viewModel)
                                }
                            }
                            // As in the other builders, an intro is tried as a trader pattern only
                            // when the blog has no files.
                            blog.intro.isNullOrEmpty().not() -> {
                                val urlList = StringFormatHelper.getCustomeRegexp(Html.fromHtml(blog.intro ?: "").toString(), "21")
                                if (urlList.isNullOrEmpty().not()) {
                                    // Only the first pattern match is split; 8 parts are required.
                                    val items = urlList[0].xxxC.split("_")
                                    if (items.size == 8) {
                                        // 新晋交易员的内容
                                        val viewModel = FeedNewTraderViewModel()
                                        fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                        fillBlogCommonWrapper(pageType, viewModel, blog)
                                        fillHeadWrapper(viewModel, blog)
                                        fillBottomWrapper(viewModel, blog)
                                        // Trader cards get the event hat but no label chips.
                                        fillHatByEventCode(viewModel, it.eventCode)
                                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                        fillTraderInfo(viewModel, blog.intro, items)
                                        models.add(viewModel)
                                    } else {
                                        //无图文动态
                                        val viewModel = FeedShortBlogNormalViewModel()
                                        fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                        fillBlogCommonWrapper(pageType, viewModel, blog)
                                        fillHeadWrapper(viewModel, blog)
                                        fillBottomWrapper(viewModel, blog)
                                        fillHatByEventCode(viewModel, it.eventCode)
                                        addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                        viewModel.intro = blog.intro
                                        models.add(viewModel)
                                    }
                                } else {
                                    //无图文动态
                                    val viewModel = FeedShortBlogNormalViewModel()
                                    fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                    fillBlogCommonWrapper(pageType, viewModel, blog)
                                    fillHeadWrapper(viewModel, blog)
                                    fillBottomWrapper(viewModel, blog)
                                    fillHatByEventCode(viewModel, it.eventCode)
                                    addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                    fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                    viewModel.intro = blog.intro
                                    models.add(viewModel)
                                }

                            }
                            else -> {
                                //无图文动态
                                val viewModel = FeedShortBlogNormalViewModel()
                                fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                fillBlogCommonWrapper(pageType, viewModel, blog)
                                fillHeadWrapper(viewModel, blog)
                                fillBottomWrapper(viewModel, blog)
                                fillHatByEventCode(viewModel, it.eventCode)
                                addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                viewModel.intro = blog.intro
                                models.add(viewModel)
                            }
                        }

                    }
                    // Type 103 checks files, then video, and adds broker evaluation data to all
                    // three card kinds.
                    blog.contentType == 103 -> {
                        if (blog.files.isNullOrEmpty().not()) {
                            if (blog.files.any { it.contentType.contains("video") }) {
                                //视频
                                val viewModel = FeedShortBlogVideoViewModel()
                                fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                fillBlogCommonWrapper(pageType, viewModel, blog)
                                addVideoImageWrapper(blog.files, viewModel.imageList)
                                fillHeadWrapper(viewModel, blog)
                                fillBottomWrapper(viewModel, blog)
                                fillHatByEventCode(viewModel, it.eventCode)
                                addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                fillBrokerComment(viewModel, blog)
                                viewModel.intro = blog.intro
                                models.add(viewModel)
                            } else {
                                //图片
                                val viewModel = when (blog.files.size) {
                                    1 -> FeedShortShortBlogImageSingleViewModel()
                                    2 -> FeedShortShortBlogImageDoubleViewModel()
                                    3 -> FeedShortShortBlogImageTripleViewModel()
                                    else -> FeedShortShortBlogImageMultiViewModel()
                                }
                                fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                fillBlogCommonWrapper(pageType, viewModel, blog)
                                addImageWrappers(blog.files, viewModel.imageList)
                                fillHeadWrapper(viewModel, blog)
                                fillBottomWrapper(viewModel, blog)
                                fillHatByEventCode(viewModel, it.eventCode)
                                addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                fillBrokerComment(viewModel, blog)
                                viewModel.intro = blog.intro
                                models.add(viewModel)
                            }
                        } else {
                            //无图文动态
                            val viewModel = FeedShortBlogNormalViewModel()
                            fillBuriedPoint(viewModel, pageType, blog.id, 1)
                            fillBlogCommonWrapper(pageType, viewModel, blog)
                            fillHeadWrapper(viewModel, blog)
                            fillBottomWrapper(viewModel, blog)
                            fillHatByEventCode(viewModel, it.eventCode)
                            addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                            fillBrokerComment(viewModel, blog)
                            viewModel.intro = blog.intro
                            models.add(viewModel)
                        }
                    }
                    // Trade cards parse their intro as trade JSON; no label chips are added.
                    blog.contentType == 101 -> {
                        val viewModel = FeedTradeDynamicViewModel()
                        fillBuriedPoint(viewModel, pageType, blog.id, 1)
                        fillBlogCommonWrapper(pageType, viewModel, blog)
                        fillHeadWrapper(viewModel, blog)
                        fillBottomWrapper(viewModel, blog)
                        fillHatByEventCode(viewModel, it.eventCode)
                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                        fillTradeDynamic(viewModel, blog)
                        models.add(viewModel)
                    }
                    // Articles split on page type 13 as in the other builders.
                    blog.contentType == 200 || blog.contentType == 201 -> {

                        // Page 13 news cards here get no hat from the event code, while every
                        // other article card does.
                        when (pageType) {
                            // News cards choose cover first, then video, then the first file as an
                            // image.
                            13 -> {
                                //新闻
                                //有封面图的
                                when {
                                    // A non-empty cover wins; the cover is set before the intro
                                    // here, which does not change the result since the two fields
                                    // are independent.
                                    TextUtils.isEmpty(blog.cover).not() -> {
                                        val viewModel = FeedNewsImageViewModel()
                                        fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                        fillBlogCommonWrapper(pageType, viewModel, blog)
                                        fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)
                                        viewModel.cover = blog.cover
                                        viewModel.intro = blog.title
                                        fillNewsSubTitle(viewModel, blog)
                                        models.add(viewModel)
                                    }
                                    else -> {
                                        //视频
                                        if (blog.files.any { it.contentType.contains("video") }) {
                                            // Video news cards read only the first video file.
                                            val oViewModel = FeedNewsVideoViewModel()
                                            fillBuriedPoint(oViewModel, pageType, blog.id, 1)
                                            fillBlogCommonWrapper(pageType, oViewModel, blog)
                                            fillFirstVideo(blog.files, oViewModel.imageWrapper)
                                            fillHotComments(oViewModel.hotCommentWrapper, blog.hotCommentInfo)

                                            oViewModel.intro = blog.title
                                            fillNewsSubTitle(oViewModel, blog)
                                            models.add(oViewModel)
                                        } else {
                                            //有图
                                            val viewModel = FeedNewsImageViewModel()
                                            fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                            fillBlogCommonWrapper(pageType, viewModel, blog)
                                            fillSingleImage(blog.files, viewModel.imageWrapper)
                                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                            viewModel.intro = blog.title
                                            fillNewsSubTitle(viewModel, blog)
                                            models.add(viewModel)
                                        }

                                    }
                                }
                            }
                            else -> {
                                //无封面图
                                if (TextUtils.isEmpty(blog.cover) && TextUtils.isEmpty(blog.coverThumbnail)) {
                                    // Files matter only when both cover fields are empty.
                                    if (blog.files.isNullOrEmpty().not()) {
                                        //有图片
                                        if (blog.files.any { it.contentType.contains("video") }) {
                                            //视频
                                            val oViewModel = FeedLongBlogVideoViewModel()
                                            fillBuriedPoint(oViewModel, pageType, blog.id, 1)
                                            fillBlogCommonWrapper(pageType, oViewModel, blog)
                                            addVideoImageWrapper(blog.files, oViewModel.imageList)
                                            fillHeadWrapper(oViewModel, blog)
                                            fillBottomWrapper(oViewModel, blog)
                                            fillHatByEventCode(oViewModel, it.eventCode)
                                            addLabelWrappers(oViewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                            fillHotComments(oViewModel.hotCommentWrapper, blog.hotCommentInfo)

                                            oViewModel.title = blog.title
                                            oViewModel.intro = blog.intro
                                            models.add(oViewModel)
                                        } else {
                                            //图片
                                            // 处理图片的构造
                                            val viewModel = when (blog.files.size) {
                                                1 -> FeedLongBlogImageSingleViewModel()
                                                2 -> FeedLongBlogImageDoubleViewModel()
                                                3 -> FeedLongBlogImageTripleViewModel()
                                                else -> FeedLongBlogImageMultiViewModel()
                                            }
                                            fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                            fillBlogCommonWrapper(pageType, viewModel, blog)
                                            addImageWrappers(blog.files, viewModel.imageList)
                                            fillHeadWrapper(viewModel, blog)
                                            fillBottomWrapper(viewModel, blog)
                                            fillHatByEventCode(viewModel, it.eventCode)
                                            addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                            fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                            viewModel.title = blog.title
                                            viewModel.intro = blog.intro
                                            models.add(viewModel)
                                        }

                                    } else {
                                        //无图
                                        val oViewModel = FeedLongBlogNormalViewModel()
                                        fillBuriedPoint(oViewModel, pageType, blog.id, 1)
                                        fillBlogCommonWrapper(pageType, oViewModel, blog)
                                        fillHeadWrapper(oViewModel, blog)
                                        fillBottomWrapper(oViewModel, blog)
                                        fillHatByEventCode(oViewModel, it.eventCode)
                                        addLabelWrappers(oViewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                        fillHotComments(oViewModel.hotCommentWrapper, blog.hotCommentInfo)

                                        oViewModel.title = blog.title
                                        oViewModel.intro = blog.intro
                                        models.add(oViewModel)
                                    }
                                } else {
                                    //有封面图
                                    val viewModel = FeedLongBlogImageArticleViewModel()
                                    // The cover is chosen before the head and bottom are filled;
                                    // the thumbnail wins when it is non-empty.
                                    fillBuriedPoint(viewModel, pageType, blog.id, 1)
                                    fillBlogCommonWrapper(pageType, viewModel, blog)
                                    if (!TextUtils.isEmpty(blog.coverThumbnail)) {
                                        viewModel.cover = blog.coverThumbnail
                                    } else {
                                        viewModel.cover = blog.cover
                                    }
                                    fillHeadWrapper(viewModel, blog)
                                    fillBottomWrapper(viewModel, blog)
                                    fillHatByEventCode(viewModel, it.eventCode)
                                    addLabelWrappers(viewModel, blog.labels, blog.statisticsInfo.rewardAmount)
                                    fillHotComments(viewModel.hotCommentWrapper, blog.hotCommentInfo)

                                    viewModel.title = blog.title
                                    viewModel.intro = blog.intro
                                    models.add(viewModel)
                                }

                            }
                        }

                    }
                }
            }
        }
        // The result order follows complexList, minus skipped items.
        return models
    }

    /**
     * Copies ad display data only for ads with a non-empty image; otherwise the model keeps its
     * defaults, including its index.
     */
    fun fillAdViewModel(data: FeedAdViewModel, adInfo: AdInfoModel) {
        if (TextUtils.isEmpty(adInfo.image).not()) {
            data.id = adInfo.id
            data.index = adInfo.index
            data.imageWidth = adInfo.imageWidth
            data.imageHeight = adInfo.imageHeight
            data.imageUrl = adInfo.image
            data.linkUrl = adInfo.mainLink
        }
    }

    /**
     * Fills like and comment counts and the avatars of liking users; avatars are appended, so
     * calling it twice on one model repeats them.
     */
    fun fillBottomWrapper(data: FeedBlogBaseViewModel, blog: BlogBean) {
        // A null statisticsInfo leaves both counts at their defaults.
        blog.statisticsInfo?.let {
            data.bottomWrapper.likeCount = it.likeCount
            data.bottomWrapper.commentCount = it.commentCount
        }

        if (blog.likesUserInfos.isNullOrEmpty().not()) {
            blog.likesUserInfos.forEach {
                // Each liking user adds exactly one avatar URL, preferring the thumbnail.
                if (TextUtils.isEmpty(it.avatarUrlThumbnail)) {
                    data.bottomWrapper.likeAvatarList.add(it.avatarUrl)
                } else {
                    data.bottomWrapper.likeAvatarList.add(it.avatarUrlThumbnail)
                }
            }
        }
    }

    /**
     * Fills the card header and decides which actions the current user may take; it must run after
     * the common wrapper is filled, because the edit flag reads commonWrapper.OpenMode, and its
     * brand-top check depends on the model class.
     */
    fun fillHeadWrapper(data: FeedBlogBaseViewModel, blog: BlogBean) {
        // Without userBaseInfo the user fields keep their defaults, which also feeds the isMine
        // comparison below.
        blog.userBaseInfo?.let { userInfo ->
            data.headWrapper.userId = userInfo.userId
            // Prefers the thumbnail avatar and uses the full one only when the thumbnail is null
            // or empty.
            if (TextUtils.isEmpty(userInfo.avatarUrlThumbnail)) {
                data.headWrapper.avatar = userInfo.avatarUrl
            } else {
                data.headWrapper.avatar = userInfo.avatarUrlThumbnail
            }
            data.headWrapper.userName = userInfo.nickName
            data.headWrapper.time = blog.createTime
            data.headWrapper.accountRole = userInfo.accountRole
            data.headWrapper.certifications = userInfo.certifications
            data.headWrapper.time = blog.createTime
            // Tags are appended to the header list, then replaced below if the brand flag is set.
            addTagWrappers(userInfo.tagList, data.headWrapper.tagList)

            // Roles outside 1 to 6 give -1, meaning no badge.
            data.headWrapper.identityImage = getIdentityImage(userInfo.accountRole)
            // Bit 2 of flag clears all tags and puts one local brand icon in their place.
            if (userInfo.flag and 2 > 0) {//品牌已入驻
                data.headWrapper.tagList.clear()
                val tag = FeedTagWrapper()
                tag.localPicture = R.mipmap.social_icon_brand_settled_blue
                data.headWrapper.tagList.add(tag)
            }
        }
        blog.userMapObjectInfo?.let { feedUserHandleEntity ->
            data.headWrapper.isFollowed = feedUserHandleEntity.isAttentioned
            // Follow, like and favorite state comes only from userMapObjectInfo; without it these
            // flags keep their defaults.
            data.headWrapper.isLiked = feedUserHandleEntity.isLikesed
            data.headWrapper.isFavorited = feedUserHandleEntity.isFavorited
        }
        //置顶
        data.headWrapper.isPersonalTop = blog.isPersonalTop

        //是否本人
        val isMine = TextUtils.equals(data.headWrapper.userId, UserManager.getUserId().toString())

        //设置删除权限
        val now = System.currentTimeMillis()
        // Age in whole days, truncated: createTime in epoch milliseconds, divided down through
        // seconds, minutes and hours. A post made 30 hours ago gives 1; one made 7 days and 1 hour
        // ago gives 7.
        val value = ((now - blog.createTime.toLong()) / 1000 / 60 / 60 / 24).toInt()
        // Days 0 through 6 count, so a post can be deleted by its author within its first seven
        // days; a createTime in the future gives a negative value and is not deletable on age.
        val isDeletable = value in 0..6
        // A user whose current rights contain 1 may delete any post; null config or null rights
        // count as false.
        val isSuperDeletable = GlobalConfig.getUserRightsRightNow()?.rights?.contains(1) == true
        // The author may delete inside the age window, and a user holding right 1 may delete
        // regardless of author or age.
        data.headWrapper.isDeletable = (isDeletable && isMine) || isSuperDeletable
        data.headWrapper.isSuperDeletable = isSuperDeletable

        //设置申诉及置顶权限
        val isBrokerUser = blog.evaluationBrand != null && blog.evaluationBrand.brandUserId == UserManager.getUserId()
        // Appeal is allowed only when the blog has an evaluationBrand whose brandUserId equals the
        // current user id.
        data.headWrapper.isCanAppeal = isBrokerUser
        // Authors may pin their own posts except trade cards and trader cards.
        data.headWrapper.isCanPersonalTop = isMine && data is FeedTradeDynamicViewModel == false && data is FeedNewTraderViewModel == false
        if (data.headWrapper.isCanPersonalTop) {
            data.headWrapper.isPersonalTop = blog.isPersonalTop
        }

        // 品牌标签
        var brandInfo = LabelBean()
        // Only plain short-blog models (and their subclasses) look for a brand label.
        // isCanBrandTop is only ever set here, never cleared. It is set when a branded label
        // belongs to the current user.
        if (data is FeedShortBlogNormalViewModel && blog.labels != null) {
            // The loop does not stop at the first match, so if several branded labels belong to
            // the current user, the last one supplies the brand-top data.
            if (blog.labels.isNullOrEmpty().not()) {
                for (labelBean in blog.labels) {
                    labelBean.brandInfo?.let {
                        // A label counts only when it has brandInfo and its userId equals the
                        // current user id as text.
                        if (TextUtils.equals(UserManager.getUserId().toString(), labelBean.userId)) {
                            data.headWrapper.isCanBrandTop = true
                            brandInfo = labelBean
                        }
                    }
                }
            }
        }

        // brandInfo stays a blank LabelBean when no label matched, so these fields are read only
        // once a match has set the flag.
        if (data.headWrapper.isCanBrandTop) {
            data.headWrapper.isBrandTop = brandInfo.isIsLabelTop
            // The label id is stored as an Int parsed from its string form.
            data.headWrapper.labelId = brandInfo.id.parseToInt()
        }

        //设置编辑权限
        data.headWrapper.isEditable =
                isMine && isDeletable && data is FeedTradeDynamicViewModel == false && data is FeedNewTraderViewModel == false && data.commonWrapper.OpenMode != 4
        //设置更多显示
        if (isMine) {
            // Authors see the more menu only when at least one of these checks holds; for example
            // an old own post that cannot be pinned or brand-topped may show no menu.
            data.headWrapper.isShowMore = data.headWrapper.run {
                isDeletable
                        || isCanPersonalTop
                        || isCanBrandTop
                        || isEditable
            }
        } else {
            // Non-authors always get the more menu.
            data.headWrapper.isShowMore = true
        }
    }

    /**
     * Appends one entry per usable hot comment; comments without userBaseInfo or with an empty
     * body are skipped, so 3 comments with one empty body give 2 entries.
     */
    fun fillHotComments(data: FeedHotCommentWrapper, list: List<CommentInfoBean>?) {
        if (!list.isNullOrEmpty()) {
            list.forEach {
                it.userBaseInfo?.let { userInfo ->
                    if (!TextUtils.isEmpty(it.body)) {
                        val bean = FeedHotCommentBeanWrapper()
                        bean.userName = userInfo.nickName
                        // The comment body is merged with its attached files into display text by
                        // StringFormatHelper.
                        bean.content = StringFormatHelper.formatDataWithText(it.body, it.files)
                        data.hotCommentList.add(bean)
                    }
                }
            }
        }
    }

    /**
     * Sets the hat only for recommendReason 1 with a non-empty json string; json holds the users
     * behind the recommendation as a JSON array.
     */
    fun convertBlogRecommendData(data: FeedBlogBaseViewModel, recommendReason: Int, json: String) {
        if (recommendReason == 1 && !TextUtils.isEmpty(json)) {
            // The icon is set before parsing, so it is shown even when the parsed list turns out
            // empty and no text is built.
            data.hatWrapper.recommendIcon = R.mipmap.social_icon_feed_like_small
            // The TypeToken keeps the element type so Gson builds RecommendReasonUserResponse
            // objects rather than maps.
            val userList = Gson().fromJson<List<RecommendReasonUserResponse>>(json, object : TypeToken<List<RecommendReasonUserResponse>>() {}.type)
            val sb = StringBuilder()
            // Names are joined with a full-width comma: one user gives "A", two give "A，B", and
            // three or more give "A，B..." so at most two names appear.
            when (userList.size) {
                // An empty list leaves the builder empty, and the check below then skips the text.
                0 -> {
                }
                1 -> {
                    sb.append(userList[0].NickName)
                }
                2 -> {
                    sb.append(userList[0].NickName)
                    sb.append("，")
                    sb.append(userList[1].NickName)
                }
                else -> {
                    sb.append(userList[0].NickName)
                    sb.append("，")
                    sb.append(userList[1].NickName)
                    sb.append("...")
                }
            }
            if (!TextUtils.isEmpty(sb)) {
                // The joined names are put into the recommend-info format string.
                data.hatWrapper.recommendInfo = String.format(ResUtils.getString(R.string.social_feed_recommend_info), sb)
            }
        }
    }

    /**
     * 填充品牌商评价信息
     */
    fun fillBrokerComment(data: FeedShortBlogNormalViewModel, blog: BlogBean) {
        // Does nothing when the blog has no evaluationBrand; otherwise copies the brand data and
        // sets the recommend text from the evaluation type and score.
        blog.evaluationBrand?.apply {
            // Evaluation types other than 1 and 2 leave brokerComment at its default but still
            // copy the other fields below.
            when (evaluationType) {
                1 -> {
                    // Type 1 is scored on a scale where 3 or more reads as recommend; for example
                    // 2.5 gives not recommend and 4 gives recommend.
                    if (this.score >= 3) {
                        data.brokerCommentWrapper.brokerComment = ResUtils.getString(R.string.social_broker_brand_comment_recommend)
                    } else if (this.score < 3) {
                        data.brokerCommentWrapper.brokerComment = ResUtils.getString(R.string.social_broker_brand_comment_not_recommend)
                    }
                }
                2 -> {
                    // Type 2 uses fixed codes: exactly 1.0 is recommend and exactly 2.0 is not
                    // recommend; any other score leaves the text unchanged.
                    if (this.score == 1.0) {
                        data.brokerCommentWrapper.brokerComment = ResUtils.getString(R.string.social_broker_brand_comment_recommend)
                    } else if (this.score == 2.0) {
                        data.brokerCommentWrapper.brokerComment = ResUtils.getString(R.string.social_broker_brand_comment_not_recommend)
                    }
                }
            }
            data.brokerCommentWrapper.score = this.score
            data.brokerCommentWrapper.brokerName = this.brandName
            data.brokerCommentWrapper.brokerId = this.brokerId
            data.brokerCommentWrapper.userType = this.userType
            data.brokerCommentWrapper.evaluationType = this.evaluationType
            // The blog intro is written here too, so callers that set intro afterwards store the
            // same value.
            data.intro = blog.intro
            data.brokerCommentWrapper.brandId = this.brandId
        }
    }

    /**
     * Overwrites all five tracking fields each time it runs; sourceId defaults to 0 and
     * sceneEnName to an empty string, which the recommendation builder replaces with its own
     * values.
     */
    fun fillBuriedPoint(data: FeedBurryModel, pageType: Int, feedId: String, feedType: Int, sourceId: Int = 0, sceneEnName: String? = "") {
        data.buriedPointWrapper.pageType = pageType
        // The id arrives as a string and is stored as an Int via parseToInt.
        data.buriedPointWrapper.feedId = feedId.parseToInt()
        data.buriedPointWrapper.feedType = feedType
        data.buriedPointWrapper.sourceId = sourceId
        data.buriedPointWrapper.sceneEnName = sceneEnName
    }

    /**
     * Fills the common wrapper for blog cards, including OpenMode, which fillHeadWrapper reads
     * when deciding whether the card is editable.
     */
    fun fillBlogCommonWrapper(pageType: Int, data: FeedBaseViewModel, blog: BlogBean) {
        data.apply {
            commonWrapper.pageType = pageType
            commonWrapper.blogId = blog.id
            commonWrapper.contentType = blog.contentType
            commonWrapper.OpenMode = blog.openMode
            // Content types 200 and 201 mark the card as a long blog.
            commonWrapper.isLongBlog = blog.contentType == 200 || blog.contentType == 201
        }
    }

    /**
     * 4 视频，5、6 按 extType 区分，其余按 actType 区分
     */
    private fun resolveMediaType(file: FileBean): Int {
        // Video detection comes first, so a video file returns 4 whatever its actType or extType.
        val type = when (file.contentType.contains("video")) {
            true -> 4
            else -> when (file.actType) {
                // With actType 0, extType 1 or 2 decides before the GIF check; a GIF with extType
                // 1 therefore returns 5, and a plain image with extType 0 returns 0.
                0 -> when {
                    file.extType == 1 -> 5
                    file.extType == 2 -> 6
                    file.contentType.contains("gif") -> 1
                    else -> 0
                }
                // actType 1 and 2 pass through as 1 and 2, actType 4 returns 3, and any other
                // actType returns 0.
                1 -> 1
                2 -> 2
                4 -> 3
                else -> 0
            }
        }
        return type
    }

    /**
     * Appends one wrapper per file in order, including video files if the caller passes them;
     * callers pass only lists they have classed as images.
     */
    fun addImageWrappers(files: List<FileBean>, data: MutableList<FeedImageWrapper>) {
        files.forEach {
            val imageWrapper = FeedImageWrapper()
            // The type comes from resolveMediaType, so the view can tell GIFs, videos and the
            // extType variants apart.
            imageWrapper.type = resolveMediaType(it)
            imageWrapper.url = it.url
            // A null or empty thumbnail is stored as an empty string rather than null.
            imageWrapper.urlThumbnail = if (it.urlThumbnail.isNullOrEmpty()) {
                ""
            } else {
                it.urlThumbnail
            }
            imageWrapper.width = it.width
            imageWrapper.height = it.height
            imageWrapper.extType = it.extType
            // Files with extContent carry a JSON object whose fields are copied into the note
            // wrapper; files without it leave the note wrapper at its defaults.
            if (!TextUtils.isEmpty(it.extContent)) {
                val extContent = Gson().fromJson(it.extContent, ExtContent::class.java)
                imageWrapper.noteWrapper.userId = extContent.userId
                imageWrapper.noteWrapper.tradeId = extContent.tradeId
                imageWrapper.noteWrapper.accountIndex = extContent.accountIndex
                imageWrapper.noteWrapper.blogId = extContent.blogId
                imageWrapper.noteWrapper.beginDate = extContent.beginDate
                imageWrapper.noteWrapper.endDate = extContent.endDate
            }
            data.add(imageWrapper)
        }
    }

    /**
     * Fills a trader card from the 8 parts split out of the intro pattern; the caller guarantees 8
     * parts, since indexes up to 7 are read.
     */
    fun fillTraderInfo(data: FeedNewTraderViewModel, intro: String, items: List<String>) {
        data.apply {
            this.intro = intro
            // The account shows part 2 and part 1: for parts "x_1001_3_..." it becomes "#3 1001".
            account = TextUtils.concat("#", items[2], " ", items[1]).toString()
            broker = items[4]
            // Parts 6 and 7 are shown with " USD" appended; part 5 is not read here.
            netWorth = items[6] + " USD"
            profitString = items[7] + " USD"
            profit = items[7].toDouble()
            accountIndex = items[2].parseToInt()
            // Part 3 becomes topicId and part 2 becomes accountIndex, both parsed to Int.
            topicId = items[3].parseToInt()
        }
    }

    fun fillSingleImage(files: List<FileBean>, data: FeedImageWrapper) {
        // Reads only the first file. An empty list leaves the wrapper untouched.
        val imageInfo = files.firstOrNull() ?: return
        // Unlike addImageWrappers, the thumbnail is copied as given, so it can stay null here.
        data.apply {
            type = resolveMediaType(imageInfo)
            url = imageInfo.url
            urlThumbnail = imageInfo.urlThumbnail
            width = imageInfo.width
            height = imageInfo.height
            extType = imageInfo.extType
            // extContent, when present, is parsed as JSON and copied into the note wrapper.
            if (!TextUtils.isEmpty(imageInfo.extContent)) {
                val extContent = Gson().fromJson(imageInfo.extContent, ExtContent::class.java)
                noteWrapper.userId = extContent.userId
                noteWrapper.tradeId = extContent.tradeId
                noteWrapper.accountIndex = extContent.accountIndex
                noteWrapper.blogId = extContent.blogId
                noteWrapper.beginDate = extContent.beginDate
                noteWrapper.endDate = extContent.endDate
            }
        }
    }

    /**
     * FeedNewsImageViewModel FeedNewsVideoViewModel
     * @param data
     * @param blog
     */
    fun fillNewsSubTitle(data: FeedNewsBaseViewModel, blog: BlogBean) {
        // Needs both author info and a creation time; without either the subtitle keeps its
        // default.
        if (blog.userBaseInfo == null || blog.createTime.isNullOrEmpty()) return
        // Builds "name • time", with the time formatted from epoch milliseconds by
        // TimeUtils.formatFeedTime.
        val sb = StringBuilder().apply {
            append(blog.userBaseInfo.nickName)
            append(" • ")
            append(TimeUtils.formatFeedTime(blog.createTime.toLong()))
        }
        data.subTitle = sb.toString()
    }

    /**
     * Copies only the first file whose contentType contains "video"; without one the wrapper stays
     * untouched. extType and extContent are not copied.
     */
    fun fillFirstVideo(files: List<FileBean>, data: FeedImageWrapper) {
        files.firstOrNull { it.contentType.contains("video") }?.let { fileInfo ->
            data.type = resolveMediaType(fileInfo)
            data.url = fileInfo.url
            data.urlThumbnail = fileInfo.urlThumbnail
            data.width = fileInfo.width
            data.height = fileInfo.height
        }
    }

    /**
     * Reads blog.intro as TradeBlogInfoBean JSON and fills the trade card's profit, follower,
     * symbol, account, price and lot fields.
     */
    fun fillTradeDynamic(data: FeedTradeDynamicViewModel, blog: BlogBean) {
        val tradeInfo = Gson().fromJson(blog.intro, TradeBlogInfoBean::class.java)
        data.apply {
            // The follower profit is formatted with two decimals and thousands separators by
            // DoubleUtil.
            followerProfit = DoubleUtil.format2DecimalAndSetComma(tradeInfo.followersTotalProfit)
            tradeInfo.followUserInfos.forEach {
                // The size check runs before each add, so avatars are added while the list holds 0
                // to 3, giving at most four.
                if (avatarList.size > 3) return@forEach
                // Each follower adds one avatar, preferring the thumbnail URL.
                if (it.avatarUrlThumbnail.isNullOrEmpty().not()) {
                    avatarList.add(it.avatarUrlThumbnail)
                } else {
                    avatarList.add(it.avatarUrl)
                }
            }
            // The follower count is formatted into its resource string.
            followerCount = ResUtils.getString(R.string.social_feed_trade_dynamic_follower_count, tradeInfo.followers)
            symbol = tradeInfo.symbolName
            // Account shows as "#<accountIndex> <mt4Account>", for example "#2 1001".
            account = TextUtils.concat("#", tradeInfo.accountIndex.toString(), " ", tradeInfo.mt4Account).toString()
            broker = tradeInfo.brokerName
            // Open and close prices are joined with a slash, such as "1.10/1.12".
            price = TextUtils.concat(tradeInfo.openPrice, "/", tradeInfo.closePrice).toString()
            // tradeType 0 gives a "buy " prefix and any other value gives "sale ", followed by the
            // volume with two decimals and the "Flots" suffix.
            if (tradeInfo.tradeType == 0) {
                lots = TextUtils.concat("buy ", DoubleUtil.format2Decimal(tradeInfo.volumn), "Flots").toString()
            } else {
                lots = TextUtils.concat("sale ", DoubleUtil.format2Decimal(tradeInfo.volumn), "Flots").toString()
            }
            profitString = TextUtils.concat(tradeInfo.profit, " USD").toString()
            // profitString keeps the raw text with " USD", while profit holds the parsed number.
            profit = tradeInfo.profit.parseToDouble()
            accountIndex = tradeInfo.accountIndex
            topicId = tradeInfo.brokerID
        }
    }

    /**
     * Fills a comment activity card from the comment and the blog it belongs to; the blog part
     * must run before tracking is filled, because tracking reads data.blogId set there.
     */
    fun fillUserComment(data: FeedUserCommentViewModel, it: UserComplexResponse) {
        it.commentItem?.apply {
            // The commenter's user id and the comment id are parsed to Int.
            data.userId = userBaseInfo.userId.parseToInt()
            data.commentId = id.parseToInt()
        }
        // A null blogItem leaves all blog fields, including blogId, at their defaults.
        it.blogItem?.apply {
            // The blog author's name and id are stored first, because the content text below
            // embeds them.
            this.userBaseInfo?.let {
                data.userName = it.nickName
                data.atUserId = it.userId
                // Prefers the thumbnail avatar over the full one.
                if (TextUtils.isEmpty(it.avatarUrlThumbnail)) {
                    data.avatarUrl = it.avatarUrl
                } else {
                    data.avatarUrl = it.avatarUrlThumbnail
                }
            }
            // Entity status 3 replaces the content with the deleted-content string, whatever the
            // content type.
            if (entityStatus == 3) {
                data.blogContent = ResUtils.getString(R.string.this_content_has_deleted)
            } else if (contentType == 200 || contentType == 201) {
                data.blogContent = title
            } else if (contentType == 101) {
                data.blogContent = "@${data.userName} [" + ResUtils.getString(R.string.trader_dynamic) + "]"
            } else {
                // Short blogs show their intro followed by a hint of their media.
                var tip = ""
                if (!this.files.isNullOrEmpty()) {
                    // Up to three files add one hint each; a fourth file adds "..." and stops, so
                    // five files give video, photo, photo hints for a video-first list, then
                    // "...".
                    for (index in 0 until this.files.size) {
                        if (index >= 3) {
                            tip = "$tip..."
                            break
                        }
                        val imageInfo = this.files[index]
                        // Each file is hinted as video when its contentType contains "video", and
                        // as photo otherwise.
                        tip = if (imageInfo.contentType.contains("video")) {
                            tip + ResUtils.getString(R.string.chat_followme_im_recent_video)
                        } else {
                            tip + ResUtils.getString(R.string.chat_followme_im_recent_photo)
                        }
                    }
                }
                // The author is embedded as a "[[4,@name,id]]" mention token followed by a
                // full-width colon, the intro and the hint text.
                data.blogContent = "[[4," + "@" + data.userName + "," + "${data.atUserId}]]：" + intro + " " + tip
            }
            data.entityStatus = entityStatus
            data.time = createTime
            data.title = title
            data.blogId = id
        }
        // Comment cards track the blog id with feedType 1, using the page type the caller set
        // earlier.
        fillBuriedPoint(data, data.pageType, data.blogId, 1)
        // Comment text, like count, reply count and comment images come from commentItem; without
        // it these stay at their defaults.
        it.commentItem?.apply {
            data.commentContent = body
            data.likeCount = likesCount
            data.replyCount = totalCount.toString()
            // Comment images are appended to imageList in file order.
            addImageWrappers(files, data.imageList)
        }
    }

    /**
     * Sets the hat line from the event that brought the blog into the list; codes 2, 3 and 4 use
     * their resource strings, code 1 clears the text, and other codes leave the hat untouched.
     */
    fun fillHatByEventCode(data: FeedBlogBaseViewModel, eventCode: Int) {
        when (eventCode) {
            // Each handled code sets the icon to 0, replacing any icon set earlier.
            2 -> {
                data.hatWrapper.recommendIcon = 0
                data.hatWrapper.recommendInfo = ResUtils.getString(R.string.praise_blog)
            }
            3 -> {
                data.hatWrapper.recommendIcon = 0
                data.hatWrapper.recommendInfo = ResUtils.getString(R.string.comment_blog)
            }
            4 -> {
                data.hatWrapper.recommendIcon = 0
                data.hatWrapper.recommendInfo = ResUtils.getString(R.string.collect_blog)
            }
            // Code 1 sets an empty string, so no hat text is shown.
            1 -> {
                data.hatWrapper.recommendIcon = 0
                data.hatWrapper.recommendInfo = ""
            }
        }
    }

    /**
     * Appends at most one wrapper: the first video file; with no video file the list is unchanged.
     */
    fun addVideoImageWrapper(files: List<FileBean>, data: MutableList<FeedImageWrapper>) {
        // Unlike addImageWrappers, the thumbnail is copied as given and extType and extContent are
        // not read.
        files.firstOrNull { it.contentType.contains("video") }?.let { fileInfo ->
            val imageWrapper = FeedImageWrapper()
            imageWrapper.type = resolveMediaType(fileInfo)
            imageWrapper.url = fileInfo.url
            imageWrapper.urlThumbnail = fileInfo.urlThumbnail
            imageWrapper.width = fileInfo.width
            imageWrapper.height = fileInfo.height
            data.add(imageWrapper)
        }
    }

    /**
     * Returns a response whose data is an empty list, so callers can treat a missing ad result
     * like an ad call with no ads.
     */
    fun emptyAdResponse(): Response<List<AdInfoModel>> {
        val emptyAdResponse = Response<List<AdInfoModel>>()
        emptyAdResponse.data = arrayListOf()
        return emptyAdResponse
    }

    /**
     * Returns a page response with a new page object holding an empty item list.
     */
    fun emptyFeedPageResponse(): Response<SocialFeedPageResponse> {
        val emptyFeedPageResponse = Response<SocialFeedPageResponse>()
        emptyFeedPageResponse.data = SocialFeedPageResponse()
        // The items list is set after data is created, since data starts as a fresh
        // SocialFeedPageResponse.
        emptyFeedPageResponse.data.items = emptyList()
        return emptyFeedPageResponse
    }

    /**
     * Builds a subtitle of "certification • time" for card types 2, 3 and 4 with a non-empty
     * certification, and just the formatted time otherwise.
     */
    fun formatSubTitle(cardType: Int, certification: String, createTime: String): String {
        val sb = StringBuilder()
        if ((cardType == 2 || cardType == 3 || cardType == 4) && !TextUtils.isEmpty(certification)) {
            sb.append(certification)
            sb.append(" • ")
        }
        // createTime must be numeric text in epoch milliseconds; toLong throws on anything else.
        sb.append(TimeUtils.formatFeedTime(createTime.toLong()))
        return sb.toString()
    }

    /**
     * Returns a recommendation page with a new data object and an empty item list.
     */
    fun emptyRecommendPage(): ResponsePage2<SocialRecommendFeedNewResponse> {
        val emptyRecommendPage = ResponsePage2<SocialRecommendFeedNewResponse>()
        // The page data is created before items is set on it.
        emptyRecommendPage.data = ResponsePage2.ResponsePageData()
        emptyRecommendPage.data.items = emptyList()
        return emptyRecommendPage
    }

}
