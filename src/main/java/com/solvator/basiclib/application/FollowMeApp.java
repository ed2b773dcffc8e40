/*
 * Sets up the app's SDKs and services at startup and offers static helpers for navigation, logout
 * and foreground checks. onCreate runs the common setup first, then the main-process-only steps
 * (host selection, dependency injection, routing, statistics, ObjectBox). It then starts customer
 * service, crash reporting, push and share setup on a background thread in every process, wires
 * the log uploader and registers an activity counter. The static instance and the box store are
 * assigned during onCreate, so getInstance and getBoxStore depend on it having run. Logout wipes
 * stored session data, disconnects services, posts a status change and can route to a login
 * screen.
 */
package com.solvator.basiclib.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.solvator.basiclib.R;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.config.Config;
import com.solvator.basiclib.data.objectbox.MyObjectBox;
import com.solvator.basiclib.data.realm.RealmBusiness;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.data.sharepreference.LoginMsgSharePre;
import com.solvator.basiclib.data.sharepreference.RecentSearchPreference;
import com.solvator.basiclib.data.sharepreference.SettingSharePrefernce;
import com.solvator.basiclib.di.helper.BaseComponentHelper;
import com.solvator.basiclib.event.FrontBackSwitchEvent;
import com.solvator.basiclib.event.UserStatusChangeEvent;
import com.solvator.basiclib.expand.utils.InitUtils;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.socketio.ActiveValueSocket;
import com.solvator.basiclib.sdkwrap.CustomerWrap;
import com.solvator.basiclib.sdkwrap.PushWrap;
import com.solvator.basiclib.sdkwrap.SQLWrap;
import com.solvator.basiclib.sdkwrap.ShareWrap;
import com.solvator.basiclib.sdkwrap.log.FMLogData;
import com.solvator.basiclib.sdkwrap.log.FMLogSocketData;
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap;
import com.solvator.basiclib.service.InitializeService;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.utils.global.GlobalConfig;
import com.solvator.logsdk.FMLogger;
import com.solvator.logsdk.config.FMLogBaseData;
import com.solvator.logsdk.config.model.CommitModel;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.tencent.bugly.crashreport.CrashReport;

