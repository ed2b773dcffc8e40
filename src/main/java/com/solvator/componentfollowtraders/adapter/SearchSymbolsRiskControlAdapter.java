/*
 * Lists risk-controlled symbols that match a search, coloring every case-insensitive occurrence of
 * the current keyword in both the symbol and its description. The keyword is set from outside
 * through setKeyword, and each row's status text comes from RiskSymbol.getString with the report
 * given at construction.
 */
package com.solvator.componentfollowtraders.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSymbol;
import com.solvator.componentfollowtraders.R;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

/**
 * 交易品种风控查询结果适配器
 */
public class SearchSymbolsRiskControlAdapter extends AdapterWrap<RiskSymbol, BaseViewHolder> {

    private VALLFollowReportModel report;

    private Context context;

    /**
     * Null until setKeyword is called; a null or empty keyword leaves both texts unstyled, and a
     * change only affects rows bound afterwards.
     */
    private String keyword;

    public SearchSymbolsRiskControlAdapter(Context context, @Nullable List<RiskSymbol> data, VALLFollowReportModel report) {
        super(R.layout.item_symbol_riskcontrol_layout, data);
        this.context = context;
        this.report = report;
    }

    /**
     * Returns a builder over the full input string, carrying one colored span for each match
     * found.
     */
    private CharSequence highlightKeyword(String inputString) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(inputString);
        if (!TextUtils.isEmpty(keyword) && inputString.toUpperCase().contains(inputString.toUpperCase())) {
            // Iteration 0 finds the first match ignoring case. After that, a new search starts
            // once i reaches the end of the previous match, and the loop stops at the first
            // miss.
            int startIndex = -1;
            // For keyword "us" and input "EURUSDUS", iteration 0 colors 3 to 5, and the loop skips
            // until i reaches 5. It then searches from 5 and colors 6 to 8, and ends without
            // another search because i stays below 8.
            for (int i = 0; i < inputString.length(); i++) {
                if (i == 0) {
                    startIndex = inputString.toUpperCase().indexOf(keyword.toUpperCase());
                    if (startIndex != -1) {
                        int endIndex = startIndex + keyword.length();
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_0083f2)),
                                startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (i >= startIndex + keyword.length()) {
                    startIndex = inputString.toUpperCase().indexOf(keyword.toUpperCase(), i);
                    if (startIndex != -1) {
                        int endIndex = startIndex + keyword.length();
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_0083f2)),
                                startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        // 处理未找到子字符串的情况
                        break;
                    }
                }
            }
        }
        return spannableStringBuilder;
    }

    @Override
    protected void convert(BaseViewHolder helper, RiskSymbol item) {
        // Symbol and description both go through highlighting, so a keyword found only in the
        // description still shows a colored match.
        helper.setText(R.id.tv_offersymb, highlightKeyword(item.getSymbol()));
        helper.setText(R.id.tv_offersymb_chinese, highlightKeyword(item.getDescription()));
        helper.setText(R.id.tv_content, item.getString(context, report));
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
