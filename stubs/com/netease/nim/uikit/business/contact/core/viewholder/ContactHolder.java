// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.impl.Views;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nim.uikit.api.NimUIKit;

/** A friend or team: avatar and name. */
public class ContactHolder extends AbsContactViewHolder<ContactItem> {
    private HeadImageView avatar;
    private TextView name;

    @Override
    protected View inflate(Context context) {
        // The row is built in code with only an avatar and a name, while the kit's holder inflates
        // its own contact row layout.
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = Views.dp(context, 8);
        row.setPadding(pad, pad, pad, pad);
        avatar = new HeadImageView(context);
        name = new TextView(context);
        name.setPadding(pad, 0, pad, 0);
        int size = Views.dp(context, 40);
        row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        row.addView(name);
        return row;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, ContactItem item) {
        name.setText(item.getContact().getDisplayName());
        avatar.resetImageView();
        if (item.getItemType() == 2) {
            Team team = NimUIKit.getTeamProvider().getTeamById(item.getContact().getContactId());
            avatar.loadAvatar(team == null ? null : team.getIcon());
        } else {
            avatar.loadBuddyAvatar(item.getContact().getContactId());
        }
    }
}
