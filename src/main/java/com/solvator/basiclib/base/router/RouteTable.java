package com.solvator.basiclib.base.router;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

/**
 * Hands route groups to ARouter, as the groups that ARouter's processor generates would be; ARouter finds those by
 * scanning the app's dex files, which the host here does not have.
 */
public final class RouteTable {

    private RouteTable() {
    }

    /**
     * ARouter's own group (its autowired and interceptor services) and the app's interceptors. They must be in place
     * before ARouter.init, whose afterInit looks the interceptor service up by path and has it take up the interceptors.
     */
    public static void registerARouterServices() {
        add("arouter", new ARouter$$Group$$arouter());
        try {
            java.lang.reflect.Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptorsIndex");
            index.setAccessible(true);
            @SuppressWarnings("unchecked")
            java.util.Map<Integer, Class<? extends IInterceptor>> interceptors = (java.util.Map<Integer, Class<? extends IInterceptor>>) index.get(null);
            interceptors.putIfAbsent(8, RouterInterceptor.class);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One module's routes. Arguments: path, class, path, class, ...
     */
    public static void register(String group, Object... pathsAndClasses) {
        add(group, atlas -> {
            for (int i = 0; i < pathsAndClasses.length; i += 2) {
                String path = (String) pathsAndClasses[i];
                Class<?> destination = (Class<?>) pathsAndClasses[i + 1];
                RouteType type = Activity.class.isAssignableFrom(destination) ? RouteType.ACTIVITY
                        : IProvider.class.isAssignableFrom(destination) ? RouteType.PROVIDER : RouteType.FRAGMENT;
                atlas.put(path, RouteMeta.build(type, destination, path, group, null, -1, Integer.MIN_VALUE));
            }
        });
        // A service asked for by its interface (ARouter.navigation(Class), as Postcard.withObject asks for the JSON
        // service) is found in ARouter's provider index, which its processor fills with each service interface.
        try {
            java.lang.reflect.Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex");
            index.setAccessible(true);
            @SuppressWarnings("unchecked")
            java.util.Map<String, RouteMeta> providers = (java.util.Map<String, RouteMeta>) index.get(null);
            for (int i = 0; i < pathsAndClasses.length; i += 2) {
                Class<?> destination = (Class<?>) pathsAndClasses[i + 1];
                for (Class<?> service : destination.getInterfaces()) {
                    if (IProvider.class.isAssignableFrom(service)) {
                        providers.put(service.getName(), RouteMeta.build(RouteType.PROVIDER, destination, (String) pathsAndClasses[i], group, null, -1, Integer.MIN_VALUE));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void add(String group, IRouteGroup routes) {
        try {
            LogisticsCenter.addRouteGroupDynamic(group, routes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
