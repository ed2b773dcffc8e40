/*
 * Static helpers that turn app actions into analytics events. Almost every method builds
 * properties with StatisticsServiceWrap.newBuilder() and putObject/putInt/putBoolean/putDouble,
 * then calls toOperator(), sets an event name and calls track(); a few call saveProfile() first or
 * trackViewClick(view) instead. Many events share two labels, user_identity and using_language,
 * taken from UserManager and MultiLanguageUtil at the moment of the call. When the user is logged
 * in, some events also add broker and account fields. initSdk passes the login state once at
 * start-up, and updateLoginState sends it again after it changes. The methods near the end are
 * aliases that forward to the builders above.
 */
package com.solvator.basiclib.sdkwrap.statistics;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.StatisticsEventModel;
import com.solvator.basiclib.utils.AreaMatchUtils;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.statistics.StatisticsServiceWrap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.json.JSONObject;

public class StatisticsWrap {
    //事件节点
    public static final String EVENT_APP_CLICK_EVENTS = "app_click_events";//事件名称
    public static final String EVENT_SHARE_EVENTS = "share_events";//事件名称
    public static final String EVENT_APP_PAGE_VIEW = "app_page_view";//事件名称

    //点击事件
    public static final String APP_CLICK_EVENT_NAME = "APP_CLICK_EVENT";//事件分类
    public static final String APP_CLICK_CONTENT_NAME = "APP_click_content";//点击内容
    public static final String STRATEGY_FILTER_WIDGET = "Strategy_filter_widget";
    public static final String KEY_GO_WHERE = "go_where";
    /**
     * Set only by trackShareWithUrl, and only when the URL contains ".com" or ".cn" followed by a
     * non-empty part.
     */
    public static final String KEY_URL_PATH = "$url_path";
    public static final String KEY_URL = "url";
    public static final String KEY_SOURCE = "source";
    public static final String KEY_TITLE = "$title";
    public static final String KEY_ELEMENT_CONTENT = "$element_content";

    /**
     * Passes the analytics URL from Config, the app key, the debug flag, the login state at this
     * moment, the platform label "Android" and an empty map, so no extra init properties are sent.
     */
    public static void initSdk(Application application, String mAppKey, Boolean isDebug) {
        HashMap<String, String> map = new HashMap<>();
        StatisticsServiceWrap.init(application, Config.BaseUrlManager.getAnalyticsUrl(), mAppKey, isDebug, UserManager.isLoggedIn(), "Android",
                map);
    }

    /**
     * 更新用户登录状态
     */
    public static void updateLoginState() {
        // initSdk only sees the login state at start-up, so this must be called after a login or
        // logout to pass the new UserManager.isLoggedIn() value.
        StatisticsServiceWrap.registerLoginStatus(UserManager.isLoggedIn());
    }

    public static void enableWebViewTracking(WebView webView) {
        // Hooks the given WebView into the SensorsDataAPI shared instance, passing both boolean
        // flags as true.
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
    }

    public static void flush() {
        // Forwards directly to StatisticsServiceWrap.flush(); this class keeps no buffer of its
        // own.
        StatisticsServiceWrap.flush();
    }

    public static void trackSetNickname(String userId, String channel, String mobile, String email, String
            nickname) {
        // The nickname is written under both "nickname" and "Nickname", and saveProfile() is
        // chained before track(), which trackLogin does not do.
        StatisticsServiceWrap.newBuilder()
                .putObject("mobile", mobile)
                .putObject("email", email)
                .putObject("nickname", nickname)
                .putObject("Nickname", nickname)
                .putObject("channel", channel)
                .toOperator()
                .setUserId(userId)
                .setEventName("android_set_nickname").saveProfile().track();
    }

    public static void trackRegistration(int userId, String channel, String type, String mobile, String
            email) {
        // regtime is the current device time formatted with the Joda pattern "yyyy-MM-dd
        // HH:mm:ss". The int userId is sent as a property and also, through String.valueOf, as the
        // user id.
        StatisticsServiceWrap.newBuilder()
                .putObject("type", type)
                .putObject("mobile", mobile)
                .putObject("email", email)
                .putObject("channel", channel)
                .putObject("regtime", DateTime.now().toString("yyyy-MM-dd HH:mm:ss"))
                .putInt("userId", userId)
                .toOperator()
                .setUserId(String.valueOf(userId))
                .setEventName("android_reg_v2").saveProfile().track();
    }

