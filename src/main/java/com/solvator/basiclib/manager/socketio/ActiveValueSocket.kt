/*
 * Keeps one SignalR hub connection to the push server open while a user is logged in, and turns
 * each pushed "Send" message into a UI effect. connect() builds and starts the connection on
 * demand. Its start-failure and close callbacks post what=1 messages to a private HandlerThread,
 * which calls connect() again after a growing delay. Incoming JSON is routed by its SignalRType:
 * type 4 shows an animated tip or hands the text to tipListener, type 43201 opens a dialog route,
 * and any other type goes to listeners added with registerListener. All UI work and listener
 * dispatch is posted to the top activity's UI thread.
 */
package com.solvator.basiclib.manager.socketio

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.solvator.basiclib.R
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.databinding.ViewToastActiveValueBinding
import com.solvator.basiclib.di.module.NetworkModule
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.custom.ActiveSocketReceiveModel
import com.solvator.basiclib.net.model.newmodel.response.ActiveValueMessageResponse
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap
import com.solvator.basiclib.utils.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState

import org.json.JSONException
import org.json.JSONObject

/**
 * 活跃值链接
 */
object ActiveValueSocket {
    /**
     * The current hub connection. Each connect() that gets past its guards replaces it, after
     * stopping the old one.
     */
    private var connection: HubConnection? = null
    /**
     * Registered listeners, each with the message types it accepts. A type list containing -1
     * accepts every dispatched type.
     */
    private val receiveModels: MutableList<ActiveSocketReceiveModel> = ArrayList()

    /**
     * Created by the first connect(). Its only message, what=1, runs connect() again on the
     * background thread, which is how retries are delayed.
     */
    private var handler: Handler? = null
    /**
     * True from just before a connection is built until its start succeeds, fails or throws. While
     * true, it blocks overlapping connect() calls and keeps onClosed from scheduling a retry.
     */
    private var connecting = false
    const val maxRetryDelay = 6
    /**
     * 重连延迟
     */
    private var retryDelaySeconds = 3
    /**
     * Tag of the tip overlay inside its container; showToast uses it to tell whether an overlay is
     * already on screen.
     */
    private const val activeValueTag = "ACTIVE_VALUE_TAG"

    /**
     * Receives the tip text instead of the overlay when the top activity is one of the two classes
     * checked in showTipOnActivity.
     */
    interface OnShowTipOfFansListener {
        fun setOnShowTipOfFansListener(text: String)
    }

    /**
     * A single slot: setTipListener replaces any earlier listener.
     */
    private var tipListener: OnShowTipOfFansListener? = null

    /**
     * SignalRType of a push that opens the common dialog route instead of reaching listeners.
     */
    private const val commonDialogType = 43201
    private val gson = Gson()

    fun setTipListener(listener: OnShowTipOfFansListener) {
        tipListener = listener
    }

    /**
     * Adds an entry without checking for duplicates, so registering the same listener twice
     * delivers each matching push twice.
     */
    fun <T> registerListener(listener: ActiveSocketReceiveListener<T>?, vararg code: Int) {
        receiveModels.add(ActiveSocketReceiveModel(listener, code.toList()))
    }

    fun <T> unregisterListener(listener: ActiveSocketReceiveListener<T>?) {
        if (listener == null) {
            return
        }
        // Only the first entry for the listener is removed. The break also ends the loop before
        // the iterator sees the changed list, which would otherwise throw
        // ConcurrentModificationException.
        for (receiveModel in receiveModels) {
            if (receiveModel.getListener<Any?>() == listener) {
                receiveModels.remove(receiveModel)
                break
            }
        }
    }

