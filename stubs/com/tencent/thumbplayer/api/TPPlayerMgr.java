// Stand-in for the ThumbPlayer SDK's global settings: keeps what the app sets; there is no SDK to start.
package com.tencent.thumbplayer.api;

import android.content.Context;

public final class TPPlayerMgr {
    private static Context appContext;
    private static boolean debugEnable;
    private static boolean proxyEnable;
    private static int proxyServiceType;

    private TPPlayerMgr() {
    }

    public static void initSdk(Context context, String accessId, int sdkVersion) {
        appContext = context.getApplicationContext();
    }

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static void setProxyEnable(boolean enable) {
        proxyEnable = enable;
    }

    public static void setProxyServiceType(int serviceType) {
        proxyServiceType = serviceType;
    }
}
