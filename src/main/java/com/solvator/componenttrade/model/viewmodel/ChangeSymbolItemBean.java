/*
 * Holds one MT4Symbol and a selection flag for a symbol row of the change-symbol list. It reports
 * as its item type the value that ChangeSymbolAdapter's companion returns from getSymbolType.
 */
package com.solvator.componenttrade.model.viewmodel;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solvator.basiclib.data.viewmodel.symbol.MT4Symbol;
import com.solvator.componenttrade.ui.adapter.ChangeSymbolAdapter;

/**
 * A symbol row of the change-symbol list.
 */
public class ChangeSymbolItemBean implements MultiItemEntity {
    private MT4Symbol symbol;
    /**
     * Defaults to false, and nothing in the bean resets the flag on other rows.
     */
    private boolean selected;

    public MT4Symbol getSymbol() {
        return symbol;
    }

    public void setSymbol(MT4Symbol symbol) {
        this.symbol = symbol;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getItemType() {
        return ChangeSymbolAdapter.Companion.getSymbolType();
    }
}
