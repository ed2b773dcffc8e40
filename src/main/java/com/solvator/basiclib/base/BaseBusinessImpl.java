/*
 * Turns Observables of server responses into ResponseCallback calls: each subscribe helper moves
 * the work onto RxUtils schedulers, ties the stream to an activity's or fragment's destroy event
 * so callbacks stop after it, and unwraps the response into the shape its callback expects. The
 * helpers differ in how they bind the lifecycle (bindUntilDestroy, bindUntilDestroyAndSchedule,
 * bindLifecycleSafely or a direct cast) and in what they hand on: the whole Response, its data, a
 * boolean or int flag, a page list, or a list with its total. Stream errors go to onFail, and
 * parseThrowable can recover a BaseResponse from an HTTP error body.
 */
package com.solvator.basiclib.base;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.basemodel.ResponsePageCommon;
import com.solvator.basiclib.net.model.newmodel.response.Bmsg;
import com.solvator.basiclib.net.model.newmodel.response.Imsg;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.RxActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava2.HttpException;

/**
 * 数据处理层基类，如果需要对数据进行特殊处理，则继承该类并重写对应方法，如果没有，则直接new View层使用该类{@link BaseBusinessImpl}
 */
public class BaseBusinessImpl implements BaseBusiness {

    /**
     * Observable不调用subscribe则被监听方法不会被调用，导致没有Lifecycle处理
     * 所以这里使用Lifecycle框架监听生命周期，防止内存泄露
     * @param provider Activity或Fragment，如果为null，则不回调订阅者
     * @param observable 被监听的Observable
     * @param responseCallback 订阅者
     * @param <T> 返回数据的类型
     */
    protected <T> void subscribeWithLifecycle(LifecycleProvider provider,
            Observable<Response<T>> observable,
            ResponseCallback<Response<T>> responseCallback) {


        // The whole Response is passed on, so any status check is left to the callback.
        Consumer<? super Response<T>> onNext = response -> {
            responseCallback.onSuccess(response);
        };

        Consumer<? super Throwable> onError = throwable -> {
            responseCallback.onFail(throwable);
        };

        // The provider-null filter only drops items: with a null provider onSuccess never fires,
        // but stream errors still reach onFail, and bindUntilDestroy then leaves the stream
        // unbound.
        observable
                //处理线程切换，作用于Observable
                .compose(RxUtils.applySchedulers())
                //provider为空时不下发数据
                .filter(baseResponse -> provider != null)
                //处理生命周期
                .compose(bindUntilDestroy(provider))
                //订阅者
                .subscribe(onNext, onError);
    }

