/*
 * Loads the team's server-side info through SocialApi for the activity's View. Only responses
 * marked successful reach getGroupInfoSuccess; errors are printed and reported through
 * getGroupInfoFail. The subscription is added to mCompositeDisposable, and mView is called through
 * safe calls.
 */
package com.solvator.componentchat.ui.session.activity

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.SocialApi
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.TeamInfoModel
import io.reactivex.functions.Consumer
import javax.inject.Inject

class IMTeamMessageActivityPresenter @Inject constructor(private val socialApi: SocialApi) :
    WPresenter<IMTeamMessageActivityPresenter.View>() {

    /**
     * 加载群信息
     */
    fun loadTeamInfo(groupChatId: String) {
        socialApi.getTeamInfo(groupChatId).ioToMain().subscribe(object :Consumer<Response<TeamInfoModel>>{
            override fun accept(value: Response<TeamInfoModel>) {
                // A response that arrives but is not successful calls neither View method, so the
                // banner keeps its previous state.
                if (value.isSuccess){
                    mView?.getGroupInfoSuccess(value.data)
                }
            }
        },object :Consumer<Throwable>{
            override fun accept(value: Throwable) {
                value.printStackTrace()
                mView?.getGroupInfoFail()
            }

        }).addTo(mCompositeDisposable)
    }

    interface View : IView {
        /**
         * 获取群聊信息成功
         */
        fun getGroupInfoSuccess(data: TeamInfoModel?)

        /**
         * 获取群聊信息失败
         */
        fun getGroupInfoFail()
    }
}
