/*
 * A status callback for the loaded state that provides no layout of its own and only switches its
 * root view's visibility.
 */
package com.solvator.basiclib.utils.status.callback

import android.content.Context
import android.view.View

class SuccessCallback(
    view: View,
    context: Context,
    onReloadListener: Callback.OnReloadListener?
) :
    Callback(view, context, onReloadListener) {

    override fun onCreateView(): Int {
        return 0
    }

    fun show() {
        obtainRootView()?.visibility = View.VISIBLE
    }

    fun showWithCallback(successVisible: Boolean) {
        // INVISIBLE hides the view but keeps its space in the layout.
        obtainRootView()?.visibility = if (successVisible) View.VISIBLE else View.INVISIBLE
    }

}
