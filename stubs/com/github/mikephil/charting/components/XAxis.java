// Stand-in for MPAndroidChart's XAxis (library not served): the x axis with its position and label settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class XAxis extends AxisBase {
    public int mLabelWidth = 1;
    public int mLabelHeight = 1;
    protected float mLabelRotationAngle = 0f;
    private boolean mAvoidFirstLastClipping = false;
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public XAxis() {
        super();
        mYOffset = Utils.convertDpToPixel(4.f);
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    // Fork-only label settings. The fork's own names for them are not known (the code calls them by
    // obfuscated names); the names here are chosen from how the charts use them. The placeholder
    // renderer keeps them only.
    private boolean mKeepEdgeLabelsInside = false;
    private boolean mDrawFirstLabel = true;
    private boolean mDrawLastLabel = true;
    private boolean mDrawGridLinesBehindData = false;
    private boolean mDrawLabelsAtEntries = false;

    /** Shifts the first and last label inside the chart so the forced labels line up with its edges. */
    public void setKeepEdgeLabelsInside(boolean enabled) {
        mKeepEdgeLabelsInside = enabled;
    }

    public boolean isKeepEdgeLabelsInside() {
        return mKeepEdgeLabelsInside;
    }

    public void setDrawFirstLabel(boolean enabled) {
        mDrawFirstLabel = enabled;
    }

    public boolean isDrawFirstLabelEnabled() {
        return mDrawFirstLabel;
    }

    public void setDrawLastLabel(boolean enabled) {
        mDrawLastLabel = enabled;
    }

    public boolean isDrawLastLabelEnabled() {
        return mDrawLastLabel;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        mDrawGridLinesBehindData = enabled;
    }

    public boolean isDrawGridLinesBehindDataEnabled() {
        return mDrawGridLinesBehindData;
    }

    /** Puts each label at an entry's x value instead of spreading the labels evenly. */
    public void setDrawLabelsAtEntries(boolean enabled) {
        mDrawLabelsAtEntries = enabled;
    }

    public boolean isDrawLabelsAtEntriesEnabled() {
        return mDrawLabelsAtEntries;
    }

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }
}
