/*
 * Keeps a suggestion list that is rebuilt whenever the suffix list or the input text changes, then
 * notifies the attached view. build splits the input at its first '@' into a name and a typed
 * domain prefix, and adds name@domain for each suffix that begins with that prefix without
 * equalling it. The filter does no filtering of its own: it returns the current items and only
 * notifies, so the suggestions follow setInputText, not the filter's constraint.
 */
package com.solvator.widget.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Completes an email address: the typed name with each domain of the suffix list that starts
 * with what is typed after '@'.
 */
public class EmailAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final List<String> suffixes = new ArrayList<>();
    private final List<String> items = new ArrayList<>();
    private String inputText = "";

    public EmailAdapter(Context context) {
        this.context = context;
    }

    public void setEmailSuffixList(String[] list) {
        suffixes.clear();
        if (list != null) suffixes.addAll(Arrays.asList(list));
        // Rebuilds at once, so new suffixes apply to the text already given.
        build();
    }

    public void setmEmailDomainRes(String[] list) {
        setEmailSuffixList(list);
    }

    public void setInputText(String text) {
        inputText = text == null ? "" : text;
        build();
    }

    private void build() {
        items.clear();
        // Empty input gives no suggestions, but the view is still notified so old ones disappear.
        if (inputText.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int at = inputText.indexOf('@');
        String name = at >= 0 ? inputText.substring(0, at) : inputText;
        String typed = at >= 0 ? inputText.substring(at + 1) : "";
        // Input such as "@gm" has an empty name and gives no suggestions.
        if (!name.isEmpty()) {
            for (String suffix : suffixes) {
                // A leading '@' is stripped, so suffixes may be given with or without it.
                String domain = suffix.startsWith("@") ? suffix.substring(1) : suffix;
                if (domain.startsWith(typed) && !domain.equals(typed)) items.add(name + "@" + domain);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new one is made.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12dp of padding on every side, converted by screen density.
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        view.setPadding(pad, pad, pad, pad);
        view.setText(items.get(position));
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = new ArrayList<>(items);
                results.count = items.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }
        };
    }
}
