/*
 * Turns raw touch events on a bar, line or combined chart into pans, zooms, flings and highlights,
 * and on a CombinedChart also into adding and editing free markers. onTouch is the entry point.
 * For a CombinedChart it first runs the marker logic (mode 8 adds a marker, mode 9 edits one). It
 * then feeds the gesture detector only in mode NONE, runs the pan and zoom state machine keyed on
 * mTouchMode, and most paths end by refreshing the view port with mMatrix. Pan and zoom rebuild
 * mMatrix from mSavedMatrix, which saveTouchStart captures on each down and second-finger down, so
 * every move applies the total change since the gesture began. A fling started on ACTION_UP is
 * carried on by computeScroll, one step per call, and mPlainPress links the raw-event path to the
 * detector's onLongPress.
 */
package com.github.mikephil.charting.listener;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.components.SlashFreeMarker;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.PointUtils;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Besides the mode constants it inherits (NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, POST_ZOOM), this
 * listener uses the plain integers 7 (highlight by drag), 8 (add marker on next down) and 9 (edit
 * marker) in mTouchMode.
 */
public class BarLineChartNewTouchListener extends ChartTouchListener<BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>> {

    /**
     * 當前的矩陣
     */
    private Matrix mMatrix = new Matrix();
    /**
     * 手勢開始時保存的矩陣
     */
    private Matrix mSavedMatrix = new Matrix();
    /**
     * 初始點
     */
    private MPPointF mTouchStartPoint = MPPointF.getInstance(0, 0);
    /**
     * 兩指的中點
     */
    private MPPointF mTouchPointCenter = MPPointF.getInstance(0, 0);
    /**
     * Horizontal finger spacing saved on the second-finger down; X_ZOOM divides the current
     * horizontal spacing by it. It starts at 1f until a pinch sets it.
     */
    private float mSavedXDist = 1f;
    /**
     * Vertical counterpart of mSavedXDist, used as the divisor in Y_ZOOM.
     */
    private float mSavedYDist = 1f;
    /**
     * 兩指間的初始距離
     */
    private float mSavedDist = 1f;
    /**
     * 用於減速
     */
    private VelocityTracker mVelocityTracker;
    /**
     * 上一次減速計算的時間
     */
    private long mDecelerationLastTime = 0L;
    /**
     * 甩動點
     */
    private MPPointF mDecelerationCurrentPoint = MPPointF.getInstance(0, 0);
    /**
     * 甩動的速度
     */
    private MPPointF mDecelerationVelocity = MPPointF.getInstance(0, 0);
    /**
     * 觸摸事件啟動/停用
     */
    private boolean mTouchEnabled = true;

    /**
     * 長按事件觸發啟動/停用
     */
    private boolean mPlainPress = false;
    /**
     * 拖動的觸發距離
     */
    private float mDragTriggerDist;
    /**
     * 雙指縮放的觸發距離
     */
    private float mMinScalePointerDistance;

    /**
     * 當前觸摸的數據集
     */
    private IDataSet mClosestDataSetToTouch;

    /**
     * Optional veto consulted by isHighlightAllowed with the highlight's x truncated to int; while
     * it is null, any non-null highlight with a new x is allowed.
     */
    private ShowHighLightListener mShowHighLightListener;

    /**
     * 正在編輯的標記
     */
    private IFreeMarker mEditingMarker;
    /**
     * 按下的時間
     */
    private long mTouchDownTime;
    /**
     * 按下的點
     */
    private MPPointF mTouchDownPoint = MPPointF.getInstance(0, 0);
    /**
     * 拖動標記時的上一個點
     */
    private MPPointF mLastMarkerDragPoint = MPPointF.getInstance(0, 0);
    /**
     * 標記是否剛剛新增
     */
    private boolean mMarkerJustAdded = false;
    /**
     * 標記在按下前是否已是當前編輯的標記
     */
    private boolean mMarkerWasEditing = false;

    /**
     * The matrix passed in is kept as the listener's working matrix and is not copied here. The
     * drag threshold goes through Utils.convertDpToPixel, and so does the fixed pinch threshold of 3.5 that is
     * stored in mMinScalePointerDistance.
     */
    public BarLineChartNewTouchListener(BarLineChartBase<? extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        // Later refresh calls replace mMatrix with the matrix the view port returns, so this
        // reference can change after construction.
        this.mMatrix = touchMatrix;
        // The argument is in dp. For example, 3 dp on a screen with density 2 gives a threshold of
        // 6 px.
        this.mDragTriggerDist = Utils.convertDpToPixel(dragTriggerDistance);
        this.mMinScalePointerDistance = Utils.convertDpToPixel(3.5f);
    }

    /**
     * Passing null removes the veto, after which isHighlightAllowed returns true for any new
     * non-null highlight.
     */
    public void setShowHighLightListener(ShowHighLightListener showHighLightListener) {
        this.mShowHighLightListener = showHighLightListener;
    }

    /**
     * 停止甩動減速
     */
    public void stopDeceleration() {
        // Zero velocity stops computeScroll() and also allows a long press to enter highlight mode.
        mDecelerationVelocity.x = 0;
        mDecelerationVelocity.y = 0;
    }

