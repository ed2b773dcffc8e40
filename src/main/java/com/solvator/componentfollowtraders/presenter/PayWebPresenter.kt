/*
 * Extends the web page presenter with two page codes that finish the current screen and set a
 * result for the screen that opened it. handleWebCode handles 400001 and 400002 itself and marks
 * the callback successful. Every other code goes to WebPresenter.handleWebCode.
 */
package com.solvator.componentfollowtraders.presenter

import com.solvator.basiclib.data.viewmodel.WebInfoModel
import com.solvator.basiclib.event.NotifyPageRefreshEvent
import com.solvator.basiclib.mvp.base.WebPresenter
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import javax.inject.Inject

class PayWebPresenter @Inject constructor(mGson: Gson) :
    WebPresenter<PayWebPresenter.View>(mGson) {

    @Throws(JSONException::class)
    override fun handleWebCode(src: WebInfoModel, callback: CallBackModel): CallBackModel {
        when (callback.code) {
            400001 -> {
                //跳转主页面
                val view = mView
                // The result is set and the screen finished only while a View is attached, but the
                // refresh event is posted either way.
                if (view != null) {
                    view.context.setResult(RESULT_CODE_GOTO_MAIN_FRAGMENT_ACT)
                    view.context.finish()
                }
                EventBus.getDefault().post(NotifyPageRefreshEvent(RESULT_CODE_GOTO_MAIN_FRAGMENT_ACT))
                // The same callback object is returned with isSuccess set, and the superclass is
                // not called.
                callback.isSuccess = true
                return callback
            }
            400002 -> {
                //跳转我的跟单
                val view = mView
                if (view != null) {
                    view.context.setResult(RESULT_CODE_GOTO_MINE_FOLLOW_ACT)
                    view.context.finish()
                }
                EventBus.getDefault().post(NotifyPageRefreshEvent(RESULT_CODE_GOTO_MAIN_FRAGMENT_ACT))
                callback.isSuccess = true
                return callback
            }
        }
        return super.handleWebCode(src, callback)
    }

    interface View : WebPresenter.View {

    }


    /**
     * Result codes the opening screen receives: 1001 for the main page and 1002 for the follow
     * list.
     */
    companion object {
        const val RESULT_CODE_GOTO_MAIN_FRAGMENT_ACT = 1001
        const val RESULT_CODE_GOTO_MINE_FOLLOW_ACT = 1002
    }
}
