/*
 * Animates a three-dot loading indicator by reposting one Runnable on the view's own message
 * queue. Each run advances litDot, invalidates, and schedules itself again after 300 ms. onDraw
 * reads litDot to choose each dot's colour. The running flag stops start from queueing a second
 * copy of the runnable. onDestroy clears that flag and removes the pending post.
 */
package com.solvator.basiclib.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one of which is lit at a time: start() moves the lit dot along the row until
 * onDestroy() stops it.
 */
public class DotsProgressBar extends View {

    private static final int DOT_COUNT = 3;
    private static final long STEP_MILLIS = 300;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int litDot;
    private boolean running;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps the lit dot through 0, 1, 2 and back to 0.
            litDot = (litDot + 1) % DOT_COUNT;
            invalidate();
            postDelayed(this, STEP_MILLIS);
        }
    };

    public DotsProgressBar(Context context) {
        super(context);
    }

    public DotsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (running) return;
        running = true;
        // The first advance comes after one step, so dot 0 stays lit for the first 300 ms. litDot
        // is not reset, so a restart continues from the last lit dot.
        postDelayed(step, STEP_MILLIS);
    }

    public void onDestroy() {
        running = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a view 300 wide and 40 high gives cells of 100, a radius of min(100, 40) / 4 =
        // 10, and centres at x = 50, 150 and 250.
        float cell = getWidth() / (float) DOT_COUNT;
        float radius = Math.min(cell, getHeight()) / 4f;
        for (int i = 0; i < DOT_COUNT; i++) {
            paint.setColor(i == litDot ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
