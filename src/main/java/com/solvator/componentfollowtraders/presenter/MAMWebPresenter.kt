/*
 * Connects a product web page to the native screen. It loads product detail and the equity chart
 * over HTTP, turning chart points into parallel label and value lists. It also exposes
 * @JavascriptInterface entry points that the page calls with JSON strings. Each call builds a
 * short RxJava chain that parses the payload with toMap, Gson or org.json and then calls into
 * View, and every subscription is added to mCompositeDisposable. The date-picking and signature
 * flows pause on an Observable.create source whose emitter is kept in a field; they resume only
 * when the host calls setPickeDate or setSignPath, and the result goes back to the page through
 * callbackToWeb.
 */
package com.solvator.componentfollowtraders.presenter

import android.util.Base64
import android.webkit.JavascriptInterface
import com.solvator.basiclib.expand.kotlin.addDisposable
import com.solvator.basiclib.expand.kotlin.ioToMain
import com.solvator.basiclib.expand.kotlin.observeOnMain
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.HttpManager
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.net.api.func.SociaResultFunc
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo
import com.solvator.basiclib.utils.FileUtil
import com.solvator.componentfollowtraders.R
import com.google.gson.Gson
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

class MAMWebPresenter @Inject constructor(mGson: Gson): WebPresenter<MAMWebPresenter.View>(mGson) {

	/**
	 * Set when the zipWith in userSignaturePanel subscribes, and stays null until then, so
	 * setSignPath does nothing before a signature flow starts; each new flow replaces the previous
	 * emitter.
	 */
	private var signaPathEmitter: Emitter<String>? = null
	/**
	 * Filled in the same way by selectPickerDate and read by setPickeDate; only the most recent
	 * picker request can receive a date.
	 */
	private var chooseDateEmitter : Emitter<String>? = null

	fun getMamProductChart(productId: Long) {

		val subscription = HttpManager.getInstance().getApiService().getMamProductChart(productId,"ChartTypeEquity")
			.ioToMain()
			.map(SociaResultFunc())
			.subscribe(Consumer{response->

				val listX = ArrayList<String>()
				// The three series run parallel to listX, so index i in all four lists describes
				// the same chart point.
				val listData1 = ArrayList<Double>()
				val listData2 = ArrayList<Double>()
				val listData3 = ArrayList<Double>()

				val chart = response.data
				val chartList = chart.list
				if (null != chartList && chartList.size > 0) {
					// expect and forceClose are single values repeated once per point, which gives
					// the view flat reference series as long as the equity series.
					val expect = chart.expect
					val forceClose = chart.forceClose
					chartList.forEach {
						// The point time is in seconds and is multiplied by 1000 to give the
						// milliseconds Joda DateTime expects.
						listX.add(DateTime(it.time * 1000).toString("MM/dd"))
						listData1.add(it.value)
						listData2.add(expect)
						listData3.add(forceClose)
					}
				} else {
					// no points yet: fill the last five days with zero values
					for (i in 0..4) {
						// i = 0..4 gives before = 4, 3, 2, 1, 0, so the five placeholder labels
						// run from four days ago up to today in order.
						listX.add(getDateBefore(5 - i - 1))
						listData1.add(0.0)
						listData2.add(response.data.expect)
						listData3.add(response.data.forceClose)
					}
				}
				// The view always receives four lists of equal length, either one entry per point
				// or five placeholders.
				mView?.getMamProductChartSuccess(listX, listData1, listData2, listData3)
			},Consumer { t->
				t.printStackTrace()
				// Falls back to a localized message when the throwable has none.
				mView?.getMamProductChartFailure(t.message ?: ResUtils.getString(R.string.followtraders_get_data_fail))
			})
		addDisposable(subscription,mCompositeDisposable)
	}

	/**
	 * Steps back by setting DAY_OF_MONTH to the current day minus before; because Calendar is
	 * lenient, a result of zero or below rolls into the previous month (on the 2nd, before = 4
	 * gives day -2, i.e. near the end of last month).
	 */
	private fun getDateBefore(before: Int): String {
		val calendar = Calendar.getInstance()
		calendar.set(Calendar.DAY_OF_MONTH, calendar[Calendar.DAY_OF_MONTH] - before)
		val simpleDateFormat = SimpleDateFormat("MM/dd")
		return simpleDateFormat.format(calendar.time)
	}
	fun getMamProductDetail(productId: Long){
		val subscription =HttpManager.getInstance().getApiService().getMamProductDetail(productId)
			.ioToMain()
			.map(SociaResultFunc())
			.subscribe(Consumer{res->
				mView?.getMamProductSuccess(res.data)
				// The detail is still delivered first; the chart is then hidden only for products
				// whose status is exactly "Pending".
				if ("Pending" == res.data.status) {
					mView?.hideLineChart()
				}
			},Consumer { t->
				t.printStackTrace()
				mView?.getMamProductFailure(t.message ?: ResUtils.getString(R.string.followtraders_get_data_fail))
			})
		addDisposable(subscription,mCompositeDisposable)
	}

