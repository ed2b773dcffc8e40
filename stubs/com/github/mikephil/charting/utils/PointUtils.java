// Stand-in for the chart library fork's PointUtils (library not served): distance tests between touch points.
package com.github.mikephil.charting.utils;

public class PointUtils {
    /** Touches closer than this many dp count as the same point. */
    private static final float TOUCH_SLOP_DP = 5f;

    public static float distance(MPPointF a, MPPointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    /** Whether point lies within radius of center. */
    public static boolean isInCircle(MPPointF point, MPPointF center, float radius) {
        return distance(point, center) <= radius;
    }

    /** Whether two touch points are close enough to be one tap rather than a drag. */
    public static boolean isSamePoint(MPPointF a, MPPointF b) {
        return distance(a, b) <= Utils.convertDpToPixel(TOUCH_SLOP_DP);
    }
}
