package com.solvator.basiclib.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SideBar extends AppCompatTextView {

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private String[] sortsLabel = new String[0];

    /** the index letters shown down the bar */
    public void setSortsLabel(String[] labels) {
        sortsLabel = labels == null ? new String[0] : labels;
        setText(android.text.TextUtils.join("\n", sortsLabel));
    }
}
