/*
 * Shows a user's service fee (S bonus) amounts and lets them apply for a payout. onCreateView
 * inflates the layout, finds the views, wires the click listeners and then starts a load. The load
 * asks for the commission summary first and, only if that succeeds, for the user's bank card; both
 * results then fill the amount texts and decide whether the apply button works. The summary is
 * kept in the commissionSummary field and shared by the display code, the apply click handler and
 * onActivityResult, which adds a confirmed application to it locally without reloading.
 */
package com.solvator.componentfollowtraders.ui.serviceFee;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.net.api.impl.ServiceFeeBussinessImpl;
import com.solvator.basiclib.net.api.inter.ServiceFeeBusiness;
import com.solvator.basiclib.net.model.newmodel.request.CommissionSummary;
import com.solvator.basiclib.net.model.newmodel.response.UserBankModel;
import com.solvator.basiclib.utils.TextViewUtil;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.webview.NormalWebActivity;
import com.solvator.basiclib.widget.dialog.CustomPromptDialog;
import com.solvator.basiclib.widget.itemview.TableViewItem;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.ui.serviceFee.detail.ServiceFeeDetailListActivity;
import com.solvator.componentfollowtraders.widget.ServiceFeeApplyPromptPopupWindow;

/**
 * 跟单信号S奖金
 */

public class ServiceFeeMainFragment extends BaseFragment implements  View.OnClickListener {

    /**
     * Shared request code: startForFragment in bindBankCard and startActivityForResult in onClick
     * pass it, and onActivityResult only handles results that carry it back.
     */
    private static final int REQUEST_CODE =10 ;

    public static final String TAG = "ServiceFeeMainFragment";

    /**
     * 跟单S奖金Item
     */
    private TableViewItem followServiceFeeCheckItem;
    /**
     * 交易用户S奖金Item
     */
    private TableViewItem traderServiceFeeItem;
    /**
     * 申请记录Item
     */
    private TableViewItem applyRecordItem;
    /**
     * 现在可以申请多少钱
     */
    private TextView canApplyText;
    /**
     * 总的S奖金
     */
    private TextView totalServiceFeeText;

    /**
     * S奖金钱数
     */
    private TextView serviceFeeMoneyText;

    /**
     * 已经申请的金额
     */
    private TextView hasApplyText;
    /**
     * 申请币种介绍字符串
     */
    private TextView applyServiceFeeIntroduceText;
    /**
     * 申请币种的按钮
     */
    private LinearLayout applyServiceFeeLayout;
    /**
     * 申请为什么可以得到S奖金
     */
    private LinearLayout serviceFeeWhyLayout;
    /**
     * 刷新
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set to alpha 0.3 by bindBankCard when the bank card is missing or its status is not 4.
     */
    private ImageView tableView4Image;

    private boolean isLoaded = false;
    private int pageNumber = 0;

    /**
     * Built in initListeners with the host activity and shown below serviceFeeWhyLayout on click.
     */
    private ServiceFeeApplyPromptPopupWindow applyPromptPopup;

    /**
     * Created in onCreateView before findViews and before the first load, which calls through it.
     */
    private ServiceFeeBusiness serviceFeeBusiness;

    /**
     * Null until the first summary request succeeds; onActivityResult writes to this same object,
     * so the apply handler in bindBankCard sees the new applied amount when it runs.
     */
    private CommissionSummary commissionSummary;

    /**
     * Must be set before findViews runs, because findViewInLayout searches only this view.
     */
    private View rootView;

    private TableViewItem checkExplainItem;

    private TextView applyServiceFeeText;

    private TableViewItem serviceFeeCheckItem;

