/*
 * Handles a tap on a push notification by reading the GoogleMessage from the intent extras and
 * picking a destination URL, either from its action or from an event code that overrides it. For
 * event pushes it also clears the server-side notices and refreshes the shared reminder model in
 * the background. It then reports the click and finishes without showing any UI of its own.
 */
package com.solvator.basiclib.service.googlepush

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.constants.StaticData
import com.solvator.basiclib.event.RemindNewsEvent
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.net.model.newmodel.response.RemindNewsModel
import com.solvator.basiclib.sdkwrap.PushWrap
import com.solvator.basiclib.utils.RxUtils
import com.solvator.basiclib.webview.WebviewUrlHelper
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.greenrobot.eventbus.EventBus

/**
 * 点击 Notification 的 handle
 */
class PushClickHandleActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_MODEL_KEY = "EXTRA_MODEL"
    }

    /**
     * CheckResult is suppressed because the subscriptions are never stored or disposed, so they
     * keep running after finish() below.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra, or one of another type, gives null; toUrl is then empty and control
        // falls through to opening the main screen.
        val pushModel = intent.getParcelableExtra<Parcelable>(EXTRA_MODEL_KEY) as? GoogleMessage
        var toUrl = (pushModel?.action ?: "").trim()

        //处理直接跳转相关逻辑 关闭红点
        val map = pushModel?.extras
        // Both key spellings are accepted, and "Event" wins unless its value is empty, e.g.
        // {"Event":"", "event":"2"} gives "2".
        if (map != null && (map.containsKey("Event") || map.containsKey("event"))) {
            var event = map["Event"]
            if (TextUtils.isEmpty(event)) {
                event = map["event"]
            }
            // Only codes 1 to 4 replace the action URL; any other code keeps the action, but the
            // clear request below still runs with it.
            when (event) {
                "1" -> toUrl = "followmeapp://msg?type=comment"
                "2" -> toUrl = "followmeapp://msg?type=praise"
                "3" -> toUrl = "followmeapp://msg?type=comment"
                "4" -> toUrl = "followmeapp://msg?type=at_me"
            }

            //清除通知红点，再重新获取提醒数据
            HttpManager.getInstance().socialApi
                    .notificationClear(event)
                    .subscribeOn(RxUtils.getSchedulerIO())
                    .subscribe(Consumer {
                        // Runs only after the clear call emits, and a response with null data is
                        // filtered out so the shared model stays unchanged.
                        HttpManager.getInstance().socialApi.notice
                                .filter(Predicate<Response<RemindNewsModel>> { it.data != null })
                                .map(Function<Response<RemindNewsModel>, RemindNewsModel> { it.data })
                                .subscribe(Consumer {
                                    // Copies fields into the existing shared model instead of
                                    // replacing it, then posts the new model on the default
                                    // EventBus.
                                    StaticData.remindNewsModel.a = it.a
                                    StaticData.remindNewsModel.b = it.b
                                    StaticData.remindNewsModel.c = it.c
                                    StaticData.remindNewsModel.f = it.f
                                    StaticData.remindNewsModel.m = it.m
                                    StaticData.remindNewsModel.t = it.t
                                    StaticData.remindNewsModel.u = it.u
                                    StaticData.remindNewsModel.p = it.p
                                    StaticData.remindNewsModel.systemMessage = it.systemMessage
                                    //EventBus 消息改变
                                    EventBus.getDefault().post(RemindNewsEvent(it))
                                }, Consumer {
                                    it.printStackTrace()
                                })
                    }, Consumer {
                        it.printStackTrace()
                    })
        }

        // Exact URLs are matched first; any other non-empty value goes to the web view helper.
        if (!TextUtils.isEmpty(toUrl)) {
            when {
                toUrl == "followmeapp://openapp" -> {
                    if (!FollowMeApp.isContainsMainFragmentActivity()) {
                        FollowMeApp.toMainFragmentActivity(this, 0)
                    }
                }
                // Only the prefix is checked; the index value after it is not read here.
                toUrl.startsWith("followmeapp://order?index=") -> {
                    ActivityRouterHelper.openNewOrder(this)
                }
                toUrl == "followmeapp://social/financialcalendar" -> {
                    ActivityRouterHelper.openMainOfType(this, 1)
                }
                toUrl == "followmeapp://social/firewirenews" -> {
                    ActivityRouterHelper.openMainOfType(this, 2)
                }
                toUrl == "followmeapp://social/socialhome" -> {
                    ActivityRouterHelper.openMainOfType(this, 3)
                }
                else -> WebviewUrlHelper.openUrlWithTitle(this, toUrl, "", true)
            }
        } else if (!FollowMeApp.isContainsMainFragmentActivity()) {
            FollowMeApp.toMainFragmentActivity(this, 0)
        }

        // Reports status 3 for a click, where the messaging service reports 1 on delivery; the URL
        // sent is the rewritten one when an event code replaced the action.
        PushWrap.feedbackPush(toUrl, pushModel?.msgId, 3)

        finish()

    }

}
