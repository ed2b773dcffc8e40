/*
 * Renders a team notice message as a fixed-width card with a title and content text, and does
 * nothing on tap. The base class runs inflateContentView to fill the view fields before
 * bindContentView reads the message.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.TeamNoticeAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 群消息
 */
public class MsgViewHolderTeamNotice extends MsgViewHolderBase {

    private ConstraintLayout rootLayout;
    private TextView titleText;
    private TextView infoText;

    public MsgViewHolderTeamNotice(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        // The width is the same 490/750 share of the screen width as the other message cards, with
        // the multiplication done before the integer division.
        layoutParams.width = ScreenUtils.getScreenWidth() * 490 / 750;
        rootLayout.setLayoutParams(layoutParams);
        // The cast assumes the adapter routes only TeamNoticeAttachment messages here; any other
        // type throws ClassCastException.
        TeamNoticeAttachment attachment = (TeamNoticeAttachment) message.getAttachment();
        // A null or empty title falls back to the default notice title string; otherwise the
        // attachment title is shown as given.
        titleText.setText(TextUtils.isEmpty(attachment.getTitle()) ?ResUtils.getString2(R.string.chat_followme_team_notice) : attachment.getTitle());
        infoText.setText(attachment.getContent());
    }

    @Override
    protected void onItemClick() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.team_notice_item;
    }

    @Override
    protected void inflateContentView() {
        rootLayout = findViewById(R.id.ll_root);
        titleText = findViewById(R.id.tv_title);
        infoText = findViewById(R.id.tv_info);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_left_container;
    }
}
