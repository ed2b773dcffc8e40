/*
 * Renders a custom-attachment message as a width-capped text bubble whose text comes from the
 * attachment's default tips. bindContentView uses the views that inflateContentView looks up by
 * id, so inflation has to happen first. When the attachment is null or its tips are empty, a
 * localized unknown-type string is shown instead. Both bubble sides get their own container
 * background, and clicking the item does nothing.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.widget.textview.SuperExpandTextView;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.DefaultCustomAttachment;
import com.netease.nim.uikit.api.model.session.CAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 默认的自定义消息
 */
public class MsgViewHolderDefCustom extends MsgViewHolderBase {

    private ConstraintLayout rootLayout;
    private SuperExpandTextView contentText;

    public MsgViewHolderDefCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Caps the bubble at 490/750 of ScreenUtils.getScreenWidth(), and the text 21 units (via ConvertUtils.w)
     * narrower so it fits inside; with 750 the bubble cap is 490.
     */
    @Override
    protected void bindContentView() {
        rootLayout.setMaxWidth(ScreenUtils.getScreenWidth() * 490 / 750);
        contentText.setMaxWidth(ScreenUtils.getScreenWidth() * 490 / 750 - ConvertUtils.dp2px(21));
        // The copy option is switched off on each bind, not once at inflation, so the setting is
        // reapplied whenever a message is bound.
        contentText.setNeedShowCopyView(false);
        // The cast throws ClassCastException for any other attachment type, but a null attachment
        // passes it and reaches the fallback branch below.
        CAttachment attachment = (DefaultCustomAttachment) message.getAttachment();
        if (attachment != null && !TextUtils.isEmpty(attachment.getDefault_tips())) {
            contentText.setContent(attachment.getDefault_tips());
        } else {
            contentText.setContent(ResUtils.getString2(R.string.chat_followme_unknow_type_msg_new));
        }
    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_customer_service_item;
    }

    @Override
    protected void inflateContentView() {
        rootLayout = findViewById(R.id.ll_root);
        contentText = findViewById(R.id.tv_content);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_right_container;
    }

    /**
     * Clicks on this bubble are deliberately given no action.
     */
    @Override
    protected void onItemClick() {

    }
}
