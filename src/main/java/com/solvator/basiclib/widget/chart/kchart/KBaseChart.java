/*
 * A RelativeLayout base for candlestick charts that wraps a CombinedChart. It keeps the loaded
 * candles, formats both axes, and restores or persists the user's free markers through Realm,
 * keyed by symbol, time range, graph and user. It merges live prices into the newest candle and
 * computes indicator values (moving average, EMA, DEA, MACD, BOLL, RSI) over the list. Subclasses
 * supply the chart work through beforDraw, reallyDraw, afterDraw and refreshLast. initData must
 * run first: it saves the old markers, loads the new list, and then queries Realm. The query
 * either asks for another page or draws. Most methods dereference combinedChart, which this class
 * does not assign.
 */
package com.solvator.basiclib.widget.chart.kchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.TimeUtils;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.realm.RealmBusiness;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.data.viewmodel.ChartMarkerModel;
import com.solvator.basiclib.data.viewmodel.SymnbolKLineModel;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse;
import com.solvator.basiclib.utils.DateUtils;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.FreeMarkerToModelUtil;
import com.solvator.basiclib.utils.HistoryResponseHelper;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.chart.markerView.DrawTextMarker;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IFreeMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public abstract class KBaseChart extends RelativeLayout {

	//默认的横坐标数目
	protected static final int DEFAULRCOUNT = 18;
	/**
	 * Scales the default granularity against DEFAULRCOUNT as mScaleX / 18 * 6, so 36 visible
	 * candles give a granularity of 12.
	 */
	protected static final float DEFAULTGRANULARITY = 6f;
	/**
	 * Right-axis labels per 100 dp of height: a 300 dp chart gets (int)(2.6 * 300 / 100) = 7
	 * labels.
	 */
	protected static final float DEFAULTHEIGHTNUMBER = 2.6f;
	/**
	 * MAXCOUNT and MINCOUNT are candles per 100 dp of width that bound zooming: at 360 dp the
	 * visible range may run from 14.4 to 144 candles.
	 */
	protected static final int MAXCOUNT = 40;
	protected static final int MINCOUNT = 4;
	//未放大缩放前的基量宽
	protected static final int UNTIWIDTH = 100;
	/**
	 * Height base for the label count computed from DEFAULTHEIGHTNUMBER.
	 */
	protected static final int UNTIHEIGHT = 100;
	protected Context mContext;
	/**
	 * Indicator combinations a subclass can draw; the base class only stores the chosen value.
	 */
	public enum KLineType{
        NONE, KMA, KBOLL, KMAANDBOLL, MACD,RSI
    }
	protected int candleShadowColor = getResources().getColor(R.color.color_737375);
	protected int candleIncreaseColor = getResources().getColor(R.color.color_1fbb95);
	protected int candleDecreaseColor = getResources().getColor(R.color.color_eb4654);
	protected int candleGridColor = getResources().getColor(R.color.color_f3f3f3);
	/**
	 * Time strings indexed by x value; xAxisValueFormatter reads them to build the bottom labels.
	 */
	protected List<String> xAxisValue = new ArrayList<>();
	protected List<String> chartXValue = new ArrayList<>();
	/**
	 * Candles in time order; the last element is the newest one, the one that live prices update
	 * and that moveToEnd scrolls to.
	 */
	protected List<SymnbolKLineModel> kChartList = new ArrayList<>();
	/**
	 * Period code: minute counts such as "1" or "240", or "D", "W", "M" for day, week and month.
	 */
	protected String timeRange;
	protected CombinedChart combinedChart;
	protected String currentSymbol;
	protected CombinedData data;
	protected int digit = 2;
	protected YAxis leftAxis,rightAxis;
	/**
	 * Target x index for subclasses, -1 until toWitchXIndex sets it.
	 */
	protected int toXIndex = -1;
	private boolean isCaculateYLables;//需要计算右边y轴坐标数量
	protected KLineType lineType;
	protected XAxis xAxis;
	protected IFreeMarker.FreeMarkerType markerType;
	private String userId;
	private String brokerId;//与userId一起作为查询条件
	/**
	 * Part of the Realm key for stored markers, and the id given to new text markers.
	 */
	protected  int graphId;//与userId一起作为查询条件
	protected String mMarkerText;
	/**
	 * open, close, minimum and highest hold the candle being built from live prices; -1 means not
	 * set yet.
	 */
	private double open = -1;
	private double close = -1;
	private double minimum = -1;
	private double highest = -1;
	protected int height;
	protected int width;
	protected boolean isFixedXVisible = false;
	/**
	 * Candle that refresh hands to refreshLast; it is either a new object or the newest list entry
	 * itself.
	 */
	private SymnbolKLineModel symnbolKLineModel;
	protected int markerLineColor = Color.parseColor("#00ff38");
	private boolean isSevXVisiable;//只进行第一次的设置可见横坐标
	/**
	 * Set by initData and consumed once by resetMatrix, so the zoom and scroll reset only after a
	 * new data load.
	 */
	private boolean isChangeSymbol;
	/**
	 * Static, so every instance shares one visible-candle count; below 1 means it is still unknown
	 * and must be derived from prefs or width.
	 */
	private static float mScaleX = -1f;//X轴可见区域数量
	/**
	 * Preference key under which onDestroy persists mScaleX and initScaleX reads it back.
	 */
	protected static final String SCALEXSTRING = "scalex_string";
	protected NextPageListener nextPageListener;
	/**
	 * Turns an x index into a label. An out-of-range index or a missing period yields "". Intraday
	 * periods show day, month and time with the current year removed, D/W/M show the date only,
	 * and any other period falls back to formatData5. Any exception also yields "" so the axis
	 * still draws.
	 */
	protected IAxisValueFormatter xAxisValueFormatter = new IAxisValueFormatter() {
		@Override
		public String getFormattedValue(float value, AxisBase axis) {
			if (value >= xAxisValue.size() || value < 0 || TextUtils.isEmpty
					(timeRange)) {
				return "";
			}

			String time = xAxisValue.get((int) value);

			// The stored string is normalised to yyyy/MM/dd HH:mm:ss before parsing to millis.
			long timestamp = TimeUtils.string2Millis(DateUtils.formatDataYYYYMMDDHHmmss
					(time),"yyyy/MM/dd HH:mm:ss");
			try {
				switch (timeRange) {
					case "1":
					case "5":
					case "10":
					case "15":
					case "20":
					case "30":
					case "60":
					case "240":
						return formatTime(timestamp, "dd MMM yyyy HH:mm", true);

					case "D":
					case "W":
					case "M":
						return formatTime(timestamp, "dd MMM yyyy", false);
				}
				return DateUtils.formatData5(xAxisValue.get((int) value));
			}catch (Exception e){
				e.printStackTrace();
				return "";
			}
		}

	};

	/**
	 * Blanks the topmost label and prints the others with digit decimals. The top entry is always
	 * read from rightAxis, even when another axis calls this formatter.
	 */
	protected IAxisValueFormatter yAxisValueFormatter = new IAxisValueFormatter() {
		@Override
		public String getFormattedValue(float value, AxisBase axis) {
			if (rightAxis.mEntries[axis.getLabelCount() - 1] == value) {
				return "";
			}
			return StringUtils.getStringByDigits(value,digit);
		}
	};

	/**
	 * Full redraws call beforDraw, reallyDraw, afterDraw in that order; the live-price path skips
	 * beforDraw.
	 */
	protected abstract void beforDraw();
	protected abstract void afterDraw();
	protected abstract void reallyDraw();
	/**
	 * Receives the merged candle; isNewEcent is true only when refresh got a non-empty replaces
	 * list.
	 */
	public abstract void refreshLast(SymnbolKLineModel data, boolean
			isNewEcent,List<SymnbolKLineModel> replaces);
	private SymnbolKLineModel last = null;//最后一根k线
	public KBaseChart(Context context) {
		this(context,null);
	}

	public KBaseChart(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * userId and brokerId are fixed here from the login state at construction and key every marker
	 * query and save afterwards. A logged-out user gets the no-login id and no broker key.
	 */
	public KBaseChart(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mContext = context;
		if (UserManager.isLoggedIn()){
			userId = String.valueOf(UserManager
					.getUserCopy().getId());
			brokerId = String.valueOf(UserManager.getBrokerId());
		}else {
			userId = ChartMarkerModel.getsNoLoginString();
			brokerId = null;
		}
	}

	/**
	 * Consulted whenever the remembered visible count mScaleX is at least the number of loaded
	 * candles. If more pages exist, a page is requested instead of drawing; addAll then draws once
	 * the page arrives.
	 */
	public interface NextPageListener {
		boolean isHaveNext();
		void getNextPage();
	}

	/**
	 * 设置下一页监听器
	 *
	 * @param nextPageListener
	 */
	public void setNextPageListener(NextPageListener nextPageListener) {
		this.nextPageListener = nextPageListener;
	}

	/**
	 * saveFreeMark runs before the fields change, so markers are stored under the previous symbol
	 * and range. Only then are they cleared and replaced. The incoming list's elements are copied
	 * into this view's own list. A null or empty list leaves the chart empty.
	 */
	public void initData(List<SymnbolKLineModel> kChartList, String
			symbol,String mTimeRange) {
		saveFreeMark();
		clearFreeMark();
		isChangeSymbol = true;
		isSevXVisiable = true;
		this.currentSymbol = symbol;
		this.timeRange = mTimeRange;

		this.kChartList.clear();
		if (kChartList != null && kChartList.size() > 0) {
			this.kChartList.addAll(kChartList);
		}
		initScaleX();
		initRx();
	}


	/**
	 * Only fills mScaleX when it is unknown: first from the saved preference, else from width, as
	 * 18 * 360 / 100 = 64.8 at 360 dp. While width is still 0 this yields 0, which stays below 1
	 * and is recomputed in resetDefaultMaxXCount.
	 */
	private void initScaleX(){
		if (KBaseChart.mScaleX < 1) {
			//获取上次闭市前的横坐标可见区域数量
			String mScaleString = CacheSharePreference.getString(mContext,SCALEXSTRING);
			if (mScaleString != null) {
				KBaseChart.mScaleX = Float.valueOf(mScaleString);
			}else {
				KBaseChart.mScaleX = (DEFAULRCOUNT * DisplayUtils.px2dp(mContext, width)) / UNTIWIDTH;
			}
		}
	}


	/**
	 * Loads the stored markers for the current key. onNext adds each one to the chart; an
	 * edit-enabled marker becomes the current edit marker and the touch listener is told with mode
	 * 9.
	 */
	public void initRx(){
		Map<String, String> check = new HashMap<>();
		check.put("symbol",currentSymbol);
		check.put("timeRange",timeRange);
		check.put("graphId",String.valueOf(graphId));
		check.put("userId",userId);
		if (brokerId != null) {
			check.put("brokerId", brokerId);
		}
		RealmBusiness.getInstance()
		          .findDataForAndRX(check, ChartMarkerModel.class, new Observer<List<ChartMarkerModel>>() {
			          @Override
			          public void onSubscribe(Disposable d) {

			          }

			          @Override
			          public void onNext(List<ChartMarkerModel> t) {
				          for (ChartMarkerModel chartMarkerModel : t) {
					          IFreeMarker marker = FreeMarkerToModelUtil
							          .modelToFreeMarker(mContext,combinedChart ,
									                chartMarkerModel);
					          combinedChart.addFreeMarker(marker);
					          if (marker.isEditEnable()){
						          combinedChart.setCurrentEditMarker(marker);

						          if (combinedChart.getOnTouchListener()
						                           .getTouchModeChangeListener() != null) {
							          combinedChart.getOnTouchListener()
							                       .getTouchModeChangeListener()
							                       .clickToEnediable
									          (9,
											          marker,true);
						          }
					          }
				          }

				          // Example: mScaleX 64.8 with 50 candles loaded requests the next page
				          // and returns without drawing.
				          if (mScaleX >= kChartList.size()) {
					          if (nextPageListener != null && nextPageListener.isHaveNext()) {
						          nextPageListener.getNextPage();
						          return;
					          }
				          }
				          beforDraw();
				          reallyDraw();
				          afterDraw();
			          }

			          @Override
			          public void onError(Throwable e) {
				          // A failed query draws without markers, with the same page check as
				          // onNext.
				          if (mScaleX >= kChartList.size()) {
					          if (nextPageListener != null && nextPageListener.isHaveNext()) {
						          nextPageListener.getNextPage();
						          return;
					          }
				          }
				          beforDraw();
				          reallyDraw();
				          afterDraw();
			          }

			          @Override
			          public void onComplete() {
			          }
		          });
	}

	/**
	 * Shifts the timestamp from the device zone to UTC with the first candle's timezone value, or
	 * 0 when no candles exist. It then removes the current year's digits when asked, so recent
	 * labels stay short.
	 */
	private String formatTime(long timestamp, String format,
                              boolean hideCurrentYear) {


		int timezone = 0;
		if (kChartList.size() > 0) {
			timezone = kChartList.get(0).getTimezone();
		}

		String formatResult = com.solvator.basiclib.expand.utils.TimeUtils.INSTANCE.formatDateBetweenZones(
				TimeUtils.millis2Date(timestamp),
				TimeZone.getDefault(),
				TimeZone.getTimeZone("UTC"),
				timezone,format);


		String currentYear = TimeUtils.millis2String(TimeUtils.getNowMills(),"yyyy");

		if (hideCurrentYear && formatResult.contains(currentYear)){
			formatResult = formatResult.replace(currentYear,"");
		}

		return formatResult;
	}

	public float getLowestVisibleXIndex() {
		return combinedChart.getLowestVisibleX();
	}

	public double getClose() {
		return close;
	}

	public double getOpen() {
		return open;
	}

	public double getMinimum() {
		return minimum;
	}

	public double getHighest() {
		return highest;
	}

	public int getDataSize(){
		return kChartList.size();
	}

	public void clear() {
		clearFreeMark();
		combinedChart.clear();
	}

	public String getCurrentSymbol() {
		return currentSymbol;
	}

	/**
	 * Resetting the sentinels makes the next live price start a fresh open, low and high instead
	 * of reusing the previous symbol's values.
	 */
	public void setCurrentSymbol(String currentSymbol) {
		this.currentSymbol = currentSymbol;
		open = -1;
		close = -1;
		highest = -1;
		minimum = -1;
	}

	public String getTimeRange() {
		return timeRange;
	}

	public void setTimeRange(String timeRange) {
		this.timeRange = timeRange;
	}

	public int getGraphId() {
		return graphId;
	}

	public void setGraphId(int graphId) {
		this.graphId = graphId;
	}

	//设置横坐标请在initData()之后进行设置
	public void setGranularity(float value) {
		xAxis.setGranularity(value);
	}

	/**
	 * refreshWithData sets this to the list size after a completed candle arrives.
	 */
	public void toWitchXIndex(int xIndex) {
		this.toXIndex = xIndex;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Deprecated
	public void registerKAndroidChart(final boolean isToTop) {
		combinedChart.getViewTreeObserver().addOnGlobalLayoutListener(new
																			ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (isFixedXVisible) {
					combinedChart.getViewTreeObserver()
							.removeOnGlobalLayoutListener(this);
					return;
				}
				int height = combinedChart.getMeasuredHeight();
				int width = combinedChart.getMeasuredWidth();
				if (height > 10000 || height <= 0) {
					return;
				}
				if (height != KBaseChart.this.height || width != KBaseChart.this.width) {
					if (kChartList != null && kChartList.size() > 0 && (
							KBaseChart.this.width == 0 || KBaseChart.this.height == 0)) {
						isSevXVisiable = true;
						KBaseChart.this.height = height;
						KBaseChart.this.width = width;

						reallyDraw();
						afterDraw();
					}else{
						KBaseChart.this.height = height;
						KBaseChart.this.width = width;
					}
					// Label count scales with height, e.g. 300 dp gives 7 labels.
					if (rightAxis != null&&isCaculateYLables){
						rightAxis.setLabelCount
								((int) (DEFAULTHEIGHTNUMBER * DisplayUtils.px2dp(mContext, KBaseChart.this.height) /
										UNTIHEIGHT), true);

						combinedChart.notifyDataSetChanged();
					}

					if (isToTop){
						moveToEnd();
					}
				}
				combinedChart.getViewTreeObserver()
						.removeOnGlobalLayoutListener(this);
			}
		});
	}

	public void setOnChartGestureListener(OnChartGestureListener
			onChartGestureListener) {
		combinedChart.setOnChartGestureListener(onChartGestureListener);
	}


	/**
	 * Does nothing when no listener is set.
	 */
	protected void drawComplete(){
		if (drawChartCompleteListener != null){
			drawChartCompleteListener.chartCompete();
		}
	}

	protected DrawChartCompleteListener drawChartCompleteListener;

	public void setDrawChartCompleteListener(DrawChartCompleteListener
			                                         drawChartCompleteListener) {
		this.drawChartCompleteListener = drawChartCompleteListener;
	}

	public interface DrawChartCompleteListener{
		void chartCompete();
	}

	/**
	 * Converts the x value to pixels with the left-axis transformer and adds the pixel offsets. It
	 * then translates the touch matrix so that point lands on the content's left and top edge.
	 * isUp is passed on to the viewport refresh.
	 */
	public void moveViewTox(boolean isUp, float transformerX,
	                        float pointX,
	                        float pointY) {

		float[] pts = new float[2];
		pts[0] = transformerX;
		pts[1] = 0;
		combinedChart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
		pts[0] += pointX;
		pts[1] += pointY;

		final Matrix save = new Matrix();
		save.set(combinedChart.getViewPortHandler().getMatrixTouch());
		save.postTranslate(-(pts[0] - combinedChart.getViewPortHandler()
		                                           .offsetLeft()), -(pts[1] -
				combinedChart.getViewPortHandler().offsetTop()));
		combinedChart.getViewPortHandler().refresh(save, combinedChart, isUp);
	}


	/**
	 * Stores the current visible span as mScaleX and returns the matching granularity: a span of
	 * 36 returns 36 / 18 * 6 = 12. When the chart is missing or the span is NaN (detected through
	 * its string form), mScaleX is returned unscaled and left unchanged.
	 */
	public float saveXVisiable(){
		if (combinedChart != null) {
			String result = String.valueOf(combinedChart.getHighestVisibleX() -
					combinedChart.getLowestVisibleX());
			if (!result.equals("NaN")) {
				mScaleX = combinedChart.getHighestVisibleX() - combinedChart
						.getLowestVisibleX();
				return mScaleX / DEFAULRCOUNT * DEFAULTGRANULARITY;
			}else {
				return mScaleX;
			}
		}else {
			return mScaleX;
		}

	}


	/**
	 * Only a known count (1 or more) is persisted, then markers are saved for the current key.
	 */
	public void onDestroy() {
		if (mScaleX >= 1){
			CacheSharePreference.putString(mContext,SCALEXSTRING, String
					.valueOf(mScaleX));
		}
		saveFreeMark();
	}

	public boolean isCaculateYLables() {
		return isCaculateYLables;
	}

	public void setCaculateYLables(boolean caculateYLables) {
		isCaculateYLables = caculateYLables;
	}

	public void setMarkerLine(int markerLineColor){
		this.markerLineColor = markerLineColor;
	}

	/**
	 * Deceleration is stopped first so a running fling does not carry the view away from the last
	 * candle.
	 */
	public void moveToEnd(){
		if (kChartList != null && kChartList.size() > 0){
			stopDeceleration();
			combinedChart.moveViewToX(kChartList.size() - 1);
		}
	}

	/**
	 * newDatas goes in at index nextPageKey, so 0 puts an older page in front. The same page check
	 * as initRx then decides between asking for more and drawing.
	 */
	public void addAll(List<SymnbolKLineModel> newDatas,int nextPageKey) {
		isSevXVisiable = true;
		kChartList.addAll(nextPageKey,newDatas);
		initScaleX();
		if (mScaleX >= kChartList.size()) {
			if (nextPageListener != null && nextPageListener.isHaveNext()) {
				nextPageListener.getNextPage();
				return;
			}
		}
		beforDraw();
		reallyDraw();
		afterDraw();
	}

	/**
	 * Runs its body only while isSevXVisiable is set and clears it afterwards, so the visible
	 * range is applied once per load, page or resize. Fixed mode shows every entry. Otherwise the
	 * first setVisibleXRange pins the view to exactly mScaleX candles, and the second widens the
	 * allowed zoom to the width-based bounds while keeping that scale. At 360 dp those bounds are
	 * 14.4 and 144.
	 */
	public void resetDefaultMaxXCount(){
		resetMatrix();
		if (isSevXVisiable){
			if (isFixedXVisible){
				int maxXValue = 5;
				invalidateWithLabelCounts(data.getEntryCount(),maxXValue);
			}else{
				if (width <= 0){
					width = combinedChart.getMeasuredWidth();
				}
				if (mScaleX < 1) {
					//按宽度计算默认的横坐标可见区域数量
					mScaleX = (DEFAULRCOUNT * DisplayUtils.px2dp(mContext, width)) / UNTIWIDTH;
				}
				xAxis.setGranularity ((int) (mScaleX / DEFAULRCOUNT * DEFAULTGRANULARITY));
				combinedChart.setVisibleXRange(mScaleX, mScaleX);
				float maxdefulRCOUNT = (DisplayUtils.px2dp(mContext, width) * MAXCOUNT) / UNTIWIDTH;
				combinedChart.setVisibleXRange((DisplayUtils.px2dp(mContext, width) * MINCOUNT) / UNTIWIDTH, maxdefulRCOUNT);
			}
			isSevXVisiable = false;
		}
	}


	/**
	 * startLabel is the entry count and endLabel the threshold: 20 entries with threshold 5 get 3
	 * forced labels, 4 entries get 4. All entries are made visible at once.
	 */
	private void invalidateWithLabelCounts(int startLabel,int endLabel){
		XAxis xAxiss = combinedChart.getXAxis
				();
		xAxiss.setAvoidFirstLastClipping(true);
		xAxiss.setKeepEdgeLabelsInside(true);
		if (startLabel > endLabel) {
			xAxiss.setLabelCount
					(3, true);
		}else{
			xAxiss.setLabelCount(startLabel,true);
		}

		combinedChart.setVisibleXRange(startLabel,startLabel);
		combinedChart.notifyDataSetChanged();
	}

	/**
	 * Compares the tick time with the newest candle's time. For a logged-in trader the tick is
	 * first shifted by that candle's timezone value in hours. A new candle is due once the gap
	 * exceeds one period: with "15", a 16-minute gap returns true. Unknown codes, including "1",
	 * use one minute, and "M" uses 30 days.
	 */
	public boolean ifShouldDrawNew(PriceEventResponse priceResponse){
		//实时价格时间与最后一根k线时间的差超过一个周期时需要画新的k线
		if (kChartList.size() <= 0){
			return true;
		}

		long currentPriceTime = (long) (priceResponse.getLutime() * 1000);

		if (UserManager.isLoggedIn()) {
			if (AccountManager.isCurrentUserTrader()) {
				//按最后一根k线的时区换算价格时间
				currentPriceTime = (long) ((priceResponse.getLutime()
						- kChartList.get(kChartList.size() - 1).getTimezone() *
						60 *
						60) * 1000);

			}
		}


		// The candle time is held as a string of seconds; a non-numeric value makes parseLong
		// throw.
		long klineTime = Long.parseLong(kChartList.get(kChartList.size() - 1)
		                                          .getTimeRang()) * 1000;

		switch (timeRange) {
			case "5":
				return currentPriceTime - klineTime > 5 * 60 * 1000l;
			case "10":
				return currentPriceTime - klineTime > 10 * 60 * 1000l;
			case "15":
				return currentPriceTime - klineTime > 15 * 60 * 1000l;
			case "20":
				return currentPriceTime - klineTime > 20 * 60 * 1000l;
			case "30":
				return currentPriceTime - klineTime > 30 * 60 * 1000l;
			case "60":
				return currentPriceTime - klineTime > 60 * 60 * 1000l;
			case "240":
				return currentPriceTime - klineTime > 4 * 60 * 60 * 1000l;
			case "D":
				return currentPriceTime - klineTime > 24 * 60 * 60 * 1000l;
			case "W":
				return currentPriceTime - klineTime > 7 * 24 * 60 * 60 * 1000l;
			case "M":
				return currentPriceTime - klineTime > 30 * 24 * 60 * 60 * 1000l;
			default:
				return currentPriceTime - klineTime > 1 * 60 * 1000l;
		}
	}

	/**
	 * Prices for any other symbol are ignored. The bid is parsed as a float, so a non-numeric bid
	 * throws. last is the newest candle, null while the list is empty.
	 */
	public void refresh(PriceEventResponse priceResponse, int type, List<SymnbolKLineModel> replaces){
		if (!priceResponse.getOffersymb().equals(currentSymbol)) {
			return ;
		}
		float price = Float.parseFloat(priceResponse.getBid());

		last = null;
		if (kChartList.size() > 0) {
			last = kChartList.get(kChartList.size() - 1);
		}
		// A non-empty replaces list means finished candles arrived with this tick.
		boolean isCompleteKLine = false;
		if (replaces != null && replaces.size() > 0){
			isCompleteKLine = true;
		}

		if (last != null) {
			if (isCompleteKLine) {
				//2.1 近期的添加了数据又修改了
				symnbolKLineModel = new SymnbolKLineModel();
				// With several replacements, the one whose time matches the newest candle
				// overwrites it. The new candle takes the first replacement's time, and its open,
				// low and high all start at that replacement's close.
				if (replaces.size() > 1){
					symnbolKLineModel.setTimeRang(replaces.get(0)
							                                     .getTimeRang());

					SymnbolKLineModel temp = HistoryResponseHelper
							.INSTANCE.findMeetConditionModel
							(replaces,last.getTimeRang());
					if (temp != null){
						last.setClosingQuotation(temp.getClosingQuotation());
						last.setHighest(temp.getHighest());
						last.setOpeningQuotation(temp.getOpeningQuotation());
						last.setMinimum(temp.getMinimum());
						last.setTimeRang(temp.getTimeRang());
					}
					open = replaces.get(0).getClosingQuotation();
					minimum = replaces.get(0).getClosingQuotation();
					highest = replaces.get(0).getClosingQuotation();
				}else{
					symnbolKLineModel.setTimeRang(last.getTimeRang());
					last.setClosingQuotation(replaces.get(0).getClosingQuotation());
					last.setHighest(replaces.get(0).getHighest());
					last.setOpeningQuotation(replaces.get(0).getOpeningQuotation());
					last.setMinimum(replaces.get(0).getMinimum());
					last.setTimeRang(replaces.get(0).getTimeRang());
					open = last.getOpeningQuotation();
					minimum = last.getMinimum();
					highest = last.getHighest();

				}
			} else {
				//2.2 只改了最后一个的数据
				symnbolKLineModel = last;
				symnbolKLineModel.setTimeRang(last.getTimeRang());
				minimum = last.getMinimum();
				highest = last.getHighest();

				if (minimum > price) {
					minimum = price;
				}
				if (highest < price) {
					highest = price;
				}

				open = last.getOpeningQuotation();
			}
		} else {//还没有k线
			// The -1 sentinels make the first price the open and low; highest also starts at -1,
			// so any positive price replaces it.
			symnbolKLineModel = new SymnbolKLineModel();
			if (open == -1) {
				open = price;
			}
			if (minimum == -1) {
				minimum = price;
			}
			if (minimum > price) {
				minimum = price;
			}
			if (highest < price) {
				highest = price;
			}
		}
		this.close = price;

		// Volume and digits come from the newest candle, or "" and 2 when there is none.
		refresh(symnbolKLineModel, isCompleteKLine, last == null ? "" : (last
				.getVolume())
				, last == null ? 2 : last.getDigits(),replaces);
	}

	/**
	 * Copies the shared open, close, high and low onto the candle before passing it on, so the
	 * subclass always sees the values just computed.
	 */
	private void refresh(SymnbolKLineModel symnbolKLineModel, boolean
			isNewEcent, String volume,int digits,List<SymnbolKLineModel> replaces) {
		symnbolKLineModel.setOpeningQuotation(open);
		symnbolKLineModel.setClosingQuotation(close);
		symnbolKLineModel.setHighest(highest);
		symnbolKLineModel.setMinimum(minimum);
		symnbolKLineModel.setVolume(volume);
		symnbolKLineModel.setDigits(digits);
		refreshWithData(symnbolKLineModel,isNewEcent,replaces);
	}
	/**
	 * Only reallyDraw and afterDraw run here, not beforDraw.
	 */
	private void refreshWithData(SymnbolKLineModel symnbolKLineModel, boolean
			isNewEcent,List<SymnbolKLineModel> replaces) {
		if (isNewEcent) {
			refreshLast(symnbolKLineModel, true,replaces);
		} else {
			refreshLast(symnbolKLineModel, false,replaces);
		}

		if (isNewEcent) {
			toWitchXIndex(kChartList.size());
		}
		reallyDraw();
		afterDraw();
	}

	public void clearFreeMark(){
		combinedChart.clearOtherMarkers();
	}
	/**
	 * Replaces all stored markers for the key: every matching row is deleted, then the chart's
	 * current markers are saved. Nothing happens without a symbol and a period, so a chart that
	 * was never loaded writes nothing.
	 */
	public void saveFreeMark(){
		if (TextUtils.isEmpty(currentSymbol)) {
			return;
		}
		if (TextUtils.isEmpty(timeRange)){
			return;
		}
		List<IFreeMarker> markers = combinedChart.getOtherMarkers();
		Map<String, String> check = new HashMap<>();
		check.put("symbol",currentSymbol);
		check.put("timeRange",timeRange);
		check.put("graphId",String.valueOf(graphId));
		check.put("userId",userId);
		if (brokerId != null) {
			check.put("brokerId", brokerId);
		}
		RealmBusiness.getInstance().delete(check,ChartMarkerModel.class);

		List<ChartMarkerModel> chartMarkerModels = new ArrayList<>();
		for (IFreeMarker marker : markers) {
			ChartMarkerModel chartMarkerModel = FreeMarkerToModelUtil
					.freeMarkerToModel(marker,currentSymbol,timeRange,userId,brokerId);
			chartMarkerModels.add(chartMarkerModel);
		}
		RealmBusiness.getInstance().saveChartMarkers(chartMarkerModels);
	}

	/**
	 * MACD histogram: DIF 0.5 and DEA 0.3 give (0.5 - 0.3) * 2 = 0.4.
	 */
	public double getMACD(double difValue,double deaValue){
		return (difValue - deaValue) * 2;
	}
	/**
	 * Averages closes from start to length, both inclusive: (0, 4) averages five candles. The
	 * second argument is an end index, not a count.
	 */
	public float getAverage(int start,int length){

		if (kChartList == null) {
			throw new RuntimeException("data is null，请在初始化数据之后调用");
		}
		float total = 0f;
		for(int i = start;i <= length;i++){
			total += kChartList.get(i).getClosingQuotation();
		}
		return total / (length - start+1);
	}



	/**
	 * Weights the new close by 2/(cycle+1) and the previous EMA by (cycle-1)/(cycle+1); for cycle
	 * 12 that is prev * 11/13 + close * 2/13. Index 0 returns its own close and ignores beforEma.
	 */
	public double getEMA(int currentIndex, int cycle, double beforEma) {
		if (currentIndex == 0) {
			return kChartList.get(currentIndex).getClosingQuotation();
		}
		return beforEma * (cycle - 1) / (cycle + 1.0) + kChartList.get(currentIndex).getClosingQuotation() * 2.0 / (cycle +
				1.0);
	}




	//计算区间内收盘价的标准差
	public float standardDiviation(int beginIndex, int endIndex) {
		// Divides by the candle count, not count - 1: closes 1, 2, 3 give mean 2, squared gaps 1,
		// 0, 1, variance 2/3 and about 0.816.
		float mean = getAverage(beginIndex, endIndex);
		float total = 0;
		double squareDifference = 0;
		for (int i = beginIndex; i <= endIndex; i++) {
			squareDifference = ((kChartList.get(i).getClosingQuotation() - mean) * (kChartList.get(i).getClosingQuotation() - mean));
			total += squareDifference;
		}
		float diviation = total / (endIndex - beginIndex + 1);
		diviation = (float) Math.sqrt(diviation);
		return diviation;
	}

	/**
	 * Smooths DIF the same way getEMA smooths closes; index 0 starts at 0.
	 */
	public double getDEA(int currentIndex,int cycle, double difValue, double beforDeaValue) {
		if (currentIndex == 0) {
			return 0;
		}
		return beforDeaValue * (cycle - 1) / (cycle + 1.0) + difValue * 2.0 / (cycle + 1.0);
	}

	/**
	 * Mean plus two population deviations over the inclusive range: closes 1, 2, 3 give 2 + 2 *
	 * 0.816 ≈ 3.633.
	 */
	public float getBollUp(int beginIndex,int endIndex){

		if (kChartList == null) {
			throw new RuntimeException("data is null，请在初始化数据之后调用");
		}
		float all = getAverage(beginIndex,endIndex);
		float total = 0;
		double squareDifference = 0;
		for (int i = beginIndex; i <= endIndex; i++) {
			squareDifference = ((kChartList.get(i).getClosingQuotation() - all) * (kChartList.get(i).getClosingQuotation() - all));
			total += squareDifference;
		}
		total = total / (endIndex - beginIndex + 1);
		total = (float) Math.sqrt(total);

		return all + total * 2;
	}

	/**
	 * Mean minus two population deviations: closes 1, 2, 3 give about 0.367.
	 */
	public float getBollDown
			(int beginIndex,int endIndex) {
		if (kChartList == null) {
			throw new RuntimeException("data is null，请在初始化数据之后调用");
		}
		float all = getAverage(beginIndex,endIndex);
		float total = 0;
		double squareDifference = 0;
		for (int i = beginIndex; i <= endIndex; i++) {
			squareDifference = ((kChartList.get(i).getClosingQuotation() - all) * (kChartList.get(i).getClosingQuotation() - all));
			total += squareDifference;
		}
		total = total / (endIndex - beginIndex + 1);
		total = (float) Math.sqrt(total);

		return all - total * 2;
	}

	/**
	 * At beginIndex == cycle it seeds from simple averages of the gains and losses across closes
	 * 0..cycle. Later indexes smooth the previous candle's stored averages, e.g. cycle 14, old
	 * gain 1, change +2 gives (13 + 2) / 14 ≈ 1.071. Calls must therefore run in increasing index
	 * order from cycle. Averages are stored on each candle. A zero average loss gives RSI 100, and
	 * zero gain and loss give NaN.
	 */
	public double getRSI(int beginIndex, int cycle) {
		if (kChartList == null) {
			throw new RuntimeException("data is null，请在初始化数据之后调用");
		}
		double avagerGain = 0,avagerLoss = 0;
		if (beginIndex == cycle) {//第一个rsi
			double totalGain = 0;
			double totalLoss = 0;
			double closingPrice = 0;
			for (int i = 0; i <= cycle; i++) {
				SymnbolKLineModel baseVOData = kChartList.get(i);
				if (i > 0) {
					if (baseVOData.getClosingQuotation() - closingPrice >= 0) {
						totalGain += (baseVOData.getClosingQuotation() - closingPrice);
					} else {
						totalLoss += (closingPrice - baseVOData.getClosingQuotation());
					}
				}
				closingPrice = baseVOData.getClosingQuotation();
			}
			avagerGain = totalGain / cycle;
			avagerLoss = totalLoss / cycle;
			kChartList.get(beginIndex).setAvagerGain(avagerGain);
			kChartList.get(beginIndex).setAvagerLoss(avagerLoss);
		} else {
			double currentGain = 0;
			double currentLoss = 0;
			double priceChanGe = kChartList.get(beginIndex).getClosingQuotation() - kChartList.get(beginIndex - 1)
			                                                                                  .getClosingQuotation();
			double offenG = kChartList.get(beginIndex - 1).getAvagerGain();
			double offenL = kChartList.get(beginIndex - 1).getAvagerLoss();
			if (priceChanGe > 0) {
				currentGain = priceChanGe;
			} else {
				currentLoss = Math.abs(priceChanGe);
			}
			avagerGain = (offenG * (cycle - 1) + currentGain) / cycle;
			avagerLoss = (offenL * (cycle - 1) + currentLoss) / cycle;
			kChartList.get(beginIndex).setAvagerGain(avagerGain);
			kChartList.get(beginIndex).setAvagerLoss(avagerLoss);
		}
		double RS = avagerGain / avagerLoss;
		double RSI = 100 - 100 / (1 + RS);
		return RSI;
	}

	/**
	 * Places a text marker at the centre of the content area while touch mode 8 and type Text are
	 * set, and casts the result to DrawTextMarker. Any previous edit marker loses edit mode and
	 * the new one takes over. The mode then returns to 0, and the listener hears mode 0 and then
	 * 9.
	 */
	public DrawTextMarker addTextFreeMarker(String mMarkerText){
		this.mMarkerText = mMarkerText;
		setTouchMode(8);
		setMarkerType(IFreeMarker.FreeMarkerType.Text);
		DrawTextMarker marker = (DrawTextMarker) combinedChart.addFreeMarkerByTouchPoint
				((combinedChart.getViewPortHandler().contentLeft() + combinedChart
						.getViewPortHandler().contentRight()) / 2, (combinedChart.getViewPortHandler()
						.contentTop() + combinedChart.getViewPortHandler().contentBottom()) / 2);
		marker.setId(graphId);
		if (combinedChart.getCurrentEditMarker() != null){
			combinedChart.getCurrentEditMarker().setEditEnable(false);
		}
		combinedChart.setCurrentEditMarker(marker);
		combinedChart.invalidate();
		setTouchMode(0);
		if (combinedChart.getOnTouchListener().getTouchModeChangeListener() != null){
			combinedChart.getOnTouchListener().getTouchModeChangeListener().touchModeChange
					(0,marker,true);
			combinedChart.getOnTouchListener().getTouchModeChangeListener().touchModeChange
					(9,marker,true);
		}
		return marker;
	}

	public void setMarkerType(IFreeMarker.FreeMarkerType type){
		this.markerType = type;
	}

	public void setTouchMode(int touchMode){
		combinedChart.getOnTouchListener().setTouchMode(touchMode);
	}


	public void setDigit(int digit) {
		this.digit = digit;
	}

	/**
	 * isFixedXVisible is read by resetDefaultMaxXCount and registerKAndroidChart.
	 */
	public void setisFixedXVisible(final boolean isFixedXVisible){
		//重置拖动偏移量
		combinedChart.setDragOffsetX(0);

		this.isFixedXVisible = isFixedXVisible;
	}

	/**
	 * 重置矩阵
	 */
	public void resetMatrix(){
		// Resets at most once after each initData, so pages appended by addAll keep the user's
		// scroll and zoom.
		if (isChangeSymbol){
			combinedChart.getViewPortHandler().resetMatrix(false,
					combinedChart);
			isChangeSymbol = false;
		}
	}

	public void stopDeceleration(){
		// Only BarLineChartTouchListener supports this; any other listener type is left as it is.
		ChartTouchListener listener = combinedChart.getOnTouchListener();
		if(listener instanceof BarLineChartTouchListener){
			((BarLineChartTouchListener)listener).stopDeceleration();
		}
	}

	public void startDrag(){
		// startDrag and stopDrag switch touch handling on and off, and do nothing for other
		// listener types.
		ChartTouchListener listener = combinedChart.getOnTouchListener();
		if(listener instanceof BarLineChartTouchListener){
			((BarLineChartTouchListener)listener).setTouchEnabled(true);
		}
	}

	public void stopDrag(){
		ChartTouchListener listener = combinedChart.getOnTouchListener();
		if(listener instanceof BarLineChartTouchListener){
			((BarLineChartTouchListener)listener).setTouchEnabled(false);
		}
	}

	public Chart getChart() {
		return combinedChart;
	}
}
