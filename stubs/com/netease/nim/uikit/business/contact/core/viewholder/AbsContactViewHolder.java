// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.contact.core.viewholder;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;

/** Shows one kind of row of the search list; a new holder is made for each row view. */
public abstract class AbsContactViewHolder<T extends AbsContactItem> {
    protected Context context;
    private View view;

    public View create(Context context) {
        this.context = context;
        view = inflate(context);
        return view;
    }

    public View getView() {
        return view;
    }

    protected abstract View inflate(Context context);

    public abstract void refresh(ContactDataAdapter adapter, int position, T item);
}
