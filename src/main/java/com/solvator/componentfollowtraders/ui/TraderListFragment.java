/*
 * Shows a paged list of traders in a server-side sort order, with two top sheets: one picks a
 * time-range mode and the other a sort field and direction. onCreate reads the arguments, builds
 * both sheets through setupFilters and registers a local follow-status receiver before any view
 * exists. onCreateView then binds the views, attaches the adapter and routes the recycler's page
 * requests to requestTraders. Every sheet selection changes the shared sortMode, sortField and
 * sortOrder, resets to page 0 and reloads. Each successful load refreshes followedKeys, the list
 * the adapter receives, and broadcasts edit that same list when follows change elsewhere.
 */
package com.solvator.componentfollowtraders.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvator.basiclib.animation.ImageReversalAnimation;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.CallBack;
import com.solvator.basiclib.callback.IndexFragmentVisible;
import com.solvator.basiclib.event.UserStatusChangeEvent;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.CommonBusinessImpl;
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.model.basemodel.Response;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.componentfollowtraders.R;
import com.solvator.componentfollowtraders.adapter.TraderRankingRecyclerAdapter;
import com.solvator.componentfollowtraders.widget.NestRadioGroup;
import com.solvator.widget.popup.TopSheetPop;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Handles its own clicks for the two filter rows and the search icon through onClick.
 */
