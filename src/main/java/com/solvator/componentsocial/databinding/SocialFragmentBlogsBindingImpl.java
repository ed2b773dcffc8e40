/*
 * Builds the blogs fragment binding from a fourteen-slot array: slot 0 is the root
 * ConstraintLayout, slot 1 the included ad layout, and slots 2 to 13 the views with ids.
 * Invalidation, pending checks, the lifecycle owner and each binding pass are all forwarded to
 * includeHeader, keeping the include in step with this binding. The one observed field, local
 * field 0, is the include, and a BR.all change from it sets the first dirty bit.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.solvator.basiclib.R;
import com.solvator.basiclib.databinding.LayoutMainAdBinding;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.componentsocial.BR;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SocialFragmentBlogsBindingImpl extends SocialFragmentBlogsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The count 14 matches the array size given to mapBindings. setIncludes(0, ...) says the
        // root view at index 0 contains layout_main_ad, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0
                , new String[]{"layout_main_ad"}
                , new int[]{1}
                , new int[]{R.layout.layout_main_ad});
        // Layout ids use the fully qualified componentsocial R because the imported R is
        // basiclib's, which supplies layout_main_ad above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blogs_header, 2);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blogs_search_layout, 3);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blogs_search, 4);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.tv_blog_search, 5);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blogs_fcoin, 6);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.tab_magicIndicator, 7);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.ll_right_arrow, 8);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.tab_bottome_line, 9);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.blogs_viewpager, 10);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.send_blog, 11);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.ll_fcoin, 12);
        sViewsWithIds.put(com.solvator.componentsocial.R.id.tv_fcoin, 13);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    // bit 0x1: includeHeader changed, bit 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public SocialFragmentBlogsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SocialFragmentBlogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves a single observed slot, the include, which
        // onFieldChange sees as localFieldId 0. Casts follow the id table: blogs_fcoin at slot 6
        // becomes fcoinIcon, and tv_fcoin at slot 13 becomes fcoinText.
        super(bindingComponent, root, 1
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[3]
                , (ViewPager) bindings[10]
                , (LayoutMainAdBinding) bindings[1]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[11]
                , (DividerLine) bindings[9]
                , (MagicIndicator) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The include is invalidated too, so a full rebind here also redoes its bindings rather
        // than relying on its own flags.
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own flags
        // are 0.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings observe against one lifecycle.
        includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeHeader((LayoutMainAdBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeHeader(LayoutMainAdBinding IncludeHeader, int fieldId) {
        // Only a BR.all notification marks the include dirty; any other field id returns false and
        // leaves the flags untouched.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the include runs its pending bindings; this binding has no
        // expressions of its own to evaluate.
        executeBindingsOn(includeHeader);
    }
}
