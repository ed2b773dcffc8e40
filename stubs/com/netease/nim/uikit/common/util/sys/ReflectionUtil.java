// Stand-in for the NIM UI kit (com.netease.nim.uikit), written from this app's calls; works on the NetEase IM SDK stand-in.
package com.netease.nim.uikit.common.util.sys;

import java.lang.reflect.Method;

public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    /** Calls the named method (of any access, declared on the class or a superclass) with args; null when it is missing or fails. */
    public static Object invokeMethod(Object target, String name, Object[] args) {
        int count = args == null ? 0 : args.length;
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == count) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target, args == null ? new Object[0] : args);
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
