// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.session.module.list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.Views;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.standin.ImServer;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a chat screen: the session's history from the IM, then what is sent and received
 * while it is open. It uses the RecyclerView named messageListView in the given root, else the first one
 * there, and adds one when the root has none.
 * A long press offers reporting (item 0) and, unless the forward filter refuses the message, forwarding (item 1).
 */
public class MessageListPanelEx {
    public interface OnDialogItemClickListener {
        void onItemClick(CustomAlertDialog dialog, IMMessage message, int index);
    }

    private Container container;
    private final boolean recordOnly;
    private final boolean remote;
    private final RecyclerView listView;
    private final List<IMMessage> items = new ArrayList<>();
    private final MsgAdapter adapter;
    private OnDialogItemClickListener dialogItemClickListener;

    private final Observer<IMMessage> statusObserver = message -> {
        int index = indexOf(message);
        if (index >= 0) {
            items.set(index, message);
            notifyChanged();
        }
    };

    private final MessageListPanelHelper.LocalMessageObserver clearObserver = account -> {
        if (account != null && account.equals(container.account)) {
            items.clear();
            notifyChanged();
        }
    };

    public MessageListPanelEx(Container container, View rootView, boolean recordOnly, boolean remote) {
        this(container, rootView, null, recordOnly, remote);
    }

    public MessageListPanelEx(Container container, View rootView, IMMessage anchor, boolean recordOnly, boolean remote) {
        this.container = container;
        this.recordOnly = recordOnly;
        this.remote = remote;
        View named = Views.byName(rootView, "messageListView");
        RecyclerView found = named instanceof RecyclerView ? (RecyclerView) named : Views.first(rootView, RecyclerView.class);
        if (found == null) {
            found = new RecyclerView(rootView.getContext());
            ((ViewGroup) rootView).addView(found, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        listView = found;
        listView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
        adapter = new MsgAdapter(items, container);
        adapter.setEventListener(this::onLongClick);
        listView.setAdapter(adapter);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, true);
        load(anchor);
    }

    /**
     * The whole session history is loaded at once in this stub, while the NIM UI kit's panel
     * fetches messages in pages as the user scrolls up.
     */
    private void load(IMMessage anchor) {
        items.clear();
        items.addAll(ImServer.get().sessionMessages(container.account, container.sessionType));
        notifyChanged();
        int at = anchor == null ? -1 : indexOf(anchor);
        if (at >= 0) {
            listView.scrollToPosition(at);
        } else {
            scrollToBottom();
        }
    }

    private int indexOf(IMMessage message) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isTheSame(message)) {
                return i;
            }
        }
        return -1;
    }

    private boolean inSession(IMMessage message) {
        return message != null && message.getSessionType() == container.sessionType
                && TextUtils.equals(message.getSessionId(), container.account);
    }

    private void notifyChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The menu in this stub holds only report and forward; the NIM UI kit's long-press menu also
     * offers items such as copy and delete.
     */
    private boolean onLongClick(View clickView, View rowView, IMMessage message) {
        if (!container.proxy.isLongClickEnabled() || dialogItemClickListener == null) {
            return false;
        }
        CustomAlertDialog dialog = new CustomAlertDialog(container.activity);
        dialog.addItem(Views.text(container.activity, "report_message", "Report"), () -> {
            dialog.dismiss();
            dialogItemClickListener.onItemClick(dialog, message, 0);
        });
        MsgForwardFilter filter = NimUIKitImpl.getMsgForwardFilter();
        if (filter == null || !filter.shouldIgnore(message)) {
            dialog.addItem(Views.text(container.activity, "forward_to_person", "Forward"), () -> {
                dialog.dismiss();
                dialogItemClickListener.onItemClick(dialog, message, 1);
            });
        }
        dialog.show();
        return true;
    }

    public void setOnDialogItemClickListener(OnDialogItemClickListener listener) {
        this.dialogItemClickListener = listener;
    }

    public void reload(Container container, IMMessage anchor) {
        this.container = container;
        adapter.setContainer(container);
        load(anchor);
    }

    public boolean isSessionMode() {
        return !recordOnly && !remote;
    }

    /** Paints the list background: the image at uri when one is given, else the color. */
    public void setChattingBackground(String uri, int color) {
        if (!TextUtils.isEmpty(uri)) {
            Uri parsed = Uri.parse(uri);
            Drawable drawable = Drawable.createFromPath(parsed.getPath() == null ? uri : parsed.getPath());
            if (drawable != null) {
                listView.setBackground(drawable);
                return;
            }
        }
        if (color != 0) {
            listView.setBackgroundColor(color);
        }
    }

    public void onIncomingMessage(List<IMMessage> messages) {
        boolean added = false;
        for (IMMessage m : messages) {
            if (inSession(m) && indexOf(m) < 0) {
                items.add(m);
                added = true;
            }
        }
        if (added) {
            notifyChanged();
            scrollToBottom();
        }
    }

    public void onMsgSend(IMMessage message) {
        if (inSession(message) && indexOf(message) < 0) {
            items.add(message);
            notifyChanged();
            scrollToBottom();
        }
    }

    /** Read receipts changed: rows are redrawn. */
    public void receiveReceipt() {
        notifyChanged();
    }

    /** The in-process IM keeps no read receipts, so there is nothing to send. */
    public void sendReceipt() {
    }

    public void refreshMessageList() {
        notifyChanged();
    }

    public void scrollToBottom() {
        if (!items.isEmpty()) {
            listView.scrollToPosition(items.size() - 1);
        }
    }

    public void onResume() {
        notifyChanged();
    }

    public void onPause() {
    }

    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        MessageListPanelHelper.getInstance().registerObserver(clearObserver, false);
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * This stub ignores activity results, while the NIM UI kit's panel uses this callback to
     * finish forwarding a message to the contact or team the user picked.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
