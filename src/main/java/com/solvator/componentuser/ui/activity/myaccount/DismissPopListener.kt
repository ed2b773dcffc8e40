/*
 * Confirm-click listener for the bottom confirm/cancel popup that only closes the popup it is
 * given and does nothing else.
 */
package com.solvator.componentuser.ui.activity.myaccount

import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmCancelPop

internal class DismissPopListener : CustomBottomConfirmCancelPop.OnConfirmClickListener {
    override fun setOnConfirmClickListener(customBottomConfirmCancelPop: CustomBottomConfirmCancelPop) {
        customBottomConfirmCancelPop.dismiss()
    }

}
