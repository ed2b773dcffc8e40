/*
 * Lists commission detail records page by page. onCreate wires up the header and an
 * XRecyclerViewWithLoadingEx holding a ServiceFeeOrderDetailListAdapter with no initial data and
 * an empty-list prompt. The list's request listener calls loadCommissionDetail with the page it
 * wants, and loadRequestData starts the first request. Results go straight to the list's own
 * response callback, so the activity keeps no list state itself.
 */
package com.solvator.componentfollowtraders.ui.serviceFee.detail;

import android.os.Bundle;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.net.api.impl.ServiceFeeBussinessImpl;
import com.solvator.basiclib.net.api.inter.ServiceFeeBusiness;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;

/**
 * 服务费分润明细
 */
public class ServiceFeeDetailListActivity extends BaseActivity {

    XRecyclerViewWithLoadingEx listView;
    HeaderView headView;
    ServiceFeeBusiness feeBusiness;

    /**
     * Requests 20 records for the given page, leaves both remaining filter arguments null, and
     * lets the list handle the response.
     */
    private void loadCommissionDetail(int page) {
        feeBusiness.getCommissionsDetail(this,page,20,
                null,null,
                listView.getResponseCallback());
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_service_fee_detail_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the listener is registered and loadRequestData runs, because the listener
        // calls through it.
        feeBusiness = new ServiceFeeBussinessImpl();

        headView = findViewById(R.id.head_view);
        headView.bindActivity(this);

        listView = findViewById(R.id.list);
        ServiceFeeOrderDetailListAdapter adapter = new ServiceFeeOrderDetailListAdapter(this,null);
        listView.setAdapter(adapter);

        listView.setNoDataPromptText(R.string.no_service_fee_detail);
        listView.setRequestDataListener((page -> loadCommissionDetail(page)));
        listView.loadRequestData();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
