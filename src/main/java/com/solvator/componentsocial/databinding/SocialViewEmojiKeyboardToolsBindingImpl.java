/*
 * Wires the social_view_emoji_keyboard_tools views into the base class, and runs a binding pass
 * that has no expressions. The public constructor collects the views into a thirteen-slot array
 * keyed by id. The private constructor then casts slots 1 to 12 into the base fields, keeps slot 0
 * as the root, and calls invalidateAll to schedule a rebind. executeBindings only clears the dirty
 * flag that hasPendingBindings checks.
 */
package com.solvator.componentsocial.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.R;

/**
 * No variables: the constructor only hands the views of social_view_emoji_keyboard_tools to the base class.
 */
public class SocialViewEmojiKeyboardToolsBindingImpl extends SocialViewEmojiKeyboardToolsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers decide which constructor argument receives each view. For example,
        // R.id.send_long_blog_text_v maps to 9, and bindings[9] is cast to TextView for
        // sendLongBlogTextV.
        sViewsWithIds.put(R.id.at_person_image_v, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.emoji_back_ground, 3);
        sViewsWithIds.put(R.id.emoji_image, 4);
        sViewsWithIds.put(R.id.forward_image_v, 5);
        sViewsWithIds.put(R.id.letter_image_v, 6);
        sViewsWithIds.put(R.id.more_image_v, 7);
        sViewsWithIds.put(R.id.picture_image, 8);
        sViewsWithIds.put(R.id.send_long_blog_text_v, 9);
        sViewsWithIds.put(R.id.undo_image_v, 10);
        sViewsWithIds.put(R.id.view_emoji_item_indicator, 11);
        sViewsWithIds.put(R.id.view_emoji_item_viewpager, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SocialViewEmojiKeyboardToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 plus the twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SocialViewEmojiKeyboardToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the field order of the base constructor. A view
        // whose real type differs from its cast, such as a non-ImageView at slot 10, throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, which the binding lookup used to identify the layout.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that later lookups on the same view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it overwrites the all-ones value that
                // mDirtyFlags starts with.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so every id is reported as set while nothing is
            // kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 makes hasPendingBindings return false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