    @SuppressLint("CheckResult")
    fun connect() {
        try {
            if (handler == null) {
                val thread = HandlerThread("activeThread")
                thread.start()

                handler = object : Handler(thread.looper) {
                    override fun handleMessage(msg: Message) {
                        when (msg.what) {
                            1 -> {
                                connect()
                            }
                        }
                    }
                }
            }

            // A connection still starting is left to finish: the client reports it DISCONNECTED
            // and cannot stop it, so a second one beside it would get every push twice.
            if (connecting) {
                return
            }
            // Any earlier connection object is stopped before a new one replaces it, so two
            // connections are not left running.
            if (connection != null || connection?.connectionState == HubConnectionState.CONNECTED) {
                disconnect()
            }

            // Without a logged-in user nothing starts and no retry is scheduled, so a later
            // connect() call is needed.
            if (!UserManager.isLoggedIn()) {
                return
            }
            connecting = true

            // The common request headers go with the connection, minus the "Connection" entry,
            // which is removed from that header object before it is handed over.
            connection = HubConnectionBuilder
                .create(Config.BaseUrlManager.getPushUrl())
                .withHeaders(NetworkModule.commonHeaders.apply { remove("Connection") })
                .build()

            // Each push arrives as one string holding a JSON object with an int SignalRType and a
            // string Content. A message that fails to parse is logged and dropped.
            connection?.on("Send", {
                LogUtils.d("active value message: $it")
                try {
                    val jsonObject = JSONObject(it)

                    val type = jsonObject.getInt("SignalRType")
                    val content = jsonObject.getString("Content")
                    when (type) {
                        //活跃值
                        4 -> {
                            // Example: body 5 gives the tip string plus "+5", body -2 gives it
                            // plus "-2", and 0 gives it plus "0".
                            val signalRBodyBean = gson.fromJson(
                                content,
                                ActiveValueMessageResponse.SignalRBodyBean::class.java
                            )
                            val value = signalRBodyBean.body
                            val tipText = ResUtils.getString2(R.string.active_value_str) +(if (value > 0) {
                                "+$value"
                            } else {
                                value.toString()
                            })
                            // The signed value is dispatched as type 100 only when logged in and
                            // markFbcoinShownOnce returns false for the user id.
                            if (UserManager.isLoggedIn() && !AppStatisticsWrap.markFbcoinShownOnce(UserManager.getUserId())) {
                                ActivityUtils.getTopActivity()
                                    ?.runOnUiThread {
                                        dispatchToListeners(
                                            100,
                                            if (value > 0) "+$value" else "$value"
                                        )
                                    }
                            }
                            //不论什么情况都弹吐司
                            ActivityUtils.getTopActivity()
                                ?.runOnUiThread { showTipOnActivity(tipText) }
                        }

                        //弹窗
                        commonDialogType -> {
                            // If Gson yields null, nothing opens.
                            gson.fromJson(
                                content,
                                ActiveValueMessageResponse.CommonDialogBean::class.java
                            )?.let { commonBean ->
                                ActivityUtils.getTopActivity()?.runOnUiThread { openCommonDialog(commonBean) }
                            }
                        }

                        else -> {
                            // Any other type passes the raw Content string to matching listeners
                            // on the UI thread.
                            ActivityUtils.getTopActivity()
                                ?.runOnUiThread { dispatchToListeners(type, content) }
                        }
                    }
                } catch (jsonSyntaxException: JsonSyntaxException) {
                    jsonSyntaxException.printStackTrace()
                } catch (jsonException: JSONException) {
                    jsonException.printStackTrace()
                }
            }, String::class.java)

            connection?.onClosed {
                LogUtils.d("active value connect on closed")
                // A close that arrives while a new start is under way, such as the stop of the
                // previous connection from connect(), schedules no retry.
                if (connecting) {
                    return@onClosed
                }
                // Example: with the delay at 3, the first retry is posted after 4 seconds, the
                // next after 5, and so on.
                incrementRetryDelay()
                handler?.sendEmptyMessageDelayed(1, retryDelaySeconds * 1000L)
            }

            connection
                ?.start()
                ?.subscribe({
                    LogUtils.d("active value connect success")
                    connecting = false
                    retryDelaySeconds = 3

                    // The hub method "Send" is invoked with no arguments only when the connection
                    // is up.
                    if (connection?.connectionState == HubConnectionState.CONNECTED) {
                        connection?.send("Send")
                    }
                }
                ) { throwable: Throwable ->
                    connecting = false
                    LogUtils.d("active value connect fail: ${throwable.message}")
                    throwable.printStackTrace()
                    // Same delayed retry path as onClosed, through the handler thread.
                    incrementRetryDelay()
                    handler?.sendEmptyMessageDelayed(1, retryDelaySeconds * 1000L)
                }
        } catch (e: Exception) {
            // A start that never began leaves the next connect() free to try again
            connecting = false
            e.printStackTrace()
        }
    }


