/*
 * Resubscribes to an upstream Observable after errors, up to a count of consecutive failures, with
 * a predicate deciding which errors may be retried. subscribeActual gives the downstream one
 * SequentialDisposable and a RepeatObserver; each upstream subscription swaps its Disposable into
 * it, so disposing downstream cancels the current attempt and stops further ones. Any item
 * received restores the full count, so only errors with no item between them use it up.
 */
package com.solvator.basiclib.manager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.fuseable.HasUpstreamObservableSource;

import java.util.concurrent.atomic.AtomicInteger;

public class ObservableRetry<T> extends Observable<T> implements HasUpstreamObservableSource<T> {
    /**
     * Long.MAX_VALUE means retry without limit, since onError then never decrements the count.
     */
    final long times;
    final Predicate<? super Throwable> predicate;

    protected final ObservableSource<T> upstream;

    public ObservableRetry(Observable<T> source, long count) {
        this(source, count, Functions.alwaysTrue());
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        SequentialDisposable sd = new SequentialDisposable();
        observer.onSubscribe(sd);
        RepeatObserver<T> rs = new RepeatObserver<>(observer, times, predicate, sd, upstream);
        rs.resubscribe();

    }

    @Override
    public ObservableSource<T> source() {
        return upstream;
    }

    public ObservableRetry(Observable<T> source, long times, Predicate<? super Throwable> predicate) {
        this.upstream = source;
        this.predicate = predicate;
        this.times = times;
    }

    static final class RepeatObserver<T> extends AtomicInteger implements Observer<T> {

        private static final long serialVersionUID = -7098360935104053232L;
        final Observer<? super T> downstream;
        final SequentialDisposable sequentialDisposable;
        final ObservableSource<? extends T> source;
        final Predicate<? super Throwable> predicate;
        long remainingCount;
        long initialCount;

        RepeatObserver(Observer<? super T> downstream, long count, Predicate<? super Throwable> predicate,
                       SequentialDisposable sd,
                       ObservableSource<? extends T> source) {
            this.downstream = downstream;
            this.sequentialDisposable = sd;
            this.source = source;
            this.predicate = predicate;
            this.remainingCount = count;
            this.initialCount = count;
        }

        void resubscribe() {
            // getAndIncrement makes this a trampoline: an onError arriving synchronously inside
            // source.subscribe only increments the counter, and the loop subscribes again instead
            // of recursing, so long chains of failures do not grow the stack.
            if (getAndIncrement() == 0) {
                int missed = 1;
                do {
                    if (sequentialDisposable.isDisposed()) {
                        return;
                    }
                    source.subscribe(this);
                    missed = addAndGet(-missed);
                } while (missed != 0);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {

            long a = remainingCount;

            if (a != Long.MAX_VALUE) {
                remainingCount--;
            }

            // Example with a count of 2: the first error sees 2 and retries, the second sees 1 and
            // retries, the third sees 0 and is passed downstream, so there are at most three
            // subscriptions between items.
            if (a == 0) {
                downstream.onError(e);
            } else {
                boolean empty;

                try {
                    // A true result from the predicate retries; false forwards the error, and a
                    // predicate that throws sends both exceptions in a CompositeException, fatal
                    // errors excepted.
                    empty = predicate.test(e);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    downstream.onError(new CompositeException(e, ex));
                    return;
                }

                if (!empty) {
                    downstream.onError(e);
                } else {
                    resubscribe();
                }


            }

        }

        @Override
        public void onNext(T value) {
            remainingCount = initialCount;
            downstream.onNext(value);
        }

        @Override
        public void onSubscribe(Disposable d) {
            sequentialDisposable.replace(d);
        }
    }

}
