/*
 * Draws a hot-topic card with an optional picture, a processed title and a relative timestamp, and
 * opens the attachment URL when tapped. bindContentView sets the width first, then handles the
 * picture, the title and the time. Views come from inflateContentView, which has to run before
 * binding.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.expand.utils.TimeUtils;
import com.solvator.basiclib.expand.view.ViewHelperKt;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.SecretaryHotAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 秘书热点
 */
public class MsgViewHolderSecretaryHot extends MsgViewHolderBase {

    private ConstraintLayout rootLayout;

    private ImageView picImage;
    private TextView titleText;
    private View lineView;

    public MsgViewHolderSecretaryHot(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // The card width is 490/750 of ScreenUtils.getScreenWidth(), recomputed on every bind.
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() * 490 / 750;
        rootLayout.setLayoutParams(layoutParams);
        // The cast assumes a SecretaryHotAttachment; a null attachment would throw at getPhoto.
        SecretaryHotAttachment attachment = (SecretaryHotAttachment) message.getAttachment();
        // An empty or null photo hides the picture; otherwise it is made visible and Glide loads
        // the photo into it.
        if (TextUtils.isEmpty(attachment.getPhoto())) {
            picImage.setVisibility(View.GONE);
        } else {
            picImage.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(attachment.getPhoto()).into(picImage);
        }
        // The title is not set raw; it first goes through ViewHelperKt.extractHighlightText.
        titleText.setText(ViewHelperKt.extractHighlightText(attachment.getTitle()));
        // The attachment's display time is formatted by TimeUtils.formatRelativeTime and passed to
        // the base holder's setSelfTime.
        setSelfTime(TimeUtils.INSTANCE.formatRelativeTime(attachment.getDisplayTime()));
    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_secretary_hot_item;
    }

    @Override
    protected void inflateContentView() {
        rootLayout = findViewById(R.id.ll_root);
        picImage = findViewById(R.id.iv_pic);
        titleText = findViewById(R.id.tv_title);
        lineView = findViewById(R.id.view_line);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected void onItemClick() {
        // The instanceof check keeps clicks on null or foreign attachments from throwing.
        if (message.getAttachment() instanceof SecretaryHotAttachment) {
            SecretaryHotAttachment attachment = (SecretaryHotAttachment) message.getAttachment();
            ActivityTools.checkWebOrSchemeHost(context, "", attachment.getUrl(), true);
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_left_container;
    }
}
