/*
 * Supplies the flow layout's views for an array of names. Each position gets a new TextView whose
 * background drawable and ColorStateList text colour depend on view state, so the tag's look
 * follows its checked state.
 */
package com.solvator.componentsocial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.componentsocial.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

/**
 * Tags of the financial calendar filter: one selectable text per name.
 */
public class SearchTagAdapter extends TagAdapter<String> {

    public SearchTagAdapter(String[] datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String o) {
        Context context = parent.getContext();
        TextView tv = new TextView(context);
        // Six dp in pixels, used on all four sides.
        int padding = DisplayUtils.dip2px(context, 6f);
        tv.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_trader_search_select));
        // With one argument the size is in sp, so it follows the user's font scale.
        tv.setTextSize(12);
        tv.setTextColor(ContextCompat.getColorStateList(context, R.color.color_trader_search_radio));
        tv.setPadding(padding, padding, padding, padding);
        tv.setText(o);
        return tv;
    }
}
