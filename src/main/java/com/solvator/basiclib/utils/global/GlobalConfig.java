/*
 * Fetches the server's global configuration and the user's audit rights, keeps each in a static
 * field for synchronous reads, and persists them through SPUtilsWrapKt so init can restore them at
 * startup. Most getters answer from the cached ConfigModel when present and otherwise call
 * getGlobalConfig with a type code, which on success refreshes the cache and routes the matching
 * field to the listener. Cached answers reach the listener on the calling thread, network answers
 * on the main thread. init restores the stored copies on a worker thread and starts both requests.
 */
package com.solvator.basiclib.utils.global;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.SPUtils;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.event.MarketVerifyEvent;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.RetryObservable;
import com.solvator.basiclib.net.model.basemodel.SimpleValueResponse;
import com.solvator.basiclib.net.model.newmodel.response.ConfigModel;
import com.solvator.basiclib.utils.SPUtilsWrapKt;
import com.solvator.basiclib.utils.VersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局配置信息
 */

public class GlobalConfig {

    /**
     * Type codes tell getGlobalConfig which ConfigModel field to hand its listener; 0, used by
     * init, means refresh only.
     */
    private static final int TYPE_FB_AWARD = 1;

    private static final int TYPE_CHANNEL_ANDROID = 2;

    private static final int TYPE_ICON_CONFIG = 3;

    private static final int TYPE_MENU_FLAG = 4;

    private static final int TYPE_FILE_FLAG = 5;

    private static final int TYPE_TRADE_NOTES_FLAG = 6;

    private static final int TYPE_NATION = 7;

    private static final int TYPE_USER = 8;

    /**
     * Last configuration received or restored; null until init's restore or a successful fetch,
     * and replaced only by a non-null model.
     */
    private static ConfigModel configModel;

    private static final String GLOBAL_CONFIG_KEY = "GLOBAL_CONFIG_KEY";
    private static final String GLOBAL_USER_RIGHTS = "GLOBAL_USER_RIGHTS";

    /**
     * Cached audit rights, filled from storage by init or getUserRightsRightNow and replaced by
     * each successful fetch with data.
     */
    private static SimpleValueResponse userRights;

    private static Disposable disposable;

    /**
     * getUserRights disposes this handle before starting another request, so only the newest
     * rights request can deliver.
     */
    private static Disposable disposableUserRights;

    /**
     * Single-value callback; it may receive null when a request fails.
     */
    public interface SuccessListener<T> {
        void onData(T data);
    }

    /**
     * 获取FB绑定手机的奖励
     */
    public static void getFbBindPhoneAward(final SuccessListener<Integer> listener) {
        // With a cache the value is delivered at once and no request is made; without one the
        // listener waits for the network and gets null on error.
        if (configModel == null) {
            getGlobalConfig(TYPE_FB_AWARD, listener);
        } else if (listener != null) {
            listener.onData(configModel.getFb_bind_phone_award());
        }
    }

    /**
     * 获取Android渠道
     */
    public static void getChannelAndroid(final SuccessListener<List<ConfigModel.ChannelsBean>> listener) {
        if (configModel == null) {
            getGlobalConfig(TYPE_CHANNEL_ANDROID, listener);
        } else if (listener != null) {
            listener.onData(configModel.getChannels());
        }
    }

