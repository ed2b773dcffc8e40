// Stand-in for com.zhy.view.flowlayout.TagFlowLayout (flowlayout-lib, not served): a FlowLayout filled from a
// TagAdapter; a tap on a tag goes to the click listener and toggles the tag's selected state, reported to the
// select listener; the adapter's setSelectedList sets which tags are selected.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> tagAdapter;
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selectedViews = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        tagAdapter = adapter;
        adapter.setOwner(this);
        selectedViews.clear();
        selectedViews.addAll(adapter.getSelectedList());
        onDataChanged();
    }

    void select(Set<Integer> positions) {
        selectedViews.clear();
        selectedViews.addAll(positions);
        onDataChanged();
    }

    public TagAdapter<?> getAdapter() {
        return tagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedViews);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void onDataChanged() {
        removeAllViews();
        TagAdapter adapter = tagAdapter;
        selectedViews.retainAll(rangeOf(adapter.getCount()));
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            // The tag's own view takes the selected state; the library wraps each tag in a
            // checkable TagView and sets the state on that wrapper instead.
            tagView.setSelected(selectedViews.contains(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(tagView, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    private static Set<Integer> rangeOf(int count) {
        Set<Integer> range = new HashSet<>();
        for (int i = 0; i < count; i++) {
            range.add(i);
        }
        return range;
    }

    /**
     * Selection here has no upper limit; the library's TagFlowLayout honours a max_select
     * attribute that can cap or turn off selection.
     */
    private void toggle(View tagView, int position) {
        if (selectedViews.remove(position)) {
            tagView.setSelected(false);
        } else {
            selectedViews.add(position);
            tagView.setSelected(true);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedViews));
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
