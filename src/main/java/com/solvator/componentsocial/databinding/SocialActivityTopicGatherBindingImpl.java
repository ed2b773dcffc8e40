/*
 * Concrete binding for the topic-gather layout, which also manages the included header binding.
 * mapBindings fills 15 slots. Slot 0 is the root, slot 1 is the collapsing toolbar that holds the
 * include, slot 2 is the nested HeaderRecyclerviewTopicGatherBinding, and slots 3 to 14 come from
 * sViewsWithIds. The dirty-flag word uses two bits: 0x2 for a full invalidation and 0x1 for a
 * reported change in the header binding. Invalidation, pending checks, lifecycle and bind passes
 * are each forwarded to the nested binding, so the two bindings stay in step.
 */
package com.solvator.componentsocial.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvator.componentsocial.BR;
import com.solvator.componentsocial.R;

public class SocialActivityTopicGatherBindingImpl extends SocialActivityTopicGatherBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The table covers all 15 slots. setIncludes(1, ...) says that the view in slot 1 contains one
    // include, whose binding for header_recyclerview_topic_gather goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, 
            new String[] {"header_recyclerview_topic_gather"},
            new int[] {2},
            new int[] {R.layout.header_recyclerview_topic_gather});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_background, 3);
    sViewsWithIds.put(R.id.iv_background_cover, 4);
    sViewsWithIds.put(R.id.coordinator_layout, 5);
    sViewsWithIds.put(R.id.app_bar, 6);
    sViewsWithIds.put(R.id.real_title, 7);
    sViewsWithIds.put(R.id.open_account_title, 8);
    sViewsWithIds.put(R.id.open_account_discuss, 9);
    sViewsWithIds.put(R.id.iv_back, 10);
    sViewsWithIds.put(R.id.iv_share, 11);
    sViewsWithIds.put(R.id.found_indicator, 12);
    sViewsWithIds.put(R.id.found_viewpager, 13);
    sViewsWithIds.put(R.id.discuss_view, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public SocialActivityTopicGatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private SocialActivityTopicGatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count, which reserves local field 0 for the header binding
    // handled in onFieldChange.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[6]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
        , (android.widget.TextView) bindings[14]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[12]
        , (androidx.viewpager.widget.ViewPager) bindings[13]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (com.solvator.componentsocial.databinding.HeaderRecyclerviewTopicGatherBinding) bindings[2]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The collapsing toolbar carries a binding tag because it holds the include. That tag is
    // cleared once the slot has been read.
    this.collapsingToolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x2 replaces any earlier bits. For example, a pending 0x1 becomes 0x2 here, and
        // executeBindings later turns either value into 0.
        mDirtyFlags = 0x2L;
    }
    headerRecyclerview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked first. A clean parent still reports pending work while the nested
    // header binding has any.
    if (headerRecyclerview.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeHeader((com.solvator.componentsocial.databinding.HeaderRecyclerviewTopicGatherBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(com.solvator.componentsocial.databinding.HeaderRecyclerviewTopicGatherBinding Header, int fieldId) {
    // Only a BR.all notification marks the header bit. If the flags were 0x2, they become 0x3 and
    // the method returns true; any other fieldId returns false and leaves the flags unchanged.
    if (fieldId == BR.all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that observers inside the header binding follow the same lifecycle as the
    // parent.
    headerRecyclerview.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clears own flags first, then runs the header's bindings through executeBindingsOn.
    executeBindingsOn(headerRecyclerview);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
