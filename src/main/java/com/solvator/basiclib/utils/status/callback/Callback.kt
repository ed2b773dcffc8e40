package com.solvator.basiclib.utils.status.callback

import android.content.Context
import android.view.View

/**
 * One load state of a page: its root view, given or inflated from [onCreateView], and who to tell
 * when the user asks to load again.
 */
abstract class Callback(
    private var rootView: View?,
    protected val context: Context,
    protected val onReloadListener: OnReloadListener?
) {

    /** the layout of this state, or 0 when the root view is given */
    abstract fun onCreateView(): Int

    fun obtainRootView(): View? {
        if (rootView == null && onCreateView() != 0) {
            rootView = View.inflate(context, onCreateView(), null)
        }
        return rootView
    }

    interface OnReloadListener {
        fun onReload(v: View?)
    }
}
