/*
 * Base activity for hybrid web screens. initWebView attaches a thin progress bar and a lazily
 * added load-failed overlay next to a WebView. It routes page events through an inner WebListener
 * that updates progress, fetches the title through JavaScript and then forwards each event to the
 * caller's listener. A file-chooser request stores the WebView's callbacks and gates the image
 * picker on storage permissions; on denial the callbacks are answered with null. Lifecycle
 * overrides pause, resume and release the WebView and unregister the pre-request URL listener. The
 * template hooks map the base class's init steps onto subclass methods.
 */
package com.solvator.basiclib.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.R
import com.solvator.basiclib.base.WActivity
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.data.objectbox.RequestUrlEntity
import com.solvator.basiclib.expand.kotlin.showNeverAskPermissionDialog
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.manager.url.PreRequestUrlLoadListener
import com.solvator.basiclib.mvp.base.IPresenter
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.LogUtils
import com.solvator.basiclib.widget.titlebar.HeaderView
import com.solvator.basiclib.widget.webview.LoadFailedView
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import permissions.dispatcher.PermissionUtils

abstract class M_WebActivity<P : IPresenter,B : ViewDataBinding> : WActivity<P,B>(),
	WebPresenter.View {
	/**
	 * Pending file-chooser callbacks, kept between the request and its permission or activity
	 * result. handlePermissionResult answers both with null and clears them on denial.
	 */
	private var fileCallback: ValueCallback<Uri>? = null
	private var fileCallbackArray: ValueCallback<Array<Uri>>? = null
	open var webView: WebView? = null
	private var headerView: HeaderView? = null
	/**
	 * When true and a WebView is set, onBackPressed ignores back presses entirely.
	 */
	var backHidden = false
	var preRequestListener: PreRequestUrlLoadListener? = null
	private var progressBar: ProgressBar? = null
	/**
	 * Host of the configured hybrid base URL, or an empty string when it has none. isLocalUrl
	 * compares page hosts against it.
	 */
	private val localHost: String by lazy {
		Uri.parse(Config.BaseUrlManager.getHybridUrl())
			.host ?: ""
	}

	/** 是否通过 JS 接口读取网页标题 **/
	protected var webTitleEnabled = true

	companion object {
		/**
		 * Matched in handlePermissionResult. The picker itself uses request code 1000 in
		 * openImageChooser.
		 */
		private const val PERMISSION_REQUEST_CODE = 1010
		private val STORAGE_PERMISSIONS = arrayOf(
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE)
	}

	/**
	 * Call this once the WebView is in its parent layout, because the progress bar and the failure
	 * overlay are added to webview.parent. The optional dialog is dismissed first.
	 */
	@SuppressLint("JavascriptInterface")
	fun initWebView(
		webView: WebView,
		dialog: Dialog? = null,
		listener: WebListener
	) {
		dialog?.dismiss()

		// Passes pre-requested URL lists to the presenter only when it is a WebPresenter. The
		// listener is registered before notifyRequestUrlListener runs, so it is among those
		// notified.
		preRequestListener =
			object : PreRequestUrlLoadListener {
				override fun urlLoad(list: List<RequestUrlEntity>?) {
					val presenter = getPresenter()
					if (presenter is WebPresenter<*>) {
						presenter.doPreRequest(list)
					}
				}
			}
		UrlManager.registerListener(preRequestListener!!)
		UrlManager.Url.notifyRequestUrlListener()
		this.webView = webView
		this.webView?.let { webview ->
			try {
				// The progress bar is added only when the parent is a ConstraintLayout. It is
				// pinned to the WebView's top, left and right edges with height R.dimen.y3. Any
				// layout error is only printed and leaves the WebView set up.
				if (webview.parent is ConstraintLayout) {
					val parent = webview.parent as ConstraintLayout
					progressBar = ProgressBar(this,
							null,
							android.R.style.Widget_ProgressBar_Horizontal)
					progressBar?.progressDrawable = ResUtils.getDrawable2(R.drawable.drawable_progressbar)
					// The bar starts at 20 of 100, so it shows some progress before the first
					// progress callback.
					progressBar?.progress = 20
					progressBar?.max = 100
					progressBar?.id = R.id.webview_load_progressbar
					parent.addView(progressBar)
					val constraintSet = ConstraintSet()
					constraintSet.connect(progressBar?.id ?: 0,
							ConstraintSet.TOP,
							webview.id,
							ConstraintSet.TOP,
							0)
					constraintSet.connect(progressBar?.id ?: 0,
							ConstraintSet.LEFT,
							webview.id,
							ConstraintSet.LEFT,
							0)
					constraintSet.connect(progressBar?.id ?: 0,
							ConstraintSet.RIGHT,
							webview.id,
							ConstraintSet.RIGHT,
							0)
					constraintSet.constrainHeight(progressBar?.id ?: 0, ResUtils.getDimension2(R.dimen.y3).toInt())
					constraintSet.constrainWidth(progressBar?.id ?: 0, ConstraintSet.MATCH_CONSTRAINT)
					constraintSet.applyTo(parent)
				}
			} catch (e: Throwable) {
				e.printStackTrace()
			}

			// Finds the overlay by tag, so repeated errors reuse one view. The overlay copies the
			// WebView's layout params and takes its place until Retry calls listener.onRetry and
			// shows the WebView again.
			val addFailedView: () -> Unit = {
				val parentView = webview.parent
				if (parentView is ViewGroup) {
					var loadFailedView = parentView.findViewWithTag<LoadFailedView>("LoadFailedView")
					if (loadFailedView == null) {
						loadFailedView = LoadFailedView(this@M_WebActivity)
						loadFailedView.setBackButtonClickListener { v: View? -> onBackPressed() }
						loadFailedView.setRetryButtonClickListener { v: View? ->
							listener.onRetry()
							webview.visibility = View.VISIBLE
							loadFailedView.visibility = View.GONE
						}
						loadFailedView.tag = "LoadFailedView"
						loadFailedView.layoutParams = webview.layoutParams
						parentView.addView(loadFailedView)
					}
					webview.visibility = View.GONE
					loadFailedView.visibility = View.VISIBLE
				}
			}

			configureWebView(webview)
			setWebListener(webview, object : WebListener() {
				override fun onPageTitle(title: String?) {
					super.onPageTitle(title)
					fetchWebTitle()
					listener.onPageTitle(title)
				}

				// Each navigation sets webTitleEnabled to whether the target is on the hybrid
				// host, so title fetching runs only for local pages. A null url is never
				// overridden.
				override fun shouldOverrideUrl(url: String?): Boolean {
					return url?.let {
						webTitleEnabled = isLocalUrl(it)
						WebViewHelper.openUrl(this@M_WebActivity, it)
					} ?: false
				}

				override fun onReceivedError(
					errorCode: Int, description: String?, failingUrl: String?
				) {
					super.onReceivedError(errorCode, description, failingUrl)
					listener.onReceivedError(errorCode, description, failingUrl)
					LogUtils.d("M_WebActivity onReceiveError errorCode=$errorCode, description=$description, failingUrl=$failingUrl")
					LogUtils.d(webview.url + "   " + webview.originalUrl)
					addFailedView.invoke()
				}

				override fun onPageStarted(url: String?) {
					super.onPageStarted(url)
					fetchWebTitle()
					listener.onPageStarted(url)
				}

				override fun onProgressChanged(progress: Int) {
					super.onProgressChanged(progress)
					progressBar?.progress = progress
					// Progress values of 100 or more hide the bar.
					if (progress >= 100) {
						progressBar?.visibility = View.GONE
					}
					listener.onProgressChanged(progress)
				}

				override fun onShowFileChooser(
					valueCallback1: ValueCallback<Uri>?,
					valueCallback2: ValueCallback<Array<Uri>>?,
					acceptType: Array<String>?
				) {
					super.onShowFileChooser(valueCallback1, valueCallback2, acceptType)
					// The callbacks are stored before the permission check, so either the picker
					// result or a denial can answer them later.
					fileCallback = valueCallback1
					fileCallbackArray = valueCallback2
					requestImageChooser()
				}
			})
			SensorsDataAPI.sharedInstance().showUpWebView(webview, false, null)
			// The presenter is exposed to page JavaScript as window.__fm_native__, which
			// fetchWebTitle calls with the title.
			webview.addJavascriptInterface(getPresenter(), "__fm_native__")
			StatisticsWrap.enableWebViewTracking(webview)
		}
	}

	/**
	 * Compares hosts only, so scheme, port and path are ignored. A url on the hybrid host with any
	 * path returns true. On a parse error the current webTitleEnabled value is returned unchanged.
	 */
	protected fun isLocalUrl(url: String) : Boolean {
		return try {
			localHost == Uri.parse(url).host
		} catch (e : Exception) {
			e.printStackTrace()
			webTitleEnabled
		}
	}

	fun openImageChooser() {
		val intent = Intent(Intent.ACTION_GET_CONTENT)
		intent.addCategory(Intent.CATEGORY_OPENABLE)
		intent.type = "image/*"
		startActivityForResult(Intent.createChooser(intent, "Image Chooser"),
				1000)
	}

	protected fun requestImageChooser() {
		// The picker opens directly only when both storage permissions are held. Otherwise the
		// answer arrives through onRequestPermissionsResult and handlePermissionResult.
		if (PermissionUtils.hasSelfPermissions(this, *STORAGE_PERMISSIONS)) {
			openImageChooser()
		} else {
			ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, PERMISSION_REQUEST_CODE)
		}
	}

	private fun fetchWebTitle() {
		if (!webTitleEnabled) return
		// Sends the title element's data-app-title to the native getWebTitle, falling back to
		// document.title when that attribute is empty or missing.
		loadUrl("javascript:window.__fm_native__.getWebTitle(document.querySelector('title').dataset.appTitle || document.title)")
	}

	/**
	 * The presenter, once injected by [initInject]; null for none.
	 */
	abstract fun generatePresenter(): P?

	override fun createPresenter(): P? = generatePresenter()

	/**
	 * Injects the presenter and other members; runs before the activity is created.
	 */
	open fun initInject() {}

	/**
	 * Injection runs before the activity is created, so generatePresenter can use injected
	 * members.
	 */
	override fun initBeforeCreate() {
		initInject()
	}

	@LayoutRes
	abstract fun getLayoutId(): Int

	override fun getLayout(): Int = getLayoutId()

	override fun initView() {
		initViews()
	}

	open fun initViews() {}

	override fun initData() {
		initEventAndData()
	}

	open fun initEventAndData() {}

	private fun handlePermissionResult(requestCode: Int, grantResults: IntArray) {
		if (PERMISSION_REQUEST_CODE == requestCode) {
			// On denial, both pending callbacks get null so the WebView can start a new chooser
			// request. The never-ask dialog appears only when no rationale would be shown, as
			// after "don't ask again".
			val permissionsGranted = PermissionUtils.verifyPermissions(*grantResults)
			if (permissionsGranted) {
				openImageChooser()
			} else {
				fileCallback?.onReceiveValue(null)
				fileCallbackArray?.onReceiveValue(null)
				fileCallback = null
				fileCallbackArray = null
				val permissionRejected = PermissionUtils.shouldShowRequestPermissionRationale(this@M_WebActivity,
						*STORAGE_PERMISSIONS)
				if (!permissionRejected) showPermissionDeniedDialog()
			}
		}
	}

	fun setHeaderBackHidden(backHidden: Boolean) {
		this.backHidden = backHidden
		headerView?.hideBack(backHidden)
	}

	fun setHeaderView(headerView: HeaderView) {
		this.headerView = headerView
		headerView.setBackImageClickListener(object : View.OnClickListener {
			override fun onClick(v: View) {
				this@M_WebActivity.onBackPressed()
			}
		})
	}

	fun setStatusBarColor(@ColorInt colorId: Int, isFontDark: Boolean) {
		ImmersionBar.with(this).statusBarColorInt(colorId).statusBarDarkFont(isFontDark, 0.2f).init()
	}

	fun showPermissionDeniedDialog() {
		showNeverAskPermissionDialog()
	}

	/**
	 * The script runs through evaluateJavascript on KitKat and later, and is loaded as a
	 * javascript: URL on older versions.
	 */
	override fun loadUrl(info: String) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView?.evaluateJavascript(info, null)
		}else{
			webView?.loadUrl(info)
		}
	}

	override fun onActivityResult(
		requestCode: Int,
		resultCode: Int,
		data: Intent?
	) {
		super.onActivityResult(requestCode, resultCode, data)
		(getPresenter() as? WebPresenter<*>)?.onShareActivityResult(requestCode, resultCode, data)
		webView?.let {
			handleActivityResult(it, fileCallback, fileCallbackArray, requestCode, resultCode, data)
		}
	}

	override fun onBackPressed() {
		webView?.let {
			// 防止一些Web页面不需要返回功能时屏蔽掉原生按钮
			if (backHidden) return
			// The WebView's history is walked back before the activity itself is closed.
			if (it.canGoBack()) it.goBack()
			else super.onBackPressed()
		} ?: super.onBackPressed()
	}

	override fun onDestroy() {
		super.onDestroy()
		// The listener is unregistered here as well as in onPause when finishing, and the WebView
		// is released after super.onDestroy().
		preRequestListener?.let { UrlManager.unregisterListener(it) }
		webView?.let { releaseWebView(it) }
		if (progressBar?.visibility == View.VISIBLE) {
			progressBar?.visibility = View.GONE
		}
	}

	override fun onPause() {
		// When the activity is finishing, pre-requests are cancelled and the listener dropped
		// before the WebView is paused.
		if (isFinishing) {
			preRequestListener?.let { UrlManager.unregisterListener(it) }
			(getPresenter() as? WebPresenter<*>)?.cancelPreRequest()
		}
		super.onPause()
		webView?.onPause()
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		handlePermissionResult(requestCode, grantResults)
	}

	override fun onResume() {
		super.onResume()
		webView?.onResume()
	}

	override fun setMainTitle(mainTitle: String) {
		headerView?.setMainTitle(mainTitle)
	}
}
