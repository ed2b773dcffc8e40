package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** the broker's mark; no broker images came with the app, so it stays hidden */
public class BrokerTypeImage extends AppCompatImageView {

    private int brokerId;

    public BrokerTypeImage(Context context) {
        super(context);
    }

    public BrokerTypeImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int brokerId) {
        setType(brokerId, 0);
    }

    public void setType(int brokerId, int sizeDp) {
        this.brokerId = brokerId;
        setVisibility(GONE);
    }
}
