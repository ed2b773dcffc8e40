/*
 * Sends a follow or unfollow request for a symbol collection and reports how it ended to the
 * attached view. toggleAttention runs the call through switchThread and bindLoading, sorts the
 * result into one of three outcomes for the View callbacks, and adds the subscription to the
 * presenter's composite.
 */
package com.solvator.componenttrade.ui.presenter

import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindLoading
import com.solvator.basiclib.expand.kotlin.switchThread
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import io.reactivex.functions.Consumer
import javax.inject.Inject

class SymbolGatherPresenter @Inject constructor(private val socialApi: SocialApi)
    : WPresenter<SymbolGatherPresenter.View>() {

    /**
     * 设置品种集合关注状态
     */
    fun toggleAttention(attention: Boolean, topicId: Int) {
        // attention true sends 2 and false sends 1 as the first argument, and the same flag is
        // passed back to the view so it can tell which action ended.
        socialApi.attentionTheme(if (attention) 2 else 1, topicId)
                .switchThread()
                .bindLoading(mView)
                .subscribe(Consumer {
                    // A response that arrives with flag false is a business failure, reported with
                    // systemError false, while a thrown error below passes true instead.
                    if (it.data.flag) {
                        mView?.attentionSuccess(attention)
                    } else {
                        mView?.attentionFail(attention, false)
                    }
                }, Consumer {
                    it.printStackTrace()
                    mView?.attentionFail(attention, true)
                }).addTo(mCompositeDisposable)
    }

    interface View : IView {

        /**
         * 关注/取消品种集合失败
         *
         * @param attention true 已关注,false 已取消
         */
        fun attentionFail(attention: Boolean, systemError: Boolean)

        /**
         * 关注/取消品种集合成功
         *
         * @param attention true 已关注,false 已取消
         */
        fun attentionSuccess(attention: Boolean)

        /**
         * 获取品种K线数据失败
         */
        fun getSymbolKLineFailure()

        /**
         * 获取品种K线数据成功
         */
        fun getSymbolKLineSuccess(it: List<SymnbolKLineModel>)
    }
}
