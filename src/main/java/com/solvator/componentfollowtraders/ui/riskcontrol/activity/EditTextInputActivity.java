/*
 * Edits one numeric risk-control setting in a single text field. Callers open it with start2,
 * whose extras onCreate reads back. A TextWatcher caps the integer and decimal digits, rolls a
 * rejected edit back to lastValidText, and otherwise enables the Save action. Save checks the
 * optional maxValue, calls the float setter named by methodname on the settings model through
 * reflection, and sends model.getSendModel() through the presenter. On success the updated model
 * returns under "value" with RESULT_OK; failures show a tip dialog for 2000 ms.
 */
package com.solvator.componentfollowtraders.ui.riskcontrol.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BaseBackChangeActivity;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.FollowRiskModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.TraderRiskSettingsModel;
import com.solvator.basiclib.net.model.oldmodel.TraderModelV2;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.databinding.FollowtradersActivityRiskControlEditLayoutBinding;
import com.solvator.componentfollowtraders.presenter.SetRiskControlPresenter;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

@Route(path = "/followtraders/edittext_input_activity", name = "风控通过输入框设置数据的界面")
public class EditTextInputActivity extends BaseBackChangeActivity<SetRiskControlPresenter> implements
        SetRiskControlPresenter.View {
    private FollowtradersActivityRiskControlEditLayoutBinding binding;
    private TraderRiskSettingsModel model;
    private TraderModelV2 traderModel;
    private String title, initialValue, description, methodName;
    /**
     * Used when the intent carries no inputType extra.
     */
    private int inputType = InputType.TYPE_CLASS_NUMBER;
    /**
     * Read with a default of 0; any value of 0 or below turns the upper-bound check on save off.
     */
    private double maxValue;

    /**
     * 最大允许整数位数
     */
    private int maxIntegerDigits = 8;

    /**
     * 最大小数位数
     */
    private int maxDecimalDigits = 2;

    /**
     *上一个有效的字符串
     */
    private String lastValidText = "";

    /**
     * Runs on every accepted edit, including clearing the field: Save turns orange and becomes
     * clickable, and the screen is marked as changed.
     */
    private void updateSaveState() {
        binding.titleBar.setSubtitleTextAndColor(R.string.save, getResources().getColor(R.color.main_color_orange));
        binding.titleBar.getSubTitle().setEnabled(true);
        setDataChanged(true);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        initialValue = getIntent().getStringExtra("value");
        description = getIntent().getStringExtra("description");
        inputType = getIntent().getIntExtra("inputType", inputType);
        methodName = getIntent().getStringExtra("methodname");
        model = (TraderRiskSettingsModel) getIntent().getSerializableExtra("model");
        traderModel = (TraderModelV2) getIntent().getSerializableExtra("traderModel");
        maxValue = getIntent().getDoubleExtra("maxValue", 0);
        binding.titleBar.setBackImageClickListener(v -> onBackPressed());
        // Until an edit is accepted, a rejected edit rolls back to the initial value.
        if(!TextUtils.isEmpty(initialValue)){
            lastValidText = initialValue;
        }
        binding.titleBar.setMainTitle(title);
        // Save starts grey and disabled, and stays that way until the first accepted edit.
        binding.titleBar.setSubtitleTextAndColor(R.string.save, getResources().getColor(R.color.grey));
        binding.titleBar.getSubTitle().setEnabled(false);
        binding.titleBar.setSubtitleOnClick(v -> {
            try {
                String value = binding.etInput.getText().toString();
                // The cap applies only to non-empty input with a positive maxValue; with maxValue
                // 100, "150" shows the formatted limit and returns without saving. Input that
                // Float.valueOf cannot parse throws NumberFormatException, caught below, so
                // nothing is sent.
                if (!TextUtils.isEmpty(value) && maxValue > 0) {
                    float inputValue = Float.valueOf(value);
                    if (inputValue > 0 && inputValue > maxValue) {
                        showTipDialog(
                                ResUtils.getString(R.string.can_not_bigger_hand, DoubleUtil.format2Decimal(maxValue)), 3);
                        return;
                    }
                }
                // Calls the float setter named by methodName on the risk settings model
                Method method = model.getClass().getDeclaredMethod(methodName, float.class);
                // Empty input is stored as 0, after the cap check, which skips empty input.
                if (TextUtils.isEmpty(value)) {
                    value = "0";
                }
                method.invoke(model, Float.valueOf(value));
                // The outcome arrives in setRiskControlForTraderSuccess or
                // setRiskControlForTraderFailure.
                getPresenter().setTraderRiskControl(traderModel.getUserId(), traderModel.getAccountCurrentIndex(),
                        model.getSendModel());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        });
        binding.tvDescription.setText(description);
        // The initial text is set before the watcher is attached, so it neither goes through
        // validation nor enables Save.
        if (!TextUtils.isEmpty(initialValue)) {
            binding.etInput.setText(initialValue);
            binding.etInput.setSelection(initialValue.length());
        }
        binding.etInput.setInputType(inputType);
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With a dot, the part before the dot is capped at maxIntegerDigits characters.
                // With the default 8, "12345678.9" passes and "123456789.1" is rolled back.
                if (maxIntegerDigits > 0) {
                    if (s.length() > 0) {//不为空
                        if (s.toString().contains(".")) {
                            if (s.toString().indexOf('.') > maxIntegerDigits) {//超出整数位数
                                // setText fires this watcher again with lastValidText, so the
                                // restored text runs through the same checks.
                                binding.etInput.setText(lastValidText);
                                if (!TextUtils.isEmpty(lastValidText)) {
                                    binding.etInput.setSelection(lastValidText.length());
                                }
                            } else {
                                // With maxDecimalDigits 2, "1.234" splits into "1" and "234" and
                                // is rolled back. "1." splits into just "1", because split drops
                                // trailing empty strings, so it is accepted.
                                if (maxDecimalDigits > 0) {//小数位数经过了限制
                                    String s1 = s.toString();
                                    String[] split = s1.split("\\.");
                                    if (split.length > 1 && split[1].length() > maxDecimalDigits) {//是否超出小数位数
                                        binding.etInput.setText(lastValidText);
                                        if (!TextUtils.isEmpty(lastValidText)) {
                                            binding.etInput.setSelection(lastValidText.length());
                                        }
                                    } else {//正常的的判断
                                        lastValidText = s.toString();
                                        updateSaveState();
                                    }
                                } else {//小数位不作限制
                                    lastValidText = s.toString();
                                    updateSaveState();
                                }
                            }
                        } else {
                            // Without a dot the whole length counts as integer digits: with 8,
                            // "12345678" passes and "123456789" is rolled back.
                            if (s.length() > maxIntegerDigits) {//超出整数位数
                                binding.etInput.setText(lastValidText);
                                if (!TextUtils.isEmpty(lastValidText)) {
                                    binding.etInput.setSelection(lastValidText.length());
                                }
                            } else {
                                lastValidText = s.toString();
                                updateSaveState();
                            }
                        }
                    } else {//清空了字符
                        // An emptied field is accepted and enables Save; saving it stores 0.
                        lastValidText = s.toString();
                        updateSaveState();
                    }
                }  else {
                    // With no integer cap, only the number of decimal digits is checked.
                    if (maxDecimalDigits > 0) {//小数位数经过了限制
                        String s1 = s.toString();
                        String[] split = s1.split("\\.");
                        if (split.length > 1 && split[1].length() > maxDecimalDigits) {//是否超出小数位数
                            binding.etInput.setText(lastValidText);
                            if (!TextUtils.isEmpty(lastValidText)) {
                                binding.etInput.setSelection(lastValidText.length());
                            }
                        } else {//正常的的判断
                            lastValidText = s.toString();
                            updateSaveState();
                        }
                    } else {//小数位不作限制
                        lastValidText = s.toString();
                        updateSaveState();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing also runs the timer's doFinally, so a tip still on screen is dismissed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setRiskControlForTraderFailure(Throwable exception) {
        // Shows the error text with the same icon type, 3, as the over-limit tip.
        showTipDialog(exception.getMessage(), 3);
    }

    @Override
    public void getFollowSuccess(FollowRiskModel FollowRiskModel) {

    }

    @Override
    public void getFollowFail(String message) {

    }

    @Override
    public void setRiskControlForTraderSuccess() {
        ToastUtils.show(R.string.save_success);
        Intent intent = new Intent();
        // Clears the never-set flag before the model is returned, so the caller gets it under
        // "value", replacing the String sent in with that key.
        model.setNeverSet(false);
        intent.putExtra("value", model);
        setResult(RESULT_OK, intent);
        // Resets the changed flag before finish, then closes.
        setDataChanged(false);
        finish();
    }

    @Override
    protected Object getContentViewOrResId() {
        // onCreate uses binding right after super.onCreate, so it relies on this having run by
        // then.
        binding =
                DataBindingUtil.setContentView(this, R.layout.followtraders_activity_risk_control_edit_layout);
        return binding;
    }

    /**
     * Packs the extras under the keys onCreate reads; methodName must name a float setter on the
     * model's class. The requestCode comes back to the caller with the result.
     */
    public static void start2(Activity activity, String title, String value, int inputType, String description,
            double maxValue, TraderRiskSettingsModel model, String methodName, TraderModelV2 traderModel,
            int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("value", value);
        intent.putExtra("inputType", inputType);
        intent.putExtra("description", description);
        intent.putExtra("model", model);
        intent.putExtra("traderModel", traderModel);
        intent.putExtra("methodname", methodName);
        intent.putExtra("maxValue", maxValue);
        intent.setClass(activity, EditTextInputActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public SetRiskControlPresenter createPresenter() {
        // The presenter reports back through this activity as its View.
        return new SetRiskControlPresenter(this);
    }

    /**
     * Holds only the most recent tip timer, because each showTipDialog call overwrites it.
     */
    private Disposable timerDisposable;

    private void showTipDialog(String message, int iconType) {
        // The timer emits once after 2000 ms and completes; subscribe needs no consumer, since
        // completion alone triggers doFinally. observeOn delivers that completion on the main
        // thread, and a failure to show the dialog is ignored.
        QMUITipDialog dialog = createTipDialog(message, iconType);
        // The dialog is shown when the 2000 ms timer is subscribed. The lambda given to doFinally
        // dismisses it if it is still showing, and bindToLifecycle ties the timer to this
        // activity.
        timerDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .doOnSubscribe(disposable -> {
                    try {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                    } catch (Exception e) {
                        //DoNothing
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }).subscribe();
    }

    private QMUITipDialog createTipDialog(CharSequence message, int iconType) {
        // Icon type and message go straight to the QMUI builder; the dialog is created but not
        // shown here.
        return new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(message).create();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public BaseActivity getActivityInstance() {
        return this;
    }
}
