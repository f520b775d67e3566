// Stand-in for the video platform's ckey SDK: keeps the app-key provider, the device guid and the registered source keys; it signs nothing.
package com.tencent.qqlive.tvkplayer.vinfo.ckey;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public final class CKeyFacade {
    private static final CKeyFacade INSTANCE = new CKeyFacade();
    private static g.i.o.b.a.a.a keyProvider;

    private final Set<String> keys = new LinkedHashSet<>();
    private String guid;

    private CKeyFacade() {
    }

    public static void a(String platform, String version, g.i.o.b.a.a.a provider, Object listener) {
        keyProvider = provider;
    }

    public static CKeyFacade r() {
        return INSTANCE;
    }

    public void a(Context context, Object config, String guid) {
        this.guid = guid;
    }

    public synchronized void a(Context context, String key) {
        if (key != null) {
            keys.add(key);
        }
    }
}
