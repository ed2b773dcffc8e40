/*
 * Discards whatever Throwable it gets and answers with the value of
 * FeedPresenterHelper().emptyRecommendPage(), so every kind of error gives the same result.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialRecommendFeedNewResponse
import io.reactivex.functions.Function

/**
 * Error fallback for the recommend feed request: resolves to an empty recommend page.
 */
internal class FeedPresenterGetFeedDataScenePageFallback : Function<Throwable, ResponsePage2<SocialRecommendFeedNewResponse>> {
    override fun apply(it: Throwable): ResponsePage2<SocialRecommendFeedNewResponse> =
        FeedPresenterHelper().emptyRecommendPage()

    companion object {
        // Holds no state, so this one instance can be passed to any stream.
        val recommendFeedFallback =
            FeedPresenterGetFeedDataScenePageFallback()
    }
}
