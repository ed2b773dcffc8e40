/*
 * Receives a notification-click intent through the Umeng base class. Its onMessage hands the body
 * string to a Handler created with the activity. The handler parses the JSON body into
 * OfflinePushMessageModel, passes its extra, custom and after_open values to PushWrap, and then
 * finishes. The window shrinks to one pixel at the top-left so the screen stays out of view.
 */
package com.solvator.basiclib.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.WindowManager
import com.solvator.basiclib.net.model.newmodel.response.OfflinePushMessageModel
import com.solvator.basiclib.sdkwrap.PushWrap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.message.UmengNotifyClickActivity

/**
 *  离线推送消息activity
 */
class OfflinePushActivity : UmengNotifyClickActivity() {

    private var handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                // A parse error is caught and printed, and the model is used only when it is not
                // null.
                val model:OfflinePushMessageModel?  = Gson().fromJson(msg.obj.toString(), object : TypeToken<OfflinePushMessageModel>(){}.type)
                if(model != null) {
                    PushWrap.handlePushClick(this@OfflinePushActivity, model.extra, model.body.custom, model.body.after_open)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // finish sits outside the try, so the activity also closes after a bad payload.
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 窗口缩到1像素，页面不可见
        window.setGravity(Gravity.LEFT or Gravity.TOP)
        val params: WindowManager.LayoutParams? = window.attributes
        params?.let {
            it.x = 0
            it.y = 0
            it.height = 1
            it.width = 1
        }
    }

    override fun onMessage(intent: Intent) {
        super.onMessage(intent)
        val body = intent.getStringExtra("body")
        // Message.obtain takes a message from the shared pool instead of allocating one.
        val message: Message = Message.obtain()
        message.obj = body
        handler.sendMessage(message)
    }
}
