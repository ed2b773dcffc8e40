/*
 * Displays a chat message whose attachment is a CustomerServiceAttachment. inflateContentView
 * finds the root layout and text view in chat_customer_service_item. bindContentView caps both
 * widths as a share of screen width, shows the attachment text, and forwards long presses to the
 * adapter's event listener.
 */
package com.solvator.componentchat.ui.session.viewholder;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.solvator.basiclib.widget.textview.SuperExpandTextView;
import com.solvator.componentchat.R;
import com.solvator.componentchat.ui.session.extension.CustomerServiceAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderCustomerService extends MsgViewHolderBase {
    private ConstraintLayout rootLayout;
    private SuperExpandTextView contentText;

    public MsgViewHolderCustomerService(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.chat_customer_service_item;
    }

    @Override
    protected void inflateContentView() {
        // Both fields are set here and used in bindContentView, so inflation must happen before
        // binding.
        rootLayout = findViewById(R.id.ll_root);
        contentText = findViewById(R.id.tv_content);
    }

    @Override
    protected void bindContentView() {
        // The multiplication comes first to keep int precision. For a 1080 px screen, 1080 * 490 =
        // 529200, and 529200 / 750 = 705 px. Writing 490 / 750 first would give 0.
        rootLayout.setMaxWidth(ScreenUtils.getScreenWidth() * 490 / 750);

        // The text is kept ConvertUtils.dp2px(21.0F) narrower than its container.
        contentText.setMaxWidth(ScreenUtils.getScreenWidth() * 490 / 750 - ConvertUtils.dp2px(21.0F));

        contentText.setNeedShowCopyView(false);
        // The cast assumes the message carries a CustomerServiceAttachment; any other attachment
        // type throws ClassCastException.
        CustomerServiceAttachment attachment = (CustomerServiceAttachment) message.getAttachment();
        contentText.setContent(attachment.getText());

        // Returning false marks the long click as not consumed. The adapter's listener still
        // receives contentContainer, view and message.
        contentText.setOnLongClickListener(v -> {
            getMsgAdapter().getEventListener().onViewHolderLongClick(contentContainer, view, message);
            return false;
        });
    }


    @Override
    protected void onItemClick() {

    }

    @Override
    protected int leftBackground() {
        return R.drawable.chat_left_container;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.chat_right_container;
    }

}
