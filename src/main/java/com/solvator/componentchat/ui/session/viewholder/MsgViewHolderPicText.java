/*
 * Draws an image-and-text card and opens the attachment's jump URL when tapped. The cover image
 * and the title are each hidden when their value is empty. bindContentView sets the card width
 * before anything else because the cover height is computed from that width. Glide loads the cover
 * image only when a URL is present.
 */
package com.solvator.componentchat.ui.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.manager.GlideApp;
import com.solvator.basiclib.utils.ActivityTools;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.PicTextAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 图文
 */
public class MsgViewHolderPicText extends MsgViewHolderBase {

    private LinearLayout rootLayout;

    private ImageView coverImage;

    private TextView titleText;
    private TextView contentText;
    private TextView infoText;

    public MsgViewHolderPicText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        // The card width is 490/750 of ScreenUtils.getScreenWidth(), and the cover height below is derived from
        // it.
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        // The width assigned here is read back below through layoutParams.width, not taken from a
        // measured view size.
        layoutParams.width = ScreenUtils.getScreenWidth() * 490 / 750;
        rootLayout.setLayoutParams(layoutParams);
        // The cast assumes a PicTextAttachment; a null attachment would throw at getImageUrl.
        PicTextAttachment attachment = (PicTextAttachment) message.getAttachment();
        if (TextUtils.isEmpty(attachment.getImageUrl())) {
            coverImage.setVisibility(View.GONE);
        } else {
            coverImage.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load(attachment.getImageUrl())
                    .into(coverImage);
            ViewGroup.LayoutParams imageLayoutParams = coverImage.getLayoutParams();
            // Keeps a 442:232 shape against the card width minus dimen x48. For example, a 490 px
            // card with x48 at 48 px gives (490 - 48) * 232 / 442 = 232 px.
            imageLayoutParams.height = (int) ((layoutParams.width - ResUtils.getDimension2(R.dimen.x48)) * 232f / 442f);
            coverImage.setLayoutParams(imageLayoutParams);
        }
        if (TextUtils.isEmpty(attachment.getTitle())) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(attachment.getTitle());
        }
        // The bottom padding is set on every bind, even when the title is hidden.
        titleText.setPadding(0, 0, 0, (int) ResUtils.getDimension2(R.dimen.y24));
    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_weibo_item;
    }

    @Override
    protected void inflateContentView() {
        rootLayout = findViewById(R.id.ll_root);
        coverImage = findViewById(R.id.iv_img);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        infoText = findViewById(R.id.tv_info);
    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected void onItemClick() {
        if (message.getAttachment() instanceof PicTextAttachment) {
            PicTextAttachment attachment = (PicTextAttachment) message.getAttachment();
            // Hands the jump URL to ActivityTools with an empty second argument and true, leaving
            // the choice between a web page and a scheme to that helper.
            ActivityTools.checkWebOrSchemeHost(context, "", attachment.getJumpUrl(), true);
        }
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_left_container;
    }
}
