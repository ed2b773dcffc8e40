/*
 * Binds each TraderModelV2 into a ranking row showing the avatar, the broker name, a follow
 * button, a small line chart and six stat cells. sortMode picks the first cell's title and value.
 * followedKeys decides whether the follow button shows the edit style or the subscribe style. Taps
 * on the row or the chart open the trader detail screen. The follow button gets no listener here
 * and only carries a Pair tag holding a state flag and the trader. setFollowedKeys swaps the key
 * list and rebinds every row, while setSortMode takes effect only at the next bind.
 */
package com.solvator.componentfollowtraders.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.widget.chart.lineChart.MPLineChart2;
import com.solvator.basiclib.widget.imageview.AvatarImage;
import com.solvator.basiclib.widget.itemview.TradeMsgItemView;
import com.solvator.basiclib.widget.textview.IndexPadView;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

/**
 * Trader ranking page adapter.
 */
public class TraderRankingRecyclerAdapter extends AdapterWrap<TraderModelV2, BaseViewHolder> implements LoadMoreModule {

    /**
     * Used for navigation, string lookups and colors in convert.
     */
    private Activity activity;
    /**
     * Entries are built as userId + "_" + account index, for example "123_2". The list must be
     * non-null before rows bind.
     */
    private List<String> followedKeys;
    /**
     * -3 ranks by score and -2 by profit amount.
     */
    private int sortMode = -3;

    /**
     * No redraw is triggered here, so bound rows keep their old first cell until they rebind.
     */
    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public TraderRankingRecyclerAdapter(Activity activity, List<String> followedKeys) {
        // Starts with no data.
        this(activity, null, followedKeys);
    }

    public TraderRankingRecyclerAdapter(Activity data, List<TraderModelV2> indicators, List<String> followedKeys) {
        super(R.layout.trader_list_rich_item, indicators);
        this.activity = data;
        this.followedKeys = followedKeys;
    }

    /**
     * -2 gives the profit amount title. -3 and every other value give the jyynlz title.
     */
    private int getTitleRes() {
        switch (sortMode) {
            case -2:
                return R.string.followtraders_profit_amount;

            case -3:
            default:
                return R.string.jyynlz;
        }
    }

