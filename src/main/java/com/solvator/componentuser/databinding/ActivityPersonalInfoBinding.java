/*
 * Exposes the personal-info layout's header and fourteen row items as final typed fields. It also
 * offers static inflate and bind methods tied to R.layout.activity_personal_info. The
 * component-less overloads forward with DataBindingUtil.getDefaultComponent(). The deprecated
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind directly, after which the
 * library constructs the concrete subclass that fills these fields.
 */
package com.solvator.componentuser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;

public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final TableViewItem bankInfo;

  @NonNull
  public final TableViewItem bindPhone;

  @NonNull
  public final TableViewItem birthday;

  @NonNull
  public final TableViewItem bloodType;

  @NonNull
  public final TableViewItem ducomentInfo;

  @NonNull
  public final HeaderView headView;

  @NonNull
  public final TableViewItem humenIntro;

  @NonNull
  public final TableViewItem icon;

  @NonNull
  public final TableViewItem location;

  @NonNull
  public final TableViewItem memberBankInfo;

  @NonNull
  public final TableViewItem nickName;

  @NonNull
  public final TableViewItem realName;

  @NonNull
  public final TableViewItem receiverAddress;

  @NonNull
  public final TableViewItem sex;

  @NonNull
  public final TableViewItem userpageBg;

  /**
   * A subclass must pass the views in exactly this order. Every parameter except headView is a
   * TableViewItem, so swapping two rows, for example nickName and realName, would still compile
   * but would wire the wrong row.
   */
  protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TableViewItem bankInfo, TableViewItem bindPhone, TableViewItem birthday,
      TableViewItem bloodType, TableViewItem ducomentInfo, HeaderView headView,
      TableViewItem humenIntro, TableViewItem icon, TableViewItem location,
      TableViewItem memberBankInfo, TableViewItem nickName, TableViewItem realName,
      TableViewItem receiverAddress, TableViewItem sex, TableViewItem userpageBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankInfo = bankInfo;
    this.bindPhone = bindPhone;
    this.birthday = birthday;
    this.bloodType = bloodType;
    this.ducomentInfo = ducomentInfo;
    this.headView = headView;
    this.humenIntro = humenIntro;
    this.icon = icon;
    this.location = location;
    this.memberBankInfo = memberBankInfo;
    this.nickName = nickName;
    this.realName = realName;
    this.receiverAddress = receiverAddress;
    this.sex = sex;
    this.userpageBg = userpageBg;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so no parent is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root; either way, root supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    // Resolves the component here so the deprecated overload does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from activity_personal_info.
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}
