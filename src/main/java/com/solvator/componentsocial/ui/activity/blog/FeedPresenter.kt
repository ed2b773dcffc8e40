/*
 * Loads paged social feeds for many page types and runs per-post actions such as delete, collect,
 * follow, praise and pin, reporting each outcome to a View. getFeedData picks a request by
 * pageType and maps the response into a list of FeedBurryModel through FeedPresenterHelper. For
 * some page types it zips in an ad list and splices ads into that list. While mapping, it pushes
 * paging cursors and totals to the View, and sometimes starts follow-up theme or brand loads.
 * Every subscription is added to mCompositeDisposable, and the View is reached through the
 * nullable mView, so callbacks are skipped whenever mView is null.
 */
package com.solvator.componentsocial.ui.activity.blog

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.ioMain
import com.solvator.basiclib.expand.kotlin.unwrapResponse
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.BrandTopBlogBody
import com.solvator.basiclib.net.model.newmodel.request.FeedTopBlogRequest
import com.solvator.basiclib.net.model.newmodel.response.CommentSocial2Response
import com.solvator.basiclib.net.model.newmodel.response.EvaluationResponse
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils
import com.solvator.componentsocial.R
import com.solvator.componentsocial.model.ViewModel.feed.FeedAdViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedRecommendBrandViewModel
import com.solvator.componentsocial.model.ViewModel.feed.FeedThemeViewModel
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The injected api serves getFeedData, getRecommendBrandData and getThemeData, while the
 * single-post action methods fetch their API from HttpManager.getInstance().getSocialApi()
 * instead.
 */
class FeedPresenter @Inject constructor(private val api: SocialApi) : WPresenter<FeedPresenter.View>() {

    /**
     * Callbacks the presenter drives. The paging setters are called from inside the mapping step,
     * so they always fire before loadFeedDataSuccess delivers the list built in that same step.
     */
    interface View : IView {
        /**
         * Receives the finished list for pageType 2 on every successful response, and for pageType
         * 18 only when the caller passed isNeedCache = true.
         */
        fun saveData(list: MutableList<FeedBurryModel>)

        fun disinclinationSuccess(data: CommentSocial2Response, position: Int)

        fun addOrCancelCollectSuccess(data: CommentSocial2Response, position: Int)

        fun addOrCancelCollectFailed(message: String?)

        fun deleteCommentSuccess(commentId: Int)

        fun deleteCommentFailed(message: String?)

        fun deleteBlogSuccess(position: Int)

        fun deleteBlogFailed(message: String?)

        /**
         * Only subscribeFeedData calls these two, so they report the outcome of getFeedData alone;
         * action failures use their own callbacks.
         */
        fun loadFeedDataSuccess(data: List<FeedBurryModel>)

        fun loadFeedDataFailed()

        /**
         * Called only when a branch's response has data, so on an empty or failed page the View
         * keeps whatever cursor it already held.
         */
        fun setLastBlogId(lastBlogId: Int)

        fun setMinBlogId(minBlogId: Int)

        fun setTotalCount(totalCount: Int)

        fun onRecommendBrandResult(data: FeedRecommendBrandViewModel)

        fun onRelatedThemeResult(data: FeedThemeViewModel)

        fun addOrCancelAttentionSuccess(data: CommentSocial2Response, position: Int)

        /**
         * Takes the user id passed to attentionRecommendUser2 rather than a list position, so the
         * View has to locate the entry itself.
         */
        fun attentionRecommendUser(data: CommentSocial2Response?, toUserId: Int)

        fun onEvaluationInfo(info: EvaluationResponse)

        fun shieldUserRelationSuccess(position: Int)

        fun onPraiseBlogSuccess(position: Int)

        fun topBrandSuccess(blogId: String, action: Int, position: Int)

        fun topBrandFailed(message: String?, action: Int)

        fun topBlogSuccess(blogId: String, action: Int)

        fun topBlogFailed(message: String?, action: Int)
    }

