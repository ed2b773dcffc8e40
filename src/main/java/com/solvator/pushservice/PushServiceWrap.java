/*
 * Static helpers around the Umeng push SDK. At startup, init or initWithCredentials configures
 * UMConfigure, gets the PushAgent singleton and registers the HuaWeiRegister and MiPushRegistar
 * channels. After that, registerWithListener registers the device and passes the device token to
 * an optional RegisterListener. Every other helper looks up the same PushAgent instance from the
 * Context it is given, and enablePush and disablePush share one callback that only logs.
 */
package com.solvator.pushservice;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushServiceWrap {

    // 用户 appkey
    private static final String appKey ="YOUR_UMENG_APP_KEY";
    // 用户 Push Secret
    private static final String appSecret = "YOUR_UMENG_PUSH_SECRET";
    private static final String miPushAppId = "YOUR_MIPUSH_APP_ID";
    private static final String miPushAppKey = "YOUR_MIPUSH_APP_KEY";

    /**
     * Every credential comes from the class constants; only the channel string comes from the
     * caller, and it is passed to UMConfigure unchanged.
     */
    public static void init(Application application, String channel){
        // UMConfigure.init runs before the PushAgent calls below, so the SDK is configured with
        // the key and secret by the time the agent and vendor registrars are touched.
        UMConfigure.init(application, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, appSecret);
        PushAgent mPushAgent = PushAgent.getInstance(application);
        mPushAgent.setDisplayNotificationNumber(0);
        HuaWeiRegister.register(application);
        MiPushRegistar.register(application,miPushAppId, miPushAppKey);
    }

    /**
     * The appKey and appSecret parameters shadow the static fields of the same names, so the
     * caller's pair goes to UMConfigure. The MiPushRegistar id and key below still come from the
     * class constants.
     */
    public static void initWithCredentials(Application application, String channel, String appKey, String appSecret){
        UMConfigure.init(application, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, appSecret);
        PushAgent mPushAgent = PushAgent.getInstance(application);
        mPushAgent.setDisplayNotificationNumber(0);
        HuaWeiRegister.register(application);
        MiPushRegistar.register(application,miPushAppId, miPushAppKey);
    }

    public static void notifyAppStart(Context context){
        PushAgent.getInstance(context).onAppStart();
    }

    public static void enablePush(Context context){
        PushAgent.getInstance(context).enable(umengCallback);
    }

    public static void disablePush(Context context){
        PushAgent.getInstance(context).disable(umengCallback);
    }

    public static String getRegistrationId2(Context context){
        return PushAgent.getInstance(context).getRegistrationId();
    }

    /**
     * Shared by enablePush and disablePush, so both outcomes are only logged and callers get no
     * result back. The two failure strings are joined with no separator; for example, "a" and "b"
     * log as "ab".
     */
    private static IUmengCallback umengCallback = new IUmengCallback() {
        @Override
        public void onSuccess() {
            Log.d("PushServiceWrap", "IUmengCallback onSuccess ");
        }

        @Override
        public void onFailure(String s, String s1) {
            Log.d("PushServiceWrap", "IUmengCallback onFailure: " + s + s1);
        }
    };

    public static void register2(Application application) {
        // Passing null means the success path only logs the token, because the null check in
        // onSuccess skips the listener.
        registerWithListener(application, null);
    }

    public static void registerWithListener(Application application, RegisterListener registerListener) {
        //注册推送服务
        PushAgent.getInstance(application).register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回 device token
                Log.d("PushServiceWrap", "umeng push agent Device Token " + deviceToken);
                // registerListener is captured from the enclosing call, so each registration
                // reports to the listener given at that call.
                if (registerListener != null) {
                    registerListener.onSuccess(deviceToken);
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged; RegisterListener has no failure method, so its caller
                // gets no callback in this case.
                Log.d("PushServiceWrap", "umeng push register fail: " + s + s1);
            }
        });
    }
}
