/*
 * A bottom popup built on layout_overview_list lists trade statistics rows as TradeInfoItemBean
 * entries. onCreate appends seven fixed rows, calling TradeInfoItemBean.nextItemType once for
 * each, and then asks the adapter to refresh. refreshAccounts can clear the rows first and returns
 * the popup itself, so calls can be chained. onClick acts on the view's id: the dismiss and
 * confirm ids close the popup, and the connect-new-account id also logs the click and opens the
 * account page.
 */
package com.solvator.componentfollowtraders.widget

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import com.solvator.basiclib.base.router.ActivityRouterHelper
import com.solvator.basiclib.expand.utils.ResUtils
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap
import com.solvator.basiclib.widget.popupwindow.xpop.BottomPopupBindingView
import com.solvator.componentfollowtraders.R
import com.solvator.componentfollowtraders.adapter.TradeInfoBottomSheetAdapter
import com.solvator.componentfollowtraders.viewModel.TradeInfoItemBean

/**
 * @desc  账户信息弹窗
 */
class UserOverviewPop(context: Context) : BottomPopupBindingView<ViewDataBinding>(context),
    View.OnClickListener {

    /**
     * onCreate appends rows here. When refreshAccounts runs with clearExisting after onCreate,
     * those seven rows are removed.
     */
    private var items = arrayListOf<TradeInfoItemBean>()
    private var adapter: TradeInfoBottomSheetAdapter? = null
    private var title: String = ResUtils.getString(R.string.followtraders_trade_data_statistics)

    /**
     * clearExisting defaults to true; pass false to keep the current rows.
     */
    fun refreshAccounts(
        list: java.util.ArrayList<AccountListModel>,
        clearExisting: Boolean = true
    ): UserOverviewPop {
        if (clearExisting) {
            items.clear()
        }
        onAccountsAdded(list)
        return this
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_overview_list
    }


    /**
     * A null view or an id not listed here does nothing. For a new account, the popup closes
     * first, then the click is recorded, then the router opens the account web page.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dismiss -> dismiss()
            R.id.tv_confirm -> dismiss()
            R.id.tv_connect_new_account -> {
                dismiss()
                StatisticsWrap.trackClick(
                    "添加账户",
                    "/交易首页/切换账户弹框-密码错误账户不正常页"
                )
                ActivityRouterHelper.openOpenAccountWeb(context)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Rows are appended and never replaced, so each call to onCreate adds another seven unless
        // items has been cleared.
        items.add(
            TradeInfoItemBean(
                ResUtils.getString(R.string.shouyi),
                "overviewOfAccoun",
                TradeInfoItemBean.nextItemType()
            )
        )
        items.add(
            TradeInfoItemBean(
                ResUtils.getString(R.string.trade_expectation),
                "sadsad",
                TradeInfoItemBean.nextItemType()
            )
        )
        items.add(
            TradeInfoItemBean(
                ResUtils.getString(R.string.rate_profit),
                "232132132",
                TradeInfoItemBean.nextItemType()
            )
        )
        items.add(
            TradeInfoItemBean(
                ResUtils.getString(R.string.followtraders_profit_point),
                "asdsad",
                TradeInfoItemBean.nextItemType()
            )
        )
        items.add(
            TradeInfoItemBean(
                ResUtils.getString(R.string.jingzhi),
                "543454",
                TradeInfoItemBean.nextItemType()
            )
        )
        items.add(
            TradeInfoItemBean(
                ResUtils.getString(R.string.jzykb),
                "54545341",
                TradeInfoItemBean.nextItemType()
            )
        )
        items.add(
            TradeInfoItemBean(
                ResUtils.getString(R.string.pjccsj),
                "sadsadsadsad",
                TradeInfoItemBean.nextItemType()
            )
        )

        // The ?. call does nothing while adapter is null.
        adapter?.notifyDataSetChanged()
    }

    private fun onAccountsAdded(list: java.util.ArrayList<AccountListModel>) {
    }
}
