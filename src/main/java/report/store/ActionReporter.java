/*
 * Turns one event into a single pipe-separated text line and passes it to ReportWriter.addRecord
 * through a shared instance. formatRecord adds process name, device id and brand to the caller's
 * map, then writes 18 fields with no trailing separator.
 */
package report.store;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import app.network.NetworkState;
import net.taltarex.ConfigUtils;
import net.obdavel.security.util.ProcessUtils;

/**
 * 用户行为上报
 *
 */
public class ActionReporter extends ReportWriter {
  public static ActionReporter instance = new ActionReporter();

  public static ActionReporter getInstance() {
    return instance;
  }

  public void report(String tableName, boolean success, Map<String, String> items, boolean checked, boolean rightNow, long timestamp) {

    String record = formatRecord(tableName, success, items, timestamp);
    super.addRecord(record, checked, rightNow);
  }

  @Override
  public String getDbName() {
    return "HLAccDB";
  }

  @Override
  public int getPriority() {
    return 0;
  }

  @Override
  public int getRecordLimit() {
    // The limit is read from configuration under this key.
    return ConfigUtils.getInt("report_insert_new_record_num_limit", 5, 100, 100);
  }

  /**
   * 拼装要上报的数据
   *
   * @param tableName   表名
   * @param success     是否成功
   * @param items       参数
   * @param reportStart 上报时间
   */
  public final String formatRecord(String tableName, boolean success, Map<String, String> items, long reportStart) {
    String network = NetworkState.getNetworkTypeName();
    String uploadIP = "upload_ip";
    String uploadTime = "upload_time";
    // The caller's map is changed in place, existing A2, A9 and A10 entries are overwritten, and a
    // null map throws here.
    items.put("A2", ProcessUtils.currentProcessName());
    items.put("A10", DeviceInfo.deviceId);
    items.put("A9", DeviceInfo.brand);

    StringBuilder sb = new StringBuilder();
    // Field 1 is the current time with milliseconds, while field 17 is reportStart to the second.
    sb.append(ProcessUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss.SSS") + "|");
    sb.append("INFO" + "|");
    sb.append("" + "|");
    sb.append("" + "|");
    sb.append("" + "|");
    sb.append("" + "|");
    String encoded_Device_info = DeviceInfo.deviceInfo;
    try {
      // Encoding turns the separators in device info, such as ";" and spaces, into escapes; if
      // encoding fails the raw text is used.
      encoded_Device_info = URLEncoder.encode(encoded_Device_info, "utf-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    sb.append(encoded_Device_info + "|");
    sb.append("" + "|");
    sb.append(uploadIP + "|");
    sb.append("" + "|");
    sb.append(network + "|");
    sb.append(tableName + "|");
    sb.append(success + "|");
    sb.append("0" + "|");
    sb.append("0" + "|");
    sb.append(joinParams(items) + "|");
    sb.append(ProcessUtils.formatTime(reportStart, "yyyy-MM-dd HH:mm:ss") + "|");
    sb.append(uploadTime);
    return sb.toString();
  }


  /**
   * Builds key=value pairs joined by "&" in key-set order, with values not encoded and null values
   * written as "null". Example: {a=1, b=2} gives "&a=1&b=2", then substring(1) gives "a=1&b=2".
   * From formatRecord the map always has three keys, so there is always a leading "&" to drop.
   */
  public static String joinParams(Map<String, String> params) {
    if (params == null) {
      return "";
    }

    Set<String> keys = params.keySet();
    if (keys == null) {
      return "";
    }

    StringBuilder values = new StringBuilder();
    String ret = "";
    for (String key : keys) {
      values.append("&");
      values.append(key);
      values.append("=");
      values.append(params.get(key));
    }
    ret = values.substring(1);
    values.setLength(0);
    return ret;
  }

}