    /**
     * 繼續甩動減速
     */
    public void computeScroll() {
        // computeScroll() does nothing while the velocity is zero, so stopDeceleration() ends any fling. It also does nothing
        // while touch handling is disabled.
        if ((mDecelerationVelocity.x == 0 && mDecelerationVelocity.y == 0) || !mTouchEnabled) {
            return;
        }

        // The same animation clock is used when ACTION_UP sets mDecelerationLastTime, so the
        // interval below compares times from one source.
        long currentTime = AnimationUtils.currentAnimationTimeMillis();

        // Friction is applied once per call, not scaled by elapsed time. With a coefficient of 0.9
        // and a start of 1000 px/s, the velocity is 900 after the first call and 810 after the
        // second.
        mDecelerationVelocity.x *= mChart.getDragDecelerationFrictionCoef();
        mDecelerationVelocity.y *= mChart.getDragDecelerationFrictionCoef();

        // Milliseconds become seconds. A 16 ms frame gives 0.016 s, so 900 px/s moves the point
        // 14.4 px in that step.
        float timeInterval = (float) (currentTime - mDecelerationLastTime) / 1000.f;

        float distanceX = mDecelerationVelocity.x * timeInterval;
        float distanceY = mDecelerationVelocity.y * timeInterval;

        mDecelerationCurrentPoint.x += distanceX;
        mDecelerationCurrentPoint.y += distanceY;

        // The fling is replayed as a synthetic move at the accumulated point mDecelerationCurrentPoint.
        // performDrag() then translates from the saved start mTouchStartPoint exactly as a finger drag would. The event is obtained
        // here, so it is recycled after use.
        MotionEvent event = MotionEvent.obtain(
                currentTime,
                currentTime,
                MotionEvent.ACTION_MOVE,
                mDecelerationCurrentPoint.x,
                mDecelerationCurrentPoint.y,
                0
        );

        // An axis whose drag is disabled gets an offset of 0, so a fling never moves the chart
        // along it.
        performDrag(event, mChart.isDragXEnabled() ? mDecelerationCurrentPoint.x - mTouchStartPoint.x : 0,
                mChart.isDragYEnabled() ? mDecelerationCurrentPoint.y - mTouchStartPoint.y : 0);

        event.recycle();

        // The third argument here is false, while the refreshes in onTouch and refreshMatrix pass
        // true.
        mMatrix = mChart.getViewPortHandler().refresh(mMatrix, mChart, false);

        mDecelerationLastTime = currentTime;

        // 在视图完全静止之前持续模拟减速
        if (Math.abs(mDecelerationVelocity.x) >= 0.01 || Math.abs(mDecelerationVelocity.y) >= 0.01) {
            // Another animation frame is requested while either velocity component is at least
            // 0.01 px/s.
            Utils.postInvalidateOnAnimation(mChart);
        } else {
            // 应用状态时重置所有值
            mChart.calculateOffsets();
            // Once both components drop below 0.01, the offsets are recalculated. stopDeceleration
            // then zeroes the velocity, so later calls return at once until a new fling.
            mChart.postInvalidate();

            stopDeceleration();

            OnChartGestureListener l = mChart.getOnChartGestureListener();

            if (l != null) {
                l.onChartStopDeceleration();
            }
        }
    }

    /**
     * This returns the live matrix, not a copy, so a change by the caller shows up at the next
     * refresh.
     */
    public Matrix getMatrix() {
        return this.mMatrix;
    }

    /**
     * 將觸摸座標轉換為相對於圖表內容區域的座標
     */
    public MPPointF getTrans(float x, float y) {

        // For example, with offsetLeft 20, offsetBottom 30, measured height 500 and no inverted
        // axis, a touch at (120, 400) gives (100, -(500 - 400 - 30)) = (100, -70). The point comes
        // from the MPPointF pool, and onDoubleTap and performZoom hand it back with
        // recycleInstance.
        ViewPortHandler vph = mChart.getViewPortHandler();
        // The y value is negated. It is measured from vph.offsetTop() when inverted() reports an inverted axis,
        // and from the measured height minus vph.offsetBottom() otherwise.
        return MPPointF.getInstance(
                x - vph.offsetLeft(),
                inverted() ? -(y - vph.offsetTop()) : -(mChart.getMeasuredHeight() - y - vph.offsetBottom())
        );
    }

