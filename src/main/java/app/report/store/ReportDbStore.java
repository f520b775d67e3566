/*
 * Turns a report event into one pipe-separated text record and hands it to the base store's
 * addRecord for saving. save calls buildRecord, which adds fixed device, process and product
 * fields to the caller's params. It then writes the timestamp, business, URL-encoded portal,
 * session id, event code, real-time flag, joined params and a second timestamp in a fixed column
 * order. A single instance is created eagerly and returned by getInstance.
 */
package app.report.store;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import app.report.AppEnv;
import app.report.config.ConfigReader;
import app.report.config.ReportSession;
import app.util2.StringUtils;

public class ReportDbStore extends BaseDbStore {

    public static ReportDbStore instance = new ReportDbStore();

    public static ReportDbStore getInstance() {
        return instance;
    }

    @Override
    public int getDbVersion() {
        return 0;
    }

    @Override
    public String getDbName() {
        return "HLAccDB";
    }

    @Override
    public int getInsertLimit() {
        return ConfigReader.getInt("report_insert_new_record_num_limit", 5, 100, 100);
    }

    public void save(String eventCode, boolean isRealTime, Map<String, String> params, boolean delayChecker, boolean earlyCommand) {
        super.addRecord(buildRecord(eventCode, isRealTime, params), delayChecker, earlyCommand);
    }

    /**
     * The params map is changed in place, so callers must pass a mutable map and will see the
     * added keys afterwards; a null map fails at the first put.
     */
    public final String buildRecord(String eventCode, boolean isRealTime, Map<String, String> params) {

        String SID = ReportSession.getSessionId();

        if (!TextUtils.isEmpty(AppEnv.cpId)) {
            // put cpid to extinfo
            params.put("A1", AppEnv.cpId);
        }
        // put deviceID to extinfo
        params.put("A2", StringUtils.getDeviceId());
        // put PID to extinfo
        params.put("A10", ReportConstants.pid);
        // put production id to extinfo
        params.put("A9", ReportConstants.productId);

        StringBuilder recordBuilder = new StringBuilder();
        // Empty segments between pipes keep each column at a fixed position, so adding or removing
        // a field shifts every later column.
        recordBuilder.append(StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS") + "|")
                .append("INFO|") // log_type
                .append("|")
                .append(ReportConstants.business + "|") // BUSINESS
                .append("|")
                .append("|");

        String SDK_PORTAL = ReportConstants.portal;
        try {
            // If encoding fails, the raw portal string is kept.
            SDK_PORTAL = URLEncoder.encode(SDK_PORTAL, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        recordBuilder.append(SDK_PORTAL + "|") // report portal
                .append("|")
                .append("upload_ip|") // report log IP
                .append("|")
                .append(SID + "|")
                .append(eventCode + "|") // eventCode
                .append(isRealTime + "|")
                .append("0|")
                .append("0|")
                .append(joinParams(params) + "|") // extent info
                .append(StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "|")
                .append("upload_time");

        return recordBuilder.toString();
    }

    /**
     * Builds key=value pairs joined by &, appending values unencoded and in the map's key
     * iteration order; for example, a map holding A2=d1 and A9=p can give A2=d1&A9=p.
     */
    public static String joinParams(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        Set<String> setKeyValue = params.keySet();
        if (setKeyValue == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String key : setKeyValue) {
            String value = params.get(key);
            builder.append("&").append(key).append("=").append(value);
        }

        // substring(1) drops the & written before the first pair.
        String result = builder.substring(1);
        builder.setLength(0);
        return result;

    }

}
