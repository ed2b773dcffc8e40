package com.solvator.basiclib.manager.guide

import android.app.Activity
import android.view.View
import com.solvator.basiclib.event.TradeChooseSymbolEvent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.internal.Ref
import me.toptas.fancyshowcase.FancyShowCaseView
import org.greenrobot.eventbus.EventBus

/**
 * The wrapped listener always runs first. Then the clicked id picks a guide flow, and the click is
 * reported to Sensors Data last.
 */
class MainFancyViewClickListener(
        private val listener: View.OnClickListener,
        private val activity: Activity,
        private val fancyShowCaseView: Ref.ObjectRef<FancyShowCaseView>): View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        listener.onClick(v)

        // Stored before the id is matched, so ids that match no branch are recorded too.
        MainBranchChooseGuide.currentGuideFocusView = v!!.id
        when {
            // Cancel opens the register guide and resets no steps.
            v?.id == MainBranchChooseGuide.cancelTextViewId -> {
                MainBranchChooseGuide.callShowMainRegisterGuide(activity)
                fancyShowCaseView.element?.hide()
            }
            v?.id == MainBranchChooseGuide.followBranchId -> {
                // Each branch first resets the steps that belong to its own flow, then opens that
                // flow.
                MainBranchChooseGuide.resetFocusViews(
                        MainBranchChooseGuide.mainFollowStep,
                        MainBranchChooseGuide.followFirstStep,
                        MainBranchChooseGuide.followSecondStep)
                fancyShowCaseView.element?.hide()
                MainBranchChooseGuide.callShowToFollowGuide()
            }
            v?.id == MainBranchChooseGuide.createAccountBranchId -> {
                MainBranchChooseGuide.resetFocusViews(MainBranchChooseGuide.createAccountStep)
                fancyShowCaseView.element?.hide()
                MainBranchChooseGuide.callShowCreateAccountGuide()
            }

            v?.id == MainBranchChooseGuide.tradeBranchId -> {
                MainBranchChooseGuide.resetFocusViews(
                        MainBranchChooseGuide.tradeChooseSymbolStep,
                        MainBranchChooseGuide.tradeTakeOrderStep,
                        MainBranchChooseGuide.tradeTakeOrderDialogStep,
                        MainBranchChooseGuide.tradeShowOrdersStep,
                        MainBranchChooseGuide.tradeCloseOrderStep)
                fancyShowCaseView.element?.hide()
                // The trade flow is started through an EventBus event, not a direct call.
                EventBus.getDefault().post(TradeChooseSymbolEvent())
            }

            v?.id == MainBranchChooseGuide.bindPhoneId -> {
                MainBranchChooseGuide.resetFocusViews(MainBranchChooseGuide.bindPhoneStep)
                fancyShowCaseView.element?.hide()
                MainBranchChooseGuide.callShowBindPhone()
            }
            v?.id == MainBranchChooseGuide.setPasswordId -> {
                // The password and profile flows both reset accountPageStep and open the account
                // page.
                MainBranchChooseGuide.resetFocusViews(
                        MainBranchChooseGuide.accountPageStep,
                        MainBranchChooseGuide.accountSafeStep,
                        MainBranchChooseGuide.resetPasswordStep)
                fancyShowCaseView.element?.hide()
                MainBranchChooseGuide.callShowAccountPage()
            }

            v?.id == MainBranchChooseGuide.fillInfoId -> {
                MainBranchChooseGuide.resetFocusViews(
                        MainBranchChooseGuide.accountPageStep,
                        MainBranchChooseGuide.baseInfoStep,
                        MainBranchChooseGuide.changeNickNameStep,
                        MainBranchChooseGuide.changeAvatarStep)
                fancyShowCaseView.element?.hide()
                MainBranchChooseGuide.callShowAccountPage()
            }
        }
        // Tracking runs after both the wrapped listener and the chosen branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