    private String formatValue(TraderModelV2 trader) {
        // Only -3 shows the score rounded to two decimals. Every other mode, including unknown
        // ones, parses money with Double.valueOf, which throws NumberFormatException on
        // non-numeric text.
        if (sortMode == -3) {
            return DoubleUtil.round2Decimal(trader.getScore()) + "";
        } else {
            return DoubleUtil.format2Decimal(Double.valueOf(trader.getMoney())) + "";
        }
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TraderModelV2 traderModels) {

        AvatarImage avatarImage = baseViewHolder.getView(R.id.view_trader_msg_icon_head);
        TradeMsgItemView area1 = baseViewHolder.getView(R.id.area1);
        TradeMsgItemView area2 = baseViewHolder.getView(R.id.area2);
        TradeMsgItemView area3 = baseViewHolder.getView(R.id.area3);
        TradeMsgItemView area7 = baseViewHolder.getView(R.id.area7);
        TradeMsgItemView area8 = baseViewHolder.getView(R.id.area8);
        TradeMsgItemView area9 = baseViewHolder.getView(R.id.area9);
        TextView traderName = baseViewHolder.getView(R.id.view_trader_msg_nickname);
        MPLineChart2 lineChart = baseViewHolder.getView(R.id.view_trader_msg_line_chart);
        ImageView brokerImage = baseViewHolder.getView(R.id.broker_type_image);
        TextView btnFollow = baseViewHolder.getView(R.id.view_trader_msg_follow);
        IndexPadView indexPad = baseViewHolder.getView(R.id.index_pad_view);
        TextView tv_broker_name = baseViewHolder.getView(R.id.tv_broker_name);

        // The account list must be non-null. The first account whose index equals the current one
        // supplies the broker name, and with no match the name stays empty.
        List<AccountListModel> accountListModelList = traderModels.getAccountList();
        String brokeName="";
        if (!accountListModelList.isEmpty()){
            for (AccountListModel accountListModel : accountListModelList) {
                if (traderModels.getAccountCurrentIndex() == accountListModel.getAccountIndex()){
                    brokeName = accountListModel.getBrokerName();
                    break;
                }
            }
        }
        tv_broker_name.setText(brokeName);
        ViewGroup parent = baseViewHolder.getView(R.id.parent);

        avatarImage.setAvatar(traderModels.getUserId(), traderModels.getNickName(), -1, -1);
        avatarImage.setAccountIndex(traderModels.getAccountCurrentIndex(), traderModels.getAccountCurrentIndexPad());
        // The avatar does not consume taps.
        avatarImage.setClickable(false);

        // The source value 1 and the empty final argument are fixed for every row.
        View.OnClickListener onClickListener = v -> ActivityRouterHelper.openTraderDetailWithSourceAndTab(activity,
                traderModels.getNickName(),
                traderModels.getUserId(),
                traderModels.getAccountCurrentIndex(),
                traderModels.getBrokerId(),
                1, "");
        parent.setOnClickListener(onClickListener);
        lineChart.setOnClickListener(onClickListener);
        indexPad.setText(traderModels.getAccountCurrentIndexPad());

        String key = traderModels.getUserId() + "_" + traderModels.getAccountCurrentIndex();
        if (followedKeys.contains(key)) {
            btnFollow.setText(R.string.edit_follow_new);
            btnFollow.setBackgroundResource(R.drawable.selector_manage_follow_button);
            btnFollow.setTextColor(ResUtils.getColorStateList(R.color.color_manage_follow_button));
            // The first element of the tag is 1 for a followed trader, and 0 in the other branch.
            btnFollow.setTag(Pair.create(1, traderModels));
        } else {
            btnFollow.setText(R.string.free_subscribe);
            btnFollow.setBackgroundResource(R.drawable.selector_follow_button);
            btnFollow.setTextColor(ResUtils.getColor(R.color.white));
            btnFollow.setTag(Pair.create(0, traderModels));
        }

        traderName.setText(traderModels.getNickName());

        lineChart.setData(traderModels.getXAxisValueSmall(), traderModels.getYAxisValueSmall(), false);

        double profit = 0;
        try {
            // bizPoint is parsed only to choose the color. Unparsable text leaves profit at 0,
            // which takes the green branch because the test is >= 0.
            profit = Double.valueOf(traderModels.getBizPoint());
        } catch (Exception e) {
            e.printStackTrace();
        }

        area1.setTitle(getTitleRes());
        area2.setTitle(R.string.jzykb);
        area3.setTitle(R.string.ykds);
        area7.setTitle(R.string.jyzq);
        area8.setTitle(R.string.pjccsj);
        area9.setTitle(R.string.fsrs);

        area1.setValue(formatValue(traderModels));
        area2.setValue(DoubleUtil.round2Decimal(traderModels.getProfitFactor()));
        area3.setValue(traderModels.getBizPoint() + activity.getString(R.string.dot));
        int color = profit >= 0
                ? ContextCompat.getColor(activity, R.color.color_00b876)
                : ContextCompat.getColor(activity, R.color.color_484954);
        area3.getValueTextView().setTextColor(color);

        area7.setValue(traderModels.getWeeks() + activity.getString(R.string.week));
        // Any remainder rounds up, so 125 becomes 2 and then 3, while 120 stays 2.
        long hours = traderModels.getAVGTradeTime() / 60;
        if (traderModels.getAVGTradeTime() % 60 > 0) {
            hours++;
        }
        area8.setValue(String.format(activity.getString(R.string.followtraders_hours),
                hours));
        area9.setValue(traderModels.getFoucsCount());
    }

    public void setFollowedKeys(List<String> followedKeys) {
        this.followedKeys = followedKeys;
        // Rebinds every row so that each follow button picks up the new list.
        notifyDataSetChanged();
    }
}
