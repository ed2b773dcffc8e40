/*
 * Makes a red rounded TextView badge which, given a target view, takes the target's place in its
 * parent: the target moves into a new FrameLayout together with the badge, and that frame goes
 * back at the same index with the target's old layout params. The badge starts hidden until
 * show(). Its corner follows position and margins through applyPosition, which acts only while the
 * badge has FrameLayout params.
 */
package com.solvator.basiclib.widget.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red badge over a target view: the target is wrapped in a frame that also holds the
 * badge. Positions: 1 top left, 2 top right, 3 bottom left, 4 bottom right.
 */
public class BadgeView extends TextView {

    private int position = 2;
    private int marginH;
    private int marginV;

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setRadius(8);
        setVisibility(GONE);
        // With no target, or a target not yet in a parent, the badge is built but placed nowhere,
        // and later position and margin calls have no effect until it gets FrameLayout params.
        ViewGroup parent = target == null ? null : (ViewGroup) target.getParent();
        if (parent == null) return;
        // Index and params are read before removal so the frame takes exactly the target's slot
        // and size.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(target);
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(frame, index, lp);
        // Runs once the badge has its FrameLayout params, so the default top right corner takes
        // effect.
        applyPosition();
    }

    /** Declared in a layout: the badge is placed by the layout itself, no target is wrapped. */
    public BadgeView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setRadius(8);
        setVisibility(GONE);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /** the corner radius in dp */
    public void setRadius(int radius) {
        // Minimum width and height are twice the radius, so a badge whose text fits draws as a
        // circle: radius 8 gives a 16dp square minimum.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(dp(radius));
        setBackground(bg);
        setMinWidth(dp(radius) * 2);
        setMinHeight(dp(radius) * 2);
    }

    public void setBadgePosition(int position) {
        this.position = position;
        applyPosition();
    }

    public void setBadgeMargin(int margin) {
        setBadgeMargin(margin, margin);
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        marginH = horizontal;
        marginV = vertical;
        applyPosition();
    }

    /**
     * Position 3 or 4 goes to the bottom and 1 or 3 to the start, so 2 is top end, and any other
     * number also falls to top end. The same margin goes on both sides of each axis.
     */
    private void applyPosition() {
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) return;
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        int vertical = position == 3 || position == 4 ? Gravity.BOTTOM : Gravity.TOP;
        int horizontal = position == 1 || position == 3 ? Gravity.START : Gravity.END;
        lp.gravity = vertical | horizontal;
        lp.setMargins(marginH, marginV, marginH, marginV);
        setLayoutParams(lp);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
