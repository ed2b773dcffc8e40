/*
 * Lists, binds and unbinds the user's third-party platform accounts through UserNetService and
 * reports the outcomes to a View. getThirdPlatformList rebuilds two maps keyed by platform name,
 * one for the user identification and one for the nickname. unBindThirdPlatform reads those maps,
 * so it only sends a request for a platform that appeared in the latest list response. Each
 * subscription is added to the presenter's composite disposable. On failure the error is only
 * printed and the View gets no callback.
 */
package com.solvator.componentuser.mvp.presenter

import android.text.TextUtils
import com.solvator.basiclib.expand.kotlin.addToComposite
import com.solvator.basiclib.expand.kotlin.applyScheduler
import com.solvator.basiclib.expand.kotlin.bindLifecycle
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.sdkwrap.ShareWrap
import javax.inject.Inject

class AccountSecurityPresenter @Inject constructor(private val mNetService:UserNetService)
    : WPresenter<AccountSecurityPresenter.View>(){


    /**
     * Platform name to user identification, refilled from each list response; this is where
     * unbinding gets its id.
     */
    private var userIdentifications = mutableMapOf<String,String>()
    private var nicknames = mutableMapOf<String,String>()


    /**
     * 绑定第三方平台
     */
    fun bindThirdPlatform(resultBean: ShareWrap.AuthResultBean){

        // Both fields must be non-empty, otherwise no request is sent and the View is not told.
        if (TextUtils.isEmpty(resultBean.userId) || TextUtils.isEmpty(resultBean.nickName)){
            // 第三方平台 userId 不能为空
            return
        }

        // The third argument carries the platform name taken from the auth result.
        val disposable = mNetService.bindThirdPlatform(
            resultBean.userId,
            resultBean.nickName,
            resultBean.nodejsNeedPlatName
        ).applyScheduler().withLoading(mView)
            .bindLifecycle(mView)
            .subscribe({
                mView?.bindSuccess()
            },{
                it.printStackTrace()
            })

        disposable.addToComposite(mCompositeDisposable)

    }


    /**
     * 获取第三方绑定信息
     */
    fun getThirdPlatformList(){

        val disposable = mNetService.getThirdPlatformList()
            .applyScheduler()
            .bindLifecycle(mView)
            .subscribe({response ->

                var wechatNick = ""
                // Every nickname starts empty, so a platform missing from the response reaches the
                // View as an empty string.
                var qqNick = ""
                var weiboNick = ""
                var twitterNick = ""
                var googleNick = ""
                var facebookNick = ""
                var lineNick = ""

                // Clearing first drops platforms that are gone from the server list, so unbinding
                // cannot use a stale id.
                userIdentifications.clear()
                nicknames.clear()

                // Every entry is stored in both maps, including platforms the when below ignores;
                // if "qq" appears twice, the later entry overwrites both map values and qqNick.
                response.data.List.forEach {
                    userIdentifications[it.Platform] = it.UserIdentification
                    nicknames[it.Platform] = it.NickName

                    when (it.Platform) {
                        "qq" -> qqNick = it.NickName
                        "weibo" -> weiboNick = it.NickName
                        "wechat" -> wechatNick = it.NickName
                        "twitter" -> twitterNick = it.NickName
                        "google" -> googleNick = it.NickName
                        "facebook" -> facebookNick = it.NickName
                        "line" -> lineNick = it.NickName
                        else -> {
                        }
                    }
                }

                // The weibo nickname goes into the parameter named sina.
                mView?.showThirdBindingInfo(wechatNick, qqNick, weiboNick,twitterNick,googleNick,facebookNick, lineNick)


            },{
                it.printStackTrace()
            })

        disposable.addToComposite(mCompositeDisposable)
    }


    /**
     * 解绑第三方平台
     */
    fun unBindThirdPlatform(platformName:String){

        // This is null if the list has not been fetched yet or the platform was absent from it.
        val userId = userIdentifications[platformName]
        val nickName = nicknames[platformName]

        // isEmpty treats null as empty, so unknown platforms return here without a request.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(nickName)){
            return
        }

        // The elvis defaults only satisfy the types, because both values passed the check above.
        val disposable = mNetService.unbindThirdPlatform(userId ?: "",nickName ?: "",platformName)
            .applyScheduler()
            .withLoading(mView)
            .bindLifecycle(mView)
            .subscribe({
                // The maps still hold the unbound entry until getThirdPlatformList runs again.
                mView?.unbindSuccess()
            },{
                it.printStackTrace()
            })

        disposable.addToComposite(mCompositeDisposable)
    }

    interface View : IView {

        fun showThirdBindingInfo(wechat:String,qq:String,sina:String,twitter:String,google:String,facebook:String,line:String)

        fun bindSuccess()

        fun unbindSuccess()

    }
}
