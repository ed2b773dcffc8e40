package com.solvator.basiclib.widget.autowraptabview;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Supplies the tab views of an {@link AutoWrapTabView}, one per item.
 */
public abstract class AutoWrapAdapter<T> {

    protected final List<T> data;

    public AutoWrapAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(ViewGroup parent, int position);
}
