/*
 * Loads paged lists of like, comment and mention notifications from SocialApi, turns each item
 * into a MsgCommonHeaderViewModel and hands the list to the View. refreshData and loadMoreData
 * pick one of three loaders by type code. Each loader works the same way: it resets currPage on
 * refresh and requests one page on a scheduler wrapped by applySchedulers. On success it zeroes a
 * counter in StaticData.remindNewsModel (refresh only) and posts RemindNewsEvent, maps the items,
 * reports whether more pages exist, then advances currPage. All three loaders share the single
 * currPage counter, and every subscription is added to mCompositeDisposable.
 */
package com.solvator.componentchat.ui.main

import com.solvator.basiclib.constants.StaticData
import com.solvator.basiclib.event.RemindNewsEvent
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.expand.view.extractHighlightText
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.componentchat.R
import com.solvator.componentchat.model.MsgCommonHeaderViewModel
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class MsgCommonHeaderPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<MsgCommonHeaderPresenter.View>() {
    /**
     * Next page to request, 1-based. All three loaders share it; only a refresh sets it back to 1,
     * and only a successful response moves it forward.
     */
    private var currPage = 1
    /**
     * Used both as the request size and in the hasMore test, so the two always stay in step.
     */
    private var pageSize = 20

    /**
     * 加载数据
     * type: 1 点赞, 2 评论, 3 @我的
     */
    fun refreshData(type: Int) {
        // Type codes outside 1 to 3 match no branch, so nothing loads and the view gets no
        // callback.
        when (type) {
            1 -> loadParseData(true)
            2 -> loadCommentData(true)
            3 -> loadAitMeData(true)
        }
    }

    /**
     * 加载更多
     */
    fun loadMoreData(type: Int) {
        // Same type mapping as refreshData, but with isRefresh false, so currPage keeps the value
        // the last successful load left.
        when (type) {
            1 -> loadParseData(false)

            2 -> loadCommentData(false)

            3 -> loadAitMeData(false)
        }
    }

    /**
     * 《@我的》
     */
    fun loadAitMeData(isRefresh: Boolean) {
        if (isRefresh) {
            currPage = 1
        }

        // The success lambda handles both isSuccess outcomes; the second lambda handles thrown
        // errors.
        val disposable = applySchedulers(socialApi.getChatHeadAitList(currPage, pageSize))
            .subscribe(
                { responsePage ->
                    if (responsePage.isSuccess) {

                        // The counter field a is cleared and the shared model re-posted only when
                        // a refresh succeeds; loading more pages leaves it alone.
                        if (isRefresh) {
                            StaticData.remindNewsModel.a = 0
                            EventBus.getDefault()
                                .post(RemindNewsEvent(StaticData.remindNewsModel))
                        }

                        val list = mutableListOf<MsgCommonHeaderViewModel>()

                        responsePage.data.list.forEach { item ->
                            val header = MsgCommonHeaderViewModel()
                            // For a mention inside a comment, the content is the mention prefix
                            // plus the highlight-stripped comment body. The preview is the first
                            // file's URL of the commented blog if it has files, otherwise its body
                            // text.
                            if (item.commentInfo != null) {
                                item.commentInfo?.blogInfo?.id?.let { header.blogId = it }

                                header.userId = item.commentInfo?.userId!!
                                header.nickName = item.commentInfo?.userBaseInfo?.nickName
                                header.content =
                                    (ResUtils.getString2(R.string.chat_weibo_item_ait_comment)
                                            + extractHighlightText(item.commentInfo?.body))
                                if (item.commentInfo.blogInfo != null
                                    && item.commentInfo.blogInfo.files.isNotEmpty()
                                ) {
                                    header.imageUrl = item.commentInfo.blogInfo.files[0].url
                                } else if (item.commentInfo.blogInfo != null) {
                                    header.body = extractHighlightText(item.commentInfo.blogInfo.blogBody)
                                }
                            }

                            // This runs after the commentInfo branch, so when an item has both,
                            // the blog's id, user, content and preview overwrite the comment's
                            // values.
                            if (item.blogInfo != null) {
                                header.blogId = item.blogInfo?.id!!
                                header.userId = item.blogInfo?.userBaseInfo?.userId!!
                                header.nickName = item.blogInfo?.userBaseInfo?.nickName
                                header.content = ResUtils.getString2(R.string.chat_weibo_item_ait_weibo) +
                                        extractHighlightText(item.blogInfo!!.blogBody)

                                // A null or empty file list falls through to the text preview.
                                if (item.blogInfo?.files?.isNotEmpty() == true) {
                                    header.imageUrl =
                                        item.blogInfo?.files?.get(0)?.url
                                } else {
                                    header.body = extractHighlightText(item.blogInfo?.blogBody)
                                }
                            }

                            // Type 3 tags mention rows, matching the code refreshData uses for
                            // this loader.
                            header.type = 3
                            header.time = TimeUtils.formatRelativeTime(item.createTime)

                            list.add(header)
                        }

                        // hasMore compares the total count with the rows fetched so far. With
                        // rowCount 45 and pageSize 20, page 2 gives 45 > 40, which is true; page 3
                        // gives 45 > 60, which is false.
                        mView?.loadDataSuccess(
                            isRefresh,
                            responsePage.data.rowCount > pageSize * currPage,
                            list
                        )

                        // This runs after the view is notified, so the next loadMoreData asks for
                        // the following page. On failure currPage stays, and the same page is
                        // retried.
                        currPage += 1
                    } else {
                        // An unsuccessful response and a thrown error both end in the same
                        // loadDataFail callback.
                        mView?.loadDataFail()
                    }
                }, {
                    // A thrown error is logged and reported to the view through loadDataFail.
                    it.printStackTrace()
                    mView?.loadDataFail()
                }
            )

        // Tracking the subscription in the presenter's composite lets it be disposed together with
        // the others.
        addToComposite(disposable, mCompositeDisposable)
    }


    /**
     *  《评论我的》
     */
    fun loadCommentData(isRefresh: Boolean) {
        if (isRefresh) {
            currPage = 1
        }

        val disposable = applySchedulers(socialApi.getChatHeadCommentList(currPage, pageSize))
            .subscribe(
                { responsePage ->
                    if (responsePage.isSuccess) {

                        if (isRefresh) {
                            // Clears counter c, the field for this list, under the same
                            // refresh-only rule as the mention loader.
                            StaticData.remindNewsModel.c = 0
                            EventBus.getDefault()
                                .post(RemindNewsEvent(StaticData.remindNewsModel))
                        }


                        val list = mutableListOf<MsgCommonHeaderViewModel>()
                        responsePage.data.list.forEach { item ->
                            val header = MsgCommonHeaderViewModel()

                            // The user and time come from the comment item itself, not from the
                            // blog it refers to.
                            header.userId = item?.userId!!
                            header.type = 2
                            header.nickName = item?.userBaseInfo?.nickName
                            header.time = TimeUtils.formatRelativeTime(item.createTime)

                            //回复评论
                            if (item.commentInfo != null) {
                                // An item with commentInfo is shown as a reply to a comment. Its
                                // blogId is taken from blogInfoX when present, but the block below
                                // can replace it.
                                header.content = (ResUtils.getString2(R.string.chat_weibo_item_reply_comment)
                                        + extractHighlightText(item.body))

                                if (item.commentInfo?.blogInfoX != null) {
                                    header.blogId = item.commentInfo?.blogInfoX?.id!!
                                }
                            } else {//评论微博
                                header.content = (ResUtils.getString2(R.string.chat_weibo_item_comment_weibo)
                                        + extractHighlightText(item.body))
                            }

                            // A direct blogInfo wins over the replied comment's blogInfoX for
                            // blogId and the image or text preview; blogInfoX is used only when
                            // blogInfo is null.
                            if (item.blogInfo != null) {
                                header.blogId = item.blogInfo.id
                                if (item.blogInfo.files != null && item.blogInfo.files.isNotEmpty()) {
                                    header.imageUrl = item.blogInfo.files[0].url
                                } else {
                                    header.body = extractHighlightText(item.blogInfo.blogBody)
                                }
                            } else if (item.commentInfo?.blogInfoX != null) {
                                header.blogId = item.commentInfo.blogInfoX.id
                                if (item.commentInfo.blogInfoX.files != null && item.commentInfo.blogInfoX.files.isNotEmpty()) {
                                    header.imageUrl = item.commentInfo.blogInfoX.files[0].url
                                } else {
                                    header.body = extractHighlightText(item.commentInfo.blogInfoX.blogBody)
                                }
                            }

                            list.add(header)
                        }

                        mView?.loadDataSuccess(
                            isRefresh,
                            responsePage.data.rowCount > pageSize * currPage,
                            list
                        )

                        currPage += 1
                    } else {
                        mView?.loadDataFail()
                    }
                }, {
                    it.printStackTrace()
                    mView?.loadDataFail()
                }
            )

        addToComposite(disposable, mCompositeDisposable)
    }


    private fun loadParseData(isRefresh: Boolean) {
        if (isRefresh) {
            currPage = 1
        }

        val disposable = applySchedulers(socialApi.getChatHeadPraiseList(currPage, pageSize))
            .subscribe(
                { responsePage ->
                    if (responsePage.isSuccess) {

                        if (isRefresh) {
                            // Clears counter p for the like list, again only when a refresh
                            // succeeds.
                            StaticData.remindNewsModel.p = 0
                            EventBus.getDefault()
                                .post(RemindNewsEvent(StaticData.remindNewsModel))
                        }

                        val list = mutableListOf<MsgCommonHeaderViewModel>()


                        responsePage.data.list.forEach { item ->
                            val header = MsgCommonHeaderViewModel()

                            header.userId = item?.userId!!

                            // 1: 微博, 2: 评论
                            when(item.objectType) {
                                1 -> {
                                    header.content = ResUtils.getString2(R.string.chat_weibo_item_parse_weibo)
                                    if (item.blogInfo != null) {
                                        header.blogId = item.blogInfo.id
                                        //微博
                                        if (item.blogInfo.files != null) {
                                            if (item.blogInfo.files.isNotEmpty()) {
                                                header.imageUrl = item.blogInfo.files[0].url
                                            } else {
                                                header.body = extractHighlightText(item.blogInfo.blogBody)
                                            }
                                        } else {
                                            header.body = extractHighlightText(item.blogInfo.blogBody)
                                        }
                                    }
                                }
                                2 -> {
                                    header.content = ResUtils.getString2(R.string.chat_weibo_item_parse_comment)
                                    // Inside run, blogInfo refers to the comment's blog, not the
                                    // item's own blogInfo.
                                    item.commentInfo?.run {
                                        if (blogInfo != null) {
                                            header.blogId = blogInfo.id!!
                                            if (blogInfo.files.isNotEmpty()) {
                                                header.imageUrl = blogInfo.files[0].url
                                            } else {
                                                header.body = extractHighlightText(blogInfo.blogBody)
                                            }
                                        }
                                    }
                                }
                            }

                            header.type = 1
                            // Unlike the other loaders, the name comes from userInfo and the time
                            // from likeTime rather than createTime.
                            header.nickName = item.userInfo.nickName
                            header.time = TimeUtils.formatRelativeTime(item.likeTime)

                            list.add(header)
                        }

                        mView?.loadDataSuccess(
                            isRefresh,
                            responsePage.data.rowCount > pageSize * currPage,
                            list
                        )

                        currPage += 1
                    } else {
                        mView?.loadDataFail()
                    }
                }, {
                    it.printStackTrace()
                    mView?.loadDataFail()
                }
            )

        addToComposite(disposable, mCompositeDisposable)
    }

    /**
     * loadDataSuccess receives the caller's isRefresh flag, the computed hasMore value and the
     * mapped rows. loadDataFail carries no detail.
     */
    interface View : IView {
        fun loadDataSuccess(
            isRefresh: Boolean,
            hasMore: Boolean,
            list: List<MsgCommonHeaderViewModel>
        )

        fun loadDataFail()
    }
}
