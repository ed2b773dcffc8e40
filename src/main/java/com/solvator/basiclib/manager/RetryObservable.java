/*
 * Retry handler for retryWhen: each error waits delayMillis and then lets the source resubscribe,
 * until maxRetries errors have been retried, after which the error is passed on.
 */
package com.solvator.basiclib.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryObservable implements Function<Observable<? extends Throwable>, Observable<?>> {
    private int maxRetries;
    private int retryCount;
    private int delayMillis;

    public RetryObservable(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> apply(final Observable<? extends Throwable> attempts) throws Exception {
        return attempts
                .flatMap(throwable -> {
                    // retryCount is never reset, so the budget covers every error this instance
                    // sees: with maxRetries 3 the fourth error fails.
                    if (++retryCount <= maxRetries) {
                        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                    }
                    return Observable.error(throwable);
                });
    }
}
