/*
 * Loads the score rating for the user and account that the view reports. It hands the view either
 * the converted UserShowScoreModel or UserShowScoreModel.empty() when the request or the reply
 * fails.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.componentfollowtraders.viewModel.usershow.UserShowScoreModel
import javax.inject.Inject

class UserShowScorePresenter @Inject constructor() : WPresenter<UserShowScorePresenter.View>() {
    fun getProfitChartData() {
        // Without an attached view, both ids are sent as -1.
        HttpManager.getInstance().socialApi.getScoreRating(mView?.userId ?: -1,
            mView?.accountIndex ?: -1)?.map({
            // Any non-zero code is turned into an error here, so it takes the same path as a
            // network failure and ends in the empty model.
            if ( it.code != 0 ){
                throw RuntimeException("failed")
            }
            UserShowScoreModel.fromResponse(it.data)
        })?.applySchedulers()
            ?.subscribe({
                mView?.getScoreData(it)
            }, {
                it.printStackTrace()
                mView?.getScoreData(UserShowScoreModel.empty())
            })?.addTo(mCompositeDisposable)
    }

    interface View : IView {
        val userId: Int
        val accountIndex: Int
        fun getScoreData(model: UserShowScoreModel)
    }
}
