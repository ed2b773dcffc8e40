/*
 * Creates the data-binding object for each layout of this module. Given an inflated root view and
 * an R.layout id, getDataBinder turns the id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, switches on that index, and checks that the view's tag is the exact
 * "layout/<name>_0" string for that layout; only then does it build the matching generated
 * BindingImpl. Ids outside the table return null, which leaves the caller to look elsewhere.
 * getLayoutId runs the reverse path, from tag string to R.layout id, through a map built on first
 * use, and convertBrIdToString reads binding-id names from a one-entry table. collectDependencies
 * hands back the mappers of three other libraries.
 */
package com.solvator.componentfollowtraders;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentfollowtraders.databinding.ActivityAccountRiskSettingBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityPushSubscribeDetailBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityRiskSearchSymbolBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivitySetFollowTimeLayoutBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivitySetRiskcontrolLayoutBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersUserDialogChangeAccountBindingImpl;
import com.solvator.componentfollowtraders.databinding.WidgetChangeAccountBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivitySetSymbolRiskcontrolLayoutBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivitySymbolsRiskcontrolLayoutBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityRiskControlEditLayoutBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivitySetFollowNewBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivitySignLayoutBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentFollowersTabBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentMamProductDetailsBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentTradeBehaviorBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityAddSignalBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityArrangementBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityChooseDealerBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityCreateChangeGroupBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityGroupManagementBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivitySignalScreeingBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivitySubscribeCancelSmsBindingImpl;
import com.solvator.componentfollowtraders.databinding.ActivityUserShowPageBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityFollowerLeaderboardBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityMamHistoryOrderLayoutBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityMamProfitChartLayoutBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityMamPushDialogBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityMamstatusDialogBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityPayWebBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityTradeInfoBootomSheetBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityTraderDetailBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityTraderDetailNewBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityTraderFollowManagerDetailBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartBalanceNewBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartFollowProfitBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartMarkerBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartMonthlyBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartPositionBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartProfitLineBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartScoreLineBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartSubscribeCountLineBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartSubscribeLineBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartSubscribeLineFollowerBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersChartTradeCountBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentBrokerIntroBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentBrokerTradingInfoBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentInvestmentLayoutBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentLeaderboardBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentTradeScoreBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentTraderLeaderboardBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersItemProfitLotsTitleBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersMamShareActivityBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersViewTraderDetailHeaderBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersViewTraderDetailSocialinfoBindingImpl;
import com.solvator.componentfollowtraders.databinding.FollowtradersViewTraderDetailTradingdetailBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentAccountRiskWebBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentChangeAccountBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentImproveInfomationBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentLayoutOrderBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentLayoutSubscribeBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentSetFollowTimeLayoutBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentSignalAttentionBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentSignalFilterBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentSubscribeDetailFollowOrdersBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserChartBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserCommentBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserOrderBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserPageMainBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserScoreBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserShowAccountBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserSubscribeFollowerBindingImpl;
import com.solvator.componentfollowtraders.databinding.FragmentUserSubscribeTraderBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutAddSignalEmptyViewBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutOrderListHeaderBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutOverviewListBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutPositionTimeWrapperBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutReyclerviewBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutScoreBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutScoreListPopBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutScoreProgressBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutSignalEmptyViewBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutSubscribeListHeaderBindingImpl;
import com.solvator.componentfollowtraders.databinding.LayoutUserShowHeaderBindingImpl;
import com.solvator.componentfollowtraders.databinding.UserActivityMamBindingImpl;
import com.solvator.componentfollowtraders.databinding.UserViewMamProductFollowerTradingTopBindingImpl;
import com.solvator.componentfollowtraders.databinding.ViewTraderDetailInfoBindingImpl;
import com.solvator.componentfollowtraders.databinding.WidgetTraderChangeDialogBindingImpl;
import com.solvator.componentfollowtraders.databinding.WidgetUserScoreShowMarkviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state lives in static final tables that static initializers fill, so instances carry no
 * fields of their own and any number of them behave the same. Each of the 88 layouts handled here
 * appears in four places: a constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the
 * single-view getDataBinder and a key in InnerLayoutIdLookup. All four must be added, renamed or
 * removed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run from 1 to 80 and never use 0. SparseIntArray.get returns 0 for an absent
   * key, so 0 has to stay free to mean "not a layout of this module". Each value must be unique,
   * because the values are used as case labels and two equal labels would not compile. A new
   * layout needs the next free value, a put in the static block and a matching case.
   */
  private static final int LAYOUT_ACTIVITYADDSIGNAL = 1;

  /**
   * The values rise by one per constant in declaration order, from 1 up to 88 on the last one. The
   * constants are private and are only used by name in the puts and the case labels, so any set of
   * distinct positive values would work as long as both places keep using the same constants.
   */
  private static final int LAYOUT_ACTIVITYARRANGEMENT = 2;

  private static final int LAYOUT_ACTIVITYCHOOSEDEALER = 3;

  private static final int LAYOUT_ACTIVITYCREATECHANGEGROUP = 4;

  private static final int LAYOUT_ACTIVITYGROUPMANAGEMENT = 5;

  private static final int LAYOUT_ACTIVITYSIGNALSCREEING = 6;

  private static final int LAYOUT_ACTIVITYSUBSCRIBECANCELSMS = 7;

  private static final int LAYOUT_ACTIVITYUSERSHOWPAGE = 8;

  private static final int LAYOUT_FOLLOWTRADERSACTIVITYFOLLOWERLEADERBOARD = 9;

  /**
   * This constant leaves out the trailing "layout" that its layout name,
   * followtraders_activity_mam_history_order_layout, carries. A search of the constants by the
   * full layout name will not find it. Only the put in the static block and the case label tie it
   * to that layout.
   */
  private static final int LAYOUT_FOLLOWTRADERSACTIVITYMAMHISTORYORDER = 10;

  /**
   * This constant also drops "layout" from followtraders_activity_mam_profit_chart_layout, unlike
   * LAYOUT_FOLLOWTRADERSFRAGMENTINVESTMENTLAYOUT further down, which keeps it. The tag string in
   * its case still uses the full layout name.
   */
  private static final int LAYOUT_FOLLOWTRADERSACTIVITYMAMPROFITCHART = 11;

  private static final int LAYOUT_FOLLOWTRADERSACTIVITYMAMPUSHDIALOG = 12;

  private static final int LAYOUT_FOLLOWTRADERSACTIVITYMAMSTATUSDIALOG = 13;

  private static final int LAYOUT_FOLLOWTRADERSACTIVITYPAYWEB = 14;

  private static final int LAYOUT_FOLLOWTRADERSACTIVITYTRADEINFOBOOTOMSHEET = 15;

  private static final int LAYOUT_FOLLOWTRADERSACTIVITYTRADERDETAIL = 16;

  /**
   * The plain trader_detail layout and the trader_detail_new layout get separate values, 16 and
   * 17, so each has its own case and its own binding class even though one name is a prefix of the
   * other.
   */
  private static final int LAYOUT_FOLLOWTRADERSACTIVITYTRADERDETAILNEW = 17;

  private static final int LAYOUT_FOLLOWTRADERSACTIVITYTRADERFOLLOWMANAGERDETAIL = 18;

  /**
   * Values 19 to 29 cover the eleven followtraders_chart_* layouts. Each has its own case,
   * including subscribe_line and subscribe_line_follower, which share a prefix but must never
   * share a value.
   */
  private static final int LAYOUT_FOLLOWTRADERSCHARTBALANCENEW = 19;

  private static final int LAYOUT_FOLLOWTRADERSCHARTFOLLOWPROFIT = 20;

  private static final int LAYOUT_FOLLOWTRADERSCHARTMARKER = 21;

  private static final int LAYOUT_FOLLOWTRADERSCHARTMONTHLY = 22;

  private static final int LAYOUT_FOLLOWTRADERSCHARTPOSITION = 23;

  private static final int LAYOUT_FOLLOWTRADERSCHARTPROFITLINE = 24;

  private static final int LAYOUT_FOLLOWTRADERSCHARTSCORELINE = 25;

  private static final int LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBECOUNTLINE = 26;

  private static final int LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBELINE = 27;

  private static final int LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBELINEFOLLOWER = 28;

  private static final int LAYOUT_FOLLOWTRADERSCHARTTRADECOUNT = 29;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTBROKERINTRO = 30;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTBROKERTRADINGINFO = 31;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTINVESTMENTLAYOUT = 32;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTLEADERBOARD = 33;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTTRADESCORE = 34;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTTRADERLEADERBOARD = 35;

  private static final int LAYOUT_FOLLOWTRADERSITEMPROFITLOTSTITLE = 36;

  private static final int LAYOUT_FOLLOWTRADERSMAMSHAREACTIVITY = 37;

  private static final int LAYOUT_FOLLOWTRADERSVIEWTRADERDETAILHEADER = 38;

  private static final int LAYOUT_FOLLOWTRADERSVIEWTRADERDETAILSOCIALINFO = 39;

  private static final int LAYOUT_FOLLOWTRADERSVIEWTRADERDETAILTRADINGDETAIL = 40;

  /**
   * Values 41 to 57 are the fragment_* layouts, in alphabetical order of their layout names, as
   * all values from 1 to 73 are.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTRISKWEB = 41;

  private static final int LAYOUT_FRAGMENTCHANGEACCOUNT = 42;

  private static final int LAYOUT_FRAGMENTIMPROVEINFOMATION = 43;

  private static final int LAYOUT_FRAGMENTLAYOUTORDER = 44;

  private static final int LAYOUT_FRAGMENTLAYOUTSUBSCRIBE = 45;

  private static final int LAYOUT_FRAGMENTSETFOLLOWTIMELAYOUT = 46;

  private static final int LAYOUT_FRAGMENTSIGNALATTENTION = 47;

  private static final int LAYOUT_FRAGMENTSIGNALFILTER = 48;

  private static final int LAYOUT_FRAGMENTSUBSCRIBEDETAILFOLLOWORDERS = 49;

  private static final int LAYOUT_FRAGMENTUSERCHART = 50;

  private static final int LAYOUT_FRAGMENTUSERCOMMENT = 51;

  private static final int LAYOUT_FRAGMENTUSERORDER = 52;

  private static final int LAYOUT_FRAGMENTUSERPAGEMAIN = 53;

  private static final int LAYOUT_FRAGMENTUSERSCORE = 54;

  private static final int LAYOUT_FRAGMENTUSERSHOWACCOUNT = 55;

  private static final int LAYOUT_FRAGMENTUSERSUBSCRIBEFOLLOWER = 56;

  private static final int LAYOUT_FRAGMENTUSERSUBSCRIBETRADER = 57;

  /**
   * Values 58 to 68 are the layout_* layouts. Three of them, layout_score, layout_score_list_pop
   * and layout_score_progress, start with the same name and stay distinct only because each has
   * its own value and its own exact tag string.
   */
  private static final int LAYOUT_LAYOUTADDSIGNALEMPTYVIEW = 58;

  private static final int LAYOUT_LAYOUTORDERLISTHEADER = 59;

  private static final int LAYOUT_LAYOUTOVERVIEWLIST = 60;

  private static final int LAYOUT_LAYOUTPOSITIONTIMEWRAPPER = 61;

  private static final int LAYOUT_LAYOUTREYCLERVIEW = 62;

  private static final int LAYOUT_LAYOUTSCORE = 63;

  private static final int LAYOUT_LAYOUTSCORELISTPOP = 64;

  private static final int LAYOUT_LAYOUTSCOREPROGRESS = 65;

  private static final int LAYOUT_LAYOUTSIGNALEMPTYVIEW = 66;

  private static final int LAYOUT_LAYOUTSUBSCRIBELISTHEADER = 67;

  private static final int LAYOUT_LAYOUTUSERSHOWHEADER = 68;

  private static final int LAYOUT_USERACTIVITYMAM = 69;

  private static final int LAYOUT_USERVIEWMAMPRODUCTFOLLOWERTRADINGTOP = 70;

  private static final int LAYOUT_VIEWTRADERDETAILINFO = 71;

  private static final int LAYOUT_WIDGETTRADERCHANGEDIALOG = 72;

  private static final int LAYOUT_WIDGETUSERSCORESHOWMARKVIEW = 73;

  /**
   * From here on the values no longer follow the alphabetical order that 1 to 73 keep: a new run
   * starts at 74, another at 81, and 88 stands alone. Nothing depends on that order; only distinct
   * values and matching puts and cases matter.
   */
  private static final int LAYOUT_ACTIVITYSYMBOLSRISKCONTROLLAYOUT = 74;

  private static final int LAYOUT_FOLLOWTRADERSACTIVITYRISKCONTROLEDITLAYOUT = 75;

  private static final int LAYOUT_FOLLOWTRADERSACTIVITYSETFOLLOWNEW = 76;

  private static final int LAYOUT_FOLLOWTRADERSACTIVITYSIGNLAYOUT = 77;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTFOLLOWERSTAB = 78;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTMAMPRODUCTDETAILS = 79;

  private static final int LAYOUT_FOLLOWTRADERSFRAGMENTTRADEBEHAVIOR = 80;

  private static final int LAYOUT_ACTIVITYACCOUNTRISKSETTING = 81;

  private static final int LAYOUT_ACTIVITYPUSHSUBSCRIBEDETAIL = 82;

  private static final int LAYOUT_ACTIVITYRISKSEARCHSYMBOL = 83;

  /**
   * activity_set_follow_time_layout here and fragment_set_follow_time_layout at 46 are two
   * different layouts with two different binding classes. They differ only in their prefix, so
   * take care to pair each constant with the right R.layout id.
   */
  private static final int LAYOUT_ACTIVITYSETFOLLOWTIMELAYOUT = 84;

  private static final int LAYOUT_ACTIVITYSETRISKCONTROLLAYOUT = 85;

  private static final int LAYOUT_FOLLOWTRADERSUSERDIALOGCHANGEACCOUNT = 86;

  private static final int LAYOUT_WIDGETCHANGEACCOUNT = 87;

  /**
   * This is the highest value in use. A layout added to this class would take 89, together with a
   * put in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYSETSYMBOLRISKCONTROLLAYOUT = 88;

  /**
   * The initial capacity of 80 equals the number of puts below, so the array fills without
   * growing. Keys are R.layout ids and values are the local indexes above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(80);

  static {
    // Worked example: getDataBinder called with R.layout.activity_add_signal reads back 1 from
    // this entry, which selects the first case. A layout id that was never put here reads back 0,
    // so the method returns null without touching the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_add_signal, LAYOUT_ACTIVITYADDSIGNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_arrangement, LAYOUT_ACTIVITYARRANGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_choose_dealer, LAYOUT_ACTIVITYCHOOSEDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_create_change_group, LAYOUT_ACTIVITYCREATECHANGEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_group_management, LAYOUT_ACTIVITYGROUPMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_signal_screeing, LAYOUT_ACTIVITYSIGNALSCREEING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_subscribe_cancel_sms, LAYOUT_ACTIVITYSUBSCRIBECANCELSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_user_show_page, LAYOUT_ACTIVITYUSERSHOWPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_follower_leaderboard, LAYOUT_FOLLOWTRADERSACTIVITYFOLLOWERLEADERBOARD);
    // The key and the constant are worded differently here, since the constant omits "layout".
    // This put alone links them, so editing one side without the other sends the id to the wrong
    // case or to none.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_mam_history_order_layout, LAYOUT_FOLLOWTRADERSACTIVITYMAMHISTORYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_mam_profit_chart_layout, LAYOUT_FOLLOWTRADERSACTIVITYMAMPROFITCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_mam_push_dialog, LAYOUT_FOLLOWTRADERSACTIVITYMAMPUSHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_mamstatus_dialog, LAYOUT_FOLLOWTRADERSACTIVITYMAMSTATUSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_pay_web, LAYOUT_FOLLOWTRADERSACTIVITYPAYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_trade_info_bootom_sheet, LAYOUT_FOLLOWTRADERSACTIVITYTRADEINFOBOOTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_trader_detail, LAYOUT_FOLLOWTRADERSACTIVITYTRADERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_trader_detail_new, LAYOUT_FOLLOWTRADERSACTIVITYTRADERDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_trader_follow_manager_detail, LAYOUT_FOLLOWTRADERSACTIVITYTRADERFOLLOWMANAGERDETAIL);
    // The chart layouts are registered here one id per entry. R.layout ids are distinct, so no key
    // is written twice; a repeated key would silently replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_chart_balance_new, LAYOUT_FOLLOWTRADERSCHARTBALANCENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_chart_follow_profit, LAYOUT_FOLLOWTRADERSCHARTFOLLOWPROFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_chart_marker, LAYOUT_FOLLOWTRADERSCHARTMARKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_chart_monthly, LAYOUT_FOLLOWTRADERSCHARTMONTHLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_chart_position, LAYOUT_FOLLOWTRADERSCHARTPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_chart_profit_line, LAYOUT_FOLLOWTRADERSCHARTPROFITLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_chart_score_line, LAYOUT_FOLLOWTRADERSCHARTSCORELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_chart_subscribe_count_line, LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBECOUNTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_chart_subscribe_line, LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_chart_subscribe_line_follower, LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBELINEFOLLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_chart_trade_count, LAYOUT_FOLLOWTRADERSCHARTTRADECOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_fragment_broker_intro, LAYOUT_FOLLOWTRADERSFRAGMENTBROKERINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_fragment_broker_trading_info, LAYOUT_FOLLOWTRADERSFRAGMENTBROKERTRADINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_fragment_investment_layout, LAYOUT_FOLLOWTRADERSFRAGMENTINVESTMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_fragment_leaderboard, LAYOUT_FOLLOWTRADERSFRAGMENTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_fragment_trade_score, LAYOUT_FOLLOWTRADERSFRAGMENTTRADESCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_fragment_trader_leaderboard, LAYOUT_FOLLOWTRADERSFRAGMENTTRADERLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_item_profit_lots_title, LAYOUT_FOLLOWTRADERSITEMPROFITLOTSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_mam_share_activity, LAYOUT_FOLLOWTRADERSMAMSHAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_view_trader_detail_header, LAYOUT_FOLLOWTRADERSVIEWTRADERDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_view_trader_detail_socialinfo, LAYOUT_FOLLOWTRADERSVIEWTRADERDETAILSOCIALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_view_trader_detail_tradingdetail, LAYOUT_FOLLOWTRADERSVIEWTRADERDETAILTRADINGDETAIL);
    // The fragment_* layouts start here. Each put links one generated R.layout id of this module
    // to the constant whose case builds that layout's binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_account_risk_web, LAYOUT_FRAGMENTACCOUNTRISKWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_change_account, LAYOUT_FRAGMENTCHANGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_improve_infomation, LAYOUT_FRAGMENTIMPROVEINFOMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_layout_order, LAYOUT_FRAGMENTLAYOUTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_layout_subscribe, LAYOUT_FRAGMENTLAYOUTSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_set_follow_time_layout, LAYOUT_FRAGMENTSETFOLLOWTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_signal_attention, LAYOUT_FRAGMENTSIGNALATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_signal_filter, LAYOUT_FRAGMENTSIGNALFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_subscribe_detail_follow_orders, LAYOUT_FRAGMENTSUBSCRIBEDETAILFOLLOWORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_user_chart, LAYOUT_FRAGMENTUSERCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_user_comment, LAYOUT_FRAGMENTUSERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_user_order, LAYOUT_FRAGMENTUSERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_user_page_main, LAYOUT_FRAGMENTUSERPAGEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_user_score, LAYOUT_FRAGMENTUSERSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_user_show_account, LAYOUT_FRAGMENTUSERSHOWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_user_subscribe_follower, LAYOUT_FRAGMENTUSERSUBSCRIBEFOLLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.fragment_user_subscribe_trader, LAYOUT_FRAGMENTUSERSUBSCRIBETRADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.layout_add_signal_empty_view, LAYOUT_LAYOUTADDSIGNALEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.layout_order_list_header, LAYOUT_LAYOUTORDERLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.layout_overview_list, LAYOUT_LAYOUTOVERVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.layout_position_time_wrapper, LAYOUT_LAYOUTPOSITIONTIMEWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.layout_reyclerview, LAYOUT_LAYOUTREYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.layout_score, LAYOUT_LAYOUTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.layout_score_list_pop, LAYOUT_LAYOUTSCORELISTPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.layout_score_progress, LAYOUT_LAYOUTSCOREPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.layout_signal_empty_view, LAYOUT_LAYOUTSIGNALEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.layout_subscribe_list_header, LAYOUT_LAYOUTSUBSCRIBELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.layout_user_show_header, LAYOUT_LAYOUTUSERSHOWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.user_activity_mam, LAYOUT_USERACTIVITYMAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.user_view_mam_product_follower_trading_top, LAYOUT_USERVIEWMAMPRODUCTFOLLOWERTRADINGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.view_trader_detail_info, LAYOUT_VIEWTRADERDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.widget_trader_change_dialog, LAYOUT_WIDGETTRADERCHANGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.widget_user_score_show_markview, LAYOUT_WIDGETUSERSCORESHOWMARKVIEW);
    // The puts from here follow the constant values 74 to 88 in order, just as the earlier ones
    // follow 1 to 73. The order of puts has no effect on lookups, because SparseIntArray keeps its
    // keys sorted itself and searches them by key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_symbols_riskcontrol_layout, LAYOUT_ACTIVITYSYMBOLSRISKCONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_risk_control_edit_layout, LAYOUT_FOLLOWTRADERSACTIVITYRISKCONTROLEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_set_follow_new, LAYOUT_FOLLOWTRADERSACTIVITYSETFOLLOWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_activity_sign_layout, LAYOUT_FOLLOWTRADERSACTIVITYSIGNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_fragment_followers_tab, LAYOUT_FOLLOWTRADERSFRAGMENTFOLLOWERSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_fragment_mam_product_details, LAYOUT_FOLLOWTRADERSFRAGMENTMAMPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_fragment_trade_behavior, LAYOUT_FOLLOWTRADERSFRAGMENTTRADEBEHAVIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_account_risk_setting, LAYOUT_ACTIVITYACCOUNTRISKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_push_subscribe_detail, LAYOUT_ACTIVITYPUSHSUBSCRIBEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_risk_search_symbol, LAYOUT_ACTIVITYRISKSEARCHSYMBOL);
    // This maps the activity variant of set_follow_time_layout. The fragment variant is put
    // separately, with its own id and its own constant, so swapping the two would hand a view to
    // the wrong binding class and fail the tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_set_follow_time_layout, LAYOUT_ACTIVITYSETFOLLOWTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_set_riskcontrol_layout, LAYOUT_ACTIVITYSETRISKCONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.followtraders_user_dialog_change_account, LAYOUT_FOLLOWTRADERSUSERDIALOGCHANGEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.widget_change_account, LAYOUT_WIDGETCHANGEACCOUNT);
    // Every constant from 1 to 88 appears once as a value in this block. A constant without a put
    // would leave its case unreachable, and a value with no matching case would make getDataBinder
    // leave the switch and return null instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componentfollowtraders.R.layout.activity_set_symbol_riskcontrol_layout, LAYOUT_ACTIVITYSETSYMBOLRISKCONTROLLAYOUT);
  }

  /**
   * Builds the binding for a single root view. The R.layout id picks the case, and the view's tag
   * must then equal the one string that case expects. The result is a new BindingImpl, or null for
   * an id this module does not know, or an exception for a known id whose view has a missing or
   * wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. So an id from another module, or
    // any id never put in the table, comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local index means the layout belongs to this module. For 0 the view is never
    // read and the method ends at the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, and that same object is compared in whichever
      // case the index selects.
      final Object tag = view.getTag();
      // A null tag is rejected here with a plain RuntimeException, so a missing tag and a wrong
      // tag surface as different exception types: RuntimeException here, and
      // IllegalArgumentException inside the cases.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so control never falls through into the
      // next case. For an index that has a case, the return after the switch is never reached.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDSIGNAL: {
          // The string literal is the receiver of equals, so a tag of any type can be passed
          // without a cast, and a non-String tag simply compares false. Trace: index 1 with a tag
          // of "layout/activity_add_signal_0" builds ActivityAddSignalBindingImpl, while any other
          // text, even one differing by a single character, throws below.
          if ("layout/activity_add_signal_0".equals(tag)) {
            // A new binding object is created on every matching call and nothing is cached here,
            // so two calls for the same view return two distinct objects.
            return new ActivityAddSignalBindingImpl(component, view);
          }
          // The message puts the expected layout name next to the received tag by string
          // concatenation, which renders non-String tags through toString. This shows which layout
          // was asked for and what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_add_signal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARRANGEMENT: {
          if ("layout/activity_arrangement_0".equals(tag)) {
            return new ActivityArrangementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_arrangement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEDEALER: {
          if ("layout/activity_choose_dealer_0".equals(tag)) {
            return new ActivityChooseDealerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATECHANGEGROUP: {
          if ("layout/activity_create_change_group_0".equals(tag)) {
            return new ActivityCreateChangeGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_change_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUPMANAGEMENT: {
          if ("layout/activity_group_management_0".equals(tag)) {
            return new ActivityGroupManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNALSCREEING: {
          if ("layout/activity_signal_screeing_0".equals(tag)) {
            return new ActivitySignalScreeingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signal_screeing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBSCRIBECANCELSMS: {
          if ("layout/activity_subscribe_cancel_sms_0".equals(tag)) {
            return new ActivitySubscribeCancelSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscribe_cancel_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSHOWPAGE: {
          if ("layout/activity_user_show_page_0".equals(tag)) {
            return new ActivityUserShowPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_show_page is invalid. Received: " + tag);
        }
        // The tag strings of the followtraders_activity_* cases spell out the whole layout name.
        // They do not follow the shortened wording of the constants that label the cases.
        case  LAYOUT_FOLLOWTRADERSACTIVITYFOLLOWERLEADERBOARD: {
          if ("layout/followtraders_activity_follower_leaderboard_0".equals(tag)) {
            return new FollowtradersActivityFollowerLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_follower_leaderboard is invalid. Received: " + tag);
        }
        // The expected tag keeps "_layout" inside the name even though the case label drops it. A
        // maintainer checking a tag must compare it with the layout name, not with the constant.
        case  LAYOUT_FOLLOWTRADERSACTIVITYMAMHISTORYORDER: {
          if ("layout/followtraders_activity_mam_history_order_layout_0".equals(tag)) {
            return new FollowtradersActivityMamHistoryOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_mam_history_order_layout is invalid. Received: " + tag);
        }
        // As in the case above, the tag text ends in "chart_layout_0" while the label ends in
        // PROFITCHART; only the tag text has to match the view.
        case  LAYOUT_FOLLOWTRADERSACTIVITYMAMPROFITCHART: {
          if ("layout/followtraders_activity_mam_profit_chart_layout_0".equals(tag)) {
            return new FollowtradersActivityMamProfitChartLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_mam_profit_chart_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSACTIVITYMAMPUSHDIALOG: {
          if ("layout/followtraders_activity_mam_push_dialog_0".equals(tag)) {
            return new FollowtradersActivityMamPushDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_mam_push_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSACTIVITYMAMSTATUSDIALOG: {
          if ("layout/followtraders_activity_mamstatus_dialog_0".equals(tag)) {
            return new FollowtradersActivityMamstatusDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_mamstatus_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSACTIVITYPAYWEB: {
          if ("layout/followtraders_activity_pay_web_0".equals(tag)) {
            return new FollowtradersActivityPayWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_pay_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSACTIVITYTRADEINFOBOOTOMSHEET: {
          if ("layout/followtraders_activity_trade_info_bootom_sheet_0".equals(tag)) {
            return new FollowtradersActivityTradeInfoBootomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_trade_info_bootom_sheet is invalid. Received: " + tag);
        }
        // equals compares whole strings, so a view tagged for trader_detail_new never matches this
        // case's "trader_detail_0" string. Both layouts need their own case, as they have.
        case  LAYOUT_FOLLOWTRADERSACTIVITYTRADERDETAIL: {
          if ("layout/followtraders_activity_trader_detail_0".equals(tag)) {
            return new FollowtradersActivityTraderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_trader_detail is invalid. Received: " + tag);
        }
        // The "_new" layout has its own binding class,
        // FollowtradersActivityTraderDetailNewBindingImpl. Ids and tags of the two trader-detail
        // layouts must not be swapped, or each check rejects the other's views.
        case  LAYOUT_FOLLOWTRADERSACTIVITYTRADERDETAILNEW: {
          if ("layout/followtraders_activity_trader_detail_new_0".equals(tag)) {
            return new FollowtradersActivityTraderDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_trader_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSACTIVITYTRADERFOLLOWMANAGERDETAIL: {
          if ("layout/followtraders_activity_trader_follow_manager_detail_0".equals(tag)) {
            return new FollowtradersActivityTraderFollowManagerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_trader_follow_manager_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSCHARTBALANCENEW: {
          if ("layout/followtraders_chart_balance_new_0".equals(tag)) {
            return new FollowtradersChartBalanceNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_balance_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSCHARTFOLLOWPROFIT: {
          if ("layout/followtraders_chart_follow_profit_0".equals(tag)) {
            return new FollowtradersChartFollowProfitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_follow_profit is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSCHARTMARKER: {
          if ("layout/followtraders_chart_marker_0".equals(tag)) {
            return new FollowtradersChartMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_marker is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSCHARTMONTHLY: {
          if ("layout/followtraders_chart_monthly_0".equals(tag)) {
            return new FollowtradersChartMonthlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_monthly is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSCHARTPOSITION: {
          if ("layout/followtraders_chart_position_0".equals(tag)) {
            return new FollowtradersChartPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_position is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSCHARTPROFITLINE: {
          if ("layout/followtraders_chart_profit_line_0".equals(tag)) {
            return new FollowtradersChartProfitLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_profit_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSCHARTSCORELINE: {
          if ("layout/followtraders_chart_score_line_0".equals(tag)) {
            return new FollowtradersChartScoreLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_score_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBECOUNTLINE: {
          if ("layout/followtraders_chart_subscribe_count_line_0".equals(tag)) {
            return new FollowtradersChartSubscribeCountLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_subscribe_count_line is invalid. Received: " + tag);
        }
        // subscribe_line here and subscribe_line_follower in the next case differ only by a
        // suffix. Exact equality keeps them apart:
        // "layout/followtraders_chart_subscribe_line_follower_0" fails this check and only passes
        // in its own case.
        case  LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBELINE: {
          if ("layout/followtraders_chart_subscribe_line_0".equals(tag)) {
            return new FollowtradersChartSubscribeLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_subscribe_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSCHARTSUBSCRIBELINEFOLLOWER: {
          if ("layout/followtraders_chart_subscribe_line_follower_0".equals(tag)) {
            return new FollowtradersChartSubscribeLineFollowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_subscribe_line_follower is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSCHARTTRADECOUNT: {
          if ("layout/followtraders_chart_trade_count_0".equals(tag)) {
            return new FollowtradersChartTradeCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_trade_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSFRAGMENTBROKERINTRO: {
          if ("layout/followtraders_fragment_broker_intro_0".equals(tag)) {
            return new FollowtradersFragmentBrokerIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_fragment_broker_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSFRAGMENTBROKERTRADINGINFO: {
          if ("layout/followtraders_fragment_broker_trading_info_0".equals(tag)) {
            return new FollowtradersFragmentBrokerTradingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_fragment_broker_trading_info is invalid. Received: " + tag);
        }
        // This tag keeps "layout" inside the name, and so does its constant, unlike the two mam
        // activity cases earlier.
        case  LAYOUT_FOLLOWTRADERSFRAGMENTINVESTMENTLAYOUT: {
          if ("layout/followtraders_fragment_investment_layout_0".equals(tag)) {
            return new FollowtradersFragmentInvestmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_fragment_investment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSFRAGMENTLEADERBOARD: {
          if ("layout/followtraders_fragment_leaderboard_0".equals(tag)) {
            return new FollowtradersFragmentLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_fragment_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSFRAGMENTTRADESCORE: {
          if ("layout/followtraders_fragment_trade_score_0".equals(tag)) {
            return new FollowtradersFragmentTradeScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_fragment_trade_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSFRAGMENTTRADERLEADERBOARD: {
          if ("layout/followtraders_fragment_trader_leaderboard_0".equals(tag)) {
            return new FollowtradersFragmentTraderLeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_fragment_trader_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSITEMPROFITLOTSTITLE: {
          if ("layout/followtraders_item_profit_lots_title_0".equals(tag)) {
            return new FollowtradersItemProfitLotsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_item_profit_lots_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSMAMSHAREACTIVITY: {
          if ("layout/followtraders_mam_share_activity_0".equals(tag)) {
            return new FollowtradersMamShareActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_mam_share_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSVIEWTRADERDETAILHEADER: {
          if ("layout/followtraders_view_trader_detail_header_0".equals(tag)) {
            return new FollowtradersViewTraderDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_view_trader_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSVIEWTRADERDETAILSOCIALINFO: {
          if ("layout/followtraders_view_trader_detail_socialinfo_0".equals(tag)) {
            return new FollowtradersViewTraderDetailSocialinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_view_trader_detail_socialinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSVIEWTRADERDETAILTRADINGDETAIL: {
          if ("layout/followtraders_view_trader_detail_tradingdetail_0".equals(tag)) {
            return new FollowtradersViewTraderDetailTradingdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_view_trader_detail_tradingdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTRISKWEB: {
          if ("layout/fragment_account_risk_web_0".equals(tag)) {
            return new FragmentAccountRiskWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_risk_web is invalid. Received: " + tag);
        }
        // fragment_change_account is one of three separate change-account layouts, together with
        // followtraders_user_dialog_change_account and widget_change_account. Each has its own id,
        // case and binding class.
        case  LAYOUT_FRAGMENTCHANGEACCOUNT: {
          if ("layout/fragment_change_account_0".equals(tag)) {
            return new FragmentChangeAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPROVEINFOMATION: {
          if ("layout/fragment_improve_infomation_0".equals(tag)) {
            return new FragmentImproveInfomationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_improve_infomation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTORDER: {
          if ("layout/fragment_layout_order_0".equals(tag)) {
            return new FragmentLayoutOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUTSUBSCRIBE: {
          if ("layout/fragment_layout_subscribe_0".equals(tag)) {
            return new FragmentLayoutSubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout_subscribe is invalid. Received: " + tag);
        }
        // The fragment variant of set_follow_time_layout. Its tag starts with "layout/fragment_",
        // so a view inflated from the activity variant fails here and passes only in the case for
        // activity_set_follow_time_layout.
        case  LAYOUT_FRAGMENTSETFOLLOWTIMELAYOUT: {
          if ("layout/fragment_set_follow_time_layout_0".equals(tag)) {
            return new FragmentSetFollowTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_follow_time_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNALATTENTION: {
          if ("layout/fragment_signal_attention_0".equals(tag)) {
            return new FragmentSignalAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signal_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNALFILTER: {
          if ("layout/fragment_signal_filter_0".equals(tag)) {
            return new FragmentSignalFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signal_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBEDETAILFOLLOWORDERS: {
          if ("layout/fragment_subscribe_detail_follow_orders_0".equals(tag)) {
            return new FragmentSubscribeDetailFollowOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscribe_detail_follow_orders is invalid. Received: " + tag);
        }
        // The same tag passed to getLayoutId returns R.layout.fragment_user_chart, the id that
        // selected this case. For every layout here the two lookups are inverse, as long as both
        // tables keep the same strings and ids.
        case  LAYOUT_FRAGMENTUSERCHART: {
          if ("layout/fragment_user_chart_0".equals(tag)) {
            return new FragmentUserChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCOMMENT: {
          if ("layout/fragment_user_comment_0".equals(tag)) {
            return new FragmentUserCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERORDER: {
          if ("layout/fragment_user_order_0".equals(tag)) {
            return new FragmentUserOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPAGEMAIN: {
          if ("layout/fragment_user_page_main_0".equals(tag)) {
            return new FragmentUserPageMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_page_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSCORE: {
          if ("layout/fragment_user_score_0".equals(tag)) {
            return new FragmentUserScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_score is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSHOWACCOUNT: {
          if ("layout/fragment_user_show_account_0".equals(tag)) {
            return new FragmentUserShowAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_show_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSUBSCRIBEFOLLOWER: {
          if ("layout/fragment_user_subscribe_follower_0".equals(tag)) {
            return new FragmentUserSubscribeFollowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_subscribe_follower is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERSUBSCRIBETRADER: {
          if ("layout/fragment_user_subscribe_trader_0".equals(tag)) {
            return new FragmentUserSubscribeTraderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_subscribe_trader is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDSIGNALEMPTYVIEW: {
          if ("layout/layout_add_signal_empty_view_0".equals(tag)) {
            return new LayoutAddSignalEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_signal_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERLISTHEADER: {
          if ("layout/layout_order_list_header_0".equals(tag)) {
            return new LayoutOrderListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVERVIEWLIST: {
          if ("layout/layout_overview_list_0".equals(tag)) {
            return new LayoutOverviewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_overview_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPOSITIONTIMEWRAPPER: {
          if ("layout/layout_position_time_wrapper_0".equals(tag)) {
            return new LayoutPositionTimeWrapperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_position_time_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREYCLERVIEW: {
          if ("layout/layout_reyclerview_0".equals(tag)) {
            return new LayoutReyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reyclerview is invalid. Received: " + tag);
        }
        // layout_score, layout_score_list_pop and layout_score_progress all begin
        // "layout/layout_score". Only the exact string "layout/layout_score_0" reaches this
        // binding; the longer tags go to their own cases.
        case  LAYOUT_LAYOUTSCORE: {
          if ("layout/layout_score_0".equals(tag)) {
            return new LayoutScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_score is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCORELISTPOP: {
          if ("layout/layout_score_list_pop_0".equals(tag)) {
            return new LayoutScoreListPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_score_list_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCOREPROGRESS: {
          if ("layout/layout_score_progress_0".equals(tag)) {
            return new LayoutScoreProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_score_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNALEMPTYVIEW: {
          if ("layout/layout_signal_empty_view_0".equals(tag)) {
            return new LayoutSignalEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_signal_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIBELISTHEADER: {
          if ("layout/layout_subscribe_list_header_0".equals(tag)) {
            return new LayoutSubscribeListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscribe_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERSHOWHEADER: {
          if ("layout/layout_user_show_header_0".equals(tag)) {
            return new LayoutUserShowHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_show_header is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYMAM: {
          if ("layout/user_activity_mam_0".equals(tag)) {
            return new UserActivityMamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_mam is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVIEWMAMPRODUCTFOLLOWERTRADINGTOP: {
          if ("layout/user_view_mam_product_follower_trading_top_0".equals(tag)) {
            return new UserViewMamProductFollowerTradingTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_view_mam_product_follower_trading_top is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRADERDETAILINFO: {
          if ("layout/view_trader_detail_info_0".equals(tag)) {
            return new ViewTraderDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_trader_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETTRADERCHANGEDIALOG: {
          if ("layout/widget_trader_change_dialog_0".equals(tag)) {
            return new WidgetTraderChangeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_trader_change_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETUSERSCORESHOWMARKVIEW: {
          if ("layout/widget_user_score_show_markview_0".equals(tag)) {
            return new WidgetUserScoreShowMarkviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_user_score_show_markview is invalid. Received: " + tag);
        }
        // This case and the ones after it belong to values 74 to 88, which were declared apart
        // from the alphabetical run. They work exactly like the earlier cases, since a case's
        // position in the switch has no effect.
        case  LAYOUT_ACTIVITYSYMBOLSRISKCONTROLLAYOUT: {
          if ("layout/activity_symbols_riskcontrol_layout_0".equals(tag)) {
            return new ActivitySymbolsRiskcontrolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_symbols_riskcontrol_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSACTIVITYRISKCONTROLEDITLAYOUT: {
          if ("layout/followtraders_activity_risk_control_edit_layout_0".equals(tag)) {
            return new FollowtradersActivityRiskControlEditLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_risk_control_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSACTIVITYSETFOLLOWNEW: {
          if ("layout/followtraders_activity_set_follow_new_0".equals(tag)) {
            return new FollowtradersActivitySetFollowNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_set_follow_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSACTIVITYSIGNLAYOUT: {
          if ("layout/followtraders_activity_sign_layout_0".equals(tag)) {
            return new FollowtradersActivitySignLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_activity_sign_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSFRAGMENTFOLLOWERSTAB: {
          if ("layout/followtraders_fragment_followers_tab_0".equals(tag)) {
            return new FollowtradersFragmentFollowersTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_fragment_followers_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSFRAGMENTMAMPRODUCTDETAILS: {
          if ("layout/followtraders_fragment_mam_product_details_0".equals(tag)) {
            return new FollowtradersFragmentMamProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_fragment_mam_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSFRAGMENTTRADEBEHAVIOR: {
          if ("layout/followtraders_fragment_trade_behavior_0".equals(tag)) {
            return new FollowtradersFragmentTradeBehaviorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_fragment_trade_behavior is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTRISKSETTING: {
          if ("layout/activity_account_risk_setting_0".equals(tag)) {
            return new ActivityAccountRiskSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_risk_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUSHSUBSCRIBEDETAIL: {
          if ("layout/activity_push_subscribe_detail_0".equals(tag)) {
            return new ActivityPushSubscribeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_subscribe_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRISKSEARCHSYMBOL: {
          if ("layout/activity_risk_search_symbol_0".equals(tag)) {
            return new ActivityRiskSearchSymbolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_risk_search_symbol is invalid. Received: " + tag);
        }
        // The tag here starts with "layout/activity_", so only views inflated from
        // activity_set_follow_time_layout pass. Views of the fragment layout with the same stem
        // are rejected with this message.
        case  LAYOUT_ACTIVITYSETFOLLOWTIMELAYOUT: {
          if ("layout/activity_set_follow_time_layout_0".equals(tag)) {
            return new ActivitySetFollowTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_follow_time_layout is invalid. Received: " + tag);
        }
        // set_riskcontrol here and set_symbol_riskcontrol at the end of the switch are separate
        // layouts with separate bindings. Neither tag is a prefix of the other, and equality is
        // exact anyway.
        case  LAYOUT_ACTIVITYSETRISKCONTROLLAYOUT: {
          if ("layout/activity_set_riskcontrol_layout_0".equals(tag)) {
            return new ActivitySetRiskcontrolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_riskcontrol_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWTRADERSUSERDIALOGCHANGEACCOUNT: {
          if ("layout/followtraders_user_dialog_change_account_0".equals(tag)) {
            return new FollowtradersUserDialogChangeAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_user_dialog_change_account is invalid. Received: " + tag);
        }
        // widget_change_account gets its own binding class, distinct from those of
        // fragment_change_account and followtraders_user_dialog_change_account, even though all
        // three share "change_account" in their names.
        case  LAYOUT_WIDGETCHANGEACCOUNT: {
          if ("layout/widget_change_account_0".equals(tag)) {
            return new WidgetChangeAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_change_account is invalid. Received: " + tag);
        }
        // This is the last case. The switch has no default, so an index without a case label would
        // leave the switch and end at return null instead of throwing.
        case  LAYOUT_ACTIVITYSETSYMBOLRISKCONTROLLAYOUT: {
          if ("layout/activity_set_symbol_riskcontrol_layout_0".equals(tag)) {
            return new ActivitySetSymbolRiskcontrolLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_symbol_riskcontrol_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an id whose lookup gave 0, because every known index either returns from
    // its case or throws inside it.
    return null;
  }

  /**
   * The variant for layouts whose root inflates to several views. It checks only the tag of
   * views[0], and since its switch lists no cases, every call that gets past the tag check returns
   * null, whatever the layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the table is read. This check also keeps the
    // views[0] read below within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view method: 0 means the id is not registered here,
    // and it skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; any other views in the array are not looked at.
      final Object tag = views[0].getTag();
      // A null tag still throws here even though no case follows. A known layout id with an
      // untagged first view therefore fails with RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case in this switch, so execution always leaves it and
      // reaches return null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout id. For example, "layout/fragment_user_chart_0"
   * returns R.layout.fragment_user_chart. A tag missing the "layout/" prefix or the "_0" suffix,
   * or one belonging to another module, is not a key and returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is touched, so a null query never triggers
    // building the map.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers class initialization of InnerLayoutIdLookup. Under the Java
    // class-init rules the 80-entry map is built once, on first use, and is visible to every
    // thread after that.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is checked for null before it is unboxed, because unboxing an absent entry
    // directly would throw NullPointerException. 0 serves as the "unknown" answer here, the same
    // value INTERNAL_LAYOUT_ID_LOOKUP returns for absent keys.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding id into its name through InnerBrLookup. Only id 0 is registered, giving
   * "_all". SparseArray.get returns null for any other id, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access initializes InnerBrLookup and fills its single entry; later calls only read
    // it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, holding new instances of three other mappers: the androidx
   * base adapters, com.chad.library and com.solvator.basiclib. This class never consults them
   * itself; they are only returned to the caller.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below, so the list never grows. Adding a dependency
    // means adding a line and raising the capacity with it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder for binding-id names, built on first access in the same way as InnerLayoutIdLookup.
   * Its capacity of 1 matches its single put.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all". It is the only key, so convertBrIdToString answers null for every
      // other id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout map, so the map is built only on the first call to
   * getLayoutId. With new HashMap(80), the table is rounded up to 128 buckets. At the default load
   * factor of 0.75 the resize threshold is 128 × 0.75 = 96. The 80 puts stay under that threshold
   * and never trigger a rehash.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The static block below puts 88 distinct string keys. That is still under the resize
     * threshold of 96 for the 128-bucket table that a capacity of 80 produces, so the map never
     * rehashes while it is filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(80);

    static {
      // Keys are the exact root-tag strings that the cases of getDataBinder compare against, and
      // values are R.layout ids, not local indexes. A key spelled differently from its case string
      // would make getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activity_add_signal_0", com.solvator.componentfollowtraders.R.layout.activity_add_signal);
      sKeys.put("layout/activity_arrangement_0", com.solvator.componentfollowtraders.R.layout.activity_arrangement);
      sKeys.put("layout/activity_choose_dealer_0", com.solvator.componentfollowtraders.R.layout.activity_choose_dealer);
      sKeys.put("layout/activity_create_change_group_0", com.solvator.componentfollowtraders.R.layout.activity_create_change_group);
      sKeys.put("layout/activity_group_management_0", com.solvator.componentfollowtraders.R.layout.activity_group_management);
      sKeys.put("layout/activity_signal_screeing_0", com.solvator.componentfollowtraders.R.layout.activity_signal_screeing);
      sKeys.put("layout/activity_subscribe_cancel_sms_0", com.solvator.componentfollowtraders.R.layout.activity_subscribe_cancel_sms);
      sKeys.put("layout/activity_user_show_page_0", com.solvator.componentfollowtraders.R.layout.activity_user_show_page);
      sKeys.put("layout/followtraders_activity_follower_leaderboard_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_follower_leaderboard);
      // The key keeps "_layout" in the layout name, like the tag string in the matching case, even
      // though the local constant omits it.
      sKeys.put("layout/followtraders_activity_mam_history_order_layout_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_mam_history_order_layout);
      sKeys.put("layout/followtraders_activity_mam_profit_chart_layout_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_mam_profit_chart_layout);
      sKeys.put("layout/followtraders_activity_mam_push_dialog_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_mam_push_dialog);
      sKeys.put("layout/followtraders_activity_mamstatus_dialog_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_mamstatus_dialog);
      sKeys.put("layout/followtraders_activity_pay_web_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_pay_web);
      sKeys.put("layout/followtraders_activity_trade_info_bootom_sheet_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_trade_info_bootom_sheet);
      sKeys.put("layout/followtraders_activity_trader_detail_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_trader_detail);
      // This key and the plain trader_detail key just above differ only by a suffix. HashMap
      // lookup uses whole-string equality, so each returns its own id and neither hides the other.
      sKeys.put("layout/followtraders_activity_trader_detail_new_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_trader_detail_new);
      sKeys.put("layout/followtraders_activity_trader_follow_manager_detail_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_trader_follow_manager_detail);
      sKeys.put("layout/followtraders_chart_balance_new_0", com.solvator.componentfollowtraders.R.layout.followtraders_chart_balance_new);
      sKeys.put("layout/followtraders_chart_follow_profit_0", com.solvator.componentfollowtraders.R.layout.followtraders_chart_follow_profit);
      sKeys.put("layout/followtraders_chart_marker_0", com.solvator.componentfollowtraders.R.layout.followtraders_chart_marker);
      sKeys.put("layout/followtraders_chart_monthly_0", com.solvator.componentfollowtraders.R.layout.followtraders_chart_monthly);
      sKeys.put("layout/followtraders_chart_position_0", com.solvator.componentfollowtraders.R.layout.followtraders_chart_position);
      sKeys.put("layout/followtraders_chart_profit_line_0", com.solvator.componentfollowtraders.R.layout.followtraders_chart_profit_line);
      sKeys.put("layout/followtraders_chart_score_line_0", com.solvator.componentfollowtraders.R.layout.followtraders_chart_score_line);
      sKeys.put("layout/followtraders_chart_subscribe_count_line_0", com.solvator.componentfollowtraders.R.layout.followtraders_chart_subscribe_count_line);
      sKeys.put("layout/followtraders_chart_subscribe_line_0", com.solvator.componentfollowtraders.R.layout.followtraders_chart_subscribe_line);
      sKeys.put("layout/followtraders_chart_subscribe_line_follower_0", com.solvator.componentfollowtraders.R.layout.followtraders_chart_subscribe_line_follower);
      sKeys.put("layout/followtraders_chart_trade_count_0", com.solvator.componentfollowtraders.R.layout.followtraders_chart_trade_count);
      sKeys.put("layout/followtraders_fragment_broker_intro_0", com.solvator.componentfollowtraders.R.layout.followtraders_fragment_broker_intro);
      sKeys.put("layout/followtraders_fragment_broker_trading_info_0", com.solvator.componentfollowtraders.R.layout.followtraders_fragment_broker_trading_info);
      sKeys.put("layout/followtraders_fragment_investment_layout_0", com.solvator.componentfollowtraders.R.layout.followtraders_fragment_investment_layout);
      sKeys.put("layout/followtraders_fragment_leaderboard_0", com.solvator.componentfollowtraders.R.layout.followtraders_fragment_leaderboard);
      sKeys.put("layout/followtraders_fragment_trade_score_0", com.solvator.componentfollowtraders.R.layout.followtraders_fragment_trade_score);
      sKeys.put("layout/followtraders_fragment_trader_leaderboard_0", com.solvator.componentfollowtraders.R.layout.followtraders_fragment_trader_leaderboard);
      sKeys.put("layout/followtraders_item_profit_lots_title_0", com.solvator.componentfollowtraders.R.layout.followtraders_item_profit_lots_title);
      sKeys.put("layout/followtraders_mam_share_activity_0", com.solvator.componentfollowtraders.R.layout.followtraders_mam_share_activity);
      sKeys.put("layout/followtraders_view_trader_detail_header_0", com.solvator.componentfollowtraders.R.layout.followtraders_view_trader_detail_header);
      sKeys.put("layout/followtraders_view_trader_detail_socialinfo_0", com.solvator.componentfollowtraders.R.layout.followtraders_view_trader_detail_socialinfo);
      sKeys.put("layout/followtraders_view_trader_detail_tradingdetail_0", com.solvator.componentfollowtraders.R.layout.followtraders_view_trader_detail_tradingdetail);
      sKeys.put("layout/fragment_account_risk_web_0", com.solvator.componentfollowtraders.R.layout.fragment_account_risk_web);
      sKeys.put("layout/fragment_change_account_0", com.solvator.componentfollowtraders.R.layout.fragment_change_account);
      sKeys.put("layout/fragment_improve_infomation_0", com.solvator.componentfollowtraders.R.layout.fragment_improve_infomation);
      sKeys.put("layout/fragment_layout_order_0", com.solvator.componentfollowtraders.R.layout.fragment_layout_order);
      sKeys.put("layout/fragment_layout_subscribe_0", com.solvator.componentfollowtraders.R.layout.fragment_layout_subscribe);
      // The fragment variant of set_follow_time_layout. Its key and the activity variant's key
      // further down map to different R.layout ids, so they must not be swapped.
      sKeys.put("layout/fragment_set_follow_time_layout_0", com.solvator.componentfollowtraders.R.layout.fragment_set_follow_time_layout);
      sKeys.put("layout/fragment_signal_attention_0", com.solvator.componentfollowtraders.R.layout.fragment_signal_attention);
      sKeys.put("layout/fragment_signal_filter_0", com.solvator.componentfollowtraders.R.layout.fragment_signal_filter);
      sKeys.put("layout/fragment_subscribe_detail_follow_orders_0", com.solvator.componentfollowtraders.R.layout.fragment_subscribe_detail_follow_orders);
      sKeys.put("layout/fragment_user_chart_0", com.solvator.componentfollowtraders.R.layout.fragment_user_chart);
      sKeys.put("layout/fragment_user_comment_0", com.solvator.componentfollowtraders.R.layout.fragment_user_comment);
      sKeys.put("layout/fragment_user_order_0", com.solvator.componentfollowtraders.R.layout.fragment_user_order);
      sKeys.put("layout/fragment_user_page_main_0", com.solvator.componentfollowtraders.R.layout.fragment_user_page_main);
      sKeys.put("layout/fragment_user_score_0", com.solvator.componentfollowtraders.R.layout.fragment_user_score);
      sKeys.put("layout/fragment_user_show_account_0", com.solvator.componentfollowtraders.R.layout.fragment_user_show_account);
      sKeys.put("layout/fragment_user_subscribe_follower_0", com.solvator.componentfollowtraders.R.layout.fragment_user_subscribe_follower);
      sKeys.put("layout/fragment_user_subscribe_trader_0", com.solvator.componentfollowtraders.R.layout.fragment_user_subscribe_trader);
      sKeys.put("layout/layout_add_signal_empty_view_0", com.solvator.componentfollowtraders.R.layout.layout_add_signal_empty_view);
      sKeys.put("layout/layout_order_list_header_0", com.solvator.componentfollowtraders.R.layout.layout_order_list_header);
      sKeys.put("layout/layout_overview_list_0", com.solvator.componentfollowtraders.R.layout.layout_overview_list);
      sKeys.put("layout/layout_position_time_wrapper_0", com.solvator.componentfollowtraders.R.layout.layout_position_time_wrapper);
      // The key spells the name exactly as the layout name and the case tag do. A key that drifts
      // from either makes the reverse lookup return 0.
      sKeys.put("layout/layout_reyclerview_0", com.solvator.componentfollowtraders.R.layout.layout_reyclerview);
      sKeys.put("layout/layout_score_0", com.solvator.componentfollowtraders.R.layout.layout_score);
      sKeys.put("layout/layout_score_list_pop_0", com.solvator.componentfollowtraders.R.layout.layout_score_list_pop);
      sKeys.put("layout/layout_score_progress_0", com.solvator.componentfollowtraders.R.layout.layout_score_progress);
      sKeys.put("layout/layout_signal_empty_view_0", com.solvator.componentfollowtraders.R.layout.layout_signal_empty_view);
      sKeys.put("layout/layout_subscribe_list_header_0", com.solvator.componentfollowtraders.R.layout.layout_subscribe_list_header);
      sKeys.put("layout/layout_user_show_header_0", com.solvator.componentfollowtraders.R.layout.layout_user_show_header);
      sKeys.put("layout/user_activity_mam_0", com.solvator.componentfollowtraders.R.layout.user_activity_mam);
      sKeys.put("layout/user_view_mam_product_follower_trading_top_0", com.solvator.componentfollowtraders.R.layout.user_view_mam_product_follower_trading_top);
      sKeys.put("layout/view_trader_detail_info_0", com.solvator.componentfollowtraders.R.layout.view_trader_detail_info);
      sKeys.put("layout/widget_trader_change_dialog_0", com.solvator.componentfollowtraders.R.layout.widget_trader_change_dialog);
      sKeys.put("layout/widget_user_score_show_markview_0", com.solvator.componentfollowtraders.R.layout.widget_user_score_show_markview);
      // The keys from here follow the later constant values 74 to 88. Their order in this block
      // does not matter, because a HashMap has no insertion order that lookups depend on.
      sKeys.put("layout/activity_symbols_riskcontrol_layout_0", com.solvator.componentfollowtraders.R.layout.activity_symbols_riskcontrol_layout);
      sKeys.put("layout/followtraders_activity_risk_control_edit_layout_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_risk_control_edit_layout);
      sKeys.put("layout/followtraders_activity_set_follow_new_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_set_follow_new);
      sKeys.put("layout/followtraders_activity_sign_layout_0", com.solvator.componentfollowtraders.R.layout.followtraders_activity_sign_layout);
      sKeys.put("layout/followtraders_fragment_followers_tab_0", com.solvator.componentfollowtraders.R.layout.followtraders_fragment_followers_tab);
      sKeys.put("layout/followtraders_fragment_mam_product_details_0", com.solvator.componentfollowtraders.R.layout.followtraders_fragment_mam_product_details);
      sKeys.put("layout/followtraders_fragment_trade_behavior_0", com.solvator.componentfollowtraders.R.layout.followtraders_fragment_trade_behavior);
      sKeys.put("layout/activity_account_risk_setting_0", com.solvator.componentfollowtraders.R.layout.activity_account_risk_setting);
      sKeys.put("layout/activity_push_subscribe_detail_0", com.solvator.componentfollowtraders.R.layout.activity_push_subscribe_detail);
      sKeys.put("layout/activity_risk_search_symbol_0", com.solvator.componentfollowtraders.R.layout.activity_risk_search_symbol);
      sKeys.put("layout/activity_set_follow_time_layout_0", com.solvator.componentfollowtraders.R.layout.activity_set_follow_time_layout);
      sKeys.put("layout/activity_set_riskcontrol_layout_0", com.solvator.componentfollowtraders.R.layout.activity_set_riskcontrol_layout);
      sKeys.put("layout/followtraders_user_dialog_change_account_0", com.solvator.componentfollowtraders.R.layout.followtraders_user_dialog_change_account);
      sKeys.put("layout/widget_change_account_0", com.solvator.componentfollowtraders.R.layout.widget_change_account);
      // This is the last key. Each of the 88 layouts that INTERNAL_LAYOUT_ID_LOOKUP registers has
      // exactly one key here, one per case in getDataBinder.
      sKeys.put("layout/activity_set_symbol_riskcontrol_layout_0", com.solvator.componentfollowtraders.R.layout.activity_set_symbol_riskcontrol_layout);
    }
  }
}
