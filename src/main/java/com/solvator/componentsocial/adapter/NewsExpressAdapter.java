package com.solvator.componentsocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter of NewsExpressFragment's list: one row per news item the list hands over. Its callers
 * read no field of the items, so a row is a plain view.
 */
public class NewsExpressAdapter extends BaseAdapter {

    private final Context context;
    private final List data;

    public NewsExpressAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new View(context);
    }
}
