/*
 * Grid adapter that shows each broker model as a selectable text tag and lets a listener decide
 * the tag's new selection state when it is clicked. A click passes the view and its model to the
 * listener, and its return value is applied through setTextSelected. setTextSelected keeps the
 * text colour, the background and the view's selected flag in step. Without a listener, a click
 * leaves the tag's current state as it is.
 */
package com.solvator.basiclib.widget.selectlayout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.R;
import com.solvator.basiclib.expand.utils.ResUtils;
import com.solvator.basiclib.net.model.newmodel.response.SamBrokerModel;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

public class SelectAdapter extends AdapterWrap<SamBrokerModel, BaseViewHolder> {

    public SelectAdapter(@Nullable List<SamBrokerModel> data) {
        super(R.layout.item_search_tag, data);
    }

    private OnSearchTagItemClickListener listener;

    public OnSearchTagItemClickListener getListener() {
        return listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SamBrokerModel item) {
        Context context = helper.itemView.getContext();
        TextView textView = helper.getView(R.id.text_view);
        textView.setText(item.getBroker_name());
        // Recycled views can carry an earlier item's selection, so each bind starts the tag
        // unselected.
        setTextSelected(context, textView, false);
        textView.setOnClickListener(v -> {
            boolean select = textView.isSelected();
            if (listener != null) {
                select = listener.onItemClickListener(textView, item);
            }
            setTextSelected(context, textView, select);
        });
    }

    private void setTextSelected(Context context, TextView textView, boolean isSelected) {

        textView.setTextColor(ResUtils.getColor(isSelected ? R.color.white : R.color.forth_text_color));
        textView.setBackgroundResource(isSelected ? R.drawable.shape_trader_select_raido_button_focus : R.drawable.shape_trader_select_raido_button);
        textView.setSelected(isSelected);
    }

    public void setListener(OnSearchTagItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnSearchTagItemClickListener {
        /**
         * 选中后变为选中状态
         * @param v
         * @return true 是选中
         */
        boolean onItemClickListener(View v, SamBrokerModel item);
    }

    /**
     * Used to clear tags other than the clicked one. A view that is not a TextView, including
     * null, fails the instanceof check and is skipped.
     */
    public void resetView(View view){
        if(view instanceof TextView){
            setTextSelected(view.getContext(), (TextView)view, false);
        }
    }
}
