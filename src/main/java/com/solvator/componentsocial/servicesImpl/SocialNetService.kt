/*
 * Turns SocialApi calls into Observables for blog lists, comments, feeds and recommended users.
 * getFeed maps a numeric feedType to one API call, mostly with a page size of 15. Four of those
 * types go through wrapWithFallback, which pairs the feed request with an ad request for a named
 * group, turns failures on either side into empty responses, and emits only the feed. All other
 * types return the API Observable unchanged, so their errors reach the subscriber.
 */
package com.solvator.componentsocial.servicesImpl

import com.solvator.basiclib.expand.kotlin.applyObservableSchedulers
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.BlogCommentResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialBlogListModel
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendUser
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SocialNetService @Inject constructor(private val api: SocialApi) {

    fun getUserBlogList(
        userType: Int,
        brokerId: Int,
        pageIndex: Int,
        pageSize: Int,
        userId: Int
    ): Observable<Response<SocialBlogListModel>> {
        // A userId of 0 selects the broker endpoint, which has no user argument. For example,
        // userId 0 calls getBrokerComment(userType, brokerId, pageIndex, pageSize), while userId
        // 42 calls the five-argument getUserComment.
        return if (userId != 0) {
            api.getUserComment(userType, brokerId, pageIndex, pageSize, userId)
        } else {
            api.getBrokerComment(userType, brokerId, pageIndex, pageSize)
        }
    }

    fun getUserComment(
        userId: Int,
        pageIndex: Int,
        lastDynamicsId: Int
    ): Observable<Response<BlogCommentResponse>> {
        // Uses the four-argument api overload with a fixed page size of 15, not the five-argument
        // overload that getUserBlogList calls.
        return api.getUserComment(userId, pageIndex, 15, lastDynamicsId)
    }

    fun getUserComplexComment(
        userId: Int,
        pageIndex: Int,
        lastDynamicsId: Int
    )
            : Observable<Response<BlogCommentResponse>> {

        return api.getUserComplex(userId, pageIndex, 15, lastDynamicsId)
    }

    /**
     * feedType selects the feed source; unknown types fall back to the recommend feed.
     */
    fun getFeed(
        pageIndex: Int,
        lastBlogId: Int,
        feedType: Int,
        topicId: Int,
        userId: Int = 0,
        minBlogId: Long = 0,
        searchKey: String = ""
    ): Observable<Response<SocialRecommendFeedResponse>>? {
        // Each branch picks one endpoint. Types 0, 13, 17 and 18 are wrapped with ad loading and
        // error fallback; the others are returned as the API gives them.
        val feed = when (feedType) {
            //热门
            0 -> {
                wrapWithFallback(
                    "App_Discover_Hot_Feed_Group",
                    api.getSocialHotFeed(lastBlogId, pageIndex, 15)
                )
            }
            13 -> {
                wrapWithFallback(
                    "App_Discover_Dynamic_Feed_Group",
                    api.getSocialNewFeed(lastBlogId, pageIndex, 15, if (pageIndex <= 1) 0 else minBlogId)
                )
            }
            4 -> {
                //我的微博
                api.getNewMyBlogs(pageIndex, 15)
            }
            5 -> {
                api.getNewMyCollect(pageIndex, 15)
            }
            7 -> {
                //搜微博
                api.searchBlogByKeyWord2(lastBlogId, pageIndex, 15, searchKey)
            }
            8 -> {
                //查詢個人主頁微博
                api.getNewUserBlogs(userId, pageIndex, 15)
            }
            //话题-最新
            22, 30 -> {
                // Types 22 and 30 share the newest-by-topic endpoint, and only topicId and
                // pageIndex vary.
                api.getSocialNewFeedByTopic(topicId, pageIndex, 15)
            }
            //话题-热门
            23, 28 -> {
                api.getSocialHotFeedByTopic(topicId, pageIndex, 15)
            }
            15, 19, 20 -> {
                api.getNewTopicGatherBlog(lastBlogId, topicId, pageIndex, 15)
            }
            16 -> {
                //品种微博列表
                api.getNewBlogBySymbol(searchKey, pageIndex, 15, 2)
            }
            17 -> {
                wrapWithFallback(
                    "App_Recommended_Feed_Group",
                    api.getSocialRecommendFeed()
                )
            }
            //关注
            18 -> {
                wrapWithFallback(
                    "App_Following_Feed_Group",
                    api.getAttentionBlogList(lastBlogId, pageIndex, 15)
                )
            }
            //话题-精华
            29 -> {
                api.getSocialEliteFeedByTopic(topicId, pageIndex, 15)
            }

            else -> {
                api.getSocialRecommendFeed()
            }
        }

        return feed

    }

    // Loads the ad feed of the group alongside the feed; errors on either side fall back to
    // empty responses and only the feed response is passed on.
    private fun wrapWithFallback(
        groupName: String,
        observable: Observable<Response<SocialRecommendFeedResponse>>
    ): Observable<Response<SocialRecommendFeedResponse>> {
        // onErrorReturn comes after scheduling, so a failing feed request emits an empty item list
        // instead of ending the zip with an error.
        val safeObservable = observable.applyObservableSchedulers().onErrorReturn {
            emptyRecommendFeed()
        }
        // Ad failures are absorbed the same way, so a broken ad request never fails the feed.
        val safeAdObservable = api.getAdFeeds(groupName).applyObservableSchedulers().onErrorReturn {
            emptyAdFeeds()
        }
        // zip pairs one emission from each source, then returns the feed response and drops
        // adResponse. The caller therefore waits for both requests but sees only feed data.
        return Observable.zip(
            safeObservable,
            safeAdObservable,
            BiFunction<Response<SocialRecommendFeedResponse>, Response<List<AdInfoModel>>, Response<SocialRecommendFeedResponse>> { feedResponse, adResponse ->
                feedResponse
            }
        )
    }

    /**
     * Only data is set, with an empty items list. All other Response fields keep whatever defaults
     * Response has.
     */
    private fun emptyRecommendFeed(): Response<SocialRecommendFeedResponse> {
        return Response<SocialRecommendFeedResponse>().apply {
            data = SocialRecommendFeedResponse().apply {
                items = ArrayList()
            }
        }
    }

    private fun emptyAdFeeds(): Response<List<AdInfoModel>> {
        return Response<List<AdInfoModel>>().apply {
            data = ArrayList()
        }
    }

    fun getRecommendUsers(): Observable<Response<SocialRecommendUser>> {
        return api.getRecommendUsers()
    }
}
