/*
 * Hosts the instant-order screen as a tab strip over a pager, with one leading attention tab plus
 * one tab per symbol type that has symbols, each page a NewOnlineOrderFragment. initTabs rebuilds
 * the fragments list, the titles array, the pager adapter and the MagicIndicator navigator
 * together from OnlineOrderDataManager. It runs on SymbolLoadSuccessEvent, or from onResume when
 * data is already loaded. Bus events steer the pager: price updates go only to the page on screen
 * while scrolling is idle, and choose-symbol and order-type events jump to fixed tabs. A source
 * label above the tabs depends on login state and broker.
 */
package com.solvator.componenttrade.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.oldBase.SimpleFragmentStatePagerAdapter;
import com.solvator.basiclib.data.viewmodel.symbol.SymbolTypeModel;
import com.solvator.basiclib.event.OrderTypeDataChangeDeal;
import com.solvator.basiclib.event.SymbolLoadSuccessEvent;
import com.solvator.basiclib.event.TradeChooseSymbolEvent;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.AccountManager;
import com.solvator.basiclib.manager.OnlineOrderDataManager;
import com.solvator.basiclib.manager.User;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.model.newmodel.response.AccountListModel;
import com.solvator.basiclib.net.model.oldmodel.mt4.PriceEventResponse;
import com.solvator.basiclib.sdkwrap.statistics.StatisticsWrap;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.viewpager.NoTouchScrollViewpager;
import com.solvator.componenttrade.R;
import com.solvator.componenttrade.ui.contract.OnlineTraderTabContract;
import com.solvator.componenttrade.ui.presenter.OnlineTraderTabPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 即时下单，按品种类型分页显示
 */
public class OnlineOrderTabFragment extends BaseFragment<OnlineTraderTabContract.presenter> implements OnlineTraderTabContract.View {

    protected MagicIndicator      magicIndicator;
    protected NoTouchScrollViewpager                   viewPager;
    protected FrameLayout         otherContainer;
    private String[]              titles;
    /**
     * True while the pager is at rest. The page listener keeps it current, and price events are
     * dropped while it is false so a page that is sliding in or out gets no updates.
     */
    private boolean               pageScrollIdle = true;
    /**
     * Looked up lazily in updateTopView once the fragment view exists.
     */
    private View                  topView;


    private TextView    sourceTextView;

    protected SimpleFragmentStatePagerAdapter pagerAdapter;
    /**
     * One entry per visible tab, in tab order, filled only by initTabs with NewOnlineOrderFragment
     * instances. This is what makes the casts in the event handlers hold. Index 0 is always the
     * attention tab.
     */
    protected ArrayList<Fragment>             fragments = new ArrayList<>();