    public static void trackLogin(String userId, String mobile, String email, String type, String nickname) {
        // The keys here are capitalised (Mobile, Email, Nickname), unlike the lowercase keys in
        // trackRegistration, so anything reading these events must match the exact case.
        StatisticsServiceWrap.newBuilder()
                .putObject("Mobile", mobile)
                .putObject("Email", email)
                .putObject("type", type)
                .putObject("Nickname", nickname)
                .toOperator()
                .setUserId(userId)
                .setEventName("android_login").track();
    }

    public static void trackShare(String shareName, String shareChannel) {
        // Sends only the share title under $title and the channel under go_where; it adds no
        // identity, language or URL fields.
        StatisticsServiceWrap.newBuilder()
                .putObject(KEY_TITLE, shareName)
                .putObject(KEY_GO_WHERE, shareChannel)
                .toOperator()
                .setEventName(EVENT_SHARE_EVENTS).track();
    }

    /**
     * 分享事件统计分析
     *
     * @param title
     * @param url
     * @param shareChannel
     */

    public static void trackShareWithUrl(String title, String url, String shareChannel) {
        // Share event with the URL, the identity and language labels, the user id, an optional
        // path cut from the URL, and broker fields for logged-in users.
        StatisticsServiceWrap.Builder builder = StatisticsServiceWrap.newBuilder()
                .putObject(KEY_TITLE, title)
                .putObject(KEY_GO_WHERE, shareChannel)
                .putObject(KEY_URL, url)
                .putObject("user_identity", appUserLoginState())
                .putObject("using_language", appLanguage());
        // Put whether or not the user is logged in; the value is whatever UserManager.getUserId()
        // returns for a visitor.
        builder.putInt("userId",  UserManager.getUserId());
        if (!TextUtils.isEmpty(url)) {
            // 以域名后缀切分，取其后的路径部分
            String[] parts = url.contains(".com") ? url.split(Pattern.quote(".com")) : url.contains(".cn") ? url.split(Pattern.quote(".cn")) : new String[0];
            if (parts.length > 1) {
                builder.putObject(KEY_URL_PATH, parts[1]);
            }
        }
        // Broker fields are added only for a logged-in user and only when non-empty, so those keys
        // are left out rather than sent blank.
        if (UserManager.isLoggedIn()) {
            if (!TextUtils.isEmpty(UserManager.getBrokerName())) {
                builder.putObject("broker_name", UserManager.getBrokerName());
            }
            if (!TextUtils.isEmpty(UserManager.getAccountNumber())) {
                builder.putObject("broker_account", UserManager.getAccountNumber());
            }
        }
        builder.toOperator()
                .setEventName(EVENT_SHARE_EVENTS).track();
    }
    
    /**
     * 应用扫码
     */
    public static void trackAppScanCode(boolean flag) {
        // Builds the same labels as appUserLoginState and appLanguage, but inline: logged in gives
        // "已登录", otherwise "游客".
        String userState = UserManager.isLoggedIn() ? "已登录" : "游客";
        int language = MultiLanguageUtil.Companion.getInstance().getCurrentLanguageType();
        String languageStr;
        // Language type 0 maps to "中文", 1 to "繁体", and any other value to "英文", the same mapping
        // as appLanguage.
        if (language == 0) {
            languageStr = "中文";
        } else if (language == 1) {
            languageStr = "繁体";
        } else {
            languageStr = "英文";
        }
        StatisticsServiceWrap.newBuilder()
                .putObject("user_identity", userState)
                .putObject("using_language", languageStr)
                .putBoolean("is_success", flag)
                .toOperator()
                .setEventName("app_scan_code").track();
    }


