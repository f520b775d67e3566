/*
 * One lazily built, process-wide instance holds runtime state that lives only in memory and starts
 * at zero or false on each launch. The volatile fields let a value written on one thread be read
 * on another without locking. getSdkVersion asks ToggleSetting on every call instead of keeping a
 * copy.
 */
package com.tencent.ft.common;

import com.tencent.ft.ToggleSetting;

/**
 * SDK state that the app doesn't set: debuggable app, network state (1 = connected), app state
 * (1 = left the foreground) and the last pull and push times (elapsedRealtime).
 */
public class ToggleInternalSetting {

    public static final String SDK_TYPE = "android";

    public static volatile ToggleInternalSetting instance;

    /**
     * Double-checked locking on the volatile instance, so only one instance is ever created.
     */
    public static ToggleInternalSetting getInstance() {
        if (instance == null) {
            synchronized (ToggleInternalSetting.class) {
                if (instance == null) {
                    instance = new ToggleInternalSetting();
                }
            }
        }
        return instance;
    }

    public boolean debuggable = false;
    public volatile int networkState = 0;
    public volatile int appState = 0;
    /**
     * These times are process-wide and separate from the per-profile lastPullTime and lastPushTime
     * kept in ToggleProfile.
     */
    public volatile long lastPullTime = 0;
    public volatile long lastPushTime = 0;

    public String getSdkVersion() {
        return ToggleSetting.getInstance().getSdkVersion();
    }

    public String getSdkType() {
        return SDK_TYPE;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public int getNetworkState() {
        return networkState;
    }

    public void setNetworkState(int networkState) {
        this.networkState = networkState;
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }

    public long getLastPullTime() {
        return lastPullTime;
    }

    public void setLastPullTime(long lastPullTime) {
        this.lastPullTime = lastPullTime;
    }

    public void setLastPushTime(long lastPushTime) {
        this.lastPushTime = lastPushTime;
    }
}