    /**
     * 取得雙擊手勢
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // The gesture listener is told about the double tap even when double-tap zoom is off or
        // there are no entries.
        mLastGesture = ChartGesture.DOUBLE_TAP;

        OnChartGestureListener l = mChart.getOnChartGestureListener();

        if (l != null) {
            l.onChartDoubleTapped(e);
        }

        // Zoom needs double-tap zoom enabled and at least one entry in the chart data.
        if (mChart.isDoubleTapToZoomEnabled() && mChart.getData().getEntryCount() > 0) {
            MPPointF trans = getTrans(e.getX(), e.getY());
            // Each enabled axis zooms by 1.4 about the tapped point, and a disabled axis keeps
            // factor 1. A second double tap multiplies again, to 1.96.
            mChart.zoom(mChart.isScaleXEnabled() ? 1.4f : 1f, mChart.isScaleYEnabled() ? 1.4f : 1f, trans.x, trans.y);

            if (mChart.isLogEnabled()) {
                Log.i("BarlineChartTouch", "Double-Tap, Zooming In, x: " + trans.x + ", y: " + trans.y);
            }
            MPPointF.recycleInstance(trans);
        }

        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Passes straight to the parent with no extra handling.
        return super.onDoubleTapEvent(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // The fling is only reported here. The actual deceleration starts from ACTION_UP in
        // onTouch, using the listener's own VelocityTracker.
        mLastGesture = ChartGesture.FLING;

        OnChartGestureListener l = mChart.getOnChartGestureListener();

        if (l != null) {
            l.onChartFling(e1, e2, velocityX, velocityY);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The long press enters highlight mode 7 only when no fling is running and mPlainPress is still set.
        // mPlainPress is cleared by any drag, highlight, pointer up or cancel.
        if (mDecelerationVelocity != null && mDecelerationVelocity.x == 0 && mDecelerationVelocity.y == 0 && mPlainPress) {
            // Once mode 7 is set, later ACTION_MOVE events in onTouch call performHighlightDrag
            // while highlight per drag is enabled.
            mTouchMode = 7;
            mLastGesture = ChartGesture.LONG_PRESS;
            performHighlightDrag(e);
            OnChartGestureListener l = mChart.getOnChartGestureListener();
            if (l != null) {
                l.onChartLongPressed(e);
            }
            return;
        }

        // During a fling, or after the press turned into a drag, zoom or highlight, the long press
        // is only reported and the touch mode stays as it is.
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartLongPressed(e);
        }
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // mLastGesture and the listener callback are updated before the highlight check, so the
        // tap is reported even when tap highlighting is off.
        mLastGesture = ChartGesture.SINGLE_TAP;

        OnChartGestureListener l = mChart.getOnChartGestureListener();

        if (l != null) {
            l.onChartSingleTapped(e);
        }

        // With tap highlighting off, this returns false without asking the parent and leaves the
        // current highlight in place.
        if (!mChart.isHighlightPerTapEnabled()) {
            return false;
        }

        // A null highlight, one at the same x as mLastHighlighted, or one vetoed by
        // mShowHighLightListener leads to performHighlight(null, null). Tapping the highlighted
        // point a second time therefore goes that way.
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        if (isHighlightAllowed(h)) {
            performHighlight(h, e);
        } else {
            performHighlight(null, null);
        }

        return super.onSingleTapUp(e);
    }

    /**
     * This returns false for a null highlight and for one whose getX() matches mLastHighlighted. Otherwise mShowHighLightListener
     * decides with getX() truncated to int. Without mShowHighLightListener it returns true.
     */
    private boolean isHighlightAllowed(Highlight h) {
        if (h == null) {
            return false;
        }
        if (this.mLastHighlighted != null && h.getX() == this.mLastHighlighted.getX()) {
            return false;
        }
        // The cast truncates toward zero: an x of 3.7 gives 3, and -0.5 gives 0.
        int currentIndex = (int) h.getX();
        if (mShowHighLightListener != null) {
            return mShowHighLightListener.showHighLight(currentIndex);
        }
        return true;
    }

