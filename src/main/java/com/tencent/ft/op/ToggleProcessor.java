/*
 * Resolves feature-toggle values for profiles keyed by app id plus channel, and records each
 * resolved value as a trigger event. init builds a profile (preference store plus LRU result
 * cache), optionally migrates old data, syncs version state and hands the profile to
 * ToggleTransform. resolveFeature looks up the stored remote result, picks remote, A/B or default
 * value, then reportTrigger writes the trigger to the database and counts it on a background
 * thread. Lookups depend on init having run. Before the first init, loadFeatureResult reads a
 * freshly built preference directly.
 */
package com.tencent.ft.op;

import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;

import com.tencent.ft.AbTestInfo;
import com.tencent.ft.FeatureTriggered;
import com.tencent.ft.FeatureTypedTriggered;
import com.tencent.ft.ToggleConfig;
import com.tencent.ft.ToggleListener;
import com.tencent.ft.ToggleSetting;
import com.tencent.ft.cache.ToggleCache;
import com.tencent.ft.cache.ToggleCommonPreference;
import com.tencent.ft.cache.TogglePreference;
import com.tencent.ft.common.ToggleInternalSetting;
import com.tencent.ft.common.ToggleProfile;
import com.tencent.ft.db.DBManager;
import com.tencent.ft.migration.ToggleMigration;
import com.tencent.ft.net.model.DataSetEntity;
import com.tencent.ft.net.model.FeatureResult;
import com.tencent.ft.net.model.FeatureTriggerEvent;
import com.tencent.ft.strategy.ActivityLifeCycleListener;
import com.tencent.ft.strategy.NetworkChangeReceiver;
import com.tencent.ft.strategy.TimeChangeReceiver;
import com.tencent.ft.utils.AppUtils;
import com.tencent.ft.utils.LogUtils;
import com.tencent.ft.utils.RepeatEventUtils;
import com.tencent.videocut.utils.thread.ThreadUtils;
import com.tencent.ft.utils.TimeUtils;

import java.util.HashMap;
import java.util.Map;

public class ToggleProcessor {

    /**
     * Set by the first init only, so initComponents runs once per process. It also decides whether
     * loadFeatureResult goes through the profile map or reads preferences directly.
     */
    public static volatile boolean initialized = false;

    /**
     * Keys are plain concatenations with no separator: init uses appId + channel, while getFeature
     * and addListener use platform + channel. For example, "app1" with "ch" gives "app1ch", so
     * both sides must pass matching values.
     */
    public final Map<String, ToggleProfile> profiles = new HashMap<>();

    private ToggleProcessor() {
    }

    public static ToggleProcessor getInstance() {
        return SingleTonHolder.getInstance();
    }

    // 判断APP版本是否发生改变，如果改变则重置所有的元数据状态
    public boolean resetIfVersionChanged(String version) {
        // A null or unchanged version returns false. Otherwise every profile's lastModified is
        // zeroed and its request params become "dataVersion=0". The new version is then stored, so
        // a repeat call with the same value returns false.
        String cachedVersion = ToggleCommonPreference.getInstance().getAppVersion();
        if (null == version || version.equals(cachedVersion)) {
            return false;
        }
        for (Map.Entry<String, ToggleProfile> item : profiles.entrySet()) {
            item.getValue().getPreference().setLastModified(0);
            item.getValue().getPreference().setRequestParams("dataVersion=0");
        }
        ToggleCommonPreference.getInstance().setAppVersion(version);
        return true;
    }

    public Map<String, ToggleProfile> getProfiles() {
        return profiles;
    }

