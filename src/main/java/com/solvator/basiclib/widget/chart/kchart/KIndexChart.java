/*
 * Combines three stacked K-line charts into one view that stays in step: a main price chart with
 * MA/BOLL overlays, a second indicator chart toggled by the MACD type, and an RSI chart. Linkage
 * listeners mirror pans and zooms, a highlighted bar is copied to the other two charts, and each
 * live price tick is pushed to all three. A tick either updates the last bar or, when a new bar is
 * due, fetches recent history over HTTP and appends it; a loading flag blocks further ticks until
 * that request ends. User drawings live in each chart's marker list, and every add, move and
 * delete is pushed onto an undo stack tagged with graph id 1, 2 or 3, which the drawing-tool
 * helper's cancel action replays newest first. Whether drawings are shown is stored in preferences
 * under symbol plus time range, and initData records both before the saved flag is read.
 */
package com.solvator.basiclib.widget.chart.kchart;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solvator.basiclib.R;
import com.solvator.basiclib.data.sharepreference.FirstFlagSharePreference;
import com.solvator.basiclib.data.viewmodel.MoveModel;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.event.ChangeScreenStatus;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.ChartDIYHelper;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.request.KlineRequest;
import com.solvator.basiclib.net.model.newmodel.response.TradingViewDetailHistoryResponse;
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.HistoryResponseHelper;
import com.solvator.basiclib.utils.KTimeUtil;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.widget.chart.kchart.listener.ChartLinkageListener;
import com.solvator.basiclib.widget.chart.markerView.DrawTextMarker;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

/**
 * 某品种走势详情K线
 *
 */

public class KIndexChart extends RelativeLayout
{
    /**
     * Main chart, graph id 1. It owns kChartList, the bar list that the selection callback, tick
     * refreshes and history requests all read and change.
     */
    private KLineChartMaAndBoll kLineChart;
    /**
     * Second chart, graph id 2. setType shows or hides it for the MACD type.
     */
    private KLineChartMacdAndRsi kLineChartMR;
    /**
     * Third chart, graph id 3. initView gives it the RSI line type, and setType shows or hides it
     * for the RSI type.
     */
    private KLineChartMacdAndRsi kLineChartRsi;
    /** 线性联动监听 */
    private ChartLinkageListener maChartLinkageListener;
    /**
     * Each linkage listener takes one chart as its source and the other two as followers; initView
     * builds one per chart.
     */
    private ChartLinkageListener mrChartLinkageListener;
    private ChartLinkageListener rsiChartLinkageListener;

    /**
     * Deletes the marker now being edited. It is shown while a marker is editable and hidden after
     * each delete, each empty tap and each initData.
     */
    private ImageView chartDIYDeleteImage;
    private ImageView chartDIYDeleteImageAll;
    private ImageView chartDIYVisiableImage;
    /**
     * Whether user drawings are drawn on the charts. It is loaded from and saved to preferences
     * under the key symbol + timeRange.
     */
    private boolean isChartDIYVisiable = false;
    private Context mContext;
    /**
     * True while a history request for a new bar is running. refresh and refreshForDemo drop every
     * tick until the request's success consumer or error handler resets it.
     */
    private boolean isLoadData = false;
    /**
     * Undo stack of drawing actions. Each entry holds the graph id (1, 2 or 3), the action type
     * and a copy of the marker's points, labels and edit flag taken when the action was recorded;
     * it is emptied on delete-all and when the tools close.
     */
    public Stack<MoveModel> mMoveStack = new Stack<>();
    /**
     * Holds the 3-second auto-hide timer for a highlighted bar. It is cleared before each new
     * timer is added and again in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable = null;
    private String symbol;
    private String timeRange;

    /**
     * Text-input dialog, built on first use by showTextDialog and reused after that.
     */
    private CustomPromptDialog mDrawTextDialog;

    public KIndexChart(Context context) {
        this(context,null);
    }

    public KIndexChart(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public KIndexChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflated without a parent, so the layout root's own params are not applied; addView then
        // makes the inflated view fill this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.k_index_chart_layout, null);
        this.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Charts, listeners and buttons are all looked up here, so every other method relies on
        // the constructor having run initView.
        initView(view);
        initParamters();
    }

    /**
     * True while a bar other than the newest is highlighted on the main chart. While true, live
     * ticks do not overwrite the prices reported for that bar.
     */
    private boolean onValueSelected = false;

