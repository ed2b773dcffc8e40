package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.mvp.base.WebPresenter
import com.google.gson.Gson

import javax.inject.Inject

/**
 * Passes a new Gson instance to WebPresenter and adds no behaviour of its own.
 */
class SetItemPresenter @Inject constructor() : WebPresenter<SetItemPresenter.View>(Gson()) {

    interface View : WebPresenter.View

}
