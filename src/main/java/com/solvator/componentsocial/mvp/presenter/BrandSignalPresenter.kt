/*
 * Drives a broker's signal list: it loads a ranking page, follows or unfollows strategies into
 * groups, and sets a signal's pinned state. Each method sends one SocialApi request, switches
 * schedulers and reports the outcome to the View. Follow and unfollow hand the caller's
 * ArrangementBean back on success so the view knows which row changed. Unsuccessful responses
 * forward the server message, which may be null, while stream errors send the localized
 * data_load_fail string. All subscriptions go into the inherited mCompositeDisposable.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.data.viewmodel.ArrangementBean
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.request.FollowManyGroupsRequest
import com.solvator.basiclib.net.model.newmodel.request.SetSignalTopRequest
import com.solvator.basiclib.net.model.newmodel.request.UnfollowFromGroupsRequest
import com.solvator.basiclib.net.model.newmodel.response.RankPrimeResponse
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentsocial.R
import io.reactivex.functions.Consumer
import java.util.HashMap
import javax.inject.Inject

class BrandSignalPresenter @Inject constructor(private val socialApi: SocialApi)
    : WPresenter<BrandSignalPresenter.View>() {

    // 查询信号排行
    fun queryRankPrime(rank: Int, requestMap: HashMap<String, String>, orderBy: String) {
        // The result of brokerRankPrime is handled with safe calls. If it is null, nothing is
        // subscribed, no view callback fires and nothing is added to mCompositeDisposable.
        val disposable = socialApi.brokerRankPrime(rank, requestMap)
                ?.applySchedulers()
                ?.subscribe(Consumer {
                    if (it.isSuccess && it.data != null) {
                        val bean = it.data!!
                        // Items are changed in place before the view sees them: each gets type 2
                        // and this call's orderBy. For example, orderBy "x" marks every row of the
                        // page with "x". A null list is skipped, and the bean is still delivered.
                        bean.list?.let {
                            it.forEach {
                                it.type = 2
                                it.orderby = orderBy
                            }
                        }
                        mView?.rankPrimeSuccess(bean)
                    } else {
                        // A successful flag with null data also lands here, passing the server
                        // message, which may be null.
                        mView?.rankPrimeFailed(it.message)
                    }
                }, Consumer {
                    // The view is told first, and the trace is printed after.
                    mView?.rankPrimeFailed(ResUtils.getString2(R.string.data_load_fail))
                    it.printStackTrace()
                })

        disposable?.addTo(mCompositeDisposable)
    }

    //关注策略灯至分组
    fun followManyToGroups(request: FollowManyGroupsRequest,
                           item: ArrangementBean) {
        // Unlike queryRankPrime, this wraps the stream with RxUtils.applySchedulers through
        // compose instead of the applySchedulers extension.
        val disposable = socialApi.followManyToGroups(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        // The item itself is not changed here; it is only passed back to identify
                        // the followed row.
                        mView?.followManyToGroupsSuccess(item)
                    } else {
                        mView?.getResponseCommonFailed(it.message)
                    }
                }, Consumer {
                    // A transport error reports a localized load-failure string to the view.
                    mView?.getResponseCommonFailed(ResUtils.getString2(R.string.data_load_fail))
                    it.printStackTrace()
                })
        disposable.addTo(mCompositeDisposable)
    }

    // 设置跟单顶置状态
    fun setSignalTop(request: SetSignalTopRequest) {
        val disposable = socialApi.brokerTopRank(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        // Success passes no data to the view.
                        mView?.setSignalTopSuccess()
                    } else {
                        mView?.setSignalTopFailed(it.message)
                    }
                }, Consumer {
                    // A transport error reports a localized load-failure string through
                    // setSignalTopFailed.
                    mView?.setSignalTopFailed(ResUtils.getString2(R.string.data_load_fail))
                    it.printStackTrace()
                })
        disposable.addTo(mCompositeDisposable)
    }

    //取消关注策略灯至分组
    fun unFollowFromGroups(request: UnfollowFromGroupsRequest,
                           item: ArrangementBean) {
        // This is handled the same way as followManyToGroups, with unFollowFromGroupsSuccess on
        // success and the shared getResponseCommonFailed for both kinds of failure.
        val disposable = socialApi.unFollowFromGroups(request)
                .compose(RxUtils.applySchedulers())
                .subscribe(Consumer {
                    if (it.isSuccess) {
                        mView?.unFollowFromGroupsSuccess(item)

                    } else {
                        mView?.getResponseCommonFailed(it.message)
                    }
                }, Consumer {
                    mView?.getResponseCommonFailed(ResUtils.getString2(R.string.data_load_fail))
                    it.printStackTrace()
                })
        disposable.addTo(mCompositeDisposable)
    }

    /**
     * setSignalTop is the only action with its own failure callback; follow and unfollow share
     * getResponseCommonFailed.
     */
    interface View : IView {
        /**
         * 信号排行成功
         */
        fun rankPrimeSuccess(bean: RankPrimeResponse)

        /**
         * 信号排行失败
         */
        fun rankPrimeFailed(message: String?)

        /**
         * 关注策略灯成功
         */
        fun followManyToGroupsSuccess(item: ArrangementBean)

        /**
         * 设置顶置状态成功
         */
        fun setSignalTopSuccess()

        /**
         * Receives either the server message, possibly null, or the localized load-failure string
         * when the stream errors.
         */
        fun setSignalTopFailed(message: String?)

        /**
         * 取消关注策略灯至分组成功
         */
        fun unFollowFromGroupsSuccess(item: ArrangementBean)

        /**
         * 普通的失败
         */
        fun getResponseCommonFailed(message: String?)
    }
}
