/*
 * Fluent builder around one GradientDrawable. Each setter changes it at once, and into() assigns
 * that same instance, so views filled from one creator share a drawable.
 */
package com.solvator.basiclib.utils;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** builds a rectangle background: fill, stroke and corner radius, then sets it on a view */
public class ShapeCreator {

    private final GradientDrawable drawable = new GradientDrawable();
    /**
     * Width and color are both kept because setStroke needs both. Whichever is set first is
     * applied with 0 for the other until the second call.
     */
    private int strokeWidth;
    private int strokeColor;

    public static ShapeCreator create() {
        return new ShapeCreator();
    }

    public ShapeCreator setSolidColor(int color) {
        drawable.setColor(color);
        return this;
    }

    public ShapeCreator setStrokeColor(int color) {
        strokeColor = color;
        drawable.setStroke(strokeWidth, strokeColor);
        return this;
    }

    public ShapeCreator setStrokeWidth(int width) {
        strokeWidth = width;
        drawable.setStroke(strokeWidth, strokeColor);
        return this;
    }

    public ShapeCreator setCornerRadius(float radius) {
        drawable.setCornerRadius(radius);
        return this;
    }

    public void into(View view) {
        if (view != null) view.setBackground(drawable);
    }
}
