/*
 * Maps this library's 21 layouts to their binding classes for Android data binding. A layout
 * resource id is first turned into a small local code from 1 to 21 through layoutCodes. The switch
 * on that code then checks the root view's tag against the one tag string its layout expects and
 * builds the matching binding. getLayoutId goes the other way, from a tag string to the resource
 * id, through InnerLayoutIdLookup. Both tables are filled once in static initializers and only
 * read afterwards, and a layout id missing from layoutCodes gives null.
 */
package com.solvator.basiclib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.databinding.ActivityNormalWebBindingImpl;
import com.solvator.basiclib.databinding.ActivityPhotoShowBindingImpl;
import com.solvator.basiclib.databinding.DialogfragmentSmsverificationBindingImpl;
import com.solvator.basiclib.databinding.FollowtradersChartIncomeBindingImpl;
import com.solvator.basiclib.databinding.FollowtradersChartTradeVolumeBindingImpl;
import com.solvator.basiclib.databinding.ViewChartDiyToolsBindingImpl;
import com.solvator.basiclib.databinding.ActivityPhotoselectorBindingImpl;
import com.solvator.basiclib.databinding.ActivityThemeAndAttentionBindingImpl;
import com.solvator.basiclib.databinding.DialogCalendarviewLayoutBindingImpl;
import com.solvator.basiclib.databinding.ItemGuideBranchBindingImpl;
import com.solvator.basiclib.databinding.LayoutChooseGroupPopBindingImpl;
import com.solvator.basiclib.databinding.LayoutChooseSymbolsPopBindingImpl;
import com.solvator.basiclib.databinding.LayoutLimitTransactionBindingImpl;
import com.solvator.basiclib.databinding.LayoutMainAdBindingImpl;
import com.solvator.basiclib.databinding.LayoutMarketTransactionBindingImpl;
import com.solvator.basiclib.databinding.LayoutRecyclerviewOnlyBindingImpl;
import com.solvator.basiclib.databinding.LayoutRecyclerviewWithRefreshBindingImpl;
import com.solvator.basiclib.databinding.SimpleRefreshlayoutRecyclerviewBindingImpl;
import com.solvator.basiclib.databinding.SocialRecommendCalendarBindingImpl;
import com.solvator.basiclib.databinding.ViewCommonWidgetUserShareBindingImpl;
import com.solvator.basiclib.databinding.ViewToastActiveValueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binder mapper of basiclib: the layouts below get their generated bindings here; every other
 * lookup falls through to the library mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 21 with no gaps, and none is 0, because 0 is what layoutCodes.get
   * returns for a layout id it does not hold. getDataBinder reads 0 as not one of these layouts.
   */
  private static final int layoutIdActivityPhotoselector = 1;

  /**
   * Each code serves only as a key value in layoutCodes and a case label in getDataBinder, so any
   * unique positive int would do; it is not the R.layout id.
   */
  private static final int layoutIdActivityThemeAndAttention = 2;

  private static final int layoutIdDialogCalendarviewLayout = 3;

  private static final int layoutIdItemGuideBranch = 4;

  private static final int layoutIdLayoutChooseGroupPop = 5;

  private static final int layoutIdLayoutChooseSymbolsPop = 6;

  private static final int layoutIdLayoutLimitTransaction = 7;

  private static final int layoutIdLayoutMainAd = 8;

  private static final int layoutIdLayoutMarketTransaction = 9;

  private static final int layoutIdLayoutRecyclerviewOnly = 10;

  private static final int layoutIdLayoutRecyclerviewWithRefresh = 11;

  private static final int layoutIdSimpleRefreshlayoutRecyclerview = 12;

  private static final int layoutIdSocialRecommendCalendar = 13;

  private static final int layoutIdViewCommonWidgetUserShare = 14;

  private static final int layoutIdViewToastActiveValue = 15;

  /**
   * Codes 16 to 21 are put into layoutCodes in a different order from their numbers
   * (view_chart_diy_tools, code 19, comes before codes 18 and 17). The order of the puts has no
   * effect, since each key maps to its own code.
   */
  private static final int layoutIdActivityNormalWeb = 16;

  private static final int layoutIdActivityPhotoShow = 17;

  private static final int layoutIdDialogfragmentSmsverification = 18;

  private static final int layoutIdViewChartDiyTools = 19;

  private static final int layoutIdFollowtradersChartIncome = 20;

  private static final int layoutIdFollowtradersChartTradeVolume = 21;

  /**
   * Keyed by R.layout resource id and valued by local code. 21 is only the starting capacity and
   * equals the number of puts below, so the array does not have to grow while the static block
   * fills it.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(21);

  static {
    // Adding a layout takes a new constant, a put here, a put with the same tag string in
    // InnerLayoutIdLookup.sKeys and a case in the single-view getDataBinder. Without the put here,
    // that layout's id finds 0 and the method returns null.
    layoutCodes.put(com.solvator.basiclib.R.layout.activity_photoselector, layoutIdActivityPhotoselector);
    layoutCodes.put(com.solvator.basiclib.R.layout.activity_theme_and_attention, layoutIdActivityThemeAndAttention);
    layoutCodes.put(com.solvator.basiclib.R.layout.dialog_calendarview_layout, layoutIdDialogCalendarviewLayout);
    layoutCodes.put(com.solvator.basiclib.R.layout.item_guide_branch, layoutIdItemGuideBranch);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_choose_group_pop, layoutIdLayoutChooseGroupPop);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_choose_symbols_pop, layoutIdLayoutChooseSymbolsPop);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_limit_transaction, layoutIdLayoutLimitTransaction);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_main_ad, layoutIdLayoutMainAd);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_market_transaction, layoutIdLayoutMarketTransaction);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_recyclerview_only, layoutIdLayoutRecyclerviewOnly);
    layoutCodes.put(com.solvator.basiclib.R.layout.layout_recyclerview_with_refresh, layoutIdLayoutRecyclerviewWithRefresh);
    layoutCodes.put(com.solvator.basiclib.R.layout.simple_refreshlayout_recyclerview, layoutIdSimpleRefreshlayoutRecyclerview);
    layoutCodes.put(com.solvator.basiclib.R.layout.social_recommend_calendar, layoutIdSocialRecommendCalendar);
    layoutCodes.put(com.solvator.basiclib.R.layout.view_common_widget_user_share, layoutIdViewCommonWidgetUserShare);
    layoutCodes.put(com.solvator.basiclib.R.layout.view_toast_active_value, layoutIdViewToastActiveValue);
    layoutCodes.put(com.solvator.basiclib.R.layout.activity_normal_web, layoutIdActivityNormalWeb);
    layoutCodes.put(com.solvator.basiclib.R.layout.view_chart_diy_tools, layoutIdViewChartDiyTools);
    layoutCodes.put(com.solvator.basiclib.R.layout.dialogfragment_smsverification, layoutIdDialogfragmentSmsverification);
    layoutCodes.put(com.solvator.basiclib.R.layout.activity_photo_show, layoutIdActivityPhotoShow);
    layoutCodes.put(com.solvator.basiclib.R.layout.followtraders_chart_income, layoutIdFollowtradersChartIncome);
    layoutCodes.put(com.solvator.basiclib.R.layout.followtraders_chart_trade_volume, layoutIdFollowtradersChartTradeVolume);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_guide_branch gives 4 here, while the id of a layout from another
    // module gives the default 0.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only this library's ids go on to the tag check; any other id skips straight to returning
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag is rejected before any case is chosen, so this RuntimeException
      // can come from every known layout, not only from a mismatched tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals, so a tag that is not that
      // String never matches. Any other tag, such as one belonging to a different layout, throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  layoutIdActivityPhotoselector: {
          // The tag is the layout file name with the "_0" suffix. The same string is the key in
          // InnerLayoutIdLookup.sKeys, so both places must change together if the layout is
          // renamed.
          if("layout/activity_photoselector_0".equals(tag)) {
            return new ActivityPhotoselectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photoselector is invalid. Received: " + tag);
        }
        case  layoutIdActivityThemeAndAttention: {
          if("layout/activity_theme_and_attention_0".equals(tag)) {
            return new ActivityThemeAndAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme_and_attention is invalid. Received: " + tag);
        }
        case  layoutIdDialogCalendarviewLayout: {
          if("layout/dialog_calendarview_layout_0".equals(tag)) {
            return new DialogCalendarviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_calendarview_layout is invalid. Received: " + tag);
        }
        // Traced: the layout id R.layout.item_guide_branch with tag "layout/item_guide_branch_0"
        // reaches code 4 and returns an ItemGuideBranchBindingImpl. With the tag
        // "layout/layout_main_ad_0" it throws instead.
        case  layoutIdItemGuideBranch: {
          if("layout/item_guide_branch_0".equals(tag)) {
            return new ItemGuideBranchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_branch is invalid. Received: " + tag);
        }
        case  layoutIdLayoutChooseGroupPop: {
          if("layout/layout_choose_group_pop_0".equals(tag)) {
            return new LayoutChooseGroupPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_group_pop is invalid. Received: " + tag);
        }
        case  layoutIdLayoutChooseSymbolsPop: {
          if("layout/layout_choose_symbols_pop_0".equals(tag)) {
            return new LayoutChooseSymbolsPopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choose_symbols_pop is invalid. Received: " + tag);
        }
        case  layoutIdLayoutLimitTransaction: {
          if("layout/layout_limit_transaction_0".equals(tag)) {
            return new LayoutLimitTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_limit_transaction is invalid. Received: " + tag);
        }
        // Code 8 accepts only "layout/layout_main_ad_0"; the other cases follow the same
        // test-then-throw shape.
        case  layoutIdLayoutMainAd: {
          if("layout/layout_main_ad_0".equals(tag)) {
            return new LayoutMainAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_ad is invalid. Received: " + tag);
        }
        case  layoutIdLayoutMarketTransaction: {
          if("layout/layout_market_transaction_0".equals(tag)) {
            return new LayoutMarketTransactionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_market_transaction is invalid. Received: " + tag);
        }
        case  layoutIdLayoutRecyclerviewOnly: {
          if("layout/layout_recyclerview_only_0".equals(tag)) {
            return new LayoutRecyclerviewOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_only is invalid. Received: " + tag);
        }
        case  layoutIdLayoutRecyclerviewWithRefresh: {
          if("layout/layout_recyclerview_with_refresh_0".equals(tag)) {
            return new LayoutRecyclerviewWithRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recyclerview_with_refresh is invalid. Received: " + tag);
        }
        case  layoutIdSimpleRefreshlayoutRecyclerview: {
          if("layout/simple_refreshlayout_recyclerview_0".equals(tag)) {
            return new SimpleRefreshlayoutRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_refreshlayout_recyclerview is invalid. Received: " + tag);
        }
        // Code 13 works the same way: it builds SocialRecommendCalendarBindingImpl only for its
        // own tag.
        case  layoutIdSocialRecommendCalendar: {
          if("layout/social_recommend_calendar_0".equals(tag)) {
            return new SocialRecommendCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_recommend_calendar is invalid. Received: " + tag);
        }
        case  layoutIdViewCommonWidgetUserShare: {
          if("layout/view_common_widget_user_share_0".equals(tag)) {
            return new ViewCommonWidgetUserShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_common_widget_user_share is invalid. Received: " + tag);
        }
        case  layoutIdViewToastActiveValue: {
          if("layout/view_toast_active_value_0".equals(tag)) {
            return new ViewToastActiveValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toast_active_value is invalid. Received: " + tag);
        }
        // Code 16 is found by value even though its neighbours 17 to 19 were put into layoutCodes
        // out of order.
        case  layoutIdActivityNormalWeb: {
          if("layout/activity_normal_web_0".equals(tag)) {
            return new ActivityNormalWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_normal_web is invalid. Received: " + tag);
        }
        case  layoutIdViewChartDiyTools: {
          if("layout/view_chart_diy_tools_0".equals(tag)) {
            return new ViewChartDiyToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chart_diy_tools is invalid. Received: " + tag);
        }
        case  layoutIdDialogfragmentSmsverification: {
          if("layout/dialogfragment_smsverification_0".equals(tag)) {
            return new DialogfragmentSmsverificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_smsverification is invalid. Received: " + tag);
        }
        case  layoutIdActivityPhotoShow: {
          if("layout/activity_photo_show_0".equals(tag)) {
            return new ActivityPhotoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_show is invalid. Received: " + tag);
        }
        // Each case checks only its own tag. A view tagged for followtraders_chart_income but
        // passed with the trade volume layout id reaches code 21 and throws.
        case  layoutIdFollowtradersChartIncome: {
          if("layout/followtraders_chart_income_0".equals(tag)) {
            return new FollowtradersChartIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_income is invalid. Received: " + tag);
        }
        case  layoutIdFollowtradersChartTradeVolume: {
          if("layout/followtraders_chart_trade_volume_0".equals(tag)) {
            return new FollowtradersChartTradeVolumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for followtraders_chart_trade_volume is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id outside layoutCodes. A known id always either returns a binding
    // or throws inside the switch, since the cases cover codes 1 to 21.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is looked at, and only for this library's layout ids; a null tag
      // there throws just as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case follows the tag check, so every call that does not throw returns null here, for
    // known and unknown ids alike.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag not in sKeys, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/layout_main_ad_0" gives R.layout.layout_main_ad, the resource id itself
    // and not the local code 8. The null check comes before unboxing to avoid a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 becomes "_all"; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added, and a new list with new mapper instances is built
    // on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the map in a nested class delays filling it until its first use, which is the first
   * getLayoutId call with a non-null tag, rather than when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by tag string and valued by R.layout id, with 21 entries, one per local code.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key must equal the string the matching case in getDataBinder compares against; this
      // one pairs with the layoutIdActivityPhotoselector case.
      sKeys.put("layout/activity_photoselector_0", com.solvator.basiclib.R.layout.activity_photoselector);
      sKeys.put("layout/activity_theme_and_attention_0", com.solvator.basiclib.R.layout.activity_theme_and_attention);
      sKeys.put("layout/dialog_calendarview_layout_0", com.solvator.basiclib.R.layout.dialog_calendarview_layout);
      sKeys.put("layout/item_guide_branch_0", com.solvator.basiclib.R.layout.item_guide_branch);
      sKeys.put("layout/layout_choose_group_pop_0", com.solvator.basiclib.R.layout.layout_choose_group_pop);
      sKeys.put("layout/layout_choose_symbols_pop_0", com.solvator.basiclib.R.layout.layout_choose_symbols_pop);
      sKeys.put("layout/layout_limit_transaction_0", com.solvator.basiclib.R.layout.layout_limit_transaction);
      sKeys.put("layout/layout_main_ad_0", com.solvator.basiclib.R.layout.layout_main_ad);
      sKeys.put("layout/layout_market_transaction_0", com.solvator.basiclib.R.layout.layout_market_transaction);
      sKeys.put("layout/layout_recyclerview_only_0", com.solvator.basiclib.R.layout.layout_recyclerview_only);
      sKeys.put("layout/layout_recyclerview_with_refresh_0", com.solvator.basiclib.R.layout.layout_recyclerview_with_refresh);
      sKeys.put("layout/simple_refreshlayout_recyclerview_0", com.solvator.basiclib.R.layout.simple_refreshlayout_recyclerview);
      sKeys.put("layout/social_recommend_calendar_0", com.solvator.basiclib.R.layout.social_recommend_calendar);
      sKeys.put("layout/view_common_widget_user_share_0", com.solvator.basiclib.R.layout.view_common_widget_user_share);
      sKeys.put("layout/view_toast_active_value_0", com.solvator.basiclib.R.layout.view_toast_active_value);
      sKeys.put("layout/activity_normal_web_0", com.solvator.basiclib.R.layout.activity_normal_web);
      sKeys.put("layout/view_chart_diy_tools_0", com.solvator.basiclib.R.layout.view_chart_diy_tools);
      sKeys.put("layout/dialogfragment_smsverification_0", com.solvator.basiclib.R.layout.dialogfragment_smsverification);
      sKeys.put("layout/activity_photo_show_0", com.solvator.basiclib.R.layout.activity_photo_show);
      sKeys.put("layout/followtraders_chart_income_0", com.solvator.basiclib.R.layout.followtraders_chart_income);
      sKeys.put("layout/followtraders_chart_trade_volume_0", com.solvator.basiclib.R.layout.followtraders_chart_trade_volume);
    }
  }
}
