package com.solvator.followme.manager

/**
 * One dialog queued in DialogManager: prepare loads what the dialog needs on the IO thread,
 * show gets that result on the main thread.
 */
interface DialogTask<T> {
    fun prepare(): T

    /**
     * Returns false when nothing was shown, so the manager moves on to the next task.
     */
    fun show(data: T?): Boolean
}
