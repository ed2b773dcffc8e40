package com.solvator.basiclib.mvp.base

import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter holding its view and the subscriptions it starts; they are disposed with it.
 */
abstract class WPresenter<V : IView?> : IPresenter {
    @JvmField
    var mView: V? = null

    @JvmField
    val mCompositeDisposable = CompositeDisposable()

    fun getMCompositeDisposable(): CompositeDisposable = mCompositeDisposable

    @Suppress("UNCHECKED_CAST")
    override fun attachView(view: IView) {
        mView = view as V
    }

    override fun start() {}

    override fun onDestroy() {
        mCompositeDisposable.clear()
        mView = null
    }
}
