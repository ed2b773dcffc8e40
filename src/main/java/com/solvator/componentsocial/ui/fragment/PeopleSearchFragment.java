/*
 * Lists users matching a search keyword, page by page, in an XListWithLoadingEx. newInstance
 * stores the keyword in the arguments, and onCreate reads it back before onCreateView uses it in
 * prompts, the adapter and requests. For each page, the request listener calls the business search
 * for 15 users and posts the outcome to the list's refresh handler. The add-adapter listener
 * builds a SearchPeopleAdapter when the list supplies its data. loadData is empty, so requests
 * start only from onCreateView and reloadData.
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
import com.solvator.basiclib.widget.listview.XListWithLoadingEx;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.adapter.SearchPeopleAdapter;
import com.solvator.componentsocial.model.ViewModel.SearchPeopleViewModel;
import com.solvator.componentsocial.net.SocialMicroBlogBusiness;
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl;

import java.util.ArrayList;

public class PeopleSearchFragment extends BaseFragment {
    XListWithLoadingEx listView;
    private String keyword;
    private SearchPeopleAdapter adapter;
    private SocialMicroBlogBusiness business;




    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    protected boolean isFeatureEnabled() {
        return false;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Does nothing until onCreateView has set listView.
     */
    protected void reloadData() {
        if (listView != null) listView.loadRequestData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, keyword stays null and is passed on to the prompt, adapter and search
        // as null.
        if (getArguments() != null) {
            keyword = getArguments().getString("CONTENT_PARAMETER");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout parameters of the XML root are not resolved
        // against container.
        View view = inflater.inflate(R.layout.xlist_for_search, null);
        listView = (XListWithLoadingEx) view.findViewById(R.id.listview);

        business = new SocialMicroBlogBusinessImpl();

        listView.setNoDataPromptText(getString(R.string.no_key_result_prompt_2, keyword));
        listView.setSecondPrompt(getString(R.string.change_keyword_retry));
        listView.initCurrentPage();

        listView.setAddAdapterListener((pager, adapterList) -> {
            // The adapter needs the activity as its context, so it is skipped if the fragment is
            // no longer attached.
            if (getActivity() == null) return;
            adapter = new SearchPeopleAdapter(getActivity(), adapterList, 0, keyword);
            listView.setAdapter(adapter);
        });
        listView.setRequestDataListener(pageIndex ->
                business.searchUserWithViewModel(PeopleSearchFragment.this, pageIndex + 1, 15, keyword, new ResponseCallback<ArrayList<SearchPeopleViewModel>>() {
                    @Override
                    public void onSuccess(ArrayList<SearchPeopleViewModel> data) {
                        // A success is reported as what 0 with the users under CONTENT_PARAMETER
                        // in the message's data bundle. A failure is reported as what 1 with no
                        // data.
                        Message message = listView.getRefreshHandler().obtainMessage();
                        message.what = 0;
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("CONTENT_PARAMETER", data);
                        message.setData(bundle);
                        listView.getRefreshHandler().sendMessage(message);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        Message message = listView.getRefreshHandler().obtainMessage();
                        message.what = 1;
                        listView.getRefreshHandler().sendMessage(message);
                    }
                })
        );

        // Requests the first page as soon as the listeners are in place.
        listView.loadRequestData();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeping the keyword in the arguments lets it be read again in onCreate when the fragment is
     * recreated.
     */
    public static PeopleSearchFragment newInstance(String keyword) {
        PeopleSearchFragment fragment = new PeopleSearchFragment();
        Bundle args = new Bundle();
        args.putString("CONTENT_PARAMETER", keyword);
        fragment.setArguments(args);
        return fragment;
    }

}
