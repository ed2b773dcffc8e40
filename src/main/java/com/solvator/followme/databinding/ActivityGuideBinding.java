/*
 * Gives typed access to the views of the activity_guide layout: a logo, a skip text, a pager with
 * its indicator, a LinearLayout and three round buttons. Static factories inflate the layout or
 * bind a view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil's default component and defer to the deprecated variants, which pass the layout
 * id to ViewDataBinding. The concrete subclass builds the instance and stores each view in these
 * fields.
 */
package com.solvator.followme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.viewpager.WrapContentHeightViewPager;
import com.solvator.followme.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnLogin;

  @NonNull
  public final QMUIRoundButton btnRegister;

  @NonNull
  public final QMUIRoundButton enterApp;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Views arrive already found in the inflated tree and are only stored here; their order must
   * match the call in the subclass.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnLogin, QMUIRoundButton btnRegister, QMUIRoundButton enterApp,
      MagicIndicator indicator, LinearLayout llButtons, ImageView logo, TextView tvSkip,
      WrapContentHeightViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.enterApp = enterApp;
    this.indicator = indicator;
    this.llButtons = llButtons;
    this.logo = logo;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and not attached, so the caller places the returned root itself.
    return (ActivityGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_guide, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With a parent, attachToRoot decides whether the inflated root is added to it right away.
    return (ActivityGuideBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, bindingComponent);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    // Fills in the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from activity_guide.
    return (ActivityGuideBinding)bind(bindingComponent, view, R.layout.activity_guide);
  }
}
