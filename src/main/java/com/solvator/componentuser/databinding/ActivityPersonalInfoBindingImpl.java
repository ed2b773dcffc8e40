/*
 * Connects the personal-info layout to ActivityPersonalInfoBinding. mapBindings fills a 16-slot
 * array with the root LinearLayout at index 0 and the fifteen views from the id table at indices 1
 * to 15. The private constructor reorders those views into the superclass parameter order.
 * Rebinding is driven by one dirty flag, set by invalidateAll and cleared by executeBindings, and
 * no view values are written.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentuser.R;

public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to its index in the bindings array. Index 0 is left for the root, so head_view
     * starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.userpage_bg, 3);
        sViewsWithIds.put(R.id.nick_name, 4);
        sViewsWithIds.put(R.id.real_name, 5);
        sViewsWithIds.put(R.id.bind_phone, 6);
        sViewsWithIds.put(R.id.location, 7);
        sViewsWithIds.put(R.id.sex, 8);
        sViewsWithIds.put(R.id.birthday, 9);
        sViewsWithIds.put(R.id.blood_type, 10);
        sViewsWithIds.put(R.id.humen_intro, 11);
        sViewsWithIds.put(R.id.receiver_address, 12);
        sViewsWithIds.put(R.id.ducoment_info, 13);
        sViewsWithIds.put(R.id.bank_info, 14);
        sViewsWithIds.put(R.id.member_bank_info, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: fifteen id indices plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views follow the superclass parameter order, not index order. For example, bankInfo
        // comes first and reads bindings[14], the index given to bank_info, while headView, the
        // sixth argument, reads bindings[1]. Since almost every argument is a TableViewItem, an
        // index mistake here would not fail at compile time.
        super(bindingComponent, root, 0
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[14]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[6]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[9]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[10]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[13]
            , (com.solvator.basiclib.widget.titlebar.HeaderView) bindings[1]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[11]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[2]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[7]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[15]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[4]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[5]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[12]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[8]
            , (com.solvator.basiclib.widget.itemview.TableViewItem) bindings[3]
            );
        // The root LinearLayout has no id entry and is read from index 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones flag becomes 0x1 and a first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock that hasPendingBindings and executeBindings also use.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, and every id reports success.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
