/*
 * Runs the network calls behind a ranking and follow-groups screen and reports each outcome to the
 * attached View through one callback per result. Each method builds an Rx chain on socialApi,
 * applies RxUtils.applySchedulers, and registers the subscription in mCompositeDisposable so it is
 * disposed along with the presenter's other requests. fetchRankPrime and fetchFollowGroupListByUid
 * share the rankPrime callbacks. The pageRequests counter, raised by fetchFollowGroupListByUid and
 * fetchFollowGroupList, lets only the newest page request reach the view. The follow and unfollow
 * calls echo position and item back so the view can update that row.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.model.basemodel.BaseResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.GetGroupListResponse
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentfollowtraders.R

import java.util.HashMap

import javax.inject.Inject

class RankPrimePresenter @Inject constructor(
): WPresenter<RankPrimePresenter.View>() {
    /**
     * getResponseCommonFailed is shared by the group list, follow, unfollow and account-follow
     * calls whenever the server answers but refuses.
     */
    interface View: IView {
        fun rankPrimeSuccess(bean: RankPrimeResponse)
        fun rankPrimeFailed(message: String?)
        fun followManyToGroupsSuccess(position: Int, item: ArrangementBean)
        fun getResponseCommonFailed(message: String?)
        fun getAccountFollowSuccess(request: FollowManyGroupsRequest)
        fun getFollowGroupListSuccess(list: List<GetGroupListResponse>)
        fun unFollowFromGroupsSuccess(position: Int, item: ArrangementBean)


    }

    /**
     * 获取prime排行数据
     */
    fun fetchRankPrime(requestMap: HashMap<String, String>) {
        // requestMap is passed straight to rankPrime. This method does not touch pageRequests, so
        // its answer is always delivered, and a page request already in flight is still delivered
        // after it.
        val disposable = HttpManager.getInstance().socialApi
                .rankPrime(requestMap)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response: Response<RankPrimeResponse>? ->
                    if (response!!.isSuccess) {
                        // A failed request or parse error goes to the second lambda instead, which
                        // shows the generic data_load_fail string rather than a server message.
                        mView?.rankPrimeSuccess(response.data)
                    } else {
                        mView?.rankPrimeFailed(response.message)
                    }
                }, { throwable: Throwable ->

                    mView?.rankPrimeFailed(ResUtils.getString(R.string.data_load_fail))
                    throwable.printStackTrace()
                })


        // Registering the subscription here lets the presenter dispose of it together with its
        // other requests.
        disposable.addTo(mCompositeDisposable)

    }
    /**
     * 按uid获取prime数据
     */
    fun fetchFollowGroupListByUid(uid:String,mark:Int) {
        // This reports through the same rankPrimeSuccess and rankPrimeFailed callbacks as
        // fetchRankPrime, so the view cannot tell which request answered. Only the last page
        // request's answer is handed on: an older first page (two reloads at once) would otherwise
        // land after the newer one as a second page and show each row twice.
        val request = ++pageRequests
        val disposable = HttpManager.getInstance().socialApi
            .getFollowGroupList(uid,mark)
            .compose(RxUtils.applySchedulers())
            .subscribe({ response: Response<RankPrimeResponse>? ->
                if (request != pageRequests) {
                    return@subscribe
                }
                if (response!!.isSuccess) {
                    mView?.rankPrimeSuccess(response.data)
                } else {
                    mView?.rankPrimeFailed(response.message)
                }
            }, { throwable: Throwable ->

                if (request == pageRequests) {
                    mView?.rankPrimeFailed(ResUtils.getString(R.string.data_load_fail))
                }
                throwable.printStackTrace()
            })


        disposable.addTo(mCompositeDisposable)

    }

    /** How many page requests fetchFollowGroupListByUid has made, and reloads begun (fetchFollowGroupList). */
    private var pageRequests = 0

    fun fetchFollowGroupList() {
        // The counter is raised before the call rather than when it answers, so older pages are
        // discarded even if this request later fails.
        pageRequests++ // a reload begins here: a page asked before it is no longer handed on
        val disposable = HttpManager.getInstance().socialApi
                .followGroupList
                .compose(RxUtils.applySchedulers())
                .subscribe({ response: Response<List<GetGroupListResponse>>? ->
                    if (response!!.isSuccess) {
                        // A thrown error is only printed, so the view gets no callback in that
                        // case.
                        mView?.getFollowGroupListSuccess(response.data )
                    } else {
                        mView?.getResponseCommonFailed(response.message)
                    }
                }, { throwable: Throwable ->

                    throwable.printStackTrace()
                })


        disposable.addTo(mCompositeDisposable)

    }
    /**
     * 取消跟单操作
     */
    fun unFollowFromGroups2(request: UnfollowFromGroupsRequest, position: Int, item: ArrangementBean){
        // position and item are not sent to the server; they are handed back unchanged on success
        // so the view knows which row to update.
        val disposable = HttpManager.getInstance().socialApi
                .unFollowFromGroups(request)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response: BaseResponse ->
                    if (response.isSuccess) {
                        mView?.unFollowFromGroupsSuccess(position, item)
                    } else {
                        mView?.getResponseCommonFailed(response.message)
                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
        disposable.addTo(mCompositeDisposable)

    }


    /**
     * This mirrors unFollowFromGroups2 for following: the same row echo on success, the same
     * shared failure callback, and errors are only printed.
     */
    fun followManyToGroups2(request: FollowManyGroupsRequest, position: Int, item: ArrangementBean){
        val disposable = HttpManager.getInstance().socialApi
                .followManyToGroups(request)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response: BaseResponse ->
                    if (response.isSuccess) {
                        mView?.followManyToGroupsSuccess(position, item)
                    } else {
                        mView?.getResponseCommonFailed(response.message)
                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
        disposable.addTo(mCompositeDisposable)

    }
    fun getAccountFollow(request: FollowManyGroupsRequest){
        // This uses the same followManyToGroups endpoint as followManyToGroups2, but
        // withLoading(mView) is applied first and success reports the request itself rather than a
        // row.
        HttpManager.getInstance().socialApi.followManyToGroups(request)
                .withLoading(this.mView)
                .compose(RxUtils.applySchedulers())
                .subscribe({ response: BaseResponse ->
                    if (response.isSuccess) {
                        mView?.getAccountFollowSuccess(request)
                    } else {
                        mView?.getResponseCommonFailed(response.message)
                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }
}
