/*
 * Presenter for the verification web page, reusing WebPresenter with a new Gson and adding no
 * behavior.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.mvp.base.WebPresenter
import com.google.gson.Gson
import javax.inject.Inject

/**
 * desc   : 验证网页 Presenter 层
 *
 */
class VerifyWebPresenter @Inject constructor() : WebPresenter<VerifyWebPresenter.View>(Gson()) {
    interface View : WebPresenter.View
}
