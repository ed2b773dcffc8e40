/*
 * Shows a two-tab screen: a MagicIndicator tab strip is built in code and added to a container
 * above a ViewPager. The pager's pages are two TraderUserOrderFragment instances, made with
 * arguments 1 and 0 and titled with the is_holding and historical_transaction strings.
 * onCreateView binds the views first, then creates the indicator, then fills the pager, because
 * each step uses what the step before it set. Tab clicks move the pager through a callback, and
 * ViewPagerHelper.bind keeps the strip in step with swipes. The first page is given
 * messageHandler, which rewrites the first tab's title with a count.
 */
package com.solvator.componentfollowtraders.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvator.basiclib.animation.viewpager.DefaultTransformer;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.expand.kotlin.IndicatorHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.oldmodel.NavigationModel;
import com.solvator.basiclib.net.model.oldmodel.TraderModel;
import com.solvator.basiclib.utils.DisplayUtils;
import com.solvator.basiclib.utils.WeakHandler;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componentfollowtraders.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class MineFollowOrderFragment extends BaseFragment {

    private NoTouchScrollViewpager viewPager;

    private FragmentPagerAdapter pagerAdapter;

    /**
     * Both pages are held here and also inside navigationModels, which is what the adapter and the
     * tab titles read.
     */
    private TraderUserOrderFragment holdingFragment,historyFragment;

    private MagicIndicator indicator;

    private boolean hasLoaded = false;

    private List<NavigationModel> navigationModels;

    private LinearLayout tabContainer;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    // Shows the number of held orders in the first tab's title
    private WeakHandler messageHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The count is read from the message's Bundle under the key CONTENT_PARAMETER; if the
            // key is absent, Bundle.getInt returns 0.
            int holdingOrderCount = msg.getData().getInt("CONTENT_PARAMETER");
            // Looks up the view tagged with Integer 0 inside the indicator and casts it to
            // TextView, so indicator must already exist, as it does once onCreateView has run
            // initIndicator. For a count of 3 the tab reads the is_holding text, a space, then 3.
            TextView num0 = (TextView) indicator.findViewWithTag(0);
            num0.setText(getString(R.string.is_holding) + " " + holdingOrderCount);
            return false;
        }
    });

    private void initTraderModel(){
        User user = UserManager.getUserCopy();
        TraderModel traderModel = new TraderModel();
        traderModel.setID(user.getId());
    }

    public void refreshData() {
    }

    private void initIndicator() {
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        // The strip is full width and 44 dp tall, converted to pixels for this screen; it is added
        // to tabContainer, so bindViews must have run first.
        layoutParams.height = DisplayUtils.dip2px(getActivity(), 44);
        indicator = new MagicIndicator(getActivity());
        indicator.setLayoutParams(layoutParams);
        indicator.setBackgroundColor(ResUtils.getColor(R.color.white));
        tabContainer.addView(indicator);
    }

    private void initViewPager() {

        holdingFragment = TraderUserOrderFragment.newInstance(1);
        historyFragment = TraderUserOrderFragment.newInstance(0);

        // Only the first page gets the handler, so only its count can reach a tab title.
        holdingFragment.setHandler(messageHandler);

        navigationModels = new ArrayList<>();
        navigationModels.add(new NavigationModel(0,R.string.is_holding,100,holdingFragment,null));
        navigationModels.add(new NavigationModel(0,R.string.historical_transaction,100,historyFragment,null));
        // Uses the child fragment manager so both pages are nested in this fragment; the page
        // count and the titles follow navigationModels.
        pagerAdapter=new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return navigationModels.size();
            }

            @Override
            public Fragment getItem(int position) {
                Fragment fragment = navigationModels.get(position).fragment;
                // Falls back to an empty Fragment when a model carries none, so the pager never
                // receives null.
                if(fragment == null) {
                    fragment = new Fragment();
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(navigationModels.get(position).nameRes);
            }
        };

        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new DefaultTransformer());
        List<String> titles = new ArrayList<>();
        // Tab labels come from each model's name field, whereas getPageTitle resolves nameRes.
        for (NavigationModel navigationModel:navigationModels){
            titles.add(navigationModel.name);
        }
        // Builds the tabs from titles with x32 text size and the bold option on. The callback
        // receives the clicked index and switches the pager to it, returning null for Kotlin's
        // Unit.
        IndicatorHelperKt.setupLineIndicatorWithBoldOption(activity,this.indicator,titles,
                ResUtils.getDimen(R.dimen.x32),true,new Function1<Integer, Unit>() {
                    @Override
                    public Unit invoke(Integer integer) {
                        viewPager.setCurrentItem(integer);
                        return null;
                    }
                });
        // Binding after the adapter is set lets pager scrolls and page changes drive the strip's
        // selection.
        ViewPagerHelper.bind(indicator,viewPager);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mine_trader_order, null);

        initTraderModel();
        bindViews(view);


        // initIndicator must come before initViewPager, which hands indicator to the tab helper
        // and to ViewPagerHelper.bind.
        initIndicator();
        initViewPager();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // isAdded keeps this from running before the fragment is attached; once set, hasLoaded
            // stays true for every later visibility change.
            if (!hasLoaded && isAdded()) {
                hasLoaded = true;
            }
        }
    }

    private void bindViews(View view) {
        viewPager = view.findViewById(R.id.activity_trader_detail_viewpager);
        tabContainer = view.findViewById(R.id.tab_container);
    }

}
