/*
 * List adapter that fills each country row with a display name and a dialling code.
 */
package com.solvator.basiclib.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvator.basiclib.R;
import com.solvator.basiclib.data.viewmodel.CountriesBean;
import com.solvator.basiclib.utils.AreaCodeUtil;
import com.solvator.quickadapter.AdapterWrap;

import java.util.List;

public class CountryListAdapter extends AdapterWrap<CountriesBean, BaseViewHolder> {

    public CountryListAdapter(@Nullable List<CountriesBean> data) {
        super(R.layout.user_item_rv_country, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountriesBean o) {
        // The name is what AreaCodeUtil returns for the name and Chinese-name pair; the code gets
        // a plus sign, so dial code 44 shows as +44.
        helper.setText(R.id.item_country_name, AreaCodeUtil.getRealNationName(o.getName(),o.getChineseName()))
                .setText(R.id.item_country_value, "+"+o.getDialCode());
    }
}
