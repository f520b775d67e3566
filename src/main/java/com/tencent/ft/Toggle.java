/*
 * A static entry point that passes every call to the ToggleProcessor singleton. All methods except
 * addListener are synchronized on the Toggle class, so init and the feature queries run one at a
 * time. queryFeatures chains a triggerFeature call with a conversion through the shared
 * dataTransfer.
 */
package com.tencent.ft;

import android.content.Context;

import com.tencent.ft.op.ToggleDataTransfer;
import com.tencent.ft.op.ToggleProcessor;

import java.util.Map;

/**
 * 实验特征点开关API
 */
public class Toggle {
    /**
     * A single converter source shared by all queryFeatures calls.
     */
    public static final ToggleDataTransfer dataTransfer = new ToggleDataTransfer();

    /**
     * 启动开关
     */
    public static synchronized void init(Context context, ToggleConfig config) {
        // Defaults to non-debug mode.
        init(context, config, false);
    }

    /**
     * 启动开关
     * 指定是否debug
     */
    public static synchronized void init(Context context, ToggleConfig config, boolean debug) {
        ToggleProcessor.getInstance().init(context, config, debug);
    }

    /**
     * 获取实验特征点开关,入参是实验特征点的name和默认的触发动作（boolean, false/true）
     */
    public static synchronized boolean isFeatureEnabled(String name, boolean defaultValue, String treatmentId, String param) {
        return ToggleProcessor.getInstance().getBooleanFeature(name, defaultValue, treatmentId, param);
    }

    /**
     * 测试功能点的value。可获得当前的配置以及当前值value
     */
    public static synchronized FeatureTriggered triggerFeature(String name, String versionId, String treatmentId, String param) {
        // The same as the overload below with no AB information, which is passed on as null.
        return ToggleProcessor.getInstance().getFeature(name, versionId, null, treatmentId, param);
    }

    /**
     * 在上触发接口基础上增加ab实验的信息
     */
    public static synchronized FeatureTriggered triggerFeature(String name, String versionId, AbTestInfo abTestInfo, String treatmentId, String param) {
        return ToggleProcessor.getInstance().getFeature(name, versionId, abTestInfo, treatmentId, param);
    }

    /**
     * 触发功能点，并将结果转换为Map形式
     */
    public static synchronized FeatureTypedTriggered<Map<String, String>> queryFeatures(String versionId, String appVersion, String treatmentId, String param) {
        // Reuses the five-argument triggerFeature without AB information, then converts the String
        // result into a Map-typed one.
        FeatureTriggered triggered = triggerFeature(versionId, appVersion, null, treatmentId, param);
        return dataTransfer.getConverter().convert(triggered);
    }

    /**
     * Not synchronized, unlike the other methods; the processor takes the listener as its last
     * argument.
     */
    public static void addListener(ToggleListener listener, String versionId, String appVersion) {
        ToggleProcessor.getInstance().addListener(versionId, appVersion, listener);
    }
}
