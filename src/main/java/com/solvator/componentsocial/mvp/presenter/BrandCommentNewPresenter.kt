package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.EvaluationResponse
import javax.inject.Inject

/**
 * 名称　：BrandCommentNewPresenter
 * 描述　：券商评价新的页面
 */
class BrandCommentNewPresenter @Inject constructor(private val mSocialApi: SocialApi) :
    WPresenter<BrandCommentNewPresenter.View>() {
    /**
     * 获取券商评价数据
     */
    fun loadEvaluationData(id: Int) {
        val disposable = mSocialApi.getEvaluationData(id)
            .applySchedulers<Response<EvaluationResponse>>()
            .subscribe({ responseData: Response<EvaluationResponse> ->
                if (responseData.isSuccess && responseData.data != null) {
                    // mView is nullable, so a result that arrives with no view attached is
                    // dropped.
                    mView?.onEvaluationInfo(responseData.data!!)

                } else {
                    // An unsuccessful response or null data both reach the view as a failure. A
                    // thrown error prints a stack trace and also reaches the view as a failure.
                    mView?.onEvaluationInfoFail()
                }
            }, {
                it.printStackTrace()
                mView?.onEvaluationInfoFail()
            })
        // Registered in mCompositeDisposable so this request is grouped with the presenter's other
        // subscriptions.
        disposable.addTo(mCompositeDisposable)
    }

    interface View : IView {
        /**
         * 获取券商评价数据
         * @param info EvaluationResponse
         */
        fun onEvaluationInfo(info: EvaluationResponse)

        /**
         * 获取券商评价数据失败
         */
        fun onEvaluationInfoFail()
    }
}
