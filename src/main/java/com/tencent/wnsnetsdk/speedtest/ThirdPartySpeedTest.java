/*
 * Runs a rate-limited batch of HTTP GET probes against URLs read from remote configuration, then
 * reports each result code and timing. A caller invokes startIfDue on the shared instance. It does
 * nothing while a run is in progress, or when shouldRunTest finds the interval not yet passed or
 * the expiry time reached. Otherwise runTests gathers the URLs, stores the start time in shared
 * preferences and hands the requests to a background task. The volatile state field is shared
 * between the calling thread and that task, which sets it back to Done after reporting.
 */
package com.tencent.wnsnetsdk.speedtest;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.wnsnetsdk.base.os.Http;

import app.netinfo.NetworkMonitor;
import app.log.LogUtil2;
import app.net.message.SessionStats;
import net.taltarex.ConfigUtils;
import wns.core.WnsGlobal2;
import wns.core.executor.TaskExecutor;

import java.util.ArrayList;

public class ThirdPartySpeedTest {
    public String logTag = ThirdPartySpeedTest.class.getName();
    public String prefsName = "third_party_speed_test";

    public String lastTestDateKey = "speed_test_date";

    /**
     * Set to InProgress by markTestStarted and reset to Done by notifyResults on the executor
     * thread, hence volatile.
     */
    public volatile ThirdPartyTestState state = ThirdPartyTestState.Done;
    /**
     * One day in milliseconds (86,400,000) and the floor for the configured interval: a configured
     * hour (3,600,000) is raised to this value.
     */
    public long minIntervalMillis = 1 * 24 * 60 * 60 * 1000;
    /**
     * Millis of the last started run, read from preferences at construction; it is 0 when none was
     * stored.
     */
    public long lastTestTime = 0;

    public static ThirdPartySpeedTest sInstance;

    public ThirdPartySpeedTest() {
        SharedPreferences preferences = WnsGlobal2.requireContext()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        lastTestTime = preferences.getLong(lastTestDateKey, 0);
    }

    public static synchronized ThirdPartySpeedTest getInstance() {
        if (sInstance == null) {
            sInstance = new ThirdPartySpeedTest();
        }
        return sInstance;
    }

    public final boolean shouldRunTest() {
        long curInterval = ConfigUtils
                .getLong("ThirdPartySpeedTestInterval", 1000, Integer.MAX_VALUE, minIntervalMillis);
        curInterval = curInterval < minIntervalMillis ? minIntervalMillis : curInterval;
        long expire = ConfigUtils
                .getLong("ThirdPartySpeedTestExpire", 0, Long.MAX_VALUE, 0);
        LogUtil2.info(logTag,
                "Expire = " + expire + ",InterVal = " + curInterval + ", theLastTestTime = " + lastTestTime);
        long currentTimeMills = System.currentTimeMillis();

        // An expire value of 0 makes every current time count as past it, so no test runs until a
        // future expiry is configured.
        if (currentTimeMills >= expire) {
            return false;
        }

        // Math.abs also counts a clock set back as elapsed time: last 100,000,000 and now
        // 10,000,000 give 90,000,000, which is above a one-day interval, so the test runs.
        return Math.abs(currentTimeMills - lastTestTime) > curInterval;
    }

    public synchronized void runTests() {
        final ArrayList<String> urls = new ArrayList<>();
        // Reads keys ThirdPartySpeedTestUrlUrl0 up to index count-1; empty entries are logged and
        // dropped.
        long count = ConfigUtils.getLong("ThirdPartySpeedTestUrlNum", 0, 1000,
                0);

        for (int i = 0; i < count; i++) {
            String key = "ThirdPartySpeedTestUrlUrl" + i;
            String url = ConfigUtils.getString(key, "");
            if (!TextUtils.isEmpty(url)) {
                urls.add(url);
            } else {
                LogUtil2.error(logTag, String.format("get settings key[%s] is empty", key));
            }
        }

        // Nothing is persisted on this path, so lastTestTime stays unchanged and the next
        // startIfDue may try again at once.
        if (urls.isEmpty()) {
            LogUtil2.error(logTag, "urls is empty.");
            state = ThirdPartyTestState.Done;
            return;
        }

        // This happens before queuing, so the interval restarts now even if every request later
        // fails.
        markTestStarted();

        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Log.i(logTag, "third party speed test begin size = " + urls.size());
                ArrayList<SpeedTestResult> testResults = new ArrayList<>();
                for (String url : urls) {
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            long timeStart = System.currentTimeMillis();
                            int result = requestUrl(url);
                            SpeedTestResult testResult = new SpeedTestResult();
                            testResult.setUrl(url);
                            testResult.setCmd(stripQuery(url));
                            testResult.setResult(result);
                            testResult.setTimeCost(System.currentTimeMillis() - timeStart);
                            LogUtil2.info(logTag, testResult.toString());
                            testResults.add(testResult);
                        }
                    } catch (Exception e) {
                        LogUtil2.debug(logTag, "speed test one service fail");
                    }
                }
                notifyResults(testResults);
                urls.clear();
            }
        });
    }

    /**
     * Holds the lock through runTests, so a second caller waits and then sees InProgress instead
     * of starting a duplicate run.
     */
    public synchronized void startIfDue() {
        if (state == ThirdPartyTestState.InProgress) {
            LogUtil2.info(logTag, "third party speed testing..");
            return;
        } else {
            if (!shouldRunTest()) {
                state = ThirdPartyTestState.Done;
                LogUtil2.info(logTag, "ignore third party speed test.");
                return;
            }

            runTests();
        }
    }

    public final Http.Config getHttpConfig() {
        if (NetworkMonitor.isProxyEnabled()) {
            // the field is read through a null reference of the config type
            return ((Http.Config) null).defaultConfig;
        }
        return null;
    }

    public final void markTestStarted() {
        state = ThirdPartyTestState.InProgress;
        SharedPreferences preferences = WnsGlobal2.requireContext()
                .getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        lastTestTime = System.currentTimeMillis();
        editor.putLong(lastTestDateKey, lastTestTime);
        // commit writes synchronously, so the time is stored before the requests start.
        editor.commit();
    }

    public final int requestUrl(String url) {
        LogUtil2.debug(logTag, "start test url=" + url);
        // getHttpConfig supplies a config only when a proxy is enabled, and null otherwise.
        return Http.request((String) url, "GET", "", false, getHttpConfig());
    }

    public final void notifyResults(ArrayList<SpeedTestResult> testResults) {
        state = ThirdPartyTestState.Done;
        SessionStats.getInstance().reportSpeedTest(testResults);
    }

    public final String stripQuery(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        int questionPos = url.indexOf("?", 1);
        if (questionPos > 1) {
            return url.substring(0, questionPos);
        }

        return url;
    }

    /**
     * Non-static inner class, so each result keeps a reference to the enclosing tester; cmd is the
     * URL without its query and timeCost is in milliseconds.
     */
    public class SpeedTestResult {
        public int result = 0;
        public long timeCost = 0;
        public String cmd;
        public String url;

        public String getCmd() {
            return cmd;
        }

        public void setCmd(String cmd) {
            this.cmd = cmd;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public long getTimeCost() {
            return timeCost;
        }

        public void setTimeCost(long timeCost) {
            this.timeCost = timeCost;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return String.format("result = %d, timecost = %d, cmd = %s, url = %s", getResult(), getTimeCost(), getCmd(),
                    getUrl());
        }
    }

    public enum ThirdPartyTestState {Done, InProgress}
}
