/*
 * An abstract fragment base that hosts a WebView, forwards lifecycle, lazy-load and visibility
 * hooks, and relays page events to a caller's WebListener. initWebView must run first, because
 * setWebViewUrl, loadUrl and the pause, resume and destroy forwarding all act on the stored
 * WebView and do nothing while it is null. The presenter is exposed to page scripts as
 * "__fm_native__" only while the current URL's host matches the hybrid base URL's host, and
 * webEnabled records that result. File uploads go through a storage permission check, then a
 * chooser activity, and onActivityResult hands the result to the saved upload callbacks.
 */
package com.solvator.basiclib.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.base.WFragment
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.expand.kotlin.showNeverAskPermissionDialog
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.widget.webview.LoadFailedView
import permissions.dispatcher.PermissionUtils

abstract class M_WebFragment<P : IPresenter, B : ViewDataBinding> : WFragment<P, B>(), WebPresenter.View {

    /**
     * Pending upload callbacks, saved when the page opens a file chooser; one form takes a single
     * Uri, the other an array of Uris, and both are answered with null and cleared if permission
     * is denied.
     */
    private var filePathCallback: ValueCallback<Uri>? = null
    private var filePathCallbacks: ValueCallback<Array<Uri>>? = null
    private var webView: WebView? = null
    private var dialog: Dialog? = null
    /**
     * Computed once on first use from the hybrid base URL; it falls back to an empty string when
     * that URL has no host.
     */
    private val localHost: String by lazy {
        Uri.parse(Config.BaseUrlManager.getHybridUrl()).host ?: ""
    }

    /**
     * The presenter, once injected by [initInject]; null for none.
     */
    abstract fun generatePresenter(): P?

    override fun createPresenter(): P? = generatePresenter()

    /**
     * Injects the presenter and other members; runs before the fragment is created.
     */
    open fun initInject() {}

    /**
     * Injection runs before the base class's onCreate, so injected members already exist while the
     * base class sets up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initInject()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        initViews()
    }

    open fun initViews() {}

    /**
     * With lazy loading off, the one-time load runs here right after initEventAndData; with it on,
     * loadData triggers it instead, so it runs in exactly one of the two places.
     */
    override fun initData() {
        initEventAndData()
        if (!isLazyLoadEnabled()) onLazyLoad()
    }

    open fun initEventAndData() {}

    /**
     * Called the first time the fragment is visible with its view created; loads only when lazy
     * loading is enabled, otherwise [onLazyLoad] already ran from [initData].
     */
    override fun loadData() {
        if (isLazyLoadEnabled()) onLazyLoad()
    }

    /**
     * True defers [onLazyLoad] to the first time the fragment is visible.
     */
    open fun isLazyLoadEnabled(): Boolean = false

    /**
     * The one-time data load; by default runs [lazyLoad].
     */
    protected open fun onLazyLoad() {
        lazyLoad()
    }

    open fun lazyLoad() {}

    /** Called the first time the fragment becomes visible. */
    open fun onFirstVisible() {}

    /** Called each time the fragment becomes visible. */
    open fun onShow() {}

    open fun clearViewCache() {}

    /** Closes any guide the page shows. */
    open fun dismissGuide() {}

    /**
     * On the first appearance both hooks fire, onFirstVisible before onShow; later appearances
     * fire only onShow, and hiding fires neither.
     */
    override fun onVisibleToUserChanged(visibleToUser: Boolean, isFirstVisible: Boolean) {
        super.onVisibleToUserChanged(visibleToUser, isFirstVisible)
        if (visibleToUser) {
            if (isFirstVisible) onFirstVisible()
            onShow()
        }
    }

    /**
     * Asks the page to pass its title's data-app-title attribute, or document.title when that
     * attribute is absent, back through the native bridge; it is skipped for non-local pages,
     * where the bridge has been removed.
     */
    private fun updateWebTitle() {
        if (!webEnabled) return
        loadUrl("javascript:window.__fm_native__.getWebTitle(document.querySelector('title').dataset.appTitle || document.title)")
    }

    private var webEnabled = true

    /**
     * Request code for the permission request only; the chooser activity itself is started with
     * 1000.
     */
    private val FILE_CHOOSER_REQUEST_CODE = 1001

