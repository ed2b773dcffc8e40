/*
 * Shows a broker's spread list for a chosen server, along with a network-stability percentage, and
 * loads both through BrandSpreadPresenter. initView reads the broker from the arguments, wires the
 * list adapter and the server picker popup, then requests the network environment and the spreads
 * for selectedServerId. The presenter calls back to fill serverIdList, spreadList and the popup
 * titles. Picking a popup row maps its position into serverIdList and reloads the spreads. The
 * list callbacks cast context to BrokerBrandActivity to end its refresh, so the fragment has to be
 * hosted by that activity.
 */
package com.solvator.componentsocial.ui.fragment.broker

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.solvator.basiclib.expand.qmui.createTipDialog
import com.solvator.basiclib.expand.qmui.showTime
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.BrandSpreadResponse.ServeridsBean
import com.solvator.basiclib.net.model.newmodel.response.BrandSpreadResponse.SybspreadBean
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.utils.DateUtils
import com.solvator.basiclib.utils.DisplayUtils
import com.solvator.basiclib.utils.DoubleUtil
import com.solvator.basiclib.utils.ScreenUtil
import com.solvator.basiclib.utils.parseToInt
import com.solvator.basiclib.widget.popupwindow.CustomFixedBottomPop
import com.solvator.basiclib.widget.popupwindow.xpop.XPopup
import com.solvator.componentsocial.R
import com.solvator.componentsocial.adapter.BrandSpreadAdapter
import com.solvator.componentsocial.databinding.SocialFragmentBrandSpreadBinding
import com.solvator.componentsocial.di.component.FragmentComponent
import com.solvator.componentsocial.model.ViewModel.BrandFragmentModel
import com.solvator.componentsocial.mvp.presenter.BrandSpreadPresenter
import com.solvator.componentsocial.ui.activity.broker.BrokerBrandActivity
import java.math.BigDecimal

