/*
 * Concrete binding for the dialog layout. mapBindings fills a 7-slot array using viewIdMap, and
 * the private constructor casts slots 1 to 6 into the superclass fields, keeping slot 0 as the
 * root FrameLayout. With no variables or expressions, the flag methods only record whether a
 * rebind is pending.
 */
package com.solvator.componentuser.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.solvator.componentuser.R;

public class ActivityBindSamStatusDialogLayoutBindingImpl extends ActivityBindSamStatusDialogLayoutBinding {
	@Nullable
	private static final IncludedLayouts includedLayouts = null;
	/**
	 * Uses slots 1 to 6, with 0 reserved for the root, so the array passed to mapBindings is 7
	 * long.
	 */
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	private long dirtyFlags = -1L;

	static {
		viewIdMap.put(R.id.message, 1);
		viewIdMap.put(R.id.button_line, 2);
		viewIdMap.put(R.id.button_container, 3);
		viewIdMap.put(R.id.negativeButton, 4);
		// The id sperate_line fills slot 5, which the private constructor passes as separateLine.
		viewIdMap.put(R.id.sperate_line, 5);
		viewIdMap.put(R.id.positiveButton, 6);
	}

	@NonNull
	private final FrameLayout rootLayout;

	public ActivityBindSamStatusDialogLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
	}
	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
				dirtyFlags = 1;
		}
		requestRebind();
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		return true;
	}
	/**
	 * Slots follow the superclass parameter order: buttonContainer comes from slot 3 and
	 * positiveButton from slot 6.
	 */
	private ActivityBindSamStatusDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.LinearLayout) bindings[3]
			, (android.view.View) bindings[2]
			, (android.widget.TextView) bindings[1]
			, (android.widget.Button) bindings[4]
			, (android.widget.Button) bindings[6]
			, (android.view.View) bindings[5]
			);
		this.rootLayout = (android.widget.FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Runs after every field and the root tag are set, so the binding starts with one pending
		// pass that only clears dirtyFlags.
		invalidateAll();
	}
}
