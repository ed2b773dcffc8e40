/*
 * Maps this app module's layout resources to their data binding classes for the androidx data
 * binding runtime. getDataBinder turns an R.layout id into a local code through layoutCodes,
 * checks the root view's tag string and constructs the matching binding. getLayoutId goes the
 * other way, from a tag string to an R.layout id, through InnerLayoutIdLookup. collectDependencies
 * lists the mappers of other libraries and modules, and convertBrIdToString names binding
 * variables through InnerBrLookup. The tables must agree: each layout needs the same tag string in
 * the switch and in InnerLayoutIdLookup.
 */
package com.solvator.followme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.followme.databinding.ActivityBrandListDialogBindingImpl;
import com.solvator.followme.databinding.ActivityGuideBindingImpl;
import com.solvator.followme.databinding.ActivityMainFragmentBindingImpl;
import com.solvator.followme.databinding.ActivityPushAdvertismentBindingImpl;
import com.solvator.followme.databinding.ActivityRegisteAdvertisingDialogBindingImpl;
import com.solvator.followme.databinding.ActivitySplashBindingImpl;
import com.solvator.followme.databinding.ActivityTestBindingImpl;
import com.solvator.followme.databinding.ActivityUserGiftDialogBindingImpl;
import com.solvator.followme.databinding.ActivityWelcomeLoginBindingImpl;
import com.solvator.followme.databinding.ActivityGlobalCommonDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each local code must be unique and positive, since getDataBinder enters its switch only for
   * values above 0.
   */
  private static final int layoutIdBrandListDialog = 1;

  private static final int layoutIdGuide = 2;

  private static final int layoutIdMainFragment = 3;

  private static final int layoutIdPushAdvertisment = 4;

  private static final int layoutIdRegisteAdvertising = 5;

  private static final int layoutIdSplash = 6;

  private static final int layoutIdTest = 7;

  private static final int layoutIdUserGiftDialog = 8;

  private static final int layoutIdWelcomeLogin = 9;

  private static final int layoutIdGlobalCommonDialog = 10;

  /**
   * Translates R.layout ids into local ids 1 to 10 for the switch. 0 means "not ours", since
   * SparseIntArray.get returns 0 for a missing key.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(10);

  static {
    // All ten keys are layout ids from the componentuser R class. Adding a layout needs three
    // changes: a new constant, a switch case and a tag entry in InnerLayoutIdLookup, all kept in
    // step.
    layoutCodes.put(com.solvator.componentuser.R.layout.activity_brand_list_dialog, layoutIdBrandListDialog);
    layoutCodes.put(com.solvator.componentuser.R.layout.activity_guide, layoutIdGuide);
    layoutCodes.put(com.solvator.componentuser.R.layout.activity_main_fragment, layoutIdMainFragment);
    layoutCodes.put(com.solvator.componentuser.R.layout.activity_push_advertisment, layoutIdPushAdvertisment);
    layoutCodes.put(com.solvator.componentuser.R.layout.activity_registe_advertising_dialog, layoutIdRegisteAdvertising);
    layoutCodes.put(com.solvator.componentuser.R.layout.activity_splash, layoutIdSplash);
    layoutCodes.put(com.solvator.componentuser.R.layout.activity_test, layoutIdTest);
    layoutCodes.put(com.solvator.componentuser.R.layout.activity_user_gift_dialog, layoutIdUserGiftDialog);
    layoutCodes.put(com.solvator.componentuser.R.layout.activity_welcome_login, layoutIdWelcomeLogin);
    layoutCodes.put(com.solvator.componentuser.R.layout.activity_global_common_dialog, layoutIdGlobalCommonDialog);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on every call; capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.solvator.basiclib.DataBinderMapperImpl());
    result.add(new com.solvator.componentchat.DataBinderMapperImpl());
    result.add(new com.solvator.componentfollowtraders.DataBinderMapperImpl());
    result.add(new com.solvator.componentsocial.DataBinderMapperImpl());
    result.add(new com.solvator.componenttrade.DataBinderMapperImpl());
    result.add(new com.solvator.componentuser.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so only 0 and 1 resolve, to "_all"
    // and "clickEvent".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id maps to 0, skips the switch and falls through to the final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws before any case is tried, so every layout handled here requires its root
      // view to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Example: activity_brand_list_dialog maps to code 1. Its root must carry exactly
        // "layout/activity_brand_list_dialog_0", or the IllegalArgumentException below reports the
        // tag actually found.
        case  layoutIdBrandListDialog: {
          if("layout/activity_brand_list_dialog_0".equals(tag)) {
            return new ActivityBrandListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_brand_list_dialog is invalid. Received: " + tag);
        }
        case  layoutIdGuide: {
          if("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  layoutIdMainFragment: {
          if("layout/activity_main_fragment_0".equals(tag)) {
            return new ActivityMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_fragment is invalid. Received: " + tag);
        }
        case  layoutIdPushAdvertisment: {
          if("layout/activity_push_advertisment_0".equals(tag)) {
            return new ActivityPushAdvertismentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_push_advertisment is invalid. Received: " + tag);
        }
        case  layoutIdRegisteAdvertising: {
          if("layout/activity_registe_advertising_dialog_0".equals(tag)) {
            return new ActivityRegisteAdvertisingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registe_advertising_dialog is invalid. Received: " + tag);
        }
        case  layoutIdSplash: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  layoutIdTest: {
          if("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  layoutIdUserGiftDialog: {
          if("layout/activity_user_gift_dialog_0".equals(tag)) {
            return new ActivityUserGiftDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_gift_dialog is invalid. Received: " + tag);
        }
        case  layoutIdWelcomeLogin: {
          if("layout/activity_welcome_login_0".equals(tag)) {
            return new ActivityWelcomeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome_login is invalid. Received: " + tag);
        }
        case  layoutIdGlobalCommonDialog: {
          if("layout/activity_global_common_dialog_0".equals(tag)) {
            return new ActivityGlobalCommonDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_global_common_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from layoutCodes, because every known code either returns
    // a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag. A known tag such as "layout/activity_splash_0" returns
    // R.layout.activity_splash.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For a known layout, the first view must still carry a tag or this throws. Otherwise the
    // method returns null whether the layout is known or not.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class: its table is built only when getLayoutId first touches it, not when the mapper
   * class loads. Its keys are the same tag strings the switch in getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_brand_list_dialog_0", com.solvator.componentuser.R.layout.activity_brand_list_dialog);
      sKeys.put("layout/activity_guide_0", com.solvator.componentuser.R.layout.activity_guide);
      sKeys.put("layout/activity_main_fragment_0", com.solvator.componentuser.R.layout.activity_main_fragment);
      sKeys.put("layout/activity_push_advertisment_0", com.solvator.componentuser.R.layout.activity_push_advertisment);
      sKeys.put("layout/activity_registe_advertising_dialog_0", com.solvator.componentuser.R.layout.activity_registe_advertising_dialog);
      sKeys.put("layout/activity_splash_0", com.solvator.componentuser.R.layout.activity_splash);
      sKeys.put("layout/activity_test_0", com.solvator.componentuser.R.layout.activity_test);
      sKeys.put("layout/activity_user_gift_dialog_0", com.solvator.componentuser.R.layout.activity_user_gift_dialog);
      sKeys.put("layout/activity_welcome_login_0", com.solvator.componentuser.R.layout.activity_welcome_login);
      sKeys.put("layout/activity_global_common_dialog_0", com.solvator.componentuser.R.layout.activity_global_common_dialog);
    }
  }

  /**
   * Mirrors the BR constants by id. The name stored for id 0 is "_all", although the BR field
   * itself is called all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickEvent");
    }
  }
}
