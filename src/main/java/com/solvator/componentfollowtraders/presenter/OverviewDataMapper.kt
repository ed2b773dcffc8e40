/*
 * Turns an overview response into a UserOverviewModel for the presenter's loadOverview pipeline.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.UserShowOverviewResponse
import com.solvator.componentfollowtraders.viewModel.usershow.UserOverviewModel
import io.reactivex.functions.Function

/**
 * Description: 概览数据的mapper
 */
internal object OverviewDataMapper : Function<Response<UserShowOverviewResponse>, UserOverviewModel> {
    override fun apply(it: Response<UserShowOverviewResponse>): UserOverviewModel {
        // For a non-zero code the thrown exception reaches the error callback, which passes
        // UserOverviewModel.createDefault rather than an empty model.
        if (it.code != 0) {
            throw RuntimeException("change account failed")
        }
        return UserOverviewModel.fromResponse(it.data)
    }
}
