/*
 * Builds the concrete binding for the common-setting layout. A static table gives each view with
 * an id a slot number, and mapBindings walks the root view to fill a 36-slot array. The private
 * constructor then casts each slot to its type and passes it up to the abstract parent. The
 * binding stores no variables and observes no fields, so its rebind state is one dirty-flag long:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero. Every read and write of the flag is synchronized on the instance.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class ActivityAccountCommonSettingBindingImpl extends ActivityAccountCommonSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included-layout bindings are mapped, so this stays null.
        sIncludes = null;
        // Slot 0 is not in this table because mapBindings puts the root view there, so the ids
        // take 1 to 35. For example, account_title maps to 1, so bindings[1] becomes accountTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_title, 1);
        sViewsWithIds.put(R.id.account_image_back, 2);
        sViewsWithIds.put(R.id.divider_line, 3);
        sViewsWithIds.put(R.id.common_setting_tip, 4);
        sViewsWithIds.put(R.id.quick_order_parent, 5);
        sViewsWithIds.put(R.id.account_gene_setting_title, 6);
        sViewsWithIds.put(R.id.account_gene_setting_subtitle, 7);
        sViewsWithIds.put(R.id.tableview1, 8);
        sViewsWithIds.put(R.id.divider_line1, 9);
        sViewsWithIds.put(R.id.quick_close_parent, 10);
        sViewsWithIds.put(R.id.tableview2, 11);
        sViewsWithIds.put(R.id.divider_line9, 12);
        sViewsWithIds.put(R.id.divider3, 13);
        sViewsWithIds.put(R.id.open_position_parent, 14);
        sViewsWithIds.put(R.id.open_position_title, 15);
        sViewsWithIds.put(R.id.open_position_subtitle, 16);
        sViewsWithIds.put(R.id.open_position_radio_group, 17);
        sViewsWithIds.put(R.id.minlotlimitsetting_left, 18);
        sViewsWithIds.put(R.id.minlotlimitsetting_right, 19);
        sViewsWithIds.put(R.id.divider_line4, 20);
        sViewsWithIds.put(R.id.close_position_parent, 21);
        sViewsWithIds.put(R.id.close_position_title, 22);
        sViewsWithIds.put(R.id.close_position_subtitle, 23);
        sViewsWithIds.put(R.id.close_position_radio_group, 24);
        sViewsWithIds.put(R.id.openpositionround_left, 25);
        sViewsWithIds.put(R.id.openpositionround_right, 26);
        sViewsWithIds.put(R.id.divider_line5, 27);
        sViewsWithIds.put(R.id.places_limit_parent, 28);
        sViewsWithIds.put(R.id.places_limit_title, 29);
        sViewsWithIds.put(R.id.places_limit_subtitle, 30);
        sViewsWithIds.put(R.id.places_limit_radio_group, 31);
        sViewsWithIds.put(R.id.closepositionround_left, 32);
        sViewsWithIds.put(R.id.closepositionround_right, 33);
        sViewsWithIds.put(R.id.divider_line6, 34);
        sViewsWithIds.put(R.id.common_disclaimer, 35);
    }
    /**
     * Holds the root ConstraintLayout from slot 0, which no public field exposes.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAccountCommonSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array size: the root at slot 0 plus the 35 ids above. It must stay one more
        // than the highest index, or a mapped view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityAccountCommonSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given in sViewsWithIds, in the order of the parent
        // constructor's parameters. For example, accountGeneSettingSubtitle comes from slot 7
        // because account_gene_setting_subtitle maps to 7. The 0 is the local field count, since
        // nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RadioButton) bindings[32]
            , (android.widget.RadioButton) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[13]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[3]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[9]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[20]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[27]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[34]
            , (com.solvator.basiclib.widget.line.DividerLine) bindings[12]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.RadioGroup) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.solvator.basiclib.widget.switchview.SwitchView) bindings[8]
            , (com.solvator.basiclib.widget.switchview.SwitchView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag now that the views have been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit this binding uses. The
                // lock keeps the write from interleaving with hasPendingBindings or
                // executeBindings on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports it as set without storing anything, because this class has no
        // variable fields to update.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change triggers a rebind; with a local field count of
        // 0 there is nothing to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view expressions to apply, so running only clears the flags, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
