/*
 * A compound view that inflates a title and a value TextView and styles them from the
 * horizontal_text_view attributes: text sizes, strings, colours, spacing, value type and the
 * dollar-colour flag. Value text goes through setValue. In TYPE_DOLLAR mode setValue parses the
 * text as a double, hands it to TextViewUtil.setColorWithDollar and records success in
 * colorApplied. setValue reads valueType on each call, so the type must be set before the value it
 * governs; setValueAndType and the constructor both keep that order.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.componentsocial.R;

public class VectorTextView extends LinearLayout {
    /**
     * Values for valueType. TYPE_PLAIN is the attribute default, and only TYPE_DOLLAR makes
     * setValue parse the text as a number.
     */
    public final static int TYPE_DOLLAR = 0;
    public final static int TYPE_PLAIN = 1;
    private Context context;
    private View layoutView;
    private TextView titleView;
    private TextView valueView;
    int valueType;
    boolean changeColorWithDollar;
    private int defaultColorRes = R.color.black;

    /**
     * Becomes true after the first value that parses as a double in dollar mode; nothing in this
     * class sets it back to false.
     */
    public boolean colorApplied = false;

    public VectorTextView(Context context) {
        this(context, null);
    }

    /**
     * A blank argument leaves that part's current text as it is, so either part can be updated
     * alone; setTitle and setValue overwrite unconditionally.
     */
    public void setTitleAndValue(String title, String value) {
        if (!StringUtils.isBlank(title)) {
            titleView.setText(title);
        }
        if (!StringUtils.isBlank(value)) {
            valueView.setText(value);
        }
    }

    public void setValueAndType(String value, int valueType) {
        this.valueType = valueType;
        setValue(value);
    }

    public TextView getValueTextView()
    {
        return valueView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValue(int title) {
        valueView.setText(title);
    }

    /**
     * The text is set before parsing, so a non-numeric value still shows. Double.valueOf throws on
     * such input or on null, and the catch only logs, leaving colorApplied unchanged.
     */
    public void setValue(String value) {
        valueView.setText(value);
        if (valueType == TYPE_DOLLAR) {
            try {
                double d = Double.valueOf(value);
                TextViewUtil.setColorWithDollar(context, valueView, d, changeColorWithDollar);
                colorApplied = true;
            }catch (Exception ex) {
                LogUtils.e(ex.toString());
            }
        }
    }

    /**
     * Applies to this LinearLayout, so it positions both child views, not only the value text.
     */
    public void setValueGravity(int gravity) {
        setGravity(gravity);
    }

    public VectorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setTitle(int title) {
        titleView.setText(title);
    }

    public VectorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        layoutView = LayoutInflater.from(context)
                .inflate(R.layout.view_horizontal_text, this);
        titleView = layoutView.findViewById(R.id.title);
        valueView = layoutView.findViewById(R.id.value);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,//获取自定义属性对应的TypedArray对话
                R.styleable.horizontal_text_view,
                defStyleAttr,
                0);
        // -1 means "not set" and is checked below; when the attribute is absent, the size from the
        // inflated layout stays.
        float titleTextSize = typedArray.getDimensionPixelSize(//返回自定义属性对应的像素值
                R.styleable.horizontal_text_view_title_size,
                -1);
        float valueTextSize = typedArray.getDimensionPixelSize(//返回自定义属性对应的像素值
                R.styleable.horizontal_text_view_value_size,
                -1);
        // The default of 5 is taken as raw pixels, not dp.
        float margin = typedArray.getDimension(//返回自定义属性对应的像素值
                R.styleable.horizontal_text_view_textSpacing,
                5);
        String titleString = typedArray.getString(R.styleable.horizontal_text_view_title);
        String valueString = typedArray.getString(R.styleable.horizontal_text_view_value);

        int titleColor = typedArray.getColor(R.styleable.horizontal_text_view_title_color, ResUtils.getColor(defaultColorRes));
        int valueColor = typedArray.getColor(R.styleable.horizontal_text_view_value_color, ResUtils.getColor(defaultColorRes));

        valueType = typedArray.getInt(R.styleable.horizontal_text_view_value_type, TYPE_PLAIN);
        changeColorWithDollar = typedArray.getBoolean(R.styleable.horizontal_text_view_changColorWithDollar, false);

        if (-1 != titleTextSize) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (-1 != valueTextSize) {
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
        }

        if (null != titleString) {
            titleView.setText(titleString);
        }
        if (null != valueString) {
            valueView.setText(valueString);
        }

        titleView.setTextColor(titleColor);
        valueView.setTextColor(valueColor);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The spacing becomes the value view's top margin. These new LayoutParams also make it
        // wrap content in both directions, replacing what the inflated layout gave it.
        lp.setMargins(0, (int) margin, 0, 0);
        valueView.setLayoutParams(lp);

        // Runs after the colours are set, so any dollar colouring wins. With no value attribute
        // the view shows "0", which in dollar mode parses to 0.0.
        setValue(null != valueString ? valueString : "0");

        typedArray.recycle();//释放资源
    }

}
