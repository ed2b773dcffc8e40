/*
 * Converts a page of blogs into feed models through FeedPresenterHelper().buildBurryModels, using
 * the exposure-type map given at construction. Only a successful page with non-null data and at
 * least one item reaches the helper; otherwise a new empty ArrayList comes back.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.feed.BlogBean
import com.solvator.componentsocial.model.ViewModel.feed.base.FeedBurryModel
import io.reactivex.functions.Function

internal class FeedPresenterGetFeedDataUserCommentMapper(
    private val map: Map<String, FeedExposureType>,
) : Function<ResponsePage2<BlogBean>, List<FeedBurryModel>> {
    override fun apply(it: ResponsePage2<BlogBean>): List<FeedBurryModel> {
        if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {
            return FeedPresenterHelper().buildBurryModels(map, it.data.items)
        }
        return ArrayList()
    }
}
