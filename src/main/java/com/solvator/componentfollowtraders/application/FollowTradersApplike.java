/*
 * Wires the follow-traders module into the app's routers when the host calls onCreate, and takes
 * it back out in onStop. onCreate first maps each route path under the "followtraders" host to the
 * activity or fragment class that serves it. It then registers that host with the UI router and
 * publishes a FollowTradersServices implementation on the service router. onStop undoes the UI
 * registration and the service entry, so the host string and the service key must stay the same in
 * both methods.
 */
package com.solvator.componentfollowtraders.application;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;
import com.luojilab.component.componentlib.router.Router;
import com.luojilab.component.componentlib.router.ui.UIRouter;
import com.solvator.componentfollowtraders.services.FollowTradersServicesImpl;
import com.solvator.componentservice.followTradersServices.FollowTradersServices;
import com.solvator.componentfollowtraders.ui.PayWebActivity;
import com.solvator.componentfollowtraders.ui.SubscribeCancelSmsActivity;
import com.solvator.componentfollowtraders.ui.leaderboard.FollowerLeaderboardActivity;
import com.solvator.componentfollowtraders.ui.mam.InvestmentActivity;
import com.solvator.componentfollowtraders.ui.mam.MAMActivity;
import com.solvator.componentfollowtraders.ui.mam.MAMStatusDialogActivity;
import com.solvator.componentfollowtraders.ui.mam.MAMWebActivity;
import com.solvator.componentfollowtraders.ui.mam.MAMWebFragment;
import com.solvator.componentfollowtraders.ui.mam.MamHistoryOrderActivity;
import com.solvator.componentfollowtraders.ui.mam.MamShareActivity;
import com.solvator.componentfollowtraders.ui.mine.PushSubscribeDetailActivity;
import com.solvator.componentfollowtraders.ui.mine.details.TraderSubscribeDetailActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.AccountRiskSettingActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.EditTextInputActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.NewSetFollowActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.SetFollowTimeActivity;
import com.solvator.componentfollowtraders.ui.riskcontrol.activity.SymbolRiskControlActivity;
import com.solvator.componentfollowtraders.ui.serviceFee.ServiceFeeMainActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.AddSignalActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ArrangementActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ChangeAccountActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ChooseDealerActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.CreateChangeGroupActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.GroupManagementActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.ImproveInfomationActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.SignalScreeningActivity;
import com.solvator.componentfollowtraders.ui.traderDetail.activity.UserShowActivity;
import com.solvator.basiclib.base.router.RouteTable;

/**
 * Module entry point: registers the module's route and service on create and removes both on stop.
 */
public class FollowTradersApplike implements IApplicationLike {

    /**
     * Singleton fetched once when this object is built and shared by onCreate and onStop, so
     * registering and unregistering act on the same UI router.
     */
    UIRouter uiRouter = UIRouter.getInstance();
    /**
     * The same service router instance is used to add the service in onCreate and to remove it in
     * onStop.
     */
    Router router = Router.getInstance();

    /**
     * Lifecycle hook from the host; it has to run before any "/followtraders/..." path can be
     * opened or FollowTradersServices can be looked up.
     */
    @Override
    public void onCreate() {
        // After the host string the arguments alternate path then class, giving 28 pairs. Two
        // paths, "/followtraders/setFollow" and "/followtraders/setFollow/new_setfollow_activity",
        // both open NewSetFollowActivity. "/followtraders/mamWebFragment" maps a fragment class
        // rather than an activity. A new screen needs its own path and class pair added here, with
        // the path under the same host prefix.
        RouteTable.register("followtraders",
                "/followtraders/account_risk_setting", AccountRiskSettingActivity.class,
                "/followtraders/addsignal_activity", AddSignalActivity.class,
                "/followtraders/arrangement_activity", ArrangementActivity.class,
                "/followtraders/change_account_activity", ChangeAccountActivity.class,
                "/followtraders/choose_dealer_activity", ChooseDealerActivity.class,
                "/followtraders/create_change_group_activity", CreateChangeGroupActivity.class,
                "/followtraders/edittext_input_activity", EditTextInputActivity.class,
                "/followtraders/follow_detail", TraderSubscribeDetailActivity.class,
                "/followtraders/follower_leaderboard", FollowerLeaderboardActivity.class,
                "/followtraders/group_management_activity", GroupManagementActivity.class,
                "/followtraders/improve_infomation_activity", ImproveInfomationActivity.class,
                "/followtraders/investment", InvestmentActivity.class,
                "/followtraders/mam", MAMActivity.class,
                "/followtraders/mamHistory", MamHistoryOrderActivity.class,
                "/followtraders/mamStatus", MAMStatusDialogActivity.class,
                "/followtraders/mamWebActivity", MAMWebActivity.class,
                "/followtraders/mamWebFragment", MAMWebFragment.class,
                "/followtraders/pay_web", PayWebActivity.class,
                "/followtraders/push_subscribe_detail_activity", PushSubscribeDetailActivity.class,
                "/followtraders/servicefee", ServiceFeeMainActivity.class,
                "/followtraders/setFollow", NewSetFollowActivity.class,
                "/followtraders/setFollow/new_setfollow_activity", NewSetFollowActivity.class,
                "/followtraders/set_follow_time", SetFollowTimeActivity.class,
                "/followtraders/set_symbol_risk_control_activity", SymbolRiskControlActivity.class,
                "/followtraders/share", MamShareActivity.class,
                "/followtraders/subscribe_cancel_sms_activity", SubscribeCancelSmsActivity.class,
                "/followtraders/trade_signalscreening", SignalScreeningActivity.class,
                "/followtraders/traderdetail", UserShowActivity.class);
        // Uses the same "followtraders" host as the route table above; onStop passes this exact
        // string to unregister it.
        uiRouter.registerUI("followtraders");
        // The key is the interface's simple name, "FollowTradersServices", so a lookup by that
        // name gets this instance. A new implementation object is created on every onCreate call.
        router.addService(FollowTradersServices.class.getSimpleName(), new FollowTradersServicesImpl());
    }

    /**
     * Teardown counterpart of onCreate, reversing its router registration and service entry.
     */
    @Override
    public void onStop() {
        // The host string must match the one passed to registerUI in onCreate.
        uiRouter.unregisterUI("followtraders");
        // The key is built exactly as in onCreate, so it names the entry added there.
        router.removeService(FollowTradersServices.class.getSimpleName());
    }
}
