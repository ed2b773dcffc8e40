// Stand-in for com.chad.library.adapter.base.util.MultiTypeDelegate of BaseRecyclerViewAdapterHelper 2.x
// (not served), on the served 3.x BaseMultiTypeDelegate: the item type comes from the item itself and each type
// is registered with its layout.
package com.chad.library.adapter.base.util;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import java.util.List;

public abstract class MultiTypeDelegate<T> extends BaseMultiTypeDelegate<T> {
    protected abstract int getItemType(T item);

    @Override
    public int getItemType(List<? extends T> data, int position) {
        return getItemType(data.get(position));
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        addItemType(type, layoutResId);
        return this;
    }
}
