/*
 * Sends a trader's risk-control settings to the server and loads the combined follow and risk data
 * that a settings screen needs, reporting back through the nested View callbacks. Each of the
 * three save methods builds a key from two ids, runs one API call bound to the host activity's
 * destroy event, and routes the result to the same pair of success and failure callbacks.
 * loadFollowRisk chains three requests in order, fills the shared followRiskModel field at each
 * step, and hands the finished model to getFollowSuccess only after the third reply succeeds. An
 * error at any stage ends the chain in a single failure callback.
 */
package com.solvator.componentfollowtraders.presenter;

import android.text.TextUtils;

import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.BaseView;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.func.SociaResultFunc;
import com.solvator.basiclib.net.model.basemodel.BaseResponse;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.AccountRiskControlSettingModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.FollowRiskModel;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.RiskSymbol;
import com.solvator.basiclib.net.model.newmodel.riskcontrol.TraderRiskSettingsModel;
import com.solvator.basiclib.subscriber.ProgressSubcriber;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.componentfollowtraders.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.exceptions.CompositeException;

public class SetRiskControlPresenter implements BasePresenter {

    /**
     * Host screen. It also supplies the activity used for lifecycle binding, progress dialogs and
     * string resources, so it must be present whenever a request starts.
     */
    private View view;
    /**
     * Collects the results of loadFollowRisk. It is replaced with a fresh instance at the start of
     * each load and then filled by three successive responses.
     */
    private FollowRiskModel followRiskModel;

    /**
     * Callbacks: the set-risk pair serves all three save methods, and the follow pair serves
     * loadFollowRisk only.
     */
    public interface View extends BaseView{
        void setRiskControlForTraderSuccess();
        void setRiskControlForTraderFailure(Throwable e);

        void getFollowSuccess(FollowRiskModel followRiskModel);
        void getFollowFail(String message);
    }

    public SetRiskControlPresenter(View view) {
        this.view = view;
    }

