/*
 * Shows a fixed set of dialog tasks one after another: each task's prepare runs on the IO
 * scheduler, then the results reach the main thread one per request, where show is called.
 */
package com.solvator.followme.manager

import com.solvator.basiclib.utils.RxUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.FlowableSubscriber
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.ArrayBlockingQueue
import org.reactivestreams.Subscription

class DialogManager private constructor(private val taskQueue: ArrayBlockingQueue<DialogTask<Any>>) {
    var subscription: Subscription? = null

    /**
     * Stops delivery of any tasks not yet shown.
     */
    fun cancelSubscription() {
        subscription?.cancel()
    }

    fun requestNext() {
        subscription?.request(1)
    }

    /**
     * Call once after build, then call requestNext to show the first task, since the subscriber
     * requests nothing in onSubscribe; each later task waits for requestNext unless show returned
     * false, which moves straight on to the next one.
     */
    fun prepare() {
        Flowable.create(FlowableOnSubscribe<DialogTask<Any>> { emitter ->
            while (!taskQueue.isEmpty()) {
                emitter.onNext(taskQueue.poll())
            }
        }, BackpressureStrategy.MISSING)
            .map { Pair(it, it.prepare()) }
            .subscribeOn(RxUtils.getSchedulerIO())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : FlowableSubscriber<Pair<DialogTask<Any>, *>> {
                override fun onSubscribe(s: Subscription) {
                    subscription = s
                }

                override fun onNext(t: Pair<DialogTask<Any>, *>?) {
                    if (t == null || t.first == null) return
                    if (!t.first.show(t.second)) {
                        requestNext()
                    }
                }

                override fun onComplete() {

                }

                override fun onError(t: Throwable?) {
                    t?.printStackTrace()
                }

            })
    }

    class Builder {
        private val tasks = mutableListOf<DialogTask<Any>>()
        fun addTask(task: DialogTask<Any>): Builder {
            tasks.add(task)
            return this
        }

        /**
         * The queue is sized to exactly the task count and keeps insertion order, so tasks are
         * shown in the order they were added.
         */
        fun build(): DialogManager {
            val queue: ArrayBlockingQueue<DialogTask<Any>> = ArrayBlockingQueue(tasks.size)
            queue.addAll(tasks)
            return DialogManager(queue)
        }
    }
}
