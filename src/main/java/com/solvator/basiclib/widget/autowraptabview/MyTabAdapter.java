/*
 * Builds one TextView chip per AutoWrapTabBean whenever the AutoWrapAdapter base asks getView for
 * a position. A chip's padding, text and color are fixed from the bean when the chip is built, so
 * a change of selection shows only once the views are rebuilt. Taps go to the single listener held
 * in a field and set through setOnItemClickListener.
 */
package com.solvator.basiclib.widget.autowraptabview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Text chips for {@link AutoWrapTabBean}s: the selected one is highlighted, a tap is reported with
 * the item's position and its tab index.
 */
public class MyTabAdapter extends AutoWrapAdapter<AutoWrapTabBean> {

    public interface OnItemClickListener {
        /**
         * position is the index in the adapter's data, and parse receives the bean's tab index.
         */
        void onClicked(View view, int position, int parse);

        void onClickImageClose(View view, int position, int parse);
    }

    private final Context context;
    private OnItemClickListener listener;

    public MyTabAdapter(List<AutoWrapTabBean> data, Context context) {
        super(data);
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        AutoWrapTabBean bean = getItem(position);
        TextView chip = new TextView(context);
        // 8dp converted to pixels for this screen, with half of it used top and bottom: on a
        // density of 2 that is 16px at the sides and 8px vertically.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        chip.setPadding(padding, padding / 2, padding, padding / 2);
        chip.setGravity(Gravity.CENTER);
        chip.setText(bean.getTitle());
        chip.setSelected(bean.isSelect());
        chip.setTextColor(bean.isSelect() ? Color.parseColor("#FF7241") : Color.parseColor("#333333"));
        // The listener field is read at tap time, not at build time, so a listener set later still
        // hears taps on chips already shown.
        chip.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(v, position, bean.getTabIndex());
            }
        });
        return chip;
    }
}
