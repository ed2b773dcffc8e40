/*
 * Presenter with no logic of its own; its View adds nothing to IView.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter

import javax.inject.Inject

class SetBrandPresenter @Inject constructor() : WPresenter<SetBrandPresenter.View>() {

    interface View : IView

}