    private void initView(View view) {
        mCompositeDisposable = new CompositeDisposable();

        kLineChart = view.findViewById(R.id.k_chart);
        kLineChartMR = view.findViewById(R.id.k_chartMR);
        kLineChartRsi = view.findViewById(R.id.k_chartRsi);
        // Only the third chart is given a line type here; the other two get theirs later through
        // setType.
        kLineChartRsi.setLineType(KBaseChart.KLineType.RSI);
        // Graph ids 1, 2 and 3 are what undo entries and the delete button use to find the chart a
        // marker belongs to.
        kLineChart.setGraphId(1);
        kLineChartMR.setGraphId(2);
        kLineChartRsi.setGraphId(3);
        // Gestures on the main chart are forwarded to the other two charts so pans and zooms stay
        // aligned. The two listeners below do the same with the second and RSI charts as source.
        maChartLinkageListener = new ChartLinkageListener(kLineChart.getChart(), new Chart[]{kLineChartMR.getChart(),kLineChartRsi.getChart()});
        kLineChart.setOnChartGestureListener(maChartLinkageListener);

        mrChartLinkageListener = new ChartLinkageListener(kLineChartMR.getChart(), new Chart[]{kLineChart.getChart(),kLineChartRsi.getChart()});
        kLineChartMR.setOnChartGestureListener(mrChartLinkageListener);

        rsiChartLinkageListener = new ChartLinkageListener(kLineChartRsi.getChart(), new Chart[]{kLineChart.getChart(),kLineChartMR.getChart()});
        kLineChartRsi.setOnChartGestureListener(rsiChartLinkageListener);

        // Selection on the main chart drives the follower highlights, the reported prices and the
        // auto-hide timer. Selections on the other two charts only mirror the highlight.
        kLineChart.combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    // The highlight is cloned before its horizontal line is switched off. The main
                    // chart keeps its own crosshair through the original, while the follower
                    // charts draw only the vertical line.
                    Highlight leftH = (Highlight) h.clone();
                    leftH.setDrawHorizontalLine(false);
                    kLineChartMR.combinedChart.highlightValues(new Highlight[]{leftH});
                    kLineChartRsi.combinedChart.highlightValues(new Highlight[]{leftH});
                    // The entry's x is the bar index, and the highlight's x is used when no entry
                    // is given. For example, x = 12.0 selects kChartList.get(12).
                    int touchIndex  = (int)(e != null ? e.getX() : leftH.getX());
                    if(touchIndex < kLineChart.kChartList.size()) {
                        // The size is checked again after this call, so the get below stays in
                        // range if the call shortens the list.
                        HistoryResponseHelper.INSTANCE.distinctByKLineData(kLineChart.kChartList);
                        if(touchIndex < kLineChart.kChartList.size()) {
                            SymnbolKLineModel model = kLineChart.kChartList.get(touchIndex);
                            // Selecting the newest bar (index size - 1) leaves live updates on,
                            // and any older bar freezes them. With 50 bars, index 49 gives false
                            // and index 12 gives true.
                            onValueSelected = touchIndex == kLineChart.kChartList.size() - 1 ? false : true;
                            if (priceCallBack != null) {
                                // Reports the selected bar's high, open, low and close, in the
                                // order PriceCallBack declares.
                                priceCallBack.price(model.getHighest(), model.getOpeningQuotation(), model.getMinimum(), model.getClosingQuotation());
                            }
                        }
                    }
                    //需要三秒没有点击就标记和切片消失
                    if (mCompositeDisposable != null)
                        mCompositeDisposable.clear();
                    // Clearing first cancels any pending timer, so every new selection restarts
                    // the 3-second countdown rather than an older timer hiding the new highlight
                    // early.
                    if (mCompositeDisposable != null) {
                        mCompositeDisposable.add(Observable.timer(3, TimeUnit.SECONDS)
                                .compose(RxUtils.applySchedulers())
                                .subscribe(aLong -> {
                                    //隐藏标记和切片
                                    kLineChart.combinedChart.highlightValue(null);
                                    // Called directly after the main highlight is cleared, so the
                                    // follower charts are cleared too and the reported prices go
                                    // back to the newest bar.
                                    onNothingSelected();
                                }, Throwable::printStackTrace));
                    }
                } catch (CloneNotSupportedException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected() {
                kLineChartMR.combinedChart.highlightValues(null);
                kLineChartRsi.combinedChart.highlightValues(null);
                onValueSelected = false;
                // Needs more than one bar; with a single bar no prices are reported here.
                if (priceCallBack != null && kLineChart.kChartList.size()>1) {
                    SymnbolKLineModel model = kLineChart.kChartList.get(kLineChart.kChartList.size() - 1);
                    priceCallBack.price(model.getHighest(), model.getOpeningQuotation(), model.getMinimum(), model.getClosingQuotation());
                }
            }
        });

        // Highlights on the RSI chart are mirrored to the other two charts. Unlike the main chart,
        // this sets no price callback, no selection flag and no timer.
        kLineChartRsi.combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    Highlight leftH = (Highlight) h.clone();
                    leftH.setDrawHorizontalLine(false);
                    kLineChartMR.combinedChart.highlightValues(new Highlight[]{leftH});
                    kLineChart.combinedChart.highlightValues(new Highlight[]{leftH});
                } catch (CloneNotSupportedException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected() {
                kLineChartMR.combinedChart.highlightValues(null);
                kLineChart.combinedChart.highlightValues(null);
            }
        });

        // Same mirroring with the second chart as the source.
        kLineChartMR.combinedChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                try {
                    Highlight leftH = (Highlight) h.clone();
                    leftH.setDrawHorizontalLine(false);
                    kLineChart.combinedChart.highlightValues(new Highlight[]{leftH});
                    kLineChartRsi.combinedChart.highlightValues(new Highlight[]{leftH});
                } catch (CloneNotSupportedException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected() {
                kLineChart.combinedChart.highlightValues(null);
                kLineChartRsi.combinedChart.highlightValues(null);
            }
        });

        // Touch-mode changes drive the drawing behaviour. The three listeners differ only in which
        // chart is the source and in the graph id passed to addMoveHandle.
        kLineChart.combinedChart.getOnTouchListener().setTouchModeChangeListener(new ChartTouchListener.TouchModeChangeListener() {
            @Override
            public void touchModeChange(int mode, IFreeMarker iFreeMarker, boolean isLongPress) {
                // A long press that ends in NONE mode is mirrored to the other charts' touch
                // listeners. If drawings were hidden, it also turns them on and saves that choice
                // for the current symbol and time range.
                if (mode == ChartTouchListener.NONE && isLongPress) {
                    //不管点中哪一个图，都是三个图做绘图同步显示与隐藏操作
                    kLineChartMR.combinedChart.getOnTouchListener().setTouchMode(mode);
                    kLineChartRsi.combinedChart.getOnTouchListener().setTouchMode(mode);

                    if (!isChartDIYVisiable) {
                        isChartDIYVisiable = true;
                        FirstFlagSharePreference.putBoolean(mContext, symbol+timeRange, isChartDIYVisiable);
                        setChartDIYVisiable();
                    }
                } else if (mode == 9) {
                    // Touch mode 9 on this chart shows the delete button and clears edit state on
                    // the other two charts. It then pushes an undo entry with graph id 1: ADD for
                    // a long press, MOVE otherwise.
                    chartDIYDeleteImage.setVisibility(VISIBLE);
                    kLineChartMR.combinedChart.setOtherMarkersEditable(false);
                    kLineChartMR.combinedChart.setCurrentEditMarker(null);
                    kLineChartMR.combinedChart.invalidate();
                    kLineChartRsi.combinedChart.setOtherMarkersEditable(false);
                    kLineChartRsi.combinedChart.setCurrentEditMarker(null);
                    kLineChartRsi.combinedChart.invalidate();
                    addMoveHandle(iFreeMarker,isLongPress? MoveModel.MoveType.ADD:MoveModel.MoveType.MOVE,1);
                }
            }

            @Override
            public void clickToEnediable(int mode, IFreeMarker iFreeMarker, boolean isEdieable) {
                // The delete button tracks whether the tapped marker is editable.
                chartDIYDeleteImage.setVisibility(isEdieable ? VISIBLE : GONE);
            }

            @Override
            public void clickEmpty(float clickx, float clicky) {
                // A tap on empty space ends editing on every chart, not only the one tapped.
                setAllMarkerToEnediable();
                chartDIYDeleteImage.setVisibility(GONE);
            }

        });

        // RSI chart as the source; its undo entries get graph id 3.
        kLineChartRsi.combinedChart.getOnTouchListener().setTouchModeChangeListener(new ChartTouchListener.TouchModeChangeListener() {
            @Override
            public void touchModeChange(int mode, IFreeMarker iFreeMarker, boolean isLongPress) {
                if (mode == ChartTouchListener.NONE && isLongPress) {
                    //不管点中哪一个图，都是三个图做绘图同步显示与隐藏操作
                    kLineChartMR.combinedChart.getOnTouchListener().setTouchMode(mode);
                    kLineChart.combinedChart.getOnTouchListener().setTouchMode(mode);

                    if (!isChartDIYVisiable) {
                        isChartDIYVisiable = true;
                        FirstFlagSharePreference.putBoolean(mContext, symbol+timeRange, isChartDIYVisiable);
                        setChartDIYVisiable();
                    }
                } else if (mode == 9) {
                    chartDIYDeleteImage.setVisibility(VISIBLE);
                    kLineChartMR.combinedChart.setOtherMarkersEditable(false);
                    kLineChartMR.combinedChart.setCurrentEditMarker(null);
                    kLineChartMR.combinedChart.invalidate();
                    kLineChart.combinedChart.setOtherMarkersEditable(false);
                    kLineChart.combinedChart.setCurrentEditMarker(null);
                    kLineChart.combinedChart.invalidate();
                    addMoveHandle(iFreeMarker,isLongPress? MoveModel.MoveType.ADD:MoveModel.MoveType.MOVE,3);
                }
            }

            @Override
            public void clickToEnediable(int mode, IFreeMarker iFreeMarker, boolean isEdieable) {
                chartDIYDeleteImage.setVisibility(isEdieable ? VISIBLE : GONE);
            }

            @Override
            public void clickEmpty(float clickx, float clicky) {
                setAllMarkerToEnediable();
                chartDIYDeleteImage.setVisibility(GONE);
            }

        });

        // Second chart as the source; its undo entries get graph id 2.
        kLineChartMR.combinedChart.getOnTouchListener().setTouchModeChangeListener(new ChartTouchListener.TouchModeChangeListener() {
            @Override
            public void touchModeChange(int mode, IFreeMarker iFreeMarker, boolean isLongPress) {
                if (mode == ChartTouchListener.NONE && isLongPress) {

                    //不管点中哪一个图，都是三个图做绘图同步显示与隐藏操作
                    kLineChart.combinedChart.getOnTouchListener().setTouchMode(mode);
                    kLineChartRsi.combinedChart.getOnTouchListener().setTouchMode(mode);

                    if (!isChartDIYVisiable) {
                        isChartDIYVisiable = true;
                        FirstFlagSharePreference.putBoolean(mContext, symbol+timeRange, isChartDIYVisiable);
                        setChartDIYVisiable();
                    }
                } else if (mode == 9) {
                    chartDIYDeleteImage.setVisibility(VISIBLE);
                    kLineChart.combinedChart.setOtherMarkersEditable(false);
                    kLineChart.combinedChart.setCurrentEditMarker(null);
                    kLineChart.combinedChart.invalidate();
                    kLineChartRsi.combinedChart.setOtherMarkersEditable(false);
                    kLineChartRsi.combinedChart.setCurrentEditMarker(null);
                    kLineChartRsi.combinedChart.invalidate();
                    addMoveHandle(iFreeMarker,isLongPress? MoveModel.MoveType.ADD:MoveModel.MoveType.MOVE,2);
                }
            }

            @Override
            public void clickToEnediable(int mode, IFreeMarker iFreeMarker, boolean isEdieable) {
                chartDIYDeleteImage.setVisibility(isEdieable ? VISIBLE : GONE);
            }

            @Override
            public void clickEmpty(float clickx, float clicky) {
                setAllMarkerToEnediable();
                chartDIYDeleteImage.setVisibility(GONE);
            }

        });

        //图表 DIY 绘图
        chartDIYVisiableImage = view.findViewById(R.id.chart_diy_visiable);
        chartDIYDeleteImageAll = view.findViewById(R.id.chart_diy_delete_all);
        chartDIYDeleteImage = view.findViewById(R.id.chart_diy_delete);
        // Removes the current edit marker from the first chart that has one, checking main, then
        // second, then RSI. The removal is pushed as a DELETE entry so that undo can add the same
        // marker back.
        chartDIYDeleteImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kLineChart.combinedChart.getCurrentEditMarker() != null) {
                    IFreeMarker m = kLineChart.combinedChart.getCurrentEditMarker();
                    kLineChart.combinedChart.getOtherMarkers().remove(m);
                    kLineChart.combinedChart.setCurrentEditMarker(null);
                    kLineChart.combinedChart.invalidate();
                    addMoveHandle(m, MoveModel.MoveType.DELETE,1);
                } else if (kLineChartMR.combinedChart.getCurrentEditMarker() !=
                        null) {
                    IFreeMarker m = kLineChartMR.combinedChart.getCurrentEditMarker();
                    kLineChartMR.combinedChart.getOtherMarkers().remove(m);
                    kLineChartMR.combinedChart.setCurrentEditMarker(null);
                    kLineChartMR.combinedChart.invalidate();
                    addMoveHandle(m, MoveModel.MoveType.DELETE,2);
                } else if (kLineChartRsi.combinedChart.getCurrentEditMarker() !=
                        null) {
                    IFreeMarker m = kLineChartRsi.combinedChart.getCurrentEditMarker();
                    kLineChartRsi.combinedChart.getOtherMarkers().remove(m);
                    kLineChartRsi.combinedChart.setCurrentEditMarker(null);
                    kLineChartRsi.combinedChart.invalidate();
                    addMoveHandle(m, MoveModel.MoveType.DELETE,3);
                }else {
                    // No chart has a marker in edit state, so a toast is shown and nothing is
                    // removed.
                    ToastUtils.showTop("no select");
                }
                // Hidden in every branch, including the one that removes nothing.
                chartDIYDeleteImage.setVisibility(GONE);
            }
        });

        chartDIYDeleteImageAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog only opens if at least one chart has a marker; otherwise the
                // tap does nothing.
                if (kLineChart.combinedChart.getOtherMarkers().size() > 0 || kLineChartMR.combinedChart.getOtherMarkers().size() > 0||kLineChartRsi.combinedChart.getOtherMarkers().size() > 0) {
                    new CustomPromptDialog.Builder(mContext)
                            .setTitle(R.string.prompt)
                            .setMessage(R.string.chart_diy_delete_all)
                            .setTitleDividerLineVisiable(false)
                            .setMessageGravity(Gravity.CENTER)
                            .setPositiveButton(R.string.confirm,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // Confirming only notifies the shared helper. The
                                            // markers of this view are cleared in the
                                            // onChartDIYDeleteALL callback registered below.
                                            ChartDIYHelper.getInstanceFromContext(getContext())
                                                    .notifyDeleteAll();
                                            dialog.dismiss();
                                        }
                                    }).setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }
        });

        chartDIYVisiableImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current flag to the helper. The onChartDIYVisiable callback below
                // flips the flag itself and does not read the value it receives.
                ChartDIYHelper.getInstanceFromContext(getContext()).notifyVisibility(isChartDIYVisiable);
            }
        });

        //图表绘图工具监听
        ChartDIYHelper chartDiyHelper = ChartDIYHelper.getInstanceFromContext(mContext);
        if (chartDiyHelper != null) {
            chartDiyHelper.addListener(new ChartDIYHelper.SimpleOnChartDIYItemClickListener() {
                @Override
                public void onDrawLine(ChartDIYHelper.LineRes lineRes) {
                    super.onDrawLine(lineRes);
                    // All three charts enter touch mode 8 and get the same marker type, so a line
                    // can be started on any of them.
                    kLineChart.setTouchMode(8);
                    kLineChartMR.setTouchMode(8);
                    kLineChartRsi.setTouchMode(8);
                    // A LineRes other than the three checked here leaves the previous marker type
                    // in place.
                    if (lineRes == ChartDIYHelper.LineRes.VERTICAL_LINE) {
                        kLineChart.setMarkerType(IFreeMarker.FreeMarkerType.Vertical);
                        kLineChartMR.setMarkerType(IFreeMarker.FreeMarkerType.Vertical);
                        kLineChartRsi.setMarkerType(IFreeMarker.FreeMarkerType.Vertical);
                    } else if (lineRes == ChartDIYHelper.LineRes.HORIZONTAL_LINE) {
                        kLineChart.setMarkerType(IFreeMarker.FreeMarkerType.Horizontal);
                        kLineChartMR.setMarkerType(IFreeMarker.FreeMarkerType.Horizontal);
                        kLineChartRsi.setMarkerType(IFreeMarker.FreeMarkerType.Horizontal);
                    } else if (lineRes == ChartDIYHelper.LineRes.OBLIQUE_LINE) {
                        kLineChart.setMarkerType(IFreeMarker.FreeMarkerType.Slash);
                        kLineChartMR.setMarkerType(IFreeMarker.FreeMarkerType.Slash);
                        kLineChartRsi.setMarkerType(IFreeMarker.FreeMarkerType.Slash);
                    }
                }

                @Override
                public void onDrawText() {
                    super.onDrawText();
                    // Clearing the update state makes the dialog's confirm create a new text
                    // marker instead of editing an existing one.
                    isUpdateMarker = false;
                    mUpdateMarker = null;
                    showTextDialog("");
                }

                @Override
                public void onChartDIYVisiable(boolean isVisible) {
                    // Toggles the flag, applies it to all three charts, then saves the new value
                    // under symbol + timeRange.
                    isChartDIYVisiable = !isChartDIYVisiable;
                    setChartDIYVisiable();
                    FirstFlagSharePreference.putBoolean(mContext,symbol+timeRange,isChartDIYVisiable);
                }

                @Override
                public void onChartDIYDeleteALL() {
                    super.onChartDIYDeleteALL();
                    if (kLineChart.combinedChart.getOtherMarkers().size() > 0
                            || kLineChartMR.combinedChart.getOtherMarkers().size()
                            > 0||kLineChartRsi.combinedChart.getOtherMarkers().size() > 0) {
                        // Only charts that have markers are cleared and redrawn. Their markers are
                        // copied into moveMarkers before each list is cleared.
                        List<IFreeMarker> moveMarkers = new ArrayList();
                        if (kLineChart.combinedChart.getOtherMarkers().size() > 0) {
                            moveMarkers.addAll(kLineChart.combinedChart.getOtherMarkers());
                            kLineChart.combinedChart.getOtherMarkers().clear();
                            kLineChart.combinedChart.invalidate();
                        }
                        if (kLineChartMR.combinedChart.getOtherMarkers().size() > 0) {
                            moveMarkers.addAll(kLineChartMR.combinedChart.getOtherMarkers());
                            kLineChartMR.combinedChart.getOtherMarkers().clear();
                            kLineChartMR.combinedChart.invalidate();
                        }
                        if (kLineChartRsi.combinedChart.getOtherMarkers().size() > 0) {
                            moveMarkers.addAll(kLineChartRsi.combinedChart.getOtherMarkers());
                            kLineChartRsi.combinedChart.getOtherMarkers().clear();
                            kLineChartRsi.combinedChart.invalidate();
                        }
                        // The undo stack is emptied and no entry is pushed, so a delete-all cannot
                        // be undone. The now-empty marker lists are then saved through
                        // saveFreeMark on each chart.
                        mMoveStack.clear();
                        kLineChart.saveFreeMark();
                        kLineChartMR.saveFreeMark();
                        kLineChartRsi.saveFreeMark();
                        chartDIYDeleteImage.setVisibility(GONE);
                    }
                }

                @Override
                public void onCancellation() {
                    super.onCancellation();
                    //撤销的实现
                    if (mMoveStack.size() > 0) {
                        // Undo takes only the newest entry; an empty stack makes the action do
                        // nothing.
                        MoveModel mm = mMoveStack.pop();
                        restoreMovehandle(mm);
                    }
                }

                @Override
                public void onChangeColor(ChartDIYHelper.CircleColor cicleColor) {
                    super.onChangeColor(cicleColor);
                    // Only the main chart's marker line colour is changed here; onResume reapplies
                    // the helper's current colour the same way.
                    kLineChart.setMarkerLine(mContext.getResources().getColor(cicleColor.colorRes));
                }

                @Override
                public void onDismissChartDIRTools() {
                    // Closing the tools brings back the visibility and delete-all icons, drops the
                    // undo history, ends editing on all charts and saves every chart's markers.
                    chartDIYDeleteImageAll.setVisibility(VISIBLE);
                    chartDIYVisiableImage.setVisibility(VISIBLE);
                    chartDIYDeleteImage.setVisibility(GONE);
                    mMoveStack.clear();
                    setAllMarkerToEnediable();
                    kLineChart.saveFreeMark();
                    kLineChartMR.saveFreeMark();
                    kLineChartRsi.saveFreeMark();
                }

                @Override
                public void onShowChartDIRTools() {
                    // These icons stay hidden while the tools are open; onDismissChartDIRTools
                    // shows them again.
                    chartDIYDeleteImageAll.setVisibility(GONE);
                    chartDIYVisiableImage.setVisibility(GONE);
                }
            });
        }
    }

    public PriceCallBack getPriceCallBack() {
        return priceCallBack;
    }

    public void setPriceCallBack(PriceCallBack priceCallBack) {
        this.priceCallBack = priceCallBack;
    }

    /**
     * Receives high, open, low and close whenever the shown bar changes or a tick arrives. While
     * it is null, no prices are reported.
     */
    private PriceCallBack priceCallBack = null;

    private void initParamters() {

    }

    public void setNextPageListener(KBaseChart.NextPageListener nextPageListener) {
        // Only the main chart is given the next-page listener.
        kLineChart.setNextPageListener(nextPageListener);
    }

    /**
     * Drag, deceleration and similar settings below are applied to all three charts together, so
     * the charts keep the same state.
     */
    public void stopDrag() {
        kLineChart.stopDrag();
        kLineChartMR.stopDrag();
        kLineChartRsi.stopDrag();
    }

    public void startDrag() {
        kLineChart.startDrag();
        kLineChartMR.startDrag();
        kLineChartRsi.startDrag();
    }

    public void stopDeceleration() {
        kLineChart.stopDeceleration();
        kLineChartMR.stopDeceleration();
        kLineChartRsi.stopDeceleration();
    }

    /**
     * Read from the main chart alone.
     */
    public float getLowestVisibleXIndex() {
        return kLineChart.getLowestVisibleXIndex();
    }

    /**
     * Applies one price tick. Ticks for another symbol, ticks that arrive while a history request
     * is running and ticks while the main chart is in touch mode 9 are dropped. When the main
     * chart reports that a new bar is due and holds more than one bar, recent bars are fetched and
     * appended; otherwise only the last bar is updated.
     */
    public synchronized void refresh(PriceEventResponse response, int digit) {
        //判断当前品种是不是要刷新的品种
        if (!response.getOffersymb().equals(kLineChart.currentSymbol) || isLoadData) {
            return;
        }
        if (kLineChart.combinedChart.getOnTouchListener().getTouchMode() == 9) {
            return;
        }

        //开始刷新最后一根，或者是新增K线
        if (kLineChart.ifShouldDrawNew(response) && kLineChart.kChartList.size() > 1) {
            // getKLineData sets isLoadData and trims the last two bars before this consumer runs.
            // The consumer appends the fetched bars and resets the flag.
            getKLineData(response.getLutime().longValue(), list -> {
                //证明最后一根新增
                kLineChart.kChartList.addAll(list);
                if (list.size() > 1) {
                    Collections.reverse(list);
                }
                kLineChart.refresh(response, digit, list);
                kLineChartMR.refresh(response, digit, list);
                kLineChartRsi.refresh(response, digit, list);
                if (null != priceCallBack && !onValueSelected) {
                    //查到的数据是从旧到新的。
                    final SymnbolKLineModel suitableKlineData = list.get(0);
                    suitableKlineData.setClosingQuotation(DoubleUtil.parseDouble(response.getBid()));
                    priceCallBack.price(suitableKlineData.getHighest(),
                            suitableKlineData.getOpeningQuotation(),
                            suitableKlineData.getMinimum(),
                            suitableKlineData.getClosingQuotation());
                }
                // Reset only at the end of the consumer. On failure, the error handler in
                // getKLineData resets it instead.
                isLoadData = false;
            });
        } else {
            //证明只需要刷新最后一根
            kLineChart.refresh(response, digit, null);
            kLineChartMR.refresh(response, digit, null);
            kLineChartRsi.refresh(response, digit, null);
            // The newest bar's close is overwritten with the tick's bid before reporting, and only
            // while no older bar is highlighted. The model is changed in place inside kChartList.
            if (null != priceCallBack && !onValueSelected && kLineChart.kChartList.size()>0) {
                final SymnbolKLineModel suitableKlineData = kLineChart.kChartList.get(kLineChart.kChartList.size() - 1);
                suitableKlineData.setClosingQuotation(DoubleUtil.parseDouble(response.getBid()));
                priceCallBack.price(suitableKlineData.getHighest(),
                        suitableKlineData.getOpeningQuotation(),
                        suitableKlineData.getMinimum(),
                        suitableKlineData.getClosingQuotation());
            }
        }

    }

    /**
     * Same flow as refresh, except that new bars are fetched through getKLineDataForDemo, which
     * sends -1 as user id and account index.
     */
    public synchronized void refreshForDemo(PriceEventResponse response, int digit) {
        //判断当前品种是不是要刷新的品种
        if (!response.getOffersymb().equals(kLineChart.currentSymbol) || isLoadData) {
            return;
        }
        if (kLineChart.combinedChart.getOnTouchListener().getTouchMode() == 9) {
            return;
        }

        //开始刷新最后一根，或者是新增K线
        if (kLineChart.ifShouldDrawNew(response) && kLineChart.kChartList.size() > 1) {
            getKLineDataForDemo(response.getLutime().longValue(), list -> {
                //证明最后一根新增
                kLineChart.kChartList.addAll(list);
                if (list.size() > 1) {
                    Collections.reverse(list);
                }
                kLineChart.refresh(response, digit, list);
                kLineChartMR.refresh(response, digit, list);
                kLineChartRsi.refresh(response, digit, list);
                if (null != priceCallBack && !onValueSelected) {
                    //查到的数据是从旧到新的。
                    final SymnbolKLineModel suitableKlineData = list.get(0);
                    suitableKlineData.setClosingQuotation(DoubleUtil.parseDouble(response.getBid()));
                    priceCallBack.price(suitableKlineData.getHighest(),
                            suitableKlineData.getOpeningQuotation(),
                            suitableKlineData.getMinimum(),
                            suitableKlineData.getClosingQuotation());
                }
                isLoadData = false;
            });
        } else {
            //证明只需要刷新最后一根
            kLineChart.refresh(response, digit, null);
            kLineChartMR.refresh(response, digit, null);
            kLineChartRsi.refresh(response, digit, null);
            if (null != priceCallBack && !onValueSelected && kLineChart.kChartList.size()>0) {
                final SymnbolKLineModel suitableKlineData = kLineChart.kChartList.get(kLineChart.kChartList.size() - 1);
                suitableKlineData.setClosingQuotation(DoubleUtil.parseDouble(response.getBid()));
                priceCallBack.price(suitableKlineData.getHighest(),
                        suitableKlineData.getOpeningQuotation(),
                        suitableKlineData.getMinimum(),
                        suitableKlineData.getClosingQuotation());
            }
        }

    }

    /**
     * Inserts the same bars at the same position in all three charts so their x indexes stay
     * matched.
     */
    public void addAll(List<SymnbolKLineModel> addDatas, int position) {
        kLineChart.addAll(addDatas, position);
        kLineChartMR.addAll(addDatas, position);
        kLineChartRsi.addAll(addDatas, position);
    }

    public void toWitchXIndex(int witchIndex) {
        kLineChart.toWitchXIndex(witchIndex);
        kLineChartMR.toWitchXIndex(witchIndex);
        kLineChartRsi.toWitchXIndex(witchIndex);
    }

    public int toWitchXIndex() {
        return kLineChart.toXIndex;
    }

    /**
     * Symbol and time range are stored first because upDataCHartDIYVisiable, called last, builds
     * its preference key from them.
     */
    public void initData(List<SymnbolKLineModel> symnbolKLineModels, String symbol, String timerange) {
        this.symbol = symbol;
        this.timeRange = timerange;

        // Hides any delete button left over from the previous data set.
        chartDIYDeleteImage.setVisibility(GONE);
        kLineChart.initData(symnbolKLineModels, symbol, timerange);
        kLineChartMR.initData(symnbolKLineModels, symbol, timerange);
        kLineChartRsi.initData(symnbolKLineModels, symbol, timerange);
        upDataCHartDIYVisiable();
    }

    public KLineChartMaAndBoll getkLineChart() {
        return kLineChart;
    }

    public void setClosePrice(double closePrice) {
        kLineChart.setClosePrice(closePrice);
    }

    public void setOpenPrice(double openPrice) {
        kLineChart.setOpenPrice(openPrice);
    }

    /**
     * The visible x range saved by the main chart becomes the granularity of all three charts.
     */
    public void saveXVisiable() {
        float xVisiable = kLineChart.saveXVisiable();
        kLineChart.setGranularity(xVisiable);
        kLineChartMR.setGranularity(xVisiable);
        kLineChartRsi.setGranularity(xVisiable);
    }

    public void clear() {
        kLineChart.clear();
        kLineChartMR.clear();
        kLineChartRsi.clear();
    }

    public void moveToEnd() {
        kLineChart.moveToEnd();
        kLineChartMR.moveToEnd();
        kLineChartRsi.moveToEnd();
    }

    public void setDigit(int digit) {
        kLineChart.setDigit(digit);
        kLineChartMR.setDigit(digit);
        kLineChartRsi.setDigit(digit);
    }

    void updataChartDIYVisiableState() {
        // setChartDIYVisiable calls this before redrawing, so the icon always matches the applied
        // flag.
        chartDIYVisiableImage.setImageResource(isChartDIYVisiable ? R.mipmap.chart_diy_show : R.mipmap.chart_diy_hiding);
    }

    /**
     * Applies one indicator choice. For KMA and KMAANDBOLL, showMA needs at least five entries, in
     * the order MA5, MA10, MA14, MA20, MA60.
     */
    public void setType(KBaseChart.KLineType type, boolean isHasType, boolean[] showMA) {
        if (type == KBaseChart.KLineType.KMA) {//MA
            // MA falls back to no line only when isHasType is false and all five MA flags are off.
            // Any single flag set to true keeps the MA type with those flags.
            if (!isHasType && !showMA[0] && !showMA[1] && !showMA[2] && !showMA[3] && !showMA[4]) {
                kLineChart.setLineType(KBaseChart.KLineType.NONE);
            } else {
                kLineChart.setShowMA5(showMA[0]);
                kLineChart.setShowMA10(showMA[1]);
                kLineChart.setShowMA14(showMA[2]);
                kLineChart.setShowMA20(showMA[3]);
                kLineChart.setShowMA60(showMA[4]);
                kLineChart.setLineType(type);
            }
        } else if (type == KBaseChart.KLineType.KBOLL) {
            // BOLL is switched on or off by isHasType alone.
            if (isHasType) {
                kLineChart.setLineType(type);
            } else {
                kLineChart.setLineType(KBaseChart.KLineType.NONE);
            }
        } else if (type == KBaseChart.KLineType.KMAANDBOLL) {
            kLineChart.setShowMA5(showMA[0]);
            kLineChart.setShowMA10(showMA[1]);
            kLineChart.setShowMA14(showMA[2]);
            kLineChart.setShowMA20(showMA[3]);
            kLineChart.setShowMA60(showMA[4]);
            kLineChart.setLineType(type);
        } else if (type == KBaseChart.KLineType.MACD) {
            // MACD and RSI only show or hide their sub-chart and call registerKAndroidChart(false)
            // on the main chart; the main chart's line type stays as it was.
            if (isHasType) {
                kLineChartMR.setVisibility(View.VISIBLE);
            } else {
                kLineChartMR.setVisibility(View.GONE);
            }
            kLineChart.registerKAndroidChart(false);
        } else if (type == KBaseChart.KLineType.RSI) {
            if (isHasType){
                kLineChartRsi.setVisibility(View.VISIBLE);
            }else {
                kLineChartRsi.setVisibility(View.GONE);
            }
            kLineChart.registerKAndroidChart(false);
        } else {
            // Any other type clears the main chart's line type.
            kLineChart.setLineType(KBaseChart.KLineType.NONE);
        }

        // The main chart stops drawing x labels whenever a sub-chart is visible. If the second
        // chart is visible, it draws labels only when RSI is hidden; if only RSI is visible, RSI
        // draws them; if both are hidden, the main chart does. Top text padding is 4 dp for the
        // second and RSI charts, or 10 dp for RSI when it is the only sub-chart.
        if (kLineChartMR.getVisibility() == VISIBLE) {
            kLineChart.xAxis.setDrawLabels(false);
            if (kLineChartRsi.getVisibility() == VISIBLE){
                kLineChartMR.xAxis.setDrawLabels(false);
                kLineChartMR.setTopTextPadding(0,DisplayUtils.dp2px(mContext,4),0,0);
                kLineChartRsi.setTopTextPadding(0,DisplayUtils.dp2px(mContext,4),0,0);
            }else {
                kLineChartMR.xAxis.setDrawLabels(true);
                kLineChartMR.setTopTextPadding(0,DisplayUtils.dp2px(mContext,4),0,0);
            }
        } else {
            if (kLineChartRsi.getVisibility() == VISIBLE) {
                kLineChart.xAxis.setDrawLabels(false);
                kLineChartRsi.xAxis.setDrawLabels(true);
                kLineChartRsi.setTopTextPadding(0,DisplayUtils.dp2px(mContext,10),0,0);
            } else {
                kLineChart.xAxis.setDrawLabels(true);
            }
        }
    }

    /**
     * Input field for the text-marker dialog. It has no background, caps input at 20 characters,
     * is two lines tall and has 60 dp of bottom padding.
     */
    private EditText buildEditText() {
        EditText editText = new EditText(mContext);
        editText.setBackground(null);
        editText.setTextSize(15);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        editText.setHint(R.string.hint);
        editText.setLines(2);
        editText.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        editText.setPadding(DisplayUtils.dp2px(mContext, 16), DisplayUtils
                        .dp2px(mContext, 18), 0,
                DisplayUtils.dp2px(mContext, 60));
        return editText;
    }

    private EditText mDialogEditText;

    /**
     * Confirm creates or edits a text marker only when the input is not empty, then always
     * dismisses. Cancel dismisses and leaves update mode.
     */
    private void buildEidtTextDialog() {
        mDialogEditText = buildEditText();
        mDrawTextDialog = new CustomPromptDialog.Builder(mContext)
                .setStyle(R.style.OptionDialogStyle)
                .setPadding(DisplayUtils.dp2px(mContext, 50), 0,
                        DisplayUtils.dp2px(mContext, 50),
                        0)
                .setTitleDividerLineVisiable(false)
                .setContentView(mDialogEditText)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    if (!TextUtils.isEmpty(mDialogEditText.getText().toString()) && !mDialogEditText.getText().toString().equals("")) {
                        // Update mode is set by tapping an existing text marker. The new text is
                        // written to that marker and only the main chart is redrawn.
                        if (isUpdateMarker) {
                            isUpdateMarker = false;
                            if (mUpdateMarker != null) {
                                mUpdateMarker.setStringText(mDialogEditText.getText().toString());
                                kLineChart.combinedChart.invalidate();
                                mUpdateMarker = null;
                            }
                        } else {
                            // New text markers always go on the main chart, so their delete
                            // callback records graph id 1.
                            final DrawTextMarker textMarker = kLineChart.addTextFreeMarker(mDialogEditText.getText().toString());
                            textMarker.setOnClickTextListener(new DrawTextMarker.OnClickTextListener() {
                                @Override
                                public void onClickText(String text) {
                                    // Update mode is set before the dialog opens, so the next
                                    // confirm edits this marker and does not add a new one.
                                    isUpdateMarker = true;
                                    mUpdateMarker = textMarker;
                                    showTextDialog(text);
                                }

                                @Override
                                public void onClickDelete(DrawTextMarker drawTextMarker) {
                                   addMoveHandle(drawTextMarker,MoveModel.MoveType.DELETE,1);
                                }
                            });
                        }
                    }
                    mDrawTextDialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    mDrawTextDialog.dismiss();
                    // mUpdateMarker is not cleared here; onDrawText and a successful update clear
                    // it.
                    isUpdateMarker = false;
                }).create();
    }

    /**
     * Set when the dialog edits an existing marker instead of adding one; mUpdateMarker is the
     * marker being edited.
     */
    boolean isUpdateMarker = false;
    DrawTextMarker mUpdateMarker;

    /**
     * startText must not be null, because its length places the cursor. For example, "abc" puts
     * the cursor at position 3, after the last character.
     */
    final void showTextDialog(String startText) {
        if (mDrawTextDialog == null) {
            buildEidtTextDialog();
        }
        mDialogEditText.setText(startText);
        mDialogEditText.setSelection(startText.length());
        mDrawTextDialog.show();

        // The keyboard toggle is posted 200 ms later, not called right after show().
        postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }

    /**
     * Records one undo entry. Points are copied into new MPPointF objects because undo later
     * writes the saved x and y back into the marker's own point objects; storing references would
     * make the saved values follow every later move.
     */
    final void addMoveHandle(IFreeMarker marker, MoveModel.MoveType moveType,int type) {
        MoveModel mm = new MoveModel();
        // type is the graph id: 1 for main, 2 for second, 3 for RSI.
        mm.setGraphId(type);
        mm.getFreeMarker().add(marker);
        mm.setEditEnable(marker.isEditEnable());
        mm.setLeftLabel(marker.getLeftXLabel());
        mm.setRightLabel(marker.getRightXLabel());
        mm.setLeftPoint(new MPPointF(marker.getLeftPoint().x, marker.getLeftPoint().y));
        mm.setRightPoint(new MPPointF(marker.getRightPoint().x, marker.getRightPoint().y));
        mm.setType(moveType);
        mMoveStack.push(mm);
    }

    /**
     * Records several markers as one entry, with no graph id and no point snapshot.
     */
    private void addMoveHandle(List<IFreeMarker> markers, MoveModel.MoveType moveType) {
        MoveModel mm = new MoveModel();
        mm.getFreeMarker().addAll(markers);
        mm.setType(moveType);
        mMoveStack.push(mm);
    }

    /**
     * Applies isChartDIYVisiable to the icon and to whether all three charts draw their markers,
     * then redraws them. The flag itself is not saved here.
     */
    private void setChartDIYVisiable() {
        updataChartDIYVisiableState();
        kLineChart.combinedChart.setIsDrawOther(isChartDIYVisiable);
        kLineChartMR.combinedChart.setIsDrawOther(isChartDIYVisiable);
        kLineChartRsi.combinedChart.setIsDrawOther(isChartDIYVisiable);
        kLineChart.combinedChart.invalidate();
        kLineChartMR.combinedChart.invalidate();
        kLineChartRsi.combinedChart.invalidate();
    }

    /**
     * Undoes one entry using its graph id. ADD removes the marker, MOVE writes back the saved
     * points, labels and edit flag, DELETE adds the marker back, and CLEAR re-adds several
     * markers. An entry whose graph id is not 1, 2 or 3 changes no marker list for ADD, MOVE or
     * DELETE.
     */
    private void restoreMovehandle(MoveModel mm) {
        if (mm.getFreeMarker().size() > 0) {
            IFreeMarker marker = mm.getFreeMarker().get(0);
            List<IFreeMarker> lineMarker = kLineChart.combinedChart.getOtherMarkers();
            List<IFreeMarker> macdMarker = kLineChartMR.combinedChart.getOtherMarkers();
            List<IFreeMarker> rsiMarker = kLineChartRsi.combinedChart.getOtherMarkers();
            if (mm.getType() == MoveModel.MoveType.ADD) {
                if(mm.getGraphId() == 1) {
                    lineMarker.remove(marker);
                    // If the removed marker is the current edit marker, that reference is cleared
                    // so the chart does not keep editing a marker that is no longer in its list.
                    if (kLineChart.combinedChart.getCurrentEditMarker() == marker) {
                        kLineChart.combinedChart.setCurrentEditMarker(null);
                    }
                    kLineChart.combinedChart.invalidate();
                }else if(mm.getGraphId() == 2) {
                    macdMarker.remove(marker);
                    if (kLineChartMR.combinedChart.getCurrentEditMarker() == marker) {
                        kLineChartMR.combinedChart.setCurrentEditMarker(null);
                    }
                    kLineChartMR.combinedChart.invalidate();
                }else if(mm.getGraphId() == 3) {
                    rsiMarker.remove(marker);
                    if (kLineChartRsi.combinedChart.getCurrentEditMarker() == marker) {
                        kLineChartRsi.combinedChart.setCurrentEditMarker(null);
                    }
                    kLineChartRsi.combinedChart.invalidate();
                }
            } else if (mm.getType() == MoveModel.MoveType.MOVE) {
                marker.setEditEnable(mm.isEditEnable());
                marker.getLeftPoint().x = mm.getLeftPoint().x;
                marker.getLeftPoint().y = mm.getLeftPoint().y;
                marker.getRightPoint().x = mm.getRightPoint().x;
                marker.getRightPoint().y = mm.getRightPoint().y;
                marker.setRightXLabel(mm.getRightLabel());
                marker.setLeftXLabel(mm.getLeftLabel());
                if(mm.getGraphId() == 1) {
                    if (marker.isEditEnable()) {
                        kLineChart.combinedChart.setOtherMarkersEditable(false);
                        // Set back to true after the chart-wide call, so the restored marker ends
                        // up editable whatever that call did to it.
                        marker.setEditEnable(true);
                        kLineChart.combinedChart.setCurrentEditMarker(marker);
                    }
                    kLineChart.combinedChart.invalidate();
                }else if(mm.getGraphId() == 2) {
                    if (marker.isEditEnable()) {
                        kLineChartMR.combinedChart.setOtherMarkersEditable(false);
                        marker.setEditEnable(true);
                        kLineChartMR.combinedChart.setCurrentEditMarker(marker);
                    }
                    kLineChartMR.combinedChart.invalidate();
                }else if(mm.getGraphId() == 3) {
                    if (marker.isEditEnable()) {
                        kLineChartRsi.combinedChart.setOtherMarkersEditable(false);
                        marker.setEditEnable(true);
                        kLineChartRsi.combinedChart.setCurrentEditMarker(marker);
                    }
                    kLineChartRsi.combinedChart.invalidate();
                }
            } else if (mm.getType() == MoveModel.MoveType.DELETE) {
                if(mm.getGraphId() == 1) {
                    // The same marker object is re-added, so references held elsewhere, such as a
                    // text marker's click listener, still point to it.
                    lineMarker.add(marker);
                    if (marker.isEditEnable()) {
                        kLineChart.combinedChart.setCurrentEditMarker(marker);
                    }
                }else if(mm.getGraphId() == 2) {
                    macdMarker.add(marker);
                    if (marker.isEditEnable()) {
                        kLineChartMR.combinedChart.setCurrentEditMarker(marker);
                    }
                }else if(mm.getGraphId() == 3) {
                    rsiMarker.add(marker);
                    if (marker.isEditEnable()) {
                        kLineChartRsi.combinedChart.setCurrentEditMarker(marker);
                    }
                }
                // Other markers on all three charts lose edit state, then the restored marker is
                // made editable again.
                if (marker.isEditEnable()) {
                    kLineChart.combinedChart.setOtherMarkersEditable(false);
                    kLineChartMR.combinedChart.setOtherMarkersEditable(false);
                    kLineChartRsi.combinedChart.setOtherMarkersEditable(false);
                    marker.setEditEnable(true);
                }
                kLineChart.combinedChart.invalidate();
                kLineChartMR.combinedChart.invalidate();
                kLineChartRsi.combinedChart.invalidate();
            } else if (mm.getType() == MoveModel.MoveType.CLEAR) {
                for (IFreeMarker m : mm.getFreeMarker()) {
                    // CLEAR entries route each marker by the marker's own getId, not the entry's
                    // graph id. A marker with an id other than 1, 2 or 3 is not re-added.
                    if(m.getId() == 1) {
                        lineMarker.add(m);
                    }else if(m.getId() == 2) {
                        macdMarker.add(m);
                    }else if(m.getId() == 3) {
                        rsiMarker.add(m);
                    }
                    if (m.isEditEnable()) {
                        chartDIYDeleteImage.setVisibility(VISIBLE);
                    }
                }
                kLineChart.combinedChart.invalidate();
                kLineChartMR.combinedChart.invalidate();
                kLineChartRsi.combinedChart.invalidate();
            }

            // After any undo, the delete button stays visible only if some chart's current edit
            // marker is editable; otherwise every chart's current edit marker is cleared.
            if ((kLineChart.combinedChart.getCurrentEditMarker() != null && kLineChart.combinedChart.getCurrentEditMarker().isEditEnable()) ||
                    (kLineChartMR.combinedChart.getCurrentEditMarker() != null && kLineChartMR.combinedChart.getCurrentEditMarker().isEditEnable()) ||
                    (kLineChartRsi.combinedChart.getCurrentEditMarker() != null && kLineChartRsi.combinedChart.getCurrentEditMarker().isEditEnable())) {
                chartDIYDeleteImage.setVisibility(VISIBLE);
            } else {
                kLineChart.combinedChart.setCurrentEditMarker(null);
                kLineChartMR.combinedChart.setCurrentEditMarker(null);
                kLineChartRsi.combinedChart.setCurrentEditMarker(null);
                chartDIYDeleteImage.setVisibility(GONE);
            }
        }
    }

    /**
     * Passed to all three charts. setType also calls the main chart alone with false after a MACD
     * or RSI change.
     */
    public void registerKAndroidChart(boolean isRegister) {
        kLineChart.registerKAndroidChart(isRegister);
        kLineChartMR.registerKAndroidChart(isRegister);
        kLineChartRsi.registerKAndroidChart(isRegister);
    }

    /**
     * Used on empty taps and when the tools close, so afterwards no marker is selected for editing
     * on any chart.
     */
    private void setAllMarkerToEnediable() {
        kLineChart.combinedChart.setOtherMarkersEditable(false);
        kLineChart.combinedChart.setCurrentEditMarker(null);
        kLineChart.combinedChart.invalidate();
        kLineChartMR.combinedChart.setOtherMarkersEditable(false);
        kLineChartMR.combinedChart.setCurrentEditMarker(null);
        kLineChartMR.combinedChart.invalidate();
        kLineChartRsi.combinedChart.setOtherMarkersEditable(false);
        kLineChartRsi.combinedChart.setCurrentEditMarker(null);
        kLineChartRsi.combinedChart.invalidate();
    }

    /**
     * Clearing the disposables cancels a pending auto-hide timer before the charts are torn down.
     * The helper is then told to destroy by this context's class.
     */
    public void onDestroy() {
        mCompositeDisposable.clear();
        kLineChart.onDestroy();
        kLineChartMR.onDestroy();
        kLineChartRsi.onDestroy();
        ChartDIYHelper.getInstanceFromContext(mContext).destroy(mContext.getClass());
    }

    /**
     * 读取保存的chartDIY显示状态，并应用到三个图表
     */
    public void upDataCHartDIYVisiable() {
        // The key is symbol + timeRange. Before initData runs, both are null and the key is the
        // string "nullnull".
        this.isChartDIYVisiable = FirstFlagSharePreference.getBoolean(mContext, symbol+timeRange);
        setChartDIYVisiable();
    }

    public void setFixedXVisible(boolean isFixedX) {
        // All three charts get the same fixed-x setting.
        kLineChart.setisFixedXVisible(isFixedX);
        kLineChartRsi.setisFixedXVisible(isFixedX);
        kLineChartMR.setisFixedXVisible(isFixedX);
    }

    public void setDrawChartCompleteListener(KBaseChart.DrawChartCompleteListener drawChartCompleteListener) {
        // Only the main chart reports drawing completion.
        kLineChart.setDrawChartCompleteListener(drawChartCompleteListener);
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        // The same outside listener is set on all three linkage listeners, one for each source
        // chart.
        maChartLinkageListener.setOnChartGestureListener(listener);
        mrChartLinkageListener.setOnChartGestureListener(listener);
        rsiChartLinkageListener.setOnChartGestureListener(listener);
    }

    /**
     * Fetches bars from the start time of the last kept bar up to the tick time and passes the
     * converted list to consumer on success. The last two bars are removed first so the fetched
     * data can replace them; on error they are put back in their original order and isLoadData is
     * reset.
     */
    private void getKLineData(long dealTime, Consumer<List<SymnbolKLineModel>> consumer) {
        // A null list means initData has not run; the message says to call this only after the
        // data is initialised.
        if (kLineChart.kChartList == null) {
            throw new RuntimeException("data is null，请在初始化数据之后调用");
        }
        isLoadData = true;
        // 未收盘， 先移除后更新
        int lastIndex = kLineChart.kChartList.size();
        final List<SymnbolKLineModel> removedKlines = new ArrayList<>();
        // Example: with 5 bars (indexes 0 to 4), index 4 and then index 3 are removed,
        // removedKlines becomes [bar3, bar4], and bar 2 supplies startTimeRang. With 2 bars
        // nothing is removed and bar 1 is used.
        if (lastIndex > 2) {
            removedKlines.add(0, kLineChart.kChartList.remove(lastIndex - 1));
            removedKlines.add(0, kLineChart.kChartList.remove(lastIndex - 2));
        }
        SymnbolKLineModel lastData = kLineChart.kChartList.get(kLineChart.kChartList.size() - 1);
        // The bar's timeRang string must parse as a long, or parseLong throws before any request
        // is made.
        long startTimeRang = Long.parseLong(lastData.getTimeRang());
        // Only for a logged-in trader account, the tick time is shifted by the bar's timezone in
        // hours times 3600 and then multiplied by 1000. Example: 1,700,000,000 with timezone 8
        // becomes 1,699,971,200 and then 1,699,971,200,000. Other users send dealTime unchanged.
        if(UserManager.isLoggedIn() && AccountManager.isCurrentUserTrader()){
            // 按时区换算为毫秒时间
            dealTime=dealTime-(long)lastData.getTimezone() * 3600;
            dealTime = dealTime * 1000;
        }
        // The period sent is KTimeUtil.getBeforeStage of the main chart's time range, turned into
        // a string.
        KlineRequest request = new KlineRequest(kLineChart.currentSymbol, KTimeUtil.getBeforeStage(kLineChart.timeRange) + "", startTimeRang, dealTime);
        // The response is converted against kChartList before the consumer sees it, and scheduling
        // comes from RxUtils.applySchedulers.
        HttpManager.getInstance().getHttpService().getTradingViewDetailHistory(UserManager.getUserId(), UserManager.getAccountIndex(), request)
                .map(response -> TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(response, kLineChart.kChartList))
                .compose(RxUtils.applySchedulers())
                .subscribe(consumer, t -> {
                    // On failure, the trimmed bars are appended back at the end, so the list
                    // returns to its size before the call.
                    kLineChart.kChartList.addAll(removedKlines);
                    isLoadData = false;
                });
    }

    /**
     * Same as getKLineData, except the request sends -1 as user id and account index and the error
     * is also printed.
     */
    private void getKLineDataForDemo(long dealTime, Consumer<List<SymnbolKLineModel>> consumer) {
        if (kLineChart.kChartList == null) {
            throw new RuntimeException("data is null，请在初始化数据之后调用");
        }
        isLoadData = true;
        // 未收盘， 先移除后更新
        int lastIndex = kLineChart.kChartList.size();
        final List<SymnbolKLineModel> removedKlines = new ArrayList<>();
        if (lastIndex > 2) {
            removedKlines.add(0, kLineChart.kChartList.remove(lastIndex - 1));
            removedKlines.add(0, kLineChart.kChartList.remove(lastIndex - 2));
        }
        SymnbolKLineModel lastData = kLineChart.kChartList.get(kLineChart.kChartList.size() - 1);
        long startTimeRang = Long.parseLong(lastData.getTimeRang());
        if(UserManager.isLoggedIn() && AccountManager.isCurrentUserTrader()){
            // 按时区换算为毫秒时间
            dealTime=dealTime-(long)lastData.getTimezone() * 3600;
            dealTime = dealTime * 1000;
        }
        KlineRequest request = new KlineRequest(kLineChart.currentSymbol, KTimeUtil.getBeforeStage(kLineChart.timeRange) + "", startTimeRang, dealTime);
        HttpManager.getInstance().getHttpService().getTradingViewDetailHistory(-1, -1, request)
                .map(response -> TradingViewDetailHistoryResponse.convertMt4SymnbolKLineModels(response, kLineChart.kChartList))
                .compose(RxUtils.applySchedulers())
                .subscribe(consumer, t -> {
                    t.printStackTrace();
                    kLineChart.kChartList.addAll(removedKlines);
                    isLoadData = false;
                });
    }

    public void setOutOpenClosePrice(boolean isOpenOutClose){
        kLineChart.setOutOpenClosePrice(isOpenOutClose);
    }

    /**
     * Values arrive as high, open, low, close; every call site passes the highest, opening,
     * minimum and closing values of one bar.
     */
    public interface PriceCallBack {
        void price(double h_price, double o_price, double l_price, double c_price);
    }
    /**
     * Hides the visibility and delete-all icons; onDismissChartDIRTools and
     * setChartActionToolsViewVisiable(true) show them again.
     */
    public void setIconVisGone(){
        chartDIYVisiableImage.setVisibility(GONE);
        chartDIYDeleteImageAll.setVisibility(GONE);
    }

    public void setChartActionToolsViewVisiable(boolean isVisible){
        // Skips the change if either icon has not been found yet.
        if(chartDIYVisiableImage!=null&&chartDIYDeleteImageAll!=null) {
            if (isVisible) {
                chartDIYVisiableImage.setVisibility(VISIBLE);
                chartDIYDeleteImageAll.setVisibility(VISIBLE);
            } else {
                chartDIYVisiableImage.setVisibility(GONE);
                chartDIYDeleteImageAll.setVisibility(GONE);
            }
        }
    }

    /**
     * Returns the main chart's live list, not a copy, so changes made by callers affect refreshes
     * and the selection callback.
     */
    public List<SymnbolKLineModel> getKLineDatas(){
        return kLineChart.kChartList;
    }

    public void onChangeScreenStatus(ChangeScreenStatus changeScreenStatus) {
        // Only FrameLayout params are adjusted. Status 1 sets a 55 dp bottom margin and any other
        // status 30 dp; both use 40 dp at the top and 73 dp on the right.
        if (chartDIYDeleteImage.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) chartDIYDeleteImage.getLayoutParams();
            if (params == null) {
                return;
            }

            if (changeScreenStatus.getStatus() == 1) {
                int bottomShow = DisplayUtils.dip2px(getContext(), 55);
                params.setMargins(0, DisplayUtils.dip2px(getContext(), 40), DisplayUtils.dip2px(getContext(),73),
                    bottomShow);
                chartDIYDeleteImage.setLayoutParams(params);
            } else {
                params.setMargins(0, DisplayUtils.dip2px(getContext(), 40), DisplayUtils.dip2px(getContext(), 73),
                    DisplayUtils.dip2px(getContext(),30));
                chartDIYDeleteImage.setLayoutParams(params);
            }
        }
    }


    public void onResume() {
        // An exception from any initRx call is printed and skips the remaining initRx calls, but
        // the colour and visibility restore below still runs.
        try {
            kLineChart.initRx();
            kLineChartMR.initRx();
            kLineChartRsi.initRx();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The helper's colour is reloaded before it is read, then applied to the main chart's
        // marker line.
        ChartDIYHelper.getInstanceFromContext(mContext).reloadColor(mContext);
        kLineChart.setMarkerLine(mContext.getResources().getColor(ChartDIYHelper.getInstanceFromContext(mContext).getCurrentColor().colorRes));
        // Re-reads the saved drawing visibility for the current symbol and time range and applies
        // it to all three charts.
        upDataCHartDIYVisiable();
    }
}
