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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids and root-view tags to their binding classes. Layouts not in its
 * table get null here and are left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<String, Integer>(17);

  static {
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
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYNEWTRADE: {
          if ("layout/activity_new_trade_0".equals(tag)) {
            return new ActivityNewTradeBindingImpl(component, view);
          }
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
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several roots.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TAG_LOOKUP.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    return result;
  }
}
