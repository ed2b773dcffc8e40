/*
 * Shows the combined search results for one keyword: a RecommendFragment child, created with that
 * keyword, fills the screen, and its adapter header holds a people section listing matching users
 * above a block of up to three matching topics. onCreateView embeds the child and registers a
 * header callback that builds the people header and captures its inner RecyclerView.
 * loadSearchResults then asks the search service, and showSearchResult rebuilds the user adapter,
 * its topic header and its layout from the response. The users and topics lists, the two total
 * counts and the header views are fields shared by these steps, so a pull-to-refresh or a
 * fans/attention event reloads through the same path. Following or unfollowing a user updates the
 * first user entry in place and broadcasts the change over EventBus.
 */
package com.solvator.componentsocial.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.base.BaseFragment;
import com.solvator.basiclib.base.BasePresenter;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.callback.ResponseCallback;
import com.solvator.basiclib.callback.blog.OnBlogRecyclerRefreshListener;
import com.solvator.basiclib.callback.blog.OnBlogRecyclerViewListener;
import com.solvator.basiclib.event.NotifyFansAndAttentionDataChangeEvent;
import com.solvator.basiclib.event.NotifyOpenNotificationEvent;
import com.solvator.basiclib.expand.glide.RoundedCornersTransformation;
import com.solvator.basiclib.expand.qmui.TipDialogHelperKt;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.expand.view.ViewHelperKt;
import com.solvator.basiclib.expand.view.listener.ConfirmListener;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.manager.UserManager;
import com.solvator.basiclib.net.api.impl.MicroBlogBusinessImpl;
import com.solvator.basiclib.net.model.newmodel.response.GlobalSearchResultInfoModel;
import com.solvator.basiclib.utils.DoubleUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;
import com.solvator.basiclib.widget.button.attentionbutton.OnAttentionButtonClickListener;
import com.solvator.basiclib.widget.imageview.AvatarImage;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.net.SocialMicroBlogBusiness;
import com.solvator.componentsocial.net.SocialMicroBlogBusinessImpl;
import com.solvator.componentsocial.ui.fragment.newblogs.RecommendFragment;
import com.solvator.quickadapter.MultiAdapterWrap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 全部搜索结果页
 */
public class AllSearchFragment extends BaseFragment {

    /**
     * The keyword travels in the arguments under "CONTENT_PARAMETER", so it survives fragment
     * re-creation; onCreate reads it back from the same key.
     */
    public static AllSearchFragment newInstance(String keyword) {
        AllSearchFragment fragment = new AllSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CONTENT_PARAMETER", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Points at the user list inside the people header; it is reassigned every time
     * createPeopleHeaderView runs, so it always refers to the most recently built header.
     */
    private RecyclerView recyclerView;
    private RecyclerViewAdapter adapter;
    private String keyword;
    /**
     * Total counts reported by the server, which can exceed the number of returned items; they
     * decide whether the "more" link, the second divider and the extra bottom padding appear.
     */
    private int userTotalCount = 0;
    private int topicTotalCount = 0;
    private List<GlobalSearchResultInfoModel.UserInfoBean.ItemsBean> users;
    /**
     * Reassigned to the server's list object whenever the response contains topic info, rather
     * than refilled like users.
     */
    private List<GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX> topics;
    private View topicHeaderView;
    private View peopleHeaderView;
    private RecommendFragment recommendFragment;
    private SocialMicroBlogBusiness business;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString("CONTENT_PARAMETER");
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The service object and both lists are created here, before loadSearchResults runs,
        // because the callbacks below read them.
        View view = inflater.inflate(R.layout.blog_search_all_result, null);
        business = new SocialMicroBlogBusinessImpl();
        users = new ArrayList<>();
        topics = new ArrayList<>();
        recommendFragment = RecommendFragment.Companion.newInstanceWithSearchKey(5, keyword);
        recommendFragment.setRecyclerViewListener(new OnBlogRecyclerViewListener() {
            @Override
            public void onScrolled(@Nullable RecyclerView recyclerView, int dx, int dy) {
                // Only scrolls of more than 10 pixels in either direction close the keyboard, so
                // small jitters while typing leave it open.
                if (Math.abs(dy) > 10) {
                    KeyboardUtils.hideSoftInput(activity);
                }
            }
        });
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.container, recommendFragment);
        transaction.commit();

