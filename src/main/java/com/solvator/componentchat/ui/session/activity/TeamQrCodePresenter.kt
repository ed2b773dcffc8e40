/*
 * Fetches a group's share text from SocialApi and reports the result to its View. A successful
 * response passes its data value to getShareInfoSuccess. An unsuccessful response or a stream
 * error calls getShareInfoFail. The subscription is added to the presenter's composite disposable.
 */
package com.solvator.componentchat.ui.session.activity

import com.solvator.basiclib.expand.kotlin.addDisposable
import com.solvator.basiclib.expand.kotlin.applySchedulers
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi

import javax.inject.Inject

class TeamQrCodePresenter @Inject constructor(private val socialApi: SocialApi)
    : WPresenter<TeamQrCodePresenter.View>() {

    /**
     * 请求网络
     * @param groupChatId 群聊id
     */
    fun requestShareInfo(groupChatId: String) {
        val observable = socialApi.getShareInfo(groupChatId)
        val disposable = applySchedulers(observable).subscribe({
            if (it.isSuccess) {
                // data.value is passed on as is and may be null; the activity turns null into an
                // empty string.
                mView?.getShareInfoSuccess(it.data.value)
            } else {
                mView?.getShareInfoFail()
            }
        }, {
            it.printStackTrace()
            mView?.getShareInfoFail()
        })
        // Tracking the subscription in mCompositeDisposable lets it be disposed together with the
        // presenter's other requests.
        addDisposable(disposable, mCompositeDisposable)
    }

    interface View : IView {

        /**
         * 获取房间信息成功
         */
        fun getShareInfoSuccess(info: String?)

        /**
         * 获取房间信息失败
         */
        fun getShareInfoFail()
    }
}
