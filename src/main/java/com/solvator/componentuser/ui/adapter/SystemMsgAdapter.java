/*
 * Binds message rows in a multi-type list: the constructor picks a layout for each item type, and
 * convert fills the row by branching on that same type. The plain, picture, follower,
 * group-invite, team-invite and category-driven rows read from the item and from its nested
 * customs object. Follow and group-join buttons send network requests. On success these write a
 * new status into the item and redraw its position, so the next bind shows the finished state.
 * Taps on the row or on its text views all go to handleItemClick, which opens the redirect URL or
 * starts a team flow.
 */
package com.solvator.componentuser.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.activity.PhotoActivity;
import com.solvator.basiclib.application.FollowMeApp;
import com.solvator.basiclib.base.BaseActivity;
import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.basiclib.data.viewmodel.SystemMsgBean;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.expand.utils.TimeUtils;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.manager.HttpManager;
import com.solvator.basiclib.net.model.newmodel.response.JoinBlowUpGroupChatModel;
import com.solvator.basiclib.utils.RxUtils;
import com.solvator.basiclib.utils.ToastUtils;
import com.solvator.basiclib.utils.im.JoinTeamHelper;
import com.solvator.basiclib.webview.WebviewUrlHelper;
import com.solvator.basiclib.widget.imageview.ShapedImageView;
import com.solvator.basiclib.widget.textview.SuperExpandTextView;
import com.solvator.componentuser.R;
import com.solvator.quickadapter.MultiAdapterWrap;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;

