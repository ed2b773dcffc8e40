/*
 * Runs as a started Android service that keeps the app's background jobs and global event
 * subscriptions alive. onCreate sets up quick login, injects dependencies and loads the current
 * user when logged in. It then starts a 15-second notice poll that updates the shared
 * StaticData.remindNewsModel and posts a RemindNewsEvent, reports the notification switch, starts
 * two statistics upload timers and registers with EventBus. All Rx subscriptions go into one
 * CompositeDisposable, which onDestroy disposes before unregistering. The EventBus handler turns a
 * web call with method code 400004 into a start of the user-services stop service.
 */
package com.solvator.followme.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.constants.StaticData;
import com.solvator.basiclib.event.NotifyOpenGuideBindPhoneEvent;
import com.solvator.basiclib.event.NotifyOpenNotificationEvent;
import com.solvator.basiclib.event.RemindNewsEvent;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.SocialApi;
import com.solvator.basiclib.net.api.impl.UserBusinessImpl;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.response.RemindNewsModel;
import com.solvator.basiclib.sdkwrap.CustomerWrap;
import com.solvator.basiclib.sdkwrap.QuickLoginWrap;
import com.solvator.basiclib.sdkwrap.statistics.AppStatisticsWrap;
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.NotificationsUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.webview.WebCallNativeEvent;
import com.solvator.componentservice.userServices.UserServicesDelegate;
import com.solvator.followme.R;
import com.solvator.followme.di.helper.ComponentHelper;
import com.solvator.widget.dialog.MessageDialogBuilder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import com.solvator.basiclib.net.model.newmodel.request.MultyAdRequest;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主任务，维持全局事件订阅与运行方法
 */
public class MainService extends Service {
    /**
     * Filled by MainService_MembersInjector during the inject call in onCreate; package-private so
     * that injector can write it.
     */
    @Inject
    SocialApi socialApi;


    @Override
    public void onCreate() {
        // Login page setup and injection come first, then the Rx jobs; EventBus registration comes
        // last, so no handler runs before the rest of the setup is done.
        QuickLoginWrap.initLoginPage(getApplication());
        ComponentHelper.INSTANCE.getActivityComponent().inject(this);
        fetchUserInfo();
        startRemindNewsPolling();
        onStartupReady();
        reportNotificationSwitch();
        startStatisticsUploads();
        EventBus.getDefault().register(this);
    }

    private void fetchUserInfo() {
        if (UserManager.isLoggedIn()) {
            // Runs only when logged in at service creation. The returned info is ignored and
            // errors are only printed. The subscription joins disposables so onDestroy can cancel
            // a request that is still running.
            disposables.add(new UserBusinessImpl()
                    .fetchCurrentUserInfo()
                    .subscribeOn(RxUtils.getSchedulerIO())
                    .subscribe(currentUserInfo -> {
                    }, Throwable::printStackTrace));
        }
    }

    private void startRemindNewsPolling() {
        // interval waits 15 s before its first tick, then repeats. Ticks while logged out are
        // dropped before any request is made. An error ends an Rx chain, so one failed request
        // stops this poll for the rest of the service's life. No observeOn is applied, so the
        // subscriber does not run on the main thread here.
        disposables.add(Observable.interval(15, TimeUnit.SECONDS)
                .filter(aLong -> UserManager.isLoggedIn())
                .flatMap(aLong -> HttpManager
                        .getInstance().getApi().getNotice())
                .filter(response -> response != null && response.getData() != null)
                .map(Response::getData)
                .subscribe(remindNewsModel1 -> {
                    // The comparison must come before the fields below are copied; otherwise the
                    // stored model already equals the new one and no sound would play.
                    playRemindSoundIfChanged(remindNewsModel1);
                    // Fields are copied into the shared StaticData.remindNewsModel instead of
                    // replacing it, so any code holding that object sees the new values.
                    StaticData.remindNewsModel.setA(remindNewsModel1.getA());
                    StaticData.remindNewsModel.setB(remindNewsModel1.getB());
                    StaticData.remindNewsModel.setC(remindNewsModel1.getC());
                    StaticData.remindNewsModel.setF(remindNewsModel1.getF());
                    StaticData.remindNewsModel.setM(remindNewsModel1.getM());
                    StaticData.remindNewsModel.setT(remindNewsModel1.getT());
                    StaticData.remindNewsModel.setU(remindNewsModel1.getU());
                    StaticData.remindNewsModel.setP(remindNewsModel1.getP());
                    StaticData.remindNewsModel.setSystemMessage(remindNewsModel1.getSystemMessage());
                    // Listeners get the freshly fetched model, not the shared copy.
                    EventBus.getDefault().post(new RemindNewsEvent(remindNewsModel1));
                }, Throwable::printStackTrace));
    }

    private void playRemindSoundIfChanged(RemindNewsModel remindNewsModel1) {
        // The sound plays when any of C, A, F or M grows; B, T, U, P and the system message never
        // trigger it. Example: stored C is 2. A fetch with C 3 plays the sound. A later fetch with
        // C 1 is silent but stores 1, so a rise back to 2 sounds again.
        if (remindNewsModel1.getC() > StaticData.remindNewsModel.getC()
                || remindNewsModel1.getA() > StaticData.remindNewsModel.getA()
                || remindNewsModel1.getF() > StaticData.remindNewsModel.getF()
                || remindNewsModel1.getM() > StaticData.remindNewsModel.getM()) {
            ActivityTools.playSound(this, R.raw.new_remind);
        }
    }

