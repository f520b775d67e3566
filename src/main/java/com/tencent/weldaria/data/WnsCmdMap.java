/*
 * Maps long command names to short codes and back, using a fixed table filled in the constructor
 * and a lazily created shared instance. getShortCommand is a direct lookup. getLongCommand first
 * checks whether the name is already a key, then scans the values. Both methods pass unknown names
 * through unchanged.
 */
package com.tencent.weldaria.data;

import java.util.HashMap;
import java.util.Map;

public class WnsCmdMap {

  public Map<String, String> WnsCmd;

  public static WnsCmdMap sharedInstance = null;

  /**
   * synchronized keeps two threads from each building an instance on first use.
   */
  public static synchronized WnsCmdMap instance() {
    if (sharedInstance == null) {
      sharedInstance = new WnsCmdMap();
    }

    return sharedInstance;
  }

  public String getShortCommand(String cmd) {
    if (WnsCmd != null && cmd != null) {
      // 根据原始命名查找短命令
      String tmp = WnsCmd.get(cmd);
      if (tmp != null) {
        cmd = tmp;
      }
    }

    return cmd;
  }

  public String getLongCommand(String cmd) {

    if (WnsCmd == null) {
      return cmd;
    }

    // 如果传入命令已经是长命令则直接返回
    if (WnsCmd.containsKey(cmd)) {
      return cmd;
    }

    for (Map.Entry<String, String> entry : WnsCmd.entrySet()) {

      String key = entry.getKey();
      String value = entry.getValue();

      // Matching ignores case, so "$a5" yields "wns.heartbeat"; a null cmd matches nothing and is
      // returned as null.
      if (value != null && value.equalsIgnoreCase(cmd)) {

        if (key != null) {

          return key;
        }

        break;
      }
    }

    return cmd;
  }

  public WnsCmdMap() {

    WnsCmd = new HashMap<String, String>();
    if (WnsCmd != null) {

      WnsCmd.put("wns.login", "$A1");
      WnsCmd.put("wns.deviceReport", "$A2");
      WnsCmd.put("wns.logoff", "$A3");
      WnsCmd.put("wns.deviceCut", "$A4");
      WnsCmd.put("wns.heartbeat", "$A5");
      WnsCmd.put("wns.serverlist", "$A7");
      WnsCmd.put("wns.speed4test", "$A8");
      WnsCmd.put("wns.push.register", "$A9");
      WnsCmd.put("wns.pushrsp", "$AA");
      WnsCmd.put("wns.logupload", "$AB");
      WnsCmd.put("wns.logcontrol", "$AC");
      WnsCmd.put("wns.forceReportLog", "$AD");
      WnsCmd.put("wns.getconfig", "$AE");
    }

  }

  /**
   * 是否启用协议命令短化（压缩包头）
   */
  public boolean enableShortCommand() {
    // Always reports false.
    return false;
  }

  public void setEnableShortCommand(boolean enable) {
  }
}
