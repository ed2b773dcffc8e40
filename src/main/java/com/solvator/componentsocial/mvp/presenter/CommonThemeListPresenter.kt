/*
 * Loads pages of topic and label lists from the social API and lets the user follow or unfollow a
 * topic, reporting each outcome to a View. loadData picks an API call from the list type and
 * keyword, and getData maps the paged response into ThemeListViewModel rows before handing them to
 * the View. The page counter currPage is shared state: search resets it to 1 and each successful
 * page advances it, so later loadData calls fetch the following page. Every subscription is added
 * to mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.ResponsePage2
import com.solvator.basiclib.net.model.newmodel.response.CommonTopicModel
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.componentsocial.model.ViewModel.ThemeListViewModel
import com.solvator.componentsocial.ui.fragment.CommonThemeListFragment
import io.reactivex.Observable
import javax.inject.Inject

/**
 * 帖子相关标签、话题标签列表
 */
class CommonThemeListPresenter @Inject constructor(private val socialApi: SocialApi) :
    WPresenter<CommonThemeListPresenter.View>() {

    /**
     * Page number sent with the next request; it starts at 1 and moves forward only after a
     * successful load.
     */
    private var currPage = 1

    /**
     * Shared pipeline for every list type: it converts the response, then updates paging and calls
     * back the View.
     */
    private fun getData(
        observable: Observable<ResponsePage2<CommonTopicModel>>,
        isRefresh: Boolean,
        type: Int,
        pageSize: Int
    ) {
        val disposable = observable.ioToMain()
            .map {
                if (it.isSuccess) {
                    // Each topic becomes one row, and the read and comment counts are converted to
                    // Long before they are formatted by DoubleUtil.getThousandString.
                    val list = arrayListOf<ThemeListViewModel>().apply {
                        it.data.items.forEach { topic ->
                            add(
                                ThemeListViewModel(
                                    topic.icon,
                                    topic.title,
                                    DoubleUtil.getThousandString(topic.readCount.toLong()),
                                    DoubleUtil.getThousandString(topic.commentCount.toLong()),
                                    topic.id,
                                    topic.isFollowed,
                                    topic.isTop,
                                    topic.isNew,
                                    topic.category
                                ).apply {
                                    // userId, Category and BrandInfo are set as properties after
                                    // construction, so category is given both as a constructor
                                    // argument and as Category.
                                    userId = topic.userId
                                    Category = topic.category
                                    BrandInfo = topic.brandInfo
                                }
                            )
                        }
                    }
                    ThemeListViewModel.ConvertModel(it.count, true, list)
                } else {
                    ThemeListViewModel.ConvertModel(0, false, null)
                }
            }
            .subscribe({
                if (it.success) {
                    // Advancing here, and not on failure, makes a retry after an error request the
                    // same page again.
                    currPage += 1
                    // hasMore is true only when the page is full: with pageSize 15, a 15-item page
                    // reports more to load, while a 9-item page does not.
                    mView?.loadDataSuccess(
                        isRefresh,
                        it.list?.size == pageSize,
                        it.list?.toMutableList() ?: arrayListOf()
                    )
                } else {
                    // The flag is true only for the default type, and the error branch below
                    // passes the same flag.
                    mView?.loadDataFail(type == CommonThemeListFragment.getDefaultType())
                }
            }, {
                it.printStackTrace()
                mView?.loadDataFail(type == CommonThemeListFragment.getDefaultType())
            })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * Only action and topicId are sent to the server; attention, top and position are passed back
     * to the View so it can update the matching row.
     */
    fun toggleAttention(
        attention: Boolean,
        top: Boolean,
        action: Int,
        topicId: Int,
        position: Int
    ) {
        socialApi.attentionTheme(action, topicId)
            .ioToMain()
            .withLoading(mView)
            .subscribe({
                // This one response code is treated as a notice: its message goes to
                // showTopThemeTipsMsg, and neither success nor failure is reported.
                if (it.code == 87020003) {
                    //提示消息
                    mView?.showTopThemeTipsMsg(it.message)
                } else {
                    if (it.data.flag) {
                        mView?.attentionSuccess(position, attention, top, action)
                    } else {
                        // systemError is false when the server answers with flag false, and a
                        // thrown error below passes true instead.
                        mView?.attentionFail(attention, false, action)
                    }
                }
            }, {
                it.printStackTrace()
                mView?.attentionFail(attention, true, action)
            }).addTo(mCompositeDisposable)
    }

    fun search(
        keyword: String,
        aimId: Int,
        type: Int,
        pageSize: Int = 15
    ) {
        // Resets paging so the search starts from page 1, and its results are delivered as a
        // refresh.
        currPage = 1
        loadData(keyword, aimId, type, true, pageSize)
    }

    /**
     * 加载数据
     */
    fun loadData(
        keyword: String,
        aimId: Int,
        type: Int,
        refresh: Boolean = false,
        pageSize: Int = 15
    ) {
        // A type that matches none of the branches makes no request and gives the View no
        // callback.
        when (type) {
            //全部标签
            CommonThemeListFragment.getDefaultType() -> {
                // For the default type, an empty keyword lists labels, and any other keyword
                // searches topics.
                if (keyword.isEmpty()) {
                    val observable = socialApi.getLabelList(3, currPage, pageSize)
                    getData(observable, refresh, type, pageSize)
                } else {
                    val observable = socialApi.searchTopics(keyword, currPage, pageSize)
                    getData(observable, refresh, type, pageSize)
                }
            }
            //获取用户关注的话题
            CommonThemeListFragment.getUserType() -> {
                val observable = socialApi.getUserAttentionTheme(aimId, currPage, pageSize, 1)
                getData(observable, refresh, type, pageSize)
            }
            //帖子相关
            CommonThemeListFragment.getBlogType() -> {
                val observable = socialApi.getLabelsByBlogId(aimId, currPage, pageSize)
                getData(observable, refresh, type, pageSize)
            }
            //相关推荐
            CommonThemeListFragment.getTopicType() -> {
                val observable = socialApi.relatedTopics(aimId, currPage, pageSize)
                getData(observable, refresh, type, pageSize)
            }
            CommonThemeListFragment.getOwnerType() -> {
                val observable = socialApi.getKolLabels(aimId, currPage, pageSize)
                getData(observable, refresh, type, pageSize)
            }
        }
    }


    /**
     * mView is called through safe calls, so any result that arrives while it is null is dropped.
     */
    interface View : IView {
        fun showTopThemeTipsMsg(message: String?)
        fun attentionSuccess(position: Int, attention: Boolean, top: Boolean, action: Int)
        fun attentionFail(attention: Boolean, systemError: Boolean, action: Int)
        fun loadDataSuccess(
            isRefresh: Boolean,
            hasMore: Boolean,
            list: MutableList<ThemeListViewModel>
        )

        fun loadDataFail(isSearch: Boolean)
    }
}
