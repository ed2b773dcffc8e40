package com.solvator.basiclib.widget.seekbar.rangeseekbar;

/**
 * Told of a {@link RangeSeekBar}'s values and of the start and end of a drag.
 */
public interface OnRangeChangedListener {

    /** isFromUser is false when the values were set by code. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
