/*
 * Concrete binding for the short-blog sending layout: at construction it collects the root and
 * nineteen identified views into an array and passes slots 1 to 19 to the abstract parent as typed
 * fields. sViewsWithIds tells the library's mapBindings which array slot each view id fills, and
 * the constructor reads those slots back in the same order. The layout binds no variables or
 * observable fields, so the rebind cycle only moves one dirty flag: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * No variables: the constructor only hands the views of social_activity_send_short_blog to the base class.
 */
public class SocialActivitySendShortBlogBindingImpl extends SocialActivitySendShortBlogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left out of this table because it holds the root LinearLayout; for example
        // R.id.send goes to slot 14, which the constructor reads back as the TextView send.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_score_rating, 1);
        sViewsWithIds.put(R.id.cl_score_recommend, 2);
        sViewsWithIds.put(R.id.edit_blog, 3);
        sViewsWithIds.put(R.id.fl_score, 4);
        sViewsWithIds.put(R.id.iv_avatar, 5);
        sViewsWithIds.put(R.id.m_emoji_keyboard_tools_view, 6);
        sViewsWithIds.put(R.id.m_iv_cancel, 7);
        sViewsWithIds.put(R.id.m_rg_recommend, 8);
        sViewsWithIds.put(R.id.m_tag_list_view, 9);
        sViewsWithIds.put(R.id.photo_selector_grid_l, 10);
        sViewsWithIds.put(R.id.rb_recommend_no, 11);
        sViewsWithIds.put(R.id.rb_recommend_yes, 12);
        sViewsWithIds.put(R.id.rb_score_rating, 13);
        sViewsWithIds.put(R.id.send, 14);
        sViewsWithIds.put(R.id.title, 15);
        sViewsWithIds.put(R.id.tv_comment_right, 16);
        sViewsWithIds.put(R.id.tv_score_rating_title, 17);
        sViewsWithIds.put(R.id.tv_score_recommend, 18);
        sViewsWithIds.put(R.id.tv_user_name, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SocialActivitySendShortBlogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 covers slots 0 to 19: the root plus one slot for each of the nineteen
        // entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SocialActivitySendShortBlogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the parameter type at its position, so a slot holding a different
        // view type throws ClassCastException during construction; the 0 is the count of observed
        // fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.solvator.basiclib.widget.editText.EditTextWithSelection) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.solvator.componentsocial.widget.EmojiKeyBoardToolsView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (com.solvator.componentsocial.widget.BlogLabelsView) bindings[9]
            , (com.solvator.basiclib.widget.photoselect.PhotoSelectorGridLayout) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.RatingBar) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        // The root's layout tag is cleared, and setRootTag then records this binding on the root
        // view so that later lookups on that view find this instance.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned outright rather than OR-ed in, since bit 0 is the only flag this layout
                // has; the lock is the same one hasPendingBindings and executeBindings take.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set while storing nothing, as the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole bind pass, since there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
