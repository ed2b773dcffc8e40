/*
 * Lists language names in rows, showing each row's check mark only when that row's layout position
 * equals the stored checked position.
 */
package com.solvator.componentuser.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.componentuser.R;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

public class LanguageListAdapter extends AdapterWrap<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as checked until setCheckedPosition is called.
     */
    private int checkedPosition;

    public LanguageListAdapter(@Nullable List<String> data) {
        super(R.layout.user_item_rv_language, data);
    }

    @Override
    protected void convert(BaseViewHolder holderWrap, String language) {
        holderWrap.setText(R.id.item_language_text, language)
                .setVisible(R.id.item_language_check, checkedPosition == holderWrap.getLayoutPosition());
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // Every row is rebound because both the old and the new checked rows change, and only the
        // new index is stored.
        notifyDataSetChanged();
    }
}
