/*
 * Draws an order-sharing card showing a profit title, a trade line, a price range and a position
 * label. The profit is coloured by its sign. An eventType of 0 selects the current-profit title
 * and the positions label; any other value selects the profit title and the has-positions label.
 * Clicking opens the trader detail for the attachment's user and account index.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.OrderAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 下单卡片
 */
public class MsgViewHolderOrder extends MsgViewHolderBase {

    private ConstraintLayout rootLayout;

    private TextView typeText;
    private TextView titleText;
    private TextView infoText;
    private TextView priceText;

    public MsgViewHolderOrder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    /**
     * 根据盈利字符串的数值返回颜色，大于0为绿色，否则为默认颜色
     */
    private int resolvePriceColor(String profit) {
        // Strips "$" and spaces before parsing: "$ 12.5" becomes "12.5" and gives green, "-3" or
        // "0" gives the 333333 colour, and anything Double.parseDouble rejects lands in the catch
        // with the same default colour.
        String str = profit.replace("$", "").replaceAll(" ", "").trim();
        try {
            double price = Double.parseDouble(str);
            if (price <= 0) {
                return ResUtils.getColor(R.color.color_333333);
            } else {
                return ResUtils.getColor(R.color.color_00b876);
            }
        } catch (Exception e) {
            return ResUtils.getColor(R.color.color_333333);
        }
    }

    @Override
    protected void bindContentView() {
        // The card width is 490/750 of ScreenUtils.getScreenWidth(); 750 gives 490.
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() * 490 / 750;
        rootLayout.setLayoutParams(layoutParams);
        OrderAttachment attachment = (OrderAttachment) message.getAttachment();
        // The title prefix is the share-order string plus a space and the profit label that
        // matches eventType.
        String titleStr = ResUtils.getString2(R.string.chat_weibo_item_share_order) + " " + (attachment.getEventType() == 0 ?
                ResUtils.getString2(R.string.chat_weibo_item_curr_profit) :
                ResUtils.getString2(R.string.chat_weibo_item_profit)
        );
        String profit = attachment.getProfit();
        // The profit is appended last, so the colour from resolvePriceColor applies only to the
        // profit and not to the prefix.
        titleText.setText(new SpanUtils().append(titleStr).append(attachment.getProfit()).setForegroundColor(resolvePriceColor(profit)).create());
        // Reads as symbol, then sold-out or buy-in depending on isSale, then the volume followed
        // directly by the standard-hand unit with no space between them.
        String infoStr = attachment.getSymbolName() + " " +
                ( attachment.isSale() ? ResUtils.getString2(R.string.sold_out) : ResUtils.getString2(R.string.buy_in) )  + " " +
                attachment.getStandardVolume() + ResUtils.getString2(R.string.standard_hand);

        infoText.setText(infoStr);

        // The range is joined with " - ", so a start of 1.2 and an end of 1.5 show as "1.2 - 1.5".
        String priceStr = attachment.getStartPrice() + " - " + attachment.getEndPrice();
        priceText.setText(priceStr);
        typeText.setText(ResUtils.getString2(attachment.getEventType() == 0 ? R.string.positions : R.string.chat_weibo_item_has_positions));
    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_order_item;
    }

    @Override
    protected void inflateContentView() {
        rootLayout = findViewById(R.id.ll_root);
        typeText = findViewById(R.id.tv_type);
        titleText = findViewById(R.id.tv_title);
        priceText = findViewById(R.id.tv_price);
        infoText = findViewById(R.id.tv_info);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected void onItemClick() {
        // The type check skips null or foreign attachments, so a mismatched message does not crash
        // on click.
        if (message.getAttachment() instanceof OrderAttachment) {
            OrderAttachment attachment = (OrderAttachment) message.getAttachment();
            ActivityRouterHelper.openTraderDetailWithTab(context, attachment.getUserId(), attachment.getAccountIndex(), 1);
        }
    }

    @Override
    protected int rightBackground() {
        // The sent side uses the left container drawable too.
        return R.drawable.chat_left_container;
    }
}
