/*
 * Feeds emoticon images to a grid, one image view per cell, and reuses recycled cells through a
 * holder kept in each view's tag.
 */
package com.solvator.componentsocial.widget.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.solvator.basiclib.widget.emoji.EmoticonsModel;
import com.solvator.componentsocial.R;

import java.util.List;

public class EmoticonsAdapter extends BaseAdapter {

    private Context context;
    private List<EmoticonsModel> models;
    private LayoutInflater inflater;

    /**
     * Keeps a reference to the caller's list, so that list's size and order decide the count and
     * what each position draws.
     */
    public EmoticonsAdapter(Context context, List<EmoticonsModel> models) {
        this.context = context;
        this.models = models;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same model only while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means no recycled cell, so one is inflated and its image view cached
        // in the tag. Otherwise the tag is read back, so findViewById runs once per cell.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.view_emoji_adapter_item, null);
            holder.imageView = convertView.findViewById(R.id.view_emoji_adapter_item_iamge);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        EmoticonsModel model = models.get(position);
        // Set on every call, since a recycled cell still shows the image of its previous position.
        holder.imageView.setImageResource(model.getImageRes());
        return convertView;
    }

    private class Holder {
        ImageView imageView;
    }
}