    private val requiredPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * On denial both pending callbacks get null, which ends the page's pending file request. When
     * no rationale should be shown, as after the user chose never to be asked again, the settings
     * dialog is shown.
     */
    private fun handleRequestPermissionResult(requestCode: Int, grantResults: IntArray) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                openImageChooser()
            } else {
                filePathCallback?.onReceiveValue(null)
                filePathCallbacks?.onReceiveValue(null)
                filePathCallback = null
                filePathCallbacks = null
                if (!PermissionUtils.shouldShowRequestPermissionRationale(this@M_WebFragment, *requiredPermissions)) {
                    goToAppSettings()
                }
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    fun initWebView(view: WebView, dialog: Dialog? = null, listener: WebListener) {
        this.webView = view
        this.dialog = dialog
        view.let {
            it.prepareWebView()
            it.attachWebListener(object : WebListener() {
                override fun onPageStarted(title: String?) {
                    super.onPageStarted(title)
                    listener.onPageStarted(title)
                }

                override fun onPageTitle(title: String?) {
                    super.onPageTitle(title)
                    updateWebTitle()
                    listener.onPageTitle(title)
                }

                override fun onProgressChanged(newProgress: Int) {
                    super.onProgressChanged(newProgress)
                    // The loading dialog closes once progress reaches half: at 30 it stays open,
                    // at 50 it is dismissed, and any later value dismisses it again.
                    if (newProgress >= 50) {
                        dialog?.dismiss()
                    }
                    listener.onProgressChanged(newProgress)
                }

                override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                    super.onReceivedError(errorCode, description, failingUrl)
                    listener.onReceivedError(errorCode, description, failingUrl)
                    showLoadFailed()
                }

                override fun onShowFileChooser(
                    callback: ValueCallback<Uri>?,
                    callbacks: ValueCallback<Array<Uri>>?,
                    params: Array<String>?
                ) {
                    super.onShowFileChooser(callback, callbacks, params)
                    this@M_WebFragment.filePathCallback = callback
                    this@M_WebFragment.filePathCallbacks = callbacks
                    checkPermissionAndOpenChooser()
                }

                // A null URL returns false. Otherwise locality is recorded first; when
                // WebViewHelper.openUrl reports the URL handled, the bridge is left unchanged and
                // true stops the WebView from loading it, and when it is not handled, the bridge
                // is added for local hosts and removed for others.
                override fun shouldOverrideUrl(url: String?): Boolean {
                    return url?.let {
                        val local = isLocalUrl(it)
                        setWebEnabled(local)
                        val handled = WebViewHelper.openUrl(mActivity, it)
                        if (!handled) {
                            if (local) {
                                view.addJavascriptInterface(getPresenter(), "__fm_native__")
                            } else {
                                view.removeJavascriptInterface("__fm_native__")
                            }
                        }
                        handled
                    } ?: false
                }

                // Reuses a view tagged "LoadFailedView" in the WebView's parent, creating it with
                // the WebView's layout params only on the first error. Retry only reports
                // onPageFinished and swaps visibility back, and no reload happens here.
                private fun showLoadFailed() {
                    val parent = it.parent
                    if (parent is ViewGroup) {
                        var loadFailedView: LoadFailedView? = parent.findViewWithTag("LoadFailedView")
                        if (loadFailedView == null) {
                            loadFailedView = LoadFailedView(mActivity).apply {
                                setBackButtonVisible(View.GONE)
                                setRetryButtonClickListener {
                                    listener.onPageFinished()
                                    view.visibility = View.VISIBLE
                                    visibility = View.GONE
                                }
                                tag = "LoadFailedView"
                                layoutParams = view.layoutParams
                            }
                            parent.addView(loadFailedView)
                        }
                        view.visibility = View.GONE
                        loadFailedView.visibility = View.VISIBLE
                    }
                }
            })
            // The bridge is attached whatever the first URL is; later navigations and
            // setWebViewUrl add or remove it by host.
            view.addJavascriptInterface(getPresenter(), "__fm_native__")
        }
    }

    protected fun isWebEnabled(): Boolean {
        return webEnabled
    }

    /**
     * Only the host is compared, so a different path or port still counts as local, while a
     * subdomain or any other host does not; a parse failure counts as not local.
     */
    protected fun isLocalUrl(url: String): Boolean {
        try {
            return localHost == Uri.parse(url).host
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 选择图片
     */
    fun openImageChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            setType("image/*")
        }

        startActivityForResult(
            Intent.createChooser(intent, "Image Chooser"),
            1000
        )
    }

    /**
     * Already-granted permissions open the chooser at once; otherwise the chooser opens later from
     * handleRequestPermissionResult, and only if permission is granted.
     */
    protected fun checkPermissionAndOpenChooser() {
        if (PermissionUtils.hasSelfPermissions(mActivity, *requiredPermissions)) {
            openImageChooser()
        } else {
            requestPermissions(requiredPermissions, FILE_CHOOSER_REQUEST_CODE)
        }
    }

    /**
     * The bridge and webEnabled are set for the target host before loading, so the new page's
     * scripts see the matching bridge state.
     */
    fun setWebViewUrl(url: String) {
        webView?.let {
            val local = isLocalUrl(url)
            setWebEnabled(local)
            if (local) {
                it.addJavascriptInterface(getPresenter(), "__fm_native__")
            } else {
                it.removeJavascriptInterface("__fm_native__")
            }
            it.loadWebViewUrl(url)
        }
    }

    protected fun setWebEnabled(webEnabled: Boolean) {
        this.webEnabled = webEnabled
    }

    fun goToAppSettings() {
        mActivity.showNeverAskPermissionDialog()
    }

    /**
     * API 19 and up evaluate the script and ignore its result; older versions run it as a
     * "javascript:" URL.
     */
    override fun loadUrl(info: String) {
        if (Build.VERSION.SDK_INT >= 19) {
            webView?.evaluateJavascript(info, null)
        } else {
            webView?.loadUrl(info)
        }
    }

    override fun setMainTitle(title: String) {

    }

    /**
     * Every result goes to both the presenter's share handler, when the presenter is a
     * WebPresenter, and the file chooser handler, which receive the request code to tell the cases
     * apart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (presenter as? WebPresenter<*>)?.onShareActivityResult(requestCode, resultCode, data)
        webView?.handleFileChooserResult(filePathCallback, filePathCallbacks, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.releaseWebView()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handleRequestPermissionResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }
}