    /**
     * Observable不调用subscribe则被监听方法不会被调用，导致没有Lifecycle处理
     * 所以这里使用Lifecycle框架监听生命周期，防止内存泄露
     *
     * @param observable 被监听的Observable
     * @param callback   订阅者
     */
    protected void subscribeBmsg(Context context,
            Observable<Response<Bmsg>> observable,
            ResponseCallback<Boolean> callback) {

        Consumer<? super Response<Bmsg>> onNext = pojoResponse -> {
            // A false flag is reported as a failure carrying the server message, so onSuccess only
            // ever receives true.
            if (pojoResponse.getData().isBmsg()) {
                callback.onSuccess(pojoResponse.getData().isBmsg());
            } else {
                callback.onFail(new Throwable(pojoResponse.getMessage()));
            }
        };

        Consumer<? super Throwable> onError = throwable -> {
            callback.onFail(throwable);
        };

        // context must be an RxAppCompatActivity; any other Context fails the cast here, before
        // anything is subscribed.
        observable
                .compose(RxUtils.applySchedulers())
                .compose(((RxAppCompatActivity) context)
                        .bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(onNext, onError);
    }

    /**
     * Observable不调用subscribe则被监听方法不会被调用，导致没有Lifecycle处理
     * 所以这里使用Lifecycle框架监听生命周期，防止内存泄露
     *
     * @param observable 被监听的Observable
     * @param callback   订阅者
     */
    protected void subscribeImsg(Context context,
            Observable<Response<Imsg>> observable,
            ResponseCallback<Integer> callback) {

        Consumer<? super Response<Imsg>> onNext = pojoResponse -> {
            // getImsg is handed on as is; no success test is applied, unlike subscribeBmsg.
            callback.onSuccess(pojoResponse.getData().getImsg());
        };

        Consumer<? super Throwable> onError = throwable -> {
            callback.onFail(throwable);
        };

        // Same RxAppCompatActivity requirement on context as subscribeBmsg.
        observable
                .compose(RxUtils.applySchedulers())
                .compose(((RxAppCompatActivity) context)
                        .bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(onNext, onError);
    }


    /**
     * Observable不调用subscribe则被监听方法不会被调用，导致没有Lifecycle处理
     * 所以这里使用Lifecycle框架监听生命周期，防止内存泄露
     *
     * @param provider Activity或Fragment
     * @param observable 被监听的Observable
     * @param callback   订阅者
     * @param <T>        列表元素的类型
     */
    protected <T> void subscribePageList(LifecycleProvider provider,
            Observable<ResponsePageCommon<T>> observable,
            ResponseCallback<ArrayList<T>> callback) {

        Consumer<? super ResponsePageCommon<T>> onNext = pojoResponse -> {
            // Raw cast of the data list to ArrayList; the list must be an ArrayList at runtime or
            // the cast fails.
            callback.onSuccess((ArrayList) pojoResponse.getData().getList());
        };

        Consumer<? super Throwable> onError = throwable -> {
            callback.onFail(throwable);
            throwable.printStackTrace();
        };

        // The lifecycle binding comes from bindUntilDestroyAndSchedule; a provider of none of its
        // four types leaves the stream unbound.
        observable
                .compose(RxUtils.applySchedulers())
                .compose(bindUntilDestroyAndSchedule(provider))
                .subscribe(onNext, onError);
    }

    /**
     * Observable不调用subscribe则被监听方法不会被调用，导致没有Lifecycle处理
     * 所以这里使用Lifecycle框架监听生命周期，防止内存泄露
     * 回调列表数据及总页数，没有数据时总页数为-2
     *
     * @param provider Activity或Fragment
     * @param observable       被监听的Observable
     * @param responseCallback 订阅者
     * @param <T>              列表元素的类型
     */
    protected <T> void subscribeRecyclerPage(
            LifecycleProvider provider,
            Observable<ResponsePageCommon<T>> observable,
            XRecyclerViewWithLoadingEx.ResponseCallBack responseCallback) {

        // Built once before subscribing; a null provider gets a transformer bound to
        // Observable.never(), which never ends the stream.
        LifecycleTransformer lifecycleTransformer = bindLifecycleSafely(provider);

        Consumer<? super ResponsePageCommon<T>> onNext = pojoResponse -> {
            // -2 marks a missing response or data; otherwise num is the page count rounded up,
            // e.g. total 25 with pageSize 10 gives 25 / 10 = 2, remainder 5 > 0, so 3.
            int num = -2;
            if (pojoResponse != null && pojoResponse.getData() != null) {
                num = pojoResponse.getData().getTotal() / pojoResponse.getData().getPageSize();
                if (pojoResponse.getData().getTotal() % pojoResponse.getData().getPageSize()
                        > 0) num++;
            }
            // The same null test picks the list: an empty ArrayList is passed alongside -2 when
            // the data is absent.
            responseCallback.onSuccess((pojoResponse != null && pojoResponse.getData() != null)
                    ? pojoResponse.getData().getList()
                    : new ArrayList<>(), num);
        };

        Consumer<? super Throwable> onError = throwable -> {

            responseCallback.onFail(throwable);
            throwable.printStackTrace();
        };

        observable
                //处理线程切换，作用于Observable
                .compose(RxUtils.applySchedulers())
                //处理生命周期
                .compose(lifecycleTransformer)
                //订阅者
                .subscribe(onNext, onError);
    }

    @NonNull
    protected LifecycleTransformer bindLifecycleSafely(LifecycleProvider provider) {
        LifecycleTransformer lifecycleTransformer;
        // No provider means no lifecycle to watch: RxLifecycle.bind on a never-emitting Observable
        // lets the stream run until it ends on its own.
        if (provider == null) {
            return RxLifecycle.bind(Observable.never());
        }
        try {
            // Tried with FragmentEvent first; a provider typed for ActivityEvent rejects it with
            // an exception through this raw call, and the catch retries with
            // ActivityEvent.DESTROY.
            lifecycleTransformer = provider.bindUntilEvent(FragmentEvent.DESTROY);
        } catch (Exception e) {
            lifecycleTransformer = provider.bindUntilEvent(ActivityEvent.DESTROY);
        }
        return lifecycleTransformer;
    }

    /**
     * Observable不调用subscribe则被监听方法不会被调用，导致没有Lifecycle处理
     * 所以这里使用Lifecycle框架监听生命周期，防止内存泄露
     *
     * @param rxFragment 仅用于Fragment
     * @param observable 被监听的Observable
     * @param callback   订阅者
     * @param <T>        列表元素的类型
     */
    protected <T> void subscribeFragmentPageList(RxFragment rxFragment,
            Observable<ResponsePageCommon<T>> observable,
            ResponseCallback<ArrayList<T>> callback) {

        Consumer<? super ResponsePageCommon<T>> onNext = pojoResponse -> {
            // Same raw ArrayList cast as subscribePageList, so the list must be an ArrayList at
            // runtime.
            callback.onSuccess((ArrayList) pojoResponse.getData().getList());
        };

        Consumer<? super Throwable> onError = throwable -> {
            callback.onFail(throwable);
            throwable.printStackTrace();
        };

        observable
                .compose(RxUtils.applySchedulers())
                .compose(rxFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(onNext, onError);
    }

    /**
     * Observable不调用subscribe则被监听方法不会被调用，导致没有Lifecycle处理
     * 所以这里使用Lifecycle框架监听生命周期，防止内存泄露
     * @param provider Activity或Fragment
     *
     * @param observable 被监听的Observable
     * @param callback   订阅者，回调列表数据及总数
     * @param <T>        列表元素的类型
     */
    protected <T> void subscribePageWithTotal(LifecycleProvider provider,
            Observable<ResponsePageCommon<T>> observable,
            ResponseCallback<Pair<ArrayList<T>, Integer>> callback) {

        Consumer<? super ResponsePageCommon<T>> onNext = pojoResponse -> {
            // Success needs the response, its data and the list all present; the pair carries the
            // list and getTotal as is, not a page count.
            if (pojoResponse != null && pojoResponse.getData() != null &&
                    pojoResponse.getData().getList() != null) {
                callback.onSuccess(
                        new Pair<>((ArrayList) pojoResponse.getData().getList(), pojoResponse.getData().getTotal()));
            } else {
                callback.onFail(new Throwable(pojoResponse.getMessage()));
            }
        };

        Consumer<? super Throwable> onError = throwable -> {
            callback.onFail(throwable);
            throwable.printStackTrace();
        };

        observable
                .compose(RxUtils.applySchedulers())
                .compose(bindUntilDestroyAndSchedule(provider))
                .subscribe(onNext, onError);

    }

    protected void subscribeBaseResponse(LifecycleProvider provider, Observable<BaseResponse> observable,
            ResponseCallback<Boolean> callback) {
        // A non-success response still goes to onSuccess, with false; onFail is reached only by
        // stream errors.
        Consumer<? super BaseResponse> onNext = response -> {
            //在该方法中提供判定成功返回true，如果子类需要另外的判定标准，重写该方法
            callback.onSuccess(isResponseSuccess(response));
        };

        Consumer<? super Throwable> onError = throwable -> {
            callback.onFail(throwable);
        };

        observable
                .compose(RxUtils.applySchedulers())
                .compose(bindUntilDestroy(provider))
                .subscribe(onNext, onError);
    }

    /**
     * Hook for subclasses; the default defers to BaseResponse.isSuccess.
     */
    protected boolean isResponseSuccess(BaseResponse response) {
        return response.isSuccess();
    }

    /**
     * 从Http异常中解析返回体
     *
     * @param throwable 异常
     * @return 可以从异常中解析的返回体，如果不能解析则返回null
     */
    @Override
    public BaseResponse parseThrowable(Throwable throwable) {
        // Only a Retrofit HttpException carries an error body; any other Throwable yields null.
        if (throwable instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) throwable).response().errorBody();
            // Any failure while reading or parsing the body, such as a null body or malformed
            // JSON, is printed and ends in null instead of propagating.
            try {
                String response = responseBody.string();
                Gson gson = new Gson();
                return gson.fromJson(response, BaseResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Observable不调用subscribe则被监听方法不会被调用，导致没有Lifecycle处理
     * 所以这里使用Lifecycle框架监听生命周期，防止内存泄露
     * @param provider Activity或Fragment

     * @param observable 被监听的Observable
     * @param callback   订阅者
     * @param <T>        返回数据的类型
     */
    protected <T> void subscribeData(LifecycleProvider provider,
            Observable<Response<T>> observable,
            ResponseCallback<T> callback) {

        Consumer<? super Response<T>> onNext = response -> {
            // Only getData reaches the callback, so a response whose data is null arrives as
            // onSuccess(null).
            callback.onSuccess(response.getData());
        };

        Consumer<? super Throwable> onError = throwable -> {
            throwable.printStackTrace();
            callback.onFail(throwable);
        };

        // Unlike subscribeWithLifecycle, binding goes through bindLifecycleSafely, which accepts
        // any LifecycleProvider; the null filter still drops items when provider is null.
        observable
                .compose(RxUtils.applySchedulers())
                //provider为空时不下发数据
                .filter(baseResponse -> provider != null)
                .compose(bindLifecycleSafely(provider))
                .subscribe(onNext, onError);
    }

    /**
     * Observable不调用subscribe则被监听方法不会被调用，导致没有Lifecycle处理
     * 所以这里使用Lifecycle框架监听生命周期，防止内存泄露
     * @param provider Activity或Fragment

     * @param observable 被监听的Observable
     * @param callback   订阅者
     * @param <T>        返回数据的类型
     */
    protected <T> void subscribeRaw(LifecycleProvider provider,
            Observable<T> observable,
            ResponseCallback<T> callback) {

        // No unwrapping, for Observables whose items are not wrapped in Response.
        Consumer<? super T> onNext = response -> {
            callback.onSuccess(response);
        };

        Consumer<? super Throwable> onError = throwable -> {
            throwable.printStackTrace();
            callback.onFail(throwable);
        };

        observable
                .compose(RxUtils.applySchedulers())
                //provider为空时不下发数据
                .filter(baseResponse -> provider != null)
                .compose(bindLifecycleSafely(provider))
                .subscribe(onNext, onError);
    }

    /**
     * 不处理生命周期的订阅
     * @param observable 被监听的Observable
     * @param callback   订阅者
     * @param <T>        返回数据的类型
     */
    protected <T> void subscribeWithoutLifecycle(Observable<Response<T>> observable,
            ResponseCallback<T> callback) {

        Consumer<? super Response<T>> onNext = response -> {
            callback.onSuccess(response.getData());
        };

        Consumer<? super Throwable> onError = throwable -> {
            callback.onFail(throwable);
        };

        // No lifecycle binding: callbacks fire even after the calling screen is destroyed, so the
        // callback must not assume a live UI.
        observable
                .compose(RxUtils.applySchedulers())
                .subscribe(onNext, onError);
    }

    /**
     * 处理订阅者的生命周期，若订阅者为Activity或Fragment，则在Destroy事件时取消订阅
     * 若订阅者继承了BaseActivity或BaseFragment，则无需实现RxAppCompatActivity或RxFragment
     * 若订阅者既不是继承自BaseActivity和BaseFragment，也没有实现RxAppCompatActivity或RxFragment
     * 则无法监听生命周期而取消订阅，导致内存泄露
     */
    protected <T> ObservableTransformer<T, T> bindUntilDestroy(LifecycleProvider provider) {

        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                // The three activity types all end at ActivityEvent.DESTROY; an RxFragment ends at
                // FragmentEvent.DESTROY.
                if (provider instanceof RxAppCompatActivity) {

                    return upstream.compose(provider.bindUntilEvent(ActivityEvent.DESTROY));
                } else if (provider instanceof RxActivity) {

                    return upstream.compose(provider.bindUntilEvent(ActivityEvent.DESTROY));
                } else if (provider instanceof RxFragmentActivity) {

                    return upstream.compose(provider.bindUntilEvent(ActivityEvent.DESTROY));
                } else if (provider instanceof RxFragment) {

                    return upstream.compose(((RxFragment) provider).bindUntilEvent(FragmentEvent.DESTROY));
                } else {

                    // Any other provider, null included, leaves the stream unbound.
                    return upstream;
                }
            }
        };
    }

    /**
     * 处理订阅者的生命周期，若订阅者为Activity或Fragment，则在Destroy事件时取消订阅，
     * 否则无法监听生命周期而取消订阅，导致内存泄露；最后切换线程
     */
    protected <T> ObservableTransformer<T, T> bindUntilDestroyAndSchedule(LifecycleProvider provider) {

        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> upstream) {
                // Lifecycle binding comes first, then RxUtils.applySchedulers, for every provider
                // type.
                if (provider instanceof RxAppCompatActivity) {

                    return upstream.compose(provider.bindUntilEvent(ActivityEvent.DESTROY))
                            .compose(RxUtils.applySchedulers());
                } else if (provider instanceof RxActivity) {

                    return upstream.compose(provider.bindUntilEvent(ActivityEvent.DESTROY))
                            .compose(RxUtils.applySchedulers());
                } else if (provider instanceof RxFragmentActivity) {

                    return upstream.compose(provider.bindUntilEvent(ActivityEvent.DESTROY))
                            .compose(RxUtils.applySchedulers());
                } else if (provider instanceof RxFragment) {

                    return upstream
                            .compose(((RxFragment) provider).bindUntilEvent(FragmentEvent.DESTROY))
                            .compose(RxUtils.applySchedulers());
                } else {

                    // Unrecognised or null provider: schedulers only, no lifecycle binding.
                    return upstream.compose(RxUtils.applySchedulers());
                }
            }
        };
    }
}
