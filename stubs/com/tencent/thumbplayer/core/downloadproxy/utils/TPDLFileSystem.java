// Stand-in for the ThumbPlayer download proxy's storage helper: its cache folders live under the app's cache folder.
package com.tencent.thumbplayer.core.downloadproxy.utils;

import android.content.Context;

import java.io.File;

public final class TPDLFileSystem {
    private TPDLFileSystem() {
    }

    public static File getInternalCacheDirectory(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }
}
