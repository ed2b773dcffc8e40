/*
 * Binds promotion rows: it loads the image with Glide, sets the title and styles a status badge
 * from the activity status.
 */
package com.solvator.componentuser.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvator.basiclib.net.model.newmodel.response.PromotionModel;
import com.solvator.componentuser.R;

import java.util.List;

public class HotActivityAdapter extends BaseQuickAdapter<PromotionModel,BaseViewHolder> {

    public HotActivityAdapter(List<PromotionModel> data){

        super(R.layout.item_hot_activity,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionModel item) {

        ImageView activityImg = helper.getView(R.id.long_blog_view_image);
        // Glide.with(View) ties the image request to that view's lifecycle, so a recycled row can
        // reuse the ImageView.
        Glide.with(activityImg).load(item.getImageUrl()).into(activityImg);

        helper.setText(R.id.title,item.getTitle());

        TextView activityStatus = helper.getView(R.id.button);
        int status = item.getActiveStatus();
        // Not-started and stopped activities share the grey "closed" style and differ only in the
        // label; any other status counts as open and gets the white-text open style.
        if (status == PromotionModel.ACTIVITY_NO_START||
                status == PromotionModel.ACTIVITY_STOP){
            activityStatus.setBackgroundResource(R.drawable.selector_activity_list_status_close);
            activityStatus.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            activityStatus.setText(status == PromotionModel.ACTIVITY_NO_START ? R.string.no_start : R.string.has_close);
        }else {
            activityStatus.setBackgroundResource(R.drawable.selector_activity_list_status_open);
            activityStatus.setTextColor(getContext().getResources().getColor(R.color.white));
            activityStatus.setText(R.string.is_open);
        }
    }
}
