/*
 * Compound row widget that inflates a two-label layout into itself and exposes setters for a title
 * label and a value label. The three-argument constructor, which the other two chain into,
 * inflates the layout, looks up both labels, then applies optional sizes, texts and colors from
 * the horizontal_text_view attributes. The setters only replace label text, so they take effect
 * over whatever the attributes set.
 */
package com.solvator.basiclib.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;

public class HorizontalTextView2 extends LinearLayout {

    /**
     * Inflating with this as the parent returns this layout itself, so the field is only used to
     * find the two labels.
     */
    private View view;
    private int defaultColor = R.color.black;
    private  TextView title, value;

    public HorizontalTextView2(Context context) {
        this(context, null);
    }

    public void setTitle(String titleText) {
        title.setText(titleText);
    }

    public void setValue(String valueText) {
        value.setText(valueText);
    }

    public void setValueGravity(int gravity) {
        setGravity(gravity);
    }

    public HorizontalTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setValue(int resId) {
        value.setText(resId);
    }

    public HorizontalTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        view = LayoutInflater.from(context).inflate(R.layout.view_horizontal_text2, this);
        title = view.findViewById(R.id.title);
        value = view.findViewById(R.id.value);

        // Attributes are resolved with defStyleAttr as a fallback style, and the TypedArray must
        // be recycled once every value has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.horizontal_text_view, defStyleAttr, 0);
        // A value of -1 marks an absent size, and a size that is present is already in pixels, so
        // it is applied with COMPLEX_UNIT_PX to avoid scaling it a second time.
        float titleSize = typedArray.getDimensionPixelSize(R.styleable.horizontal_text_view_title_size, -1);
        float valueSize = typedArray.getDimensionPixelSize(R.styleable.horizontal_text_view_value_size, -1);
        String titleText = typedArray.getString(R.styleable.horizontal_text_view_title);
        String valueText = typedArray.getString(R.styleable.horizontal_text_view_value);
        // Both colors fall back to the black color resource when the attribute is missing, and
        // they are applied unconditionally below, so a label ends up black unless its color
        // attribute is set.
        int titleColor = typedArray.getColor(R.styleable.horizontal_text_view_title_color,
                ResUtils.getColor(defaultColor));
        int valueColor = typedArray.getColor(R.styleable.horizontal_text_view_value_color,
                ResUtils.getColor(defaultColor));
        if (-1.0F != titleSize) {
            this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        if (-1.0F != valueSize) {
            this.value.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSize);
        }
        // Null text means the attribute was absent, which leaves any text from the inflated layout
        // in place.
        if (null != titleText) {
            this.title.setText(titleText);
        }
        if (null != valueText) {
            this.value.setText(valueText);
        }
        this.title.setTextColor(titleColor);
        this.value.setTextColor(valueColor);
        typedArray.recycle();
    }
}
