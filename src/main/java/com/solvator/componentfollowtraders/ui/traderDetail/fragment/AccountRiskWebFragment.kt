/*
 * Shows a web page for a URL passed in the arguments, with a loading dialog handed to the base web
 * fragment. newInstance stores the URL under ARG_WEB_URL, initViews copies it into url before
 * setting up the web view, and initEventAndData loads it. The web view listener hands the stored
 * URL back to setWebViewUrl after each finished page and restores url from the arguments when
 * loading fails.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.os.Bundle

import com.solvator.basiclib.di.helper.BaseComponentHelper
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.webview.M_WebFragment
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.widget.dialog.FMLoadingDialog
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentAccountRiskWebBinding
import com.solvator.componentfollowtraders.di.helper.ComponentHelper

/**
 * 账户风险度
 */
class AccountRiskWebFragment :
    M_WebFragment<WebPresenter<WebPresenter.View>, FragmentAccountRiskWebBinding>() {

  /**
   * Built lazily on first use from the fragment's current context.
   */
  private val mLoadingView: FMLoadingDialog by lazy { FMLoadingDialog(context) }

  /**
   * Stays empty when no URL argument was supplied.
   */
  private var url: String = ""

  override fun getLayoutId(): Int {
    return R.layout.fragment_account_risk_web
  }

  // The page's bridge (__fm_native__) is a web presenter, as the module's other web fragments get from the component.
  override fun generatePresenter(): WebPresenter<WebPresenter.View>? = WebPresenter(BaseComponentHelper.appComponent.gson())

  override fun initInject() {
    ComponentHelper.fragmentComponent.inject(this)
  }

  override fun initViews() {
    // Without arguments or a URL entry, url keeps its previous value.
    arguments?.getString(ARG_WEB_URL)?.let { url = it }
    initWebView(mBinding.webView, mLoadingView, object : WebListener() {
      override fun onPageFinished() {
        super.onPageFinished()
        setWebViewUrl(url)
      }

      override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
        // The URL is reset from the arguments before the base error handling runs.
        arguments?.getString(ARG_WEB_URL)?.let {
          url = it
        }
        super.onReceivedError(errorCode, description, failingUrl)
      }
    })
  }

  override fun initEventAndData() {
    // Relies on initViews having already copied the argument into url.
    setWebViewUrl(url)
  }

  override fun isLazyLoadEnabled() = false

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {

    private const val ARG_WEB_URL = "web_url"

    fun newInstance(url: String): AccountRiskWebFragment {
      val fragment = AccountRiskWebFragment()
      val args = Bundle()
      args.putString(ARG_WEB_URL, url)
      fragment.arguments = args
      return fragment
    }
  }
}
