/*
 * Subclasses implement convert to fill one item view. createView inflates the layout with the
 * parent's context, without attaching it, and hands convert a fresh holder and the item at that
 * position. The data list is kept as the same object the caller passed, so later changes to it
 * show in getItemCount and in later views.
 */
package com.solvator.widget.marquee;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** makes the item views of a MarqueeView: one per data item, from the given layout */
public abstract class MarqueeAdapter<T> {

    /**
     * Caches findViewById results per id so repeated lookups on one item view don't search its
     * tree again.
     */
    public static class MqrqueeViewHolder {
        public final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        public MqrqueeViewHolder(View itemView) {
            this.itemView = itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            // A lookup that found nothing stays null in the cache and is searched again on the
            // next call.
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked cast: asking for the wrong view type throws ClassCastException where the
            // result is assigned.
            return (V) view;
        }
    }

    protected final List<T> datas;
    private final int layoutRes;

    public MarqueeAdapter(List<T> datas, int layoutRes) {
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
        this.datas = datas == null ? new ArrayList<>() : datas;
        this.layoutRes = layoutRes;
    }

    protected abstract void convert(MqrqueeViewHolder holder, T item);

    public int getItemCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public View createView(ViewGroup parent, int position) {
        // attachToRoot is false: the parent's layout params are used, and the caller adds the view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        convert(new MqrqueeViewHolder(view), datas.get(position));
        return view;
    }
}