public class SystemMsgAdapter extends MultiAdapterWrap<SystemMsgBean.ItemsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Sends the attention request for uid. On success it sets follow_status to 1 on the item at
     * position and redraws it, so the type 3 branch then shows the done label instead of the
     * button. The context must be a BaseActivity, because the cast ties the request to that
     * activity's lifetime, and binding until DESTROY stops the callback once the activity is
     * destroyed.
     */
    private void followUser(int uid, int position) {

        HttpManager.getInstance().getSocialApi().addOrCancelAttention(uid)
                .compose(RxUtils.applySchedulers())
                .compose(((BaseActivity) getContext())
                        .bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((response) -> {
                    // Both a non-null data object and isResult() returning true are needed; a null
                    // data object counts as a failure and shows the toast.
                    if (response.getData() != null && response.getData().isResult()) {
                        getData().get(position).getCustoms().setFollow_status(1);
                        notifyItemChanged(position);
                    } else {
                        ToastUtils.show(R.string.opera_fail);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.show(R.string.opera_fail);
                });
    }

    /**
     * Asks the server to join the group and branches on the returned value. Values 1, 2 and 3 only
     * show a toast and leave the row as it is. Values 4 and 0 set join_status to 1 and redraw the
     * row, so the type 4 branch shows the agreed label. Any other value, or null data, does
     * nothing, and a network error shows the failure toast.
     */
    private void joinBlowUpGroup(int position) {

        HttpManager.getInstance().getSocialApi().joinBlowUpGroupChat()
                .compose(RxUtils.applySchedulers())
                .compose(((BaseActivity) getContext())
                        .bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((response) -> {
                    JoinBlowUpGroupChatModel model = response.getData();
                    if (model != null) {
                        switch (model.getValue()) {
                            case 1:
                                ToastUtils.show(R.string.user_has_expired);
                                return;
                            case 2:
                                ToastUtils.show(R.string.user_has_full);
                                return;
                            case 3:
                                ToastUtils.show(R.string.user_un_invite);
                                return;
                            case 4:
                            // Case 4 falls through to case 0, so both values take the joined path.
                            case 0:
                                getData().get(position).getCustoms().setJoin_status(1);
                                notifyItemChanged(position);
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    ToastUtils.show(R.string.opera_fail);
                });

    }

    /**
     * 跳转到网页
     */
    private void openUrl(String urlString) {
        WebviewUrlHelper.openUrlSimple(getContext(), urlString);
    }

    /**
     * Types 1 and -1 share the plain layout, and type 2 uses the picture variant. convert branches
     * on these same numbers, where -1 is bound together with types 1 and 2.
     */
    public SystemMsgAdapter(List<SystemMsgBean.ItemsBean> data) {
        super(data);

        addItemType(3, R.layout.user_item_rv_system_msg_new_attention);
        addItemType(1, R.layout.user_item_rv_system_msg_new_normal);
        addItemType(2, R.layout.user_item_rv_system_msg_new_normal_pic);
        addItemType(4, R.layout.user_item_rv_system_msg_new_join_team_bc);
        addItemType(5, R.layout.user_item_rv_system_msg_new_join_team);
        addItemType(6, R.layout.user_item_rv_system_msg_broker_brand);
        addItemType(-1, R.layout.user_item_rv_system_msg_new_normal);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, SystemMsgBean.ItemsBean bean) {

        // sendTime holds seconds and is scaled to milliseconds before formatting; for example 1000
        // s becomes 1000000 ms. Multiplying by the long literal 1000L keeps the product in long
        // range.
        String timeStr = TimeUtils.INSTANCE.formatRelativeTime(bean.getSendTime() * 1000L);

        if (bean.getItemType() == 1
                || bean.getItemType() == 2
                || bean.getItemType() == -1) {

            // Rows are recycled, so the title's visibility is set on every bind, both when hiding
            // it and when showing it.
            if (TextUtils.isEmpty(bean.getName())) {
                holder.setGone(R.id.tv_title, true);//标题
            } else {
                holder.setGone(R.id.tv_title, false);
            }

            holder.setText(R.id.tv_title, bean.getName());
            //头像
            ImageView avatarIv = holder.getView(R.id.iv_icon);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            GlideApp.with(getContext())
                    .load(bean.getIconUrl())
                    .apply(requestOptions)
                    .into(avatarIv);

            if (TextUtils.isEmpty(bean.getTitle())) {
                holder.setGone(R.id.tv_content, true);//文章标题
            } else {
                holder.setGone(R.id.tv_content, false);
                holder.setText(R.id.tv_content, bean.getTitle());
            }

            // The expandable text is fixed open, with no animation and no collapse, and the
            // relative time is appended after the text.
            SuperExpandTextView content = holder.getView(R.id.content);//内容
            content.setContent(bean.getContent());
            content.setmNeedAnimation(false);
            content.setNeedContract(false);
            content.setEndExpendContent(" " + timeStr);

            // A type 2 item whose picture URL is empty is drawn exactly like type 1, with the time
            // kept inline.
            if (bean.getItemType() == 2
                    && !TextUtils.isEmpty(bean.getPicUrl())) {
                //如果有图片。需要显示一张图片
                //图片
                ShapedImageView iconIv = holder.getView(R.id.iv_pic);
                content.setEndExpendContent("");//显示的时候，不需要时间了。
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.trans).centerCrop();

                GlideApp.with(getContext())
                        .load(bean.getPicUrl())
                        .apply(options)
                        .into(iconIv);

                holder.setText(R.id.tv_time, timeStr);

                // Tapping the picture passes its URL and the context to PhotoActivity.
                iconIv.setOnClickListener((v) ->
                        PhotoActivity.Companion.start(bean.getPicUrl(), getContext()));

            }

        } else if (bean.getItemType() == 6) {
            // Type 6 takes its title from getTitle rather than getName, unlike the plain rows.
            if (TextUtils.isEmpty(bean.getTitle())) {
                holder.setGone(R.id.tv_title, true);
            } else {
                holder.setGone(R.id.tv_title, false);
            }

            holder.setText(R.id.tv_title, bean.getTitle());

            SuperExpandTextView tvContent = holder.getView(R.id.tv_content);//文章标题
            tvContent.setContent(bean.getContent());
            tvContent.setmNeedAnimation(false);
            tvContent.setNeedContract(false);
            tvContent.setEndExpendContent(" " + timeStr);
            String icon = bean.getIconUrl();
            // The category sets the tips button and the avatar. 110301 hides the button and 110302
            // shows it. 110303 shows it and, when customs is present, swaps the item icon for the
            // customs icon. Any other category makes no change to the button's visibility.
            if (bean.getCategory() == 110301) {
                holder.setVisible(R.id.tv_tips, false);
            } else if (bean.getCategory() == 110302) {
                holder.setVisible(R.id.tv_tips, true);
            } else if (bean.getCategory() == 110303) {
                holder.setVisible(R.id.tv_tips, true);
                if (bean.getCustoms() != null) {
                    icon = bean.getCustoms().getIcon();
                }
            }
            //头像
            ImageView avatarIv = holder.getView(R.id.iv_icon);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            GlideApp.with(getContext())
                    .load(icon)
                    .apply(requestOptions)
                    .into(avatarIv);

            // The button opens the redirect URL only when one is set. Exceptions thrown while
            // opening it are printed and caught, so they do not leave the click handler.
            holder.getView(R.id.tv_tips).setOnClickListener((v) -> {
                try {
                    if (bean != null && !TextUtils.isEmpty(bean.getRedirectUrl())) {
                        openUrl(bean.getRedirectUrl());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            });

        } else if (bean.getItemType() == 3) {
            //新关注的 没有标题的，有头像的

            SystemMsgBean.ItemsBean.CustomsBean customsBean = bean.getCustoms();
            // Without customs, none of this row's views are filled; only the shared click handlers
            // at the end of convert are set.
            if (customsBean != null) {
                SuperExpandTextView content = holder.getView(R.id.content);//内容
                //头像
                ImageView iconIv = holder.getView(R.id.iv_icon);
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
                GlideApp.with(getContext())
                        .load(customsBean.getAvatar())
                        .apply(requestOptions)
                        .into(iconIv);

                String msg = customsBean.getNickname() + " " + ResUtils.getString2(R.string.start_follow_you);
                content.setmNeedAnimation(false);
                content.setNeedContract(false);
                content.setContent(msg);
                content.setEndExpendContent(" " + timeStr);

                TextView tipsTv = holder.getView(R.id.tv_tips);
                TextView tipsTvDone = holder.getView(R.id.tv_tips_done);

                // A follow_status of 0 shows the follow button, and any other value shows the done
                // label. INVISIBLE rather than GONE keeps both views holding their layout space.
                if (customsBean.getFollow_status() == 0) {//未关注
                    tipsTvDone.setVisibility(View.INVISIBLE);
                    tipsTv.setVisibility(View.VISIBLE);

                    tipsTv.setOnClickListener((v) -> {
                        // The position is read when the button is tapped rather than at bind time,
                        // so the request updates the row's position at that moment.
                        followUser((int) customsBean.getUid(), holder.getPosition());
                    });
                } else {
                    tipsTvDone.setVisibility(View.VISIBLE);
                    tipsTv.setVisibility(View.INVISIBLE);
                }

                holder.getView(R.id.iv_icon).setOnClickListener((v) -> {
                    // Tapping the avatar opens the detail page for the customs uid, narrowed to
                    // int.
                    ActivityRouterHelper.openTraderDetailByIndex(getContext(), (int) customsBean.getUid());
                });
            }

        } else if (bean.getItemType() == 4) {
            //圈子，有头像和标题

            //头像
            ImageView iconIv = holder.getView(R.id.iv_icon);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
            GlideApp.with(getContext())
                    .load(bean.getIconUrl())
                    .apply(requestOptions)
                    .into(iconIv);

            holder.setText(R.id.tv_title, bean.getName());
            //标题
            if (TextUtils.isEmpty(bean.getTitle())) {
                holder.setGone(R.id.tv_content, true);
            } else {
                holder.setGone(R.id.tv_content, false);
                holder.setText(R.id.tv_content, bean.getTitle());
            }

            SuperExpandTextView content = holder.getView(R.id.content);//内容
            content.setContent(bean.getContent());
            content.setmNeedAnimation(false);
            content.setNeedContract(false);
            content.setEndExpendContent(" " + timeStr);

            SystemMsgBean.ItemsBean.CustomsBean customsBean = bean.getCustoms();

            TextView tipsTv = holder.getView(R.id.tv_tips);
            // The reply button is restyled in every state, and its listener is cleared first, so a
            // recycled view keeps no listener, drawable or background from another row.
            if (customsBean != null) {
                tipsTv.setOnClickListener(null);
                // join_status 1 is checked before the date, so a joined row shows the agreed label
                // whatever its age. Otherwise the invitation stays open for seven days from
                // sendTime. Sent 3 days ago, sendTime plus 7 days lies 4 days ahead of now, so the
                // agree button shows. Sent 8 days ago, it lies 1 day behind, so the row reads
                // expired.
                if (customsBean.getJoin_status() == 1) {
                    tipsTv.setText(R.string.user_has_agree);
                    tipsTv.setCompoundDrawablesWithIntrinsicBounds(ResUtils
                            .getDrawable2(R.mipmap.icon_correct), null, null, null);
                    tipsTv.setTextColor(ResUtils.getColor(R.color.color_999999));
                    tipsTv.setBackground(null);
                } else if (new DateTime(bean.getSendTime() * 1000L)
                        .plusDays(7)
                        .isAfter(System.currentTimeMillis())) {
                    //没过七天
                    tipsTv.setText(R.string.user_agree);
                    tipsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tipsTv.setBackgroundResource(R.drawable.shape_round_border_100_ff6200);
                    tipsTv.setTextColor(ResUtils.getColor(R.color.color_ff6200));
                    tipsTv.setOnClickListener(v -> {
                        // On success joinBlowUpGroup sets join_status to 1, so the next bind takes
                        // the joined branch above.
                        joinBlowUpGroup(holder.getPosition());
                    });
                } else {
                    tipsTv.setText(R.string.user_has_expired);
                    tipsTv.setTextColor(ResUtils.getColor(R.color.color_999999));
                    tipsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tipsTv.setBackground(null);
                }
            }

        } else if (bean.getItemType() == 5) {

            // Type 5 draws everything from customs: the icon, the group name with its count, and
            // the intro as the text.
            SystemMsgBean.ItemsBean.CustomsBean customsBean = bean.getCustoms();

            if (customsBean != null) {
                //头像
                ImageView iconIv = holder.getView(R.id.iv_icon);
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
                GlideApp.with(getContext())
                        .load(customsBean.getIcon())
                        .apply(requestOptions)
                        .into(iconIv);

                // setForegroundColor applies to the segment appended last, so only the bracketed
                // count is grey. For example, name "A" with count 12 gives "A（12）" with "（12）" in
                // grey.
                SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                        .append(customsBean.getGroup_name())
                        .append("（" + customsBean.getCount() + "）")
                        .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                        .create();
                holder.setText(R.id.tv_title, spannableStringBuilder);

                SuperExpandTextView content = holder.getView(R.id.tv_content);//内容
                content.setContent(customsBean.getIntro());
                content.setmNeedAnimation(false);
                content.setNeedContract(false);
                content.setEndExpendContent(" " + timeStr);
            }

            TextView tipsTv = holder.getView(R.id.tv_tips);
            // The status picks the button. 1 shows an active invite that calls joinTeam with the
            // group id as a string, the invite id and "1". 2 shows the joined text with a check
            // icon, 3 shows the full text, and any other value shows the fallback text. Only
            // status 1 gets a new listener after the clear.
            if (customsBean != null) {
                tipsTv.setOnClickListener(null);
                if (customsBean.getStatus() == 1) {
                    tipsTv.setText(R.string.user_invite_join_team);
                    tipsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tipsTv.setBackgroundResource(R.drawable.shape_round_border_100_ff6200);
                    tipsTv.setTextColor(ResUtils.getColor(R.color.color_ff6200));
                    tipsTv.setOnClickListener(v -> {
                        JoinTeamHelper.joinTeam(
                                getContext(),
                                customsBean.getGroup_id() + "",
                                customsBean.getInvite_id(),
                                "1");
                    });
                } else if (customsBean.getStatus() == 2) {
                    tipsTv.setText(R.string.user_invite_has_joined);
                    tipsTv.setCompoundDrawablesWithIntrinsicBounds(ResUtils
                            .getDrawable2(R.mipmap.icon_correct), null, null, null);
                    tipsTv.setTextColor(ResUtils.getColor(R.color.color_999999));
                    tipsTv.setBackground(null);
                } else if (customsBean.getStatus() == 3) {
                    tipsTv.setText(R.string.user_invite_is_full);
                    tipsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tipsTv.setTextColor(ResUtils.getColor(R.color.color_999999));
                    tipsTv.setBackground(null);
                } else {
                    tipsTv.setText(R.string.user_invite_others);
                    tipsTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tipsTv.setTextColor(ResUtils.getColor(R.color.color_999999));
                    tipsTv.setBackground(null);
                }
            }
        }

        // Every row type gets the same tap handler, and the click is reported to
        // SensorsDataAutoTrackHelper after handleItemClick returns.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                handleItemClick(bean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // findView returns null when the layout has no view with that id, so both lookups are
        // checked. Which of the two exists depends on the layout chosen for the item type.
        View tv_content = holder.findView(R.id.tv_content);
        View content = holder.findView(R.id.content);

        // Each expandable text view gets the row's tap handler and has its copy view turned off,
        // so tapping the text acts like tapping the row.
        if (tv_content != null && tv_content instanceof SuperExpandTextView) {
            ((SuperExpandTextView) tv_content).setNeedShowCopyView(false);
            tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    handleItemClick(bean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        if (content != null && content instanceof SuperExpandTextView) {
            ((SuperExpandTextView) content).setNeedShowCopyView(false);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    handleItemClick(bean);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Runs two independent steps. First it opens the redirect URL when one is set and
     * FollowMeApp.isFollowMeApp() returns true. Then, for category 110021, status 1 shows the join
     * dialog with the group name, intro, audit value, id, invite id and count, and status 2 jumps
     * to the team page. Other statuses do nothing.
     */
    private void handleItemClick(SystemMsgBean.ItemsBean bean) {
        if (bean != null
                && !TextUtils.isEmpty(bean.getRedirectUrl())
                && FollowMeApp.isFollowMeApp()) {
            openUrl(bean.getRedirectUrl());
        }

        // This check does not depend on the URL step, so a single tap can both open the URL and
        // start the team flow.
        if (bean.getCategory() == 110021) {
            SystemMsgBean.ItemsBean.CustomsBean customsBean = bean.getCustoms();
            if (customsBean.getStatus() == 1) {
                JoinTeamHelper.joinTeamAfterDialog(
                        getContext(),
                        customsBean.getGroup_name(),
                        customsBean.getIntro(),
                        customsBean.getAudit(),
                        customsBean.getGroup_id() + "",
                        customsBean.getInvite_id(),
                        "1",
                        customsBean.getCount());
            } else if (customsBean.getStatus() == 2) {
                JoinTeamHelper.jumpToTeamPage(customsBean.getGroup_id() + "");
            }
        }
    }

}
