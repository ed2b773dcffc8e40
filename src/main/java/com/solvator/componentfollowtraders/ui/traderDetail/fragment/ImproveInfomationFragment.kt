/*
 * Shows a web page inside a fragment. newInstance stores the URL under a bundle key, and initViews
 * reads it into webUrl. initViews then passes the web view, a lazily created loading dialog and a
 * WebListener to initWebView, and loads the URL. A close image finishes the host activity.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.fragment

import android.app.Activity
import android.os.Bundle
import com.solvator.basiclib.mvp.base.WebPresenter
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.webview.loadWebUrl
import com.solvator.basiclib.widget.dialog.FMLoadingDialog
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FragmentImproveInfomationBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.helper.ComponentHelper
import com.solvator.componentfollowtraders.di.other.MFragment

class ImproveInfomationFragment :
    MFragment<WebPresenter<WebPresenter.View>, FragmentImproveInfomationBinding>() {

    /**
     * The dialog is built only when loadingView is first read, using the fragment's context at
     * that moment.
     */
    private val loadingViewLazy = lazy { FMLoadingDialog(context) }

    private val loadingView: FMLoadingDialog
        get() = loadingViewLazy.value

    companion object {
        /**
         * Bundle key shared by newInstance and both reads of the URL in this class.
         */
        private const val WEB_URL_KEY = "web_url"

        fun newInstance(url: String): ImproveInfomationFragment {
            val fragment = ImproveInfomationFragment()
            val bundle = Bundle()
            bundle.putString(WEB_URL_KEY, url)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Keeps its empty default when the arguments hold no URL.
     */
    private var webUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_improve_infomation
    }

    override fun initEventAndData() {

    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun initViews() {
        arguments?.getString(WEB_URL_KEY)?.let {
            webUrl =it
        }

        // The listener re-reads the URL from the arguments on a load error and loads webUrl again
        // each time a page finishes.
        initWebView(mBinding.LeaderboardWeb, loadingView, object : WebListener() {
            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                arguments?.getString(WEB_URL_KEY)?.let {
                    webUrl =it
                }
                super.onReceivedError(errorCode, description, failingUrl)
            }

            override fun onPageFinished() {
                super.onPageFinished()
                mBinding.LeaderboardWeb.loadWebUrl(webUrl)
            }
        })
        // Closes the whole host activity, not just this fragment; the cast requires the fragment's
        // context to be an Activity.
        mBinding.ImageView.setOnClickListener {
            (context as Activity).finish()
        }
        mBinding.LeaderboardWeb.loadWebUrl(webUrl)

    }

    override fun injectComponent(builder: FragmentComponent) {
        // Injects through the shared ComponentHelper.fragmentComponent instead of the builder
        // passed in.
        ComponentHelper.fragmentComponent.inject(this)
    }


}