    public static OnlineOrderTabFragment newInstance() {
        Bundle args = new Bundle();
        OnlineOrderTabFragment fragment = new OnlineOrderTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_online_symbol_layout, container, false);
        bindViews(layout);
        return layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SymbolLoadSuccessEvent symbolLoadSuccessEvent) {
        LogUtils.d("optionSymbol symbolLoadSuccess");
        // Tabs are rebuilt before the current item is chosen, so the index below refers to the new
        // page set.
        initTabs();
        if (OnlineOrderDataManager.getInstance() != null) {
            // The expression reduces to: logged in and the selected-symbol list is non-null and
            // non-empty. Only then does the pager open on tab 0 (attention). A logged-out user, or
            // one with nothing selected, lands on tab 1, the first type tab.
            if (UserManager.isLoggedIn() && (!UserManager.isLoggedIn() ||
                    (OnlineOrderDataManager.getInstance().getSelectedSymbolNames() != null && OnlineOrderDataManager.getInstance().getSelectedSymbolNames().size() != 0)) && (UserManager.isLoggedIn() ||
                    (OnlineOrderDataManager.getInstance().getSelectedSymbolNames() != null && OnlineOrderDataManager.getInstance().getSelectedSymbolNames().size() != 0))) {
                viewPager.setCurrentItem(0);
            }
            else {
                viewPager.setCurrentItem(1);
            }
        }
        // Every page re-reads its symbol list. Pages that were just created in initTabs get the
        // call as well.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    ((NewOnlineOrderFragment) fragment).refreshSymbolList();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds the tabs if symbols are already loaded but no tabs exist yet or the current pager
        // has none; later rebuilds come from SymbolLoadSuccessEvent.
        if (OnlineOrderDataManager.getInstance().isLoaded() && (fragments.size() == 0 || viewPager.getAdapter() == null)) {
            initTabs();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A newly created view starts at rest, so the flag is reset before the listener can change
        // it.
        pageScrollIdle = true;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Any state other than SCROLL_STATE_IDLE, dragging or settling, blocks price
                // dispatch.
                pageScrollIdle = state == ViewPager.SCROLL_STATE_IDLE;
            }
        });
    }

    protected void initNavigator() {
        // Without tabs no navigator is attached, so the indicator stays empty instead of binding
        // to an empty pager.
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own width and the strip can scroll, instead of
        // all tabs sharing the bar equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Count follows fragments, so titles must have the same length; initTabs builds
                // both from the same skip rule.
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ResUtils.getColor(com.solvator.basiclib.R.color.color_999999));
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(com.solvator.basiclib.R.color.color_ff6200));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,ResUtils.getDimension(com.solvator.basiclib.R.dimen.x32));
                simplePagerTitleView.setText(titles[index]);
                // index is captured per title view, so each title jumps to its own page.
                simplePagerTitleView.setOnClickListener(v -> {
                    try {
                        if (viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no underline indicator; the selected tab is shown only by
                // the color change.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the title colors follow pager scroll and page selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 初始化tabs数据，包括顶部和下部的
     */
    private void initTabs() {
        // One more slot than there are symbol types, for the attention tab. For example, 3 types
        // give 4 candidate tabs.
        int symbolTypeCount = OnlineOrderDataManager.getInstance().getSymbolTypes().size() + 1;
        titles = new String[symbolTypeCount];
        List<String> temptitles = new ArrayList<>();
        // The list is cleared and refilled in place rather than replaced, because the navigator
        // adapter and pager adapter read this same list object.
        fragments.clear();
        for (int i = 0; i < symbolTypeCount; i++) {
            Bundle bundle = new Bundle();
            if (i == 0) {
                titles[0] = ResUtils.getString(R.string.attention);
                temptitles.add(titles[i]);
                // -1 marks the attention page, as opposed to a real type id.
                bundle.putInt("symbol_type", -1);
                Fragment fragment = new NewOnlineOrderFragment();
                fragment.setArguments(bundle);
                fragments.add(fragment);

            }
            else {
                SymbolTypeModel currentTraderModel = OnlineOrderDataManager.getInstance().getSymbolTypes().get(i - 1);
                int type = currentTraderModel.getTypeIdInteger();
                List childSymbols;
                // Logged-out users (demo mode) get the demo symbol lists for each type.
                if (isDemoMode()) {
                    childSymbols = OnlineOrderDataManager.getInstance().getDemoSymbolsByType(type);
                }
                else {
                    childSymbols = OnlineOrderDataManager.getInstance().getSymbolsByType(type);
                }
                titles[i] = currentTraderModel.getSymbolTitle();
                // A type with no symbols gets no tab. Its title is written into titles[i] but not
                // into temptitles. With 3 types where one is empty, fragments ends with 3 pages
                // and titles is rebuilt below to the same 3 entries.
                if (childSymbols != null && childSymbols.size() > 0) {
                    bundle.putInt("symbol_type", type);
                    temptitles.add(titles[i]);
                    Fragment fragment = new NewOnlineOrderFragment();
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
        }
        // The array is rebuilt from temptitles so titles[k] matches fragments.get(k) once skipped
        // types are removed.
        titles = new String[temptitles.size()];
        titles = temptitles.toArray(titles);
        // A fresh adapter over the shared list, built with the child fragment manager so the pages
        // are nested in this fragment.
        pagerAdapter = new SimpleFragmentStatePagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        initNavigator();

        // Refreshes the source label now that symbol data exists.
        updateTopView();
    }

    private boolean isDemoMode() {
        return !UserManager.isLoggedIn();
    }

    private void bindViews(View layout) {
        magicIndicator = layout.findViewById(com.solvator.basiclib.R.id.common_tabLayout);
        viewPager = layout.findViewById(com.solvator.basiclib.R.id.common_viewpager);
        otherContainer = layout.findViewById(com.solvator.basiclib.R.id.other_container);
        // getView() may still be null here, in which case updateTopView returns early and the
        // label is filled later from initTabs.
        updateTopView();
    }

    /**
     * 报价事件总线，分发给当前显示的Fragment
     *
     * @param priceEventResponse 报价事件
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.MAIN)
    public void onEvent(PriceEventResponse priceEventResponse) {
        // 只分发当前Fragment
        if (pageScrollIdle && fragments != null && viewPager.getCurrentItem() < fragments.size() && fragments.get(viewPager.getCurrentItem()) != null) {
            ((NewOnlineOrderFragment) fragments.get(viewPager.getCurrentItem())).onPriceUpdate(priceEventResponse);
        }
    }

    @Subscribe
    public void onEvent(TradeChooseSymbolEvent tradeChooseSymbolEvent) {
        // Needs at least two pages, because index 1 is the first symbol-type tab after attention.
        if (fragments != null && fragments.size() > 1 && fragments.get(1) != null) {
            viewPager.setCurrentItem(1);
            // The guide is shown on the page at index 1 after a 300 ms delay, once the switch to
            // that page has been requested.
            viewPager.postDelayed(() -> ((NewOnlineOrderFragment) fragments.get(1)).showBranchChooseGuide(), 300);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderTypeDataChangeDeal orderTypeDataChangeDeal) {
        if (viewPager != null) {
            // Returns to the attention tab.
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onVisibleToUserChanged(boolean visibleToUser, boolean isFirstVisible) {
        super.onVisibleToUserChanged(visibleToUser, isFirstVisible);
        // Records a page view each time the fragment becomes visible, not only the first time.
        if (visibleToUser) StatisticsWrap.trackPage("/行情/行情页");
    }

    @Override
    public OnlineTraderTabContract.presenter createPresenter() {
        return new com.solvator.componenttrade.ui.presenter.OnlineTraderTabPresenter(getActivity(), this);
    }

    public void refreshTitles() {
    }
    
    /**
     * Fills the tv_type label with the source prefix followed by a source name. It does nothing
     * until the fragment view exists.
     */
    private void updateSourceText() {

        View view = getView();
        if (view == null){
            return;
        }
        // Cached after the first lookup, so later calls skip findViewById.
        if (sourceTextView == null){
            sourceTextView = view.findViewById(R.id.tv_type);
        }

        if (!UserManager.isLoggedIn()){
            sourceTextView.setText(TextUtils.concat(ResUtils.getString(R.string.laiyuan),ResUtils.getString(R.string.follow_me)));
        }else {
            User user = UserManager.getUserCopy();
            if (user != null){
                AccountListModel account = user.getAccountListModel();
                // The broker name from the account is used only for a logged-in user whose broker
                // is not a demo broker. Otherwise the follow_me string is shown, the same text a
                // logged-out user sees.
                String name = UserManager.isLoggedIn() && !AccountManager.isDemoBroker(UserManager.getBrokerId())?account.getBrokerName() : ResUtils.getString(R.string.follow_me);
                String text = (String) TextUtils.concat(ResUtils.getString(R.string.laiyuan),name);
                sourceTextView.setText(text);
            }
        }
    }
    
    private void updateTopView() {
        View view = getView();
        if (view == null){
            return;
        }
        if (topView == null){
            topView = view.findViewById(R.id.top_view);
        }
        
        // The label is only written after symbol data has loaded. Before that it keeps whatever
        // the layout sets.
        if (OnlineOrderDataManager.getInstance().isLoaded()) {
            updateSourceText();
        }
    }
}
