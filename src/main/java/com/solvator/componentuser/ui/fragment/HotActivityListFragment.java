/*
 * Shows a paged list of promotions, with the list widget asking loadBanners for each page. Each
 * response drops the items whose display status is 2 before handing the rest to the list. Tapping
 * an item opens its link in a web screen, with the user's token added when one exists.
 */
package com.solvator.componentuser.ui.fragment;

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
import com.solvator.basiclib.manager.UrlManager;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.api.inter.MicroBlogBusiness;
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.componentuser.R;
import com.solvator.componentuser.databinding.FragmentHotActivityListBinding;
import com.solvator.componentuser.ui.adapter.HotActivityAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotActivityListFragment extends BaseFragment {

    MicroBlogBusiness businessApi;
    FragmentHotActivityListBinding binding;

    public HotActivityListFragment () { }

    public static HotActivityListFragment newInstance(){
        return new HotActivityListFragment();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The API object is created here, so loadBanners depends on onCreateView having run.
        businessApi = new MicroBlogBusinessImpl();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hot_activity_list, container, false);
        binding.titleBar.bindActivity(getActivity());
        // The adapter starts with no data; rows arrive only through the recycler's response
        // callback.
        HotActivityAdapter mAdapter = new HotActivityAdapter(null);
        binding.recyclerView.setAdapter(mAdapter);
        binding.recyclerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                PromotionModel model = (PromotionModel) adapter.getData().get(position);

                // The token has '=' replaced by '@' and goes into a "t" query parameter, so a
                // token "abc=" on link L gives "L?t=abc@". With no token, the link is used as it
                // is.
                String token = UserManager.getToken();
                if (token != null) {
                    token = token.replace("=", "@");
                    token = "?t=" + token;
                } else {
                    token = "";
                }

                String url = model.getActiveLink() + token;
                // A non-zero config code sends the item to the configurable web screen; zero opens
                // the plain web screen.
                if (model.getConfigCode() != 0) {
                    ActivityRouterHelper.toConfigWebActivity(url, model.getTitle(), false, getActivity(), false);
                } else {
                    ActivityTools.toWebActivity(getActivity(), model.getTitle(), url);
                }
            }
        });

        // The page number from the list is raised by one before the request, so page 0 asks for
        // page 1.
        binding.recyclerView.setRequestDataListener(page -> {
            //App_active banner加载
            loadBanners(page + 1);
        });
        binding.recyclerView.setNoDataPromptText(R.string.no_hot_activity);

        return binding.getRoot();
    }

    @Override
    protected void loadData() {
        // loadData can be called before the view exists, so the null check avoids a crash when the
        // binding is not yet set.
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.refreshData();
        }
    }

    public void loadBanners(int page){
        // Asks for 15 items per page; the subscriber reports the result to the recycler's
        // callback.
        businessApi.getBannerList(this,page, 15,2)
                .subscribe(model -> {
                    if (model != null && model.getData() != null) {
                        List<PromotionModel> list = model.getData().getList();
                        if (list != null) {
                            List<PromotionModel> cacheList = new ArrayList<>();
                            for (PromotionModel bannerModel:list) {
                                //showWeb 1显示,2不显示
                                if (bannerModel.getDisplayStatus() == 2) {
                                    // Hidden items get their web URL set from the config code
                                    // before they are collected for removal.
                                    if (bannerModel.getConfigCode() != 0) {
                                        bannerModel.setWebUrl(UrlManager.getUrlById(bannerModel.getConfigCode()));
                                    }
                                    cacheList.add(bannerModel);
                                }
                            }
                            // Hidden items are removed after the loop because removing them while
                            // iterating with for-each would throw ConcurrentModificationException.
                            list.removeAll(cacheList);
                        }
                        // This passes the filtered list, which may be null, and the server's total
                        // page count; a null model or null data skips the callback altogether.
                        binding.recyclerView.getResponseCallback().onSuccess(list, model.getData().getTotalPages());
                    }
                }, e -> {
                    // Errors go to the list's failure callback so it can leave its loading state.
                    binding.recyclerView.getResponseCallback().onFail(e);
                    e.printStackTrace();
                });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
