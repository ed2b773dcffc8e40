package com.solvator.basiclib.widget.imageview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** marks an order's side: B on green for a buy (cmd 0), S on red otherwise */
public class TraderBuyInIcon extends AppCompatTextView {

    public TraderBuyInIcon(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public TraderBuyInIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setCMD(int cmd) {
        boolean buy = cmd == 0;
        setText(buy ? "B" : "S");
        setBackgroundColor(buy ? Color.parseColor("#1FBB95") : Color.parseColor("#DD5555"));
    }
}
