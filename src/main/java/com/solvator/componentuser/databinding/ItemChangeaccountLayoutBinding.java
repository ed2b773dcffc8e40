package com.solvator.componentuser.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views with ids in item_changeaccount_layout, under the names its screen reads.
 */
public abstract class ItemChangeaccountLayoutBinding extends ViewDataBinding {

    protected ItemChangeaccountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
