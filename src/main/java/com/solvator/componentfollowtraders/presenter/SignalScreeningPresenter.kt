/*
 * Presenter for the signal screening screen's network calls: country ranking, best-traded symbols,
 * and the follow-group list, create, edit, delete, reorder and bulk-follow requests. Every method
 * takes the same path: it gets a stream from the HttpManager social API, applies
 * RxUtils.applySchedulers, subscribes, and passes the outcome to the nullable mView through one of
 * the View callbacks. Each subscription is added to the inherited mCompositeDisposable, which,
 * with mView, is the only state the methods share. A reply whose isSuccess is false always goes to
 * getResponseCommonFailed with the server's message.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.showLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.BaseResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.CreateGroupRequest
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.ChangeGroupSortRequest
import com.solvator.basiclib.net.model.newmodel.response.CreateGroupResponse
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankOfCountryResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R
import javax.inject.Inject

/**
 * The View type argument is nullable, so every callback is made with ?. and is skipped when no
 * view is attached.
 */
class SignalScreeningPresenter @Inject constructor() : WPresenter<SignalScreeningPresenter.View?>() {
    /**
     * 获取国家列表
     */
    fun getRankOfCountry() {
        val disposable = HttpManager.getInstance().socialApi.rankOfCountry()
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.getRankOfCountrySuccess(response.data)
                } else {
                    // Non-success responses and transport errors go to the shared failure
                    // callback.
                    mView?.getResponseCommonFailed(response.message)
                }
            }, {
                it.printStackTrace()
                mView?.getResponseCommonFailed(it.message)
            })
        // Adding the subscription to the shared composite puts it under the container that holds
        // all of this presenter's subscriptions, so they can be disposed together.
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取交易最好的品种列表
     */
    fun getBestSymbol() {
        // From this request on, the error lambda only prints the stack trace, so a transport
        // failure gives the view no callback at all.
        val disposable = HttpManager.getInstance().socialApi.bestSymbol
            .compose(RxUtils.applySchedulers())
            .subscribe({ response: Response<List<String>> ->
                if (response.isSuccess) {
                    mView?.getBestSymbolSuccess(response.data)
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, { it.printStackTrace() })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 获取自选列表
     */
    fun getFollowGroupList() {
        // showLoading(mView) is applied before the scheduler transform and is used only by the
        // list, create, edit and delete group calls; the rank, symbol, bulk-follow and sort
        // requests run without it.
        val disposable = HttpManager.getInstance().socialApi.followGroupList
            .showLoading(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.getFollowGroupListSuccess(response.data)
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, { it.printStackTrace() })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 创建关注组
     */
    fun createFollowGroup(request: CreateGroupRequest) {
        val disposable = HttpManager.getInstance().socialApi.createFollowGroup(request)
            .showLoading(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.createFollowGroupSuccess(response.data)
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, { it.printStackTrace() })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 修改关注组
     */
    fun editeFollowGroup(id: String, request: GetGroupListResponse) {
        // The id is passed to the API separately from the edited group body; on success the view
        // gets a fixed localized text rather than the server's message.
        val disposable = HttpManager.getInstance().socialApi.editeFollowGroup(id, request)
            .showLoading(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    mView?.changeGroupNameSuccess(
                        ResUtils.getString(
                            R.string.change_success_2
                        )
                    )
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, { it.printStackTrace() })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 删除关注组
     */
    fun deleteFollowGroup(uid: String) {
        val disposable = HttpManager.getInstance().socialApi.deleteFollowGroup(uid)
            .showLoading(mView)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    // As with the edit call, the success text comes from string resources, so the
                    // server message is used only in the failure branch.
                    mView?.deleteFollowGroupSuccess(ResUtils.getString(R.string.delete_success))
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, { it.printStackTrace() })
        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 关注多个组
     */
    fun followManyToGroups(request: FollowManyGroupsRequest, uid: String) {
        val disposable =
            HttpManager.getInstance().socialApi.followManyToGroups(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response ->
                if (response.isSuccess) {
                    // The uid sent back is the caller's argument, not a value read from the
                    // response, and it is not part of the request either; it only tells the view
                    // which item the reply belongs to.
                    mView?.followManyToGroupsSuccess(uid)
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, {
                it.printStackTrace()
            })

        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * 修改关注组排序
     */
    fun changeGroupSort(ids: List<String>) {
        // The ids go into idList unchanged, with no sorting or de-duplication; for example
        // ["b","a"] is sent as ["b","a"], so the caller supplies the final order.
        val request = ChangeGroupSortRequest()
        request.idList = ids
        val disposable = HttpManager.getInstance().socialApi.changeGroupSort(request)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response: BaseResponse ->
                if (response.isSuccess) {
                    // A successful reorder reuses the rename callback and passes the server's
                    // message, so changeGroupNameSuccess has to handle both rename and reorder
                    // results.
                    mView?.changeGroupNameSuccess(response.message)
                } else {
                    mView?.getResponseCommonFailed(response.message)
                }
            }, { it.printStackTrace() })

        disposable.addToComposite(mCompositeDisposable)
    }

    /**
     * Callbacks the screen implements; the country, symbol, group list and create callbacks
     * receive the response's data field directly, while every non-success reply funnels into
     * getResponseCommonFailed.
     */
    interface View : IView {
        //获取国家列表
        fun getRankOfCountrySuccess(list: List<RankOfCountryResponse>)

        //创建关注组成功
        fun createFollowGroupSuccess(response: CreateGroupResponse)

        //删除关注组
        fun deleteFollowGroupSuccess(message: String?)

        //获取自选列表
        fun getFollowGroupListSuccess(list: List<GetGroupListResponse>)

        //修改关注组名字
        fun changeGroupNameSuccess(message: String?)

        //关注多个组
        fun followManyToGroupsSuccess(uid: String?)

        //获取交易最好的品种列表
        fun getBestSymbolSuccess(list: List<String>)

        //获取数据失败
        fun getResponseCommonFailed(message: String?)
    }
}
