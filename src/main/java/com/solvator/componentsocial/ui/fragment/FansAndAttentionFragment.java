/*
 * Shows a paged list of followed users (listType 0) or fans (any other value), either for the
 * current user (targetUserId <= 0) or for another user. The list view calls requestListener, which
 * runs loadData2; that picks socialBusiness for the user's own lists, whose results go straight to
 * the list view's callback, or a tradeBusiness Rx stream whose pages pass through showUsers. Every
 * request also reports a total count to countCallback, which forwards it to the host's callback
 * and to EventBus. A follow tap follows at once, while a tap on someone already followed opens the
 * unfollow sheet, which remembers the row in clickedPosition. onCreate reads the arguments before
 * onCreateView builds the adapter from them.
 */
package com.solvator.componentsocial.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.event.FansAttentionUserChange;
import com.solvator.basiclib.event.NotifyOpenNotificationEvent;
import com.solvator.basiclib.expand.qmui.TipDialogHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.api.impl.TradeBusinessImpl;
import com.solvator.basiclib.net.api.inter.TradeBusiness;
import com.solvator.basiclib.net.model.newmodel.response.GetMyAttentionResponse;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;
import com.solvator.basiclib.widget.list.XRecyclerViewWithLoadingEx;
import com.solvator.componentservice.socialServices.OnResponseCallback;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.adapter.FansAndAttentionAdapter;
import com.solvator.componentsocial.model.ViewModel.SearchPeopleViewModel;
import com.solvator.componentsocial.net.SocialMicroBlogBusiness;
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl;
import com.solvator.widget.dialog.BottomSheetTextDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用粉丝关注页面
 */
public class FansAndAttentionFragment extends BaseFragment  {


    public static final String TAG = "FansAndAttentionFragment";
    /**
     * Stays -1 when no arguments are given, which falls into the fans branch of loadData2.
     */
    private int listType = -1;//0是关注列表，1是粉丝列表
    /**
     * A value of 0 or below, including the default -1, selects the current user's own lists.
     */
    private int targetUserId = -1;
    private XRecyclerViewWithLoadingEx listView;
    private FansAndAttentionAdapter adapter;
    /**
     * Set by the host through setResponseCallback; while null, counts are only posted to EventBus.
     */
    private OnResponseCallback responseCallback = null;
    private boolean firstVisible = true;
    private SocialMicroBlogBusiness socialBusiness;
    private TradeBusiness tradeBusiness;
    /**
     * Holds the tapped row between opening the unfollow sheet and pressing confirm.
     */
    private int clickedPosition;
    private QMUIBottomSheet bottomSheet;
    /**
     * Start time for a fans list pass, fixed on the first page so later pages send the same value.
     */
    private long requestTime;


    /**
     * The page argument is ignored; loadData2 works out the page from the list view itself.
     */
    private XRecyclerViewWithLoadingEx.RequestDataListener requestListener
            = page -> loadData2();

    private void loadData2() {
        // Requests one past the list view's current page, e.g. 2 becomes 3, always 15 rows per
        // page.
        int currentPage = listView.getCurrentPage() + 1;
        if (listType == 0) {//关注
            if (targetUserId <= 0) {
                // Own follow list: results go to the list view's callback directly, so showUsers
                // is not used on this path.
                socialBusiness.getMyAttentionsSocial2(this, currentPage, 15,"", listView.getResponseCallback(),countCallback);
            } else {
                // Another user's follows: the stream is disposed at DESTROY, and errors reach the
                // list view's onFail so its loading state ends.
                tradeBusiness.getUserAttentions(this, targetUserId, currentPage, 15,countCallback).compose(RxUtils.applySchedulers())
                        .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(this::showUsers, throwable -> {
                    throwable.printStackTrace();
                    listView.getResponseCallback().onFail(throwable);
                });
            }
        } else {//粉丝
            // e.g. page 1 requested at time T stores T; pages 2 and 3 then reuse T until page 1 is
            // requested again.
            if (requestTime == 0 || currentPage == 1) {
                requestTime = System.currentTimeMillis();
            }
            if (targetUserId <= 0) {
                socialBusiness.getMyFansSocial2(this, currentPage, 15, requestTime,listView.getResponseCallback(),countCallback);
            } else {
                tradeBusiness.getUserFans(this, targetUserId, currentPage, 15,countCallback).compose(RxUtils.applySchedulers()).compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(this::showUsers, throwable -> {
                            throwable.printStackTrace();
                            listView.getResponseCallback().onFail(throwable);
                        });
            }
        }
    }

