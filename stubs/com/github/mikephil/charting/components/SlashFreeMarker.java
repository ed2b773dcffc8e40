// Stand-in for the chart library fork's SlashFreeMarker (library not served): a segment between two value points whose
// ends can be picked and dragged separately.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public class SlashFreeMarker extends BaseLineFreeMarker {
    private boolean mLeftSelected;
    private boolean mRightSelected;

    public SlashFreeMarker(int lineColor) {
        super(FreeMarkerType.Slash, lineColor);
    }

    public boolean isLeftSelected() {
        return mLeftSelected;
    }

    public boolean isRightSelected() {
        return mRightSelected;
    }

    public void setLeftSelected(boolean selected) {
        mLeftSelected = selected;
    }

    public void setRightSelected(boolean selected) {
        mRightSelected = selected;
    }

    private static boolean near(MPPointD p, float x, float y) {
        return Math.hypot(p.x - x, p.y - y) <= Utils.convertDpToPixel(10f);
    }

    @Override
    public boolean isInLeftBound(float posX, float posY, Transformer transformer) {
        if (getLeftPoint() == null) {
            return false;
        }
        return near(transformer.getPixelForValues(getLeftPoint().x, getLeftPoint().y), posX, posY);
    }

    @Override
    public boolean isInRightBound(float posX, float posY, Transformer transformer) {
        if (getRightPoint() == null) {
            return false;
        }
        return near(transformer.getPixelForValues(getRightPoint().x, getRightPoint().y), posX, posY);
    }

    /** On either end, or within a few dp of the segment between them. */
    @Override
    public boolean isInBound(float posX, float posY, Transformer transformer) {
        if (getLeftPoint() == null || getRightPoint() == null) {
            return false;
        }
        if (isInLeftBound(posX, posY, transformer) || isInRightBound(posX, posY, transformer)) {
            return true;
        }
        MPPointD a = transformer.getPixelForValues(getLeftPoint().x, getLeftPoint().y);
        MPPointD b = transformer.getPixelForValues(getRightPoint().x, getRightPoint().y);
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double len2 = dx * dx + dy * dy;
        double t = len2 == 0 ? 0 : ((posX - a.x) * dx + (posY - a.y) * dy) / len2;
        t = Math.max(0, Math.min(1, t));
        double cx = a.x + t * dx;
        double cy = a.y + t * dy;
        return Math.hypot(posX - cx, posY - cy) <= Utils.convertDpToPixel(8f);
    }
}
