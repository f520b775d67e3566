package feedback.api;

import dcl.runtime.component.ComponentConfig;

/**
 * Settings of the feedback component, copied into GlobalValues when it initializes. The ids and
 * channel come from ComponentConfig; the switches start at the feedback tools' defaults.
 */
public class FeedbackConfig extends ComponentConfig {
    public String secKey;
    public String appVersion;
    public boolean debug = false;
    public boolean floatIconEnable = false;
    public boolean configCacheEnable = true;
    public boolean historyCacheEnable = true;
    public boolean reportEnable = true;
    public boolean speechEnable = true;
    public boolean internalFeedback = true;
    public boolean categoryRequired = false;
    public boolean screenshotEnable = false;
    public boolean isCustomStyle = false;
    public boolean ignoreInternalFeedback = false;

    public boolean isDebug() {
        return debug;
    }

    /** The device id the app gave the runtime (DclConfig.uniqueId). */
    public String getQimei() {
        return getUniqueId();
    }

    public String getAppVersion() {
        return appVersion;
    }
}
