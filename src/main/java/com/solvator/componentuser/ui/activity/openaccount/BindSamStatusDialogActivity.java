/*
 * Shows a dialog-style screen that reports the result of binding trading accounts, or of changing
 * their password, for the list of accounts passed in by start. onCreate reads the intent extras
 * and joins the account numbers into one message. The flags of the first account alone pick which
 * message and buttons appear, and some branches also send a status report to the server.
 * Combinations that match no branch close the screen at once, without showing anything.
 */
package com.solvator.componentuser.ui.activity.openaccount;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.manager.RetryObservable;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.net.api.func.SociaResultFunc;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.newmodel.request.SetBindFlagModel;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.subscriber.BaseSubscriber;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.ActivityBindSamStatusDialogLayoutBinding;
import com.solvator.componentuser.mvp.ui.activity.AccountApplyListActivity;
import com.solvator.componentuser.ui.activity.setting.EditIntroduceActivity;
import com.solvator.componentuser.utils.OpenAccountTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/user/bindSamAccountActivity", name = "sam账户绑定状态弹窗")
public class BindSamStatusDialogActivity extends BaseActivity {
    private ActivityBindSamStatusDialogLayoutBinding binding;
    /**
     * Accounts taken from the "models" extra; only the first one's flags are tested, but every
     * entry goes into the message and the report.
     */
    private List<AccountListModel> accountModels;
    private boolean updatePasswordMode;
    /**
     * App ids of all accounts as strings, filled in onCreate and sent unchanged by the two report
     * methods.
     */
    private List<String> appIds;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected Object getContentViewOrResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_sam_status_dialog_layout);
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unchecked cast matches start, which stores a List<AccountListModel> under the same
        // key.
        accountModels = (List<AccountListModel>) getIntent().getSerializableExtra("models");
        updatePasswordMode = getIntent().getBooleanExtra("isUpdatePassword", false);
        appIds = new ArrayList<>();

        // A null or empty list closes the screen, and the return keeps accountModels.get(0) below
        // from throwing.
        if (accountModels == null || accountModels.size() <= 0) {
            finish();
            return;
        }

        // Joins the account numbers with "、" and collects app ids in the same pass, so 1001 and
        // 1002 give "1001、1002" after the trailing separator is cut.
        String mt4Account = "";
        for (AccountListModel model : accountModels) {
            mt4Account = mt4Account + model.getMT4Account() + "、";
            appIds.add(String.valueOf(model.getAppId()));
        }
        if (mt4Account.endsWith("、")) {
            mt4Account = mt4Account.substring(0, mt4Account.length() - 1);
        }

        AccountListModel account = accountModels.get(0);

        // In password mode, a status of 3 means success and -2 means failure, provided the account
        // is bound (bindFlag 1).
        if (updatePasswordMode) {//之前是修改密码的流程 或仅看密码的修改密码
            // The success case hides the negative button and its divider, so Close is the only
            // action.
            if (account.getBindFlag() == 1 && account.getAppStatus() == 3) {
                binding.negativeButton.setVisibility(View.GONE);
                binding.separateLine.setVisibility(View.GONE);
                binding.message.setText(ResUtils.getString(R.string.user_update_onlyread_password_success, mt4Account));
                binding.positiveButton.setText(R.string.close);
                binding.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            } else if (account.getBindFlag() == 1 && account.getAppStatus() == -2) {
                // On failure, the positive button opens the password web page for the first
                // account's app id, then closes this screen.
                binding.positiveButton.setText(R.string.user_update_password);
                binding.message.setText(getString(R.string.user_update_onlyread_password_failure, mt4Account));
                binding.positiveButton.setText(R.string.sure);
                binding.positiveButton.setOnClickListener(view -> {
                    ActivityTools.toWebActivity(50002007, BindSamStatusDialogActivity.this, UrlManager.getUpdatePasswordUrl(account.getAppId()));
                    finish();
                });
            } else {
                // Any other flag pair in password mode closes the screen without showing a
                // message.
                finish();
            }
        } else {
            // A bound trader with status 3 is reported to the server and told the bind succeeded;
            // the report is sent when the dialog opens, not on a click.
            if (UserManager.isTrader(account.getUserType()) && account.getBindFlag() == 1 && account.getAppStatus() == 3) {
                reportTradingStrategyFlag(appIds);
                binding.negativeButton.setVisibility(View.GONE);
                binding.separateLine.setVisibility(View.GONE);
                binding.message.setText(getString(R.string.user_bind_account_success, mt4Account));
                binding.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With several accounts the user goes to the account list; with one, to
                        // the introduction editor for that account.
                        if (accountModels.size() > 1) {
                            AccountApplyListActivity.Companion.start(true, BindSamStatusDialogActivity.this);
                        } else {
                            EditIntroduceActivity.start(BindSamStatusDialogActivity.this, 1, account, false);
                        }
                        finish();
                    }
                });
            } else if (account.getBindFlag() == 0 && account.getAppStatus() == -2) {
                reportBindErrorFlag(appIds);
                binding.positiveButton.setText(R.string.user_goto_rebind);
                binding.message.setText(getString(R.string.user_bind_account_failure, mt4Account));
                binding.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OpenAccountTools.toRebindAccount(BindSamStatusDialogActivity.this,
                                account.getBrokerId(), account.getAppId());
                        finish();
                    }
                });
            } else if (account.getBindFlag() == 1 && account.getAppStatus() == -2) {
                // bindFlag 1 with status -2 outside password mode means the account password
                // changed; the button opens the account list.
                binding.positiveButton.setText(R.string.user_update_password);
                binding.message.setText(getString(R.string.user_sam_password_change, mt4Account));
                binding.positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AccountApplyListActivity.Companion.start(true, BindSamStatusDialogActivity.this);
                        finish();
                    }
                });
            } else {
                finish();
            }
        }

        // Set after all branches, so the negative button closes the screen in every case where it
        // stays visible.
        binding.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Entry point for this screen; the list object must implement Serializable at runtime, or the
     * cast throws ClassCastException.
     */
    public static void start(Context context, List<AccountListModel> models, boolean isUpdatePasswordMode) {
        Intent intent = new Intent();
        intent.setClass(context, BindSamStatusDialogActivity.class);
        intent.putExtra("models", (Serializable) models);
        intent.putExtra("isUpdatePassword", isUpdatePasswordMode);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen; with SINGLE_TOP,
        // an instance already on top gets onNewIntent instead of a new onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Reports the failed-bind ids to the server in the background; the result is only logged, so
     * the dialog never waits on it or changes because of it.
     */
    private void reportBindErrorFlag(List<String> ids) {
        HttpManager.getInstance().getSocialApi().setBindErrorFlag(new SetBindFlagModel(ids))
                .map(new SociaResultFunc())
                .retryWhen(new RetryObservable(3, 0))
                .compose(RxUtils.Schedulers_io())
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse blogModelResponseModel) {
                        LogUtils.d("setBindErrorFlag success");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.d("setBindErrorFlag failure");
                    }
                });
    }

    /**
     * Same pattern as reportBindErrorFlag, but for successful trader binds; success and failure
     * are both just logged.
     */
    private void reportTradingStrategyFlag(List<String> bindIds) {
        HttpManager.getInstance().getSocialApi().setTradingStrategyFlag(new SetBindFlagModel(bindIds))
                .map(new SociaResultFunc())
                .retryWhen(new RetryObservable(3, 0))
                .compose(RxUtils.Schedulers_io())
                .subscribe(new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse blogModelResponseModel) {
                        LogUtils.d("setTradingStrategyFlag success");
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.d("setTradingStrategyFlag failure");
                    }
                });
    }
}
