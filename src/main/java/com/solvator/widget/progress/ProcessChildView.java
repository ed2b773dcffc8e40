/*
 * Draws one step of a vertical progress list: a status dot in a left column, lines joining it to
 * neighbouring steps, and the step's text in the remaining width. setParameters stores text,
 * position and status and requests layout. onMeasure sizes the view from the wrapped text, and
 * onDraw paints dot, lines and text in that order. All three drawing steps share one TextPaint, so
 * each sets the color and style it needs before drawing.
 */
package com.solvator.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvator.widget.R;

public class ProcessChildView extends View {
	// colors
	private int inactiveColor = Color.parseColor("#D8D8DE");
	private int doneColor = Color.parseColor("#00AA6D");
	private int activeColor = Color.parseColor("#FF6200");
	private int normalTextColor = Color.parseColor("#333333");
	private int lightTextColor = Color.parseColor("#cccccc");
	private int activeTextColor = Color.parseColor("#000000");

	/**
	 * Connector colors start from the dot colors, so a line matches the finished or pending state
	 * it belongs to.
	 */
	private int pendingLineColor = inactiveColor;
	private int doneLineColor = doneColor;

	/**
	 * 0-完成，1-进行中，2待处理
	 */
	private int statusType = 2;
	/**
	 * 位置类型,0-第一个，1-中间,2-最后一个
	 */
	private int positionType = 0;
	private CharSequence text;
	private TextPaint textPaint;
	// Circle
	private float topMargin;
	private float ringRadius;
	private float dotRadius;
	private float textSize;


	public ProcessChildView(Context context) {
		super(context);
		loadDimens();
	}


	public ProcessChildView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);

		loadDimens();
	}

	public ProcessChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		loadDimens();
	}


	private void drawDots(Canvas canvas) {
		canvas.save();
		textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		// The dot is centred in the left 15% column, for example x = 30 in a 400 px wide view; its
		// y lies below topMargin by the ring radius plus a fifth of the text size.
		float centerX = (float) (getWidth() * 0.15 / 2);
		float centerY = (float) (topMargin + ringRadius + textSize * 0.2);
		// Done and active dots are filled and a pending dot is an outline; a status outside 0 to 2
		// keeps whatever color the paint last had.
		if (statusType == 0) {
			textPaint.setColor(doneColor);
		} else if (statusType == 1) {
			textPaint.setColor(activeColor);
		} else if (statusType == 2) {
			textPaint.setStyle(Paint.Style.STROKE);
			textPaint.setColor(inactiveColor);
		}
		canvas.drawCircle(centerX, centerY, dotRadius, textPaint);

		// Only the active step gets the outer ring, stroked around its filled dot.
		if (statusType == 1) {
			textPaint.setStyle(Paint.Style.STROKE);
			canvas.drawCircle(centerX, centerY, ringRadius, textPaint);
		}
		canvas.restore();
	}


	private void drawLines(Canvas canvas) {
		canvas.save();
		float centerX = (float) (getWidth() * 0.15 / 2);
		float centerY = (float) (topMargin + ringRadius + textSize * 0.2);
		if (positionType == 0) {
			//第一个只画圆点下方的线
			textPaint.setColor(statusType == 0 ? doneLineColor : pendingLineColor);
			// Lines stop at the ring edge for the active step and at the dot edge otherwise, so
			// they never cross the circle.
			canvas.drawLine(centerX, centerY + (statusType == 1 ? ringRadius : dotRadius), centerX, getHeight(), textPaint);

		} else if (positionType == 1) {
			//中间画两根线
			textPaint.setColor(statusType <= 1 ? doneLineColor : pendingLineColor);
			canvas.drawLine(centerX, 0, centerX, centerY - (statusType == 1 ? ringRadius : dotRadius), textPaint);

			textPaint.setColor(statusType >= 1 ? pendingLineColor : doneLineColor);
			canvas.drawLine(centerX, centerY + (statusType == 1 ? ringRadius : dotRadius), centerX, getHeight(), textPaint);

		} else if (positionType == 2) {
			//末尾只画圆点上方的线
			textPaint.setColor(statusType <= 1 ? doneLineColor : pendingLineColor);
			canvas.drawLine(centerX, 0, centerX, centerY - (statusType == 1 ? ringRadius : dotRadius), textPaint);
		}
		canvas.restore();
	}


	private void drawText(Canvas canvas) {
		if (text == null) return;
		canvas.save();
		// Text starts right of the dot column, at 15% of the width and at topMargin.
		canvas.translate((float) (getWidth() * 0.15), topMargin);
		buildLayout(getWidth()).draw(canvas);
		canvas.restore();
	}

	@NonNull
	private StaticLayout buildLayout(int width) {
		if (statusType == 0) {
			textPaint.setColor(lightTextColor);
			textPaint.setFakeBoldText(false);
		} else if (statusType == 1) {
			textPaint.setColor(activeTextColor);
			textPaint.setFakeBoldText(true);
		} else {
			textPaint.setColor(normalTextColor);
			textPaint.setFakeBoldText(false);
		}
		textPaint.setStyle(Paint.Style.FILL);
		// The layout gets the remaining 85% of the width with 1.5× line spacing; done text is
		// light grey, active text bold black, and any other status uses the normal color.
		return new StaticLayout(text, textPaint, (int) (width * 0.85), Layout.Alignment.ALIGN_NORMAL, 1.5f, 0f, false);
	}

	private void loadDimens() {
		topMargin = getResources().getDimension(R.dimen.y18);
		ringRadius = getResources().getDimension(R.dimen.x12);
		dotRadius = getResources().getDimension(R.dimen.x8);
		textSize = getResources().getDimension(R.dimen.x30);
		textPaint = new TextPaint();
		textPaint.setTextSize(textSize);
	}


	/**
	 * @param s            数据信息
	 * @param positionType 位置
	 * @param statusType   状态
	 */
	public void setParameters(CharSequence s, int positionType, int statusType) {
		Log.d("setParameter", "s=" + s + " ,positionType=" + positionType + " ,statusType=" + statusType);
		this.text = s;
		this.positionType = positionType;
		this.statusType = statusType;
		// Layout is requested rather than only a redraw because the measured height depends on the
		// text.
		requestLayout();
	}


	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawDots(canvas);
		drawLines(canvas);
		drawText(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// With no text the default measure applies; otherwise the width is the x600 dimension and
		// the height is the wrapped text plus topMargin above and below, e.g. 90 + 2·18 = 126 px.
		if (TextUtils.isEmpty(text)) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int w = (int) getResources().getDimension(R.dimen.x600);
		int h = (int) (buildLayout(w).getHeight() + 2 * topMargin);
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}
}