    /**
     * Shared sink for every getFeedData branch: applies ioMain, forwards the mapped list to
     * loadFeedDataSuccess, and turns any error that reaches here into loadFeedDataFailed.
     */
    private fun subscribeFeedData(observable: Observable<List<FeedBurryModel>>) {
        val disposable = observable.ioMain()
                .subscribe({ t ->
                    mView?.loadFeedDataSuccess(t)
                }, {
                    // Branches that zip with ads swap failures for empty responses before they get
                    // this far, so this handler mostly sees errors from the non-zipped branches or
                    // from the mapping code.
                    it.printStackTrace()
                    mView?.loadFeedDataFailed()
                })
        // Kept in the presenter's composite so the request is tracked with the presenter's other
        // subscriptions.
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Counts as deleted only when code is 0, data is non-null and data.isResult is true. Any other
     * response passes the server message to deleteCommentFailed, and on success the View gets back
     * the same commentId it asked to delete.
     */
    fun deleteComment(commentId: Int) {
        val observable = HttpManager.getInstance().getSocialApi().delComment(commentId).compose(RxUtils.applySchedulers())

        val disposable = observable.ioMain().subscribe({ data ->
            if (data.code == 0 && data.data != null && data.data!!.isResult) {
                mView?.deleteCommentSuccess(commentId)
            } else {
                mView?.deleteCommentFailed(data.message)
            }
        }, {
            // A transport or mapping error has no server message, so the View receives an empty
            // string and must supply its own text.
            mView?.deleteCommentFailed("")
            it.printStackTrace()
        })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Succeeds only when isSuccess holds and data.isResult is true. The position is echoed back so
     * the View can remove that row, and an error reports an empty message.
     */
    fun deleteBlog2(blogId: String?, position: Int) {
        val disposable = HttpManager.getInstance().getSocialApi().deleteBlog(blogId).compose(RxUtils.applySchedulers()).subscribe({ data ->
            if (data.isSuccess && data.data != null && data.data.isResult) {
                mView?.deleteBlogSuccess(position)
            } else {
                mView?.deleteBlogFailed(data.message)
            }
        }, {
            mView?.deleteBlogFailed("")
        })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Cursor kept between pageType 18 requests. It starts as the string "0", is sent with each
     * request, and is replaced by the response's minBlogId after every response that has data.
     */
    private var minBlogId = 0.toString()
    /**
     * Paired with minBlogId for pageType 18: sent on each request and overwritten from the
     * response, so consecutive calls continue from the last server-provided position.
     */
    private var timestamp = 0.toString()

    /**
     * Chooses one request per pageType, reading its inputs from requestExtra, and builds an
     * Observable of FeedBurryModel lists. Each branch yields an empty list when the response fails
     * or has no items, so the View still gets loadFeedDataSuccess with nothing to show.
     */
    fun getFeedData(pageType: Int, requestExtra: Map<String, Any>) {
        // Passed to every helper build call, so keys added later in a branch (sceneEnName,
        // userType) are visible to all models built after the put.
        val params: MutableMap<String, Any> = mutableMapOf()
        params.put("pageType", pageType)
        val observable: Observable<List<FeedBurryModel>> = when (pageType) {
            4 -> {
                // Non-safe casts run synchronously while the chain is being built. A missing key
                // or a wrong type throws out of getFeedData itself, not through
                // loadFeedDataFailed, so callers must supply every key their pageType reads.
                val objectType = requestExtra["objectType"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                // This branch takes its total from data.count and builds each model from
                // item.blog, not from the item itself.
                api.getUserCollection(objectType, pageIndex, 15).map {
                    val list = mutableListOf<FeedBurryModel>()
                    if (it.isSuccess && it.data != null && !it.data?.items.isNullOrEmpty()) {
                        mView?.setTotalCount(it.data.count)
                        for (item in it.data.items) {
                            // buildBurryModel can return null, and those items are dropped, so the
                            // list may be shorter than the number of items returned.
                            val helper = FeedPresenterHelper()
                            helper.buildBurryModel(params, item.blog)?.apply { list.add(this) }
                        }
                    }
                    list
                }
            }
            13 -> {
                // This local shadows the minBlogId field. The request uses the caller's value, and
                // the field used by pageType 18 is left untouched.
                val minBlogId = requestExtra["minBlogId"] as Int
                api.getFeedNews(minBlogId, 15).map {
                    val list = mutableListOf<FeedBurryModel>()
                    if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {
                        // Hands the server's next minBlogId back to the View, which must pass it
                        // in requestExtra on the next call for this page type.
                        mView?.setMinBlogId(it.data.minBlogId.parseToInt())
                        mView?.setTotalCount(it.data.totalCount)
                        for (item in it.data.items) {
                            val helper = FeedPresenterHelper()
                            helper.buildBurryModel(params, item)?.apply { list.add(this) }
                        }
                    }

                    list
                }
            }
            9,
            10,
            14,
            15,
            16 -> {
                // Five page types share one mapping and differ only in the endpoint chosen below.
                val topicId = requestExtra["topicId"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                // 9 and 14 both call getTopicBlogHot, 10 and 15 both call getTopicBlogNew, and 16
                // calls getTopicBlogElite. The else arm cannot be reached from the outer case
                // list.
                val apiObservable = when (pageType) {
                    9 -> {
                        api.getTopicBlogHot(topicId, pageIndex, 15)
                    }
                    10 -> {
                        api.getTopicBlogNew(topicId, pageIndex, 15)
                    }
                    14 -> {
                        api.getTopicBlogHot(topicId, pageIndex, 15)
                    }
                    15 -> {
                        api.getTopicBlogNew(topicId, pageIndex, 15)
                    }
                    16 -> {
                        api.getTopicBlogElite(topicId, pageIndex, 15)
                    }
                    else -> {
                        api.getTopicBlogHot(topicId, pageIndex, 15)
                    }
                }
                apiObservable.map {
                    val list = mutableListOf<FeedBurryModel>()
                    if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {
                        mView?.setTotalCount(it.data.totalCount)
                        for (item in it.data.items) {
                            val helper = FeedPresenterHelper()
                            helper.buildBurryModel(params, item)?.apply { list.add(this) }
                        }
                        // Only the first page of a non-empty topic result starts getThemeData.
                        // That request has its own subscription and reports through
                        // onRelatedThemeResult, independent of this list.
                        when (pageIndex) {
                            1 -> {
                                getThemeData(topicId)
                            }
                        }
                    }
                    list
                }
            }
            5 -> {
                // Reads searchKey as a non-null String; an absent key throws here like the Int
                // casts.
                val searchKey = requestExtra["searchKey"] as String
                val pageIndex = requestExtra["pageIndex"] as Int
                api.getBlogByKeyword(searchKey, pageIndex, 15).map {
                    val list = mutableListOf<FeedBurryModel>()
                    // Search results are nested one level deeper under blogInfo, and both blogInfo
                    // and its items must be present before anything is built.
                    if (it.isSuccess && it.data != null &&
                            it.data?.blogInfo != null &&
                            !it.data?.blogInfo?.items.isNullOrEmpty()) {
                        val blogInfo = it.data.blogInfo
                        mView?.setTotalCount(blogInfo.totalCount)
                        for (item in blogInfo.items) {
                            val helper = FeedPresenterHelper()
                            helper.buildBurryModel(params, item)?.apply { list.add(this) }
                        }
                    }

                    list
                }
            }
            17 -> {
                // Needs symbol, type and pageIndex, all of which are mandatory.
                val symbol = requestExtra["symbol"] as String
                val type = requestExtra["type"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                api.getSymbolBlog(symbol, type, pageIndex, 15).map {
                    val list = mutableListOf<FeedBurryModel>()
                    if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {
                        mView?.setTotalCount(it.data.totalCount)
                        for (item in it.data.items) {
                            val helper = FeedPresenterHelper()
                            helper.buildBurryModel(params, item)?.apply { list.add(this) }
                        }
                    }
                    list
                }
            }
            1 -> {
                val lastBlogId = requestExtra["lastBlogId"] as Int
                val minBlogId = requestExtra["minBlogId"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                // Zips the blog page with an ad list fetched for a fixed scene name. zipWith emits
                // only when both sides emit, which is why each side has its own fallback to an
                // empty response.
                api.getAttentionBlog(lastBlogId, minBlogId, pageIndex, 15)
                        .onErrorReturn { FeedPresenterHelper().emptyFeedPageResponse() }
                        .unwrapResponse()
                        .zipWith(api.getAdFeeds("HYQ_App_Following_Feed_Group")
                                .unwrapResponse()
                                .onErrorReturn { FeedPresenterHelper().emptyAdResponse() }
                        ) { t1, t2 ->
                            val list = mutableListOf<FeedBurryModel>()
                            // Ads are inserted only inside this block, so a page with no blogs
                            // returns an empty list even when ads arrived.
                            if (t1.isSuccess && t1.data != null &&
                                    !t1.data.items.isNullOrEmpty()) {
                                mView?.setLastBlogId(t1.data.lastBlogId.parseToInt())
                                mView?.setMinBlogId(t1.data.minBlogId.parseToInt())
                                mView?.setTotalCount(t1.data.totalCount)
                                for (item in t1.data.items) {
                                    val helper = FeedPresenterHelper()
                                    helper.buildBurryModel(params, item)?.apply { list.add(this) }
                                }
                                // Ads are used only when the ad response succeeded and
                                // isMarketVerify() is true; otherwise an empty list is iterated
                                // and nothing is inserted.
                                val data = if (t2.isSuccess && t2.data != null &&
                                        UmengOnlineConfigAgentUtils.isMarketVerify()) t2.data else mutableListOf<AdInfoModel>()
                                for (item in data) {
                                    val adViewModel = FeedAdViewModel()
                                    FeedPresenterHelper().fillAdViewModel(adViewModel, item)
                                    // Ads are inserted in server order and each insert shifts
                                    // later rows. Example: with 15 posts, an ad whose index is 3
                                    // lands at position 3 and the list grows to 16, while an ad
                                    // whose index is 20 fails the check and is skipped. The guard
                                    // reads item.index, but the insert position is
                                    // adViewModel.index as filled by fillAdViewModel.
                                    if (list.size >= item.index) {
                                        list.add(adViewModel.index, adViewModel)
                                    }
                                }
                            }
                            list
                        }
            }
            2 -> {
                val pageIndex = requestExtra["pageIndex"] as Int
                // The request always passes 1; pageIndex from requestExtra only decides whether
                // the brand block is loaded below.
                api.getSocialRecommendFeedNew(1)
                        .unwrapResponse()
                        .onErrorReturn { FeedPresenterHelper().emptyRecommendPage() }
                        .zipWith(api.getAdFeeds("HYQ_App_Recommended_Feed_Group")
                                .unwrapResponse()
                                .onErrorReturn { FeedPresenterHelper().emptyAdResponse() }
                        ) { t1, t2 ->
                            val list =
                                    mutableListOf<FeedBurryModel>()
                            // Unlike most branches, there is no check for empty items;
                            // parseRecommendResponse receives the item list together with the ad
                            // list and does the merging itself.
                            if (t1.isSuccess && t1.data != null) {
                                val data = if (t2.isSuccess && t2.data != null &&
                                        UmengOnlineConfigAgentUtils.isMarketVerify()) t2.data else mutableListOf<AdInfoModel>()
                                val helper = FeedPresenterHelper()
                                list.addAll(helper.parseRecommendResponse(params, t1.data.items, data))
                                // Called inside the zip function, before the same list reaches
                                // loadFeedDataSuccess.
                                mView?.saveData(list)

                                // On the first page, when isMarketVerify() is true, a separate
                                // brand-exposure load starts and is delivered later through
                                // onRecommendBrandResult.
                                if (pageIndex == 1 && UmengOnlineConfigAgentUtils.isMarketVerify()) {
                                    getRecommendBrandData(
                                            params.get("pageType") as Int)
                                }
                            }

                            list
                        }
            }
            22 -> {
                val minBlogId = requestExtra["minBlogId"] as Int
                val id = requestExtra["id"] as Int
                // Builds models with buildOpinionModel, which takes no params, and reports only a
                // cursor, never a total.
                api.getBrokerOpinion(id, minBlogId, 15).map {
                    val list = mutableListOf<FeedBurryModel>()
                    if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {
                        mView?.setLastBlogId(it.data.minBlogId.toInt())
                        for (item in it.data.items) {
                            val helper = FeedPresenterHelper()
                            helper.buildOpinionModel(item)?.apply { list.add(this) }
                        }
                    }
                    list
                }
            }
            19 -> {
                // This branch alone uses safe casts with defaults: a missing Int becomes 0 and a
                // missing sceneEnName becomes an empty string, so it never throws on absent keys.
                val pageIndex = requestExtra["pageIndex"] as? Int ?: 0
                val lastBlogId = requestExtra["lastBlogId"] as? Int ?: 0
                val minBlogId = requestExtra["minBlogId"] as? Int ?: 0
                val orderByType = requestExtra["orderByType"] as? Int ?: 0
                val sceneEnName = requestExtra["sceneEnName"] as? String ?: ""
                api.getTradeNodeBlog(orderByType, lastBlogId, minBlogId, pageIndex, 15)
                        .unwrapResponse()
                        .onErrorReturn { FeedPresenterHelper().emptyFeedPageResponse() }
                        .zipWith(api.getAdFeeds(sceneEnName)
                                .unwrapResponse()
                                .onErrorReturn { FeedPresenterHelper().emptyAdResponse() }
                        ) { t1, t2 ->
                            val list = mutableListOf<FeedBurryModel>()
                            if (t1.isSuccess && t1.data != null) {
                                // Stored before building so every blog model and the ad tracking
                                // below can read the scene name from params.
                                params.put("sceneEnName", sceneEnName)
                                val data = if (t2.isSuccess && t2.data != null &&
                                        UmengOnlineConfigAgentUtils.isMarketVerify())
                                    t2.data else mutableListOf<AdInfoModel>()
                                mView?.setLastBlogId(t1.data.lastBlogId.parseToInt())
                                mView?.setMinBlogId(t1.data.minBlogId.parseToInt())
                                mView?.setTotalCount(t1.data.totalCount)
                                for (item in t1.data.items) {
                                    val helper = FeedPresenterHelper()
                                    helper.buildBurryModel(params, item)?.apply { list.add(this) }
                                }
                                // Each ad gets tracking data from fillBuriedPoint before
                                // fillAdViewModel fills its content, and then goes through the
                                // same index guard as in pageType 1.
                                if (data != null) {
                                    for (item in data) {
                                        val adViewModel = FeedAdViewModel()
                                        // 自己构造埋点 仅用于统计
                                        val helper = FeedPresenterHelper()
                                        helper.fillBuriedPoint(adViewModel, pageType, item.id.toString(), 6, 0, params["sceneEnName"] as? String)
                                        FeedPresenterHelper().fillAdViewModel(adViewModel, item)
                                        if (list.size >= item.index) {
                                            list.add(adViewModel.index, adViewModel)
                                        }
                                    }
                                }
                            }
                            list
                        }
            }
            18 -> {
                val pageIndex = requestExtra["pageIndex"] as Int
                val sceneId = requestExtra["sceneId"] as Int
                val sceneEnName = requestExtra["sceneEnName"] as String
                val isNeedCache = requestExtra["isNeedCache"] as? Boolean
                // Sends the stored minBlogId and timestamp fields rather than values from
                // requestExtra, so this page type depends on earlier pageType 18 responses from
                // this same presenter instance.
                api.getSocialRecommendFeedNew(sceneId, pageIndex, minBlogId, timestamp)
                        .unwrapResponse()
                        .onErrorReturn { FeedPresenterHelper().emptyRecommendPage() }
                        .zipWith(api.getAdFeeds("App_Recommended_Feed_Group_$sceneEnName")
                                .unwrapResponse()
                                .onErrorReturn { FeedPresenterHelper().emptyAdResponse() }
                        ) { t1, t2 ->
                            val list = mutableListOf<FeedBurryModel>()
                            if (t1.isSuccess && t1.data != null) {
                                // The cursor advances only when data is present; after a failure
                                // the next request repeats the previous cursor.
                                minBlogId = t1.data.minBlogId
                                timestamp = t1.data.timestamp
                                params.put("sceneEnName", "$sceneEnName")
                                val data = if (t2.isSuccess && t2.data != null &&
                                        UmengOnlineConfigAgentUtils.isMarketVerify())
                                    t2.data else mutableListOf<AdInfoModel>()

                                val helper = FeedPresenterHelper()
                                list.addAll(helper.parseRecommendResponse(params, t1.data.items, data))

                                // isNeedCache is a nullable Boolean, so null and false both skip
                                // saveData.
                                if (isNeedCache == true) {
                                    mView?.saveData(list)
                                }
                            }
                            list
                        }
            }
            11,
            20 -> {
                // userType goes into params so the helper can see it when it builds the models.
                val userType = requestExtra["userType"] as Int
                params.put("userType", userType)
                when (userType) {
                    3, 4, 5 -> {
                        val id = requestExtra["id"] as Int
                        val pageIndex = requestExtra["pageIndex"] as Int
                        // Maps userType to the brand endpoint argument: 4 becomes 1, 5 becomes 2,
                        // and 3 becomes 0.
                        val brandPageType = when (userType) {
                            4 -> 1
                            5 -> 2
                            else -> 0
                        }
                        api.getBrandComment(id, brandPageType, pageIndex, 15).map {
                            val list = mutableListOf<FeedBurryModel>()
                            if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {

                                mView?.setTotalCount(it.data.count)
                                val helper = FeedPresenterHelper()
                                list.addAll(helper.buildBurryModels(params, it.data.items))
                            }
                            list
                        }
                    }
                    7 -> {
                        val id = requestExtra["id"] as Int
                        // The key is "ObservedUserId" with a capital O, unlike the
                        // "observedUserId" read by pageTypes 12 and 21; keys are case-sensitive.
                        val observedUserId = requestExtra["ObservedUserId"] as Int
                        val pageIndex = requestExtra["pageIndex"] as Int
                        api.getBrandCommentMore(id, 0, observedUserId, pageIndex, 15).map {
                            val list = mutableListOf<FeedBurryModel>()
                            if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {

                                mView?.setTotalCount(it.data.count)
                                val helper = FeedPresenterHelper()
                                list.addAll(helper.buildBurryModels(params, it.data.items))
                            }

                            list
                        }
                    }
                    6 -> {
                        val id = requestExtra["id"] as Int
                        // onEvaluationInfo fires whenever data is present, even when the item list
                        // is empty and no models are built.
                        api.getEvaluationData(id).ioMain().map {
                            val list = mutableListOf<FeedBurryModel>()
                            if (it.isSuccess && it.data != null) {
                                mView?.onEvaluationInfo(it.data!!)
                            }

                            if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {

                                val helper = FeedPresenterHelper()
                                list.addAll(helper.buildBurryModels(params, it.data.items))
                            }
                            list
                        }
                    }
                    else -> {
                        // Every other userType uses brokerId and passes userType straight through
                        // to getBrokerCommentNew.
                        val brokerId = requestExtra["brokerId"] as Int
                        val pageIndex = requestExtra["pageIndex"] as Int
                        api.getBrokerCommentNew(userType, brokerId, pageIndex, 15).map {
                            val list = mutableListOf<FeedBurryModel>()
                            if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {
                                val helper = FeedPresenterHelper()
                                list.addAll(helper.buildBurryModels(params, it.data.items))
                            }
                            list
                        }
                    }
                }
            }
            12,
            21 -> {
                val userType = requestExtra["userType"] as Int
                val brokerId = requestExtra["brokerId"] as Int
                val observedUserId = requestExtra["observedUserId"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                api.getBrokerUserCommentNew(userType, brokerId, pageIndex, 15, observedUserId).map {
                    val list = mutableListOf<FeedBurryModel>()
                    if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {
                        val helper = FeedPresenterHelper()
                        list.addAll(helper.buildBurryModels(params, it.data.items))
                    }
                    list
                }
            }
            3,
            7 -> {
                // pageTypes 3 and 7 share one endpoint and mapping.
                val userId = requestExtra["userId"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                api.getUserBlog(userId, pageIndex, 15).map {
                    val list = mutableListOf<FeedBurryModel>()
                    if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {

                        mView?.setTotalCount(it.data.totalCount)
                        for (item in it.data.items) {
                            val helper = FeedPresenterHelper()
                            helper.buildBurryModel(params, item)?.apply { list.add(this) }
                        }
                    }
                    list
                }
            }
            8 -> {
                val userId = requestExtra["userId"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                val lastBlogId = requestExtra["lastBlogId"] as Int
                // pageTypes 8 and 6 differ only in endpoint. Both build through
                // buildUserComplexModels and report data.lastId as the View's lastBlogId for the
                // next call.
                api.getUserCommentNew(userId, pageIndex, 15, lastBlogId).map {
                    val list = mutableListOf<FeedBurryModel>()
                    if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {

                        mView?.setLastBlogId(it.data.lastId.parseToInt())
                        val helper = FeedPresenterHelper()
                        list.addAll(helper.buildUserComplexModels(params, it.data.items))
                    }
                    list
                }
            }
            6 -> {
                val userId = requestExtra["userId"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                val lastBlogId = requestExtra["lastBlogId"] as Int
                api.getUserComplexNew(userId, pageIndex, 15, lastBlogId).map {
                    val list = mutableListOf<FeedBurryModel>()
                    if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {

                        mView?.setLastBlogId(it.data.lastId.parseToInt())
                        val helper = FeedPresenterHelper()
                        list.addAll(helper.buildUserComplexModels(params, it.data.items))
                    }
                    list
                }
            }
            23,
            24 -> {
                val userId = requestExtra["userId"] as Int
                val pageIndex = requestExtra["pageIndex"] as Int
                // Reads "FeedType" with a capital F, and the response's lastId is converted with
                // toInt rather than parseToInt.
                val feedType = requestExtra["FeedType"] as Int
                api.getBrokerComplexNew(userId, feedType, pageIndex, 15).map {
                    val list = mutableListOf<FeedBurryModel>()
                    if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {

                        mView?.setLastBlogId(it.data.lastId.toInt())
                        val helper = FeedPresenterHelper()
                        list.addAll(helper.buildUserComplexModels(params, it.data.items))
                    }
                    list
                }
            }
            else -> {
                // Fallback for any unlisted pageType: the first recommend page with no ads, no
                // paging callbacks and no saveData.
                api.getSocialRecommendFeedNew(1)
                        .map {
                            val list = mutableListOf<FeedBurryModel>()
                            if (it.isSuccess && it.data != null) {
                                val helper = FeedPresenterHelper()
                                list.addAll(helper.parseRecommendResponse(params, it.data.items, mutableListOf<AdInfoModel>()))
                            }
                            list
                        }
            }
        }

        // The chain is built lazily, and this subscription is what starts the request.
        subscribeFeedData(observable)
    }

    /**
     * Fetches a brand list and maps it through FeedPresenterGetRecommendBrandDataMapper, which
     * receives pageType. Errors are only printed, so the View gets no callback on failure.
     */
    fun getRecommendBrandData(pageType: Int) {
        val disposable = api.getBrandExposureList(3, 0)
                .map(FeedPresenterGetRecommendBrandDataMapper(pageType))
                .ioMain()
                .subscribe({
                    mView?.onRecommendBrandResult(it)
                }, {
                    it.printStackTrace()
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Always requests the first page of the theme list for the topic. As with the brand load,
     * failures are printed but never reported to the View.
     */
    fun getThemeData(topicId: Int) {
        val disposable = api.getThemeData(topicId, 1, 15)
                .map(FeedPresenterGetThemeDataMapper())
                .ioMain()
                .subscribe({
                    mView?.onRelatedThemeResult(it)
                }, {
                    it.printStackTrace()
                })
        disposable.addToComposite(mCompositeDisposable)
    }


    /**
     * On a successful response it passes data and position to disinclinationSuccess. Failures
     * share addOrCancelCollectFailed with the other action methods, using the server message or
     * the opera_fail string for thrown errors.
     */
    fun disinclination2(id: Int, position: Int) {
        val disposable = HttpManager.getInstance()
                .getSocialApi().disinclination(id)
                .compose(RxUtils.applySchedulers()).subscribe({
                    if (it.code == 0 && it.data != null && it.data.isResult) {
                        mView?.disinclinationSuccess(it.data, position)
                    } else {
                        mView?.addOrCancelCollectFailed(it.message)
                    }
                }, {
                    mView?.addOrCancelCollectFailed(ResUtils.getString2(R.string.opera_fail))
                    it.printStackTrace()
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Passes the response data and the row position to the View on success. A thrown error reports
     * the localized opera_fail string rather than an empty message.
     */
    fun addOrCancelCollect2(id: Int, position: Int) {
        val disposable = HttpManager.getInstance()
                .getSocialApi().addOrCancelCollect(id, 0)
                .compose(RxUtils.applySchedulers())
                .subscribe({
                    if (it.code == 0 && it.data != null && it.data.isResult) {
                        mView?.addOrCancelCollectSuccess(it.data, position)
                    } else {
                        mView?.addOrCancelCollectFailed(it.message)
                    }
                }, {
                    mView?.addOrCancelCollectFailed(ResUtils.getString2(R.string.opera_fail))
                    it.printStackTrace()
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Same endpoint as attentionRecommendUser2. This one is keyed by list position and reports
     * through addOrCancelAttentionSuccess.
     */
    fun addOrCancelAttention2(id: Int, position: Int) {
        val disposable = HttpManager.getInstance()
                .getSocialApi().addOrCancelAttention(id)
                .compose(RxUtils.applySchedulers())
                .subscribe({ it ->
                    if (it.code == 0 && it.data != null && it.data!!.isResult) {
                        mView?.addOrCancelAttentionSuccess(it.data, position)
                    } else {
                        mView?.addOrCancelCollectFailed(it.message)
                    }
                }, {
                    mView?.addOrCancelCollectFailed(ResUtils.getString2(R.string.opera_fail))
                    it.printStackTrace()
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Calls addOrCancelAttention with toUserId and returns that id with the response, so the View
     * can match the result to a recommended user rather than a row.
     */
    fun attentionRecommendUser2(toUserId: Int) {
        val disposable = HttpManager.getInstance()
                .getSocialApi().addOrCancelAttention(toUserId)
                .compose(RxUtils.applySchedulers()).subscribe({ it ->
                    if (it.code == 0 && it.data != null && it.data!!.isResult) {
                        mView?.attentionRecommendUser(it.data, toUserId)
                    } else {
                        mView?.addOrCancelCollectFailed(it.message)
                    }
                }, {
                    mView?.addOrCancelCollectFailed(ResUtils.getString2(R.string.opera_fail))
                    it.printStackTrace()
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Success requires only code 0, with no check on data, and the View is given the position to
     * act on.
     */
    fun shieldUserRelation3(userId: Int, targetUserId: Int, position: Int) {
        val disposable = HttpManager.getInstance()
                .getSocialApi().shieldUserRelation(userId, targetUserId)
                .compose(RxUtils.applySchedulers())
                .subscribe({
                    if (it.code == 0) {
                        mView?.shieldUserRelationSuccess(position)
                    } else {
                        mView?.addOrCancelCollectFailed(it.message)
                    }
                }, {
                    mView?.addOrCancelCollectFailed(ResUtils.getString2(R.string.opera_fail))
                    it.printStackTrace()
                })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Sends the current user from UserManager.getUserId() along with blogId and action, and on
     * success reports only the position.
     */
    fun praiseBlog(blogId: Int, action: String, position: Int) {
        val disposable =
                HttpManager.getInstance().getSocialApi().doStar(UserManager.getUserId(),
                        1, blogId, action)
                        .compose(RxUtils.applySchedulers())
                        .subscribe({ it ->
                            if (it.code == 0 && it.data != null && it.data.isResult) {
                                mView?.onPraiseBlogSuccess(position)
                            } else {
                                mView?.addOrCancelCollectFailed(it.message)
                            }
                        }, {
                            mView?.addOrCancelCollectFailed(ResUtils.getString2(R.string.opera_fail))
                            it.printStackTrace()
                        })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * A null or empty blogId sends nothing and calls neither callback. Otherwise the id is parsed
     * into the request body, and the original string is echoed back on success together with
     * action and position.
     */
    fun topBrand(blogId: String?, labelId: Int, action: Int, position: Int) {
        if (!TextUtils.isEmpty(blogId)) {
            val body = BrandTopBlogBody()
            // blogId cannot be null here, because TextUtils.isEmpty returned false for it.
            body.BlogId = blogId!!.parseToInt()
            body.LabelId = labelId
            body.Action = action

            val disposable =
                    HttpManager.getInstance().getSocialApi().topBrandBlog(body)
                            .compose(RxUtils.applySchedulers())
                            .subscribe({
                                if (it.isSuccess && it.data != null && it.data!!.isResult) {
                                    mView?.topBrandSuccess(blogId, action, position)
                                } else {
                                    mView?.topBrandFailed(it.message, action)
                                }
                            }, {
                                // Thrown errors report an empty message but keep action, so the
                                // View can still tell which operation failed.
                                mView?.topBrandFailed("", action)
                            })
            disposable.addToComposite(mCompositeDisposable)
        }
    }

    /**
     * Mirrors topBrand without a label or position: empty input sends nothing, and the results
     * carry the original blogId string and action.
     */
    fun topBlog2(blogId: String?, action: Int) {
        if (!TextUtils.isEmpty(blogId)) {
            val feedTopBlogRequest = FeedTopBlogRequest()
            feedTopBlogRequest.blogId = blogId!!.parseToInt()
            feedTopBlogRequest.action = action

            val disposable =
                    HttpManager.getInstance().getSocialApi().topBlog(feedTopBlogRequest)
                            .compose(RxUtils.applySchedulers())
                            .subscribe({
                                if (it.isSuccess && it.data != null && it.data!!.isResult) {
                                    mView?.topBlogSuccess(blogId, action)
                                } else {
                                    mView?.topBlogFailed(it.message, action)
                                }
                            }, {
                                mView?.topBlogFailed("", action)
                            })
            disposable.addToComposite(mCompositeDisposable)
        }
    }
}
