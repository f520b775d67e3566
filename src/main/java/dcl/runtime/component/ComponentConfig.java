/*
 * Shares one set of app-level values across all component configs. The fields are static, so every
 * config object's getters return the same values, which ConfigSync writes while the runtime loads.
 * Until then they hold empty strings, the UNKNOWN channel and a false test mode.
 */
package dcl.runtime.component;

import com.tencent.dcl.component.base.Channel;

/**
 * 描述: 组件配置类
 */
public class ComponentConfig
{
    /**
     * Static, so each setter call changes the value seen through every existing and future config
     * instance.
     */
    public static String appId = "";
    public static String buildNo = "";
    public static String appPackage = "";
    public static String uniqueId = "";
    public static Channel channel = Channel.UNKNOWN;
    public static boolean testMode = false;

    public static void setAppId(String appId) {
        ComponentConfig.appId = appId;
    }

    public static void setBuildNo(String buildNo) {
        ComponentConfig.buildNo = buildNo;
    }

    public static void setUniqueId(String uniqueId) {
        ComponentConfig.uniqueId = uniqueId;
    }

    public static void setAppPackage(String appPackage) {
        ComponentConfig.appPackage = appPackage;
    }

    public static void setVersionCode(int versionCode) {
    }


    public static void setChannel(Channel channel) {
        ComponentConfig.channel = channel;
    }

    public static void setTestMode(boolean testMode) {
        ComponentConfig.testMode = testMode;
    }

    public final String getAppId() {
        return ComponentConfig.appId;
    }

    public final String getBuildNo() {
        return ComponentConfig.buildNo;
    }

    public final String getUniqueId() {
        return ComponentConfig.uniqueId;
    }

    public final Channel getChannel() {
        return ComponentConfig.channel;
    }

    public final String getAppPackage() {
        return ComponentConfig.appPackage;
    }


    public final boolean isTestMode() {
        return ComponentConfig.testMode;
    }
}
