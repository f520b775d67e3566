/*
 * Helpers that read app and device facts: the debuggable flag, the package name and a local IPv4
 * address. A null context gives false or "" instead of an exception.
 */
package com.tencent.ft.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class AppUtils {

    public static boolean isDebuggable(Context context) {
        if (context == null) {
            return false;
        }
        // Tests the FLAG_DEBUGGABLE bit of the application's flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /**
     * The first IPv4 address of an interface that is up and not loopback, or "" when there is none.
     */
    public static String getIpAddress(Context context) {
        // Walks the interfaces in enumeration order, so with several up the first usable one wins,
        // and IPv6 addresses are skipped. Any exception, such as a SocketException, is logged and
        // gives "".
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.error("[AppUtils] getIpAddress failed", e);
        }
        return "";
    }
}
