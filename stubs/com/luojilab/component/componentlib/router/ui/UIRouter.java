// Stand-in for com.luojilab.component.componentlib.router.ui.UIRouter (DDComponent componentlib, not served):
// keeps the UI hosts that the modules register while they are loaded.
package com.luojilab.component.componentlib.router.ui;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class UIRouter {
    private static final UIRouter INSTANCE = new UIRouter();

    private final Set<String> hosts = Collections.synchronizedSet(new LinkedHashSet<String>());

    private UIRouter() {
    }

    public static UIRouter getInstance() {
        return INSTANCE;
    }

    public void registerUI(String host) {
        if (host != null) {
            hosts.add(host);
        }
    }

    public void unregisterUI(String host) {
        hosts.remove(host);
    }
}
