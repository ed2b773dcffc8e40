// Stand-in for com.zhy.view.flowlayout.TagAdapter (flowlayout-lib, not served): the data of a TagFlowLayout and
// the view of each tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> tagDatas;
    private TagFlowLayout owner;

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        tagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    void setOwner(TagFlowLayout owner) {
        this.owner = owner;
    }

    public int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    /** Rebuilds the tags of the layout that shows this adapter. */
    public void notifyDataChanged() {
        if (owner != null) {
            owner.onDataChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    private final Set<Integer> checkedList = new HashSet<>();

    /** Selects the tags at these positions (and only those). */
    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    /** Selects the tags at these positions (and only those); null selects none. */
    public void setSelectedList(Set<Integer> set) {
        checkedList.clear();
        if (set != null) {
            checkedList.addAll(set);
        }
        if (owner != null) {
            owner.select(checkedList);
        }
    }

    Set<Integer> getSelectedList() {
        return checkedList;
    }
}
