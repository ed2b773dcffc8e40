/*
 * Binds each MT4Symbol of the list into an item_online_tx_main row. While showPlaceholder is
 * false, the row shows the live bid, ask and center value styled by StringUtils; otherwise fixed
 * dash strings stand in for them. setShowPlaceholder only changes the flag, and a row picks it up
 * the next time BaseQuickAdapter calls convert for it.
 */
package com.solvator.componenttrade.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.componenttrade.R;

import java.util.List;

/**
 * 在线下单列表页的适配器
 */
public class MT4OnlineOrderRecyclerAdapter extends BaseQuickAdapter<MT4Symbol, BaseViewHolder> {

    private Context mContext;
    private boolean showPlaceholder;

    public MT4OnlineOrderRecyclerAdapter(Context context, List<MT4Symbol> data, boolean showPlaceholder) {
        super(R.layout.item_online_tx_main, data);
        mContext = context;
        this.showPlaceholder = showPlaceholder;
        // Resets the shared static flag on each construction, so every new adapter sees it as
        // false.
        sFirstLoad = false;
    }

    public static boolean sFirstLoad;

    @Override
    protected void convert(BaseViewHolder helper, MT4Symbol symbol) {
        TextView leftTv = helper.getView(R.id.tv_left);
        TextView rightTv = helper.getView(R.id.tv_right);
        TextView moneyTv = helper.getView(R.id.tv_center);
        TextView symbolTv = helper.getView(R.id.tv_offersymb);
        TextView chineseNameTv = helper.getView(R.id.tv_offersymb_chinese);
        // Rows are recycled, so visibility is reset here and decided again below instead of
        // keeping a previous symbol's state.
        chineseNameTv.setVisibility(View.VISIBLE);

        if (!showPlaceholder) {

            symbolTv.setText(symbol.getBrokeIdSymbolName());
            StringUtils.setOnlineTxTextStyle(leftTv, symbol.getBid(), symbol.getBidChange());
            StringUtils.setOnlineTxTextStyle(rightTv, symbol.getAsk(), symbol.getAskChange());
            StringUtils.setDiancha(moneyTv, symbol);

        } else {
            leftTv.setText("————");
            rightTv.setText("————");
            moneyTv.setText("——");
            symbolTv.setText(symbol.getBrokeIdSymbolName());

        }

        chineseNameTv.setText(symbol.getChineseName());
        boolean isEmpty = TextUtils.isEmpty(symbol.getChineseName());
        // The Chinese name is hidden when it is empty or when the symbol name is itself the dash
        // placeholder "————".
        boolean isPlaceholderText = symbol.getBrokeIdSymbolName().equals("————");
        if (isEmpty || isPlaceholderText) {
            chineseNameTv.setVisibility(View.GONE);
        } else {
            chineseNameTv.setVisibility(View.VISIBLE);
        }

    }

    public void setShowPlaceholder(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
    }
}
