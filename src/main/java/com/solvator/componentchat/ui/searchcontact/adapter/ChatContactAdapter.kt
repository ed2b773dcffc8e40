/*
 * Lists chat contacts and, when one is tapped, previews the content being shared in a confirmation
 * dialog, then sends it to that contact on confirm. Each click reads the shared
 * ChatContactDataModel. Its type code decides whether the attachment is built locally, fetched
 * from the social or trade API, or taken from an existing message in its data field. The built
 * attachment is kept in an adapter-level field. The asynchronous fetch callbacks write that field
 * and the dialog's confirm button reads it, so for fetched types confirm only sends once the field
 * is set. Sending goes to a team, to a fixed share target, or to an IM account looked up from the
 * contact's user id, and then closes the contact-picking screens.
 */
package com.solvator.componentchat.ui.searchcontact.adapter

import android.content.DialogInterface
import androidx.databinding.DataBindingUtil
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.solvator.quickadapter.AdapterWrap
import com.chad.library.adapter.base.BaseViewHolder
import com.solvator.basiclib.data.viewmodel.ChatContactDataModel
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.loadImage
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl
import com.solvator.basiclib.net.model.newmodel.request.UserAccountsModel
import com.solvator.basiclib.net.model.newmodel.response.UserInfo
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.basiclib.widget.dialog.CustomPromptDialog
import com.solvator.componentchat.R
import com.solvator.componentchat.databinding.ChatFollowmeDialogChatContactBinding
import com.solvator.componentchat.ui.searchcontact.activity.ChooseChatContactActivity
import com.solvator.componentchat.ui.searchcontact.activity.SearchContactResultActivity
import com.solvator.componentchat.ui.searchcontact.viewmodel.ChatContactViewModel
import com.solvator.componentchat.ui.session.SendMessageWrap
import com.solvator.componentchat.ui.session.extension.PicAttachment
import com.solvator.componentchat.ui.session.extension.SymbolAttachment
import com.solvator.componentchat.ui.session.extension.TextAttachment
import com.solvator.componentchat.ui.session.extension.TopicAttachment
import com.solvator.componentchat.ui.session.extension.TradeDynamicAttachment
import com.solvator.componentchat.ui.session.extension.VisitingCardAttachment
import com.solvator.componentchat.ui.session.extension.WeiboAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.trello.rxlifecycle2.LifecycleProvider

import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function


/**
 * Binds each row from a ChatContactViewModel and installs one item click listener in init.
 * dataModel may be null; in that case a tap sends straight away with no attachment and no dialog.
 */
class ChatContactAdapter (list: MutableList<ChatContactViewModel>, var dataModel: ChatContactDataModel?) : AdapterWrap<ChatContactViewModel, BaseViewHolder>(R.layout.chat_followme_item_search_chat_contact, list), LoadMoreModule {
    /**
     * Attachment for the current dialog. It lives on the adapter rather than per click, so a value
     * built on one tap is still there on the next. The 102, 103/109 and 108 branches reuse it when
     * it is non-null, and the async callbacks overwrite it.
     */
    private var attachment : MsgAttachment? = null