    /*
     * 觸摸模式：0 無，1 拖動，2 X軸縮放，3 Y軸縮放，4 雙指縮放，5 縮放後，
     * 7 選點，8 畫線，9 編輯標記
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        // While touch is disabled, every event is consumed with no tracking, no gesture detection
        // and no matrix refresh.
        if (!mTouchEnabled) {
            return true;
        }

        Transformer transformer = null;
        // The tracker is created lazily and recycled on ACTION_CANCEL and at the end of ACTION_UP,
        // so each gesture gets a fresh one.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        mVelocityTracker.addMovement(event);

        // After a cancel the tracker is already gone. The ACTION_CANCEL branch of the later switch
        // does not use it.
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
        }
        // Marker handling runs only for a CombinedChart. For any other chart, transformer stays
        // null, and it is only used inside this block.
        if (mChart instanceof CombinedChart) {
            CombinedChart mCombinedChart = (CombinedChart) mChart;
            if (mCombinedChart.getTouchToBeMarkerListener() != null) {
                // Marker hit tests and value-to-pixel conversions use the transformer of the axis
                // named by the touch-to-marker listener, or the left axis when there is none.
                transformer = mCombinedChart.getTransformer(mCombinedChart.getTouchToBeMarkerListener().getAxisDependency());
            } else {
                transformer = mCombinedChart.getTransformer(YAxis.AxisDependency.LEFT);
            }

            //畫線
            if (mTouchMode == 8) {
                // In mode 8 a down adds a marker at the touch point and switches to mode 0. This
                // same down then falls into the mode 0 branch below and can select the new marker.
                // mMarkerJustAdded marks it as just added, so the matching up is not treated as a click on it.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                    IFreeMarker freeMarker = mCombinedChart.addFreeMarkerByTouchPoint(event.getX(), event.getY());
                    mMatrix = ((BarLineChartBase) mChart).getViewPortHandler().refresh(mMatrix, mChart, true);
                    mTouchMode = NONE;
                    mMarkerJustAdded = true;
                    if (mTouchModeChangeListener != null) {
                        mTouchModeChangeListener.touchModeChange(NONE, freeMarker, true);
                    }
                }
            }
            // Right after mode 8 places a marker, mTouchMode is NONE, so the same ACTION_DOWN is
            // handled here as well.
            if (mTouchMode == NONE || mTouchMode == 9) {
                switch ((event.getAction() & MotionEvent.ACTION_MASK)) {
                    case MotionEvent.ACTION_DOWN:
                        // The down point, the drag start point and the last marker drag point all
                        // start at the finger position, so the first move's delta is measured from
                        // here.
                        mTouchDownPoint.x = event.getX();
                        mTouchDownPoint.y = event.getY();
                        mTouchStartPoint.x = event.getX();
                        mTouchStartPoint.y = event.getY();
                        mLastMarkerDragPoint.x = event.getX();
                        mLastMarkerDragPoint.y = event.getY();

                        // The first marker in list order whose bounds contain the touch is chosen,
                        // and the break stops the search there.
                        List<IFreeMarker> otherMarkers = mCombinedChart.getOtherMarkers();
                        if (otherMarkers != null && otherMarkers.size() > 0) {
                            for (IFreeMarker marker : otherMarkers) {
                                if (marker.isInBound(event.getX(), event.getY(), transformer)) {
                                    mEditingMarker = marker;
                                    if (mEditingMarker.getType() == IFreeMarker.FreeMarkerType.Slash) {
                                        SlashFreeMarker slashMarker = (SlashFreeMarker) mEditingMarker;
                                        // The right handle is checked before the left, so when
                                        // both contain the touch, the right end is selected. If
                                        // neither does, both flags are cleared and a later move
                                        // shifts the whole line.
                                        if (slashMarker.isInRightBound(event.getX(), event.getY(), transformer)) {
                                            slashMarker.setRightSelected(true);
                                            slashMarker.setLeftSelected(false);
                                        } else if (slashMarker.isInLeftBound(event.getX(), event.getY(), transformer)) {
                                            slashMarker.setRightSelected(false);
                                            slashMarker.setLeftSelected(true);
                                        } else {
                                            slashMarker.setRightSelected(false);
                                            slashMarker.setLeftSelected(false);
                                        }
                                    }
                                    // The mode switches to 9 before the listener is told, and the
                                    // listener receives mMarkerJustAdded, so it can tell a marker
                                    // just placed in mode 8 from an existing one.
                                    mTouchMode = 9;
                                    if (mTouchModeChangeListener != null) {
                                        mTouchModeChangeListener.touchModeChange(9, mEditingMarker, mMarkerJustAdded);
                                    }
                                    mEditingMarker.setEditEnable(true);
                                    break;
                                }
                            }
                        }
                        // mMarkerWasEditing records whether the touched marker was already the current edit
                        // marker. Only then does a tap on release toggle its edit state. The first
                        // tap on another marker only selects it.
                        if (mEditingMarker != null) {
                            // Markers are compared with equals. A different marker disables the
                            // previous current edit marker and takes its place, while the same
                            // marker is only flagged in mMarkerWasEditing.
                            if (!mEditingMarker.equals(mCombinedChart.getCurrentEditMarker())) {
                                if (mCombinedChart.getCurrentEditMarker() != null) {
                                    mCombinedChart.getCurrentEditMarker().setEditEnable(false);
                                }
                                mCombinedChart.setCurrentEditMarker(mEditingMarker);
                                mMarkerWasEditing = false;

                                mMatrix = ((BarLineChartBase) mChart).getViewPortHandler().refresh(mMatrix, mChart, true);
                            } else {
                                mMarkerWasEditing = true;
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A marker drag uses the change since the previous point mLastMarkerDragPoint, not since the
                        // down point. Both ends are converted to pixels, shifted and written back,
                        // so the marker keeps its shape. Returning true skips the gesture detector
                        // and the chart's own pan and zoom.
                        if (mEditingMarker != null && mEditingMarker.isEditEnable()) {
                            // A move counts as a marker drag only if the marker selected on down
                            // still has editing enabled. Otherwise the else branch returns the
                            // mode to NONE and the chart pans or zooms as usual.
                            mTouchMode = 9;
                            float movePixX = event.getX() - mLastMarkerDragPoint.x;
                            float movePixY = event.getY() - mLastMarkerDragPoint.y;
                            mLastMarkerDragPoint.x = event.getX();
                            mLastMarkerDragPoint.y = event.getY();


                            MPPointF leftP = mEditingMarker.getLeftPoint();
                            MPPointF rightP = mEditingMarker.getRightPoint();

                            // Both ends are turned into pixels and shifted by the finger delta.
                            // For example, a left end at pixel (100, 200) and a finger move of
                            // (+10, -5) gives (110, 195), and setMarkValueByTouchPoint then writes
                            // the new position back to the marker.
                            MPPointD leftPixP = transformer.getPixelForValues(leftP.x, leftP.y);
                            MPPointD rightPixP = transformer.getPixelForValues(rightP.x, rightP.y);
                            leftPixP.x += movePixX;
                            leftPixP.y += movePixY;
                            rightPixP.x += movePixX;
                            rightPixP.y += movePixY;
                            // A Text marker and any type other than Slash move only by their left
                            // point. A Slash marker moves the selected end, or both ends when
                            // neither is selected.
                            if (mEditingMarker.getType() == IFreeMarker.FreeMarkerType.Text) {
                                mCombinedChart.setMarkValueByTouchPoint((float) leftPixP.x, (float) leftPixP.y, mEditingMarker, IFreeMarker.PointType.Left);
                            } else if (mEditingMarker.getType() == IFreeMarker.FreeMarkerType.Slash) {
                                SlashFreeMarker slashFreeMarker = (SlashFreeMarker) mEditingMarker;
                                if (slashFreeMarker.isRightSelected()) {
                                    mCombinedChart.setMarkValueByTouchPoint((float) rightPixP.x, (float) rightPixP.y, mEditingMarker, IFreeMarker.PointType.Right);
                                } else if (slashFreeMarker.isLeftSelected()) {
                                    mCombinedChart.setMarkValueByTouchPoint((float) leftPixP.x, (float) leftPixP.y, mEditingMarker, IFreeMarker.PointType.Left);
                                } else {
                                    mCombinedChart.setMarkValueByTouchPoint((float) rightPixP.x, (float) rightPixP.y, mEditingMarker, IFreeMarker.PointType.Right);
                                    mCombinedChart.setMarkValueByTouchPoint((float) leftPixP.x, (float) leftPixP.y, mEditingMarker, IFreeMarker.PointType.Left);
                                }
                            } else {
                                mCombinedChart.setMarkValueByTouchPoint((float) leftPixP.x, (float) leftPixP.y, mEditingMarker, IFreeMarker.PointType.Left);
                            }

                            mMatrix = ((BarLineChartBase) mChart).getViewPortHandler().refresh(mMatrix, mChart, true);
                            return true;
                        } else {
                            mTouchMode = NONE;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (mEditingMarker != null) {
                            //判斷為點擊
                            if (PointUtils.isSamePoint(new MPPointF(event.getX(), event.getY()), mTouchStartPoint) && !mMarkerJustAdded) {
                                // The marker's own onClick result decides whether the tap counts
                                // at all. If it returns false, no state changes and the listener
                                // is not called.
                                if (mEditingMarker.onClick(mTouchStartPoint.x, mTouchStartPoint.y, transformer)) {
                                    if (mMarkerWasEditing) {
                                        mEditingMarker.setEditEnable(!mEditingMarker.isEditEnable());
                                        if (mEditingMarker.isEditEnable()) {
                                            mCombinedChart.setCurrentEditMarker(mEditingMarker);
                                            if (mTouchModeChangeListener != null) {
                                                mTouchModeChangeListener.clickToEnediable(mTouchMode, mEditingMarker, true);
                                            }
                                        } else {
                                            mCombinedChart.setCurrentEditMarker(null);
                                            if (mTouchModeChangeListener != null) {
                                                mTouchModeChangeListener.clickToEnediable(mTouchMode, mEditingMarker, false);
                                            }
                                        }
                                    } else {
                                        // The first tap on a marker that was not already current
                                        // only reports it as editable (true), without toggling its
                                        // edit state.
                                        if (mTouchModeChangeListener != null) {
                                            mTouchModeChangeListener.clickToEnediable(mTouchMode, mEditingMarker, true);
                                        }
                                    }
                                }
                            }
                        } else {
                            //判斷為點擊
                            if (PointUtils.isSamePoint(new MPPointF(event.getX(), event.getY()), mTouchStartPoint)) {
                                // A tap that hits no marker is reported with the raw up position.
                                if (mTouchModeChangeListener != null) {
                                    mTouchModeChangeListener.clickEmpty(event.getX(), event.getY());
                                }
                            }
                        }
                        // Per-gesture marker state is cleared on every up, so the next down starts
                        // a new search through the markers.
                        mEditingMarker = null;
                        mMarkerJustAdded = false;
                        mMarkerWasEditing = false;
                        if (mTouchMode == 9) {
                            mTouchMode = NONE;
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // On cancel only the editing marker and mode 9 are reset. mMarkerJustAdded
                        // and mMarkerWasEditing stay as they are until the next up.
                        mEditingMarker = null;
                        if (mTouchMode == 9) {
                            mTouchMode = NONE;
                        }
                        break;
                }
            }
        }
        // 無觸摸模式時交給手勢偵測器

        if (mTouchMode == NONE) {
            // The detector sees events only in mode NONE. During a drag, a zoom, highlight mode 7
            // or marker mode 9, taps, long presses and flings are not detected.
            mGestureDetector.onTouchEvent(event);
        }

        // With drag and both scale axes disabled, the event is consumed here, before the state
        // machine and the final matrix refresh.
        if (!mChart.isDragEnabled() && !mChart.isScaleXEnabled() && !mChart.isScaleYEnabled())
            return true;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // mPlainPress stays true only for a touch with no drag, highlight or pointer up. On up, a
                // true mPlainPress keeps the current highlight, and a false mPlainPress clears it.
                mPlainPress = true;
                // The wall-clock down time is compared with System.currentTimeMillis() in
                // ACTION_MOVE to decide whether a hold of more than 500 ms enters highlight mode.
                mTouchDownTime = System.currentTimeMillis();
                startAction(event);
                // 當手指剛觸摸屏幕，停止減速
                stopDeceleration();
                OnChartGestureListener l = mChart.getOnChartGestureListener();
                if (l != null) {
                    l.onChartStopDeceleration();
                }
                // The saved matrix becomes the base that later drags translate from, and the data
                // set under the finger decides whether inverted() reports an inverted axis.
                saveTouchStart(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mPlainPress = true;
                // The state and zoom mode are only reset when at least two pointers are down. A
                // second down with fewer reported pointers changes nothing but mPlainPress.
                if (event.getPointerCount() >= 2) {

                    mChart.disableScroll();

                    // 保存手勢開始時的狀態
                    saveTouchStart(event);

                    // 兩指在X軸和Y軸的間距
                    mSavedXDist = getXDist(event);
                    // Both spacings are absolute values, so the order of the two fingers does not
                    // matter.
                    mSavedYDist = getYDist(event);

                    // 兩指間的距離
                    mSavedDist = spacing(event);

                    // Fingers 10 px apart or less leave the mode unchanged. For example, if both
                    // scale axes are enabled and pinch zoom is off, fingers 300 px apart
                    // horizontally and 100 px vertically choose X_ZOOM. If only Y scaling is
                    // enabled, Y_ZOOM is chosen whatever the spacing.
                    if (mSavedDist > 10f) {
                        if (mChart.isPinchZoomEnabled()) {
                            mTouchMode = PINCH_ZOOM;
                        } else {
                            if (mChart.isScaleXEnabled() == mChart.isScaleYEnabled())
                                mTouchMode = mSavedXDist > mSavedYDist ? X_ZOOM : Y_ZOOM;
                            else {
                                mTouchMode = mChart.isScaleXEnabled() ? X_ZOOM : Y_ZOOM;
                            }
                        }
                    }

                    // The two-finger midpoint mTouchPointCenter is stored as the zoom pivot for the whole gesture.
                    midPoint(mTouchPointCenter, event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // POST_ZOOM matches no ACTION_MOVE branch, so the remaining finger neither drags
                // nor zooms until the next ACTION_DOWN. The final ACTION_UP then recalculates
                // offsets for it.
                Utils.velocityTrackerPointerUpCleanUpIfNecessary(event, mVelocityTracker);
                mTouchMode = POST_ZOOM;
                performHighlight(null, null);
                mPlainPress = false;
                break;
            case MotionEvent.ACTION_UP:
                // The velocity is in pixels per second. A fling starts only from drag mode 1, with
                // deceleration enabled and one axis over Utils.getMinimumFlingVelocity().
                final VelocityTracker velocityTracker = this.mVelocityTracker;
                // Only the first pointer of the up event is measured.
                final int pointerId = event.getPointerId(0);
                // Units of 1000 give pixels per second, capped at Utils.getMaximumFlingVelocity().
                velocityTracker.computeCurrentVelocity(1000, Utils.getMaximumFlingVelocity());
                final float velocityY = velocityTracker.getYVelocity(pointerId);
                final float velocityX = velocityTracker.getXVelocity(pointerId);

                if ((Math.abs(velocityX) > Utils.getMinimumFlingVelocity() ||
                        Math.abs(velocityY) > Utils.getMinimumFlingVelocity()) &&
                        mTouchMode == DRAG &&
                        mChart.isDragDecelerationEnabled()) {
                    stopDeceleration();
                    OnChartGestureListener l0 = mChart.getOnChartGestureListener();
                    if (l0 != null) {
                        l0.onChartStopDeceleration();
                    }
                    // mDecelerationLastTime must be set here. Otherwise the first interval in computeScroll() would be measured
                    // from an older time and the first step would jump.
                    mDecelerationLastTime = AnimationUtils.currentAnimationTimeMillis();
                    // The fling continues from the lift-off point. computeScroll still measures
                    // its offset from mTouchStartPoint, so the motion carries on the drag without
                    // a jump.
                    mDecelerationCurrentPoint.x = event.getX();
                    mDecelerationCurrentPoint.y = event.getY();
                    mDecelerationVelocity.x = velocityX;
                    mDecelerationVelocity.y = velocityY;
                    Utils.postInvalidateOnAnimation(mChart);
                }

                // Offsets are recalculated after any zoom mode, including POST_ZOOM left by an
                // earlier pointer up.
                if (mTouchMode == X_ZOOM ||
                        mTouchMode == Y_ZOOM ||
                        mTouchMode == PINCH_ZOOM ||
                        mTouchMode == POST_ZOOM) {
                    // 计算新的偏移量
                    mChart.calculateOffsets();
                    mChart.postInvalidate();
                }

                // Every up returns to mode NONE and re-enables parent scrolling, whether or not a
                // fling started.
                mTouchMode = NONE;
                mChart.enableScroll();

                if (this.mVelocityTracker != null) {
                    this.mVelocityTracker.recycle();
                    this.mVelocityTracker = null;
                }

                mChart.getViewPortHandler().contentLeft();

                event.getX();

                if (!mPlainPress) {
                    this.performHighlight(null, null);
                }

                this.endAction(event);

                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == DRAG) {
                    // Parent scrolling is turned off while dragging, and it is turned back on at
                    // ACTION_UP.
                    mChart.disableScroll();
                    // The offset is always measured from the start point mTouchStartPoint. performDrag() restores mSavedMatrix before
                    // translating, so repeated moves do not add up.
                    performDrag(event, mChart.isDragXEnabled() ? event.getX() - mTouchStartPoint.x : 0,
                            mChart.isDragYEnabled() ? event.getY() - mTouchStartPoint.y : 0);
                } else if (mTouchMode == X_ZOOM ||
                        mTouchMode == Y_ZOOM ||
                        mTouchMode == PINCH_ZOOM) {

                    mChart.disableScroll();

                    // Zoom runs only while some scale axis is still enabled. performZoom checks
                    // again per axis for the X and Y modes.
                    if (mChart.isScaleXEnabled() || mChart.isScaleYEnabled()) {
                        performZoom(event);
                    }
                } else if (mTouchMode == 7) {
                    // Mode 7 stays set without highlight per drag, but moves then do nothing until
                    // the finger lifts.
                    if (mChart.isHighlightPerDragEnabled()) {
                        performHighlightDrag(event);
                    }
                } else if (mTouchMode == NONE) {
                    // 移動超過觸發距離時，從“无”改变到拖动
                    float totalDistance = Math.abs(ChartTouchListener.distance(event.getX(), mTouchStartPoint.x,
                            event.getY(), mTouchStartPoint.y));
                    // For example, with a 6 px threshold, a move of (4, 5) from the start is 6.4
                    // px and may start a drag, while (3, 4), at 5 px, leaves the mode at NONE.
                    if (totalDistance > mDragTriggerDist &&
                            mChart.isDragEnabled()) {

                        boolean didScroll;

                        // The chart can be dragged when it is zoomed in, or when it is fully
                        // zoomed out but still has a drag offset.
                        if (!mChart.isFullyZoomedOut()) {
                            didScroll = true;
                        } else {
                            didScroll = !mChart.hasNoDragOffset();
                        }

                        // 检查是否还可以拖动
                        if (didScroll) {

                            // When X drag is disabled, a move of dx 10 and dy 4 fails the first
                            // test and the mode stays NONE. A move of dx 3 and dy 8 passes, and
                            // performDrag then moves only Y.
                            float x = Math.abs(event.getX() - mTouchStartPoint.x);
                            float y = Math.abs(event.getY() - mTouchStartPoint.y);
                            // 停用的方向上不拖動
                            if ((mChart.isDragXEnabled() || y >= x) && (mChart.isDragYEnabled() || y <= x)) {

                                mLastGesture = ChartGesture.DRAG;
                                mTouchMode = DRAG;
                            }


                        } else {
                            // When there is nothing to scroll, a move past the threshold enters
                            // highlight mode only after the finger has been held more than 500 ms.
                            // Earlier moves leave the mode at NONE, so each later move checks
                            // again.
                            if (mChart.isHighlightPerDragEnabled()) {
                                mLastGesture = ChartGesture.DRAG;
                                if (System.currentTimeMillis() - mTouchDownTime > 500) {
                                    // 按住超過500毫秒後進入選點模式
                                    mTouchMode = 7;
                                    performHighlightDrag(event);
                                }
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel always resets to NONE and clears mPlainPress, as an up after a drag
                // would.
                mTouchMode = NONE;
                performHighlight(null, null);
                mPlainPress = false;
                this.endAction(event);
                break;
        }

        // Perform the transformation, update the chart
        mMatrix = ((BarLineChartBase) mChart).getViewPortHandler().refresh(mMatrix, mChart, true);

        return true;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    /**
     * Applies mMatrix through the view port exactly as the end of onTouch does, without needing an
     * event.
     */
    public void refreshMatrix() {
        mMatrix = ((BarLineChartBase) mChart).getViewPortHandler().refresh(mMatrix, mChart, true);
    }

