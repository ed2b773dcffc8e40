/*
 * Draws a topic card with a title, a processed body and a relative timestamp, and opens the
 * attachment URL when tapped. bindContentView sets the card width and then fills the views that
 * inflateContentView looked up.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.expand.utils.TimeUtils;
import com.solvator.basiclib.expand.view.ViewHelperKt;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.SecretaryTopicAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 秘书专题
 */
public class MsgViewHolderSecretaryTopic extends MsgViewHolderBase {

    private ConstraintLayout rootLayout;

    private TextView titleText;

    private TextView descText;

    private View lineView;

    public MsgViewHolderSecretaryTopic(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // The card width is 490/750 of ScreenUtils.getScreenWidth(), recomputed on every bind.
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() * 490 / 750;
        rootLayout.setLayoutParams(layoutParams);
        // The cast assumes a SecretaryTopicAttachment; a null attachment would throw at getTitle.
        SecretaryTopicAttachment attachment = (SecretaryTopicAttachment) message.getAttachment();
        titleText.setText(attachment.getTitle());
        // The body passes through extractHighlightText and then setTextWithoutHtml with both flags
        // true, rather than being set on descText directly.
        ViewHelperKt.setTextWithoutHtml(descText, ViewHelperKt.extractHighlightText(attachment.getBody()), true, true);
        // The relative time text built from the display time goes to the base holder's
        // setSelfTime.
        setSelfTime(TimeUtils.INSTANCE.formatRelativeTime(attachment.getDisplayTime()));
    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_secretary_topic_item;
    }

    @Override
    protected void inflateContentView() {
        rootLayout = findViewById(R.id.ll_root);
        titleText = findViewById(R.id.tv_title);
        descText = findViewById(R.id.tv_desc);
        lineView = findViewById(R.id.view_line);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected void onItemClick() {
        // The type check skips null or foreign attachments before the URL is read.
        if (message.getAttachment() instanceof SecretaryTopicAttachment) {
            SecretaryTopicAttachment attachment = (SecretaryTopicAttachment) message.getAttachment();
            ActivityTools.checkWebOrSchemeHost(context, "", attachment.getUrl(), true);
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_left_container;
    }
}