    public void init(Context context, ToggleConfig config, boolean migrate) {
        if (!initialized) {
            initialized = true;
            initComponents(context);
        }
        // Timing starts after component setup, so the logged init duration excludes
        // initComponents.
        final long start = System.currentTimeMillis();

        String name = config.getAppId() + config.getChannel();
        // A repeated init for the same key keeps the first config; the new config is ignored.
        if (profiles.containsKey(name)) {
            // 已经初始化过该实例，直接返回
            return;
        }

        ToggleProfile item = new ToggleProfile();
        item.setConfig(config);
        item.setPreference(new TogglePreference(name));
        item.setCache(new ToggleCache());
        profiles.put(name, item);

        if (migrate) {
            ToggleMigration.migrate(context, item);
        }

        // Copies the stored app version into "last app version" before resetIfVersionChanged can
        // overwrite it.
        String oldVersion = ToggleCommonPreference.getInstance().getAppVersion();
        ToggleCommonPreference.getInstance().setLastAppVersion(oldVersion);

        // When enabled, the environment is passed as the data version and the app key is compared
        // as the app version. Otherwise only a delayed load is scheduled.
        if (ToggleSetting.getInstance().isEnabled()) {
            updateDataVersion(config.getEnvironment(), name);
            String version = ToggleSetting.getInstance().getAppKey();
            resetIfVersionChanged(version);
        } else {
            ToggleTransform.getInstance().scheduleLoadInterval();
        }
        ToggleTransform.getInstance().initProfile(item);

        final long cost = System.currentTimeMillis() - start;
        logInitInfo(config, cost);
    }