    /**
     * 設置觸摸事件啟動/停用
     */
    public void setTouchEnabled(boolean enabled) {
        // Disabling stops onTouch and pauses computeScroll, but leaves the deceleration velocity
        // and the touch mode as they are.
        this.mTouchEnabled = enabled;
    }

    public void setDragTriggerDist(float dragTriggerDistance) {
        // The value is in dp and is converted to pixels on every call, just as in the constructor.
        this.mDragTriggerDist = Utils.convertDpToPixel(dragTriggerDistance);
    }

    private boolean inverted() {
        // Before any data set has been picked, any inverted axis counts. Once saveTouchStart picks
        // one, only that data set's axis counts, so a touch away from all data sets falls back to
        // the any-axis check.
        return (mClosestDataSetToTouch == null && mChart.isAnyAxisInverted()) ||
                (mClosestDataSetToTouch != null && mChart.isInverted(mClosestDataSetToTouch.getAxisDependency()));
    }

    /**
     * 高亮觸摸點
     */
    private void performHighlightDrag(MotionEvent me) {
        // Clearing mPlainPress means the following ACTION_UP runs performHighlight(null, null)
        // instead of keeping the highlight made while dragging.
        mPlainPress = false;
        Highlight h = mChart.getHighlightByTouchPoint(me.getX(), me.getY());

        // The highlight changes only when it differs from mLastHighlighted by equalTo and isHighlightAllowed approves it.
        if (h != null && !h.equalTo(mLastHighlighted)) {
            if (isHighlightAllowed(h)) {
                // mLastHighlighted is updated before highlightValue, so a later tap or drag at the
                // same x is treated as a repeat by isHighlightAllowed.
                mLastHighlighted = h;
                mChart.highlightValue(h, true);
            }
        }
    }

