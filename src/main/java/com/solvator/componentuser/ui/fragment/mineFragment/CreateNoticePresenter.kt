/*
 * Presenter for the notice screen; it adds only a Gson instance and an empty View contract to
 * WebPresenter.
 */
package com.solvator.componentuser.ui.fragment.mineFragment

import com.solvator.basiclib.mvp.base.WebPresenter
import com.google.gson.Gson
import javax.inject.Inject

class CreateNoticePresenter @Inject constructor(): WebPresenter<CreateNoticePresenter.View>(Gson()){

    interface View : WebPresenter.View {

    }
}
