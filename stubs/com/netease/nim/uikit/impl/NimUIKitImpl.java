// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.contact.ContactEventListener;
import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.robot.RobotInfoProvider;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserve;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.standin.ImServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The UI kit's state: context, options, signed-in account, providers and observables, all read from the IM SDK. */
public final class NimUIKitImpl {
    private static Context context;
    private static UIKitOptions options = new UIKitOptions();
    private static String account;
    private static MsgForwardFilter msgForwardFilter;
    private static CustomPushContentProvider customPushContentProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static ContactEventListener contactEventListener;
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();
    private static final ContactChangedObservable contactChangedObservable = new ContactChangedObservable();
    private static final TeamChangedObservable teamChangedObservable = new TeamChangedObservable();
    private static final OnlineStateChangeObservable onlineStateChangeObservable = new OnlineStateChangeObservable();
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();

    private static final IUserInfoProvider<UserInfo> userInfoProvider = account -> ImServer.get().user(account);

    /** Aliases are kept by a friend list, which the in-process IM does not have: no account has one. */
    private static final ContactProvider contactProvider = account -> null;

    /** The in-process IM has no robot accounts. */
    private static final RobotInfoProvider robotInfoProvider = account -> null;

    private static final TeamProvider teamProvider = new TeamProvider() {
        private TeamService service() {
            return NIMClient.getService(TeamService.class);
        }

        @Override
        public Team getTeamById(String teamId) {
            return service().queryTeamBlock(teamId);
        }

        @Override
        public void fetchTeamById(String teamId, SimpleCallback<Team> callback) {
            service().queryTeam(teamId).setCallback(relay(later(callback)));
        }

        @Override
        public List<Team> getAllTeams() {
            // The kit's default provider answers from its team cache; here the list is filled by
            // the query's callback, so it holds the teams only if the in-process IM answers within
            // setCallback, and otherwise it is returned empty and may be filled after the caller
            // has it.
            List<Team> out = new ArrayList<>();
            service().queryTeamList().setCallback(relay((ok, teams, code) -> {
                if (ok) {
                    out.addAll(teams);
                }
            }));
            return out;
        }

        @Override
        public void fetchTeamMemberList(String teamId, SimpleCallback<List<TeamMember>> callback) {
            service().queryMemberList(teamId).setCallback(relay(later(callback)));
        }

        @Override
        public TeamMember getTeamMember(String teamId, String account) {
            return service().queryTeamMemberBlock(teamId, account);
        }
    };

    private static final Observer<List<String>> userObserver = userInfoObservable::notifyUserInfoChanged;
    /**
     * The SDK's black-list event lists the added and the removed accounts itself; here the event
     * gives only the changed accounts, and each one is sorted by asking FriendService whether it
     * is black-listed when this observer runs, so the split follows the state at that moment.
     */
    private static final Observer<List<String>> blackListObserver = accounts -> {
        List<String> added = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        for (String a : accounts) {
            (NIMClient.getService(FriendService.class).isInBlackList(a) ? added : removed).add(a);
        }
        contactChangedObservable.notifyBlackListChanged(added, removed);
    };
    private static final Observer<List<Team>> teamUpdateObserver = teamChangedObservable::notifyTeamDataUpdate;
    private static final Observer<Team> teamRemoveObserver = teamChangedObservable::notifyTeamDataRemove;
    private static final Observer<List<TeamMember>> memberUpdateObserver = teamChangedObservable::notifyTeamMemberDataUpdate;
    private static final Observer<List<TeamMember>> memberRemoveObserver = teamChangedObservable::notifyTeamMemberRemove;

    private NimUIKitImpl() {
    }

    /** A fetch answers later on the main thread, as one from the IM server does, not within the call. */
    private static <T> SimpleCallback<T> later(SimpleCallback<T> callback) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        return (ok, result, code) -> main.post(() -> callback.onResult(ok, result, code));
    }

    private static <T> RequestCallback<T> relay(SimpleCallback<T> callback) {
        return new RequestCallback<T>() {
            @Override
            public void onSuccess(T param) {
                callback.onResult(true, param, 200);
            }

            @Override
            public void onFailed(int code) {
                callback.onResult(false, null, code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onResult(false, null, -1);
            }
        };
    }

    public static void init(Context ctx, UIKitOptions uiKitOptions) {
        context = ctx.getApplicationContext();
        options = uiKitOptions == null ? new UIKitOptions() : uiKitOptions;
        ImServer.get().observeUserInfo(userObserver, true);
        ImServer.get().observeBlackList(blackListObserver, true);
        TeamServiceObserve teams = NIMClient.getService(TeamServiceObserve.class);
        teams.observeTeamUpdate(teamUpdateObserver, true);
        teams.observeTeamRemove(teamRemoveObserver, true);
        teams.observeMemberUpdate(memberUpdateObserver, true);
        teams.observeMemberRemove(memberRemoveObserver, true);
    }

    public static Context getContext() {
        return context;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String acc) {
        account = acc;
    }

    public static IUserInfoProvider<UserInfo> getUserInfoProvider() {
        return userInfoProvider;
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static TeamProvider getTeamProvider() {
        return teamProvider;
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return robotInfoProvider;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static TeamChangedObservable getTeamChangedObservable() {
        return teamChangedObservable;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }

    public static MsgForwardFilter getMsgForwardFilter() {
        return msgForwardFilter;
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        customPushContentProvider = provider;
    }

    public static ContactEventListener getContactEventListener() {
        return contactEventListener;
    }

    public static void setContactEventListener(ContactEventListener listener) {
        contactEventListener = listener;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    /** Online state is shown once the app has given a provider for its text. */
    public static boolean enableOnlineState() {
        return onlineStateContentProvider != null;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** The holder registered for the attachment's class or its nearest registered superclass, or null. */
    public static Class<? extends MsgViewHolderBase> getViewHolder(MsgAttachment attachment) {
        for (Class<?> c = attachment == null ? null : attachment.getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        return null;
    }
}
