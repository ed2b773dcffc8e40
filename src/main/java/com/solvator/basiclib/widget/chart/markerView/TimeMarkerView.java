/*
 * Shows a time label for the highlighted x index, centered horizontally over it. The index selects
 * a string from xAxisValue, which is parsed to milliseconds and formatted according to the chosen
 * time range. Range-based formats convert the time using the timezone of the first k-line model.
 */
package com.solvator.basiclib.widget.chart.markerView;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.utils.DateUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class TimeMarkerView extends MarkerView {

    private TextView tvContent;
    protected List<String> xAxisValue = new ArrayList<>();
    private Context context;
    private String timeRange;
    private List<SymnbolKLineModel> kLineModelList = new ArrayList<>();

    public TimeMarkerView(Context context, List<String> xAxisValue) {
        super(context, R.layout.view_mp_real_price_marker);
        this.context = context;
        tvContent = findViewById(R.id.tvContent);
        this.xAxisValue = xAxisValue;
    }

    public TimeMarkerView(Context context, List<String> xAxisValue, List<SymnbolKLineModel> kLineModelList) {
        super(context, R.layout.view_mp_real_price_marker);
        this.context = context;
        tvContent = findViewById(R.id.tvContent);
        this.xAxisValue = xAxisValue;
        this.kLineModelList = kLineModelList;
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), 0);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        //获取当前点位置
        int num = (int) (e != null ? e.getX() : highlight.getX());

        // When the index is past the list, the previous text stays, but super.refreshContent still
        // runs.
        if (num < xAxisValue.size()) {
            String momentTime = xAxisValue.get(num);
            long time = TimeUtils.string2Millis(DateUtils.formatDataYYYYMMDDHHmmss(
                    xAxisValue.get(num)),"yyyy/MM/dd HH:mm:ss");
            String timeText = momentTime;

            // A null timeRange throws here, so setTimeRange must be called before any in-range
            // refresh. Any range code not listed falls back to DateUtils.formatData5 on the raw
            // string.
            switch (timeRange){
                case "1":
                case "5":
                case "10":
                case "15":
                case "20":
                case "30":
                case "60":
                case "240":
                    timeText = formatTime(time,"dd MMM HH:mm");
                    break;
                case "D":
                case "W":
                case "M":
                    timeText = formatTime(time,"dd MMM yyyy");
                    break;
                default:
                    timeText = DateUtils.formatData5(momentTime);
                    break;
            }

            tvContent.setText(timeText);
            tvContent.setBackgroundColor(getResources().getColor(R.color.color_585858));
        }
        super.refreshContent(e, highlight);
    }

    private String formatTime(long time,String format){
        // Falls back to 0 when no k-line models were supplied, as with the two-argument
        // constructor.
        int timeZone = 0;
        if (kLineModelList.size() > 0){
            timeZone = kLineModelList.get(0).getTimezone();
        }
        return com.solvator.basiclib.expand.utils.TimeUtils.INSTANCE.formatDateBetweenZones(TimeUtils.millis2Date(time),
                TimeZone.getDefault(),TimeZone.getTimeZone("UTC"),timeZone,format);
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }
}
