/*
 * Concrete binding for activity_account_trader_setting that finds every view in one pass over the
 * tree and hands them to the superclass constructor. The public constructor calls mapBindings with
 * a 64-slot array and the static viewIdMap, which says which slot each view id fills. The private
 * constructor then casts each slot to its field type and passes it on, keeping slot 0 for the root
 * ConstraintLayout. The layout has no variables or expressions, so the dirty-flag methods only
 * record whether a rebind was requested, and executeBindings applies nothing beyond clearing that
 * flag.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solvator.componentuser.R;

public class ActivityAccountTraderSettingBindingImpl extends ActivityAccountTraderSettingBinding {
	/**
	 * Null because this layout has no included layouts whose bindings need mapping; mapBindings
	 * receives it as is.
	 */
	@Nullable
	private static final IncludedLayouts includedLayouts = null;
	/**
	 * Maps a view's resource id to its slot in the bindings array. Slots run from 1 to 63 with no
	 * repeats and slot 0 is reserved for the root, so the array length given to mapBindings must
	 * be 64, one more than the largest slot.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	/**
	 * Starts at -1L, with all bits set, so hasPendingBindings reports true until the first
	 * executeBindings clears it.
	 */
	private long dirtyFlags = -1L;

	static {
		viewIdMap.put(R.id.account_image_back, 1);
		viewIdMap.put(R.id.item_account_normal_title, 2);
		viewIdMap.put(R.id.item_economist_name, 3);
		viewIdMap.put(R.id.divider_line, 4);
		viewIdMap.put(R.id.trader_cl_parent, 5);
		viewIdMap.put(R.id.trans_pass_parent, 6);
		viewIdMap.put(R.id.account_gene_setting_title, 7);
		viewIdMap.put(R.id.account_gene_setting_subtitle, 8);
		// Worked case: the view with id trans_pass_error lands in bindings[9], which the private
		// constructor casts to TextView and passes as the transPassError argument.
		viewIdMap.put(R.id.trans_pass_error, 9);
		viewIdMap.put(R.id.divider_line1, 10);
		viewIdMap.put(R.id.trader_follow_set, 11);
		viewIdMap.put(R.id.trader_cl_subscr_price, 12);
		viewIdMap.put(R.id.trader_tv_title, 13);
		viewIdMap.put(R.id.trader_tv_subscr_price, 14);
		viewIdMap.put(R.id.divider_line2, 15);
		viewIdMap.put(R.id.trader_cl_trader_stategy, 16);
		viewIdMap.put(R.id.trader_tv_trader_stategy_title, 17);
		viewIdMap.put(R.id.trader_tv_trader_stategy, 18);
		viewIdMap.put(R.id.divider_line3, 19);
		viewIdMap.put(R.id.trader_cl_trade_promise, 20);
		viewIdMap.put(R.id.trader_tv_trade_promise_title, 21);
		viewIdMap.put(R.id.trader_tv_trade_promise, 22);
		viewIdMap.put(R.id.divider_line4, 23);
		viewIdMap.put(R.id.trader_subscribe_limit, 24);
		viewIdMap.put(R.id.quick_close_parent, 25);
		viewIdMap.put(R.id.tv_allow_subscribe, 26);
		viewIdMap.put(R.id.tv_allow_subscribe_sub, 27);
		viewIdMap.put(R.id.tableview2, 28);
		viewIdMap.put(R.id.divider_line5, 29);
		viewIdMap.put(R.id.lowest_follow_parent, 30);
		viewIdMap.put(R.id.lowest_follow_title, 31);
		viewIdMap.put(R.id.lowest_follow_subtitle, 32);
		viewIdMap.put(R.id.tv_lowest_follow, 33);
		viewIdMap.put(R.id.divider_line13, 34);
		viewIdMap.put(R.id.trader_cl_restricted_broker, 35);
		viewIdMap.put(R.id.trader_tv_restricted_broker_title, 36);
		viewIdMap.put(R.id.trader_tv_restricted_broker, 37);
		viewIdMap.put(R.id.divider_line7, 38);
		viewIdMap.put(R.id.user_data_privacy, 39);
		viewIdMap.put(R.id.cl_position_to_subscribers, 40);
		viewIdMap.put(R.id.tv_position_to_subscribers_sub, 41);
		viewIdMap.put(R.id.tableview4, 42);
		viewIdMap.put(R.id.divider_line8, 43);
		// The key is spelled public_microbolg_parent; slot 44 is what the private constructor
		// passes as publicMicroblogParent, so renaming the id means updating this key too.
		viewIdMap.put(R.id.public_microbolg_parent, 44);
		viewIdMap.put(R.id.tv_weibo_title, 45);
		viewIdMap.put(R.id.tv_weibo_subtitle, 46);
		viewIdMap.put(R.id.tableview5, 47);
		viewIdMap.put(R.id.divider_line9, 48);
		viewIdMap.put(R.id.contact_follower_parent, 49);
		viewIdMap.put(R.id.tv_contact_title, 50);
		viewIdMap.put(R.id.tv_contact_subtitle, 51);
		viewIdMap.put(R.id.tableview6, 52);
		viewIdMap.put(R.id.trader_cl_privacy_content, 53);
		viewIdMap.put(R.id.trader_tv_privacy_content_title, 54);
		viewIdMap.put(R.id.trader_tv_privacy_content, 55);
		viewIdMap.put(R.id.divider_line10, 56);
		viewIdMap.put(R.id.broker_to_deposit, 57);
		viewIdMap.put(R.id.divider_line17, 58);
		viewIdMap.put(R.id.unbind_account_parent, 59);
		viewIdMap.put(R.id.untied_account_title, 60);
		viewIdMap.put(R.id.close_position_subtitle, 61);
		viewIdMap.put(R.id.divider_line12, 62);
		viewIdMap.put(R.id.view_error, 63);
	}

	/**
	 * Kept here because slot 0, the root, is not a parameter of the superclass constructor.
	 */
	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * mapBindings walks the view tree from root and places each view whose id appears in viewIdMap
	 * into its slot. The resulting array feeds the private constructor.
	 */
	public ActivityAccountTraderSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 64, includedLayouts, viewIdMap));
	}
	/**
	 * Clears the flags under the lock. With no expressions there is nothing to write to the views,
	 * so a rebind pass only resets this state.
	 */
	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
	/**
	 * Reads the flag under the same monitor that invalidateAll and executeBindings use for
	 * writing. It is true from construction, and again after invalidateAll, until the next
	 * executeBindings.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}
	/**
	 * Sets a single dirty bit and then asks the superclass to schedule a rebind. requestRebind is
	 * called after the synchronized block, so the lock is not held during scheduling.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
				dirtyFlags = 1;
		}
		requestRebind();
	}
	/**
	 * Always false: the superclass was given a local field count of 0, so no observable field is
	 * registered and no field change can trigger a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
		return false;
	}
	/**
	 * Returns true for any id and stores nothing, so a caller setting a variable through the
	 * generic API sees success while the views stay unchanged.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		return true;
	}
	/**
	 * Arguments follow the superclass parameter order, not slot order. For example, the first,
	 * accountGeneSettingSubtitle, is slot 8 and the second, accountGeneSettingTitle, is slot 7; a
	 * wrong index casts the wrong view or throws ClassCastException.
	 */
	private ActivityAccountTraderSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[8]
			, (android.widget.TextView) bindings[7]
			, (android.widget.ImageView) bindings[1]
			, (android.widget.TextView) bindings[57]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
			, (android.widget.TextView) bindings[61]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
			, (com.solvator.basiclib.widget.line.DividerLine) bindings[4]
			, (com.solvator.basiclib.widget.line.DividerLine) bindings[10]
			, (android.view.View) bindings[56]
			, (com.solvator.basiclib.widget.line.DividerLine) bindings[62]
			, (com.solvator.basiclib.widget.line.DividerLine) bindings[34]
			, (com.solvator.basiclib.widget.line.DividerLine) bindings[58]
			, (com.solvator.basiclib.widget.line.DividerLine) bindings[15]
			, (com.solvator.basiclib.widget.line.DividerLine) bindings[19]
			, (com.solvator.basiclib.widget.line.DividerLine) bindings[23]
			, (com.solvator.basiclib.widget.line.DividerLine) bindings[29]
			, (com.solvator.basiclib.widget.line.DividerLine) bindings[38]
			, (com.solvator.basiclib.widget.line.DividerLine) bindings[43]
			, (com.solvator.basiclib.widget.line.DividerLine) bindings[48]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
			, (android.widget.TextView) bindings[32]
			, (android.widget.TextView) bindings[31]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
			, (com.solvator.basiclib.widget.switchview.SwitchView) bindings[28]
			, (com.solvator.basiclib.widget.switchview.SwitchView) bindings[42]
			, (com.solvator.basiclib.widget.switchview.SwitchView) bindings[47]
			, (com.solvator.basiclib.widget.switchview.SwitchView) bindings[52]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[24]
			, (android.widget.TextView) bindings[55]
			, (android.widget.TextView) bindings[54]
			, (android.widget.TextView) bindings[37]
			, (android.widget.TextView) bindings[36]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[13]
			, (android.widget.TextView) bindings[22]
			, (android.widget.TextView) bindings[21]
			, (android.widget.TextView) bindings[18]
			, (android.widget.TextView) bindings[17]
			, (android.widget.TextView) bindings[9]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
			, (android.widget.TextView) bindings[26]
			, (android.widget.TextView) bindings[27]
			, (android.widget.TextView) bindings[51]
			, (android.widget.TextView) bindings[50]
			, (android.widget.TextView) bindings[33]
			, (android.widget.TextView) bindings[41]
			, (android.widget.TextView) bindings[46]
			, (android.widget.TextView) bindings[45]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
			, (android.widget.TextView) bindings[60]
			, (android.widget.TextView) bindings[39]
			, (android.view.View) bindings[63]
			);
		// Slot 0 always holds the view passed as root, so this cast requires the layout's top
		// element to be a ConstraintLayout.
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears whatever tag the root view carried from inflation, once mapBindings has finished
		// reading the tree.
		this.rootLayout.setTag(null);
		// Stores this binding on the root view, so a later lookup through the data binding library
		// returns this instance instead of creating another.
		setRootTag(root);
		// Runs last, after every field is assigned, so the one pending pass it requests sees a
		// fully built binding.
		invalidateAll();
	}
}
