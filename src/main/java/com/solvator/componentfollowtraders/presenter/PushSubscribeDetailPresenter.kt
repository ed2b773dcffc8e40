/*
 * Injectable presenter built with a UserNetService kept in mNetService, bound to a View that adds
 * nothing to IView.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import javax.inject.Inject

class PushSubscribeDetailPresenter @Inject constructor(private val mNetService: UserNetService) :
    WPresenter<PushSubscribeDetailPresenter.View>() {

    interface View : IView
}