        // showSearchResult uses recyclerView and peopleHeaderView, which are assigned only inside
        // this callback, so the header must have been built before a search response is shown.
        // Removing all headers first keeps a rebuilt header from stacking on an older one.
        recommendFragment.setAddHeaderViewCallBack((parentContainer, adapter) -> {
            if (adapter != null) {
                adapter.removeAllHeaderView();
                peopleHeaderView = createPeopleHeaderView();
                peopleHeaderView.setVisibility(View.GONE);
                adapter.addHeaderView(peopleHeaderView);
            }
        });
        loadSearchResults();
        //刷新监听
        recommendFragment.setRefreshListener(new OnBlogRecyclerRefreshListener() {
            @Override
            public void onRefresh(@Nullable RecyclerView recyclerView) {
                loadSearchResults();

            }
        });
        return view;
    }

    /**
     * Inflated without a parent, then its inner RecyclerView is stored in the recyclerView field
     * as a side effect so showSearchResult can attach the user adapter to it.
     */
    @NonNull
    private View createPeopleHeaderView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_blog_search_all_people, null, false);
        recyclerView = headerView.findViewById(R.id.recyclerView);
        return headerView;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

    /**
     * The fragment itself is passed to globalSearch along with the keyword; a null response is
     * ignored and a failure is only printed, so the previous results stay on screen in both cases.
     */
    private void loadSearchResults() {
        business.globalSearch(this, keyword, new ResponseCallback<GlobalSearchResultInfoModel>() {
            @Override
            public void onSuccess(@Nullable GlobalSearchResultInfoModel data) {
                if (data == null) {
                    return;
                }
                showSearchResult(data);
            }

            @Override
            public void onFail(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Each of the three binders shows its container and fills it from views whose IDs carry the
     * matching suffix 01, 02 or 03, then attaches the throttled click handler.
     */
    private void bindFirstTopic(ConstraintLayout container, GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX info) {
        container.setVisibility(View.VISIBLE);
        fillTopicItem(info,
                container.findViewById(R.id.iv_pic_01),
                container.findViewById(R.id.tv_title_01),
                container.findViewById(R.id.tv_new_01),
                container.findViewById(R.id.tv_info_01)
        );
        bindTopicClick(info, container);
    }

    /**
     * Same as bindFirstTopic, but for the second slot and its "_02" views.
     */
    private void bindSecondTopic(ConstraintLayout container, GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX info) {
        container.setVisibility(View.VISIBLE);
        fillTopicItem(info,
                container.findViewById(R.id.iv_pic_02),
                container.findViewById(R.id.tv_title_02),
                container.findViewById(R.id.tv_new_02),
                container.findViewById(R.id.tv_info_02)
        );
        bindTopicClick(info, container);
    }

    /**
     * Same as bindFirstTopic, but for the third slot and its "_03" views.
     */
    private void bindThirdTopic(ConstraintLayout container, GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX info) {
        container.setVisibility(View.VISIBLE);
        fillTopicItem(info,
                container.findViewById(R.id.iv_pic_03),
                container.findViewById(R.id.tv_title_03),
                container.findViewById(R.id.tv_new_03),
                container.findViewById(R.id.tv_info_03)
        );
        bindTopicClick(info, container);
    }

    /**
     * Builds the stats line as "<watch label> <reads> <discuss label> <comments>", with both
     * counts formatted by DoubleUtil.getThousandString, then loads the icon, sets the title and
     * toggles the "new" badge.
     */
    private void fillTopicItem(GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX info, ImageView ivPic, TextView tvTitle, TextView tvNew, TextView tvInfo) {
        String sb = ResUtils.getString2(R.string.social_watch_str) + " " +
                DoubleUtil.getThousandString(info.getStatisticsInfo().getReadCount()) +
                " " +
                ResUtils.getString2(R.string.social_discuss_str) +
                " " +
                DoubleUtil.getThousandString(info.getStatisticsInfo().getCommentCount());
        tvInfo.setText(sb);
        // Decodes as RGB_565 to halve bitmap memory, centre-crops, then rounds the corners by the
        // x12 dimension.
        GlideApp.with(activity).asBitmap().load(info.getIcon())
                .format(DecodeFormat.PREFER_RGB_565)
                .apply(new RequestOptions().centerCrop()
                        .transform(new RoundedCornersTransformation(ResUtils.getDimensionPixelOffset2(R.dimen.x12), 0)))
                .into(ivPic);
        tvTitle.setText(info.getTitle());
        tvNew.setVisibility(info.isIsNew() ? View.VISIBLE : View.GONE);
        // A brand whose auth status equals 20 gets a blue badge drawn to the right of the title;
        // in every other case the drawables are cleared so the title shows no badge.
        if (info.getBrandInfo() != null && info.getBrandInfo().getAuthStatus() == 20) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ResUtils.getDrawable2(R.mipmap.social_icon_brand_settled_blue), null);
            tvTitle.setCompoundDrawablePadding((int) ResUtils.getDimension2(R.dimen.x12));
        } else {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Fills only as many of the three fixed containers as there are topics, in list order.
     */
    private void bindTopicContainers(View headerView, @NonNull List<GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX> topics) {

        ConstraintLayout container1 = headerView.findViewById(R.id.container_01);
        ConstraintLayout container2 = headerView.findViewById(R.id.container_02);
        ConstraintLayout container3 = headerView.findViewById(R.id.container_03);

        // Only lists of one, two or three topics are bound; the switch has no other case. For
        // example, with two topics container_01 and container_02 are shown and container_03 keeps
        // its layout visibility.
        switch (topics.size()) {
            case 1:
                bindFirstTopic(container1, topics.get(0));
                break;
            case 2:
                bindFirstTopic(container1, topics.get(0));
                bindSecondTopic(container2, topics.get(1));
                break;
            case 3:
                bindFirstTopic(container1, topics.get(0));
                bindSecondTopic(container2, topics.get(1));
                bindThirdTopic(container3, topics.get(2));
                break;
        }

    }

    /**
     * Builds the topic header freshly on every call and adds it to the given user adapter; since
     * showSearchResult creates a new adapter each time, headers do not pile up across reloads.
     */
    private void addTopicHeader(List<GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX> topics,
                                RecyclerViewAdapter adapter,
                                RecyclerView recyclerView) {
        topicHeaderView = View.inflate(activity, R.layout.header_recyclerview_global_search_all, null);
        if (!topics.isEmpty()) {
            bindTopicContainers(topicHeaderView, topics);
            topicHeaderView.findViewById(R.id.divider_01).setVisibility(View.VISIBLE);
            // The "more" link appears only when the server reports more than three topics; for
            // instance a total of 7 with 3 items shown. Tapping it switches the parent
            // SearchResultFragment's pager to page index 2.
            if (topicTotalCount > 3) {
                topicHeaderView.findViewById(R.id.ll_more).setVisibility(View.VISIBLE);
                topicHeaderView.findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        ((SearchResultFragment) getParentFragment()).viewPager.setCurrentItem(2);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        // The second divider is shown only when the server reports at least one user, and hidden
        // otherwise.
        if (userTotalCount != 0) {
            topicHeaderView.findViewById(R.id.divider_02).setVisibility(View.VISIBLE);
        } else {
            topicHeaderView.findViewById(R.id.divider_02).setVisibility(View.GONE);
        }
        // With two or more users, bottom padding of y20 is added to the user list.
        if (userTotalCount > 1) {
            recyclerView.setPadding(0, 0, 0, (int) ResUtils.getDimension2(R.dimen.y20));
        }
        adapter.addHeaderView(topicHeaderView);
    }

    /**
     * Sends the follow toggle for userId; on success it broadcasts the change and then updates the
     * local copy of the first user so the button and counts redraw without a reload. A failure is
     * ignored, so nothing changes locally.
     */
    final void toggleAttention(int userId) {
        new MicroBlogBusinessImpl().attentionUser(activity, userId, new ResponseCallback<Boolean>() {
            @Override
            public void onSuccess(@Nullable Boolean data) {
                // The fans/attention event is posted with type -1, which this fragment's own
                // subscriber ignores, so the toggle does not trigger a full reload here.
                EventBus.getDefault()
                        .post(new NotifyOpenNotificationEvent(ResUtils.getString2(R.string.notify_attention_success), "last_noti_time_attention"));
                //发出粉丝和关注数量刷新广播
                EventBus.getDefault()
                        .post(new NotifyFansAndAttentionDataChangeEvent(-1));

                //刷新关注按钮状态
                if (!users.isEmpty()) {
                    GlobalSearchResultInfoModel.UserInfoBean.ItemsBean info = users.get(0);
                    // attentionHe is inverted and attentionMe kept. The fans count string is then
                    // shifted by one in the same direction: "12" becomes "13" after a follow and
                    // "11" after an unfollow.
                    info.setRelation(AttentionButton.Companion.wrapRelation(!info.getRelation().isAttentionHe(), info.getRelation().isAttentionMe()));
                    //修改粉丝数量
                    info.setFansCount(Integer.parseInt(info.getFansCount()) + (info.getRelation().isAttentionHe() ? 1 : -1) + "");
                    // A full refresh makes the adapter redraw the changed entry with its new
                    // relation and count.
                    adapter.notifyDataSetChanged();

                    // The 1000 ms tip reads "follow succeeded" or "unfollow succeeded" based on
                    // the relation after the flip.
                    if (info.getRelation().isAttentionHe()) {
                        TipDialogHelperKt.showTime(TipDialogHelperKt.createTipDialog(activity, ResUtils.getString2(R.string.attention_success), 2), 1000L);
                    } else {
                        TipDialogHelperKt.showTime(TipDialogHelperKt.createTipDialog(activity, ResUtils.getString2(R.string.cancel_attention_success), 2), 1000L);
                    }
                }
            }

            @Override
            public void onFail(Throwable e) {

            }
        });
    }

    /**
     * Events of any type other than -1 reload the whole search result.
     */
    @Subscribe
    public void event(NotifyFansAndAttentionDataChangeEvent event) {
        if (event.getType() != -1) {
            loadSearchResults();
        }
    }

    //topicItem绑定点击事件
    private void bindTopicClick(GlobalSearchResultInfoModel.TopicInfoBean.ItemsBeanX info, View parent) {
        // A one-element array gives the lambda a mutable holder for the last accepted click time,
        // so each container has its own throttle. A tap within 1000 ms of the previous accepted
        // one does nothing.
        final long[] l = {0L};
        parent.setOnClickListener(v -> {
            if (System.currentTimeMillis() > l[0] + 1000) {
                l[0] = System.currentTimeMillis();
                // Category 2 topics open a symbol detail page named after the title with every '#'
                // and '$' removed; for example "#ABC$" becomes "ABC". All other categories route
                // to "/social/topicgather" with the topic id and source "FromSearch".
                if (info.getCategory() == 2) {
                    ActivityRouterHelper.openSymbolDetail(info.getTitle().replace("#", "").replace("$", ""));
                } else {
                    ((ARouter.getInstance().build("/social/topicgather"))
                            .withInt("id", info.getId()))
                            .withString("source", "FromSearch")
                            .navigation(activity);
                }
            }
        });
    }

    /**
     * Rebuilds the user section from a response and re-adds the topic header to it.
     */
    public void showSearchResult(GlobalSearchResultInfoModel data) {

        GlobalSearchResultInfoModel.UserInfoBean userInfoBean = data.getUserInfo();
        if (userInfoBean != null) {
            // The users list and userTotalCount are replaced only when the response carries a
            // non-empty user list. Otherwise the earlier users stay in place.
            if (userInfoBean.getItems() != null && !userInfoBean.getItems().isEmpty()) {

                userTotalCount = userInfoBean.getTotalCount();
                users.clear();
                users.addAll(userInfoBean.getItems());
            }
        }

        if (data.getTopicInfo() != null) {
            // The topic list and its total are taken whenever topic info is present at all.
            topics = data.getTopicInfo().getItems();
            topicTotalCount = data.getTopicInfo().getTotalCount();
        }
        // A new adapter wraps the same users list object that toggleAttention later edits, so
        // in-place changes there show up after notifyDataSetChanged.
        adapter = new RecyclerViewAdapter(users);

        // Zero or one user uses a vertical list for the detailed row layout; two or more use a
        // five-column grid of avatars.
        if (users.size() <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        }
        recyclerView.setAdapter(adapter);
        addTopicHeader(topics, adapter, recyclerView);
        // Header-with-empty lets the topic header stay visible even when there are no users, and
        // paging is switched off because all results arrive in one response.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEnableLoadMore(false);
        // The people header shows only when there is at least one topic or one user.
        if (topics.isEmpty() && users.isEmpty()) {
            peopleHeaderView.setVisibility(View.GONE);
        } else {
            peopleHeaderView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Adapts user items into one of two layouts chosen by the item type: type 1 is a compact
     * avatar cell and type 0 is a full row with stats, intro and follow button.
     */
    class RecyclerViewAdapter extends MultiAdapterWrap<GlobalSearchResultInfoModel.UserInfoBean.ItemsBean, BaseViewHolder> implements LoadMoreModule {


        public RecyclerViewAdapter(List<GlobalSearchResultInfoModel.UserInfoBean.ItemsBean> data) {
            super(data);
            // The type numbers here must match the values returned by getType on the items for the
            // right layout to be used.
            this.addItemType(1, R.layout.item_blog_search_people);
            this.addItemType(0, R.layout.item_recyclerview_new_fans_and_attention);
        }

        /**
         * Type 1 items fill only an avatar and a nickname; all other types get the full row with
         * stats, signature, follow button and a tap that opens the user's page.
         */
        @Override
        protected void convert(BaseViewHolder vh, GlobalSearchResultInfoModel.UserInfoBean.ItemsBean bean) {
            if (bean.getType() == 1) {
                AvatarImage ivAvatar = vh.getView(R.id.avatar_image);
                ivAvatar.showSuffix(false);
                //显示头像
                ivAvatar.setAvatar(Integer.parseInt(bean.getBaseInfo().getUserId()), bean.getBaseInfo().getNickName(), 0, 0);
                ImageView iconMore = vh.getView(R.id.icon_more);
                ImageView avatarMask = vh.getView(R.id.avatar_image_place);
                // The "more" icon and mask are hidden first because recycled cells may still show
                // them from the tenth slot.
                iconMore.setVisibility(View.GONE);

                avatarMask.setVisibility(View.GONE);
                //选择第9个位置作为查看更多作者按钮
                if (vh.getAdapterPosition() - adapter.getHeaderLayoutCount() == 9) {
                    // The cell at index 9 after the headers, that is the tenth user, turns into a
                    // "more" button. Its bean's nickname is overwritten with the "more" text, a
                    // half-black circle covers the avatar, and tapping it switches the parent
                    // pager to page index 1.
                    bean.getBaseInfo().setNickName(ResUtils.getString2(R.string.more));
                    iconMore.setVisibility(View.VISIBLE);
                    avatarMask.setVisibility(View.VISIBLE);
                    GlideApp.with(getContext()).load(new ColorDrawable(ResUtils.getColor(R.color.black_half))).apply(new RequestOptions().circleCrop()).into(avatarMask);
                    avatarMask.setOnClickListener(v -> {
                        ((SearchResultFragment) getParentFragment()).viewPager.setCurrentItem(1);
                    });
                }

                // The nickname is parsed as HTML so markup in it is rendered; if parsing throws,
                // the error is logged and the previous text stays.
                try {
                    ((TextView) vh.getView(R.id.nickname)).setText(Html.fromHtml(bean.getBaseInfo().getNickName()));
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            } else {

                ((AvatarImage) vh.getView(R.id.avatar_image)).showSuffix(false);

                ((AvatarImage) vh.getView(R.id.avatar_image)).setAvatar(Integer.parseInt(bean.getBaseInfo().getUserId()), bean.getBaseInfo().getNickName(), 0, 0);
                // Certified or official accounts get the role icon from UserManager; everyone else
                // gets R.mipmap.transport so that a recycled view does not keep an old badge.
                if (AvatarImage.isCertification(bean.getBaseInfo().getAccountRole()) || AvatarImage.isOfficial(bean.getBaseInfo().getAccountRole())) {
                    ((ImageView) vh.getView(R.id.renzheng_account)).setImageResource(UserManager.getAvatarIconRes(bean.getBaseInfo().getAccountRole(), 0, 0));
                } else {
                    ((ImageView) vh.getView(R.id.renzheng_account)).setImageResource(R.mipmap.transport);
                }
                // Both counts arrive as strings and are parsed to integers before formatting into
                // the "following" and "fans" texts, separated by a space.
                String sb = ResUtils.getFormattedString(R.string.attention_people, Integer.parseInt(bean.getAttentionCount())) +
                        " " +
                        ResUtils.getFormattedString(R.string.fans_people, Integer.parseInt(bean.getFansCount()));
                vh.setText(R.id.tv_info, sb);
                // The signature line is the intro label, a full-width colon, then either the intro
                // or the "no introduction" text when the intro is null or empty.
                StringBuilder strSignature = new StringBuilder(ResUtils.getString2(R.string.personal_introduce) + "：");
                if (TextUtils.isEmpty(bean.getBaseInfo().getIntro())) {
                    strSignature.append(ResUtils.getString2(R.string.no_write_introduction));
                } else {
                    strSignature.append(bean.getBaseInfo().getIntro());
                }
                vh.setText(R.id.tv_signature, strSignature);
                String userName = bean.getBaseInfo().getNickName();
                vh.setText(R.id.tv_nickname, userName);
                AttentionButton btAttention = vh.getView(R.id.attention);
                // The follow button is hidden on the signed-in user's own entry, comparing ids
                // after parsing the item's string id.
                if (UserManager.getUserId() == Integer.parseInt(bean.getBaseInfo().getUserId())) {
                    btAttention.setVisibility(View.GONE);
                } else {
                    btAttention.setVisibility(View.VISIBLE);
                }
                btAttention.setRelation(bean.getRelation());

                btAttention.setOnAttentionButtonListener(new OnAttentionButtonClickListener() {
                    @Override
                    public void onButtonClick(@NotNull AttentionButton.Relation relation, @NotNull View view) {
                        ViewHelperKt.runAction(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {

                                // Following someone not yet followed happens at once; unfollowing
                                // needs two steps, picking "cancel attention" in a bottom sheet
                                // and then confirming in a dialog, before toggleAttention runs.
                                if (!bean.getRelation().isAttentionHe()) {
                                    toggleAttention(Integer.parseInt(bean.getBaseInfo().getUserId()));
                                } else {

                                    List<Integer> useList = new ArrayList<>();
                                    useList.add(R.string.cancel_attention);

                                    ViewHelperKt.showBottomSheetDialog(activity, useList, (dialog, helperView, which, item) -> {
                                        dialog.dismiss();
                                        // The selected item is compared with the string resource
                                        // id, so only the single "cancel attention" entry leads to
                                        // the confirm dialog.
                                        if (item instanceof Integer && Integer.parseInt(item.toString()) == R.string.cancel_attention) {
                                            ViewHelperKt.showConfirmDialog(activity,
                                                    ResUtils.getString2(R.string.social_confirm_cancel_attention_user),
                                                    new ConfirmListener() {
                                                        @Override
                                                        public void onConfirmClick() {
                                                            toggleAttention(Integer.parseInt(bean.getBaseInfo().getUserId()));
                                                        }
                                                    },
                                                    ResUtils.getString2(R.string.prompt),
                                                    ResUtils.getString2(R.string.confirm), null);
                                        }
                                    });
                                }
                                return null;
                            }
                        });
                    }
                });

                // Tapping the row opens the user's detail page with the nickname, the parsed user
                // id, -1 and source "FromSearch".
                vh.itemView.setOnClickListener(v -> {
                    ActivityRouterHelper.openTraderDetailWithSourceAndAccount(getContext(), userName, Integer.parseInt(bean.getBaseInfo().getUserId()), -1, "FromSearch");
                });
            }
        }
    }
}