    /**
     * zoom
     */
    private void performZoom(MotionEvent event) {

        // With fewer than two pointers, the call does nothing and the matrix keeps its last zoom.
        if (event.getPointerCount() >= 2) {

            OnChartGestureListener l = mChart.getOnChartGestureListener();

            // get the distance between the pointers of the event
            float totalDist = spacing(event);

            // Nothing zooms until the fingers are more than mMinScalePointerDistance apart.
            if (totalDist > mMinScalePointerDistance) {
                // get the translation
                MPPointF trans = getTrans(mTouchPointCenter.x, mTouchPointCenter.y);

                ViewPortHandler vh = mChart.getViewPortHandler();

                if (mTouchMode == PINCH_ZOOM) {
                    mLastGesture = ChartGesture.PINCH_ZOOM;

                    // The scale is the total since the gesture started, because mMatrix is reset to mSavedMatrix
                    // before each postScale. For example, fingers that start 200 px apart and are
                    // now 300 px apart give 1.5. A value below 1 checks the zoom-out limits, and 1
                    // or more checks the zoom-in limits.
                    float scale = totalDist / mSavedDist; // total scale

                    boolean inverted = scale < 1;
                    final boolean canZoomMoreX = inverted
                            ? vh.canZoomOutMoreX()
                            : vh.canZoomInMoreX();

                    final boolean canZoomMoreY = inverted
                            ? vh.canZoomOutMoreY()
                            : vh.canZoomInMoreY();

                    // A disabled axis gets factor 1, so a pinch with only X scaling stretches the
                    // X axis alone.
                    final float matrixScaleX = mChart.isScaleXEnabled() ? scale : 1f;
                    final float matrixScaleY = mChart.isScaleYEnabled() ? scale : 1f;

                    // The scale is applied to both enabled axes when either one still has room to
                    // zoom in the requested direction.
                    if (canZoomMoreY || canZoomMoreX) {
                        // 設置之前的矩陣
                        mMatrix.set(mSavedMatrix);
                        // 套用縮放
                        mMatrix.postScale(matrixScaleX, matrixScaleY, trans.x, trans.y);

                        if (l != null) {
                            l.onChartScale(event, matrixScaleX, matrixScaleY);
                        }
                    }
                } else if (mTouchMode == X_ZOOM && mChart.isScaleXEnabled()) {

                    // For example, fingers saved 200 px apart horizontally and now 100 px apart
                    // give scaleX 0.5, which is applied only if canZoomOutMoreX reports room.
                    mLastGesture = ChartGesture.X_ZOOM;

                    // 獲取比例
                    float xDist = getXDist(event);
                    float scaleX = xDist / mSavedXDist;

                    boolean inverted = scaleX < 1;

                    if (inverted ? vh.canZoomOutMoreX() : vh.canZoomInMoreX()) {

                        // 設置之前的矩陣
                        mMatrix.set(mSavedMatrix);
                        mMatrix.postScale(scaleX, 1f, trans.x, trans.y);

                        if (l != null) {
                            l.onChartScale(event, scaleX, 1f);
                        }
                    }
                } else if (mTouchMode == Y_ZOOM && mChart.isScaleYEnabled()) {

                    mLastGesture = ChartGesture.Y_ZOOM;

                    // 獲取比例
                    float yDist = getYDist(event);
                    // The same as X_ZOOM on the vertical spacing: 150 px now against 100 px saved
                    // gives 1.5 and checks canZoomInMoreY.
                    float scaleY = yDist / mSavedYDist;

                    boolean inverted = scaleY < 1;

                    if (inverted ? vh.canZoomOutMoreY() : vh.canZoomInMoreY()) {

                        mMatrix.set(mSavedMatrix);
                        mMatrix.postScale(1f, scaleY, trans.x, trans.y);

                        if (l != null) {
                            l.onChartScale(event, 1f, scaleY);
                        }
                    }
                }
                // The pooled point from getTrans goes back to the pool only when the spacing
                // passed the threshold, which is the only case that obtained it.
                MPPointF.recycleInstance(trans);
            }
        }
    }

