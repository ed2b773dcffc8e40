/*
 * Binds one AlbumModel to an album row: Glide loads the album's recent image with a cross-fade and
 * shows a loading picture on error, and the row shows the name, the count and a check marker.
 */
package com.solvator.basiclib.activity.photoselector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.AlbumModel;

import java.util.List;

/**
 * Description：相册Adapter
 */

public class AlbumAdapter extends BaseQuickAdapter<AlbumModel, BaseViewHolder> {

    public AlbumAdapter(List<AlbumModel> data) {
        super(R.layout.item_photoselector_album, data);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, AlbumModel item) {
        ImageView image = helper.getView(R.id.iv_album_la);
        ImageView index = helper.getView(R.id.iv_index_la);
        TextView name = helper.getView(R.id.tv_name_la);
        TextView count = helper.getView(R.id.tv_count_la);

        Context context = image.getContext();
        Glide.with(context)
                .load(item.getRecent())
                .apply(new RequestOptions()
                        .error(R.mipmap.ic_picture_loading))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image);
        name.setText(item.getName());
        // The count is joined to a localized suffix string, so a count of 12 is shown as "12"
        // followed by that suffix.
        count.setText(item.getCount()+context.getString(R.string.photoselect_few));
        // Visibility is set on every bind, so a recycled row never keeps another album's marker;
        // GONE also removes the marker's space.
        index.setVisibility(item.isCheck()?View.VISIBLE:View.GONE);

    }
}
