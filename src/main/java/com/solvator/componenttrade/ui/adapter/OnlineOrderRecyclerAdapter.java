/*
 * Fills item_online_tx_main rows for Symbol items with the same layout as the MT4 adapter, plus a
 * guard: a NullPointerException while filling live prices drops the row back to the dash layout
 * instead of failing the list. The placeholder flag defaults to false with the two-argument
 * constructor and is set explicitly by the three-argument one. setShowPlaceholder changes the flag
 * for rows bound afterwards.
 */
package com.solvator.componenttrade.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvator.basiclib.data.viewmodel.symbol.Symbol;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.componenttrade.R;

import java.util.List;

/**
 * 在线下单列表页的适配器
 */
public class OnlineOrderRecyclerAdapter extends BaseQuickAdapter<Symbol, BaseViewHolder> {

    /**
     * False unless set through the three-argument constructor or setShowPlaceholder.
     */
    private boolean showPlaceholder;

    private Context mContext;

    public OnlineOrderRecyclerAdapter(Context context, List<Symbol> data) {
        super(R.layout.item_online_tx_main, data);

        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Symbol symbol) {
        TextView leftTv = helper.getView(R.id.tv_left);
        TextView rightTv = helper.getView(R.id.tv_right);
        TextView moneyTv = helper.getView(R.id.tv_center);
        TextView symbolTv = helper.getView(R.id.tv_offersymb);
        TextView chineseNameTv = helper.getView(R.id.tv_offersymb_chinese);
        // Reset for recycled rows before the checks below decide it again.
        chineseNameTv.setVisibility(View.VISIBLE);

        if (!showPlaceholder) {
            // A NullPointerException in this block is printed and swallowed. The row then shows
            // the symbol name with dashes for bid, ask and the center value.
            try {
                symbolTv.setText(symbol.getBrokeIdSymbolName());
                StringUtils.setOnlineTxTextStyle(leftTv, symbol.getBid(), symbol.getBidChange());
                StringUtils.setOnlineTxTextStyle(rightTv, symbol.getAsk(), symbol.getAskChange());
                StringUtils.setDiancha(moneyTv, symbol);

            }catch (NullPointerException e) {
                e.printStackTrace();
                leftTv.setText("————");
                rightTv.setText("————");
                moneyTv.setText("——");
                // Any text the try block set before the exception is overwritten, so the bid, ask
                // and center text never mix live and dash values.
                symbolTv.setText(symbol.getBrokeIdSymbolName());
            }


        } else {
            leftTv.setText("————");
            rightTv.setText("————");
            moneyTv.setText("——");
            symbolTv.setText(symbol.getBrokeIdSymbolName());

        }

        chineseNameTv.setText(symbol.getChineseName());
        boolean isEmpty = TextUtils.isEmpty(symbol.getChineseName());
        // A symbol name equal to the dash string marks a placeholder symbol, so its Chinese name
        // is hidden even when present.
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

    /**
     * Passing true starts every row in dash mode until setShowPlaceholder(false) is called.
     */
    public OnlineOrderRecyclerAdapter(Context context, List<Symbol> data, boolean showPlaceholder) {
        super(R.layout.item_online_tx_main, data);
        mContext = context;
        this.showPlaceholder = showPlaceholder;
    }

}