    /**
     * Called on each down and second-finger down, so a pinch that starts during a drag rebases
     * both the matrix and the start point. On a pointer down, event.getX() is the first pointer's
     * position.
     */
    private void saveTouchStart(MotionEvent event) {

        // 保存當前矩陣
        mSavedMatrix.set(mMatrix);

        // 保存开始
        mTouchStartPoint.x = event.getX();
        mTouchStartPoint.y = event.getY();

        // 选择目标数据集
        mClosestDataSetToTouch = mChart.getDataSetByTouchPoint(event.getX(), event.getY());
    }

    /**
     * 取得兩指的中心點
     *
     */
    private static void midPoint(MPPointF point, MotionEvent event) {
        // Only pointers 0 and 1 are used, and any further fingers are ignored. For example, (100,
        // 200) and (300, 400) give (200, 300).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.x = x / 2f;
        point.y = y / 2f;
    }

    private static float spacing(MotionEvent event) {
        // Euclidean distance between the first two pointers; offsets of 3 and 4 give 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private static float getXDist(MotionEvent event) {
        // Absolute horizontal gap between pointers 0 and 1, which is never negative.
        return Math.abs(event.getX(0) - event.getX(1));
    }

    private static float getYDist(MotionEvent event) {
        // Absolute vertical gap between pointers 0 and 1.
        return Math.abs(event.getY(0) - event.getY(1));
    }

