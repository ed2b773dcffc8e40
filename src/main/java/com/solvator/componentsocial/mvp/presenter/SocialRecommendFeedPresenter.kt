/*
 * Presenter for a social feed list: it runs the network actions a user takes on a post (follow,
 * favorite, delete, pin, reduce similar, delete comment, add comment) and loads pages of feed
 * items, user comments or user posts. Loads follow a fixed path: fetch via SocialNetService,
 * switch threads with ioToMain, push paging metadata (lastBlogId, totalCount) to the View, then
 * convert the raw items on a second Observable chain into BlogItemViewBean lists delivered through
 * loadFeedDataSuccess or loadFeedDataFailed. Item actions mutate the Blog payload in place after
 * success and then notify the View, or post an EventBus event instead. Except addComment, every
 * subscription is added to mCompositeDisposable from WPresenter, and all View calls go through
 * mView?, so a detached view simply skips UI updates.
 */
package com.solvator.componentsocial.mvp.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.data.viewmodel.PhotoModel
import com.solvator.basiclib.event.BlogTopEvent
import com.solvator.basiclib.event.CommentDeleteEvent
import com.solvator.basiclib.event.NotifyOpenNotificationEvent
import com.solvator.basiclib.event.TopBrandBlogEvent
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.ioToMainSingle
import com.solvator.basiclib.expand.qmui.dismissDelayed
import com.solvator.basiclib.expand.qmui.showTipDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.response.BlogCommentResponse
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogListModel
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse
import com.solvator.basiclib.net.model.newmodel.response.TopicGatherModel
import com.solvator.componentsocial.model.ViewModel.BlogItemViewBean
import com.solvator.componentsocial.net.SocialMicroBlogBusiness
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.solvator.componentsocial.servicesImpl.SocialNetService

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * holder公共数据，如收藏，点赞，评论，删除等
 */

