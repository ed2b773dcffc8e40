/*
 * Shows one page of emoticons in a seven-column grid and reports taps. The constructor stores only
 * the emoticon names in the arguments. onCreate rebuilds the models by looking up each name's
 * image in the shared emoticon data, then appends a delete entry last. onCreateView inflates the
 * grid, registers this fragment as its tap handler and binds an adapter to the rebuilt list.
 * onItemClick turns the tapped position back into its model.
 */
package com.solvator.componentsocial.widget.emoji;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.solvator.basiclib.widget.editText.KeyboardControlEditText;
import com.solvator.basiclib.widget.emoji.EmoticonsData;
import com.solvator.basiclib.widget.emoji.EmoticonsModel;
import com.solvator.componentsocial.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FragmentEmoticonsItem extends Fragment implements AdapterView.OnItemClickListener {

    public static final int COLUMN_COUNT = 7;
    public static final String DELETE_LABEL = "Delete";
    private static final String ARG_NAMES = "names";

    private EmoticonsAdapter adapter;
    private GridView gridView;
    private KeyboardControlEditText editText;
    private EmotionClickListener clickListener = null;
    /**
     * Filled once in onCreate. The adapter draws from this same list, so grid positions and list
     * indexes match.
     */
    private List<EmoticonsModel> emoticons = new ArrayList<>();

    public FragmentEmoticonsItem() {
    }

    /**
     * Keeps the models' names in the arguments, from which the fragment is made again; onCreate
     * copies the models so that appending the delete entry never alters the list behind them.
     */
    public FragmentEmoticonsItem(List<EmoticonsModel> models) {
        ArrayList<String> names = new ArrayList<>();
        for (EmoticonsModel model : models) {
            names.add(model.getName());
        }
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_NAMES, names);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments from the list constructor. Images come from the name lookup rather
        // than from the models originally passed in, so a page made again from saved state draws
        // the same images.
        for (String name : getArguments().getStringArrayList(ARG_NAMES)) {
            emoticons.add(new EmoticonsModel(name, EmoticonsData.getImageResByName(name)));
        }
        // Appended after the page's models, so a full page of 34 puts the delete entry at position
        // 34.
        emoticons.add(new EmoticonsModel(DELETE_LABEL, R.mipmap.followme_v2_tweet_face_icondel));
    }

    private void setupAdapter () {
        adapter = new EmoticonsAdapter(getActivity(), emoticons);
        gridView.setAdapter(adapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 最后一项是删除按钮
        boolean isDel = false;
        // Only position decides deletion, so any earlier position counts as an emoticon even if
        // its name equals the delete label.
        if (position == emoticons.size() - 1) {
            isDel = true;
        }
        EmoticonsModel model = emoticons.get(position);
        // Taps made before setClickListener is called are only tracked.
        if (clickListener != null) {
            clickListener.onClick(model, isDel);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    private void handleEmoticon(EmoticonsModel model) {
    }

    public void setClickListener(EmotionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_emoji_item_content, null);
        gridView = rootView.findViewById(R.id.view_emoji_item_grid);
        gridView.setNumColumns(COLUMN_COUNT);
        gridView.setOnItemClickListener(this);
        // onCreate has already filled emoticons by the time this runs, so the adapter starts with
        // every cell, delete included.
        setupAdapter();
        return rootView;
    }

}
