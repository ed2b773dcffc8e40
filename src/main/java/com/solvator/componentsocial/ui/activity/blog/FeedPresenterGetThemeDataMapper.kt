/*
 * Builds a FeedThemeViewModel from a related-theme page, adding one FeedRelatedThemeWrapper per
 * item in response order.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.feed.RelatedThemeResponse
import com.solvator.componentsocial.model.ViewModel.feed.FeedThemeViewModel
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedRelatedThemeWrapper
import io.reactivex.functions.Function

/**
 * Maps the related theme page into a [FeedThemeViewModel], one wrapper per theme.
 */
internal class FeedPresenterGetThemeDataMapper :
    Function<ResponsePage2<RelatedThemeResponse>, FeedThemeViewModel> {
    override fun apply(it: ResponsePage2<RelatedThemeResponse>): FeedThemeViewModel {
        val viewModel = FeedThemeViewModel()
        // A failed page, null data or no items return the view model with an empty themeList
        // rather than null.
        if (!it.isSuccess || it.data == null || it.data.items.isNullOrEmpty()) {
            return viewModel
        }
        // Each wrapper copies the category, id, brand info, title, read count and comment count
        // straight from the item, with no conversion.
        for (themeResponse in it.data.items) {
            val wrapper = FeedRelatedThemeWrapper()
            wrapper.type = themeResponse.category
            wrapper.themeId = themeResponse.id
            wrapper.BrandInfo = themeResponse.brandInfo
            wrapper.title = themeResponse.title
            wrapper.readCount = themeResponse.readCount
            wrapper.commentCount = themeResponse.commentCount
            viewModel.themeList.add(wrapper)
        }
        return viewModel
    }

    companion object {
        /**
         * The mapper holds no state, so this single instance can be shared.
         */
        val themeMapper =
            FeedPresenterGetThemeDataMapper()
    }
}
