/*
 * Turns any Throwable into the value of FeedPresenterHelper().emptyAdResponse(), ignoring the
 * error itself; the shape fits RxJava's onErrorReturn.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import io.reactivex.functions.Function

internal class FeedPresenterGetFeedDataRecommendAdFallback : Function<Throwable, Response<List<AdInfoModel>>> {
    override fun apply(it: Throwable): Response<List<AdInfoModel>> {
        return FeedPresenterHelper().emptyAdResponse()
    }

    companion object {
        /**
         * Holds no state, so this one instance can be shared.
         */
        val adListFallback = FeedPresenterGetFeedDataRecommendAdFallback()
    }
}
