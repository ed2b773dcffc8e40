/*
 * Draws a row of round, partly overlapping icons, sized to the number of icons it expects. The
 * icons come from bitmaps, drawable resource ids or image URLs; each source ends up as
 * CircleDrawables in one list, and onDraw draws that list. showIconCount sets the measured width
 * in onMeasure and the right alignment in onDraw, so the notify methods request a new layout
 * whenever they change it. URL loads are subscriptions held in compositeDisposable and cleared
 * when the view is detached.
 */
package com.solvator.basiclib.widget.chatpeopleonlineiconview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.basiclib.R;
import com.solvator.basiclib.utils.BitmapUtil;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.widget.drawable.CircleDrawable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PileIconView extends View {

    /**
     * 叠层比例
     */
    private float percent = 0.5f;

    /**
     * 显示的数量
     */
    private int showIconCount = 4;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public PileIconView(@NonNull Context context) {
        this(context, null);
    }

    public PileIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private ArrayList<CircleDrawable> mCircleDrawableArrayList;
    private int circleRadius;

    public PileIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Icon radius of 11dp in pixels; the diameter, circleRadius * 2, is used for scaling,
        // measuring and spacing.
        circleRadius = DisplayUtils.dip2px(context, 11);
        mCircleDrawableArrayList = new ArrayList<>();
    }

    /**
     * 通知
     */
    public void notifyImages(List<Bitmap> bitmapList) {
        Context context = getContext();
        showIconCount = bitmapList.size();
        requestLayout();
        mCircleDrawableArrayList.clear();
        if (bitmapList != null) {
            for (int i = 0; i < bitmapList.size(); i++) {
                Bitmap bitmap = bitmapList.get(i);
                CircleDrawable circle = new CircleDrawable(DisplayUtils.dip2px(context, 1), getResources().getColor(R.color.white)
                        , BitmapUtil.zoomImg(bitmap, circleRadius * 2, circleRadius * 2));
                mCircleDrawableArrayList.add(circle);
            }
        }
        invalidate();
    }

    /**
     * Appends one drawable per resource id to the drawables already held; showIconCount is left as
     * it is.
     */
    public void notifyImagesFromIntRes(List<Integer> bitmapList) {
        Context context = getContext();
        for (int i = 0; i < bitmapList.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), bitmapList.get(i));
            CircleDrawable circle = new CircleDrawable(DisplayUtils.dip2px(context, 1), getResources().getColor(R.color.white)
                    , BitmapUtil.zoomImg(bitmap, circleRadius * 2, circleRadius * 2));
            mCircleDrawableArrayList.add(circle);
        }
        invalidate();
    }

    public void notifyImagesFromList(List<String> imgUrls) {
        // The count and layout are updated before loading starts, so the final width is reserved
        // while the bitmaps are still on their way.
        this.showIconCount = imgUrls.size();
        requestLayout();
        Disposable disposable = PileIconViewExpendKt.loadIcons(this, imgUrls).subscribe(bitmapList -> {
            notifyImages(bitmapList);
        }, throwable -> {
            throwable.printStackTrace();
        });
        // Kept in the composite so that onDetachedFromWindow can end a load that has not finished.
        compositeDisposable.add(disposable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing here ends icon loads that are still pending when the view leaves the window,
        // and keeps the composite usable for loads after the view is attached again.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //默认是在左边 根据传递进来的最大数量 平移过去
        if (showIconCount >= mCircleDrawableArrayList.size()) {
            canvas.translate((showIconCount - mCircleDrawableArrayList.size()) * percent * circleRadius * 2, 0);
            for (int i = 0; i < mCircleDrawableArrayList.size(); i++) {
                CircleDrawable circleDrawable = mCircleDrawableArrayList.get(i);
                if (i == 0) {
                    // Canvas translations add up, so the first icon moves down to centre it
                    // vertically and each later icon moves one step (percent * diameter) to the
                    // right of the one before.
                    canvas.translate(0, getHeight() / 2.f - circleRadius);
                } else {
                    canvas.translate((percent * circleRadius * 2), 0);
                }
                circleDrawable.draw(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int heightRadius = heightSize;
        if (modeHeight == MeasureSpec.UNSPECIFIED) {
            heightRadius = circleRadius * 2;   //未指定高度时 完全包裹
        }
        // Width is the full first icon plus one step for each further icon; the width spec is
        // ignored. With radius 22px and 4 icons: 44 * 0.5 * 3 + 44 = 110px.
        setMeasuredDimension((int) (circleRadius * 2 * percent * (showIconCount - 1) + circleRadius * 2), heightRadius);
    }
}
