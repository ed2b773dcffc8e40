/*
 * Binds a list of items to rows inflated from one layout id. getView takes the holder of a
 * recycled row, or has ViewHolder.get inflate a new one, then hands that holder, the item and its
 * position to the subclass's convert to fill. A null list is always replaced by an empty one, so
 * getCount never sees null.
 */
package com.solvator.basiclib.base.oldBase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of rows of one layout; subclasses fill each row in {@link #convert}.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected List<T> mData;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data != null ? data : new ArrayList<>();
        this.layoutId = layoutId;
    }

    /**
     * Only swaps the list; the list view shows the new rows after the caller calls
     * notifyDataSetChanged.
     */
    public void setData(List<T> data) {
        this.mData = data != null ? data : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
