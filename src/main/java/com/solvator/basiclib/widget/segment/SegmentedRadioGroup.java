/*
 * Radio group that styles its visible buttons as one joined segmented bar and can relabel them
 * from a string array. After inflation, and on each call to changeButtonsImages, it collects the
 * visible children in order and gives the first a left-end background and the last a right-end
 * one. hideChildViewAt and showChildViewAt only change visibility, so call changeButtonsImages
 * afterwards to move the end pieces.
 */
package com.solvator.basiclib.widget.segment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solvator.basiclib.R;

import java.util.ArrayList;

public class SegmentedRadioGroup extends RadioGroup {

    /**
     * Reused across calls to changeButtonsImages and cleared on each pass, not reallocated.
     */
    private ArrayList<View> visiableViews;

    private String[] titles;

    public SegmentedRadioGroup(Context context) {
        super(context);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs){
        super (context ,attrs );
    }

    public void changeButtonsImages() {
        int count = super.getChildCount();
        if (visiableViews == null) {
            visiableViews = new ArrayList<>();
        } else {
            visiableViews.clear();
        }

        View vi = null;
        for (int i = 0; i < count; i++) {
            vi = super.getChildAt(i);
            if (vi.getVisibility() == View.VISIBLE) {
                visiableViews.add(vi);
            }
        }
        count = visiableViews.size();
        // Three visible buttons get left, middle and right; two get left and right with no middle;
        // a single visible button gets a standalone background; with none visible nothing changes.
        if (count > 1) {
            View v;
            for (int i = 0; i < count; i++) {
                v = visiableViews.get(i);
                if (i == 0) {
                    v.setBackgroundResource(R.drawable.segment_radio_left_ex);
                } else if (i == count -1) {
                    v.setBackgroundResource(R.drawable.segment_radio_right_ex);
                } else {
                    v.setBackgroundResource(R.drawable.segment_radio_middle_ex);
                }
            }
        } else if (count == 1){
            visiableViews.get(0).setBackgroundResource(R.drawable.selector_manage_follow_button);
        }
    }

    public String[] getTitles() {
        return titles;
    }

    public void hideChildViewAt(int index) {
        View v = getChildAt(index);
        v.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        changeButtonsImages();
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
        int count = super.getChildCount();
        // The array is stored even when it is too short, but texts are applied only when it has at
        // least one entry per child, and extra entries are ignored. Every child must be a
        // RadioButton for the cast below.
        if (titles.length < count) {
            return;
        }
        RadioButton child;
        for (int i = 0; i < count; i++) {
            child = (RadioButton) super.getChildAt(i);
            child.setText(titles[i]);
        }
    }

    public void showChildViewAt(int index) {
        View v = getChildAt(index);
        v.setVisibility(View.VISIBLE);
    }
}
