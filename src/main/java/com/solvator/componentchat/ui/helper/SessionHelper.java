/*
 * Sets up the chat module's sessions on the IM SDK and UI kit, and opens them. init registers the
 * parser for custom messages and pairs each custom attachment class with the row class that draws
 * it. It has to run before custom messages reach a list for them to get those rows. The two get
 * methods hand out SessionCustomization objects created on first request and reused after: one for
 * all one-to-one chats and one per team id. The start methods leave the UI kit's screens aside and
 * open the chat through the app router.
 */
package com.solvator.componentchat.ui.helper;

import android.content.Context;

import com.solvator.basiclib.base.router.ActivityRouterHelper;
import com.solvator.componentchat.ui.session.extension.CustomAttachParser;
import com.solvator.componentchat.ui.session.extension.CustomerServiceAttachment;
import com.solvator.componentchat.ui.session.extension.DefaultCustomAttachment;
import com.solvator.componentchat.ui.session.extension.InviteJoinTeamAttachment;
import com.solvator.componentchat.ui.session.extension.OrderAttachment;
import com.solvator.componentchat.ui.session.extension.PicTextAttachment;
import com.solvator.componentchat.ui.session.extension.SecretaryHotAttachment;
import com.solvator.componentchat.ui.session.extension.SecretaryTopicAttachment;
import com.solvator.componentchat.ui.session.extension.SecretaryWeiboAttachment;
import com.solvator.componentchat.ui.session.extension.SymbolAttachment;
import com.solvator.componentchat.ui.session.extension.TeamNoticeAttachment;
import com.solvator.componentchat.ui.session.extension.TopicAttachment;
import com.solvator.componentchat.ui.session.extension.TradeDynamicAttachment;
import com.solvator.componentchat.ui.session.extension.VisitingCardAttachment;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderCustomerService;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderDefCustom;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderInviteJoinTeam;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderOrder;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderPicText;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderSecretaryHot;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderSecretaryTopic;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderSecretaryWeibo;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderSymbol;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderTeamNotice;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderTopic;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderTradeDynamic;
import com.solvator.componentchat.ui.session.viewholder.MsgViewHolderVisitingCard;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.HashMap;
import java.util.Map;

/**
 * Sessions of the chat module: the custom message types, their list rows, the customization of
 * each kind of session and the ways to open one.
 */
public class SessionHelper {

    /**
     * Null until the first getP2pCustomization call; after that, the same instance serves every
     * one-to-one session.
     */
    private static SessionCustomization p2pCustomization;

    /**
     * Keyed by team id. Nothing here removes an entry, so the map grows by one for each distinct
     * id asked for. HashMap accepts a null key, so a null teamId gets an entry too.
     */
    private static final Map<String, SessionCustomization> teamCustomizations = new HashMap<>();

    /**
     * Makes the IM parse the app's custom messages and shows each custom type with its own row.
     */
    public static void init() {
        // The view holders below are keyed by attachment class. A custom message gets its own row
        // only when this parser turns its payload into one of those classes.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        // Thirteen pairs, one row class per attachment class; a new attachment class needs its own
        // line here to get a row of its own.
        NimUIKit.registerMsgItemViewHolder(CustomerServiceAttachment.class, MsgViewHolderCustomerService.class);
        NimUIKit.registerMsgItemViewHolder(DefaultCustomAttachment.class, MsgViewHolderDefCustom.class);
        NimUIKit.registerMsgItemViewHolder(InviteJoinTeamAttachment.class, MsgViewHolderInviteJoinTeam.class);
        NimUIKit.registerMsgItemViewHolder(OrderAttachment.class, MsgViewHolderOrder.class);
        NimUIKit.registerMsgItemViewHolder(PicTextAttachment.class, MsgViewHolderPicText.class);
        NimUIKit.registerMsgItemViewHolder(SecretaryHotAttachment.class, MsgViewHolderSecretaryHot.class);
        NimUIKit.registerMsgItemViewHolder(SecretaryTopicAttachment.class, MsgViewHolderSecretaryTopic.class);
        NimUIKit.registerMsgItemViewHolder(SecretaryWeiboAttachment.class, MsgViewHolderSecretaryWeibo.class);
        NimUIKit.registerMsgItemViewHolder(SymbolAttachment.class, MsgViewHolderSymbol.class);
        NimUIKit.registerMsgItemViewHolder(TeamNoticeAttachment.class, MsgViewHolderTeamNotice.class);
        NimUIKit.registerMsgItemViewHolder(TopicAttachment.class, MsgViewHolderTopic.class);
        NimUIKit.registerMsgItemViewHolder(TradeDynamicAttachment.class, MsgViewHolderTradeDynamic.class);
        NimUIKit.registerMsgItemViewHolder(VisitingCardAttachment.class, MsgViewHolderVisitingCard.class);
    }

    public static SessionCustomization getP2pCustomization() {
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization();
        }
        return p2pCustomization;
    }

    /** One customization per team, kept for the app's lifetime. */
    public static SessionCustomization getTeamCustomization(String teamId) {
        // Get, then put on a miss: asking twice for team T1 creates one object and returns that
        // same object both times.
        SessionCustomization customization = teamCustomizations.get(teamId);
        if (customization == null) {
            customization = new SessionCustomization();
            teamCustomizations.put(teamId, customization);
        }
        return customization;
    }

    public static void startP2PSession(Context context, String account) {
        // The second argument tells the router the session kind: 0 for one-to-one here, 1 for a
        // team in startTeamSession. The account goes through unchecked, null or empty included.
        ActivityRouterHelper.openChat(account, 0);
    }

    public static void startTeamSession(Context context, String teamId) {
        ActivityRouterHelper.openChat(teamId, 1);
    }
}
