/*
 * Reads device figures once and caches them in static fields. The maximum cpu0 frequency and total
 * memory come from shell commands run with 500L passed as the timeout, and the cpu count comes
 * from the runtime. Zero in a field means not yet read; -1 means a read was tried and gave
 * nothing.
 */
package app.wns.packet;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.StringReader;

import app.wns.sdk.common.shell.ShellUtil;
import app.log.LogUtil2;

public class PerformanceInfo {
    public static int cpuCount;
    public volatile static long maxCpuFreq;
    public volatile static long memTotal;

    public static long getMaxCpuFreq() {
        if (maxCpuFreq != 0) {
            return maxCpuFreq;
        }

        // Setting -1 before the read means a failed or empty read is remembered, and later calls
        // return -1 without running the command again.
        maxCpuFreq = -1;
        BufferedReader freqReader = null;

        try {
            String freqString = ShellUtil.execute("cat /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", 500L);
            if (freqString == null) {
                return -1;
            }

            freqReader = new BufferedReader(new StringReader(freqString));
            String freqLine = freqReader.readLine();
            if (!TextUtils.isEmpty(freqLine)) {
                maxCpuFreq = Long.parseLong(freqLine);
            }
            return maxCpuFreq;
        } catch (Throwable throwable) {
            LogUtil2.log(16, "PerformanceUtil", "", throwable);
        } finally {
            if (freqReader != null) {
                try {
                    freqReader.close();
                } catch (Throwable e) {
                    LogUtil2.log(16, "PerformanceUtil", "", e);
                }
            }
        }

        return -1;
    }

    public static int getCpuCount() {
        int c = cpuCount;
        if (c == 0) {
            c = Runtime.getRuntime().availableProcessors();
            cpuCount = c;
        }

        return c;
    }

    public static long getMemTotal() {
        // As with the frequency, -1 is stored first, so a failed read is not retried.
        if (memTotal == 0) {
            memTotal = -1;
            try {
                String memString = ShellUtil.execute("cat /proc/meminfo", 500L);
                if (memString != null) {
                    BufferedReader memReader = new BufferedReader(new StringReader(memString), 8192);
                    String memLine = memReader.readLine();
                    if (memLine != null) {
                        // The first meminfo line is split into label, number and unit; the second
                        // token is in kilobytes, so "MemTotal: 3921424 kB" gives 3921424 * 1024
                        // bytes.
                        memTotal = Long.valueOf(memLine.split("\\s+")[1]) * 1024;
                    }
                    memReader.close();
                }
            } catch (Throwable throwable) {
                LogUtil2.log(16, "PerformanceUtil", "", throwable);
            }
        }

        return memTotal;
    }

}
