/*
 * Loads a broker's spread data and network stability from SocialApi and pushes the results to the
 * attached View. In loadBrokerSpread, the server list and names are delivered only when serverId
 * is -1, while the spread list and update time are delivered on every successful response. A
 * failed response or error reports failure to both the server and spread callbacks. Every
 * subscription is added to mCompositeDisposable, and each View call goes through mView?, so
 * nothing is delivered when no view is attached.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.newmodel.response.BrandSpreadResponse
import com.solvator.basiclib.utils.RxUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class BrandSpreadPresenter @Inject constructor(
    private val socialApi: SocialApi
) : WPresenter<BrandSpreadPresenter.View>() {

    fun loadBrokerSpread(id: Int, serverId: Int) {
        socialApi.getBrokerSpread(id, serverId)
            .compose(RxUtils.applySchedulers())
            .subscribe({
                // A null body, null data or a false isSuccess all count as failure; the message is
                // empty when the body itself is null.
                if (it == null || it.data == null || !it.isSuccess) {
                    mView?.onServiceListFailed()
                    mView?.onSpreadListFailed(it?.message ?: "")
                } else {
                    // With serverId -1 the view also receives the server list and names; any other
                    // value updates only the spread and update time.
                    if (serverId == -1) {
                        mView?.onServiceListSuccess(it.data.serverids)
                        // A null or empty server list reports onServiceListFailed even though
                        // onServiceListSuccess has already been called with it.
                        if (it.data.serverids?.isNotEmpty() == true) {
                            // Server names are collected into one list, in serverids order, so
                            // setServiceName is called once with all of them.
                            val subscribe: Disposable = Observable.fromIterable(it.data.serverids)
                                .map { bean: BrandSpreadResponse.ServeridsBean -> bean.servername }
                                .ioMain()
                                .toList()
                                .subscribe({ list -> mView?.setServiceName(list) }) {
                                    mView?.onServiceListFailed()
                                }

                            subscribe.addTo(mCompositeDisposable)
                        } else {
                            mView?.onServiceListFailed()
                        }
                    }
                    // unixTime is in seconds
                    mView?.setUpdateTime(it.data.unixTime.toLong() * 1000)
                    // The spread list is passed on as is and may be null.
                    mView?.onSpreadListSuccess(it.data.sybspread)
                }
            }, {
                // Errors report failure to both callbacks with an empty message, since there is no
                // response text to show.
                mView?.onServiceListFailed()
                mView?.onSpreadListFailed("")
                it.printStackTrace()
            }).addTo(mCompositeDisposable)
    }

    /**
     * 网络环境
     *
     * @param id
     */
    fun loadNetworkEnvironment(id: Int) {
        socialApi.getNetworkEnvironment(id)
            .compose(RxUtils.applySchedulers())
            .subscribe({ model ->
                if (model != null && model.data != null && model.isSuccess) {
                    // Only netStability from the payload reaches the view.
                    mView?.onNetworkEnvironmentSuccess(model.data.netStability)
                } else {
                    mView?.onNetworkEnvironmentFailed()
                }
            }, { throwable ->
                throwable.printStackTrace()
                mView?.onNetworkEnvironmentFailed()
            }).addTo(mCompositeDisposable)
    }

    interface View : IView {
        fun setServiceName(list: MutableList<String>)
        fun onServiceListSuccess(serverIdList: List<BrandSpreadResponse.ServeridsBean>?)
        fun onServiceListFailed()
        fun setUpdateTime(time: Long)
        fun onSpreadListSuccess(data: MutableList<BrandSpreadResponse.SybspreadBean>?)
        fun onSpreadListFailed(message: String)

        /**
         * 网络环境
         *
         * @param netStability
         */
        fun onNetworkEnvironmentSuccess(netStability: Double)

        fun onNetworkEnvironmentFailed()
    }
}
