/*
 * Wraps a click listener for the main guide overlay. Each click first goes to the wrapped
 * listener; its view id is then stored as MainBranchChooseGuide.currentGuide and matched against
 * the branch ids that MainBranchChooseGuide provides. A matched branch registers its step keys
 * with setFocusViews, hides the overlay held in the ref and starts that branch's first guide; the
 * cancel branch instead shows the main register guide. Every click, matched or not, ends with an
 * analytics click report.
 */
package com.solvator.basiclib.manager.guide

import android.app.Activity
import android.view.View
import com.solvator.basiclib.event.TradeChooseSymbolEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.internal.Ref
import me.toptas.fancyshowcase.FancyShowCaseView
import org.greenrobot.eventbus.EventBus

class MainFancyViewClickListener(
        private val listener: View.OnClickListener,
        private val activity: Activity,
        private val fancyShowCaseView: Ref.ObjectRef<FancyShowCaseView>): View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        listener.onClick(v)

        // A null view throws NullPointerException here, after the wrapped listener has already
        // run.
        MainBranchChooseGuide.currentGuide = v!!.id
        // Conditions are tried in order and the first matching id wins; an id that matches none
        // changes nothing beyond currentGuide.
        when {
            v?.id == MainBranchChooseGuide.getCancelTextViewId() -> {
                // The register guide is shown before this overlay is hidden.
                MainBranchChooseGuide.showMainRegisterGuide(activity)
                fancyShowCaseView.element?.hide()
            }
            v?.id == MainBranchChooseGuide.getFollowBranchId() -> {
                MainBranchChooseGuide.setFocusViews(
                        MainBranchChooseGuide.STEP_MAIN_FOLLOW,
                        MainBranchChooseGuide.STEP_FOLLOW_FIRST,
                        MainBranchChooseGuide.STEP_FOLLOW_SECOND)
                fancyShowCaseView.element?.hide()
                MainBranchChooseGuide.showToFollowGuide()
            }
            v?.id == MainBranchChooseGuide.getCreateAccountBranchId() -> {
                MainBranchChooseGuide.setFocusViews(MainBranchChooseGuide.STEP_CREATE_ACCOUNT)
                fancyShowCaseView.element?.hide()
                MainBranchChooseGuide.showCreateAccountGuide()
            }

            v?.id == MainBranchChooseGuide.getTradeBranchId() -> {
                MainBranchChooseGuide.setFocusViews(
                        MainBranchChooseGuide.STEP_TRADE_CHOOSE_SYMBOL,
                        MainBranchChooseGuide.STEP_TRADE_TAKE_ORDER,
                        MainBranchChooseGuide.STEP_TRADE_TAKE_ORDER_DIALOG,
                        MainBranchChooseGuide.STEP_TRADE_SHOW_ORDERS,
                        MainBranchChooseGuide.STEP_TRADE_CLOSE_ORDER)
                fancyShowCaseView.element?.hide()
                // The trade branch starts its first step by posting TradeChooseSymbolEvent rather
                // than calling MainBranchChooseGuide directly.
                EventBus.getDefault().post(TradeChooseSymbolEvent())
            }

            v?.id == MainBranchChooseGuide.getBindPhoneId() -> {
                MainBranchChooseGuide.setFocusViews(MainBranchChooseGuide.STEP_BIND_PHONE)
                fancyShowCaseView.element?.hide()
                MainBranchChooseGuide.showBindPhone()
            }
            v?.id == MainBranchChooseGuide.getSetPasswordId() -> {
                MainBranchChooseGuide.setFocusViews(
                        MainBranchChooseGuide.STEP_ACCOUNT_PAGE,
                        MainBranchChooseGuide.STEP_ACCOUNT_SAFE,
                        MainBranchChooseGuide.STEP_RESET_PASSWORD)
                fancyShowCaseView.element?.hide()
                // The set-password and fill-info branches both open the account page first; they
                // differ only in the step keys they register.
                MainBranchChooseGuide.showAccountPage()
            }

            v?.id == MainBranchChooseGuide.getFillInfoId() -> {
                MainBranchChooseGuide.setFocusViews(
                        MainBranchChooseGuide.STEP_ACCOUNT_PAGE,
                        MainBranchChooseGuide.STEP_BASE_INFO,
                        MainBranchChooseGuide.STEP_CHANGE_NICK_NAME,
                        MainBranchChooseGuide.STEP_CHANGE_AVATAR)
                fancyShowCaseView.element?.hide()
                MainBranchChooseGuide.showAccountPage()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
