/*
 * Shows a paged news list in an XListWithLoadingEx, filling it from a cache keyed by class name
 * and fetching from the network when that cache is empty or the list asks for a load. The list
 * hands a page number to the request listener, which stores it in page before fetchNews asks for
 * page + 1. Results and failures go back as messages to the list's refresh handler. Becoming
 * visible starts another load unless one is already running.
 */
package com.solvator.componentsocial.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.data.sharepreference.CacheSharePreference;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.newmodel.response.FirewireNewsModel;
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap;
import com.solvator.basiclib.utils.StringUtils;
import com.solvator.basiclib.widget.listview.XListWithLoadingEx;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.adapter.NewsExpressAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class NewsExpressFragment extends BaseFragment {

    MicroBlogBusiness microBlogBusiness = new MicroBlogBusinessImpl();
    /**
     * root
     */
    private XListWithLoadingEx listWithLoading;

    /**
     * Page last passed in by the list; fetchNews requests page + 1, so 0 becomes request page 1.
     */
    private int page = 0;

    /**
     * Sent with each successful result, then reset to empty so a value rides on one delivery only.
     */
    private String expressId ="";

    /**
     * 请求最新的新闻数据
     */
    private void fetchNews() {
        microBlogBusiness.getFirenews(this, page + 1, 15, -1, new ResponseCallback<ArrayList<FirewireNewsModel>>() {
            @Override
            public void onSuccess(ArrayList<FirewireNewsModel> data) {
                Message msg = new Message();
                msg.what = 0;
                Bundle bundle = new Bundle();
                // Message what 0 carries the items to the refresh handler; total pages is sent as
                // -1 rather than a count.
                bundle.putInt("CONTENT_PARAMETER_TOTAL_PAGE", -1);
                bundle.putParcelableArrayList("CONTENT_PARAMETER", data);
                bundle.putString("CONTENT_PARAMETER_EXPRESS_ID", expressId);
                msg.setData(bundle);
                listWithLoading.getRefreshHandler().sendMessage(msg);
                expressId = "";
            }

            @Override
            public void onFail(Throwable throwable) {
                // what 1, with no data, reports the failure to the same handler.
                Message msg = listWithLoading.getRefreshHandler().obtainMessage();
                msg.what = 1;
                listWithLoading.getRefreshHandler().sendMessage(msg);

            }
        });
    }

    public static NewsExpressFragment newInstance() {
        return new NewsExpressFragment();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    @Override
    protected void tryLazyLoad() {
        super.tryLazyLoad();
        // Logs a page view on each lazy-load attempt, after the base class has run.
        StatisticsWrap.trackPageView("/\u5de5\u5177-\u706b\u7ebf\u901f\u9012");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listWithLoading = new XListWithLoadingEx(getActivity());
        //列表顶部留出间距
        View headerView = new View(getActivity());
        headerView.setMinimumHeight((int) ResUtils.getDimension2(R.dimen.common_spacing));
        listWithLoading.getXListView().addHeaderView(headerView);
        listWithLoading.generateCacheKey(className, "");
        // Storing the page first is what makes fetchNews request the page the list asked for.
        listWithLoading.setRequestDataListener(page -> {
            this.page = page;
            fetchNews();
        });

        listWithLoading.setAddAdapterListener((listView, data) -> {
            NewsExpressAdapter adapter = new NewsExpressAdapter(getActivity(), data);
            listWithLoading.setAdapter(adapter);
        });

        // The type token tells the list to read cached entries back as a list of
        // FirewireNewsModel.
        listWithLoading.fillDataWithCacheKey(new TypeToken<List<FirewireNewsModel>>() {
        }.getType());

        // With nothing cached under this key, fetch at once; page is still 0 here, so page 1 is
        // requested.
        if (StringUtils.isBlank(CacheSharePreference.getString(activity, listWithLoading.getCacheKey()))) {
            fetchNews();
        }
        return listWithLoading;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // listWithLoading is null until onCreateView, so earlier visibility changes do nothing;
        // the isLoading check avoids starting a second load over a running one.
        if (isVisibleToUser&&listWithLoading!=null) {
            if (!listWithLoading.isLoading()){
                listWithLoading.loadRequestData();
            }
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
