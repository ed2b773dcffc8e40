/*
 * Concrete binding for the brand activity detail layout. A static table gives each view that has
 * an id its own array slot. The public constructor has ViewDataBinding.mapBindings fill a 31-slot
 * array from the inflated tree, and the private constructor casts each slot to the type the
 * superclass expects. The layout binds no variables or observables, so the dirty-flag methods only
 * track one pending rebind: the constructor calls invalidateAll, and executeBindings just clears
 * the flag. The methods read and write mDirtyFlags while holding the instance lock.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.componentsocial.R;

/**
 * 品牌活动详情.
 */
@SuppressWarnings("all")
public class ActivityBrandActivitiesDetailBindingImpl extends ActivityBrandActivitiesDetailBinding  {

    /**
     * A null value means there are no included layouts for mapBindings to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each R.id is mapped to one slot in the bindings array, numbered 1 to 30. Slot 0 is kept
        // for the root view, which is found without this table. For example, R.id.et_email goes to
        // slot 19, and the private constructor casts bindings[19] to AppCompatEditText for
        // etEmail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.image_back, 3);
        sViewsWithIds.put(R.id.mine_more, 4);
        sViewsWithIds.put(R.id.iv_activities, 5);
        sViewsWithIds.put(R.id.tv_activities_title, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
        sViewsWithIds.put(R.id.avatar_image, 8);
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.tv_nickname, 10);
        sViewsWithIds.put(R.id.tv_info, 11);
        sViewsWithIds.put(R.id.tv_follow_brand, 12);
        sViewsWithIds.put(R.id.tv_activities_desc, 13);
        sViewsWithIds.put(R.id.tv_time_start_title, 14);
        sViewsWithIds.put(R.id.tv_start_time, 15);
        sViewsWithIds.put(R.id.tv_time_end_title, 16);
        sViewsWithIds.put(R.id.tv_end_time, 17);
        sViewsWithIds.put(R.id.tv_email_title, 18);
        sViewsWithIds.put(R.id.et_email, 19);
        sViewsWithIds.put(R.id.view_device_01, 20);
        sViewsWithIds.put(R.id.tv_full_name_title, 21);
        sViewsWithIds.put(R.id.et_full_name, 22);
        sViewsWithIds.put(R.id.view_device_02, 23);
        sViewsWithIds.put(R.id.ll_country_code, 24);
        sViewsWithIds.put(R.id.tv_country_code, 25);
        sViewsWithIds.put(R.id.tv_phone_title, 26);
        sViewsWithIds.put(R.id.et_phone, 27);
        sViewsWithIds.put(R.id.view_device_03, 28);
        sViewsWithIds.put(R.id.tv_submit, 29);
        sViewsWithIds.put(R.id.iv_check, 30);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * The size 31 covers the root slot 0 plus slots 1 to 30. It must be at least one more than the
     * highest slot in sViewsWithIds, or the array could not hold every view.
     */
    public ActivityBrandActivitiesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class used in the layout. A mismatch throws ClassCastException
     * while the binding is being built.
     */
    private ActivityBrandActivitiesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.imageview.CircleImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[28]
            );
        // The root LinearLayoutCompat in slot 0 has no public field in the superclass, so it is
        // kept here privately.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag once mapping has read it, leaving the tag free for other use.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view returns
        // this instance instead of building another.
        setRootTag(root);
        // Marks the initial rebind as pending. This also drops mDirtyFlags from its all-ones start
        // value to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use, because no variables exist to need bits of
                // their own.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later rather than running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are both ignored and true is always returned, since this binding has no
        // variable fields to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset. No view is updated, because no expression is bound in this
            // layout.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
