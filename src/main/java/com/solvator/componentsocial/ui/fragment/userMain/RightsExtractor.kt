package com.solvator.componentsocial.ui.fragment.userMain

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.RightsListOnBlogResponse
import io.reactivex.functions.Function

/**
 * Unwraps the response envelope. The result is an empty response when the response carries no data.
 */
internal class RightsExtractor : Function<Response<RightsListOnBlogResponse>, RightsListOnBlogResponse> {
    override fun apply(t: Response<RightsListOnBlogResponse>): RightsListOnBlogResponse {
        return t.data ?: RightsListOnBlogResponse()
    }

    companion object {
        val RIGHTS_EXTRACTOR = RightsExtractor()
    }
}
