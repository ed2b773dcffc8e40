// Stand-in for MPAndroidChart's CandleEntry (library not served): high, low, open and close at one x.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private float mShadowHigh;
    private float mShadowLow;
    private float mClose;
    private float mOpen;
    private String mTimetang;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        mShadowHigh = shadowH;
        mShadowLow = shadowL;
        mOpen = open;
        mClose = close;
    }

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close, Object data) {
        super(x, (shadowH + shadowL) / 2f, data);
        mShadowHigh = shadowH;
        mShadowLow = shadowL;
        mOpen = open;
        mClose = close;
    }

    /** The time label of the candle's period. */
    public String getTimetang() {
        return mTimetang;
    }

    public void setTimetang(String timetang) {
        mTimetang = timetang;
    }

    public float getShadowRange() {
        return Math.abs(mShadowHigh - mShadowLow);
    }

    public float getBodyRange() {
        return Math.abs(mOpen - mClose);
    }

    @Override
    public float getY() {
        return super.getY();
    }

    @Override
    public CandleEntry copy() {
        // The copy does not carry over the time label, so its getTimetang returns null.
        return new CandleEntry(getX(), mShadowHigh, mShadowLow, mOpen, mClose, getData());
    }

    public float getHigh() {
        return mShadowHigh;
    }

    public void setHigh(float shadowHigh) {
        mShadowHigh = shadowHigh;
    }

    public void setShadowHigh(float shadowHigh) {
        mShadowHigh = shadowHigh;
    }

    public void setShadowLow(float shadowLow) {
        mShadowLow = shadowLow;
    }

    public float getLow() {
        return mShadowLow;
    }

    public void setLow(float shadowLow) {
        mShadowLow = shadowLow;
    }

    public float getClose() {
        return mClose;
    }

    public void setClose(float close) {
        mClose = close;
    }

    public float getOpen() {
        return mOpen;
    }

    public void setOpen(float open) {
        mOpen = open;
    }
}
