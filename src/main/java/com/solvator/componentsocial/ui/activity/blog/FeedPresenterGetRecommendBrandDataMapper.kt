/*
 * Builds one FeedRecommendBrandViewModel from a brand exposure response, adding a
 * FeedRecommendBrandWrapper for each item in response order. Each wrapper takes the brand id,
 * avatar, name and user id, an optional score from the statistics and an optional preview line
 * from the latest evaluation blog. For each brand, buried point data is filled on the shared view
 * model with the constructor's position and that brand's id, then attached to the wrapper.
 */
package com.solvator.componentsocial.ui.activity.blog

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.BrandExposureItem
import com.solvator.basiclib.net.model.newmodel.response.BrandExposureResponse
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.componentsocial.model.ViewModel.feed.FeedRecommendBrandViewModel
import com.solvator.componentsocial.model.ViewModel.feed.wrap.FeedRecommendBrandWrapper
import io.reactivex.functions.Function

/**
 * Maps the recommended brand response into a [FeedRecommendBrandViewModel], one wrapper per brand.
 * [position] is the feed position used for the buried point data.
 */
internal class FeedPresenterGetRecommendBrandDataMapper(
    private val position: Int,
) :
    Function<Response<BrandExposureResponse>, FeedRecommendBrandViewModel> {
    override fun apply(it: Response<BrandExposureResponse>): FeedRecommendBrandViewModel {
        val viewModel = FeedRecommendBrandViewModel()
        // A failed response, null data or no items skip the loop, so the caller still gets a
        // non-null view model with an empty brandList.
        if (it.isSuccess && it.data != null && !it.data.items.isNullOrEmpty()) {
            for (brandExposureItem: BrandExposureItem in it.data.items) {
                val wrapper = FeedRecommendBrandWrapper()
                wrapper.labelId = brandExposureItem.brandInfo.brandInfoId
                wrapper.icon = brandExposureItem.avatarThumbnail
                wrapper.title = brandExposureItem.brandInfo.brandName
                wrapper.BrandUserId = brandExposureItem.brandInfo.brandUserId
                // Without statistics, brokerScore stays at its default.
                brandExposureItem.brandStatistics?.let { stat ->
                    wrapper.brokerScore = DoubleUtil.roundDecimal(1, stat.evaluationAvgScore)
                }
                brandExposureItem.latestEvaluationBrandBlog?.let { latest ->
                    val content =
                        StringFormatHelper.formatDataWithText(latest.intro, latest.files)
                    // With a user, the nickname is joined to the text by a full-width colon:
                    // nickname "A" and text "hi" give "A：hi". Without a user, only the text is
                    // used.
                    wrapper.content = if (latest.userBaseInfo != null) {
                        latest.userBaseInfo.nickName + "：" + content
                    } else {
                        content
                    }
                    // Without an evaluated brand, userScore and evaluationType keep their
                    // defaults.
                    latest.evaluationBrand?.let { eb ->
                        wrapper.userScore = eb.score
                        wrapper.evaluationType = eb.evaluationType
                    }
                }
                // buried point data for this brand
                FeedPresenterHelper().fillBuriedPoint(
                    viewModel,
                    position,
                    brandExposureItem.brandInfo.brandInfoId.toString(),
                    8,
                    0,
                    "index/recommend/broker",
                )
                // Read only after fillBuriedPoint has run for this brand's id, so that call must
                // stay before this line.
                wrapper.wrapper = viewModel.buriedPointWrapper
                viewModel.brandList.add(wrapper)
            }
        }
        return viewModel
    }
}
