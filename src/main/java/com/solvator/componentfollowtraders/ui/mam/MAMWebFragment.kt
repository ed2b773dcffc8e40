/*
 * Shows a MAM product web page inside a fragment reached through ARouter, in one of two layouts.
 * With isProductDetail set, it shows the product web view, an info view and an equity chart, and
 * the presenter fills the info view and chart; otherwise only the plain web view is used. The
 * webView getter picks the active view from that flag, so loading, error retries, height changes
 * and back-key handling all follow it. The presenter drives the screen through the View callbacks:
 * it opens the date dialog and the sign, history and trader screens. The sign result returns
 * through onActivityResult to the presenter.
 */
package com.solvator.componentfollowtraders.ui.mam

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.net.model.newmodel.response.MamProductInfo
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.ToastUtils
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.webview.loadWebUrl
import com.solvator.basiclib.widget.calendars.CalendarViewDialog
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentMamProductDetailsBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentfollowtraders.presenter.MAMWebPresenter
import com.solvator.componentservice.userServices.UserServicesDelegate
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.LineDataSet
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.util.Calendar
import kotlin.jvm.JvmField

/**
 * Both companion factories build this same path, so a change here must be made there too.
 */
@Route(path = "/followtraders/mamWebFragment")
class MAMWebFragment : MFragment<MAMWebPresenter, FollowtradersFragmentMamProductDetailsBinding>(), MAMWebPresenter.View {

    /**
     * Filled from the "mUrl" argument key, not "url"; it stays empty if neither factory set it.
     */
    @Autowired
    @JvmField
    var url: String = ""
    /**
     * Only createByProductId sets this; otherwise it stays 0.
     */
    @Autowired
    @JvmField
    var productId: Long = 0
    @Autowired
    @JvmField
    var isProductDetail: Boolean = false

    /**
     * Request code that onActivityResult matches to recognise the sign screen's result.
     */
    val signRequestCode = 0x2000

    /**
     * Limits the error reload to one per fragment instance; nothing resets it.
     */
    private var hasRetriedLoad = false

    override fun getLayoutId(): Int {
        return R.layout.followtraders_fragment_mam_product_details
    }

    /**
     * The views and the web listener are set up before the first load, so the first load already
     * uses the link handling and error retry.
     */
    override fun initData() {
        logFragmentUrl()
        initPageViews()
        StatisticsWrap.trackWebView(webView)
        SensorsDataAPI.sharedInstance().showUpWebView(webView, false, null)
        webView.loadWebUrl(url)
    }

    private fun initPageViews() {
        // Pull-to-refresh is disabled, so the refresh handling below only clears a refresh that is
        // already running.
        mBinding.mamRefresh.isEnabled = false
        if (isProductDetail) {
            mBinding.mamNormalContain.visibility = View.GONE
            mBinding.mamRefresh.visibility = View.VISIBLE
            mBinding.mamContainer.visibility = View.VISIBLE
            mBinding.mamChartLayout.visibility = View.VISIBLE
            mBinding.mamInfoView.visibility = View.VISIBLE
            // The results come back through getMamProductSuccess and getMamProductChartSuccess, or
            // through their failure callbacks.
            mPresenter.getMamProductDetail(productId)
            mPresenter.getMamProductChart(productId)
        }
        initWebView(webView, null, object : WebListener() {
            override fun shouldOverrideUrl(url: String?): Boolean {
                if (url != null) {
                    // A true result keeps the web view from loading the link itself; a null url
                    // loads normally.
                    return handleUrlScheme(url)
                }
                return false
            }

            override fun onProgressChanged(newProgress: Int) {
                super.onProgressChanged(newProgress)
                // At 100 percent the container is shown, any refresh is stopped, and the outer lv
                // is scrolled back to the top after 200 ms.
                if (newProgress == 100) {
                    mBinding.mamContainer.visibility = View.VISIBLE
                    if (mBinding.mamRefresh.isRefreshing) {
                        mBinding.mamRefresh.isRefreshing = false
                    }
                    mBinding.lv.postDelayed({
                        mBinding.lv.scrollTo(0, 0)
                    }, 200)
                }
            }

            override fun onPageFinished() {
                super.onPageFinished()
                if (isProductDetail) {
                    // Runs script in the page that passes the height of its #app-use-height
                    // element to window.__fm_native__.setH5Height.
                    mBinding.wview2.loadUrl("javascript:window.__fm_native__.setH5Height(document.querySelector('#app-use-height').offsetHeight)")
                }
            }

            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(errorCode, description, failingUrl)
                // This reloads the fragment's url field once, not the URL that failed.
                if (!hasRetriedLoad) {
                    // Set before the reload, so an error during the retry does not start another
                    // retry.
                    hasRetriedLoad = true
                    webView.loadWebUrl(url)
                }
            }
        })

