/*
 * Shows the paged history of service-fee applications in an XListWithLoadingEx. onCreate registers
 * a request listener that calls loadData and an adapter listener that wraps the rows in a mode-1
 * ServiceFeeAdapter. It then starts the first load. loadData fetches the next page of 15 and posts
 * the outcome to the list's refresh handler. On success the message carries the rows and the total
 * page count; on failure it carries the fail code.
 */
package com.solvator.componentfollowtraders.ui.serviceFee;

import android.os.Bundle;
import android.os.Message;
import android.widget.BaseAdapter;

import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.ServiceFeeBussinessImpl;
import com.solvator.basiclib.net.api.inter.ServiceFeeBusiness;
import com.solvator.basiclib.utils.WeakHandler;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.basiclib.widget.listview.XListWithLoadingEx;
import com.solvator.basiclib.widget.titlebar.HeaderView;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.request.GetTraderCommissionDataType;

import java.util.ArrayList;
import java.util.List;

public class ServiceFeeApplyRecordActivity extends BaseActivity{

    public final static String TAG = "ServiceFeeApplyRecordActivity";
    /**
     * Message codes posted to the list's refresh handler: 0 for a loaded page, 1 for a failure.
     */
    public final static int MSG_LOAD_SUCCESS = 0;
    public final static int MSG_LOAD_FAIL = 1;

    HeaderView headView;
    XListWithLoadingEx listView;

    private BaseAdapter adapter;

    ServiceFeeBusiness business = new ServiceFeeBussinessImpl();

    private void initData() {
        // The gap between rows comes from the common_spacing dimension.
        listView.setDivider((int) getResources().getDimension(R.dimen.common_spacing));
    }

    @Override
    protected Object getContentViewOrResId() {
        return R.layout.activity_service_fee_apply_record;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    public void loadData() {
        GetTraderCommissionDataType type = new GetTraderCommissionDataType();
        GetTraderCommissionDataType.GetTraderCommissionData body = new GetTraderCommissionDataType.GetTraderCommissionData();
        body.setPageIndex(listView.getCurrentPage() + 1);
        body.setPageSize(15);
        type.setRequestType(64);
        type.setData(body);
        User user = UserManager.getUserCopy();
        if (user != null && user.getAccountListModel() != null) {
            body.setMT4Account(user.getAccountListModel().getMT4Account());
        }
        // The handler is captured before the asynchronous call, and onSuccess posts through it.
        final WeakHandler refreshHandler = listView.getRefreshHandler();
        // Requests page getCurrentPage() + 1 with 15 rows, so the first load asks for the page
        // after the list's current one.
        business.getCommissionApplyHistories(this, listView.getCurrentPage() + 1, 15, null, null, new XRecyclerViewWithLoadingEx.ResponseCallBack() {
            @Override
            public void onFail(Throwable ex) {
                ex.printStackTrace();
                Message message = listView.getRefreshHandler().obtainMessage();
                message.what = MSG_LOAD_FAIL;
                listView.getRefreshHandler().sendMessage(message);
            }

            @Override
            public void onSuccess(List list, int pages) {
                Message message = refreshHandler.obtainMessage();
                Bundle bundle = new Bundle();
                // The rows go into the bundle as a parcelable list under CONTENT_PARAMETER, and
                // the total page count under CONTENT_PARAMETER_TOTAL_PAGE.
                bundle.putParcelableArrayList("CONTENT_PARAMETER", (ArrayList) list);
                bundle.putInt("CONTENT_PARAMETER_TOTAL_PAGE", pages);
                message.setData(bundle);
                message.what = MSG_LOAD_SUCCESS;
                refreshHandler.sendMessage(message);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        headView = (HeaderView) findViewById(R.id.head_view);
        listView = (XListWithLoadingEx) findViewById(R.id.listview);
        headView.bindActivity(this);
        initData();

        listView.setNoDataPromptText(R.string.no_request_data);
        listView.setRequestDataListener(params ->{
            loadData();
        });
        // Mode 1 selects the application-record layout in ServiceFeeAdapter.
        listView.setAddAdapterListener((handler,list)->{
            adapter = new ServiceFeeAdapter(this,list,1);
            listView.setAdapter(adapter);
        });
        // Both listeners are set first, so this initial request can route to loadData and then
        // build the adapter.
        listView.loadRequestData();
    }

}
