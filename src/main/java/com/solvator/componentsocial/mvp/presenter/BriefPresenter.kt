/*
 * Binds WebPresenter to its own View type, passing a new Gson instance and adding no members.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.mvp.base.WebPresenter
import com.google.gson.Gson
import javax.inject.Inject

class BriefPresenter @Inject constructor() : WebPresenter<BriefPresenter.View>(Gson()) {

    interface View : WebPresenter.View

}
