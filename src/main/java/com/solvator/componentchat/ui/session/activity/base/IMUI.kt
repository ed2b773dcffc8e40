/*
 * Provides a base activity for IM screens, with helpers for finding views, showing and hiding the
 * soft keyboard, replacing fragments and checking whether the activity is destroyed. Lifecycle
 * callbacks log creation and destruction and set a destroyed flag that is used on older platform
 * versions. Before each back press is handled, the FragmentManager state is marked as not saved
 * through reflection, and the Up button goes through the same back path. A single main-thread
 * Handler is shared by all instances through the companion object.
 */
package com.solvator.componentchat.ui.session.activity.base

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.componentchat.di.other.MActivity
import com.solvator.componentchat.ui.session.TFragment
import com.netease.nim.uikit.common.util.log.LogUtil
import com.netease.nim.uikit.common.util.sys.ReflectionUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import androidx.databinding.ViewDataBinding

/**
 * IM模块中的Activity基类
 */
abstract class IMUI<P : IPresenter, B : ViewDataBinding> : MActivity<P,B>() {

    private var destroyed = false


    /**
     * The cast is unchecked, so a mismatched T shows up as a ClassCastException where the result
     * is used.
     */
    protected fun <T : View> findView(resId: Int): T {
        return findViewById<View?>(resId) as T
    }

    @TargetApi(17)
    private fun isDestroyedCompatible17(): Boolean {
        return super.isDestroyed()
    }

    /**
     * The Up/Home item is consumed here. Every item, handled or not, is also reported through
     * trackMenuItem before the result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        val result = when (item.itemId) {
            android.R.id.home -> {
                this.onNavigateUpClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

        SensorsDataAutoTrackHelper.trackMenuItem(this,item)

        return result
    }

    fun onNavigateUpClicked() {
        this.onBackPressed()
    }

    override fun onBackPressed() {
        // Runs before the framework handles back, so the FragmentManager treats its state as not
        // saved while back is processed.
        invokeFragmentManagerNoteStateNotSaved()
        super.onBackPressed()
    }

    /**
     * 软键盘
     *
     * @param show true=显示，false=隐藏
     */
    protected fun showKeyboard(show: Boolean) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            if (this.currentFocus == null) {
                // With nothing focused there is no view to target, so the keyboard is toggled
                // instead. Hiding is skipped entirely in that case.
                imm.toggleSoftInput(2, 0)
            } else {
                imm.showSoftInput(this.currentFocus, 0)
            }
        } else if (this.currentFocus != null) {
            imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 2)
        }

    }

    /**
     * 延时显示软键盘
     */
    protected fun showKeyboardDelayed(view: View?) {
        if (view != null) {
            view.requestFocus()
        }

        // After 200 ms the keyboard is shown only if the view still holds focus, so a focus change
        // in between cancels it. A null view always shows it.
        getHandler().postDelayed({
            if (view == null || view.isFocused) {
                showKeyboard(true)
            }

        }, 200L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.ui("activity: " + this.javaClass.simpleName + " onCreate()")
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.ui("activity: " + this.javaClass.simpleName + " onDestroy()")
        // Set after super.onDestroy; isDestroyedCompatible reads it only below API 17.
        this.destroyed = true
    }

    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Key code 82 is routed to onMenuKeyDown, which returns false here, so that key is
        // reported as unhandled. All other keys go to the superclass.
        return if (keyCode != 82) {
            super.onKeyDown(keyCode, event)
        } else this.onMenuKeyDown()
    }

    protected fun isCompatible(apiLevel: Int): Boolean {
        return Build.VERSION.SDK_INT >= apiLevel
    }

    fun isDestroyedCompatible(): Boolean {
        // From API 17 the platform isDestroyed is used. Earlier versions fall back to the flag set
        // in onDestroy or to isFinishing, so a finishing activity also counts as destroyed.
        return if (Build.VERSION.SDK_INT >= 17)
            this.isDestroyedCompatible17()
        else
            this.destroyed || super.isFinishing()
    }


    protected fun getHandler(): Handler {

        // The Handler is created lazily on first use. Because the field lives in the companion
        // object, every IMUI instance shares the same Handler bound to the main looper.
        if (mainHandler == null) {
            mainHandler = Handler(this.mainLooper)
        }
        return mainHandler as Handler
    }

    protected fun displayHomeAsUpEnabled(): Boolean {
        return true
    }

    protected fun onMenuKeyDown(): Boolean {
        return false
    }

    /**
     * 通过反射调用FragmentManager的noteStateNotSaved
     */
    private fun invokeFragmentManagerNoteStateNotSaved() {
        val fm = supportFragmentManager

        ReflectionUtil.invokeMethod(fm, "noteStateNotSaved", null)
    }

    companion object {
        private var mainHandler: Handler? = null
    }


    /**
     * Never adds to the back stack, so pressing back does not undo the replacement.
     */
    fun replaceFragment(containerViewId: Int, fragment: TFragment): TFragment {
        return doReplaceFragment(containerViewId, fragment, false)
    }

    protected fun doReplaceFragment(containerViewId: Int, fragment: TFragment, addToBackStack: Boolean): TFragment {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(containerViewId, fragment)
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null)
        }

        try {
            // State loss is allowed, so a replace after onSaveInstanceState does not throw. Any
            // other exception is swallowed, and the fragment is returned either way.
            fragmentTransaction.commitAllowingStateLoss()
        } catch (e: Exception) {
        }

        return fragment
    }
}
