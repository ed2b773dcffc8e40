/*
 * Draws a team invitation card and lets the user join the team from it. bindContentView sizes the
 * card and picks the title by direction: a received message uses the sender's nick, a sent one
 * uses the display name of the container's account. It then shows the group name with a grey
 * member count, followed by the intro. The join button and an item click both call
 * JoinTeamHelper.joinTeam with the same arguments, differing only in the invite id passed.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.utils.im.JoinTeamHelper;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.InviteJoinTeamAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 邀请入群
 */
public class MsgViewHolderInviteJoinTeam extends MsgViewHolderBase {

    private ConstraintLayout rootLayout;

    private TextView titleText;
    private TextView infoText;
    private TextView joinButton;
    private TextView descText;

    public MsgViewHolderInviteJoinTeam(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * The card width is 490/750 of ScreenUtils.getScreenWidth(): 750 gives 490, and 1080 gives 705 after
     * integer division. Multiplying first keeps the ratio from rounding to zero.
     */
    @Override
    protected void bindContentView() {
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() * 490 / 750;
        rootLayout.setLayoutParams(layoutParams);
        // The cast assumes an InviteJoinTeamAttachment; a null attachment gets through it and
        // would throw at the first getter below.
        InviteJoinTeamAttachment attachment = (InviteJoinTeamAttachment) message.getAttachment();
        if (isReceivedMessage()) {
            titleText.setText(String.format(ResUtils.getString2(R.string.chat_followme_someone_invite_you), message.getFromNick()));
        } else {
            // For a sent message the name shown is the display name of the container's account,
            // not the sender nick used for received ones.
            String nick = UserInfoHelper.getUserDisplayName(getMsgAdapter().getContainer().account);
            titleText.setText(String.format(ResUtils.getString2(R.string.chat_followme_someone_invite_others), nick));
        }
        // SpanUtils applies the colour to the most recently appended piece only, so in "Group(12)"
        // the "(12)" is grey and the name keeps its default colour.
        infoText.setText(new SpanUtils()
                .append(attachment.getGroupName())
                .append("(" + attachment.getCount() + ")")
                .setForegroundColor(ResUtils.getColor(R.color.color_999999))
                .create());
        descText.setText(attachment.getIntro());
        // Each bind installs a new listener that replaces the old one, so the captured attachment
        // matches the message currently bound. Received invites pass the invite id as text, while
        // sent ones pass "-1".
        joinButton.setOnClickListener(v -> {
            if (isReceivedMessage()) {
                JoinTeamHelper.joinTeam(context, attachment.getGroupId(), attachment.getInviteId() + "", "2", ResUtils.getString2(R.string.chat_followme_im_full_more));
            } else {
                JoinTeamHelper.joinTeam(context, attachment.getGroupId(), "-1", "2", ResUtils.getString2(R.string.chat_followme_im_full_more));
            }
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_inviet_join_team_item;
    }

    @Override
    protected void inflateContentView() {
        rootLayout = findViewById(R.id.ll_root);
        descText = findViewById(R.id.tv_desc);
        titleText = findViewById(R.id.tv_title);
        joinButton = findViewById(R.id.tv_join);
        infoText = findViewById(R.id.tv_info);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected void onItemClick() {
        // The instanceof check skips attachments of another type and null ones, unlike
        // bindContentView, which casts without checking.
        if (message.getAttachment() instanceof InviteJoinTeamAttachment) {
            InviteJoinTeamAttachment attachment = (InviteJoinTeamAttachment) message.getAttachment();
            if (isReceivedMessage()) {
                JoinTeamHelper.joinTeam(context, attachment.getGroupId(), attachment.getInviteId() + "", "2", ResUtils.getString2(R.string.chat_followme_im_full_more));
            } else {
                JoinTeamHelper.joinTeam(context, attachment.getGroupId(), "-1", "2", ResUtils.getString2(R.string.chat_followme_im_full_more));
            }
        }
    }

    @Override
    protected int rightBackground() {
        // The sent side uses the left container drawable as well.
        return R.drawable.chat_left_container;
    }
}
