/*
 * Shared function object for item clicks that ignores the view and calls
 * ActivityRouterHelper.openThemePage.
 */
package com.solvator.componentsocial.widget.comment

import android.view.View
import com.solvator.basiclib.base.router.ActivityRouterHelper

internal object ThemeItemClickAction : (View) -> Unit {
    override fun invoke(view: View) {
        ActivityRouterHelper.openThemePage()
    }
}
