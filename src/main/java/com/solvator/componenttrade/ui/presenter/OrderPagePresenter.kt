/*
 * An injectable order-page presenter whose View adds nothing to IView, built with a UserNetService
 * dependency.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import javax.inject.Inject

class OrderPagePresenter @Inject constructor(private val mNetService: UserNetService) : WPresenter<OrderPagePresenter.View>() {

    interface View : IView
}
