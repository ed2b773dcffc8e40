/*
 * Loads the condition configuration through HttpManager's social API. On success it passes the
 * payload to the View; otherwise it passes the response message. The subscription is added to
 * mCompositeDisposable.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.response.ConditionConfigResponse
import com.solvator.basiclib.utils.RxUtils
import javax.inject.Inject

class GroupManagementPresenter @Inject constructor() :
    WPresenter<GroupManagementPresenter.View>() {
    interface View : IView {
        fun conditionConfigSuccess(response: ConditionConfigResponse)
        fun conditionConfigFailed(message: String?)
    }

    /**
     * conditionConfigFailed is called for an unsuccessful response. A transport error is
     * printed and also reported through conditionConfigFailed.
     */
    fun loadConditionConfig() {
        HttpManager.getInstance()
            .socialApi
            .conditionConfig
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    // Only response.data is forwarded; the success flag and message stay in the
                    // wrapper.
                    mView?.conditionConfigSuccess(response.data)
                } else {
                    mView?.conditionConfigFailed(response.message)
                }
            }, {
                it.printStackTrace()
                // it.message can be null, which is why conditionConfigFailed takes a nullable
                // String.
                mView?.conditionConfigFailed(it.message)
            })
            .addTo(mCompositeDisposable)
    }

}
