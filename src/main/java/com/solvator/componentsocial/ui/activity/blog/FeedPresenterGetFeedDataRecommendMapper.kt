/*
 * Converts a page of recommended feed items into feed models through
 * FeedPresenterHelper().parseRecommendResponse, passing along the exposure-type map given at
 * construction. A page that failed, has null data or has no items gives a new empty list instead,
 * so nothing downstream receives null.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.feed.SocialRecommendFeedNewResponse
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel
import io.reactivex.functions.Function

internal class FeedPresenterGetFeedDataRecommendMapper(
    private val map: Map<String, FeedExposureType>,
) : Function<ResponsePage2<SocialRecommendFeedNewResponse>, List<FeedBurryModel>> {
    override fun apply(it: ResponsePage2<SocialRecommendFeedNewResponse>): List<FeedBurryModel> {
        return if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {
            FeedPresenterHelper().parseRecommendResponse(map, it.data.items, null)
        } else {
            ArrayList()
        }
    }
}
