/*
 * Rx error handler that only prints the throwable's stack trace.
 */
package com.solvator.componentsocial.ui.fragment.newblogs.dapter

import io.reactivex.functions.Consumer

/**
 *
 * des:统计错误
 * */
 object ErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // 不处理统计异常
        t.printStackTrace()
    }

}
