/*
 * Binds country rows for a list, showing each country's name and its dialling code.
 */
package com.solvator.componentuser.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvator.basiclib.data.viewmodel.CountriesBean;
import com.solvator.componentuser.R;

import java.util.List;

public class CountryListAdapter extends BaseQuickAdapter<CountriesBean, BaseViewHolder> {


    public CountryListAdapter(@Nullable List<CountriesBean> data) {
        super(R.layout.user_item_rv_country, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountriesBean item) {
        // Removes every "常" from the name before showing it, and adds a plus sign to the code, so
        // a dial code of 86 shows as "+86".
        helper.setText(R.id.item_country_name, item.getName().replaceAll("常", ""))
                .setText(R.id.item_country_value, "+" + item.getDialCode());
    }
}