    /**
     * Shared by finger drags in onTouch and by the fling steps in computeScroll, both of which
     * pass offsets measured from mTouchStartPoint.
     */
    private void performDrag(MotionEvent event, float dX, float dY) {
        mPlainPress = false;
        // Any drag clears the highlight and mPlainPress, so the release after a drag does not keep
        // a highlight.
        performHighlight(null, null);
        mLastGesture = ChartGesture.DRAG;

        // 重置矩阵
        mMatrix.set(this.mSavedMatrix);

        OnChartGestureListener l = mChart.getOnChartGestureListener();

        // On an inverted axis, a HorizontalBarChart flips the X offset and every other chart flips
        // the Y offset. For example, a 30 px downward drag becomes -30.
        if (inverted()) {
            if (mChart instanceof HorizontalBarChart) {
                dX = -dX;
            } else {
                dY = -dY;
            }
        }

        // 套用新的平移
        mMatrix.postTranslate(dX, dY);

        // 通知 onchartGestureListener
        if (l != null) {
            // The listener receives the offsets after inversion, which are the values actually
            // applied to the matrix.
            l.onChartTranslate(event, dX, dY);
        }
    }

    /**
     * Veto used by isHighlightAllowed. currentIndex is the highlight's x truncated to int, and
     * returning false blocks that highlight.
     */
    public interface ShowHighLightListener {
        boolean showHighLight(int currentIndex);
    }


}
