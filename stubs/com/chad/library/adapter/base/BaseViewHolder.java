// Stand-in for com.chad.library.adapter.base.BaseViewHolder of BaseRecyclerViewAdapterHelper 2.x (not served),
// on top of the served 3.x holder: 2.x setGone (true = visible), chainable setters and addOnClickListener,
// which passes clicks on the given child views to the adapter's item-child click listener.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int viewId : viewIds) {
            // The 3.x getView used here throws IllegalStateException for an id that is not in the
            // item layout, whereas 2.x getView gives null and its addOnClickListener skips that
            // id.
            View child = getView(viewId);
            if (!child.isClickable()) {
                child.setClickable(true);
            }
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecyclerView.Adapter<?> adapter = getBindingAdapter();
                    int position = getBindingAdapterPosition();
                    if (!(adapter instanceof BaseQuickAdapter) || position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    BaseQuickAdapter<?, ?> quickAdapter = (BaseQuickAdapter<?, ?>) adapter;
                    OnItemChildClickListener listener = quickAdapter.getOnItemChildClickListener();
                    if (listener != null) {
                        listener.onItemChildClick(quickAdapter, v, position - quickAdapter.getHeaderLayoutCount());
                    }
                }
            });
        }
        return this;
    }

    /** 2.x meaning: visible true shows the view, false makes it GONE. */
    @Override
    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        super.setVisible(viewId, visible);
        return this;
    }

    @Override
    public BaseViewHolder setText(int viewId, CharSequence value) {
        super.setText(viewId, value);
        return this;
    }

    @Override
    public BaseViewHolder setText(int viewId, int strId) {
        super.setText(viewId, strId);
        return this;
    }

    @Override
    public BaseViewHolder setTextColor(int viewId, int color) {
        super.setTextColor(viewId, color);
        return this;
    }

    @Override
    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        super.setImageResource(viewId, imageResId);
        return this;
    }

    @Override
    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        super.setBackgroundColor(viewId, color);
        return this;
    }
}