	@JavascriptInterface
	fun getPageHeight(json: String) {
		// Reads "height" from the payload and converts it with Integer.valueOf; a missing or
		// non-numeric value fails the chain, and the error consumer only prints the stack trace.
		val subscription = Observable.just(json)
			.map { toMap(json) }
			.map { Integer.valueOf(it["height"]) }
			.observeOnMain()
			.subscribe(Consumer {
				height->
				mView?.setWebViewHeight(height)
			},Consumer { t->
				t.printStackTrace()
			})
		addDisposable(subscription,mCompositeDisposable)
	}

	/**
	 * Shows the product status as a subtitle: Trading and Settling share one color, Pending gets
	 * another, and any other value, unknown ones included, is shown as finished.
	 */
	@JavascriptInterface
	fun getProductDetailData(json: String){
		// The "productDetail" entry is itself a JSON string decoded into MamProductInfo; if the
		// key is absent the mapper returns null, which RxJava rejects, so the error consumer runs.
		val subscription =Observable.just(json).map {
			toMap(it)?.get("productDetail")
		}
			.map { mGson.fromJson(it,MamProductInfo::class.java) }
			.map { it.status }
			.observeOnMain()
			.subscribe(Consumer {
				//Trading,Pending,Settling,Finished
				status->
				when(status){
					"Trading" -> mView?.setSubTitle(ResUtils.getString(R.string.followtraders_trading),ResUtils.getColor(R.color.color_0083f2))
					"Pending" -> mView?.setSubTitle(ResUtils.getString(R.string.followtraders_pending),ResUtils.getColor(R.color.main_color_orange))
					"Settling" ->  mView?.setSubTitle(ResUtils.getString(R.string.followtraders_settling),ResUtils.getColor(R.color.color_0083f2))
					else -> mView?.setSubTitle(ResUtils.getString(R.string.followtraders_finished),ResUtils.getColor(R.color.color_999999))
				}
			},Consumer { t->
				t.printStackTrace()
			})
		addDisposable(subscription,mCompositeDisposable)
	}

	@JavascriptInterface
	fun goBrokerCharge(json: String){
		// The payload is ignored; any call simply opens the top-up screen.
		val subscription =Observable.just(json)
			.observeOnMain()
			.subscribe(Consumer {
				mView?.toRemainMoney()
			},Consumer { t->
				t.printStackTrace()
			})
		addDisposable(subscription,mCompositeDisposable)
	}

	@JavascriptInterface
	fun goHistoryListPage(json: String){
		val subscription =Observable.just(json).map {
			toMap(it)?.get("proDetail")
		}
			.map { mGson.fromJson(it,MamProductInfo::class.java) }
			.observeOnMain()
			.subscribe(Consumer {
				// The product JSON sits under "proDetail" here, unlike "productDetail" in the
				// neighboring handlers.
				mView?.toMAMHistoryOrderActivity(it.getId(),it.status,it.followerCount)
			},Consumer { t->
				t.printStackTrace()
			})
		addDisposable(subscription,mCompositeDisposable)
	}

	@JavascriptInterface
	fun goHistoryProductDetail(json: String){
		val subscription =Observable.just(json).map {
			toMap(it)?.get("productDetail")
		}
			.map { mGson.fromJson(it,MamProductInfo::class.java) }
			.observeOnMain()
			.subscribe(Consumer {
				// Reads the trader's userID through the nested trader object of the decoded
				// product.
				mView?.toHistoryProductDetailActivity(it.getId(),it.status,it.isShowHistoryOrder,it.trader.userID)
			},Consumer { t->
				t.printStackTrace()
			})
		addDisposable(subscription,mCompositeDisposable)
	}

	@JavascriptInterface
	fun goMyProductChart(json: String){
		val subscription =Observable.just(json)
			.map { toMap(it)?.get("ChartObj") }
			.map { JSONObject(it) }
			.observeOnMain()
			.subscribe(Consumer {
				// If ID, Name or Status is missing, or ID is not numeric, the page still opens
				// with id 0 and empty name and status instead of failing.
				try {
					val productId = it.getString("ID")
					val productName = it.getString("Name")
					val productStatus = it.getString("Status")
                        mView?.toMamProfitChartActivity(productId.toLong(), productName, productStatus)
                } catch (e: Exception) {
                    mView?.toMamProfitChartActivity(0, "", "")
				}
			},Consumer { t->
				t.printStackTrace()
			})
		addDisposable(subscription,mCompositeDisposable)
	}

