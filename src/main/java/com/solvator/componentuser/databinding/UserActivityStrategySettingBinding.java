/*
 * Typed holder for the six views of the strategy setting layout, with static factories that
 * inflate that layout or attach to an existing view of it. Each short overload fills in a default
 * argument and delegates to a longer one. Inflation ends in ViewDataBinding.inflateInternal and
 * attaching ends in the inherited bind, both keyed by R.layout.user_activity_strategy_setting.
 * Those calls build the concrete binding, which passes its views to the protected constructor.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public abstract class UserActivityStrategySettingBinding extends ViewDataBinding {

  @NonNull
  public final EditText strategyEdit;

  @NonNull
  public final TextView strategyLeftButton;

  @NonNull
  public final TextView strategyNum;

  @NonNull
  public final TextView strategyRightButton;

  @NonNull
  public final TextView strategyTip;

  @NonNull
  public final TextView strategyTitle;

  /**
   * Only stores the views it is given. The caller must pass them in this parameter order (edit,
   * left button, number, right button, tip, title), which is not the order they appear in the
   * layout.
   */
  protected UserActivityStrategySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText strategyEdit, TextView strategyLeftButton,
      TextView strategyNum, TextView strategyRightButton, TextView strategyTip,
      TextView strategyTitle) {
    // The superclass keeps the binding component, the root and the count of observable local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.strategyEdit = strategyEdit;
    this.strategyLeftButton = strategyLeftButton;
    this.strategyNum = strategyNum;
    this.strategyRightButton = strategyRightButton;
    this.strategyTip = strategyTip;
    this.strategyTitle = strategyTitle;
  }

  @NonNull
  public static UserActivityStrategySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default component that DataBindingUtil holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityStrategySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static UserActivityStrategySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in only the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserActivityStrategySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds because the binding built for this layout ID is a subclass of this type.
    return (UserActivityStrategySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_strategy_setting, root, attachToRoot, bindingComponent);
  }

  public static UserActivityStrategySettingBinding bind(@NonNull View view) {
    // Works only on a view inflated from this layout, since the lookup below is keyed by its
    // layout ID.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityStrategySettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to the inherited bind with the component first, the reverse of this method's
    // argument order.
    return (UserActivityStrategySettingBinding)bind(bindingComponent, view, R.layout.user_activity_strategy_setting);
  }
}