    /**
     * 主题详情页访问
     */
    public static void trackTopicDetailsVisit(String title, String titleValue, String
            topicId, String topicValue) {
        // The four arguments go under fixed keys in a HashMap, and null values are passed through
        // unchanged to trackEventWithMap under the event name "topic_details_page_visit".
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("titleValue", titleValue);
        map.put("topicId", topicId);
        map.put("topicValue", topicValue);
        trackEventWithMap("topic_details_page_visit", map);
    }

    /**
     * 记录沽单发布
     * @param clickName 点击名称
     * @param shareChannel 分享渠道
     * @param blogId 主题Id
     */
    public static void trackRecordOrder(String clickName, String shareChannel, String blogId) {
        // The shareChannel argument is sent under the "source" key, and service_area is "mobile-"
        // followed by AreaMatchUtils.currentArea().
        StatisticsServiceWrap.newBuilder()
                .putObject("click_type", clickName)
                .putObject(KEY_SOURCE, shareChannel)
                .putObject("service_area", "mobile" + "-" + AreaMatchUtils.currentArea())
                .putObject("blog_id", blogId)
                .toOperator()
                .setEventName("record_order").track();
    }

    public static void trackGetCode(String userTelephone, String channel) {
        // Sends the raw telephone argument under "userTelphone" with the current device time in
        // "yyyy-MM-dd HH:mm:ss" form.
        StatisticsServiceWrap.newBuilder()
                .putObject("userTelphone", userTelephone)
                .putObject("getcode_time", DateTime.now().toString("yyyy-MM-dd HH:mm:ss"))
                .putObject("channel", channel)
                .toOperator()
                .setEventName("app_getcode").track();
    }

