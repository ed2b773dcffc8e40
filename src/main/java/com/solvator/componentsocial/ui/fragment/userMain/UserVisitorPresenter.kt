/*
 * Loads one page of a user's visitors from the injected socialApi and reports the result, or a
 * failure, to the View. The subscription is handed to addToComposite with mCompositeDisposable.
 * While socialApi is null nothing is requested and neither callback runs.
 */
package com.solvator.componentsocial.ui.fragment.userMain

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.UserVisitResponse
import javax.inject.Inject
import kotlin.jvm.JvmField

class UserVisitorPresenter @Inject constructor() : WPresenter<UserVisitorPresenter.View>() {

    interface View : IView {
        fun onGetUserVisitor(visitors: UserVisitResponse)

        fun onGetUserVisitorFailed()
    }

    @Inject
    @JvmField
    var socialApi: SocialApi? = null

    /**
     * Sends pageIndex with a fixed 15 and a trailing 0. The view is called only if it is still
     * attached when the answer arrives.
     */
    fun loadUserVisitors(userId: Int, pageIndex: Int) {
        socialApi?.getUserVisit(userId, pageIndex, 15, 0)
                ?.map {
                    // Only the data part is passed on. Errors are printed and reported through
                    // onGetUserVisitorFailed.
                    it.data
                }
                ?.ioToMain()
                ?.subscribe({
                    mView?.run {
                        onGetUserVisitor(it)
                    }
                }, { e ->
                    e.printStackTrace()
                    mView?.onGetUserVisitorFailed()
                })
                ?.run {
                    addToComposite(this, mCompositeDisposable)
                }
    }

}
