/*
 * Shows two labeled value items, an icon and a caption, and opens a chosen Activity when the
 * see-order area is tapped. Titles, starting values, the icon, the caption, and each item's value
 * type and color flag come from XML attributes read once in the constructor. A value type equal to
 * defaultValueType is shown as plain text. Any other type is formatted through
 * TextViewUtil.setColorWithDollar with that item's color flag. updateDoubleValue and
 * updateIntValue write a value by position and mark it as set, and onMeasure fixes the height to a
 * quarter of the window width.
 */
package com.solvator.componentsocial.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.ScreenUtil;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.componentsocial.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MineLockerView2Line extends RelativeLayout implements View.OnClickListener {

    private VectorTextView firstItem;
    private VectorTextView secondItem;
    private ImageView iconView;
    private TextView textView;
    private RelativeLayout seeOrderLayout;
    /**
     * Fixed at construction from the view_locker attributes. Types default to defaultValueType and
     * color flags to false.
     */
    private final int oneValueType;
    private final int twoValueType;
    private final int threeValueType;
    private final boolean oneValueChangeColor;
    private final boolean twoValueChangeColor;
    private final boolean threeValueChangeColor;

    //是否设置过数值
    public boolean firstValueSet = false;
    public boolean secondValueSet = false;
    public boolean thirdValueSet = false;

    /**
     * Read each time a value is written and when a new instance reads its attributes. Changing
     * this shared static therefore changes the plain-text rule for every instance.
     */
    public static int defaultValueType = 1;
    public static int sharedIndex = 0;

    private Context context;

    //需要跳转到的类
    private Class targetClass;

    public MineLockerView2Line(Context context) {
        this(context, null);
    }

    /**
     * Writes a zero into both items: the "zero" string resource for the default type, or 0.0
     * through the formatting helper for any other type.
     */
    private void refreshValueViews() {
        setValueText(firstItem.getValueTextView(), oneValueType, oneValueChangeColor);
        setValueText(secondItem.getValueTextView(), twoValueType, twoValueChangeColor);
    }

    private void setValueText(TextView textView, float valueType, boolean withColor) {
        if (valueType == defaultValueType) {
            textView.setText(context.getString(R.string.zero));
        } else {
            TextViewUtil.setColorWithDollar(context, textView, 0.0, withColor);
        }
    }

    /**
     * The plain path builds the text by string concatenation, so a double 5 shows as 5.0. The int
     * variant below shows an int 5 as 5.
     */
    private void setDoubleValueText(TextView textView, float valueType, boolean withColor, double value) {
        if (valueType == defaultValueType) {
            textView.setText("" + value);
        } else {
            TextViewUtil.setColorWithDollar(context, textView, value, withColor);
        }
    }

    private void setIntValueText(TextView textView, float valueType, boolean withColor, int value) {
        if (valueType == defaultValueType) {
            textView.setText("" + value);
        } else {
            TextViewUtil.setColorWithDollar(context, textView, value, withColor);
        }
    }

    public void setTargetClass(Class targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * 传入double value
     */

    public void updateDoubleValue(int position, double value) {
        // Only positions 0 and 1 have an effect. Position 0 is shown unchanged. Position 1 first
        // goes through DoubleUtil.format2Decimal and is parsed back with Double.valueOf, so that
        // helper must return a numeric string.
        if (position == 0) {

            setDoubleValueText(firstItem.getValueTextView(), oneValueType, oneValueChangeColor, value);
            firstValueSet = true;
        }
        if (position == 1) {
            value = Double.valueOf(DoubleUtil.format2Decimal(Double.valueOf(value)));
            setDoubleValueText(secondItem.getValueTextView(), twoValueType, twoValueChangeColor, value);
            secondValueSet = true;
        }


    }

    /**
     * Same positions and set flags as updateDoubleValue, but without the rounding step.
     */
    public void updateIntValue(int position, int value) {
        if (position == 0) {
            setIntValueText(firstItem.getValueTextView(), oneValueType, oneValueChangeColor, value);
            firstValueSet = true;
        }
        if (position == 1) {
            setIntValueText(secondItem.getValueTextView(), twoValueType, twoValueChangeColor, value);
            secondValueSet = true;
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // With no target class, the tap is only tracked. Otherwise the Activity is started from
        // the stored context, then the tap is tracked. setTargetClass can be called at any time
        // before the tap.
        if (targetClass == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        Intent intent = new Intent(context, targetClass);
        context.startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度固定为屏幕宽度的四分之一
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(ScreenUtil.getWindowWidthAndHeight(context)[0] / 4, MeasureSpec.EXACTLY);
        // Element 0 of the window size sets an exact height whatever the parent asked for. For
        // example, a window 1080 px wide gives a height of 270 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes to the see-order layout, not to this view, and replaces the internal
        // listener that opens targetClass. A null listener is ignored, so that default stays.
        if (l != null) {
            seeOrderLayout.setOnClickListener(l);
        }
    }

    public MineLockerView2Line(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineLockerView2Line(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_locker_2line, this);

        firstItem = (VectorTextView) findViewById(R.id.item_01);
        secondItem = (VectorTextView) findViewById(R.id.item_02);
        iconView = (ImageView) findViewById(R.id.image);
        textView = (TextView) findViewById(R.id.text);
        seeOrderLayout = (RelativeLayout) findViewById(R.id.see_order);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.view_locker);

        //getString 对应styles 里的  <attr format="string" />
        String oneTitle = a.getString(R.styleable.view_locker_one_title);
        String oneValue = a.getString(R.styleable.view_locker_one_value);
        String twoTitle = a.getString(R.styleable.view_locker_two_title);
        String twoValue = a.getString(R.styleable.view_locker_two_value);
        a.getString(R.styleable.view_locker_three_title);
        a.getString(R.styleable.view_locker_three_value);
        int imageId = a.getResourceId(R.styleable.view_locker_image, R.mipmap.transport);
        int textId = a.getResourceId(R.styleable.view_locker_text, R.string.title);
        oneValueType = a.getInt(R.styleable.view_locker_one_value_type, defaultValueType);
        twoValueType = a.getInt(R.styleable.view_locker_two_value_type, defaultValueType);
        threeValueType = a.getInt(R.styleable.view_locker_three_value_type, defaultValueType);
        oneValueChangeColor = a.getBoolean(R.styleable.view_locker_one_value_change_color, false);
        twoValueChangeColor = a.getBoolean(R.styleable.view_locker_two_value_change_color, false);
        threeValueChangeColor = a.getBoolean(R.styleable.view_locker_three_value_change_color, false);
        // The TypedArray is recycled after the last attribute is read; no attribute can be read
        // from it after this.
        a.recycle();

        // Titles and attribute values go into the items first. The later refreshValueViews call
        // then writes a zero into each item's value text view, according to its type.
        firstItem.setTitleAndValue(oneTitle, oneValue);
        secondItem.setTitleAndValue(twoTitle, twoValue);
        iconView.setImageResource(imageId);
        textView.setText(textId);

        //点击时跳转到绑定的类
        seeOrderLayout.setOnClickListener(this);

        //按数值类型显示初始值
        refreshValueViews();


    }

}
