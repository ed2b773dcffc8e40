/*
 * Mirrors the keyword list kept by RecentSearchPreference. load wraps each stored keyword in a
 * RecentSearchEntity, and the overridden notifyDataSetChanged reloads before notifying observers,
 * so the preference stays the only source. A row's delete button removes its keyword from the
 * preference, refreshes through that same path, then posts DeleteRecentEvent on the default
 * EventBus.
 */
package com.solvator.componentsocial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvator.basiclib.data.sharepreference.RecentSearchPreference;
import com.solvator.basiclib.data.viewmodel.RecentSearchEntity;
import com.solvator.componentsocial.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored recent search keywords, newest first. Each row can delete its keyword; the list is
 * read again from the preference whenever the data set changes.
 */
public class RecentSearchAdapter extends BaseAdapter {

    /** Posted after one keyword was deleted from a row. */
    public static class DeleteRecentEvent {
    }

    private final Context context;
    /**
     * Cleared and refilled in place by load. Callers only get single entities through getItem.
     */
    private final List<RecentSearchEntity> items = new ArrayList<>();

    public RecentSearchAdapter(Context context) {
        this.context = context;
        // Filled before the adapter is attached, so the first getCount already sees the stored
        // keywords.
        load();
    }

    private void load() {
        items.clear();
        for (String keyword : RecentSearchPreference.getList(context)) {
            RecentSearchEntity entity = new RecentSearchEntity();
            entity.setName(keyword);
            items.add(entity);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // The reload must come before super, so observers that query getCount read the fresh list.
        load();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RecentSearchEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.social_item_recent_search, parent, false);
        RecentSearchEntity entity = getItem(position);
        ((TextView) view.findViewById(R.id.recent_search_name)).setText(entity.getName());
        // A new listener is set on every bind and replaces the one from the recycled view's
        // earlier position. It therefore deletes the keyword that is shown now.
        view.findViewById(R.id.recent_search_delete).setOnClickListener(v -> {
            RecentSearchPreference.remove(context, entity.getName());
            notifyDataSetChanged();
            // Posted after the reload, so subscribers that read the preference see it without the
            // keyword.
            EventBus.getDefault().post(new DeleteRecentEvent());
        });
        return view;
    }
}
