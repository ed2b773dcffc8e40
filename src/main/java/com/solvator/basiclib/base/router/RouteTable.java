package com.solvator.basiclib.base.router;

import android.app.Activity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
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
     * ARouter's own group (its autowired and interceptor services). It must be in place before ARouter.init, whose
     * afterInit looks the interceptor service up by path.
     */
    public static void registerARouterServices() {
        add("arouter", new ARouter$$Group$$arouter());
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
    }

    private static void add(String group, IRouteGroup routes) {
        try {
            LogisticsCenter.addRouteGroupDynamic(group, routes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