    /**
     * @return 获取同步的Android渠道
     */
    public static List<ConfigModel.ChannelsBean> getSyncChannelAndroid() {
        // Loads the persisted copy on the calling thread when nothing is cached, and returns an
        // empty list rather than null when neither exists.
        if (configModel == null) {
            configModel = (ConfigModel) SPUtilsWrapKt.get(GLOBAL_CONFIG_KEY);
        }
        if (configModel != null) {
            return configModel.getChannels();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 获取APP主界面图标信息
     */
    public static void getMenuConfig(final SuccessListener<List<ConfigModel.MenusBean>> listener) {
        // Unlike the other getters this always issues a request, so menus come from the server
        // even when a cached model exists.
        getGlobalConfig(TYPE_ICON_CONFIG, listener);
    }

    /**
     * 主界面菜单标记
     */
    public static void getMenuFlag(final SuccessListener<Integer> listener) {
        if (configModel == null) {
            getGlobalConfig(TYPE_MENU_FLAG, listener);
        } else if (listener != null) {
            listener.onData(configModel.getFlag());
        }
    }

    /**
     * 上传文件大小限制
     */
    public static void getMaxFileUploadSize(final SuccessListener<Integer> listener) {
        if (configModel == null) {
            getGlobalConfig(TYPE_FILE_FLAG, listener);
        } else if (listener != null) {
            listener.onData(configModel.getMaxFileUploadSize());
        }
    }

    /**
     * 交易笔记是否显示
     */
    public static void getTradeNotesTab(final SuccessListener<Boolean> listener) {
        if (configModel == null) {
            getGlobalConfig(TYPE_TRADE_NOTES_FLAG, listener);
        } else if (listener != null) {
            listener.onData(configModel.isTransaction_notes_display());
        }
    }

    /**
     * 获取地区
     */
    public static void getNation(final SuccessListener<ConfigModel.RegionBean> listener) {
        if (configModel == null) {
            getGlobalConfig(TYPE_NATION, listener);
        } else if (listener != null) {
            listener.onData(configModel.getRegion());
        }
    }

    /**
     * 获取用户配置
     */
    public static ConfigModel.UserBean getUser() {
        // Reads only the cache and never starts a request, so it returns null until init's restore
        // or a successful fetch has filled it.
        if (configModel == null) {
            return null;
        }
        return configModel.getUser();
    }

    @SuppressLint("CheckResult")
    public static void getUserRights(SuccessListener<SimpleValueResponse> listener) {
        // A cached value is handed over immediately and marks the listener as served; the request
        // below still runs to refresh the cache, but its result or error is then not delivered a
        // second time. Example: with cached rights the listener gets them now, and the later
        // response only updates the field and storage.
        boolean isCallBack = false;
        if (userRights != null) {
            if (listener != null) {
                listener.onData(userRights);
                isCallBack = true;
            }
        }


        if (disposableUserRights != null) {
            if (!disposableUserRights.isDisposed()) {
                disposableUserRights.dispose();
            }
        }
        boolean finalIsCallBack = isCallBack;
        disposableUserRights = HttpManager.getInstance().getSocialApi().getAuditRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryObservable(3, 1000))
                .subscribe(response -> {
                    // An unsuccessful response or one without data leaves the cache as is and does
                    // not call the listener.
                    if (response.isSuccess() && response.getData() != null) {
                        userRights = response.getData();
                        SPUtilsWrapKt.put(GLOBAL_USER_RIGHTS, userRights);
                        if (!finalIsCallBack) {
                            if (listener != null) {
                                listener.onData(userRights);
                            }
                        }
                    }
                }, error -> {
                    // Errors reach the listener as null only if it has not already been given
                    // cached rights.
                    if (!finalIsCallBack && listener != null) {
                        listener.onData(null);
                    }
                });
    }

    /**
     * Synchronous read that falls back to the persisted copy on the calling thread; returns null
     * when nothing was ever stored.
     */
    public static SimpleValueResponse getUserRightsRightNow() {
        if (userRights == null) {
            userRights = (SimpleValueResponse) SPUtilsWrapKt.get(GLOBAL_USER_RIGHTS);
        }
        return userRights;
    }

    /**
     * 初始化
     */
    public static void init() {
        // Disk reads run on a worker thread and the results are applied on the main thread, where
        // the network callbacks also run, so writes to the two fields do not interleave. The null
        // checks keep a fetch that finished first from being overwritten by older stored data.
        try {
            new Thread() {
                @Override
                public void run() {
                    ConfigModel storedConfig = (ConfigModel) SPUtilsWrapKt.get(GLOBAL_CONFIG_KEY);
                    SimpleValueResponse storedRights = (SimpleValueResponse) SPUtilsWrapKt.get(GLOBAL_USER_RIGHTS);
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        if (configModel == null) {
                            configModel = storedConfig;
                        }
                        if (userRights == null) {
                            userRights = storedRights;
                        }
                    });
                }
            }.start();
        } catch (Exception ignored) {
        }
        // Both refreshes start right away without waiting for the restore; type 0 and a null
        // listener mean the results only fill the cache and storage.
        getGlobalConfig(0, null);
        getUserRights(null);
    }

    /**
     * 请求全局配置
     */
    @SuppressLint("CheckResult")
    public static void getGlobalConfig(final int type,
                                       final SuccessListener successListener) {

        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.isDisposed();
            }
        }
        // The request sends the installed version name and the menu flag stored under
        // main_menu_flag, 0 when none is stored.
        disposable = HttpManager.getInstance().getSocialApi()
                .getGlobalConfig("31", "" + VersionUtil.getVersionName(FollowMeApp.getInstance()),
                        SPUtils.getInstance().getInt("main_menu_flag", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryObservable(3, 1000))
                .subscribe(data -> {
                    // Only a successful response with a non-null model updates the cache, notifies
                    // the listener and posts the event; otherwise the listener is not called at
                    // all.
                    if (data.isSuccess()) {
                        ConfigModel model = data.getData();
                        if (model != null) {
                            configModel = model;
                            SPUtilsWrapKt.put(GLOBAL_CONFIG_KEY, configModel);
                            if (type != 0) {
                                if (successListener != null) {
                                    // The raw listener type lets each case pass a different value
                                    // type, so callers must pair each type code with a listener of
                                    // the matching type, as the public getters do; a mismatch is
                                    // not caught at compile time and can fail with a
                                    // ClassCastException when delivered.
                                    switch (type) {
                                        case TYPE_FB_AWARD:
                                            successListener.onData(configModel.getFb_bind_phone_award());
                                            break;
                                        case TYPE_CHANNEL_ANDROID:
                                            successListener.onData(configModel.getChannels());
                                            break;
                                        case TYPE_ICON_CONFIG:
                                            successListener.onData(configModel.getMenus());
                                            break;
                                        case TYPE_MENU_FLAG:
                                            successListener.onData(configModel.getFlag());
                                            break;
                                        case TYPE_FILE_FLAG:
                                            successListener.onData(configModel.getMaxFileUploadSize());
                                            break;
                                        case TYPE_TRADE_NOTES_FLAG:
                                            successListener.onData(configModel.isTransaction_notes_display());
                                            break;
                                        case TYPE_NATION:
                                            successListener.onData(configModel.getRegion());
                                            break;
                                        case TYPE_USER:
                                            successListener.onData(configModel.getUser());
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }

                            // Posted on every successful refresh, including init's, whether or not
                            // a listener was served.
                            EventBus.getDefault().post(new MarketVerifyEvent());
                        }
                    }

                }, error -> {
                    // Errors deliver null whatever the type code, so Integer and Boolean listeners
                    // must handle null.
                    if (successListener!=null){
                        successListener.onData(null);
                    }
                });
    }
}
