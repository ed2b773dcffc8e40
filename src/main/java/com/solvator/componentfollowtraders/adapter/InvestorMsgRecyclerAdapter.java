package com.solvator.componentfollowtraders.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.newmodel.response.InvestorModelNew;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.basiclib.widget.chart.lineChart.MPLineChart2;
import com.solvator.basiclib.widget.imageview.AvatarImage;
import com.solvator.basiclib.widget.itemview.TradeMsgItemView;
import com.solvator.basiclib.widget.textview.IndexPadView;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

/**
 * 描述: 交易员显示列表适配器
 */
public class InvestorMsgRecyclerAdapter extends AdapterWrap<InvestorModelNew, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used for string resources and color lookups, and as the launch context for the detail
     * screen.
     */
    private Activity activity;

    public InvestorMsgRecyclerAdapter(Activity activity, List<InvestorModelNew> list) {
        super(R.layout.investor_list_rich_item, list);
        this.activity = activity;
    }

    /**
     * Parses a metric string to a double for coloring; any parse failure, including a null string,
     * is printed and yields 0.0, so "12.5" gives 12.5 and "abc" gives 0.0.
     */
    private double toDouble(String stsrt) {
        double d;
        try {
            d = Double.valueOf(stsrt);
        } catch (Exception e) {
            d = 0.0;
            e.printStackTrace();
        }
        return d;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvestorModelNew item) {
        AvatarImage avatarImage = (AvatarImage) helper.getView(R.id.view_trader_msg_icon_head);
        TradeMsgItemView msgItemView1 = (TradeMsgItemView) helper.getView(R.id.area1);
        TradeMsgItemView msgItemView2 = (TradeMsgItemView) helper.getView(R.id.area2);
        TradeMsgItemView msgItemView3 = (TradeMsgItemView) helper.getView(R.id.area3);
        TradeMsgItemView msgItemView7 = (TradeMsgItemView) helper.getView(R.id.area7);
        TradeMsgItemView msgItemView8 = (TradeMsgItemView) helper.getView(R.id.area8);
        TradeMsgItemView msgItemView9 = (TradeMsgItemView) helper.getView(R.id.area9);

        TextView textView = (TextView) helper.getView(R.id.view_trader_msg_nickname);
        MPLineChart2 chart2 = (MPLineChart2) helper.getView(R.id.view_trader_msg_line_chart);
        ImageView brokerType = (ImageView) helper.getView(R.id.broker_type_image);
        IndexPadView padView = (IndexPadView) helper.getView(R.id.index_pad_view);
        avatarImage.setAvatar(item.getUserId(), item.getNickName(), -1, -1);
        avatarImage.setAccountIndex(item.getAccountCurrentIndex(), item.getAccountCurrentIndexPad());
        // The avatar is made non-clickable so taps on it reach the parent row, whose listener
        // below opens the detail screen.
        avatarImage.setClickable(false);
        // One listener serves both the row and the chart, so a tap on the chart opens the same
        // screen; the fixed 1 and empty string are passed through as they are.
        View.OnClickListener clickListener = (v) -> {
            ActivityRouterHelper.openTraderDetailWithSourceAndTab(activity,
                    item.getNickName(), item.getUserId(), item.getAccountCurrentIndex(), item.getBrokerId(), 1, "");
        };
        View parentView = helper.getView(R.id.parent);
        parentView.setOnClickListener(clickListener);
        chart2.setOnClickListener(clickListener);
        // Parsed values only pick colors; a string that fails to parse colors its cell as 0.0
        // while the cell still shows the raw text.
        double area1Value = toDouble(item.getBizFollowProfit());
        double area2Value = toDouble(item.getBizPoint());
        double area3Value = toDouble(item.getBizROIex());
        double area7Value = toDouble(item.getBizAVGPoint());

        TextViewUtil.setColorWithDollar(activity, msgItemView1, area1Value);
        msgItemView2.setValue(item.getBizPoint() + activity.getString(R.string.dot));
        msgItemView2.getValueTextView().setTextColor(TextViewUtil.getTextColor(activity, area2Value));
        msgItemView3.getValueTextView().setTextColor(TextViewUtil.getTextColor(activity, area3Value));
        msgItemView7.getValueTextView().setTextColor(TextViewUtil.getTextColor(activity, area7Value));
        msgItemView3.setValue(item.getBizROIex() + "%");
        msgItemView7.setValue(item.getBizAVGPoint() + activity.getString(R.string.dot));
        msgItemView8.setValue(item.getOrders() + activity.getString(R.string.pen));
        msgItemView9.setValue(item.getWeeks() + activity.getString(R.string.week));
        padView.setText(item.getAccountCurrentIndexPad());
        textView.setText(item.getNickName());
        TextView tvBrokerName = (TextView) helper.getView(R.id.tv_broker_name);
        // The broker name comes from the first account whose index equals the current account
        // index; with no match or an empty list the label is set to an empty string, which also
        // clears text left by a recycled row.
        List<AccountListModel> accountList = item.getAccountList();
        String brokerName = "";
        if (!accountList.isEmpty()) {
            for (AccountListModel accountListModel : accountList) {
                if (item.getAccountCurrentIndex() == accountListModel.getAccountIndex()) {
                    brokerName = accountListModel.getBrokerName();
                    break;
                }
            }
        }
        tvBrokerName.setText(brokerName);
        chart2.setData(item.getXAxisValueSmall(), item.getYAxisValueSmall(), false);
    }
}