public class TraderListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Sent to getTraders as a decimal string; set from the arguments in readArguments or by
     * setQueryParams.
     */
    private int traderType;
    /**
     * Set only to -3 or -2 by the time-range sheet: -3 goes with rb_more_than_13_weeks and the
     * "Score" field, -2 with rb_less_than_13_weeks and "Money".
     */
    private int sortMode = -3;
    /**
     * The defaults "Score" and "DESC" match the labels written by setDefaultFilterText and the
     * sort sheet's initially checked rb_jybs_low.
     */
    private String sortField = "Score";
    private String sortOrder = "DESC";

    private AppCompatImageView adImage;

    /**
     * Track whether each sheet was opened by a toggle; the dismiss listeners clear them, so a
     * sheet closed by a selection opens again on the next tap.
     */
    private boolean topSheetShown;
    private boolean sortSheetShown;
    private TextView filterText1;
    private TextView filterText2;
    /**
     * Kept as a field because toggleSortSheet relabels this row from sortMode each time the sort
     * sheet opens.
     */
    private TextView jybsText;
    private ImageView arrow1, arrow2;
    private LinearLayout filterLayout1;
    private LinearLayout filterLayout2;
    /**
     * Both are built once in onCreate and then reused for every show and dismiss.
     */
    private TopSheetPop filterSheet, sortSheet;

    private boolean hideSearchTab;
    private LinearLayout searchTab;
    private ImageView searchIcon;

    /**
     * Holds the advertising subscription so onDetach can dispose it.
     */
    private Disposable adDisposable;
    private TradeBusiness tradeBusiness;
    private XRecyclerViewWithLoadingEx recyclerView;
    private TraderRankingRecyclerAdapter adapter; // Trader List Adapter
    /**
     * Entries have the form "traderId_idSum", as built by followReceiver. The same list goes to
     * the adapter, and loadFollowedKeys replaces it after each load.
     */
    private List<String> followedKeys;

    /**
     * Arguments are empty, so readArguments leaves traderType at 0 and hideSearchTab false.
     */
    public static TraderListFragment newInstance() {
        TraderListFragment traderListFragment = new TraderListFragment();

        Bundle args = new Bundle();
        traderListFragment.setArguments(args);

        return traderListFragment;
    }

    /**
     * Stores hideSearchTab as false, so the search tab stays visible and the advertisement is
     * requested.
     */
    public static TraderListFragment newInstance(String tabName,int type,String traderCode) {
        TraderListFragment traderListFragment = new TraderListFragment();
        Bundle args = new Bundle();
        args.putString("CONTENT_PARAMETER_2", tabName);
        args.putInt("CONTENT_PARAMETER_3", type);
        args.putBoolean("CONTENT_PARAMETER_4", false);
        traderListFragment.setArguments(args);

        return traderListFragment;
    }

    /**
     * When hideSearchTab is true, onCreate skips loadAdvertising and onCreateView hides the search
     * tab.
     */
    public static TraderListFragment newInstance(String tabName, int type, String traderCode,boolean hideSearchTab) {
        TraderListFragment traderListFragment = new TraderListFragment();
        Bundle args = new Bundle();
        args.putString("CONTENT_PARAMETER_2", tabName);
        args.putInt("CONTENT_PARAMETER_3", type);
        args.putBoolean("CONTENT_PARAMETER_4", hideSearchTab);
        traderListFragment.setArguments(args);
        return traderListFragment;
    }

    /**
     * Null-guarded because it can run before onCreateView has bound the recycler; it skips the
     * refresh while the recycler reports it is loading real-time data.
     */
    @Override
    protected void loadData() {
        if (recyclerView != null && !recyclerView.isLoadRealTimeData()) {
            recyclerView.refreshData();
        }
    }

    /**
     * Refreshes with no null check, so it requires the view to exist. onEvent sets the
     * pendingResume flag this override belongs to.
     */
    @Override
    public void onPendingResume() {
        super.onPendingResume();
        recyclerView.refreshData();
    }

    /**
     * Calls onFragmentShown only when the host activity implements IndexFragmentVisible and
     * reports index 1 as selected.
     */
    @Override
    protected void tryLazyLoad() {
        super.tryLazyLoad();
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof IndexFragmentVisible && ((IndexFragmentVisible) activity).isSelected(1)) {
                onFragmentShown();
        }
    }

    private void onFragmentShown() {
    }



    /**
     * A result for request code 101 reloads the list, if the view has been created.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (recyclerView != null) {
                recyclerView.refreshData();
            }
        }
    }

    /**
     * The order matters here. readArguments must run before the hideSearchTab check, and
     * followedKeys must exist before the receiver can edit it and before onCreateView hands it to
     * the adapter.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readArguments();
        tradeBusiness = new TradeBusinessImpl();
        followedKeys = new ArrayList<>();

        registerFollowReceiver();
        // Builds both sheets now, before any view exists, which is why their callbacks check the
        // filter text views for null.
        setupFilters();

        if(!hideSearchTab){
            loadAdvertising();
        }
    }

    /**
     * The adapter must be created before setSortMode, which dereferences it. The recycler's
     * request listener ignores its position argument because requestTraders reads the page from
     * the recycler itself.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_trader_list, container, false);
        recyclerView = view.findViewById(R.id.recyle_view);
        filterText1 = view.findViewById(R.id.tv_filter1);
        filterText2 = view.findViewById(R.id.tv_filter2);
        arrow1 = view.findViewById(R.id.iv_arrow1);
        arrow2 = view.findViewById(R.id.iv_arrow2);
        filterLayout1 = view.findViewById(R.id.linearl_filter1);
        filterLayout2 = view.findViewById(R.id.linearl_filter2);
        searchIcon = view.findViewById(R.id.searchIV);
        searchTab = view.findViewById(R.id.search_tab);
        adImage = view.findViewById(R.id.advertising_image);
        filterLayout1.setOnClickListener(this);
        filterLayout2.setOnClickListener(this);

        searchIcon.setOnClickListener(this);
        searchIcon.setVisibility(View.VISIBLE);

        adapter = new TraderRankingRecyclerAdapter(getActivity(), followedKeys);
        // Pushes the current sortMode, -3 by default or whatever setQueryParams set earlier, into
        // the new adapter.
        setSortMode(sortMode);

        recyclerView.setAdapter(adapter);
        recyclerView.setNoDataPromptText(R.string.no_trader);
        recyclerView.setRequestDataListener(position -> requestTraders());

        // Writes the default labels after the views are bound, overwriting any text a sheet
        // callback could not set earlier.
        setDefaultFilterText();
        setupListeners();
        // Only the search tab is hidden; searchIcon was made visible a few lines above regardless
        // of this flag.
        if (hideSearchTab) {
            searchTab.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Unregisters before the base teardown, pairing with the registration in onCreate.
     */
    @Override
    public void onDestroy() {
        unregisterFollowReceiver();
        super.onDestroy();
    }

    /**
     * Disposing here stops a late advertising response from touching adImage after the fragment
     * has left its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (adDisposable != null) {
            adDisposable.dispose();
        }
    }

    /**
     * A user status change does not reload at once; it only sets pendingResume.
     */
    @Subscribe
    public void onEvent(UserStatusChangeEvent event) {
        pendingResume = true;
    }

    /**
     * The default button is checked before the change listener is installed, so that initial check
     * reports nothing. Each later selection dismisses the sheet and passes the checked id and the
     * button's text to the callback.
     */
    private void showTimeRangePop(final CallBack<Pair<Integer, String>> callBack) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
        View view = mLayoutInflater.inflate(R.layout.simple_pop_trader_timerange_filter, null);
        // 创建PopupWindow对象
        filterSheet = new TopSheetPop(getActivity()).setContentView(view);

        final NestRadioGroup nestRadioGroup = view.findViewById(R.id.pop_layout);
        final RadioButton rb = view.findViewById(R.id.rb_more_than_13_weeks);
        rb.setChecked(true);

        nestRadioGroup.setOnCheckedChangeListener((group, checkId) -> {
            final String textOfRB;
            // checkId is the id of the newly checked button, so looking it up in the group gives
            // its label.
            RadioButton rb21 = group.findViewById(checkId);
            textOfRB = rb21.getText().toString();
            filterSheet.dismissPop();

            if (callBack != null) {
                callBack.onCallBack(Pair.create(checkId, textOfRB));
            }
        });
    }

    /**
     * The dismiss listeners at the end need filterSheet and sortSheet, which the two show methods
     * have just assigned, so those calls must come first.
     */
    private void setupFilters() {

        // Sets the mode from the chosen range. The field is swapped only when it holds the other
        // mode's default. Example: with "Score"/"DESC", choosing rb_less_than_13_weeks gives
        // sortMode -2, sortField "Money" and a label of the profit-amount text plus the
        // from_up_to_low text. A field such as "Point" stays as it is.
        showTimeRangePop(pair -> {
            if (filterText1 != null) {
                filterText1.setText(getString(R.string.jyzq) + pair.second);
            }

            if (pair.first != null) {
                // Computed from the current sortOrder, so a swapped label keeps the direction the
                // user already chose.
                String top2Low = getSortOrderText();
                if (pair.first.equals(R.id.rb_more_than_13_weeks)) {
                    sortMode = -3;
                    if (TextUtils.equals(sortField, "Money")) {
                        sortField = "Score";
                        // Unlike filterText1 above, filterText2 is not checked for null here.
                        filterText2.setText(getString(R.string.jyynlz) + top2Low);
                    }
                } else if (pair.first.equals(R.id.rb_less_than_13_weeks)) {
                    sortMode = -2;
                    if (TextUtils.equals(sortField, "Score")) {
                        sortField = "Money";
                        filterText2.setText(getString(R.string.followtraders_profit_amount) + top2Low);
                    }
                }
            }

            // The adapter gets the new mode right away, before the reloaded rows arrive.
            setSortMode(sortMode);

            // Page 0 here makes requestTraders ask for page 1. The same three-step reset is used
            // after every sort change.
            recyclerView.setCurrentPage(0);
            recyclerView.setFillDataIsCache(true);
            recyclerView.loadRequestData();
        });

        // Passing false makes the callback receive the label built from the heading plus
        // direction, not the radio button's own text.
        showSortPop(getActivity(), false, pair -> {
            if (filterText2 != null) {
                if (pair.second != null) {
                    // Example: a label of 11 or more characters is drawn at size 12, and anything
                    // shorter at 14.
                    if (pair.second.length() > 10) {
                        filterText2.setTextSize(12);
                    } else {
                        filterText2.setTextSize(14);
                    }
                }
                filterText2.setText(pair.second);
            }
            // Each *_low id sets "DESC" and each *_up id sets "ASC". The field follows the id's
            // prefix, except the jybs pair, which takes it from sortMode.
            if (pair.first != null) {
                if (pair.first.equals(R.id.rb_gshl_low)) {
                    sortField = "ProfitFactor";
                    sortOrder = "DESC";
                } else if (pair.first.equals(R.id.rb_gshl_up)) {
                    sortField = "ProfitFactor";
                    sortOrder = "ASC";
                } else if (pair.first.equals(R.id.rb_ykds_low)) {
                    sortField = "Point";
                    sortOrder = "DESC";
                } else if (pair.first.equals(R.id.rb_ykds_up)) {
                    sortField = "Point";
                    sortOrder = "ASC";
                } else if (pair.first.equals(R.id.rb_zdhc_low)) {
                    sortField = "AVGTradeTime";
                    sortOrder = "DESC";
                } else if (pair.first.equals(R.id.rb_zdhc_up)) {
                    sortField = "AVGTradeTime";
                    sortOrder = "ASC";
                } else if (pair.first.equals(R.id.rb_fsrs_low)) {
                    sortField = "FoucsCount";
                    sortOrder = "DESC";
                } else if (pair.first.equals(R.id.rb_fsrs_up)) {
                    sortField = "FoucsCount";
                    sortOrder = "ASC";
                } else if (pair.first.equals(R.id.rb_jyzq_low)) {
                    sortField = "Weeks";
                    sortOrder = "DESC";
                } else if (pair.first.equals(R.id.rb_jyzq_up)) {
                    sortField = "Weeks";
                    sortOrder = "ASC";
                } else if (pair.first.equals(R.id.rb_jybs_low)) {
                    // Resolves to "Score" for mode -3 and "Money" for mode -2. Any other mode
                    // keeps the previous field.
                    updateSortField();
                    sortOrder = "DESC";
                } else if (pair.first.equals(R.id.rb_jybs_up)) {
                    updateSortField();
                    sortOrder = "ASC";
                }
            }

            recyclerView.setCurrentPage(0);
            recyclerView.setFillDataIsCache(true);
            recyclerView.loadRequestData();
        });

        // These fire on every dismissal, whether it comes from a selection or a toggle, and
        // restore the arrow and the shown flag.
        filterSheet.setOnPopDismissListener(() -> {
            ImageReversalAnimation.restore(arrow1);
            topSheetShown = false;
        });
        sortSheet.setOnPopDismissListener(() -> {
            ImageReversalAnimation.restore(arrow2);
            sortSheetShown = false;
        });
    }

    private void setupListeners() {

    }

    /**
     * Maps the time-range mode to its matching sort field and leaves sortField unchanged for any
     * other mode.
     */
    private void updateSortField() {
        if (sortMode == -3) {
            sortField = "Score";
        } else if (sortMode == -2) {
            sortField = "Money";
        }
    }

    /**
     * Opens only when the pop reports it is not showing and the flag is clear. Otherwise it
     * dismisses, and the dismiss listener clears the flag and restores the arrow.
     */
    private void toggleFilterSheet(View anchorView) {
        if (filterSheet != null) {
            if (!filterSheet.isPopShowing() && !topSheetShown) {
                filterSheet.showPop(anchorView);
                ImageReversalAnimation.reverse(arrow1);
                filterText1.setText(filterText1.getText());
                topSheetShown = true;
            } else {
                topSheetShown = false;
                filterSheet.dismissPop();
            }
        }
    }

    /**
     * The jybs row is relabeled from sortMode just before showing, so it matches the current time
     * range: -2 gives the profit-amount text and any other mode the jyynlz text.
     */
    private void toggleSortSheet(View anchorView) {
        if (sortSheet != null) {
            if (!sortSheet.isPopShowing() && !sortSheetShown) {
                updateSortLabel(sortMode, jybsText);
                sortSheet.showPop(anchorView);
                ImageReversalAnimation.reverse(arrow2);
                filterText2.setText(filterText2.getText());
                sortSheetShown = true;
            } else {
                sortSheetShown = false;
                sortSheet.dismissPop();
            }
        }
    }

    /**
     * One StringBuilder serves every selection and is cleared at the start of each one. When
     * isMore13Week is true, rb_lastest_week starts checked and the
     * rb_lastest_day/rb_lastest_two_week visibility is switched. When false, rb_jybs_low starts
     * checked and three rows are made visible.
     */
    private void showSortPop(final Context context, boolean isMore13Week, final CallBack<Pair<Integer, String>> callBack) {
        final StringBuilder stringBuilder = new StringBuilder(7);

        LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
        View view = mLayoutInflater.inflate(R.layout.simple_pop_trader_filter, null);
        sortSheet = new TopSheetPop(getActivity()).setContentView(view);

        NestRadioGroup nestRadioGroup = view.findViewById(R.id.pop_layout);
        TextView tv_gshl = view.findViewById(R.id.tv_gshl);
        TextView tv_ykds = view.findViewById(R.id.tv_ykds);
        TextView tv_zdhc = view.findViewById(R.id.tv_zdhc);
        TextView tv_fsrs = view.findViewById(R.id.tv_fsrs);
        TextView tv_jyzq = view.findViewById(R.id.tv_jyzq);
        jybsText = view.findViewById(R.id.tv_jybs);
        final TextView[] boldTextViews = {tv_gshl, tv_ykds, tv_zdhc, tv_fsrs, tv_jyzq, jybsText};

        LinearLayout linearlGshl = view.findViewById(R.id.ll_gshl);
        LinearLayout linearlFsrs = view.findViewById(R.id.ll_fsrs);
        LinearLayout linearJybs = view.findViewById(R.id.ll_jybs);

        if (isMore13Week) {
            RadioButton rb = view.findViewById(R.id.rb_lastest_week);
            rb.setChecked(true);
            view.findViewById(R.id.rb_lastest_day).setVisibility(View.GONE);
            view.findViewById(R.id.rb_lastest_two_week).setVisibility(View.VISIBLE);
        } else {
            RadioButton rb = view.findViewById(R.id.rb_jybs_low);
            rb.setChecked(true);
            linearlGshl.setVisibility(View.VISIBLE);
            linearlFsrs.setVisibility(View.VISIBLE);
            linearJybs.setVisibility(View.VISIBLE);
        }

        // All six headings are reset to color_666666, then the chosen one gets color_ff6200 and
        // starts the label. Example: rb_ykds_up gives tv_ykds's text followed by the
        // from_low_to_up string.
        nestRadioGroup.setOnCheckedChangeListener((group, checkId) -> {
            stringBuilder.setLength(0);
            RadioButton rb;
            final String textOfRB;

            for (TextView textView : boldTextViews) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
            }

            if (checkId == R.id.rb_gshl_low) {
                tv_gshl.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                stringBuilder.append(tv_gshl.getText());
                stringBuilder.append(context.getString(R.string.from_up_to_low));
            } else if (checkId == R.id.rb_gshl_up) {
                tv_gshl.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                stringBuilder.append(tv_gshl.getText());
                stringBuilder.append(context.getString(R.string.from_low_to_up));
            } else if (checkId == R.id.rb_ykds_low) {
                tv_ykds.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                stringBuilder.append(tv_ykds.getText());
                stringBuilder.append(context.getString(R.string.from_up_to_low));
            } else if (checkId == R.id.rb_ykds_up) {
                tv_ykds.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                stringBuilder.append(tv_ykds.getText());
                stringBuilder.append(context.getString(R.string.from_low_to_up));
            } else if (checkId == R.id.rb_zdhc_low) {
                tv_zdhc.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                stringBuilder.append(tv_zdhc.getText());
                stringBuilder.append(context.getString(R.string.from_up_to_low));
            } else if (checkId == R.id.rb_zdhc_up) {
                tv_zdhc.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                stringBuilder.append(tv_zdhc.getText());
                stringBuilder.append(context.getString(R.string.from_low_to_up));
            } else if (checkId == R.id.rb_fsrs_low) {
                tv_fsrs.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                stringBuilder.append(tv_fsrs.getText());
                stringBuilder.append(context.getString(R.string.from_up_to_low));
            } else if (checkId == R.id.rb_fsrs_up) {
                tv_fsrs.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                stringBuilder.append(tv_fsrs.getText());
                stringBuilder.append(context.getString(R.string.from_low_to_up));
            } else if (checkId == R.id.rb_jyzq_low) {
                tv_jyzq.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                stringBuilder.append(tv_jyzq.getText());
                stringBuilder.append(context.getString(R.string.from_up_to_low));
            } else if (checkId == R.id.rb_jyzq_up) {
                tv_jyzq.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                stringBuilder.append(tv_jyzq.getText());
                stringBuilder.append(context.getString(R.string.from_low_to_up));
            } else if (checkId == R.id.rb_jybs_low) {
                jybsText.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                stringBuilder.append(jybsText.getText());
                stringBuilder.append(context.getString(R.string.from_up_to_low));
            } else if (checkId == R.id.rb_jybs_up) {
                jybsText.setTextColor(ContextCompat.getColor(context, R.color.color_ff6200));
                stringBuilder.append(jybsText.getText());
                stringBuilder.append(context.getString(R.string.from_low_to_up));
            }

            // The button's own text is used only in the isMore13Week branch below.
            rb = group.findViewById(checkId);
            textOfRB = rb.getText().toString();

            // The sheet is dismissed before the callback, so the arrow is restored even if the
            // reload that follows is slow.
            sortSheet.dismissPop();
            if (callBack != null) {
                if (isMore13Week) {
                    callBack.onCallBack(Pair.create(checkId, textOfRB));
                } else {
                    callBack.onCallBack(Pair.create(checkId, stringBuilder.toString()));
                }
            }
        });
    }

    /**
     * Listens on the local broadcast action for follow-status changes; the receiver edits
     * followedKeys in place.
     */
    private void registerFollowReceiver() {
        //检测是否关注交易员
        IntentFilter filter = new IntentFilter("com.followMe.followMe.trader.follow.status.change");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(followReceiver, filter);
    }

    /**
     * followReceiver is assigned in its initializer, so the check passes whenever the field has
     * not been reassigned.
     */
    private void unregisterFollowReceiver() {
        if (followReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(followReceiver);
        }
    }

    /**
     * Runs from onCreate, often before adImage is bound, and the filter then drops the response.
     * The image is shown only for a non-empty srcUrl, and a tap opens the notice link through
     * ActivityTools.toWebActivity. Errors are only printed.
     */
    private void loadAdvertising() {

        adDisposable = new CommonBusinessImpl().getNotice()
                .filter(response -> adImage != null && response.isSuccess())
                .map(Response::getData)
                .compose(RxUtils.applySchedulers())
                .subscribe(noticeBean -> {
                    if (!TextUtils.isEmpty(noticeBean.srcUrl)) {
                        adImage.setVisibility(View.VISIBLE);
                        GlideApp.with(this).load(noticeBean.srcUrl).into(adImage);
                        adImage.setOnClickListener(v -> {
                            ActivityTools.toWebActivity(activity, noticeBean.link);
                        });
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Requests 15 traders per page with the current sort state, sending the recycler's zero-based
     * page plus one. The success listener then reloads followedKeys after each page.
     */
    private void requestTraders() {
        tradeBusiness.getTraders(this, "fmSam", "" + traderType
                , recyclerView.getCurrentPage() + 1, 15, sortMode, sortField, sortOrder, null, recyclerView.getResponseCallback());
        recyclerView.setOnLoadSuccessListener(list -> loadFollowedKeys());
    }

    /**
     * A logged-in user gets the follow list from getRelations, replacing the field so later
     * broadcasts edit the new list. A logged-out user gets an empty list. Either way the adapter
     * is re-pointed and redrawn.
     */
    private void loadFollowedKeys() {
        if (UserManager.isLoggedIn()) {
            tradeBusiness.getRelations(this)
                    .subscribe(relationsResponse -> {
                        List<String> follows = relationsResponse.getFollows();
                        followedKeys = follows;
                        adapter.setFollowedKeys(follows);
                        adapter.notifyDataSetChanged();
                    }, Throwable::printStackTrace);
        } else {
            followedKeys = new ArrayList<>();
            adapter.setFollowedKeys(followedKeys);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the same key format as followedKeys. Example: traderId 42 and idSum 3 give "42_3";
     * missing extras default to -1, giving "-1_-1". The list changes only when the refresh flag is
     * set. Adding skips duplicates, removing an absent key does nothing, and any exception is only
     * logged.
     */
    private BroadcastReceiver followReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                int traderId = intent.getIntExtra("CONTENT_PARAMETER", -1);
                boolean isRefresh = intent.getBooleanExtra("CONTENT_PARAMETER_2", false);
                boolean isPopupWindowDismiss = intent.getBooleanExtra("CONTENT_PARAMETER_3", false);
                boolean isFollowed = intent.getBooleanExtra("CONTENT_PARAMETER_4", false);
                int idSum = intent.getIntExtra("CONTENT_PARAMETER_8", -1);
                String key = traderId + "_" + idSum;
                // Forwards a request to close a trader popup when the sender asks for it,
                // regardless of the refresh flag.
                if (isPopupWindowDismiss) {
                    Intent diss = new Intent();
                    diss.setAction("com.followMe.followMe.blog.DISMISS_TRADER_POPUP_WINDOW");
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(diss);
                }

                if (isRefresh) {
                    if (isFollowed) {
                        LogUtils.i("Follow status change : trader id = " + traderId + " ");
                        // add follow
                        if (!followedKeys.contains(key)) {
                            followedKeys.add(key);
                        }
                    } else {
                        LogUtils.i("Cancel Follow status change : trader id = " + traderId + " ");
                        // remove follow
                        followedKeys.remove(key);
                        LogUtils.i("Cancel Follow status change : trader id = " + traderId + " ");
                    }
                    adapter.setFollowedKeys(followedKeys);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    };

    /**
     * "DESC" maps to from_up_to_low; any other value, including null, maps to from_low_to_up.
     */
    @NonNull
    private String getSortOrderText() {
        return getString(TextUtils.equals(sortOrder, "DESC") ? R.string.from_up_to_low : R.string.from_low_to_up);
    }

    private void setDefaultFilterText() {
        // These labels correspond to the defaults sortMode -3, "Score" and "DESC".
        filterText1.setText(getString(R.string.jyzq) + getString(R.string.followtraders_more_than_13_week));
        filterText2.setText(getString(R.string.jyynlz) + getString(R.string.from_up_to_low));
    }

    /**
     * With no bundle the fields keep their defaults. A bundle without CONTENT_PARAMETER_3 yields
     * 0, because getInt defaults to 0.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            traderType = arguments.getInt("CONTENT_PARAMETER_3");
            hideSearchTab = arguments.getBoolean("CONTENT_PARAMETER_4",false);
        }
    }

    /**
     * No presenter is supplied; data comes straight from TradeBusiness and CommonBusinessImpl.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Opens or closes the matching sheet, or opens the search screen with the current sort state
     * and no transition animation. The analytics helper is called for every click, whichever
     * branch ran.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_arrow1 || id == R.id.tv_filter1 || id == R.id.linearl_filter1) {
            LogUtils.i(" click = " + v.getId());
            toggleFilterSheet(v);
        } else if (id == R.id.iv_arrow2 || id == R.id.tv_filter2 || id == R.id.linearl_filter2) {
            toggleSortSheet(v);
        } else if (id == R.id.searchIV) {
            TraderSearchOldActivity.start(getActivity(),sortField,sortMode,sortOrder);
            getActivity().overridePendingTransition(0, 0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Requires the adapter, so it must not be called before onCreateView.
     */
    public void setSortMode(int mode) {
        adapter.setSortMode(mode);
    }

    /**
     * Any mode other than -2 gets the jyynlz label.
     */
    public void updateSortLabel(int mode, TextView textView) {
        if (mode == -3) {
            textView.setText(R.string.jyynlz);
        } else if (mode == -2) {
            textView.setText(R.string.followtraders_profit_amount);
        } else {
            textView.setText(R.string.jyynlz);
        }
    }

    /**
     * Only assigns the fields, with no adapter update or reload; the values apply on the next
     * request. readArguments in onCreate writes traderType from the arguments, so before onCreate
     * only the sort values survive.
     */
    public void setQueryParams(int tradeTraderType,String sortField,String sortOrder,int sortMode) {
        this.traderType = tradeTraderType;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        this.sortMode = sortMode;
    }

}