class SocialRecommendFeedPresenter @Inject constructor(private val netService: SocialNetService) :
    WPresenter<SocialRecommendFeedPresenter.View>() {
    /**
     * Created directly rather than injected; every caller goes through ?.let or ?., so when this
     * is null the actions silently do nothing and no callback reaches the View.
     */
    private var microBlogBusiness: SocialMicroBlogBusiness? = SocialMicroBlogBusinessImpl()

    /**
     * 切换关注状态
     */
    @SuppressLint("CheckResult")
    fun toggleAttention(blogItemView: BlogItemViewBean) {
        // Only Blog payloads are handled; any other item kind in the list is ignored without
        // feedback.
        if (blogItemView.data is BlogItemViewBean.Blog) {
            val blog = blogItemView.data
            microBlogBusiness?.let {
                // The response body is ignored: any successful emission counts as success and
                // toggles the local follow state.
                it.addOrCancelAttention(mView?.activityInstance, (blog as BlogItemViewBean.Blog).userId)
                    ?.subscribe({ _ ->
                        mView?.let {
                            // The prompt is chosen from the flag before it is flipped: attentioned
                            // false means this call followed the user, so the success text is used
                            // and a NotifyOpenNotificationEvent is posted with its text and key
                            // string.
                            val i = if (!blog.attentioned) {
                                EventBus.getDefault().post(
                                    NotifyOpenNotificationEvent(
                                        ResUtils.getString(
                                            com.solvator.componentsocial.R.string.notify_attention_success
                                        ), "last_noti_time_attention"
                                    )
                                )
                                com.solvator.componentsocial.R.string.attention_success
                            } else {
                                com.solvator.componentsocial.R.string.cancel_attention
                            }
                            // The literal arguments false and 2 are passed through unchanged to
                            // the View's prompt method.
                            it.showPromptWindowWithText(i, false, 2)
                        }
                        // The flip must stay after the message choice, because both read the old
                        // value; moving it earlier would show the opposite message.
                        blog.attentioned = !blog.attentioned
                        mView?.notifyAttentionChange(blogItemView)
                    }, {
                        // On error the local state is left unchanged, so the failure text is
                        // picked from the same pre-call flag as the success path would have used.
                        it.printStackTrace()
                        mView?.let { it1 ->
                            val i = if (!blog.attentioned) {
                                com.solvator.componentsocial.R.string.attention_fail
                            } else {
                                com.solvator.componentsocial.R.string.cancel_attention_fail
                            }
                            // Example: attentioned true and the request fails, so
                            // cancel_attention_fail is shown and the flag stays true.
                            it1.showPromptWindowWithText(i, false, 2)
                        }
                    })
                    ?.addTo(mCompositeDisposable)
            }
        }
    }

    /**
     * 删除帖子
     */
    @SuppressLint("CheckResult")
    fun deleteBlog(blogItemView: BlogItemViewBean) {
        // Non-Blog payloads are skipped, so deleting a banner or advertisement item does nothing
        // here.
        if (blogItemView.data is BlogItemViewBean.Blog) {
            val blog = blogItemView.data as BlogItemViewBean.Blog
            microBlogBusiness?.let {
                // Unlike the toggles, this reads the response model to decide success.
                it.delBlogById(mView?.activityInstance, blog.blogId)
                    ?.subscribe({ model ->
                        mView?.let {
                            it.activityInstance?.let {
                                it.showTipDialog(
                                    if (model.isSuccess && model.data?.isResult == true) {
                                        ResUtils.getString(com.solvator.componentsocial.R.string.delete_success)
                                    } else {
                                        if (!TextUtils.isEmpty(model.message)) {
                                            model.message
                                        } else {
                                            ResUtils.getString(com.solvator.componentsocial.R.string.delete_fail)
                                        }
                                    },
                                    0

                                )?.dismissDelayed()
                            }
                        }

                        // The tip dialog is shown in every case, but the View removes the item
                        // only under the same two-part success test.
                        if (model.isSuccess && model.data?.isResult == true) {
                            mView?.notifyDeleteBlogChange(blogItemView)
                        }

                    }, {
                        // A transport or parsing error shows a prompt only; the item stays in the
                        // list.
                        mView?.showPromptWindowWithText(com.solvator.componentsocial.R.string.delete_fail, false, 2)
                    })
                    ?.addTo(mCompositeDisposable)
            }
        }
    }

    /**
     * 切换收藏状态
     */
    @SuppressLint("CheckResult")
    fun toggleCollect(blogItemView: BlogItemViewBean) {
        // Like toggleAttention, the response content is ignored and any successful emission
        // toggles the favorite state.
        if (blogItemView.data is BlogItemViewBean.Blog) {
            val blog = blogItemView.data as BlogItemViewBean.Blog
            microBlogBusiness?.let {
                it.addOrCancelCollect(mView?.activityInstance, blog.blogId)
                    ?.subscribe({ _ ->
                        mView?.let {
                            it.showPromptWindowWithText(
                                if (!blog.favorites) {
                                    com.solvator.componentsocial.R.string.collection_success
                                } else {
                                    com.solvator.componentsocial.R.string.cancel_collection
                                }, false, 2
                            )
                        }
                        // Flipped after the prompt, which reads the old value. Example: favorites
                        // false shows collection_success, then favorites becomes true and the View
                        // is told true.
                        blog.favorites = !blog.favorites
                        mView?.notifyItemDataSetChange(blogItemView, blog.favorites)
                    }, {
                        // Failure uses one generic text for both adding and removing, and leaves
                        // favorites unchanged.
                        it.printStackTrace()
                        mView?.showPromptWindowWithText(com.solvator.componentsocial.R.string.opera_fail, false, 2)
                    })
                    ?.addTo(mCompositeDisposable)
            }
        }
    }

    /**
     * 品牌帖置顶
     */
    fun topBrandBlog(blogItemViewModel: BlogItemViewBean) {
        // Pins or unpins a post through the current user's own brand label; without such a label
        // no request is made.
        if (blogItemViewModel.data is BlogItemViewBean.Blog) {
            val blog = blogItemViewModel.data as BlogItemViewBean.Blog
            // Starts as a fresh label object and is replaced only when a matching label is found
            // in the loop below.
            var label = SocialRecommendFeedResponse.ItemsBean.BlogBean.LabelsBean()

            // A null or empty label list ends the method with no request and no message.
            if (blog.labels != null && blog.labels?.isNotEmpty() == true) {
                blog.labels?.forEach {
                    // Matches labels of labelType 5 whose userId equals the current user id as
                    // text; the loop never breaks, so with several matches the last one wins.
                    if (it.labelType == 5 && TextUtils.equals(
                            UserManager.getUserId().toString(),
                            it.userId
                        )
                    ) {
                        label = it
                    }
                }
                // A chosen label with a null or empty id stops here silently; past this point the
                // id is converted with toInt, so it must be numeric text.
                if (TextUtils.isEmpty(label.id)) {
                    return
                }
                // 1：置顶，2：取消置顶
                val type = if (!label.isLabelTop) {
                    1
                } else {
                    2
                }
                // The post id is read from the wrapper's blogId, while the label id comes from the
                // matched label.
                microBlogBusiness?.let {
                    it.topBrandBlog(
                        mView?.activityInstance,
                        blogItemViewModel.blogId,
                        label.id.toInt(),
                        type
                    )
                        ?.subscribe({ model ->
                            if (model.isSuccess && model.data?.isResult == true) {
                                // The event is posted before any dialog and before the local label
                                // flag flips.
                                EventBus.getDefault().post(TopBrandBlogEvent())
                                // type other than 1 means this call unpinned, so the cancel text
                                // is shown.
                                if (type != 1) {
                                    mView?.let {
                                        it.activityInstance?.let {
                                            it.showTipDialog(
                                                ResUtils.getString(
                                                    com.solvator.componentsocial.R.string.social_cancel_top_to_homepage_success
                                                ), 0
                                            )?.dismissDelayed()
                                        }
                                    }
                                } else {
                                    mView?.let {
                                        it.activityInstance?.let {
                                            it.showTipDialog(
                                                ResUtils.getString(com.solvator.componentsocial.R.string.social_top_to_homepage_success),
                                                0
                                            )?.dismissDelayed()
                                        }
                                    }
                                }
                                // Finds the label by id in the post's own list and flips its top
                                // flag; because label was taken from that list, this normally
                                // updates the same object.
                                blog.labels?.firstOrNull {
                                    it.id == label.id
                                }?.run {
                                    isLabelTop = !isLabelTop
                                }
                            } else {
                                // On a failed result a non-empty server message wins; only an
                                // empty one falls back to the fixed fail texts chosen by type.
                                if (model.message.isNotEmpty()) {
                                    mView?.let {
                                        it.activityInstance?.let {
                                            it.showTipDialog(model.message, 0)?.dismissDelayed()
                                        }
                                    }
                                } else {
                                    if (type != 1) {
                                        mView?.let {
                                            it.activityInstance?.let {
                                                it.showTipDialog(
                                                    ResUtils.getString(com.solvator.componentsocial.R.string.social_cancel_top_fail),
                                                    0
                                                )?.dismissDelayed()
                                            }
                                        }
                                    } else {
                                        mView?.let {
                                            it.activityInstance?.let {
                                                it.showTipDialog(
                                                    ResUtils.getString(com.solvator.componentsocial.R.string.social_top_fail),
                                                    0
                                                )?.dismissDelayed()
                                            }
                                        }
                                    }
                                }
                            }
                        }, {
                            // Errors never flip the label and choose the fail text from the same
                            // type as the success path.
                            it.printStackTrace()
                            mView?.let {
                                it.activityInstance?.let {
                                    it.showTipDialog(
                                        if (type != 1) {
                                            ResUtils.getString(com.solvator.componentsocial.R.string.social_cancel_top_fail)
                                        } else {
                                            ResUtils.getString(com.solvator.componentsocial.R.string.social_top_fail)
                                        },
                                        0

                                    )?.dismissDelayed()
                                }
                            }
                        })
                        ?.addTo(mCompositeDisposable)
                }
            }
        }
    }

    /**
     *   个人帖子置顶
     */
    fun topMineBlog(blogItemViewModel: BlogItemViewBean) {
        // One endpoint toggles the personal pin; no direction is sent, so the outcome follows the
        // server's state.
        if (blogItemViewModel.data is BlogItemViewBean.Blog) {
            val blog = blogItemViewModel.data as BlogItemViewBean.Blog
            microBlogBusiness?.let {
                // The wrapper's blogId is sent, while the event below uses the Blog payload's
                // blogId.
                it.topMineBlogs(mView?.activityInstance, blogItemViewModel.blogId)
                    ?.subscribe({ model ->
                        if (model.isSuccess && model.data?.isResult == true) {
                            // The message reads the current isPersonalTop: true means this call
                            // unpinned. The flag itself is not changed in this method.
                            if (blog.isPersonalTop) {
                                mView?.let {
                                    it.activityInstance?.let {
                                        it.showTipDialog(
                                            ResUtils.getString(com.solvator.componentsocial.R.string.social_cancel_top_to_homepage_success),
                                            0
                                        )?.dismissDelayed()
                                    }
                                }
                            } else {
                                mView?.let {
                                    it.activityInstance?.let {
                                        it.showTipDialog(
                                            ResUtils.getString(com.solvator.componentsocial.R.string.social_top_to_homepage_success),
                                            0
                                        )?.dismissDelayed()
                                    }
                                }
                            }
                            // The new pin state, !isPersonalTop, travels only in this event, so
                            // local state changes only where the event is handled.
                            EventBus.getDefault().post(BlogTopEvent(blog.blogId, !blog.isPersonalTop))
                        } else {
                            // As in topBrandBlog, a non-empty server message is shown before the
                            // generic top and cancel fail texts.
                            if (model.message.isNotEmpty()) {
                                mView?.let {
                                    it.activityInstance?.let {
                                        it.showTipDialog(model.message, 0)?.dismissDelayed()
                                    }
                                }
                            } else {
                                // With an empty message the fail text depends on the unchanged
                                // flag; example: isPersonalTop false shows social_top_fail.
                                if (blog.isPersonalTop) {
                                    mView?.let {
                                        it.activityInstance?.let {
                                            it.showTipDialog(
                                                ResUtils.getString(com.solvator.componentsocial.R.string.social_cancel_top_fail),
                                                0
                                            )?.dismissDelayed()
                                        }
                                    }
                                } else {
                                    mView?.let {
                                        it.activityInstance?.let {
                                            it.showTipDialog(
                                                ResUtils.getString(com.solvator.componentsocial.R.string.social_top_fail),
                                                0
                                            )?.dismissDelayed()
                                        }
                                    }
                                }
                            }
                        }
                    }, {
                        // Error texts follow the same rule, so the user sees which direction
                        // failed.
                        it.printStackTrace()
                        mView?.let {
                            it.activityInstance?.let {
                                it.showTipDialog(
                                    if (blog.isPersonalTop) {
                                        ResUtils.getString(com.solvator.componentsocial.R.string.social_cancel_top_fail)
                                    } else {
                                        ResUtils.getString(com.solvator.componentsocial.R.string.social_top_fail)
                                    },
                                    0

                                )?.dismissDelayed()
                            }
                        }
                    })
                    ?.addTo(mCompositeDisposable)
            }
        }
    }

    /**
     * 减少类似帖子
     */
    @SuppressLint("CheckResult")
    fun disinclineBlog(blogItemViewModel: BlogItemViewBean) {
        // Works on any item kind, using the wrapper's rID rather than a Blog id.
        microBlogBusiness?.let {
            it.disinclination(mView?.activityInstance, blogItemViewModel.rID)
                ?.subscribe({
                    // The item is removed from the list on success.
                    mView?.notifyDeleteBlogChange(blogItemViewModel)
                }, {
                    it.printStackTrace()
                    // The item is removed on error as well, so the list hides the post whatever
                    // the outcome.
                    mView?.notifyDeleteBlogChange(blogItemViewModel)
                })
                ?.addTo(mCompositeDisposable)
        }
    }

    /**
     * Loads one page of the recommend feed; the optional filters fall back to their defaults (0
     * and the empty string) when the caller omits them.
     */
    @SuppressLint("CheckResult")
    fun loadRecommendFeed(
        page: Int,
        pageSize: Int,
        flag: Int,
        isPraise: Int,
        tagId: Int = 0,
        lastBlogId: Long = 0,
        searchKey: String = ""
    ) {
        // getFeed may return null; then nothing is subscribed and the View gets neither success
        // nor failure.
        netService.getFeed(
            page,
            pageSize,
            flag,
            isPraise,
            tagId,
            lastBlogId,
            searchKey
        )?.ioToMain()
            ?.subscribe(Consumer {
                // Topic data is forwarded only when present, before the items.
                if (it.data?.topic != null) {
                    mView?.addTopicGatherData(it.data.topic)
                }
                // Paging metadata goes out before any items: a missing lastBlogId is reported as 0
                // and a missing totalCount as Int.MAX_VALUE rather than 0.
                mView?.lastBlogId(it.data?.lastBlogId ?: 0)
                mView?.totalCount(it.data?.totalCount ?: Int.MAX_VALUE)
                // Raw items are saved before conversion, so the View holds the server models even
                // while converted items are still pending.
                if (it.data != null && it.data.items.isNotEmpty()) {
                    mView?.saveResponse(it.data.items)
                    loadFeedItems(it.data.items, flag, it.data.minBlogId)
                } else {
                    // An empty or missing page still goes through conversion, so the View receives
                    // loadFeedDataSuccess with an empty list plus minBlogId, or 0 when data is
                    // null.
                    loadFeedItems(ArrayList(), flag, it.data?.minBlogId ?: 0L)
                }
            }, {
                // Failure reaches the View first; the trace is printed afterward.
                mView?.loadFeedDataFailed()
                it.printStackTrace()
            })
            ?.addTo(mCompositeDisposable)
    }

    /**
     * Loads a page of a user's combined comment feed; the type argument is used only for
     * conversion and is not sent to the server.
     */
    @SuppressLint("CheckResult")
    fun loadUserComplexComment(userId: Int, lastId: Int, pageSize: Int, type: Int) {
        netService.getUserComplexComment(
            userId,
            lastId,
            pageSize
        ).ioToMain()
            .subscribe(Consumer {
                // Same Int.MAX_VALUE fallback as the feed when totalCount is missing.
                mView?.totalCount(it.data?.totalCount ?: Int.MAX_VALUE)
                // The comment cursor lastDynamicsId is narrowed with toInt and reported through
                // the View's lastBlogId.
                mView?.lastBlogId(it.data!!.lastDynamicsId.toInt())
                if (it.data != null && it.data.items.isNotEmpty()) {
                    // Items are converted with the caller's type; an empty page yields an empty
                    // success list.
                    convertComments(it.data.items, type)
                } else {
                    convertComments(ArrayList(), type)
                }
            }, {
                mView?.loadFeedDataFailed()
                it.printStackTrace()
            })
            ?.addTo(mCompositeDisposable)
    }

    /**
     * Public, and also called by loadRecommendFeed; the flag passed as type becomes buildItem's
     * position argument for every item.
     */
    @SuppressLint("CheckResult")
    fun loadFeedItems(items: List<SocialRecommendFeedResponse.ItemsBean>, type: Int, minBlogId: Long) {
        // Each raw item maps to exactly one view bean in input order. Example: items of types 1, 5
        // and 7 become a blog item, a recommend-user item and an empty BlogItemViewBean.
        val observable =
            Observable.fromIterable(items).map { buildItem(it, type) }.toList()
        observable.ioToMainSingle()
            .subscribe(Consumer {
                // minBlogId is passed through unchanged from the response for the View's paging.
                mView?.loadFeedDataSuccess(it, minBlogId)
            }, {
                mView?.loadFeedDataFailed()
                it.printStackTrace()
            })
            .addTo(mCompositeDisposable)
    }

    /**
     * 添加评论
     */
    fun addComment(
        context: Context,
        blogId: Int,
        commentId: Int,
        commentBody: String,
        list: ArrayList<PhotoModel>?,
        callback: ResponseCallback<CommentSocial2Response>
    ) {
        // Plain delegation: the result goes only to the callback, no disposable is tracked, and
        // with no business object the callback is never invoked.
        microBlogBusiness?.addComment(context, blogId, commentId, commentBody, list, callback)
    }

    /**
     * 删除评论
     */
    fun deleteComment(blogItemViewModel: BlogItemViewBean) {
        if (blogItemViewModel.data is BlogItemViewBean.Blog) {
            val blog = blogItemViewModel.data as BlogItemViewBean.Blog
            microBlogBusiness?.let {
                // The comment id is read from the payload's commentItem and converted to Int;
                // without one, -1 is sent.
                it.deleteComment(mView?.activityInstance, blog.commentItem?.id?.toInt() ?: -1)
                    ?.subscribe(Consumer {
                        // Success does not touch the View directly; removal happens wherever
                        // CommentDeleteEvent is handled, with the same id, -1 included.
                        EventBus.getDefault().post(CommentDeleteEvent(blog.commentItem?.id?.toInt() ?: -1))
                    }, {
                        // Failure uses showMessage with a resolved string rather than the prompt
                        // window used by the post actions.
                        mView?.showMessage(ResUtils.getString(com.solvator.componentsocial.R.string.delete_fail))
                        it.printStackTrace()
                    })
                    ?.addTo(mCompositeDisposable)
            }
        }
    }

    /**
     * Same flow as loadUserComplexComment, but against getUserComment.
     */
    fun loadUserComment(userId: Int, lastId: Int, pageSize: Int, type: Int) {
        netService.getUserComment(
            userId,
            lastId,
            pageSize
        ).ioToMain()
            .subscribe(Consumer {
                mView?.totalCount(it.data?.totalCount ?: Int.MAX_VALUE)
                mView?.lastBlogId(it.data!!.lastDynamicsId.toInt())
                if (it.data != null && it.data.items.isNotEmpty()) {
                    convertComments(it.data.items, type)
                } else {
                    convertComments(ArrayList(), type)
                }
            }, {
                mView?.loadFeedDataFailed()
                it.printStackTrace()
            })
            ?.addTo(mCompositeDisposable)
    }

    /**
     * Converts comment items into view beans on its own chain; a new BlogV4ConvertHelper is
     * created for every item.
     */
    private fun convertComments(
        items: List<BlogCommentResponse.ItemsBean>,
        type: Int
    ) {
        val observable =
            Observable.fromIterable(items).map {
                // The View's context is read for each item; if the view is gone, the cast throws
                // inside map and the chain ends in the error consumer.
                BlogV4ConvertHelper().createCommentBlog(
                    mView?.context as Context,
                    it, type
                )
            }
                .toList()
        observable.ioToMainSingle()
            .subscribe(Consumer {

                // Comment pages have no minBlogId, so 0 is always reported.
                mView?.loadFeedDataSuccess(it, 0)
            }, {
                mView?.loadFeedDataFailed()
                it.printStackTrace()
            })
            .addTo(mCompositeDisposable)
    }

    /**
     * Loads a user's posts; type is not sent and is used only for conversion. The request passes
     * pageSize, then a fixed 15, then tagId.
     */
    fun loadUserBlogList(userId: Int, lastId: Int, type: Int, pageSize: Int, tagId: Int) {
        netService.getUserBlogList(
            userId,
            lastId,
            pageSize,
            15,
            tagId
        ).ioToMain()
            .subscribe(Consumer {
                // Unlike the other loaders, a missing totalCount is reported as 0 here; a present
                // value is narrowed with toInt.
                mView?.totalCount(if (it.data?.totalCount != null) it.data.totalCount.toInt() else 0)
                // A missing lastBlogId is reported as 0, as in the feed load.
                mView?.lastBlogId(it.data?.lastBlogId?.toInt() ?: 0)
                if (it.data != null && it.data.items.isNotEmpty()) {
                    convertBlogList(it.data.items, type)
                } else {
                    convertBlogList(ArrayList(), type)
                }
            }, {
                mView?.loadFeedDataFailed()
                it.printStackTrace()
            })
            ?.addTo(mCompositeDisposable)
    }

    /**
     * Same shape as convertComments, but builds post beans with createBlog and the caller's type.
     */
    private fun convertBlogList(
        items: List<SocialBlogListModel.ItemsBean>,
        type: Int
    ) {
        val observable =
            Observable.fromIterable(items).map {
                BlogV4ConvertHelper().createBlog(
                    mView?.context as Context,
                    it,
                    type
                )
            }
                .toList()
        observable.ioToMainSingle()
            .subscribe(Consumer {

                // Post-list pages report minBlogId as 0, like comment pages.
                mView?.loadFeedDataSuccess(it, 0)
            }, {
                mView?.loadFeedDataFailed()
                it.printStackTrace()
            })
            .addTo(mCompositeDisposable)
    }

    /**
     * 构建列表数据
     */
    private fun buildItem(itemsBean: SocialRecommendFeedResponse.ItemsBean, position: Int): BlogItemViewBean {
        // Dispatches on the raw item type, with several codes sharing one builder. Example: 998
        // builds an advertisement like 6, and 10003 builds a blog item like 1. A new
        // FeedPresenterHelper is made per call.
        return when (itemsBean.type) {
            1, 95, 97, 98, 10001, 10002, 10003, 10004, 10005, 10010 -> {
                // Only the blog builder needs the View context, so a detached view fails this
                // branch alone and the error ends the whole page load.
                FeedPresenterHelper().buildBlogItem(mView?.context as Context, itemsBean, position)
            }
            4 -> {
                FeedPresenterHelper().buildBrokerItem(itemsBean, position)
            }
            5 -> {
                FeedPresenterHelper().buildRecommendUserItem(itemsBean, position)
            }
            6, 998 -> {
                FeedPresenterHelper().buildAdvertisementItem(itemsBean, position)
            }
            10 -> {
                FeedPresenterHelper().buildBannerItem(itemsBean, position)
            }
            11 -> {
                FeedPresenterHelper().buildRelatedThemeItem(itemsBean, position)
            }
            99 -> {
                FeedPresenterHelper().buildTraderDynamicItem(itemsBean, position)
            }
            else -> {
                // Unknown types still produce an empty bean, so the output list always has the
                // same length as the input.
                BlogItemViewBean()
            }
        }
    }

    /**
     * Callbacks the presenter drives; for loads, lastBlogId and totalCount arrive before
     * loadFeedDataSuccess or loadFeedDataFailed. getSearchKey is declared here but never called by
     * this presenter.
     */
    interface View : IView {
        /**
         * 最后一条帖子id
         */
        fun lastBlogId(lastBlogId: Int)

        /**
         * 渲染列表
         */
        fun loadFeedDataSuccess(data: List<BlogItemViewBean>?, minBlogId: Long)

        /**
         * Called for any fetch or conversion error in every load method, with no detail about the
         * cause.
         */
        fun loadFeedDataFailed()

        /**
         * 获取搜索关键字
         */
        fun getSearchKey(): String?

        /**
         * 收藏更改
         */
        fun notifyItemDataSetChange(blogItemViewModel: BlogItemViewBean, isFavourite: Boolean)

        /**
         * 总数变化
         */
        fun totalCount(totalCount: Int)

        /**
         * 保存接口返回的列表数据
         */
        fun saveResponse(data: List<SocialRecommendFeedResponse.ItemsBean>)

        /**
         * Receives the feed's topic block only when the response contains one.
         */
        fun addTopicGatherData(
            topic: TopicGatherModel.ResponsePageData.TopicBean
        )

        /**
         * Called after the payload's attentioned flag has already been flipped, so the View reads
         * the new state.
         */
        fun notifyAttentionChange(blogItemViewModel: BlogItemViewBean)

        /**
         * Used for successful post deletion and for both outcomes of reduce similar.
         */
        fun notifyDeleteBlogChange(blogItemViewModel: BlogItemViewBean)
    }
}
