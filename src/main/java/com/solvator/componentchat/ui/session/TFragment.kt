/*
 * Base fragment that adds lifecycle-guarded posting and soft-keyboard control on top of
 * BaseFragment. It owns a Handler and a destroyed flag: the flag is cleared when the activity is
 * created and set in onDestroy. Posted runnables are wrapped so they run only while the fragment
 * is still added. The keyboard helpers look up the host activity first and do nothing when there
 * is none.
 */
package com.solvator.componentchat.ui.session

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.solvator.basiclib.base.BaseFragment
import com.solvator.basiclib.base.BasePresenter

abstract class TFragment : BaseFragment<BasePresenter>() {


    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that constructs the fragment.
     */
    protected val handler = Handler()
    private var destroyed: Boolean = false

    protected fun isDestroyed(): Boolean {
        return destroyed
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        destroyed = false
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
    }

    protected fun postRunnable(runnable: Runnable) {
        // The isAdded check runs when the runnable executes, not when it is posted, so work queued
        // before the fragment is removed is dropped.
        handler.post(Runnable { if (isAdded) runnable.run() })
    }

    protected fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(Runnable { if (isAdded) runnable.run() }, delayMillis)
    }

    @SuppressLint("WrongConstant")
    protected fun showKeyboard(isShow: Boolean) {
        val context = activity ?: return

        val manager: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isShow) {
            // With no focused view there is nothing to target, so the input is toggled with
            // SHOW_FORCED instead.
            if (context.currentFocus == null) manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            else manager.showSoftInput(context.currentFocus, 0)
        } else {
            if (context.currentFocus != null) {
                manager.hideSoftInputFromWindow(context.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    @SuppressLint("WrongConstant")
    protected fun hideKeyboard(view: View) {
        val act = activity ?: return
        val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
