/*
 * Presenter for the risk-control dialog: it saves a risk setting and loads the data the dialog
 * shows. loadFollowData chains three requests: the follow record, the risk settings for that
 * trader and account, then the account-wide risk settings. Each request starts only after the
 * previous one succeeds, and each result is written into a fresh FollowRiskModel before the model
 * goes to the view. Results and errors reach the view through getFollowSuccess and getFollowFail.
 * The view also supplies the activity used for lifecycle binding, string resources and the
 * progress dialog.
 */
package com.solvator.componentfollowtraders.presenter;

import android.text.TextUtils;

import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.BaseView;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.func.SociaResultFunc;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.FollowRiskModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSettingModel;
import com.solvator.basiclib.subscriber.BaseSubscriber;
import com.solvator.basiclib.subscriber.ProgressSubcriber;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.componentfollowtraders.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.exceptions.CompositeException;

/**
 * 风控 presenter
 */
public class DialogSetRiskControlPresenter implements BasePresenter {


    /**
     * Refers to the nested callback interface View below, not android.view.View.
     */
    private View view;
    /**
     * 跟单数据
     */
    private FollowRiskModel riskModel;

    /**
     * loadFollowData dereferences the view immediately, so it must be non-null before any load.
     */
    public DialogSetRiskControlPresenter(View view) {
        this.view = view;
    }


    @Override
    public void start() {

    }

    /**
     * 保存风控
     */
    public void saveRiskControl(RiskSettingModel model) {
        // A refused or failed save reaches the view through getFollowFail; success is not
        // reported.
        HttpManager.getInstance()
                .getApi()
                .setRiskControl(model)
                .map(new SociaResultFunc<>())
                .compose(RxUtils.applySchedulers())
                .subscribe(new BaseSubscriber<BaseResponse>() {

                    // Disposes after the single response. The isDisposed check avoids disposing
                    // twice.
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if (!isDisposed()){
                            dispose();
                        }
                    }


                    @Override
                    public void onFailure(Throwable throwable) {
                        // Passes the throwable's message unchanged, so the view may receive null.
                        view.getFollowFail(throwable.getMessage());
                        if (!isDisposed()){
                            dispose();
                        }
                    }

                });
    }

    /**
     * 1.请求跟单数据
     * 2.请求当前跟单风控数据
     * 3.请求全局风控数据
     */
    public void loadFollowData(int followId, int type, int accountId) {
        // Each call starts a new model. The lambdas below write through the field, not a local, so
        // they fill whichever model the latest call created.
        riskModel = new FollowRiskModel();
        // The key joins followId and type with an underscore; for example, 42 and 1 give "42_1".
        // bindUntilEvent ends the chain when the activity is destroyed.
        HttpManager.getInstance().getApi().getFollow(formatTraderKey(followId, type), accountId)
                .compose(view.getActivityInstance().bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError((throwable) -> {
                    // Logs the failure of the first request and throws the generic load-failure
                    // text. Throwing inside doOnError makes RxJava 2 emit a CompositeException
                    // whose first entry is the original error, and onFailure reads that entry.
                    throwable.printStackTrace();
                    throw new RuntimeException(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                })
                .flatMap(response -> {
                    if (response == null) {
                        return null;
                    }
                    if (response.isSuccess() && response.getData() != null) {
                        riskModel.setGetFollowResponse(response.getData());
                        // The trader-risk request starts only after the follow data is stored. Its
                        // key is built inline in the same followId_type form that formatTraderKey
                        // produces.
                        return HttpManager.getInstance().getApi().getRiskControlForTrader(followId + "_" + type, accountId);
                    }else {
                        // A refused or empty follow response stops the chain with a plain
                        // RuntimeException. It carries the server message, or the generic text
                        // when the message is empty. onFailure checks for exactly that class
                        // before showing the message.
                        if (TextUtils.isEmpty(response.getMessage())) {
                            throw new RuntimeException(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                        }else {
                            throw new RuntimeException(response.getMessage());
                        }
                    }
                })
                .compose(view.getActivityInstance().bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError((throwable -> {
                    // Errors from the first request or the first flatMap arrive here and are
                    // wrapped again. CompositeException flattens nested composites, so the
                    // earliest error stays first.
                    throwable.printStackTrace();
                    throw new RuntimeException(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                }))
                .flatMap((responseResponse) -> {
                    if (responseResponse == null) {
                        throw new RuntimeException(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                    }
                    // Only the settings part of the trader-risk response is kept. Then the
                    // account-wide settings are requested for the same accountId.
                    if (responseResponse.isSuccess() && responseResponse.getData() != null) {
                        riskModel.setTraderRiskSettingsModel(responseResponse.getData().getSettings());
                        return HttpManager.getInstance().getApi().getRiskControlForAccount(accountId);
                    }else {
                        if (TextUtils.isEmpty(responseResponse.getMessage())) {
                            throw new RuntimeException(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                        }else {
                            throw new RuntimeException(responseResponse.getMessage());
                        }
                    }
                })
                .compose(view.getActivityInstance().bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ProgressSubcriber<Response<AccountRiskControlSettingModel>>(view.getActivityInstance(), view.getActivityInstance().getResources().getString(R.string.load_follow_message)) {

                    @Override
                    public void onSuccess(Response<AccountRiskControlSettingModel> accountRiskControlSettingModelResponse) {
                        // The third response is checked here rather than in a flatMap. On success
                        // the model holds all three parts and goes to the view; otherwise
                        // getFollowFail receives the server message or the generic text.
                        if (accountRiskControlSettingModelResponse.isSuccess() && accountRiskControlSettingModelResponse.getData() != null) {
                            riskModel.setRiskSettingModel(accountRiskControlSettingModelResponse.getData().getSettings());
                            view.getFollowSuccess(riskModel);
                        }else {
                            if (TextUtils.isEmpty(accountRiskControlSettingModelResponse.getMessage())){
                                view.getFollowFail(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                            }else{
                                view.getFollowFail(accountRiskControlSettingModelResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Every upstream error ends here. Server messages thrown earlier are shown,
                        // any other error shows the generic message.
                        throwable.printStackTrace();
                        // Example: a follow response refused with message M is thrown in the first
                        // flatMap. The second doOnError wraps it, so M's exception comes first and
                        // M is shown. An IOException from the first request comes first instead
                        // and yields the generic text.
                        Throwable error = throwable instanceof CompositeException ? ((CompositeException) throwable).getExceptions().get(0) : throwable;
                        // The exact-class test sends subclasses of RuntimeException and checked
                        // exceptions to the generic text, even when they carry a message.
                        if (error.getClass() == RuntimeException.class && !TextUtils.isEmpty(error.getMessage())) {
                            view.getFollowFail(error.getMessage());
                        } else {
                            view.getFollowFail(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                        }
                    }

                });
    }

    /**
     * The load chain ends on the activity's DESTROY event through bindUntilEvent, not through this
     * method.
     */
    @Override
    public void onDestroy() {

    }

    /**
     * Callback contract: exactly one of the two methods is called per successful subscription of
     * loadFollowData; a failed saveRiskControl calls getFollowFail.
     */
    public interface View extends BaseView {

        void getFollowSuccess(FollowRiskModel followRiskModel);

        /**
         * Receives a server message or the load-failure string resource from loadFollowData, and
         * the throwable's message from saveRiskControl.
         */
        void getFollowFail(String message);

    }

    /**
     * Joins the id and type with an underscore; for example, (7, 2) gives "7_2".
     */
    private String formatTraderKey(int traderId, int type) {
        return traderId + "_" + type;
    }
}
