/*
 * Loads the user's tips from SocialApi in pages of 20 and passes each result or failure to the
 * View. refreshData restarts at page 1, and loadMoreData continues from currPage. Both requests
 * advance currPage only on success. Their subscriptions are added to mCompositeDisposable, and
 * mView?. skips the callback when no view is attached.
 */
package com.solvator.componentchat.ui.main

import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.kotlin.bindTo
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.ResponsePage
import com.solvator.basiclib.net.model.newmodel.response.MyTipsResponse
import io.reactivex.functions.Consumer
import javax.inject.Inject

class MytipActivityPresenter @Inject constructor(private val socialApi: SocialApi) :
    WPresenter<MytipActivityPresenter.View>() {

    /**
     * The next page to request, counted from 1.
     */
    private var currPage = 1

    interface View : IView {
        fun loadDataSuccess(isRefresh: Boolean, hasMore: Boolean, list: List<MyTipsResponse>)

        fun loadFail()
    }

    /**
     * A failed request leaves currPage unchanged, so the next attempt asks for the same page
     * again.
     */
    fun loadMoreData() {
        socialApi.getMyTipsData(currPage, 20)
            .applySchedulers()
            .subscribe(Consumer<ResponsePage<MyTipsResponse>> {

                if (it.isSuccess) {
                    // For example, a successful refresh of page 1 sets currPage to 2, so the next
                    // load-more asks for page 2.
                    currPage++

                    mView?.loadDataSuccess(false, it.data.list.size >= 20, it.data.list)
                } else {
                    mView?.loadFail()
                }
            }, Consumer<Throwable> {
                // Thrown errors and non-success responses both end in loadFail.
                it.printStackTrace()
                mView?.loadFail()
            })
            .bindTo(mCompositeDisposable)
    }

    fun refreshData() {
        // currPage is reset before the request so a refresh always fetches page 1.
        currPage = 1
        socialApi.getMyTipsData(currPage, 20)
            .applySchedulers()
            .subscribe(Consumer<ResponsePage<MyTipsResponse>> {

                if (it.isSuccess) {
                    currPage++

                    mView?.loadDataSuccess(true, it.data.list.size >= 20, it.data.list)
                } else {
                    mView?.loadFail()
                }
            }, Consumer<Throwable> {
                it.printStackTrace()
                mView?.loadFail()
            })
            .bindTo(mCompositeDisposable)
    }
}
