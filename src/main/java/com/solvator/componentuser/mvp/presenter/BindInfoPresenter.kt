/*
 * Asks the server whether an email or mobile number, with its nation, is already registered, and
 * passes the resulting flag to the View, or passes an error message if the check fails.
 */
package com.solvator.componentuser.mvp.presenter

import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.applyScheduler
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import javax.inject.Inject

class BindInfoPresenter @Inject constructor(private val mNetService:UserNetService): WPresenter<BindInfoPresenter.View>(){


    /**
     * 检查账号有没有注册过
     */
    fun checkAccount(email:String,mobile:String,nation:String){

        val disposable = mNetService.checkAccountExist(email, mobile, nation)
            .applyScheduler()
            .withLoading(mView)
            .subscribe({response ->
                if (response.isSuccess && response.data != null){
                    // 请求结果处理
                    mView?.onCheckResult(response.data.flag)

                }else{
                    // This branch covers a failed response or a missing payload, and
                    // response.message may be null.
                    mView?.showError(response.message)
                }
            },{
                it.printStackTrace()
                // A network or parsing failure sends an empty message.
                mView?.showError("")
            })

        disposable.addToComposite(mCompositeDisposable)
    }

    interface View : IView{

        fun onCheckResult(result:Boolean)

        fun showError(message: String?)

    }

}
