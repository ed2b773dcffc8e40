/*
 * Edits the follow settings of one symbol from a trader's risk settings and returns the updated
 * settings to the caller. onCreate reads the trader, the trader risk model, the account risk model
 * and the symbol name from the intent, finds the matching RiskSymbol and copies its values into
 * local fields. The direction and lock switches, the follow-type picker, the hand/ratio tabs and
 * the amount field each change those fields and call enableSave. Saving checks the amount and
 * sends a SendRiskSymbol through the presenter. On success the same values are written into the
 * in-memory symbol, the trader-level reverse-follow flag is recomputed, and traderRisk is returned
 * as RESULT_OK under "value"; on failure only a toast is shown.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BaseBackChangeActivity;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.FollowRiskModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSymbol;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.TraderRiskSettingsModel;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.solvator.basiclib.utils.BrokerHandUtil;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.widget.editText.EditTextWithControlV2;
import com.solvator.basiclib.widget.popupwindow.PickViewPopWindow;
import com.solvator.basiclib.widget.switchview.SwitchView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.databinding.ActivitySetSymbolRiskcontrolLayoutBinding;
import com.solvator.componentfollowtraders.presenter.SetRiskControlPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Arrays;

/**
 * 品种的高级设置
 */
public class SetSymbolRiskControlActivity extends BaseBackChangeActivity<SetRiskControlPresenter> implements View
    .OnClickListener, SetRiskControlPresenter.View {
    private ActivitySetSymbolRiskcontrolLayoutBinding binding;
    private TraderModelV2 trader;

    /**
     * Built in initPickView from typeNames and shown when itemView is clicked.
     */
    private PickViewPopWindow pickView;
    /**
     * typeValues and typeNames are parallel resource arrays: picker index i shows typeNames[i] and
     * stores typeValues[i].
     */
    private String[] typeValues;
    private String[] typeNames;

    //跟单的方式
    private String followType;

    //交易方向
    private String direction;

    //是否锁單
    private boolean locked;

    /**
     * The model handed back to the caller. symbol points at an entry of its symbol list, so
     * updating symbol also updates traderRisk.
     */
    private TraderRiskSettingsModel traderRisk;
    /**
     * May be null, in which case the max-lots check on save is skipped.
     */
    private RiskSettingModel accountRisk;

    private String symbolName;
    private RiskSymbol symbol;

    //1固定，2按比例
    private int strategyType;

    /**
     * Built once in setupFollowTypeViews, before any selectHandMode or selectRatioMode call puts
     * them on secondText.
     */
    private SpannableStringBuilder handText, ratioText;

    //初始化数据有没有拿到
    private boolean dataLoaded;

    //默认的手数
    private String defaultHandSize = "0.01";

    //默认的比例
    private String defaultRatioSize = "0.1";

    /**
     * The context is cast to Activity, so it must be one. The caller gets the result in
     * onActivityResult under requestCode.
     */
    public static void start4(Context context, TraderModelV2 trader, TraderRiskSettingsModel riskSettingsModel,
                              RiskSettingModel accountRiskSettingsModel, String symbolName, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, SetSymbolRiskControlActivity.class);
        intent.putExtra("model", trader);
        intent.putExtra("traderRiskModel", riskSettingsModel);
        intent.putExtra("accountRiskModel", accountRiskSettingsModel);
        intent.putExtra("symbolName", symbolName);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public BaseActivity getActivityInstance() {
        return this;
    }

    @Override
    public void getFollowSuccess(FollowRiskModel riskModel) {

    }

    @Override
    public void getFollowFail(String errorMsg) {

    }

    @Override
    public void setRiskControlForTraderSuccess() {
        ToastUtils.show(R.string.save_success);

        //更新内存数据
        symbol.setDirection(direction);
        // The follow size is read again from the field rather than from the value that was
        // validated, so it matches what was sent in the request.
        symbol.setFollowSize((float) binding.editTextWithControl.getValue());
        symbol.setFollowType(followType);
        symbol.setLocked(locked);
        symbol.setStrategyType(strategyType == 1 ? "Fixed" : "Scaled");

        //反向跟单的逻辑还要重来一遍
        if (!traderRisk.isReverseFollow()) {
            //不是反向跟单时，如果没有任何正向的品种，则设为反向跟单
            boolean hasPositive = false;
            // This loop variable shadows the field, and the list already holds the updated entry.
            // For example, if this symbol was just switched to Reverse and no other entry is
            // Positive, reverse follow is turned on.
            for (RiskSymbol symbol : traderRisk.getSymbolList()) {
                if (symbol.getDirection().equals("Positive")) {
                    hasPositive = true;
                    break;
                }
            }

            if (!hasPositive) {
                traderRisk.setReverseFollow(true);
            }
        } else {
            //反向跟单模式，如果当前品种改为正向，则取消反向跟单
            if (direction.equals("Positive")) {
                // In reverse mode, switching this symbol to Positive clears the trader-level flag.
                // Switching it to Reverse leaves the flag on.
                traderRisk.setReverseFollow(false);
            }
        }

        Intent intent = new Intent();
        // SymbolRiskControlActivity.onActivityResult reads this "value" extra.
        intent.putExtra("value", traderRisk);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setRiskControlForTraderFailure(Throwable e) {
        //失败来说，就不存到本地了
        ToastUtils.show(e.getMessage());
    }

    @Override
    protected Object getContentViewOrResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_symbol_riskcontrol_layout);
        return binding;
    }

    @Override
    public SetRiskControlPresenter createPresenter() {
        return new SetRiskControlPresenter(this);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra keys match those written by start4.
        trader = (TraderModelV2) getIntent().getSerializableExtra("model");
        traderRisk = (TraderRiskSettingsModel) getIntent().getSerializableExtra("traderRiskModel");
        accountRisk = (RiskSettingModel) getIntent().getSerializableExtra("accountRiskModel");
        symbolName = getIntent().getStringExtra("symbolName");

        dataLoaded = true;

        // Finds the entry by symbol name. symbolName must appear in the list, because the code
        // below dereferences symbol without a null check.
        for (RiskSymbol riskSymbol : traderRisk.getSymbolList()) {
            if (riskSymbol.getSymbol().equals(symbolName)) {
                symbol = riskSymbol;
                break;
            }
        }

        typeValues = getResources().getStringArray(R.array.trader_type);
        typeNames = getResources().getStringArray(R.array.trader_type_name);
        // Shows the display name for the stored follow type. If no value matches, the item text is
        // left as it is.
        for (int i = 0; i < typeValues.length; i++) {
            // 设置跟单方式
            if (typeValues[i].equals(symbol.getFollowType())) {
                binding.itemView.mTextContent(typeNames[i]);
            }
        }

        // 记录followType  初始化数据
        followType = symbol.getFollowType();
        // The local copies start from the stored values, so fields the user never touches are sent
        // back unchanged.
        direction = symbol.getDirection();
        locked = symbol.isLocked();

        // Runs last because setupFollowTypeViews reads symbol and the switches read direction and
        // locked.
        setupViews();
    }

    private void setupViews() {
        binding.headerView.setMainTitle(symbolName);
        binding.headerView.setBackImageClickListener(view -> onBackPressed());
        // Save starts grey and disabled; only enableSave turns it on.
        binding.headerView.setSubtitleTextAndColor(R.string.save, getResources().getColor(R.color.grey));
        binding.headerView.getSubTitle().setEnabled(false);
        binding.headerView.setSubtitleOnClick(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Checks run in this order: parse the value, check the lot limit (fixed mode
                // only), then reject zero.
                double userInputValue;
                try {
                    //请求数据
                    userInputValue = binding.editTextWithControl.getValue();

                    //按手要判断这个手数在不在范围
                    if (strategyType == 1 && accountRisk != null && accountRisk.getMaxPositionLots() > 0) {
                        //如果这个手数大于最大仓位，不让保存，toast提示
                        if (userInputValue > accountRisk.getMaxPositionLots()) {
                            // Example: with maxPositionLots 5 and input 6 in hand mode, a toast
                            // shows the limit and no request is sent.
                            ToastUtils.show(getString(R.string.can_not_bigger_hand,
                                String.valueOf(accountRisk.getMaxPositionLots())));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the value or the limit aborts the save with a
                    // generic error toast.
                    ToastUtils.show(R.string.data_is_error);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Zero is rejected in both modes. Negative values are not checked here.
                if (userInputValue == 0) {
                    ToastUtils.show(R.string.can_not_follow_with_zero);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // A new request object that shadows the field symbol. The field is only updated
                // after the server confirms.
                RiskSymbol.SendRiskSymbol symbol = new RiskSymbol.SendRiskSymbol();
                symbol.setAccountIndex(UserManager.getAccountIndex());
                symbol.setDirection(direction);
                symbol.setFollowSize((float) binding.editTextWithControl.getValue());
                symbol.setFollowType(followType);
                symbol.setLocked(locked);
                symbol.setSymbol(symbolName);
                symbol.setStrategyType(strategyType == 1 ? "Fixed" : "Scaled");
                // The outcome arrives through setRiskControlForTraderSuccess or
                // setRiskControlForTraderFailure.
                getPresenter().setSymbolRiskControl(trader.getUserId(), trader.getAccountCurrentIndex(), symbol);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        setupFollowTypeViews();
        initPickView();

        // 设置锁单
        binding.switchView.setOpened(locked);
        //设置交易方向
        if (direction.equals("Reverse")) {
            // Reverse opens the direction switch. For Positive the switch keeps its default state.
            binding.switchItem.getSwitch().setOpened(true);
        }

        // Each toggle sets the switch state explicitly, updates direction, and enables saving.
        binding.switchItem.getSwitch().setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOff(View view) {
                //这个需要关闭反向跟单
                binding.switchItem.getSwitch().setOpened(false);
                direction = "Positive";
                enableSave();
            }

            @Override
            public void toggleToOn(View view) {
                binding.switchItem.getSwitch().setOpened(true);
                direction = "Reverse";
                enableSave();
            }
        });

        //设置锁单
        binding.switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOff(View view) {
                binding.switchView.setOpened(false);
                locked = false;
                enableSave();
            }

            @Override
            public void toggleToOn(View view) {
                binding.switchView.setOpened(true);
                locked = true;
                enableSave();
            }
        });

        // Any text change enables save, even if the value ends up the same as the stored one.
        binding.editTextWithControl.setOnTextChangeListener(new EditTextWithControlV2.OnTextChangeListener() {
            @Override
            public void onTextChange(String value) {
                enableSave();
            }
        });

        //选择跟随方式
        binding.itemView.setOnClickListener(this);
    }

    /**
     * Turns save orange and enables it, and marks the screen as changed through setDataChanged.
     */
    private void enableSave() {
        binding.headerView.setSubtitleTextAndColor(R.string.save, getResources().getColor(R.color.main_color_orange));
        binding.headerView.getSubTitle().setEnabled(true);
        setDataChanged(true);
    }

    private void setupFollowTypeViews() {
        //两个选中的文本文字变
        String tileText1 = getString(R.string.follow_type_hand_text);
        handText = new SpannableStringBuilder(tileText1);

        String tileText2 = getString(R.string.follow_type_ratio_text);
        ratioText = new SpannableStringBuilder(tileText2);

        //括号前面的文字设置颜色和字号
        int pos1 = tileText1.indexOf('(');
        int pos2 = tileText2.indexOf('(');

        // Colour and 15 dp size cover only the text before '('. Both strings must contain '(',
        // otherwise pos is -1 and the span range is invalid.
        handText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, pos1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        handText.setSpan(new AbsoluteSizeSpan(15, true), 0, pos1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ratioText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, pos2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ratioText.setSpan(new AbsoluteSizeSpan(15, true), 0, pos2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        binding.secondText.setText(handText);

        //设置默认值

        if (BrokerHandUtil.is001Hand()) {
            // The default lot size follows the broker's minimum: 0.01 when
            // BrokerHandUtil.is001Hand() is true, otherwise 0.1.
            defaultHandSize = "0.01";
        } else {
            defaultHandSize = "0.1";
        }

        defaultRatioSize = "0.1";

        //第一次进来的时候，为0说明账户级别还没设置了，用默认值
        if (symbol.getFollowSize() > 0) {
            //如果之前选择了按手，则用之前的手数
            if (symbol.getStrategyType().equals("Fixed")) {
                // Example: stored Fixed with size 0.5 gives defaultHandSize "0.5" and the field
                // shows 0.5. defaultRatioSize is reset afterwards because selectHandMode overwrote
                // it with the field's previous text.
                defaultHandSize = String.valueOf(symbol.getFollowSize());
                selectHandMode();
                defaultRatioSize = "0.1";
            } else {
                // Same for Scaled: the stored size becomes the ratio default, and the hand default
                // is reset after selectRatioMode stored the field text in it.
                defaultRatioSize = String.valueOf(symbol.getFollowSize());
                selectRatioMode();
                defaultHandSize = BrokerHandUtil.is001Hand() ? "0.01" : "0.1";
            }
        } else {
            // A size of zero or below means nothing has been set yet, so hand mode opens with the
            // default lot size.
            selectHandMode();
        }

        // bottomLayout is the hand tab and leftLayout is the ratio tab. Tapping the tab that is
        // already active does nothing.
        binding.bottomLayout.setOnClickListener((View.OnClickListener) v -> {
            if (strategyType != 1) {
                selectHandMode();
                enableSave();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.leftLayout.setOnClickListener((View.OnClickListener) v -> {
            if (strategyType != 2) {
                selectRatioMode();
                enableSave();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initPickView() {
        // The listener's position indexes typeNames, and the same position picks the value from
        // typeValues.
        pickView = new PickViewPopWindow(this, Arrays.asList(typeNames));
        pickView.setSureClickListener((position, pickedName) -> {
            binding.itemView.mTextContent(pickedName);
            followType = typeValues[position];

            //只要选择了，就可以保存了
            enableSave();
        });
    }

    /**
     * Stores the field's current text as the ratio default before showing the hand default, so
     * each mode remembers its last value. Example: type 0.3 in ratio mode and tap hand, and
     * defaultRatioSize becomes "0.3"; tap ratio again and 0.3 is restored.
     */
    private void selectHandMode() {
        strategyType = 1;
        binding.bottomLayout.setSelected(true);
        binding.fourthText.setSelected(true);
        binding.leftLayout.setSelected(false);
        binding.fifthText.setSelected(false);
        binding.secondText.setText(handText);
        if (BrokerHandUtil.is001Hand()) {
            // Step and decimal limit match the broker's minimum lot size.
            binding.editTextWithControl.setStep(0.01f);
            binding.editTextWithControl.setDigitNumberLimit(2);
        } else {
            binding.editTextWithControl.setStep(0.1f);
            binding.editTextWithControl.setDigitNumberLimit(1);
        }

        defaultRatioSize = binding.editTextWithControl.getValueStr();
        binding.editTextWithControl.setValue(defaultHandSize);
    }

    private void selectRatioMode() {
        strategyType = 2;
        binding.bottomLayout.setSelected(false);
        binding.fourthText.setSelected(false);
        binding.leftLayout.setSelected(true);
        binding.fifthText.setSelected(true);
        binding.secondText.setText(ratioText);
        // Ratio always uses one decimal and a 0.1 step, whatever the broker's lot size.
        binding.editTextWithControl.setDigitNumberLimit(1);
        binding.editTextWithControl.setStep(0.1f);

        defaultHandSize = binding.editTextWithControl.getValueStr();
        binding.editTextWithControl.setValue(defaultRatioSize);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only itemView is registered with this listener; it opens the follow-type picker at the
        // bottom of the screen.
        if (v == binding.itemView) {
            pickView.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
