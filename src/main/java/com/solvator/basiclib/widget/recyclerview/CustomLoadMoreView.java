/*
 * Builds the load-more footer in code and finds its state views again by tag. getRootView creates
 * a 48dp-high FrameLayout with four children stacked in the centre: a spinner tagged "loading",
 * and text views tagged "complete", "end" and "fail". Each getter looks up one tag in the holder's
 * itemView. The tag strings must therefore match exactly between getRootView and the getters. The
 * end text is fixed at construction and shared by every footer this instance builds.
 */
package com.solvator.basiclib.widget.recyclerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.quickadapter.LoadMoreView;

/** the list footer: a spinner while loading, the given end text when there is no more */
public class CustomLoadMoreView extends LoadMoreView {

    private final CharSequence endText;

    public CustomLoadMoreView(CharSequence endText) {
        this.endText = endText;
    }

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        // 48dp converted to pixels; for example, at density 2 the footer is 96 px high and the
        // spinner 48 px square.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar loading = new ProgressBar(context);
        loading.setTag("loading");
        // The spinner is half the footer's height in each direction and centred; the text views
        // added after it sit on top of it in z-order.
        root.addView(loading, new FrameLayout.LayoutParams(height / 2, height / 2, Gravity.CENTER));
        // The "complete" view carries empty text, so it takes up the footer without showing
        // anything.
        root.addView(text(context, "complete", ""));
        root.addView(text(context, "end", endText));
        // The "fail" state shows only a circular-arrow character.
        root.addView(text(context, "fail", "↻"));
        return root;
    }

    private static TextView text(Context context, String tag, CharSequence text) {
        TextView view = new TextView(context);
        view.setTag(tag);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        // Filling the footer and centring the gravity puts each text in the middle of the 48dp
        // strip.
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        // findViewWithTag compares tags with equals and searches the whole footer, including the
        // root itself.
        return holder.itemView.findViewWithTag("loading");
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.itemView.findViewWithTag("complete");
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.itemView.findViewWithTag("end");
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.itemView.findViewWithTag("fail");
    }
}
