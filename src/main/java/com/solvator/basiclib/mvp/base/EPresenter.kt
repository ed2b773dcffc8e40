package com.solvator.basiclib.mvp.base

/**
 * Presenter of screens that need none of their own.
 */
class EPresenter : WPresenter<IView>()
