/*
 * Builds the version and name-prefix strings that go into log file names, and holds the shared
 * root directory and name prefix. The app version is looked up once and cached in
 * VersionCache.INSTANCE, then cleaned so it can't add extra "_" separators to a prefix.
 */
package app.log.file;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import logging.runtime.AppContextHolder;
import app.util.io.PackageInfos;

import java.io.File;

public class LogPaths {

    /**
     * Root under which LogFileHandler.getLogFile creates each settings' fileTag subdirectory.
     */
    public volatile static File logDir;

    public volatile static String namePrefix = "";

    /**
     * Package info is only queried while the cached name is empty. A null PackageInfo caches a
     * placeholder, so later calls skip the lookup. "1.0.0" is used only when the cached value is
     * still empty afterwards.
     */
    public static String getVersionName() {
        com.tencent.dcl.library.common.log.impl.internal.VersionCache centry = com.tencent.dcl.library.common.log.impl.internal.VersionCache.INSTANCE;
        if (TextUtils.isEmpty(centry.versionName)) {
            PackageInfo packageInfo = PackageInfos.getPackageInfo(AppContextHolder.context);
            centry.versionName = packageInfo == null ? "CantGetVersionName" : packageInfo.versionName;
        }

        String version = "1.0.0";

        if (!TextUtils.isEmpty(centry.versionName)) {
            version = centry.versionName;
        }

        // "_" separates the fields of buildLogPrefix, so underscores in the version become
        // hyphens, for example "2.1_3" becomes "2.1-3".
        if (version.contains("_")) {
            version = version.replace("_", "-");
        }

        return version;
    }

    /**
     * Produces namePrefix_version_dirName_timestamp. An empty timestamp leaves a trailing "_". The
     * 80 is only the initial capacity.
     */
    public static StringBuilder buildLogPrefix(String dirName, String timestamp) {
        String versionName = LogPaths.getVersionName();
        return new StringBuilder(80).append(namePrefix).append("_").append(versionName).append("_")
                .append(dirName).append("_").append(timestamp);
    }
}
