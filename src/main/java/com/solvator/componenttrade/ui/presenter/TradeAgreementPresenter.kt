package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import javax.inject.Inject

/**
 * Presenter of the trade agreement page; the page loads and accepts the agreement itself.
 */
class TradeAgreementPresenter @Inject constructor() : WPresenter<IView>()
