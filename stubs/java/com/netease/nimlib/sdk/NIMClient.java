// Stand-in for NetEase NIM SDK's NIMClient (com.netease.nimlib.sdk): NIM's cloud can't be had, so its
// services do the cloud's work in memory, in the app's process; they need no initialisation.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** The one instance of a service class (AuthService, TeamService, MsgService, ...). */
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("not a NIM service: " + clazz, e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    /** The stand-in shows no status-bar notices: incoming messages reach only the receive observers. */
    public static void toggleNotification(boolean on) {
    }

    /** See {@link #toggleNotification}. */
    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}