    /**
     * The label is put first (skipped if null or empty), then each entry of values, then
     * user_identity and using_language, so those two keys are always written last. A null map is
     * simply skipped.
     */
    public static void trackAppClick(String label, Map<String, String> values) {
        StatisticsServiceWrap.Builder builder = StatisticsServiceWrap.newBuilder();
        if (!TextUtils.isEmpty(label)) {
            builder.putObject(KEY_TITLE, label);
        }
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                builder.putObject(entry.getKey(), entry.getValue());
            }
        }
        builder.putObject("user_identity", appUserLoginState())
                .putObject("using_language", appLanguage());
        builder.toOperator()
                .setEventName("$App_Click")
                .track();
    }

    /**
     * Same order of puts as trackAppClick, but under the event name "$AppViewScreen".
     */
    public static void trackScreenView(String screenName, Map<String, String> values) {
        StatisticsServiceWrap.Builder builder = StatisticsServiceWrap.newBuilder();
        if (!TextUtils.isEmpty(screenName)) {
            builder.putObject(KEY_TITLE, screenName);
        }
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                builder.putObject(entry.getKey(), entry.getValue());
            }
        }
        builder.putObject("user_identity", appUserLoginState())
                .putObject("using_language", appLanguage());
        builder.toOperator()
                .setEventName("$AppViewScreen")
                .track();
    }

    /**
     * No event name is set here; the operator's trackViewClick(view) is called with only
     * $element_content added.
     */
    public static void trackViewClick(View view, String label) {
        StatisticsServiceWrap.newBuilder()
                .putObject(KEY_ELEMENT_CONTENT, label)
                .toOperator()
                .trackViewClick(view);
    }

    /**
     * Like trackViewClick, but it also sends the label as $title next to the element content.
     */
    public static void trackViewClickWithContent(View view, String label, String elementContent) {
        StatisticsServiceWrap.newBuilder()
                .putObject(KEY_TITLE, label)
                .putObject(KEY_ELEMENT_CONTENT, elementContent)
                .toOperator()
                .trackViewClick(view);
    }


    /**
     * 交易
     */
    public static void trackTrade(int userId, String brokerAccount, String brokerName, int brokerId,
                                  String tradeProducts, double amount, String tradeCategory, String cmd) {
        // Every value comes from the arguments; nothing is read from UserManager, so the caller
        // supplies the user and broker data.
        StatisticsServiceWrap.newBuilder()
                .putInt("userId", userId)
                .putObject("broker_account", brokerAccount)
                .putObject("broker_name", brokerName)
                .putInt("broker_id", brokerId)
                .putObject("trade_products", tradeProducts)
                .putDouble("amount", amount)
                .putObject("trade_category", tradeCategory)
                .putObject("cmd", cmd)
                .toOperator()
                .setEventName("trading")
                .track();
    }


    /**
     * 界面浏览埋点
     *
     * @param currentTitle 事件名称
     */
    public static void trackPageView(String currentTitle) {
        // For a logged-in user, adds account_index and any non-empty broker name and account
        // number; visitors get only the title, identity and language.
        StatisticsServiceWrap.Builder builder = StatisticsServiceWrap.newBuilder()
                .putObject(KEY_TITLE, currentTitle)
                .putObject("user_identity", appUserLoginState())
                .putObject("using_language", appLanguage());
        if (UserManager.isLoggedIn()) {
            builder.putInt("account_index", UserManager.getAccountIndex());
            if (!TextUtils.isEmpty(UserManager.getBrokerName())) {
                builder.putObject("broker_name", UserManager.getBrokerName());
            }
            if (!TextUtils.isEmpty(UserManager.getAccountNumber())) {
                builder.putObject("broker_account", UserManager.getAccountNumber());
            }
        }
        builder.toOperator().setEventName(EVENT_APP_PAGE_VIEW).track();
    }

    /**
     * 界面浏览埋点
     *
     * @param currentTitle 事件名称
     */
    public static void trackPageViewWithUser(String currentTitle) {
        // Same as trackPageView, except that logged-in users also get userId and broker_id.
        StatisticsServiceWrap.Builder builder = StatisticsServiceWrap.newBuilder()
                .putObject(KEY_TITLE, currentTitle)
                .putObject("user_identity", appUserLoginState())
                .putObject("using_language", appLanguage());
        if (UserManager.isLoggedIn()) {
            builder.putInt("account_index", UserManager.getAccountIndex());
            if (!TextUtils.isEmpty(UserManager.getBrokerName())) {
                builder.putObject("broker_name", UserManager.getBrokerName());
            }
            if (!TextUtils.isEmpty(UserManager.getAccountNumber())) {
                builder.putObject("broker_account", UserManager.getAccountNumber());
            }
            builder.putInt("userId", UserManager.getUserId());
            builder.putInt("broker_id", UserManager.getBrokerId());
        }
        builder.toOperator().setEventName(EVENT_APP_PAGE_VIEW).track();
    }

    public static void trackPageViewWithSource(String title, String source) {
        // Page view with a source and no login-dependent fields.
        StatisticsServiceWrap.newBuilder()
                .putObject(KEY_TITLE, title)
                .putObject(KEY_SOURCE, source)
                .putObject("user_identity", appUserLoginState())
                .putObject("using_language", appLanguage())
                .toOperator()
                .setEventName(EVENT_APP_PAGE_VIEW).track();
    }

    /**
     * Maps MultiLanguageUtil's current language type to a label: 0 gives "中文", 1 gives "繁体", and
     * any other value falls to "英文", so the result is never null.
     */
    @NotNull
    private static String appLanguage() {

        String language;
        // 0：中文，1：繁体，其余为英文
        switch (MultiLanguageUtil.Companion.getInstance().getCurrentLanguageType()) {
            case 0:
                language = "中文";
                break;
            case 1:
                language = "繁体";
                break;
            default:
                language = "英文";
        }
        return language;
    }

    /**
     * Returns "已登录" when UserManager reports a login, otherwise "游客". It is read fresh on each
     * call, so every event reflects the state at that moment.
     */
    @NotNull
    private static String appUserLoginState() {
        String loginState = "游客";
        if (UserManager.isLoggedIn()) {
            loginState = "已登录";
        }
        return loginState;
    }

    /**
     * Same labels as the private helpers, computed inline. Here the property argument becomes
     * $title, and no broker or account fields are added.
     */
    public static void trackClickEventWithIdentity(String clickContent, String property) {
        String userIdentity = "游客";
        if (UserManager.isLoggedIn()) {
            userIdentity = "已登录";
        }
        String language;
        switch (MultiLanguageUtil.Companion.getInstance().getCurrentLanguageType()) {
            case 0:
                language = "中文";
                break;
            case 1:
                language = "繁体";
                break;
            default:
                language = "英文";
        }
        StatisticsServiceWrap.newBuilder()
                .putObject("user_identity", userIdentity)
                .putObject("using_language", language)
                .putObject("click_content", clickContent)
                .putObject(KEY_TITLE, property)
                .toOperator()
                .setEventName(EVENT_APP_CLICK_EVENTS)
                .track();
    }


    /**
     * 应用点击事件追踪
     *
     * @param title        事件名称
     * @param clickContent 内容
     */

    public static void trackClickEvent(String title, String clickContent) {
        // Click event with title, click content, identity and language; for logged-in users it
        // adds account_index and any non-empty broker fields.
        StatisticsServiceWrap.Builder builder = StatisticsServiceWrap.newBuilder()
                .putObject(KEY_TITLE, title)
                .putObject("click_content", clickContent)
                .putObject("user_identity", appUserLoginState())
                .putObject("using_language", appLanguage());
        if (UserManager.isLoggedIn()) {
            builder.putInt("account_index", UserManager.getAccountIndex());
            if (!TextUtils.isEmpty(UserManager.getBrokerName())) {
                builder.putObject("broker_name", UserManager.getBrokerName());
            }
            if (!TextUtils.isEmpty(UserManager.getAccountNumber())) {
                builder.putObject("broker_account", UserManager.getAccountNumber());
            }
        }
        builder.toOperator().setEventName(EVENT_APP_CLICK_EVENTS)
                .track();
    }

    /**
     * Same as {@link #trackAppClick(String, Map)}.
     */
    public static void trackClick(String label, Map<String, String> values) {
        // Pure delegation; the event produced is "$App_Click".
        trackAppClick(label, values);
    }

    /**
     * Same as {@link #trackViewClick(View, String)}.
     */
    public static void trackClick(View view, String label) {
        // Pure delegation to the view-click path; no event name is set.
        trackViewClick(view, label);
    }

    /**
     * The arguments are swapped when forwarded: eventName becomes the $title and clickContent the
     * click_content of an app_click_events event.
     */
    public static void trackClick(String clickContent, String eventName) {
        trackClickEvent(eventName, clickContent);
    }

    /**
     * 应用点击事件追踪
     *
     * @param title        事件名称
     * @param clickContent 内容
     */
    public static void trackClickEventWithUser(String title, String clickContent) {
        // Same as trackClickEvent, except that logged-in users also get userId and broker_id.
        StatisticsServiceWrap.Builder builder = StatisticsServiceWrap.newBuilder()
                .putObject(KEY_TITLE, title)
                .putObject("click_content", clickContent)
                .putObject("user_identity", appUserLoginState())
                .putObject("using_language", appLanguage());
        if (UserManager.isLoggedIn()) {
            builder.putInt("account_index", UserManager.getAccountIndex());
            if (!TextUtils.isEmpty(UserManager.getBrokerName())) {
                builder.putObject("broker_name", UserManager.getBrokerName());
            }
            if (!TextUtils.isEmpty(UserManager.getAccountNumber())) {
                builder.putObject("broker_account", UserManager.getAccountNumber());
            }
            builder.putInt("userId", UserManager.getUserId());
            builder.putInt("broker_id", UserManager.getBrokerId());
        }
        builder.toOperator().setEventName(EVENT_APP_CLICK_EVENTS)
                .track();
    }

    /**
     * The properties are put before click_content, user_identity and using_language, so those
     * three are written after any caller-supplied entries.
     */
    public static void trackClickWithProperties(String eventName, String clickContent, Map<String, String> properties) {
        StatisticsServiceWrap.Builder builder = StatisticsServiceWrap.newBuilder();
        if (!TextUtils.isEmpty(eventName)) {
            builder.putObject(KEY_TITLE, eventName);
        }
        if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                builder.putObject(entry.getKey(), entry.getValue());
            }
        }
        builder.putObject("click_content", clickContent)
                .putObject("user_identity", appUserLoginState())
                .putObject("using_language", appLanguage());
        builder.toOperator().setEventName(EVENT_APP_CLICK_EVENTS)
                .track();
    }

    /**
     * A null map returns at once and nothing is tracked, unlike trackEventWithMap, which still
     * tracks the event with no properties.
     */
    public static void trackMapEvent(String eventName, Map<String, String> map) {
        if (map == null) return;
        StatisticsServiceWrap.Builder builder = StatisticsServiceWrap.newBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            builder.putObject(entry.getKey(), entry.getValue());
        }
        builder.toOperator()
                .setEventName(eventName)
                .track();
    }

    /**
     * A null or empty map still produces an event with only the event name.
     */
    public static void trackEventWithMap(String eventName, Map<String, String> map) {
        StatisticsServiceWrap.Builder builder = StatisticsServiceWrap.newBuilder();
		if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.putObject(entry.getKey(), entry.getValue());
            }
        }
        builder.toOperator().setEventName(eventName).track();
    }

    /**
     * Each model's getKey()/getValue() pair becomes one property; a null or empty list still
     * tracks the bare event.
     */
    public static void trackEventModels(String eventName, ArrayList<StatisticsEventModel> statisticsModels) {
        StatisticsServiceWrap.Builder builder = StatisticsServiceWrap.newBuilder();
		if (statisticsModels != null && !statisticsModels.isEmpty()) {
            for (StatisticsEventModel statisticsModel : statisticsModels) {
                builder.putObject(statisticsModel.getKey(), statisticsModel.getValue());
            }
        }
        builder.toOperator().setEventName(eventName).track();
    }

    /**
     * The caller chooses the event name; eventProperty, if not empty, becomes $title, and identity
     * and language are appended after the custom properties.
     */
    public static void trackCustomEvent(String eventName, String eventProperty, Map<String, String> properties) {
        StatisticsServiceWrap.Builder builder = StatisticsServiceWrap.newBuilder();
		if (!TextUtils.isEmpty(eventProperty)) {
            builder.putObject(KEY_TITLE, eventProperty);
        }
		if (properties != null) {
            for (Map.Entry<String, String> entry : properties.entrySet()) {
                builder.putObject(entry.getKey(), entry.getValue());
            }
        }
        builder.putObject("user_identity", appUserLoginState())
                .putObject("using_language", appLanguage());
        builder.toOperator().setEventName(eventName).track();
    }

    /**
     * Sends the given device id under device_imei with the event name "$AppStart".
     */
    public static void trackAppStart(String imei) {
        StatisticsServiceWrap.newBuilder()
                .putObject("device_imei", imei)
                .toOperator()
                .setEventName("$AppStart").track();
    }

    /**
     * Despite the method name, the event name sent is "transaction_notes". service_area uses the
     * same "mobile-" prefix as trackRecordOrder.
     */
    public static void trackTopicPublish(String publishSource, String publishType, boolean is_popup, int numberOfTopics) {
        StatisticsServiceWrap.newBuilder()
                .putObject("publish_source", publishSource)
                .putObject("publish_type", publishType)
                .putObject("service_area", "mobile" + "-" + AreaMatchUtils.currentArea())
                .putBoolean("topic_is_popup", is_popup)
                .putInt("number_topic", numberOfTopics)
                .toOperator()
                .setEventName("transaction_notes")
                .track();
    }

    /**
     * eventName is used as the property key with values as its value, not as an event name. The
     * resulting JSON goes to trackInstallation2, and the operator's trackInstallation is then
     * called with null.
     */
    public static <T> void trackObjectEvent(String eventName, T values) {
        StatisticsServiceWrap.trackInstallation2(buildProperties(eventName,values))
                .toOperator()
                .trackInstallation(null);
    }

    /**
     * Sends a single $title property holding eventName through the same trackInstallation2 path as
     * trackObjectEvent.
     */
    public static void trackTitledEvent(String eventName) {
        StatisticsServiceWrap.trackInstallation2(titleProperties(eventName))
                .toOperator()
                .trackInstallation(null);
    }

    /**
     * Produces a JSON object with the one key $title.
     */
    private static JSONObject titleProperties(String eventName) {
        return buildProperties(KEY_TITLE, eventName);
    }

    /**
     * A throwaway builder is used only to get its properties via getProperties(); it is never
     * tracked itself.
     */
    private static <T> JSONObject buildProperties(String key, T values) {
        return StatisticsServiceWrap.newBuilder()
                .putObject(key, values)
                .getProperties();
    }

    /**
     * Read straight from the SensorsDataAPI shared instance, not through StatisticsServiceWrap.
     */
    public static String getAnonymousId2() {
        return SensorsDataAPI.sharedInstance().getAnonymousId();
    }

    /**
     * Also read straight from the SensorsDataAPI shared instance.
     */
    public static String getDistinctId2() {
        return SensorsDataAPI.sharedInstance().getDistinctId();
    }

    // ---- The names the screens call; each is one of the events above. ----

    public static String getAnonymousId() {
        // Same value as getAnonymousId2.
        return getAnonymousId2();
    }

    public static String getSensorAnonymousId() {
        // Same value as getAnonymousId2.
        return getAnonymousId2();
    }

    public static void logEvent(String title, String titleValue, String topicId, String topicValue) {
        // Records a topic_details_page_visit event.
        trackTopicDetailsVisit(title, titleValue, topicId, topicValue);
    }

    public static void trackEvent(String title, String titleValue, String topicId, String topicValue) {
        trackTopicDetailsVisit(title, titleValue, topicId, topicValue);
    }

    /**
     * Forwards to trackEventWithMap, so a null map still tracks the bare event.
     */
    public static void trackEvent(String eventName, Map<String, String> map) {
        trackEventWithMap(eventName, map);
    }

    /**
     * Passes through trackClick(String, String), which swaps the arguments, so eventName still
     * ends up as $title.
     */
    public static void trackEvent(String clickContent, String eventName) {
        trackClick(clickContent, eventName);
    }

    public static void onEvent(String clickName, String source, String blogId) {
        // The source argument becomes the "source" property of a record_order event.
        trackRecordOrder(clickName, source, blogId);
    }

    public static void setUserProperty(String key, boolean value) {
        // Writes one boolean user property directly through the SensorsDataAPI shared instance,
        // bypassing StatisticsServiceWrap.
        SensorsDataAPI.sharedInstance().profileSet(key, value);
    }

    public static void track(String eventName, ArrayList<StatisticsEventModel> statisticsModels) {
        // Forwards to trackEventModels.
        trackEventModels(eventName, statisticsModels);
    }

    public static void trackPage(String title) {
        // Forwards to trackPageView, so no userId or broker_id is sent.
        trackPageView(title);
    }

    public static void trackPageElementClick(String title, String clickContent) {
        // Forwards to trackClickEvent.
        trackClickEvent(title, clickContent);
    }

    public static void trackPageSource(String title, String source) {
        // Forwards to trackPageViewWithSource.
        trackPageViewWithSource(title, source);
    }

    public static void trackScreen(String screenName, Map<String, String> values) {
        // Both this alias and trackViewScreen produce "$AppViewScreen" events.
        trackScreenView(screenName, values);
    }

    public static void trackViewScreen(String screenName, Map<String, String> values) {
        trackScreenView(screenName, values);
    }

    public static void trackTradeEvent(int userId, String brokerAccount, String brokerName, int brokerId,
                                       String tradeProducts, double amount, String tradeCategory, String cmd) {
        // Passes every argument through unchanged to trackTrade.
        trackTrade(userId, brokerAccount, brokerName, brokerId, tradeProducts, amount, tradeCategory, cmd);
    }

    public static void trackViewEvent(View view, String label) {
        // Forwards to trackViewClick.
        trackViewClick(view, label);
    }

    public static void trackWebView(WebView webView) {
        // Forwards to enableWebViewTracking.
        enableWebViewTracking(webView);
    }
}
