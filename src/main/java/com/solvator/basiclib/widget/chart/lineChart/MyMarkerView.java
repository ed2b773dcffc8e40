/*
 * Builds the popup the line chart shows for a highlighted point. refreshContent writes the value
 * into a text view and picks a background and triangle tint from the highlight color. getOffset
 * places the popup relative to the touched point. The two are linked by refreshPosition:
 * refreshContent stores the highlight's x in it, and getXOffset reads it to anchor the popup at
 * the left, center or right of the point. labels is indexed by that same x, so it needs at least
 * as many entries as the chart has points.
 */
package com.solvator.basiclib.widget.chart.lineChart;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.List;

public class MyMarkerView extends MarkerView {

    private TextView tvProfit;


    private TriangleView triangleView;//画三角的view
    private TriangleView triangleViewCenter;//画三角的view
    private TriangleView triangleViewRight;//画三角的view

    private LinearLayout contentParent;// 内容布局

    private Context mContext;

    /**
     * Indexed by entry x; from MPLineChart2 this is the same list object passed to setData.
     */
    List<String> labels;

    /**
     * -1 until the first refresh, then the index of the last highlighted point.
     */
    private int refreshPosition = -1;


    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context
     */
    public MyMarkerView(Context context, List<String> labels) {
        // The layout resource supplies the text view, the three triangle views and the content
        // parent that are looked up below.
        super(context, R.layout.view_mp_linechart_marker);

        mContext = context;

        tvProfit = (TextView) findViewById(R.id.tvProfit);

        triangleView = (TriangleView) findViewById(R.id.triangle_view);

        triangleViewCenter = (TriangleView) findViewById(R.id.triangle_view_center);
        triangleViewRight = (TriangleView) findViewById(R.id.triangle_view_right);

        contentParent = (LinearLayout) findViewById(R.id.content_parent);

        this.labels = labels;
    }

    /**
     * With a width of 120, the last index gives -120 so the popup ends at the point, index 0 gives
     * 0 so it starts there, and any other index gives -60 to center it. Before any refresh, -1
     * centers it, unless labels is empty, where -1 equals size - 1 and the full-width shift
     * applies.
     */
    private int getXOffset() {

        if (labels.size() - 1 == refreshPosition) {
            return -getWidth();
        } else {
            return refreshPosition == 0 ? 0 : -(getWidth() / 2);
        }
    }

    /**
     * Shifts the popup up by its own height so it sits above the point.
     */
    private int getYOffset() {

        return -getHeight();
    }

    /**
     * Needs at least three flags, in the order left, center, right; fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    private void showGravity(Boolean... gravity) {

        // 画布显示在左侧
        triangleView.setVisibility(gravity[0] ? VISIBLE : GONE);

        // 画布显示在中线
        triangleViewCenter.setVisibility(gravity[1] ? VISIBLE : GONE);

        // 画布显示在右侧
        triangleViewRight.setVisibility(gravity[2] ? VISIBLE : GONE);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // Candle entries show their high, while all other entries show their y value.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            tvProfit.setText(new StringBuilder().append("$").append(ce.getHigh()).toString());

        } else {


            // Gives at most two decimals and drops trailing zeros, so 3.14159 shows as 3.14 and
            // 2.0 shows as 2.
            DecimalFormat format = new DecimalFormat("#.##");

            tvProfit.setText(new StringBuilder().append("$").append(format.format(e.getY())).toString());


        }


        // The cast truncates the highlight x. Because MPLineChart2 uses the list index as x, this
        // is the point's index, and labels.get(i) throws if labels is shorter.
        int i = (int) highlight.getX();

        refreshPosition = i;

        String s = new StringBuilder().append("至").append(labels.get(i)).toString();

        // 如果在最右边显示
        if (i == (labels.size() - 1)) {

            // 画三角（等腰三角形）

            triangleView.setDirection(1);

            // Each position branch compares the highlight color to two resource colors by exact
            // int value. A match sets that color's background and tints all three triangles with
            // it. Any other color falls back to the orange tint and a background chosen for this
            // position.
            if (highlight.getColor() == mContext.getResources().getColor(R.color.color_69a3ff)) {

                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_blue);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_69a3ff));

            } else if (highlight.getColor() == mContext.getResources().getColor(R.color.color_00aa6d)) {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_green);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_00aa6d));

            } else {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_right);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_f59149));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_f59149));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_f59149));
            }

            showGravity(false, false, true);//设置红色三角显示在右侧


        } else if (i == 0) {
            // 最左边显示

            triangleView.setDirection(2);//画三角


            if (highlight.getColor() == mContext.getResources().getColor(R.color.color_69a3ff)) {

                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_blue);
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_blue);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
            } else if (highlight.getColor() == mContext.getResources().getColor(R.color.color_00aa6d)) {

                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_green);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_00aa6d));

            } else {

                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_left);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_f59149));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_f59149));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_f59149));
            }
            showGravity(true, false, false);//设置红色三角显示在左侧
        } else {

            // Any index other than the first or the last uses the centered layout.
            triangleView.setDirection(0);

            if (highlight.getColor() == mContext.getResources().getColor(R.color.color_69a3ff)) {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_blue);
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_blue);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_69a3ff));
            } else if (highlight.getColor() == mContext.getResources().getColor(R.color.color_00aa6d)) {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight_green);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_00aa6d));
            } else {
                contentParent.setBackgroundResource(R.drawable.shape_chart_highlight);
                triangleView.setColor(mContext.getResources().getColor(R.color.color_f59149));
                triangleViewCenter.setColor(mContext.getResources().getColor(R.color.color_f59149));
                triangleViewRight.setColor(mContext.getResources().getColor(R.color.color_f59149));
            }
            showGravity(false, true, false);//设置三角显示在 中间
        }
        showGravity(false, false, false);//隐藏全部三角
        // The base MarkerView measures and lays out the updated content, so the getWidth and
        // getHeight used by getOffset reflect the new text.
        super.refreshContent(e, highlight);
    }

    /**
     * Called by the chart when it draws the marker; it returns a new point built from the offsets
     * for the last refreshed position.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(getXOffset(), getYOffset());
    }
}
