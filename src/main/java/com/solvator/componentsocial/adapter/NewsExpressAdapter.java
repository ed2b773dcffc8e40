/*
 * Backs an adapter view with a raw List whose entries must be FirewireNewsModel. Each row inflates
 * item_news_express only when no recycled view is given, then writes the item's time and content
 * into its two text views.
 */
package com.solvator.componentsocial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModel;
import com.solvator.componentsocial.R;

import java.util.List;

/**
 * Adapter of NewsExpressFragment's list: one row per news item the list hands over, showing the
 * item's time and content.
 */
public class NewsExpressAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference. The owner's later changes appear after notifyDataSetChanged.
     */
    private final List data;

    public NewsExpressAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getItem and getView are not reached for it.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_express, parent, false);
        }
        // Any entry of another type fails this cast with ClassCastException.
        FirewireNewsModel item = (FirewireNewsModel) getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(item.getTime());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(item.getContent());
        return convertView;
    }
}
