/*
 * Binds each FollowTraderOrderItem to an order row in a load-more list. The mode given at
 * construction decides the point text from OnlineTradeUtil and whether the price cell shows an
 * open-to-close range or the open price alone. After the main fields, setCnName looks up a Chinese
 * symbol name, and the close-time row is hidden when the order has no close time.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.OnlineTradeUtil;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.basiclib.widget.imageview.TraderBuyInIcon;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

public class OrderAdapter6 extends AdapterWrap<FollowTraderOrderItem, BaseViewHolder> implements LoadMoreModule {

    /**
     * 0时同时显示开仓价和平仓价
     */
    private int mode;

    public OrderAdapter6(Context context, List<FollowTraderOrderItem> items, int mode) {
        super(R.layout.item_trader_order_6, items);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowTraderOrderItem item) {
        helper.setText(R.id.ticket_value, String.valueOf(item.getFollowedLogin()) + " " + getContext().getString(R.string.person));
        // The standard symbol is preferred, and the raw SYMBOL is the fallback when it is null or
        // empty; setCnName uses the same rule for its lookup.
        if (!TextUtils.isEmpty(item.getStandardSymbol())) {
            helper.setText(R.id.trader_type, item.getStandardSymbol());
        } else {
            helper.setText(R.id.trader_type, item.getSYMBOL());
        }
        TraderBuyInIcon bactionView = (TraderBuyInIcon) helper.getView(R.id.trader_in_or_out);
        bactionView.setCMD(item.getCMD());
        helper.setText(R.id.number, item.getStandardLots() + " " + getContext().getString(R.string.standard_hand));
        helper.setText(R.id.broker_hands_value, DoubleUtil.formatDecimal(Double.valueOf(item.getFollowedStandardLots()), 2) + " " + getContext().getString(R.string.standard_hand));
        TextView profit = (TextView) helper.getView(R.id.profit);
        TextViewUtil.setColorWithDollar(getContext(), profit, item.getPROFIT());

        helper.setText(R.id.point, OnlineTradeUtil.getPointString(item, mode) + " " + getContext().getString(R.string.dot));
        helper.setText(R.id.kcsj_value, item.getOPEN_TIME());
        helper.setText(R.id.pcsj_value, item.getCLOSE_TIME());
        if (mode == 0) {
            // With mode 0, an open price of 1.2345 and a close price of 1.2400 show as "1.2345 -
            // 1.2400"; any other mode shows only 1.2345.
            helper.setText(R.id.kcjg_pcjg, TextUtils.concat(item.getOPEN_PRICE(), " - ", TextUtils.concat(item.getCLOSE_PRICE())));
        } else {
            helper.setText(R.id.kcjg_pcjg, item.getOPEN_PRICE());
        }

        // An empty or null close time hides the close-time label and value with GONE so they take
        // no space; visibility is set on every bind because a row may be recycled from an order
        // that had a close time.
        int key = TextUtils.isEmpty(item.getCLOSE_TIME()) ? View.GONE : View.VISIBLE;
        View pcsj = helper.getView(R.id.pcsj);
        View viewById = helper.getView(R.id.pcsj_value);
        pcsj.setVisibility(key);
        viewById.setVisibility(key);


        setCnName(helper, item);
    }

    /**
     * 设置品种中文名显示
     */
    protected void setCnName(BaseViewHolder holder, FollowTraderOrderItem position) {
        // The name view is hidden first so a recycled row never shows the previous item's name; a
        // null lookup result returns early and leaves it hidden, and any exception is printed and
        // swallowed with the same result.
        try {
            holder.getView(R.id.cn_name).setVisibility(View.INVISIBLE);
            String cnName = OnlineOrderDataManager.getInstance().getChineseName(position.getBrokerID(), (TextUtils.isEmpty(position.getStandardSymbol()) ? position.getSYMBOL() : position.getStandardSymbol()));
            if (cnName == null) {
                return;
            }
            if (!TextUtils.isEmpty(cnName)) {
                holder.setText(R.id.cn_name, cnName);
                holder.getView(R.id.cn_name).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.cn_name).setVisibility(View.INVISIBLE);
            }
            String showSymbol = position.getStandardSymbol();
            if (!TextUtils.isEmpty(showSymbol)) {
                holder.setText(R.id.trader_type, showSymbol);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