class BrandSpreadFragment : BrandBaseFragment<BrandSpreadPresenter, SocialFragmentBrandSpreadBinding>(),
    BrandSpreadPresenter.View {
    companion object {
        /**
         * The model is stored under the "info" key that initView reads back, and brokerId and
         * brokerName are set only from it.
         */
        fun newInstance(info: BrandFragmentModel): BrandSpreadFragment {
            val fragment = BrandSpreadFragment()
            val bundle = Bundle()
            bundle.putParcelable("info", info)
            fragment.arguments = bundle
            return fragment
        }
    }

    var brokerId = 0
    var brokerName = ""
    var serverIdList = arrayListOf<ServeridsBean>()
    var spreadList = arrayListOf<SybspreadBean>()
    /**
     * The adapter keeps this same spreadList instance, so the callbacks clear and refill it in
     * place and then notify. Assigning a new list would leave the adapter showing the old one.
     */
    var adapter = BrandSpreadAdapter(spreadList)
    var servicePop: CustomFixedBottomPop? = null
    /**
     * Holds -1 until a popup row is picked, and is sent as-is on the first load and on refresh.
     */
    private var selectedServerId = -1
    private var fragmentModel: BrandFragmentModel? = null

    override fun injectComponent(component: FragmentComponent) {
        component.inject(this)
    }

    override fun trackPage() {
        StatisticsWrap.trackClickEvent("交易商-${fragmentModel?.topicName}", "交易环境")
    }

    override fun refreshPage() {
        // Reuses the current brokerId and selectedServerId, so a pull-to-refresh keeps the server
        // the user picked.
        presenter.loadBrokerSpread(brokerId, selectedServerId)
    }

    override fun backToTop() {
        // If the list can still scroll upward, only the list is scrolled back. Otherwise the outer
        // scrollView returns to its top.
        if (mBinding.rvSpread.canScrollVertically(-1)) {
            mBinding.rvSpread.smoothScrollToPosition(0)
        } else {
            mBinding.scrollView.smoothScrollTo(0, 0)
        }
    }

    private fun initServicePop() {
        servicePop = CustomFixedBottomPop(mActivity).setActionCancelTextColor(com.solvator.basiclib.R.color.color_999999)
            .setOnItemChildClickListener(object : CustomFixedBottomPop.OnItemChildClickListener {
                override fun setOnItemChildClick(title: String, position: Int) {
                    servicePop?.dismiss()
                    // The position indexes serverIdList, while the titles come from
                    // setServiceName, so both lists must be in the same order. Positions outside
                    // serverIdList change nothing beyond closing the popup.
                    if (position in 0 until serverIdList.size) {
                        selectedServerId = serverIdList[position].serverid.parseToInt()

                        presenter.loadBrokerSpread(brokerId, selectedServerId)
                        mBinding.tvSpreadServer.text = title
                    }
                }
            })
    }

    override fun getLayoutId() = R.layout.social_fragment_brand_spread

    override fun isLazyLoadEnabled() = false

    override fun lazyLoad() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initView() {
        if (arguments != null) {
            // Reads the same "info" key that newInstance writes.
            fragmentModel = arguments?.get("info") as BrandFragmentModel?
        }
        mBinding.rvSpread.adapter = adapter
        mBinding.rvSpread.layoutManager = LinearLayoutManager(context)

        initServicePop()

        mBinding.llSpreadServer.setOnClickListener {
            XPopup.Builder(mActivity)
                .moveUpToKeyboard(false)
                .asCustom(servicePop)
                ?.show()
        }
        // Without a model, brokerId stays 0 and brokerName stays empty for every request.
        fragmentModel?.let {
            brokerId = it.brokerId
            brokerName = it.brokerName
        }

        mBinding.tvSpreadServer.text = ""
        // Both requests start together, and nothing here orders their responses.
        presenter.loadNetworkEnvironment(brokerId)
        presenter.loadBrokerSpread(brokerId, selectedServerId)

    }

    override fun setUpdateTime(time: Long) {
        mBinding.tvUpdateTime.text = TextUtils.concat(
            ResUtils.getString2(R.string.followtraders_update_time), "："
            , DateUtils.getTimeNoS(time)
        )

    }

    override fun setServiceName(list: MutableList<String>) {
        if (list.isNotEmpty()) {
            mBinding.llSpreadServer.visibility = View.VISIBLE
            // The first name becomes the default label until the user picks another.
            mBinding.tvSpreadServer.text = list[0]

            // The presenter has to pass an ArrayList here, because the list is cast before it
            // reaches the popup.
            servicePop?.setNewData(list as ArrayList<String>)
        } else {
            mBinding.llSpreadServer.visibility = View.GONE
        }
    }

    override fun onSpreadListSuccess(data: MutableList<SybspreadBean>?) {
        (context as BrokerBrandActivity).finishRefresh()
        // The list is cleared before the check, so a null or empty response empties the screen.
        spreadList.clear()
        if (data != null && data.isNotEmpty()) {
            spreadList.addAll(data)
            adapter.notifyDataSetChanged()
            // Bottom padding is added only while rows exist and is reset to zero when the list is
            // empty.
            mBinding.clSpread.setPadding(
                0, 0, 0,
                DisplayUtils.px2dip(context, ResUtils.getDimension2(R.dimen.y172))
            )
        } else {
            adapter.notifyDataSetChanged()
            mBinding.clSpread.setPadding(0, 0, 0, 0)
        }
    }


    override fun onSpreadListFailed(message: String) {
        (context as BrokerBrandActivity).finishRefresh()
        // A failure removes the padding but keeps whatever rows were already shown.
        mBinding.clSpread.setPadding(0, 0, 0, 0)

        activity?.let { activity ->
            activity.createTipDialog(
                if (!TextUtils.isEmpty(message)) {
                    message
                } else {
                    ResUtils.getString2(R.string.load_fail)
                }
            )?.showTime()
        }
    }

    override fun onServiceListSuccess(serverIdList: List<ServeridsBean>?) {
        (context as BrokerBrandActivity).finishRefresh()
        // Shows the spread area and puts flSpread back to wrap content, undoing the fixed height
        // set by onServiceListFailed.
        mBinding.llSpreadEmpty.visibility = View.GONE
        mBinding.clSpread.visibility = View.VISIBLE
        mBinding.flSpread.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.height = ConstraintLayout.LayoutParams
                .WRAP_CONTENT
            this.layoutParams = params
        }

        // The field is cleared even for a null list, so later popup picks fall out of range and
        // are ignored.
        this.serverIdList.clear()
        if (!serverIdList.isNullOrEmpty()) {
            this.serverIdList.addAll(serverIdList)
        }
    }

    override fun onServiceListFailed() {
        (context as BrokerBrandActivity).finishRefresh()
        mBinding.llSpreadEmpty.visibility = View.VISIBLE
        mBinding.clSpread.visibility = View.GONE
        // On notched screens the full screen height is used, and otherwise the app's screen
        // height.
        val screenHeight = if (ScreenUtil.hasNotch(context)) {
            ScreenUtils.getScreenHeight()
        } else {
            ScreenUtils.getAppScreenHeight()
        }
        // Let the empty area fill the screen below the top bar and the network header
        mBinding.flSpread.run {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // For example, a 2000 px screen minus a 150 px top bar minus a 300 px clNetTop gives
            // 1550 px. clNetTop.height is 0 until that view has been laid out.
            params.height = screenHeight -
                    (this@BrandSpreadFragment.context as BrokerBrandActivity).getTopBarHeight() -
                    mBinding.clNetTop.height
            this.layoutParams = params
        }
    }

    override fun onNetworkEnvironmentSuccess(netStability: Double) {
        // A negative value means there is no figure and shows the "--" placeholder. The value is
        // scaled by 100 through BigDecimal, so 0.5 becomes 50.
        if (netStability >= 0) {

            var formatStr = DoubleUtil.format2Decimal(
                BigDecimal(netStability)
                    .multiply(BigDecimal(100)).toDouble()
            )
            if (!TextUtils.isEmpty(formatStr)) {
                // A whole percentage loses its decimals, so "50.00" is shown as "50%".
                if (formatStr.endsWith(".00")) {
                    formatStr = formatStr.replace(".00", "")
                }
                mBinding.tvNetStability.text = TextUtils.concat(formatStr, "%")
            }
            mBinding.tvNetStabilityHint.text = ResUtils.getString2(R.string.social_broker_brand_net_stability_hint)
            mBinding.tvNetStabilityHint.setTextColor(ResUtils.getColor(R.color.color_333333))
        } else {
            mBinding.tvNetStability.text = "--"
            mBinding.tvNetStabilityHint.text = ResUtils.getString2(R.string.social_broker_brand_net_stability_empty_hint)
            mBinding.tvNetStabilityHint.setTextColor(ResUtils.getColor(R.color.color_999999))
        }

    }

    /**
     * Matches the negative-value branch, so a failed request and a missing figure look the same.
     */
    override fun onNetworkEnvironmentFailed() {
        mBinding.tvNetStability.text = "--"
        mBinding.tvNetStabilityHint.text = ResUtils.getString2(R.string.social_broker_brand_net_stability_empty_hint)
        mBinding.tvNetStabilityHint.setTextColor(ResUtils.getColor(R.color.color_999999))
    }
}