import io.objectbox.BoxStore;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FollowMeApp extends MultiDexApplication {
    /**
     * Assigned at the very start of onCreate and null before that; getInstance returns it.
     */
    public static FollowMeApp instance;
    /**
     * Number of activities that are started but not yet stopped, across the whole process; 0 means
     * no activity is visible.
     */
    private int count = 0;
    /**
     * Wall-clock time at which count last dropped to 0; it stays 0 until the app first goes to the
     * background.
     */
    private long goBackMills = 0L;
    /**
     * Passed to the share, statistics and push SDK setup through getFlavorMarket.
     */
    protected String flavorMarket;
    /**
     * Only initObjectBox assigns this, and only initMainProcess calls initObjectBox, so
     * getBoxStore returns null in other processes or before initMainProcess runs.
     */
    private static BoxStore mBoxStore;

    /**
     * Filled by the injection call in initMainProcess, so it stays null in non-main processes.
     */
    @Inject
    public HttpManager httpManager;

    public static boolean isFollowMeApp() {
        return false;
    }

    public static void clearCachePicture(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
    }

    /**
     * 清空某个用户的缓存
     * @param uid
     */
    public static void clearCachePicture(int uid) {
        // Builds avatar addresses for two sizes; for example, uid 42 becomes the avatar base URL
        // followed by 42/150/150 and by 42/164/164.
        clearCachePicture(Config.getAvatarUrl() + uid + "/150/150");
        clearCachePicture(Config.getAvatarUrl() + uid + "/164/164");
    }



    public Application getApplication() {
        return this;
    }

    public boolean isCanChangeHost() {
        return true;
    }

    /**
     * 跳转到主界面
     *
     * @param context
     */
    public static void toMainFragmentActivity(Context context, int paradeId) {
        if (context != null) {
            ActivityRouterHelper.openMainTab(context, paradeId);
        }
    }

    /**
     * A null context does nothing. A logged-out user is sent to the splash screen, and anyone else
     * gets the main tab opened with paradeId 0.
     */
    public static void toMainFragmentActivity(Context context) {
        if (context != null) {
            if (!UserManager.isLoggedIn()) {
                ActivityRouterHelper.openSplash(context);
            } else {
                toMainFragmentActivity(context, 0);
            }
        }
    }

    /** Opens the main screen; with checkLogin a logged-out user goes to the splash screen instead. */
    public static void toMainFragmentActivity(Context context, boolean checkLogin) {
        if (checkLogin) {
            toMainFragmentActivity(context);
        } else {
            toMainFragmentActivity(context, 0);
        }
    }

    /**
     * 退出登录
     */
    public void loginOut(boolean toLogin, boolean toastTips) {

        //清除登录信息
        LoginMsgSharePre.cleanLoginMsg();
        //清除缓存
        CacheSharePreference.clearCache();

        //清除搜索记录
        RecentSearchPreference.clearCache();

        // All local stores are wiped before UserManager.logout runs and before the status event is
        // posted, so subscribers to UserStatusChangeEvent already find no session data.
        SettingSharePrefernce.clearCache();

        //用户退出登录
        UserManager.logout();

        AccountManager.clearAccounts();

        CustomerWrap.logout();

        ActiveValueSocket.INSTANCE.disconnect();

        //发出退出登录的通知
        EventBus.getDefault().post(new UserStatusChangeEvent());
        StatisticsWrap.updateLoginState();

        //退回到登录界面
        if (toLogin) {
            // A user with a remembered account in the last_login_account preference goes to the
            // last-login screen; otherwise the welcome/register screen opens.
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("last_login_account"))) {
                ActivityRouterHelper.openWelcomeRegister(this);
            } else {
                ActivityRouterHelper.openLastLogin(this);
            }

            // The existing activity stack is finished after the login screen has been requested.
            ActivityUtils.finishAllActivities();
        }

        if (toastTips) {
            // The toast does not depend on toLogin, so it can appear even when no screen change
            // happens.
            ToastUtils.show(R.string.login_out_time);
        }
    }

    /**
     * 退出应用
     */
    public void closeApplication() {
        // Ends the process immediately with status 0, without finishing activities first.
        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Published before any other setup so that code called during initialisation can reach the
        // application through getInstance.
        instance = this;
        InitUtils.init(this);

        // Hawk key-value storage is built early, before the process-specific steps below.
        Hawk.init(this).build();
        //关闭android P 弹窗警告
        closeAndroidPDialog();

        LogUtils.d("isDebug:" + InitUtils.isDebuggable());
        MultiLanguageUtil.Companion.init();
        // Host selection, injection, routing, statistics and ObjectBox run only in the main
        // process; other processes skip them, so httpManager and the box store stay null there.
        if (ProcessUtils.isMainProcess()) {
            initMainProcess();
        }
        // Customer service, crash reporting, push and share setup run on a new background thread
        // in every process. onCreate does not wait for them, so they may still be running when the
        // first activities start.
        new Thread(this::initAllProcess).start();
        // The log uploader and the activity counter are set up in every process as well.
        initLog();
        registerCallBack();
    }

    /**
     * 多线程初始化
     */
    private void initAllProcess() {
        //客服
        initCustomer();
        //Bugly 异常捕获
        initBugly();
        //推送
        initPush();
        //社会化分享
        initShare();
    }

    private void initLog() {
        // Registers a callback that receives batches of stored logs. Each batch is reshaped and
        // uploaded, and it is deleted only after a successful response, so a failed upload leaves
        // the logs in place.
        FMLogger.init(this, true)
                .setDeviceId(StatisticsWrap.getAnonymousId2())
                .setOnCommitLogDataListener(new FMLogger.OnCommitLogDataLlistener<FMLogBaseData>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void commitLogDataListener(List<FMLogBaseData> logs, CommitModel commitModel) {

                        // A one-item stream is used so the conversion runs inside the Rx chain,
                        // where an exception thrown by apply reaches the error handler instead of
                        // escaping.
                        Observable.just(0)
                                .map(new Function<Integer, Map<String, List<FMLogData>>>() {
                                    @Override
                                    public Map<String, List<FMLogData>> apply(Integer i) throws Exception {
                                        Gson gson = new Gson();
                                        List<FMLogData> datas = new ArrayList<>();
                                        for (FMLogBaseData base : logs) {
                                            FMLogBaseData.CustomLog customLog = base.getCustomLog();
                                            // Each log's custom extra is parsed from JSON into
                                            // ExtraData. Its userId becomes the content and its
                                            // content becomes the socket tag, while the custom
                                            // log's own content becomes the message.
                                            FMLogSocketData.ExtraData extraData = gson.fromJson(customLog.getExtra().toString(), FMLogSocketData.ExtraData.class);
                                            FMLogData logData = new FMLogData();
                                            logData.setContent(extraData.getUserId());
                                            logData.setDeviceId(base.getDeviceId());
                                            logData.setTimestamp(base.getTimestamp());
                                            logData.setExtraData(base.getExtraData());
                                            logData.setType(base.getType());

                                            FMLogSocketData socketData = new FMLogSocketData();
                                            socketData.setTag(extraData.getContent());
                                            socketData.setMessage(customLog.getContent().toString());

                                            logData.setSocketData(socketData);
                                            datas.add(logData);
                                        }
                                        Map<String, List<FMLogData>> logMap = new HashMap<>();
                                        // The list is reversed before upload, so logs received as
                                        // A, B, C are sent as C, B, A.
                                        Collections.reverse(datas);
                                        // The whole batch is sent as a single map entry keyed
                                        // "log".
                                        logMap.put("log", datas);
                                        return logMap;
                                    }
                                })
                                .flatMap(map -> HttpManager.getInstance().getSocialApi().uploadAppLog(map))
                                .subscribe(res -> {
                                    if (res.isSuccess()) {
                                        // Deletes exactly the committed batch; after a failed
                                        // response or an error the logs stay, and nothing here
                                        // retries.
                                        FMLogger.deleteLogs(commitModel);
                                    }
                                }, Throwable::printStackTrace);
                    }
                });
    }

    /**
     * 初始化Objectbox
     */
    private void initObjectBox() {
        // The env comes from initBaseHost, which runs earlier in initMainProcess. Any env above 0
        // opens a separately named store, keeping that data apart from the default-named store.
        if (Config.BaseUrlManager.getEnv() > 0) {
            mBoxStore = MyObjectBox.builder()
                    .androidContext(this)
                    .name(Config.debugObjectBoxName)
                    .build();
        } else {
            mBoxStore = MyObjectBox.builder()
                    .androidContext(this)
                    .build();
        }
        SQLWrap.checkAllData();
    }

    public static BoxStore getBoxStore(){
        return mBoxStore;
    }

    private void initCustomer() {
        CustomerWrap.init(this);
        //手动登录刷新
        if (UserManager.isLoggedIn()) {
            CustomerWrap.refreshLogin();
        }
    }

    /**
     * Android9关闭弹窗
     */
    private void closeAndroidPDialog() {

        try {
            // Looks up a hidden platform constructor and makes it accessible. Any failure is only
            // printed, so startup continues on platforms where it is absent.
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            // Sets ActivityThread's mHiddenApiWarningShown flag to true on the current thread
            // object, so the platform treats its hidden-API warning dialog as already shown.
            // Failures are printed and ignored.
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FollowMeApp getInstance() {
        return instance;
    }

    private void initFont() {
    }


    protected void initMainProcess() {
        // Host and env are set first, because initObjectBox below reads the env chosen here.
        initBaseHost();
        // Fills httpManager on this application through the app component.
        BaseComponentHelper.INSTANCE.getAppComponent().inject(this);
        //全局配置
        GlobalConfig.init();

        new InitializeService().start();
        //全局事件总线
        initEventBus();
        //初始化字体
        initFont();
        //初始化路由
        initARouter();
        //统计
        initStatistics();
        //数据库初始化
        initObjectBox();
        initDebug();

        UrlManager.Url.synWebUrl();
    }

    private void initEventBus() {
        try {
            // Installs this configured bus as the default. If a default bus already exists the
            // builder throws, and the error is logged while the existing bus stays in use.
            EventBus.builder()
                    .logNoSubscriberMessages(false)
                    .sendNoSubscriberEvent(false)
                    .installDefaultEventBus();
        } catch (Exception e) {
            LogUtils.e(e);
        }

    }

    private void initDebug() {
    }

    private void isStrictModeEnabled(boolean enabled) {
        if (enabled) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectCustomSlowCalls()
                    .detectDiskReads()
                    .detectDiskWrites()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
        }
    }

    private void initARouter() {
        ARouter.init(this);
    }

    private void initShare() {
        ShareWrap.initSdk(this, getFlavorMarket());
    }

    private void initStatistics() {
        StatisticsWrap.initSdk(this, getFlavorMarket(), isBuglyDebug());
    }

    /**
     * 初始化BaseUrl
     */
    private void initBaseHost() {
        // When isCanChangeHost is true, saved host overrides and url_type (default 1) are read
        // from preferences; otherwise env is forced to 0.
        if (isCanChangeHost()) {
            Config.BaseUrlManager.devMapiHost = SPUtils.getInstance().getString("url_personal_node", Config.BaseUrlManager.devMapiHost);
            Config.BaseUrlManager.devHybridHost = SPUtils.getInstance().getString("url_personal_hybrid", Config.BaseUrlManager.devHybridHost);
            Config.BaseUrlManager.setEnv(SPUtils.getInstance().getInt("url_type", 1));
        } else {
            Config.BaseUrlManager.setEnv(0);
        }
    }

    /**
     * 推送
     */
    private void initPush() {
        PushWrap.init(getApplication(), getFlavorMarket());
    }

    private void initBugly() {
        boolean debug = isBuglyDebug();
        //sdk不是debug模式的时候关闭log输出
        // 获取当前包名
        String packageName = getPackageName();
        // 获取当前进程名
        String processName = ActivityTools.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Crash reports upload only from the process whose name equals the package name, or whose
        // name cannot be read; other processes of the app do not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // The debug flag chooses between the two app ID strings and also turns on the SDK's debug
        // mode.
        CrashReport.initCrashReport(this, debug ? "BUGLY_DEBUG_APP_ID" : "BUGLY_RELEASE_APP_ID", debug, strategy);
    }

    public boolean isBuglyDebug() {
        return true;
    }

    public String getFlavorMarket() {
        return flavorMarket;
    }

    /**
     * 返回栈顶Activity
     *
     * @return
     */
    public Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passes memory pressure on to Glide so it can release its image caches.
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the Realm business object when the application terminates.
        RealmBusiness.getInstance().onDestroy();
    }

    public static boolean isContainsMainFragmentActivity() {
        try {
            // The activity class is looked up by name at runtime; if it is absent, the exception
            // is printed and the method returns false.
            Class clz = Class.forName("com.solvator.followme.ui.mainFragment.MainFragmentActivity");
            return ActivityUtils.isActivityExistsInStack(clz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isContainsGuideActivity() {
        try {
            Class clz = Class.forName("com.solvator.followme.ui.guide.GuideActivity");
            return ActivityUtils.isActivityExistsInStack(clz);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断当前的应用是否处于后台
     *
     * @return
     */
    public static boolean isAppBackground() {
        return !AppUtils.isAppForeground();
    }

    private void registerCallBack() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                //监听是否从后台切换到前台
                count++;
                // count going from 0 to 1 means the app has come back to the foreground, and the
                // event carries the time away: stopped at 10000 ms and started again at 13000 ms
                // gives 3000. On the very first start goBackMills is 0, so the value is the
                // current epoch time.
                if (count == 1) {
                    EventBus.getDefault()
                            .post(new FrontBackSwitchEvent(System.currentTimeMillis() - goBackMills));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                count--;
                if (count == 0) {
                    // Records when the last visible activity stopped, which is the start of a
                    // background period.
                    goBackMills = System.currentTimeMillis();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

    }

    public static boolean isCanOpenAdsActivity() {
        if (isAppBackground()) {
            return false;
        }
        // Ads are blocked when the top activity's class name contains any of the login,
        // verification, splash or account-connect names. Matching is by substring, so any class
        // whose name contains one of these is blocked too.
        String className = ActivityUtils.getTopActivity().getComponentName().getClassName();
        //隐藏广告及登录
        boolean isCanOpen = !className.contains("GlobalPswLoginActivity")
                && !className.contains("VerifyCodeActivity")
                && !className.contains("VerifyWebActivity")
                && !className.contains("ForgetPwdActivity")
                && !className.contains("LoginAuthActivity")
                && !className.contains("ConnectAccountPopActivity")
                && !className.contains("SplashActivity")
                && !className.contains("LastLoginActivity")
                && !className.contains("WelcomeLoginActivity");
        return isCanOpen;
    }

    public static boolean isCanOpenLoginActivity() {
        if (isAppBackground()) {
            return false;
        }
        // Same check as for ads, but without ConnectAccountPopActivity, so a login screen may open
        // over that activity while ads may not.
        String className = ActivityUtils.getTopActivity().getComponentName().getClassName();
        //隐藏广告及登录
        boolean isCanOpen = !className.contains("GlobalPswLoginActivity")
                && !className.contains("VerifyCodeActivity")
                && !className.contains("VerifyWebActivity")
                && !className.contains("ForgetPwdActivity")
                && !className.contains("LoginAuthActivity")
                && !className.contains("SplashActivity")
                && !className.contains("LastLoginActivity")
                && !className.contains("WelcomeLoginActivity");
        return isCanOpen;
    }


}
