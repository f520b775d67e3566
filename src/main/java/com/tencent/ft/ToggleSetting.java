/*
 * A process-wide settings object reached through a static holder. Its fields are public and start
 * with these defaults: the master switch off, a two-minute update interval, and logging, caching,
 * polling, updating and remote configuration on.
 */
package com.tencent.ft;

import android.content.Context;

/**
 * 实验特征点开关相关配置信息
 */
public class ToggleSetting {

    public static class UpdateMode {
    }

    public static ToggleSetting getInstance() {
        return SingleTonHolder.getInstance();
    }

    public static class SingleTonHolder {
        /**
         * Created when the holder class is first initialized, which happens on the first
         * getInstance call.
         */
        public static ToggleSetting instance = new ToggleSetting();

        public static ToggleSetting getInstance() {
            return instance;
        }
    }

    private ToggleSetting() {

    }

    public interface Env {
    }

    //logger相关配置
    public boolean debug = false;
    /**
     * There is no setter for logLevel; it is changed only by assigning the field directly.
     */
    public int logLevel = 0;

    /**
     * appkey
     */
    public String appKey = "";

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * 本sdk版本
     */
    public String sdkVersion = "";

    //开关总开关
    public boolean enabled = false;
    public ToggleLogger logger;
    //开关缓存
    public int cacheSize = (int) (Runtime.getRuntime().totalMemory() / 1024 / 8);
    //开关更新时间间隔
    public long intervalMs = 2 * 60 * 1000L;
    public boolean logEnabled = true;
    public boolean cacheEnabled = true;
    //定时更新
    public boolean pollEnabled = true;
    //更新本地开关
    public boolean updateEnabled = true;
    //远程推送开关配置
    public boolean remoteEnabled = true;

    public Context context;

    public int getLogLevel() {
        return logLevel;
    }

    public ToggleLogger getLogger() {
        return logger;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public long getIntervalMs() {
        return intervalMs;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setIntervalMs(long intervalMs) {
        // Takes seconds, raises anything below 10 up to 10, and stores milliseconds: 5 becomes
        // 10000 and 30 becomes 30000, which getIntervalMs then returns.
        this.intervalMs = 1000 * (intervalMs < 10 ? 10 : intervalMs);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isRemoteEnabled() {
        return remoteEnabled;
    }

    public boolean isUpdateEnabled() {
        return updateEnabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isPollEnabled() {
        return pollEnabled;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
