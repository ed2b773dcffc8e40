/*
 * Fetches one page of a subscriber list for the view's user and account, builds header item beans
 * from it, and hands them to the view along with the total row count. Only one list request is
 * kept running: each call disposes the subscription held in the field before it starts a new one.
 * A nonzero response code or any other error sends the view a name-only header list with total 0
 * instead.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.request.SubscribeListRequest
import com.solvator.componentfollowtraders.viewModel.SubscriberHeaderItemBean
import com.solvator.componentfollowtraders.viewModel.usershow.FollowerSubscribeModel
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * 功能：跟单者列表
 */
class UserShowSubscribeListPresenter @Inject constructor() : WPresenter<UserShowSubscribeListPresenter.View>() {

    /**
     * Holds the current list request so the next call can cancel it before starting another; it is
     * also added to mCompositeDisposable.
     */
    private var disposable: Disposable? = null

    fun loadSubscribeList(requests: SubscribeListRequest) {
        disposable?.dispose()

        val socialApi = HttpManager.getInstance().socialApi
        // If the view is detached, userId and accountIndex fall back to -1; the other request
        // fields are passed through unchanged.
        disposable = socialApi.getSubscribeList(
                mView?.userId ?: -1,
                mView?.accountIndex ?: -1,
                requests.nickName,
                requests.filterType,
                requests.pageIndex,
                requests.pageSize,
                requests.orderField,
                requests.orderBy)
                ?.map { res ->
                    if (res.code != 0) {
                        // A nonzero code is turned into an error here, so it reaches the same
                        // fallback branch as network failures.
                        throw RuntimeException("failed")
                    }
                    // The built items are paired with res.data.rowCount, so the view gets the page
                    // content and the overall total in one callback.
                    return@map Pair(SubscriberHeaderItemBean.createHeaders(res.data.list,
                            mView?.accountType ?: 0, mView?.nickName ?: "", mView?.accountIndex ?: 0,
                            mView?.pageType ?: 1), res.data.rowCount)
                }?.applySchedulers()
                ?.subscribe({ pair ->
                    mView?.getSubscribeList(pair.first, pair.second)
                }, { e ->
                    e.printStackTrace()
                    // The fallback reports total 0, and unlike the success path it does not pass
                    // pageType.
                    mView?.getSubscribeList(SubscriberHeaderItemBean.createHeadersForName(mView?.accountType ?: 0,
                            mView?.nickName ?: "", mView?.accountIndex ?: 0), 0)
                })
        disposable?.addTo(mCompositeDisposable)
    }

    interface View : IView {
        fun getSubscribeList(models: List<SubscriberHeaderItemBean>, total: Int)

        fun getChartProfitFollower(model: FollowerSubscribeModel)

        val pageType: Int

        val accountType: Int

        val nickName: String

        val userId: Int

        val accountIndex: Int
    }
}
