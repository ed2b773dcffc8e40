/*
 * Handles a tap on an IM notification by shrinking its window to one pixel, opening the matching
 * chat or the main screen, and then finishing. While the main activity still exists it opens the
 * chat directly. Otherwise it checks the cached account and either opens the main screen for login
 * or passes the messages to routeNotificationIntent.
 */
package com.solvator.componentchat.ui.main

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.DemoCache
import com.solvator.componentchat.util.SysInfoUtil
import com.netease.nimlib.sdk.NimIntent
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Invisible 1x1 activity that routes a clicked IM notification and finishes at once.
 */
class IMNotificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setGravity(Gravity.LEFT or Gravity.TOP)
        val params = window.attributes
        params.x = 0
        params.y = 0
        params.height = 1
        params.width = 1

        // A restored instance swaps in an empty intent, so the notification extra is not routed a
        // second time.
        if (savedInstanceState != null) {
            intent = Intent()
        }

        if (FollowMeApp.isContainsMainFragmentActivity()) {
            // 如果应用没有被销毁
            // 只处理第一条消息
            if (intent.hasExtra(NimIntent.EXTRA_NOTIFY_CONTENT)) {
                val messages = intent.getSerializableExtra(NimIntent.EXTRA_NOTIFY_CONTENT) as ArrayList<IMMessage>
                // An empty list opens nothing and only reaches finish.
                if (messages.isNotEmpty()) {
                    val message = messages[0]
                    val sessionType = message.sessionType
                    when (sessionType) {
                        SessionTypeEnum.P2P -> {
                            // The second argument is 0 for one-to-one sessions and 1 for team
                            // sessions, and other session types open nothing.
                            ActivityRouterHelper.openChat(message.sessionId, 0)
                        }

                        SessionTypeEnum.Team -> {
                            ActivityRouterHelper.openChat(message.sessionId, 1)
                        }

                        else -> {}
                    }
                }

            }
        } else {
            // 如果应用被销毁了
            // 是否未登录
            val account = DemoCache.getAccount()
            if (TextUtils.isEmpty(account)) {
                // When no account is cached and isAppRunning returns true, the activity only
                // closes.
                if (SysInfoUtil.isAppRunning(this)) {
                    finish()
                    return
                }
                // 登录后跳转
                ActivityRouterHelper.openMainWithTypeAndTab(this, 3, 0)
            } else {
                // 已登录
                val intent = intent
                if (intent != null) {
                    if (intent.hasExtra(NimIntent.EXTRA_NOTIFY_CONTENT)) {
                        routeNotificationIntent(intent)
                    }
                }
            }
        }
        // Every branch except the early return reaches this line, so the activity always closes
        // after routing.
        finish()
    }

    /**
     * A single message opens main with that message; several open the main list tab.
     */
    private fun routeNotificationIntent(intent: Intent) {
        val messages = intent.getSerializableExtra(NimIntent.EXTRA_NOTIFY_CONTENT) as ArrayList<IMMessage>
        // For example, three messages open the list tab, and an empty list does the same.
        if (messages.size == 1) {
            val bundle = Bundle()
            bundle.putSerializable(NimIntent.EXTRA_NOTIFY_CONTENT, messages[0])
            ActivityRouterHelper.openMainWithBundle(this, bundle)
        } else {
            ActivityRouterHelper.openMainWithTypeAndTab(this, 3, 0)
        }
    }
}
