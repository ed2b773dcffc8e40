// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.impl.Views;

/** A group title; the friends' title also carries the adapter's "more" link. */
public class LabelHolder extends AbsContactViewHolder<LabelItem> {
    private TextView title;
    private TextView more;

    @Override
    protected View inflate(Context context) {
        LinearLayout row = new LinearLayout(context);
        int pad = Views.dp(context, 8);
        row.setPadding(pad, pad, pad, pad);
        title = new TextView(context);
        more = new TextView(context);
        row.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(more);
        return row;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, LabelItem item) {
        title.setText(item.getText());
        boolean friends = item.getText() != null && item.getText().equals(adapter.getFriendTips()) && adapter.getOnMoreClickListener() != null;
        more.setVisibility(friends ? View.VISIBLE : View.GONE);
        more.setText(adapter.getMoreText());
        more.setOnClickListener(friends ? adapter.getOnMoreClickListener() : null);
    }
}
