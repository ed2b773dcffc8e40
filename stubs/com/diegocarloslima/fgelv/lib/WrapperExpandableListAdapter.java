// Stand-in for com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter (not served): passes every call to the
// wrapped adapter, data change notices included.
package com.diegocarloslima.fgelv.lib;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * Forwards every adapter call to the wrapped adapter, including observer registration and
 * notifyDataSetChanged, so observers attached through the wrapper hear the wrapped adapter's
 * changes.
 */
public class WrapperExpandableListAdapter extends BaseExpandableListAdapter {
    private final BaseExpandableListAdapter wrapped;

    public WrapperExpandableListAdapter(BaseExpandableListAdapter adapter) {
        wrapped = adapter;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        wrapped.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return wrapped.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return wrapped.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return wrapped.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return wrapped.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return wrapped.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return wrapped.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return wrapped.hasStableIds();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return wrapped.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        return wrapped.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return wrapped.isChildSelectable(groupPosition, childPosition);
    }

    @Override
    public int getGroupTypeCount() {
        return wrapped.getGroupTypeCount();
    }

    @Override
    public int getGroupType(int groupPosition) {
        return wrapped.getGroupType(groupPosition);
    }

    @Override
    public int getChildTypeCount() {
        return wrapped.getChildTypeCount();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return wrapped.getChildType(groupPosition, childPosition);
    }
}
