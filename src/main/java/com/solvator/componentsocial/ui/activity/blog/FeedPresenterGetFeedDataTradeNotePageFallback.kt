package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialFeedPageResponse
import io.reactivex.functions.Function

/**
 * Error fallback for the feed page request: resolves to an empty feed page response.
 */
internal class FeedPresenterGetFeedDataTradeNotePageFallback : Function<Throwable, Response<SocialFeedPageResponse>> {
    /**
     * The throwable is ignored, so any error becomes an empty feed page.
     */
    override fun apply(it: Throwable): Response<SocialFeedPageResponse> =
        FeedPresenterHelper().emptyFeedPageResponse()

    /**
     * One shared instance, since the function holds no state.
     */
    companion object {
        val feedPageFallback =
            FeedPresenterGetFeedDataTradeNotePageFallback()
    }
}
