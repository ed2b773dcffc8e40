/*
 * Shared stateless click listener that ignores the clicked view and always calls
 * ActivityRouterHelper.openHeaderFirstAction.
 */
package com.solvator.componentsocial.widget.comment

import android.view.View
import com.solvator.basiclib.base.router.ActivityRouterHelper

internal object FirstActionClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ActivityRouterHelper.openHeaderFirstAction()
    }
}
