/*
 * Holds the title text of a section row and reports as its item type the value that
 * ChangeSymbolAdapter's companion returns from getTitleType.
 */
package com.solvator.componenttrade.model.viewmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solvator.componenttrade.ui.adapter.ChangeSymbolAdapter;

/**
 * A section title row of the change-symbol list.
 */
public class ChangeSymbolTitleItemBean implements MultiItemEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The type is read from the adapter's companion on every call and is not stored in the bean.
     */
    @Override
    public int getItemType() {
        return ChangeSymbolAdapter.Companion.getTitleType();
    }
}
