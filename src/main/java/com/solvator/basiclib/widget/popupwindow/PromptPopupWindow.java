/*
 * Builds a prompt popup in code: a rounded translucent box with a spinner above white text, shown
 * in the middle of the parent's window. One Handler on the main looper and one closeRunnable do
 * the timed closing. closeLater reposts the close, while new text or a dismiss removes it, so a
 * pending close never hides a newer prompt.
 */
package com.solvator.basiclib.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

/** a small centered prompt with an optional spinner, closed by the caller or after a delay */
public class PromptPopupWindow extends PopupWindow {

    private final Context context;
    private final TextView promptView;
    private final ProgressBar progressBar;
    /**
     * Bound to the main looper, so the delayed close always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable closeRunnable = this::dismiss;

    public PromptPopupWindow(Context context) {
        super(context);
        this.context = context;
        // 16 dp in pixels, for example 32 px at density 2; it is the padding and, halved, the
        // corner radius.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        progressBar = new ProgressBar(context);
        box.addView(progressBar);
        promptView = new TextView(context);
        promptView.setTextColor(Color.WHITE);
        promptView.setGravity(Gravity.CENTER);
        box.addView(promptView);
        setContentView(box);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
        // Not focusable, so key input such as back stays with the window under the prompt.
        setFocusable(false);
        setOutsideTouchable(false);
    }

    /** the prompt text; showProgress shows the spinner above it */
    public void setPromptText(CharSequence text, boolean showProgress) {
        // Cancels any pending timed close, so the delay set for an old prompt cannot dismiss this
        // new one.
        handler.removeCallbacks(closeRunnable);
        promptView.setText(text);
        progressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    public void setPromptText(@StringRes int text, boolean showProgress) {
        setPromptText(context.getString(text), showProgress);
    }

    /** shows it in the middle of the parent's window */
    public void showAtLocation(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /** closes it after the given seconds */
    public void closeLater(int seconds) {
        handler.removeCallbacks(closeRunnable);
        // Multiplies in long, so 3 seconds posts the close 3000 ms later; earlier posts are
        // removed first, so only the latest delay counts.
        handler.postDelayed(closeRunnable, seconds * 1000L);
    }

    @Override
    public void dismiss() {
        // Removing the callback first stops a queued close from running after a manual dismiss;
        // isShowing skips windows that are not on screen.
        handler.removeCallbacks(closeRunnable);
        if (isShowing()) super.dismiss();
    }
}
