// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.Views;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/** The row of a message no holder is registered for: its text, or the name of its file. */
public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView text;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return 0;
    }

    @Override
    protected void inflateContentView() {
        text = new TextView(context);
        int pad = Views.dp(context, 8);
        text.setPadding(pad, pad, pad, pad);
        contentContainer.addView(text);
    }

    @Override
    protected void bindContentView() {
        String content = message.getContent();
        if ((content == null || content.isEmpty()) && message.getAttachment() instanceof FileAttachment) {
            content = ((FileAttachment) message.getAttachment()).getDisplayName();
        }
        text.setText(content);
    }
}
