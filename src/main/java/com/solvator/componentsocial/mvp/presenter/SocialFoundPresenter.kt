/*
 * Loads topic and banner data for a View and reports each result back through that View's success
 * or fail callbacks. Topics go through a callback-style call on microBlogBusiness. Banners come
 * from an RxJava Observable that is reshaped into a list of FoundFragment.BannerBean before
 * delivery. Every result is delivered through mView?, so nothing is reported while no view is
 * attached.
 */
package com.solvator.componentsocial.mvp.presenter

import android.annotation.SuppressLint
import com.solvator.basiclib.callback.ResponseCallback
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.newmodel.response.BlogTopicsModel
import com.solvator.componentsocial.net.SocialMicroBlogBusiness
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl
import com.solvator.componentsocial.servicesImpl.SocialNetService
import com.solvator.componentsocial.ui.fragment.newblogs.FoundFragment
import io.reactivex.Observable
import javax.inject.Inject

class SocialFoundPresenter @Inject constructor(
    private val netService: SocialNetService
) : WPresenter<SocialFoundPresenter.View>() {

    /**
     * Assigned in init, so it is non-null once construction finishes; loadBanner relies on this
     * with !!.
     */
    private var microBlogBusiness: SocialMicroBlogBusiness? = null

    init {
        microBlogBusiness = SocialMicroBlogBusinessImpl()
    }

    /**
     * 话题数据
     *
     * @param pageIndex 页数
     * @param pageSize 单页数据量
     * @param topicType 话题分组
     */
    fun loadTopicData(
        pageIndex: Int,
        pageSize: Int,
        topicType: Int
    ) {
        // activityInstance is read through mView?, so null is passed when no view is attached.
        microBlogBusiness?.getTopicData(mView?.activityInstance, pageIndex, pageSize, topicType,
            object : ResponseCallback<ArrayList<BlogTopicsModel>>() {
                override fun onSuccess(topics: ArrayList<BlogTopicsModel>?) {
                    mView?.loadTopicDataSuccess(topics)
                }

                override fun onFail(e: Throwable?) {
                    mView?.loadTopicDataFail()
                }
            })
    }

    /**
     * 获取广告贴
     */
    @SuppressLint("CheckResult")
    fun loadBanner() {
        // Requests a fixed page (1, 15, 1) and flattens its list into single items. If data or
        // list is null, fromIterable rejects the null, the stream fails, and the view gets
        // loadBannerFail. toList gathers the mapped beans into one list, so an empty page still
        // reaches loadBannerSuccess with an empty list.
        microBlogBusiness!!
            .getBannerList(mView?.activityInstance, 1, 15, 1)
            .flatMap { responsePage -> Observable.fromIterable(responsePage.data?.list) }
            .map { promotionModel ->
                FoundFragment.BannerBean(
                    promotionModel.imageUrl,
                    promotionModel.activeLink,
                    promotionModel.activityTitle,
                    promotionModel.activitySubTitle,
                    promotionModel.configCode
                )
            }
            .toList()
            .applySchedulers()
            .subscribe(
                { bean ->
                    mView?.loadBannerSuccess(bean)
                },
                { throwable ->
                    mView?.loadBannerFail()
                    throwable.printStackTrace()
                })
            ?.addTo(mCompositeDisposable)
    }

    /**
     * Each load method has a success and a fail callback pair here, and exactly one of the pair is
     * called per request while a view is attached.
     */
    interface View : IView {

        fun loadTopicDataSuccess(topics: ArrayList<BlogTopicsModel>?)

        fun loadTopicDataFail()


        fun loadBannerSuccess(bannerList: List<FoundFragment.BannerBean>?)

        fun loadBannerFail()
    }
}
