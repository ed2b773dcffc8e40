/*
 * Shows trading details for a broker, with the user's profile page loaded into a WebView and two
 * buttons. One button opens the open-account page; the other opens the rebate page for the broker.
 * newInstance stores the user and broker ids in the arguments. onCreate reads them back into
 * fields, and onViewCreated uses those fields for the web URL and the rebate call.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.broker

import android.os.Bundle
import android.view.View
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.manager.UrlManager
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.basiclib.webview.loadWebUrl
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentBrokerTradingInfoBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment
import com.solvator.componentservice.userServices.UserServicesDelegate

class BrokerTradingInfoFragment : MFragment<EPresenter,FollowtradersFragmentBrokerTradingInfoBinding>() {

    companion object {
        private const val USER_ID_KEY = "user_id"
        private const val BROKER_ID_KEY = "broker_id"
        /**
         * Create a new instance of the fragment
         */
        fun newInstance(userId: Int, obroker_id: Int)=
                BrokerTradingInfoFragment().apply {
                    // The ids are stored in the arguments so that they survive when Android
                    // recreates the fragment.
                    arguments = Bundle().apply {
                        putInt(USER_ID_KEY, userId)
                        putInt(BROKER_ID_KEY, obroker_id)
                    }
                }
    }


    var userId = 0
    var mBrokerId = 0

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, so a missing user id and missing arguments both give
        // 0.
        userId = arguments?.getInt(USER_ID_KEY) ?: 0
        // The fallback of 3 applies only when arguments is null; a Bundle that lacks the broker_id
        // key yields 0, not 3.
        mBrokerId = arguments?.getInt(BROKER_ID_KEY) ?: 3
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_fragment_broker_trading_info
    }

    override fun initViews() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initEventAndData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //去开户
        mBinding.createAccount.setOnClickWithIfLogin{
            //去开户页面
            ActivityRouterHelper.openOpenAccountWeb(context)
        }

        //获取返佣
        mBinding.remainMoney.setOnClickWithIfLogin {
            // Uses the broker id read in onCreate, so the rebate page receives the same id that
            // newInstance was given.
            UserServicesDelegate.getInstance().gotoRemainMoney(context,mBrokerId)
        }

        //加载主页
        mBinding.content.apply {
            // The default font size comes from the pixel value of the y28 dimension for the
            // current device.
            settings.setDefaultFontSize(this@BrokerTradingInfoFragment.resources.getDimensionPixelSize(R.dimen.y28))
            loadWebUrl(this, UrlManager.getUserProfileUrl(userId))
        }
    }
}
