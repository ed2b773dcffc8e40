/*
 * Shows a full-screen overlay that darkens everything except rounded holes over recorded target
 * views, with optional custom views placed next to them. The Builder collects a parent container,
 * a target, a custom view and a placement callback. show() attaches a fresh HighLightView, records
 * the target's screen rectangle through addViewPosInfos and wires a click handler. Each layout
 * pass rebuilds a mask bitmap from the recorded rectangles in buildMask, and onDraw paints that
 * bitmap before the children are drawn. The ViewPosInfo list is shared state: buildMask reads it,
 * while addViewPosInfos, removeViewPostInfos and show() change it.
 */
package com.solvator.basiclib.widget.hightlightview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 *高亮蒙版:
 * 镂空需要显示的控件位置，其余部分展示蒙版
 *
 */
@SuppressLint("ViewConstructor")
public class HighLightView extends FrameLayout {
    /**
     * 模式
     */
    private static final PorterDuffXfermode MODE_DST_OUT = new PorterDuffXfermode(
            PorterDuff.Mode.DST_OUT);
    /**
     * 高亮区域圆角半径
     */
    private static final int DEFAULT_RADIUS = 6;
    /**
     * 虚化程度
     */
    private static final int DEFAULT_WIDTH_BLUR = 15;

    /**
     * 遮罩颜色
     */
    private int maskColor;
    /**
     *是否模糊
     */
    private boolean isBlur = true;
    /**
     *信息
     * P0 View 左边位置 Y轴位置
     * P1 View 的宽度  高度
     * P2 自定义内容margin
     */
    private List<ViewPosInfo> mViewPosInfos = new ArrayList<>();
    /**
     * 蒙版
     */
    private Bitmap mMaskBitmap;
    /**
     * 画笔
     */
    private Paint mPaint;

    /**
     * The default mask is ARGB 0xcc000000, which is black with alpha 0xcc, and blur is off.
     */
    public HighLightView(Context context) {
        this(context, 0xcc000000,false);
    }

    public HighLightView(Context context, int maskColor,boolean isBlur) {
        super(context);
        this.maskColor = maskColor;
        this.isBlur = isBlur;
        // A ViewGroup skips onDraw by default; without this the mask bitmap would never be
        // painted.
        setWillNotDraw(false);
        init();
    }



    /**
     * 生成蒙版
     */
    private void buildMask() {
        // The bitmap takes the measured size, so measurement must come first. createBitmap rejects
        // a zero width or height.
        mMaskBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mMaskBitmap);
        canvas.drawColor(maskColor);

        // 镂空
        mPaint.setXfermode(MODE_DST_OUT);
        // The paint already carries DST_OUT, so every shape drawn with it erases mask alpha. When
        // isBlur is set, a blur of radius 15 is added at the hole edges.
        if(isBlur){
            mPaint.setMaskFilter(new BlurMaskFilter(DEFAULT_WIDTH_BLUR, BlurMaskFilter.Blur.SOLID));
        }

