/*
 * Cancel handler for the bottom confirm pop that only dismisses the pop it is given.
 */
package com.solvator.componentsocial.ui.activity.broker

import com.solvator.basiclib.widget.popupwindow.CustomBottomConfirmNoTitlePop

internal class BrokerBrandCancelListener : CustomBottomConfirmNoTitlePop.OnCancelClickListener {
    override fun setOnCancelClickListener(pop: CustomBottomConfirmNoTitlePop) {
        pop.dismiss()
    }
}
