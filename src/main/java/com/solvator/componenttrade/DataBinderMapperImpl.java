/*
 * Turns a layout resource id and its inflated root view into the matching generated binding object
 * for this module, and maps root-view tags back to layout ids. Two tables are filled once by the
 * static initializer before any method runs: INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a
 * small local id, and TAG_LOOKUP turns a tag string into a resource id. getDataBinder uses the
 * first table to pick a switch case, then accepts the view only if its tag equals that case's
 * expected string. A layout id absent from the table yields null or 0, and collectDependencies
 * lists the other mappers that cover such ids.
 */
package com.solvator.componenttrade;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.databinding.ActivityNewTradeBindingImpl;
import com.solvator.componenttrade.databinding.ActivityProfitAndLossBindingImpl;
import com.solvator.componenttrade.databinding.FragmentMineTraderDetailBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivitySymbolDetailBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivitySymbolDetailNewBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivitySymbolFollowerBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivitySymbolSearchBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivityTradeBindingImpl;
import com.solvator.componenttrade.databinding.TradeFragmentPendingOrderBindingImpl;
import com.solvator.componenttrade.databinding.TradeFragmentQuotesBindingImpl;
import com.solvator.componenttrade.databinding.TradeFragmentSymbolSearchBindingImpl;
import com.solvator.componenttrade.databinding.TradeFragmentTraderOrdersBindingImpl;
import com.solvator.componenttrade.databinding.TradeViewSymbolOrderOptionBindingImpl;
import com.solvator.componenttrade.databinding.UserFragmentMamOrdersBindingImpl;
import com.solvator.componenttrade.databinding.ViewSymbolPriceActionBindingImpl;
import com.solvator.componenttrade.databinding.ViewTradeNewConnectingBindingImpl;
import com.solvator.componenttrade.databinding.ViewTradePopChangeAccountRootBindingImpl;
import com.solvator.componenttrade.databinding.ActivityHistoryOrderBindingImpl;
import com.solvator.componenttrade.databinding.ActivitySymbolGatherBindingImpl;
import com.solvator.componenttrade.databinding.FragmentBuzzCutBindingImpl;
import com.solvator.componenttrade.databinding.FragmentLimitOrderBindingImpl;
import com.solvator.componenttrade.databinding.FragmentOrderBindingImpl;
import com.solvator.componenttrade.databinding.FragmentTraderhotBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivityShareOrderBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivitySymbolChartLandscapeBindingImpl;
import com.solvator.componenttrade.databinding.TradeFragmentCustomOrdersBindingImpl;
import com.solvator.componenttrade.databinding.TradeFragmentDetailBillBindingImpl;
import com.solvator.componenttrade.databinding.TradeFragmentDetailBillHeaderBindingImpl;
import com.solvator.componenttrade.databinding.TradeFragmentMamOrdersBindingImpl;
import com.solvator.componenttrade.databinding.TradeFragmentMamOrdersHoldingBindingImpl;
import com.solvator.componenttrade.databinding.TradeLayoutPositionPopBindingImpl;
import com.solvator.componenttrade.databinding.TradeViewKChartBindingImpl;
import com.solvator.componenttrade.databinding.TradeViewSymbolDetailChartBindingImpl;
import com.solvator.componenttrade.databinding.TradeViewSymbolDetailChartDemoBindingImpl;
import com.solvator.componenttrade.databinding.TradeSymbolGatherHeaderBindingImpl;
import com.solvator.componenttrade.databinding.TradeActivityTradeAgreementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids and root-view tags to their binding classes. Layouts not in its
 * table get null here and are left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 36 with no gaps, one per layout. 0 is not used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value above 0 as
   * a known layout. Each constant needs both a put into INTERNAL_LAYOUT_ID_LOOKUP and a switch
   * case. A constant with no put is never reached, and one with no case makes getDataBinder return
   * null for its layout.
   */
  private static final int LAYOUT_ACTIVITYNEWTRADE = 1;

  private static final int LAYOUT_ACTIVITYPROFITANDLOSS = 2;

  private static final int LAYOUT_FRAGMENTMINETRADERDETAIL = 3;

  private static final int LAYOUT_TRADEACTIVITYSYMBOLDETAIL = 4;

  private static final int LAYOUT_TRADEACTIVITYSYMBOLDETAILNEW = 5;

  private static final int LAYOUT_TRADEACTIVITYSYMBOLFOLLOWER = 6;

  private static final int LAYOUT_TRADEACTIVITYSYMBOLSEARCH = 7;

  private static final int LAYOUT_TRADEACTIVITYTRADE = 8;

  private static final int LAYOUT_TRADEFRAGMENTPENDINGORDER = 9;

  private static final int LAYOUT_TRADEFRAGMENTQUOTES = 10;

  private static final int LAYOUT_TRADEFRAGMENTSYMBOLSEARCH = 11;

  private static final int LAYOUT_TRADEFRAGMENTTRADERORDERS = 12;

  private static final int LAYOUT_TRADEVIEWSYMBOLORDEROPTION = 13;

  private static final int LAYOUT_USERFRAGMENTMAMORDERS = 14;

  private static final int LAYOUT_VIEWSYMBOLPRICEACTION = 15;

  private static final int LAYOUT_VIEWTRADENEWCONNECTING = 16;

  private static final int LAYOUT_VIEWTRADEPOPCHANGEACCOUNTROOT = 17;

  /**
   * The values only have to be unique and positive, since they do nothing but select a switch
   * case. They can be renumbered as long as the puts and cases keep using the constants rather
   * than literal numbers.
   */
  private static final int LAYOUT_ACTIVITYHISTORYORDER = 18;

  private static final int LAYOUT_ACTIVITYSYMBOLGATHER = 19;

  private static final int LAYOUT_FRAGMENTBUZZCUT = 20;

  private static final int LAYOUT_FRAGMENTLIMITORDER = 21;

  private static final int LAYOUT_FRAGMENTORDER = 22;

  private static final int LAYOUT_FRAGMENTTRADERHOT = 23;

  private static final int LAYOUT_TRADEACTIVITYSHAREORDER = 24;

  private static final int LAYOUT_TRADEACTIVITYSYMBOLCHARTLANDSCAPE = 25;

  private static final int LAYOUT_TRADEFRAGMENTCUSTOMORDERS = 26;

  private static final int LAYOUT_TRADEFRAGMENTDETAILBILL = 27;

  private static final int LAYOUT_TRADEFRAGMENTDETAILBILLHEADER = 28;

  private static final int LAYOUT_TRADEFRAGMENTMAMORDERS = 29;

  private static final int LAYOUT_TRADEFRAGMENTMAMORDERSHOLDING = 30;

  private static final int LAYOUT_TRADELAYOUTPOSITIONPOP = 31;

  private static final int LAYOUT_TRADEVIEWKCHART = 32;

  private static final int LAYOUT_TRADEVIEWSYMBOLDETAILCHART = 33;

  private static final int LAYOUT_TRADEVIEWSYMBOLDETAILCHARTDEMO = 34;

  private static final int LAYOUT_TRADESYMBOLGATHERHEADER = 35;

  /**
   * This is the highest local id. The 36 layouts match the initial capacity passed to both tables
   * below, though both tables grow if more layouts are added.
   */
  private static final int LAYOUT_TRADEACTIVITYTRADEAGREEMENT = 36;

  /**
   * Keys are the R.layout resource ints, whose values are assigned at build time, so the table is
   * filled from R at class load rather than from fixed numbers. It returns 0 for any id not put
   * here, such as a layout belonging to another module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(36);

  /**
   * Reverse table for getLayoutId: each key is a root-view tag string and each value is the
   * R.layout id it belongs to. Keys must be spelled exactly like the strings compared in
   * getDataBinder's cases, since both describe the same tag.
   */
  private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<String, Integer>(36);

  static {
    // Runs once when the class is first loaded, so both tables are complete before getDataBinder
    // or getLayoutId can be called. For example, R.layout.fragment_order is stored here with local
    // id 22.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.activity_new_trade, LAYOUT_ACTIVITYNEWTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.activity_profit_and_loss, LAYOUT_ACTIVITYPROFITANDLOSS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.fragment_mine_trader_detail, LAYOUT_FRAGMENTMINETRADERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_activity_symbol_detail, LAYOUT_TRADEACTIVITYSYMBOLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_activity_symbol_detail_new, LAYOUT_TRADEACTIVITYSYMBOLDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_activity_symbol_follower, LAYOUT_TRADEACTIVITYSYMBOLFOLLOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_activity_symbol_search, LAYOUT_TRADEACTIVITYSYMBOLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_activity_trade, LAYOUT_TRADEACTIVITYTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_fragment_pending_order, LAYOUT_TRADEFRAGMENTPENDINGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_fragment_quotes, LAYOUT_TRADEFRAGMENTQUOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_fragment_symbol_search, LAYOUT_TRADEFRAGMENTSYMBOLSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_fragment_trader_orders, LAYOUT_TRADEFRAGMENTTRADERORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_view_symbol_order_option, LAYOUT_TRADEVIEWSYMBOLORDEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.user_fragment_mam_orders, LAYOUT_USERFRAGMENTMAMORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.view_symbol_price_action, LAYOUT_VIEWSYMBOLPRICEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.view_trade_new_connecting, LAYOUT_VIEWTRADENEWCONNECTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.view_trade_pop_change_account_root, LAYOUT_VIEWTRADEPOPCHANGEACCOUNTROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.activity_history_order, LAYOUT_ACTIVITYHISTORYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.activity_symbol_gather, LAYOUT_ACTIVITYSYMBOLGATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.fragment_buzz_cut, LAYOUT_FRAGMENTBUZZCUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.fragment_limit_order, LAYOUT_FRAGMENTLIMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.fragment_traderhot, LAYOUT_FRAGMENTTRADERHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_activity_share_order, LAYOUT_TRADEACTIVITYSHAREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_activity_symbol_chart_landscape, LAYOUT_TRADEACTIVITYSYMBOLCHARTLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_fragment_custom_orders, LAYOUT_TRADEFRAGMENTCUSTOMORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_fragment_detail_bill, LAYOUT_TRADEFRAGMENTDETAILBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_fragment_detail_bill_header, LAYOUT_TRADEFRAGMENTDETAILBILLHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_fragment_mam_orders, LAYOUT_TRADEFRAGMENTMAMORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_fragment_mam_orders_holding, LAYOUT_TRADEFRAGMENTMAMORDERSHOLDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_layout_position_pop, LAYOUT_TRADELAYOUTPOSITIONPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_view_k_chart, LAYOUT_TRADEVIEWKCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_view_symbol_detail_chart, LAYOUT_TRADEVIEWSYMBOLDETAILCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_view_symbol_detail_chart_demo, LAYOUT_TRADEVIEWSYMBOLDETAILCHARTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_symbol_gather_header, LAYOUT_TRADESYMBOLGATHERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.solvator.componenttrade.R.layout.trade_activity_trade_agreement, LAYOUT_TRADEACTIVITYTRADEAGREEMENT);
    // Fills the reverse table with one tag per layout put above. A layout missing here still binds
    // through getDataBinder, but getLayoutId returns 0 for its tag.
    TAG_LOOKUP.put("layout/activity_new_trade_0", com.solvator.componenttrade.R.layout.activity_new_trade);
    TAG_LOOKUP.put("layout/activity_profit_and_loss_0", com.solvator.componenttrade.R.layout.activity_profit_and_loss);
    TAG_LOOKUP.put("layout/fragment_mine_trader_detail_0", com.solvator.componenttrade.R.layout.fragment_mine_trader_detail);
    TAG_LOOKUP.put("layout/trade_activity_symbol_detail_0", com.solvator.componenttrade.R.layout.trade_activity_symbol_detail);
    TAG_LOOKUP.put("layout/trade_activity_symbol_detail_new_0", com.solvator.componenttrade.R.layout.trade_activity_symbol_detail_new);
    TAG_LOOKUP.put("layout/trade_activity_symbol_follower_0", com.solvator.componenttrade.R.layout.trade_activity_symbol_follower);
    TAG_LOOKUP.put("layout/trade_activity_symbol_search_0", com.solvator.componenttrade.R.layout.trade_activity_symbol_search);
    TAG_LOOKUP.put("layout/trade_activity_trade_0", com.solvator.componenttrade.R.layout.trade_activity_trade);
    TAG_LOOKUP.put("layout/trade_fragment_pending_order_0", com.solvator.componenttrade.R.layout.trade_fragment_pending_order);
    TAG_LOOKUP.put("layout/trade_fragment_quotes_0", com.solvator.componenttrade.R.layout.trade_fragment_quotes);
    TAG_LOOKUP.put("layout/trade_fragment_symbol_search_0", com.solvator.componenttrade.R.layout.trade_fragment_symbol_search);
    TAG_LOOKUP.put("layout/trade_fragment_trader_orders_0", com.solvator.componenttrade.R.layout.trade_fragment_trader_orders);
    TAG_LOOKUP.put("layout/trade_view_symbol_order_option_0", com.solvator.componenttrade.R.layout.trade_view_symbol_order_option);
    TAG_LOOKUP.put("layout/user_fragment_mam_orders_0", com.solvator.componenttrade.R.layout.user_fragment_mam_orders);
    TAG_LOOKUP.put("layout/view_symbol_price_action_0", com.solvator.componenttrade.R.layout.view_symbol_price_action);
    TAG_LOOKUP.put("layout/view_trade_new_connecting_0", com.solvator.componenttrade.R.layout.view_trade_new_connecting);
    TAG_LOOKUP.put("layout/view_trade_pop_change_account_root_0", com.solvator.componenttrade.R.layout.view_trade_pop_change_account_root);
    TAG_LOOKUP.put("layout/activity_history_order_0", com.solvator.componenttrade.R.layout.activity_history_order);
    TAG_LOOKUP.put("layout/activity_symbol_gather_0", com.solvator.componenttrade.R.layout.activity_symbol_gather);
    TAG_LOOKUP.put("layout/fragment_buzz_cut_0", com.solvator.componenttrade.R.layout.fragment_buzz_cut);
    TAG_LOOKUP.put("layout/fragment_limit_order_0", com.solvator.componenttrade.R.layout.fragment_limit_order);
    TAG_LOOKUP.put("layout/fragment_order_0", com.solvator.componenttrade.R.layout.fragment_order);
    TAG_LOOKUP.put("layout/fragment_traderhot_0", com.solvator.componenttrade.R.layout.fragment_traderhot);
    TAG_LOOKUP.put("layout/trade_activity_share_order_0", com.solvator.componenttrade.R.layout.trade_activity_share_order);
    TAG_LOOKUP.put("layout/trade_activity_symbol_chart_landscape_0", com.solvator.componenttrade.R.layout.trade_activity_symbol_chart_landscape);
    TAG_LOOKUP.put("layout/trade_fragment_custom_orders_0", com.solvator.componenttrade.R.layout.trade_fragment_custom_orders);
    TAG_LOOKUP.put("layout/trade_fragment_detail_bill_0", com.solvator.componenttrade.R.layout.trade_fragment_detail_bill);
    TAG_LOOKUP.put("layout/trade_fragment_detail_bill_header_0", com.solvator.componenttrade.R.layout.trade_fragment_detail_bill_header);
    TAG_LOOKUP.put("layout/trade_fragment_mam_orders_0", com.solvator.componenttrade.R.layout.trade_fragment_mam_orders);
    TAG_LOOKUP.put("layout/trade_fragment_mam_orders_holding_0", com.solvator.componenttrade.R.layout.trade_fragment_mam_orders_holding);
    TAG_LOOKUP.put("layout/trade_layout_position_pop_0", com.solvator.componenttrade.R.layout.trade_layout_position_pop);
    TAG_LOOKUP.put("layout/trade_view_k_chart_0", com.solvator.componenttrade.R.layout.trade_view_k_chart);
    TAG_LOOKUP.put("layout/trade_view_symbol_detail_chart_0", com.solvator.componenttrade.R.layout.trade_view_symbol_detail_chart);
    TAG_LOOKUP.put("layout/trade_view_symbol_detail_chart_demo_0", com.solvator.componenttrade.R.layout.trade_view_symbol_detail_chart_demo);
    TAG_LOOKUP.put("layout/trade_symbol_gather_header_0", com.solvator.componenttrade.R.layout.trade_symbol_gather_header);
    TAG_LOOKUP.put("layout/trade_activity_trade_agreement_0", com.solvator.componenttrade.R.layout.trade_activity_trade_agreement);
  }

  /**
   * Resolves a single-root layout by looking up the local id and, for a known layout, requiring a
   * tag equal to that layout's expected string before building the binding. Trace: layoutId
   * R.layout.fragment_order maps to 22, the view's tag "layout/fragment_order_0" matches, and a
   * new FragmentOrderBindingImpl is returned. The same layoutId with tag "layout/other_0" throws
   * IllegalArgumentException instead. Unknown layout ids return null without reading the view's
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which the next test reads as "not one of this module's layouts".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts read the tag; unknown ones skip straight to the final null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, a missing tag raises an exception instead of returning null, so the
      // call stops here rather than going on to another mapper.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case labels are the same constants stored in INTERNAL_LAYOUT_ID_LOOKUP, so the case is
      // chosen by resource id alone. Each case then checks the tag with String.equals on a
      // literal, so a tag that is not a String, or has a different name or suffix, fails and the
      // case throws. Every case either returns or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        // Local id 1. The tag test that follows rejects a view inflated from some other layout
        // even though the resource id matched.
        case  LAYOUT_ACTIVITYNEWTRADE: {
          if ("layout/activity_new_trade_0".equals(tag)) {
            // Each call builds a new binding from the supplied component and view; nothing is
            // cached here.
            return new ActivityNewTradeBindingImpl(component, view);
          }
          // The received tag goes into the message so a mismatch between the layout id and the
          // inflated view can be traced.
          throw new IllegalArgumentException("The tag for activity_new_trade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFITANDLOSS: {
          if ("layout/activity_profit_and_loss_0".equals(tag)) {
            return new ActivityProfitAndLossBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profit_and_loss is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINETRADERDETAIL: {
          if ("layout/fragment_mine_trader_detail_0".equals(tag)) {
            return new FragmentMineTraderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_trader_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEACTIVITYSYMBOLDETAIL: {
          if ("layout/trade_activity_symbol_detail_0".equals(tag)) {
            return new TradeActivitySymbolDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_activity_symbol_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEACTIVITYSYMBOLDETAILNEW: {
          if ("layout/trade_activity_symbol_detail_new_0".equals(tag)) {
            return new TradeActivitySymbolDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_activity_symbol_detail_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEACTIVITYSYMBOLFOLLOWER: {
          if ("layout/trade_activity_symbol_follower_0".equals(tag)) {
            return new TradeActivitySymbolFollowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_activity_symbol_follower is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEACTIVITYSYMBOLSEARCH: {
          if ("layout/trade_activity_symbol_search_0".equals(tag)) {
            return new TradeActivitySymbolSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_activity_symbol_search is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEACTIVITYTRADE: {
          if ("layout/trade_activity_trade_0".equals(tag)) {
            return new TradeActivityTradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_activity_trade is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEFRAGMENTPENDINGORDER: {
          if ("layout/trade_fragment_pending_order_0".equals(tag)) {
            return new TradeFragmentPendingOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_fragment_pending_order is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEFRAGMENTQUOTES: {
          if ("layout/trade_fragment_quotes_0".equals(tag)) {
            return new TradeFragmentQuotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_fragment_quotes is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEFRAGMENTSYMBOLSEARCH: {
          if ("layout/trade_fragment_symbol_search_0".equals(tag)) {
            return new TradeFragmentSymbolSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_fragment_symbol_search is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEFRAGMENTTRADERORDERS: {
          if ("layout/trade_fragment_trader_orders_0".equals(tag)) {
            return new TradeFragmentTraderOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_fragment_trader_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEVIEWSYMBOLORDEROPTION: {
          if ("layout/trade_view_symbol_order_option_0".equals(tag)) {
            return new TradeViewSymbolOrderOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_view_symbol_order_option is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTMAMORDERS: {
          if ("layout/user_fragment_mam_orders_0".equals(tag)) {
            return new UserFragmentMamOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_mam_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSYMBOLPRICEACTION: {
          if ("layout/view_symbol_price_action_0".equals(tag)) {
            return new ViewSymbolPriceActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_symbol_price_action is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRADENEWCONNECTING: {
          if ("layout/view_trade_new_connecting_0".equals(tag)) {
            return new ViewTradeNewConnectingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_trade_new_connecting is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTRADEPOPCHANGEACCOUNTROOT: {
          if ("layout/view_trade_pop_change_account_root_0".equals(tag)) {
            return new ViewTradePopChangeAccountRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_trade_pop_change_account_root is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYORDER: {
          if ("layout/activity_history_order_0".equals(tag)) {
            return new ActivityHistoryOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYMBOLGATHER: {
          if ("layout/activity_symbol_gather_0".equals(tag)) {
            return new ActivitySymbolGatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_symbol_gather is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUZZCUT: {
          if ("layout/fragment_buzz_cut_0".equals(tag)) {
            return new FragmentBuzzCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buzz_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIMITORDER: {
          if ("layout/fragment_limit_order_0".equals(tag)) {
            return new FragmentLimitOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_limit_order is invalid. Received: " + tag);
        }
        // Local id 22 from the table above; this is the case reached in the fragment_order
        // example.
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRADERHOT: {
          if ("layout/fragment_traderhot_0".equals(tag)) {
            return new FragmentTraderhotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_traderhot is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEACTIVITYSHAREORDER: {
          if ("layout/trade_activity_share_order_0".equals(tag)) {
            return new TradeActivityShareOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_activity_share_order is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEACTIVITYSYMBOLCHARTLANDSCAPE: {
          if ("layout/trade_activity_symbol_chart_landscape_0".equals(tag)) {
            return new TradeActivitySymbolChartLandscapeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_activity_symbol_chart_landscape is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEFRAGMENTCUSTOMORDERS: {
          if ("layout/trade_fragment_custom_orders_0".equals(tag)) {
            return new TradeFragmentCustomOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_fragment_custom_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEFRAGMENTDETAILBILL: {
          if ("layout/trade_fragment_detail_bill_0".equals(tag)) {
            return new TradeFragmentDetailBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_fragment_detail_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEFRAGMENTDETAILBILLHEADER: {
          if ("layout/trade_fragment_detail_bill_header_0".equals(tag)) {
            return new TradeFragmentDetailBillHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_fragment_detail_bill_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEFRAGMENTMAMORDERS: {
          if ("layout/trade_fragment_mam_orders_0".equals(tag)) {
            return new TradeFragmentMamOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_fragment_mam_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEFRAGMENTMAMORDERSHOLDING: {
          if ("layout/trade_fragment_mam_orders_holding_0".equals(tag)) {
            return new TradeFragmentMamOrdersHoldingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_fragment_mam_orders_holding is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADELAYOUTPOSITIONPOP: {
          if ("layout/trade_layout_position_pop_0".equals(tag)) {
            return new TradeLayoutPositionPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_layout_position_pop is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEVIEWKCHART: {
          if ("layout/trade_view_k_chart_0".equals(tag)) {
            return new TradeViewKChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_view_k_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEVIEWSYMBOLDETAILCHART: {
          if ("layout/trade_view_symbol_detail_chart_0".equals(tag)) {
            return new TradeViewSymbolDetailChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_view_symbol_detail_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADEVIEWSYMBOLDETAILCHARTDEMO: {
          if ("layout/trade_view_symbol_detail_chart_demo_0".equals(tag)) {
            return new TradeViewSymbolDetailChartDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_view_symbol_detail_chart_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADESYMBOLGATHERHEADER: {
          if ("layout/trade_symbol_gather_header_0".equals(tag)) {
            return new TradeSymbolGatherHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_symbol_gather_header is invalid. Received: " + tag);
        }
        // Last case, local id 36. A new layout needs a constant, a put in each table and a case
        // shaped like this one.
        case  LAYOUT_TRADEACTIVITYTRADEAGREEMENT: {
          if ("layout/trade_activity_trade_agreement_0".equals(tag)) {
            return new TradeActivityTradeAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trade_activity_trade_agreement is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller this mapper
    // has no binding for the id.
    return null;
  }

  /**
   * Takes an array of root views, but the body ignores both the views and the id, so every call
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id, returning 0 when the tag is null or not
   * in TAG_LOOKUP. Example: "layout/trade_view_k_chart_0" gives R.layout.trade_view_k_chart, while
   * "layout/trade_view_k_chart_1" gives 0 because only the _0 form is stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TAG_LOOKUP.get(tag);
    // The null check is needed because returning tmpVal directly would unbox null and throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only binding id 0 has a name, "_all", matching the single constant in BR. Every other id
   * yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /**
   * Returns the mappers that handle layouts outside this module, in the order added: the data
   * binding base adapters, then com.chad.library, then com.solvator.basiclib. Every call builds a
   * new list of new mapper instances, sized 3 to match the three entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    return result;
  }
}
