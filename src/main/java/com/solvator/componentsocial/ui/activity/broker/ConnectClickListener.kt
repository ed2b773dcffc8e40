/*
 * Shows a bottom menu for adding a new account or connecting an existing one to a broker, or sends
 * a logged-out user to login. The menu entries and the item handling branch on the same two shared
 * flags, so the positions in the handler match the entries added just before. brokerId and
 * brokerDetailId are shared Ref holders read when an item is picked.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.view.View
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.webview.WebviewUrlHelper
import com.solvator.basiclib.widget.popupwindow.CustomCommonBottomPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import kotlin.jvm.internal.Ref

class ConnectClickListener(
        showAddAccount: Ref.BooleanRef,
        showConnectAccount: Ref.BooleanRef,
        brokerId: Ref.IntRef,
        brokerDetailId: Ref.IntRef,
        activity: BrokerBrandActivity
) : View.OnClickListener {

    val showAddAccount: Ref.BooleanRef = showAddAccount

    val showConnectAccount: Ref.BooleanRef = showConnectAccount

    val brokerId: Ref.IntRef = brokerId

    val brokerDetailId: Ref.IntRef = brokerDetailId

    val activity: BrokerBrandActivity = activity

    override fun onClick(v: View?) {
        if (UserManager.isLoggedIn()) {
            // A fresh builder is created on each click, so entries never build up across taps.
            val builder: CustomCommonBottomPop.Builder = CustomCommonBottomPop(activity).createBuilder()
            // With both flags set, add-new is at position 0 and connect-existing at position 1.
            // With one flag set, its single entry sits at position 0. With neither set, only the
            // cancel entry is added.
            if (showAddAccount.element && showConnectAccount.element) {
                builder.addItem(activity.getString(R.string.social_add_new_account), true).addLine().addItem(activity.getString(R.string.social_connect_exist_account), false, true)
            } else if (showAddAccount.element) {
                builder.addItem(activity.getString(R.string.social_add_new_account), true, true)
            } else if (showConnectAccount.element) {
                builder.addItem(activity.getString(R.string.social_connect_exist_account), true, true)
            }
            val pop = builder.addCancel().setOnItemClickListener(object : CustomCommonBottomPop.OnItemClickListener {
                override fun itemClick(view: View, position: Int, pop: CustomCommonBottomPop) {
                    pop.dismiss()
                    // Example: with both flags true, position 1 opens the broker detail URL built
                    // from brokerDetailId. With only showAddAccount true, any position opens the
                    // broker URL built from brokerId and logs the click event.
                    if (showAddAccount.element && showConnectAccount.element) {
                        when (position) {
                            0 -> {
                                WebviewUrlHelper.openUrl(activity, 54002001, UrlManager.getBrokerUrl(brokerId.element.toString()), "", false, null)
                                StatisticsWrap.trackClickEvent("交易商-" + activity.topicName, "添加信号")
                            }
                            1 -> {
                                WebviewUrlHelper.openUrl(activity, 50002009, UrlManager.getBrokerDetailUrl(brokerDetailId.element.toString()), "", false, null)
                            }
                        }
                    } else if (showAddAccount.element) {
                        WebviewUrlHelper.openUrl(activity, 54002001, UrlManager.getBrokerUrl(brokerId.element.toString()), "", false, null)
                        StatisticsWrap.trackClickEvent("交易商-" + activity.topicName, "添加信号")
                    } else if (showConnectAccount.element) {
                        WebviewUrlHelper.openUrl(activity, 50002009, UrlManager.getBrokerDetailUrl(brokerDetailId.element.toString()), "", false, null)
                    }
                }
            }).build()
            XPopup.Builder(activity)
                .moveUpToKeyboard(false)
                .asCustom(pop)
                .show()
        } else {
            // Opens login for a result instead of the menu; nothing in this listener reopens the
            // menu after login.
            ActivityRouterHelper.openLoginForResult(activity)
        }
    }
}
