/*
 * Static helpers for the toggle code: integer range checks, blank and empty tests, short text
 * forms of throwables and byte arrays, process-name lookups by pid, URL encoding, host resolution,
 * an id built from time and randomness, and IPv4/IPv6 literal validation. The methods keep no
 * state between calls except the public cachedValue string, which getCachedValue returns as is.
 * Several of them swallow failures and return a fallback (null, an empty string or a time-based
 * string) instead of throwing, so callers must check the result.
 */
package com.tencent.featuretoggle.common.system;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.featuretoggle.hltxkg.common.net.IpAddressUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.List;

public final class SystemUtils {

    // Returns value when it lies in [min, max]; otherwise defaultValue if that lies in range, else value clamped.
    public static int clampOrDefault(int value, int min, int max, int defaultValue) {
        if (value < min || value > max) {
            if (defaultValue >= min && defaultValue <= max) {
                return defaultValue;
            }
            return Math.min(Math.max(value, min), max);
        }
        return value;
    }

    public static boolean isNullOrBlank(String value) {
        if (value == null) {
            return true;
        }
        // Whitespace-only strings count as blank because trim() strips every char up to U+0020
        // before the length test.
        return value.trim().length() == 0;
    }

    public static String cachedValue = "";

    public static int clamp(int value, int min, int max) {
        // The inner max lifts value to min and the outer min caps it at max, so clamp(-3, 0, 10)
        // is 0 and clamp(42, 0, 10) is 10; if min exceeds max the result is always max.
        return Math.min(Math.max(value, min), max);
    }

    public static String getStackTraceHead(Throwable throwable) {
        String string = Log.getStackTraceString(throwable);
        if (!TextUtils.isEmpty(string)) {
            // The first two lines of the trace are joined with no separator, usually the exception
            // line and its top frame; a one-line trace is returned alone, and an empty trace
            // string gives an empty string.
            String[] lines = string.split("\n");
            if (lines.length >= 2) {
                return lines[0] + lines[1];
            } else if (lines.length == 1) {
                return lines[0];
            }
        }
        return "";
    }

    public static String readProcessCmdline(int pid) {
        // /proc/<pid>/cmdline holds NUL-separated arguments; readLine reads up to the first
        // newline, so the arguments stay joined by NULs, and trim() drops trailing NUL padding
        // because NUL is below U+0020. The result is null when the file can't be opened or read,
        // and also when it is empty, since readLine then returns null.
        String path = "/proc/" + pid + "/cmdline";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path));
            String cmdline = reader.readLine();
            if (!TextUtils.isEmpty(cmdline)) {
                cmdline = cmdline.trim();
            }
            return cmdline;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }

        return null;
    }

    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = null;
        Object service = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (service != null) {
            try {
                manager = (ActivityManager) service;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (manager == null) {
            return null;
        }

        // The first running process whose pid matches wins; null is returned when no
        // ActivityManager is available, the list is null or empty, or no entry matches.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = manager.getRunningAppProcesses();
        if (appProcesses != null && appProcesses.size() > 0) {
            int range = appProcesses.size();
            for (int i = 0; i < range; ++i) {
                ActivityManager.RunningAppProcessInfo info = appProcesses.get(i);
                if (info != null && info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    public static boolean isEmptyBytes(byte[] arrayValue) {
        return arrayValue == null || arrayValue.length <= 0;
    }

    public static String urlEncode(String input) {
        String result = "";
        if (!TextUtils.isEmpty(input)) {
            try {
                result = URLEncoder.encode(input, "UTF-8");
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    public static String hexDump(byte[] data) {
        if (data == null) {
            return "null";
        }
        int n = data.length;
        if (data == null) {
            return "null";
        }
        n = Math.min(n, data.length);
        StringBuffer buffer = new StringBuffer("size:" + n + ",content:");
        // Each byte becomes two lowercase hex digits, high nibble first; masking with 0xf undoes
        // the sign extension of >> on negative bytes. For {0x0F, (byte) 0xAB} the output is
        // size:2,content:0fab.
        for (int i = 0; i < n; i++) {
            buffer.append(Integer.toHexString(data[i] >> 4 & 0xf));
            buffer.append(Integer.toHexString(data[i] & 0xf));
        }
        return buffer.toString();
    }

    public static String generateUniqueId() {
        String result;
        try {
            // The input to HashHelper.hash mixes a fixed prefix, the current time in ms and a
            // random int in [0, 2147483646]; if hashing throws, the bare millisecond timestamp is
            // used instead, which can repeat for calls in the same millisecond.
            result = HashHelper.hash("UNKNOWNUNKNOWN" + System.currentTimeMillis() + (int)(Math.random() * 2147483647));
        } catch (Throwable e) {
            e.printStackTrace();
            result = System.currentTimeMillis() + "";
        }
        return result;
    }

    public static String resolveHostAddress(String host) {
        String result;
        try {
            // getByName parses an address literal without a lookup but may block on DNS for a host
            // name; any failure, including an unknown host, yields an empty string.
            InetAddress inetAddress = InetAddress.getByName(host);
            result = inetAddress.getHostAddress();
        } catch (Throwable e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static String getEmptyValue() {
        return "";
    }

    public static String getCachedValue() {
        return cachedValue;
    }

    public static String unknownOperator() {
        return "UNKNOWN";
    }

    public static String unknownValue() {
        return "UNKNOWN";
    }

    public static boolean isValidIpAddress(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        // A colon marks IPv6: one pair of surrounding brackets, as in [::1], is stripped before
        // IpAddressUtils.isValidIpv6 decides.
        if (ip.contains(":")) {
            if (ip.charAt(0) == '[' && ip.charAt(ip.length() - 1) == ']') {
                ip = ip.substring(1, ip.length() - 1);
            }
            return IpAddressUtils.isValidIpv6(ip);
        } else {
            String[] parts = ip.split("\\.", -1);
            if (parts.length != 4) {
                return false;
            }
            for (String part : parts) {
                try {
                    int num = Integer.parseInt(part);
                    if (!(num >= 0 && num <= 255)) {
                        return false;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
            }

            return true;
        }
    }
}
