/*
 * Shows the official notice list in pages of 15. onCreateView creates the network business object,
 * inflates the layout, attaches an empty adapter, and wires the list's load-more and item-click
 * listeners before it requests page 1. Each loadNoticeList call sends its results to the binding's
 * filledData variable and sends errors to the list's own response callback. Tapping a
 * GetNoticeListResponse row opens its blog detail.
 */
package com.solvator.componentuser.ui.fragment.officalNotice;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.viewmodel.BlogDetailModel;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.newmodel.response.GetNoticeListResponse;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.FragmentOfficialListDB;

import java.util.ArrayList;

public class OfficialListFragment extends BaseFragment {

    /**
     * Assigned only in onCreateView, so loadNoticeList must not run before the view is created.
     */
    private MicroBlogBusiness microBlogBusiness;

    FragmentOfficialListDB binding;
    /**
     * Holds the page most recently requested. It starts at 1 and is overwritten by every
     * loadNoticeList call, including calls made by the list's load-more listener.
     */
    private int pageNumber = 1;

    public static OfficialListFragment newInstance() {
        return new OfficialListFragment();
    }

    protected boolean isOptionEnabled() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        microBlogBusiness = new MicroBlogBusinessImpl();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offical_list, container, false);
        // Makes this fragment reachable from the layout's binding expressions.
        binding.setOfficialListFragment(this);


        // The adapter starts with no data. Rows arrive later through setFilledData.
        OfficialNoticeAdapter adapter = new OfficialNoticeAdapter(null);
        binding.recyclerView.setAdapter(adapter);

        // the list reports the last loaded page, so the next one is requested
        binding.recyclerView.setRequestDataListener(index -> {
            // For example, after page 1 is shown, index 1 leads to a request for page 2.
            int page = index + 1;
            loadNoticeList(page);
        });

        setupItemClickListener();
        loadNoticeList(pageNumber);

        return binding.getRoot();
    }


    private void setupItemClickListener() {
        binding.recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes the adapter's data list. Any row that is not a
                // GetNoticeListResponse is ignored.
                Object object = baseQuickAdapter.getData().get(position);

                if (object instanceof GetNoticeListResponse) {
                    GetNoticeListResponse getNoticeListResponse = (GetNoticeListResponse) object;

                    // Only the blog id comes from the tapped notice. Every other argument is a
                    // fixed literal.
                    BlogDetailModel blogDetailModel = new BlogDetailModel(
                            getNoticeListResponse.getBlodId(),
                            0, "msg/secretary", false, "", false, false, null);
                    ActivityRouterHelper.openBlogDetail(
                            getActivityInstance(),
                            blogDetailModel,
                            0
                    );
                }

            }
        });
    }

    public void loadNoticeList(int page) {
        pageNumber = page;
        // Each request asks the service for 15 notices of the given page.
        microBlogBusiness.getNoticeList(this, pageNumber, 15, new ResponseCallback<ArrayList<GetNoticeListResponse>>() {
            @Override
            public void onSuccess(ArrayList<GetNoticeListResponse> data) {
                // New rows reach the list through the binding variable rather than through the
                // adapter directly.
                binding.setFilledData(new XRecyclerViewWithLoadingEx.FilledData(data, -1));
            }

            @Override
            public void onFail(Throwable e) {
                // Failures skip the binding and go straight to the list's callback, so the list
                // can show its own error state.
                binding.recyclerView.getResponseCallback().onFail(e);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used. Data is fetched through microBlogBusiness directly.
        return null;
    }
}
