/*
 * Loads province and city lists from two bundled JSON assets with Gson, groups the cities by their
 * province code, and attaches each group to the matching province. The result is cached in a
 * static field, so later calls return the same list without reading the assets again. The method
 * is synchronized so that concurrent first calls do not both parse.
 */
package com.solvator.basiclib.widget.pickview.province;

import android.content.Context;

import com.solvator.basiclib.utils.AssetUtil;
import com.solvator.basiclib.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解析省份
 */

public class ParseProvinceJson {

    /**
     * Cache shared by all callers. It stays null until the first getProvince call completes.
     */
    public static List<Province> listProvince;

    public static synchronized final List<Province> getProvince(Context context){
        //如果已经获取过省份信息了，就不必在获取一遍了
        if (null!=listProvince){
            return listProvince;
        }
        String provinceJson = AssetUtil.getFromAssets(context, "Province.json");
        String cityJson = AssetUtil.getFromAssets(context,"city.json");
        Gson gson = new Gson();
        //获取json中省份的信息
        listProvince = gson.fromJson(provinceJson, new TypeToken<List<Province>>(){}.getType());
        //获取json中城市的信息
        List<City> listCity = gson.fromJson(cityJson, new TypeToken<List<City>>(){}.getType());
        LogUtils.i("Province.size = " + listProvince.size());
        LogUtils.i("City.size = " + listCity.size());
        //拿到一个map，key是provinceCode，value是省份对应的城市（一个省对应多个城市）
        Map<Long, List<City>> listCityMap = new HashMap<>();
        // Groups cities by province code, keeping file order. For example, three cities with code
        // 11 end up in one list under key 11.
        for (City city:listCity){
            long code = city.getProvinceCode();
            if (listCityMap.containsKey(code)){
                listCityMap.get(code).add(city);
            } else {
                List<City> provinceCities = new ArrayList<>();
                provinceCities.add(city);
                listCityMap.put(code,provinceCities);
            }
        }
        //拿到省份对象，并赋值相应的城市
        for (Province province:listProvince){
            // A province with no matching cities is left without a city list set.
            if (listCityMap.containsKey(province.getCode())){
                province.setCity(listCityMap.get(province.getCode()));
            }
        }
        return listProvince;
    }

}