    private void onStartupReady() {
    }

    private void reportNotificationSwitch() {
        // Evaluated once at service creation; a later change in system settings is not reported
        // here.
        StatisticsWrap.setUserProperty("msgswich", NotificationsUtil.isNotificationEnabled(this));
    }

    private void startStatisticsUploads() {
        // The first upload runs 10 s after start, then every 10 s.
        final int duration = 10;
        disposables.add(Observable.interval(duration, TimeUnit.SECONDS)
                .flatMap(aLong -> {
                    String json = AppStatisticsWrap.getStatisticsJson();
                    if (TextUtils.isEmpty(json)) {
                        // -1 means there is nothing to send; it never equals 0, so nothing is
                        // cleared.
                        return Observable.just(-1);
                    } else {
                        return HttpManager.getInstance().getApi().markApp(json)
                                .map(BaseResponse::getCode);
                    }
                })
                .subscribe(integer -> {
                    // Only server code 0 clears the stored statistics; any other code leaves them
                    // in place.
                    if (integer == 0) {
                        AppStatisticsWrap.clearStatistics();
                    }
                }, Throwable::printStackTrace));
        // The ad batch runs on its own 60 s timer; as with the chain above, one error ends it for
        // good.
        disposables.add(Observable.interval(60, TimeUnit.SECONDS)
                .flatMap(aLong -> {
                    List<MultyAdRequest> list = AppStatisticsWrap.getAdStatisticsRequests();
                    // A null list skips the request, but an empty list is still sent.
                    if (list == null) return Observable.just(-1);
                    return HttpManager.getInstance().getApi().multyAdStatistic(list)
                            .map(BaseResponse::getCode);
                })
                .subscribe(integer -> {
                    if (integer == 0) {
                        AppStatisticsWrap.clearAdStatistics();
                    }
                }, Throwable::printStackTrace));
    }

    private void onShowLimitReached() {
    }

    private void onIdle() {
    }

    /**
     * Stores "timestamp count" under the key; the count restarts after 3 days.
     */
    private void updateDailyShowCount(String key, int showLimit) {
        // The value format is "<epoch millis> <count>", split on one space; a malformed value
        // makes the parse calls throw.
        String indiesInfo = SPUtils.getInstance().getString(key);
        if (!TextUtils.isEmpty(indiesInfo)) {
            int shownIndies;
            long getHotIndiesTimeStamp = Long.parseLong(indiesInfo.split(" ")[0]);

            // 259200000 ms = 3 × 24 × 3600 × 1000. The window is measured from the stored start
            // time, not from the last show. Once it has passed, the count restarts at 1 with a new
            // start time.
            if (System.currentTimeMillis() - getHotIndiesTimeStamp > 259200000) { // 超过3天
                SPUtils.getInstance().put(key, System.currentTimeMillis() + " 1");
                return;
            }
            shownIndies = Integer.parseInt(indiesInfo.split(" ")[1]);
            // Fires on the call that brings the count to showLimit: with showLimit 3 and stored "T
            // 2", the hook runs and "T 3" is saved. Later calls keep counting past the limit
            // without firing again.
            if (shownIndies == (showLimit - 1)) {
                onShowLimitReached();
            }
            // Keeps the original timestamp so the 3-day window does not slide.
            SPUtils.getInstance().put(key, getHotIndiesTimeStamp + " " + (shownIndies + 1));
        } else {
            // The first call for a key starts the window with a count of 1.
            SPUtils.getInstance().put(key, System.currentTimeMillis() + " 1");
        }
    }

    /**
     * Created by the field initializer, which runs before onCreate, so it is non-null when the
     * jobs above add to it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels the notice poll, both statistics timers and any user-info request
        // still running.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        // Pairs with the register call at the end of onCreate.
        EventBus.getDefault().unregister(this);
        CustomerWrap.release();
    }


    /**
     * Uses the default thread mode, so it runs on the posting thread. It acts only for method code
     * 400004 when the argument list holds exactly one entry. The first entry is read as
     * the app id and passed on with isUpdate set.
     */
    @Subscribe
    public void checkAccountPasswordStatus(WebCallNativeEvent webCallNativeEvent) {
        if (webCallNativeEvent.getMethodCode() == 400004) {
            if (webCallNativeEvent.getList().size() == 1) {
                // A first entry that is not a String throws ClassCastException on the posting
                // thread.
                final String appId = (String) webCallNativeEvent.getList().get(0);
                // The target service class comes from UserServicesDelegate; this service only
                // supplies the extras.
                Intent intent = new Intent(this, UserServicesDelegate.getInstance().getStopService());
                intent.putExtra("appId", appId);
                intent.putExtra("isUpdate", true);
                startService(intent);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyOpenNotificationEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyOpenGuideBindPhoneEvent event) {
    }

    private MessageDialogBuilder dialogBuilder;
}
