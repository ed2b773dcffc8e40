// Stand-in for MPAndroidChart's CombinedChart (library not served), with the fork's free markers: markers the user
// places by touch (via ITouchToBeMarker), the marker being edited, and moving a marker point to a touch position.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.components.ITouchToBeMarker;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.CombinedDataProvider;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends BarLineChartBase<CombinedData>
        implements CombinedDataProvider {
    private boolean mHighlightFullBarEnabled = false;
    private boolean mDrawValueAboveBar = true;
    private boolean mDrawBarShadow = false;
    protected DrawOrder[] mDrawOrder;
    private final List<IFreeMarker> mOtherMarkers = new ArrayList<>();
    private IFreeMarker mCurrentEditMarker;
    private ITouchToBeMarker mTouchToBeMarkerListener;
    private boolean mIsDrawOther = true;
    private List<String> mXAxisValue;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // The library's init also installs a CombinedHighlighter, turns full-bar highlighting on
        // and creates a CombinedChartRenderer; this stub does none of these, so full-bar
        // highlighting stays off until setHighlightFullBarEnabled(true) is called.
        super.init();
        mDrawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    }

    @Override
    public CombinedData getCombinedData() {
        return mData;
    }

    @Override
    public void setData(CombinedData data) {
        // The library's setData also resets the CombinedHighlighter and rebuilds and
        // re-initialises the sub-renderers after super.setData; this stub only passes the data on.
        super.setData(data);
    }

    /** Sets the data; with resetViewPort the zoom and drag are dropped as on a first setData. */
    public void setData(CombinedData data, boolean resetViewPort) {
        super.setData(data);
        if (resetViewPort) {
            mViewPortHandler.resetMatrix(true, this);
        }
    }

    @Override
    protected Highlight getHighlight(float x, float y) {
        MPPointD pos = getValuesByTouchPoint(x, y, YAxis.AxisDependency.LEFT);
        List<Highlight> highlights = new ArrayList<>();
        List<BarLineScatterCandleBubbleData<?>> all = mData.getAllData();
        for (int i = 0; i < all.size(); i++) {
            collectHighlights(all.get(i), (float) pos.x, i, highlights);
        }
        return closestHighlight(highlights, x, y);
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    public ScatterData getScatterData() {
        return mData == null ? null : mData.getScatterData();
    }

    public CandleData getCandleData() {
        return mData == null ? null : mData.getCandleData();
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public boolean isHighlightFullBarEnabled() {
        return mHighlightFullBarEnabled;
    }

    public DrawOrder[] getDrawOrder() {
        return mDrawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order == null || order.length <= 0) {
            return;
        }
        mDrawOrder = order;
    }

    /** Whether the free markers are drawn. */
    public void setIsDrawOther(boolean isDrawOther) {
        mIsDrawOther = isDrawOther;
        invalidate();
    }

    public boolean isDrawOther() {
        return mIsDrawOther;
    }

    public void setTouchToBeMarkerListener(ITouchToBeMarker listener) {
        mTouchToBeMarkerListener = listener;
    }

    public ITouchToBeMarker getTouchToBeMarkerListener() {
        return mTouchToBeMarkerListener;
    }

    public List<IFreeMarker> getOtherMarkers() {
        return mOtherMarkers;
    }

    public void addFreeMarker(IFreeMarker marker) {
        if (marker != null) {
            mOtherMarkers.add(marker);
        }
    }

    public void clearOtherMarkers() {
        mOtherMarkers.clear();
        mCurrentEditMarker = null;
    }

    public IFreeMarker getCurrentEditMarker() {
        return mCurrentEditMarker;
    }

    public void setCurrentEditMarker(IFreeMarker marker) {
        mCurrentEditMarker = marker;
    }

    public void setOtherMarkersEditable(boolean editable) {
        for (IFreeMarker marker : mOtherMarkers) {
            marker.setEditEnable(editable);
        }
    }

    /**
     * Creates a marker from the ITouchToBeMarker listener at the touched pixel (both points there, in the listener's
     * axis values), adds it and makes it the edited marker. Returns null without a listener.
     */
    public IFreeMarker addFreeMarkerByTouchPoint(float x, float y) {
        if (mTouchToBeMarkerListener == null) {
            return null;
        }
        IFreeMarker marker = mTouchToBeMarkerListener.getMarker();
        if (marker == null) {
            return null;
        }
        MPPointD value = getValuesByTouchPoint(x, y, mTouchToBeMarkerListener.getAxisDependency());
        marker.setLeftPoint(new MPPointF((float) value.x, (float) value.y));
        marker.setRightPoint(new MPPointF((float) value.x, (float) value.y));
        marker.setEditEnable(true);
        if (mCurrentEditMarker != null && mCurrentEditMarker != marker) {
            mCurrentEditMarker.setEditEnable(false);
        }
        mCurrentEditMarker = marker;
        mOtherMarkers.add(marker);
        return marker;
    }

    /** Moves the marker's left or right point to the value under the pixel point. */
    public void setMarkValueByTouchPoint(float x, float y, IFreeMarker marker, IFreeMarker.PointType pointType) {
        if (marker == null) {
            return;
        }
        YAxis.AxisDependency axis = mTouchToBeMarkerListener != null
                ? mTouchToBeMarkerListener.getAxisDependency() : YAxis.AxisDependency.LEFT;
        MPPointD value = getValuesByTouchPoint(x, y, axis);
        MPPointF point = new MPPointF((float) value.x, (float) value.y);
        if (pointType == IFreeMarker.PointType.Right) {
            marker.setRightPoint(point);
        } else {
            marker.setLeftPoint(point);
        }
        invalidate();
    }

    /** Labels of the x positions, by index. */
    public void setXAxisValue(List<String> xAxisValue) {
        mXAxisValue = xAxisValue;
    }

    public List<String> getXAxisValue() {
        return mXAxisValue;
    }

    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }
}
