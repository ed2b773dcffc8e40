/*
 * Shows a web page in the fragment's web view, using the address passed in the "CONTENT_PARAMETER"
 * argument. initView reads the address and sets up the web view with a loading dialog and a
 * listener. lazyLoad then loads that address. After a load error the address is replaced by
 * UrlManager.signUrl for later loads.
 */
package com.solvator.componenttrade.ui.fragment

import android.os.Bundle
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.webview.WebListener
import com.solvator.basiclib.widget.dialog.FMLoadingDialog
import com.solvator.componenttrade.R
import com.solvator.componenttrade.databinding.FragmentTraderhotBinding
import com.solvator.componenttrade.di.component.FragmentComponent
import com.solvator.componenttrade.di.other.MFragment

class TraderToolsFragment : MFragment<EPresenter, FragmentTraderhotBinding>() {


    companion object {


        fun newInstance(): TraderToolsFragment = TraderToolsFragment()

        /**
         * 传递Url进来
         */
        fun newInstanceWithUrl(url: String): TraderToolsFragment = TraderToolsFragment().apply {
            // Stores the address under the key that initView reads back.
            val bundle = Bundle()
            bundle.putString("CONTENT_PARAMETER",url)
            arguments = bundle
        }
    }

    override fun injectFragmentComponent(component: FragmentComponent) {
        component.inject(this)
    }

    private val mLoadingView by lazy {
        FMLoadingDialog(mActivity)
    }

    /**
     * Address to load. It is empty until initView reads the argument, and it is set to the signed
     * address after an error.
     */
    var url: String = ""

    override fun lazyLoad() {
        setWebViewUrl(url)
    }

    override fun getLayoutId(): Int = R.layout.fragment_traderhot

    override fun initView() {
        arguments?.run {
            url = getString("CONTENT_PARAMETER") ?: ""
        }
        initWebView(mBinding.webview, mLoadingView, object : WebListener() {

            override fun onPageFinished() {
                super.onPageFinished()
                // Each finished page calls setWebViewUrl with the current address, which after an
                // error is the signed one.
                setWebViewUrl(url)
            }

            /**
             * 网页加载错误
             * 默认加载签名url
             */
            override fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?) {
                // Set before super runs, so the address is already replaced when the base error
                // handling executes.
                url = UrlManager.signUrl
                super.onReceivedError(errorCode, description, failingUrl)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
