/*
 * Runs a camera QR scanner and opens the scanned link as a web page only if it is an order detail
 * link that matches the signed-in user. initView builds a CaptureHelper with this activity as its
 * callback, and the activity forwards lifecycle and touch events to it. Each decoded text goes
 * through handleResult, which checks the URL prefix and then any uid and index query values
 * against the current user and account. A failed check shows a message whose click restarts
 * decoding. A successful one records the scan, launches the page and finishes the activity.
 */
package com.solvator.componentuser.ui.activity

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.UserManager
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.webview.NormalWebActivity
import com.solvator.componentuser.R
import com.solvator.componentuser.databinding.ActivityZxingScanBinding
import com.solvator.componentuser.di.component.ActivityComponent
import com.solvator.componentuser.di.other.MActivity
import com.solvator.componentuser.mvp.presenter.QrScanPresenter
import com.solvator.zxing.qrcode.QRCodeSupport
import com.gyf.immersionbar.ImmersionBar
import com.king.zxing.CaptureHelper
import com.king.zxing.DecodeFormatManager
import com.king.zxing.OnCaptureCallback

/**
 * The route registers the activity under this path, so other modules can open the scanner by path
 * without referencing the class.
 */
@Route(path = "/user/scanQRCodeActivity")
class QRScanActivity : MActivity<QrScanPresenter, ActivityZxingScanBinding>(), OnCaptureCallback {

    private var qrCodeSupport: QRCodeSupport? = null
    private var captureHelper: CaptureHelper? = null


    /**
     * A URL matches when it starts with the configured order detail URL and the match ends at a
     * boundary. With base "/order", "/order?uid=7" passes because the next char is '?', while
     * "/orders" fails on 's'. A base that ends in one of / ? & = # accepts any longer URL with
     * that prefix. A null or empty base rejects everything.
     */
    private fun isOrderDetailUrl(url: String): Boolean {
        val base = UrlManager.orderDetailUrl
        if (base.isNullOrEmpty() || !url.startsWith(base)) return false
        if (url.length == base.length || base.last() in "/?&=#") return true
        return url[base.length] in "/?#"
    }

    private fun verifyScanResult(result1: String): Boolean {
        if (!isOrderDetailUrl(result1)) {
            showMessage(
                message = ResUtils.getString2(R.string.user_scan_qr_error),
                withOnClickListener = { captureHelper?.restartPreviewAndDecode() })
            return false
        }

        //是否匹配id和index
        var uid: String? = null
        var index: String? = null
        // Only the text between the first and second '?' is parsed. Pairs without exactly one '=',
        // such as "a=b=c", are skipped, and a repeated key keeps its last value.
        val params = result1.split('?')
        if (params.size > 1) {

            params[1].split('&')
                .filter {
                    //过滤没有=的字符串
                    it.contains('=')
                }.forEach {
                    val splitResult = it.split('=')
                    if (splitResult.size != 2) {
                        // return@forEach skips only this pair, acting like continue.
                        return@forEach
                    }
                    val key = splitResult[0]
                    if (key == "uid") {
                        uid = splitResult[1]
                    }

                    if (key == "index") {
                        index = splitResult[1]
                    }
                }
        }

        // A missing or blank uid skips this check. A non-blank uid is compared untrimmed against
        // the user id as a string, so " 7" fails, and so does any uid when there is no user copy.
        if (!uid?.trim().isNullOrEmpty()) {
            val userId = UserManager.getUserCopy()?.id?.toString()
            if (userId != uid) {
                showMessage(
                    message = ResUtils.getString2(R.string.user_scan_account_error),
                    withOnClickListener = { captureHelper?.restartPreviewAndDecode() })
                return false
            }
        }
        if (!index?.trim().isNullOrEmpty()) {
            // Index follows the same rule: index=2 passes only when the current account index
            // prints as "2".
            if (UserManager.getAccountIndex().toString() != index) {
                showMessage(
                    message = ResUtils.getString2(R.string.user_scan_account_error),
                    withOnClickListener = { captureHelper?.restartPreviewAndDecode() })
                return false
            }
        }
        return true
    }
    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        captureHelper?.onDestroy()
    }

    /**
     * Each lifecycle call is passed on to the helper. It is nullable, so these calls do nothing
     * before initView has created it.
     */
    override fun onPause() {
        super.onPause()
        captureHelper?.onPause()
        qrCodeSupport?.pause()
    }


    override fun onResultCallback(result: String?): Boolean {
        return handleResult(result)
    }

    /**
     * Returns true for every result, including null. A null result neither reports a statistic nor
     * restarts decoding.
     */
    private fun handleResult(result: String?): Boolean {
        result?.let {
            if (verifyScanResult(it)) {
                // 上报解析二维码成功
                StatisticsWrap.trackAppScanCode(true)
                showMessage(ResUtils.getString2(R.string.user_scan_to_subscribe), withOnClickListener = {
                })
                // The page opens with the scanned text itself, and the activity then finishes.
                NormalWebActivity.launchWebPageWithFlag(url = result)
                finish()
            } else {
                // 上报解析二维码失败
                StatisticsWrap.trackAppScanCode(false)
            }
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        captureHelper?.onResume()
        qrCodeSupport?.resume()
    }

    /**
     * The helper sees every touch first, its return value is ignored, and the default handling
     * still decides the result.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        captureHelper?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zxing_scan
    }

    override fun initView() {
        ImmersionBar.with(this).fitsSystemWindows(false)
            .titleBar(mBinding.rootLayout)
            .transparentStatusBar()
            .init()
        // The helper ties the preview and viewfinder views together. The callback is attached
        // before onCreate. The chain after onCreate turns on vibration, limits decoding to QR
        // formats and scans the full preview.
        captureHelper = CaptureHelper(this, mBinding.previewView, mBinding.viewfinderView)
        captureHelper?.setOnCaptureCallback(this)
        captureHelper?.onCreate()
        captureHelper?.vibrate(true)?.decodeFormats(DecodeFormatManager.QR_CODE_FORMATS)
            ?.fullScreenScan(true)
        qrCodeSupport?.setInterval(1000)
        initBackButton()
    }

    private fun initBackButton() {
        findViewById<View>(R.id.iv_back).setOnClick {
            finish()
        }
    }
}
