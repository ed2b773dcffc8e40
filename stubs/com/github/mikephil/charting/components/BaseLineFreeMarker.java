// Stand-in for the chart library fork's BaseLineFreeMarker (library not served): the common state of free markers
// (points, labels, colour, edit flag) and a paint/path for drawing them.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BaseLineFreeMarker implements IFreeMarker {
    protected final FreeMarkerType mType;
    protected int mLineColor;
    protected Paint mLinePaint;
    protected Path mPath = new Path();
    protected MPPointF mTouchPoint = new MPPointF();
    protected MPPointF mTemporaryPoint = new MPPointF();
    private int mId;
    private boolean mEditEnable;
    private MPPointF mLeftPoint;
    private MPPointF mRightPoint;
    private String mLeftXLabel;
    private String mRightXLabel;

    public BaseLineFreeMarker(FreeMarkerType type, int lineColor) {
        mType = type;
        mLineColor = lineColor;
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(lineColor);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public void setId(int id) {
        mId = id;
    }

    @Override
    public FreeMarkerType getType() {
        return mType;
    }

    @Override
    public int getColor() {
        return mLineColor;
    }

    @Override
    public boolean isEditEnable() {
        return mEditEnable;
    }

    @Override
    public void setEditEnable(boolean editEnable) {
        mEditEnable = editEnable;
    }

    @Override
    public MPPointF getLeftPoint() {
        return mLeftPoint;
    }

    @Override
    public void setLeftPoint(MPPointF point) {
        mLeftPoint = point;
    }

    @Override
    public MPPointF getRightPoint() {
        return mRightPoint == null ? mLeftPoint : mRightPoint;
    }

    @Override
    public void setRightPoint(MPPointF point) {
        mRightPoint = point;
    }

    @Override
    public String getLeftXLabel() {
        return mLeftXLabel;
    }

    @Override
    public void setLeftXLabel(String label) {
        mLeftXLabel = label;
    }

    @Override
    public String getRightXLabel() {
        return mRightXLabel;
    }

    @Override
    public void setRightXLabel(String label) {
        mRightXLabel = label;
    }

    @Override
    public void drawContent(Canvas canvas, Transformer transformer) {
    }

    @Override
    public boolean onClick(float accurateX, float accurateY, Transformer transformer) {
        return true;
    }
}
