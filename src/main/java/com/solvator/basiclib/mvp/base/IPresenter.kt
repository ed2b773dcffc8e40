package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.base.BasePresenter

/**
 * Presenter that [com.solvator.basiclib.base.WActivity] / WFragment attach their view to.
 */
interface IPresenter : BasePresenter {
    fun attachView(view: IView)
}
