/*
 * Declares the service fee calls, all returning void: single results come back through a
 * ResponseCallback and the two paged lists through an XRecyclerViewWithLoadingEx.ResponseCallBack.
 * The paged calls take a page index and size plus a sort field and direction as strings.
 */
package com.solvator.basiclib.net.api.inter;

import android.content.Context;

import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.net.model.newmodel.request.CommissionSummary;
import com.solvator.basiclib.net.model.newmodel.response.UserBankModel;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Service fee (commission) business: summary, bank card, withdrawal history and details.
 */
public interface ServiceFeeBusiness {

    /**
     * The two summary calls differ in arity, so passing an account index always selects the
     * Context form.
     */
    void getCommissionSummary(LifecycleProvider provider, ResponseCallback<CommissionSummary> callback);

    /**
     * Summary of one account; context must be a LifecycleProvider such as any BaseActivity.
     */
    void getCommissionSummary(Context context, int accountIndex, ResponseCallback<CommissionSummary> callback);

    void getBankCardByUser(LifecycleProvider provider, ResponseCallback<UserBankModel> callback);

    void getCommissionApplyHistories(LifecycleProvider provider, int pageIndex, int pageSize, String pageField,
                                     String pageSort, XRecyclerViewWithLoadingEx.ResponseCallBack callback);

    void getCommissionsDetail(LifecycleProvider provider, int pageIndex, int pageSize, String pageField,
                              String pageSort, XRecyclerViewWithLoadingEx.ResponseCallBack callback);

    /**
     * Request and response types are written fully qualified because neither is imported in this
     * file.
     */
    void applyCommission(LifecycleProvider provider, com.solvator.basiclib.net.model.newmodel.request.ServiceFeeApplyRequest request,
                         ResponseCallback<com.solvator.basiclib.net.model.newmodel.response.ServiceFeeApplyResponse> callback);
}
