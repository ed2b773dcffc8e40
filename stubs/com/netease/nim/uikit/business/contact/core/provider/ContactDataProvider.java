// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.contact.core.provider;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.IContact;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.standin.ImServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Finds the rows for a search text: the given contacts (1), the signed-in account's teams (2) and messages (4). */
public class ContactDataProvider {
    private final int[] itemTypes;

    public ContactDataProvider(int... itemTypes) {
        this.itemTypes = itemTypes;
    }

    private boolean wants(int type) {
        for (int t : itemTypes) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    public List<AbsContactItem> provide(String query, List<IContact> localContacts) {
        List<AbsContactItem> out = new ArrayList<>();
        if (TextUtils.isEmpty(query)) {
            return out;
        }
        String q = query.toLowerCase(Locale.ROOT);
        // Every given contact is added whatever the query. The kit's provider differs: it returns
        // only the friends that match the query.
        if (wants(1) && localContacts != null) {
            for (IContact c : localContacts) {
                out.add(new ContactItem(c, 1));
            }
        }
        if (wants(2)) {
            for (Team team : NimUIKit.getTeamProvider().getAllTeams()) {
                String name = team.getName() == null ? "" : team.getName();
                // Team names match only as plain, case-insensitive substrings. The kit's search
                // also matches them by pinyin.
                if (name.toLowerCase(Locale.ROOT).contains(q)) {
                    out.add(new ContactItem(new TeamContact(team), 2));
                }
            }
        }
        if (wants(MsgItem.TYPE)) {
            Map<String, List<IMMessage>> bySession = new LinkedHashMap<>();
            for (IMMessage m : ImServer.get().search(query)) {
                String key = m.getSessionType() + "|" + m.getSessionId();
                List<IMMessage> list = bySession.get(key);
                if (list == null) {
                    list = new ArrayList<>();
                    bySession.put(key, list);
                }
                list.add(m);
            }
            for (List<IMMessage> list : bySession.values()) {
                out.add(new MsgItem(new MsgIndexRecord(query, list)));
            }
        }
        return out;
    }

    private static final class TeamContact implements IContact {
        private final Team team;

        TeamContact(Team team) {
            this.team = team;
        }

        @Override
        public String getContactId() {
            return team.getId();
        }

        @Override
        public String getDisplayName() {
            return team.getName();
        }

        @Override
        public int getContactType() {
            return 2;
        }
    }
}
