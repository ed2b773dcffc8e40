/*
 * Shows the recent search history in a plain ListView with a clear-history footer, and reports
 * user actions through an optional CallBack. Tapping a row passes that entry's name to
 * onKeywordCallBack. Tapping the footer clears RecentSearchPreference, refreshes the adapter and
 * calls onClearCallBack. The host sets the callback with setCallBack; when none is set, clicks
 * still take effect locally but nothing is reported.
 */
package com.solvator.componentsocial.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.data.sharepreference.RecentSearchPreference;
import com.solvator.basiclib.data.viewmodel.RecentSearchEntity;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.adapter.RecentSearchAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @Desc:最近搜索
 */

public class RecentSearchFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Implemented by the host to learn when history is cleared or a keyword is picked.
     */
    public interface CallBack {
        void onClearCallBack();

        void onKeywordCallBack(String keyword);
    }

    /*************************  界面控件  **********************/

    private CallBack       callBack;
    private RecentSearchAdapter adapter;
    private ListView       listView;
    private View           footerView;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Clears stored history, refreshes the list, then tells the host; the view click goes to
        // the analytics helper last.
        RecentSearchPreference.clearCache();
        adapter.notifyDataSetChanged();
        if (callBack != null) {
            callBack.onClearCallBack();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        listView = new ListView(getActivity());
        listView.setDivider(null);

        // Inflated with the list as parent but not attached, so addFooterView can add it with the
        // list's layout params.
        footerView = inflater.inflate(R.layout.item_recent_search_clear_history, listView, false);
        listView.addFooterView(footerView);
        adapter = new RecentSearchAdapter(getActivity());
        listView.setAdapter(adapter);
        footerView.setOnClickListener(this);
        // The clicked item is cast to RecentSearchEntity and only its name is passed on.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            //点击最近搜索项
            RecentSearchEntity selectItem = (RecentSearchEntity) parent.getItemAtPosition(position);
            if (callBack != null) {
                callBack.onKeywordCallBack(selectItem.getName());
            }
        });
        return listView;
    }

    @Override
    protected void loadData() {

    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
