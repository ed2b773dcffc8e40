/*
 * Loads a brand's activities and a user's top blogs from SocialApi, each through applySchedulers,
 * and reports the results to the attached view. Activities reach the view either as the raw
 * response or as a failure callback. Top blogs are first mapped into TopBlogViewModel items with a
 * formatted title and subtitle. The two loads are independent of each other, and both
 * subscriptions are collected in mCompositeDisposable, which is inherited from WPresenter.
 */
package com.solvator.componentsocial.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.TimeUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.BrandActivityResponse
import com.solvator.basiclib.net.model.newmodel.response.TopBlogResponse
import com.solvator.basiclib.utils.StringFormatHelper
import com.solvator.componentsocial.model.ViewModel.TopBlogViewModel
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * 名称　：BrandHomeNewPresenter
 * 描述　：券商主页新版
 */
class BrandHomeNewPresenter @Inject constructor(private val mSocialApi: SocialApi) :
    WPresenter<BrandHomeNewPresenter.View>() {

    /**
     * 获取券商活动
     */
    fun loadBrandActivities(brandId: Int) {
        val disposable = mSocialApi.getBrandActivities(brandId)
            .applySchedulers<Response<BrandActivityResponse>>()
            .subscribe(Consumer { response ->
                if (response.isSuccess && response.data != null) {
                    mView?.loadActivitiesDataSuccess(response.data!!)
                } else {
                    // Failure covers an unsuccessful response or null data. Network errors also
                    // print a stack trace and report failure.
                    mView?.loadActivitiesDataFail()
                }
            }, Consumer {
                it.printStackTrace()
                mView?.loadActivitiesDataFail()
            })
        // Collected with this presenter's other subscriptions so they can be disposed of together.
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * 获取券商top博客
     */
    fun loadTopBlogs(brandId: Int, userId: Int) {
        // The request uses userId with the fixed arguments 1 and 3. The call may yield null, so
        // the chain is null-safe, and in that case nothing subscribes.
        val disposable =
            mSocialApi.getBrandTopBlogs(userId, 1, 3)?.applySchedulers<Response<TopBlogResponse>>()
                ?.subscribe(Consumer { response ->
                    val topBlogList: MutableList<TopBlogViewModel> = ArrayList()
                    // Null data or null items skip the mapping, so the view still receives an
                    // empty list rather than a failure callback.
                    if (response.data != null && response.data!!.items != null) {
                        if (response.data!!.items.size > 0) {
                            for (topBlog in response.data!!.items) {
                                val topBlogModel = TopBlogViewModel()
                                topBlogModel.blogId = topBlog.id.toInt()
                                // Long blogs use their title and the others use their intro,
                                // formatted together with the blog's files.
                                topBlogModel.title = StringFormatHelper.formatDataWithText(
                                    if (topBlog.isLongBlog) topBlog.title else topBlog.intro,
                                    topBlog.files
                                )
                                if (topBlog.userBaseInfo != null) {
                                    // The subtitle needs a nickname. With both nickname and
                                    // createTime it becomes "nickname · formatted time", with
                                    // createTime parsed by toLong. With only a nickname it is the
                                    // nickname alone. Without a nickname the subtitle keeps its
                                    // default.
                                    if (!TextUtils.isEmpty(topBlog.userBaseInfo.nickName) && !TextUtils.isEmpty(
                                            topBlog.createTime
                                        )
                                    ) {
                                        topBlogModel.subTitle =
                                            (topBlog.userBaseInfo.nickName + " · "
                                                    + TimeUtils.formatFeedTime(topBlog.createTime.toLong()))
                                    } else if (!TextUtils.isEmpty(topBlog.userBaseInfo.nickName)
                                        && TextUtils.isEmpty(topBlog.createTime)
                                    ) {
                                        topBlogModel.subTitle = topBlog.userBaseInfo.nickName
                                    }
                                }
                                topBlogList.add(topBlogModel)
                            }
                        }
                    }
                    // This is called even for an empty list. Errors only print a stack trace and
                    // produce no view callback, unlike the activities load.
                    mView?.getUserTopBlogs(topBlogList)
                }, Consumer { it.printStackTrace() })
        // This is null when the API returned no observable, so nothing is added.
        disposable?.addTo(mCompositeDisposable)
    }


    /**
     * Activities have a success and failure pair, while top blogs have only a single result
     * callback.
     */
    interface View : IView {
        /**
         * 获取券商活动数据成功
         * @param info BrandActivityResponse
         */
        fun loadActivitiesDataSuccess(info: BrandActivityResponse)

        /**
         * 获取券商活动数据失败
         */
        fun loadActivitiesDataFail()

        /**
         * 获取某人top博客
         * @param topBlogList List<TopBlogViewModel>
         */
        fun getUserTopBlogs(topBlogList: List<TopBlogViewModel>)
    }
}
