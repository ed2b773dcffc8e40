/*
 * Animates two sine waves that rise over a background bitmap and show only inside the bitmap's
 * opaque shape. loadAttributes reads the colors and image resource and decodes the bitmap.
 * onMeasure sizes the view to the bitmap and derives amplitude, frequency and starting level from
 * the measured size. Each onDraw fills both wave paths into an offscreen layer, blends the bitmap
 * over them, advances phase and level, and while animating schedules the next frame 60 ms later.
 * Detaching recycles the bitmap, attaching reloads it, and onDraw skips drawing while it is
 * recycled.
 */
package com.solvator.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.widget.R;

/**
 * 波浪加载动画，波浪按背景图的形状裁剪
 */

public class LoadingView extends View {
	/**
	 * 第二波浪的颜色
	 *
	 */
	private int secondWaveColor;
	/**
	 * 控件宽度内的波浪个数
	 *
	 */
	private float waveCount = 0.5f;
	/**
	 * 波浪的高度、相位与振幅
	 *
	 */
	private float waveLevel, phase = 0f, amplitude = 0f;
	/**
	 * Radians per pixel, set in onMeasure as 2·π·waveCount/width; with waveCount 0.5 and width 200
	 * it is about 0.0157, so half a period spans the width.
	 */
	private float waveFrequency;
	private int waveColor;
	/**
	 * Current x while building the wave path
	 */
	private int drawX;
	private Paint paint;
	private Path wavePath;
	private Xfermode xfermode;
	private float waveBaseY;
	private int bgImageResId = R.drawable.loading;
	//image
	private Bitmap bitmap;
	private Rect srcRect, dstRect;
	private boolean animating = true;

	public LoadingView(Context context) {
		this(context, null);
	}

	public LoadingView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}


	public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		loadAttributes(attrs, defStyleAttr);
	}


	/**
	 * Draw two wave animation
	 *
	 * @param canvas
	 */
	private void drawWaves(Canvas canvas) {
		// The second wave is filled first, so the main wave, shifted by π and thus in antiphase,
		// paints over it where they overlap.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(secondWaveColor);
		canvas.drawPath(createWavePath(0), paint);

		paint.setColor(waveColor);
		canvas.drawPath(createWavePath((float) Math.PI), paint);
	}

	/**
	 * Create the path for background wave
	 *
	 * @param offSet offset param for wave path
	 * @return path for background wave
	 */
	@NonNull
	private Path createWavePath(float offSet) {
		// A single Path is reused, which works because drawPath consumes each result before the
		// next call resets it.
		if (wavePath == null) {
			wavePath = new Path();
		} else {
			wavePath.reset();
		}

		wavePath.moveTo(0, getHeight());
		waveBaseY = getHeight() - waveLevel;
		wavePath.lineTo(0, waveBaseY);
		// One point per pixel column gives a smooth curve, and the segments back down to the
		// bottom edge close the area under the wave so it can be filled.
		for (drawX = 0; drawX < getWidth(); drawX++) {
			wavePath.lineTo(drawX, (float) (waveBaseY + amplitude * Math.sin(waveFrequency * (float) drawX + phase + offSet)));
		}
		wavePath.lineTo(getWidth(), getHeight());
		wavePath.close();
		return wavePath;
	}


	/**
	 * 属性初始化*
	 */
	private void loadAttributes(AttributeSet attrs, int defStyleAttr) {

		if (null != attrs) {
			TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyleAttr, 0);
			waveColor = ta.getColor(R.styleable.LoadingView_wave_color, Color.parseColor("#FF6200"));
			secondWaveColor = ta.getColor(R.styleable.LoadingView_second_wave_color, Color.parseColor("#ff8400"));
			bgImageResId = ta.getResourceId(R.styleable.LoadingView_bg_img, R.drawable.loading);
			ta.recycle();
		}

		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		bitmap = BitmapFactory.decodeResource(getResources(), bgImageResId);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(waveColor);
		paint.setStyle(Paint.Style.STROKE);

		// DST_ATOP keeps the waves already drawn only where the bitmap is opaque and shows the
		// bitmap everywhere else, which is what clips the waves to the image shape.
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
	}


	private void resetWaveLevel() {
		waveLevel = getHeight() / 8;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// onDetachedFromWindow recycled the bitmap; a view attached again loads it again.
		if (null != bitmap && bitmap.isRecycled()) {
			bitmap = BitmapFactory.decodeResource(getResources(), bgImageResId);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (null != bitmap) {
			bitmap.recycle();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// While detached (onDetachedFromWindow recycles the bitmap), nothing is drawn.
		if (null == bitmap || bitmap.isRecycled()) {
			return;
		}
		// The offscreen layer confines the DST_ATOP blend to the waves and the bitmap, so content
		// behind the view is not cut by the bitmap's alpha.
		int state = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
		drawWaves(canvas);
		paint.setXfermode(xfermode);

		canvas.drawBitmap(bitmap, srcRect, dstRect, paint);

		paint.setXfermode(null);
		canvas.restoreToCount(state);
		// Phase drifts 0.5 radians per frame to scroll the wave and resets once its magnitude
		// reaches width·waveCount, for example 100 in a 200 px wide view.
		phase -= 0.5f;
		if (-phase >= getWidth() * waveCount) {
			phase = 0F;
		}

		// The level climbs 4 px per frame and restarts at height/8 (integer division); at height
		// 160 it goes from 20 to 160 in 35 frames.
		waveLevel += 4;

		if (waveLevel >= getHeight()) {
			resetWaveLevel();
		}

		if (animating)
			postInvalidateDelayed(60);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int iw = bitmap.getWidth();
		int ih = bitmap.getHeight();
		int w = resolveSize(iw, widthMeasureSpec);
		int h = resolveSize(ih, heightMeasureSpec);
		setMeasuredDimension(w, h);

		// Integer division, so a 160 px tall view gets an amplitude of 13 px.
		amplitude = getMeasuredHeight() / 12; //波浪的振幅
		//计算频率
		waveFrequency = (float) (2 * waveCount * Math.PI / getMeasuredWidth());

		resetWaveLevel();

		srcRect = new Rect(0, 0, iw, ih);
		dstRect = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());

	}

	@Override
	protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Restarting only when animating was false avoids a second frame chain running alongside
		// one already posted.
		if (visibility == VISIBLE) {
			if (!animating) {
				animating = true;
				postInvalidateDelayed(60);
			}
		}else {
			animating = false;
		}
	}
}
