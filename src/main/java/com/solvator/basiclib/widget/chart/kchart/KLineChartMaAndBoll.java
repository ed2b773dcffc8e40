/*
 * Draws a candlestick price chart with optional moving-average lines (5, 10, 14, 20 and 66 bars)
 * and Bollinger bands, all on the right price axis of one CombinedChart. The bar models in
 * kChartList become candle and indicator entry lists. The data sets built once in
 * setupSettingParameter wrap those lists, so later code clears and appends them in place instead
 * of replacing them. A full redraw runs beforDraw to rebuild every list, then reallyDraw to attach
 * the indicator sets that suit lineType and the bar count and to place limit lines, markers and
 * the axis range, then afterDraw to update the legend text; setLineType runs that sequence itself.
 * Between redraws, refreshLast applies a live bar by moving or appending the last point of each
 * list.
 */
package com.solvator.basiclib.widget.chart.kchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.HistoryResponseHelper;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.chart.FMYAxisRightRenderer;
import com.solvator.basiclib.widget.chart.RealPriceMarkerView;
import com.solvator.basiclib.widget.chart.markerView.DrawTextMarker;
import com.solvator.basiclib.widget.chart.markerView.LimitLinePriceMarkerView;
import com.solvator.basiclib.widget.chart.markerView.TimeMarkerView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.ITouchToBeMarker;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.LineFreeMarker;
import com.github.mikephil.charting.components.SlashFreeMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class KLineChartMaAndBoll extends KBaseChart{

    /**
     * Index offset for the Bollinger series: the point at bar i is computed from bar i - 19
     * through bar i, which the legend labels BOLL(20), so no band point exists before bar 19.
     */
    private static int BOLLN = 19;

    /**
     * Offsets for each moving average, one less than the period in its legend label: the point at
     * bar i uses bars i - offset through i, so MA5 starts at bar 4 and MA66 at bar 65. reallyDraw
     * also compares the bar count against these values before attaching each set.
     */
    private static int MA5 = 4;
    private static int MA10 = 9;
    private static int MA14 = 13;
    private static int MA20 = 19;
    private static int MA66 = 65;
    /**
     * Created on the first reallyDraw and then kept; setDigit pushes later digit counts into it.
     */
    private RealPriceMarkerView realPriceMarkerView;
    /**
     * Vertical time marker, created once with the x-axis label list and kChartList; only its time
     * range is refreshed on each draw.
     */
    private TimeMarkerView timeMarkerView;
    /**
     * Series point lists, each the backing list of its LineDataSet, so beforDraw and refreshLast
     * edit them in place and the sets pick up the change after notifyDataSetChanged.
     */
    private List<Entry> lineEntriesMa5 = new ArrayList<>();
    private List<Entry> lineEntriesMa10 = new ArrayList<>();
    private List<Entry> lineEntriesMa14 = new ArrayList<>();
    private List<Entry> lineEntriesMa20 = new ArrayList<>();
    private List<Entry> lineEntriesMa66 = new ArrayList<>();
    private List<Entry> lineEntriesTopBoll = new ArrayList<>();
    private List<Entry> lineEntriesMidBoll = new ArrayList<>();
    private List<Entry> lineEntriesBotBoll = new ArrayList<>();
    /**
     * Holds only the indicator sets chosen in the latest reallyDraw; it is emptied and refilled
     * there on every draw.
     */
    private LineData lineData;
    /**
     * Candle entries, one per bar, each tagged with its bar time so refreshLast can tell whether
     * an incoming bar replaces the last one or follows it.
     */
    private ArrayList<CandleEntry> lastEntries = new ArrayList<>();
    private  CandleDataSet set;
    /**
     * Price label drawn for priceLimitLine in latest-close mode; created lazily by setHighLight,
     * which recolours it and sets its digit count on every call.
     */
    private LimitLinePriceMarkerView limitLinePriceMarkerView;
    /**
     * One limit line shared by two modes: setHighLight puts it at the latest close and
     * setOpenCloseLimit at closePrice. Whichever method creates it sets its text style and marker;
     * the other only moves it and changes its label and line color.
     */
    private LimitLine priceLimitLine;
    private CandleData candleData;
    private TextView indexTop;
    private TextView indexBot;
    /**
     * True while setLineType redraws, so reallyDraw passes true as the second argument of setData;
     * it is reset only at the end of a setLineType call that had data.
     */
    private boolean isChangeDataSet;
    /**
     * Scratch copy of the size of the series being refreshed, written by both refresh methods on
     * entry.
     */
    private int lineSize;
    private LineDataSet lineDataSetMa5;
    private LineDataSet lineDataSetMa10;
    private LineDataSet lineDataSetMa14;
    private LineDataSet lineDataSetMa20;
    private LineDataSet lineDataSetMa60;

    private LineDataSet lineDataSetTopBoll;
    private LineDataSet lineDataSetMidBoll;
    private LineDataSet lineDataSetBotBoll;


    public KLineChartMaAndBoll(Context context) {
        this(context, null);
    }

    public KLineChartMaAndBoll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated and combinedChart found before setupSettingParameter, which
     * reads that chart's axes and builds the data sets on it. lineType starts as NONE, so no
     * indicator set is attached until setLineType picks one.
     */
    public KLineChartMaAndBoll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(mContext)
                .inflate(R.layout.view_k_bar_chart, this);
        combinedChart = findViewById(R.id.combined_chart);
        indexTop = findViewById(R.id.index_top);
        indexBot = findViewById(R.id.index_bot);
        indexBot.setVisibility(VISIBLE);
        setupSettingParameter();
        lineType = KLineType.NONE;
        setCaculateYLables(true);
        registerKAndroidChart(true);

    }

    /**
     * Keeps one moving-average series in step after refreshLast. With update true (a bar was
     * appended), the old last point moves to the second-to-last bar and is recomputed, then a
     * point for the new last bar is appended; an empty series is instead seeded at x 0 once there
     * are more bars than number. With update false, only the last point is recomputed at the last
     * bar. Example, MA5 (number 4) going from 30 to 31 bars: the point is set to x 29 over bars
     * 25..29, then x 30 over bars 26..30 is added. Nothing happens unless lineType includes moving
     * averages.
     */
    private void refreshLineEntries(List<Entry> lineEntries, boolean update,int number) {
        lineSize = lineEntries.size();
        Entry entry;
        if (lineType == KLineType.KMA || lineType == KLineType.KMAANDBOLL) {
            if (update) {
                // Only an existing last point is moved; an empty series is left to the seeding below.
                if (kChartList.size() > 1 && lineSize > 0) {
                     entry = lineEntries.get(lineSize - 1);
                    entry.setX(kChartList.size() - 2);
                    entry.setY(getAverage(kChartList.size() - 2 - number, kChartList.size() - 2));
                }


                // lineSize was taken before the step above, so a series that was empty is seeded
                // here rather than extended.
                if (kChartList.size() > 0) {
                    if (lineSize > 0) {
                        lineEntries.add(new Entry(kChartList.size() - 1,
                                getAverage(kChartList.size() - 1 - number, kChartList.size() - 1)));
                    } else {
                        // Seeding needs at least number + 1 bars, so the range 0..number exists;
                        // MA20 (number 19), for example, needs 20 bars.
                        if (kChartList.size() > number) {
                            lineEntries.add(new Entry(0, getAverage(0, number)));
                        }

                    }
                }
            } else {
                // An empty series has no point to recompute and is left as it is.
                if (kChartList.size() > 0 && lineSize > 0) {
                     entry = lineEntries.get(lineSize - 1);
                    entry.setX(kChartList.size() - 1);
                    entry.setY(getAverage(kChartList.size() - 1 - number, kChartList.size() - 1));
                }


            }
        }

    }

    /**
     * Bollinger counterpart of refreshLineEntries, with the same append-or-recompute logic and the
     * fixed offset BOLLN. Which value to compute is chosen by comparing the list reference with
     * the three band fields: top uses getBollUp, middle getAverage, bottom getBollDown. Nothing
     * happens unless lineType includes BOLL.
     */
    private void refreshLineEntriesBoll(List<Entry> lineEntries, boolean update) {
        lineSize = lineEntries.size();
        Entry entry;
        if (lineType == KLineType.KBOLL || lineType == KLineType.KMAANDBOLL) {
            if (update) {
                if (kChartList.size() > 1 && lineSize > 0) {
                    entry = lineEntries.get(lineSize - 1);
                    entry.setX(kChartList.size() - 2);
                    if (lineEntries == lineEntriesTopBoll) {
                        entry.setY(getBollUp(kChartList.size() - 2 - BOLLN, kChartList.size() - 2));
                    } else if (lineEntries == lineEntriesMidBoll) {
                        entry.setY(getAverage(kChartList.size() - 2 - BOLLN, kChartList.size() - 2));
                    } else if (lineEntries == lineEntriesBotBoll) {
                        entry.setY(getBollDown(kChartList.size() - 2 - BOLLN, kChartList.size() - 2));
                    }

                }


                if (kChartList.size() > 0) {
                    if (lineSize > 0) {
                        if (lineEntries == lineEntriesTopBoll) {
                            lineEntries.add(new Entry(kChartList.size() - 1, getBollUp(kChartList.size() - 1 - BOLLN, kChartList.size() - 1)));
                        } else if (lineEntries == lineEntriesMidBoll) {
                            lineEntries.add(new Entry(kChartList.size() - 1, getAverage(kChartList.size() - 1 - BOLLN, kChartList.size() - 1)));
                        } else {
                            lineEntries.add(new Entry(kChartList.size() - 1, getBollDown(kChartList.size() - 1 - BOLLN, kChartList.size() - 1)));
                        }
                    } else {
                        // An empty band is seeded at x 0 only once there are at least 20 bars.
                        if (kChartList.size() > BOLLN) {
                            if (lineEntries == lineEntriesTopBoll) {
                                lineEntries.add(new Entry(0, getBollUp(0, BOLLN)));
                            } else if (lineEntries == lineEntriesMidBoll) {
                                lineEntries.add(new Entry(0, getAverage(0, BOLLN)));
                            } else if (lineEntries == lineEntriesBotBoll) {
                                lineEntries.add(new Entry(0, getBollDown(0, BOLLN)));
                            }
                        }

                    }
                }
            } else {
                // This recompute path needs at least two bars, where the moving-average version
                // needs one.
                if (kChartList.size() > 1 && lineSize > 0) {
                     entry = lineEntries.get(lineSize - 1);
                    entry.setX(kChartList.size() - 1);
                    if (lineEntries == lineEntriesTopBoll) {
                        entry.setY(getBollUp(kChartList.size() - 1 - BOLLN, kChartList.size() - 1));
                    } else if (lineEntries == lineEntriesMidBoll) {
                        entry.setY(getAverage(kChartList.size() - 1 - BOLLN, kChartList.size() - 1));
                    } else if (lineEntries == lineEntriesBotBoll) {
                        entry.setY(getBollDown(kChartList.size() - 1 - BOLLN, kChartList.size() - 1));
                    }

                }

            }
        }

    }

    /**
     * Overwrites the last candle from a bar model, but only when their times match; otherwise the
     * candle list is left as it is. size is the candle count and must be at least 1. This path
     * sets the shadow high and low, while the update path in refreshLast calls setHigh and setLow.
     */
    private void resetLastCandleEntry(int size, SymnbolKLineModel symnbolKLine) {
        CandleEntry candleEntry = lastEntries.get(size - 1);
        if (candleEntry.getTimetang().equals(symnbolKLine.getTimeRang())) {
            candleEntry.setX(size - 1);
            candleEntry.setShadowHigh((float) symnbolKLine.getHighest());
            candleEntry.setShadowLow((float) symnbolKLine.getMinimum());
            candleEntry.setOpen((float) symnbolKLine.getOpeningQuotation());
            candleEntry.setClose((float) symnbolKLine.getClosingQuotation());
        }

    }

    /**
     * Latest-close mode: draws a horizontal line at the last bar's closing price, with a price
     * marker in the given color. The marker and the line are created once and then updated, so
     * repeated draws do not add further limit lines to the right axis. On an empty list it returns
     * early and leaves any existing line where it was.
     */
    private void setHighLight(int color) {
        if (kChartList == null || kChartList.size() < 1) {
            return;
        }
        if (limitLinePriceMarkerView == null) {
            limitLinePriceMarkerView = new LimitLinePriceMarkerView(getContext(), color, digit);
        } else {
            limitLinePriceMarkerView.setColor(color);
        }
        // Re-applied on every call, so a digit change made after creation reaches the marker.
        limitLinePriceMarkerView.setDigital(digit);
        // The value is the last bar's closing price cast to float; it is used as both the line's
        // limit and its label text.
        float low = (float) kChartList.get(kChartList.size() - 1).getClosingQuotation();
        if (priceLimitLine == null) {
            priceLimitLine = new LimitLine(low, String.valueOf(low));
            priceLimitLine.setLineWidth(1f);
            priceLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT);
            priceLimitLine.setTextSize(10f);
            priceLimitLine.setTextStyle(Paint.Style.FILL);
            priceLimitLine.setMarkerView(limitLinePriceMarkerView);
            rightAxis.addLimitLine(priceLimitLine);
        } else {
            priceLimitLine.setLimit(low);
            priceLimitLine.setLabel(String.valueOf(low));
        }
        priceLimitLine.setLineColor(color);
    }

    /**
     * Fills the two legend TextViews. The top one lists an MA label only when that series has
     * points and its show flag is on, each label colored like its line, and it is hidden when
     * lineType has no moving averages. The bottom one shows the fixed BOLL(20) text for Bollinger
     * types and is otherwise emptied; it stays visible because the constructor made it so and
     * nothing here changes that.
     */
    private void setIndexInfor() {
        SpanUtils spanUtils = new SpanUtils();
        if (lineType == KLineType.KMA || lineType == KLineType.KMAANDBOLL) {
            if(lineEntriesMa5.size() > 0 && isShowMA5()){
                spanUtils.append("MA(5)  ").setForegroundColor(ResUtils.getColor(R.color.color_e0e73333));
            }
            if(lineEntriesMa10.size() > 0 && isShowMA10()){
                spanUtils.append("MA(10)  ").setForegroundColor(ResUtils.getColor(R.color.color_e0ca2973));
            }

            if(lineEntriesMa14.size() > 0 && isShowMA14()){
                spanUtils.append("MA(14)  ").setForegroundColor(ResUtils.getColor(R.color.color_e0006900));
            }
            if(lineEntriesMa20.size() > 0 && isShowMA20()){
                spanUtils.append("MA(20)  ").setForegroundColor(ResUtils.getColor(R.color.color_e0625cb7));
            }
            if(lineEntriesMa66.size() > 0 && isShowMA60()){
                spanUtils.append("MA(66)").setForegroundColor(ResUtils.getColor(R.color.color_e061105e));
            }
            indexTop.setText(spanUtils.create());
            indexTop.setVisibility(VISIBLE);
        }else {
            indexTop.setText("");
            indexTop.setVisibility(GONE);
        }

        if (lineType == KLineType.KBOLL || lineType == KLineType.KMAANDBOLL) {
            indexBot.setText("BOLL(20)");
        }else {
            indexBot.setText("");
        }

    }

    /**
     * Applies the common line style to an indicator data set.
     *
     * @param color
     */
    private void setLineDataSetAttr(LineDataSet set, int color){
        // Highlighting is off for indicator lines, so taps and drags highlight only the candle
        // set, which enables highlighting in setupSettingParameter. Circles are not drawn, so the
        // circle color set here has no visible effect.
        set.setColor(color);
        set.setLineWidth(1f);
        set.setCircleColor(Color.rgb(240, 238, 70));
        set.setCircleRadius(5f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawCircles(false);
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        set.setHighlightEnabled(false);
    }


    /**
     * 刷新标志线
     */

    private void setOpenCloseLimit(){
        // Open-close mode: places the shared priceLimitLine at closePrice and a second line,
        // openPriceLimitLine, at openPrice, each in its own color resource and labelled with the
        // price at the chart's digit count plus a localized string. Both are created once and
        // afterwards only moved and relabelled. It returns on an empty bar list even though both
        // prices come from setters, not from the bars.
        if(kChartList == null || kChartList.size() < 1){
            return;
        }
        int closeColor = ResUtils.getColor(R.color.color_9f9f9f);
        float close = (float) closePrice;
        if(priceLimitLine == null){
            priceLimitLine = new LimitLine(close,
                    StringUtils.getStringByDigits(closePrice,digit) + ResUtils.getString2(R.string.pingcang));
            priceLimitLine.setLineWidth(1f);
            priceLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT);
            priceLimitLine.setTextSize(10f);
            priceLimitLine.setTextStyle(Paint.Style.FILL);
            priceLimitLine.setTextColor(closeColor);
            priceLimitLine.setTypeface(Typeface.DEFAULT_BOLD);
            rightAxis.addLimitLine(priceLimitLine);
        } else {
            priceLimitLine.setLimit(close);
            priceLimitLine.setLabel(StringUtils.getStringByDigits(closePrice,digit) + ResUtils.getString2(R.string.pingcang));
        }
        priceLimitLine.setLineColor(closeColor);

        int priceColor = ResUtils.getColor(R.color.color_ff7241);
        float priceOpen = (float) openPrice;
        if(openPriceLimitLine == null){
            openPriceLimitLine = new LimitLine(priceOpen, StringUtils.getStringByDigits(openPrice,digit)
                    + ResUtils.getString2(R.string.kaicang));
            openPriceLimitLine.setLineWidth(1f);
            openPriceLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT);
            openPriceLimitLine.setTextSize(10f);
            openPriceLimitLine.setTextColor(priceColor);
            openPriceLimitLine.setTextStyle(Paint.Style.FILL);
            openPriceLimitLine.setTypeface(Typeface.DEFAULT_BOLD);
            rightAxis.addLimitLine(openPriceLimitLine);
        } else {
            openPriceLimitLine.setLimit(priceOpen);
            openPriceLimitLine.setLabel(StringUtils.getStringByDigits(openPrice,digit) + ResUtils.getString2(R.string.kaicang));
        }
        openPriceLimitLine.setLineColor(priceColor);

    }


    /**
     * Runs after reallyDraw so the legend reflects the series just rebuilt; drawComplete comes
     * from the base chart.
     */
    @Override
    protected  void afterDraw(){
        drawComplete();
        setIndexInfor();
    }

    /**
     * Rebuilds every entry list from kChartList: one candle per bar at x = index, plus a point for
     * each indicator once the bar index reaches that indicator's offset. With 25 bars, MA5 gets 21
     * points (x 4..24), MA20 and each Bollinger band get 6 points (x 19..24), and MA66 gets none.
     * An empty list returns before clearing anything, so the previous entries stay.
     */
    @Override
    protected  void beforDraw(){
        if(kChartList == null || kChartList.size() <=0){
            return;
        }
        lastEntries.clear();
        xAxisValue.clear();
        chartXValue.clear();
        lineEntriesMa5.clear();
        lineEntriesMa10.clear();
        lineEntriesMa14.clear();
        lineEntriesMa20.clear();
        lineEntriesMa66.clear();
        lineEntriesTopBoll.clear();
        lineEntriesMidBoll.clear();
        lineEntriesBotBoll.clear();
        for (int i = 0, size = kChartList.size(); i < size; i++) {
            SymnbolKLineModel symnbolKLine = kChartList.get(i);
            try {
                // The bar time is parsed as seconds and multiplied by 1000 for Date. A value that
                // is not a number loses only its x-axis label; its raw value still goes into
                // chartXValue, so the two lists can then differ in length.
                Long timestamp = Long.valueOf(symnbolKLine.getTimeRang());
                xAxisValue.add(DateUtils.formatDateTime(new Date(timestamp * 1000)));

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            chartXValue.add(symnbolKLine.getTimeRang());
            CandleEntry candleEntry = new CandleEntry(i, (float) symnbolKLine.getHighest(),
                    (float) symnbolKLine.getMinimum(), (float) symnbolKLine.getOpeningQuotation(), (float) symnbolKLine.getClosingQuotation());
            // The time tag lets refreshLast and resetLastCandleEntry match a live bar to this
            // candle.
            candleEntry.setTimetang(symnbolKLine.getTimeRang());
            lastEntries.add(candleEntry);
            if (i >= MA5) {
                lineEntriesMa5.add(new Entry(i, getAverage(i - MA5, i)));
            }
            if (i >= MA10) {
                lineEntriesMa10.add(new Entry(i, getAverage(i - MA10, i)));
            }
            if (i >= MA14) {
                lineEntriesMa14.add(new Entry(i, getAverage(i - MA14, i)));
            }
            if (i >= MA20) {
                lineEntriesMa20.add(new Entry(i, getAverage(i - MA20, i)));
            }
            if (i >= MA66) {
                lineEntriesMa66.add(new Entry(i, getAverage(i - MA66, i)));
            }
            if (i >= BOLLN) {
                lineEntriesTopBoll.add(new Entry(i, getBollUp(i - BOLLN, i)));
                // Middle and bottom band entries also carry the bar index as their data object;
                // the top band entry does not.
                lineEntriesMidBoll.add(new Entry(i, getAverage(i - BOLLN, i), i));
                lineEntriesBotBoll.add(new Entry(i, getBollDown(i - BOLLN, i), i));
            }
        }

    }



    /**
     * Prices for open-close mode, set from outside; they drive setOpenCloseLimit and widen the y
     * range in reallyDraw.
     */
    private double openPrice;

    private double closePrice;

    /**
     * Second limit line, used only by setOpenCloseLimit.
     */
    private LimitLine openPriceLimitLine;

    public double getClosePrice() {
        return closePrice;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public boolean isOutOpenClosePrice() {
        return outOpenClosePrice;
    }

    /**
     * Chooses between the two limit-line modes in reallyDraw: true shows the open and close lines
     * and stretches the y axis to include them, false marks the latest close.
     */
    private boolean outOpenClosePrice = false;

    public boolean isShowMA10() {
        return showMA10;
    }

    public boolean isShowMA14() {
        return showMA14;
    }

    public boolean isShowMA20() {
        return showMA20;
    }

    public boolean isShowMA5() {
        return showMA5;
    }

    public boolean isShowMA60() {
        return showMA60;
    }

    /**
     * Per-series visibility flags, all false until set. reallyDraw and setIndexInfor skip any
     * series whose flag is off; the 66-bar series is governed by showMA60.
     */
    private boolean showMA5;

    private boolean showMA10;

    private boolean showMA14;

    private boolean showMA20;

    private boolean showMA60;


    /**
     * Pushes the rebuilt lists into the chart. Each data set is told its list changed, every
     * indicator set is detached, and sets are re-attached by lineType and bar count, each moving
     * average only if its flag is on. After that, limit lines, markers and axes are updated and
     * the chart is redrawn. The method is synchronized, so two calls on the same view cannot run
     * at the same time.
     */
    @Override
    protected synchronized void reallyDraw() {
        // Clearing any fixed bounds lets auto-scaling work out the range again; open-close mode
        // sets the bounds again further down.
        rightAxis.resetAxisMaximum();
        rightAxis.resetAxisMinimum();
        set.notifyDataSetChanged();
        lineDataSetMa5.notifyDataSetChanged();
        lineDataSetMa10.notifyDataSetChanged();
        lineDataSetMa14.notifyDataSetChanged();
        lineDataSetMa20.notifyDataSetChanged();
        lineDataSetMa60.notifyDataSetChanged();
        lineDataSetTopBoll.notifyDataSetChanged();
        lineDataSetMidBoll.notifyDataSetChanged();
        lineDataSetBotBoll.notifyDataSetChanged();
        // The combined data is created once around the candle data and reused on later draws.
        if (data == null) {
            data = new CombinedData();
            data.setData(candleData);
        }
        combinedChart.setXAxisValue(chartXValue);
        int size = kChartList.size();
        // Empties lineData and detaches every indicator set from the combined data, so only the
        // sets chosen below are drawn this time and none is attached twice.
        lineData.clearValues();
        data.removeDataSet(lineDataSetTopBoll);
        data.removeDataSet(lineDataSetMidBoll);
        data.removeDataSet(lineDataSetBotBoll);
        data.removeDataSet(lineDataSetMa5);
        data.removeDataSet(lineDataSetMa10);
        data.removeDataSet(lineDataSetMa14);
        data.removeDataSet(lineDataSetMa20);
        data.removeDataSet(lineDataSetMa60);

        if (lineType == KLineType.KMA || lineType == KLineType.KMAANDBOLL) {
            // The tiers compare the bar count with the offsets, longest first. Example: 15 bars
            // falls in the MA14 tier, where MA5, MA10 and MA14 may be attached but not MA20 or
            // MA66. Within a tier, a set is added only if its show flag is on.
            if(size >= MA66){
                if (!lineData.getDataSets().contains(lineDataSetMa5) && showMA5) {
                    lineData.addDataSet(lineDataSetMa5);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa10)&& showMA10) {
                    lineData.addDataSet(lineDataSetMa10);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa14)&& showMA14) {
                    lineData.addDataSet(lineDataSetMa14);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa20)&& showMA20) {
                    lineData.addDataSet(lineDataSetMa20);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa60)&& showMA60) {
                    lineData.addDataSet(lineDataSetMa60);
                }
            } else if (size >= MA20 && size < MA66) {
                if (!lineData.getDataSets().contains(lineDataSetMa5) && showMA5) {
                    lineData.addDataSet(lineDataSetMa5);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa10) && showMA10) {
                    lineData.addDataSet(lineDataSetMa10);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa14)&& showMA14) {
                    lineData.addDataSet(lineDataSetMa14);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa20)&& showMA20) {
                    lineData.addDataSet(lineDataSetMa20);
                }
            } else if (size >= MA14 && size < MA20) {
                if (!lineData.getDataSets().contains(lineDataSetMa5)&& showMA5) {
                    lineData.addDataSet(lineDataSetMa5);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa10)&& showMA10) {
                    lineData.addDataSet(lineDataSetMa10);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa14)&& showMA14) {
                    lineData.addDataSet(lineDataSetMa14);
                }

            } else if (size >= MA10 && size < MA14) {
                if (!lineData.getDataSets().contains(lineDataSetMa5)&& showMA5) {
                    lineData.addDataSet(lineDataSetMa5);
                }
                if (!lineData.getDataSets().contains(lineDataSetMa10)&& showMA10) {
                    lineData.addDataSet(lineDataSetMa10);
                }


            } else if (size >= MA5 && size < MA10) {
                // With fewer than 4 bars, no moving average is attached.
                if (!lineData.getDataSets().contains(lineDataSetMa5)&& showMA5) {
                    lineData.addDataSet(lineDataSetMa5);
                }
            }
        }


        if (lineType == KLineType.KBOLL || lineType == KLineType.KMAANDBOLL) {
            // The bands need 19 bars or more; all three are attached together and have no show
            // flag.
            if (size >= BOLLN) {
                if (!lineData.getDataSets().contains(lineDataSetTopBoll)) {
                    lineData.addDataSet(lineDataSetTopBoll);
                }
                if (!lineData.getDataSets().contains(lineDataSetMidBoll)) {
                    lineData.addDataSet(lineDataSetMidBoll);
                }
                if (!lineData.getDataSets().contains(lineDataSetBotBoll)) {

                    lineData.addDataSet(lineDataSetBotBoll);
                }
            }

        }

        lineData.notifyDataChanged();
        // For NONE, lineData is not set on the combined data and the getLineData call only reads
        // it. lineData holds no sets at this point anyway, because neither block above adds any
        // for NONE.
        if(lineType == KLineType.NONE){
            combinedChart.getLineData();
        }else {
            data.setData(lineData);
        }

        // Price marker shown on highlight, built once with the digit count current at that time;
        // setDigit keeps it updated afterwards.
        if (realPriceMarkerView == null) {
            realPriceMarkerView = new RealPriceMarkerView(getContext(),
                    getResources().getColor(R.color.color_585858),
                    getResources().getColor(R.color.color_585858),
                    digit);
            realPriceMarkerView.setPosition(IMarker.MarkerPosition.RIGHT);
            combinedChart.setMarker(realPriceMarkerView);
        }

        if (timeMarkerView == null) {
            timeMarkerView = new TimeMarkerView(getContext(), xAxisValue, kChartList);
            combinedChart.setVerticalMarker(timeMarkerView);
            timeMarkerView.setPosition(IMarker.MarkerPosition.BOTTOM);
        }
        // Refreshed on every draw because timeRange can change between draws while the same marker
        // object is kept.
        timeMarkerView.setTimeRange(timeRange);

        if (kChartList.size() > 0) {
            if (outOpenClosePrice) {
                setOpenCloseLimit();
            } else {
                // The color follows the last bar's direction. Its close and open are each
                // formatted to the bar's own digits and parsed back before subtracting, so they
                // are compared at that precision. Example: close 12 and open 15 give -3, which is
                // below 0, so the decrease color is used; equal values keep the increase color.
                int highLightColor = candleIncreaseColor;
                SymnbolKLineModel latest = kChartList.get(kChartList.size() - 1);
                double rangeNumber = DoubleUtil.parseDouble(StringUtils.getStringByDigits(latest.getClosingQuotation(),latest.getDigits()));
                double openNumber = DoubleUtil.parseDouble(StringUtils.getStringByDigits(latest.getOpeningQuotation(),latest.getDigits()));
                double diff =DoubleUtil.parseDouble(StringUtils.getStringByDigits(rangeNumber-openNumber,latest.getDigits()));
                if (diff < 0) {
                    highLightColor = candleDecreaseColor;
                }
                setHighLight(highLightColor);
            }
        }

        data.notifyDataChanged();
        // Adds a quarter of a bar of padding past the last candle's x; the left side gets half a
        // bar from the x-axis minimum of -0.5.
        xAxis.setAxisMaximum(data.getXMax() + 0.25F);
        // The second argument is true on the first draw and while setLineType is redrawing.
        combinedChart.setData(data, combinedChart.getData() == null || isChangeDataSet);

        // Stretches the price axis so both limit lines fit, with a tenth of the range added as
        // margin on each side. Example: open 110, close 100 and data from 95 to 105 give yMax 110,
        // yMin 95 and offset 1.5, so the axis runs from 93.5 to 111.5. The locals shadow the
        // fields, which is why the fields are read through this.
        if (outOpenClosePrice) {
            float openPrice = (float) Math.max(this.openPrice, closePrice);
            float closePrice = (float) Math.min(this.openPrice, this.closePrice);
            float yMax = Math.max(openPrice, data.getYMax());
            float yMin = Math.min(closePrice, data.getYMin());
            float offset = Math.abs(yMax - yMin) / 10;
            rightAxis.setAxisMaximum(yMax + offset);
            rightAxis.setAxisMinimum(yMin - offset);
        }

        resetDefaultMaxXCount();
        // A pending scroll target is applied once: any fling is stopped, the view moves there, and
        // toXIndex is set to -1 so later draws do not move the view again.
        if (toXIndex > 0) {
            stopDeceleration();
            moveViewTox(false, toXIndex, -20, 0);
            toXIndex = -1;
        }
        combinedChart.invalidate();
    }


    /**
     * Applies one live bar. With update true, a bar with the latest bar's time overwrites its
     * prices in place and a bar with a new time is appended; with update false, the latest model
     * is swapped for the incoming one only when the times match. Candle entries follow the same
     * rule, and then every indicator series is refreshed with added, which is true only when a bar
     * was appended. kChartList, xAxisValue and chartXValue must be non-empty, since their last
     * elements are read without a check. No draw method of this class is called here.
     */
    @Override
    public  void refreshLast(SymnbolKLineModel SymnbolKLine, boolean update,List<SymnbolKLineModel> list) {
        SymnbolKLineModel latest = kChartList.get(kChartList.size() - 1);
        boolean added = false;

        if (update) {
            if (latest.getTimeRang().equals(SymnbolKLine.getTimeRang())) {
                latest.setHighest(SymnbolKLine.getHighest());
                latest.setOpeningQuotation(SymnbolKLine.getOpeningQuotation());
                latest.setMinimum(SymnbolKLine.getMinimum());
                latest.setClosingQuotation(SymnbolKLine.getClosingQuotation());
            } else {
                kChartList.add(SymnbolKLine);
                added = true;
            }

            // The time is taken as seconds and multiplied by 1000; a non-numeric time throws
            // NumberFormatException here, whereas beforDraw catches it.
            String createTime = DateUtils.formatDateTime(new Date(Long.parseLong(SymnbolKLine.getTimeRang()) * 1000));
            // The label and the raw value are appended only when they differ from the current last
            // one, so an update to the existing bar does not duplicate them.
            if(!xAxisValue.get(xAxisValue.size() - 1).equals(createTime)) {
                xAxisValue.add(createTime);
            }
            String chartXValue = SymnbolKLine.getTimeRang();
            if(!this.chartXValue.get(this.chartXValue.size() - 1).equals(chartXValue)) {
                this.chartXValue.add(chartXValue);
            }
        } else {
            if (latest.getTimeRang().equals(SymnbolKLine.getTimeRang())) {
                kChartList.remove(kChartList.size() - 1);
                kChartList.add(SymnbolKLine);
            }

            String createTime = DateUtils.formatDateTime(new Date(Long.parseLong(SymnbolKLine.getTimeRang()) * 1000));
            // When the last label matches, it is replaced by the same formatted text; a bar with a
            // new time adds no label on this path.
            if (xAxisValue.get(xAxisValue.size() - 1).equals(createTime)) {
                xAxisValue.remove(xAxisValue.size() - 1);
                xAxisValue.add(DateUtils.formatDateTime(new Date(Long.parseLong(SymnbolKLine.getTimeRang()) * 1000)));
            }
            if (this.chartXValue.get(this.chartXValue.size() - 1).equals(SymnbolKLine.getTimeRang())) {
                this.chartXValue.remove(this.chartXValue.size() - 1);
                this.chartXValue.add(SymnbolKLine.getTimeRang());
            }

        }
        HistoryResponseHelper.INSTANCE.toDealStringList(xAxisValue);
        HistoryResponseHelper.INSTANCE.toDealStringList(this.chartXValue);

        // Only the update path hands each model in list to the helper together with the candle
        // entries, and it does so before the last candle is updated below.
        if (update) {
            for (int i = 0; i < list.size(); i++) {
                HistoryResponseHelper.INSTANCE.reviewEntryList(lastEntries,list.get(i));
            }
        }

        if (lastEntries.size() > 0) {
            int size = lastEntries.size();
                if (update) {
                    CandleEntry lastCandle = lastEntries.get(size - 1);
                    if (lastCandle.getTimetang().equals(SymnbolKLine.getTimeRang())) {
                        lastCandle.setHigh((float) SymnbolKLine.getHighest());
                        lastCandle.setOpen((float) SymnbolKLine.getOpeningQuotation());
                        lastCandle.setLow((float) SymnbolKLine.getMinimum());
                        lastCandle.setClose((float) SymnbolKLine.getClosingQuotation());
                    } else {
                        // The new candle goes at x = current candle count, just after the last
                        // one, and gets the bar time as its tag.
                        CandleEntry candleEntry = new CandleEntry(size, (float) SymnbolKLine.getHighest(),
                                (float) SymnbolKLine.getMinimum(), (float) SymnbolKLine.getOpeningQuotation(),
                                (float) SymnbolKLine.getClosingQuotation());
                        candleEntry.setTimetang(SymnbolKLine.getTimeRang());
                        lastEntries.add(candleEntry);

                    }

                } else {
                    resetLastCandleEntry(size, SymnbolKLine);
                }

        } else {

            // With no candles yet, the bar becomes the first candle at x 0.
            CandleEntry candleEntry = new CandleEntry(0, (float) SymnbolKLine.getHighest(),
                    (float) SymnbolKLine.getMinimum(), (float) SymnbolKLine.getOpeningQuotation(),
                    (float) SymnbolKLine.getClosingQuotation());
            candleEntry.setTimetang(SymnbolKLine.getTimeRang());
            lastEntries.add(candleEntry);
        }
        HistoryResponseHelper.INSTANCE.toDealStringList(lastEntries);

        // added is passed, not update, so a price change to the existing bar only recomputes each
        // series' last point, while a new bar shifts that point back and appends one.
        refreshLineEntries(lineEntriesMa5, added,MA5);
        refreshLineEntries(lineEntriesMa10, added,MA10);
        refreshLineEntries(lineEntriesMa14, added,MA14);
        refreshLineEntries(lineEntriesMa20, added,MA20);
        refreshLineEntries(lineEntriesMa66, added,MA66);
        refreshLineEntriesBoll(lineEntriesTopBoll, added);
        refreshLineEntriesBoll(lineEntriesMidBoll, added);
        refreshLineEntriesBoll(lineEntriesBotBoll, added);

    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    @Override
    public void setDigit(int digit) {
        // Besides storing the digit count in the base class, this forwards it to the price marker
        // and installs a right-axis formatter that reads this.digit each time a label is
        // formatted, so the labels follow later digit changes.
        super.setDigit(digit);
        if(realPriceMarkerView != null){
            realPriceMarkerView.setDigital(digit);
        }
        // Hide the label of the top axis entry
        yAxisValueFormatter = (value, axis) -> {
            // With the six forced labels from setupSettingParameter this is index 5 of the axis
            // label values; only an exact float match is blanked.
            float limitValue = rightAxis.mEntries[axis.getLabelCount() - 1];
            if(limitValue == value){
                return "";
            }else {
               return StringUtils.getStringByDigits(value,this.digit);
            }

        };
        rightAxis.setValueFormatter(yAxisValueFormatter);

        combinedChart.invalidate();
    }

    /**
     * Switches which indicators are shown and redraws at once, running the three draw steps in the
     * order they need: lists first, then chart data, then the legend. On an empty list it returns
     * right after setting the flag, so isChangeDataSet stays true until a later call that does
     * redraw.
     */
    public void setLineType(KLineType lineType) {
        this.lineType = lineType;
        isChangeDataSet = true;
        if(kChartList == null || kChartList.size() == 0){
            return;
        }
        beforDraw();
        reallyDraw();
        afterDraw();
        isChangeDataSet = false;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    /**
     * True installs FMYAxisRightRenderer on the chart's right axis; false only clears the flag and
     * keeps whichever renderer is installed. The new mode takes effect on the next reallyDraw.
     */
    public void setOutOpenClosePrice(boolean outOpenClosePrice) {
        this.outOpenClosePrice = outOpenClosePrice;
        if(outOpenClosePrice){
            combinedChart.setRendererRightYAxis(new FMYAxisRightRenderer(combinedChart.getViewPortHandler(), combinedChart.getAxisRight(),
                    combinedChart.getTransformer(YAxis.AxisDependency.RIGHT)));
        }
    }

    public void setShowMA10(boolean showMA10) {
        this.showMA10 = showMA10;
    }

    public void setShowMA14(boolean showMA14) {
        this.showMA14 = showMA14;
    }

    public void setShowMA20(boolean showMA20) {
        this.showMA20 = showMA20;
    }

    public void setShowMA5(boolean showMA5) {
        this.showMA5 = showMA5;
    }

    public void setShowMA60(boolean showMA60) {
        this.showMA60 = showMA60;
    }

    /**
     * One-time chart setup called from the constructor: interaction flags, the free-drawing marker
     * factory, the right, left and x axes, and the candle and indicator data sets that wrap this
     * view's entry lists. It must run before any draw, since reallyDraw uses the sets and axes it
     * creates.
     */
    protected void setupSettingParameter() {
        combinedChart.setDescription(null);
        combinedChart.setLogEnabled(false);
        combinedChart.getLegend().setEnabled(false);
        combinedChart.setDrawMarkers(true);
        // Y scaling and Y dragging are off while X scaling is on, so zooming and panning happen
        // only along the time axis.
        combinedChart.setScaleYEnabled(false);
        combinedChart.setScaleXEnabled(true);
        combinedChart.setClickable(true);
        combinedChart.setExtraTopOffset(0f);
        combinedChart.setNoDataText("");
        combinedChart.setHighlightPerTapEnabled(true);
        combinedChart.setHighlightPerDragEnabled(true);
        combinedChart.setAutoScaleMinMaxEnabled(true);
        combinedChart.setDrawMarkerViews(true);
        combinedChart.setDragOffsetX(20f);
        combinedChart.setDoubleTapToZoomEnabled(false);
        // if true ,then can drag-zoom-in
        combinedChart.setPinchZoom(false);
        // if false, you can only drag on the x-axis direction
        combinedChart.setDragYEnabled(false);
        // Candles are drawn before lines, so the indicators appear on top of the candles.
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.SCATTER
        });
        // Supplies a new free marker for each touch-drawn shape, choosing its kind from
        // markerType, stamping it with graphId and tying it to the right axis.
        combinedChart.setTouchToBeMarkerListener(new ITouchToBeMarker() {

            @Override
            public YAxis.AxisDependency getAxisDependency() {
                return YAxis.AxisDependency.RIGHT;
            }

            @Override
            public IFreeMarker getMarker() {
                IFreeMarker marker = null;
                if (markerType == IFreeMarker.FreeMarkerType.Text) {
                    marker = new DrawTextMarker(KLineChartMaAndBoll.this.mContext, combinedChart, markerLineColor, mMarkerText);
                } else if (markerType == IFreeMarker.FreeMarkerType.Slash) {
                    marker = new SlashFreeMarker(markerLineColor);
                } else if (markerType == IFreeMarker.FreeMarkerType.Vertical) {
                    marker = new LineFreeMarker(combinedChart, IFreeMarker.FreeMarkerType.Vertical, markerLineColor);
                } else if (markerType == IFreeMarker.FreeMarkerType.Horizontal) {
                    marker = new LineFreeMarker(combinedChart, IFreeMarker.FreeMarkerType.Horizontal, markerLineColor);
                }
                marker.setId(graphId);
                return marker;
            }
        });
        combinedChart.setIsDrawOther(false);//绘制别的动画
        // The right axis carries every data set, since each one uses AxisDependency.RIGHT; its
        // width is pinned at 60, so label length does not change the plot area.
        rightAxis = combinedChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(candleGridColor);
        rightAxis.setDrawLabels(true);
        rightAxis.setMinWidth(60);
        rightAxis.setMaxWidth(60);
        // Six evenly spaced labels, forced; the formatter installed by setDigit relies on this
        // count to find the top label.
        rightAxis.setLabelCount(6, true);
        rightAxis.setTextColor(ResUtils.getColor(R.color.color_999999));
        rightAxis.setDrawTopYLabelEntry(false);
        rightAxis.setDrawLimitLinesBehindData(false);
        rightAxis.setValueFormatter(yAxisValueFormatter);
        rightAxis.setAxisLineWidth(1);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setGridLineWidth(1f);
        // Leaves 20 percent of the range free below the lowest value.
        rightAxis.setSpaceBottom(20F);
        rightAxis.enableGridDashedLine(10F, 10F, 0F);

        // The left axis is disabled and given zero width, so only the right axis takes up space.
        leftAxis = combinedChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGridColor(candleGridColor);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(ResUtils.getColor(R.color.color_999999));
        leftAxis.setAxisLineWidth(1);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setEnabled(false);
        leftAxis.setMinWidth(0);
        leftAxis.setMaxWidth(0);
        xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(ResUtils.getColor(R.color.color_999999));
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(candleGridColor);
        xAxis.setGridLineWidth(1f);
        xAxis.setAxisLineWidth(1);
        xAxis.setValueFormatter(xAxisValueFormatter);
        // A minimum of -0.5 gives the first candle, at x 0, half a bar of room on the left.
        xAxis.setAxisMinimum(-0.5F);
        xAxis.setDrawFirstLabel(false);
        xAxis.setDrawLastLabel(false);
        xAxis.enableGridDashedLine(10F, 10F, 0F);
        xAxis.setDrawGridLinesBehindData(false);

        candleData = new CandleData();

         // The sets are built once around the field lists; later code must change those lists in
         // place, not assign new ones, or the chart would keep drawing the old lists.
         set = new CandleDataSet( lastEntries, "");
        set.setShadowColorSameAsCandle(true);
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        candleData.addDataSet(set);
        lineData = new LineData();
        lineDataSetMa5 = new LineDataSet(lineEntriesMa5, "line-data5");
        lineDataSetMa5.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSetTopBoll = new LineDataSet(lineEntriesTopBoll, "line-bolltop");
        lineDataSetTopBoll.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSetMa10 = new LineDataSet(lineEntriesMa10, "line-data10");
        lineDataSetMa10.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSetMa14 = new LineDataSet(lineEntriesMa14, "line-data14");
        lineDataSetMa14.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSetMa20 = new LineDataSet(lineEntriesMa20, "line-data20");
        lineDataSetMa20.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSetMidBoll = new LineDataSet(lineEntriesMidBoll, "line-bollmid");
        lineDataSetMidBoll.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSetMa60 = new LineDataSet(lineEntriesMa66, "line-data20");
        lineDataSetMa60.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSetBotBoll = new LineDataSet(lineEntriesBotBoll, "line-bollbot");
        lineDataSetBotBoll.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set.setColor(Color.rgb(80, 80, 80));
        set.setValueTextSize(10f);
        set.setDrawValues(false);
        // change the color shadows of the candles
        set.setShadowColor(candleShadowColor);
        set.setShowCandleBar(true);//是否绘制k线
        // change the width of the shadows of the candles
        set.setShadowWidth(1f);
        // Neutral candles, where close equals open, use the increase color, the same choice
        // reallyDraw makes for a zero difference.
        set.setDecreasingColor(candleDecreaseColor);
        set.setDecreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
        set.setIncreasingColor(candleIncreaseColor);
        set.setIncreasingPaintStyle(Paint.Style.FILL_AND_STROKE);
        set.setNeutralColor(candleIncreaseColor);
        set.setDrawHorizontalHighlightIndicator(true);
        set.setDrawVerticalHighlightIndicator(true);
        set.setHighlightEnabled(true);
        set.setHighlightLineWidth(1f);
        // A bar space of 0.2 leaves a gap between neighbouring candle bodies.
        set.setBarSpace(0.2f);
        set.enableDashedHighlightLine(10, 5, 0);
        set.setHighLightColor(getResources().getColor(R.color.color_585858));

        setLineDataSetAttr(lineDataSetMa5, getResources().getColor(R.color.color_e0e73333));
        setLineDataSetAttr(lineDataSetMa10, getResources().getColor(R.color.color_e0ca2973));
        setLineDataSetAttr(lineDataSetMa14,getResources().getColor(R.color.color_e0006900));
        setLineDataSetAttr(lineDataSetMa20,getResources().getColor(R.color.color_e0625cb7));
        setLineDataSetAttr(lineDataSetMa60,getResources().getColor(R.color.color_e061105e));

        setLineDataSetAttr(lineDataSetTopBoll, getResources().getColor(R.color.color_1b75bb));
        setLineDataSetAttr(lineDataSetMidBoll, getResources().getColor(R.color.color_e022bffa));
        setLineDataSetAttr(lineDataSetBotBoll, getResources().getColor(R.color.color_e0349999));
    }


}
