/*
 * Shows a broker's introduction, decoded from HTML into the content view, along with a hotline
 * dial button, an open-account button and, for a fixed set of broker ids, an account-guide button.
 * newInstance packs the ids and strings into the fragment arguments. onCreate copies them into
 * fields. initViews, initEventAndData and onViewCreated read those fields to fill the text, set
 * the guide button's visibility and wire the click handlers.
 */
package com.solvator.componentfollowtraders.ui.traderDetail.broker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.EncodeUtils
import com.solvator.basiclib.activity.PhotoActivity
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.config.Config
import com.solvator.basiclib.expand.view.setOnClick
import com.solvator.basiclib.expand.view.setOnClickWithIfLogin
import com.solvator.basiclib.mvp.base.EPresenter
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.FollowtradersFragmentBrokerIntroBinding
import com.solvator.componentfollowtraders.di.component.FragmentComponent
import com.solvator.componentfollowtraders.di.other.MFragment

class BrokerIntroFragment : MFragment<EPresenter,FollowtradersFragmentBrokerIntroBinding>() {

    companion object {
        private const val USER_ID_KEY = "user_id"
        private const val BROKER_INTRO_KEY = "broker_intro"
        private const val BROKER_ID_KEY = "broker_id"
        private const val HOTLINE_KEY = "broke_customer_hotLine"
        /**
         * Create a new instance of the fragment
         */
        fun newInstance(userId: Int, brokerIntro: String?, brokerId: Int, hotLine: String?) =
                BrokerIntroFragment().apply {
                    // The values go into the arguments Bundle rather than straight into the fields
                    // because Android keeps fragment arguments when it recreates the fragment; a
                    // null intro or hotline is stored as null.
                    arguments = Bundle().apply {
                        putInt(USER_ID_KEY, userId)
                        putInt(BROKER_ID_KEY, brokerId)
                        putString(BROKER_INTRO_KEY, brokerIntro)
                        putString(HOTLINE_KEY, hotLine)
                    }
                }
    }


    var mUserId = 0
    var mBrokerId = 0
    var mHotLine: String? = null
    var mBrokerIntro: String? = null

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the fields keep their defaults: the ids stay 0 and the strings stay
        // null.
        arguments?.let {
            mUserId = it.getInt(USER_ID_KEY)
            mBrokerId = it.getInt(BROKER_ID_KEY)
            mBrokerIntro = it.getString(BROKER_INTRO_KEY)
            mHotLine = it.getString(HOTLINE_KEY)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.followtraders_fragment_broker_intro
    }

    override fun initEventAndData() {

        // opens the account guide image for the broker
        mBinding.createAccountHelp.setOnClick{
            // The guide button can only be visible for the ids in shouldShowCreateAccountHelp, all
            // of them positive; this check also stops the default id 0 from building a guide URL.
            if (mBrokerId > 0){
                PhotoActivity.start(Config.BaseUrlManager.getCreateAccountGuideUrl(mBrokerId), context)
            }
        }
    }

    override fun initViews() {
        //初始化富文本
        mBinding.content.text = EncodeUtils.htmlDecode(mBrokerIntro)
        // For example, broker id 7 gives VISIBLE, while 3 or the default 0 gives GONE, so the
        // guide click handler can only fire for the listed ids.
        mBinding.createAccountHelp.visibility =  if(shouldShowCreateAccountHelp()) View.VISIBLE else View.GONE
    }

    /**
     * 需要显示的brokerid
     */
    private fun shouldShowCreateAccountHelp(): Boolean {
        // The ids must match exactly; there is no range check, so any new broker id stays hidden
        // until it is added here.
        return mBrokerId == 4 || mBrokerId == 5
                || mBrokerId == 7 || mBrokerId == 103
                || mBrokerId == 104 || mBrokerId == 105 || mBrokerId == 106
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call;
        // a null hotline becomes "tel:" with an empty number because of orEmpty.
        mBinding.imageHotline.setOnClickListener {
            //用intent启动拨打电话
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${mHotLine.orEmpty()}"))
            startActivity(intent)
        }


        mBinding.createAccount.setOnClickWithIfLogin{
            //去开户页面
            ActivityRouterHelper.openOpenAccountWeb(context)
        }

        //初始化富文本
        mBinding.content.text = EncodeUtils.htmlDecode(mBrokerIntro)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
