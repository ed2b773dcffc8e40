/*
 * Loads one topic's data and sends a follow choice for it through SocialApi, reporting each result
 * to the attached View. Each request runs through ioToMain and is stored in mCompositeDisposable.
 * Results reach the view only through mView?, so they are dropped while no view is attached.
 */
package com.solvator.componentsocial.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.bindView
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.TopicDataByIdModel
import io.reactivex.functions.Consumer
import javax.inject.Inject

class TopicGatherPresenter @Inject constructor(private val socialApi: SocialApi)
    : WPresenter<TopicGatherPresenter.View>() {

    /**
     * Both a response with isSuccess false and a thrown error end in loadTipicDataFail. Only a
     * successful response passes its data to the view.
     */
    fun loadTopicData(topicId: Int) {
        val disposable = socialApi.getTopicDataById(topicId)
                .ioToMain()
                .subscribe(Consumer<Response<TopicDataByIdModel>> { response -> if (response.isSuccess) mView?.loadTipicDataSuccess(response.data) else mView?.loadTipicDataFail() },
                        Consumer { throwable ->
                            throwable.printStackTrace()
                            mView?.loadTipicDataFail()
                        })
        disposable.addTo(mCompositeDisposable)
    }

    fun attentionTopic(attention: Boolean, topicId: Int) {
        // An attention of true sends 2 as the first argument, and false sends 1. The attention
        // value goes back unchanged to every callback, so the view knows which action finished.
        val disposable = socialApi.attentionTheme(if (attention) 2 else 1, topicId)
                .ioToMain()
                .bindView(mView)
                .subscribe(Consumer<Response<FlagResponse>> { response ->
                    if (response.data.flag)
                        mView?.attentionSuccess(attention)
                    else
                        mView?.attentionFail(attention, false)
                },
                        Consumer { throwable ->
                            throwable.printStackTrace()
                            // systemError is true only here, when the request itself throws. A
                            // delivered response whose flag is false reports false instead.
                            mView?.attentionFail(attention, true)
                        })
        disposable.addTo(mCompositeDisposable)
    }

    interface View : IView {
        /** 显示话题数据是失败 */
        fun loadTipicDataFail()

        /** 显示话题数据是成功 */
        fun loadTipicDataSuccess(data: TopicDataByIdModel)

        /** 关注话题成功 */
        fun attentionSuccess(attention: Boolean)

        /** 关注话题失败
         * @param systemError true 系统错误
         * false 没有提交数据错误
         */
        fun attentionFail(attention: Boolean, systemError: Boolean)
    }
}
