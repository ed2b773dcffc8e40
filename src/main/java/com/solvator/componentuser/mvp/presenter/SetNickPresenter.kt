/*
 * Submits a new nickname and moves the user on to the avatar step when the server accepts it.
 * setNickName sends an empty avatar with the nick. Only on a successful response does it fetch the
 * current user info, then it passes the original response on. The view either jumps to setting an
 * avatar or shows the server's message, and the subscription is added to mCompositeDisposable.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.net.api.impl.UserNetService
import io.reactivex.Observable
import javax.inject.Inject

/**
 * description: 设置昵称
 */

class SetNickPresenter @Inject constructor(
        val mNetService: UserNetService
) : WPresenter<SetNickPresenter.View>() {

    interface View : IView {
        fun showError(message: String?)
        fun setRandomNick(result: String)
        fun showInputError(message: String)
        fun jumpToSetAvatar()
        fun showChangeText()
    }

    fun setNickName(nick: String) {
        //设置新名称 不改变头像
        val disposable = mNetService.setNickAndAvatar("",nick)
              .flatMap { response ->
                  if (response.isSuccess){
                      // The map returns the nickname response, not the user info, so the isSuccess
                      // check below reads the nickname result.
                      mNetService.getCurrentUserInfo().map { response }
                  }else{
                      Observable.just(response)
                  }

              }
                .ioToMain()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.jumpToSetAvatar()
                    } else {
                        mView?.showError(it.getMessage())
                    }

                }, {
                    it.printStackTrace()
                    // Request errors reach the view as an empty message.
                    mView?.showError("")
                })
        disposable.addTo(mCompositeDisposable)
    }
}
