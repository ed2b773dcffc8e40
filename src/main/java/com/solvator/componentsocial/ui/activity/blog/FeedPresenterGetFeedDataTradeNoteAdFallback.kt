package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.ad.AdInfoModel
import io.reactivex.functions.Function

/** Error fallback for the ad list request: resolves to an empty ad response. */
internal class FeedPresenterGetFeedDataTradeNoteAdFallback : Function<Throwable, Response<List<AdInfoModel>>> {
    /**
     * The throwable is discarded, so a failed ad request yields an empty response.
     */
    override fun apply(it: Throwable): Response<List<AdInfoModel>> =
        FeedPresenterHelper().emptyAdResponse()

    /**
     * Shared instance, since the function is stateless.
     */
    companion object {
        val adListFallback =
            FeedPresenterGetFeedDataTradeNoteAdFallback()
    }
}
