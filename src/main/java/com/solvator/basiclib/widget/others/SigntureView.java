package com.solvator.basiclib.widget.others;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the user signs on with a finger. The strokes are kept as one path; getSign renders them
 * into a bitmap. The draw listener hears whether anything is drawn.
 */
public class SigntureView extends View {

    public interface IDrawListener {
        void drawListener(boolean isDraw);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean drawn;
    private IDrawListener drawListener;

    public SigntureView(Context context) {
        this(context, null);
    }

    public SigntureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(6f);
    }

    public void setDrawListener(IDrawListener listener) {
        drawListener = listener;
    }

    /** removes every stroke */
    public void clear() {
        path.reset();
        setDrawn(false);
        invalidate();
    }

    /** the signature as drawn, on a white background the size of the view */
    public Bitmap getSign() {
        int width = Math.max(getWidth(), 1);
        int height = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    /** Laid out wrap_content, the pad is as wide as its box allows and 200dp high; a size the layout gives wins. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pad = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(pad, widthMeasureSpec), resolveSize(pad, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                setDrawn(true);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void setDrawn(boolean isDraw) {
        if (drawn != isDraw) {
            drawn = isDraw;
            if (drawListener != null) drawListener.drawListener(isDraw);
        }
    }
}
