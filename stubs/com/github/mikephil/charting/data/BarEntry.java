// Stand-in for MPAndroidChart's BarEntry (library not served): a bar value, optionally stacked from several values.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class BarEntry extends Entry {
    private float[] mYVals;
    private float mNegativeSum;
    private float mPositiveSum;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }

    public BarEntry(float x, float y, Drawable icon) {
        super(x, y, icon);
    }

    public BarEntry(float x, float y, Drawable icon, Object data) {
        super(x, y, icon, data);
    }

    /**
     * The stacked constructors and setVals here fill in only the stack values, their sum and the
     * positive and negative totals. The library's BarEntry also builds per-stack ranges from the
     * values (calcRanges), which this stub never computes.
     */
    public BarEntry(float x, float[] vals) {
        super(x, calcSum(vals));
        this.mYVals = vals;
        calcPosNegSum();
    }

    public BarEntry(float x, float[] vals, Object data) {
        super(x, calcSum(vals), data);
        this.mYVals = vals;
        calcPosNegSum();
    }

    @Override
    public BarEntry copy() {
        BarEntry copied = new BarEntry(getX(), getY(), getData());
        copied.setVals(mYVals);
        return copied;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public void setVals(float[] vals) {
        setY(calcSum(vals));
        mYVals = vals;
        calcPosNegSum();
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    public float getNegativeSum() {
        return mNegativeSum;
    }

    public float getPositiveSum() {
        return mPositiveSum;
    }

    private void calcPosNegSum() {
        mNegativeSum = 0;
        mPositiveSum = 0;
        if (mYVals == null) {
            return;
        }
        for (float f : mYVals) {
            if (f <= 0f) {
                mNegativeSum += Math.abs(f);
            } else {
                mPositiveSum += f;
            }
        }
    }

    private static float calcSum(float[] vals) {
        if (vals == null) {
            return 0f;
        }
        float sum = 0f;
        for (float f : vals) {
            sum += f;
        }
        return sum;
    }
}
