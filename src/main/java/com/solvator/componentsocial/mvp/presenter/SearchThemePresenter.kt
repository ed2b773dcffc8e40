/*
 * Runs paged topic searches. search resets paging to page 1 and loads that page as a refresh, and
 * later loadData calls fetch further pages. Each response is mapped by LoadModeDataFunction, and
 * the page counter advances only after a successful page, so a failed load asks for the same page
 * again.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToCompositeDisposable
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.componentsocial.model.ViewModel.ThemeListViewModel
import javax.inject.Inject

class SearchThemePresenter @Inject constructor(private val socialApi: SocialApi) : WPresenter<SearchThemePresenter.View>() {
    interface View : IView {
        fun loadDataSuccess(isRefresh: Boolean, hasMore: Boolean, list: List<ThemeListViewModel>)
        fun loadDataFail()
    }

    /**
     * Holds the next page to request. It starts at 1 and changes only in search and after a
     * successful load.
     */
    private var currPage = 1

    fun search(keyword: String) {
        currPage = 1
        loadData(keyword, true)
    }

    /**
     * hasMore is true when a full page comes back. With pageSize 15, 15 rows gives true and 14
     * gives false.
     */
    fun loadData(
            keyword: String,
            isRefresh: Boolean = false,
            pageSize: Int = 15
    ) {
        socialApi.searchTopics(keyword, currPage, pageSize)
                .applySchedulers()
                .map(LoadModeDataFunction)
                .subscribe({
                    if (it.success) {
                        currPage++
                        mView?.loadDataSuccess(isRefresh, (it.list?.size ?: 0) >= pageSize, it.list ?: ArrayList())
                    } else {
                        mView?.loadDataFail()
                    }
                }, {
                    it.printStackTrace()
                    mView?.loadDataFail()
                }).addToCompositeDisposable(mCompositeDisposable)
    }


}
