/*
 * An ImageSpan that draws its drawable aligned vertically within the text line and paints a
 * caption string over the image. getSize returns the width and rewrites the line's font metrics so
 * the line is tall enough for the image in the chosen alignment. draw then places the image by the
 * same alignment and writes the caption on the line's baseline. Any mVerticalAlignment value not
 * matched in the switches takes the default branch.
 */
package com.solvator.componentsocial.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

/**
 * 自定义ImageSpan用来解决居中问题
 */
public class AlignImageSpan extends ImageSpan {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Alignment {

    }

    //居中对齐
    public static final int ALIGN_CENTER = 4;

    /**
     * Values 3 and 4 differ from the inherited ALIGN_BASELINE (1), so the switches in draw and
     * getSize can tell all three apart.
     */
    public static final int ALIGN_BOTTOM = 3;

    /**
     * Weak cache used by getSize. The drawable is fetched again from the superclass only after the
     * cached one has been collected.
     */
    private WeakReference<Drawable> drawableRef;

    private int textOffset;

    /**
     * Caption drawn over the image by draw. It adds nothing to the width that getSize returns.
     */
    private String text;

    public AlignImageSpan(Drawable b, String text, int offset) {
        this(b, ALIGN_CENTER, text, offset);
    }

    public AlignImageSpan(Drawable b, @Alignment int verticalAlignment, String text, int offset) {
        super(b, verticalAlignment);
        this.text = text;
        this.textOffset = offset;
    }

    private Drawable getCachedDrawable() {
        Drawable d = null;
        if (drawableRef != null) {
            //get()为获取引用对像
            d = drawableRef.get();
        }
        if (d == null) {
            //getDrawable()为获取父类DynamicDrawableSpan的对象
            d = getDrawable();
            //保存弱引用对象
            drawableRef = new WeakReference<>(d);
        }
        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The bounds must already be set on the drawable, because its height and position come
        // only from getBounds().
        Drawable child = getDrawable();
        Rect bounds = child.getBounds();
        float transY;
        switch (mVerticalAlignment) {
            case ALIGN_BASELINE:
                transY = y - bounds.height();
                break;
            case ALIGN_BOTTOM:
                transY = top;
                break;
            case ALIGN_CENTER:
                // Centres the image between the line's top and bottom. For example, top 0, bottom
                // 61 and image height 40 give 21 / 2 = 10 by integer division, plus top.
                transY = (bottom - top - bounds.height()) / 2 + top;
                break;
            default:
                transY = bottom - bounds.height();
        }
        // save and restore keep the translate local, so text drawn after this span is not shifted.
        canvas.save();
        //第一个参数相对于 对应点的x坐标
        //第二个参数相对于 对应点的Y坐标
        canvas.translate(x, transY);
        child.draw(canvas);
        // This runs after translate, so x is measured from the image's left edge and transY is
        // subtracted from y to keep the text on the line's baseline.
        canvas.drawText(this.text, textOffset - 5, y - transY, paint);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getCachedDrawable();
        //获取到Drawable在上面设定的边界，可能由setBounds(int left, int top, int right, int bottom)定义.
        Rect rect = drawable.getBounds();
        // fm is null when only the width is wanted; in that case the metrics are left untouched.
        if (fm != null) {
            Paint.FontMetrics fmPaint = paint.getFontMetrics();
            float fontKernTop = fmPaint.top - fmPaint.ascent;
            float fontKernBottom = fmPaint.bottom - fmPaint.descent;
            //获取到Drawable的高度
            int drHeight = rect.height();
            switch (mVerticalAlignment) {
                case ALIGN_BOTTOM:
                    // The image hangs down from the font's ascent, so descent moves to ascent plus
                    // the image height, and bottom keeps the font's usual gap below descent.
                    float spanDescent = fmPaint.ascent + drHeight;
                    fm.descent = (int) spanDescent;
                    fm.bottom = (int) (spanDescent + fontKernBottom);
                    break;
                case ALIGN_BASELINE:
                    //将DrawableSpan所占空间的底部与baseLine对齐
                    fm.ascent = -drHeight;
                    fm.top = (int) (fm.ascent + fontKernTop);
                    break;
                case ALIGN_CENTER:
                    //下 = descent - (descent - ascent) / 2 + drHeight / 2
                    float below = fmPaint.descent - (fmPaint.descent - fmPaint.ascent) / 2 + drHeight / 2;
                    //上 = descent - (descent - ascent) / 2 - drHeight / 2
                    float upper = fmPaint.descent - (fmPaint.descent - fmPaint.ascent) / 2 - drHeight / 2;
                    // Worked numbers: ascent -40, descent 10 and image height 60 give a midline of
                    // -15, so ascent becomes -45 and descent 15.
                    fm.ascent = (int) upper;
                    fm.top = (int) (upper + fontKernTop);
                    fm.descent = (int) below;
                    fm.bottom = (int) (below + fontKernBottom);
                    break;
                default:
                    //将DrawableSpan所占空间的底部与descent对齐
                    float spanAscent = fmPaint.descent - drHeight;
                    fm.ascent = (int) spanAscent;
                    fm.top = (int) (spanAscent + fontKernTop);
                    break;
            }
        }
        // The advance width is the right edge of the bounds, which equals the image width only
        // when the bounds start at 0.
        return rect.right;
    }
}
