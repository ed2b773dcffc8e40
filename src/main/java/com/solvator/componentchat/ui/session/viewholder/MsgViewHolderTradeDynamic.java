/*
 * Renders a trader dynamic message as a card showing the follower profit, a follow count, the
 * trader name with account index, and a one-line order summary; a tap opens the trader's detail
 * screen. The base class sets the view fields through inflateContentView before bindContentView
 * fills them from the message attachment. The summary is one span string in which only the symbol
 * name and account values are colored.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.text.SpannableStringBuilder;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.TradeDynamicAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 交易员动态消息
 */
public class MsgViewHolderTradeDynamic extends MsgViewHolderBase {

    private ConstraintLayout rootLayout;
    private TextView followerProfitText;
    private TextView followCountText;
    private TextView mainInfoText;
    private TextView traderNameText;

    public MsgViewHolderTradeDynamic(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() * 490 / 750;
        rootLayout.setLayoutParams(layoutParams);
        // The cast expects a TradeDynamicAttachment; any other attachment type throws
        // ClassCastException during bind.
        TradeDynamicAttachment attachment = (TradeDynamicAttachment) message.getAttachment();
        // The follower profit is shown exactly as the attachment's text, with no formatting or
        // coloring.
        followerProfitText.setText(attachment.getFollowerProfit());
        // The follow count is inserted into the localized format string with String.format.
        followCountText.setText(String.format(ResUtils.getString2(R.string.chat_followme_follow_profit_count),
                attachment.getFollowCount()));
        // The name and account index are joined with "#"; for example, nickname "trader" with
        // index 2 shows "trader#2".
        traderNameText.setText(attachment.getNickname() + "#" + attachment.getIndex());

        // Segments are separated by full-width "；". Each setForegroundColor colors only the piece
        // appended just before it, so only the symbol name and account value get color_456199, and
        // the labels and later segments keep the default color. Lots sit between the volume label
        // and its unit, and the prices are joined with "→": open 1.1 and close 1.2 give "1.1→1.2"
        // after the open-price label.
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append(ResUtils.getString2(R.string.order_dynamic_symbol))
                .append(attachment.getSymbolName())
                .setForegroundColor(ResUtils.getColor(com.solvator.basiclib.R.color.color_456199))
                .append("；")
                .append(ResUtils.getString2(R.string.order_dynamic_account))
                .append(attachment.getAccount())
                .setForegroundColor(ResUtils.getColor(com.solvator.basiclib.R.color.color_456199))
                .append("；")
                .append(ResUtils.getString2(R.string.order_dynamic_volumn) + attachment.getLots() + ResUtils.getString2(R.string.order_dynamic_volumn_unit))
                .append("；" + ResUtils.getString2(R.string.order_dynamic_broker) + attachment.getBrokerName())
                .append("；" + ResUtils.getString2(R.string.order_dynamic_openPrice) + attachment.getOpenPrice() + "→" + attachment.getClosePrice())
                .append("；" + ResUtils.getString2(R.string.order_dynamic_profit) + attachment.getTraderProfit())
                .create();

        mainInfoText.setText(stringBuilder);
    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_trader_dynamic_item;
    }

    @Override
    protected void inflateContentView() {
        rootLayout = findViewById(R.id.ll_root);
        followerProfitText = findViewById(R.id.tv_follower_profit);
        followCountText = findViewById(R.id.tv_follow_count);
        mainInfoText = findViewById(R.id.tv_main_info);
        traderNameText = findViewById(R.id.tv_trader_name);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected void onItemClick() {
        if (message.getAttachment() instanceof TradeDynamicAttachment) {
            TradeDynamicAttachment attachment = (TradeDynamicAttachment) message.getAttachment();
            // Passes the nickname, user id and account index, with 1 as the last argument.
            ActivityRouterHelper.openTraderDetailWithTabAndName(context, attachment.getNickname(), attachment.getUserId(), attachment.getIndex(), 1);
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_left_container;
    }
}
