/*
 * Lists each risk-controlled symbol with its status text from RiskSymbol.getString, using the
 * context and report given at construction. The description line is shown only when the app
 * language is not English.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSymbol;
import com.solvator.basiclib.utils.MultiLanguageUtil;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

/**
 * 交易品种风控状态适配器
 */
public class SymbolsRiskControlAdapter extends AdapterWrap<RiskSymbol, BaseViewHolder> {

    private VALLFollowReportModel report;

    private Context context;

    public SymbolsRiskControlAdapter(Context context, @Nullable List<RiskSymbol> data, VALLFollowReportModel report) {
        super(R.layout.item_symbol_riskcontrol_layout, data);
        this.context = context;
        this.report = report;
    }

    @Override
    protected void convert(BaseViewHolder helper, RiskSymbol item) {
        helper.setText(R.id.tv_offersymb, item.getSymbol());
        // Only the non-English branch sets the description and its visibility; in English nothing
        // is set, so the row keeps whatever visibility and text the layout or a previous binding
        // left.
        if (!MultiLanguageUtil.Companion.getInstance().isEnglish()) {
            helper.setVisible(R.id.tv_offersymb_chinese, true);
            helper.setText(R.id.tv_offersymb_chinese, item.getDescription());
        }
        helper.setText(R.id.tv_content, item.getString(context, report));
    }
}