    init {
        // Closes both contact-picking activities; the team, share-target and successful lookup
        // paths call it after sending.
        val baseAction = { //返回聊天界面
            ActivityUtils.finishActivity(ChooseChatContactActivity::class.java)
            ActivityUtils.finishActivity(SearchContactResultActivity::class.java)
        }
        // Only topic attachments are logged; any other attachment type, or null, records nothing.
        val logger = { attachment : MsgAttachment? -> //日志统计
            if (attachment is TopicAttachment){
                // The first part of the split string is used as the event name and the second as
                // its label.
                val arrayOf = "/im_topic_sharing,/IM话题分享".split(",")
                StatisticsWrap.logEvent(arrayOf[0], arrayOf[1], attachment.getTopicId().toString(), attachment.getTitle())
            }
        }
        // Does nothing when there is no context or when the position is outside the current data.
        setOnItemClickListener { adapter, _, position ->
            if (context != null && data.size > position) {
                val contact = data[position]
                // Delivers the attachment, or the message held in dataModel.data when that is set.
                // The three destinations are checked in order: team contact, share target, then
                // user-id lookup.
                val sendMessage = sendMessage@{ attachment : MsgAttachment? ->
                    if(contact.isTeam){
                        // For team contacts, forwarding an existing message takes precedence over
                        // the attachment.
                        if (dataModel?.data != null) {
                            SendMessageWrap.forwardMessage(dataModel?.data, contact.userId, SessionTypeEnum.Team)
                        } else {
                            SendMessageWrap.sendTeamAttachment(attachment, contact.userId)
                        }
                        baseAction()
                    } else if (!TextUtils.isEmpty(dataModel?.shareTargetIMID)) {
                        // With a share target set, the attachment goes to that target instead of
                        // the clicked contact. shareFromTeam 0 means a P2P session and any other
                        // value a team. This branch returns before the logger runs.
                        if (dataModel?.shareFromTeam == 0) {
                            SendMessageWrap.sendP2PAttachment(attachment, dataModel?.shareTargetIMID)
                        } else {
                            SendMessageWrap.sendTeamAttachment(attachment, dataModel?.shareTargetIMID)
                        }
                        baseAction()
                        return@sendMessage
                    } else {
                        // A userId that is not a number leaves -1, and that value is still passed
                        // to the lookup request.
                        var userid = -1
                        try {
                            userid = Integer.parseInt(contact.userId)
                        } catch (e: Exception) {
                        }
                        // Resolves the user id to an IM account and session type. Nothing is sent
                        // when the response carries no data, and errors are only printed.
                        HttpManager.getInstance().getSocialApi()
                                .getYinxinIdByUserId(userid)
                                .compose(RxUtils.applySchedulers())
                                .subscribe({ response ->
                                    if (response.data != null) {
                                        if (dataModel?.data != null) {
                                            // imSessionType 0 selects P2P and any other value
                                            // Team; for example, 1 forwards the message to a team
                                            // session.
                                            SendMessageWrap.forwardMessage(dataModel?.data, response.data.imAccId, if (response.data?.imSessionType == 0) SessionTypeEnum.P2P else SessionTypeEnum.Team)
                                        } else {
                                            // Without a message to forward, the attachment goes to
                                            // the looked-up account in its reported session type.
                                            if (response.data?.imSessionType == 0) {
                                                SendMessageWrap.sendP2PAttachment(attachment, response.data.imAccId)
                                            } else {
                                                SendMessageWrap.sendTeamAttachment(attachment, response.data.imAccId)
                                            }
                                        }
                                        baseAction()
                                        logger(attachment)
                                    }
                                }, { t -> t.printStackTrace() })
                        return@sendMessage
                    }
                    // Runs synchronously for the team branch. The user-lookup branch logs only
                    // after the message is sent.
                    logger(attachment)
                }
                // Without a data model there is nothing to preview, so the tap sends immediately
                // with a null attachment and shows no dialog.
                if (dataModel == null) {
                    sendMessage(null)
                    return@setOnItemClickListener
                }
                // Fetches a blog by dataModel.id, using 0 when the id is null; a non-numeric id
                // throws from parseInt. The result becomes either a blog or a trade-dynamic
                // attachment, delivered on the schedulers from RxUtils.
                val singleBlogAttachment = { HttpManager.getInstance().getSocialApi().getBlogDetailNew(if (dataModel?.id != null) Integer.parseInt(dataModel?.id) else 0)
                        .map({ blog ->
                            (if (blog.data == null) {
                                null
                            } else {
                                // The map also rewrites dataModel.type to 103 or 109. The
                                // subscriber reads that type afterwards to pick its cast, and the
                                // change stays on the data model for later clicks.
                                if (!blog.data.isIsTradeBlog) {
                                    dataModel?.type = 103
                                    WeiboAttachment().apply {
                                        setCommentCount(blog.data.commentCount)
                                        setPraiseCount(blog.data.praiseCount)
                                        setWeiboId(blog.data.blogId)
                                        setEnabled(true)
                                        setTitle(blog.data.title)
                                        val files = blog.data.files
                                        // The preview image is the first file's thumbnail unless a
                                        // video exists, in which case the last video's thumbnail
                                        // wins. For example, files [photo, video1, photo, video2]
                                        // give video2's thumbnail and set containVideo to true.
                                        var imgUrl = ""
                                        var containVideo = false
                                        if (files != null && !files.isEmpty()) {
                                            imgUrl = files[0].imageUrlThumbnail
                                            for (media in files) {
                                                if (media.isIsVideo) {
                                                    containVideo = true
                                                    imgUrl = media.imageUrlThumbnail
                                                }
                                            }
                                        }
                                        setImageUrl(imgUrl)
                                        // Long blogs are always category 1, whatever media they
                                        // contain.
                                        if (blog.data.isIsLongBlog) {
                                            setCategory(1)
                                            var content = blog.data.blogBody
                                            // Strips HTML tags and newlines, trims, then keeps at
                                            // most 100 characters; a 250-character body becomes
                                            // its first 100.
                                            content = content.replace("<[^>]*>".toRegex(), "").replace("\n", "")
                                            content = content.trim()
                                            if (content.length > 100) {
                                                content = content.substring(0, 100)
                                            }
                                            setContent(content)
                                        } else {
                                            // Short blogs go through the formatter and emotion
                                            // substitution first, and the 100-character cut is
                                            // then taken from the formatted text.
                                            val content = SpannableStringBuilder().apply { append(StringFormatHelper.formatData(blog.data.blogBody, true).formatedContent) }
                                            StringFormatHelper.addEmotions(context, content)
                                            setContent(if (content.length > 100) content.subSequence(0, 100).toString() else content.toString())
                                            // 3: blog with video, 0: normal blog
                                            setCategory(if (containVideo) 3 else 0)
                                        }
                                    }
                                } else {
                                    dataModel?.type = 109
                                    // A trade blog without order details maps to null.
                                    if (blog.data.orderDynamic == null) {
                                        null
                                    } else TradeDynamicAttachment().apply { //交易动态
                                        // The symbol is wrapped in dollar signs, so EURUSD becomes
                                        // $EURUSD$.
                                        setSymbolName("$" + blog.data.orderDynamic.symbolName + "$")
                                        setFollowerProfit("$" + blog.data.orderDynamic.followersTotalProfit)
                                        setFollowCount(blog.data.orderDynamic.followers)
                                        // The account reads #index-mt4Account; index 2 and account
                                        // 12345 give #2-12345.
                                        setAccount("#" + blog.data.orderDynamic.accountIndex + "-" + blog.data.orderDynamic.mt4Account)
                                        setLots(blog.data.orderDynamic.volumn.toString() + "")
                                        // The direction flag is set to the constant 1 here rather
                                        // than read from the order.
                                        setIsSell(1)
                                        setBrokerName(blog.data.orderDynamic.brokerName)
                                        setOpenPrice(blog.data.orderDynamic.openPriceText)
                                        setClosePrice(blog.data.orderDynamic.closePriceText)
                                        setTraderProfit("$" + blog.data.orderDynamic.profit)
                                        setNickname(blog.data.userInfo?.userName)
                                        setIndex(blog.data.orderDynamic?.accountIndex ?: 0)
                                        setUserId(blog.data.userInfo?.userId ?: 0)
                                        setBlogId(blog.data.blogId)
                                        setTraderTicket(blog.data.orderDynamic.tradeId)
                                    }
                                }
                            })
                        }).compose(RxUtils.applySchedulers())
                        }
                // Fetches share info for the symbol named by dataModel.id and builds a
                // SymbolAttachment from it.
                val singleSymbolAttachment = { HttpManager.getInstance().getSocialApi().getSymbolShareInfo(dataModel?.id)
                        .map({ symbolShareInfo ->
                            (if (symbolShareInfo.data == null) {
                                null
                            } else {
                                val symbolShareInfoModel = symbolShareInfo.data
                                        ?: return@map null
                                SymbolAttachment().apply {
                                    // Falls back to the raw id as the name when the server returns
                                    // an empty symbol name.
                                    setName(if (TextUtils.isEmpty(symbolShareInfoModel.symbolName)) dataModel?.id else symbolShareInfoModel.symbolName)
                                    setAttentionCount(symbolShareInfoModel.userCounts)
                                    // A present shareTime must be numeric or parseInt throws into
                                    // the error handler; an absent one becomes 0.
                                    setShareTime(if (symbolShareInfoModel.shareTime != null) Integer.parseInt(symbolShareInfoModel.shareTime) else 0)
                                    // Joins non-empty avatar URLs with a pipe and skips blank
                                    // ones; for example, [a, empty, b] gives a|b.
                                    val buffer = StringBuffer()
                                    symbolShareInfoModel.users?.forEachIndexed { index, bean ->
                                        if (!TextUtils.isEmpty(bean.avatarUrl)) {
                                            buffer.append(if (buffer.isNotEmpty()) "|" else "").append(bean.avatarUrl)
                                        }
                                    }
                                    setAvatar(buffer.toString())
                                    // The price fields come from the caller's params map, and each
                                    // defaults to an empty string when its key is missing.
                                    val param = dataModel?.paramsModel?.params
                                    if (param != null) {
                                        setChange(dataModel?.paramsModel?.params?.get("change") ?: "")
                                        setSellPriceEnd(dataModel?.paramsModel?.params?.get("sellPriceEnd") ?: "")
                                        setSellPricePre(dataModel?.paramsModel?.params?.get("sellPricePre") ?: "")
                                    }
                                }
                            })
                        })
                        .compose(RxUtils.applySchedulers())
                }
                // Builds a visiting card for dataModel.id in three steps: pick the user's
                // best-graded trader account, fetch user info for that account, then map it to a
                // card on the main thread. The context must be a LifecycleProvider or the cast
                // throws.
                val simpleUserInfoAttachment = {
                    val tradeBusiness = TradeBusinessImpl()
                    val userId = if (dataModel?.id != null) Integer.parseInt(dataModel?.id) else 0
                    tradeBusiness
                        .getAccountsOfUser(context as LifecycleProvider<*>, userId)
                        .flatMap(Function<List<UserAccountsModel>, ObservableSource<UserInfo>> { list ->
                            val grades = arrayListOf("S", "A+", "A", "A-", "B+", "B", "B-", "C+", "C", "C-", "D+", "D", "D-")
                            // A lower index means a better grade. Case and spaces are ignored, so
                            // "a +" matches A+.
                            val getGradeIndex = { it: String -> grades.indexOf(it.toUpperCase().replace(" ", "")) }
                            var topGradeScore: String? = ""
                            var topAccountIndex = -1
                            list.forEach { model ->
                                if (UserManager.isTrader(model.userType)) {
                                    // Keeps the current best when it is at least as good, so ties
                                    // keep the earlier account. For trader grades B, A-, A-: B
                                    // sets index 5, the first A- (3) replaces it, and the second
                                    // A- is ignored because 3 <= 3.
                                    if (!TextUtils.isEmpty(topGradeScore) && getGradeIndex(topGradeScore!!) <= getGradeIndex(model.gradeScore)) {
                                        //ignore
                                    } else {
                                        topGradeScore = model.gradeScore
                                        topAccountIndex = model.accountIndex
                                    }
                                }
                            }
                            // With no trader account the first account is used; an empty list
                            // leaves -1, which is passed on as the account index.
                            if (topAccountIndex == -1 && list.size > 0) {
                                topAccountIndex = list[0].accountIndex
                            }
                            // gradeScore is overwritten with the chosen grade both before and
                            // after the subscribeOn switch. The card therefore shows the selected
                            // account's grade rather than the one getUserInfo returned.
                            tradeBusiness.getUserInfo(context as LifecycleProvider<*>, userId.toString(), topAccountIndex.toString())
                                    .map(Function<UserInfo, UserInfo> { it.apply { gradeScore = topGradeScore } })
                                    .subscribeOn(RxUtils.getSchedulerIO())
                                    .map(Function<UserInfo, UserInfo> {
                                        it.apply { gradeScore = topGradeScore }
                                    })
                        })
                        .map(Function<UserInfo, VisitingCardAttachment> {
                            VisitingCardAttachment().apply {
                                setUid(it.userId)
                                setAvatar(it.avatar)
                                // The intro gets a strategy label for traders and a
                                // personal-introduction label otherwise, followed by the matching
                                // text.
                                setIntro(if (UserManager.isTrader(it.userType)) ResUtils.getString(R.string.trader_stategy) + ":" + it.strategyDescription else ResUtils.getString(R.string.personal_introduce) + ":" + it.introduction)
                                setNickname(it.nickName)
                                setGrade(it.gradeScore)
                                setBlogs(it.blogCount)
                                setFans(it.fansCount)
                                setFollowed(it.timesRead)
                                setIsTrader(if (UserManager.isTrader(it.userType)) 1 else 0)
                                // isPta is 1 when the user has at least one tag, otherwise 0.
                                setIsPta(if (it.tagList?.size ?: 0 > 0) 1 else 0)
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                }
                // The dialog shows the clicked contact's name and icon; iconRes -1 means the icon
                // is loaded from a URL.
                val binding: ChatFollowmeDialogChatContactBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.chat_followme_dialog_chat_contact, null, false)
                binding.userName.text = contact.userName
                if (contact.iconRes != -1) {
                    binding.userIcon.setImageResource(contact.iconRes)
                } else {
                    loadImage(binding.userIcon, contact.userIcon, context)
                }

                // When forwarding an existing message there is no text preview, so both the
                // spinner and the content view are hidden.
                if (dataModel?.data != null) {
                    binding.progressBar.visibility = View.GONE
                    binding.content.visibility = View.GONE
                }
                // Shows the preview text and stops the spinner; the branches below report their
                // preview through it.
                val func = { text: String ->
                    binding.progressBar.visibility = View.GONE
                    binding.content.text = text
                }
                // Picks the preview by priority: video category, then title, then content, then
                // image. When none of these is present the spinner keeps running.
                val weiboFunc = { attachment: WeiboAttachment ->
                    if (attachment.getCategory() == 3) {
                        func("[" + ResUtils.getString(R.string.blog) + "]" + ResUtils.getString(R.string.chat_followme_im_recent_video))
                    } else if (!TextUtils.isEmpty(attachment.getTitle())) {
                        func("[" + ResUtils.getString(R.string.blog) + "]" + attachment.getTitle())
                    } else if (!TextUtils.isEmpty(attachment.getContent())) {
                        func("[" + ResUtils.getString(R.string.blog) + "]" + attachment.getContent())
                    } else if (!TextUtils.isEmpty(attachment.getImageUrl())) {
                        func("[" + ResUtils.getString(R.string.blog) + "]" + ResUtils.getString(R.string.chat_followme_im_recent_photo))
                    }
                }
                val topicFunc = { attachment : TopicAttachment ->
                    if (!TextUtils.isEmpty(attachment.getTitle())) {
                        func("[" + ResUtils.getString(R.string.topic_theme) + "]" + attachment.getTitle())
                    } else if (!TextUtils.isEmpty(attachment.getDesc())) {
                        func("[" + ResUtils.getString(R.string.topic_theme) + "]" + attachment.getDesc())
                    }
                }
                // The type code decides how the attachment is obtained. It is built locally for
                // -2, -1 and 107, fetched for 103/109, 102 and 108, and taken from an existing
                // message for any other type.
                when (dataModel?.type) {
                    // A non-null attachment from an earlier click is reused without a fetch, and
                    // the cast follows the type stored by the earlier fetch.
                    103, 109 -> if (attachment != null) {
                        if (dataModel != null && dataModel?.type == 103) {
                            weiboFunc((attachment as (WeiboAttachment)))
                        } else {
                            func("[" + ResUtils.getString(R.string.trader_dynamic) + "]" + buildTradeDynamicText((attachment as TradeDynamicAttachment)))
                        }
                    } else {
                        // The dialog opens before this request completes. Confirming early does
                        // nothing until the attachment is set.
                        singleBlogAttachment()?.subscribe({
                            // A null result and an error both show the deleted-blog message and
                            // clear the attachment, which keeps confirm blocked.
                            if (it != null) {
                                attachment = it
                                if (dataModel != null && dataModel?.type == 103) {
                                    weiboFunc((attachment as (WeiboAttachment)))
                                } else {
                                    func("[" + ResUtils.getString(R.string.trader_dynamic) + "]" + buildTradeDynamicText((attachment as TradeDynamicAttachment)))
                                }
                            } else {
                                func(ResUtils.getString(R.string.social_sorry_weibo_delete))
                                attachment = null
                            }
                        }, {
                            it.printStackTrace()
                            func(ResUtils.getString(R.string.social_sorry_weibo_delete))
                            attachment = null
                        })
                    }
                    -2 -> {
                        // Plain text is previewed and wrapped as a TextAttachment at once, so
                        // confirm can send immediately.
                        func("[" + ResUtils.getString(R.string.chat_followme_text) + "]" + dataModel?.text)
                        attachment = TextAttachment().apply { setContent(dataModel?.text) }
                    }
                    107 -> {
                        // A topic needs a params map with desc and a numeric topicId. A missing
                        // map fails the !!, and a non-numeric id fails parseInt.
                        attachment = TopicAttachment().apply {
                            setTitle(dataModel?.text)
                            setDesc(dataModel?.paramsModel?.params!!["desc"])
                            setPicUrl(dataModel?.imageUrl)
                            setTopicId(Integer.parseInt(dataModel?.paramsModel?.params!!["topicId"]))
                        }
                        func("[" + ResUtils.getString(R.string.topic_theme) + "]" + (attachment as TopicAttachment).getTitle())
                    }
                    -1 -> {
                        // The image preview shows the URL as text, not the image itself.
                        func("[" + ResUtils.getString(R.string.chat_followme_image) + "]" + dataModel?.imageUrl)
                        attachment = PicAttachment().apply { setImageUrl(dataModel?.imageUrl) }
                    }
                    102 -> {
                        // In share mode the dialog shows the share target instead of the contact.
                        // The card is rebuilt for the clicked contact by pointing dataModel.id at
                        // it and clearing any cached attachment.
                        if (!TextUtils.isEmpty(dataModel?.shareTargetIMID)) {
                            loadImage(binding.userIcon, dataModel?.shareTargetIcon, context)
                            binding.userName.text = dataModel?.shareTragetName
                            dataModel?.id = contact.userId
                            attachment = null
                        }
                        // Outside share mode, reuses a card built on an earlier click; otherwise the card is fetched.
                        if (attachment != null && (attachment is VisitingCardAttachment)) {
                            func("[" + ResUtils.getString(R.string.chat_weibo_item_visitingcard) + "]" + (attachment as VisitingCardAttachment).getNickname())
                        } else {
                            // A null result leaves the attachment unchanged; only an error shows
                            // the not-exist message and clears it.
                            simpleUserInfoAttachment()?.subscribe({
                                if (it != null) {
                                    attachment = it
                                    func("[" + ResUtils.getString(R.string.chat_weibo_item_visitingcard) + "]" + (attachment as (VisitingCardAttachment)).getNickname())
                                }
                            }, {
                                it.printStackTrace()
                                func(ResUtils.getString(R.string.chat_followme_content_no_exist))
                                attachment = null
                            })
                        }
                    }
                    108 -> {
                        // Reuses a symbol attachment kept from an earlier click, and otherwise
                        // fetches one.
                        if (attachment != null && (attachment is SymbolAttachment)) {
                            func("[" + ResUtils.getString(R.string.symbol) + "]" + (attachment as SymbolAttachment).getName())
                        } else {
                            singleSymbolAttachment()?.subscribe({
                                if (it != null) {
                                    attachment = it
                                    func("[" + ResUtils.getString(R.string.symbol) + "]" + (attachment as SymbolAttachment).getName())
                                } else {
                                    func(ResUtils.getString(R.string.chat_followme_content_no_exist))
                                    attachment = null
                                }
                            }, {
                                it.printStackTrace()
                                func(ResUtils.getString(R.string.chat_followme_content_no_exist))
                                attachment = null
                            })
                        }
                    }
                    else -> {
                        // For any other type, the attachment of the message in dataModel.data is
                        // used when that message exists.
                        if (dataModel?.data != null) {
                            attachment = dataModel?.data?.attachment
                        }
                    }
                }
                // The buttons read the adapter-level attachment when pressed, so an async result
                // that arrives while the dialog is open is picked up.
                CustomPromptDialog.Builder(context).setTitleDividerLineVisiable(false).apply {
                    setContentView(binding.root)
                            .setNegativeButton(ResUtils.getString(R.string.cancel), DialogInterface.OnClickListener { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            })
                            .setPositiveButton(ResUtils.getString(R.string.confirm), DialogInterface.OnClickListener { dialogInterface, _ ->
                                if (attachment == null && dataModel?.data == null && dataModel?.type in listOf(102, 103, 108, 109)) {
                                    // Ignores confirm while a fetched type has no attachment yet
                                    // and there is no message to forward; the dialog stays open.
                                    return@OnClickListener
                                }
                                // Sends first and then dismisses. For the lookup path the send
                                // completes later, after the dialog is already gone.
                                sendMessage(attachment)
                                dialogInterface.dismiss()
                            })
                            .setPositiveButtonTextColor(ResUtils.getColor(R.color.color_ff6200))
                            .create()
                            .show()
                }
            }
        }
    }


    /**
     * Builds the trade-dynamic preview as styled text. Each part is joined with full-width
     * semicolons, ending with open→close price and profit. SpanUtils applies each
     * setForegroundColor to the segment appended just before it, so only the symbol and account
     * are coloured.
     */
    fun buildTradeDynamicText(attachment: TradeDynamicAttachment): SpannableStringBuilder? {
        return SpanUtils().append(ResUtils.getString(R.string.order_dynamic_symbol))
                .append(attachment.getSymbolName())
                .setForegroundColor(Color.parseColor("#B7754A"))
                .append("；")
                .append(ResUtils.getString(R.string.order_dynamic_account))
                .append(attachment.getAccount())
                .setForegroundColor(Color.parseColor("#B7754A"))
                .append("；")
                .append(ResUtils.getString(R.string.order_dynamic_volumn) + attachment.getLots() + ResUtils.getString(R.string.order_dynamic_volumn_unit))
                .append("；" + ResUtils.getString(R.string.order_dynamic_broker) + attachment.getBrokerName())
                .append("；" + ResUtils.getString(R.string.order_dynamic_openPrice) + attachment.getOpenPrice() + "→" + attachment.getClosePrice())
                .append("；" + ResUtils.getString(R.string.order_dynamic_profit) + attachment.getTraderProfit())
                .create()
    }

    /**
     * Binds a row: a resource icon when iconRes is not -1 and otherwise the icon URL, plus the
     * name and both tip texts.
     */
    override fun convert(helper: BaseViewHolder, item: ChatContactViewModel) {
        val iconImageView = helper.getView<ImageView>(R.id.user_icon)
        if (item.iconRes != -1) {
            iconImageView.setImageResource(item.iconRes)
        } else {
            loadImage(iconImageView, item.userIcon, context)
        }
        helper.setText(R.id.user_name, item.userName)
                .setText(R.id.first_tip, item.firstTip)
                .setText(R.id.second_tip, item.secondTip)
                .setGone(R.id.first_tip, !TextUtils.isEmpty(item.firstTip))
                .setGone(R.id.second_tip, !TextUtils.isEmpty(item.secondTip))
    }
}