        // Rectangles hold screen coordinates and are drawn unshifted into this view's bitmap, with
        // 6 px corner radii. The opaque white paint clears the mask there, leaving a hole.
        for (ViewPosInfo viewPosInfo : mViewPosInfos) {
            RectF highLight = viewPosInfo.highLightViewRectF;
            canvas.drawRoundRect(highLight, DEFAULT_RADIUS, DEFAULT_RADIUS, mPaint);
        }
    }

    /**
     * 初始化画笔
     */
    private void init() {
        // The paint is built once here and reused by every buildMask call.
        mPaint = new Paint();
        // 防抖动
        mPaint.setDither(true);
        // 设置抗锯齿
        mPaint.setAntiAlias(true);
        // 设置填充
        mPaint.setStyle(Paint.Style.FILL);
        // 设置颜色
        mPaint.setColor(Color.WHITE);
        // 设置虚线
        PathEffect effects = new DashPathEffect(new float[]{ 5, 5, 5, 5},1);
        mPaint.setPathEffect(effects);
        mPaint.setStrokeWidth(1);

    }

    /**
     * 添加高亮View的位置信息
     * @param view
     * @param customView
     */
    @SuppressLint("RtlHardcoded")
    public void addViewPosInfos(View view, final View customView, ViewPosInfo.CustomViewLocationMargin customViewLocationMargin) {
        // The location and size are read at call time. Before the target is laid out, its width
        // and height are 0, giving an empty hole.
        ViewPosInfo info = new ViewPosInfo();
        view.getLocationOnScreen(info.highLightViewLocation);
        info.highLightViewRectF = new RectF(info.highLightViewLocation[0], info.highLightViewLocation[1],
                info.highLightViewLocation[0] + view.getWidth(), info.highLightViewLocation[1] + view.getHeight());

        // A custom view is added only when both the view and the placement callback are given; the
        // highlight is recorded either way.
        if (customView != null && customViewLocationMargin != null) {
            info.margin = customViewLocationMargin;
            info.customView = customView;
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The callback derives the four margins from the highlight rectangle, in screen
            // coordinates.
            Rect rect = customViewLocationMargin.getCustomViewLocationMargin(info.highLightViewRectF);
            params.setMargins(rect.left, rect.top, rect.right, rect.bottom);
            // Gravity anchors the custom view to the side that has a non-zero margin. For example,
            // margins (40, 0, 0, 100) give LEFT, then BOTTOM.
            if (rect.left == 0 && rect.right != 0) {
                params.gravity = Gravity.RIGHT;
            } else if (rect.right == 0 && rect.left != 0) {
                params.gravity = Gravity.LEFT;
            }
            if (rect.top == 0 && rect.bottom != 0) {
                // FrameLayout params start with gravity -1. It is swapped for NO_GRAVITY before
                // BOTTOM is OR'ed in, so the flags combine cleanly.
                params.gravity = (params.gravity == -1 ? Gravity.NO_GRAVITY : params.gravity) | Gravity.BOTTOM;
            } else if (rect.bottom == 0 && rect.top != 0) {
                params.gravity = params.gravity | Gravity.TOP;
            }
            info.customView.setLayoutParams(params);
            // The callback runs only after the view is attached, so it can adjust the view in
            // place.
            this.addView(info.customView);
            info.margin.onAddCustomView(this, info.customView);
        }

        mViewPosInfos.add(info);
    }

    public int getMaskColor() {
        return maskColor;
    }

    /**
     * 获取View位置信息（位置,宽度高度）
     */
    public List<ViewPosInfo> getViewPosInfos() {
        // Returns the live list; show() clears it through this reference.
        return mViewPosInfos;
    }

    /**
     * 是否模糊
     */
    public boolean isBlur() {
        return isBlur;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The mask comes from onLayout, which runs before the first draw. Children are drawn later
        // in dispatchDraw, so custom views appear over the mask.
        canvas.drawBitmap(mMaskBitmap, 0, 0, null);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A fresh bitmap is built on every layout, picking up size changes and the current list of
        // highlights.
        buildMask();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes from the specs whatever their mode. Children are measured against the
        // full size, so wrap-content custom views are capped at it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // 测量出 childView 大小
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    public void removeViewPostInfos(RectF rect) {
        // An entry matches on the truncated left and top of rect against its stored screen
        // location. A rect at (120.4, 300.0) matches location (120, 300).
        int[] position = new int[]{(int) rect.left, (int) rect.top};
        for (ViewPosInfo info : mViewPosInfos) {
            if (info.highLightViewLocation[0] == position[0] && info.highLightViewLocation[1] == position[1]) {
                // Only the first match is removed. The break stops the for-each loop before it
                // continues over the changed list and throws ConcurrentModificationException. The
                // hole stays in the bitmap until the next layout runs buildMask.
                mViewPosInfos.remove(info);
                break;
            }
        }
    }


    /**
     * 是否模糊
     */
    public void setBlur(boolean blur) {
        isBlur = blur;
    }



    /**
     * 设置遮罩颜色
     * */
    public void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
    }

    /**
     * 信息 P0 View 左边位置 Y轴位置 P1 View 的宽度  高度 P2 自定义内容margin
     */
    public static class ViewPosInfo {
        /**
         * P0 View 左边位置 Y轴位置
         */
        private int[] highLightViewLocation = new int[]{-1, -1};
        /**
         * P1 View 的宽度  高度
         */
        private RectF highLightViewRectF;
        /**
         * P2 自定义内容margin
         */
        private CustomViewLocationMargin margin;
        /**
         * P3： 自定义内容
         */
        private View customView;

        public View getCustomView() {
            return customView;
        }

        /**
         * P1: View 的宽度  高度
         */
        public RectF getHighLightViewRectF() {
            return highLightViewRectF;
        }


        /**
         * getCustomViewLocationMargin returns a Rect read as left, top, right and bottom margins.
         * onAddCustomView is called after the custom view has been added to the overlay.
         */
        public interface CustomViewLocationMargin {
            /**
             *  自定义显示位置
             *	P2 View 的宽度  高度
             */
            Rect getCustomViewLocationMargin(RectF rect);

            /**
             * 自定义View
             */
            void onAddCustomView(HighLightView parentView,View customView);
        }

    }

    /**
     * Create it, set a parent and a target, then call show(); dismiss() removes the overlay again.
     * show() and dismiss() both need setParentView to have been called.
     */
    public static class Builder {

        private HighLightView highLightView;
        private ViewGroup mParentView;
        private boolean isShow;
        private Context mContext;

        /**
         * P0 View 左边位置 Y轴位置
         **/
        private View targetView;
        /**
         * P3： 自定义内容
         **/
        private View customView;
        private boolean isCancelAble;
        private View.OnClickListener mOnClickListener;
        private ViewPosInfo.CustomViewLocationMargin margin;


        public Builder(Context context) {
            // The overlay is created once per Builder, with the default mask color and blur off,
            // and is reused on each show.
            highLightView=new HighLightView(context);
            mContext=context;
        }

        /**
         * 添加高亮View
         * targetView ：View 左边位置 Y轴位置
         */
        public Builder addHighLightView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        /**
         * 隐藏弹出框
         */
        public void dismiss() {
            // Removes the overlay from mParentView, which after show() may be the wrapping
            // FrameLayout.
            mParentView.removeView(highLightView);
            isShow = false;
        }

        /**
         * 获取Cancel点击事件
         */
        public View.OnClickListener getCancelOnClickListener() {
            return mOnClickListener;
        }

        public boolean isShow() {
            return isShow;
        }

        /**
         * 是否模糊
         */
        public Builder setBlur(boolean isBlur) {
            highLightView.setBlur(isBlur);
            return this;
        }

        /**
         * 设置是否点击可取消
         */
        public Builder setCancelAble(boolean cancelAble) {
            isCancelAble = cancelAble;
            return this;
        }

        public Builder setOnCancelClickListener(View.OnClickListener onClickListener) {
            mOnClickListener = onClickListener;
            return this;
        }

        /**
         * 放置父Activity
         */
        public Builder setParentView(Activity activity) {
            // Uses the window's decor view, so the overlay covers the whole window.
            return setParentView((ViewGroup) activity.getWindow().getDecorView());
        }

        /**
         * 父类容器
         */
        public Builder setParentView(ViewGroup viewGroup) {
            mParentView = viewGroup;
            return this;
        }

        public Builder show() {
            // When the parent is not a FrameLayout, its first child is moved into a new full-size
            // FrameLayout, which becomes the parent. Only child 0 is moved.
            if(!(mParentView instanceof FrameLayout)){
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                View child = mParentView.getChildAt(0);
                mParentView.removeView(child);
                frameLayout.addView(child);
                mParentView.addView(frameLayout);
                mParentView = frameLayout;
            }

            final ViewGroup.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            highLightView.setLayoutParams(param);
            // Removes overlays left in the parent by earlier show calls.
            for (int i = 0; i < mParentView.getChildCount(); i++) {
                if (mParentView.getChildAt(i) instanceof HighLightView) {
                    mParentView.removeView(mParentView.getChildAt(i));
                }
            }
            mParentView.addView(highLightView);
            // Clearing the old entries and custom views leaves exactly one highlight after each
            // show.
            highLightView.getViewPosInfos().clear();
            highLightView.removeAllViews();
            // The target must have been set and laid out; its position is captured at this moment.
            highLightView.addViewPosInfos(targetView, customView, margin);

            // A tap runs the caller's listener first, then dismisses if cancelable, then reports
            // the click to the tracking helper.
            highLightView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                    if (isCancelAble)
                        dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            isShow = true;

            return this;
        }

        /**
         * 添加高亮View
         * targetView ：View 左边位置 Y轴位置
         * margin ：自定义内容margin 位置，大小
         * customView  ：自定义内容
         */
        public Builder addHighLightView(View targetView, View customView, ViewPosInfo.CustomViewLocationMargin margin) {
            // Only stores the values; nothing is applied until show().
            this.targetView = targetView;
            this.customView = customView;
            this.margin = margin;

            return this;
        }


    }

}