    /**
     * The keys match those read in onCreate; pass targetUserId <= 0 for the current user and
     * listType 0 for follows.
     */
    public static FansAndAttentionFragment newInstance(int targetUserId, int listType) {
        FansAndAttentionFragment fragment = new FansAndAttentionFragment();
        Bundle args = new Bundle();
        args.putInt("CONTENT_PARAMETER", targetUserId);
        args.putInt("CONTENT_PARAMETER_2", listType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Drops null entries and entries without user info, so a page can hold fewer than 15 rows.
     */
    private void showUsers(List<GetMyAttentionResponse> datas) {
        List<SearchPeopleViewModel> sources = new ArrayList<>();
        for (GetMyAttentionResponse data : datas) {
            if (data != null && data.getUserInfo() != null) {
                SearchPeopleViewModel viewModel = new SearchPeopleViewModel(data);
                sources.add(viewModel);
            }
        }

        listView.getResponseCallback().onSuccess(sources, -1);
    }

    /**
     * One call serves both follow and unfollow; on success the row's relation is flipped in place,
     * the list is refreshed, and a one-second tip is shown. onFail does nothing, so the row keeps
     * its old state.
     */
    private void attentionUser2(int targetUserId, int position) {
        new MicroBlogBusinessImpl().attentionUser(getActivity(), targetUserId, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                EventBus.getDefault().post(new NotifyOpenNotificationEvent(ResUtils.getString2(R.string.notify_attention_success), "last_noti_time_attention"));
                SearchPeopleViewModel viewModel = adapter.getData().get(position);
                // Inverts only whether we follow them, keeping whether they follow us.
                viewModel.setRelation(AttentionButton.Companion.wrapRelation(!viewModel.getRelation().isAttentionHe(), viewModel.getRelation().isAttentionMe()));
                adapter.getData().set(position, viewModel);
                adapter.notifyItemChanged(position);
                listView.refreshData();
                // The tip text follows the new state: followed shows the success text, unfollowed
                // the cancel text.
                if (viewModel.getRelation().isAttentionHe()) {
                    TipDialogHelperKt.showTime(TipDialogHelperKt.createTipDialog(activity, ResUtils.getString2(R.string.attention_success), 2), 1000L);
                } else {
                    TipDialogHelperKt.showTime(TipDialogHelperKt.createTipDialog(activity, ResUtils.getString2(R.string.cancel_attention_success), 2), 1000L);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
            }
        });
    }

    /**
     * Built once from onCreateView; falls back to the top activity when the activity field is
     * null.
     */
    private void createUnfollowDialog() {
        bottomSheet = new BottomSheetTextDialog(this.activity == null? ActivityUtils.getTopActivity() : activity)
                .setStyle(2)
                .addTitle(ResUtils.getString2(R.string.no_attention_this_user), ResUtils.getColor(R.color.second_text_color)
                        , ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), ResUtils.getColor(R.color.color_f4f5f8), "")
                .addItem(ResUtils.getString2(R.string.confirm), ResUtils.getColorStateList2(com.solvator.basiclib.R.color.color_common_popupwindow),
                        ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), -1, R.id.btn_submit)
                .addDivider()
                .addItem(ResUtils.getString2(R.string.cancel), ResUtils.getColorStateList2(com.solvator.basiclib.R.color.color_common_popupwindow),
                        ResUtils.getDimension2(com.solvator.widget.R.dimen.x34), -1, R.id.cancel)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
            // Tags are the ids given to addItem; the title's tag is a String, so tapping it
            // neither unfollows nor dismisses.
            if (tag instanceof Integer) {
                int integer = (int) tag;
                if (integer == R.id.btn_submit) {
                    SearchPeopleViewModel viewModel = adapter.getData().get(clickedPosition);
                    attentionUser2(viewModel.getUserId(), clickedPosition);
                }
                dialog.dismiss();
            }
        }).build();
    }

    /**
     * Total counts above 0 are sent as text and others as an empty string, e.g. 12 becomes "12"
     * and 0 becomes "".
     */
    private ResponseCallback<Integer> countCallback = new ResponseCallback<Integer>() {
        @Override
        public void onSuccess(Integer data) {
            if (responseCallback != null) {//回调更新数字
                // post runs the callback from the list view's message queue.
                listView.post(() -> responseCallback.onResponseCallback(data > 0 ? data + "" : "", 0));
            }
            // listType goes with the count so listeners can tell follow counts from fan counts.
            EventBus.getDefault().post(new FansAttentionUserChange(listType, data));
        }

        @Override
        public void onFail(Throwable throwable) {
            throwable.printStackTrace();
        }
    };

    //回调返回
    public void setResponseCallback(OnResponseCallback callback) {
        responseCallback = callback;
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * The business objects and arguments are set here so onCreateView and the first request can
     * use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        socialBusiness = new SocialMicroBlogBusinessImpl();
        tradeBusiness = new TradeBusinessImpl();
        if (getArguments() != null) {
            targetUserId = getArguments().getInt("CONTENT_PARAMETER");
            listType = getArguments().getInt("CONTENT_PARAMETER_2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fans_and_attention, container, false);
        View root = view.findViewById(R.id.root);
        // -1 is the ARGB value of opaque white.
        root.setBackgroundColor(-1);
        listView = view.findViewById(R.id.listview);
        // The last argument tells the adapter whether this is the current user's own list.
        adapter = new FansAndAttentionAdapter(getActivity(), null, targetUserId <= 0);
        listView.setSkeleton(R.layout.item_skeleton_fans_attention);
        listView.setShowLoadMore(true);
        listView.setAdapter(adapter);
        listView.setRequestDataListener(requestListener);
        // Starts the first request through requestListener and loadData2.
        listView.loadRequestData();

        // Not yet following: follow at once; already following: confirm through the sheet first.
        adapter.setAttentionClickListener((attentionStatus, position, view1) -> {
            SearchPeopleViewModel viewModel = adapter.getData().get(position);
            if (!viewModel.getRelation().isAttentionHe()) {
                attentionUser2(viewModel.getUserId(), position);
            } else {
                clickedPosition = position;
                // bottomSheet exists by now because createUnfollowDialog runs before the view is
                // returned.
                bottomSheet.show();
            }

        });

        createUnfollowDialog();
        return view;
    }

    /**
     * Left empty because loading is driven by the list view rather than the base lazy load.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && firstVisible && listView != null) {
            firstVisible = false;
        }
    }

    /**
     * Returns null until onCreateView has run.
     */
    public XRecyclerViewWithLoadingEx getListView() {
        return listView;
    }
}