        webView.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Back goes to the activity rather than through web history; only the key-down is
                // consumed.
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    mActivity.onBackPressed()
                    return true
                }
                return false
            }
        })
        // The child counts as able to scroll up whenever wview2 is scrolled down, so a refresh
        // gesture would start only at the top.
        mBinding.mamRefresh.setOnChildScrollUpCallback { parent, child ->
            mBinding.wview2.scrollY > 0
        }
    }

    /**
     * Opens followmeapp:// links as an intent instead of loading them in the web view.
     */
    private fun handleUrlScheme(url: String): Boolean {
        if (url.toLowerCase().startsWith("followmeapp://")) {
            try {
                val intent = Intent()
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return true
        }
        return false
    }

    /**
     * Evaluated on every access, so it always follows the current isProductDetail value.
     */
    private val webView: WebView
        get() {
            return if (isProductDetail) {
                mBinding.wview2
            } else {
                mBinding.mamNormalWebView
            }
        }

    private fun logFragmentUrl() {
        Logger.d("MAMWebFragment:$url")
    }

    override fun loadUrlHtmlFailure(message: String) {
        //不处理
    }

    override fun loadUrlHtmlSuccess(html: String) {
        // The base URL and history URL are both empty, so the HTML loads without an origin.
        webView.loadDataWithBaseURL("", html, "text/html; charset=UTF-8", "UTF-8", "")
    }

    override fun setMainTitle(title: String) {

    }

    override fun setSubTitle(title: String, color: Int) {

    }

    fun onReload() {

    }

    override fun showPickDateDialog(dateFrom: String?, dateTo: String?) {
        val mDateDialog = CalendarViewDialog(mActivity, 50)
        mDateDialog.setSelectDateListener(object : CalendarViewDialog.SelectDateListener {
            override fun selectDate(y: Int, m: Int, d: Int) {
                val instance = Calendar.getInstance()
                // The month is passed to Calendar unchanged, and the time is midnight in the
                // default time zone.
                instance.set(y, m, d, 0, 0, 0)
                mPresenter.setPickeDate(instance.timeInMillis)
            }
        })
        dateFrom?.let {
            // The limits are parsed with toLong, so a non-numeric string throws
            // NumberFormatException.
            mDateDialog.setLimitSmallDay(dateFrom.toLong())
        }
        dateTo?.let {
            mDateDialog.setLimitBigDay(dateTo.toLong())
        }
        mDateDialog.show()
    }

    override fun toRemainMoney() {
        UserServicesDelegate.getInstance().gotoRemainMoney(mActivity, UserManager.getUserId())
    }

    override fun toSignActivity() {
        // Started from this fragment, so that the signature comes back to its onActivityResult.
        startActivityForResult(Intent(mActivity, SignActivity::class.java), signRequestCode)
    }

    override fun getMamProductChartSuccess(date: List<String>, equitys: List<Double>, expectingPrices: List<Double>, cutpriceLines: List<Double>) {
        mBinding
                .lchart.setDataThreeLine(date, ResUtils.getString(R.string.followtraders_mam_equity), equitys,
                ResUtils.getString(R.string.followtraders_mam_produce_expect_profit), expectingPrices,
                ResUtils.getString(R.string.followtraders_mam_produce_stop_line), cutpriceLines, Legend.LegendHorizontalAlignment.CENTER, LineDataSet.Mode.LINEAR)
    }

    override fun hideLineChart() {
        mBinding.mamChartLayout.visibility = View.GONE
    }

    override fun getMamProductChartFailure(message: String) {
        ToastUtils.show(message)
    }

    override fun setWebViewHeight(height: Int) {
        val layoutParams = webView.layoutParams as LinearLayout.LayoutParams
        // Converts the page height from dp to px and adds the status bar height; for example, 300
        // at density 2.0 with a 48 px bar gives 648. The cast throws if the view's parent is not a
        // LinearLayout.
        layoutParams.height = (height * resources.displayMetrics.density).toInt() + QMUIStatusBarHelper.getStatusbarHeight(mActivity)
        webView.layoutParams = layoutParams
    }

    override fun getMamProductSuccess(mamProductInfo: MamProductInfo) {
        mBinding.mamInfoView.mamProductInfo = mamProductInfo
    }

    override fun getMamProductFailure(message: String) {
        ToastUtils.show(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored, as is a missing data intent.
        if (resultCode == Activity.RESULT_OK && requestCode == signRequestCode) {
            //签约
            if (data == null) return
            mPresenter.setSignPath(data.getStringExtra("sign"))
        }
    }

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun toHistoryProductDetailActivity(id: Int, status: String, showHistoryOrder: Boolean, userId: Int) {
        ActivityRouterHelper.toHistoryProductDetail(mActivity, id, status, showHistoryOrder, userId)
    }

    override fun toMAMHistoryOrderActivity(id: Int, status: String, followerCount: Int) {
        // The Int id is widened to Long for the activity starter.
        MamHistoryOrderActivity.start(mActivity, id.toLong(), status, followerCount)
    }

    override fun toMamProfitChartActivity(productId: Long, proName: String, proStatus: String) {
        MamProfitChartActivity.start(mActivity, productId, proName, proStatus)
    }

    override fun toTraderDetailActivity(nickName: String, uid: Int, accountIndex: Int) {
        ActivityRouterHelper.toTraderDetail(mActivity, nickName, uid, accountIndex)
    }

    companion object {

        /**
         * Sets only mUrl, so productId stays 0 and isProductDetail stays false, which selects the
         * plain web view.
         */
        fun createByUrl(url: String): MAMWebFragment {
            return ARouter.getInstance().build("/followtraders/mamWebFragment").apply {
                withString("mUrl", url)
            }.navigation() as MAMWebFragment
        }

        fun createByProductId(id: Long): MAMWebFragment {
            return ARouter.getInstance().build("/followtraders/mamWebFragment").apply {
                // The detail URL is built from the id together with the current user's token and
                // account index, taken at creation time.
                withString("mUrl", UrlManager.getMamProductDetailUrl(id, UserManager.getToken(), UserManager.getAccountIndex()))
                withLong("productId", id)
                withBoolean("isProductDetail", true)
            }.navigation() as MAMWebFragment
        }
    }
}
