/*
 * Settings-screen presenter that sends each user action as one request through the injected
 * UserNetService or ConfigBusinessImpl and reports the result to the View. Each UserNetService
 * call is moved between threads with ioToMain and stored in mCompositeDisposable. Results take one
 * of three routes: a response with isSuccess true calls the success callback with its data, a
 * response with isSuccess false calls the failure callback with the server message, and a thrown
 * error calls the failure callback with the network_not_connect string. The switch or radio
 * buttons the user touched are passed through unchanged, so the View receives them back in its
 * callback.
 */
package com.solvator.componentuser.mvp.presenter

import android.widget.RadioButton
import com.solvator.basiclib.expand.kotlin.addTo
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.withLoading
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce
import com.solvator.basiclib.mvp.base.IView
import com.solvator.basiclib.mvp.base.WPresenter
import com.solvator.basiclib.net.api.impl.ConfigBusinessImpl
import com.solvator.basiclib.net.api.impl.UserNetService
import com.solvator.basiclib.net.model.newmodel.request.GlobalRiskControlRequest
import com.solvator.basiclib.net.model.newmodel.response.FastOpenCloseOrderResponse
import com.solvator.basiclib.net.model.newmodel.response.GlobalRiskControlResponse
import com.solvator.basiclib.widget.switchview.SwitchView
import com.solvator.componentuser.R
import com.trello.rxlifecycle2.LifecycleProvider
import javax.inject.Inject

/**
 * 通用设置页Presenter
 */
class CommonSettingPresenter @Inject
/**
 * The service arrives through constructor injection, and every request method in this class uses
 * this one instance.
 */
