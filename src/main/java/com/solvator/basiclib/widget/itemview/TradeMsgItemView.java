/*
 * A label-and-value widget. The constructor inflates a fixed layout, then applies the
 * trader_msg_item attributes for the title text, the colors, the pixel sizes and the alignment.
 * After that, the setters change the value text and its color, and the title through a string
 * resource. The numeric overloads turn their number into text with String.valueOf.
 */
package com.solvator.basiclib.widget.itemview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.LogUtils;

/**
 * 成交数据显示
 *
 */

public class TradeMsgItemView extends LinearLayout {
    private TextView mTextTitle;
    private TextView mTextValue;

    public TradeMsgItemView(Context context) {
        this(context, null);
    }

    public TradeMsgItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TradeMsgItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(context).inflate(R.layout.view_trader_msg_item, this);

        mTextTitle = view.findViewById(R.id.view_trader_msg_item_title);
        mTextValue = view.findViewById(R.id.view_trader_msg_item_value);

        // Only attrs is passed, so the defStyleAttr given to the constructor supplies no defaults
        // for these attributes.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.trader_msg_item);
        String title = array.getString(R.styleable.trader_msg_item_h_trader_msg_item_title);
        boolean center = array.getBoolean(R.styleable.trader_msg_item_center, false);
        // Both the title and value colors fall back to main_text_color when not set in XML.
        int defaultTextColor = getResources().getColor(R.color.main_text_color);
        int titleColor = array.getColor(R.styleable.trader_msg_item_titleColor, defaultTextColor);
        int valueColor = array.getColor(R.styleable.trader_msg_item_valueColor, defaultTextColor);
        // -1 marks an unset size; a set size is applied in raw pixels, e.g. 14sp with a 2x scale
        // arrives as 28 and is applied as 28px, so it is not scaled again.
        float titleSize = array.getDimensionPixelSize(R.styleable.trader_msg_item_titleSize, -1);
        float valueSize = array.getDimensionPixelSize(R.styleable.trader_msg_item_valueSize, -1);

        if (-1 != titleSize) {
            mTextTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        if (-1 != valueSize) {
            mTextValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
        }

        mTextTitle.setTextColor(titleColor);
        mTextValue.setTextColor(valueColor);

        // center applies Gravity.CENTER to both texts; otherwise both are left aligned.
        int gravity = center ? Gravity.CENTER : Gravity.LEFT;

        mTextTitle.setGravity(gravity);
        mTextValue.setGravity(gravity);
        mTextTitle.setText(title);

        // The listener only logs and returns false, so the default editor action handling still
        // runs.
        mTextTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                LogUtils.i("on editor listener ");
                return false;
            }
        });

        array.recycle();
    }

    public TextView getValueTextView() {
        return mTextValue;
    }

    public void setTitle(int resourceId) {
        mTextTitle.setText(resourceId);
    }

    /**
     * Passing null clears the value text.
     */
    public void setValue(String value) {
        mTextValue.setText(value);
    }

    public void setValue(int value) {
        mTextValue.setText(String.valueOf(value));
    }

    /**
     * Formats with String.valueOf with no rounding or grouping, e.g. 2.5 shows "2.5" and
     * 12000000.0 shows "1.2E7".
     */
    public void setValue(double value) {
        mTextValue.setText(String.valueOf(value));
    }

    public void setValue(float value) {
        mTextValue.setText(String.valueOf(value));
    }

    /**
     * Overrides the valueColor attribute applied in the constructor.
     */
    public void setValueColor(int color) {
        mTextValue.setTextColor(color);
    }
}
