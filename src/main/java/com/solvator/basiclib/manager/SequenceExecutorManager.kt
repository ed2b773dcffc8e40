/*
 * Runs queued Runnables one at a time in arrival order through a lazily created singleton; the
 * running task stays at the head until remove is called for it, and that call starts the next one.
 */
package com.solvator.basiclib.manager

import java.util.LinkedList

/**
 * 回调过程首尾按顺序执行，本类是此功能的核心类
 */
class SequenceExecutorManager private constructor() {

    var queue: LinkedList<Runnable>? = LinkedList()

    companion object{
        val INSTANCE: SequenceExecutorManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SequenceExecutorManager() }

        @JvmStatic
        @Synchronized
        fun enqueue(run: Runnable) {
            INSTANCE.queue?.offer(run)
            if (INSTANCE.queue?.size == 1) {
                INSTANCE.queue?.peek()?.run()
            }
        }

        @JvmStatic
        @Synchronized
        fun clear() {
            INSTANCE.queue?.clear()
        }

        @JvmStatic
        @Synchronized
        fun remove(run: Runnable) {
            val wasHead = INSTANCE.queue?.peek() == run
            INSTANCE.queue?.remove(run)
            // The next task starts only when the removed one was the head; removing a waiting task
            // leaves the current head running.
            if (wasHead && INSTANCE.queue?.isNotEmpty() == true) {
                INSTANCE.queue?.peek()?.run()
            }
        }

    }
}