constructor(mNetService: UserNetService) : WPresenter<CommonSettingPresenter.View>() {

    /**
     * 用户网络请求中心
     */
    private val netService: UserNetService = mNetService

    // All four fast open/close toggles report through the same disableFastCloseSuccess and
    // disableFastCloseFaied callbacks, so the SwitchView passed back is what tells the View which
    // switch got the answer.
    fun disableFastClose(tableView: SwitchView) {
        netService.disableFastClose()
                .ioToMain()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.disableFastCloseSuccess(it.data, tableView)
                    } else {
                        mView?.disableFastCloseFaied(it.message, tableView)
                    }
                }, {
                    // Every thrown error becomes the network-not-connected text, whatever its
                    // cause, and the trace is printed.
                    mView?.disableFastCloseFaied(ResUtils.getString(R.string.network_not_connect), tableView)
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    fun disableFastOpen(tableView: SwitchView) {
        netService.disableFastOpen()
                .ioToMain()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.disableFastCloseSuccess(it.data, tableView)
                    } else {
                        mView?.disableFastCloseFaied(it.message, tableView)
                    }
                }, {
                    mView?.disableFastCloseFaied(ResUtils.getString(R.string.network_not_connect), tableView)
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    fun enableFastClose(tableView: SwitchView) {

        netService.enableFastClose()
                .ioToMain()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.disableFastCloseSuccess(it.data, tableView)
                    } else {
                        mView?.disableFastCloseFaied(it.message, tableView)
                    }
                }, {
                    mView?.disableFastCloseFaied(ResUtils.getString(R.string.network_not_connect), tableView)
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    fun enableFastOpen(tableView: SwitchView) {

        netService.enableFastOpen()
                .ioToMain()
                .subscribe({
                    if (it.isSuccess) {
                        mView?.disableFastCloseSuccess(it.data, tableView)
                    } else {
                        mView?.disableFastCloseFaied(it.message, tableView)
                    }
                }, {
                    mView?.disableFastCloseFaied(ResUtils.getString(R.string.network_not_connect), tableView)
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    // This overload always shows the loading dialog.
    fun getGlobalRiskControl() {
        getGlobalRiskControl(true)
    }

    fun getGlobalRiskControl(showLoading: Boolean) {
        // Scheduled before the loading dialog binds, so the dialog is shown on the calling (main) thread.
        var observable = netService.getGlobalRiskControl().ioToMain()
        // When showLoading is false, only the loading dialog is skipped; the request and both
        // callbacks stay the same.
        if (showLoading) observable = observable.withLoading(mView)
        observable
                .subscribe({
                    if (it.isSuccess) {
                        mView?.onGetGlobalRiskControlSuccess(it.data)
                    } else {
                        mView?.onGetGlobalRiskControlFailed(it.message)
                    }
                }, {
                    mView?.onGetGlobalRiskControlFailed(ResUtils.getString(R.string.network_not_connect))
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * 设置手机全局风控
     * @param request 请求参数
     */
    fun setGlobalRiskControl(request: GlobalRiskControlRequest?, rbLeft: RadioButton?, rbRight: RadioButton?) {
        // On success, only rbLeft goes back as the chosen button. Both buttons go back on failure,
        // whether the server rejected the change or the request threw.
        netService.setGlobalRiskControl(request)
                .ioToMain()
                .withLoading(mView)
                .subscribe({
                    if (it.isSuccess) {
                        mView?.onSetGlobalRiskControlSuccess(rbLeft)
                    } else {
                        mView?.onSetGlobalRiskControlFailed(it.message, rbLeft, rbRight)
                    }
                }, {
                    mView?.onSetGlobalRiskControlFailed(ResUtils.getString(R.string.network_not_connect), rbLeft, rbRight)
                    it.printStackTrace()
                })
                .addTo(mCompositeDisposable)
    }

    /**
     * 获取快速平仓、快速开仓配置
     */
    fun getFastCloseOpenConfig() {
        // Both config requests use one new ConfigBusinessImpl and run independently, so either
        // success callback may arrive first.
        val impl = ConfigBusinessImpl()
        // The cast needs mView to be non-null and to implement LifecycleProvider, otherwise it
        // throws before any request starts.
        impl.getFastClose(mView as LifecycleProvider<*>)
                .subscribe({
                    mView?.onGetFastCloseSuccess(it)
                }, { it.printStackTrace() })
                .addTo(mCompositeDisposable)

        impl.getFastOpen(mView as LifecycleProvider<*>)
                .subscribe({
                    mView?.onGetFastOpenSuccess(it)
                    // The fast-open value is also saved to SettingSharePrefernce through the
                    // View's activityInstance.
                    SettingSharePrefernce.setQuickTakeOrder(mView?.activityInstance, it)
                }, { it.printStackTrace() })
                .addTo(mCompositeDisposable)
    }

    // These are the callbacks the Activity must implement. Each failure callback gets a message
    // that is either server-supplied or the network_not_connect string.
    interface View : IView {
        /**
         * 获取风控开关失败
         */
        fun onGetGlobalRiskControlFailed(msg: String)

        /**
         * 获取风控开关成功
         */
        fun onGetGlobalRiskControlSuccess(response: GlobalRiskControlResponse)

        /**
         * 关闭/开启手机风控，成功
         */
        fun onSetGlobalRiskControlSuccess(rbChoose: RadioButton?)

        /**
         * 关闭/开启手机风控，失败
         */
        fun onSetGlobalRiskControlFailed(msg: String, rbLeft: RadioButton?, rbRight: RadioButton?)

        /**
         * 关闭快速开仓下单、快速平仓下单 响应
         */
        fun disableFastCloseSuccess(response: FastOpenCloseOrderResponse, tableView: SwitchView)

        /**
         * 关闭快速开仓下单、快速平仓下单 出错响应
         */
        fun disableFastCloseFaied(msg: String, tableView: SwitchView)

        /**
         * This receives the fast-close flag from ConfigBusinessImpl.getFastClose and is called
         * only on success.
         */
        fun onGetFastCloseSuccess(enable: Boolean)

        fun onGetFastOpenSuccess(enable: Boolean)
    }

}
