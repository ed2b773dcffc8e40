// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.Views;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

/** A session with matching messages: its name, then the newest match, or how many there are. */
public class MsgHolder extends AbsContactViewHolder<MsgItem> {
    private TextView name;
    private TextView text;

    @Override
    protected View inflate(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = Views.dp(context, 8);
        column.setPadding(pad, pad, pad, pad);
        name = new TextView(context);
        text = new TextView(context);
        column.addView(name);
        column.addView(text);
        return column;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, MsgItem item) {
        MsgIndexRecord record = item.getRecord();
        name.setText(record.getSessionType() == SessionTypeEnum.Team
                ? TeamHelper.getTeamName(record.getSessionId()) : UserInfoHelper.getUserDisplayName(record.getSessionId()));
        text.setText(record.getCount() > 1 ? String.valueOf(record.getCount()) : record.getText());
    }
}
