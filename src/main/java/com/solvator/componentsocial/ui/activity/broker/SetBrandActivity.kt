/*
 * Shows a brand settings screen for one broker, read from the "brokerId" and "brokerName" extras.
 * Two rows open SetIntroActivity and SetItemActivity, and each receives the same id and name.
 * SetItemActivity is started for a result and always finishes with RESULT_OK. Returning from it
 * therefore makes onActivityResult post a SendBrandIntroEvent on the default EventBus.
 */
package com.solvator.componentsocial.ui.activity.broker

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.basiclib.event.SendBrandIntroEvent
import com.solvator.componentsocial.R
import com.solvator.componentsocial.databinding.SocialActivitySetBrandBinding
import com.solvator.componentsocial.di.component.ActivityComponent
import com.solvator.componentsocial.di.other.MActivity
import com.solvator.componentsocial.mvp.presenter.SetBrandPresenter
import org.greenrobot.eventbus.EventBus

@Route(path = "/social/set_brand", name = "设置品牌页")
class SetBrandActivity : MActivity<SetBrandPresenter, SocialActivitySetBrandBinding>(),
    SetBrandPresenter.View {
    /**
     * Stays 0 and "" when the launching intent lacks the extras.
     */
    var brokerId = 0
    var brokerName = ""

    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any child that finishes with RESULT_OK posts the
        // event, not only the one started with code 1000.
        if (resultCode == Activity.RESULT_OK) {
            EventBus.getDefault().post(SendBrandIntroEvent())
        }
    }

    override fun getLayoutId() = R.layout.social_activity_set_brand

    override fun initView() {
        intent?.let {
            brokerId = it.getIntExtra("brokerId", 0)
            // A missing name extra becomes "" so brokerName stays non-null.
            brokerName = it.getStringExtra("brokerName") ?: ""
        }

        mBinding.apply {
            introLayout.setOnClickListener {//品牌简介
                SetIntroActivity.start(this@SetBrandActivity, brokerId, brokerName)
            }

            itemLayout.setOnClickListener {//品牌条目
                SetItemActivity.start(this@SetBrandActivity, brokerId, brokerName)
            }
        }

    }

    companion object {
        /**
         * Takes a plain Context, so any caller can open this screen. The extra keys must match the
         * ones initView reads.
         */
        fun start(context: Context, brokerId: Int, brokerName: String) {
            val intent = Intent()
            intent.putExtra("brokerId", brokerId)
            intent.putExtra("brokerName", brokerName)
            intent.setClass(context, SetBrandActivity::class.java)
            context.startActivity(intent)
        }
    }
}
