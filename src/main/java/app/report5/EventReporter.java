/*
 * Samples statistic records and sends the kept ones as a flat string map through ReportHelper.
 * reportEvent decides on the caller's thread, using the "report_all_events" setting and a ratio
 * per key. It copies the record's map and its first 22 values, then posts sendReport to the
 * environment's handler. sendReport adds the record fields, then the common device and network
 * fields, before handing the map over. The environment is set once in the constructor, and a null
 * environment drops every event.
 */
package app.report5;

import android.text.TextUtils;

import app.network.NetworkState;
import report.store.ReportHelper;
import net.taltarex.ConfigUtils;
import net.rennerex.StatisticRecord;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class EventReporter {

    public ReportEnvironment environment;

    public EventReporter() {
        ReportEnvironment env = DefaultReportEnvironment.getInstance();
        if (env.initialize(new LogAdapter())) {
            this.environment = env;
        } else {
            environment = null;
        }
    }

    public void reportEvent(StatisticRecord record) {
        // The timestamp is taken on the caller's thread, so it marks when the event was recorded,
        // not when the posted send runs.
        final long timestamp = System.currentTimeMillis();
        if (environment == null || environment.getHandler() == null) {
            return;
        }

        int samplingRatio = 0;
        String key = "";
        int sampling = ConfigUtils.getInt("report_all_events", -1, 1, 0);
        // A negative value drops the event and 1 keeps it with weight 1. Any other value, such as
        // 2, matches neither branch, leaves needReport false and drops the event.
        if (sampling < 0) {
            return;
        }

        boolean needReport = false;
        if (sampling == 1) {
            needReport = true;
            samplingRatio = 1;
        }

        if (sampling == 0) {
            // 获取采样key
            String eventKey = record.getEncodedValue(10);
            key = TextUtils.isEmpty(eventKey) ? "" : eventKey.toLowerCase();
            // A record whose map has the empty-string key gets "_first", which getSamplingRatio
            // treats as a first packet.
            if (record.getMap().containsKey("")) {
                key += "_first";
            }
            // 获取事件返回码，解析失败时默认998
            String ratio = record.getEncodedValue(11);
            int fixedRatio = 998;
            try {
                fixedRatio = Integer.parseInt(ratio);
            } catch (Exception e) {}
            // 获取采样率，随机判断是否上报
            samplingRatio = getSamplingRatio(key, fixedRatio);
            // For example, a ratio of 100 keeps about one event in 100. The same ratio is later
            // sent as the report weight.
            needReport = shouldSample(samplingRatio);
        }

        if (needReport == false) {
            return;
        }

        // The copies are made here so the posted task does not read the record later. values must
        // hold at least 22 entries, or the loop throws to the caller.
        final Map<String, String> map = new ConcurrentHashMap<>();
        map.putAll(record.getMap());
        final Object[] args = new Object[STAT_BASE_SIZE];
        Object[] values = record.getValues();
        for (int i = 0; i < STAT_BASE_SIZE; i++) {
            args[i] = values[i];
        }
        final int finalSamplingRatio = samplingRatio;
        // 放入线程中执行
        environment.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Any throwable from sendReport is swallowed, so one bad record cannot stop the
                // handler thread.
                try {
                    sendReport(map, args, finalSamplingRatio, timestamp);
                } catch (Throwable e) {}
            }
        });
    }

    public final void sendReport(Map<String, String> map, Object[] values, int weight, long startTime) {
        Map<String, String> params = new HashMap<>();
        if (!map.isEmpty()) {
            params.putAll(map);
        }

        // 添加上报内容
        fillFields(values, params);

        // 判断是否要丢弃的上报
        String value = encodeValue(values[11]);
        // Slot 11 is the event code. An empty or non-numeric value leaves eventCode 0 and discard
        // false. "0" sets discard true, and "1001" gives eventCode 1001 with discard false.
        boolean discardEventCode = false;
        int eventCode = 0;
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
            try {
                eventCode = Integer.parseInt(value);
                discardEventCode = (eventCode == 0);
            } catch (Exception e) {}
        }

        // 添加公共字段
        fillCommonParams(weight, params, discardEventCode, eventCode);
        if (environment == null) {
            return;
        }
        ReportHelper.report("WNSReportEvent", discardEventCode, params, false, true, startTime);
    }


    public void fillCommonParams(int weight, Map<String, String> params, boolean discardEvent, int eventCode) {

        // 上报权重
        params.put("", "" + weight);

        params.put("", "" + 2);

        params.put("", urlEncode(""));

        // 包名
        params.put("", urlEncode(environment.getPackageName()));

        // app name
        params.put("", urlEncode(environment.getAppName()));

        // 2G/3G/4G/wifi
        params.put("", "" + environment.getProcessType());

        // 运营商
        params.put("", "" + environment.getReportChannel());

        params.put("", urlEncode(environment.getUserId()));

        // 是否 2.4g/5g
        if (environment.getProcessType() == 1) {
            if (NetworkState.isWifi5GHz())
                params.put("", "" + 2);
            else if (NetworkState.isWifi24GHz())
                params.put("", "" + 1);

            // wifi 信号
            if (NetworkState.getWifiRssi() != -127) {
                params.put("", "" + (NetworkState.getWifiSignalLevel()));
            }
        }

        // A kept event either gets the extra fields (debug build, code not 519) or a "1" flag. The
        // extra fields are then added again for every event.
        if (!discardEvent) {
            if (eventCode != STATCODE_WNSLONGLINK_DIALOG_PROCESS && environment.isDebugEnabled()) {
                fillExtraParams(params);
            } else {
                params.put("", "1");
            }
        }

        /** #########################额外扩展字段添加区域 start######################### */
        fillExtraParams(params);
        /** #########################额外扩展字段添加区域 end ######################### */
    }

    /**
     * Each of doze, power-save and screen-off adds "1" only when it holds. A false state adds
     * nothing.
     */
    public final void fillExtraParams(Map<String, String> params) {

        /** 是否手机处于doze mode */
        if (NetworkState.isDeviceIdle()) {
            params.put("", "1");
        }

        if (NetworkState.isPowerSaveMode()) {
            params.put("", "1");
        }

        if (!NetworkState.isScreenInteractive()) {
            params.put("", "1");
        }

    }


    /**
     * Copies slots 0, 2–5, 9, 10 and 12–20 as URL-encoded strings and skips empty ones. Slot 11 is
     * handled by sendReport, and slots 1, 6–8 and 21 are not read.
     */
    public final void fillFields(Object[] values, Map<String, String> params) {
        String value = encodeValue(values[0]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        value = encodeValue(values[2]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        value = encodeValue(values[3]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        value = encodeValue(values[4]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        value = encodeValue(values[5]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        value = encodeValue(values[9]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        value = encodeValue(values[10]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        value = encodeValue(values[12]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        value = encodeValue(values[13]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        value = encodeValue(values[14]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        value = encodeValue(values[15]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        value = encodeValue(values[16]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        // 日志最多取最新的4096个字符
        value = encodeValue(values[17]);
        if (!TextUtils.isEmpty(value)) {
            // The limit applies after encoding and keeps the tail, so a 5000-character value loses
            // its first 904 characters.
            if (value.length() > 4096) {
                value = value.substring(value.length() - 4096, value.length());
            }
            params.put("", value);
        }
        value = encodeValue(values[18]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
        value = encodeValue(values[19]);
        if (!TextUtils.isEmpty(value)) {
            // When the key is already present, 10 is added, so "3" becomes "13". An empty slot
            // becomes "10". A non-numeric value throws here.
            if (params.containsKey("")) {
                value = "" + (Integer.parseInt(value) + 10);
            }
            params.put("", value);
        } else if (params.containsKey("")) {
            params.put("", "10");
        }
        value = encodeValue(values[20]);
        if (!TextUtils.isEmpty(value)) {
            params.put("", value);
        }
    }

    // 自定义采样策略
    public static final int RATIO_TEST = 1;

    public static final int RATIO_100 = 100;

    public static final int RATIO_10000 = 10000;

    public static final int STAT_BASE_SIZE = 22;

    public static final int STATCODE_WNSLONGLINK_DIALOG_PROCESS = 519;

    /**
     * Ratio 0 defaults to 10000, or 100 for "_first" keys. Other codes default to 10000, unless
     * debug is on and the code is not 519; then they get 100, or 1 for first packets. A value
     * configured under the key overrides the default.
     */
    public int getSamplingRatio(String key, int ratio) {
        String suffix = "";
        int samplingRatio = RATIO_10000;
        int debugRatio = RATIO_100;

        if (ratio == 0) {
            suffix = "" + key;
            if (key.endsWith("_first")) {// 首包
                samplingRatio = RATIO_100;
            }
        } else {
            suffix = "" + key;
            if (key.endsWith("_first")) {// 首包
                debugRatio = RATIO_TEST;
            }
            if (ratio != STATCODE_WNSLONGLINK_DIALOG_PROCESS && environment.isDebugEnabled()) {
                samplingRatio = debugRatio;
            } else {
                suffix = "" + key;
            }
        }
        return ConfigUtils.getInt(suffix, 0, Integer.MAX_VALUE, samplingRatio);
    }

    /**
     * 以1/ratio的概率返回true
     */
    public static boolean shouldSample(int ratio) {
        // A ratio of 0 or below never samples and a ratio of 1 always does.
        return ratio > 0 && new Random().nextInt(ratio) == 0;
    }

    public static String urlEncode(String value) {
        // Null, empty or unencodable input gives "".
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Throwable e) {
            return "";
        }
    }

    public static String encodeValue(Object value) {
        // Null gives "". Otherwise toString() is URL-encoded, so "a b" becomes "a+b".
        return (value == null ? "" : urlEncode(value.toString()));
    }

}
