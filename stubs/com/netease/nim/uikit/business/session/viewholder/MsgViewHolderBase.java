// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.Views;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One row of the message list: the sender's avatar on the left (received) or right (sent) and a bubble
 * whose content the subclass inflates and binds.
 */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The whole row. */
    protected View view;
    /** The bubble the content is inflated into. */
    protected FrameLayout contentContainer;
    protected IMMessage message;
    protected HeadImageView avatarLeft;
    protected HeadImageView avatarRight;
    /** The row's own time label, shown only when the holder sets one. */
    private TextView selfTimeText;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** The layout of the content, or 0 when inflateContentView builds it. */
    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected int leftBackground() {
        return NimUIKitImpl.getOptions().messageLeftBackground;
    }

    protected int rightBackground() {
        return NimUIKitImpl.getOptions().messageRightBackground;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected final <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    protected MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    /** Builds the row for parent and inflates the content into it. */
    public View createView(ViewGroup parent) {
        context = parent.getContext();
        // This stub builds the row in code with only the two avatars, the bubble and a hidden time
        // label, whereas the UI kit inflates a row layout that also holds a sender name label, a
        // send progress bar and a send failure alert.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int pad = Views.dp(context, 8);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int size = Views.dp(context, 40);
        avatarLeft = new HeadImageView(context);
        avatarRight = new HeadImageView(context);
        contentContainer = new FrameLayout(context);
        LinearLayout.LayoutParams bubble = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bubble.setMargins(pad, 0, pad, 0);
        row.addView(avatarLeft, new LinearLayout.LayoutParams(size, size));
        row.addView(contentContainer, bubble);
        row.addView(avatarRight, new LinearLayout.LayoutParams(size, size));
        selfTimeText = new TextView(context);
        selfTimeText.setVisibility(View.GONE);
        row.addView(selfTimeText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view = row;
        if (getContentResId() != 0) {
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        }
        inflateContentView();
        return row;
    }

    /** Shows message in this row. */
    public void convert(IMMessage item) {
        message = item;
        LinearLayout row = (LinearLayout) view;
        boolean tip = item.getMsgType() == MsgTypeEnum.tip;
        boolean received = isReceivedMessage();
        row.setGravity(tip ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        avatarLeft.setVisibility(!tip && received ? View.VISIBLE : View.GONE);
        avatarRight.setVisibility(!tip && !received ? View.VISIBLE : View.GONE);
        if (!tip) {
            HeadImageView avatar = received ? avatarLeft : avatarRight;
            avatar.loadBuddyAvatar(item.getFromAccount());
            avatar.setOnClickListener(v -> {
                if (NimUIKitImpl.getContactEventListener() != null) {
                    NimUIKitImpl.getContactEventListener().onAvatarClick(context, item.getFromAccount());
                }
            });
            int background = received ? leftBackground() : rightBackground();
            if (background != 0) {
                contentContainer.setBackgroundResource(background);
            }
        }
        contentContainer.setOnClickListener(v -> onItemClick());
        contentContainer.setOnLongClickListener(v -> {
            MsgAdapter.ViewHolderEventListener listener = getMsgAdapter().getEventListener();
            return listener != null && listener.onViewHolderLongClick(contentContainer, view, message);
        });
        selfTimeText.setVisibility(View.GONE);
        bindContentView();
    }

    /** Shows time as this row's own time label; empty hides it. */
    protected void setSelfTime(String time) {
        selfTimeText.setText(time);
        selfTimeText.setVisibility(time == null || time.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