    // 获取远端下发的配置值，如果没有配置或者已经过期，返回null
    public final FeatureResult loadFeatureResult(String name, String mapName) {
        // Null here means "no remote value", and resolveFeature then falls back to A/B or default
        // values.
        if (ToggleSetting.getInstance().getContext() == null) {
            LogUtils.warn("Context not set, return defaultValue");
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (!initialized) {
            LogUtils.info("Uninitialized toggle, try to get latest toggle result instead of default");
            // Bypasses the profile map and cache, since profiles may not be registered yet.
            return new TogglePreference(mapName).getFeatureResult(name);
        }
        ToggleProfile item = profiles.get(mapName);
        if (null == item) {
            // 没有配置过该平台和渠道对应的实例
            return null;
        }
        // Checks the LRU cache first, then the preference store, and caches preference hits. No
        // time-limit check happens here; resolveFeature does that.
        LruCache<String, FeatureResult> cache = item.getCache().getResultCache();
        FeatureResult result = cache.get(name);
        if (null != result) {
            return result;
        }
        TogglePreference preference = item.getPreference();
        if (!preference.contains(name)) {
            // 没有这个配置
            return null;
        }
        result = preference.getFeatureResult(name);
        if (null != result) {
            cache.put(name, result);
            return result;
        }
        return null;
    }

    public final void reportTrigger(final FeatureTriggered triggered, final DataSetEntity dataSet,
            final String mapName) {
        // Drops the report when updates are disabled or when RepeatEventUtils rejects this feature
        // name. Database writes and counting then run off the caller's thread.
        if (!ToggleSetting.getInstance().isUpdateEnabled()) {
            return;
        }
        if (!RepeatEventUtils.shouldReport(triggered.getName())) {
            return;
        }
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                recordTrigger(triggered, dataSet, mapName);
                countEvent(mapName);
            }
        });
    }

    public final void logInitInfo(ToggleConfig config, long cost) {
        // Logs only in debug mode. Env shows DEV when log level is 1, otherwise PROD.
        if (ToggleSetting.getInstance().isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append("[SDKInit] toggle in debug mode, will print log.")
                    .append("\n\t")
                    .append("[SDKInit] Toggle init finished.")
                    .append("\n\t")
                    .append("SDK_Version is:").append(ToggleInternalSetting.getInstance().getSdkVersion())
                    .append("\n\t")
                    .append("Product_ID is:").append(config.getAppId())
                    .append("\n\t")
                    .append("ProductNameEn is:").append(config.getUserId())
                    .append("\n\t")
                    .append("MODULE_ID is:").append(config.getChannel())
                    .append("\n\t")
                    .append("APP_Channel is:").append(config.getRegion())
                    .append("\n\t")
                    .append("Env is:")
                    .append(ToggleSetting.getInstance().getLogLevel() == 1 ? "DEV" : "PROD")
                    .append("\n\t")
                    .append("Init duration:").append(cost)
                    .append("\n\t");
            LogUtils.info(sb.toString());
        }
    }

    public final void initComponents(Context context) {
        // The context is set first because loadFeatureResult returns null while it is unset. A
        // debuggable app forces the SDK on. Pull and push are both scheduled with the same
        // configured interval.
        ToggleSetting.getInstance().setContext(context);
        ActivityLifeCycleListener.getInstance().register(context);
        NetworkChangeReceiver.getInstance().register(context);
        TimeChangeReceiver.getInstance().register(context);
        DBManager.getInstance();
        if (AppUtils.isDebuggable(context)) {
            ToggleInternalSetting.getInstance().setDebuggable(true);
            ToggleSetting.getInstance().setEnabled(true);
        }
        ToggleTransform.getInstance().schedulePull(ToggleSetting.getInstance().getIntervalMs());
        ToggleTransform.getInstance().scheduleNextPush(ToggleSetting.getInstance().getIntervalMs());
    }

    public void updateDataVersion(String dataVersion, String mapName) {
        // An empty data version is ignored. A changed one zeroes lastModified so the next fetch is
        // not treated as incremental against the old version.
        if (TextUtils.isEmpty(dataVersion)) {
            return;
        }
        ToggleProfile item = profiles.get(mapName);
        if (null == item) {
            return;
        }
        TogglePreference preference = item.getPreference();
        if (!profiles.get(mapName).getPreference().getDataVersion().equals(dataVersion)) {
            // 版本号发生了变化
            preference.setLastModified(0);
            preference.setDataVersion(dataVersion);
        }
    }

    public boolean getBooleanFeature(
            String name, boolean defaultValue, String platform, String channel) {
        // The default becomes "true" or "false". Boolean.parseBoolean yields true only for "true"
        // in any case, so any other remote value reads as false.
        String mapName = platform + channel;
        String value = resolveFeature(name, String.valueOf(defaultValue), null, mapName).getValue();
        return Boolean.parseBoolean(value);
    }

    // 获取远程下发的配置值，如果没有配置该Feature，返回默认值defaultValue
    public FeatureTriggered getFeature(
            String name, String defaultValue, AbTestInfo aBtestInfo, String platform,
            String channel) {
        String mapName = platform + channel;
        return resolveFeature(name, defaultValue, aBtestInfo, mapName);
    }

    /**
     * Version codes recorded: 1 means remote value in time range, 2 means A/B value, 3 means
     * default value. The group stays "-1" unless an A/B value is used.
     */
    public FeatureTriggered resolveFeature(String name, String defaultValue, AbTestInfo aBtestInfo,
            String mapName) {
        FeatureResult result = loadFeatureResult(name, mapName);

        int version = 2;
        String abId = "-1";
        String value;

        if (null == result) {
            // With no remote result, a placeholder with id -1 holds the default. An A/B entry for
            // the name replaces it (version 2); otherwise it stays default (version 3).
            result = new FeatureResult(-1, name, defaultValue);
            if (hasAbTestValue(name, aBtestInfo)) {
                result.result = (String) aBtestInfo.getParams().get(name);
                abId = aBtestInfo.getTestId();
            } else {
                version = 3;
            }
            value = result.result;
        } else {
            value = result.result;
            // An A/B value wins over the remote one only when the result is flagged A/B-first.
            // Otherwise a remote value outside its time window reverts to the default. In the A/B
            // case only the returned value changes; result.result keeps the remote value.
            if (result.getIsAbtFirst() && hasAbTestValue(name, aBtestInfo)) {
                // A/B测试优先于远端配置
                value = (String) aBtestInfo.getParams().get(name);
                abId = aBtestInfo.getTestId();
            } else if (!isOutOfTimeLimit(result, mapName)) {
                version = 1;
            } else {
                // 不在时间范围内，使用默认值
                value = defaultValue;
                version = 3;
            }
        }

        // A null dataset leaves extras, tag and typed result null.
        DataSetEntity dataSet = result.getDataset();
        FeatureTriggered triggered = new FeatureTriggered();
        triggered.setTriggerType(result.id);
        triggered.setName(result.name);
        triggered.setValue(value);
        triggered.setVersion(version);
        ((FeatureTypedTriggered) triggered).setGroup(abId);
        triggered.setExtras(dataSet != null ? dataSet.getData() : null);
        triggered.setTag(dataSet != null ? dataSet.getType() : null);
        ((FeatureTypedTriggered) triggered)
                .setResult(dataSet != null ? (Object) dataSet.getValue() : (Object) null);

        // Every resolution is reported, including default fallbacks, subject to the gates in
        // reportTrigger.
        reportTrigger(triggered, dataSet, mapName);

        return triggered;
    }

    public final boolean hasAbTestValue(String name, AbTestInfo aBtestInfo) {
        return aBtestInfo != null && aBtestInfo.getParams() != null && aBtestInfo.getParams()
                .containsKey(name);
    }

    public final boolean isOutOfTimeLimit(FeatureResult result, String mapName) {
        // An unknown profile counts as in range. The window is checked against the server time
        // stored in the profile's preference, not the device clock.
        ToggleProfile item = profiles.get(mapName);
        if (item == null) {
            return false;
        }
        return !TimeUtils
                .isInTimeRange(result.timeLimitType, result.getTimeLimits(), item.getPreference().getServerTime());
    }

    // 触发的配置，记录到DB
    public final void recordTrigger(FeatureTriggered triggered, DataSetEntity dataSet, String mapName) {
        // The trigger type (the result id, -1 for defaults) is stored as the feature version id.
        // Dataset ids are filled only when a dataset exists.
        FeatureTriggerEvent event = new FeatureTriggerEvent();
        event.featureVersionId = String.valueOf(triggered.getTriggerType());
        event.featureName = triggered.getName();
        event.featureValue = triggered.getValue();
        event.abTestId = triggered.getGroup();

        if (null != dataSet) {
            event.datasetID = String.valueOf(dataSet.getDatasetId());
            event.versionID = String.valueOf(dataSet.getVersionId());
        }
        DBManager.getInstance().insertTriggerEvent(event, mapName);
    }

    public final void countEvent(String mapName) {
        // current is the count before this increment. With limit 2000, the 2000th call sees 1999
        // and returns, and the 2001st sees 2000 and goes on. An unknown profile leaves current at
        // 0, so it never passes the limit.
        final long limit = 2000;
        long current = 0;
        ToggleProfile item = profiles.get(mapName);
        if (null != item) {
            current = item.getEventCount();
            item.setEventCount(current + 1);
        }
        if (current < limit) {
            return;
        }

        // outOfLimit
        if (ToggleInternalSetting.getInstance().getNetworkState() == 1) {
            LogUtils.info("event is " + limit);
            ToggleTransform.getInstance().cancelPush();
        }
    }

    public void addListener(String platform, String channel, ToggleListener listener) {
        // A null listener or an unregistered platform+channel key is ignored silently, so
        // listeners must be added after init for that key.
        if (listener == null) {
            return;
        }
        String mapName = platform + channel;
        ToggleProfile item = profiles.get(mapName);
        if (item == null) {
            return;
        }
        item.addListener(listener);
    }

    public static class SingleTonHolder {

        /**
         * Built when the holder class is first loaded, which happens on the first getInstance
         * call.
         */
        public static final ToggleProcessor instance = new ToggleProcessor();

        public static ToggleProcessor getInstance() {
            return instance;
        }
    }

}
