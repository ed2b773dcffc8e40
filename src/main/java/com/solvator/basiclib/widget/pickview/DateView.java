package com.solvator.basiclib.widget.pickview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker of three wheels (year, month, day). The day wheel follows the length of the chosen
 * month; the result is "yyyy/MM/dd".
 */
public class DateView extends LinearLayout {

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private ScrollView scrollView;

    public DateView(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public DateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar today = Calendar.getInstance();
        yearPicker = addPicker(1900, today.get(Calendar.YEAR), today.get(Calendar.YEAR));
        monthPicker = addPicker(1, 12, today.get(Calendar.MONTH) + 1);
        dayPicker = addPicker(1, 31, today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener fitDays = (picker, oldVal, newVal) -> updateDays();
        yearPicker.setOnValueChangedListener(fitDays);
        monthPicker.setOnValueChangedListener(fitDays);
        updateDays();
    }

    @SuppressLint("ClickableViewAccessibility")
    private NumberPicker addPicker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // while a wheel turns, the enclosing scroll view must not take the gesture
        picker.setOnTouchListener((v, event) -> {
            if (scrollView != null) {
                scrollView.requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** the scroll view around this picker, kept from stealing the wheels' drags */
    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    /** the chosen date as "yyyy/MM/dd" */
    public String getResult() {
        return String.format(Locale.US, "%04d/%02d/%02d", yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
    }

    /** the chosen year, month (1-12) and day */
    public int[] getYearMonthDay() {
        return new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()};
    }

    /** shows the date {year, month (1-12), day}; a shorter or null array is ignored */
    public void setPreSetDate(int[] date) {
        if (date == null || date.length < 3) {
            return;
        }
        yearPicker.setValue(date[0]);
        monthPicker.setValue(date[1]);
        updateDays();
        dayPicker.setValue(date[2]);
    }
}
