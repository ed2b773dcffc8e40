/*
 * Fetches the user's followed symbols, keeps only those whose name matches a broker symbol name in
 * the online-order demo symbol map, and lets the user unfollow one symbol. Each request is wrapped
 * by a scheduler helper, reports to the view only if one is attached, and adds its disposable to
 * the shared composite so it can be cleared with the presenter. A failed load passes null to the
 * view, while a failed unfollow passes a message string.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.kotlin.applyObservableSchedulers
import com.solvator.basiclib.expand.kotlin.applySingleSchedulers
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.OnlineOrderDataManager
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.response.UserSymbolBean
import com.solvator.componentuser.R
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class NewMyAttentionPresenter @Inject constructor(
    private val mNetService: UserNetService) : WPresenter<NewMyAttentionPresenter.View>() {
    /**
     * Fetched lazily, so the singleton is first read when the filter runs.
     */
    private val dataManager by lazy {
        OnlineOrderDataManager.getInstance()
    }

    fun loadUserSymbols() {
        // The response is split into single symbols, filtered, then collected back into one list;
        // if nothing matches, the view gets an empty list, not null.
        val subscription = applySingleSchedulers(
            mNetService.getSymbolsOfUser()
                .flatMap { result ->
                    Observable.fromIterable(result.data.symbols)
                }.filter { t ->
                    // keep only symbols that the data manager knows
                    val demoMap = dataManager.demoSymbolMap
                    // Linear scan of all map values for each symbol; symbol "A" survives only if
                    // some entry's brokeIdSymbolName equals "A".
                    var isRealExist = false
                    for (entry in demoMap.values) {
                        if (TextUtils.equals(t.symbolName, entry.brokeIdSymbolName)) {
                            isRealExist = true
                            break
                        }
                    }

                    return@filter isRealExist
                }
                .toList())
            .subscribe(
                Consumer { data ->
                    mView?.setSymbolList(data)
                }, Consumer {
                    it.printStackTrace()
                    // Null tells the view the load failed, as distinct from an empty result.
                    mView?.setSymbolList(null)
                })
        addToComposite(subscription, mCompositeDisposable)
    }

    /**
     * 取消关注
     */
    fun cancelAttention(symbol: String, position: Int) {
        val subscription = applyObservableSchedulers(
            mNetService.unfollowSymbol(symbol).bindView(mView)
        ).subscribe(
            Consumer { result ->
                if (result.isSuccess) {
                    mView?.run {
                        // The position is handed back so the view can remove the row the request
                        // came from.
                        deleteSymbolSuccess(ResUtils.getString(R.string.cancel_attention_success),
                            position)
                    }
                } else {
                    mView?.run {
                        // The server message may be null, hence the nullable parameter.
                        deleteSymbolFailed(result.message)
                    }
                }
            }, Consumer {
                mView?.run {
                    // Every stream error is shown as the no-connection message, whatever its
                    // cause.
                    deleteSymbolFailed(ResUtils.getString(R.string.network_not_connect))
                }
                it.printStackTrace()
            })
        addToComposite(subscription, mCompositeDisposable)
    }

    interface View : IView {
        /**
         * 设置关注列表
         */
        fun setSymbolList(aData: List<UserSymbolBean.SymbolsBean>?)

        fun deleteSymbolSuccess(message: String, position: Int)

        fun deleteSymbolFailed(message: String?)
    }
}
