/*
 * Supplies FlowLayout with one selectable text tag per search option string, built in code rather
 * than inflated from a layout.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.componentfollowtraders.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

/**
 * 描述：首页交易员查询定制
 */
public class SearchTagAdapter extends TagAdapter<String> {
    public SearchTagAdapter(String[] datas) {
        super(datas);
    }

    /**
     * Creates a fresh TextView on every call; the selector background and color state list let the
     * tag's look change with its view state, and 6 dp is converted to pixels for equal padding on
     * all sides.
     */
    @Override
    public View getView(FlowLayout parent, int position, String o) {
        Context context = parent.getContext();
        TextView tv = new TextView(context);
        int padding = DisplayUtils.dip2px(context, 6f);

        tv.setBackground(ContextCompat.getDrawable(context, R.drawable.selector_trader_search_select));
        tv.setTextSize(12);
        tv.setTextColor(ContextCompat.getColorStateList(context, R.color.color_trader_search_radio));
        tv.setPadding(padding, padding, padding, padding);
        tv.setText(o);

        return tv;
    }
}