    @SuppressLint("CheckResult")
    fun disconnect() {
        try {
            // A null connection also passes this check, and the ?. call then does nothing.
            if (connection?.connectionState != HubConnectionState.DISCONNECTED) {
                LogUtils.d("active value disconnect")
                connection?.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showToast(framelayout: FrameLayout, text: String) {
        // If a tagged overlay is still in the container, the new text is dropped, not queued. The
        // tag disappears once the push-out animation removes the view.
        var view = framelayout.findViewWithTag<ViewGroup>(activeValueTag)
        if (view == null) {
            val binding = DataBindingUtil.inflate<ViewToastActiveValueBinding>(
                LayoutInflater.from(framelayout.context),
                R.layout.view_toast_active_value,
                null,
                false
            )
            binding.textView.text = text

            val animation = createPushAnimation(framelayout.context, binding.root, framelayout)
            binding.root.tag = activeValueTag
            framelayout.addView(binding.root)
            // The push-in plays on the inner toastView, while the push-out set up by
            // createPushAnimation plays on the whole root.
            binding.toastView.startAnimation(animation)
        }
    }


    /**
     * Chains two animations. When push-in ends, the view stays for 500 ms, then push-out runs, and
     * its end removes the view from container.
     */
    private fun createPushAnimation(context: Context, view: View, container: ViewGroup): Animation {
        val pushInAnimation = AnimationUtils.loadAnimation(context, R.anim.active_dialog_push_in)
        val pushOutAnimation = AnimationUtils.loadAnimation(context, R.anim.active_dialog_push_out)
        pushInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                animation?.cancel()
                view.postDelayed({
                    pushOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            container.removeView(view)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }

                    })

                    view.startAnimation(pushOutAnimation)

                }, 500)


            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })

        return pushInAnimation
    }

    private fun dispatchToListeners(signType: Int, messageContent: Any?) {
        // Dispatch walks a copy, so a listener that registers or unregisters during receivePush
        // does not change the list being iterated.
        val cacheList: MutableList<ActiveSocketReceiveModel> = ArrayList()
        cacheList.addAll(receiveModels)
        for (item in cacheList) {
            // An entry subscribed to -1 receives every type exactly once, even if its list also
            // names the type, because of the continue.
            if (item.ids.contains(-1)) {
                @Suppress("UNCHECKED_CAST")
                item.getListener<Any?>().receivePush(
                    signType,
                    messageContent
                )
                continue
            }
            if (!item.ids.contains(signType)) {
                continue
            }
            @Suppress("UNCHECKED_CAST")
            item.getListener<Any?>().receivePush(
                signType,
                messageContent
            )
        }
    }

    private fun openCommonDialog(dialogBean: ActiveValueMessageResponse.CommonDialogBean) {
        // If fileWidth or fileHeight is null, the ?: return leaves the method before navigation,
        // so no dialog opens.
        ARouter.getInstance()
            .build("/app/globalCommonDialog")
            .withInt("imageWidth", dialogBean.fileWidth ?: return)
            .withInt("imageHeight",dialogBean.fileHeight ?: return)
            .withString("imageUrl", dialogBean.fileUrl)
            .withString("jumpUrl", dialogBean.jumpUrl)
            .navigation()
    }


    private fun showTipOnActivity(tipText: String) {
        // 在当前Activity中找到根布局
        val activity = ActivityUtils.getTopActivity()
        activity.runOnUiThread {
            // For these two activity classes the overlay is skipped and the text goes to
            // tipListener; with no listener set, no tip appears.
            if (activity.localClassName
                == "com.solvator.componentsocial.ui.activity.FansActivity"
            ) {
                tipListener?.setOnShowTipOfFansListener(tipText)
            } else {
                if (activity.localClassName ==
                    "com.solvator.componentsocial.ui.activity.ThemeAndAttentionActivity"
                ) {
                    tipListener?.setOnShowTipOfFansListener(tipText)
                } else {
                    val rootView = activity.findViewById<View>(android.R.id.content)
                    // The overlay is added as the last child of the FrameLayout two levels above
                    // the content view, so it is drawn over the activity's content.
                    val rootLayout = (rootView as ViewGroup).parent.parent as FrameLayout
                    showToast(rootLayout, tipText)
                }
            }
        }
    }

    /**
     * The delay grows by one second per failure or close. At 62, 62/3 is 20 and the value is kept;
     * at 63, 63/3 is 21, so it drops back to 3. Scheduled delays thus stay between 3 and 62
     * seconds.
     */
    private fun incrementRetryDelay() {
        retryDelaySeconds++
        if (retryDelaySeconds / 3 > 20) {
            retryDelaySeconds = 3
        }
    }
}
