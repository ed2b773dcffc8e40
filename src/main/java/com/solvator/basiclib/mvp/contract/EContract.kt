package com.solvator.basiclib.mvp.contract

import com.solvator.basiclib.mvp.base.IView

/**
 * Contract of screens driven by [com.solvator.basiclib.mvp.base.EPresenter].
 */
interface EContract {
    interface View : IView
}
