/*
 * Sends user account events to the Sensors Analytics SDK. Each static method builds a JSONObject
 * of properties, gets the shared SensorsDataAPI instance, tracks a named event and then flushes.
 * The login, nickname and registration methods first bind the user id through login, and the last
 * two also write the same properties to the user profile. Missing input makes a method return
 * quietly, and caught exceptions are only printed.
 */
package com.solvator.basiclib.sensor;

import android.content.Context;
import android.text.TextUtils;

import com.solvator.basiclib.data.viewmodel.UserModel;
import com.solvator.basiclib.utils.DateUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class SensorDataUtils {

    /**
     * 登录
     */
    public static void trackLogin(Context context, UserModel user) {
        if (context == null) {
            return;
        }

        if (user == null) {
            return;
        }

        try {

            JSONObject properties = new JSONObject();
            properties.put("Mobile", user.getAccountMobile());
            properties.put("Email", user.getAccountEmail());
            properties.put("Nickname", user.getNickName());
            SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance(context);
            // The id becomes a string by concatenation, so 42 becomes "42"; login runs before
            // track so the event is sent under this login id.
            sensorsDataAPI.login(user.getId() + "");
            sensorsDataAPI.track("android_login", properties);
            // Asks the SDK to send its queued events now instead of waiting for its own batching.
            sensorsDataAPI.flush();


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置昵称
     */
    public static void trackSetNickname(Context context, UserModel user, String channel){

        if (context == null) {
            return;
        }

        if (user == null) {
            return;
        }

        try {

            JSONObject properties = new JSONObject();
            properties.put("mobile", user.getAccountMobile());
            properties.put("email", user.getAccountEmail());
            properties.put("nickname", user.getNickName());
            // JSON keys are case-sensitive, so nickname and Nickname become two separate
            // properties holding the same value.
            properties.put("Nickname", user.getNickName());
            properties.put("channel", channel);
            SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance(context);
            sensorsDataAPI.login(user.getId() + "");
            sensorsDataAPI.track("android_set_nickname", properties);
            // Reuses the same properties object, so every key here, channel included, also goes to
            // the user profile, and only where that profile key is not already set.
            sensorsDataAPI.profileSetOnce(properties);
            sensorsDataAPI.flush();


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册
     *
     * @param type email mobile
     */
    public static void trackRegistration(Context context, UserModel user, String channel, String type) {

        if (context == null) {
            return;
        }

        if (user == null) {
            return;
        }

        try {

            JSONObject properties = new JSONObject();
            properties.put("type", type);
            properties.put("mobile", user.getAccountMobile());
            properties.put("email", user.getAccountEmail());
            properties.put("channel", channel);
            properties.put("regtime", DateUtils.getTimeNow2());
            properties.put("userId", user.getId());

            SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance(context);
            sensorsDataAPI.login(user.getId() + "");
            sensorsDataAPI.track("android_reg_v2", properties);
            sensorsDataAPI.profileSetOnce(properties);
            sensorsDataAPI.flush();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取验证码
     */
    public static void trackGetCode(Context context, String userPhone, String channel) {
        if (context == null) {
            return;
        }

        // Unlike the other methods, this one drops the event when the phone or channel is empty;
        // TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(channel)) {
            return;
        }

        try {

            // Minute precision with no seconds, using the device's default time zone and locale.
            String getCodeTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            JSONObject properties = new JSONObject();
            properties.put("userTelphone", userPhone);
            properties.put("getcode_time", getCodeTime);
            properties.put("channel", channel);

            SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance(context);
            // There is no login call here, so the event goes out under whatever id the SDK already
            // holds.
            sensorsDataAPI.track("app_getcode", properties);
            sensorsDataAPI.flush();

        } catch (JSONException e) {
            // Only JSONException is caught here, so any other runtime exception thrown by the SDK
            // reaches the caller.
            e.printStackTrace();
        }

    }

}
