package com.solvator.componentchat.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.netease.nim.uikit.business.ait.AitTextChangeListener;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.solvator.componentchat.ui.session.activity.IMAitContactSelectorActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The @ mentions of the chat input. Typing "@" in a team session opens the member picker; a picked
 * member (or a robot) is written into the field as "@name " and remembered until reset. A mention
 * counts only while its "@name" is still in the text.
 */
public class IMAitManager implements TextWatcher {
    private final Context context;
    private final String tid;
    private final boolean robot;
    /** account -> name written after the "@", in the order they were added. */
    private final Map<String, String> aitMembers = new LinkedHashMap<>();
    private AitTextChangeListener listener;
    private String text = "";
    private int atPosition = -1;
    private boolean ignoreTextChange;

    public IMAitManager(Context context, String tid, boolean robot) {
        this.context = context;
        this.tid = tid;
        this.robot = robot;
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    /** Accounts of the team members (robots left out) still mentioned in the text. */
    public List<String> getAitTeamMembers() {
        List<String> accounts = new ArrayList<>();
        for (Map.Entry<String, String> entry : aitMembers.entrySet()) {
            if (!isRobot(entry.getKey()) && text.contains("@" + entry.getValue())) {
                accounts.add(entry.getKey());
            }
        }
        return accounts;
    }

    /** The first robot still mentioned in the text, or null. */
    public String getFirstAitRobot() {
        if (!robot) {
            return null;
        }
        for (Map.Entry<String, String> entry : aitMembers.entrySet()) {
            if (isRobot(entry.getKey()) && text.contains("@" + entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /** The text without the robot's "@name " mention. */
    public String stripAitText(String text, String robotAccount) {
        String name = aitMembers.get(robotAccount);
        if (text == null || name == null) {
            return text;
        }
        return text.replace("@" + name + " ", "").replace("@" + name, "");
    }

    /** Writes "@name " at start and remembers who it names. */
    public void insertAitMember(String account, String name, int start) {
        insert(account, name, start, true);
    }

    public void reset() {
        aitMembers.clear();
        atPosition = -1;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != IMAitContactSelectorActivity.Companion.getRequestCode() || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Serializable type = data.getSerializableExtra(IMAitContactSelectorActivity.Companion.getTypeKey());
        Serializable member = data.getSerializableExtra(IMAitContactSelectorActivity.Companion.getDataKey());
        if (!Integer.valueOf(IMAitContactSelectorActivity.Companion.getTYPE_CONTENT()).equals(type) || !(member instanceof TeamMember)) {
            return;
        }
        String account = ((TeamMember) member).getAccount();
        // The "@" the user typed is already in the text: only the name goes after it.
        int start = atPosition >= 0 ? atPosition + 1 : text.length();
        insert(account, TeamHelper.getTeamMemberDisplayName(tid, account), start, atPosition < 0);
        atPosition = -1;
    }

    private void insert(String account, String name, int start, boolean withAt) {
        if (TextUtils.isEmpty(account) || name == null) {
            return;
        }
        aitMembers.put(account, name);
        String content = (withAt ? "@" : "") + name + " ";
        if (listener != null) {
            ignoreTextChange = true;
            listener.onTextAdd(content, start, content.length());
            ignoreTextChange = false;
        }
    }

    private boolean isRobot(String account) {
        return NimUIKitImpl.getRobotInfoProvider() != null && NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(account) != null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s.toString();
        if (ignoreTextChange || count != 1 || tid == null) {
            return;
        }
        if (s.charAt(start) == '@') {
            atPosition = start;
            IMAitContactSelectorActivity.Companion.start(context, tid);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
    }
}
