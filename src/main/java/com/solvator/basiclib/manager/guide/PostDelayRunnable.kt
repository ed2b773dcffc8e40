/*
 * Adapts a Kotlin lambda to Runnable; run() simply invokes the lambda.
 */
package com.solvator.basiclib.manager.guide

/**
 * 用于引导页面延时触发任务
 */
class PostDelayRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
