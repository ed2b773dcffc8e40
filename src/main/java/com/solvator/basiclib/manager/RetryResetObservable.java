/*
 * Observable retry handler for retryWhen: each error waits delayMillis before the source is
 * resubscribed, and after maxRetries retried errors the error passes through.
 */
package com.solvator.basiclib.manager;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryResetObservable implements Function<Observable<? extends Throwable>, Observable<?>> {
    private int maxRetries;
    public int retryCount;
    private int delayMillis;

    public RetryResetObservable(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> apply(final Observable<? extends Throwable> attempts) throws Exception {
        return attempts
                .flatMap(throwable -> {
                    // The count is incremented before the check, so maxRetries 0 never retries.
                    if (++retryCount <= maxRetries) {
                        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                    }
                    return Observable.error(throwable);
                });
    }

    /**
     * 外面订阅成功后需要调用才能恢复总数
     *
     * @param retryCount
     */
    public void setRetryCount(int retryCount) {
        // A value n leaves maxRetries - n retries; a value at or above maxRetries makes the next
        // error fail at once.
        this.retryCount = retryCount;
    }
}
