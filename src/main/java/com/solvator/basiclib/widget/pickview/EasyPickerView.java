/*
 * Wraps NumberPicker as a wheel of texts. setDataList maps a list onto the indices 0 to size-1 and
 * shows the strings in place of the numbers. The two platform listeners set in the constructor
 * both feed one OnScrollChangedListener: a value change becomes onScrollChanged, and a return to
 * the idle scroll state becomes onScrollFinished with the current value.
 */
package com.solvator.basiclib.widget.pickview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/** a wheel of texts; the listener hears the index under the wheel while and after it turns */
public class EasyPickerView extends NumberPicker {

    public interface OnScrollChangedListener {
        void onScrollChanged(int curIndex);

        void onScrollFinished(int curIndex);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // The new value is the index into the list last given to setDataList.
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onScrollChangedListener != null) onScrollChangedListener.onScrollChanged(newVal);
        });
        setOnScrollListener((view, scrollState) -> {
            if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && onScrollChangedListener != null) {
                onScrollChangedListener.onScrollFinished(getValue());
            }
        });
    }

    /** shows the texts from the first; null or empty shows nothing */
    public void setDataList(List<String> dataList) {
        // Clears the old texts before the range changes, so a larger max value is never checked
        // against an older, shorter array; a 2-text wheel moving to 5 texts would otherwise have
        // max 4 against an array of 2.
        setDisplayedValues(null);
        setMinValue(0);
        if (dataList == null || dataList.isEmpty()) {
            // An empty list still gets a one-entry range with a blank text, so index 0 shows a
            // blank row instead of the number 0.
            setMaxValue(0);
            setDisplayedValues(new String[]{""});
        } else {
            setMaxValue(dataList.size() - 1);
            setDisplayedValues(dataList.toArray(new String[0]));
        }
        setValue(0);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }
}
