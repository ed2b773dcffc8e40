/*
 * RxJava error consumer that only prints each received throwable's stack trace.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.activity

import io.reactivex.functions.Consumer

/** 错误回调：打印异常 */
internal object UserTagsErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
