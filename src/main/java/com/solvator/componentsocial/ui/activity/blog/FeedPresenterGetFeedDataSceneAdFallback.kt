package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import io.reactivex.functions.Function

/**
 * Error fallback for the ad list request: resolves to an empty ad response.
 */
internal class FeedPresenterGetFeedDataSceneAdFallback :
    Function<Throwable, Response<List<AdInfoModel>>> {
    /**
     * The throwable is discarded, so a failed ad request still yields an empty response.
     */
    override fun apply(it: Throwable): Response<List<AdInfoModel>> =
        FeedPresenterHelper().emptyAdResponse()

    /**
     * One shared instance, since the function holds no state.
     */
    companion object {
        val adListFallback =
            FeedPresenterGetFeedDataSceneAdFallback()
    }
}
