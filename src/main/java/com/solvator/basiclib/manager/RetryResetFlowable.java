/*
 * Flowable retry handler for retryWhen that delays each retry by delayMillis and gives up after
 * maxRetries, with a counter the caller can reset.
 */
package com.solvator.basiclib.manager;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryResetFlowable implements Function<Flowable<? extends Throwable>, Flowable<?>> {
    private int maxRetries;
    public int retryCount;
    private int delayMillis;

    public RetryResetFlowable(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    @Override
    public Flowable<?> apply(final Flowable<? extends Throwable> attempts) throws Exception {
        return attempts
                .flatMap(throwable -> {
                    // Example: with maxRetries 2, errors one and two each wait delayMillis before
                    // resubscribing and the third is emitted as the error; setRetryCount(0)
                    // restores both retries.
                    if (++retryCount <= maxRetries) {
                        return Flowable.timer(delayMillis, TimeUnit.MILLISECONDS);
                    }
                    return Flowable.error(throwable);
                });
    }

    /**
     * 外面订阅成功后需要调用才能恢复总数
     *
     * @param retryCount
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