    /**
     * Saves trader-level risk settings under a key such as "12_3" for traderId 12 and productId 3.
     * The response passes through SociaResultFunc before it reaches the subscriber. The
     * subscription ends when the activity is destroyed, so no callback runs after that.
     */
    public void setTraderRiskControl(int traderId, int productId, TraderRiskSettingsModel.SendTraderRiskSettingModel model) {
        String traderKey = buildTraderKey(traderId,productId);

        HttpManager.getInstance()
                .getApiService()
                .setRiskControlForTrader(traderKey,model)

                .map(new SociaResultFunc())
                .compose(view.getActivityInstance().bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ProgressSubcriber<BaseResponse>(view.getActivityInstance(),view.getActivityInstance().getString(R.string.saving)) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.setRiskControlForTraderSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.setRiskControlForTraderFailure(e);
                    }
                });
    }
    /**
     * Same flow as setTraderRiskControl, except that the key joins traderId with accountId instead
     * of a product id, and followType and key are sent as separate arguments.
     */
    public void setTraderFollowType(int traderId, int accountId, int followType, String key) {
        String traderKey = buildTraderKey(traderId,accountId);
        HttpManager.getInstance()
                .getApiService()
                .setRiskControlForTraderFollowType(traderKey,followType,key)
                .map(new SociaResultFunc())
                .compose(view.getActivityInstance().bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ProgressSubcriber<BaseResponse>(view.getActivityInstance(),view.getActivityInstance().getString(R.string.saving)) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.setRiskControlForTraderSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.setRiskControlForTraderFailure(e);
                    }
                });
    }

    /**
     * Saves settings for a single symbol under the trader/product key. Success and failure reuse
     * the trader callbacks, so the view can't tell which save finished.
     */
    public void setSymbolRiskControl(int traderId, int productId, RiskSymbol.SendRiskSymbol symbol) {
        String traderKey = buildTraderKey(traderId,productId);

        HttpManager.getInstance()
                .getApiService()
                .setRiskControlForSymbol(traderKey,symbol)

                .map(new SociaResultFunc())
                .compose(view.getActivityInstance().bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ProgressSubcriber<BaseResponse>(view.getActivityInstance(),view.getActivityInstance().getString(R.string.saving)) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.setRiskControlForTraderSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        view.setRiskControlForTraderFailure(e);
                    }
                });
    }


    /**
     * 获取跟单设置信息
     */
    public void loadFollowRisk(int traderId, int productId, int accountId) {
        // Reset before the chain starts so that values from a previous load never carry into this
        // one.
        followRiskModel = new FollowRiskModel();

        HttpManager
                .getInstance()
                .getApiService()
                .getFollow(buildTraderKey(traderId,productId),accountId)

                .compose(view.getActivityInstance().bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(throwable -> {
                    // Throwing inside doOnError makes RxJava 2 deliver a CompositeException that
                    // holds the original error first and this fallback second; onFailure unwraps
                    // it.
                    throwable.printStackTrace();
                    throw new RuntimeException(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                })
                .flatMap(getFollowResponseResponse -> {

                    if (getFollowResponseResponse == null) {
                        return null;
                    }
                    // A reply counts only when it is successful and also carries data. Its payload
                    // is stored, and the chain moves on to the trader's risk settings for the
                    // account.
                    if (getFollowResponseResponse.isSuccess()&&getFollowResponseResponse.getData()!=null) {


                        followRiskModel.setGetFollowResponse(getFollowResponseResponse.getData());
                        return HttpManager.getInstance().getApiService().getRiskControlForTrader(traderId + "_" + productId,accountId);
                    }else {
                        // Prefer the server's message and fall back to the fixed load-failure text
                        // when it is empty. The thrown plain RuntimeException is what onFailure
                        // later shows word for word.
                        if (TextUtils.isEmpty(getFollowResponseResponse.getMessage())){
                            throw new RuntimeException(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                        }else {
                            throw new RuntimeException(getFollowResponseResponse.getMessage());
                        }

                    }


                })
                .compose(view.getActivityInstance().bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(throwable -> {
                    // Errors from the first flatMap also pass through here, so they reach
                    // onFailure wrapped together with this fallback, with the original still
                    // first.
                    throwable.printStackTrace();
                    throw new RuntimeException(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                })
                .flatMap(traderRiskSettingsModelResponse -> {

                    // A missing reply is treated as a load failure rather than passed on.
                    if (traderRiskSettingsModelResponse == null) {
                        throw new RuntimeException(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                    }
                    // Stores only the settings part of the trader response, then requests the
                    // account-wide risk settings as the last stage.
                    if (traderRiskSettingsModelResponse.isSuccess()&&traderRiskSettingsModelResponse.getData()!=null) {
                        followRiskModel.setTraderRiskSettingsModel(traderRiskSettingsModelResponse.getData().getSettings());
                        return HttpManager.getInstance().getApiService().getRiskControlForAccount(accountId);
                    }else {
                        if (TextUtils.isEmpty(traderRiskSettingsModelResponse.getMessage())){
                            throw new RuntimeException(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                        }else {
                            throw new RuntimeException(traderRiskSettingsModelResponse.getMessage());
                        }

                    }


                })
                .compose(view.getActivityInstance().bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.applySchedulers())
                .subscribe(new ProgressSubcriber<Response<AccountRiskControlSettingModel>>(view.getActivityInstance(), view.getActivityInstance().getResources().getString(R.string.load_follow_message)) {
                    @Override
                    public void onSuccess(Response<AccountRiskControlSettingModel> accountRiskControlSettingModelResponse) {
                        // Last stage: success again requires data. Only here is the completed
                        // model handed to the view.
                        if (accountRiskControlSettingModelResponse.isSuccess()&&accountRiskControlSettingModelResponse.getData()!=null) {
                            followRiskModel.setRiskSettingModel(accountRiskControlSettingModelResponse.getData().getSettings());
                            view.getFollowSuccess(followRiskModel);
                        }else {
                            if (TextUtils.isEmpty(accountRiskControlSettingModelResponse.getMessage())){
                                view.getFollowFail(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                            }else {
                                view.getFollowFail(accountRiskControlSettingModelResponse.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Messages thrown by the earlier stages are shown; any other failure is
                        // shown with the fixed load-failure text.
                        e.printStackTrace();
                        // Example: the server returns the message "limit exceeded" in stage one.
                        // That RuntimeException is wrapped with the fallback by the later
                        // doOnError, so element 0 holds the server message and that message is
                        // shown.
                        Throwable cause = e instanceof CompositeException ? ((CompositeException) e).getExceptions().get(0) : e;
                        // The exact-class test lets through only plain RuntimeExceptions like the
                        // ones the stages throw. Subclasses, other error types and an empty
                        // message all get the fixed text.
                        if (cause.getClass() == RuntimeException.class && !TextUtils.isEmpty(cause.getMessage())) {
                            view.getFollowFail(cause.getMessage());
                        } else {
                            view.getFollowFail(view.getActivityInstance().getResources().getString(R.string.load_follow_message_fail));
                        }
                    }
                });
    }

    /**
     * Joins the two ids with an underscore, so 7 and 42 give "7_42". The second stage of
     * loadFollowRisk builds the same format inline.
     */
    private String buildTraderKey(int traderId, int productId) {
        return traderId + "_" + productId;
    }

    /**
     * Lifecycle hooks required by BasePresenter. They do nothing, because each request is bound to
     * the activity's destroy event instead.
     */
    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
    }
}