    /**
     * Pull-to-refresh resets pageNumber to 0 and runs the same chained load as the first display.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        pageNumber = 0;
        loadCommissionSummary();
    };

    /**
     * Looks up every view inside rootView, so it must run after inflation; it also sets the
     * refresh spinner colour, so the spinner must be found before that call.
     */
    private void findViews() {
        followServiceFeeCheckItem = (TableViewItem) findViewInLayout(R.id.follow_service_fee_check);
        traderServiceFeeItem = (TableViewItem) findViewInLayout(R.id.trader_service_fee);
        applyRecordItem = (TableViewItem) findViewInLayout(R.id.apply_record);
        canApplyText = (TextView) findViewInLayout(R.id.now_can_apply);
        totalServiceFeeText = (TextView) findViewInLayout(R.id.total_service_fee);
        serviceFeeMoneyText = (TextView) findViewInLayout(R.id.service_fee_money);
        hasApplyText = (TextView) findViewInLayout(R.id.has_apply);
        applyServiceFeeIntroduceText = (TextView) findViewInLayout(R.id.apply_service_fee_introduce);
        serviceFeeWhyLayout = (LinearLayout) findViewInLayout(R.id.service_fee_why);
        applyServiceFeeLayout = (LinearLayout) findViewInLayout(R.id.apply_service_fee);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewInLayout(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.main_color_orange));
        applyServiceFeeText = (TextView) findViewInLayout(R.id.apply_service_fee_text);
        serviceFeeCheckItem = (TableViewItem) findViewInLayout(R.id.service_fee_check);
        tableView4Image = (ImageView) findViewInLayout(R.id.tableview4);
    }

    /**
     * Needs findViews to have run first; each item uses this fragment as its listener, so onClick
     * tells them apart by view identity.
     */
    private void initListeners() {
        followServiceFeeCheckItem.setOnClickListener(this);
        serviceFeeCheckItem.setOnClickListener(this);
        traderServiceFeeItem.setOnClickListener(this);
        applyRecordItem.setOnClickListener(this);
        serviceFeeWhyLayout.setOnClickListener(this);
        applyPromptPopup = new ServiceFeeApplyPromptPopupWindow(getActivity());
    }

    /**
     * Runs two requests in sequence and stops the spinner on every path. Example: if the summary
     * succeeds but the bank card fails, commissionSummary is stored but showSummary is not called,
     * so the screen keeps its old figures and only the bank card failure toast appears.
     */
    private void loadCommissionSummary() {
        serviceFeeBusiness.getCommissionSummary(this, new ResponseCallback<CommissionSummary>() {

            @Override
            public void onSuccess(CommissionSummary data) {
                //保存这个值，用于后面的申请界面，用于计算最多的可以获取的金额
                commissionSummary = data;
                // Starts only after a successful summary, so bindBankCard always gets a summary
                // that has already been stored.
                serviceFeeBusiness.getBankCardByUser(ServiceFeeMainFragment.this, new ResponseCallback<UserBankModel>() {
                    @Override
                    public void onSuccess(UserBankModel data) {
                        // Display and binding both use the stored summary, so the apply handler
                        // and the texts read the same object.
                        showSummary(commissionSummary);
                        swipeRefreshLayout.setRefreshing(false);
                        bindBankCard(data,commissionSummary);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtils.show(R.string.get_bankcard_fail);
                    }
                });
            }

            @Override
            public void onFail(Throwable e) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.show(R.string.get_service_fee_fail);
            }
        });
    }

    /**
     * Acts only on RESULT_OK with REQUEST_CODE. The returned "value" (0 if absent) is added to
     * applied locally. Example: applied 20, value 50 gives applied 70, and the can-apply amount
     * drops by 50 with no new request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode== Activity.RESULT_OK&&requestCode==REQUEST_CODE){
            //如果是申请跟单S奖金的页面
            double serviceFeeValue=data.getDoubleExtra("value",0f);
            //申请的金额累计上去
            commissionSummary.setApplied(commissionSummary.getApplied()+serviceFeeValue);
            //并且将当前的值展示出来
            showSummary(commissionSummary);
        }
    }

    /**
     * One intent is built first and its target is reset with setClass in each branch that opens an
     * activity. Only the first branch starts for a result, so it is the only one that reaches
     * onActivityResult. The web page branch passes the URL, the number 400018 and a title to
     * NormalWebActivity instead of using the intent.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), ServiceFeeCheckExplainActivity.class);
        //跟单S奖金说明
        if (view == checkExplainItem) {
            intent.setClass(getActivity(), ServiceFeeCheckExplainActivity.class);
            //对于申请服务费的返回，需要得到一些值用于计算。所以这里传递回调值
            startActivityForResult(intent, REQUEST_CODE);
        }
        //服务费申请记录
        if (view == applyRecordItem) {
            intent.setClass(getActivity(), ServiceFeeApplyRecordActivity.class);
            startActivity(intent);
        }
        //服务费明细
        if (view == followServiceFeeCheckItem) {
            intent.setClass(getActivity(), ServiceFeeDetailListActivity.class);
            startActivity(intent);
        }
        //为什么你的账户内可申请S
        if (view == serviceFeeWhyLayout) {
            applyPromptPopup.showAsDropDown(serviceFeeWhyLayout);
        }
        //跟单S奖金明细
        if (view == serviceFeeCheckItem) {
            NormalWebActivity.Companion.launchWebPageWithCode(UrlManager.getServiceFeeCheckExplainUrl(), 400018, getString(R.string.service_fee_check_explain), false, activity);
        }
    }

    /**
     * Order matters: inflate, create the business object, find views, attach listeners, then post
     * the first load, because each step uses what the one before it set up.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_service_fee, null);

        serviceFeeBusiness = new ServiceFeeBussinessImpl();

        findViews();

        initListeners();

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        //一入界面刷新
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadCommissionSummary();
        });

        return rootView;
    }

    /**
     * Left empty; the first load is started from onCreateView instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected boolean useEventBus() {
        // No EventBus subscription. Data loads from onCreateView, and loadData stays empty.
        return false;
    }

    /**
     * Searches rootView, so it is valid only after onCreateView has inflated the layout.
     */
    private View findViewInLayout(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Returns no presenter; requests go through serviceFeeBusiness instead.
     */
    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 绑定银行卡，银行卡的状态为啊4展示另外一套，其他类型展示另外一套
     * @param userBankModel
     * @param commissionSummary
     */
    private void bindBankCard(UserBankModel userBankModel, CommissionSummary commissionSummary) {
        // Only a non-null card with status 4 enables applying; a null card falls to the else
        // branch. The handler computes balance minus applied each time it is clicked. Example:
        // balance 100 and applied 80 leave 20, which is below 30, so the dialog is shown; balance
        // 100 and applied 50 leave 50, so GetServiceFeeActivity is opened with 50 and the card's
        // holder, bank name and account.
        if (userBankModel != null && userBankModel.getStatus() == 4) {
            applyServiceFeeIntroduceText.setVisibility(View.GONE);
            applyServiceFeeLayout.setOnClickListener(view -> {
                //如果所有的金额都不够30美金
                if (commissionSummary.getBalance() - commissionSummary.getApplied() < 30) {
                    String introduction = getString(R.string.followtraders_limit_dollar_description);
                    CustomPromptDialog customPromptDialog = new CustomPromptDialog.Builder(activity)
                            .setMessage("" + introduction)
                            .setTitleDividerLineVisiable(false)
                            .setMessageGravity(Gravity.CENTER)
                            .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                    // The dialog's only button just dismisses it; no request is made.
                    customPromptDialog.show();
                } else {
                    //这里申请跟单S奖金，传递的就是跟单S的所有值的和
                    GetServiceFeeActivity.startForFragment(this,
                            commissionSummary.getBalance()-commissionSummary.getApplied(),
                            userBankModel.getCardholder(),
                            userBankModel.getBankName(),
                            userBankModel.getAccount(), REQUEST_CODE);
                }
            });
        } else {
            // Clears any handler set on an earlier refresh, so taps on the apply button do
            // nothing, and shows the red set-bank-card prompt instead.
            applyServiceFeeLayout.setOnClickListener(null);
            applyServiceFeeIntroduceText.setVisibility(View.VISIBLE);
            applyServiceFeeIntroduceText.setText(R.string.service_fee_set_bank);
            applyServiceFeeIntroduceText.setTextColor(getResources().getColor(R.color.red));
            tableView4Image.setAlpha(0.3f);
        }
    }

    /**
     * 所有相关的值一一对应展示出来
     * @param summary
     */
    private void showSummary(CommissionSummary summary) {
        // Guard for the case where no summary has loaded yet; the texts keep their previous
        // values.
        if (summary == null) {
            return;
        }
        //展示已经到账的金额
        TextViewUtil.setColorWithDollar(getActivity(),serviceFeeMoneyText, summary.getPaidAmount(), 3, false, true);
        //展示已经申请的跟单S奖金值
        TextViewUtil.setColorWithDollar(getActivity(),hasApplyText, summary.getApplied(), 3, false, true);
        //展示现在所有的S奖金
        TextViewUtil.setColorWithDollar(getActivity(),totalServiceFeeText, summary.getFollowReturnAmount(), 3, false, true);
        //现在可以申请的钱数
        double balance = summary.getBalance() - summary.getApplied();
        // The amount shown as available is the balance minus what has already been applied for,
        // for example 120 − 45 = 75. It can show a negative number if applied exceeds balance.
        TextViewUtil.setColorWithDollar(getActivity(),canApplyText, balance, 3, false, true);
    }
}
