/*
 * A single shared instance holds every saved object in one list guarded by the instance lock;
 * saveChartMarkers adds to it and delete and find filter it. find keeps records of the requested
 * class whose fields, read by name through reflection, equal the check values as strings.
 * findDataForAndRX wraps find in an Observable that reports on the Android main thread.
 */
package com.solvator.basiclib.data.realm;

import android.app.Application;

import com.solvator.basiclib.data.viewmodel.ChartMarkerModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Local store of chart markers. The database library is not available, so the records are kept in
 * memory for the life of the process; a query matches records whose fields equal every value of
 * its check map.
 */
public class RealmBusiness {
    /**
     * Created eagerly when the class loads, so every getInstance caller shares one record list.
     */
    private static final RealmBusiness INSTANCE = new RealmBusiness();
    private final List<Object> records = new ArrayList<>();

    public static RealmBusiness getInstance() {
        return INSTANCE;
    }

    public void realmInit(Application application) {
    }

    public void onDestroy() {
    }

    public synchronized void saveChartMarkers(List<ChartMarkerModel> models) {
        // Appends without checking for duplicates, so saving the same models twice stores them
        // twice.
        records.addAll(models);
    }

    public synchronized <T> void delete(Map<String, String> check, Class<T> clazz) {
        // removeAll compares with equals, which ChartMarkerModel does not override, so only the
        // found objects themselves go; an empty check map removes every record of clazz.
        records.removeAll(find(check, clazz));
    }

    public <T> void findDataForAndRX(Map<String, String> check, Class<T> clazz, Observer<List<T>> observer) {
        // With no subscribeOn, the callable runs on the thread that calls this method; only
        // delivery to observer moves to the main thread.
        Observable.fromCallable(() -> find(check, clazz))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private synchronized <T> List<T> find(Map<String, String> check, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        for (Object record : records) {
            if (clazz.isInstance(record) && matches(record, check)) {
                result.add(clazz.cast(record));
            }
        }
        return result;
    }

    private static boolean matches(Object record, Map<String, String> check) {
        for (Map.Entry<String, String> entry : check.entrySet()) {
            Object value = fieldValue(record, entry.getKey());
            // Both sides go through String.valueOf, so an int field 3 matches "3", and a missing
            // or null field matches only a check value of null or "null".
            if (!String.valueOf(value).equals(String.valueOf(entry.getValue()))) {
                return false;
            }
        }
        return true;
    }

    private static Object fieldValue(Object record, String name) {
        // Walks up the superclasses because getDeclaredField sees only fields declared on that
        // exact class; NoSuchFieldException just moves on to the parent.
        for (Class<?> c = record.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(record);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