	@JavascriptInterface
	fun goUserMainPage(json: String){
		val subscription =Observable.just(json)
			.map { toMap(it)?.get("trader") }
			.map { mGson.fromJson(it,MamProductInfo.TraderBean::class.java) }
			.observeOnMain()
			.subscribe(Consumer {
				// The "trader" entry is decoded directly as TraderBean rather than as a full
				// product.
				mView?.toTraderDetailActivity(it.nickname,it.userID,it.accountIndex)
			},Consumer { t->
				t.printStackTrace()
			})
		addDisposable(subscription,mCompositeDisposable)
	}

	@JavascriptInterface
	fun selectPickerDate(json: String) {
		// zipWith subscribes to the create source at subscribe time and stores chooseDateEmitter
		// before the dialog can return a date. Zip then pairs this single request with the first
		// date sent through setPickeDate and keeps only the date.
		val subscription = Observable.just(json)
			.map { toMap(it) }
			.map{ Pair(it["startTime"],it["endTime"])}
			.observeOnMain()
			.doOnNext(Consumer {
				mView?.showPickDateDialog(it.first,it.second)
			})
			// waits for the date delivered through setPickeDate
			.zipWith(Observable.create(ObservableOnSubscribe<String>{chooseDateEmitter = it}),BiFunction{_:Pair<String?,String?>,date:String->date})
			.map {
				WebPresenter.JsonBuilder()
					.putString("time", it)
					.toJsonString()
			}
			.subscribe(Consumer{
				// The callback name is read from the original payload, and the page receives
				// {"time": "<millis>"} as a string.
				callbackToWeb(getMethodName(JSONObject(json), true), it)
			},Consumer { t->
				t.printStackTrace()
			})
		addDisposable(subscription,mCompositeDisposable)
	}

	@JavascriptInterface
	fun setH5Height(height: Int) {
		// Receives the height as an Int, so no JSON parsing is needed.
		val subscription = Observable.just(height)
			.observeOnMain()
			.subscribe(Consumer {
				mView?.setWebViewHeight(it)
			},Consumer { t->
				t.printStackTrace()
			})
		addDisposable(subscription,mCompositeDisposable)
	}

	fun setPickeDate(time:Long){
		// Sends the millisecond value as a string; if no picker flow has subscribed yet, the call
		// is a no-op.
		chooseDateEmitter?.onNext("$time")
	}

	fun setSignPath(path:String){
		// Completes a pending signature flow with the saved image path; it does nothing when no
		// flow is waiting.
		signaPathEmitter?.onNext(path)
	}

	@JavascriptInterface
	fun userSignaturePanel(json:String){
		// Opens the signing screen and then waits through zipWith for setSignPath; the file at
		// that path is read, Base64-encoded with DEFAULT flags (which insert line breaks), and
		// returned under "signature".
		val subscription = Observable.just(json)
			.doOnNext(Consumer{
				mView?.toSignActivity()
			})
			// waits for the signature file path delivered through setSignPath
			.zipWith(Observable.create(ObservableOnSubscribe<String>{signaPathEmitter = it}),BiFunction{_:String,signPath:String->signPath})
			.map{Base64.encode(FileUtil.File2byte(File(it)),Base64.DEFAULT)}
			.map{WebPresenter.JsonBuilder()
				.putString("signature",String(it))
				.toJsonString()}
			.subscribe(Consumer{
				callbackToWeb(getMethodName(JSONObject(json), true), it)
			},Consumer { t->
				t.printStackTrace()
			})

		addDisposable(subscription,mCompositeDisposable)

	}


	/**
	 * Callbacks the presenter makes on the screen; each call is made through mView?, so nothing
	 * happens while no view is attached.
	 */
	interface View: WebPresenter.View{
		fun getMamProductSuccess(mamProductInfo: MamProductInfo)
		fun getMamProductFailure(message: String)
		fun getMamProductChartSuccess(listX: List<String>, listData1: List<Double>, listData2: List<Double>, listData3: List<Double>)
		fun getMamProductChartFailure(message: String)
		fun hideLineChart()
		fun setWebViewHeight(height: Int)
		fun setSubTitle(title: String, color:Int)
		fun toSignActivity()
		fun toMamProfitChartActivity(productId: Long, proName: String, proStatus: String)
		fun showPickDateDialog(startTime: String?, endTime: String?)
		fun toTraderDetailActivity(nickname: String, userID: Int, accountIndex: Int)
		fun toHistoryProductDetailActivity(id: Int, status: String, showHistoryOrder: Boolean, userId: Int)
		fun toMAMHistoryOrderActivity(id: Int, status: String, followerCount: Int)
		fun toRemainMoney()
		fun loadUrlHtmlFailure(message: String)
		fun loadUrlHtmlSuccess(html: String)
	}
}
