/*
 * Lists the user's follow-trading orders, open or closed according to an orderType argument, in a
 * paged list with a tip header; tapping a row opens FollowOrderDetailActivity. newInstance stores
 * orderType in the arguments and onCreate reads it back. onCreateView builds the list, adapter,
 * header and empty-state prompt, and loadData starts the first request. requestDataListener turns
 * each page request into a TradeBusiness call with parameters derived from orderType and converts
 * the V2 items for the adapter. onDestroy clears pending messages on the stored handler and on the
 * list view's handler.
 */
package com.solvator.componentfollowtraders.ui.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.model.newmodel.response.FollowTraderOrderItemV2;
import com.solvator.basiclib.net.model.oldmodel.FollowTraderOrderItem;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.WeakHandler;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.adapter.OrderAdapter6;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class TraderUserOrderFragment extends BaseFragment {

    public static final String TAG = TraderUserOrderFragment.class.getSimpleName();

    /**
     * 持仓单/历史单,标识
     */
    private int orderType;

    TradeBusiness tradeBusiness = new TradeBusinessImpl();

    private TextView tipsView;
    private XRecyclerViewWithLoadingEx listView;
    private OrderAdapter6 orderAdapter;

    /**
     * Supplied from outside through setHandler; onDestroy clears its queued messages and drops the
     * reference.
     */
    private WeakHandler handler;

    /**
     * From the status and prompt choices below, orderType 1 means open orders and any other value
     * means closed, history orders.
     */
    public static TraderUserOrderFragment newInstance(int orderType) {

        Bundle args = new Bundle();

        TraderUserOrderFragment fragment = new TraderUserOrderFragment();
        args.putInt("CONTENT_PARAMETER", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, orderType keeps its default of 0, the closed-order mode.
        if (bundle != null) {
            orderType = bundle.getInt("CONTENT_PARAMETER");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout_* attributes on the layout's root get no
        // parent params here.
        View view = inflater.inflate(R.layout.fragment_trade_order_fragment, null);
        initView(view);
        // The open-order list marks itself visible when its view is created; for other types the
        // hint is left to the host.
        if (orderType == 1) {
            setUserVisibleHint(true);
        }
        return view;
    }

    /**
     * Builds the header tip bar: full width, 24 dp high, grey 12 sp centred text on a light
     * background. At density 3, 24 dp is 72 px.
     */
    private TextView createTipsView() {
        TextView textView = new TextView(getContext());
        textView.setText(getString(R.string.orders_updata_tips));
        textView.setTextColor(ResUtils.getColor(R.color.color_999999));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);
        textView.setBackgroundResource(R.color.color_f0f2f3);
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(getContext(), 24)));
        return textView;
    }

    private void hideTips() {
        tipsView.setVisibility(View.GONE);
    }

    private void showTips() {
        tipsView.setVisibility(View.VISIBLE);
    }

    private void initView(View view) {
        listView = view.findViewById(R.id.listview);
        tipsView = createTipsView();
        listView.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        orderAdapter = new OrderAdapter6(activity, null, orderType);
        listView.setAdapter(orderAdapter);
        orderAdapter.addHeaderView(tipsView);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped row's item is looked up in the adapter's data by position. The detail
                // page gets the same orderType so it formats the order the same way.
                FollowTraderOrderItem followTraderOrderItem = orderAdapter.getData().get(position);
                FollowOrderDetailActivity.start(activity, followTraderOrderItem, orderType);
            }
        });
        // History is the default empty-state prompt, and open orders get their own text.
        int promptId = R.string.no_order_history_data;
        if (orderType == 1) {
            promptId = R.string.no_order_data;
        }
        listView.setNoDataPromptText(promptId);
        listView.setRequestDataListener(requestDataListener);
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void loadData() {
        listView.loadRequestData();
    }

    @SuppressWarnings("unchecked")
    private XRecyclerViewWithLoadingEx.RequestDataListener requestDataListener = new XRecyclerViewWithLoadingEx.RequestDataListener() {
        @Override
        public void requestData(int pageIndex) {
            // Open orders query status OPEN and other types CLOSE. Both use the withFollow view,
            // and closed orders also page by CLOSE_TIME. With page size 15 and server page
            // pageIndex + 1, the first history load sends orderStatus CLOSE, view withFollow and
            // pageField CLOSE_TIME for page 1.
            Map<String, String> params = new HashMap<>();
            if (orderType == 1) {
                params.put("orderStatus", "OPEN");
            } else {
                params.put("orderStatus", "CLOSE");
            }
            params.put("view", "withFollow");
            if (orderType == 0) {
                params.put("pageField", "CLOSE_TIME");
            }
            tradeBusiness.getNewOrders(TraderUserOrderFragment.this, 15, pageIndex + 1, params, new ResponseCallback<ArrayList<FollowTraderOrderItemV2>>() {
                @Override
                public void onSuccess(ArrayList<FollowTraderOrderItemV2> followTraderOrderItems) {
                    // Each V2 item is converted to the older FollowTraderOrderItem model that the
                    // adapter and the detail page use. The converted list goes to the list view
                    // with -1 as the second argument.
                    ArrayList<FollowTraderOrderItem> result = new ArrayList<>();
                    for (FollowTraderOrderItemV2 item : followTraderOrderItems) {
                        result.add(item.convertToFollowTraderOrderItem());
                    }
                    listView.getResponseCallback().onSuccess(result, -1);
                }

                @Override
                public void onFail(Throwable e) {
                    listView.getResponseCallback().onFail(e);
                }
            });
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // getHandler returns null when the view is not attached, hence the check; clearing the
        // handler drops any callbacks the list view posted.
        if (listView != null && listView.getHandler() != null) {
            listView.getHandler().removeCallbacksAndMessages(null);
        }
    }

    public void setHandler(WeakHandler handler) {
        this.handler = handler;
    }
}
