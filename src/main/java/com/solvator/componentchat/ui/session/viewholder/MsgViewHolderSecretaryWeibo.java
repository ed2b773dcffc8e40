/*
 * Renders a chat message carrying a SecretaryWeiboAttachment as a fixed-width card with an
 * optional photo, a title, body text, a likes-and-comments line and a relative time, and opens the
 * attachment URL on tap. The base MsgViewHolderBase calls these methods in order: getContentResId
 * names the layout, inflateContentView stores the child views in fields, and bindContentView fills
 * them from the current message. The view fields must therefore be set before any bind.
 * leftBackground and rightBackground return the same drawable, so the bubble looks the same on
 * either side.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.expand.utils.TimeUtils;
import com.solvator.basiclib.expand.view.ViewHelperKt;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.SecretaryWeiboAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 小秘书微博类型消息
 */
public class MsgViewHolderSecretaryWeibo extends MsgViewHolderBase {

    private ConstraintLayout rootLayout;
    private ImageView picImage;
    private TextView titleText;
    private TextView descText;
    private TextView infoText;
    private View dividerLine;

    public MsgViewHolderSecretaryWeibo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        // Multiply before dividing so integer division loses less: if ScreenUtils.getScreenWidth() is 1080, the
        // width is 1080 * 490 / 750 = 705.
        layoutParams.width = ScreenUtils.getScreenWidth() * 490 / 750;
        rootLayout.setLayoutParams(layoutParams);
        // The cast assumes only messages with a SecretaryWeiboAttachment reach this holder; any
        // other type throws ClassCastException here, unlike onItemClick, which checks with
        // instanceof first.
        SecretaryWeiboAttachment attachment = (SecretaryWeiboAttachment) message.getAttachment();
        // TextUtils.isEmpty treats null and "" alike, so a missing photo hides the image rather
        // than loading nothing. Visibility is set in both branches because a recycled holder would
        // otherwise keep the state from its previous message.
        if (TextUtils.isEmpty(attachment.getPhoto())){
            picImage.setVisibility(View.GONE);
        }else {
            picImage.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(attachment.getPhoto()).into(picImage);
        }

        titleText.setText(attachment.getTitle());
        // The body goes through extractHighlightText before setTextWithoutHtml, with both Boolean
        // flags passed as TRUE.
        ViewHelperKt.setTextWithoutHtml(descText,ViewHelperKt.extractHighlightText(attachment.getBody()), Boolean.TRUE, Boolean.TRUE);
        // The format string receives likes first and comments second, so its placeholders must
        // follow that order.
        infoText.setText(String.format(ResUtils.getString2(R.string.chat_weibo_info_str_small_tips),
                attachment.getLikes(),
                attachment.getComments()));
        // The attachment's display time is turned into relative text and handed to the base class
        // through setSelfTime, not to a view in this layout.
        setSelfTime(TimeUtils.INSTANCE.formatRelativeTime(attachment.getDisplayTime()));
    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_secretary_weibo_item;
    }

    @Override
    protected void inflateContentView() {
        rootLayout = findViewById(R.id.ll_root);
        picImage = findViewById(R.id.iv_pic);
        titleText = findViewById(R.id.tv_title);
        descText = findViewById(R.id.tv_desc);
        infoText = findViewById(R.id.tv_info);
        dividerLine = findViewById(R.id.view_line);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected void onItemClick() {
        if ( message.getAttachment() instanceof SecretaryWeiboAttachment ){
            SecretaryWeiboAttachment attachment = (SecretaryWeiboAttachment) message.getAttachment();
            // The second argument is an empty string; the attachment URL and true follow it.
            ActivityTools.checkWebOrSchemeHost(context, "",attachment.getUrl(), true);
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_left_container;
    }
}
