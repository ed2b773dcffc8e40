// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.session.module.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** The rows of a session's messages; each message is shown by the holder registered for its attachment. */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, MsgAdapter.Row> {
    public interface ViewHolderEventListener {
        boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item);
    }

    static final class Row extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        Row(View itemView, MsgViewHolderBase holder) {
            super(itemView);
            this.holder = holder;
        }
    }

    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();
    private Container container;
    private ViewHolderEventListener eventListener;

    MsgAdapter(List<IMMessage> data, Container container) {
        super(data);
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    void setContainer(Container container) {
        this.container = container;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /** Share of the attachment moved so far; attachments stay on this device, so there is never a transfer under way. */
    public float getProgress(IMMessage message) {
        return 0f;
    }

    @Override
    public int getItemViewType(int position) {
        // In this stub, a message whose attachment has no registered holder falls back to the text
        // holder, whereas the kit shows such messages with its holder for unknown messages.
        Class<? extends MsgViewHolderBase> type = NimUIKitImpl.getViewHolder(data.get(position).getAttachment());
        if (type == null) {
            type = MsgViewHolderText.class;
        }
        int index = types.indexOf(type);
        if (index < 0) {
            types.add(type);
            index = types.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MsgViewHolderBase holder;
        try {
            holder = types.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + types.get(viewType), e);
        }
        return new Row(holder.createView(parent), holder);
    }

    @Override
    public void onBindViewHolder(@NonNull Row row, int position) {
        row.holder.convert(data.get(position));
    }
}
