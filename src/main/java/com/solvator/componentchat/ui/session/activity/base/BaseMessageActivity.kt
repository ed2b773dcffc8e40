/*
 * Hosts a chat session screen: on creation it reads the chat partner from the intent, builds the
 * subclass's UI customization and message fragment, and reports the current chat target to the
 * server when a user is logged in. Subclasses supply the session type, the container, the fragment
 * and whether the proximity sensor is used. The sensor listener is registered in onResume and
 * removed in onPause, and switches audio playback to the earpiece when something is near. A new
 * intent reruns parseIntent and onSessionChanged, so the fragment is replaced in the same
 * container.
 */
package com.solvator.componentchat.ui.session.activity.base

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.net.model.basemodel.FlagResponse
import com.solvator.basiclib.net.model.basemodel.Response
import com.solvator.basiclib.utils.RxUtils
import com.solvator.componentchat.ui.session.fragment.IMMessageFragment
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.business.preference.UserPreferences
import com.netease.nim.uikit.business.session.audio.MessageAudioControl
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.functions.Consumer

/**
 * 会话窗口基类
 */
abstract class BaseMessageActivity <P : IPresenter,B : ViewDataBinding>: IMUI<P,B>() {

    /**
     * 聊天对象
     */
    protected var account: String? = null

    /**
     * Both stay null unless enableSensor returned true in onCreate. proximitySensor also stays
     * null on devices without one, and then the listener is never registered.
     */
    private var sensorManager: SensorManager? = null
    private var proximitySensor: Sensor? = null

    /**
     * UI定制
     */
    var sessionCustomization: SessionCustomization? = null

    /**
     * 会话消息列表界面Fragment
     */
    protected var messageFragment: IMMessageFragment? = null


    abstract fun createCustomization(): SessionCustomization?

    /**
     * 聊天对象类型
     */
    protected abstract val sessionType: SessionTypeEnum

    /**
     * View id that parseIntent passes to replaceFragment as the fragment container.
     */
    protected abstract val containerId: Int

    /**
     * 创建会话消息列表界面Fragment
     */
    protected abstract fun createFragment(): IMMessageFragment

    /**
     * Read once in onCreate; returning true makes initSensor run, so onResume can register the
     * proximity listener.
     */
    protected abstract fun enableSensor(): Boolean

    /*
         * ****************************** life cycle ******************************
         */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before onSessionChanged, which is given the account that this call sets.
        parseIntent()

        if (enableSensor()) {
            initSensor()
        }
        onSessionChanged(account)


        // Reporting needs a logged-in user; the same check guards the report made in onDestroy.
        if (UserManager.isLoggedIn()) {
            reportChatTarget()
        }
    }

    /**
     * For P2P sessions the account goes in the first argument, and for Team sessions in the
     * second, with an empty string in the other slot. isBind ties the request to this activity's
     * DESTROY event. onDestroy passes false so that the request is not bound to the lifecycle that
     * is ending.
     */
    private fun reportChatTarget(isBind: Boolean = true) {
        var observable = HttpManager.getInstance().socialApi
            .reportChatTarget(
                if (sessionType === SessionTypeEnum.P2P) account else "",
                if (sessionType === SessionTypeEnum.Team) account else ""
            )
            .compose(RxUtils.applySchedulers())
        if (isBind) observable = observable.compose<Response<FlagResponse>>(bindUntilEvent<Response<FlagResponse>>(ActivityEvent.DESTROY))
        observable.subscribe(
            Consumer { response: Response<FlagResponse> ->
                response.data?.let {
                    // A response whose flag is false tells the fragment that the user is
                    // forbidden. A null data body does nothing, and errors are only printed.
                    if (!it.flag) messageFragment?.notifyUserForbidden()
                }
            },
            Consumer { throwable ->
                throwable.printStackTrace()
            }
        )

    }


    open fun onSessionChanged(account: String?) {}


    private fun parseIntent() {
        // The account is read first, so createCustomization and createFragment, which run after
        // it, see the value from the current intent.
        account = intent.getStringExtra("account")
        sessionCustomization = createCustomization()

        // This also runs from onNewIntent, where it replaces the previous fragment in the same
        // container.
        messageFragment = replaceFragment(containerId, createFragment()) as IMMessageFragment
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the customization so that it can handle results of
        // actions it started.
        if (sessionCustomization != null) {
            sessionCustomization!!.onActivityResult(this, requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        if (sensorManager != null && proximitySensor != null) {
            // 注册传感器监听
            sensorManager!!.registerListener(
                sensorEventListener,
                proximitySensor,  // 这里使用灵敏度为3，具体哪个更好，可以自行试验
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    override fun onPause() {
        super.onPause()
        if (sensorManager != null && proximitySensor != null) {
            // 解除注册
            sensorManager!!.unregisterListener(sensorEventListener)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (UserManager.isLoggedIn())  reportChatTarget(false)
    }


    override fun onBackPressed() {
        // The fragment gets the first chance at the back press; the activity handles it only when
        // the fragment is absent or returns false.
        if (messageFragment == null || !messageFragment!!.onBackPressed()) {
            super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // 应用运行时，保证onNewIntent调用之前不会调用onCreate/onStart，这三个方法都是运行在主线程中，所以下面的代码是线程安全的。
        super.onNewIntent(intent)

        // 开发者调用setIntent更新当前Intent，否则之后调用getIntent获取到的仍然是原来的Intent。
        setIntent(intent)

        // 处理 Intent
        parseIntent()
        onSessionChanged(account)
    }

    private fun initSensor() {
        // 获取距离传感器
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        if (sensorManager != null) {
            proximitySensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        }
    }

    /**
     * 传感器处理
     */
    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

        override fun onSensorChanged(event: SensorEvent) {
            // A reading of 0 counts as near and forces earpiece mode; any other reading restores
            // the mode saved in user preferences.
            if (0.0f == event.values[0]) { // 靠近
                MessageAudioControl.getInstance(this@BaseMessageActivity).setEarPhoneModeEnable(true)
            } else { // 远离
                MessageAudioControl.getInstance(this@BaseMessageActivity)
                    .setEarPhoneModeEnable(UserPreferences.isEarPhoneModeEnable())
            }
        }

    }
}
