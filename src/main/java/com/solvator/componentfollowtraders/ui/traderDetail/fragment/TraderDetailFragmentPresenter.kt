/*
 * Presenter for the trader detail fragment, built through Dagger with an injected tradeBusiness
 * field. start, which the fragment calls from initEventAndData, does nothing. View exposes the
 * fragment's account index, user id and trader flag.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.inter.TradeBusiness

import javax.inject.Inject

import kotlin.jvm.JvmField

class TraderDetailFragmentPresenter @Inject constructor(
): WPresenter<TraderDetailFragmentPresenter.View?>() {
    @Inject
    @JvmField
    var tradeBusiness: TradeBusiness?=null

    override fun start() {
    }

    interface View : IView {
        fun getAccountIndex():Int
        fun getUserId():Int
        fun isTrader():Boolean
    }
}
