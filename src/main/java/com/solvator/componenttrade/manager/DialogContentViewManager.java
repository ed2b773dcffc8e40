/*
 * Builds the content views of trade confirmation dialogs by inflating a layout and filling its
 * text views. createConfirmView and createOrderContentView share one confirm layout and give it a
 * delete title. createClosePositionView and createStopView each inflate their own layout and use
 * bindOrderHeader to write the side, title and open price. buildSymbolTitle makes the title text
 * those two take.
 */
package com.solvator.componenttrade.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvator.basiclib.data.viewmodel.BuzzCutChildBean;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.OrderPositionResponse;
import com.solvator.basiclib.widget.editText.EditTextWithControl;
import com.solvator.componenttrade.R;

public class DialogContentViewManager {

    /**
     * Returns null for a null bean, so callers must handle a missing view. Each null part of the
     * bean becomes an empty string. For example, buy text "Buy", number "0.1", symbol "EURUSD" and
     * a null range give "Buy  0.1" on the first line and "EURUSD  " on the second.
     */
    @SuppressLint("SetTextI18n")
    public static View createConfirmView(Context context, BuzzCutChildBean bean) {

        if (bean == null)
            return null;

        // Because the parent is null, the root's layout params are not applied until the caller
        // places the view in a dialog.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_trader_operate_dialog_pingcang_dialog_confirm, null);
        TextView titleTv = (TextView) contentView.findViewById(R.id.tv_title);
        TextView contentTv = (TextView) contentView.findViewById(R.id.tv_content);
        contentTv.setText(TextUtils.concat(bean.getBuyText() == null ? ""  : bean.getBuyText() , "  ",
                bean.getNumber() == null ? "" :  bean.getNumber(), "\n",
                bean.getSymbol() == null ? "" : bean.getSymbol(), "  ",
                bean.getRange() != null ? bean.getRange()  : "").toString());
        titleTv.setText(ResUtils.getString2(R.string.sure_delete));
        return contentView;
    }

    /**
     * The confirmation body for deleting a pending order: its side, lots, symbol and price.
     */
    public static View createOrderContentView(Context context, OrderPositionResponse.TradePositionOrder order) {
        // order must not be null, because its getters are called without a check. An even cmd
        // shows "Buy" and any other shows "Sell": cmd 2 gives Buy, and both 3 and -1 give Sell.
        // These labels are fixed English text, not string resources, and the volume and open price
        // appear as Java's default number text.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_trader_operate_dialog_pingcang_dialog_confirm, null);
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(TextUtils.concat(
                order.getCmd() % 2 == 0 ? "Buy" : "Sell", "  ", String.valueOf(order.getVolume()), "\n",
                order.getSymbol() == null ? "" : order.getSymbol(), "  ", String.valueOf(order.getOpenPrice())));
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(ResUtils.getString2(R.string.sure_delete));
        return contentView;
    }

    /** The dialog title of an order's symbol: its shown symbol (or the raw one) and its Chinese name. */
    public static CharSequence buildSymbolTitle(Context context, String convertedSymbol, String cnName, String symbol) {
        // Falls back to the raw symbol when the shown one is null or empty. For example, ("",
        // "Gold", "XAUUSD") gives "XAUUSD  Gold", and ("EURUSD", null, any) gives "EURUSD".
        String name = TextUtils.isEmpty(convertedSymbol) ? symbol : convertedSymbol;
        return TextUtils.isEmpty(cnName) ? name : name + "  " + cnName;
    }

    /** The body of the close-position dialog: the order, its open price and the lots to close (all of it to start). */
    public static View createClosePositionView(Context context, CharSequence title, String openPrice, boolean isBuy, String volume) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.trade_dialog_order_close, null);
        // This layout and the stop layout must both contain tv_title and open_price_value, since
        // bindOrderHeader looks up both ids.
        bindOrderHeader(contentView, title, openPrice, isBuy);
        ((EditTextWithControl) contentView.findViewById(R.id.edit_text_with_control)).setValue(volume);
        return contentView;
    }

    /** The body of the stop loss / take profit dialog of an order. */
    public static View createStopView(Context context, double volume, CharSequence title, String openPrice, boolean isBuy) {
        // volume is shown as Java double text, so 1 appears as "1.0" and 0.1 as "0.1".
        View contentView = LayoutInflater.from(context).inflate(R.layout.trade_dialog_order_stop, null);
        bindOrderHeader(contentView, title, openPrice, isBuy);
        ((TextView) contentView.findViewById(R.id.tv_content)).setText(String.valueOf(volume));
        return contentView;
    }

    /**
     * Puts the localized buy or sell word, two spaces, then the title. For a buy with title
     * "EURUSD  Euro" this gives the buy string followed by "  EURUSD  Euro". The open price is
     * shown exactly as passed.
     */
    private static void bindOrderHeader(View contentView, CharSequence title, String openPrice, boolean isBuy) {
        ((TextView) contentView.findViewById(R.id.tv_title)).setText(TextUtils.concat(
                ResUtils.getString2(isBuy ? R.string.buy : R.string.sell), "  ", title));
        ((TextView) contentView.findViewById(R.id.open_price_value)).setText(openPrice);
    }

}
