package com.solvator.basiclib.widget.pickview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvator.basiclib.utils.AssetUtil;
import com.solvator.basiclib.widget.pickview.province.City;
import com.solvator.basiclib.widget.pickview.province.ParseProvinceJson;
import com.solvator.basiclib.widget.pickview.province.Province;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks a region level by level: country, then province, then city. The list shows the choices of
 * the level being picked (countries from the asset country.json; the provinces and cities of
 * ParseProvinceJson, which are China's, under China); picking one clears the levels below it and
 * moves down while there is a level below.
 */
public class ProvinceView extends LinearLayout {

    /** one picked region: its code, its name and (for a country) its two-letter code */
    public static class RegionInfo {
        private long code;
        private String value;
        private String twoCode;

        public long getCode() {
            return code;
        }

        public void setCode(long code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTwoCode() {
            return twoCode;
        }

        public void setTwoCode(String twoCode) {
            this.twoCode = twoCode;
        }

        boolean isEmpty() {
            return TextUtils.isEmpty(value);
        }
    }

    /** told after every pick; valid when no level below the picked one is left to pick */
    public interface OnRegionChangedListener {
        void onRegionChanged(RegionInfo country, RegionInfo province, RegionInfo city, boolean isValid);
    }

    private static final int LEVEL_COUNTRY = 0;
    private static final int LEVEL_PROVINCE = 1;
    private static final int LEVEL_CITY = 2;
    /** the country (by calling code) whose areas ParseProvinceJson lists */
    private static final long PROVINCES_COUNTRY = 86;

    private final ListView listView;
    private final List<String> shown = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private RegionInfo country = new RegionInfo();
    private RegionInfo province = new RegionInfo();
    private RegionInfo city = new RegionInfo();
    private int level = LEVEL_COUNTRY;
    private List<Province> provinces;
    private List<RegionInfo> countries;
    private OnRegionChangedListener listener;

    public ProvinceView(Context context) {
        this(context, null);
    }

    public ProvinceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, shown);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(position));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(OnRegionChangedListener listener) {
        this.listener = listener;
    }

    /** starts from the user's saved region; null or empty levels stay unpicked */
    public void setPreInfo(RegionInfo country, RegionInfo province, RegionInfo city) {
        this.country = country == null ? new RegionInfo() : country;
        this.province = province == null ? new RegionInfo() : province;
        this.city = city == null ? new RegionInfo() : city;
        level = this.country.isEmpty() || getProvinces().isEmpty() ? LEVEL_COUNTRY
                : this.province.isEmpty() ? LEVEL_PROVINCE : LEVEL_CITY;
        showLevel();
    }

    public RegionInfo getCountry() {
        return country;
    }

    public RegionInfo getProvince() {
        return province.isEmpty() ? null : province;
    }

    public RegionInfo getCity() {
        return city.isEmpty() ? null : city;
    }

    /** the picked names from country to city, joined by spaces */
    public String getAddress() {
        StringBuilder sb = new StringBuilder();
        for (RegionInfo info : new RegionInfo[]{country, province, city}) {
            if (!info.isEmpty()) {
                if (sb.length() > 0) sb.append(" ");
                sb.append(info.getValue());
            }
        }
        return sb.toString();
    }

    /** whether the picked region still has a level below it to pick */
    public boolean isHasMore() {
        if (province.isEmpty()) {
            return !getProvinces().isEmpty();
        }
        if (city.isEmpty()) {
            return !citiesOf(province.getCode()).isEmpty();
        }
        return false;
    }

    /** goes up one level; true when there is no level above, so the screen may close */
    public boolean onBackPressed() {
        if (level > LEVEL_COUNTRY && level > firstPickableLevel()) {
            level--;
            showLevel();
            return false;
        }
        return true;
    }

    private int firstPickableLevel() {
        return !getCountries().isEmpty() ? LEVEL_COUNTRY : getProvinces().isEmpty() ? LEVEL_CITY : LEVEL_PROVINCE;
    }

    private List<RegionInfo> getCountries() {
        if (countries == null) {
            try {
                countries = new Gson().fromJson(AssetUtil.getFromAssets(getContext(), "country.json"),
                        new TypeToken<List<RegionInfo>>() {}.getType());
            } catch (RuntimeException e) {
                countries = null;
            }
            if (countries == null) {
                countries = Collections.emptyList();
            }
        }
        return countries;
    }

    /** the provinces of the picked country: none for a country other than PROVINCES_COUNTRY */
    private List<Province> getProvinces() {
        if (country.getCode() != PROVINCES_COUNTRY) {
            return Collections.emptyList();
        }
        if (provinces == null) {
            try {
                provinces = ParseProvinceJson.getProvince(getContext());
            } catch (RuntimeException e) {
                provinces = null;
            }
            if (provinces == null) {
                provinces = Collections.emptyList();
            }
        }
        return provinces;
    }

    private List<City> citiesOf(long provinceCode) {
        for (Province p : getProvinces()) {
            if (p.getCode() == provinceCode && p.getCity() != null) {
                return p.getCity();
            }
        }
        return Collections.emptyList();
    }

    private void showLevel() {
        shown.clear();
        if (level == LEVEL_PROVINCE) {
            for (Province p : getProvinces()) shown.add(p.getValue());
        } else if (level == LEVEL_CITY) {
            for (City c : citiesOf(province.getCode())) shown.add(c.getValue());
        } else if (!getCountries().isEmpty()) {
            for (RegionInfo c : getCountries()) shown.add(c.getValue());
        } else if (!country.isEmpty()) {
            shown.add(country.getValue());
        }
        adapter.notifyDataSetChanged();
    }

    private void pick(int position) {
        if (level == LEVEL_PROVINCE) {
            Province p = getProvinces().get(position);
            province = new RegionInfo();
            province.setCode(p.getCode());
            province.setValue(p.getValue());
            city = new RegionInfo();
            if (!citiesOf(p.getCode()).isEmpty()) {
                level = LEVEL_CITY;
                showLevel();
            }
        } else if (level == LEVEL_CITY) {
            City c = citiesOf(province.getCode()).get(position);
            city = new RegionInfo();
            city.setCode(c.getCode());
            city.setValue(c.getValue());
        } else {
            if (!getCountries().isEmpty()) {
                country = getCountries().get(position);
                province = new RegionInfo();
                city = new RegionInfo();
            }
            if (!getProvinces().isEmpty()) {
                level = LEVEL_PROVINCE;
                showLevel();
            }
        }
        if (listener != null) {
            listener.onRegionChanged(country, province, city, !isHasMore());
        }
    }
}
