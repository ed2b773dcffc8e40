/*
 * Lists recent IM sessions in a RecyclerView built in code, with one plain TextView row per
 * session. load() queries the recent contacts, replaces the shared recents list, refreshes the
 * adapter and hands the result to NIMInitManager.postUnreadCount. A reload happens when the view
 * is created, when the IM recent-contact observer fires (posted to the main thread through
 * mainHandler), and when a NotifyIMLoginSuccess event arrives. The observer and the EventBus
 * registration are made in onViewCreated and undone in onDestroyView, which also drops any reload
 * still waiting in the handler.
 */
package com.solvator.componentchat.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvator.basiclib.event.NotifyIMLoginSuccess;
import com.solvator.basiclib.utils.im.IMUserHelper;
import com.solvator.componentchat.manager.NIMInitManager;
import com.solvator.componentchat.ui.helper.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat tab: the signed-in account's recent sessions, newest first, their unread total on the tab's mark; a tap opens
 * the session.
 */
public class RecentSessionFragment extends Fragment {

    /**
     * Read by the adapter and changed only in load's onSuccess, where notifyDataSetChanged follows
     * at once so the adapter's count matches the list.
     */
    private final List<RecentContact> recents = new ArrayList<>();

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // 12dp converted to pixels: at a density of 2.0 this is 24 px on each side.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            // RecyclerView layout params make each row fill the list's width and grow to fit its
            // two lines of text.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RecentContact recent = recents.get(position);
            String title = IMUserHelper.getUserTitleName(recent.getContactId(), recent.getSessionType());
            // The suffix appears only for a positive count, so 3 unread shows "Name (3)" and 0
            // shows just the title; the second line is the last message's content, or empty when
            // it is null.
            String unread = recent.getUnreadCount() > 0 ? " (" + recent.getUnreadCount() + ")" : "";
            ((TextView) holder.itemView).setText(title + unread + "\n" + (recent.getContent() == null ? "" : recent.getContent()));
            // The listener captures this position's RecentContact, so a recycled row opens the
            // session it currently shows.
            holder.itemView.setOnClickListener(v -> {
                // Team sessions open as team chats; every other session type takes the
                // person-to-person path.
                if (recent.getSessionType() == SessionTypeEnum.Team) {
                    SessionHelper.startTeamSession(v.getContext(), recent.getContactId());
                } else {
                    SessionHelper.startP2PSession(v.getContext(), recent.getContactId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return recents.size();
        }
    };

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Changes may come from any thread; the list is reloaded on the main thread. */
    private final Observer<List<RecentContact>> recentObserver = changed -> mainHandler.post(this::load);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with true here and removed with false in onDestroyView, so the observer lives
        // exactly as long as the view.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        EventBus.getDefault().register(this);
        // The first load fills the list without waiting for a change from the IM.
        load();
    }

    /** The chat signed in after this list was made (a log in): its sessions and their unread count are read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NotifyIMLoginSuccess event) {
        load();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        EventBus.getDefault().unregister(this);
        // Discards reloads the observer posted that have not run yet, so none of them touches the
        // adapter after the view is gone.
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    private void load() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallback<List<RecentContact>>() {
            @Override
            public void onSuccess(List<RecentContact> result) {
                recents.clear();
                if (result != null) {
                    recents.addAll(result);
                }
                adapter.notifyDataSetChanged();
                // Gets the raw result, which may be null, not the recents copy.
                NIMInitManager.postUnreadCount(result);
            }

            // On failure or exception the list keeps its previous rows and no unread count is
            // posted.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}
