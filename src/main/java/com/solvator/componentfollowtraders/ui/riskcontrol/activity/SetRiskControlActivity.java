/*
 * Android screen that shows and edits one follower's risk limits for a followed trader: maximum
 * open orders, maximum lots, a reverse-follow switch, symbol settings and a stop time. The models
 * either arrive in the launching Intent or are loaded by the presenter from a user id and account
 * index, and getFollowSuccess then fills the fields and redraws. Each row opens an editor screen
 * for a result, and onActivityResult takes back the edited TraderRiskSettingsModel under the extra
 * "value". The reverse-follow switch is saved straight through the presenter, whose success or
 * failure callback keeps or rolls back the local flag. finish hands the current model back to the
 * caller only after something changed.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.FollowRiskModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSymbol;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.TraderRiskSettingsModel;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.widget.switchview.SwitchView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.databinding.ActivitySetRiskcontrolLayoutBinding;
import com.solvator.componentfollowtraders.presenter.SetRiskControlPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SetRiskControlActivity extends BaseActivity<SetRiskControlPresenter> implements View.OnClickListener, SetRiskControlPresenter.View {
    
    /**
     * onActivityResult accepts all four codes alike: with RESULT_OK each one replaces traderRisk
     * with the returned model and redraws.
     */
    private static final int REQUEST_CODE_MAX_ORDER = 1001;
    private static final int REQUEST_CODE_MAX_HAND = 1002;
    private static final int REQUEST_CODE_SYMBOL = 1003;
    private static final int REQUEST_CODE_STOP_TIME = 1004;
    
    private TraderRiskSettingsModel traderRisk;
    private RiskSettingModel accountRisk;
    private TraderModelV2 trader;
    private VALLFollowReportModel followReport;
    /**
     * Set by any accepted editor result or by a successful follow-type save, and never cleared, so
     * it decides whether finish returns a result.
     */
    private boolean riskChanged;

    /**
     * Filled only from the id-based start methods; when the model-based starts are used these stay
     * at the default 0.
     */
    private int userId;
    private int accountCurrentIndex;

    private ActivitySetRiskcontrolLayoutBinding binding;

    
    /**
     * The extra keys must match what onCreate reads: "model", "traderRiskModel" and
     * "accountRiskModel" as Serializable, "followModel" as Parcelable.
     */
    @Deprecated
    public static void start(Context context, TraderModelV2 trader, TraderRiskSettingsModel traderRisk, 
                             RiskSettingModel accountRisk,VALLFollowReportModel followReport) {
        Intent intent = new Intent();
        intent.setClass(context, SetRiskControlActivity.class);
        intent.putExtra("model",trader);
        intent.putExtra("traderRiskModel",traderRisk);
        intent.putExtra("accountRiskModel",accountRisk);
        intent.putExtra("followModel",followReport);
        context.startActivity(intent);
    }

    /**
     * No trader extra is sent, so onCreate builds a placeholder trader from these ids and asks the
     * presenter to load the models.
     */
    public static void startWithUserId(Context context, int userId ,int accountCurrentIndex) {
        Intent intent = new Intent();
        intent.setClass(context, SetRiskControlActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("accountCurrentIndex",accountCurrentIndex);
        context.startActivity(intent);
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here.
     */
    @Deprecated
    public static void startForResult(Context context,TraderModelV2 trader, TraderRiskSettingsModel traderRisk, 
                                      RiskSettingModel accountRisk,VALLFollowReportModel followReport, int code) {
        Intent intent = new Intent();
        intent.setClass(context, SetRiskControlActivity.class);
        intent.putExtra("model",trader);
        intent.putExtra("traderRiskModel",traderRisk);
        intent.putExtra("accountRiskModel",accountRisk);
        intent.putExtra("followModel",followReport);
        ((Activity) context).startActivityForResult(intent,code);
    }

    /**
     * Same cast as the other result launcher, so context must be an Activity.
     */
    public static void startForResultWithUserId(Context context, int userId,int accountCurrentIndex,int code) {
        Intent intent = new Intent();
        intent.setClass(context, SetRiskControlActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("accountCurrentIndex",accountCurrentIndex);
        ((Activity) context).startActivityForResult(intent,code);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        // binding stays null until this runs; initViews and every later view access go through it.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_set_riskcontrol_layout);
        return binding;
    }

    @Override
    public SetRiskControlPresenter createPresenter() {
        return new SetRiskControlPresenter(this);
    }

    @Override
    public SetRiskControlPresenter getPresenter() {
        return super.getPresenter();
    }

    private void initViews() {
        binding.headerView.setMainTitle(getString(R.string.risk_control_text));
        binding.headerView.setBackImageClickListener(v -> onBackPressed());

        binding.maxOrderItem.getTitle().setTextSize(15f);
        binding.maxHandItem.getTitle().setTextSize(15f);
        binding.followTypeItem.getTitle().setTextSize(15f);
        binding.symbolSettingItem.getTitle().setTextSize(15f);
        binding.stopTimeItem.getTitle().setTextSize(15f);
        
        binding.maxOrderItem.getIntroduce().setTextSize(13f);
        binding.maxHandItem.getIntroduce().setTextSize(13f);
        binding.symbolSettingItem.getIntroduce().setTextSize(13f);
        binding.stopTimeItem.getIntroduce().setTextSize(13f);

        binding.maxOrderItem.getIntroduce().setTextColor(getResources().getColor(R.color.color_999999));
        binding.maxHandItem.getIntroduce().setTextColor(getResources().getColor(R.color.color_999999));
        binding.symbolSettingItem.getIntroduce().setTextColor(getResources().getColor(R.color.color_999999));
        binding.stopTimeItem.getIntroduce().setTextColor(getResources().getColor(R.color.color_999999));

        binding.maxOrderItem.setOnClickListener(this);
        binding.maxHandItem.setOnClickListener(this);
        binding.symbolSettingItem.setOnClickListener(this);
        binding.stopTimeItem.setOnClickListener(this);

        // The switch is applied optimistically: the view and traderRisk's flag change first, then
        // the presenter saves, and setRiskControlForTraderFailure reverts both if the save fails.
        // Toggles made before traderRisk is loaded are ignored.
        binding.followTypeItem.getSwitch().setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOff(View view) {
                if (traderRisk == null) {
                    return;
                }
                binding.followTypeItem.getSwitch().setOpened(false);
                traderRisk.setReverseFollow(false);
                // Sends the trader's ids plus the logged-in account index; trader is never null
                // here because onCreate creates a placeholder when none was passed.
                getPresenter().setTraderFollowType(trader.getUserId(),
                        trader.getAccountCurrentIndex(),
                        UserManager.getAccountIndex(),"close");
            }

            @Override
            public void toggleToOn(View view) {
                if (traderRisk == null) {
                    return;
                }
                binding.followTypeItem.getSwitch().setOpened(true);
                traderRisk.setReverseFollow(true);
                getPresenter().setTraderFollowType(trader.getUserId(),
                        trader.getAccountCurrentIndex(),
                        UserManager.getAccountIndex(),"open");
            }
        });
    }

    /**
     * The stop-time row is not gated on traderRisk, so this can run before loading finishes and
     * pass traderRisk as null.
     */
    private void openFollowTime() {
        SetFollowTimeActivity.start3(this,trader.getUserId(),trader.getAccountCurrentIndex(),traderRisk,REQUEST_CODE_STOP_TIME);
    }
    
    /**
     * Draws nothing while traderRisk is null. When the model's summary string is empty, all four
     * rows show "not set" and the switch is left as it is.
     */
    private void updateViews() {
        if (traderRisk == null) {
            return;
        }
        if (TextUtils.isEmpty(traderRisk.getString(this,followReport))) {
            binding.maxHandItem.setContent(R.string.no_set);
            binding.symbolSettingItem.setContent(R.string.no_set);
            binding.stopTimeItem.setContent(R.string.no_set);
            binding.maxOrderItem.setContent(R.string.no_set);
        }else{
            // Zero or a negative value means no limit; the cast drops any fraction before the
            // order unit is appended.
            if (traderRisk.getMaxPositionOrders() > 0) {
                binding.maxOrderItem.setContent((int)traderRisk.getMaxPositionOrders() + " " + getString(R.string.order_unti));
            } else {
                binding.maxOrderItem.setContent(R.string.not_limit);
            }
            // Lots are shown uncast, so a limit of 0.5 reads "0.5" followed by the lot unit.
            if (traderRisk.getMaxPositionLots() > 0 ) {
                binding.maxHandItem.setContent(traderRisk.getMaxPositionLots() + " " + getString(R.string.hand_unti));
            } else {
                binding.maxHandItem.setContent(R.string.not_limit);
            }

            // The switch state is written only when it differs from the model's reverse-follow
            // flag.
            if (traderRisk.isReverseFollow()) {
                if (!binding.followTypeItem.getSwitch().isOpened())
                    binding.followTypeItem.getSwitch().setOpened(true);
            } else {
                if (binding.followTypeItem.getSwitch().isOpened())
                    binding.followTypeItem.getSwitch().setOpened(false);
            }

            // An empty symbol summary counts as not set; otherwise the "already set" suffix is
            // appended.
            String symbols = traderRisk.getSymbolSetString(this,followReport);
            if (TextUtils.isEmpty(symbols)) {
                binding.symbolSettingItem.setContent(R.string.no_set);
            } else {
                binding.symbolSettingItem.setContent(symbols + ResUtils.getString(R.string.haved_set));
            }

            String stopTime = traderRisk.getStopTimeString(this);
            if (!TextUtils.isEmpty(stopTime)) {
                binding.stopTimeItem.setContent(stopTime + ResUtils.getString(R.string.haved_set));
            } else {
                binding.stopTimeItem.setContent(ResUtils.getString(R.string.no_set));
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The stop-time row opens even with no model loaded; every other row needs traderRisk, so
        // an empty branch absorbs those clicks.
        if (v == binding.stopTimeItem) {
            openFollowTime();
        } else if (traderRisk == null) {
            // Nothing is loaded yet, so the remaining rows have no model to open.
        } else if (v == binding.maxOrderItem) {
            // The current limit prefills the field only when positive, otherwise it starts empty;
            // 0.0 is the numeric argument, and the setter name travels as a string with traderRisk
            // and the request code.
            EditTextInputActivity.start2(this, getString(R.string.max_order),
                    traderRisk.getMaxPositionOrders() > 0 ? ((int)traderRisk.getMaxPositionOrders() + "") : "", InputType.TYPE_CLASS_NUMBER, getString(R.string.max_order_description),
                    0.0, traderRisk, "setMaxPositionOrders", trader,REQUEST_CODE_MAX_ORDER);
        }else if (v == binding.maxHandItem) {
            // Decimal input is allowed for lots, and the account-level maximum lots is passed
            // where the order editor gets 0.0.
            EditTextInputActivity.start2(this, getString(R.string.max_hand),
                    traderRisk.getMaxPositionLots() > 0 ?
                        (traderRisk.getMaxPositionLots() + "") : "", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, getString(R.string.max_hand_description),
                    accountRisk.getMaxPositionLots(), traderRisk, "setMaxPositionLots", trader,REQUEST_CODE_MAX_HAND);
        }else if (v == binding.symbolSettingItem) {
            SymbolRiskControlActivity.start(this,trader,traderRisk,accountRisk,followReport,REQUEST_CODE_SYMBOL);
        }
        // The analytics call runs for every click, including ones that open nothing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void finish() {
        // Without a change no result is set, so a caller using the result launchers gets Android's
        // default RESULT_CANCELED.
        if(riskChanged){
            Intent intent = new Intent();
            intent.putExtra("value",traderRisk);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trader = (TraderModelV2) getIntent().getSerializableExtra("model");
        traderRisk = (TraderRiskSettingsModel) getIntent().getSerializableExtra("traderRiskModel");
        accountRisk = (RiskSettingModel) getIntent().getSerializableExtra("accountRiskModel");
        // The follow report is read as a Parcelable while the other three models are Serializable.
        followReport = getIntent().getParcelableExtra("followModel");

        userId = getIntent().getIntExtra("userId",0);
        accountCurrentIndex = getIntent().getIntExtra("accountCurrentIndex",0);

        initViews();
        // A trader extra means all models came in the Intent, so the screen draws at once.
        // Otherwise the placeholder trader carries the ids that the switch and editors read later,
        // and loading only happens when logged in; if not, traderRisk stays null and the rows keep
        // their layout defaults.
        if (trader != null) {
            updateViews();
        } else {
            trader = new TraderModelV2();
            trader.setUserId(userId);
            trader.setAccountCurrentIndex(accountCurrentIndex);
            if(UserManager.isLoggedIn()){
                getPresenter().loadFollowRisk(userId,accountCurrentIndex,UserManager.getAccountIndex());
            }
        }
    }

    @Override
    public void getFollowSuccess(FollowRiskModel riskModel) {
        // All three models are replaced together; followReport comes from the follow response
        // nested in the loaded model.
        traderRisk = riskModel.getTraderRiskSettingsModel();
        accountRisk = riskModel.getRiskSettingModel();
        followReport = riskModel.getGetFollowResponse().getFollow();

        updateViews();
    }

    @Override
    public void getFollowFail(String message) {
        ToastUtils.show(message);
    }

    @Override
    public BaseActivity getActivityInstance() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for one of the four codes counts; data is then expected to carry the
        // edited model under "value".
        if(resultCode == RESULT_OK && (requestCode == REQUEST_CODE_STOP_TIME || requestCode == REQUEST_CODE_MAX_ORDER || requestCode ==REQUEST_CODE_MAX_HAND|| requestCode == REQUEST_CODE_SYMBOL)) {
            riskChanged = true;
            traderRisk =(TraderRiskSettingsModel)data.getSerializableExtra("value");
            updateViews();
        }
    }

    @Override
    public void setRiskControlForTraderSuccess() {
        // Marked as changed even when there is no symbol list to update.
        riskChanged = true;
        if(traderRisk != null && traderRisk.getSymbolList() != null){
            for (RiskSymbol risk : traderRisk.getSymbolList()) {
                // Each symbol's direction is rewritten to match the saved switch: "Reverse" when
                // reverse follow is on, "Positive" otherwise.
                risk.setDirection(traderRisk.isReverseFollow() ? "Reverse" : "Positive");
            }
            updateViews();
        }
        ToastUtils.show(R.string.save_success);
    }

    @Override
    public void setRiskControlForTraderFailure(Throwable e) {
        ToastUtils.show(e.getMessage());
        // Both lines flip, returning the view and the flag to their state before the toggle: after
        // toggling on, the flag is true, so the switch is set off and the flag becomes false.
        binding.followTypeItem.getSwitch().setOpened(!traderRisk.isReverseFollow());
        traderRisk.setReverseFollow(!traderRisk.isReverseFollow());
    }

}
