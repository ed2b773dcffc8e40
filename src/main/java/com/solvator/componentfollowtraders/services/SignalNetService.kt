/*
 * Fetches the prime rank list and one group of ad feeds, then zips them into a single rank
 * response. Each rank item is tagged with type 2 and the caller's sort key. When the online config
 * check passes, each ad is wrapped as a type 4 item and inserted into the rank list at the ad's
 * own index. Both requests get schedulers and an error fallback before the zip, so a failing ad
 * request does not hide the rank data.
 */
package com.solvator.componentfollowtraders.services

import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.net.model.newmodel.response.SocialRecommendFeedResponse
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import com.solvator.basiclib.utils.umengonlineagentutils.UmengOnlineConfigAgentUtils

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import javax.inject.Inject

class SignalNetService @Inject constructor(private val api: SocialApi) {


    /**
     * The nullable return type is never null here, because combineWithAds always returns the
     * zipped stream.
     */
    fun getRankPrime(request: HashMap<String,String>,orderBy:String): Observable<Response<RankPrimeResponse>>? {
        val rank = api.rankPrime(request)
        return combineWithAds(rank,orderBy)
    }
    private fun combineWithAds(rank: Observable<Response<RankPrimeResponse>>, orderBy:String): Observable<Response<RankPrimeResponse>> {
        val unsafeRank = rank.applySchedulers().onErrorReturn(ErrorToNullFirst)
        val ads = api.getAdFeeds("HYQ_App_Rank_Feed_Group")
        return Observable.zip(unsafeRank, ads.applySchedulers().onErrorReturn(ErrorToNullSecond), BiFunction { t1: Response<RankPrimeResponse>, t2: Response<List<AdInfoModel>?> ->
            if (t1.isSuccess && t1.data != null && t1.data?.list != null) {
                for (bean in t1.data?.list!!) {
                    bean.setType(2)
                    bean.setOrderby(orderBy)
                }
            }
            if (t2.isSuccess && t2.data != null) {
                // Ads are merged only when isMarketVerify returns true; otherwise the ad response
                // is dropped.
                if (UmengOnlineConfigAgentUtils.isMarketVerify()) {
                    for (newsFeedsBean in t2.data!!) {
                        val listSize = t1.data?.list?.size ?: 0
                        // An index equal to the current size appends the ad. Each insert grows the
                        // list, so later indices already count earlier ads. With 10 rank items,
                        // ads at 3 and 11 make the size 11 and then 12, while an ad at 13 would be
                        // skipped.
                        if (t1.data?.list != null && listSize >= newsFeedsBean.index) {
                            val listBean = RankPrimeResponse.ListBean()
                            listBean.setType( 4)
                            val publicServiceAdvBean = SocialRecommendFeedResponse.ItemsBean.PublicServiceAdvBean()
                            publicServiceAdvBean.setActiveLink( newsFeedsBean.mainLink)
                            publicServiceAdvBean.setAdvertisementId( newsFeedsBean.id)
                            publicServiceAdvBean.setImageHeight( newsFeedsBean.imageHeight)
                            publicServiceAdvBean.setImageWidth( newsFeedsBean.imageWidth)
                            publicServiceAdvBean.setImageUrl( newsFeedsBean.image)
                            publicServiceAdvBean.setTitle( newsFeedsBean.title)
                            publicServiceAdvBean.setType( 1)
                            listBean.setAdBean(publicServiceAdvBean)
                            t1.data.list.add(newsFeedsBean.index, listBean)
                        }
                    }
                }
            }
            // The rank response is emitted with its list changed in place, and the ad response is
            // not passed on.
            t1
        })

    }
    /**
     * Turns any error from the rank request into a null response, which the stream rejects, so the
     * zip fails with it. An ad error instead becomes an empty response in ErrorToNullSecond, so the
     * rank result still comes through.
     */
    private object ErrorToNullFirst : Function<Throwable, Response<RankPrimeResponse>?> {
        override fun apply(it: Throwable): Response<RankPrimeResponse>? {
            return null
        }
    }

    private object ErrorToNullSecond : Function<Throwable, Response<List<AdInfoModel>?>?> {
        override fun apply(it: Throwable): Response<List<AdInfoModel>?>? {
            return Response()
        }
    }

}
