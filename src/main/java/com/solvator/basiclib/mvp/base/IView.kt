package com.solvator.basiclib.mvp.base

import com.solvator.basiclib.base.BaseView
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

/**
 * View of a [WPresenter]: toasts and tip dialogs on its activity.
 */
interface IView : BaseView {
    fun getContext(): RxAppCompatActivity

    fun showMessage(msg: String)

    fun showErrorDialog(msg: String, duration: Long, dismissListener: () -> Unit)

    fun showSuccessDialog(msg: String, duration: Long, dismissListener: () -> Unit)
}
