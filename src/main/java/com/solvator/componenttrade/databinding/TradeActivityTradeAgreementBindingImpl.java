/*
 * Builds the trade agreement binding. mapBindings collects the root LinearLayout and fifteen
 * id-bearing views into a 16-slot array. Twelve of those views go to the base constructor, and the
 * last three are assigned after it returns. The layout has no variables or observed fields, so the
 * dirty flag is the only state: construction ends in invalidateAll, which sets mDirtyFlags and
 * requests a rebind, and executeBindings clears it again.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class TradeActivityTradeAgreementBindingImpl extends TradeActivityTradeAgreementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Values are array slots: slots 1 to 12 feed the base constructor in argument order, and slots
    // 13 to 15 are the views stored afterwards.
    sViewsWithIds.put(R.id.agree_check, 1);
    sViewsWithIds.put(R.id.first_layout, 2);
    sViewsWithIds.put(R.id.second_layout, 3);
    sViewsWithIds.put(R.id.third_layout, 4);
    sViewsWithIds.put(R.id.root_layout, 5);
    sViewsWithIds.put(R.id.title_text, 6);
    sViewsWithIds.put(R.id.content_text, 7);
    sViewsWithIds.put(R.id.close_image, 8);
    sViewsWithIds.put(R.id.confirm_text, 9);
    sViewsWithIds.put(R.id.first_divider, 10);
    sViewsWithIds.put(R.id.second_divider, 11);
    sViewsWithIds.put(R.id.agreement_web_view, 12);
    sViewsWithIds.put(R.id.ll_trade_agreement_check, 13);
    sViewsWithIds.put(R.id.tv_trade_agreement_agree, 14);
    sViewsWithIds.put(R.id.tv_trade_agreement_close, 15);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public TradeActivityTradeAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private TradeActivityTradeAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Here the slot order matches the argument order, 1 through 12, so agree_check becomes the
    // CheckBox argument and agreement_web_view becomes the WebView argument.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (android.webkit.WebView) bindings[12]
    );
    // These three views are not constructor arguments, so they are assigned through this only
    // after the base constructor has returned; code that runs inside that constructor cannot see
    // them yet.
    this.llTradeAgreementCheck = (android.widget.LinearLayout) bindings[13];
    this.tvTradeAgreementAgree = (android.widget.TextView) bindings[14];
    this.tvTradeAgreementClose = (android.widget.TextView) bindings[15];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
