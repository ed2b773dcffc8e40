/*
 * Shows emoticons as a seven-column grid inside a frame layout and reports taps to a listener. The
 * constructors inflate the grid and register this view as its tap handler. setData then copies the
 * given list, appends a delete entry and installs a fresh adapter over that copy. onItemClick maps
 * the tapped position back to the copy and marks the last position as delete. It passes the model
 * to the listener, then hands the tap to the analytics tracker.
 */
package com.solvator.componentsocial.widget.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.solvator.basiclib.widget.editText.KeyboardControlEditText;
import com.solvator.basiclib.widget.emoji.EmoticonsModel;
import com.solvator.componentsocial.R;
import com.solvator.componentsocial.widget.emoji.EmoticonsAdapter;
import com.solvator.componentsocial.widget.emoji.EmotionClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class EmoticonsGridView extends FrameLayout implements AdapterView.OnItemClickListener {

    public static final int COLUMN_COUNT = 7;
    public static final String DELETE_LABEL = "Delete";

    private EmoticonsAdapter adapter;
    private GridView gridView;
    private KeyboardControlEditText editText;
    private EmotionClickListener clickListener = null;
    private List<EmoticonsModel> emoticons;

    /**
     * Inflated without a parent, so the caller must add the returned view, as the three-argument
     * constructor does.
     */
    public View createContentView(LayoutInflater inflater) {
        View itemView = inflater.inflate(R.layout.view_emoji_item_content, null);
        gridView = itemView.findViewById(R.id.view_emoji_item_grid);
        gridView.setNumColumns(COLUMN_COUNT);
        gridView.setOnItemClickListener(this);
        return itemView;
    }

    public EmoticonsGridView(Context context) {
        this(context, null);
    }

    public EmoticonsGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors lead here, so the grid exists before any setData call.
     */
    public EmoticonsGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(createContentView(LayoutInflater.from(context)));
    }

    private void updateAdapter() {
        adapter = new EmoticonsAdapter(getContext(), emoticons);
        gridView.setAdapter(adapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 最后一项是删除按钮
        boolean isDel = false;
        // With n given emoticons the copy holds n+1 entries, so position n is the delete entry;
        // for example, 20 models put delete at position 20.
        if (position == emoticons.size() - 1) {
            isDel = true;
        }
        EmoticonsModel model = emoticons.get(position);
        // With no listener set, a tap still reaches the tracker but does nothing else.
        if (clickListener != null) {
            clickListener.onClick(model, isDel);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * 设置表情数据资源
     */
    public void setData(List<EmoticonsModel> newEmoticons) {
        // A new list on each call means the caller's list is never appended to, and repeated calls
        // never stack delete entries. The parameter must not be null. Until this runs the grid has
        // no adapter, so there is nothing to tap.
        emoticons = new ArrayList<>();
        for (EmoticonsModel model : newEmoticons) {
            emoticons.add(model);
        }
        emoticons.add(new EmoticonsModel(DELETE_LABEL, R.mipmap.followme_v2_tweet_face_icondel));
        updateAdapter();
    }

    /**
     * 设置表情点击事件监听
     */
    public void setEmotionClickListener(EmotionClickListener listener) {
        this.clickListener = listener;
    }
}
