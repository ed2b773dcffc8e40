/*
 * Sends the service fee requests through the social API of the HttpManager singleton and hands
 * each Observable to a BaseBusinessImpl helper with the caller's lifecycle and callback. Single
 * results go through subscribeData to a ResponseCallback; the two paged lists go through
 * subscribeRecyclerPage to an XRecyclerViewWithLoadingEx callback. Every method returns void, so
 * results and failures reach the caller only through those callbacks.
 */
package com.solvator.basiclib.net.api.impl;

import android.content.Context;

import com.solvator.basiclib.base.BaseBusinessImpl;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.api.inter.ServiceFeeBusiness;
import com.solvator.basiclib.net.model.newmodel.request.CommissionSummary;
import com.solvator.basiclib.net.model.newmodel.response.UserBankModel;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Service fee business on the social API, each answer delivered through the base subscribers.
 */
public class ServiceFeeBussinessImpl extends BaseBusinessImpl implements ServiceFeeBusiness {

    @Override
    public void getCommissionSummary(LifecycleProvider provider, ResponseCallback<CommissionSummary> callback) {
        subscribeData(provider, HttpManager.getInstance().getSocialApi().getCommissionSummary(), callback);
    }

    @Override
    public void getCommissionSummary(Context context, int accountIndex, ResponseCallback<CommissionSummary> callback) {
        // The cast runs before the request is built, because Java evaluates arguments left to
        // right; a Context that is not a LifecycleProvider throws ClassCastException and the API
        // method is never called.
        subscribeData((LifecycleProvider) context,
                HttpManager.getInstance().getSocialApi().getCommissionSummary(accountIndex), callback);
    }

    @Override
    public void getBankCardByUser(LifecycleProvider provider, ResponseCallback<UserBankModel> callback) {
        subscribeData(provider, HttpManager.getInstance().getSocialApi().getBankCardByUser(), callback);
    }

    @Override
    public void getCommissionApplyHistories(LifecycleProvider provider, int pageIndex, int pageSize, String pageField,
                                            String pageSort, XRecyclerViewWithLoadingEx.ResponseCallBack callback) {
        // Paging and sort values pass through unchecked, so pageIndex, pageSize, pageField and
        // pageSort reach the API exactly as given.
        subscribeRecyclerPage(provider, HttpManager.getInstance().getSocialApi()
                .getCommissionApplyHistories(pageIndex, pageSize, pageField, pageSort), callback);
    }

    @Override
    public void getCommissionsDetail(LifecycleProvider provider, int pageIndex, int pageSize, String pageField,
                                     String pageSort, XRecyclerViewWithLoadingEx.ResponseCallBack callback) {
        subscribeRecyclerPage(provider, HttpManager.getInstance().getSocialApi()
                .getCommissionsDetail(pageIndex, pageSize, pageField, pageSort), callback);
    }

    @Override
    public void applyCommission(LifecycleProvider provider, com.solvator.basiclib.net.model.newmodel.request.ServiceFeeApplyRequest request,
                                ResponseCallback<com.solvator.basiclib.net.model.newmodel.response.ServiceFeeApplyResponse> callback) {
        // The request object is forwarded as is; nothing here fills or validates its fields.
        subscribeData(provider, HttpManager.getInstance().getSocialApi().applyCommission(request), callback);
    }
}
