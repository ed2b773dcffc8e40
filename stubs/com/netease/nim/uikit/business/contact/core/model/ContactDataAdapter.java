// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.business.contact.core.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.LabelItem;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nim.uikit.business.contact.core.viewholder.AbsContactViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The search list: rows the provider finds for a query, grouped by the strategy, each group under its title. */
public class ContactDataAdapter extends BaseAdapter {
    public interface DataUpdateListener {
        void onUpdate(boolean isEmpty);
    }

    private final Context context;
    private final ContactGroupStrategy strategy;
    private final ContactDataProvider provider;
    private final Map<Integer, Class<? extends AbsContactViewHolder<? extends AbsContactItem>>> holders = new HashMap<>();
    private final List<Integer> viewTypes = new ArrayList<>();
    private final List<AbsContactItem> items = new ArrayList<>();
    private List<IContact> localContacts;
    private DataUpdateListener dataUpdateListener;
    private View.OnClickListener onMoreClickListener;
    private String moreText;
    private String friendTips;

    public ContactDataAdapter(Context context, ContactGroupStrategy strategy, ContactDataProvider provider) {
        this.context = context;
        this.strategy = strategy;
        this.provider = provider;
    }

    public void addViewHolder(int itemType, Class<? extends AbsContactViewHolder<? extends AbsContactItem>> holder) {
        holders.put(itemType, holder);
        if (!viewTypes.contains(itemType)) {
            viewTypes.add(itemType);
        }
    }

    public void setDataUpdateListener(DataUpdateListener listener) {
        this.dataUpdateListener = listener;
    }

    public void setOnMoreClickListener(View.OnClickListener listener) {
        this.onMoreClickListener = listener;
    }

    public View.OnClickListener getOnMoreClickListener() {
        return onMoreClickListener;
    }

    public void setMoreText(String moreText) {
        this.moreText = moreText;
    }

    public String getMoreText() {
        return moreText;
    }

    public void setFriendTips(String friendTips) {
        this.friendTips = friendTips;
    }

    public String getFriendTips() {
        return friendTips;
    }

    public void setLocalContacts(List<IContact> contacts) {
        this.localContacts = contacts;
    }

    /** Runs the search and shows its groups. */
    public void query(String text) {
        // The search runs synchronously on the calling thread, and the listener is told before
        // this method returns. The kit's adapter differs: it loads query results on a background
        // task and refreshes the list afterwards.
        Map<String, List<AbsContactItem>> groups = new LinkedHashMap<>();
        for (AbsContactItem item : provider.provide(text, localContacts)) {
            String group = strategy.belongs(item);
            if (group == null) {
                continue;
            }
            List<AbsContactItem> list = groups.get(group);
            if (list == null) {
                list = new ArrayList<>();
                groups.put(group, list);
            }
            list.add(item);
        }
        List<String> names = new ArrayList<>(groups.keySet());
        Collections.sort(names, (a, b) -> Integer.compare(strategy.order(a), strategy.order(b)));
        items.clear();
        for (String group : names) {
            String title = strategy.title(group);
            if (title != null && !title.isEmpty()) {
                items.add(new LabelItem(title));
            }
            items.addAll(groups.get(group));
        }
        notifyDataSetChanged();
        if (dataUpdateListener != null) {
            dataUpdateListener.onUpdate(items.isEmpty());
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, viewTypes.size());
    }

    @Override
    public int getItemViewType(int position) {
        return Math.max(0, viewTypes.indexOf(items.get(position).getItemType()));
    }

    @Override
    public boolean isEnabled(int position) {
        return !(items.get(position) instanceof LabelItem);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContactItem item = items.get(position);
        AbsContactViewHolder holder = convertView == null ? null : (AbsContactViewHolder) convertView.getTag();
        if (holder == null) {
            try {
                holder = holders.get(item.getItemType()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | NullPointerException e) {
                throw new IllegalStateException("no holder for item type " + item.getItemType(), e);
            }
            convertView = holder.create(context);
            convertView.setTag(holder);
        }
        holder.refresh(this, position, item);
        return convertView;
    }
}
