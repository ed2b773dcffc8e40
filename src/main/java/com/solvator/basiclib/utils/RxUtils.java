/*
 * Supplies RxJava schedulers and a transformer that runs upstream work on the io pool and delivers
 * results on the Android main thread.
 */
package com.solvator.basiclib.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    public static Scheduler getSchedulerIO() {
        return Schedulers.io();
    }

    public static Scheduler getProcessorSchedulers() {
        return Schedulers.computation();
    }

    /** subscribes on io, observes on the main thread */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(getSchedulerIO()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same transformer as applySchedulers under another name.
     */
    public static <T> ObservableTransformer<T, T> Schedulers_io() {
        return applySchedulers();
    }

    /**
     * Error consumer that only prints the stack trace, so a subscribe call given it does not fail
     * for lack of an onError handler.
     */
    public static Consumer<Throwable> commonErrorAction() {
        return Throwable::printStackTrace;
    }
}
