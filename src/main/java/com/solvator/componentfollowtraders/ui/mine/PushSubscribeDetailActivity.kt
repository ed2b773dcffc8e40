/*
 * Push-subscription detail screen built on MActivity, with its presenter supplied through
 * injectComponent. initView inflates a separate header layout and keeps references to text views
 * found inside it.
 */
package com.solvator.componentfollowtraders.ui.mine

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.databinding.ActivityPushSubscribeDetailBinding
import com.solvator.componentfollowtraders.di.component.ActivityComponent
import com.solvator.componentfollowtraders.di.other.MActivity
import com.solvator.componentfollowtraders.presenter.PushSubscribeDetailPresenter

/**
 * Description 推送订阅详情页
 */
@Route(path = "/followtraders/push_subscribe_detail_activity", name = "推送订阅详情")
class PushSubscribeDetailActivity : MActivity<PushSubscribeDetailPresenter, ActivityPushSubscribeDetailBinding>() {

    /**
     * Inflated in initView with a null root, so the code shown does not attach it to any view
     * hierarchy.
     */
    private var headerView: View? = null
    private var headerTextFirst: TextView? = null
    private var headerTextSecond: TextView? = null
    private var headerTextThird: TextView? = null
    private var headerTextFourth: TextView? = null
    private var headerTextFifth: TextView? = null
    private var headerTextSixth: TextView? = null

    /**
     * Hands this activity to the component's inject, which fills its injected members such as the
     * presenter.
     */
    override fun injectComponent(component: ActivityComponent) {
        component.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_push_subscribe_detail
    }

    override fun initView() {
        headerView = layoutInflater.inflate(R.layout.header_push_subscribe_detail, null)
        // Each lookup searches the inflated header, not the activity layout. All six fields stay
        // null until initView runs.
        headerTextFirst = headerView?.findViewById(R.id.tv_trade_account)
        headerTextSecond = headerView?.findViewById(R.id.tv_trade_account)
        headerTextThird = headerView?.findViewById(R.id.tv_trade_account)
        headerTextFourth = headerView?.findViewById(R.id.tv_trade_account)
        headerTextFifth = headerView?.findViewById(R.id.tv_trade_account)
        headerTextSixth = headerView?.findViewById(R.id.tv_trade_account)
    }

}
