/*
 * Shows one child per adapter item and cycles through them every 3000 ms with 400 ms slides. All
 * the children are built up front by setAdapter. The incoming view rises from one own height below
 * into place while the outgoing one leaves by one own height upward. Each child's click goes to
 * whichever listener is set at the moment of the click, with the item's position captured when the
 * child was built. Flipping runs only with at least two items.
 */
package com.solvator.widget.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/** shows the adapter's items one at a time, moving up to the next every few seconds */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(MarqueeAdapter<Object> adapter, View view, int position);
    }

    private MarqueeAdapter<?> adapter;
    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(400);
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(400);
        setInAnimation(in);
        setOutAnimation(out);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(MarqueeAdapter<?> adapter) {
        this.adapter = adapter;
        // Stopping and clearing first drops a previous adapter's views and flip timer, so a null
        // adapter leaves the view empty and still.
        stopFlipping();
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View view = adapter.createView(this, i);
            final int position = i;
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The listener gets the adapter current at click time, and the cast only
                    // changes its generic type.
                    onItemClickListener.onItemClick((MarqueeAdapter<Object>) this.adapter, v, position);
                }
            });
            addView(view);
        }
        if (adapter.getItemCount() > 1) startFlipping();
    }

    /** flips again through the items, when there is more than one */
    public void start() {
        if (adapter != null && adapter.getItemCount() > 1) startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
