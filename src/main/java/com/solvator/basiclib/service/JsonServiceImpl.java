/*
 * Serialization service registered with ARouter at /service/json and backed by a single Gson
 * instance. That instance is created in init, so init must run before any conversion or the gson
 * field is still null.
 */
package com.solvator.basiclib.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    private Gson gson;
    @Override
    public void init(Context context) {
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        // Delegates to parseObject, so both parse entry points share one Gson call; a Class is
        // itself a Type.
        return parseObject(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}
