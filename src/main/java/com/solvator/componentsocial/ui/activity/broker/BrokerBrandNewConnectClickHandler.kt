/*
 * Handles a tap on the brand page's connect control. It logs a click, then either shows a bottom
 * menu from the supplied builder or, when neither menu flag is set, opens the broker detail page
 * directly if showOpenAccount is set. The three flags are shared Ref.BooleanRef holders, so they
 * are read when the tap happens and read again when a menu item is picked, using whatever values
 * the activity last stored.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.view.View
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.CustomCommonBottomPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import kotlin.jvm.internal.Ref

class BrokerBrandNewConnectClickHandler(
    showAddAccount: Ref.BooleanRef,
    showConnectAccount: Ref.BooleanRef,
    builder: CustomCommonBottomPop.Builder,
    showOpenAccount: Ref.BooleanRef,
    activity: BrokerBrandNewActivity
) : ((View) -> Unit) {

    val showAddAccount: Ref.BooleanRef = showAddAccount

    val showConnectAccount: Ref.BooleanRef = showConnectAccount

    val showOpenAccount: Ref.BooleanRef = showOpenAccount

    val builder: CustomCommonBottomPop.Builder = builder

    val activity: BrokerBrandNewActivity = activity

    override fun invoke(it: View) {
        handleConnectClick(it)
    }

    private fun handleConnectClick(it: View) {
        activity.trackClick("brandPage_connect")
        if (showAddAccount.element || showConnectAccount.element) {
            // Only the cancel entry and the item listener are added here; any other menu items
            // come from whoever filled the builder.
            val pop = builder.addCancel().setOnItemClickListener(object : CustomCommonBottomPop.OnItemClickListener {
                override fun itemClick(view: View, position: Int, pop: CustomCommonBottomPop) {
                    pop.dismiss()
                    // With showAddAccount set, position 0 opens the broker URL and logs
                    // brandPage_openAccount, and any other position opens the broker detail URL;
                    // otherwise any position passed here opens the broker URL when
                    // showConnectAccount is set.
                    if (showAddAccount.element) {
                        if (position == 0) {
                            WebviewUrlHelper.openUrl(activity, 54002001, UrlManager.getBrokerUrl(activity.brokerId.toString()), "", false, null)
                            activity.trackClick("brandPage_openAccount")
                        } else {
                            WebviewUrlHelper.openUrl(activity, 50002009, UrlManager.getBrokerDetailUrl(activity.brokerId.toString()), "", false, null)
                        }
                    } else {
                        if (showConnectAccount.element) {
                            WebviewUrlHelper.openUrl(activity, 54002001, UrlManager.getBrokerUrl(activity.brokerId.toString()), "", false, null)
                            activity.trackClick("brandPage_openAccount")
                        }
                    }
                }
            }).build()
            XPopup.Builder(activity)
                .moveUpToKeyboard(false)
                .asCustom(pop)
                .show()
        } else {
            if (showOpenAccount.element) {
                WebviewUrlHelper.openUrl(activity, 50002009, UrlManager.getBrokerDetailUrl(activity.brokerId.toString()), "", false, null)
            }
        }
    }
}
