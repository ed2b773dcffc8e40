/*
 * Declares the message-list layout's header and six message rows, plus a bindable fragment
 * variable that the subclass uses to bind the header and to route row clicks. Instances come from
 * the inflate and bind factories, all of which target R.layout.fragment_message_list.
 */
package com.solvator.componentuser.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentuser.R;
import com.solvator.componentuser.ui.fragment.MessageListFragment;
import com.solvator.componentuser.widget.MessageItemView;

public abstract class FragmentMessageListDB extends ViewDataBinding {
  @Bindable
  protected MessageListFragment mFragment;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final MessageItemView itemSystemMessage;

  @NonNull
  public final MessageItemView messageItem2;

  @NonNull
  public final MessageItemView itemCustomer;

  @NonNull
  public final MessageItemView messageItem4;

  @NonNull
  public final MessageItemView itemFans;

  @NonNull
  public final MessageItemView itemReply;

  /**
   * Parameter order must match the subclass's positional casts, which take slots 1, 3, 2, 8, 4, 6
   * and 7.
   */
  protected FragmentMessageListDB(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView headerView, MessageItemView itemSystemMessage, MessageItemView messageItem2,
      MessageItemView itemCustomer, MessageItemView messageItem4, MessageItemView itemFans,
      MessageItemView itemReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.itemSystemMessage = itemSystemMessage;
    this.messageItem2 = messageItem2;
    this.itemCustomer = itemCustomer;
    this.messageItem4 = messageItem4;
    this.itemFans = itemFans;
    this.itemReply = itemReply;
  }

  /**
   * The shown implementation stores the value, flags it dirty and requests a rebind. Null is
   * accepted and leaves row clicks with no target.
   */
  public abstract void setFragment(@Nullable MessageListFragment fragment);

  @Nullable
  public MessageListFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMessageListDB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageListDB inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMessageListDB>inflateInternal(inflater, R.layout.fragment_message_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMessageListDB inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageListDB inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMessageListDB>inflateInternal(inflater, R.layout.fragment_message_list, null, false, bindingComponent);
  }

  public static FragmentMessageListDB bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageListDB bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast is needed because ViewDataBinding.bind returns the base type.
    return (FragmentMessageListDB)bind(bindingComponent, view, R.layout.fragment_message_list);
  }
}
