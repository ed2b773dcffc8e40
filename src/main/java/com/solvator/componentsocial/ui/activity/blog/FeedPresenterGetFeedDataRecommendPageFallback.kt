/*
 * Replaces any Throwable with FeedPresenterHelper().emptyRecommendPage(), so the error is dropped
 * and the caller gets a page-typed value. A fresh helper is built on each call, and the companion
 * keeps one shared stateless instance.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialRecommendFeedNewResponse
import io.reactivex.functions.Function

internal class FeedPresenterGetFeedDataRecommendPageFallback : Function<Throwable, ResponsePage2<SocialRecommendFeedNewResponse>> {
    override fun apply(it: Throwable): ResponsePage2<SocialRecommendFeedNewResponse> {
        return FeedPresenterHelper().emptyRecommendPage()
    }

    companion object {
        val recommendFeedFallback = FeedPresenterGetFeedDataRecommendPageFallback()
    }
}
