/*
 * Concrete binding for activity_new_trade that finds each view once and holds no data variables or
 * binding expressions. The public constructor calls mapBindings with the root, a slot count of 44
 * and the id-to-slot table sViewsWithIds. This yields an array whose slot 0 is the layout root and
 * whose slots 1 to 43 are the listed views, and the private constructor casts those slots into the
 * parent constructor's arguments. One long, mDirtyFlags, records pending work: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is nonzero.
 */
package com.solvator.componenttrade.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componenttrade.R;

public class ActivityNewTradeBindingImpl extends ActivityNewTradeBinding {

  /**
   * No included layouts, so mapBindings fills slots only from the root and sViewsWithIds.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 1 through 43, each used once and all below 44, the array size given to
   * mapBindings. A new view needs an unused slot, a larger size and a matching cast in the private
   * constructor, or its slot stays unfilled or out of range.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_header_parent, 1);
    // Slot 2 becomes the parent's imageBackBack field, so the id and the field name differ.
    sViewsWithIds.put(R.id.back_imageV, 2);
    sViewsWithIds.put(R.id.symbol_title_textV, 3);
    sViewsWithIds.put(R.id.tv_symbol_now_price, 4);
    sViewsWithIds.put(R.id.symbol_title_to_discuss, 5);
    sViewsWithIds.put(R.id.dividerline1, 6);
    sViewsWithIds.put(R.id.cl_chart_parent, 7);
    sViewsWithIds.put(R.id.kChartWithToolsView, 8);
    sViewsWithIds.put(R.id.tv_time, 9);
    sViewsWithIds.put(R.id.current_symbol_price, 10);
    sViewsWithIds.put(R.id.full_screen_imageV, 11);
    sViewsWithIds.put(R.id.time_set_layout, 12);
    sViewsWithIds.put(R.id.one_minute, 13);
    sViewsWithIds.put(R.id.five_minute, 14);
    sViewsWithIds.put(R.id.fifty_minute, 15);
    sViewsWithIds.put(R.id.thirdty_minute, 16);
    sViewsWithIds.put(R.id.one_hour, 17);
    sViewsWithIds.put(R.id.four_hour, 18);
    sViewsWithIds.put(R.id.one_day, 19);
    sViewsWithIds.put(R.id.one_week, 20);
    sViewsWithIds.put(R.id.one_month, 21);
    sViewsWithIds.put(R.id.cl_bottom_parent, 22);
    sViewsWithIds.put(R.id.iv_avatar, 23);
    sViewsWithIds.put(R.id.tv_account_index, 24);
    sViewsWithIds.put(R.id.line_7, 25);
    sViewsWithIds.put(R.id.group_account_index, 26);
    sViewsWithIds.put(R.id.tv_mt4account, 27);
    sViewsWithIds.put(R.id.tv_server_name, 28);
    sViewsWithIds.put(R.id.tv_float_profit_title, 29);
    sViewsWithIds.put(R.id.pv_float_profit, 30);
    sViewsWithIds.put(R.id.tv_net_value_title, 31);
    sViewsWithIds.put(R.id.pv_net_value, 32);
    sViewsWithIds.put(R.id.tv_available_deposit_title, 33);
    sViewsWithIds.put(R.id.tv_available_deposit, 34);
    sViewsWithIds.put(R.id.tv_deposit_rate_title, 35);
    sViewsWithIds.put(R.id.tv_deposit_rate, 36);
    sViewsWithIds.put(R.id.tv_sell, 37);
    sViewsWithIds.put(R.id.tv_buy, 38);
    sViewsWithIds.put(R.id.fl_trade_main_connect_root, 39);
    sViewsWithIds.put(R.id.ll_trade_main_connecting_root, 40);
    sViewsWithIds.put(R.id.iv_trade_main_connecting, 41);
    sViewsWithIds.put(R.id.tv_trade_main_connecting_broker, 42);
    sViewsWithIds.put(R.id.ll_trade_main_connect_failed_root, 43);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * bindingComponent may be null. mapBindings walks the tree under root and returns the 44-slot
   * array that the private constructor unpacks.
   */
  public ActivityNewTradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }
  /**
   * Each argument casts one slot, in the parent constructor's parameter order; for example slot 2
   * (back_imageV) becomes imageBackBack and slot 22 (cl_bottom_parent) becomes clBottomParent. The
   * leading 0 is the local field count, so no observable fields are tracked.
   */
  private ActivityNewTradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[10]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.FrameLayout) bindings[39]
        , (android.widget.TextView) bindings[18]
        , (android.widget.ImageView) bindings[11]
        , (androidx.constraintlayout.widget.Group) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (android.widget.ImageView) bindings[41]
        , (com.solvator.componenttrade.widget.kchart.KChartWithToolView) bindings[8]
        , (com.solvator.basiclib.widget.line.DividerLine) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[43]
        , (android.widget.LinearLayout) bindings[40]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[30]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[32]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[16]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[24]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[34]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[38]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[36]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[28]
        , (com.solvator.basiclib.widget.textview.PriceTextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[42]
        );
    // Slot 0 is the layout root, kept in a private field instead of a public one.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears whatever tag the root view carried from the layout.
    this.mboundView0.setTag(null);
    // Attaches this binding to the root view, so later lookups of a binding from that view return
    // this instance.
    setRootTag(root);
    // By now the field initializer has set mDirtyFlags to all ones, because it ran after the
    // parent constructor returned. This call replaces that with 1; either value makes
    // hasPendingBindings true.
    invalidateAll();
  }

  /**
   * The flag is written under the lock, and requestRebind is called after the lock is released, so
   * scheduling never holds this binding's monitor.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings runs, and again after each invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Stores nothing and returns true for every variableId and value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Returning false means no reported field change schedules a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flag under the same lock that invalidateAll uses. It writes nothing to any
   * view, so a rebind leaves them as the layout or calling code set them.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
