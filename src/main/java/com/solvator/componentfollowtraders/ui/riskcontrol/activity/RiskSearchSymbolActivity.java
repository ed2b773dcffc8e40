/*
 * Lets the user search a trader's risk-control symbols by keyword and open the per-symbol settings
 * screen for a match. Every change to the search text calls filterSymbols, which rebuilds the
 * symbols list from the trader settings, then refreshes the adapter and the empty tips. Picking a
 * row starts SetSymbolRiskControlActivity for a result. An OK result replaces the held trader
 * settings, marks them changed and runs the filter again. finish hands the latest settings back to
 * the caller only when something changed.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSymbol;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.TraderRiskSettingsModel;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.adapter.SearchSymbolsRiskControlAdapter;
import com.solvator.componentfollowtraders.databinding.ActivityRiskSearchSymbolBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RiskSearchSymbolActivity extends BaseActivity {
    private ActivityRiskSearchSymbolBinding binding;
    private List<RiskSymbol> symbols;
    private SearchSymbolsRiskControlAdapter adapter;
    /**
     * Request code used to start the per-symbol settings screen; onActivityResult accepts only
     * results carrying it.
     */
    private static final int requestCode = 1003;
    private TraderModelV2 trader;
    private TraderRiskSettingsModel traderRiskSettings;
    private VALLFollowReportModel followReportModel;
    private boolean settingsChanged;//设置的风控是否有改变
    private RiskSettingModel accountRiskSettings;


    @Override
    public void finish() {
        // Result -1 is Activity.RESULT_OK and the settings travel under the key "value"; when
        // nothing changed, no result is set here.
        if (settingsChanged) {
            Intent intent = new Intent();
            intent.putExtra("value", traderRiskSettings);
            setResult(-1, intent);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the static field, so the field is named through the class. The
        // returned settings replace the held ones, and the current text is filtered again so the
        // list is built from them.
        if (resultCode == -1 && requestCode == RiskSearchSymbolActivity.requestCode) {
            settingsChanged = true;
            traderRiskSettings = (TraderRiskSettingsModel) data.getSerializableExtra("value");
            String symbol = binding.searchEdit.getEditableText().toString().toUpperCase();
            filterSymbols(symbol);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        trader = (TraderModelV2) getIntent().getSerializableExtra("model");
        traderRiskSettings = (TraderRiskSettingsModel) getIntent().getSerializableExtra("traderRiskModel");
        followReportModel = getIntent().getParcelableExtra("followModel");
        accountRiskSettings = (RiskSettingModel) getIntent().getSerializableExtra("accountRiskModel");

        // Created before the adapter, which is handed this list; filterSymbols refills it in place
        // and then notifies the adapter.
        symbols = new ArrayList<>();

        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchSymbolsRiskControlAdapter(this, symbols, followReportModel);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the filtered symbols list, which filterSymbols rebuilds on
                // every text change; the result returns to onActivityResult under requestCode.
                SetSymbolRiskControlActivity.start4(RiskSearchSymbolActivity.this, trader, traderRiskSettings, accountRiskSettings, symbols.get(position).getSymbol(), requestCode);

            }
        });

        binding.resultRecycler.setAdapter(adapter);
        binding.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Setting empty text fires the watcher, which filters with an empty keyword and so
                // empties the list.
                binding.searchEdit.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                binding.clearImage.setVisibility(TextUtils.isEmpty(charSequence.toString()) ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Symbol matching ignores case because the keyword is upper-cased here and each
                // symbol is upper-cased in filterSymbols.
                String symbol = editable.toString().toUpperCase();
                filterSymbols(symbol);

            }
        });
        String tip0 = getString(R.string.search_symbol_empty_tips0);
        String tip1 = getString(R.string.search_symbol_empty_tips1);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(tip0);
        builder.append("\n");
        builder.append(tip1);
        // Sizes are in dp: tip0 gets 17 and tip1 gets 12, and the newline between them gets
        // neither. For example, if tip0 has 10 characters, the first span covers 0 to 9, the
        // newline sits at 10, and the second span runs from 11 to the end.
        builder.setSpan(new AbsoluteSizeSpan(17, true), 0, tip0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(12, true), tip0.length() + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.emptyTipsText.setText(builder);

    }

    /**
     * The tips show only when a non-empty keyword found nothing; with an empty keyword the list is
     * always empty but the tips stay hidden.
     */
    private void updateEmptyTips(String symbol) {
        if (symbols==null) {
            return;
        }
        if (symbols.size() == 0 && !TextUtils.isEmpty(symbol)) {
            binding.emptyTipsText.setVisibility(View.VISIBLE);
        } else {
            binding.emptyTipsText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected Object getContentViewOrResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_risk_search_symbol);
        return binding;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * context must be an Activity because it is cast to start the screen for a result; onCreate
     * reads these same extra keys back.
     */
    public static void start(Context context, TraderModelV2 model, TraderRiskSettingsModel info, RiskSettingModel accountRisk, VALLFollowReportModel followReportModel, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, RiskSearchSymbolActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("traderRiskModel", info);
        intent.putExtra("accountRiskModel", accountRisk);
        intent.putExtra("followModel", followReportModel);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    //过滤symbol
    private void filterSymbols(String symbol) {
        // The list is cleared first, so an empty keyword leaves it empty: the loop breaks on its
        // first pass before adding anything.
        symbols.clear();
        for (RiskSymbol symbol1 : traderRiskSettings.getSymbolList()) {
            if (TextUtils.isEmpty(symbol)) {
                break;
            }
            // && binds tighter than ||, so a symbol is kept when its non-empty description
            // contains the keyword, or when its non-empty upper-cased code does. The description
            // is not upper-cased, so with keyword "EUR" the code "eurusd" matches but the
            // description "euro" does not.
            if (!TextUtils.isEmpty(symbol1.getDescription()) && symbol1.getDescription().contains(symbol) || (!TextUtils.isEmpty(symbol1.getSymbol()) && symbol1.getSymbol().toUpperCase().contains(symbol))) {
                symbols.add(symbol1);
            }
        }
        // Entries with an empty code sort first; the rest sort by String.compareTo on the raw
        // code, which is case-sensitive, so "B" comes before "a".
        Collections.sort(symbols, new Comparator<RiskSymbol>() {
            @Override
            public int compare(RiskSymbol riskSymbol, RiskSymbol t1) {
                boolean empty0 = TextUtils.isEmpty(riskSymbol.getSymbol());
                boolean empty1 = TextUtils.isEmpty(t1.getSymbol());
                if (!empty0 && !empty1) {
                    return riskSymbol.getSymbol().compareTo(t1.getSymbol());
                } else {
                    return empty0 == empty1 ? 0 : (empty0 ? -1 : 1);
                }
            }
        });

        // The adapter gets the keyword along with the refilled list and redraws all rows; then the
        // empty tips are updated for the same keyword.
        adapter.setKeyword(symbol);
        adapter.notifyDataSetChanged();

        updateEmptyTips(symbol);
    }
}
