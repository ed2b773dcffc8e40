/*
 * Lists a trader's per-symbol risk settings and opens the editing screens. onCreate reads the
 * trader, trader risk, account risk and follow report from the intent, and the adapter shows the
 * symbol list. A row tap opens SetSymbolRiskControlActivity and the search icon opens
 * RiskSearchSymbolActivity, both with request code 1003. A RESULT_OK reply carrying "value"
 * replaces traderRisk, refreshes the list and sets riskChanged, so finish passes the updated model
 * back to this screen's caller.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSymbol;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.TraderRiskSettingsModel;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.adapter.SymbolsRiskControlAdapter;
import com.solvator.componentfollowtraders.databinding.ActivitySymbolsRiskcontrolLayoutBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * 品种的列表
 */
@Route(path = "/followtraders/set_symbol_risk_control_activity", name = "品种设置列表界面")
public class SymbolRiskControlActivity extends BaseActivity {
    private ActivitySymbolsRiskcontrolLayoutBinding binding;

    //当前选择的交易员
    private TraderModelV2 trader;

    private TraderRiskSettingsModel traderRisk;
    private SymbolsRiskControlAdapter adapter;
    private VALLFollowReportModel followReport;
    /**
     * Set only in onActivityResult. It decides whether finish returns a result.
     */
    private boolean riskChanged;
    private RiskSettingModel accountRisk;

    /**
     * The context is cast to Activity, so it must be one.
     */
    public static void start(Context context, TraderModelV2 trader, TraderRiskSettingsModel riskSettingsModel,
                             RiskSettingModel accountRisk,
                             VALLFollowReportModel report, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, SymbolRiskControlActivity.class);
        intent.putExtra("model", trader);
        intent.putExtra("traderRiskModel", riskSettingsModel);
        intent.putExtra("accountRiskModel", accountRisk);
        intent.putExtra("followModel", report);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected Object getContentViewOrResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_symbols_riskcontrol_layout);
        return binding;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trader = (TraderModelV2) getIntent().getSerializableExtra("model");
        traderRisk = (TraderRiskSettingsModel) getIntent().getSerializableExtra("traderRiskModel");
        // The follow report is read as a Parcelable, while the other extras are Serializable.
        followReport = getIntent().getParcelableExtra("followModel");
        accountRisk = (RiskSettingModel) getIntent().getSerializableExtra("accountRiskModel");
        setupViews();
    }

    private void setupViews() {
        binding.headerView.setMainTitle(R.string.symbol_high_set);
        binding.headerView.setBackImageClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A single-space string whose one character is replaced by the search icon through an
        // ImageSpan.
        SpannableString subTitle = new SpannableString(" ");
        subTitle.setSpan(new ImageSpan(this, R.mipmap.icon_scear), 0, 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.headerView.setSubtitleText(subTitle);
        binding.headerView.setOperateClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Uses the same request code 1003 as the row tap, so a search result is handled by
                // the same branch.
                RiskSearchSymbolActivity.start(SymbolRiskControlActivity.this, trader, traderRisk, accountRisk,
                    followReport, 1003);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A null traderRisk gives an empty list, so no row can be tapped and the click handler's
        // traderRisk access is never reached.
        adapter =
            new SymbolsRiskControlAdapter(this, traderRisk == null ? new ArrayList<RiskSymbol>() :
                traderRisk.getSymbolList(), followReport);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 5 dp gap below every item.
                outRect.bottom = DisplayUtils.dp2px(SymbolRiskControlActivity.this, 5);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter1, View view, int position) {
                // position indexes traderRisk's current list, which is the same list the adapter
                // shows, including after setNewData.
                RiskSymbol symbol = traderRisk.getSymbolList().get(position);
                SetSymbolRiskControlActivity.start4(SymbolRiskControlActivity.this, trader, traderRisk, accountRisk,
                    symbol.getSymbol(), 1003);
            }
        });
    }

    @Override
    public void finish() {
        // A result is set only if a child screen returned OK. Otherwise the caller gets the
        // default result.
        if (riskChanged) {
            Intent intent = new Intent();
            intent.putExtra("value", traderRisk);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens use request code 1003 and return the updated model under "value".
        if (resultCode == RESULT_OK && requestCode == 1003) {
            riskChanged = true;
            // Replaces the model with the returned copy, so later edits and the final result start
            // from it.
            traderRisk = (TraderRiskSettingsModel) data.getSerializableExtra("value");
            adapter.setNewData(traderRisk.getSymbolList());
        }
    }
}
