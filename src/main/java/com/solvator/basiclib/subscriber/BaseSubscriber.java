/*
 * Base RxJava observer that turns stream events into three hooks. onNext calls onSuccess, onError
 * logs the message and then calls onFailure, and onComplete calls onFinished.
 */
package com.solvator.basiclib.subscriber;

import com.solvator.basiclib.R;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.exception.NoNetWorkException;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.NetworkUtil;

import io.reactivex.observers.DisposableObserver;

public abstract class BaseSubscriber<T> extends DisposableObserver<T> {

    private static final String TAG = "BaseSubscriber";

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    /**
     * 请求完成回调
     */
    protected void onFinished() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked once, when the subscription starts. With no network it reports a
        // NoNetWorkException through onFailure and then disposes, so no further events are
        // delivered.
        if (!NetworkUtil.isNetworkAvailable()) {//无网络
            onFailure(new NoNetWorkException(FollowMeApp.getInstance().getResources().getString(R.string.network_not_connect)));
            //网络连接失败
            if (!isDisposed()) {
                dispose();
            }
        }
    }

    @Override
    public void onComplete() {
        onFinished();
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.d(TAG, e.getMessage());
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
}
