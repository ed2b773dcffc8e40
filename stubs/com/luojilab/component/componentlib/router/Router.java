// Stand-in for com.luojilab.component.componentlib.router.Router (DDComponent componentlib, not served):
// the registry through which modules publish their service implementations by name.
package com.luojilab.component.componentlib.router;

import java.util.concurrent.ConcurrentHashMap;

public class Router {
    private static final Router INSTANCE = new Router();

    private final ConcurrentHashMap<String, Object> services = new ConcurrentHashMap<>();

    private Router() {
    }

    public static Router getInstance() {
        return INSTANCE;
    }

    public void addService(String serviceName, Object serviceImpl) {
        if (serviceName != null && serviceImpl != null) {
            services.put(serviceName, serviceImpl);
        }
    }

    /** The implementation registered under serviceName, or null while no module has registered one. */
    public Object getService(String serviceName) {
        return serviceName == null ? null : services.get(serviceName);
    }

    public void removeService(String serviceName) {
        if (serviceName != null) {
            services.remove(serviceName);
        }
    }
}
