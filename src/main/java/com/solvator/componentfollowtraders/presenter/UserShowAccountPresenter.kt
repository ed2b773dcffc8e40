/*
 * Ties an empty View contract to WPresenter and holds a TradeBusiness field that stays null until
 * the injector fills it after construction.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.inter.TradeBusiness
import javax.inject.Inject
import kotlin.jvm.JvmField

class UserShowAccountPresenter @Inject constructor(): WPresenter<UserShowAccountPresenter.View>() {

    @Inject
    @JvmField
    var tradeBusiness: TradeBusiness? = null

    interface View : IView {

    }
}
