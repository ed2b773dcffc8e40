/*
 * A row widget with a title, a switch and an optional bottom divider, inflated from a fixed layout
 * into this LinearLayout. The layout is inflated before the styled attributes are read. Of the
 * shared tableView styleable, only the title and show_line attributes are used. Callers reach the
 * switch through getSwitch to read or change its state.
 */
package com.solvator.basiclib.widget.itemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.line.DividerLine;
import com.solvator.basiclib.widget.switchview.SwitchView;

public class TableViewSwitchItem extends LinearLayout {

    private Context context;
    private TextView mTextTitle;
    private SwitchView mSwitch;
    private DividerLine bottomLine;

    public TableViewSwitchItem(Context context) {
        this(context, null);
    }

    public TableViewSwitchItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableViewSwitchItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.view_table_view_switch_item, this);
        mTextTitle = (TextView) view.findViewById(R.id.table_view1);
        mSwitch = (SwitchView) view.findViewById(R.id.table_view2);
        bottomLine = (DividerLine) view.findViewById(R.id.bottom_line);

        // Reuses the tableView attribute set, so other tableView attributes given in XML have no
        // effect on this row.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.tableView, defStyleAttr, 0);
        String title = a.getString(R.styleable.tableView_title);
        boolean showLine = a.getBoolean(R.styleable.tableView_show_line, false);
        bottomLine.setVisibility(showLine ? VISIBLE : GONE);

        // A blank or missing title leaves the title view at its layout visibility.
        if (!StringUtils.isBlank(title)) {
            mTextTitle.setText(title);
            mTextTitle.setVisibility(VISIBLE);
        }
        a.recycle();
    }

    public DividerLine getDividerLine() {
        return bottomLine;
    }

    public SwitchView getSwitch() {
        return mSwitch;
    }

    public TextView getTitle() {
        return mTextTitle;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and overrides the show_line choice made at
     * construction.
     */
    public void setBottomLineVisibility(int visibility) {
        this.bottomLine.setVisibility(visibility);
    }

    /**
     * Both setTitle overloads force the title visible, even if it stayed hidden because no title
     * attribute was given.
     */
    public void setTitle(CharSequence title) {
        mTextTitle.setText(title);
        mTextTitle.setVisibility(VISIBLE);
    }

    public void setTitle(int resId) {
        mTextTitle.setText(resId);
        mTextTitle.setVisibility(VISIBLE);
    }

    public void setTitleColor(int color) {
        mTextTitle.setTextColor(color);
    }
}
